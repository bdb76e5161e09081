/*
 * Turns incoming FCM messages into local notifications and passes on token refreshes.
 * onMessageReceived hands the data payload to UfsNotifications first, because the type and payload
 * fields it then reads come from there, and picks a notification by that type. When the app is not
 * in the foreground, a private builder makes the PendingIntent so that a tap restores a back stack
 * ending at the target screen; in the foreground the PendingIntent wraps an empty Intent.
 * onNewToken updates Firebase and AppsFlyer and enqueues FcmRegistrationJobIntentService.
 */
package com.evvotia.mticketing.data.services.web

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.TaskStackBuilder
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.evvotia.mticketing.AppStateService
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.UfsNotifications
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity
import com.evvotia.mticketing.view.service.LocalPushService
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.splash.SplashActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("LogNotTimber")
class FirebaseMessagingService() : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * FLAG_UPDATE_CURRENT is only the starting value. On API 23 and above, onMessageReceived adds
     * FLAG_IMMUTABLE, since Android 12 and later need each PendingIntent to state whether it is
     * mutable.
     */
    var flags = PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Builds the PendingIntent for a signed-in user after payment. SearchActivity is the root and
     * OrdersActivity sits above it, opened for the payload's order id and marked as coming from a
     * push, so Back from the order leads to search.
     */
    private fun getAuthorizedSuccessBuyPendingIntent(context: Context): PendingIntent? {
        // Runs when the notification is built, that is when the push arrives, not when the user
        // taps it.
        OrdersCacheService.postRemoveOrdersByStatus(true)
        OrdersCacheService.postRemoveOrdersByStatus(true)
        val resultIntent = Intent(context, OrdersActivity::class.java)
        resultIntent.putExtra(
            PageOrdersNavigationUnit.EXTRA_DATA,
            PageOrdersNavigationUnit.PageOrdersNavigationData().apply {
                // Read from UfsNotifications when this builder runs, which is after setData in
                // onMessageReceived and after the authorization check completes.
                orderId = UfsNotifications.payloadOrderId
                fromPush = true
                this.calledFromDrawer = false
            })
        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        val stackBuilder = TaskStackBuilder.create(context)
        val galleryIntent = Intent(context, SearchActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the task the root starts in, so the app's
        // earlier screens are gone after the tap.
        galleryIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        stackBuilder.addNextIntent(galleryIntent)
        stackBuilder.addNextIntent(resultIntent)
        // Get the PendingIntent containing the entire back stack
        return stackBuilder.run {
            // The request code comes from the clock, so each notification gets its own
            // PendingIntent instead of FLAG_UPDATE_CURRENT overwriting an earlier one's extras.
            // For example, two payment pushes a second apart keep their own order ids. toInt()
            // keeps only the low 32 bits of the millisecond count.
            stackBuilder.getPendingIntent(
                System.currentTimeMillis().toInt(),
                flags
            )
        }
    }

    /**
     * Builds the PendingIntent used when authorization failed. The stack is SplashActivity with
     * its parent stack, then SearchActivity, then OrdersActivity with calledFromDrawer set and no
     * order id, so the payload's order is not passed on.
     */
    private fun getNotAuthorizedSuccessBuyPendingIntent(context: Context): PendingIntent? {
        OrdersCacheService.postRemoveOrdersByStatus(true)
        OrdersCacheService.postRemoveOrdersByStatus(true)
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context).apply {
            this.addNextIntentWithParentStack(
                Intent(context, SplashActivity::class.java)
            )
            addNextIntent(
                Intent(context, SearchActivity::class.java)
            )

            this.addNextIntent(
                Intent(context, OrdersActivity::class.java).apply {
                    putExtra(
                        PageOrdersNavigationUnit.EXTRA_DATA,
                        PageOrdersNavigationUnit.PageOrdersNavigationData().apply {
                            this.fromDeeplink = false
                            calledFromDrawer = true
                        }
                    )
                }
            )
        }

        return stackBuilder.run {
            stackBuilder.getPendingIntent(
                System.currentTimeMillis().toInt(),
                flags
            )
        }
    }

    /**
     * Handles a promo push opened from the background. SplashActivity is both the parent stack and
     * the target, and its extras carry the push origin, the PROMO_ACTION screen key and the action
     * alias from the payload.
     */
    private fun getPromoActionPendingIntent(context: Context): PendingIntent? {
        val stackPromoAction: TaskStackBuilder = TaskStackBuilder.create(context)
        stackPromoAction.addParentStack(SplashActivity::class.java)
        val promoIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra("open_from_push", 1)
            putExtra("scr", "PROMO_ACTION")
            putExtra("action_alias", UfsNotifications.payloadAlias)
        }
        stackPromoAction.addNextIntent(promoIntent)
        return stackPromoAction.getPendingIntent(System.currentTimeMillis().toInt(), flags)
    }

    /**
     * Works like the PROMO_ACTION builder, but with the PROMO_ACTIONS key and no alias.
     */
    private fun getPromoActionsPendingIntent(context: Context): PendingIntent? {
        val stackPromoAction: TaskStackBuilder = TaskStackBuilder.create(context)
        stackPromoAction.addParentStack(SplashActivity::class.java)
        val promoIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra("open_from_push", 1)
            putExtra("scr", "PROMO_ACTIONS")
        }
        stackPromoAction.addNextIntent(promoIntent)
        return stackPromoAction.getPendingIntent(System.currentTimeMillis().toInt(), flags)
    }

    /**
     * Uses the same pattern as the promo builders, with the MAIN_SCREEN key and no alias.
     */
    private fun getSearchScreenPendingIntent(context: Context): PendingIntent? {
        val stackSearchScreen: TaskStackBuilder = TaskStackBuilder.create(context)
        stackSearchScreen.addParentStack(SplashActivity::class.java)
        val promoIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra("open_from_push", 1)
            putExtra("scr", "MAIN_SCREEN")
        }
        stackSearchScreen.addNextIntent(promoIntent)
        return stackSearchScreen.getPendingIntent(System.currentTimeMillis().toInt(), flags)
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
    }

    /**
     * A missing key gives null for referrer and screenFromPayload. Both are still used, and the
     * referrer is stored at the end whatever the message type.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val referrer = remoteMessage.data[LocalPushService.INTENT_REF_KEY]
        val screenFromPayload = remoteMessage.data[LocalPushService.INTENT_SCR_KEY]
        // Must run before anything below reads UfsNotifications.type or its payload fields.
        UfsNotifications.setData(remoteMessage.data)

        // Set here, before any builder runs, because the builders and the foreground
        // PendingIntents all read flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        // If the application instance is null, no notification is shown, but the referrer is still
        // stored at the end.
        val context = MTicketingApplication.getInstance()

        if (context != null) {
            when (UfsNotifications.type) {

                "PAYMENT_SUCCESS" -> {

                    "TYPE_SUCCESS_BUY OrderID = ${UfsNotifications.payloadOrderId}"

                    // From the background the notification waits for authInfo. Success builds the
                    // signed-in stack and Failure the signed-out one, while Loading is ignored and
                    // errors are only printed, so nothing appears until a Success or Failure
                    // arrives.
                    if (!AppStateService.isAppInForeground()) {

                        MTicketingApplication.INSTANCE.authorizationRepository.authInfo
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                when (it) {
                                    is Resource.Loading -> {}
                                    is Resource.Success -> {
                                        UfsNotifications.createSuccessBuyNotification(
                                            context = context,
                                            pendingIntent = getAuthorizedSuccessBuyPendingIntent(
                                                context
                                            )
                                        )
                                    }
                                    is Resource.Failure -> {
                                        it.toString()
                                        UfsNotifications.createSuccessBuyNotification(
                                            context = context,
                                            pendingIntent = getNotAuthorizedSuccessBuyPendingIntent(
                                                context
                                            )
                                        )
                                    }
                                }
                            }, Throwable::printStackTrace)

                    } else {
                        // In the foreground the notification's PendingIntent wraps an empty Intent
                        // with no target screen.
                        UfsNotifications.createSuccessBuyNotification(
                            context = context,
                            pendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                System.currentTimeMillis().toInt(),
                                Intent(),
                                flags
                            )
                        )
                    }
                }
                "PROMO_ACTION" -> {

                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createPromoActionNotification(
                            context = context,
                            pendingIntent = getPromoActionPendingIntent(context)
                        )
                    } else {
                        UfsNotifications.createPromoActionsNotification(
                            context = context,
                            pendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                System.currentTimeMillis().toInt(),
                                Intent(),
                                flags
                            )
                        )
                    }
                }

                "MAIN_SCREEN" -> {

                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createSearchScreenNotification(
                            context = context,
                            pendingIntent = getSearchScreenPendingIntent(context)
                        )
                    } else {
                        UfsNotifications.createSearchScreenNotification(
                            context = context,
                            pendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                System.currentTimeMillis().toInt(),
                                Intent(),
                                flags
                            )
                        )
                    }
                }

                "PROMO_ACTIONS" -> {

                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createPromoActionsNotification(
                            context = context,
                            pendingIntent = getPromoActionsPendingIntent(context)
                        )
                    } else {
                        UfsNotifications.createPromoActionsNotification(
                            context = context,
                            pendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                System.currentTimeMillis().toInt(),
                                Intent(),
                                flags
                            )
                        )
                    }
                }

                else -> {
                    // Uses a time-based request code, as the builders do, so each generic
                    // notification keeps its own PendingIntent.
                    val requestId = System.currentTimeMillis().toInt()
                    // Optional action alias, passed with the screen key to getScreenIntent. It is
                    // null when the payload lacks it.
                    val action =  remoteMessage.data[LocalPushService.INTENT_ACTION_ALIAS_KEY] as String?
                    val title = remoteMessage.notification?.title.defaultValueIfNull()
                    val body = remoteMessage.notification?.body.defaultValueIfNull()
                    val picture = remoteMessage.notification?.imageUrl
                    // Only the background branch uses screenFromPayload and the alias to build a
                    // target intent. Both branches pick the channel from screenFromPayload, and
                    // neither passes the picture URL.
                    if (!AppStateService.isAppInForeground()) {
                        val resultIntent = UfsNotifications.getScreenIntent(context, screenFromPayload, action)
                        // The screen key and referrer go onto the opened intent as extras.
                        resultIntent.putExtra(LocalPushService.INTENT_SCR_KEY, screenFromPayload)
                        resultIntent.putExtra(LocalPushService.INTENT_REF_KEY, referrer)

                        UfsNotifications.createNotification(
                            context = context,
                            title = title.defaultValueIfNull(),
                            body = body.defaultValueIfNull(),
                            pictureUrl = null,
                            pendingIntent = PendingIntent.getActivity(
                                context,
                                requestId,
                                resultIntent,
                                flags
                            ),
                            channelId = UfsNotifications.getChannelId(screenFromPayload),
                            channelName = UfsNotifications.getChannelName(screenFromPayload)
                        )
                    } else {
                        UfsNotifications.createNotification(
                            context = context,
                            title = title.defaultValueIfNull(),
                            body = body.defaultValueIfNull(),
                            pictureUrl = null,
                            pendingIntent = PendingIntent.getActivity(
                                applicationContext,
                                System.currentTimeMillis().toInt(),
                                Intent(),
                                flags
                            ),
                            channelId = UfsNotifications.getChannelId(screenFromPayload),
                            channelName = UfsNotifications.getChannelName(screenFromPayload)
                        )
                    }
                }
            }
        }

        // Runs for every message, even when context is null. For a background PAYMENT_SUCCESS it
        // runs before the asynchronous notification is posted.
        UfsNotifications.setReferrer(this, referrer)
    }

    /**
     * Firebase is re-initialised first, then the uninstall token goes to AppsFlyer, and then the
     * registration job is enqueued.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MTicketingApplication.INSTANCE.initFirebase()

        // AppsFlyer failures are logged and swallowed, so the backend registration below is still
        // enqueued.
        try {
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)

        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
        }

        // The job fetches the token from Firebase itself rather than receiving it here. The intent
        // only carries the ON_TOKEN_REFRESH flag.
        val registrationService = Intent(this, FcmRegistrationJobIntentService::class.java)
        registrationService.putExtra(FcmRegistrationJobIntentService.ON_TOKEN_REFRESH, true)
        FcmRegistrationJobIntentService.doWork(this, registrationService)
    }
}
