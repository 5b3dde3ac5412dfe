/*
 * Declares a single signed-in call that fetches history one page at a time.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.HistoryResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface HistoryService {
    /**
     * Unlike the designer list, the page here is sent as a form field in a POST body, not as a
     * query parameter.
     */
    @FormUrlEncoded
    @POST("/history")
    public void requestHistory(
            @Header("Accept") String accept,
            @Header("Authorization") String authorization,
            @Header("type") String type,
            @Field("page") String page,
            Callback<HistoryResult> cb
            );

}
