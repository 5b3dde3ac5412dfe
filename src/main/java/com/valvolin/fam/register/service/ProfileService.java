/*
 * Declares the profile calls: changing the password, uploading a profile image, fetching language
 * codes, reading and editing the profile, and listing a designer's items. Most calls send Accept,
 * Authorization and type headers. The upload and language calls send no Authorization header, and
 * every result arrives through a Callback.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.ChangePwResult;
import com.valvolin.fam.register.result.LangResult;
import com.valvolin.fam.register.result.MyListResult;
import com.valvolin.fam.register.result.ProfileEditResult;
import com.valvolin.fam.register.result.ProfileResult;
import com.valvolin.fam.register.result.UploadProfileResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface ProfileService {
    /**
     * The current and new passwords go as currentPW and newPW form fields alongside the signed-in
     * headers.
     */
    @FormUrlEncoded
    @POST("/users/changepw")
    public void requestChangePasswd(@Header("Accept") String accept,
                             @Header("Authorization") String authVal,
                             @Header("type") String type,
                             @Field("currentPW") String current_pw,
                             @Field("newPW") String new_pw,
                             Callback<ChangePwResult> cb
    );

    /**
     * Retrofit sets the multipart content type itself; ENCTYPE is just an extra custom header.
     * This call carries no Authorization or type header.
     */
    @Multipart
    @POST("/users/uploadprofile")
    public void requestUploadProfile(@Header("Accept") String accept,
                                     @Header("ENCTYPE") String enctype,
                                     @Part("image") TypedFile imageFile,
                                     Callback<UploadProfileResult> cb);

    /**
     * Takes only an Accept header, so it can be called before sign-in.
     */
    @GET("/Lang")
    public void requestCodeLang(
            @Header("Accept") String accept,
            Callback<LangResult> cb
    );

    @GET("/users/profile")
    public void requestUserProfile(
            @Header("Accept") String accept,
            @Header("Authorization") String authorization,
            @Header("type") String type,
            Callback<ProfileResult> cb
    );

    /**
     * desginerId and page both travel as query parameters, keeping that spelling of desginerId.
     */
    @GET("/designer/mylist")
    public void requestMyList(
            @Header("Accept") String accept,
            @Header("Authorization") String authorization,
            @Header("type") String type,
            @Query("desginerId") String desginerId,
            @Query("page") String displayPage,
            Callback<MyListResult> cb
    );

    /**
     * Every profile value, including birth and langId, is a String, so the caller must format
     * dates and ids into whatever text the server expects.
     */
    @FormUrlEncoded
    @POST("/users/profile/edit")
    public void requestProfileEdit(
            @Header("Accept") String accept,
            @Header("Authorization") String authVal,
            @Header("type") String type,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("nickName") String nickName,
            @Field("country") String country,
            @Field("city") String city,
            @Field("sex") String sex,
            @Field("contact") String contact,
            @Field("langId") String langId,
            @Field("birth") String birth,
            @Field("imageUrl") String imageUrl,
            Callback<ProfileEditResult> cb
    );
}
