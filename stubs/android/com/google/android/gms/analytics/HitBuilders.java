/*
 * Stand-in for the Google Analytics (Play services) SDK class of the same name, which cannot be
 * had here. AppViewBuilder builds the parameters of a screen-view hit.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
