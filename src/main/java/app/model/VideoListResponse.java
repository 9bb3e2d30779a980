package app.model;

import java.util.List;

/**
 * success is 1 when the list is valid. Every caller treats any other value as no data.
 */
public class VideoListResponse {
    @h.c.e.b0.b("success")
    private int success;
    @h.c.e.b0.b("VideoData")
    private List<VideoItem> videoData;

    public int getSuccess() {
        return success;
    }

    public List<VideoItem> getVideoData() {
        return videoData;
    }

    /**
     * Like, download and view counts arrive as strings and are not parsed. Only VideoID is read as
     * an int.
     */
    public static class VideoItem {
        @h.c.e.b0.b("Tag")
        private String tag;
        @h.c.e.b0.b("Liked")
        private String liked;
        @h.c.e.b0.b("Download")
        private String download;
        @h.c.e.b0.b("Category")
        private String category;
        @h.c.e.b0.b("View")
        private String views;
        @h.c.e.b0.b("video_Title")
        private String title;
        @h.c.e.b0.b("VideoID")
        private int videoId;
        @h.c.e.b0.b("App")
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

        /**
         * The annotation string must match the server's key exactly, including case.
         */
        @h.c.e.b0.b("ThumbUrl")
        private String thumbUrl;

        public int getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        @h.c.e.b0.b("VideoUrl")
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getViews() {
            return views;
        }
    }
}
