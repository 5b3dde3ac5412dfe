/*
 * Maps a whole JSON response onto LinkedInLoginResult with Gson. Unlike most deserializers in this
 * package, it reads the root element directly instead of first unwrapping a "data" member.
 */
package com.valvolin.fam.register.deserializer;

import com.valvolin.fam.register.result.LinkedInLoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LinkedInLoginDeserializer implements JsonDeserializer<LinkedInLoginResult> {
    public static final String TAG = LinkedInLoginDeserializer.class.getCanonicalName();

    @Override
    public LinkedInLoginResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson has no custom adapters registered, so this deserializer is not re-entered
        // while the result class is filled by field reflection.
        return new Gson().fromJson(json, LinkedInLoginResult.class);
    }
}
