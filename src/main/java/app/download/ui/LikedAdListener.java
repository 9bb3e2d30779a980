package app.download.ui;

/**
 * Keeps LikedFragment's interstitialAd reloaded through i(). A and B are no-ops.
 */
public class LikedAdListener extends h.c.b.c.a.c {

    public final LikedFragment fragment;

    public LikedAdListener(LikedFragment fragment) {
        this.fragment = fragment;
    }

    // Requests a new interstitial ad
    @Override
    public void i() {
        fragment.interstitialAd.b(new h.c.b.c.a.e(new h.c.b.c.a.e.a()));
    }

    @Override
    public void A() {

    }

    @Override
    public void B() {

    }
}
