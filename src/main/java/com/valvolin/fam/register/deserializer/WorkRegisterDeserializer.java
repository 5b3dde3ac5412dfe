/*
 * Extracts the "data" member from a JSON response object and maps it onto WorkRegisterResult with
 * a plain Gson, logging the whole response beforehand.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.WorkRegisterResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class WorkRegisterDeserializer implements JsonDeserializer<WorkRegisterResult> {

    public static final String TAG = WorkRegisterDeserializer.class.getCanonicalName();

    @Override
    public WorkRegisterResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonObject requires an object root and throws IllegalStateException otherwise.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // Logging json rather than data keeps this line from throwing when the member is absent.
        Log.d(TAG, "[data]  " + json.toString());

        // A null data member yields a null WorkRegisterResult, which callers must handle.
        return new Gson().fromJson(data, WorkRegisterResult.class);
    }
}
