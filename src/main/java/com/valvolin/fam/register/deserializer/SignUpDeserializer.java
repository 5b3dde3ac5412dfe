package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.SignUpResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * sign up data come result/keyvalue are serialize
 */
public class SignUpDeserializer implements JsonDeserializer<SignUpResult> {
    public static final String TAG = SignUpDeserializer.class.getCanonicalName();

    @Override
    public SignUpResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        SignUpResult result;
        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement jsonMenuResponse = jsonObject.get("data");


        Log.d(TAG, "[data]  " + jsonMenuResponse.getAsJsonObject().get("result"));


        final Gson gson = new Gson();

        result = gson.fromJson(jsonMenuResponse, SignUpResult.class);

        return result;
    }
}
