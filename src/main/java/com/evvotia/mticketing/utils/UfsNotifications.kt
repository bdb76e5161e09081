/*
 * Holds the data map of the most recent push and turns it into system notifications. setData
 * stores the map, from which type, id and payload are read. The payload getters parse that payload
 * as JSON on every access, so setData must come before any create…Notification call. Each create
 * method first checks a channel with isNotificationChannelEnabled. It then hands payload text and
 * the picture address to the eight-argument createNotification, which loads the picture, registers
 * the channel and posts the notification. getChannelId, getChannelName and getScreenIntent map the
 * same screen keys to channels and to the Intent that opens a screen.
 */
package com.evvotia.mticketing.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.PagePromoActionDetailsNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutionException

@Suppress("TooManyFunctions", "StringLiteralDuplication")
object UfsNotifications {

    const val NOTIF_CHANNEL_SUCCESSBUY_ID = "success_buy_id"
    const val NOTIF_CHANNEL_SUCCESSBUY_NAME = "Уведомление о покупке"

    const val NOTIF_CHANNEL_ACTIONS_NEWS_ID = "actions_news_channel_id"
    const val NOTIF_CHANNEL_ACTIONS_NEWS_NAME = "Акции и новости"

    const val NOTIF_CHANNEL_PASSENGERS_ID = "passengers_channel_id"
    const val NOTIF_CHANNEL_PASSENGERS_NAME = "Пассажиры"

    const val NOTIF_CHANNEL_PROMO_ID = "promo_channel_id"
    const val NOTIF_CHANNEL_PROMO_NAME = "Промо Акции"

    const val NOTIF_CHANNEL_DEFAULT_ID = "mticketing_channel"
    const val NOTIF_CHANNEL_DEFAULT_NAME = "ДЖ Билеты"

    const val PUSH_PAYLOAD_KEY = "payload"
    const val PUSH_TYPE_KEY = "type"
    const val PUSH_ID_KEY = "id"

    const val TYPE_MAIN_SCREEN = "MAIN_SCREEN"
    const val TYPE_DEFAULT_PUSH = "OLD_PUSH"
    const val TYPE_PROMO_ACTION = "PROMO_ACTION"
    const val TYPE_PROMO_ACTIONS = "PROMO_ACTIONS"
    const val TYPE_SUCCESS_BUY = "PAYMENT_SUCCESS"

    /**
     * Shared by every getter below and replaced whole by setData. It starts empty, so each key is
     * absent and the getters return their fallbacks until setData is called.
     */
    private var data: Map<String, String> = emptyMap()

    /**
     * A null or empty referrer is ignored. Otherwise the referrer and the current time in
     * milliseconds are saved in the UFS_PARAMS storage, and a later call overwrites both.
     */
    fun setReferrer(context: Context?, referrer: String?) {
        if (referrer != null && referrer.isNotEmpty()) {
            val storage = UfsInPreferencesDataStorage("UFS_PARAMS", context)
            storage.save("referrer", referrer)
            storage.setLong("refDate", System.currentTimeMillis())
        }
    }

    fun setData(data: Map<String, String>) {
        this.data = data
    }

    /**
     * A push without a type key is treated as TYPE_DEFAULT_PUSH, which is passed as the fallback.
     */
    val type: String
        get() = defaultValueIfNull(data[PUSH_TYPE_KEY], TYPE_DEFAULT_PUSH)

    val id: String
        get() = defaultValueIfNull(data[PUSH_ID_KEY])

    val payload: String
        get() = defaultValueIfNull(data[PUSH_PAYLOAD_KEY])

    /**
     * Uses the same keys as getChannelName and getScreenIntent. Null or any unknown key falls to
     * the default channel; for example, "search" gives the actions-and-news channel id.
     */
    fun getChannelId(action: String?): String {
        return when (action) {
            "promo_actions" -> {
                NOTIF_CHANNEL_PROMO_ID
            }
            "search" -> {
                NOTIF_CHANNEL_ACTIONS_NEWS_ID
            }
            "passengers" -> {
                NOTIF_CHANNEL_PASSENGERS_ID
            }
            else -> {
                NOTIF_CHANNEL_DEFAULT_ID
            }
        }
    }

    /**
     * Must stay in step with getChannelId so that each id is paired with its own name when the
     * channel is created.
     */
    fun getChannelName(action: String?): String {
        return when (action) {
            "promo_actions" -> {
                NOTIF_CHANNEL_PROMO_NAME
            }
            "search" -> {
                NOTIF_CHANNEL_ACTIONS_NEWS_NAME
            }
            "passengers" -> {
                NOTIF_CHANNEL_PASSENGERS_NAME
            }
            else -> {
                NOTIF_CHANNEL_DEFAULT_NAME
            }
        }
    }

    /**
     * Nothing is posted when the app's notifications or this channel are switched off. The text
     * comes from the message field, whose default points the user to the tickets section.
     */
    fun createSuccessBuyNotification(context: Context,
                                     pendingIntent: PendingIntent?) {
        if (isNotificationChannelEnabled(NOTIF_CHANNEL_SUCCESSBUY_ID)) {
            createNotification(
                    context,
                    payloadTitle,
                    payloadMessage,
                    payloadPictureUrl,
                    pendingIntent,
                    NOTIF_CHANNEL_SUCCESSBUY_ID,
                    NOTIF_CHANNEL_SUCCESSBUY_NAME
            )
        }
    }

    /**
     * Uses the body field, which defaults to empty, so a payload without it shows only the title.
     */
    fun createSearchScreenNotification(context: Context,
                                       pendingIntent: PendingIntent?) {
        if (isNotificationChannelEnabled(NOTIF_CHANNEL_ACTIONS_NEWS_ID)) {
            createNotification(
                    context,
                    payloadTitle,
                    payloadBody,
                    payloadPictureUrl,
                    pendingIntent,
                    NOTIF_CHANNEL_ACTIONS_NEWS_ID,
                    NOTIF_CHANNEL_ACTIONS_NEWS_NAME
            )
        }
    }

    fun createPromoActionsNotification(context: Context,
                                       pendingIntent: PendingIntent?) {
        if (isNotificationChannelEnabled(NOTIF_CHANNEL_ACTIONS_NEWS_ID)) {
            createNotification(
                    context,
                    payloadTitle,
                    payloadBody,
                    payloadPictureUrl,
                    pendingIntent,
                    NOTIF_CHANNEL_SUCCESSBUY_ID,
                    NOTIF_CHANNEL_SUCCESSBUY_NAME
            )

        }
    }

    fun createPromoActionNotification(context: Context,
                                      pendingIntent: PendingIntent?) {
        if (isNotificationChannelEnabled(NOTIF_CHANNEL_ACTIONS_NEWS_ID)) {
            createNotification(
                    context,
                    payloadTitle,
                    payloadBody,
                    payloadPictureUrl,
                    pendingIntent,
                    NOTIF_CHANNEL_SUCCESSBUY_ID,
                    NOTIF_CHANNEL_SUCCESSBUY_NAME
            )

        }
    }

    /**
     * Every payload getter builds a new JSONObject from the stored payload string, so each read
     * re-parses it, and a payload that is not valid JSON makes the constructor throw
     * JSONException. For example, payload {"title":"Sale"} gives payloadTitle "Sale" and
     * payloadPictureUrl "", so no picture is fetched.
     */
    val payloadTitle: String
        get() = JSONObject(payload).optString("title", "Вы приобрели ЖД билеты")

    val payloadMessage: String
        get() = JSONObject(payload).optString("message", "Посмотрите детали поездки в разделе \"Мои Билеты\"->")

    val payloadBody: String
        get() = JSONObject(payload).optString("body", "")

    val payloadAlias: String
        get() = JSONObject(payload).optString("alias", "")

    val payloadIsOneWay: Boolean
        @Throws(JSONException::class)
        get() = JSONObject(payload).optBoolean("isOneWay", true)

    /**
     * Gives 0 when orderId is absent or cannot be read as a number.
     */
    val payloadOrderId: Long
        get() = JSONObject(payload).optLong("orderId", 0L)

    val payloadPictureUrl: String
        get() = JSONObject(payload).optString("pictureUrl", "")

    /**
     * Uses the app's notification drawable as the small icon.
     */
    fun createNotification(context: Context,
                           title: String,
                           content: String,
                           imgPath: String?,
                           pendingIntent: PendingIntent?,
                           channelId: String,
                           channelName: String) {
        createNotification(context, title, content, R.drawable.ic_notification,
                imgPath, pendingIntent, channelId, channelName)
    }

    /**
     * Resolves both string resources before posting; an unknown resource id makes getString throw.
     */
    fun createNotification(context: Context,
                           titleId: Int,
                           contentId: Int,
                           imgPath: String?,
                           pendingIntent: PendingIntent?,
                           channelId: String,
                           channelName: String) {
        createNotification(context, context.getString(titleId),
                context.getString(contentId), R.drawable.ic_notification,
                imgPath, pendingIntent, channelId, channelName)
    }

    @Suppress("MagicNumber", "SpreadOperator", "LongMethod")
    fun createNotification(context: Context,
                           contentTitle: String?,
                           content: String?,
                           resIconId: Int,
                           imgPath: String?,
                           pendingIntent: PendingIntent?,
                           channelID: String,
                           channelName: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification: Notification

        var bitmap: Bitmap? = null

        val bigStyle = NotificationCompat.BigTextStyle()
                .bigText(content)

        var bigPictureStyle: NotificationCompat.BigPictureStyle? = null

        // A null or empty path skips the image load, so bitmap stays null and the big-text style
        // is used.
        if (imgPath != null && imgPath.isNotEmpty()) {
            try {
                // submit().get() blocks the calling thread until Glide delivers the bitmap or
                // fails. A failed load surfaces as ExecutionException and leaves bitmap null.
                val futureTarget = Glide.with(context)
                        .asBitmap()
                        .load(imgPath)
                        .submit()
                bitmap = futureTarget.get()
                // Releases the Glide request once the bitmap has been taken from it.
                Glide.with(context).clear(futureTarget)
            } catch (e: ExecutionException) {
                // The notification is shown without the picture
            }

            if (bitmap != null) {
                // bigLargeIcon(null) hides the large icon while the notification is expanded,
                // since the picture is already shown full size.
                bigPictureStyle = NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null)
            }
        }

        // Channels exist only from Android O. Re-creating an existing id keeps the importance the
        // user chose, while name and description can change, so the description becomes the latest
        // content text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.lightColor = ContextCompat.getColor(context, R.color.main_color_active)
            notificationChannel.description = content
            notificationChannel.enableLights(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val appName = context.getString(R.string.app_name)

        // The channel id is kept on every version; older versions ignore it and use the priority
        // and vibration set here. The pattern 500, 100, 500 waits 500 ms, vibrates 100 ms, then
        // pauses 500 ms.
        val builder = NotificationCompat.Builder(context, channelID)
                .setContentTitle(defaultValueIfNull(contentTitle, appName))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setGroup("${channelID}_group")
                .setGroupSummary(true)
                .setColor(ContextCompat.getColor(context, R.color.accent))
                .setSmallIcon(resIconId)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setVibrate(longArrayOf(500, 100, 500))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_EVENT)

        // A loaded picture serves as both the collapsed large icon and the expanded big picture;
        // otherwise the full content is shown as big text.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                    .setStyle(bigPictureStyle)
        } else {
            builder.setStyle(bigStyle)
        }

        notification = builder.build()

        // The tag is the channel id and the id is fixed at 1, so a new notification on the same
        // channel replaces the one already shown there, while notifications on different channels
        // stay side by side.
        notificationManager.notify(channelID, 1, notification)
    }

    // A channel that has not been created yet counts as enabled
    @SuppressLint("NewApi")
    fun isNotificationChannelEnabled(channelId: String?): Boolean {
        // Without an application instance nothing can be checked, so the result is false.
        val context = MTicketingApplication.getInstance()
        if (context != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                var areNotificationsEnabled = manager.areNotificationsEnabled()
                // A null or empty id checks only the app-wide switch.
                if (areNotificationsEnabled && !TextUtils.isEmpty(channelId)) {
                    val channel = manager.getNotificationChannel(channelId!!)
                    if (channel != null) {
                        // A channel counts as off only at IMPORTANCE_NONE, the level a channel has
                        // once the user blocks it.
                        areNotificationsEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE
                    }
                }
                return areNotificationsEnabled
            } else {
                // Before API 26 there are no channels, so only the app-wide setting decides.
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }
        return false
    }

    fun getScreenIntent(context: Context?, scr: String?, alias: String?): Intent {
        // Null or unknown screen names open SearchActivity, the same as "search".
        return when (scr) {
            "promo_actions" -> {

                // An empty alias opens the promo actions list; a non-empty alias opens the details
                // of that one action.
                if (TextUtils.isEmpty(alias)) {
                    PagePromoActionsNavigationUnit.getScreenIntent(context, alias)
                } else {
                    PagePromoActionDetailsNavigationUnit.getScreenIntent(context, alias)
                }
            }
            "search" -> Intent(context, SearchActivity::class.java)
            "passengers" -> Intent(context, PassengersListActivity::class.java)
            else -> Intent(context, SearchActivity::class.java)
        }
    }
}
