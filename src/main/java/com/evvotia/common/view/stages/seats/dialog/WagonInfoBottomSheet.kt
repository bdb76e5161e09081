/*
 * Shows a bottom sheet with the details of one wagon: its caption, class, description, service
 * icons and starting price, all read from the WagonInfoViewModel given to newInstance.
 * onCreateView inflates the binding and posts setBehaviourState, so the sheet expands only once
 * its view is attached to the dialog's coordinator container. onResume then wires the close button
 * and fills every view through bindViewModel, or dismisses the sheet when no view model is held.
 * onPause asks the app's event streamer repository to send what it holds. The binding is lateinit,
 * so onCreateView must run before onResume or bindViewModel touches it.
 */
package com.evvotia.common.view.stages.seats.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetWagonInfoBinding
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.setWhiteNavigationBar

/**
 * Нижний диалог с детальным описанием информации по вагону
 */
class WagonInfoBottomSheet : BottomSheetDialogFragment() {

    private val app = MTicketingApplication.INSTANCE

    /**
     * Read once when the fragment is constructed; defaultHeight keeps five sixths of the screen,
     * e.g. 1920 px gives 1920 - 1920 / 6 = 1920 - 320 = 1600 px, using integer division.
     */
    private val screenHeight = app.resources.displayMetrics.heightPixels
    private val defaultHeight = (screenHeight - screenHeight / 6)

    private lateinit var binding: BottomsheetWagonInfoBinding

    /**
     * Stays null when the system recreates the fragment itself, because nothing stores it in
     * arguments or saved state.
     */
    private var viewModel: WagonInfoViewModel? = null

    companion object {
        fun newInstance(viewModel: WagonInfoViewModel): WagonInfoBottomSheet {
            return WagonInfoBottomSheet().apply {
                // The view model is kept only in this field, not in arguments. onResume closes
                // the sheet when it was not set through this factory.
                this.viewModel = viewModel
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here in onCreate, before onCreateDialog builds the dialog, for the
        // style to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // white navigation bar on samsung devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            Build.MANUFACTURER.contains("samsung", ignoreCase = true).let { isSamsung ->
                if (isSamsung) dialog?.setWhiteNavigationBar()
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetWagonInfoBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Posting waits until the root is attached to the dialog, because only then does
        // view.parent carry the bottom sheet behaviour that setBehaviourState looks up.
        binding.root.post { setBehaviourState(true) }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on each resume; it reads the lateinit binding, which
        // onCreateView has filled by this point.
        binding.tvClose.setOnClickListener { dismiss() }
        // apply returns its non-null receiver, so dismiss runs only when viewModel is null.
        // Otherwise bindViewModel rewrites all views on every resume.
        viewModel?.apply { bindViewModel(this) } ?: dismiss()
    }

    /**
     * Takes the behaviour from the parent of this fragment's view, assuming its layout params are
     * CoordinatorLayout.LayoutParams. Nothing happens when the parent is not a View or the
     * behaviour is null.
     */
    private fun setBehaviourState(wrapContent: Boolean = false) {
        (view?.parent as? View)?.let {
            ((it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?)?.let { behavior ->
                if (wrapContent) {
                    // Both branches set the same peek height; only the sheet's own height differs,
                    // wrapping its content in one branch and fixed at defaultHeight in the other.
                    behavior.peekHeight = defaultHeight
                    view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    behavior.peekHeight = defaultHeight
                    view?.layoutParams?.height = defaultHeight
                }
                // With fit-to-contents and the expanded state, the sheet opens fully at its
                // content height instead of stopping at the peek height.
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
                behavior.addBottomSheetCallback(bottomSheetCallback)
            }
        }
    }

    fun bindViewModel(viewModel: WagonInfoViewModel) {

        // Every view below gets its text or visibility set in both outcomes, so calling this again
        // for the same binding leaves no stale state behind.
        binding.tvCaption.text = viewModel.title
        val services = viewModel.services

        // The class row is hidden for an empty wagonClass. Otherwise it shows the class, followed
        // by a space and getServiceClassByUFS when that value is non-empty; an empty value leaves
        // the class alone.
        if (viewModel.wagonClass.isEmpty()) {
            binding.llServiceClass.visibility = View.GONE
        } else {
            binding.llServiceClass.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(viewModel.getServiceClassByUFS)) {
                binding.serviceClass.text = viewModel.wagonClass + " " + viewModel.getServiceClassByUFS
            } else {
                binding.serviceClass.text = viewModel.wagonClass
            }
        }
        binding.description.text = viewModel.description
        // The container is hidden only when the description is empty and the wagon is not
        // two-storey.
        binding.descriptionContainer.visibility = if (TextUtils.isEmpty(viewModel.description) && !viewModel.isTwoStorey) View.GONE else View.VISIBLE
        // services may be null. The caption hides for null or empty, and each icon below checks
        // for null before calling contains.
        binding.tvServicesCaption.visibility = if (services.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.icServicesReturnAlways.visibility = if (viewModel.passengerBoardingControl) View.VISIBLE else View.GONE
        binding.icCarriageNonRefundable.visibility = if (viewModel.isNonRefundable) View.VISIBLE else View.GONE
        binding.icCarriageBed.visibility = if (services != null && services.contains(WagonModel.Service.BEDDING)) View.VISIBLE else View.GONE
        binding.icCarriageCar.visibility = if (services != null && services.contains(WagonModel.Service.TRANSFER)) View.VISIBLE else View.GONE
        binding.icCarriageConditioner.visibility = if (services != null && services.contains(WagonModel.Service.CONDITION)) View.VISIBLE else View.GONE
        binding.icCarriageFood.visibility = if (services != null && services.contains(WagonModel.Service.EATING)) View.VISIBLE else View.GONE
        binding.icCarriageHygiene.visibility = if (services != null && services.contains(WagonModel.Service.HYGKIT)) View.VISIBLE else View.GONE
        binding.icCarriagePress.visibility = if (services != null && services.contains(WagonModel.Service.NEWSPAPPER)) View.VISIBLE else View.GONE
        binding.icCarriageTv.visibility = if (services != null && services.contains(WagonModel.Service.TV)) View.VISIBLE else View.GONE
        binding.icCarriageWifi.visibility = if (services != null && services.contains(WagonModel.Service.WIFI)) View.VISIBLE else View.GONE
        binding.icGrantedRefund.visibility = if (services != null && services.contains(WagonModel.Service.FEE_REFUND_SERVICE)) View.VISIBLE else View.GONE
        // A single baggage icon stands for either of the two luggage services.
        binding.icCarriageBaggage.visibility = if (services != null && (services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE) || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM))) View.VISIBLE else View.GONE
        binding.icCarriagePetTransportation.visibility = if (services != null && services.contains(WagonModel.Service.PET_TRANSPORTATION)) View.VISIBLE else View.GONE
        binding.icCarriageMeals.visibility = if (services != null && services.contains(WagonModel.Service.MEALS)) View.VISIBLE else View.GONE
        binding.twoStorey.visibility = if (viewModel.isTwoStorey) View.VISIBLE else View.GONE

        // Exactly 0.0 counts as no price yet and shows a string resource. Any other value is
        // formatted by MvpStringFormatter.priceD inside a fixed prefix template.
        if (viewModel.priceInt == 0.0) {
            binding.price.setText(R.string.seats_cost_not_available_yet_title)
        } else {
            binding.price.text = String.format("от %s", MvpStringFormatter.priceD(viewModel.priceInt))
        }
    }
}
