/*
 * Holds one playable video: url is fixed at construction, while title and the quality list are
 * assigned afterwards and stay null until then.
 */
package app.gujarati.video.status.core.player.media;

import java.util.List;

import app.gujarati.video.status.core.player.media.quality.QualityItem;

/**
 * What the player plays: the url, its title and its quality choices.
 */
public class VideoMedia {
    public final String url;
    public String title;
    public List<QualityItem> qualities;

    public VideoMedia(String url) {
        this.url = url;
    }
}
