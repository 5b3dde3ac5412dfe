/*
 * Stand-in for the Google Analytics (Play services) SDK class of the same name, which cannot be
 * had here. It makes Tracker stand-ins; nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics googleAnalytics;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (googleAnalytics == null) {
            googleAnalytics = new GoogleAnalytics();
        }
        return googleAnalytics;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
