/*
 * Checks RegisterActivity's WebView on its own. The URL extra is loaded with an X-APPNAME header,
 * and the WebViewClient answers true for every link, handling it itself. tel: links go to the
 * dialer, pages under the portal address load in place with the header again, and other sites open
 * in an outside app. Links that no installed app opens leave the activity open, and the portal's
 * login page finishes the activity.
 */
package com.sd.areaclientes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import im.delight.android.webview.AdvancedWebView;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void loadsItsPageAndFollowsTheLinkRules() {
        String page = "https://www.service.example/web/guest/registro";
        Intent intent = new Intent().putExtra("URL", page);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        AdvancedWebView webview = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webview);
        WebViewClient client = shadow.getWebViewClient();

        assertEquals(page, shadow.getLastLoadedUrl());
        // The header is sent with the first load too, not only with links followed later.
        assertEquals("YOUR_APP_NAME", shadow.getLastAdditionalHttpHeaders().get("X-APPNAME"));

        assertTrue(client.shouldOverrideUrlLoading(webview, "tel:900100200"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:900100200", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(webview, "https://www.service.example/web/guest/condiciones"));
        assertEquals("https://www.service.example/web/guest/condiciones", shadow.getLastLoadedUrl());
        assertEquals("YOUR_APP_NAME", shadow.getLastAdditionalHttpHeaders().get("X-APPNAME"));

        assertTrue(client.shouldOverrideUrlLoading(webview, "https://otra.example/ayuda"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://otra.example/ayuda", out.getDataString());
        assertFalse(activity.isFinishing());

        // Links that no installed app opens leave the user on the page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webview, "tel:900100200"));
        assertTrue(client.shouldOverrideUrlLoading(webview, "market://details?id=com.example"));
        assertFalse(activity.isFinishing());

        assertTrue(client.shouldOverrideUrlLoading(webview, "https://www.service.example/web/guest/login"));
        assertTrue(activity.isFinishing());
    }
}
