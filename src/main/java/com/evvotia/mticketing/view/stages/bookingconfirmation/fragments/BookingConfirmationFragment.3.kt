/*
 * Renders a booking confirmation screen built around two horizontal carousels, passengers and trip
 * details, which snap item by item and show dot indicators. It then binds many LiveData streams
 * from the presenter's view model to rendering and dialog methods. The two init methods create or
 * reuse each list's adapter, and initViewModel feeds data into those adapters through safe calls.
 * So the lists must be set up before data arrives, or the items are dropped. The binding must be
 * assigned before any of these methods run, and the cached model field must stay non-null while
 * the insurance observers fire.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.views.DotsIndicatorDecoration
import com.evvotia.mticketing.view.views.HorizontalSnapHelper
import com.evvotia.mticketing.view.views.WagonListItemDecoration

/**
 * Acts as the fragment for its presenter, state model and view model types, and also listens for
 * back presses and for the cancelling of preloading.
 */
class BookingConfirmationFragment : BaseFragment<BookingConfirmationFragmentPresenter,
        BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
        OnBackPressedListener,
        PreloadFragment.OnCancelLoadingListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBookingConfirmationBinding

    /**
     * The refund error is only rendered while this view is non-null.
     */
    private var gvView: View? = null

    /**
     * Cached from presenter.viewModel in initViewModel; several observers read it with !!, so it
     * must not become null while they are active.
     */
    private var model: BookingConfirmation_ViewModel? = null
    private var passengersAdapter: BookingConfirmationPassengersListAdapter?  = null
    private var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter?  = null
    /**
     * Each list gets its own snap helper because attaching one helper to a second RecyclerView
     * detaches it from the first.
     */
    private val snapHelperTripDetails: HorizontalSnapHelper = HorizontalSnapHelper()
    private val snapHelperPassengers: HorizontalSnapHelper = HorizontalSnapHelper()

    private fun initRvPassengers() {
        // Item changes are taken not to alter the RecyclerView's own size, which lets it skip a
        // full relayout.
        binding.rvBookingConfirmationPassengers.setHasFixedSize(true)
        val dotRadius: Int =
            resources.getDimensionPixelSize(R.dimen.radius)

        // Dot spacing is four times the radius, so a 4 px radius gives 16 px.
        val minDotPadding = dotRadius * 4

        // The same dots_height value is passed for two separate decoration arguments below.
        val height = resources.getDimensionPixelSize(R.dimen.dots_height)

        val inactiveDotColorAr: Int = ContextCompat.getColor(
            requireContext(),
            R.color.dot_color
        )

        val activeDotColorAr: Int = ContextCompat.getColor(
            requireContext(),
            R.color.main_color_b
        )

        // addItemDecoration appends, so running this method twice on the same view would stack a
        // second dot indicator and a second wagon decoration.
        binding.rvBookingConfirmationPassengers.addItemDecoration(
            DotsIndicatorDecoration(
                dotRadius,
                minDotPadding,
                height,
                height,
                inactiveDotColorAr,
                activeDotColorAr
            )
        )

        binding.rvBookingConfirmationPassengers.addItemDecoration(WagonListItemDecoration())
        snapHelperPassengers.attachToRecyclerView(binding.rvBookingConfirmationPassengers)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBookingConfirmationPassengers.layoutManager = layoutManager

        // An adapter that survives a view rebuild is reused rather than replaced, so this field
        // always points at the adapter the list actually shows.
        if (binding.rvBookingConfirmationPassengers.adapter == null) {
            passengersAdapter = BookingConfirmationPassengersListAdapter(resources)
            binding.rvBookingConfirmationPassengers.adapter = passengersAdapter
        } else {
            // The cast throws ClassCastException if any other adapter type was attached.
            passengersAdapter = binding.rvBookingConfirmationPassengers.adapter as BookingConfirmationPassengersListAdapter
        }
    }

    /**
     * Mirrors initRvPassengers for the trip details list, with the same dot sizes, colours and
     * decorations and its own snap helper.
     */
    private fun initRvTripDetails() {
        binding.rvBookingConfirmationTripDetails.setHasFixedSize(true)
        val dotRadius: Int =
            resources.getDimensionPixelSize(R.dimen.radius)

        val minDotPadding = dotRadius * 4

        val height = resources.getDimensionPixelSize(R.dimen.dots_height)

        val inactiveDotColorAr: Int = ContextCompat.getColor(
            requireContext(),
            R.color.dot_color
        )

        val activeDotColorAr: Int = ContextCompat.getColor(
            requireContext(),
            R.color.main_color_b
        )

        binding.rvBookingConfirmationTripDetails.addItemDecoration(
            DotsIndicatorDecoration(
                dotRadius,
                minDotPadding,
                height,
                height,
                inactiveDotColorAr,
                activeDotColorAr
            )
        )

        binding.rvBookingConfirmationTripDetails.addItemDecoration(WagonListItemDecoration())
        snapHelperTripDetails.attachToRecyclerView(binding.rvBookingConfirmationTripDetails)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBookingConfirmationTripDetails.layoutManager = layoutManager

        if (binding.rvBookingConfirmationTripDetails.adapter == null) {
            tripDetailsAdapter = BookingConfirmationTripDetailsListAdapter(resources)
            binding.rvBookingConfirmationTripDetails.adapter = tripDetailsAdapter
        } else {
            tripDetailsAdapter = binding.rvBookingConfirmationTripDetails.adapter as BookingConfirmationTripDetailsListAdapter
        }
    }

    private fun initViewModel() {
        // If the presenter has no view model yet, the !! on the next line throws
        // NullPointerException.
        model = presenter.viewModel
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again by the next call.
        model!!.let { model ->
            model.showAlphaProgressLiveData.observe(viewLifecycleOwner) { show ->
                showAlphaProgress(show)
            }

            // A false value is ignored, and only true opens the unsuccessful payment dialog.
            model.showUnsuccessPaymentDialogLiveData.observe(viewLifecycleOwner) { show ->
                if (show) {
                    showUnsuccessPaymentDialog()
                }
            }

            model.timerStateLiveData.observe(viewLifecycleOwner) { timerState ->
                showTimer(timerState)
            }

            model.tripDetailsViewModelLiveData.observe(viewLifecycleOwner) { tripDetailsViewModels ->
                if (tripDetailsViewModels != null) {
                    tripDetailsAdapter?.setItems(
                        tripDetailsViewModels,
                        TripDetailsCallback(this)
                    )
                }
            }

            model.passengersViewModelLiveData.observe(viewLifecycleOwner) { passengersViewModels ->
                if (passengersViewModels != null) {
                    passengersAdapter?.setItems(
                        binding.rvBookingConfirmationPassengers,
                        presenter.getSegmentCount() > 1,
                        passengersViewModels,
                        PassengersCallback(this)
                    )
                }
            }

            // The insurance observer and the clear-flag observer below each combine their new
            // value with the other two fields read from the model, so showInsurance always gets
            // the full current state whichever one changed.
            model.insuranceLiveData.observe(viewLifecycleOwner) {
                showInsurance(
                    it,
                    this.model!!.isInsurenceEnabled,
                    this.model!!.needClearInsuranceView
                )
            }

            model.needClearInsuranceViewLiveData.observe(viewLifecycleOwner) {
                showInsurance(
                    this.model!!.insurance,
                    this.model!!.isInsurenceEnabled,
                    it
                )
            }

            model.showInsuranceTermsDialogLiveData.observe(viewLifecycleOwner) {
                // Only true opens the terms dialog, after which the model's flag is reset to
                // false.
                if(it == true){
                    showTermsDialog(it)
                    this.model!!.showInsuranceTermsDialog = false
                }
            }

            model.showInsuranceBookingErrorLiveData.observe(viewLifecycleOwner) {
                showInsuranceBookingErrorDialog(it)
            }

            // Null contacts and, further down, a null promo price are skipped without rendering.
            model.clientContactsLiveData.observe(viewLifecycleOwner) { contacts ->
                contacts?.let { showContacts(contacts) }
            }

            model.promoPriceLiveData.observe(viewLifecycleOwner) { promoPriceViewModel ->
                promoPriceViewModel?.let {
                    showPrice(promoPriceViewModel)
                }
            }

            model.grantedRefundLiveData.observe(viewLifecycleOwner) {
                setGrantedRefundVisibility(it)
            }

            model.grantedRefundABErrorLiveData.observe(viewLifecycleOwner) {
                gvView?.let { gv -> showRefundABError(it, gv) }
            }

            model.showPromoErrorLiveData.observe(viewLifecycleOwner) { promoErrorText ->
                renderPromoError(promoErrorText)
            }

            model.smallProgressLiveData.observe(viewLifecycleOwner) { smallProgress ->
                renderSmallProgress(smallProgress)
            }

            model.transactionStatusProgressLiveData.observe(viewLifecycleOwner) { TransactionProgress ->
                renderTransactionProgress(TransactionProgress)
            }

            model.fromPaymentWithErrorLiveData.observe(viewLifecycleOwner) { fromPaymentWithError ->
                renderPaymentWithError(fromPaymentWithError)
            }

            model.insuranceIdsNeedToCancelLiveData.observe(viewLifecycleOwner) { }

            // Besides the message, the error display gets a lambda that calls
            // presenter.getOrdering(), which it may run as a retry.
            model.throwableErrorLiveData.observe(viewLifecycleOwner) { error ->
                showErrorMessageSimple(error){presenter.getOrdering()}
            }

            model.additionalInfoLiveData.observe(viewLifecycleOwner) { additionalInfoViewModels ->
                showAdditionalInfo(additionalInfoViewModels)
            }

            model.sbpLinkLiveData.observe(viewLifecycleOwner) { sbpLink ->
                showSbpPaymentPage(sbpLink)
            }

            model.bottomsheetPaymentLiveData.observe(viewLifecycleOwner) { bottomsheetPageWithResult ->
                val orderId = bottomsheetPageWithResult.first
                val orderUuid = bottomsheetPageWithResult.second
                showBottomsheetPaymentPage(orderId, orderUuid)
            }

            model.bottomsheetPaymentErrorLiveData.observe(viewLifecycleOwner) { orderId ->
                showBottomsheetPaymentPageError(orderId)
            }
            model.showBookingCancelDialogLiveData.observe(viewLifecycleOwner) {
                showOrderNotAvailableError(it)
            }

            // Written as an explicit Observer, this passes the Boolean value straight through to
            // the dialog method, whether true or false.
            model.showTransactionInfoErrorDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean>{
                override fun onChanged(t: Boolean) {
                    showTransactionInfoErrorDialog(t)
                }
            })

            model.showPaymentErrorDialogLiveData.observe(viewLifecycleOwner, object : Observer<Pair<Boolean, Int>>{
                override fun onChanged(t: Pair<Boolean, Int>) {
                    // The Boolean flag and the Int from the pair are handed over unchanged as the
                    // two arguments of the payment error dialog.
                    showPaymentErrorDialog(t.first, t.second)
                }
            })
        }

    }
}
