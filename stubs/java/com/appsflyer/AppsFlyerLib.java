// Stand-in for the AppsFlyer SDK, an attribution service that can't be reached here: with no
// attribution server, tracking answers as an install with no ad click (organic) would be answered,
// and each event is logged with its name and values.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        Log.d(TAG, "init " + devKey);
        this.conversionListener = conversionListener;
        return this;
    }

    public void startTracking(Application application) {
        Log.d(TAG, "startTracking " + application.getPackageName());
        if (conversionListener != null) {
            Map<String, Object> conversionData = new HashMap<String, Object>();
            conversionData.put("af_status", "Organic");
            conversionListener.onConversionDataSuccess(conversionData);
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "trackEvent " + eventName + " " + eventValues);
    }
}
