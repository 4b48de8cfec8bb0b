/*
 * Named group of episodes; the list starts empty, and getEpisodes returns that same list, not a
 * copy.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

public class Season {
    private String name;
    private List<Episode> episodes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
