/*
 * Stand-in for im.delight.android.webview.AdvancedWebView, which no package registry serves here:
 * a plain WebView with only the members that the app calls. The headers given to addHttpHeader go
 * with every page that it loads.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class AdvancedWebView extends WebView {

    private final Map<String, String> httpHeaders = new HashMap<>();

    /**
     * The library's constructors also enable JavaScript and set their own clients; this stub's
     * only constructor sets nothing up.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, new HashMap<String, String>());
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        Map<String, String> headers = new HashMap<>(httpHeaders);
        headers.putAll(additionalHttpHeaders);
        super.loadUrl(url, headers);
    }
}
