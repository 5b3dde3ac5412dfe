/*
 * Extracts the "data" member from a JSON response object and maps it onto UploadImageResult with a
 * plain Gson, logging the complete response.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.UploadImageResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UploadImageDeserializer implements JsonDeserializer<UploadImageResult> {
    public static final String TAG = UploadImageDeserializer.class.getCanonicalName();

    @Override
    public UploadImageResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // get returns null for a missing key; the log below does not touch data, so it cannot
        // throw.
        JsonElement data = jsonObject.get("data");
        Log.d(TAG, "[data]  " + json.toString());
        // A null data yields a null UploadImageResult, and a fresh Gson avoids re-entering this
        // deserializer.
        return new Gson().fromJson(data, UploadImageResult.class);
    }
}
