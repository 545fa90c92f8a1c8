/*
 * Checks the startup path: the manifest's application and launcher activity, what onCreate sets
 * up, and the Tapjoy calls tied to start and stop. It also checks that each AppsFlyer reporting
 * method tracks its own event.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.candymoneyteam.candymoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class AppActivityTest extends GameTest {

    @Test
    public void startsTheGameWithItsSdks() {
        Application application = RuntimeEnvironment.getApplication();
        // The manifest names AppsFlyerMO as the application, and its attribution listener has
        // already logged the organic install that the SDK reports.
        assertTrue(application instanceof AppsFlyerMO);
        assertTrue(logs("AppsFlyerMO").contains("attribute: af_status = Organic"));
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        // as in a new process
        AppLovinMaxMo.firstLoadBannerAdTag = false;
        // The token is cleared so that the later not-null check proves onCreate fetched it again.
        AppActivity.pushClientid = null;
        // setup runs create, start and resume on an activity built from the real launch intent.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
        AppActivity activity = controller.get();

        assertSame(activity, AppActivity.app);
        assertTrue(AppActivity.ADXML.isShown());
        ViewGroup banner = activity.findViewById(R.id.AppLovin_banner);
        // Exactly one banner view is added, and it stays hidden until it is shown.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.INVISIBLE, banner.getChildAt(0).getVisibility());
        // Both full-screen ads are loaded by the time onCreate returns.
        assertTrue(AppLovinMaxMo.isReadyRewardedAd() && AppLovinMaxMo.isReadyInterstitialAd());
        assertNotNull(AppActivity.pushClientid);
        controller.stop();
        // Only two Tapjoy calls are made: the start from onStart and the stop from onStop, in that
        // order.
        assertEquals(2, logs("Tapjoy").size());
        assertTrue(logs("Tapjoy").get(0).startsWith("onActivityStart"));
        assertTrue(logs("Tapjoy").get(1).startsWith("onActivityStop"));
    }

    @Test
    public void reportsEachEventToAppsFlyer() throws Exception {
        // Each pair names a static method the game calls and the AppsFlyer event that method must
        // track.
        String[][] events = {
                {"dotYhcl", "D2_retention"}, {"dotKw10", "ad_view_10times"}, {"dotKw15", "ad_view_15times"},
                {"dotGgk50", "Scratch card_50"}, {"dotGgk100", "Scratch card_100"}, {"dotUSD3", "obtain_3dollar"},
                {"dotUSD5", "obtain_5dollar"}, {"dotUSD8", "obtain_8dollar"}, {"dotUSD95", "obtain_9.5dollar"},
                {"dotDj5", "ad_Click_5times"}, {"dotDj10", "ad_Click_10times"}, {"dotKwAD", "ad_view"}};
        for (String[] event : events) {
            assertEquals(true, call(AppsFlyerMO.class, event[0]));
            List<String> tracked = logs("AppsFlyer");
            // The last tracked event carries an empty value map, which prints as {}.
            assertEquals("trackEvent " + event[1] + " {}", tracked.get(tracked.size() - 1));
        }
    }
}
