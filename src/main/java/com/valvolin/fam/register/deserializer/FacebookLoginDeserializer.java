/*
 * Gson adapter that maps the "data" member of a login response into a FacebookLoginResult with a
 * fresh Gson, logging only its result value.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.FacebookLoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * facebook login data come result/keyvalue are serialize
 */
public class FacebookLoginDeserializer implements JsonDeserializer<FacebookLoginResult> {

    public static final String TAG = FacebookLoginDeserializer.class.getCanonicalName();

    @Override
    public FacebookLoginResult deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        // The log call below needs data to be a JSON object; a missing or non-object data throws
        // there.
        JsonElement data = jsonObject.get("data");


        // Only the result is logged: the rest of "data" holds the login token.
        Log.d(TAG, "[result]  " + data.getAsJsonObject().get("result"));


        final Gson gson = new Gson();

        // The result's fields are matched against keys inside data, not those of the outer
        // response.
        return gson.fromJson(data, FacebookLoginResult.class);
    }
}
