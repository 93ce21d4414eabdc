/*
 * Declares the four portal calls that Retrofit turns into form-encoded POSTs. The token call is
 * resolved against the OAuth base; login, menu and logout are resolved against the JSON
 * web-service base, both supplied by APIUtils. Each returns a Call whose body Gson maps onto
 * OauthToken, User or Menu. The three user calls also take an Authorization header value from the
 * caller.
 */
package com.sd.areaclientes.retrofit;

import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.OauthToken;
import com.sd.areaclientes.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * <p>
 * Llamadas a los Web Services del portal. <br>
 */
public interface APIService {

    /**
     * The relative path "token" is resolved against the base ending in /o/oauth2/, giving BASE_URL
     * + "/o/oauth2/token". A leading slash here would drop that base path.
     */
    @FormUrlEncoded
    @POST("token")
    Call<OauthToken> getAccessToken(@Field("client_id") String client_id,
                                    @Field("client_secret") String client_secret,
                                    @Field("client_name") String client_name,
                                    @Field("client_key") String client_key,
                                    @Field("scope") String scope,
                                    @Field("grant_type") String grant_type);

    @FormUrlEncoded
    @POST("login")
    Call<User> login(@Field("username") String username,
                     @Field("password") String password,
                     @Field("mobile") String mobile,
                     @Field("device") String device,
                     @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("menu")
    Call<Menu> getMenu(@Field("userId") String userID,
                       @Field("mobile") String mobile,
                       @Header("Authorization") String authorization);

    /**
     * Unlike login, this call sends the user's session token in a field named token; the tests
     * show the portal dropping that session after it.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<User> logout(@Field("token") String userToken,
                      @Field("device") String device,
                      @Field("mobile") String mobile,
                      @Header("Authorization") String authorization);
}
