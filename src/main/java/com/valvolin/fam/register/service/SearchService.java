/*
 * Declares one signed-in POST that searches designers by name, one page at a time.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.SearchResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface SearchService {
    /**
     * Both designerName and page are form fields, and the page number is passed as text.
     */
    @FormUrlEncoded
    @POST("/search")
    public void searchDesigner(
            @Header("Accept") String accept,
            @Header("Authorization") String authorization,
            @Header("type") String type,
            @Field("designerName") String designerName,
            @Field("page") String pageValue,
            Callback<SearchResult> cb
    );
}
