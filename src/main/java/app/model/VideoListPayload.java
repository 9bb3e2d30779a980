package app.model;

import java.util.List;

/**
 * Carries the same two fields as VideoListResponse and reuses its VideoItem type.
 */
public class VideoListPayload {
    @h.c.e.b0.b("success")
    private int success;
    @h.c.e.b0.b("VideoData")
    private List<VideoListResponse.VideoItem> videoData;

    public int getSuccess() {
        return success;
    }

    public List<VideoListResponse.VideoItem> getVideoData() {
        return videoData;
    }
}
