package app.download.ui;

/**
 * Holds the fragment only to reach its interstitialAd, which must be set before i() runs.
 */
public class InterstitialListener extends h.c.b.c.a.c {
    public final HomeFragment homeFragment;

    @Override
    public void i() {
        // Requests the next interstitial ad
        homeFragment.interstitialAd.b(new h.c.b.c.a.e(new h.c.b.c.a.e.a()));
    }

    @Override
    public void A() {
    }

    @Override
    public void B() {
    }

    public InterstitialListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
