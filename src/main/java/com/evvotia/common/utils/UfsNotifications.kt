/*
 * Builds and posts the app's push notifications, driven by a push's key/value data held in a
 * single shared map. A caller first stores the incoming push with setData; getId, getPayload and
 * getType then read that map. The payload getters parse the payload as JSON again on every call
 * and take one field each, with a fallback when the field is absent. Each typed
 * create*Notification method checks that notifications and its channel are enabled, then hands
 * title, body and picture URL to the core createNotification. That method loads the image, creates
 * the channel on Android O and later, and posts the notification.
 */
package com.evvotia.common.utils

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
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.navigation.PagePromoActionDetailsNavigationUnit
import com.evvotia.common.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity

import java.util.concurrent.ExecutionException

import org.json.JSONObject

@SuppressLint("LogNotTimber")
object UfsNotifications {

	// push notifications
	const val PUSH_TYPE_KEY = "type"
	/**
	 * These keys are read from the map stored by setData: the type selects the push kind, the id
	 * is exposed by getId, and the payload holds the JSON that every getPayload* method parses.
	 */
	const val PUSH_ID_KEY = "id"
	const val PUSH_PAYLOAD_KEY = "payload"

	// old push
	const val TYPE_DEFAULT_PUSH = "OLD_PUSH"
	// browser push
	const val TYPE_BROWSER = "BROWSER"
	// promoAction push
	const val TYPE_PROMO_ACTION = "PROMO_ACTION"
	// promoActions push
	const val TYPE_PROMO_ACTIONS = "PROMO_ACTIONS"
	// etc push
	const val TYPE_MAIN_SCREEN = "MAIN_SCREEN"
	// success buy push
	const val TYPE_SUCCESS_BUY = "PAYMENT_SUCCESS"

	// lucky push
	const val TYPE_LUCKY_NOTIFICATION = "LUCKY_NOTIFICATION"

	/**
	 * Each notification is posted with its channel ID as the tag, and the same ID forms the group
	 * name, so these values also decide which notifications replace or group with each other.
	 */
	const val NOTIF_CHANNEL_DEFAULT_ID = "mticketing_channel" // default channel
	const val NOTIF_CHANNEL_SURVEYS_ID = "actions_surveys_channel_id"
	const val NOTIF_CHANNEL_LUCKY_ID = "actions_lucky_channel_id"
	const val NOTIF_CHANNEL_ACTIONS_NEWS_ID = "actions_news_channel_id"
	const val NOTIF_CHANNEL_SUCCESSBUY_ID = "success_buy_id"
	const val NOTIF_CHANNEL_PROMO_ID = "promo_channel_id"
	const val NOTIF_CHANNEL_PASSENGERS_ID = "passengers_channel_id"

	/**
	 * These are the user-visible channel names passed to NotificationChannel on Android O and
	 * later; getChannelName pairs each action with one of them.
	 */
	const val NOTIF_CHANNEL_DEFAULT_NAME = "ДЖ Билеты"
	const val NOTIF_CHANNEL_SURVEYS_NAME = "Опросы"
	const val NOTIF_CHANNEL_LUCKY_NAME = "Мне повезет"
	const val NOTIF_CHANNEL_ACTIONS_NEWS_NAME = "Акции и новости"
	const val NOTIF_CHANNEL_SUCCESSBUY_NAME = "Уведомление о покупке"
	const val NOTIF_CHANNEL_PASSENGERS_NAME = "Пассажиры"
	const val NOTIF_CHANNEL_PROMO_NAME = "Промо Акции"

	// data of the current push
	private var data = mapOf<String, String>()

	/**
	 * Replaces the whole shared map rather than merging into it, so getters called later return
	 * values from the last push only; call this before any create*Notification method.
	 */
	fun setData(data: Map<String, String>) {
		this.data = data
	}

	// ======================================================================================================================
	fun createNotification(
		context: Context,
		contentTitle: String?,
		content: String?,
		resIconId: Int,
		imgPath: String?,
		pendingIntent: PendingIntent?,
		channelID: String,
		channelName: String,
		notifyId: Int? = 1
	) {
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		var bitmap: Bitmap? = null
		var picStyle: NotificationCompat.BigPictureStyle? = null
		// the picture is loaded only for a real path ("null" comes as text from the payload)
		if (!imgPath.isNullOrEmpty() && imgPath != "null") {
			// Glide's submit().get() blocks the calling thread until the image has loaded or
			// failed, so this method must run off the main thread. Glide rejects get() on the main
			// thread.
			try {
				val futureBitmap = Glide.with(context)
					.asBitmap()
					.load(imgPath)
					.submit()
				// A failed load surfaces here as ExecutionException and is logged; bitmap stays
				// null and the text-only style is used.
				bitmap = futureBitmap.get()
				// Releases the Glide request once the bitmap is in hand, so the target is not kept
				// after this call.
				Glide.with(context).clear(futureBitmap)
			} catch (e: ExecutionException) {
				ThrowableHelper.logError(e, true)
			}

			if (bitmap != null) {
				// Passing a null large icon hides the thumbnail while expanded, so the big picture
				// is not shown twice.
				picStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?)
			}
		}

		// The plain-text style is built in all cases but is applied only when no bitmap was
		// loaded.
		val style = NotificationCompat.BigTextStyle().bigText(content)

		// On Android O and later a notification is only shown if its channel exists. Creating a
		// channel that already exists updates only its name and description, so a user's change to
		// importance or vibration is kept.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val importance = NotificationManagerCompat.IMPORTANCE_HIGH
			val notificationChannel = NotificationChannel(channelID, channelName, importance)
			notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.main_color_active))
			notificationChannel.description = content
			notificationChannel.enableLights(true)
			notificationChannel.setShowBadge(true)
			notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
			notificationChannel.enableVibration(true)
			notificationManager.createNotificationChannel(notificationChannel)
		}
		// The channel ID passed here must match the channel created above, or on Android O and
		// later the notification is not shown.
		val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelID)
		val appName = context.getString(R.string.app_name)
		// When contentTitle is null, the app name is given as the fallback title. Every
		// notification is flagged as its own group summary in the group "<channelID>_group".
		builder
			.setContentTitle(defaultValueIfNull(contentTitle, appName))
			.setContentText(content)
			.setContentIntent(pendingIntent)
			.setGroup("${channelID}_group")
			.setGroupSummary(true)
			.setColor(ContextCompat.getColor(context, R.color.accent))
			.setSmallIcon(resIconId)
			.setAutoCancel(true)
			.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
			.setDefaults(Notification.DEFAULT_VIBRATE)
			.setPriority(NotificationCompat.PRIORITY_MAX)
			.setCategory(NotificationCompat.CATEGORY_EVENT)
			.setVibrate(longArrayOf(500, 100, 500))
		// With a loaded image, the bitmap becomes both the collapsed large icon and the expanded
		// big picture; otherwise the full body text is shown expanded.
		if (bitmap != null) {
			builder
				.setLargeIcon(bitmap)
				.setStyle(picStyle)
		}
		else builder.setStyle(style)

		val notification = builder.build()
		// The notification tag is the channel ID and the ID defaults to 1. Two pushes on the same
		// channel without distinct notifyId values therefore replace each other, e.g. two survey
		// pushes leave only the second on screen.
		val mNotifyId = defaultValueIfNull(notifyId, 1)
		notificationManager.notify(channelID, mNotifyId, notification)
	}

	/**
	 * Same as the core method, with the app's standard notification icon filled in.
	 */
	fun createNotification(context: Context, title: String, content: String, imgPath: String?, pendingIntent: PendingIntent?, channelId: String, channelName: String, notifyId: Int? = 1) {
		createNotification(context, title, content, R.drawable.ic_notification, imgPath, pendingIntent, channelId, channelName, notifyId)
	}

	/**
	 * Resolves both texts from string resources. notifyId is not passed on, so the core default of
	 * 1 applies.
	 */
	fun createNotification(context: Context, titleId: Int, contentId: Int, imgPath: String?, pendingIntent: PendingIntent?, channelId: String, channelName: String) {
		createNotification(context, context.getString(titleId), context.getString(contentId), R.drawable.ic_notification, imgPath, pendingIntent, channelId, channelName)
	}

	// ======================================================================================================================
	fun getId() = defaultValueIfNull(data[PUSH_ID_KEY])

	/**
	 * Returns the raw payload JSON text; every getPayload* method below parses it again with
	 * JSONObject.
	 */
	fun getPayload() = defaultValueIfNull(data[PUSH_PAYLOAD_KEY])

	/**
	 * Passes TYPE_DEFAULT_PUSH as the fallback for a push whose map has no type key.
	 */
	fun getType(): String = defaultValueIfNull(data[PUSH_TYPE_KEY], TYPE_DEFAULT_PUSH)

	// ======================================================================================================================
	fun getPayloadIsOneWay(): Boolean {
		// JSONObject throws JSONException when the payload is not a JSON object; no method in this
		// object catches it. The same holds for every JSONObject(getPayload()) below.
		val json = JSONObject(getPayload())
		return json.optBoolean("isOneWay", true)
	}

	fun getPayloadBody(): String {
		val json = JSONObject(getPayload())
		return json.optString("body", "")
	}

	fun getPayloadTitle(): String {
		val json = JSONObject(getPayload())
		// The fallback title is used when the payload has no "title" field. Browser, promo, search
		// and success-buy pushes all take their title from here.
		return json.optString("title", "Вы приобрели ЖД билеты")
	}

	fun getPayloadMessage(): String {
		val json = JSONObject(getPayload())
		return json.optString("message", "Посмотрите детали поездки в разделе \"Мои Билеты\"->")
	}

	fun getPayloadOrderId(): Long {
		val json = JSONObject(getPayload())
		// Returns 0 when "orderId" is missing or not a number.
		return json.optLong("orderId", 0)
	}

	// ================================================================================
	// browser push
	fun createBrowserNotification(context: Context, pendingIntent: PendingIntent?) {
		// Skips the notification entirely when notifications or the surveys channel are turned
		// off.
		val channelID = NOTIF_CHANNEL_SURVEYS_ID // "Опросы"
		if (isNotificationChannelEnabled(channelID)) {
			createNotification(
				context = context,
				title = getPayloadTitle(),
				content = getPayloadBody(),
				imgPath = getPayloadPictureUrl(),
				pendingIntent = pendingIntent,
				channelId = NOTIF_CHANNEL_SURVEYS_ID,
				channelName = NOTIF_CHANNEL_SURVEYS_NAME,
			)
		}
	}

	// ================================================================================
	// lucky push
	data class LuckyData(
		val luckyId: String = "",
		val minPrice: String = "",
		val tripTime: String = "",
		val maxAmount: String = "",
		val minAmount: String = "",
		val trainsUrl: String = "",
		val trainNumber: String = "",
		val departureDate: String = "",
		val toStationName: String = "",
		val anyPlacesCount: String = "",
		val freePlacesCount: String = "",
		val fromStationName: String = "",
		val localArrivalDate: String = "",
		val lowerPlacesCount: String = "",
		val luckyRequestType: String = "",
		val upperPlacesCount: String = "",
		val displayTrainNumber: String = "",
		val localDepartureDate: String = "",
		val luckyUnsubscribeUrl: String = "",
		val lowerSidePlacesCount: String = "",
		val upperSidePlacesCount: String = ""
	)

	/**
	 * Converts the String luckyId with toInt(), which throws NumberFormatException for any
	 * non-numeric text, including the empty default.
	 */
	fun getPayloadLuckyId(): Int {
		return getPayloadLucky().luckyId.toInt()
	}

	/**
	 * Builds a new Gson and reparses the payload on each call, so callers that use several fields
	 * pay for one parse per call.
	 */
	fun getPayloadLucky(): LuckyData {
		val gson = Gson()
		var result = LuckyData()
		try {
			// optString returns "" when "data" is absent, and Gson returns null for empty input,
			// so the empty LuckyData is kept. Because every LuckyData field has a default, Kotlin
			// gives it a no-arg constructor, and fields missing from the JSON stay "".
			result = gson.fromJson(JSONObject(getPayload()).optString("data"), LuckyData::class.java) ?: result
		}
		catch (e: JsonSyntaxException) {
			// malformed data: the empty default is used
		}
		return result
	}

	fun getPayloadLuckyBody(): String {
		val json = JSONObject(getPayload())
		// Chooses the body by luckyRequestType: three known request types build text from the
		// station names and date, and include the train number only when it is non-empty. Any
		// other type uses the payload "body", falling back to a generated text.
		return when (getPayloadLucky().luckyRequestType) {
			// Оповещение о старте продаж
			"Оповещение о старте продаж" ->
				"Началась продажа билетов на направление ${getPayloadLucky().fromStationName} - ${getPayloadLucky().toStationName} на ${getPayloadLucky().departureDate}"
			// Оповещение о недоступном поезде
			"Оповещение о недоступном поезде" ->
				if (getPayloadLucky().trainNumber.isNullOrEmpty())
					"Появились билеты на направление ${getPayloadLucky().fromStationName} - ${getPayloadLucky().toStationName} на ${getPayloadLucky().departureDate}"
				else "Появились билеты на поезд ${getPayloadLucky().trainNumber} по направлению ${getPayloadLucky().fromStationName} - ${getPayloadLucky().toStationName} на ${getPayloadLucky().departureDate}"
			// Оповещение о появлении мест
			"Оповещение о появлении мест" ->
				if (getPayloadLucky().trainNumber.isNullOrEmpty())
					"Появились билеты на направление ${getPayloadLucky().fromStationName} - ${getPayloadLucky().toStationName} на ${getPayloadLucky().departureDate}"
				else "Появились билеты на поезд ${getPayloadLucky().trainNumber} по направлению ${getPayloadLucky().fromStationName} - ${getPayloadLucky().toStationName} на ${getPayloadLucky().departureDate}"
			else ->
				json.optString(
					"body",
					"Появились билеты на поезд: ${getPayloadLucky().fromStationName} - ${getPayloadLucky().toStationName}," +
					"\nна ${getPayloadLucky().departureDate}, поезд ${getPayloadLucky().trainNumber}"
				)
		}
	}

	fun getPayloadLuckyTitle(): String {
		val json = JSONObject(getPayload())
		return json.optString("title", "Вам везёт!")
	}

	/**
	 * The Lucky ID is used as the notification ID, so alerts for different Lucky requests appear
	 * side by side instead of replacing each other.
	 */
	fun createLuckyNotification(context: Context, pendingIntent: PendingIntent?) {
		val channelID = NOTIF_CHANNEL_LUCKY_ID
		if (isNotificationChannelEnabled(channelID)) {
			createNotification(
				context = context,
				title = getPayloadLuckyTitle(),
				content = getPayloadLuckyBody(),
				imgPath = getPayloadPictureUrl(),
				pendingIntent = pendingIntent,
				channelId = NOTIF_CHANNEL_LUCKY_ID,
				channelName = NOTIF_CHANNEL_LUCKY_NAME,
				notifyId = getPayloadLuckyId()
			)
		}
	}

	// ================================================================================
	// promo action push
	fun getPayloadUrl(): String {
		// Returns "" when the payload has no "url" field.
		val json = JSONObject(getPayload())
		return json.optString("url", "")
	}

	/**
	 * Posts on the actions-and-news channel, the same channel used by the promo-actions and
	 * search-screen pushes.
	 */
	fun createPromoActionNotification(context: Context, pendingIntent: PendingIntent?) {
		val channelID = NOTIF_CHANNEL_ACTIONS_NEWS_ID
		if (isNotificationChannelEnabled(channelID)) {
			createNotification(
				context = context,
				title = getPayloadTitle(),
				content = getPayloadBody(),
				imgPath = getPayloadPictureUrl(),
				pendingIntent = pendingIntent,
				channelId = NOTIF_CHANNEL_ACTIONS_NEWS_ID,
				channelName = NOTIF_CHANNEL_ACTIONS_NEWS_NAME,
			)
		}
	}

	// ================================================================================
	// promo actions push
	fun getPayloadAlias(): String {
		// Returns "" when the payload has no "alias" field.
		val json = JSONObject(getPayload())
		return json.optString("alias", "")
	}

	/**
	 * Apart from its method name, this matches createPromoActionNotification; both post with ID 1
	 * on the same channel, so one replaces the other.
	 */
	fun createPromoActionsNotification(context: Context, pendingIntent: PendingIntent?) {
		val channelID = NOTIF_CHANNEL_ACTIONS_NEWS_ID
		if (isNotificationChannelEnabled(channelID)) {
			createNotification(
				context = context,
				title = getPayloadTitle(),
				content = getPayloadBody(),
				imgPath = getPayloadPictureUrl(),
				pendingIntent = pendingIntent,
				channelId = NOTIF_CHANNEL_ACTIONS_NEWS_ID,
				channelName = NOTIF_CHANNEL_ACTIONS_NEWS_NAME,
			)
		}
	}

	// ================================================================================
	// etc push

	fun getPayloadPictureUrl(): String {
		// Returns "" when the payload has no "pictureUrl" field; createNotification then skips
		// image loading.
		val json = JSONObject(getPayload())
		return json.optString("pictureUrl", "")
	}

	/**
	 * Takes its title, body and picture from the same payload fields as the promo pushes.
	 */
	fun createSearchScreenNotification(context: Context, pendingIntent: PendingIntent?) {
		val channelID = NOTIF_CHANNEL_ACTIONS_NEWS_ID
		if (isNotificationChannelEnabled(channelID)) {
			createNotification(
				context = context,
				title = getPayloadTitle(),
				content = getPayloadBody(),
				imgPath = getPayloadPictureUrl(),
				pendingIntent = pendingIntent,
				channelId = NOTIF_CHANNEL_ACTIONS_NEWS_ID,
				channelName = NOTIF_CHANNEL_ACTIONS_NEWS_NAME
			)
		}
	}

	// ================================================================================
	// success buy push

	fun createSuccessBuyNotification(context: Context, pendingIntent: PendingIntent?) {
		// Uses "message" instead of "body" for the text, so a success-buy payload without
		// "message" shows the fallback message.
		val channelID = NOTIF_CHANNEL_SUCCESSBUY_ID
		if (isNotificationChannelEnabled(channelID)) {
			createNotification(
				context = context,
				title = getPayloadTitle(),
				content = getPayloadMessage(),
				imgPath = getPayloadPictureUrl(),
				pendingIntent = pendingIntent,
				channelId = NOTIF_CHANNEL_SUCCESSBUY_ID,
				channelName = NOTIF_CHANNEL_SUCCESSBUY_NAME
			)
		}
	}

	// ================================================================================
	//  useful function
	// ================================================================================
	@SuppressLint("ObsoleteSdkInt")
	fun isNotificationChannelEnabled(channelId: String?): Boolean {
		// Stays false when the application instance is not available, so no notification is
		// posted.
		var result = false
		MTicketingApplication.INSTANCE?.also { context ->
			result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				// Notifications must be allowed for the app as a whole before the channel itself
				// is checked.
				var areNotificationsEnabled = notificationManager.areNotificationsEnabled()
				if (areNotificationsEnabled && !TextUtils.isEmpty(channelId)) {
					// A channel that does not exist yet leaves the result true. The first push on
					// a new channel is therefore allowed, and createNotification then creates the
					// channel.
					notificationManager.getNotificationChannel(channelId)?.also { channel ->
						areNotificationsEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE
					}
				}
				// Enabled only when app-wide notifications are on and the channel, if it exists,
				// does not have importance NONE.
				areNotificationsEnabled
			} else {
				// Channels do not exist before Android O, so only the app-wide setting is checked
				// there.
				NotificationManagerCompat.from(context).areNotificationsEnabled()
			}
		}
		return result
	}

	// ================================================================================
	fun getScreenIntent(context: Context?, scr: String?, alias: String?): Intent {
		// A null or unknown screen key opens SearchActivity. For "promo_actions", an empty alias
		// opens the list page and a non-empty alias opens that action's details page.
		return when (scr) {
			"search" -> Intent(context, SearchActivity::class.java)
			"promo_actions" -> if (TextUtils.isEmpty(alias)) PagePromoActionsNavigationUnit.getScreenIntent(context, alias) else PagePromoActionDetailsNavigationUnit.getScreenIntent(context, alias)
			"passengers" -> Intent(context, PassengersListActivity::class.java)
			else -> Intent(context, SearchActivity::class.java)
		}
	}

	// ================================================================================
	fun getChannelId(action: String?): String {
		// An unknown or null action maps to the default channel ID.
		return when (action) {
			"browser" -> NOTIF_CHANNEL_SURVEYS_ID
			"lucky" -> NOTIF_CHANNEL_LUCKY_ID
			"search" -> NOTIF_CHANNEL_ACTIONS_NEWS_ID
			"passengers" -> NOTIF_CHANNEL_PASSENGERS_ID
			"promo_actions" -> NOTIF_CHANNEL_PROMO_ID
			else -> NOTIF_CHANNEL_DEFAULT_ID
		}
	}

	fun getChannelName(action: String?): String {
		// Maps the same action keys as getChannelId to the matching channel names.
		return when (action) {
			null -> NOTIF_CHANNEL_DEFAULT_ID
			"browser" -> NOTIF_CHANNEL_SURVEYS_NAME
			"lucky" -> NOTIF_CHANNEL_LUCKY_NAME
			"search" -> NOTIF_CHANNEL_ACTIONS_NEWS_NAME
			"passengers" -> NOTIF_CHANNEL_PASSENGERS_NAME
			"promo_actions" -> NOTIF_CHANNEL_PROMO_NAME
			else -> NOTIF_CHANNEL_DEFAULT_NAME
		}
	}
	// ================================================================================

	fun setReferrer(context: Context?, referrer: String?) {
		// A null or empty referrer is ignored, so the stored values are not overwritten.
		if (referrer != null && referrer.isNotEmpty() && referrer.length > 0) {
			// Uses the "UFS_PARAMS" preferences store under the keys "referrer" and "refDate".
			val storage = UfsInPreferencesDataStorage("UFS_PARAMS", context)
			storage.save("referrer", referrer)
			// Stores when the referrer was saved, as epoch milliseconds from
			// System.currentTimeMillis().
			storage.setLong("refDate", System.currentTimeMillis())
		}
	}

}
