/*
 * Takes a JSON response object, pulls out its "data" member, logs it and maps it onto
 * LinkedinSaveUserResult with a plain Gson instance.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.LinkedinSaveUserResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LinkedInSaveUserDeserializer implements JsonDeserializer<LinkedinSaveUserResult> {
    public static final String TAG = LinkedInSaveUserDeserializer.class.getCanonicalName();

    @Override
    public LinkedinSaveUserResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonObject throws IllegalStateException when the response root is an array or a
        // primitive.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // A response without "data" leaves data null, and this toString call then throws
        // NullPointerException before any mapping happens.
        Log.d(TAG, "[data]  " + data.toString());
        return new Gson().fromJson(data, LinkedinSaveUserResult.class);
    }
}
