/*
 * Extracts the "data" member from a JSON response object and maps it onto VimeoUploadResult with a
 * plain Gson, logging the full response.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.VimeoUploadResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class VimeoUploadDeserializer implements JsonDeserializer<VimeoUploadResult> {
    public static final String TAG = VimeoUploadDeserializer.class.getCanonicalName();

    @Override
    public VimeoUploadResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The root must be a JSON object; arrays or primitives throw IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // The whole response is logged, so the log cannot fail even when "data" is missing.
        Log.d(TAG, "[data]  " + json.toString());
        // A missing "data" gives a null result, since Gson returns null for a null element.
        return new Gson().fromJson(data, VimeoUploadResult.class);
    }
}
