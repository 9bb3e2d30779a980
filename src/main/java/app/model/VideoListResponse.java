/*
 * Gson model of the video list reply: a success flag and a list of VideoItem, each mapping the
 * server's JSON keys onto private fields read through the Item interface. getVideoData and
 * getVideos return the same list reference, so a change made through one is seen through the
 * other.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {
    /**
     * An int defaults to 0 when the key is missing, and the callers treat anything but 1 as no
     * data.
     */
    @SerializedName("success")
    private int success;
    /**
     * Null when the "VideoData" key is absent.
     */
    @SerializedName("VideoData")
    private List<VideoItem> videoData;

    public int getSuccess() {
        return success;
    }

    public List<VideoItem> getVideoData() {
        return videoData;
    }

    /**
     * The same list, as the tap listeners read it.
     */
    public List<VideoItem> getVideos() {
        return videoData;
    }

    /**
     * What the AppUtils extra helpers read of an item.
     */
    public interface Item {
        int getVideoId();

        String getVideoUrl();

        String getThumbUrl();

        String getTitle();

        String getTag();

        String getViews();

        String getDownload();

        String getLiked();
    }

    /**
     * Gson fills these private fields by reflection, matching the case-sensitive names in
     * SerializedName such as "video_Title"; where the fields sit among the getters has no effect
     * on the mapping.
     */
    public static class VideoItem implements Item {
        @SerializedName("Tag")
        private String tag;
        @SerializedName("Liked")
        private String liked;
        @SerializedName("Download")
        private String download;
        @SerializedName("Category")
        private String category;
        @SerializedName("View")
        private String views;
        @SerializedName("video_Title")
        private String title;
        /**
         * Stays 0 when the reply has no "VideoID".
         */
        @SerializedName("VideoID")
        private int videoId;
        @SerializedName("App")
        private String app;

        public String getDownload() {
            return download;
        }

        public String getLiked() {
            return liked;
        }

        public String getTag() {
            return tag;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        @SerializedName("ThumbUrl")
        private String thumbUrl;

        public int getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        @SerializedName("VideoUrl")
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getViews() {
            return views;
        }
    }
}
