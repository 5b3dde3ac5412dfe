/*
 * Gson adapter for EntryTypeResult that pulls the "data" member out of the response, logs the full
 * response, and maps only data with a new Gson.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.EntryTypeResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * entry type data come result/keyvalue are serialize
 */
public class EntryTypeDeserializer implements JsonDeserializer<EntryTypeResult>{
    public static final String TAG = EntryTypeDeserializer.class.getCanonicalName();
    @Override
    public EntryTypeResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");


        // Logging json rather than data lets this line succeed even when "data" is missing.
        Log.d(TAG, "[data]  " + json.toString());


        final Gson gson = new Gson();

        // A missing "data" gives a null data element, and fromJson then returns null.
        return gson.fromJson(data, EntryTypeResult.class);
    }
}
