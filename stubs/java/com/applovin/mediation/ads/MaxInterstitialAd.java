// Stand-in for the AppLovin MAX interstitial ad, an ad service that can't be reached here: loadAd
// makes an ad ready at once; showAd on a ready ad displays it and closes it, and the ad is no longer
// ready until it is loaded again. Each call is logged.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this(adUnitId, "INTERSTITIAL");
    }

    MaxInterstitialAd(String adUnitId, String format) {
        ad = new MaxAd(adUnitId, format);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(getClass().getSimpleName(), "loadAd " + ad);
        ready = true;
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        Log.d(getClass().getSimpleName(), "showAd " + ad + " ready " + ready);
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        watched();
        listener.onAdHidden(ad);
    }

    /** What happens between display and close; a rewarded ad plays its video and rewards. */
    void watched() {
    }
}
