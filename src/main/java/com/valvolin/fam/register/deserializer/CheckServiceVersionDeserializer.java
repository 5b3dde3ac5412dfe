/*
 * Gson adapter that builds a CheckServiceVersionResult from the "data" member of the response,
 * logging that member first and mapping it with a new Gson instance.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.CheckServiceVersionResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Check service version deserializer data come result/keyvalue are serialize
 */
public class CheckServiceVersionDeserializer implements JsonDeserializer<CheckServiceVersionResult> {
    public static final String TAG = CheckServiceVersionDeserializer.class.getCanonicalName();

    @Override
    public CheckServiceVersionResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        // getAsJsonObject above throws unless the response is a JSON object, and get returns null
        // when the key is absent.
        JsonElement data = jsonObject.get("data");


        Log.d(TAG, "[data]  " + data.toString());


        // A plain new Gson applies only default field-name mapping, not the adapters in the passed
        // context.
        final Gson gson = new Gson();

        return gson.fromJson(data, CheckServiceVersionResult.class);
    }
}
