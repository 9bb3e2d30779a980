/*
 * Gson model with the same two JSON keys as VideoListResponse, "success" and "VideoData", whose
 * entries are VideoListResponse.VideoItem; success stays 0 when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListPayload {
    @SerializedName("success")
    private int success;
    @SerializedName("VideoData")
    private List<VideoListResponse.VideoItem> videoData;

    public int getSuccess() {
        return success;
    }

    public List<VideoListResponse.VideoItem> getVideoData() {
        return videoData;
    }
}
