package com.valvolin.fam.register.deserializer;

import android.util.Log;

import com.valvolin.fam.register.result.TeamRegisgerResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * team register data come result/keyvalue are serialize
 */
public class TeamRegisterDeserializer implements JsonDeserializer<TeamRegisgerResult> {
    public static final String TAG = TeamRegisterDeserializer.class.getCanonicalName();

    @Override
    public TeamRegisgerResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        TeamRegisgerResult result;
        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement jsonMenuResponse = jsonObject.get("data");


        Log.d(TAG, "[data]  " + jsonMenuResponse.getAsJsonObject().get("result"));


        final Gson gson = new Gson();

        result = gson.fromJson(jsonMenuResponse, TeamRegisgerResult.class);

        return result;
    }
}
