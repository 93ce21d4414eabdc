package com.sd.areaclientes.base;

/**
 * <p>
 * {@link BasePresenterImpl} que gestiona la interacción entre la vista y el modelo. <br>
 */
public interface BasePresenter {

    /**
     * Destrucción del presentador
     */
    void onDestroy();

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
     */
    void getOauthToken(String client_id, String client_secret, String client_name, String client_key, String scope, String grant_type);

    /**
     * Realiza la llamada a Retrofit para iniciar el login del usuario recuperando los datos por parámetro:
     *
     * @param username Nombre de usuario del usuario devuelto en {@link BaseView#notifyGetLogin(User)}
     * @param password Clave usuario del usuario devuelto en {@link BaseView#notifyGetLogin(User)}
     */
    void getLogin(String username, String password);

    /**
     * Realiza la llamada a Retrofit para recuperar el menú del usuario
     *
     * @param userID de usuario
     */
    void getMenu(String userID);

    /**
     * Realiza la llamada a Retrofit para cerrar sesión el usuario
     *
     * @param userToken Token del usuario
     */
    void getLogout(String userToken);

}
