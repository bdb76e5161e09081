/*
 * Runs as a WorkManager job that may show one local notification about passengers. doWork reads
 * the scr and ref strings from the job's input data and hands them to sendNotification. That
 * method acts only while the application's isPushPassengerNotShown flag is set. It wraps both
 * values in a broadcast PendingIntent aimed at LocalPushHandler, posts the notification on the
 * passengers channel, stores the referrer and then calls cancelJobPassengers.
 */
package com.evvotia.common.view.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.UfsNotifications
import com.evvotia.common.view.receiver.LocalPushHandler

class LocalPushService(context: Context, params: WorkerParameters) : Worker(context, params) {
    var notificationManager: NotificationManager? = null
    var context: Context? = null

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        this.context = context
    }

    private fun sendNotification(scr: String?, ref: String?) {
        context?.also { context ->
            MTicketingApplication.INSTANCE.apply {
                // When the flag is clear nothing is shown, yet doWork still reports success.
                if (isPushPassengerNotShown) {
                    // Время создания в качестве requestCode
                    val requestCode = System.currentTimeMillis().toInt()
                    val intent = Intent(context, LocalPushHandler::class.java)
                    intent.putExtra(INTENT_SCR_KEY, scr)
                    intent.putExtra(INTENT_REF_KEY, ref)
                    // A different requestCode for each call keeps FLAG_UPDATE_CURRENT from
                    // replacing the extras of an earlier pending notification. Newer Android
                    // versions require a mutability flag, which FLAG_IMMUTABLE supplies.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    UfsNotifications.run {
                        createNotification(
                            context = context,
                            titleId = R.string.app_name,
                            contentId = R.string.push_local_passengers_content,
                            imgPath = null,
                            pendingIntent = pendingIntent,
                            channelId = "passengers_channel_id",
                            channelName = "Пассажиры",
                        )
                        setReferrer(context = context, referrer = ref)
                    }
                    cancelJobPassengers()
                }
            }
        }
    }

    override fun doWork(): Result {
        // Missing keys are replaced by defaultValueIfNull's result, so the job returns success
        // once sendNotification has run, whether or not a notification appeared.
        return inputData?.let { inputData ->
            sendNotification(
                scr = inputData.getString(INTENT_SCR_KEY).defaultValueIfNull(),
                ref = inputData.getString(INTENT_REF_KEY).defaultValueIfNull(),
            )
            Result.success()
        } ?: Result.failure()
    }

    override fun onStopped() {
        super.onStopped()
    }

    companion object {
        /**
         * The same keys name the worker's input data and the broadcast extras, so the code that
         * enqueues this job must use them.
         */
        @JvmField
        val INTENT_SCR_KEY = "scr"
        val INTENT_ACTION_ALIAS_KEY = "action_alias"
        @JvmField
        val INTENT_REF_KEY = "ref"
    }
}
