/*
 * Unwraps the "data" member of a JSON response object and maps it onto ProfileResult, logging that
 * member first.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.ProfileResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ProfileDeserializer implements JsonDeserializer<ProfileResult> {
    public static final String TAG = ProfileDeserializer.class.getCanonicalName();

    @Override
    public ProfileResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The root must be a JSON object; get returns null for a missing key rather than throwing.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        Log.d(TAG, "[data]  " + data.toString());
        // A separate Gson without registered adapters keeps this deserializer from being called
        // again for the same type.
        return new Gson().fromJson(data, ProfileResult.class);
    }
}
