package com.sd.areaclientes.base;

import android.widget.Toast;

import com.sd.areaclientes.AreaclientesApp;
import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.OauthToken;
import com.sd.areaclientes.model.User;

/**
 * <p>
 * {@link BasePresenter} que gestiona la interacción entre la vista y el modelo. <br>
 */
public class BasePresenterImpl implements BasePresenter, BaseInteractor.OnBaseFinishedListener {

    /**
     * Set to null by onDestroy. Callbacks check for null, so responses arriving after that are
     * dropped silently.
     */
    private BaseView baseView;                          // Implementación vista {@link BaseView}

    private BaseInteractor baseInteractor;              // Implementación interactor {@link BaseInteractor}

    /**
     * Constructor de {@link BasePresenterImpl} que requiere la implementación de la vista
     * para poder enviar los datos a recibir a la misma.
     *
     * @param baseView Implementación de la vista
     */
    public BasePresenterImpl(BaseView baseView) {
        this.baseView = baseView;
        // Each presenter creates its own interactor; nothing is shared between presenters.
        this.baseInteractor = new BaseInteractorImpl();
    }

    // ----------------------------------------------------------------------------------
    // -------------------------------> API METHODS <-------------------------------------
    // ----------------------------------------------------------------------------------

    /**
     * En el momento que ha finalizado el resultado es envíado al presentador, éste notifica a
     * la vista de ello.
     *
     * @param token Oauth Token devuelto por el servidor
     */
    @Override
    public void onSuccessGetOauthToken(OauthToken token) {
        // The token path never shows progress, so it does not hide it either.
        if (baseView != null) {
            baseView.notifyGetOauthToken(token);
        }
    }

    /**
     * Realiza la llamada al método getOauthToken de {@link BaseInteractor}
     * para solicitar el Oauth Token.
     *
     * @param client_id Identificador de la aplicación
     * @param client_secret Secreto de la aplicación
     * @param client_name Nombre de la aplicación
     * @param client_key Llave de la aplicación
     * @param scope Scope de la aplicación
     * @param grant_type Tipo de autorización otorgada a la aplicación
     */
    @Override
    public void getOauthToken(String client_id, String client_secret, String client_name, String client_key, String scope, String grant_type) {
        baseInteractor.getOauthToken(client_id, client_secret, client_name, client_key, scope, grant_type, this);
    }

    /**
     * Realiza la llamada al método getLogin de {@link BaseInteractor}
     * para buscar el usuario.
     *
     * @param username Nombre de usuario
     * @param password Clave
     */
    @Override
    public void getLogin(String username, String password) {
        // There is no null check here, so this must only be called while the view is attached.
        baseView.showProgress();

        baseInteractor.getLogin(username, password, this);
    }

    /**
     * En el momento que ha finalizado el resultado es envíado al presentador, éste notifica a
     * la vista de ello.
     *
     * @param user Usuario devuelto por el servidor
     */
    @Override
    public void onSuccessGetLogin(User user) {
        if (baseView != null) {
            baseView.hideProgress();

            // Notifica del usuario obtenido
            baseView.notifyGetLogin(user);
        }
    }

    /**
     * En el momento que ha finalizado el resultado es envíado al presentador, éste notifica a
     * la vista de ello.
     *
     * @param menu Menu devuelto por el servidor
     */
    @Override
    public void onSuccessGetMenu(Menu menu) {
        if (baseView != null) {
            baseView.hideProgress();

            // Notifica del menu obtenido
            baseView.notifyGetMenu(menu);
        }
    }

    /**
     * Realiza la llamada al {@link BaseInteractor#getMenu(String, OnBaseFinishedListener)}
     * para buscar los menús que el usuario puede utilizar
     *
     * @param userID del usuario
     */
    @Override
    public void getMenu(String userID) {
        // There is no null check here, so this must only be called while the view is attached.
        baseView.showProgress();

        baseInteractor.getMenu(userID, this);
    }

    /**
     * En el momento que ha finalizado el resultado es envíado al presentador, éste notifica a
     * la vista de ello.
     */
    @Override
    public void onSuccessGetLogout() {
        if (baseView != null) {
            baseView.hideProgress();

            // Notifica que se ha cerrado la sesión
            baseView.notifyGetLogout();
        }
    }

    /**
     * Realiza la llamada al {@link BaseInteractor#getLogout(String, OnBaseFinishedListener)}
     * para cerrar sesión
     *
     * @param userToken Token del usuario
     */
    @Override
    public void getLogout(final String userToken) {
        // The spinner shown here is hidden by onSuccessGetLogout or onFailure.
        baseView.showProgress();

        baseInteractor.getLogout(userToken, this);
    }

    /**
     * En el momento que ha fracasado la búsqueda se notifica a la vista y se muestra el mensaje
     * recibido.
     *
     * @param message Mensaje de error recibido
     */
    @Override
    public void onFailure(String message) {
        // Failure hides progress for every request type, including the token request, which never
        // showed it.
        if (baseView != null) {
            baseView.hideProgress();
            // The application context is used, so the toast does not depend on the view. It is
            // still only shown while the view is attached.
            Toast.makeText(AreaclientesApp.getInstance(), message, Toast.LENGTH_LONG).show();
        }
    }

    // ----------------------------------------------------------------------------------
    // -------------------------------> OVERRIDE METHODS <-------------------------------------
    // ----------------------------------------------------------------------------------

    /**
     * Destrucción del presentador
     */
    @Override
    public void onDestroy() {
        // Only releases the view reference. Requests already enqueued still complete and then hit
        // the null checks.
        baseView = null;
    }

}
