/*
 * Plain holder of public String fields, all null until set; the counts are kept as text.
 */
package app.model;

/**
 * A liked video, as FavouriteStore.getAllFavourites returns it.
 */
public class VideoItem {
    public String videoId;
    public String videoPath;
    public String imagePath;
    public String title;
    public String views;
    public String downloads;
    public String likes;
}
