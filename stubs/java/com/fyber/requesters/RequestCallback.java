// Stand-in for the Fyber SDK's offer-wall request callback.
package com.fyber.requesters;

import android.content.Intent;

public interface RequestCallback {
    /** An offer wall is available: the intent opens it. */
    void onAdAvailable(Intent intent);

    /** The request failed. */
    void onRequestError(RequestError error);
}
