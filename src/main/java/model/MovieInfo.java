/*
 * Details of one movie with no constructor or setters, so values reach its private fields only by
 * reflective filling. Id, name, plot and genre start as null, while the trailer and the nested
 * links start as an empty string and an empty Links object, so those getters return non-null
 * values on a fresh instance.
 */
package model;

public class MovieInfo {
    private String id;
    private String name;
    private String plot;
    private String genre;
    private String trailer = "";
    private Links links = new Links();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getGenre() {
        return genre;
    }

    public String getTrailer() {
        return trailer;
    }

    public Links getLinks() {
        return links;
    }

    /**
     * Four stream addresses, each starting as an empty string, returned by their getters
     * unchanged.
     */
    public static class Links {
        private String primaryUrl = "";
        private String secondaryUrl = "";
        private String tertiaryUrl = "";
        private String quaternaryUrl = "";

        public String getPrimaryUrl() {
            return primaryUrl;
        }

        public String getSecondaryUrl() {
            return secondaryUrl;
        }

        public String getTertiaryUrl() {
            return tertiaryUrl;
        }

        public String getQuaternaryUrl() {
            return quaternaryUrl;
        }
    }
}
