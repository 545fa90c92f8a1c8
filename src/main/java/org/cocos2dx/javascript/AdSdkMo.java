/*
 * Routes ad requests from the game's JavaScript side across ad platforms, in an order set by
 * setAdPlayOrder. Codes "3" and "6" are used for video, interstitial and double-reward ads; codes
 * "3" and "5" are used for banners. Each play or show method posts a walk over the order to the UI
 * thread and stops at the first code it serves. "3" calls AppLovinMaxMo when that reports ready,
 * while "6" and "5" hand the ad to the script through a dohaGame callback. The availability checks
 * run synchronously on the caller's thread and share static flags. Results reach the script as
 * JSON through callJavascript.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.candymoneyteam.candymoney.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.json.JSONObject;

/*
 AdSdk 管理类
 */
public class AdSdkMo extends AppActivity {

    /**
     * Both orders hold only AppLovin "3" until setAdPlayOrder replaces them.
     */
    private static String [] bannerAdOrderArr = {"3"};
    private static String [] videoAdOrderArr = {"3"};

    // 标记广告类型是否可用
    private static boolean appLovinVideoAdType = false;
    /**
     * Only getDoubleAdType writes this flag; it resets the flag at the start of each check.
     */
    private static boolean appLovinInterstitialAdType = false;
    /**
     * Set by both availability checks while the video order lists "6", and cleared by each check
     * before it reads the order.
     */
    private static boolean duohaVideoAdLoaded = false;


    /**
     * Inflates the ad layout as a full-screen overlay on the activity, stores it in ADXML, and
     * then starts the AppLovin SDK.
     */
    public static void initAdSdk(){
        ////////// Ad View //////////
        ADXML = LayoutInflater.from(app).inflate(R.layout.activity_main, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        app.addContentView(ADXML, layoutParams);

        ////////// Init Platform Sdk //////////
        new AppLovinMaxMo().initSDK(); // Init app Lovin Sdk
    }

    /*
     初始化积分墙 Sdk
      */
    private static boolean initOfferWallSdk(String userId) {
        // Both offer-wall SDKs receive the same user id. The method returns true whatever happens
        // inside them.
        FyberMO.initSdk(userId);
        TapjoyMo.initTapjoyMo(userId);
        return true;
    }

    /*
     设置广告平台顺序, 以 "/" 分隔
      */
    public static boolean setAdPlayOrder(String videoAdOrderStr, String bannerAdOrderStr) {
        Log.d("TAG", "////// videoAdOrderStr " + videoAdOrderStr);
        Log.d("TAG", "////// bannerAdOrderStr " + bannerAdOrderStr);
        // "3/6" splits to ["3", "6"]. An empty string gives [""], which matches no code, so the
        // video paths then report failure. "/" gives an empty array, and then no path sends any
        // callback. A null argument throws.
        videoAdOrderArr = videoAdOrderStr.split("/");
        bannerAdOrderArr = bannerAdOrderStr.split("/");
        return true;
    }

    /*
     播放激励视频广告: AppLovin(3)/Duoha(6) 视频平台的顺序由 videoAdOrderArr 决定
      */
       public static boolean playVideoAd(String adTag) {
               app.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       boolean isPlayVAd = false; // 播放视频广告
                       boolean isPlayIAd = false; // 使用Duoha广告
                       // AppLovin readiness is read once, before the walk, so every entry in the
                       // order sees the same snapshot.
                       boolean isReady = AppLovinMaxMo.isReadyRewardedAd();
                       // 根据广告显示顺序决定播放顺序
                       for(int i=0; i<videoAdOrderArr.length; i++){
                           String adType = videoAdOrderArr[i];
                           switch (adType) {
                               case "3": { // AppLovin视频平台广告
                                   Log.d("TAG", "////// AppLovin videoAd "+ isReady);
                                   if (isReady) {
                                       AppLovinMaxMo.playRewardedAd(); // AppLovin
                                       isPlayVAd = true;
                                   }
                                   break;
                               }
                               case "6": { // Duoha视频平台广告
                                   // "6" is taken without any readiness check, so entries after it
                                   // are never tried: with "6/3", AppLovin is never asked.
                                   isPlayIAd = true;
                                   break;
                               }
                           }
                           /* 如果已播放视频广告 */
                           if (isPlayVAd) {
                               break;
                           }
                           /* 如果使用Duoha广告 */
                           if (isPlayIAd) {
                               dohaGameVideoAdCb();
                               break;
                           }
                           /* 如果广告都不可用  */
                           if(i == videoAdOrderArr.length -1) {
                               // The three listed tags send "3" as the reward tag, which the log
                               // describes as going on to request an interstitial; every other tag
                               // sends "2". A null adTag throws here.
                               if (adTag.equals("dailyGift") || adTag.equals("freeTicket") || adTag.equals("turnLuckPanel") ) {
                                   Log.d("TAG", "////// AdSdkMo 目前没有可用的奖励视频广告(继续请求插页式广告)");
                                   videoAdCb("3", "0", "0");
                               } else {
                                   Log.d("TAG", "////// AdSdkMo 目前没有可用的奖励视频广告 ");
                                   videoAdCb("2", "0", "0");
                               }
                           }
                       }
                   }
               });
        // Returns at once; the outcome reaches the script later through videoAdCb or a dohaGame
        // callback.
        return true;
    }

    /**
     * 切换到朵哈播放 获取其他类型广告 是否可用
     */
    public static boolean getOtherVideoAdType(){
        // Runs on the calling thread, usually the game's, so the return below reads the flags
        // that this call has just set.
        new Runnable() {
            @Override
            public void run() {
                // Both flags are reset per call, so a platform that left the order counts no more.
                appLovinVideoAdType = false;
                duohaVideoAdLoaded = false;
                // 根据广告显示顺序决定获取广告可用状态
                for(int i=1; i<=6; i++){
                    String adType = i +"";
                    for (String s : videoAdOrderArr) {
                        if (adType.equals(s)) {
                            switch (adType) {
                                case "3": { // AppLovin视频平台广告
                                    appLovinVideoAdType = AppLovinMaxMo.isReadyRewardedAd();
                                    break;
                                }
                                case "6": { // Duoha视频平台广告
                                    duohaVideoAdLoaded = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }.run();
        // True if AppLovin has a rewarded ad ready, or if "6" appears anywhere in the order.
        return appLovinVideoAdType || duohaVideoAdLoaded;
    }

    /*
     插入式广告
      */
    public static boolean playInterstitialAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlayVAd = false; // 播放AppLovin插入式广告
                boolean isShowIAd = false; // 使用Duoha广告
                // Interstitials walk the video order, not the banner order.
                boolean isReady = AppLovinMaxMo.isReadyInterstitialAd();

                // 根据广告显示顺序决定播放顺序
                for(int i=0; i<videoAdOrderArr.length; i++){
                    String adType = videoAdOrderArr[i];
                    switch (adType) {
                        case "3": { // AppLovin视频平台广告
                            Log.d("TAG", "////// Display Applovin InterstitialAd " + isReady);
                            if (isReady) {
                                AppLovinMaxMo.playInterstitialAd(); // AppLovin
                                isPlayVAd = true;
                            }
                            break;
                        }
                        case "6": { // Duoha视频平台广告
                            isShowIAd = true;
                            break;
                        }
                    }
                    /* 如果已播放AppLovin广告 */
                    if (isPlayVAd) {
                        break;
                    }
                    /* 如果使用Duoha广告 */
                    if (isShowIAd) {
                        dohaGameInterstitialAdCb();
                        break;
                    }
                    /* 如果广告都不可用  */
                    if(i == videoAdOrderArr.length -1) {
                        Log.d("TAG", "////// 插屏广告暂不可用 ");
                        // The same "2" failure tag as the video path, with no type or platform.
                        interstitialAdCb("2", null, null);
                    }
                }
            }
        });
        return true;
    }

    /*
     Banner广告
      */
    public static boolean showBannerAd(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isShowBanner = false; // 显示Banner广告
                boolean isShowDuohaBanner = false; // 使用Duoha Banner广告
                // Banner readiness comes from AppLovinMaxMo.firstLoadBannerAdTag, not from a fresh
                // query.
                boolean isReady = AppLovinMaxMo.firstLoadBannerAdTag; // AppLovin广告是否可用

                // 根据广告显示顺序决定播放顺序
                for(int i=0; i<bannerAdOrderArr.length; i++){
                    String adType = bannerAdOrderArr[i];
                    switch (adType) {
                        case "3": { // AppLovin Banner广告
                            if (isReady) {
                                Log.d("TAG", "////// show Banner AppLovin ");
                                // Only the AppLovin branch records what is showing, so
                                // hideBannerAd can hide AppLovin banners but does nothing after a
                                // DohaGame banner.
                                showBannerAdTag = "AppLovin";
                                AppLovinMaxMo.showBannerAd();
                                isShowBanner = true;
                            }
                            break;
                        }
                        case "5": { // Duoha Banner广告
                            Log.d("TAG", "////// show Banner DohaGame ");
                            isShowDuohaBanner = true;
                            break;
                        }
                    }
                    /* 如果已播放Banner广告 */
                    if (isShowBanner) {
                        break;
                    }
                    /* 如果已播放Duoha Banner广告 */
                    if (isShowDuohaBanner) {
                        // Unlike the other paths, banners send no callback when nothing in the
                        // order is served.
                        dohaGameBannerAdCb();
                        break;
                    }
                }
            }
        });
        return true;
    }
    /**
     * Written and read only inside runnables posted to the UI thread, so show and hide take effect
     * in the order they were posted.
     */
    private static String showBannerAdTag; // 标记正在显示Banner广告
    public static boolean hideBannerAd(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showBannerAdTag != null) {
                    Log.d("TAG", "////// hide Banner "+ showBannerAdTag);
                    switch (showBannerAdTag) {
                        case "AppLovin": {
                            // Cleared before hiding, so a second hideBannerAd call finds null and
                            // does nothing.
                            showBannerAdTag = null;
                            AppLovinMaxMo.hideBannerAd(); // AppLovin HIDE
                            break;
                        }
                   }
                }
            }
        });
        return true;
    }

    public static int getTestCode() {
        // Returns 0 on every call.
        return 0;
    }

    /*
     JSB videoAdCallBack //视频类广告 可用回调
      */
    public static void videoAdCb(String voidAdRewardTag, String adType, String advertisingPlatform){
        Log.d("TAG", "/// videoAdCb ");
        Map<String, String> map = new HashMap<>();
        map.put("voidAdRewardTag", voidAdRewardTag);
        map.put("adType", adType);
        map.put("advertisingPlatform", advertisingPlatform);
        // For a failed video the payload is like
        // {"voidAdRewardTag":"2","adType":"0","advertisingPlatform":"0"}; key order follows the
        // HashMap and is not fixed.
        callJavascript("videoAdCallBack", new JSONObject(map).toString(), "");
    }

    /*
     JSB interstitialAdCallBack //插页式广告 可用回调
      */
    public static void interstitialAdCb(String adTag, String adType, String advertisingPlatform){
        Log.d("TAG", "/// interstitialAdCb ");
        Map<String, String> map = new HashMap<>();
        map.put("adTag", adTag);
        map.put("adType", adType);
        map.put("advertisingPlatform", advertisingPlatform);
        callJavascript("interstitialAdCallBack", new JSONObject(map).toString(), "");
    }

    /*
     Banner广告 回调 (未使用)
      */
    public static void bannerAdCb(String adTag, String adType){
    }

    /*
   Duoha播放广告视频
    */
    public static void dohaGameVideoAdCb(){
        Log.d("TAG", "////// AdSdkMo DohaGame-VideoAd ");
        HashMap<String, String> dataMap = new HashMap<String,String>();
        // An empty map serialises to "{}", so the script gets only the event name.
        callJavascript("dohaGameVideoAdCb", new JSONObject(dataMap).toString(), "");
    }

    /*
    Duoha播放插屏广告视频
     */
    public static void dohaGameInterstitialAdCb(){
        Log.d("TAG", "////// AdSdkMo DohaGame-InterstitialAd ");
        HashMap<String, String> dataMap = new HashMap<String,String>();
        callJavascript("dohaGameInterstitialAdCb", new JSONObject(dataMap).toString(), "");
    }

    /*
   Duoha播放Banner广告
    */
    public static void dohaGameBannerAdCb(){
        Log.d("TAG", "////// AdSdkMo DohaGame-banner ");
        HashMap<String, String> dataMap = new HashMap<String,String>();
        callJavascript("dohaGameBannerAdCb", new JSONObject(dataMap).toString(), "");
    }

    /*
   JSB clickAdCb 点击广告 回调
    */
    public static void clickAdCb(String adStyle){
        Log.d("TAG", "/// AdSdkMo clickAdCb ");
        Map<String, String> map = new HashMap<>();
        map.put("adStyle", adStyle);
        callJavascript("clickAdCb", new JSONObject(map).toString(), "");
    }

    /*
     * 双倍奖励 相关
     */

    /**
     * 获取双倍广告是否可用
     */
    public static boolean getDoubleAdType(){
        // Same scan as getOtherVideoAdType, but "3" also records interstitial readiness, because a
        // double-reward ad can be served by either AppLovin format.
        new Runnable() {
            @Override
            public void run() {
                appLovinVideoAdType = false;
                appLovinInterstitialAdType = false;
                duohaVideoAdLoaded = false;
                // 根据广告显示顺序决定获取广告可用状态
                for(int i=1; i<=6; i++){
                    String adType = i +"";
                    for (String s : videoAdOrderArr) {
                        if (adType.equals(s)) {
                            switch (adType) {
                                case "3": { // AppLovin视频平台广告
                                    appLovinVideoAdType = AppLovinMaxMo.isReadyRewardedAd();
                                    appLovinInterstitialAdType = AppLovinMaxMo.isReadyInterstitialAd();
                                    break;
                                }
                                case "6": { // Duoha视频平台广告
                                    duohaVideoAdLoaded = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }.run();
        // As in getOtherVideoAdType, the flags are this call's own.
        return appLovinVideoAdType || appLovinInterstitialAdType || duohaVideoAdLoaded;
    }


    /**
     * 播放双倍广告
     */
    public static boolean playDoubleAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isPlayVAd = false; // 播放AppLovin广告
                boolean isPlayIAd = false; // 使用Duoha广告
                boolean isReadyVideo = AppLovinMaxMo.isReadyRewardedAd();
                // Both readiness values are read once before the walk.
                boolean isReadyInterstitial = AppLovinMaxMo.isReadyInterstitialAd();

                // 根据广告显示顺序决定播放顺序
                for(int i=0; i<videoAdOrderArr.length; i++){
                    String adType = videoAdOrderArr[i];
                    switch (adType) {
                        case "3": { // AppLovin视频平台广告
                            Log.d("doubleAd", "////// adType "+ isReadyVideo+"、"+ isReadyInterstitial);
                            // Either AppLovin format is enough here; AppLovinMaxMo.playDoubleAd
                            // chooses which one to show.
                            if (isReadyVideo || isReadyInterstitial) {
                                Log.d("doubleAd", "////// play doubleAd ");
                                 AppLovinMaxMo.playDoubleAd(); // AppLovin
                                 isPlayVAd = true;
                            }
                            break;
                        }
                        case "6": { // Duoha视频平台广告
                            isPlayIAd = true;
                            break;
                        }
                    }
                    /* 如果已播放AppLovin广告 */
                    if (isPlayVAd) {
                        break;
                    }
                    /* 如果使用Duoha广告 */
                    if (isPlayIAd) {
                        // The double path reuses the DohaGame video callback, so the script gets
                        // the same event as for a normal rewarded video.
                        dohaGameVideoAdCb();
                        break;
                    }
                    /* 如果广告都不可用  */
                    if(i == videoAdOrderArr.length -1) {
                        Log.d("doubleAd", "////// doubleAd 目前没有可用的广告 ");
                        // "0" for both fields tells the script that no ad was served.
                        doubleAdCb("0", "0");
                    }
                }
            }
        });
        return true;
    }

    /*
    doubleAdCb 播放双倍广告 回调
     */
    public static void doubleAdCb(String adRewardTag, String adStyle){
        // Sent both for the failure above and, with other values, by callers outside this class.
        Log.d("doubleAd", "////// doubleAdCb ");
        Map<String, String> map = new HashMap<>();
        map.put("adRewardTag", adRewardTag);
        map.put("adStyle", adStyle);
        callJavascript("doubleAdCb", new JSONObject(map).toString(), "");
    }
}
