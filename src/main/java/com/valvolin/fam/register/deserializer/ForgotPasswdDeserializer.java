/*
 * Gson adapter that extracts the "data" member of the response, logs it in full and maps it into a
 * ForgotPasswdResult with a new Gson.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.ForgotPasswdResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * forgot password data come result/keyvalue are serialize
 */
public class ForgotPasswdDeserializer implements JsonDeserializer<ForgotPasswdResult> {
    public static final String TAG = ForgotPasswdDeserializer.class.getCanonicalName();

    @Override
    public ForgotPasswdResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");


        // Runs before mapping, so a response lacking "data" throws here instead of yielding null.
        Log.d(TAG, "[data]  " + data.toString());


        final Gson gson = new Gson();

        // Only the keys inside data reach ForgotPasswdResult; top-level keys are ignored.
        return gson.fromJson(data, ForgotPasswdResult.class);
    }
}
