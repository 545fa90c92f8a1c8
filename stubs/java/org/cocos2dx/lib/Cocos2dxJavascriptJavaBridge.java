// Stand-in for the Cocos2d-x engine's JavaScript bridge (org.cocos2dx.lib): there is no JavaScript
// engine here, so each script the game would run is logged under the tag "Cocos2dxJS".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
