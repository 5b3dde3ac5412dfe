/*
 * Stand-in for the Facebook SDK's CallbackManager, which cannot be had here. It only carries the
 * callback registration; the stand-in LoginButton answers the callback itself, so no activity
 * result ever reaches it.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
