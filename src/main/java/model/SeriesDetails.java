/*
 * Details of one series: an Info with name, plot and trailer, and a list of seasons. Both are
 * created with the object, so a fresh instance returns an empty Info whose trailer is an empty
 * string and an empty season list, not null.
 */
package model;

import entity.Season;

import java.util.ArrayList;
import java.util.List;

public class SeriesDetails {
    private Info info = new Info();
    private List<Season> seasons = new ArrayList<>();

    public Info getInfo() {
        return info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public static class Info {
        private String name;
        private String plot;
        private String trailer = "";

        public String getName() {
            return name;
        }

        public String getPlot() {
            return plot;
        }

        public String getTrailer() {
            return trailer;
        }
    }
}
