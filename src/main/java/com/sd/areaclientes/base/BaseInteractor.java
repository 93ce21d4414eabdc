package com.sd.areaclientes.base;

import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.OauthToken;
import com.sd.areaclientes.model.User;

/**
 * <p>
 * {@link BaseInteractorImpl} que gestiona la interacción entre el server (utilizando Retrofit) y
 * la aplicación. <br>
 */
public interface BaseInteractor {

    /**
     * Interfaz implementada en {@link BasePresenterImpl} que gestiona el comportamiento al
     * recibir los datos del usuario
     */
    interface OnBaseFinishedListener {

        /**
         * Se ejecuta cuando la solicitud se ha ejecutado con éxito
         *
         * @param token OauthToken
         */
        void onSuccessGetOauthToken(OauthToken token);

        /**
         * Se ejecuta cuando la solicitud se ha ejecutado con éxito
         *
         * @param user Usuario
         */
        void onSuccessGetLogin(User user);

        /**
         * Se ejecuta cuando la solicitud se ha ejecutado con éxito
         *
         * @param menu Menú del usuario
         */
        void onSuccessGetMenu(Menu menu);

        /**
         * Se ejecuta cuando la solicitud se ha ejecutado con éxito
         */
        void onSuccessGetLogout();

        /**
         * Se ejecuta cuando la solicitud ha fracasado
         *
         * @param message Mensaje de error recibido
         */
        void onFailure(String message);
    }

    /**
     * Solicita el Oauth Token por parámetro a Retrofit, para que liferay nos permita realizar una llamada a la
     * API de los Web Services
     *
     * @param client_id Identificador de la aplicación
     * @param client_secret Secreto de la aplicación
     * @param client_name Nombre de la aplicación
     * @param client_key Llave de la aplicación
     * @param scope Scope de la aplicación
     * @param grant_type Tipo de autorización otorgada a la aplicación
     *
     * @param onBaseFinishedListener Listener
     */
    void getOauthToken(String client_id, String client_secret, String client_name, String client_key, String scope, String grant_type, OnBaseFinishedListener onBaseFinishedListener);

    /**
     * Realiza la llamada a Retrofit para iniciar el login del usuario recuperando los datos por parámetro:
     *
     * @param username Nombre de usuario del usuario devuelto en {@link OnBaseFinishedListener#onSuccessGetLogin(User)}
     * @param password Clave usuario del usuario devuelto en {@link OnBaseFinishedListener#onSuccessGetLogin(User)}
     */
    void getLogin(String username, String password, OnBaseFinishedListener onBaseFinishedListener);

    /**
     * Realiza la llamada a Retrofit para recuperar el menú del usuario
     *
     * @param userID de usuario
     */
    void getMenu(String userID, OnBaseFinishedListener onBaseFinishedListener);

    /**
     * Realiza la llamada a Retrofit para cerrar sesión el usuario
     *
     * @param userToken Token del usuario
     */
    void getLogout(String userToken, OnBaseFinishedListener onBaseFinishedListener);
}
