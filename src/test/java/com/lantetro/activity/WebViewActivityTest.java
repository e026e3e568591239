/*
 * Checks that the web screen loads the address from the "web" extra and hides its progress bar on
 * a timer of about four seconds. Without the extra, nothing loads and the bar stays visible.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lantetro.Device;
import com.zepni.lantetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageAndHidesTheProgressBarAfterFourSeconds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("web", "https://example.com/page");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.com/page", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // At 3900 ms the bar is still shown, and after 4100 ms it is gone. This places the hiding
        // delay between those two values.
        Device.idle(3900);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
        Device.idle(200);
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void withoutTheExtraNothingLoads() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Even after 5000 ms the bar stays visible, so the timer is expected to start only when a
        // page is given.
        Device.idle(5000);
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.progress_bar).getVisibility());
    }
}
