// Stand-in for the Tapjoy SDK, an offer-wall service that can't be reached here: connect succeeds at
// once, placements are handed out, and every call is logged.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

/**
 * Connect sets connected and calls onConnectSuccess at once without contacting any server, unlike
 * the real SDK; the other methods only log, and getPlacement also builds a placement.
 */
public class Tapjoy {
    static final String TAG = "Tapjoy";
    private static boolean connected;

    public static void setUserID(String userId) {
        Log.d(TAG, "setUserID " + userId);
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
        Log.d(TAG, "connect " + sdkKey + " " + connectFlags);
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
        Log.d(TAG, "setActivity " + activity);
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        Log.d(TAG, "getPlacement " + placementName);
        return new TJPlacement(placementName, listener);
    }

    public static void actionComplete(String actionId) {
        Log.d(TAG, "actionComplete " + actionId);
    }

    public static void onActivityStart(Activity activity) {
        Log.d(TAG, "onActivityStart " + activity);
    }

    public static void onActivityStop(Activity activity) {
        Log.d(TAG, "onActivityStop " + activity);
    }
}
