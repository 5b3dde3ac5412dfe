/*
 * Declares one unauthenticated GET that fetches challenge information, sending only an Accept
 * header.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.ChallengeInfoResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface RegisterChallengeInfoService {

    @GET("/challenge/info")
    public void requestChallengeInfo(@Header("Accept") String accept,
                                     Callback<ChallengeInfoResult> cb);
}
