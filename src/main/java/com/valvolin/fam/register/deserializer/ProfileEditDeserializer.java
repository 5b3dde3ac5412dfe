/*
 * Unwraps the "data" member of a JSON response object and maps it onto ProfileEditResult with a
 * plain Gson, logging the member before mapping.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.ProfileEditResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

// gson inflate
public class ProfileEditDeserializer implements JsonDeserializer<ProfileEditResult> {
    /**
     * The tag is ProfileDeserializer's canonical name, so log lines from this class and from
     * ProfileDeserializer share one tag.
     */
    public static final String TAG = ProfileDeserializer.class.getCanonicalName();

    @Override
    public ProfileEditResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // data must be present here, since calling toString on a missing member throws
        // NullPointerException.
        Log.d(TAG, "[data]  " + data.toString());
        return new Gson().fromJson(data, ProfileEditResult.class);
    }
}
