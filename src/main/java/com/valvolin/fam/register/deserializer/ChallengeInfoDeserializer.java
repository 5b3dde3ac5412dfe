/*
 * Gson adapter for ChallengeInfoResult: it reads the top-level "data" member, logs the full
 * response, and maps only data with a fresh Gson.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.ChallengeInfoResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * challenge user information data come result/keyvalue are serialize
 */
public class ChallengeInfoDeserializer implements JsonDeserializer<ChallengeInfoResult> {
    public static final String TAG = ChallengeInfoDeserializer.class.getCanonicalName();
    @Override
    public ChallengeInfoResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");


        // Logs json, the whole response, while the mapping below uses only its data part.
        Log.d(TAG, "[data]  " + json.toString());


        final Gson gson = new Gson();

        // With no "data" key, data is null and fromJson returns null instead of throwing.
        return gson.fromJson(data, ChallengeInfoResult.class);
    }
}
