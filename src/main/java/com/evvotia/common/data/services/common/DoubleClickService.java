/*
 * Supports a press-twice-to-exit check. setDoubleBackToExitPressedOnce raises the flag and posts a
 * task to the main looper that clears it 2000 ms later, so the flag reads true only within that
 * window.
 */
package com.evvotia.common.data.services.common;

import android.os.Handler;
import android.os.Looper;

public class DoubleClickService {

    boolean doubleBackToExitPressedOnce = false;

    public boolean isDoubleBackToExitPressedOnce(){
        return doubleBackToExitPressedOnce;
    }

    public void setDoubleBackToExitPressedOnce(){
        doubleBackToExitPressedOnce = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;


            }
        }, 2000);
    }
}
