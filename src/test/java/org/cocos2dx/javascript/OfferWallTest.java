/*
 * Covers the two offer walls. Both stay unavailable until initOfferWallSdk starts Fyber and Tapjoy
 * for a user id. After that, each wall opens and credits the game through addMoneyCb. A second
 * test checks that each Tapjoy action method reports its own action id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class OfferWallTest extends GameTest {

    @Test
    public void offerWallsOpenOnlyOnceStartedForTheUser() throws Exception {
        AppActivity activity = launch();
        assertFalse(FyberMO.getFyberOfferWallType());
        assertFalse(TapjoyMo.getTapjoyOfferWallType());

        // The user id given here reaches both SDKs.
        assertEquals(true, call(AdSdkMo.class, "initOfferWallSdk", "player-7"));
        assertTrue(logs("Fyber").contains("start appId YOUR_FYBER_APP_ID userId player-7"));
        assertTrue(logs("Tapjoy").contains("setUserID player-7"));

        // Fyber: the wall opens for result, and the currency is credited
        assertTrue(FyberMO.getFyberOfferWallType());
        assertEquals(true, call(FyberMO.class, "openOfferWallIntent"));
        // The wall is opened for a result with FyberMO's request code, and the intent carries the
        // user id.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FyberMO.OFFER_WALL_REQUEST_CODE, started.requestCode);
        assertEquals("player-7", started.intent.getStringExtra("userId"));
        // Asking for the currency credits "1" to the game through addMoneyCb.
        FyberMO.getVirtualCurrency();
        assertAnswer("addMoneyCb", "{\"addMoney\":\"1\"}");

        // Tapjoy: on dismiss a new placement is requested and the game is credited
        assertTrue(TapjoyMo.getTapjoyOfferWallType());
        // The counts are taken before the call, so the entries it adds can be found by index.
        int scripts = scripts().size();
        int calls = logs("Tapjoy").size();
        assertEquals(true, call(TapjoyMo.class, "showPlacement"));
        List<String> tapjoy = logs("Tapjoy");
        // The first Tapjoy call after showPlacement shows a placement that is ready.
        assertEquals("showContent Offer_Wall ready true", tapjoy.get(calls));
        // The last call requests new content, which is why the wall is still available at the end.
        assertEquals("requestContent Offer_Wall", tapjoy.get(tapjoy.size() - 1));
        // The placement sends exactly one script, which is the credit.
        assertEquals(scripts + 1, scripts().size());
        assertAnswer("addMoneyCb", "{\"addMoney\":\"1\"}");
        assertTrue(TapjoyMo.getTapjoyOfferWallType());
    }

    @Test
    public void tapjoyActionsAreReported() throws Exception {
        launch();
        String[][] actions = {
                {"dotDollars3", "DOLLARS_3"}, {"fiveDollarsEarned", "DOLLARS_5"}, {"eightDollarsEarned", "DOLLARS_8"},
                {"dotDollars95", "DOLLARS_9_5"}, {"dotUseCard50", "USE_CARD_50"}, {"dotUseCard100", "USE_CARD_100"}};
        for (String[] action : actions) {
            assertEquals(true, call(TapjoyMo.class, action[0]));
            List<String> reported = logs("Tapjoy");
            // Each reported id is the common prefix followed by the action's name.
            assertEquals("actionComplete YOUR_TAPJOY_ACTION_ID_" + action[1], reported.get(reported.size() - 1));
        }
    }
}
