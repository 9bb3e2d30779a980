/*
 * Plays one video full screen and lists other videos below it. onCreate reads the video's id, URL,
 * thumbnail, title and counts from intent extras, fills the labels and takes the like icon from
 * FavouriteStore, then hands a VideoMedia to the player. It then requests the current category's
 * videos to fill the list. Picking from the list overwrites the same fields, refreshes the labels
 * and plays the pick, on some picks after a one-second delay handled through the progress dialog.
 * The interstitial reloads on each onStart, and the player is released on destroy and on back.
 */
package com.i.love.india.gujarativideostatus.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.i.love.india.gujarativideostatus.R;
import com.i.love.india.gujarativideostatus.exoplayer.ui.ExoVideoView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import app.util.AppUtils;
import app.gujarati.video.status.core.listener.DelayedPlayRunnable;
import app.gujarati.video.status.core.listener.DelayedVideoRunnable;
import app.gujarati.video.status.core.listener.DownloadShareListener;
import app.gujarati.video.status.core.listener.FabShareListener;
import app.gujarati.video.status.core.listener.InstagramShareListener;
import app.gujarati.video.status.core.listener.LikeClickListener;
import app.gujarati.video.status.core.listener.PlayerBackListener;
import app.gujarati.video.status.core.listener.PlayerOrientationListener;
import app.gujarati.video.status.core.listener.VideoInterstitialListener;
import app.gujarati.video.status.core.listener.WhatsAppShareListener;
import app.adapter.ApiVideoAdapter;
import app.gujarati.video.status.core.api.ApiClient;
import app.gujarati.video.status.core.api.VideoApi;
import app.gujarati.video.status.core.db.FavouriteStore;
import app.gujarati.video.status.core.player.media.VideoMedia;
import app.gujarati.video.status.core.player.media.VideoQuality;
import app.gujarati.video.status.core.player.media.quality.QualityItem;
import app.model.VideoListResponse;
import app.util.AppConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoViewActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;
    public RelativeLayout likeLayout;
    public ImageView likeIcon;
    public TextView titleText;
    public TextView viewCountText;
    public TextView downloadCountText;
    public TextView likeCountText;
    public RelativeLayout shareLayout;
    /**
     * The current video's details are set from the intent first and overwritten on each list pick,
     * so they follow the latest choice. The like and share listeners are built with this activity.
     */
    public String videoId;
    public String videoPath;
    public String imagePath;
    public String videoTitle;
    public String viewCount;
    public String downloadCount;
    public String likeCount;
    /**
     * Tells whether a video id is a favourite, which decides between the selected and unselected
     * like icon.
     */
    public FavouriteStore likeStore;
    public ProgressDialog progressDialog;
    public static final int defaultValue = 0;
    public ExoVideoView player;

    /**
     * Adds gaps around each list item. Only the spacing argument is stored.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingItemDecoration(int columns, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
            // A view with no holder, or one not bound yet, gets -1. Since -1 is below 1, it is
            // treated like the first item and gets a top gap.
            int adapterPosition = childViewHolder != null ? childViewHolder.getAdapterPosition() : -1;
            // Each remainder and division here uses 1, so column is always 0 and left and right
            // both equal spacing. With spacing 30px, item 0 gets 30 on all four sides, while item
            // 5 gets 30 on left, right and bottom and nothing on top. That leaves 30 between rows.
            int column = adapterPosition % 1;
            int space = this.spacing;
            rect.left = space - ((column * space) / 1);
            rect.right = ((column + 1) * space) / 1;
            if (adapterPosition < 1) {
                rect.top = space;
            }
            rect.bottom = space;
        }
    }

    @Override
    public void onBackPressed() {
        AppExit.exit();
        this.player.release();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_view);
        MobileAds.initialize(this, getString(R.string.Google_App_ID));
        this.likeStore = new FavouriteStore(getApplicationContext());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_random);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please Wait Show Ads.....");
        this.interstitialAd = new InterstitialAd(this);
        // This interstitial uses its own ad unit and VideoInterstitialListener. It is loaded in
        // onStart, not here.
        this.interstitialAd.setAdUnitId(getString(R.string.Google_Interstitial_1));
        this.interstitialAd.setAdListener(new VideoInterstitialListener(this));
        AdView adView = (AdView) findViewById(R.id.adView3);
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // For example, 10dp at density 3.0 rounds to 30px.
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics())), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.titleText = (TextView) findViewById(R.id.txt_title);
        this.likeLayout = (RelativeLayout) findViewById(R.id.lout_like);
        this.likeCountText = (TextView) findViewById(R.id.txt_like);
        this.viewCountText = (TextView) findViewById(R.id.txt_view);
        this.downloadCountText = (TextView) findViewById(R.id.txt_download);
        this.likeIcon = (ImageView) findViewById(R.id.img_likee);
        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "Montserrat-Medium.ttf");
        Typeface regularTypeface = Typeface.createFromAsset(getAssets(), "Montserrat-Regular.ttf");
        this.titleText.setTypeface(mediumTypeface);
        this.likeCountText.setTypeface(regularTypeface);
        this.viewCountText.setTypeface(regularTypeface);
        this.downloadCountText.setTypeface(regularTypeface);
        this.player = (ExoVideoView) findViewById(R.id.videoview);
        this.shareLayout = (RelativeLayout) findViewById(R.id.lout_share);
        // Extras missing from the intent come back null. These keys, including the spelling of
        // Videoliked, must match whatever starts this activity.
        Intent intent = getIntent();
        this.videoId = intent.getStringExtra("VideoID");
        this.videoPath = intent.getStringExtra("VideoPath");
        this.imagePath = intent.getStringExtra("ImagePath");
        this.videoTitle = intent.getStringExtra("VideoTitle");
        this.viewCount = intent.getStringExtra("VideoView");
        this.downloadCount = intent.getStringExtra("VideoDownload");
        this.likeCount = intent.getStringExtra("Videoliked");
        this.likeLayout.setOnClickListener(new LikeClickListener(this));
        this.titleText.setText(this.videoTitle);
        this.downloadCountText.setText(this.downloadCount);
        this.likeCountText.setText(this.likeCount);
        this.viewCountText.setText(this.viewCount);
        // The like state comes from the local FavouriteStore, not from the like count sent in the
        // intent.
        this.likeIcon.setImageDrawable(getResources().getDrawable(this.likeStore.isFavourite(this.videoId) ? R.drawable.ic_icon_like_selected : R.drawable.ic_icon_like_unselected));
        // The player is told whether it starts in portrait, judged from the configuration at
        // creation.
        this.player.setPortrait(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        this.player.setBackListener(new PlayerBackListener(this));
        this.player.setOrientationListener(new PlayerOrientationListener(this));
        Log.v("gtepapa", "" + this.videoPath);
        VideoMedia videoMedia = new VideoMedia(this.videoPath);
        videoMedia.title = this.videoTitle;
        ArrayList<QualityItem> qualities = new ArrayList<>();
        // Both quality entries use videoMedia.url and differ only in label and colour: yellow for
        // 1080p, light grey for 720p. Each span covers the whole label.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
        SpannableString fullHdLabel = new SpannableString("1080p");
        fullHdLabel.setSpan(foregroundColorSpan, 0, fullHdLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        qualities.add(new VideoQuality(fullHdLabel, videoMedia.url));
        SpannableString hdLabel = new SpannableString("720p");
        hdLabel.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, hdLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        qualities.add(new VideoQuality(hdLabel, videoMedia.url));
        videoMedia.qualities = qualities;
        this.player.setVideo(videoMedia, true);
        FloatingActionButton downloadButton = (FloatingActionButton) findViewById(R.id.download_share);
        FloatingActionButton whatsappButton = (FloatingActionButton) findViewById(R.id.whatsapp_share);
        FloatingActionButton instagramButton = (FloatingActionButton) findViewById(R.id.instagram_share);
        FloatingActionButton shareButton = (FloatingActionButton) findViewById(R.id.fabshare);
        FloatingActionMenu floatingActionMenu = (FloatingActionMenu) findViewById(R.id.menu_floating);
        // Each share action has its own listener class, and each is built with this activity and
        // the floating menu.
        shareButton.setOnClickListener(new FabShareListener(this, floatingActionMenu));
        instagramButton.setOnClickListener(new InstagramShareListener(this, floatingActionMenu));
        downloadButton.setOnClickListener(new DownloadShareListener(this, floatingActionMenu));
        whatsappButton.setOnClickListener(new WhatsAppShareListener(this, floatingActionMenu));
        // This activity's private preferences, read and written in the pick handler to count list
        // picks.
        SharedPreferences preferences = getPreferences(0);
        // The list below the player comes from the current AppConfig.category. Failures are
        // ignored, so the list stays empty.
        ApiClient.getClient().create(VideoApi.class).getCategoryVideos(getString(R.string.token), AppConfig.category, getString(R.string.App_Id)).enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // Only a body with success 1 fills the list. Otherwise no adapter is set.
                if (response.body() != null && response.body().getSuccess() == 1) {
                    ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(VideoViewActivity.this.getApplicationContext(), response.body().getVideoData(), new ApiVideoAdapter.ApiItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            // Index i points into the video list of the response that built this
                            // adapter, which the closure keeps.
                            VideoViewActivity.this.videoId = String.valueOf(response.body().getVideoData().get(i).getVideoId());
                            VideoViewActivity.this.videoPath = response.body().getVideoData().get(i).getVideoUrl();
                            VideoViewActivity.this.imagePath = response.body().getVideoData().get(i).getThumbUrl();
                            VideoViewActivity.this.videoTitle = response.body().getVideoData().get(i).getTitle();
                            VideoViewActivity.this.viewCount = response.body().getVideoData().get(i).getViews();
                            VideoViewActivity.this.downloadCount = response.body().getVideoData().get(i).getDownload();
                            VideoViewActivity.this.likeCount = response.body().getVideoData().get(i).getLiked();
                            VideoViewActivity.this.titleText.setText(VideoViewActivity.this.videoTitle);
                            VideoViewActivity.this.downloadCountText.setText(VideoViewActivity.this.downloadCount);
                            VideoViewActivity.this.likeCountText.setText(VideoViewActivity.this.likeCount);
                            VideoViewActivity.this.viewCountText.setText(VideoViewActivity.this.viewCount);
                            if (VideoViewActivity.this.likeStore.isFavourite(VideoViewActivity.this.videoId)) {
                                VideoViewActivity.this.likeIcon.setImageDrawable(VideoViewActivity.this.getResources().getDrawable(R.drawable.ic_icon_like_selected));
                            } else {
                                VideoViewActivity.this.likeIcon.setImageDrawable(VideoViewActivity.this.getResources().getDrawable(R.drawable.ic_icon_like_unselected));
                            }
                            VideoMedia videoMedia = new VideoMedia(VideoViewActivity.this.videoPath);
                            videoMedia.title = VideoViewActivity.this.videoTitle;
                            ArrayList<QualityItem> qualities = new ArrayList<>();
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
                            SpannableString fullHdLabel = new SpannableString("1080p");
                            fullHdLabel.setSpan(foregroundColorSpan, 0, fullHdLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            qualities.add(new VideoQuality(fullHdLabel, videoMedia.url));
                            SpannableString hdLabel = new SpannableString("720p");
                            hdLabel.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, hdLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            qualities.add(new VideoQuality(hdLabel, videoMedia.url));
                            videoMedia.qualities = qualities;
                            // With no stored value the read gives 1, so the first pick plays at
                            // once and 2 is stored. The second pick also plays at once and 3 is
                            // stored, and the third takes the delayed path.
                            int playCount = preferences.getInt(null, 1);
                            // Every third pick is played through a delayed runnable
                            if (playCount % 3 == 0) {
                                // The delayed path gets a handler from
                                // AppUtils.showProgressHandler using the progress dialog, and
                                // posts DelayedVideoRunnable with this media after 1000 ms instead
                                // of calling setVideo here.
                                AppUtils.showProgressHandler(VideoViewActivity.this.progressDialog).postDelayed(new DelayedVideoRunnable(VideoViewActivity.this, videoMedia), 1000L);
                            } else {
                                VideoViewActivity.this.player.setVideo(videoMedia, true);
                            }
                            // The counter grows on every pick, whichever path played it.
                            AppUtils.putInt(preferences, null, playCount + 1);
                        }
                    });
                    recyclerView.setAdapter(apiVideoAdapter);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new request goes out each time the activity becomes visible, so the interstitial is
        // loaded afresh after returning from another screen.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here covers ways of leaving that do not pass through onBackPressed.
        this.player.release();
    }

    /**
     * Posts DelayedPlayRunnable with index i after 1000 ms on the handler from
     * AppUtils.showProgressHandler.
     */
    public final void runDelayed(int i) {
        AppUtils.showProgressHandler(this.progressDialog).postDelayed(new DelayedPlayRunnable(this, i), 1000L);
    }
}
