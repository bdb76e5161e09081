/*
 * Handles the remove button of the loyalty card dialog. When a card exists, the passenger's cards
 * are cleared, card use is switched off and the passenger is saved through putPassenger with a UTC
 * time chosen as in the add flow. The save's disposable, or the server-info subscription that
 * leads to it, is stored on the fragment. Afterwards the state is sent and the dialog is closed.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.model.common.Resource
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.TechInfo
import com.evvotia.common.view.stages.passengers.dialogs.AddLoyalityCardDialog

import io.reactivex.functions.Consumer

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class RemoveLoyalityCardClickListener(
    private val dialog: AddLoyalityCardDialog,
    private val passengerPassage: PassengerPassage?,
    private val fragment: PassengersFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Without an existing card the click does nothing and the dialog stays open.
        if (dialog.isLoyalityCardExists()) {
            passengerPassage?.takeIf { it.passenger != null }?.let { passage ->
                passage.passenger!!.clearAllCards()
                // Only the flag is reset here, so selectedLoyalityCard keeps its old value.
                passage.useLoyalityCard = false

                // Device time is used only when it is set automatically; otherwise server time is requested
                if (TechInfo.isTimeAutomatic(fragment.context) || !fragment.isAuthorized!! || !fragment.app.getNetworkHelper().isConnected("PassengersFragment")) {
                    fragment.setPutPassengerDisposable(
                        fragment.putPassenger(
                            passage.passenger!!,
                            DateTime(DateTimeZone.UTC)
                        )
                    )
                } else {
                    fragment.setPutPassengerDisposable(
                        fragment.clientSettingsRepository?.getServerInfo()
                            ?.subscribeOn(fragment.schedulersProvider!!.io())
                            ?.observeOn(fragment.schedulersProvider!!.ui())
                            ?.subscribe(
                                Consumer { serverInfoResource ->
                                    when (serverInfoResource) {
                                        is Resource.Loading -> {
                                        }
                                        is Resource.Success -> {
                                            // Saving waits for the server time, read as epoch
                                            // milliseconds in UTC, and Loading emissions are
                                            // ignored.
                                            fragment.putPassenger(
                                                passage.passenger!!,
                                                DateTime(
                                                    serverInfoResource.data!!.getCurrentTime()
                                                        .toLong(),
                                                    DateTimeZone.UTC
                                                )
                                            )
                                        }
                                        is Resource.Failure -> {
                                            // On a failure or an error the stored subscription is
                                            // disposed and nothing is saved.
                                            fragment.disposePutPassengerDisposable()
                                        }
                                    }
                                },
                                Consumer { throwable ->
                                    fragment.disposePutPassengerDisposable()
                                    throwable?.let { ThrowableHelper.logError(it, true) }
                                }
                            )
                    )
                }
            }

            // Runs even when the passage or passenger is null, so the dialog closes without
            // saving.
            fragment.presenter.sendStateModel()
            dialog.dismiss()
            fragment.presenter.getStateModel().allowScrollToEmpty =
                true
        }
    }
}
