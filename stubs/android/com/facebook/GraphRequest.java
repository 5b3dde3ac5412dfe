/*
 * Stand-in for the Facebook SDK's GraphRequest, which cannot be had here. The "me" request answers
 * the person set by the system properties facebook.email, facebook.firstName and
 * facebook.lastName (read when it runs), on the main thread as the SDK does. No server is asked.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    // The fields asked for change nothing: the answer always carries id, email and the names.
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String email = System.getProperty("facebook.email", "member@facebook.example");
                JSONObject me = new JSONObject();
                try {
                    me.put("id", Integer.toHexString(email.toLowerCase().hashCode()));
                    me.put("email", email);
                    me.put("first_name", System.getProperty("facebook.firstName", "Face"));
                    me.put("last_name", System.getProperty("facebook.lastName", "Member"));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
