/*
 * Sends the device's current FCM token to the backend when it differs from the last one seen in
 * this process. onHandleWork asks Firebase for the token asynchronously. The listener compares the
 * result with the companion token, stores it and only then calls sendRegistrationToServer, which
 * posts it on the io scheduler and logs any error.
 */
package com.evvotia.mticketing.data.services.web

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.FirebaseMessaging
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.utils.ThrowableHelper

/**
 * Сервис для отправки обновлённого FCM токена на сервер.
 */
class FcmRegistrationJobIntentService : JobIntentService() {

	override fun onHandleWork(intent: Intent) {
		FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
			if (!task.isSuccessful) {
				return@addOnCompleteListener
			}

			// The token is stored before the request, so if the post fails, the same token is not
			// sent again until the process restarts.
			if (!token.equals(task.result)) {
				token = task.result
				sendRegistrationToServer(token)
			}
		}
	}

	private fun sendRegistrationToServer(token: String) {
		if (applicationContext == null) {
			return
		}

		val apiService = MTicketingApplication.INSTANCE.apiService
		val schedulersProvider = MTicketingApplication.INSTANCE.schedulersProvider
		apiService
			.postFcmToken(token)
			.subscribeOn(schedulersProvider.io())
			.observeOn(schedulersProvider.ui())
			.subscribe({ result ->
				when (result) {
					is Resource.Success -> "FCM токен отправлен $token"
					else -> {}
				}
			}, { error ->
				ThrowableHelper.logError(error, true)
			})
	}

	companion object {

		/**
		 * Shared by all instances and kept only for the life of the process. Because it starts as
		 * "", the first non-empty token fetched in a process counts as new.
		 */
		private var token: String = ""
		val ON_TOKEN_REFRESH = "onTokenRefresh"
		/**
		 * Work for one JobIntentService class must be enqueued with the same job ID each time.
		 */
		val JOB_ID: Int = 13

		/**
		 * Use this method to start work for this service.
		 *
		 * @param context The context used to enqueue the work.
		 */
		fun doWork(context: Context, work: Intent) {

			enqueueWork(context, FcmRegistrationJobIntentService::class.java, JOB_ID, work)
		}
	}
}
