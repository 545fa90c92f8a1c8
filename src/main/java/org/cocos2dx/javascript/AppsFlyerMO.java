/*
 * Initializes AppsFlyer attribution when the Android Application is created and exposes static
 * methods that report named in-app events. onCreate starts the SDK with a conversion listener that
 * only logs what it receives, then begins tracking, and it stores the instance in a static field.
 * Each dot method passes that stored instance as the Context to trackEvent, so events can be sent
 * only after onCreate has run. Each event is sent with an empty value map, and each dot method
 * returns true whatever the outcome.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerMO extends Application {
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static final String TAG = "AppsFlyerMO";
    /**
     * Holds the Application instance so that the static event methods have a Context to pass.
     */
    private static AppsFlyerMO self;
    @Override
    public void onCreate() {
        super.onCreate();;
        Log.d(TAG, "///// initSdk");
        self = this;
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Conversion data is only logged, one line per key; nothing is stored or passed to
                // the game.
                for (String attrName : conversionData.keySet())
                    Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Open-attribution data is handled the same way: logged, not kept.
                for (String attrName : attributionData.keySet()) {
                    Log.d(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d(TAG, "error onAttributionFailure : " + errorMessage);
            }
        };


        // init must precede startTracking, because tracking uses the key and listener registered
        // here.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }

    public static boolean dotYhcl() {
        Log.d(TAG, "///// dotYhcl ");

        // Events carry only their name; the empty map adds no values.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "D2_retention", eventValue);
        // Always true, with no check on whether the event was sent.
        return true;
    }

    public static boolean dotKw10() {
        Log.d(TAG, "///// dotKw10 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "ad_view_10times", eventValue);
        return true;
    }

    public static boolean dotKw15() {
        Log.d(TAG, "///// dotKw15 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "ad_view_15times", eventValue);
        return true;
    }

    public static boolean dotGgk50() {
        Log.d(TAG, "///// dotGgk50 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The event name contains a space and is sent exactly as written.
        AppsFlyerLib.getInstance().trackEvent(self, "Scratch card_50", eventValue);
        return true;
    }

    public static boolean dotGgk100() {
        Log.d(TAG, "///// dotGgk100 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "Scratch card_100", eventValue);
        return true;
    }

    public static boolean dotUSD3() {
        Log.d(TAG, "///// dotUSD3 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "obtain_3dollar", eventValue);
        return true;
    }

    public static boolean dotUSD5() {
        Log.d(TAG, "///// dotUSD5 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "obtain_5dollar", eventValue);
        return true;
    }

    public static boolean dotUSD8() {
        Log.d(TAG, "///// dotUSD8 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "obtain_8dollar", eventValue);
        return true;
    }

    public static boolean dotUSD95() {
        Log.d(TAG, "///// dotUSD9.5 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The event name keeps the decimal point that the method name leaves out.
        AppsFlyerLib.getInstance().trackEvent(self, "obtain_9.5dollar", eventValue);
        return true;
    }

    public static boolean dotDj5() {
        Log.d(TAG, "///// dotDj5 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "ad_Click_5times", eventValue);
        return true;
    }

    public static boolean dotDj10() {
        Log.d(TAG, "///// dotDj10 ");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(self, "ad_Click_10times", eventValue);
        return true;
    }

    public static boolean dotKwAD() {
        Log.d(TAG, "///// dotKwAD ");


        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Sends a plain ad view event, apart from the 10 and 15 view milestone events above.
        AppsFlyerLib.getInstance().trackEvent(self, "ad_view", eventValue);
        return true;
    }
}
