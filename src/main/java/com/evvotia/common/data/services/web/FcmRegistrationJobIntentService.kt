package com.evvotia.common.data.services.web

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.firebase.messaging.FirebaseMessaging
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.model.common.Resource
import com.evvotia.common.utils.ThrowableHelper

/**
 * Sends the device's FCM token to the server only when it differs from the last token the server
 * accepted in this process.
 */
class FcmRegistrationJobIntentService : JobIntentService() {

	override fun onHandleWork(intent: Intent) {
		FirebaseMessaging.getInstance()
			.token
			.addOnCompleteListener {
				// If the fetch fails, nothing is stored, so a later job fetches again.
				if (!it.isSuccessful) {
					return@addOnCompleteListener
				}
				// Only send the token when it differs from the last one the server accepted
				if (token != it.result) {
					// The token is stored only once the post succeeds, so a failed send is
					// repeated by a later job.
					sendRegistrationToServer(it.result)
				}
			}
	}

	private fun sendRegistrationToServer(token: String) {
		if (applicationContext == null) {
			return
		}
		val apiService = MTicketingApplication.INSTANCE.apiService
		val schedulersProvider = MTicketingApplication.INSTANCE.schedulersProvider
		apiService.postFcmToken(token)
			.subscribeOn(schedulersProvider.io())
			.observeOn(schedulersProvider.ui())
			.subscribe({
				if (it is Resource.Success) {
					FcmRegistrationJobIntentService.token = token
					"FCM \u0442\u043e\u043a\u0435\u043d \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d $token"
				}
			},
				{
					ThrowableHelper.logError(it, true)
				})
	}

	companion object {
		/**
		 * The token lives in the companion object, so it outlasts single jobs. Starting empty
		 * means the first non-empty token is always sent.
		 */
		private var token = ""
		val JOB_ID = 13
		fun doWork(context: Context, work: Intent) {
			// JobIntentService expects one job ID for all work enqueued to this class.
			enqueueWork(context, FcmRegistrationJobIntentService::class.java, JOB_ID, work)
		}

		val ON_TOKEN_REFRESH = "onTokenRefresh"
	}
}
