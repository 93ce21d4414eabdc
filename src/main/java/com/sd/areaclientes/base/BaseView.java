package com.sd.areaclientes.base;

import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.OauthToken;
import com.sd.areaclientes.model.User;

/**
 * <p>
 * Vista que toda activity debe implementar (además de definir nuevos métodos públicos).<br>
 */
public interface BaseView {

    /**
     * Muestra el ProgressBar global de la aplicación
     */
    void showProgress();

    /**
     * Oculta el ProgressBar global de la aplicación
     */
    void hideProgress();

    /**
     * Notifica el usuario devuelto por el servidor
     *
     * @param user Usuario
     */
    void notifyGetLogin(User user);

    /**
     * Interfaz para la gestión del inicio de sesión del usuario devuelto por el servidor
     *
     */
    public interface LoginListener {

        /**
         * Recibe el usuario devuelto por el servidor
         *
         * @param user Usuario
         */
        void setLogin(User user);
    }

    /**
     * Notifica el menú devuelto por el servidor
     *
     * @param menu Menu de usuario
     */
    void notifyGetMenu(Menu menu);

    /**
     * Interfaz para la gestión del menú del usuario.
     *
     */
    public interface MenuListener {

        /**
         * Recibe el menú devuelto por el servidor
         *
         * @param menu Menú de usuario
         */
        void setMenu(Menu menu);
    }

    /**
     * Notifica que se ha cerrado sesión
     */
    void notifyGetLogout();

    /**
     * Interfaz para la gestión del cierre de sesión del usuario
     *
     */
    public interface LogoutListener {

        /**
         * Notifica que se ha cerrado la sesión
         */
        void setLogout();
    }

    /**
     * Notifica el OauthToken devuelto por el servidor
     *
     * @param token OauthToken de usuario
     */
    void notifyGetOauthToken(OauthToken token);

    /**
     * Interfaz para la gestión del OauthToken de la conexión con el servidor
     *
     */
    public interface OauthTokenListener {

        /**
         * Recibe el OauthToken devuelto por el servidor
         *
         * @param token OauthToken
         */
        void setOauthToken(OauthToken token);
    }

    /**
     * Instancia el fragment de login
     */
    void openLoginFragment();

    /**
     * Instancia el fragment de la página principal
     */
    void openHomeFragment();

    /**
     * Instancia el Activity de registro, para el registro de un usuario.
     */
    void openRegisterActivity(String tokenURL);

}
