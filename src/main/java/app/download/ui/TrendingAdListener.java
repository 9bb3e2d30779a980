package app.download.ui;

/**
 * Reloads TrendingFragment's interstitialAd through i(). A and B do nothing.
 */
public class TrendingAdListener extends h.c.b.c.a.c {

    public final TrendingFragment fragment;

    public TrendingAdListener(TrendingFragment fragment) {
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
