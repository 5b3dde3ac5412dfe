/*
 * Declares the signed-in calls for artworks: uploading an image as multipart, registering or
 * editing a work as a form post, and fetching the user's own artworks. Each call sends Accept,
 * Authorization and type headers and reports through a Callback.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.UploadImageResult;
import com.valvolin.fam.register.result.WorkEditResult;
import com.valvolin.fam.register.result.WorkRegisterResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface RegisterWorkService {

    /**
     * Sends the file as the multipart part named image, with ENCTYPE as a plain custom header
     * alongside the signed-in headers.
     */
    @Multipart
    @POST("/artworks/uploadimage")
    public void requestUploadImage(@Header("Accept") String accept,
                                   @Header("Authorization") String auth,
                                   @Header("type") String type,
                                   @Header("ENCTYPE") String enctype,
                                   @Part("image") TypedFile imageFile,
                                   Callback<UploadImageResult> cb);

    /**
     * Retrofit 1 expands the String[] into one add_image[] field per element, in array order. For
     * example, {"a","b"} sends add_image[]=a and add_image[]=b (with URL-encoded brackets), and an
     * empty array sends none.
     */
    @FormUrlEncoded
    @POST("/artworks/add")
    public void requestrWorkRegister(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            @Field("title") String title,
            @Field("description") String description,
            @Field("category") String category,
            @Field("vimeoId") String vimeoId,
            @Field("summary") String summary,
            @Field("target") String target,
            @Field("vimeo_image") String vimeo_image,
            @Field("add_image[]") String[] add_image,
            Callback<WorkRegisterResult> cb
    );

    /**
     * Posts to the same /artworks/add path and parses WorkRegisterResult as registration does, but
     * sends add_image as one string with no brackets and omits vimeo_image.
     */
    @FormUrlEncoded
    @POST("/artworks/add")
    public void requestrWorkEdit(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            @Field("title") String title,
            @Field("description") String description,
            @Field("category") String category,
            @Field("vimeoId") String vimeoId,
            @Field("summary") String summary,
            @Field("target") String target,
            @Field("add_image") String add_image,
            Callback<WorkRegisterResult> cb
    );

    /**
     * Fetches the signed-in user's artworks with headers only and parses them as WorkEditResult.
     */
    @GET("/artworks/getmyartworks")
    public void requestWorkInfo(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            Callback<WorkEditResult> cb
    );

}
