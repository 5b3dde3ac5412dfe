/*
 * Declares the team calls for a challenge: registering, updating, and reading a team, plus a test
 * post. Register, update and test send a team name and exactly three members, each as first_name,
 * last_name and email. Retrofit URL-encodes the bracketed keys, and a server that decodes them
 * rebuilds a nested members array.
 */
package com.valvolin.fam.register.service;

import com.valvolin.fam.register.result.TeamEditResult;
import com.valvolin.fam.register.result.TeamInfoResult;
import com.valvolin.fam.register.result.TeamRegisgerResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface RegisterTeamService {
    /**
     * The member keys run members[0] to members[2]; adding a fourth member means adding three more
     * parameters here and in requestTeamEdit, because the layout is fixed by the method signature.
     */
    @FormUrlEncoded
    @POST("/challenge/registteam")
    public void requestTeamRegister(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            @Field("team_name") String name,
            @Field("members[0][first_name]") String member1Frist,
            @Field("members[0][last_name]") String member1Last,
            @Field("members[0][email]") String member1Email,

            @Field("members[1][first_name]") String member2Frist,
            @Field("members[1][last_name]") String member2Last,
            @Field("members[1][email]") String member2Email,

            @Field("members[2][first_name]") String member3Frist,
            @Field("members[2][last_name]") String member3Last,
            @Field("members[2][email]") String member3Email,
            Callback<TeamRegisgerResult> cb
    );

    /**
     * Same key layout as requestTeamRegister, but posted to /challenge/updateteam and parsed as
     * TeamEditResult, so a change to the member fields must be mirrored in both methods.
     */
    @FormUrlEncoded
    @POST("/challenge/updateteam")
    public void requestTeamEdit(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            @Field("team_name") String name,
            @Field("members[0][first_name]") String member1Frist,
            @Field("members[0][last_name]") String member1Last,
            @Field("members[0][email]") String member1Email,

            @Field("members[1][first_name]") String member2Frist,
            @Field("members[1][last_name]") String member2Last,
            @Field("members[1][email]") String member2Email,

            @Field("members[2][first_name]") String member3Frist,
            @Field("members[2][last_name]") String member3Last,
            @Field("members[2][email]") String member3Email,
            Callback<TeamEditResult> cb
    );

    /**
     * Reads the current team with headers only, with no body or query.
     */
    @GET("/challenge/teaminfo")
    public void requestTeamInfo(
            @Header("Accept") String accept,
            @Header("Authorization") String auth,
            @Header("type") String type,
            Callback<TeamInfoResult> cb
    );

    // for test android team
    @FormUrlEncoded
    @POST("/common/andriodtest")
    public void requestAndroidTest(
            @Header("Accept") String accept,
            @Field("team_name") String name,
            @Field("members[0][first_name]") String member1Frist,
            @Field("members[0][last_name]") String member1Last,
            @Field("members[0][email]") String member1Email,

            @Field("members[1][first_name]") String member2Frist,
            @Field("members[1][last_name]") String member2Last,
            @Field("members[1][email]") String member2Email,

            @Field("members[2][first_name]") String member3Frist,
            @Field("members[2][last_name]") String member3Last,
            @Field("members[2][email]") String member3Email,
            Callback<TeamRegisgerResult> cb
    );
}
