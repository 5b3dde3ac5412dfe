/*
 * Unwraps the server's envelope: the object under "data" is mapped onto ChangePwResult, so fields
 * outside "data" never reach the result.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.ChangePwResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * change password data come result/keyvalue are serialize
 */
public class ChangePwDeserializer implements JsonDeserializer<ChangePwResult> {
    public static final String TAG = ChangePwDeserializer.class.getCanonicalName();

    @Override
    public ChangePwResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        // A response without "data" makes data null, and the toString call below then throws.
        JsonElement data = jsonObject.get("data");


        Log.d(TAG, "[data]  " + data.toString());


        // A plain Gson with no adapters, so parsing does not call this deserializer again for
        // ChangePwResult.
        final Gson gson = new Gson();

        return gson.fromJson(data, ChangePwResult.class);
    }
}
