/*
 * Every call is a GET on the same path and differs only in query parameters: token and App on all,
 * Category on the category calls and search. The list calls parse into VideoListResponse, the
 * search into VideoListPayload.
 */
package app.gujarati.video.status.core.api;

import app.model.VideoListPayload;
import app.model.VideoListResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video API. Every list is one request on "videos": the app's whole list, one category's
 * ("0" means all), or the videos whose title or tag hold the search text.
 */
public interface VideoApi {
    /**
     * getVideos and getFeaturedVideos send identical requests, as do the two category methods;
     * only the caller tells them apart.
     */
    @GET("videos")
    Call<VideoListResponse> getVideos(@Query("token") String token, @Query("App") String appId);

    @GET("videos")
    Call<VideoListResponse> getFeaturedVideos(@Query("token") String token, @Query("App") String appId);

    @GET("videos")
    Call<VideoListResponse> getVideosByCategory(@Query("token") String token, @Query("Category") String category, @Query("App") String appId);

    @GET("videos")
    Call<VideoListResponse> getCategoryVideos(@Query("token") String token, @Query("Category") String category, @Query("App") String appId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null category sends only
     * token, search and App.
     */
    @GET("videos")
    Call<VideoListPayload> searchVideos(@Query("token") String token, @Query("search") String text, @Query("App") String appId, @Query("Category") String category);
}
