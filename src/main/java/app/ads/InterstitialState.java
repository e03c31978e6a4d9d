package app.ads;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one interstitial ad, and whether it has been shown in this process. The tap on a
 * folder shows it once, when it has loaded.
 */
public final class InterstitialState {
    /**
     * Static, so the flag lasts for the whole process and resets only when the process restarts.
     */
    public static boolean shown;
    public static InterstitialAd ad = new InterstitialAd();

    private InterstitialState() {
    }
}
