/*
 * Plain data holder with public mutable fields; the counts views, downloads and liked are kept as
 * text.
 */
package app.model;

/**
 * A downloaded video, as FavouriteStore.getVideos returns it. url is the saved file's path.
 */
public class VideoEntry {
    public String id;
    public String url;
    public String image;
    public String title;
    public String views;
    public String downloads;
    public String liked;
}
