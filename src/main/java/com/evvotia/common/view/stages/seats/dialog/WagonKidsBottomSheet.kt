/*
 * Shows a static bottom sheet built from the wagon kids layout, with only its close button wired
 * and no data bound. onCreateView inflates the binding and posts setBehaviourState, so the sheet
 * expands to fit its content once it is attached. onResume sets the close listener on that
 * binding, and onPause asks the app's event streamer repository to send what it holds.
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
import com.evvotia.common.databinding.BottomsheetWagonKidsBinding
import com.evvotia.common.mvp.common.setWhiteNavigationBar

class WagonKidsBottomSheet : BottomSheetDialogFragment() {

    private val app = MTicketingApplication.INSTANCE

    /**
     * Computed when the fragment is constructed: five sixths of the screen height, e.g. 2400 px
     * gives 2400 - 400 = 2000 px.
     */
    private val screenHeight = app.resources.displayMetrics.heightPixels
    private val defaultHeight = (screenHeight - screenHeight / 6)

    private lateinit var binding: BottomsheetWagonKidsBinding

    companion object {
        fun newInstance(): WagonKidsBottomSheet {
            return WagonKidsBottomSheet()
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before onCreateDialog builds the
        // dialog.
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
        binding = BottomsheetWagonKidsBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // The post defers the lookup until the root is attached, because before that its parent
        // has no bottom sheet behaviour to configure.
        binding.root.post { setBehaviourState(true) }
        return binding.root
    }

    override fun onPause() {
        // The send is requested before the superclass pause runs.
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Uses the lateinit binding, so onCreateView must have run first, which the fragment
        // lifecycle guarantees.
        binding.tvClose.setOnClickListener { dismiss() }
    }

    private fun setBehaviourState(wrapContent: Boolean = false) {
        (view?.parent as? View)?.let {
            ((it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?)?.let { behavior ->
                if (wrapContent) {
                    behavior.peekHeight = defaultHeight
                    view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    behavior.peekHeight = defaultHeight
                    view?.layoutParams?.height = defaultHeight
                }
                // Fit-to-contents with the expanded state opens the sheet at full content height,
                // which can be shorter than the peek height of defaultHeight.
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
}
