/*
 * Holds the menu answer that Gson fills from the portal's JSON: a result flag, an error message
 * and the list of items, all read through getters. LoginFragment.setMenu passes it to
 * AreaclientesApp.saveMenu.
 */
package com.sd.areaclientes.model;

import java.util.List;

/**
 * <p>
 * Menús del usuario devueltos por el servidor. <br>
 */
public class Menu {

    private String result;                                  // "OK" o "ERROR"

    private String resultMessage;                           // Mensaje del servidor si hay error

    private List<MenuItem> userMenus;                       // Menús del usuario

    public String getResult() {
        return result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public List<MenuItem> getUserMenus() {
        return userMenus;
    }
}
