/*
 * Exercises the in-game web page and the invite picture share. The web test follows a link, moves
 * through history with the buttons and then closes the page. The share tests decode the shared
 * image and check its background colour and its drawn text. They also check that nothing is shared
 * when the image store keeps nothing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.candymoneyteam.candymoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

public class WebAndShareTest extends GameTest {

    @Test
    public void webPageShowsAFollowedLinkWithItsButtonsAndCloses() {
        AppActivity activity = launch();
        // The buttons are wired before the page is shown, and the click checks below depend on it.
        WebMO.setBtnOnClickListener();
        WebMO.showWeb();
        WebView web = activity.findViewById(R.id.wv_webview);
        ShadowWebView shadow = shadowOf(web);
        // showWeb loads the start page but keeps the view gone until a link is followed.
        assertEquals("http://www.baidu.com", shadow.getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());

        // ShadowWebView keeps no history on its own, so entries are pushed by hand for back and
        // forward to move between.
        shadow.pushEntryToHistory("http://www.baidu.com");
        // Returning true means the client handles the link itself: it loads the link and shows the
        // page with its controls.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.baidu.com/s?wd=candy"));
        shadow.pushEntryToHistory("http://www.baidu.com/s?wd=candy");
        assertEquals("http://www.baidu.com/s?wd=candy", shadow.getLastLoadedUrl());
        assertTrue(WebMO.webViewType);
        int[] controls = {R.id.wv_webview, R.id.closeBtn, R.id.gobackBtn, R.id.goforwardBtn};
        for (int id : controls) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        // Back and forward move over the two pushed entries.
        activity.findViewById(R.id.gobackBtn).performClick();
        assertEquals("http://www.baidu.com", web.getUrl());
        activity.findViewById(R.id.goforwardBtn).performClick();
        assertEquals("http://www.baidu.com/s?wd=candy", web.getUrl());

        // Closing hides the page and all three buttons and clears webViewType.
        activity.findViewById(R.id.closeBtn).performClick();
        assertFalse(WebMO.webViewType);
        for (int id : controls) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesThePictureOfTheLanguageWithTheTextOnIt() throws Exception {
        AppActivity activity = launch();
        // Each language pairs with a picture that has its own background colour.
        String[][] pictures = {{"French", "#4A1F4A"}, {"English", "#1B2A49"}};
        for (String[] picture : pictures) {
            AppActivity.shareImage("CODE 1234", picture[0]);

            // The share goes through a chooser titled Invite Friends, which wraps an ACTION_SEND
            // of an image stream.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Invite Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            Uri stored = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream URI points into the image store, so decoding it reads back the stored
            // picture.
            Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stored));

            int expected = Color.parseColor(picture[1]);
            // Pixel (5,5) sits near the corner, in the background and clear of the text. Each
            // channel must be within 8 of the expected value, so a red of 0x4A allows 0x43 to
            // 0x51.
            int corner = shared.getPixel(5, 5);
            assertTrue(picture[0], Math.abs(Color.red(corner) - Color.red(expected)) < 8
                    && Math.abs(Color.green(corner) - Color.green(expected)) < 8
                    && Math.abs(Color.blue(corner) - Color.blue(expected)) < 8);
            // Pixels with red above 0xB0 (176) count as text, and more than 1000 of them shows the
            // text was drawn.
            int orange = 0; // the text; no picture has this much red
            for (int x = 0; x < shared.getWidth(); x++) {
                for (int y = 0; y < shared.getHeight(); y++) {
                    orange += Color.red(shared.getPixel(x, y)) > 0xB0 ? 1 : 0;
                }
            }
            assertTrue(orange > 1000);
        }
    }

    @Test
    public void noShareWhenTheImageStoreRefusesThePicture() {
        AppActivity activity = launch();
        // Registering this provider under the MediaStore authority replaces the image store, so
        // the picture's insert yields no URI.
        Robolectric.setupContentProvider(RefusingImageStore.class, MediaStore.AUTHORITY);
        AppActivity.shareImage("CODE 1234", "French");
        // With no stored picture, no chooser is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An image store that stores nothing, as without the storage permission. */
    public static class RefusingImageStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        /**
         * A null URI from insert means the picture was not stored.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
