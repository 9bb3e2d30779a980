// Stand-in for the app's ExoPlayer view (ExoPlayer is not served here and a player is a renderer):
// it plays VideoMedia.url in android.widget.VideoView, with a back and a full-screen control that
// call the listeners the activity sets.
package com.i.love.india.gujarativideostatus.exoplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gujarati.video.status.core.player.media.VideoMedia;

public class ExoVideoView extends FrameLayout {
    public final VideoView videoView;
    public final TextView backControl;
    public final TextView fullScreenControl;
    public boolean portrait;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backControl = addControl("Back", Gravity.TOP | Gravity.START);
        fullScreenControl = addControl("Full screen", Gravity.TOP | Gravity.END);
    }

    private TextView addControl(String label, int gravity) {
        TextView control = new TextView(getContext());
        control.setText(label);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(0x80000000);
        control.setPadding(16, 8, 16, 8);
        addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return control;
    }

    public void setVideo(VideoMedia media, boolean play) {
        videoView.setVideoPath(media.url);
        if (play) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setBackListener(OnClickListener listener) {
        backControl.setOnClickListener(listener);
    }

    public void setOrientationListener(OnClickListener listener) {
        fullScreenControl.setOnClickListener(listener);
    }
}
