// Stand-in for the ads SDK's AdListener (the ads service is not rebuilt here): the callbacks
// that the ads stand-in's InterstitialAd makes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
