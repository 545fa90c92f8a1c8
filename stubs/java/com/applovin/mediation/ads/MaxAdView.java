// Stand-in for the AppLovin MAX banner view, an ad service that can't be reached here: a plain
// coloured view whose loadAd loads at once and whose click is the ad's click. Each call is logged.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private static final String TAG = "MaxAdView";
    private final MaxAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new MaxAd(adUnitId, "BANNER");
        setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "click " + ad);
                listener.onAdClicked(ad);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + ad);
        listener.onAdLoaded(ad);
    }

    public void startAutoRefresh() {
        Log.d(TAG, "startAutoRefresh");
    }

    public void stopAutoRefresh() {
        Log.d(TAG, "stopAutoRefresh");
    }
}
