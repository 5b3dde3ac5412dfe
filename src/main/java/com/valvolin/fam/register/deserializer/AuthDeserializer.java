package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.AuthResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Auth Deserializer data come result/keyvalue are serialize
 */
public class AuthDeserializer implements JsonDeserializer<AuthResult> {
    public static final String TAG = AuthDeserializer.class.getCanonicalName();

    @Override
    public AuthResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        // The response must be a JSON object carrying a "data" member; its result is logged before
        // it is mapped, and not the rest, which holds the login token.
        JsonElement data = jsonObject.get("data");


        Log.d(TAG, "[data]  " + data.getAsJsonObject().get("result"));


        // A fresh Gson has no custom adapters, so the data object is mapped by AuthResult field
        // names alone.
        final Gson gson = new Gson();

        return gson.fromJson(data, AuthResult.class);
    }
}
