/*
 * Answer of the login and logout calls, filled by Gson. result and resultMessage tell success from
 * failure, userId is used for the menu request, and token is later sent as the token field of
 * logout.
 */
package com.sd.areaclientes.model;

/**
 * <p>
 * Usuario devuelto por el servidor al iniciar o cerrar sesión. <br>
 */
public class User {

    private String result;                                  // "OK" o "ERROR"

    private String resultMessage;                           // Mensaje del servidor si hay error

    private String userId;                                  // Identificador del usuario

    private String token;                                   // Token de la sesión del usuario

    public String getResult() {
        return result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
