/*
 * Extracts the "data" member from a JSON response object and maps it onto RegistentryResult with a
 * plain Gson, logging the full response first.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.RegistentryResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RegistentryDeserializer implements JsonDeserializer<RegistentryResult> {
    public static final String TAG = RegistentryDeserializer.class.getCanonicalName();

    @Override
    public RegistentryResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // The whole response is logged here rather than the extracted member, so the envelope
        // around "data" also appears in the log.
        Log.d(TAG, "[data]  " + json.toString());

        // When "data" is missing, Gson receives null and returns null, so callers must handle a
        // null result.
        return new Gson().fromJson(data, RegistentryResult.class);
    }
}
