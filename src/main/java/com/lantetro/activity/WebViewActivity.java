/*
 * Loads the URL from the "web" intent extra into a WebView with JavaScript and automatic image
 * loading enabled. The progress bar is hidden after a fixed four-second delay, not when the page
 * finishes loading. MyBrowser follows a later link inside the view only when a non-empty "like_us"
 * extra is present, and otherwise blocks it.
 */
package com.lantetro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zepni.lantetro.R;

public class WebViewActivity extends BaseActivity{

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Set true in onCreate and false in onDestroy; the delayed runnable checks it so the progress
     * bar is not touched after the activity is destroyed.
     */
    private boolean isActivityVisible = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        isActivityVisible = true;
        String url = getIntent().getStringExtra("web");
        // With a null or empty URL nothing is loaded and the progress bar is never hidden.
        if(url!=null&&!url.equals("")) {
            webView.setWebViewClient(new MyBrowser());
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl(url);

            int secondsDelayed = 4;
            // The Handler binds to the looper of the calling thread, here the main thread, so the
            // runnable may change views directly.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isActivityVisible) {
                        progress_bar.setVisibility(View.GONE);
                    }
                }
            }, secondsDelayed * 1000);

        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The extra is read from the activity's intent on every navigation, so its presence
            // decides for the whole session whether links are followed.
            if(getIntent().getStringExtra("like_us")!=null&&!getIntent().getStringExtra("like_us").equals("")) {
                view.loadUrl(url);


            }
            // Returning true tells WebView the navigation was handled, so a link is ignored unless
            // the branch above loaded it.
            return true;
        }
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        isActivityVisible = false;
    }
}
