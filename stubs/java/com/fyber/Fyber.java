// Stand-in for the Fyber SDK's starter, an offer-wall service that can't be reached here: it records
// the app and user it is started for, and logs each call.
package com.fyber;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Fyber {
    private static final String TAG = "Fyber";
    private static Fyber started;
    private final String appId;
    private String userId;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        Log.d(TAG, "with appId " + appId);
        return new Fyber(appId);
    }

    public Fyber withUserId(String userId) {
        Log.d(TAG, "withUserId " + userId);
        this.userId = userId;
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        Log.d(TAG, "withSecurityToken");
        return this;
    }

    public void start() {
        Log.d(TAG, "start appId " + appId + " userId " + userId);
        started = this;
    }

    /** The intent that opens the offer wall for the started app and user; null before the start. */
    public static Intent offerWall() {
        if (started == null) {
            return null;
        }
        return new Intent("com.fyber.OFFER_WALL")
                .putExtra("appId", started.appId)
                .putExtra("userId", started.userId);
    }
}
