/*
 * Confirms the loyalty card dialog. A valid card is added to the passenger, selected and enabled.
 * The passenger is then saved through the fragment's putPassenger with a UTC time taken from the
 * device or, in some cases, from the server. The resulting disposable is stored on the fragment.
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

class AddLoyalityCardClickListener(
    private val dialog: AddLoyalityCardDialog,
    private val passengerPassage: PassengerPassage?,
    private val fragment: PassengersFragment
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (dialog.isLoyalityCardValid) {
            val loyalityCard = dialog.loyalityCard
            // Nothing is attached or saved when the passage, its passenger or the dialog's card is
            // null, but the dialog still closes below.
            passengerPassage?.takeIf { it.passenger != null && loyalityCard != null }?.let { passage ->
                passage.passenger!!.addLoyalityCard(loyalityCard!!)
                passage.apply {
                    selectedLoyalityCard = loyalityCard
                    useLoyalityCard = true
                }

                // Device time is used only when it is set automatically; otherwise server time is requested
                if(TechInfo.isTimeAutomatic(fragment.context) || !fragment.isAuthorized!! || !fragment.app.getNetworkHelper().isConnected("PassengersFragment")) {
                    // Device time is used not only with an automatic clock but also for an
                    // unauthorized user or with no network, so no server call is tried offline.
                    fragment.setPutPassengerDisposable(fragment.putPassenger(passage.passenger!!, DateTime(DateTimeZone.UTC)))
                } else {
                    // Here the stored disposable is the server-info subscription, and the save
                    // starts only once that request succeeds.
                    fragment.setPutPassengerDisposable(
                        fragment.clientSettingsRepository?.getServerInfo()
                            ?.subscribeOn(fragment.schedulersProvider!!.io())
                            ?.observeOn(fragment.schedulersProvider!!.ui())
                            ?.subscribe(
                                Consumer { serverInfoResource ->
                                    when(serverInfoResource) {
                                        is Resource.Loading -> {
                                        }
                                        is Resource.Success -> {
                                            // The server's current time is read as epoch
                                            // milliseconds, which is what the Joda DateTime(long,
                                            // zone) constructor expects.
                                            fragment.putPassenger(passage.passenger!!, DateTime(serverInfoResource.data!!.getCurrentTime().toLong(), DateTimeZone.UTC))
                                        }
                                        is Resource.Failure -> {
                                            // A Failure result and a stream error both dispose the
                                            // fragment's stored subscription, so the passenger is
                                            // not saved.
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

            fragment.presenter.sendStateModel()
            dialog.dismiss()
            fragment.presenter.getStateModel().allowScrollToEmpty = true
        } else {
            // Invalid input keeps the dialog open and shows an error on the number field.
            dialog.setNumberError("Номер карты должен содержать от 13 до 16 цифр.")
        }
    }
}
