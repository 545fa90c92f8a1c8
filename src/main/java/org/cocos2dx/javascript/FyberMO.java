/*
 * Starts the Fyber offer wall SDK once per process and asks for an offer wall whose launch Intent
 * is kept in a static field. The request callback stores that Intent on success and clears it on
 * error; getFyberOfferWallType reports whether one has arrived, and openOfferWallIntent launches
 * it. addMoneyCb sends a coin amount to the JavaScript side as JSON.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FyberMO extends AppActivity {
    private static String TAG = "FyberMO";
    static Intent offerWallIntent;
    protected static final int OFFER_WALL_REQUEST_CODE = 1234;
    /**
     * Guards initSdk so that only the first call's user id is used; later calls return at once.
     */
    private static boolean sdkType = false;

    private static boolean offerWallType = false;
    public static void initSdk(String uid) {
        Log.d(TAG, "///// initSdk " + uid);
        if (sdkType) return;
        Fyber.with("YOUR_FYBER_APP_ID", app)
                .withUserId(uid)
                .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
                        .start();
        // The offer wall is requested as soon as the SDK starts, with closeOnRedirect set to
        // false.
        OfferWallRequester.create(requestCallback)
                .closeOnRedirect(false).request(app);
        sdkType = true;
    }

    // Receives the result of the offer wall request
    static RequestCallback requestCallback = new RequestCallback() {

        @Override
        public void onAdAvailable(Intent intent) {

            // The presence of an intent means that our request was a success
            offerWallIntent = intent;
            Log.d(TAG, "Offers are available");
        }

        @Override
        public void onRequestError(RequestError requestError) {

            // If an error occurs, we don't have an intent
            offerWallIntent = null;
            Log.d(TAG, "Something went wrong with the request: " + requestError.getDescription());
        }
    };
    /**
     * Returns true whether or not an Intent exists; the null check happens later, when the
     * Runnable runs on the GL thread.
     */
    private static boolean openOfferWallIntent() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (offerWallIntent != null) {
                    app.startActivityForResult(offerWallIntent, OFFER_WALL_REQUEST_CODE);
                }
            }
        });

        return true;
    }

    public static boolean getFyberOfferWallType() {
        if (offerWallIntent != null) {
            // Once true, the flag stays true even if a later request error clears offerWallIntent.
            offerWallType = true;
        }
        return offerWallType;
    }

    public static void getVirtualCurrency() {
        // Always reports the fixed amount "1".
        addMoneyCb("1");
    }

    public static void addMoneyCb(String coin) {
        Log.d(TAG, "/// interstitialAdCb ");
        Map<String, String> evalObj = new HashMap<>();
        evalObj.put("addMoney",coin);
        // Produces JSON such as {"addMoney":"1"}, with an empty string as the third argument.
        callJavascript("addMoneyCb", new JSONObject(evalObj).toString(), "");
    }
}
