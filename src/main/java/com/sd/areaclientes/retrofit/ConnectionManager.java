/*
 * Reports whether there is an active network and it is connected. A null NetworkInfo, as when no
 * network is active, gives false; the no-network test relies on this so that no request is sent.
 */
package com.sd.areaclientes.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <p>
 * Comprueba la conexión a internet antes de las llamadas al servidor. <br>
 */
public class ConnectionManager {

    public static boolean isNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
