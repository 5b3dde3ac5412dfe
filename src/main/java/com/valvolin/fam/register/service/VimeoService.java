/*
 * Declares the video calls: getting an upload ticket, uploading a file, reading thumbnail data,
 * deleting a video, and uploading a thumbnail image. The paths address different services, so each
 * call only works on a RestAdapter whose endpoint serves its path. Every result arrives through a
 * Callback.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.UploadImageResult;
import com.valvolin.fam.register.result.VimeoDeleteResult;
import com.valvolin.fam.register.result.VimeoThumbResult;
import com.valvolin.fam.register.result.VimeoTicketResult;
import com.valvolin.fam.register.result.VimeoUploadResult;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public interface VimeoService {

    /**
     * Posts redirect_url as a form field to /me/videos, with the caller supplying the
     * Authorization value.
     */
    @FormUrlEncoded
    @POST("/me/videos")
    public void requestTicketId(@Header("Accept") String accept,
                                @Header("Authorization") String authorization,
                                @Field("redirect_url") String redirect_url,
                                Callback<VimeoTicketResult> cb
    );

    /**
     * The path "/" makes the target exactly the adapter's endpoint, so the caller must build this
     * proxy on the address the file should go to; the video is the part named file_data.
     */
    @Multipart
    @POST("/")
    public void requestUploadVimeo(@Header("Accept") String accept,
                                   @Part("file_data") TypedFile videoFile,
                                    Callback<VimeoUploadResult> cb);

    /**
     * Fills {video_id} from videoId, which Retrofit URL-encodes, and sends only an Accept header.
     */
    @GET("/api/v2/video/{video_id}")
    public void requestThumbUrl(
            @Header("Accept") String accept,
            @Path("video_id") String videoId,
            Callback<VimeoThumbResult> cb
    );

    /**
     * Sends a DELETE with no body; public is omitted here, but interface methods are public
     * anyway.
     */
    @DELETE("/videos/{video_id}")
    void deleteVimeo(@Header("Accept") String accept,
                     @Header("Authorization") String authorization,
                     @Path("video_id") String videoId,
                     Callback<VimeoDeleteResult> cb);

    /**
     * Has the same path, headers and part as RegisterWorkService.requestUploadImage, so it needs
     * an adapter whose endpoint serves /artworks/uploadimage.
     */
    @Multipart
    @POST("/artworks/uploadimage")
    public void requestUploadThumbVimeo(@Header("Accept") String accept,
                                        @Header("Authorization") String auth,
                                        @Header("type") String type,
                                       @Header("ENCTYPE") String enctype,
                                       @Part("image") TypedFile imageFile,
                                       Callback<UploadImageResult> cb);


}
