/*
 * Turns a local push broadcast into an activity launch. It reads the screen and referrer extras.
 * If the application reports it is running, it opens the screen intent directly; otherwise it
 * starts the splash activity with both values encoded into a deep-link URI.
 */
package com.evvotia.mticketing.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.utils.UfsNotifications;
import com.evvotia.mticketing.view.service.LocalPushService;
import com.evvotia.mticketing.view.stages.splash.SplashActivity;

public class LocalPushHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String scr = intent.getStringExtra(LocalPushService.INTENT_SCR_KEY);
        String refer = intent.getStringExtra(LocalPushService.INTENT_REF_KEY);

        // Missing extras become the literal text "null", so the screen lookup and the URI always
        // receive a non-null string.
        if (scr == null) {
            scr = "null";
        }
        if (refer == null) {
            refer = "null";
        }

        if (MTicketingApplication.getInstance().isAppRunning) {
            Intent launchIntent = UfsNotifications.INSTANCE.getScreenIntent(context, scr, "");
            // A receiver's context has no activity task, so the new-task flag is required for
            // startActivity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } else {
            Intent launchIntent = new Intent(context, SplashActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // For scr "main" and refer "push", the path ends in e-ticket/main and the query is
            // referrer=push&scr=main. The values are not URL-encoded, so an & or ? inside them
            // changes how the query splits.
            launchIntent.setData(Uri.parse(
                    "rzdticketapp://e-ticket/"+ scr +"?referrer="+ refer + "&scr=" + scr));
            context.startActivity(launchIntent);
        }
    }
}
