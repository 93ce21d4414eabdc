/*
 * Sends the four server requests of the base flow through Retrofit and reports each outcome to the
 * listener passed in. Each method gets an APIService from APIUtils, builds a Call and enqueues it,
 * so the result arrives later in a callback rather than as a return value. The OAuth request uses
 * its own service, while login, menu and logout send the saved OAuth token as a Bearer header, so
 * that token must already be stored. HTTP errors and transport errors both reach onFailure with
 * the same fixed message.
 */
package com.sd.areaclientes.base;

import com.sd.areaclientes.AreaclientesApp;
import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.OauthToken;
import com.sd.areaclientes.model.User;
import com.sd.areaclientes.retrofit.APIService;
import com.sd.areaclientes.retrofit.APIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * {@link BaseInteractor} que gestiona la interacción entre el server (utilizando Retrofit) y
 * la aplicación. <br>
 */
public class BaseInteractorImpl implements BaseInteractor {

    /**
     * Both fields are reassigned on every request, so they only hold the service used by the most
     * recent call.
     */
    private APIService mAPIOauthService, mAPIService;

    @Override
    public void getOauthToken(String client_id, String client_secret, String client_name,
                              String client_key, String scope, String grant_type,
                              final OnBaseFinishedListener listener) {

        mAPIOauthService = APIUtils.getAPIOauthService();
        // The six client values are passed to the token endpoint exactly as received.
        Call<OauthToken> call = mAPIOauthService.getAccessToken(client_id, client_secret, client_name, client_key, scope, grant_type);

        // enqueue returns at once and the listener is called later from the callback, never from
        // within this method.
        call.enqueue(new Callback<OauthToken>() {
            @Override
            public void onResponse(Call<OauthToken> call, Response<OauthToken> response) {
                // Only 2xx statuses count as success; any other status becomes the generic failure
                // message.
                if(response.isSuccessful()) {
                    // Recupera la respuesta
                    OauthToken token = response.body();
                    // Enviar el token al presentador
                    listener.onSuccessGetOauthToken(token);
                } else {
                    // Enviar error al presentador
                    listener.onFailure("Ha ocurrido un error");
                }
            }

            @Override
            public void onFailure(Call<OauthToken> call, Throwable throwable) {
                // Enviar error al presentador
                listener.onFailure("Ha ocurrido un error");
            }
        });
    }

    @Override
    public void getLogin(String username, String password, final OnBaseFinishedListener listener) {

        mAPIService = APIUtils.getAPIService();

        // The Bearer header is built from the token saved at the moment of the call, so a token
        // refreshed later does not affect a request already sent.
        Call<User> call = mAPIService.login(username, password, "S", "Android", "Bearer "+ AreaclientesApp.getInstance().getOauthToken());

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if(response.isSuccessful()) {
                    // Recupera la respuesta
                    User user = response.body();
                    // A 2xx reply can still carry result "ERROR"; it is turned into a failure with
                    // the server's own message, so onSuccessGetLogin only receives users the
                    // server accepted.
                    if (user.getResult().equals("ERROR")){
                        listener.onFailure(user.getResultMessage());
                    } else {
                        // Enviar el user al presenter
                        listener.onSuccessGetLogin(user);
                    }
                } else {
                    // Enviar error al presentador
                    listener.onFailure("Ha ocurrido un error");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable throwable) {
                // Enviar error al presentador
                listener.onFailure("Ha ocurrido un error");
            }
        });
    }

    @Override
    public void getMenu(String userID, final OnBaseFinishedListener listener) {

        mAPIService = APIUtils.getAPIService();

        // Same Bearer header as login, read from the saved token when this call is made.
        Call<Menu> call = mAPIService.getMenu(userID, "S", "Bearer "+AreaclientesApp.getInstance().getOauthToken());

        call.enqueue(new Callback<Menu>() {
            @Override
            public void onResponse(Call<Menu> call, Response<Menu> response) {
                if(response.isSuccessful()) {
                    // Recupera la respuesta
                    Menu menu = response.body();
                    // As with login, an "ERROR" result in a 2xx reply becomes a failure carrying
                    // the server's message.
                    if (menu.getResult().equals("ERROR")){
                        listener.onFailure(menu.getResultMessage());
                    } else {
                        // Enviar el menú al presentador
                        listener.onSuccessGetMenu(menu);
                    }
                } else {
                    // Enviar error al presentador
                    listener.onFailure("Ha ocurrido un error");
                }
            }

            @Override
            public void onFailure(Call<Menu> call, Throwable throwable) {
                // Enviar error al presentador
                listener.onFailure("Ha ocurrido un error");
            }
        });
    }

    @Override
    public void getLogout(String userToken, final OnBaseFinishedListener listener) {

        mAPIService = APIUtils.getAPIService();

        // The user's token goes as a parameter, while the app's OAuth token goes in the Bearer
        // header.
        Call<User> call = mAPIService.logout(userToken, "android", "S", "Bearer "+AreaclientesApp.getInstance().getOauthToken());

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Success is decided by the status alone; the User body is never read and the
                // listener receives no data.
                if(response.isSuccessful()) {
                    listener.onSuccessGetLogout();
                } else {
                    // Enviar error al presentador
                    listener.onFailure("Ha ocurrido un error");
                }
            }

            // Network or parsing errors end here and give the same message as an HTTP error.
            @Override
            public void onFailure(Call<User> call, Throwable throwable) {
                // Enviar error al presentador
                listener.onFailure("Ha ocurrido un error");
            }
        });
    }
}
