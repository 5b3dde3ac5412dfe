/*
 * Maps an entire JSON response onto VimeoTicketResult with a plain Gson after logging it, with no
 * "data" member extracted.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.VimeoTicketResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class VimeoTicketDeserializer implements JsonDeserializer<VimeoTicketResult> {
    public static final String TAG = VimeoTicketDeserializer.class.getCanonicalName();

    @Override
    public VimeoTicketResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The logged element is the same one passed to fromJson, so the log shows the full input.
        Log.d(TAG, "[data]  " + json.toString());
        // A new adapter-free Gson maps the root by field names and keeps this deserializer from
        // recursing.
        return new Gson().fromJson(json, VimeoTicketResult.class);
    }
}
