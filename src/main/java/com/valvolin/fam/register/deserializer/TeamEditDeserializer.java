/*
 * Reads a TeamEditResult from a response body: it takes the object under the "data" key, logs its
 * JSON text, and lets a plain Gson map that object's members onto TeamEditResult by field name.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.TeamEditResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * team edit data come result/keyvalue are serialize
 */
public class TeamEditDeserializer implements JsonDeserializer<TeamEditResult> {
    public static final String TAG = TeamEditDeserializer.class.getCanonicalName();

    @Override
    public TeamEditResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");


        Log.d(TAG, "[data]  " + data.toString());


        // A new Gson with no adapters registered does the mapping, so reading TeamEditResult here
        // does not call this deserializer again.
        final Gson gson = new Gson();

        return gson.fromJson(data, TeamEditResult.class);
    }
}
