/*
 * Gson adapter that maps the whole response, top-level keys included, into a LinkedInDataResult
 * with a fresh Gson; it logs nothing.
 */
package com.valvolin.fam.register.deserializer;

import com.valvolin.fam.register.result.LinkedInDataResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * linkedin deserializer data come result/keyvalue are serialize
 */
public class LinkedInDataDeserializer implements JsonDeserializer<LinkedInDataResult> {
    public static final String TAG = LinkedInDataDeserializer.class.getCanonicalName();

    @Override
    public LinkedInDataResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonObject throws unless the response is a JSON object, so arrays or primitives
        // fail before mapping.
        final JsonObject jsonObject = json.getAsJsonObject();
        jsonObject.get("data");


        final Gson gson = new Gson();

        // Maps json itself, so the result's fields match the top-level keys.
        return gson.fromJson(json, LinkedInDataResult.class);
    }
}
