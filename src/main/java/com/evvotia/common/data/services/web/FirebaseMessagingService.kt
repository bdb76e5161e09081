/*
 * Receives Firebase Cloud Messaging pushes, turns them into system notifications whose tap opens a
 * chosen screen, and posts new FCM tokens to the backend. onMessageReceived drops
 * uninstall-tracking messages, hands the payload to UfsNotifications, then switches on its type.
 * In the background it builds a deep-link PendingIntent, mostly a TaskStackBuilder stack that
 * starts at SplashActivity with "open_from_push" and "scr" extras. In the foreground each named
 * type first reports an event through eventStreamerRepository. Several foreground cases attach a
 * PendingIntent wrapping an empty Intent. The token path runs onNewToken →
 * sendRegistrationToServer, which skips a token equal to the one last posted successfully (kept in
 * lastToken).
 */
package com.evvotia.common.data.services.web

import androidx.core.app.TaskStackBuilder
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.evvotia.common.AppStateService
import com.evvotia.common.LuckyBlocker
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.UfsNotifications
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.service.LocalPushService
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("LogNotTimber")
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    @SuppressLint("CheckResult")
    override fun handleIntent(intent: Intent) {
        // Only delegates to the Firebase base class, which parses the incoming intent and ends up
        // calling onMessageReceived or onNewToken.
        super.handleIntent(intent)
    }

    /**
     * Shared by every PendingIntent built here. FLAG_UPDATE_CURRENT makes a matching existing
     * PendingIntent take the new extras, and FLAG_IMMUTABLE stops the receiver from filling in or
     * changing the wrapped intent.
     */
    var flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    private fun getNotAuthorizedSuccessBuyPendingIntent(context: Context): PendingIntent {
        // As a side effect of building the intent, orders are removed for each of the three
        // scenarios, once with true and once with false, giving six calls. This happens when the
        // notification is created, not when it is tapped.
        app!!.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_PRE_BOOKING, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET, false)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_PRE_BOOKING, false)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, false)
        // The tap launches the whole stack: SplashActivity (plus its declared parents), then
        // SearchActivity with NEW_TASK|CLEAR_TASK, then OrdersActivity on top with the pushed
        // order id. Back therefore returns from orders to search.
        val stackBuilder = TaskStackBuilder.create(context)
        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "PAYMENT_SUCCESS")
        stackBuilder.addNextIntentWithParentStack(intentSplash)
        val main = Intent(context, SearchActivity::class.java)
        main.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        stackBuilder.addNextIntent(main)
        val i = Intent(context, OrdersActivity::class.java)
        val extra = PageOrdersNavigationUnit.PageOrdersNavigationData()
        extra.orderId = UfsNotifications.getPayloadOrderId()
        extra.isFromPush = true
        extra.calledFromDrawer = false
        i.putExtra(PageOrdersNavigationUnit.EXTRA_DATA, extra)
        stackBuilder.addNextIntent(i)
        // The request code is the low 32 bits of the current time in milliseconds. It normally
        // differs between notifications, so FLAG_UPDATE_CURRENT does not overwrite an earlier
        // notification's extras.
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    /**
     * Runs the same order removals and builds the same Splash → Search → Orders stack as
     * getNotAuthorizedSuccessBuyPendingIntent. The auth result in onMessageReceived therefore does
     * not change where the tap leads.
     */
    private fun getAuthorizedSuccessBuyPendingIntent(context: Context): PendingIntent {
        app!!.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_PRE_BOOKING, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, true)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET, false)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_PRE_BOOKING, false)
        app.ordersRepository.postRemoveOrdersByStatus(Scenario.ONLY_TICKET_PRE_BOOKING, false)
        val stackBuilder = TaskStackBuilder.create(context)
        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "PAYMENT_SUCCESS")
        stackBuilder.addNextIntentWithParentStack(intentSplash)
        val main = Intent(context, SearchActivity::class.java)
        main.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        stackBuilder.addNextIntent(main)
        val ordersScreen = Intent(context, OrdersActivity::class.java)
        val extra = PageOrdersNavigationUnit.PageOrdersNavigationData()
        extra.orderId = UfsNotifications.getPayloadOrderId()
        extra.isFromPush = true
        extra.calledFromDrawer = false
        ordersScreen.putExtra(PageOrdersNavigationUnit.EXTRA_DATA, extra)
        stackBuilder.addNextIntent(ordersScreen)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    private fun getBrowserPendingIntent(context: Context): PendingIntent {
        val payloadUrl = UfsNotifications.getPayloadUrl()
        val url: String = if (!payloadUrl.startsWith("http://") && !payloadUrl.startsWith("https://")) "http://$payloadUrl" else payloadUrl
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Opens the URL directly in whatever app handles ACTION_VIEW, with no app activities
        // underneath. It uses applicationContext, not the context parameter.
        return PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            browserIntent,
            flags
        )
    }

    /**
     * Used when the app is not in the foreground. The stack is SearchActivity's declared parent
     * activities, then SplashActivity marked as a "LUCKY_NOTIFICATION" push, then the browser view
     * intent on top. Leaving the browser therefore lands in the app.
     */
    private fun getBrowserFromForegroundPendingIntent(context: Context): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)

        stackBuilder.addParentStack(SearchActivity::class.java)

        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "LUCKY_NOTIFICATION")
        stackBuilder.addNextIntent(intentSplash)

        val playloadUrl = UfsNotifications.getPayloadUrl()
        val url: String = if (!playloadUrl.startsWith("http://") && !playloadUrl.startsWith("https://")) "http://$playloadUrl" else playloadUrl

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        stackBuilder.addNextIntent(browserIntent)

        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    private fun getPromoActionPendingIntent(context: Context): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)
        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "PROMO_ACTION")
        // Passes the payload's alias through to SplashActivity under "action_alias", so the splash
        // screen can pick which single promo action to open.
        intentSplash.putExtra("action_alias", UfsNotifications.getPayloadAlias())
        stackBuilder.addNextIntent(intentSplash)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    /**
     * Same shape as getPromoActionPendingIntent but with scr "PROMO_ACTIONS" and no alias.
     */
    private fun getPromoActionsPendingIntent(context: Context): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)
        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "PROMO_ACTIONS")
        stackBuilder.addNextIntent(intentSplash)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    /**
     * Background tap stack: SplashActivity ("LUCKY_NOTIFICATION"), then SearchActivity, then
     * TrainsActivity prefilled from the lucky payload. The trains list ends up on top.
     */
    private fun getLuckyFromBackgroundPendingIntent(context: Context, luckyData: UfsNotifications.LuckyData): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)

        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "LUCKY_NOTIFICATION")
        stackBuilder.addNextIntent(intentSplash)

        val mainActivity = Intent(context, SearchActivity::class.java)
        stackBuilder.addNextIntent(mainActivity)

        val trainNumber = luckyData.trainNumber
        val intent = getTrainsIntent(
            luckyData.luckyId,
            luckyData.departureDate,
            luckyData.fromStationName,
            luckyData.toStationName,
            defaultValueIfNull(luckyData.anyPlacesCount, "1").toInt(),
            listOf(luckyData.trainNumber)
        )
        if (intent != null) {
            stackBuilder.addNextIntent(intent)
        }
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    private fun getLuckyFromForegroundPendingIntent(context: Context, luckyData: UfsNotifications.LuckyData): PendingIntent {
        // LuckyBlocker.canOpenTrains gates the foreground case. When it is false, the notification
        // gets a PendingIntent wrapping an empty Intent instead of the trains stack.
        if (LuckyBlocker.canOpenTrains) {
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addParentStack(SplashActivity::class.java)

            val intentSplash = Intent(context, SplashActivity::class.java)
            intentSplash.putExtra("open_from_push", 1)
            intentSplash.putExtra("scr", "LUCKY_NOTIFICATION")
            // CLEAR_TOP on each stacked intent means that if that activity is already in the
            // running task, the activities above it are finished. An app that is already open
            // reuses its screens instead of piling up duplicates.
            intentSplash.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            stackBuilder.addNextIntent(intentSplash)

            val mainActivity = Intent(context, SearchActivity::class.java)
            mainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            stackBuilder.addNextIntent(mainActivity)

            val trainNumber = luckyData.trainNumber
            val intentOut = getTrainsIntent(
                luckyData.luckyId,
                luckyData.departureDate,
                luckyData.fromStationName,
                luckyData.toStationName,
                defaultValueIfNull(luckyData.anyPlacesCount, "1").toInt(),
                listOf(trainNumber)
            )
            if (intentOut != null) {
                intentOut.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                stackBuilder.addNextIntent(intentOut)
            }
            return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
        } else {
            return PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), Intent(), flags)
        }
    }

    /**
     * Opens only SplashActivity (after its declared parents) with scr "MAIN_SCREEN", leaving the
     * splash screen to route on to search.
     */
    private fun getSearchScreenPendingIntent(context: Context): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)
        val intentSplash = Intent(context, SplashActivity::class.java)
        intentSplash.putExtra("open_from_push", 1)
        intentSplash.putExtra("scr", "MAIN_SCREEN")
        stackBuilder.addNextIntent(intentSplash)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), flags)!!
    }

    /**
     * Builds the TrainsActivity launch intent from lucky payload fields. It uses the companion's
     * app as the Context, not a passed context.
     */
    private fun getTrainsIntent(luckyId: String, date: String, fromCity: String, toCity: String, adultCount: Int, filter: List<String>): Intent {
        val intent = Intent(app, TrainsActivity::class.java)
        val data = DLTrainListNavigationUnit.TrainListData()
        // The date slot is a two-element array. Only index 0 is filled, and index 1 stays null.
        val dates = arrayOfNulls<Date>(2)
        // The date string must be in day.month.year form with dots (dd.MM.yyyy).
        // SimpleDateFormat.parse throws ParseException when the start of the string does not
        // match.
        dates[0] = SimpleDateFormat("dd.MM.yyyy").parse(date)
        data.date = dates
        data.fromCity = fromCity
        data.toCity = toCity
        data.adults = adultCount
        data.luckyId = luckyId
        data.trainFilter = filter
        data.fromLucky = true
        // TrainsActivity is expected to read the TrainListData back under this exact key.
        intent.putExtra("TRAIN_LIST_DATA_EXTRA", data)
        return intent
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val map = remoteMessage.data
        val AF_UNINSTALL_MESSAGE_KEY = "af-uinstall-tracking"
        // Uninstall-tracking pushes return here, before setData and setReferrer. They never
        // produce a notification or touch the stored payload.
        if (remoteMessage.data.containsKey(AF_UNINSTALL_MESSAGE_KEY)) {
            // ignore it;
            return
        }
        val referrer = map[LocalPushService.INTENT_REF_KEY]
        val type = remoteMessage.data["type"]
        // A "LUCKY_NOTIFICATION" type forces scr to "lucky". Any other type, or no type, takes scr
        // from the payload's INTENT_SCR_KEY entry, which may be null. Only the fallback branch
        // below uses scr.
        val scr = if (type != null && type == "LUCKY_NOTIFICATION") "lucky" else remoteMessage.data[LocalPushService.INTENT_SCR_KEY]
        var notificationPendingIntent: PendingIntent
        // Stores the payload first, so the UfsNotifications getters used below (getType,
        // getPayloadUrl, getPayloadLucky, getPayloadOrderId, getPayloadAlias) are called only
        // after it.
        UfsNotifications.setData(remoteMessage.data)
        // If the application instance is null, no notification is built. setReferrer after the
        // when still runs.
        val context: Context? = MTicketingApplication.getInstance()
        if (context != null) {
            // A message with no type falls through to the generic else branch.
            when (UfsNotifications.getType()) {
                "BROWSER" -> {
                    // Background BROWSER pushes get the stack that keeps the app under the
                    // browser. Foreground ones open the URL directly and also report a received
                    // event.
                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createBrowserNotification(context, getBrowserFromForegroundPendingIntent(context))
                    } else {
                        if (app?.eventStreamerRepository != null) app.eventStreamerRepository?.sendPushBrowserReceivedEvent()
                        notificationPendingIntent = getBrowserPendingIntent(context)
                        UfsNotifications.createBrowserNotification(context, notificationPendingIntent)
                    }
                }

                "PROMO_ACTION" -> {
                    // In the background the tap goes to the single promo action. In the foreground
                    // the notification is posted through createPromoActionsNotification with an
                    // empty-Intent PendingIntent.
                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createPromoActionNotification(context, getPromoActionPendingIntent(context))
                    } else {
                        if (app?.eventStreamerRepository != null) app.eventStreamerRepository?.sendPushPromoActionReceivedEvent()
                        UfsNotifications.createPromoActionsNotification(
                                context, PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), Intent(), flags)
                        )
                    }
                }

                "PROMO_ACTIONS" -> {
                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createPromoActionsNotification(context, getPromoActionsPendingIntent(context))
                    } else {
                        if (app?.eventStreamerRepository != null) app.eventStreamerRepository?.sendPushPromoActionsReceivedEvent()
                        UfsNotifications.createPromoActionsNotification(
                                context, PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), Intent(), flags)
                        )
                    }
                }

                "LUCKY_NOTIFICATION" -> {
                    if (!AppStateService.isAppInForeground()) {
                        // Both lucky branches read the lucky payload parsed from the data stored
                        // by setData and differ only in which stack builder they use.
                        val payloadLucky = UfsNotifications.getPayloadLucky()
                        UfsNotifications.createLuckyNotification(
                            context,
                            getLuckyFromBackgroundPendingIntent(
                                context,
                                payloadLucky
                            )
                        )
                    } else {
                        if (app?.eventStreamerRepository != null) app.eventStreamerRepository?.sendPushLuckyReceivedEvent()
                        val pl = UfsNotifications.getPayloadLucky()
                        UfsNotifications.createLuckyNotification(
                            context,
                            getLuckyFromForegroundPendingIntent(
                                context,
                                pl
                            )
                        )
                    }
                }

                "PAYMENT_SUCCESS" -> {
                    // orderId is read here but not used further. Both branches read the order id
                    // again from UfsNotifications.
                    val orderId = UfsNotifications.getPayloadOrderId()
                    if (!AppStateService.isAppInForeground()) {
                        // In the background, auth info is fetched on the io scheduler and handled
                        // on the main thread. Success builds the authorized stack, Failure builds
                        // the not-authorized one, Loading is ignored, and errors are only printed.
                        // The notification appears only after a non-Loading result arrives.
                        val disposable = MTicketingApplication.INSTANCE.authorizationRepository!!.getAuthInfo()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ authResponseResource: Resource<AuthorityDataEntity>? ->
                                if (authResponseResource is Resource.Loading) {
                                } else if (authResponseResource is Resource.Success) {
                                    UfsNotifications.createSuccessBuyNotification(
                                        context,
                                        getAuthorizedSuccessBuyPendingIntent(context)
                                    )
                                } else if (authResponseResource is Resource.Failure) {
                                    UfsNotifications.createSuccessBuyNotification(
                                        context,
                                        getNotAuthorizedSuccessBuyPendingIntent(context)
                                    )
                                }
                            }) { throwable: Throwable -> throwable.printStackTrace() }
                    } else {
                        // The foreground event carries the order id as "orderId:<id>".
                        if (app?.eventStreamerRepository != null) app.eventStreamerRepository?.sendPushSuccessBuyEventPayload("orderId:" + UfsNotifications.getPayloadOrderId())
                        notificationPendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), Intent(), flags)
                        UfsNotifications.createSuccessBuyNotification(context, notificationPendingIntent)
                    }
                }

                "MAIN_SCREEN" -> {
                    // Background taps go to the splash screen marked "MAIN_SCREEN". In the
                    // foreground a main-screen event is sent and the notification carries an
                    // empty-Intent PendingIntent.
                    if (!AppStateService.isAppInForeground()) {
                        UfsNotifications.createSearchScreenNotification(context, getSearchScreenPendingIntent(context))
                    } else {
                        if (app?.eventStreamerRepository != null) app.eventStreamerRepository?.sendPushMainScreenReceivedEvent()
                        notificationPendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), Intent(), flags)
                        UfsNotifications.createSearchScreenNotification(context, notificationPendingIntent)
                    }
                }

                else -> {
                    // Fallback for types with no dedicated case. The title and body come from the
                    // FCM notification block, and scr picks both the target screen and the
                    // notification channel.
                    val requestCode = System.currentTimeMillis().toInt()
                    val action = remoteMessage.data[LocalPushService.INTENT_ACTION_ALIAS_KEY]
                    val n = remoteMessage.notification
                    val title = defaultValueIfNull(n?.title)
                    val text = defaultValueIfNull(n?.body)
                    if (!AppStateService.isAppInForeground()) {
                        // The target activity intent comes from scr plus the payload's action
                        // alias. The !! throws NullPointerException if getScreenIntent returns
                        // null.
                        val intentLocalPush = UfsNotifications.getScreenIntent(context, scr, action)
                        intentLocalPush!!.putExtra(LocalPushService.INTENT_SCR_KEY, scr)
                        // Copies scr and the referrer back onto the launch intent, so the opened
                        // screen can tell which push started it.
                        intentLocalPush.putExtra(LocalPushService.INTENT_REF_KEY, referrer)
                        val pendingIntent = PendingIntent.getActivity(context, requestCode, intentLocalPush, flags)
                        UfsNotifications.createNotification(
                            context,
                            defaultValueIfNull(title),
                            defaultValueIfNull(text),
                            null,
                            pendingIntent,
                            UfsNotifications.getChannelId(scr),
                            UfsNotifications.getChannelName(
                                scr
                            )
                        )
                    } else {
                        // In the foreground, fallback pushes still show a notification, but with
                        // an empty-Intent PendingIntent and no event reported.
                        val pendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), Intent(), flags)
                        UfsNotifications.createNotification(
                            context,
                            defaultValueIfNull(title),
                            defaultValueIfNull(text),
                            null,
                            pendingIntent,
                            UfsNotifications.getChannelId(scr),
                            UfsNotifications.getChannelName(
                                scr
                            )
                        )
                    }
                }
            }
        }
        // Runs for every message that gets past the uninstall-tracking check, even when no
        // notification was built. The referrer may be null.
        UfsNotifications.setReferrer(this, referrer)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // initFirebase runs on every token refresh, before the token is posted.
        app!!.initFirebase()
        if (token.isNotEmpty()) {
            // The empty check repeats the one inside sendRegistrationToServer, so an empty token
            // never reaches the server.
            sendRegistrationToServer(token)
        }
    }

    companion object {
        /**
         * Set only after the server accepts a token. After a failure it keeps the previous value,
         * so the same token is posted again on the next call.
         */
        var lastToken: String? = null
        /**
         * Read once when the companion object is first initialized. A later change to
         * MTicketingApplication.INSTANCE is not seen here.
         */
        val app = MTicketingApplication.INSTANCE
        @SuppressLint("CheckResult")
        fun sendRegistrationToServer(token: String) {
            if (app != null && token.isNotEmpty()) {
                // Repeat calls with the token already posted successfully return without a network
                // request.
                if (lastToken != null && lastToken == token) return
                val sp = app.schedulersProvider
                // Posts on the io scheduler and handles the result on the ui scheduler. Loading
                // and Failure results are ignored, and a thrown error goes to
                // ThrowableHelper.logError.
                val s = app.apiService
                    .postFcmToken(token)
                    .subscribeOn(sp!!.io())
                    .observeOn(sp.ui())
                    .subscribe({ r: Resource<*>? ->
                        if (r is Resource.Loading<*>) {
                        } else if (r is Resource.Success<*>) {
                            lastToken = token
                        } else if (r is Resource.Failure<*>) {
                        }
                    }) { t: Throwable? -> ThrowableHelper.logError(t!!, true) }
            }
        }
    }
}
