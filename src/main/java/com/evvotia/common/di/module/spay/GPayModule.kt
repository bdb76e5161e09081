/*
 * Creates a Google Pay service from a Wallet payments client that uses the production environment,
 * so requests go to live payment processing and not the test environment.
 */
package com.evvotia.common.di.module.spay

import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.evvotia.common.model.common.GooglePayService
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity

class GPayModule {
    fun provideGooglePayService(activity: BookingConfirmationActivity): GooglePayService {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        // The client is created with the booking confirmation activity as its context.
        val paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
        return GooglePayService(paymentsClient)
    }
}
