/*
 * Dagger module that gives BookingConfirmationActivity a GooglePayService. That service is backed
 * by a Google Pay PaymentsClient created from the injected activity.
 */
package com.evvotia.mticketing.di.module.spay

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.evvotia.mticketing.model.common.GooglePayService
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import dagger.Module
import dagger.Provides

@Module
class GPayModule {

    @Provides
    fun provideGooglePayService(activity: BookingConfirmationActivity): GooglePayService {
        // The environment is fixed to production, so this client sends requests to live Google Pay
        // and not to the test environment.
        val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()

        val client: PaymentsClient =
                Wallet.getPaymentsClient(activity, walletOptions)

        return GooglePayService(client)
    }
}
