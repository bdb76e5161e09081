/*
 * Keeps a back-press flag that stays set for two seconds, so a second press inside that window can
 * be detected.
 */
package com.evvotia.mticketing.data.services.common;

import android.os.Handler;
import android.os.Looper;

public class DoubleClickService {

    boolean doubleBackToExitPressedOnce = false;

    public DoubleClickService() {
    }

    public boolean isDoubleBackToExitPressedOnce() {
        return doubleBackToExitPressedOnce;
    }

    public void setDoubleBackToExitPressedOnce() {
        doubleBackToExitPressedOnce = true;

        // The reset runs on the main thread's looper 2000 ms after the flag is set, whatever
        // thread calls this method.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
}
