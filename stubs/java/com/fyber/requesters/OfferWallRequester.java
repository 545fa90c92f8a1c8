// Stand-in for the Fyber SDK's offer-wall requester, an offer-wall service that can't be reached
// here: once the SDK is started it answers with the intent that opens the offer wall, else with an
// error. Each call is logged.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;

public class OfferWallRequester {
    private static final String TAG = "Fyber";
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    /** Whether the wall closes when the user is sent to an offer. */
    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        Log.d(TAG, "closeOnRedirect " + closeOnRedirect);
        return this;
    }

    /** Requests an offer wall. */
    public void request(Context context) {
        Intent intent = Fyber.offerWall();
        Log.d(TAG, "request offer wall: " + (intent != null ? "available" : "SDK not started"));
        if (intent != null) {
            callback.onAdAvailable(intent);
        } else {
            callback.onRequestError(new RequestError("the SDK is not started"));
        }
    }
}
