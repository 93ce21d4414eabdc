/*
 * Shows a registration page in a web view, loading the URL from the launching intent's "URL" extra
 * with an app-name header. The installed WebViewClient routes each link the page follows. Dial
 * links go to the phone dialer, and a link containing guest/login closes the activity. Links to
 * the service host stay in the web view, and any other link is handed to an outside app.
 */
package com.sd.areaclientes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends AppCompatActivity {

    private AdvancedWebView webview;
    private RegisterActivity ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ctx = this;

        Bundle intentBundle = this.getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so the launching code has to put
        // the URL extra.
        String url = intentBundle.getString("URL");
        Log.d("=====","====="+url);

        webview = findViewById(R.id.webview);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(null);
        webview.addHttpHeader("X-APPNAME", "YOUR_APP_NAME");
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Checked first, so a tel: link never reaches the other tests; for example,
                // tel:+34900000000 opens the dialer with that number instead of being loaded, the
                // page reloads, and true stops the web view from loading the link itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app opens the link: the user stays on the page.
                    }
                    view.reload();
                    return true;
                } else if (url.contains("guest/login")){
                    ctx.finish();
                    return true;
                } else if (isServiceUrl(url)) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // Returns true even when no app can open the link, so the web view itself
                    // never loads outside links.
                    Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app opens the link: the user stays on the page.
                    }
                    return true;
                }
            }
        });

        webview.loadUrl(url, getExtraHeaders());
    }

    /**
     * The host match ignores case and port; an opaque URL such as mailto:x has a null host and
     * yields false.
     */
    private static boolean isServiceUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return host != null && host.equalsIgnoreCase("www.service.example")
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    /**
     * Called only for the first load in onCreate; loads started in shouldOverrideUrlLoading pass
     * no extra headers.
     */
    private Map<String, String> getExtraHeaders() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("X-APPNAME", "YOUR_APP_NAME");

        return extraHeaders;
    }
}
