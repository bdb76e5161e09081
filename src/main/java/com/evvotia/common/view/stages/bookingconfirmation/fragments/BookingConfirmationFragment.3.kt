package com.evvotia.common.view.stages.bookingconfirmation.fragments

import extensions.getColorCompat
import dialogs.PreloadFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.databinding.ViewGvStandartBinding
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.views.DotsIndicatorDecoration
import com.evvotia.common.view.views.HorizontalSnapHelper
import com.evvotia.common.view.views.WagonListItemDecoration

class BookingConfirmationFragment
    : BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(), OnBackPressedListener,
    PreloadFragment.DialogResultListener {

    private lateinit var binding: FragmentBookingConfirmationBinding

    lateinit var gvBinding: ViewGvStandartBinding



    private var insuranceAdapter: InsuranceListAdapter? = null

    private var passengersAdapter: BookingConfirmationPassengersListAdapter? = null

    private var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null



    private val snapHelperTripDetails: HorizontalSnapHelper = HorizontalSnapHelper()
    private val snapHelperPassengers: HorizontalSnapHelper = HorizontalSnapHelper()


    private fun onGrantedRefundNoGvClick(view: View) = with(gvBinding) {
        rbNoGv.isChecked = false
    }


    private fun onGrantedRefundSelectionChanged(grantedRefund: UfsGrantedRefund, button: CompoundButton, isChecked: Boolean) {
        // Only the change to checked is forwarded, so onGvSelected always receives true and
        // unchecking is ignored here.
        if (isChecked) onGvSelected(isChecked, grantedRefund)
    }


    // The description's tag works as a one-shot flag. While it is true, a click only clears it.
    // Otherwise the click checks rbAddGV. A null or non-Boolean tag counts as not set.
    private fun onGrantedRefundDescriptionClick(view: View) {
        with(gvBinding.tvGarantyOfReturnDescription) {
            if (tag == true) tag = false
            else gvBinding.rbAddGV.isChecked = true
        }
    }

    private fun onGrantedRefundAddGvClick(view: View) {
        gvBinding.rbAddGV.isChecked = true
    }


    /* Страховая ветка*/
    private lateinit var insuranceEventListener: InsuranceEventListener

    // These are callbacks from insurance rows. The position is the row's index in the insurance
    // list.
    interface InsuranceEventListener {
        fun OnSwitchChanged(position: Int, isChecked: Boolean)
        fun OnInfoClick(item: InsuranceProductUiEntity)
    }

   

    

    private fun initRvInsurance() {
        val layoutManagerInsurance = LinearLayoutManager(context)
        layoutManagerInsurance.isAutoMeasureEnabled = true

        binding.rvInsuranceList.layoutManager = layoutManagerInsurance
        // The list does not scroll on its own and moves with its scrolling parent.
        binding.rvInsuranceList.isNestedScrollingEnabled = false
        binding.rvInsuranceList.isFocusable = false

        // insuranceEventListener is lateinit and must be assigned before this runs, or an
        // UninitializedPropertyAccessException is thrown.
        insuranceAdapter =
            InsuranceListAdapter(insuranceEventListener, LayoutInflater.from(requireContext()),
                { e -> presenter.onInsuranceConditionsClicked(e) },
                { i, e ->
                    app.resources?.getString(R.string.an_help)?.let {
                        app.analyticsService.trackAppMetrica(it, null)
                    }
                    showInsuranceHelpBottomSheet(
                        i,
                        e
                    )
                })
        binding.rvInsuranceList.adapter = insuranceAdapter

        

        
        getInsuranceHeaderViewByAB()
    }

    private fun initRvPassengers() {
        // Changes in adapter content do not change the list's own size.
        binding.rvBookingConfirmationPassengers.setHasFixedSize(true)

        // добавление индикатора-точек у списка
        val dotsRad = resources.getDimensionPixelSize(R.dimen.radius)
        val dotsMargins = resources.getDimensionPixelSize(R.dimen.dots_height)
        val dotsIndicatorDecorationColor = requireContext().getColorCompat(R.color.dot_color)
        val activeDotIndicatorDecorationColor = requireContext().getColorCompat(R.color.main_color_b)

        // Each call adds another decoration, so this setup should run once per view. The dot
        // spacing is four radii, so a radius of 4 px puts dots 16 px apart.
        binding.rvBookingConfirmationPassengers.addItemDecoration(
            DotsIndicatorDecoration(
                radius = dotsRad,
                dotInterval = dotsRad * 4,
                dotMarginBottom = dotsMargins,
                dotMarginTop = dotsMargins,
                color = dotsIndicatorDecorationColor,
                activeDotColor = activeDotIndicatorDecorationColor
            )
        )
        binding.rvBookingConfirmationPassengers.addItemDecoration(WagonListItemDecoration())
        snapHelperPassengers.attachToRecyclerView(binding.rvBookingConfirmationPassengers)
        binding.rvBookingConfirmationPassengers.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        // An adapter already on the list is kept rather than replaced, so passengersAdapter refers
        // to what the list shows. The cast throws if an adapter of another type was attached.
        if (binding.rvBookingConfirmationPassengers.adapter == null) {
            passengersAdapter = BookingConfirmationPassengersListAdapter(resources)
            binding.rvBookingConfirmationPassengers.adapter = passengersAdapter
        } else {
            passengersAdapter = binding.rvBookingConfirmationPassengers.adapter as BookingConfirmationPassengersListAdapter
        }
    }

    private fun initRvTripDetails() {
        binding.rvBookingConfirmationTripDetails.setHasFixedSize(true)

        // добавление индикатора-точек у списка
        val dotsRad = resources.getDimensionPixelSize(R.dimen.radius)
        val dotsMargins = resources.getDimensionPixelSize(R.dimen.dots_height)
        val dotsIndicatorDecorationColor = requireContext().getColorCompat(R.color.dot_color)
        val activeDotIndicatorDecorationColor = requireContext().getColorCompat(R.color.main_color_b)

        // This list uses the same rule: one run per view, with a dot spacing of four radii.
        binding.rvBookingConfirmationTripDetails.addItemDecoration(
            DotsIndicatorDecoration(
                radius = dotsRad,
                dotInterval = dotsRad * 4,
                dotMarginBottom = dotsMargins,
                dotMarginTop = dotsMargins,
                color = dotsIndicatorDecorationColor,
                activeDotColor = activeDotIndicatorDecorationColor
            )
        )
        binding.rvBookingConfirmationTripDetails.addItemDecoration(WagonListItemDecoration())
        snapHelperTripDetails.attachToRecyclerView(binding.rvBookingConfirmationTripDetails)
        binding.rvBookingConfirmationTripDetails.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The same reuse rule as the passengers list applies, and the cast throws if an adapter of
        // another type is attached.
        if (binding.rvBookingConfirmationTripDetails.adapter == null) {
            tripDetailsAdapter = BookingConfirmationTripDetailsListAdapter(resources)
            binding.rvBookingConfirmationTripDetails.adapter = tripDetailsAdapter
        } else {
            tripDetailsAdapter =
                binding.rvBookingConfirmationTripDetails.adapter as BookingConfirmationTripDetailsListAdapter
        }
    }
}
