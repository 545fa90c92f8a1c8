package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import org.a.ShareImageHelper;
import org.cocos2dx.javascript.FCM.MyFirebaseMessagingService;
import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/*
 游戏主 Activity: 启动各 SDK, 并把结果交给 JS
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity app;
    public static View ADXML; // set by AdSdkMo.initAdSdk
    public static String pushClientid; // FCM token, set by MyFirebaseMessagingService

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        AdSdkMo.initAdSdk();
        new MyFirebaseMessagingService().getFirebaseInstanceId();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TapjoyMo.TapjoyOnStart();
    }

    @Override
    protected void onStop() {
        TapjoyMo.TapjoyOnStop();
        super.onStop();
    }

    /**
     * Runs funcName(data,"extra") in the game's JavaScript, on the GL thread; for example
     * videoAdCallBack({"voidAdRewardTag":"1"},"").
     */
    public static void callJavascript(final String funcName, final String data, final String extra) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(funcName + "(" + data + ",\"" + extra + "\")");
            }
        });
    }

    /**
     * The game reaches only static methods, so sharing goes through here.
     */
    public static void shareImage(String text, String language) {
        new ShareImageHelper().shareImage(text, language);
    }
}
