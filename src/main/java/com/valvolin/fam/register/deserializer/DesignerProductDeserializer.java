/*
 * Gson adapter that narrows the response to its "data" member, logs it and maps it into a
 * DesignerProductResult with a new Gson.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.DesignerProductResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * designer product image data come result/keyvalue are serialize
 */
public class DesignerProductDeserializer implements JsonDeserializer<DesignerProductResult> {
    public static final String TAG = DesignerProductDeserializer.class.getCanonicalName();

    @Override
    public DesignerProductResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A non-object response throws at getAsJsonObject, and a missing key yields null.
        JsonElement data = json.getAsJsonObject().get("data");

        Log.d(TAG, "[data]  " + data.toString());

        // The Gson is built on every call and ignores the passed context.
        final Gson gson = new Gson();
        return gson.fromJson(data, DesignerProductResult.class);
    }
}
