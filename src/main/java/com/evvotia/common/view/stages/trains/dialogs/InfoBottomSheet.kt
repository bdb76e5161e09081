/*
 * Base bottom sheet: subclasses supply a view binding and a close label, and onCreateView inflates
 * the binding and, once the root is attached, expands the sheet to wrap its content. onResume
 * wires the close label to dismiss, and onPause sends the app's streamed events before the base
 * pause runs.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.mvp.common.setWhiteNavigationBar

abstract class InfoBottomSheet : BottomSheetDialogFragment() {

    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen height, using integer division: 1920 px gives 1920 - 320 = 1600.
     */
    private val defaultHeight = screenHeight - screenHeight / 6
    open var binding: ViewBinding? = null


    override fun getTheme() = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The navigation bar is made white only on API 27 and up, and only when the manufacturer
        // string contains the checked name, ignoring case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (Build.MANUFACTURER.contains("samsung", ignoreCase = true))
                dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getBinding(inflater, container)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Posted so it runs after the root is attached to the sheet container; before that, view
        // is null and setBehaviourState would change nothing.
        binding!!.root.post {
            setBehaviourState(true)
        }

        return binding!!.root
    }

    override fun onPause() {
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, after onCreateView has filled the binding that tvClose reads from.
        tvClose.setOnClickListener { dismiss() }
    }

    /**
     * Reaches the BottomSheetBehavior through the parent container's CoordinatorLayout params,
     * which it requires, and expands the sheet. wrapContent picks WRAP_CONTENT over a fixed
     * defaultHeight for the view's height, and the peek height is defaultHeight either way. With
     * no parent or no behavior, nothing changes.
     */
    fun setBehaviourState(wrapContent: Boolean = false) {
        (view?.parent as? View)?.let { bottomSheet ->
            ((bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?)?.let { behavior ->
                if (wrapContent) {
                    behavior.peekHeight = defaultHeight
                    view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    behavior.peekHeight = defaultHeight
                    view?.layoutParams?.height = defaultHeight
                }

                behavior.isFitToContents = true
                behavior.state = STATE_EXPANDED

                behavior.addBottomSheetCallback(object : BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {}
                })
            }
        }
    }

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
    abstract val tvClose: TextView
}
