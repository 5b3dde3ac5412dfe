/*
 * Stand-in for the Google Play services SDK class of the same name, which cannot be had here.
 * It holds only the result code the app reads.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
