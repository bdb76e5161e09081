/*
 * Shows the seats the user picked as a list in a Material bottom sheet, with a caption and their
 * total price. It must be created through newInstance, which copies the wagon type and a list
 * snapshot of the seats into fields before any view exists. onCreateView fills the list adapter
 * and the price text, then posts setBehaviourState so the sheet opens expanded once it is
 * attached. The close button is wired in onResume, and onPause flushes queued events through the
 * application's event streamer.
 */
package com.evvotia.common.view.stages.seats.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetSelectedSeatsBinding
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.stages.seats.adapters.SelectedSeatsListAdapter

/**
 * Нижний диалог со списком выбранных мест и их общей стоимостью
 */
class SelectedSeatsBottomSheet : BottomSheetDialogFragment() {

    private val app = MTicketingApplication.INSTANCE

    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen height by integer division: for 1920 px, 1920 - 320 = 1600 px.
     */
    private val defaultHeight = (screenHeight - screenHeight / 6)

    private lateinit var binding: BottomsheetSelectedSeatsBinding

    /**
     * Set only by newInstance and not saved in arguments, so a recreated sheet shows an empty list.
     */
    private var wagonType: String? = null
    /**
     * toList keeps the set's iteration order, and the list stays empty unless newInstance fills
     * it.
     */
    private var selectedSeats: List<PassageModel> = emptyList()

    companion object {
        fun newInstance(wagonType: String?, selectedSeats: Set<PassageModel>): SelectedSeatsBottomSheet {
            return SelectedSeatsBottomSheet().apply {
                this.wagonType = wagonType
                this.selectedSeats = selectedSeats.toList()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // white navigation bar on samsung devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Both checks must pass: API 27 or later, and a manufacturer name containing samsung
            // in any letter case.
            if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetSelectedSeatsBinding.inflate(inflater, container, false)
        // ADJUST_RESIZE makes the window shrink when a keyboard opens, instead of panning the
        // content.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.tvCaption.text = getString(R.string.selected_seats_caption)
        binding.rvSelectedSeats.layoutManager = LinearLayoutManager(requireContext())
        // The adapter takes a non-null wagon type, so a null one falls back to an empty string.
        binding.rvSelectedSeats.adapter = SelectedSeatsListAdapter(resources, wagonType ?: "").apply {
            setItems(selectedSeats)
        }
        // The total is the plain sum of the seat prices, as on the scheme screen.
        val price = selectedSeats.sumOf { it.price }
        // priceD formats the sum, which is then put into the title's format pattern; with no seats
        // the total is 0.
        binding.price.text = getString(R.string.select_seats_total_price_title).format(MvpStringFormatter.priceD(price))

        // Posted so the view sits in the sheet container that carries the behavior.
        binding.root.post { setBehaviourState() }
        return binding.root
    }

    override fun onPause() {
        // Queued events are sent before super.onPause, including when the sheet is dismissed.
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // binding is set in onCreateView, which runs before onResume, so the lateinit is ready
        // here.
        binding.tvClose.setOnClickListener { dismiss() }
    }

    /**
     * Opens the sheet expanded and sized to its content, peeking at five sixths of the screen.
     */
    private fun setBehaviourState() {
        (view?.parent as? View)?.let {
            ((it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?)?.let { behavior ->
                behavior.peekHeight = defaultHeight
                // With fit-to-contents on, the wrapped height makes STATE_EXPANDED open the sheet
                // only as tall as its list.
                view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
