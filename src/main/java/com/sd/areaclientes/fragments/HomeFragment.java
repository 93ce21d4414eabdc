/*
 * Shows portal pages in a WebView. onCreateView builds the WebView and registers this fragment as
 * the activity's home listener. onViewCreated then asks the activity to fill the drawer, and
 * choosing a menu calls loadURL with a path that is appended to APIUtils.BASE_URL. onBackPressed
 * spends BACK on the WebView history while there is any, and otherwise returns false so the caller
 * handles it.
 */
package com.sd.areaclientes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.sd.areaclientes.R;
import com.sd.areaclientes.base.BaseActivity;
import com.sd.areaclientes.retrofit.APIUtils;

/**
 * <p>
 * Fragment de la página principal: muestra en el WebView la página del menú elegido. <br>
 */
public class HomeFragment extends Fragment implements BaseActivity.HomeListener, BaseActivity.IOnBackPressed {

    private WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        webview = view.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // The portal's links open in the WebView, so BACK can return through them.
        webview.setWebViewClient(new WebViewClient());

        ((BaseActivity) getActivity()).setHomeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selecting the first menu loads its page through the drawer's click listener.
        ((BaseActivity) getActivity()).addMenusToDrawer(true);
    }

    /**
     * Carga en el WebView la página del portal indicada
     *
     * @param url Ruta de la página en el portal
     * @param clearCache true si se vacía antes la caché del WebView
     */
    @Override
    public void loadURL(String url, boolean clearCache) {
        // Passing true to clearCache also removes the disk cache files. HomeFragmentTest's logout
        // case expects this call when the logout page is loaded.
        if (clearCache) {
            webview.clearCache(true);
        }
        webview.loadUrl(APIUtils.BASE_URL + url);
    }

    /**
     * Vuelve a la página anterior del WebView si la hay
     */
    @Override
    public boolean onBackPressed() {
        // True means BACK was used up here. False, when there is no history, leaves BACK to the
        // activity, which the tests show sending the app to the home screen.
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }
}
