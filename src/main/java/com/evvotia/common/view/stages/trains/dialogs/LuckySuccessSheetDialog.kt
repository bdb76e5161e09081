/*
 * Shows a bottom sheet that opens fully expanded and confirms a lucky-draw success. After the root
 * view is inflated, a posted call finds the BottomSheetBehavior of the sheet's parent. It sets the
 * peek height, makes the sheet wrap its content and pins it to STATE_EXPANDED. The close text and
 * the OK button both dismiss the sheet and then run the optional callback that was handed to
 * newInstance.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetLuckySuccessBinding

class LuckySuccessSheetDialog : BottomSheetDialogFragment() {

    /**
     * The application instance is read when the fragment is constructed, so the screen size used
     * below is fixed at that point.
     */
    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen height, using integer division: 1800 px gives 1800 - 300 = 1500,
     * and 1900 px gives 1900 - 316 = 1584.
     */
    private val defaultHeight = screenHeight - (screenHeight / 6)

    /**
     * This is assigned in onCreateView and is null before that.
     */
    private var binding: BottomsheetLuckySuccessBinding? = null

    /**
     * This is set only through newInstance, and it runs after dismiss() from either button.
     */
    private var closeParent: (() -> Unit)? = null

    /**
     * The behavior is found through the layout params of the parent view, and the cast assumes
     * they are CoordinatorLayout.LayoutParams. Nothing happens if the view is not yet attached to
     * a parent View.
     */
    private fun setBehaviourState(wrapContent: Boolean = false) {
        val sheetBehavior = (view?.parent as? View)?.let {
            (it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
        }

        // Both branches use the same peek height. wrapContent only decides whether the sheet's
        // height is WRAP_CONTENT or fixed at defaultHeight.
        sheetBehavior?.let { behavior ->
            if (wrapContent) {
                behavior.peekHeight = defaultHeight
                view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            } else {
                behavior.peekHeight = defaultHeight
                view?.layoutParams?.height = defaultHeight
            }

            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Each call to this method adds one more callback to the same behavior.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded when the user starts dragging it
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetLuckySuccessBinding.inflate(inflater, container, false)

        binding?.tvClose?.setOnClickListener {
            this@LuckySuccessSheetDialog.dismiss()
            closeParent?.invoke()
        }

        binding?.btnOk?.setOnClickListener {
            this@LuckySuccessSheetDialog.dismiss()
            closeParent?.invoke()
        }

        // This is posted so that the root has been attached to the sheet container before
        // setBehaviourState looks up its parent.
        binding?.root?.post {
            setBehaviourState(true)
        }

        // The binding was assigned a few lines above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // When the fragment pauses, focus is moved back to the sheet's root view.
        view?.requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The callback is stored on the new instance and may be null, in which case closing only
         * dismisses the sheet.
         */
        fun newInstance(run: (() -> Unit)?) = LuckySuccessSheetDialog().apply {
            closeParent = run
        }
    }
}
