/*
 * Both fields are final, so an entry's label and url cannot be reassigned once it is built.
 */
package app.gujarati.video.status.core.player.media.quality;

/**
 * One entry of a video's quality choices: its label and the url it plays.
 */
public class QualityItem {
    public final CharSequence label;
    public final String url;

    public QualityItem(CharSequence label, String url) {
        this.label = label;
        this.url = url;
    }
}
