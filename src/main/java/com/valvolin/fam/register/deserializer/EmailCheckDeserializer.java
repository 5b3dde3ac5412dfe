/*
 * Gson adapter that maps the whole response into an EmailCheckResult with a fresh Gson, without
 * logging.
 */
package com.valvolin.fam.register.deserializer;

import com.valvolin.fam.register.result.EmailCheckResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * email data come result/keyvalue are serialize
 */
public class EmailCheckDeserializer implements JsonDeserializer<EmailCheckResult> {

    @Override
    public EmailCheckResult deserialize(JsonElement jsonElement, Type typeOfT,
                                        JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        // getAsJsonObject throws if the response is not a JSON object, so such input fails before
        // mapping.
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonObject.get("data");

        final Gson gson = new Gson();
        // Maps jsonElement itself, so EmailCheckResult fields are matched against the top-level
        // keys.
        return gson.fromJson(jsonElement, EmailCheckResult.class);
    }
}
