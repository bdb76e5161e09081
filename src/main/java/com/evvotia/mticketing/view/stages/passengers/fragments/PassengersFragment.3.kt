package com.evvotia.mticketing.view.stages.passengers.fragments

import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField
import org.joda.time.DateTime

class PassengersFragment : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(), PreloadFragment.OnCancelLoadingListener,
    PassengersDirectionInfoView.OnDirectionEditClickListener {

    internal var adapter: PassengersListAdapter? = null
    internal lateinit var binding: FragmentPassengersBinding

    /**
     * This is read once when the fragment is created, so later changes to the display height are
     * not picked up here.
     */
    private val screenHeight = MTicketingApplication.INSTANCE.resources.displayMetrics.heightPixels
    private var isKeyboardShowing = false

    private var lastKeyboardHeight = 0

    @JvmField
    var passengerInteractor: PassengerInteractor? = null

    private fun onPassageEditClicked(passengerPassage: PassengerPassage, position: Int) {
        // The keyboard is hidden before the presenter handles the click.
        UiUtils.hideSoftKeyboard(context, view)
        presenter.onPassageEditClick(passengerPassage, position)
    }

    private var lastScrollPos: Int = 0

    internal fun onPassengerPassageClicked(position: Int) {
        UiUtils.hideSoftKeyboard(context, view)

        presenter.onPassengerPassageClick(position)

        // При открытии списка пассажиров - скролим передоваемый список до первого пустого пассажира
        val model = presenter.stateModel as PassengersFragmentStateModel
        model.allowScrollToEmpty = true
        // The scroll position is saved when the passage list is opened.
        lastScrollPos = binding.svPassengers.getScrollY()
    }

    private fun onNewSearchClose() {
        presenter.onNewSearchClose()
    }

    private fun onNewSearchProceed() {
        presenter.onNewSearchProceed()
    }

    private fun onPaymentCancelDismiss() {
        presenter.onPaymentCancelDismiss()
    }

    private fun onPaymentErrorDismiss() {
        presenter.onPaymentErrorDismiss()
    }

    private fun onPaymentErrorOkClick() {
        presenter.onPaymentErrorOkClick()
    }

    private fun onTransactionInfoErrorDialogDismiss() {
        presenter.onTransactionInfoErrorDialogDismiss()
    }

    private fun onTransactionInfoTimeoutCallClicked() {
        presenter.onTransactionInfoTimeoutCallClicked()
    }

    private fun onTransactionInfoTimeoutDismiss() {
        presenter.onTransactionInfoTimeoutDismiss()
    }

    private fun onTransactionInfoTimeoutSendMessageClicked() {
        presenter.onTransactionInfoTimeoutSendMessageClicked()
    }

    private fun processBookingErrorMT(stateModel: PassengersFragmentStateModel) {
        // hideErrors is a one-shot flag. It is cleared before the errors are hidden, and no
        // booking error is processed on this pass.
        if (stateModel.hideErrors) {
            stateModel.hideErrors = false
            hideErrors()
            return
        }

        // There is nothing to show when no error is stored or the booking was cancelled.
        if (stateModel.bookingErrorMT == null || stateModel.bookingCanceled) return

        val preloadController = app!!.preloadController
        preloadController!!.dismissFullScreenDialog(requireActivity().supportFragmentManager)

        // bookingSegmentError picks the failing segment: 0 marks the forward segment and 1 the
        // backward one. It is also the index into cityFrom and cityTo. Any other value leaves both
        // segment views alone and sends the cause's message without the city prefix.
        if (stateModel.showErrorInSegment) {
            if (null != stateModel.bookingErrorMT!!.cause) {
                val cause = stateModel.bookingErrorMT!!.cause
                var errorMsg = cause!!.localizedMessage
                binding.svPassengers.scrollTo(0, 0)

                when (stateModel.bookingSegmentError) {
                    1 -> {
                        binding.segmentInfoViewBackward.setError(errorMsg)
                        errorMsg = String.format(getString(R.string.dialog_passenger_segment_error),
                                MvpStringFormatter.formatCityCase(stateModel.cityFrom[stateModel.bookingSegmentError]),
                                MvpStringFormatter.formatCityCase(stateModel.cityTo[stateModel.bookingSegmentError]),
                                errorMsg)
                    }
                    0 -> {
                        binding.segmentInfoViewForward.setError(errorMsg)
                        errorMsg = String.format(getString(R.string.dialog_passenger_segment_error),
                                MvpStringFormatter.formatCityCase(stateModel.cityFrom[stateModel.bookingSegmentError]),
                                MvpStringFormatter.formatCityCase(stateModel.cityTo[stateModel.bookingSegmentError]),
                                errorMsg)
                    }
                    else -> {
                    }
                }

                presenter.setBookingError(errorMsg)
            } else {
                // Without a cause, the whole exception is passed on, not a message.
                presenter.setBookingErrorMT(stateModel.bookingErrorMT)
            }
        } else {
            if (stateModel.bookingErrorMT is MTException.ValidationServiceException) {
                val validationException = stateModel.bookingErrorMT as MTException.ValidationServiceException
                // Scrolling to the first empty passenger only happens for the "not all passages
                // filled" error and when the passage list exists.
                if (validationException.ERROR_NOT_ALL_PASSAGES_FILL && stateModel.passengerPassages != null) {
                    val model = presenter.stateModel as PassengersFragmentStateModel
                    model.allowScrollToEmpty = true

                    val needScrollTo = isNeedToScroll()
                    smoothScrollToEmptyPassanger(needScrollTo, true)
                }
                checkContactsErrors(stateModel)
            }

            presenter.setBookingErrorMT(stateModel.bookingErrorMT)
        }
        // This is cleared only after the error has been handed to the presenter.
        stateModel.stopOnBookingError = false

        var offsetHeight = 0
        // Sums row heights up to and including the first zero entry, which marks the first empty
        // passage. For example, [120, 80, 0, 50] gives 200. A null list, or a zero as the first
        // entry, leaves the offset at 0 and no scroll happens.
        if (adapter!!.getOffsetHeightToFirstEmptyPassage() != null) {
            for (value in adapter!!.getOffsetHeightToFirstEmptyPassage()!!) {
                offsetHeight += value
                if (0 == value) break
            }
        }

        if (offsetHeight > 0) {
            if (stateModel.notAllPassengersFill) {
                binding.svPassengers.smoothScrollTo(0, binding.rvPassengers.y.toInt() + offsetHeight)
            } else {
                binding.svPassengers.smoothScrollTo(0, 99999)
            }
        }
    }

    internal fun putPassenger(passenger: Passenger, updateDate: DateTime): Disposable? {
        // With no interactor there is no subscription, and the caller gets null.
        return if (passengerInteractor != null) {
            passengerInteractor!!.updatePassenger(passenger, updateDate)
                    ?.subscribe(Consumer { res: Resource<Void?> ->
                        if (res is Resource.Loading) {
                            // ignore
                        } else if (res is Resource.Success<*>) {
                            StringBuilder().append("putPassenger ").append(res.data)
                            disposePutPassengerDisposable()
                        } else if (res is Resource.Failure) {
                            disposePutPassengerDisposable()
                            // Only a failure that has a cause is logged.
                            val cause = res.exception.cause
                            if (cause != null) ThrowableHelper.logError(cause, true)
                        }
                    }, Consumer { e: Throwable ->
                        disposePutPassengerDisposable()
                        // Stream errors go to the presenter, while Failure results are only
                        // logged.
                        presenter.setError(e)
                    })
        } else {
            null
        }
    }

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnBuyTicket)
    }

    private fun setText(view: EditText?, text: String?) {
        // Equal text is skipped because setText replaces the content, resets the cursor and fires
        // any TextWatchers.
        if (TextUtils.equals(view!!.text, text)) {
            return
        }
        view.setText(text)
    }

    private fun setTextPhone(view: EditText?, text: String?) {
        // A null value leaves the field unchanged. The stored text is masked before it is shown.
        if (text != null) {
            if (TextUtils.equals(view!!.text, text)) {
                return
            }
            view.setText(PhoneHelper.formatWithMask(text))
        }
    }

    private fun setTextViewHTML(text: TextView?, errorMsg: String?) {
        // The flags overload of fromHtml needs API 24 (N). Older devices use the deprecated
        // single-argument form.
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(errorMsg)
        }
        // A null or empty parse leaves the TextView unchanged.
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            // Without LinkMovementMethod, the rebuilt URL spans would not receive clicks.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun showADAgreementDialog() {
        val intent = app!!.dialogFactory
                .createTermsPDADDialogIntent(
                        "https://static.railtickets.example/offers/marketing-offer.pdf",
                        resources.getString(R.string.dialog_title_terms_agreement))
        startActivity(intent)
    }

    private fun showBackwardCitiesAndDate(stateModel: PassengersFragmentStateModel, totalSegmentsLength: Int) {
        binding.segmentInfoViewBackward.hide()
        // The view is hidden first, so it stays hidden for one-segment trips and when either
        // backward city is missing.
        if (totalSegmentsLength == 1
                || stateModel.cityFrom[1] == null || stateModel.cityTo[1] == null) {
            return
        }
        binding.segmentInfoViewBackward.show()
        binding.segmentInfoViewBackward.setSegmentName(getString(R.string.segment_name_back))
        binding.segmentInfoViewBackward.setSegmentCityFromTo(MvpStringFormatter.formatCityCase(stateModel.cityFrom[1]), MvpStringFormatter.formatCityCase(stateModel.cityTo[1]))
        binding.segmentInfoViewBackward.setDepartureDateText(stateModel.departureDate[1])
        binding.segmentInfoViewBackward.setDepartureTimeText(stateModel.departureTime[1])
        binding.segmentInfoViewBackward.setArrivalDateText(stateModel.arrivalDate[1])
        binding.segmentInfoViewBackward.setArrivalTimeText(stateModel.arrivalTime[1])
        binding.segmentInfoViewBackward.setTravelTimeText(stateModel.travelTime[1])
        binding.segmentInfoViewBackward.setDepartureCityText(MvpStringFormatter.formatCityCase(stateModel.cityFrom[1]))
        binding.segmentInfoViewBackward.setArrivalCityText(MvpStringFormatter.formatCityCase(stateModel.cityTo[1]))
        binding.segmentInfoViewBackward.setDepartureStationText(stateModel.departureStation[1])
        binding.segmentInfoViewBackward.setArrivalStationText(stateModel.arrivalStation[1])
        binding.segmentInfoViewBackward.setTrainNumberText(stateModel.trainNumber[1])
        binding.segmentInfoViewBackward.setWagonNumberText(stateModel.wagonNumber[1])
        binding.segmentInfoViewBackward.setSeatNumbersText(stateModel.seatNumbers[1] ?: "")

        // Redirect clicks to the fragment
        binding.segmentInfoViewBackward.setListener(this)
        // Id 1 is the backward segment, the same index that bookingSegmentError uses.
        binding.segmentInfoViewBackward.setSegmentId(1)
    }

    companion object {
        private fun applyStateChanged(stateModel: PassengersFragmentStateModel, fragment: PassengersFragment) {
            // During sync the adapter is cleared with the current passages. They are stored again
            // only if at least one passage already has a passenger.
            if (stateModel.isSyncInProgress) {
                fragment.adapter!!.clearItems(stateModel.passengerPassages)

                var isSync = false
                for (o in stateModel.passengerPassages!!) {
                    if (null != o.passenger) {
                        isSync = true
                        break
                    }
                }

                if (isSync) {
                    fragment.presenter.storePassengerPassages(false)
                }
            } else {
                fragment.adapter!!.setItems(stateModel.passengerPassages, fragment::onPassengerPassageClicked, stateModel.allowScrollToEmpty)
            }

            // The sync state is applied on both paths before the full redraw.
            fragment.adapter!!.setShowSyncPassengerState(stateModel.isSyncInProgress, stateModel.isSyncFailed)
            fragment.adapter!!.notifyDataSetChanged()
        }

        private fun onKeyboardLayout(rootView: View, fragment: PassengersFragment) {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = fragment.screenHeight
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as open only when the covered part of the window is more than
            // 20% of the screen height. For example, on a 2000 px screen with r.bottom at 1300,
            // the hidden 700 px is over 400, so it counts as open.
            if (keypadHeight > screenHeight * 0.2) {
                if (!fragment.isKeyboardShowing) { // keyboard is opened
                    fragment.isKeyboardShowing = true
                    fragment.onKeyboardVisibilityChanged(true, keypadHeight)
                } else if (fragment.lastKeyboardHeight != keypadHeight) {
                    fragment.onKeyboardVisibilityChanged(true, keypadHeight)
                }
            } else { // keyboard is closed
                // A close is reported only once, on the change from open to closed.
                if (fragment.isKeyboardShowing) {
                    fragment.isKeyboardShowing = false
                    fragment.onKeyboardVisibilityChanged(false, keypadHeight)
                }
            }
        }

        private fun onBeddingSwitch(fragment: PassengersFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.presenter.onBeddingSwitchChanged(isChecked)
        }
    }

}
