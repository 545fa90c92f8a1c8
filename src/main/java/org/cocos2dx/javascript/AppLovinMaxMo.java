/*
 * Wraps the AppLovin MAX SDK to serve rewarded, interstitial and banner ads, and reports clicks
 * and completions to the game through static AdSdkMo callbacks. initSDK must run first, because
 * only its completion listener sets initSDKTag and creates the three ad objects that every static
 * play, show and isReady method uses. Each full-screen ad reloads itself after it is hidden or
 * fails to display, and retries a failed load after 3 seconds. playDoubleAd shares playDoubleAdTag
 * with both full-screen listeners, so that one ad's outcome goes to doubleAdCb instead of the
 * usual callback.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.candymoneyteam.candymoney.R;

public class AppLovinMaxMo extends AppActivity {

    private static final String TAG = "AppLovinMax";


    private static MaxRewardedAd rewardedAd;
    private static MaxAdView adView;
    private static MaxInterstitialAd interstitialAd;

    /**
     * Set only inside the SDK initialization callback; until then the ad fields are still null, so
     * the isReady methods return false rather than touch them.
     */
    private static boolean initSDKTag = false;
    /**
     * Set by playDoubleAd. The rewarded onUserRewarded or the interstitial onAdHidden, whichever
     * fires first, clears it and routes to doubleAdCb instead of the normal callback. A failed
     * display, or a rewarded ad closed before its reward, clears it with no callback.
     */
    private static boolean playDoubleAdTag = false;
    /**
     * Turned true by the first banner load, which is the only load that hides the banner; later
     * loads leave its visibility to showBannerAd and hideBannerAd.
     */
    public static boolean firstLoadBannerAdTag = false;

    public void initSDK() {
        Log.d(TAG, "///// 初始化SDK ");
        // The mediation provider is set before initializeSdk so that the SDK starts with MAX
        // mediation.
        AppLovinSdk.getInstance(app).setMediationProvider("max");
        AppLovinSdk.initializeSdk(app, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                initSDKTag = true;
                // The ad units are created here and not in initSDK itself, so no ad exists until
                // the SDK reports it is ready; each init method starts its own first load.
                initMaxRewardedAd1();
                initInterstitialAd();
                initBannerAd();
            }
        });
    }

    private void initMaxRewardedAd1() {
        Log.d(TAG, "///// 初始化激励视频广告 1 ");
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", app);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final int errorCode) {
                Log.e(TAG, "///// 加载激励视频广告失败 1 " + adUnitId + " " + errorCode);

                // A Handler built this way posts to the calling thread's looper, so a unit that
                // keeps failing tries again every 3000 ms for as long as loads fail.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                },3000);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
                Log.e(TAG, "///// 播放激励视频广告失败 1 " + ad + " " + errorCode);
                playDoubleAdTag = false;
                // Reloading after a failed show lets the next request find a ready ad.
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                // Click codes tell the ad types apart: "3" rewarded, "1" interstitial, "2" banner.
                AdSdkMo.clickAdCb("3");
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // rewarded ad is hidden. Pre-load the next ad
                playDoubleAdTag = false; // already cleared if the user was rewarded
                rewardedAd.loadAd();
            }

            @Override
            public void onRewardedVideoStarted(final MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(final MaxAd ad) {

            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                // Rewarded ad was displayed and user should receive the reward
                if (playDoubleAdTag) {
                    playDoubleAdTag = false;
                    // The second argument is "3" here and "1" from the interstitial, the same
                    // codes clickAdCb uses for these ad types.
                    AdSdkMo.doubleAdCb("1","3");
                } else {
                    AdSdkMo.videoAdCb("1",null,null);
                }
            }
        });
        // First load; later loads come from onAdHidden, onAdDisplayFailed and the retry.
        rewardedAd.loadAd();

    }

    /**
     * Shows only a ready ad; if none is ready nothing happens and no callback fires, so callers
     * check isReadyRewardedAd first.
     */
    public static void playRewardedAd() {

        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    public static boolean isReadyRewardedAd() {
        if (!initSDKTag) {
            return false;
        }
        return rewardedAd.isReady();
    }

    private void initInterstitialAd() {
        Log.d(TAG, "///// 初始化插屏广告 ");
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", app);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final int errorCode) {
                Log.e(TAG, "///// 插屏广告加载失败 " + adUnitId + " " + errorCode);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final int errorCode) {
                Log.e(TAG, "///// 插屏广告播放失败  " + errorCode);
                // Clearing the tag keeps a later ordinary interstitial or rewarded ad from being
                // routed to doubleAdCb.
                playDoubleAdTag = false;
                 interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
                AdSdkMo.clickAdCb("1");
            }

            @Override
            public void onAdHidden(final MaxAd maxAd) {
                if (playDoubleAdTag) {
                    playDoubleAdTag = false;
                    AdSdkMo.doubleAdCb("1","1");
                } else {
                    AdSdkMo.interstitialAdCb("1",null,null);
                }
                // Reloads after every close, whichever callback was chosen above.
                interstitialAd.loadAd();
            }
        });

        interstitialAd.loadAd();
    }

    public static void playInterstitialAd() {

        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    public static boolean isReadyInterstitialAd() {
        if (!initSDKTag) {
            return false;
        }
        return interstitialAd.isReady();
    }

    private void initBannerAd() {
        Log.d(TAG, "///// 初始化横幅广告 ");
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", app);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {

            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (!firstLoadBannerAdTag) {
                    firstLoadBannerAdTag = true;
                    // The banner thus starts hidden, with its auto-refresh stopped, until
                    // showBannerAd is called.
                    hideBannerAd();;
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final int errorCode) {
                Log.e(TAG, "///// 横幅广告加载失败 " + adUnitId + " " + errorCode);

            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

            }

            @Override
            public void onAdHidden(final MaxAd ad) {

            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                AdSdkMo.clickAdCb("2");
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
                Log.e(TAG, "///// 播放横幅广告失败 " + ad + " " + errorCode);
            }
        });

        // Stretch a banner adaptively to the width of the device and a fixed height of 50 dp on phones and 90 dp on tablets
        boolean isTablet = AppLovinSdkUtils.isTablet(app);
        // dpToPx scales by screen density; for example, 50 dp on a phone at 3x density gives 150
        // px.
        int heightPx = AppLovinSdkUtils.dpToPx(app, isTablet ? 90 : 50);

        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        // The ADXML layout must hold a LinearLayout with this id; the view is attached before
        // loadAd so that the loaded ad has a place to draw.
        LinearLayout bannerView = ADXML.findViewById(R.id.AppLovin_banner);
        bannerView.addView(adView);
        adView.loadAd();
    }

    /**
     * Changes view state, which Android requires on the UI thread.
     */
    public static void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    public static void hideBannerAd() {
        // Refresh stops before hiding so that an unseen banner does not keep loading; INVISIBLE,
        // unlike GONE, keeps its 50 or 90 dp of layout space.
        adView.stopAutoRefresh();
        adView.setVisibility(View.INVISIBLE);
    }

    /**
     * Prefers the rewarded ad and falls back to the interstitial; if neither is ready nothing is
     * shown and playDoubleAdTag stays as it was.
     */
    public static void playDoubleAd() {

        if (rewardedAd.isReady()) {
            Log.d("doubleAd", "////// play rewardedAd ");
            // The tag is set before showAd so that the listener callbacks find it already true.
            playDoubleAdTag = true;
            rewardedAd.showAd();
        } else if (interstitialAd.isReady()) {
            Log.d("doubleAd", "////// play interstitialAd ");
            playDoubleAdTag = true;
            interstitialAd.showAd();
        }
    }


}
