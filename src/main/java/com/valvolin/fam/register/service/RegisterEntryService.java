/*
 * Declares the two signed-in challenge-entry calls: reading the user's entry information, and
 * submitting an entry with a user type and its members.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.EntryTypeResult;
import com.valvolin.fam.register.result.RegistentryResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface RegisterEntryService {

    /**
     * Uses GET with only headers, so the server identifies the user from Authorization and type
     * alone.
     */
    @GET("/challenge/userinfo")
    public void requestChallengeUserInfo(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            Callback<EntryTypeResult> cb
    );



    /**
     * Members travel as one string field, unlike the indexed member fields of RegisterTeamService.
     */
    @FormUrlEncoded
    @POST("/challenge/registentry")
    public void requestRegistentry(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            @Field("userType") String userType,
            @Field("members") String members,
            Callback<RegistentryResult> cb
    );


}
