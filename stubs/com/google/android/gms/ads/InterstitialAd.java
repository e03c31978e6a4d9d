package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's interstitial ad (Google Mobile Ads), which is not served here.
 * No ad is ever loaded, so it is never shown.
 */
public class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
