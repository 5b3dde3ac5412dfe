/*
 * Turns a registration entry response into RegisterEntryInfoResult by reading only the object
 * under its "data" key and mapping that with Gson's default field binding.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.RegisterEntryInfoResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * regist entry info data come result/keyvalue are serialize
 */
public class RegistEntryInfoDeserializer implements JsonDeserializer<RegisterEntryInfoResult> {
    public static final String TAG = RegistEntryInfoDeserializer.class.getCanonicalName();

    @Override
    public RegisterEntryInfoResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        // If the response has no "data" key, data is null and the log line below throws before any
        // parsing.
        JsonElement data = jsonObject.get("data");


        Log.d(TAG, "[data]  " + data.toString());


        // A fresh Gson without this adapter, so parsing does not recurse back into this
        // deserializer.
        final Gson gson = new Gson();

        return gson.fromJson(data, RegisterEntryInfoResult.class);
    }
}
