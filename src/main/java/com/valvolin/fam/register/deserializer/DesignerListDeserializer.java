/*
 * Gson adapter for DesignerListResult: it takes the response's "data" member, logs it, and maps it
 * alone with a fresh Gson, so the result's fields match keys inside data, not at the top level.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.DesignerListResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * designer list data come result/keyvalue are serialize
 */
public class DesignerListDeserializer implements JsonDeserializer<DesignerListResult> {
    public static final String TAG = DesignerListDeserializer.class.getCanonicalName();

    @Override
    public DesignerListResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");


        // Calling toString on data makes a response without "data" fail here with a
        // NullPointerException.
        Log.d(TAG, "[data]  " + data.toString());


        final Gson gson = new Gson();

        return gson.fromJson(data, DesignerListResult.class);
    }
}
