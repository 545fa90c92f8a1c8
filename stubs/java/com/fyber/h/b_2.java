// Stand-in for the Fyber SDK's offer-wall requester, an offer-wall service that can't be reached
// here, under the class name that FyberMO imports: once the SDK is started it answers with the intent
// that opens the offer wall, else with an error. Each call is logged.
package com.fyber.h;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.a_2;

public class b_2 {
    private static final String TAG = "Fyber";
    private final c_2 callback;

    private b_2(c_2 callback) {
        this.callback = callback;
    }

    public static b_2 a(c_2 callback) {
        return new b_2(callback);
    }

    /** Whether the wall closes when the user is sent to an offer. */
    public b_2 a(boolean closeOnRedirect) {
        Log.d(TAG, "closeOnRedirect " + closeOnRedirect);
        return this;
    }

    /** Requests an offer wall. */
    public void a(Context context) {
        Intent intent = a_2.offerWall();
        Log.d(TAG, "request offer wall: " + (intent != null ? "available" : "SDK not started"));
        if (intent != null) {
            callback.a(intent);
        } else {
            callback.a(new d_2("the SDK is not started"));
        }
    }
}
