/*
 * Shows a bottom sheet whose whole content comes from its layout; only the close button is wired
 * in code. It follows the same steps as the selected seats sheet: onCreateView inflates the
 * binding and posts setBehaviourState so the sheet opens expanded, onResume attaches the close
 * handler, and onPause flushes queued events through the application's event streamer. newInstance
 * takes no arguments, so nothing has to survive recreation.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetWagonAnimalsBinding
import com.evvotia.common.mvp.common.setWhiteNavigationBar

/**
 * Bottom sheet with the rules for carrying animals in a car; the rules are the layout's text.
 */
class WagonAnimalsBottomSheet : BottomSheetDialogFragment() {

    private val app = MTicketingApplication.INSTANCE

    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Integer division: on a 2400 px screen, 2400 - 400 = 2000 px becomes the peek height.
     */
    private val defaultHeight = (screenHeight - screenHeight / 6)

    private lateinit var binding: BottomsheetWagonAnimalsBinding

    companion object {
        fun newInstance(): WagonAnimalsBottomSheet {
            return WagonAnimalsBottomSheet()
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
            // Requires API 27 or later and a manufacturer name containing samsung in any letter
            // case.
            if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetWagonAnimalsBinding.inflate(inflater, container, false)
        // ADJUST_RESIZE resizes the window rather than panning it when a keyboard appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Posted so the view sits in the sheet container that carries the behavior.
        binding.root.post { setBehaviourState() }
        return binding.root
    }

    override fun onPause() {
        app.eventStreamerRepository.sendAll()
        // Events are sent before super.onPause each time the sheet leaves the foreground.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The lateinit binding is already set, since onCreateView runs before onResume.
        binding.tvClose.setOnClickListener { dismiss() }
    }

    /**
     * Opens the sheet expanded and sized to its content, peeking at five sixths of the screen.
     */
    private fun setBehaviourState() {
        (view?.parent as? View)?.let {
            ((it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?)?.let { behavior ->
                behavior.peekHeight = defaultHeight
                view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Fit-to-contents with the wrapped height above makes STATE_EXPANDED stop at the
                // layout's own height.
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
