/*
 * Names a QualityItem in the media package without adding fields or behaviour.
 */
package app.gujarati.video.status.core.player.media;

import app.gujarati.video.status.core.player.media.quality.QualityItem;

public class VideoQuality extends QualityItem {
    public VideoQuality(CharSequence label, String url) {
        super(label, url);
    }
}
