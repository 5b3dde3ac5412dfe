/*
 * Gson adapter that turns a response into an AuthKeepResult by taking the top-level "data" member
 * and mapping only that member with a fresh Gson. The whole data member is written to the debug
 * log first.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.AuthKeepResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Auth Keep Deserializer data come result/keyvalue are serialize
 */
public class AuthKeepDeserializer implements JsonDeserializer<AuthKeepResult> {

    public static final String TAG = AuthKeepDeserializer.class.getCanonicalName();

    @Override
    public AuthKeepResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");


        // If the response has no "data" member, data is null and this call throws before any
        // mapping happens.
        Log.d(TAG, "[data]  " + data.toString());


        final Gson gson = new Gson();

        return gson.fromJson(data, AuthKeepResult.class);
    }
}
