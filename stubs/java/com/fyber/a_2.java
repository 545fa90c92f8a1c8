// Stand-in for the Fyber SDK's starter, an offer-wall service that can't be reached here, under the
// class name that FyberMO imports: it records the app and user it is started for, and logs each call.
package com.fyber;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class a_2 {
    private static final String TAG = "Fyber";
    private static a_2 started;
    private final String appId;
    private String userId;

    private a_2(String appId) {
        this.appId = appId;
    }

    public static a_2 a(String appId, Activity activity) {
        Log.d(TAG, "with appId " + appId);
        return new a_2(appId);
    }

    public a_2 a(String userId) {
        Log.d(TAG, "withUserId " + userId);
        this.userId = userId;
        return this;
    }

    public a_2 b(String securityToken) {
        Log.d(TAG, "withSecurityToken");
        return this;
    }

    public void b() {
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
