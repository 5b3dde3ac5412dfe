/*
 * Declares the Retrofit 1 calls for signing in, signing up, checking emails, recovering passwords,
 * LinkedIn and Facebook login, version checks and session checks. Each method returns void and
 * hands the parsed response to its trailing Callback, so results always arrive asynchronously and
 * never as a return value. Retrofit builds the implementation from the annotations: @Field values
 * go form-encoded in the body, @Header values become request headers, and @Query values are
 * appended to the URL. Every path resolves against the endpoint of the RestAdapter that creates
 * the proxy, so the LinkedIn OAuth and profile calls only work on an adapter whose endpoint serves
 * those paths.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.AuthKeepResult;
import com.valvolin.fam.register.result.AuthMaintenanceResult;
import com.valvolin.fam.register.result.AuthResult;
import com.valvolin.fam.register.result.CheckServiceVersionResult;
import com.valvolin.fam.register.result.EmailCheckResult;
import com.valvolin.fam.register.result.FacebookLoginResult;
import com.valvolin.fam.register.result.ForgotPasswdResult;
import com.valvolin.fam.register.result.LinkedInDataResult;
import com.valvolin.fam.register.result.LinkedInLoginResult;
import com.valvolin.fam.register.result.LinkedInResult;
import com.valvolin.fam.register.result.LinkedInUrlResult;
import com.valvolin.fam.register.result.LinkedinSaveUserResult;
import com.valvolin.fam.register.result.RegisterEntryInfoResult;
import com.valvolin.fam.register.result.SignUpResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * One proxy of this interface carries one endpoint, so calls aimed at different hosts need
 * separate RestAdapter instances.
 */
public interface AuthService {

    /**
     * Posts login_id and password to /users/test and parses the reply as AuthResult, the same
     * result type the real login calls use.
     */
    @FormUrlEncoded
    @POST("/users/test")
    public void testJson(
            @Field("login_id") String login_id,
            @Field("password") String password,
            Callback<AuthResult> cb
    );

    /**
     * Shares /auth/login with loginNormal but sends login_id instead of email, with no push token,
     * device field or per-call headers.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    public void loginFacebook(
            @Field("login_id") String login_id,
            @Field("password") String password,
            @Field("type") String type,
            Callback<AuthResult> cb
    );

    /**
     * Both Accept and Content-Type are supplied by the caller on every request rather than being
     * fixed in the annotations.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    public void loginNormal(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Field("email") String email,
            @Field("password") String pw,
            @Field("type") String type,
            @Field("pushtoken") String pushToken,
            @Field("divice") String devece,
            Callback<AuthResult> cb
    );

    /**
     * The type, user_name and email fields are sent together to /auth/authCheck, and the outcome
     * comes back as EmailCheckResult.
     */
    @FormUrlEncoded
    @POST("/auth/authCheck")
    public void checkDuplicateEmail(
            @Field("type") String type,
            @Field("user_name") String user_name,
            @Field("email") String email,
            Callback<EmailCheckResult> cb
    );

    /**
     * Carries the same pushtoken and divice fields as loginNormal plus imageUrl, but sets no
     * Content-Type header of its own.
     */
    @FormUrlEncoded
    @POST("/auth/signUp")
    public void createAccount(
            @Header("Accept") String accept,
            @Field("type") String type,
            @Field("email") String email,
            @Field("password") String pw,
            @Field("imageUrl") String imageUrl,
            @Field("pushtoken") String pushToken,
            @Field("divice") String devece,
            Callback<SignUpResult> cb
    );

    /**
     * Only the email field is sent, so the server has nothing else to identify the account by.
     */
    @FormUrlEncoded
    @POST("/auth/forgotpassword")
    public void requestForgotPasswd(
            @Header("Accept") String accept,
            @Field("email") String email,
            Callback<ForgotPasswdResult> cb
    );

    @FormUrlEncoded
    @POST("/linkedin/facebooklogin")
    public void requestFacebookLogin(
            @Header("Accept") String accept,
            @Field("email") String email,
            Callback<FacebookLoginResult> cb
    );

    /**
     * Follows the OAuth 2.0 authorization-code exchange, with all five values in the form body;
     * under that standard, redirect_uri must equal the one used when the code was issued.
     */
    @FormUrlEncoded
    @POST("/uas/oauth2/accessToken")
    public void requestLinkedInAccessToken(
            @Field("grant_type") String grant_type,
            @Field("code") String code,
            @Field("redirect_uri") String redirect_uri,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            Callback<LinkedInResult> cb
    );

    /**
     * Same path, headers and fields as requestLinkedInLogin, so the same request is made and only
     * the parser target differs: LinkedInUrlResult here, LinkedInLoginResult there.
     */
    @FormUrlEncoded
    @POST("/linkedin/login")
    public void requestLinkedInUrl(
            @Header("Accept") String accept,
            @Field("type") String type,
            Callback<LinkedInUrlResult> cb
    );

    @FormUrlEncoded
    @POST("/linkedin/login")
    public void requestLinkedInLogin(
            @Header("Accept") String accept,
            @Field("type") String type,
            Callback<LinkedInLoginResult> cb
    );

    /**
     * The field selector is part of the path, and it is joined with + because annotation values
     * must be compile-time constants; the token travels as the oauth2_access_token query
     * parameter.
     */
    @GET("/v1/people/~:(id,first-name,last-name,email-address," +
            "picture-urls::(original),Positions)")
    public void requestLinkenInData(
            @Query("oauth2_access_token") String token,
            @Query("format") String format,
            Callback<LinkedInDataResult> cb
    );

    /**
     * GET "/" hits the bare endpoint, so what this returns depends entirely on the adapter it is
     * built on.
     */
    @GET("/")
    public void requestLinkedinSaveUer(
            @Header("Accept") String accept,
            Callback<LinkedinSaveUserResult> cb
    );


    @GET("/auth/checkserviceversion")
    public void checkServiceVersion(
            @Header("Accept") String accept,
            Callback<CheckServiceVersionResult> cb
    );

    /**
     * Sends Authorization and type headers to /designer with no page query, and parses the reply
     * as AuthMaintenanceResult rather than a designer list.
     */
    @GET("/designer")
    public void sendHeaderAuth(@Header("Accept") String accept,
                               @Header("Authorization") String Authorization,
                               @Header("type") String type,
                               Callback<AuthMaintenanceResult> cb
    );

    /**
     * Like requestLinkedinSaveUer, this targets the endpoint root, but it also sends a type header
     * and parses AuthKeepResult.
     */
    @GET("/")
    public void requestAuthKeep(@Header("Accept") String accept,
                               @Header("type") String type,
                               Callback<AuthKeepResult> cb
    );


    /**
     * Authorization and type are passed as headers, the same pair the signed-in calls in the other
     * service interfaces use.
     */
    @GET("/auth/registentryinfo")
    public void requestEntryInfoEmail(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            Callback<RegisterEntryInfoResult> cb
    );

    /**
     * Being nested, this is AuthService.HistoryService, a different type from the top-level
     * HistoryService interface; it has no request methods.
     */
    public class HistoryService {

    }
}
