/*
 * Extracts the "data" member from a JSON response object, logs it and maps it onto
 * UploadProfileResult with a plain Gson instance.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.UploadProfileResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UploadProfileDeserializer implements JsonDeserializer<UploadProfileResult> {
    public static final String TAG = UploadProfileDeserializer.class.getCanonicalName();

    @Override
    public UploadProfileResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The response root must be a JSON object, or getAsJsonObject throws
        // IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // Returns null when "data" is absent or JSON null, as the sibling deserializers do.
        Log.d(TAG, "[data]  " + String.valueOf(data));
        // The fresh Gson has no custom adapters, so the result class is filled by plain field
        // reflection.
        return new Gson().fromJson(data, UploadProfileResult.class);
    }
}
