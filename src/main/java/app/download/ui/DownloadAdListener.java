package app.download.ui;

import h.c.b.c.a.c;
import h.c.b.c.a.e;

/**
 * Attached to DownloadFragment's interstitial. A() and B() do nothing; only i() reacts.
 */
public class DownloadAdListener extends c {
    public final DownloadFragment fragment;

    public DownloadAdListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void A() {
    }

    @Override
    public void B() {
    }

    /**
     * Requests through the fragment's current interstitialAd field, so whichever instance K last
     * created gets the request.
     */
    @Override
    public void i() {
        // Requests the next interstitial
        fragment.interstitialAd.b(new e(new e.a()));
    }
}
