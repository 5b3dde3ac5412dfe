/*
 * Unwraps the "data" member of a JSON response object, logs it and maps it onto MyListResult with
 * a plain Gson instance.
 */
package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.MyListResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MyListDeserializer implements JsonDeserializer<MyListResult> {
    public static final String TAG = MyListDeserializer.class.getCanonicalName();

    @Override
    public MyListResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The response root must be a JSON object; anything else throws IllegalStateException
        // here.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get("data");
        // Only the unwrapped member is logged, so the envelope around it never reaches the log.
        Log.d(TAG, "[data]  " + data.toString());
        return new Gson().fromJson(data, MyListResult.class);
    }
}
