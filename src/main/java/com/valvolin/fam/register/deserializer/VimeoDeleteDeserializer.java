/*
 * Maps an entire JSON response onto VimeoDeleteResult with a plain Gson, logging the raw element
 * first; no "data" member is unwrapped.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.VimeoDeleteResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class VimeoDeleteDeserializer implements JsonDeserializer<VimeoDeleteResult> {
    public static final String TAG = VimeoDeleteDeserializer.class.getCanonicalName();

    @Override
    public VimeoDeleteResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The full element is logged because it is exactly what gets mapped below.
        Log.d(TAG, "[data]  " + json.toString());
        // The root itself, which may be any JSON element the result type accepts, is handed to a
        // Gson without custom adapters.
        return new Gson().fromJson(json, VimeoDeleteResult.class);
    }
}
