/*
 * Gson adapter for AuthMaintenanceResult that logs the "data" member under a designerlist tag,
 * then maps the entire response object, not only data, with a fresh Gson.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.AuthMaintenanceResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Auth Maintanance Deserializer data come result/keyvalue are serialize
 */
public class AuthMaintananceDeserializer implements JsonDeserializer<AuthMaintenanceResult> {

    public static final String TAG = AuthMaintananceDeserializer.class.getCanonicalName();

    @Override
    public AuthMaintenanceResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        JsonElement data = json.getAsJsonObject().get("data");

        Log.d(TAG, "[designerlist]  " + data.toString());

        Gson gson = new Gson();
        // Maps json rather than data, so the fields of AuthMaintenanceResult are matched against
        // the top-level keys of the response.
        return gson.fromJson(json, AuthMaintenanceResult.class);
    }
}
