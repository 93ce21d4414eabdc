/*
 * Shows the no-connection text as a long Toast. The no-network test reads this text back as the
 * latest Toast.
 */
package com.sd.areaclientes.utils;

import android.content.Context;
import android.widget.Toast;

import com.sd.areaclientes.R;

/**
 * <p>
 * Utilidades comunes de la aplicación. <br>
 */
public class Utils {

    /**
     * Muestra el mensaje de falta de conexión a internet
     */
    public static void showConnectionErrorMessage(Context context) {
        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
    }
}
