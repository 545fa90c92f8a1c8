// Stand-in for a Tapjoy placement, an offer wall that can't be reached here: a request makes its
// content ready at once, and shown content closes at once, after which the placement is used up.
package com.tapjoy;

import android.util.Log;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void requestContent() {
        Log.d(Tapjoy.TAG, "requestContent " + name);
        listener.onRequestSuccess(this);
        contentReady = true;
        listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        Log.d(Tapjoy.TAG, "showContent " + name + " ready " + contentReady);
        contentReady = false;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
