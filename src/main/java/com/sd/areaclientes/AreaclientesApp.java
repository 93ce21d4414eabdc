/*
 * Keeps the running application reachable through a static field and stores the session in the
 * private preferences file. The OAuth token is stored as a plain string, and the user and menu
 * objects are stored as Gson JSON, each under its own key. Each save commits synchronously. Each
 * getter parses what is stored, so it returns null when nothing was saved or after logout removed
 * it.
 */
package com.sd.areaclientes;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.User;

public class AreaclientesApp extends Application {

    /**
     * Set in onCreate; getInstance returns null until the platform has created the application.
     */
    private static AreaclientesApp mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

    }

    public void logout(){
        // Removes the user and the menus together; the OAuth token, just renewed by the logout,
        // stays for the next login.
        getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE).edit()
                .remove("com.sd.areaclientes.preferences.user")
                .remove("com.sd.areaclientes.preferences.user.menus").commit();
    }

    public String getOauthToken() {
        return getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE)
                .getString("com.sd.areaclientes.preferences.user.aouth_token", null);
    }

    /**
     * commit writes before returning, so a getOauthToken call right after this save sees the new
     * value; a null token acts as a removal of the key.
     */
    public void saveOauthToken(String oauth_token) {
        SharedPreferences.Editor preferencesEditor = getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE)
                .edit();

        preferencesEditor.putString("com.sd.areaclientes.preferences.user.aouth_token", oauth_token);
        preferencesEditor.commit();
    }

    public User getSavedUser() {

        return new Gson().fromJson(getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE)
                        .getString("com.sd.areaclientes.preferences.user", null),
                User.class);
    }

    /**
     * The whole user is serialized with a new Gson and replaces any earlier JSON under the user
     * key; logout removes that key together with the menus key.
     */
    public void saveUser(User user) {

        Gson gson = new Gson();
        String userString = gson.toJson(user);

        SharedPreferences.Editor preferencesEditor = getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE)
                .edit();

        preferencesEditor.putString("com.sd.areaclientes.preferences.user", userString);
        preferencesEditor.commit();
    }

    /**
     * Returns null when no menus are stored, for example after logout, because Gson maps a null
     * string to a null object.
     */
    public Menu getMenu() {
        return new Gson().fromJson(getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE)
                        .getString("com.sd.areaclientes.preferences.user.menus", null),
                Menu.class);
    }

    /**
     * Same pattern as saveUser, but under the menus key, which logout also clears.
     */
    public void saveMenu(Menu menu) {

        Gson gson = new Gson();
        String menuString = gson.toJson(menu);

        SharedPreferences.Editor preferencesEditor = getSharedPreferences("com.sd.areaclientes.preferences", Context.MODE_PRIVATE)
                .edit();

        preferencesEditor.putString("com.sd.areaclientes.preferences.user.menus", menuString);
        preferencesEditor.commit();
    }

    public static AreaclientesApp getInstance() {
        return mInstance;
    }

}
