/*
 * Opens a screen named in the broadcast's extras, reading a screen key and a referrer key and
 * choosing the route by whether the application reports itself as running.
 */
package com.evvotia.common.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.utils.UfsNotifications;
import com.evvotia.common.view.service.LocalPushService;
import com.evvotia.common.view.stages.splash.SplashActivity;

public class LocalPushHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String scr = intent.getStringExtra(LocalPushService.INTENT_SCR_KEY);
        String ref = intent.getStringExtra(LocalPushService.INTENT_REF_KEY);

        // A missing extra becomes the text "null", so the URI below always has both parts; with
        // scr absent and ref "push" it ends in null?referrer=push&scr=null.
        if (scr == null) scr = "null";
        if (ref == null) ref = "null";

        if (MTicketingApplication.getInstance().isAppRunning) {

            Intent urlIntent = UfsNotifications.INSTANCE.getScreenIntent(context, scr, "");
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a receiver's
            // Context, not from an Activity.
            urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(urlIntent);

        } else {

            Intent urlIntent = new Intent(context, SplashActivity.class);
            urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            urlIntent.setData(Uri.parse("rzdticketapp://e-ticket/"+scr+"?referrer="+ref+"&scr="+scr));
            context.startActivity(urlIntent);


        }
    }
}
