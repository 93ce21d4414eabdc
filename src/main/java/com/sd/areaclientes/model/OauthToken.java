/*
 * Gson fills access_token from the token answer. The field name must match the JSON key, which is
 * why it keeps the underscore.
 */
package com.sd.areaclientes.model;

/**
 * <p>
 * Oauth Token que devuelve el servidor para autorizar las llamadas a los Web Services. <br>
 */
public class OauthToken {

    private String access_token;                            // Token de acceso

    public String getAccess_token() {
        return access_token;
    }
}
