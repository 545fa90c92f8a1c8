/*
 * Connects the Tapjoy SDK once with a caller-supplied user ID. On success it builds and requests
 * an "Offer_Wall" placement, which can then be shown on the GL thread. When the offer wall is
 * dismissed, it notifies JavaScript through addMoneyCb. Static fields hold the state: sdkType
 * blocks repeat initialisation, placement holds the current placement, and TapjoyUserId is
 * reapplied before each request. After each dismissal a new placement replaces the old one,
 * because a placement cannot be shown twice.
 */
package org.cocos2dx.javascript.Tapjoy;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class TapjoyMo extends AppActivity {
    private static final String TAG = "TapjoyMo";  // 日志标签
    private static boolean sdkType = false; // 是否已初始化
    private static TJPlacement placement; // 广告牌
    private static String TapjoyUserId; // 自定义的UserId



    // 初始化SDK
    public static void initTapjoyMo(String userId) {
        // The flag is set before connecting, so any later call returns here even if this
        // connection fails.
        if (sdkType) return;
        sdkType = true;

        // 连接选项
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true"); // 调试模式
        // Kept in a static field so the connect listener and initPlacement can reapply the same ID
        // later.
        TapjoyUserId = userId;
        Tapjoy.setUserID(TapjoyUserId);


        // 设置用户 ID 来帮助我们更好地自定义所有 Tapjoy 合作伙伴的游戏体验
        // 注意：当确定用户 ID 时，请避免使用类似电子邮件这样的个人身份辨识信息用于隐私保护

        // 连接 Tapjoy
        // 注意：确保在调用 Tapjoy.connect() 之后触发 onConnectSuccess 和 onConnectFailure 侦听器
        Tapjoy.connect(app,
                "YOUR_TAPJOY_SDK_KEY",
                connectFlags,
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        // 连接成功，初始化广告牌
                        initPlacement();
                        Tapjoy.setUserID(TapjoyUserId);
                    }

                    @Override
                    public void onConnectFailure() {
                        Log.e(TAG, "///// SDK 连接失败");
                    }
                });
    }

    // 初始化广告牌
    private static void initPlacement() {
        // 设置活动
        Tapjoy.setActivity(app);
        Tapjoy.setUserID(TapjoyUserId);
        // 创建积分墙广告牌
        placement = Tapjoy.getPlacement("Offer_Wall", new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) { }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                Log.d(TAG, "///// 请求失败 " + placement + " " + error);
            }

            @Override
            public void onContentReady(TJPlacement placement) { }

            @Override
            public void onContentShow(TJPlacement placement) { }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                Log.d(TAG, "///// 关闭广告牌 " );
                // 下次要显示广告牌时，需要再创建一个广告牌并请求此广告牌
                // 广告牌不能重复使用
                initPlacement(); // 重新初始化广告

                // JavaScript is always sent the fixed amount "1", and the reward callbacks above
                // do nothing.
                addMoneyCb("1");
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) { }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) { }

            @Override
            public void onClick(TJPlacement placement) { }
        });


        // If not yet connected, the placement is created but never requested, so it cannot become
        // ready until initPlacement runs again.
        if (Tapjoy.isConnected()) {
            Tapjoy.setUserID(TapjoyUserId);
            placement.requestContent();
        } else {
            Log.d(TAG, "Tapjoy SDK must finish connecting before requesting content.");
        }
    }

    // 显示广告
    private static boolean showPlacement() {
        // Showing is only queued on the GL thread, so returning true does not mean content
        // appeared. A null or unready placement shows nothing.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (placement != null && placement.isContentReady()) {
                    placement.showContent();
                }
            }
        });
        return true;
    }


    // 获取 Tapjoy 积分墙内容是否就绪
    public static boolean getTapjoyOfferWallType() {
        // False until the connection succeeds and the first placement exists.
        if (placement != null) {
            return placement.isContentReady();
        } else {
            return false;
        }
    }



    // 通知 JS 增加金币的回调
    public static void addMoneyCb(String money) {
        Log.d(TAG, "/// interstitialAdCb ");
        // Builds {"addMoney": money} as JSON and passes it to the JavaScript function addMoneyCb
        // with an empty third argument.
        Map<String, String> args = new HashMap<String, String>();
        args.put("addMoney", money);
        callJavascript("addMoneyCb", new JSONObject(args).toString(), "");
    }


    /* Tapjoy任务标记 */
    public static boolean dotDollars3() {
        // Each marker reports one Tapjoy action ID and returns true without checking the
        // connection.
        Log.d(TAG, "///// dotDollars3 ");
        Tapjoy.actionComplete("YOUR_TAPJOY_ACTION_ID_DOLLARS_3");
        return true;
    }
    public static boolean fiveDollarsEarned() {
        Log.d(TAG, "///// fiveDollarsEarned ");
        Tapjoy.actionComplete("YOUR_TAPJOY_ACTION_ID_DOLLARS_5");
        return true;
    }
    public static boolean eightDollarsEarned() {
        Log.d(TAG, "///// eightDollarsEarned ");
        Tapjoy.actionComplete("YOUR_TAPJOY_ACTION_ID_DOLLARS_8");
        return true;
    }
    public static boolean dotDollars95() {
        Log.d(TAG, "///// dotDollars9.5 ");
        Tapjoy.actionComplete("YOUR_TAPJOY_ACTION_ID_DOLLARS_9_5");
        return true;
    }
    public static boolean dotUseCard50() {
        Log.d(TAG, "///// dotUseCard50 ");
        Tapjoy.actionComplete("YOUR_TAPJOY_ACTION_ID_USE_CARD_50");
        return true;
    }
    public static boolean dotUseCard100() {
        Log.d(TAG, "///// dotUseCard100 ");
        Tapjoy.actionComplete("YOUR_TAPJOY_ACTION_ID_USE_CARD_100");
        return true;
    }




    // tapjoy生命周期记录函数
    public static void TapjoyOnStart () {
        // Forwards the start and stop of the shared app activity to Tapjoy, to be called from the
        // matching lifecycle callbacks.
        Tapjoy.onActivityStart(app);
    }
    public static void TapjoyOnStop () {
        Tapjoy.onActivityStop(app);
    }
}
