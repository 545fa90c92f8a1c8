/*
 * Drives the game's ad entry points the way its JavaScript does and reads the answers sent back
 * through the engine. setAdPlayOrder takes the video and interstitial order as its first argument
 * and the banner order as its second, each a slash-separated list tried from the left. The order
 * is static state shared by later calls, so each case sets it before it plays. Answers come from
 * the engine's script log, so each assertion checks only the latest call of a callback.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.candymoneyteam.candymoney.R;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

public class AdSdkMoTest extends GameTest {
    private AppActivity activity;

    @Before
    public void start() {
        // Each test starts from a freshly launched activity, so the ad objects are created and
        // loaded by onCreate.
        activity = launch();
    }

    @Test
    public void rewardedVideoRewardsAfterTheAdAndFallsBackWhenNoneCanPlay() throws Exception {
        // With order "3/6" the first entry plays, so the ad is watched and rewarded with tag "1",
        // and the later entry is never reached.
        AdSdkMo.setAdPlayOrder("3/6", "3");
        assertTrue(AdSdkMo.playVideoAd("spin"));
        assertAnswer("videoAdCallBack", "{\"voidAdRewardTag\":\"1\"}");
        assertNull(answer("dohaGameVideoAdCb"));

        // When no entry can play, a reward tag still comes back, but it depends on the placement:
        // "3" for dailyGift and "2" for spin.
        AdSdkMo.setAdPlayOrder("9", "3"); // no known platform
        AdSdkMo.playVideoAd("dailyGift");
        assertAnswer("videoAdCallBack", "{\"voidAdRewardTag\":\"3\"}");
        AdSdkMo.playVideoAd("spin");
        assertAnswer("videoAdCallBack", "{\"voidAdRewardTag\":\"2\"}");

        // The unknown "9" is skipped, and reaching "6" hands the video to the game's own callback
        // with an empty object instead of playing it.
        AdSdkMo.setAdPlayOrder("9/6/3", "3");
        AdSdkMo.playVideoAd("spin");
        assertAnswer("dohaGameVideoAdCb", "{}");
    }

    @Test
    public void videoAvailabilityFollowsTheOrder() throws Exception {
        AdSdkMo.setAdPlayOrder("9", "3");
        assertFalse(AdSdkMo.getOtherVideoAdType());
        AdSdkMo.setAdPlayOrder("3", "3");
        // The check is made from another thread, as the engine makes it from its GL thread.
        assertTrue(onGameThread(AdSdkMo::getOtherVideoAdType));
        AdSdkMo.setAdPlayOrder("6", "3");
        assertTrue(AdSdkMo.getOtherVideoAdType());
        assertEquals(0, AdSdkMo.getTestCode());
    }

    @Test
    public void interstitialAnswersWhenClosedOrNoneCanPlay() throws Exception {
        AdSdkMo.setAdPlayOrder("3", "3");
        assertTrue(AdSdkMo.playInterstitialAd());
        assertAnswer("interstitialAdCallBack", "{\"adTag\":\"1\"}");

        AdSdkMo.setAdPlayOrder("9", "3");
        AdSdkMo.playInterstitialAd();
        assertAnswer("interstitialAdCallBack", "{\"adTag\":\"2\"}");
        assertNull(answer("dohaGameInterstitialAdCb"));

        AdSdkMo.setAdPlayOrder("6/3", "3");
        AdSdkMo.playInterstitialAd();
        assertAnswer("dohaGameInterstitialAdCb", "{}");
    }

    @Test
    public void bannerShowsHidesAndReportsClicks() throws Exception {
        // The banner is the first child of the container in the activity's layout, and its
        // visibility is checked directly.
        View banner = ((ViewGroup) activity.findViewById(R.id.AppLovin_banner)).getChildAt(0);
        AdSdkMo.setAdPlayOrder("3", "3");
        assertTrue(AdSdkMo.showBannerAd());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A click on the banner is reported through clickAdCb with adStyle "2".
        banner.performClick();
        assertAnswer("clickAdCb", "{\"adStyle\":\"2\"}");
        assertTrue(AdSdkMo.hideBannerAd());
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // With banner order "5/3" the first entry hands the banner to the game's callback, so the
        // view stays invisible.
        AdSdkMo.setAdPlayOrder("3", "5/3");
        AdSdkMo.showBannerAd();
        assertAnswer("dohaGameBannerAdCb", "{}");
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void doubleAdRewardsOnceThenVideosGoBackToTheirCallback() throws Exception {
        AdSdkMo.setAdPlayOrder("3", "3");
        assertTrue(onGameThread(AdSdkMo::getDoubleAdType));
        assertTrue(AdSdkMo.playDoubleAd());
        assertAnswer("doubleAdCb", "{\"adRewardTag\":\"1\",\"adStyle\":\"3\"}");
        assertNull(answer("videoAdCallBack"));
        AdSdkMo.playVideoAd("spin");
        assertAnswer("videoAdCallBack", "{\"voidAdRewardTag\":\"1\"}");
        // Only two scripts have run since launch. The double ad answered only doubleAdCb, and the
        // video after it went back to videoAdCallBack.
        assertEquals(2, scripts().size());

        AdSdkMo.setAdPlayOrder("9", "3");
        assertFalse(AdSdkMo.getDoubleAdType());
        AdSdkMo.playDoubleAd();
        // When nothing can play, both the tag and the style come back as "0".
        assertAnswer("doubleAdCb", "{\"adRewardTag\":\"0\",\"adStyle\":\"0\"}");

        AdSdkMo.setAdPlayOrder("6", "3");
        AdSdkMo.playDoubleAd();
        assertAnswer("dohaGameVideoAdCb", "{}");
    }

    @Test
    public void doubleAdClosedBeforeItsRewardLeavesTheNextInterstitialItsOwn() throws Exception {
        // The rewarded ad is held in a private static field, so it is read through reflection with
        // a null owner.
        Field rewardedAd = AppLovinMaxMo.class.getDeclaredField("rewardedAd");
        rewardedAd.setAccessible(true);
        MaxRewardedAd rewarded = (MaxRewardedAd) rewardedAd.get(null);
        // The listener field is declared in MaxInterstitialAd, which MaxRewardedAd extends, so it
        // is looked up there.
        Field listener = MaxInterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        Object game = listener.get(rewarded);
        // The proxy forwards every listener call to the game's listener except onUserRewarded, so
        // the ad is displayed and closed with no reward.
        rewarded.setListener((MaxRewardedAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MaxRewardedAdListener.class}, // the user closes the video early
                (proxy, method, args) -> method.getName().equals("onUserRewarded") ? null : method.invoke(game, args)));
        AdSdkMo.setAdPlayOrder("3", "3");
        AdSdkMo.playDoubleAd();
        // The game's listener is put back so that later ads reward as usual.
        rewarded.setListener((MaxRewardedAdListener) game);

        AdSdkMo.playInterstitialAd();
        // The interstitial still answers its own callback, and the unrewarded double ad leaves no
        // late doubleAdCb behind.
        assertAnswer("interstitialAdCallBack", "{\"adTag\":\"1\"}");
        assertNull(answer("doubleAdCb"));
    }
}
