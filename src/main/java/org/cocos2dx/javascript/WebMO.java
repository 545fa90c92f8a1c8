/*
 * Controls a WebView and its close, back and forward buttons, all taken from the ADXML layout, and
 * posts all view work to the UI thread. setBtnOnClickListener binds the buttons, and showWeb loads
 * a page and installs a client that shows the view and buttons. The two share static fields: the
 * button handlers use the webView that showWeb sets, and showWeb's client uses the buttons set by
 * setBtnOnClickListener, so both must have run before anyone navigates or clicks. webViewType
 * records whether the web view is showing.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.candymoneyteam.candymoney.R;

public class WebMO extends AppActivity {

    private static String TAG =  "WebMO";

    public static WebView webView;
    private static Button closeBtn;
    private static Button gobackBtn;
    private static Button goforwardBtn;

    public static Boolean webViewType = false;


    public static void setBtnOnClickListener() {

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The buttons are looked up inside the UI-thread Runnable, so the fields stay null
                // until it has run.
                closeBtn = ADXML.findViewById(R.id.closeBtn);
                gobackBtn = ADXML.findViewById(R.id.gobackBtn);
                goforwardBtn = ADXML.findViewById(R.id.goforwardBtn);

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close hides all four views with GONE, which frees their layout space,
                        // and marks the web view as closed.
                        webView.setVisibility(View.GONE);
                        closeBtn.setVisibility(View.GONE);
                        gobackBtn.setVisibility(View.GONE);
                        goforwardBtn.setVisibility(View.GONE);
                        webViewType = false;
                    }
                });

                gobackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.goBack();
                    }
                });

                goforwardBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.goForward();
                    }
                });
            }
                                    });
    }

    public static void showWeb() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The WebView is looked up again on every showWeb call.
                webView = ADXML.findViewById(R.id.wv_webview);
                //设置不用系统浏览器打开,直接显示在当前webview
                webView.loadUrl("http://www.baidu.com");
                // The view and buttons become visible only here, when a navigation is intercepted,
                // and not when showWeb loads its first page.
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        webView.setVisibility(View.VISIBLE);
                        closeBtn.setVisibility(View.VISIBLE);
                        gobackBtn.setVisibility(View.VISIBLE);
                        goforwardBtn.setVisibility(View.VISIBLE);
                        webViewType = true;
                        // Returning true marks the URL as handled, since it was already loaded
                        // into this same view.
                        return true;
                    }
                });
            }
        });
    }
}
