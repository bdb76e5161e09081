/*
 * Shows a bottom sheet that explains the age limits for infant and child fares. Callers create it
 * through newInstance, and the getters below re-read the ages and the passenger flag from the
 * arguments on every access. onViewCreated uses those values to pick a title and two paragraphs
 * from string resources. onStart stretches the sheet to full height and, after layout, grows its
 * peek height from zero to the content height. Any dismissal, including a tap on the close area,
 * calls dismissListener.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar

/**
 * This bottom sheet dialog fragment used for information about ages restrictions
 */
class Child5HelpBottomSheet : BottomSheetDialogFragment() {

    // Read from the arguments, so a sheet the system rebuilds (a rotation) shows the same ages.
    private val infantAge get() = requireArguments().getInt(ARGS_INFANT_AGE)
    private val childAge get() = requireArguments().getInt(ARGS_CHILD_AGE)
    /**
     * When true, the sheet uses the alternate child5 strings (the 01 and 11 variants) instead of
     * the 0 and 1 ones.
     */
    private val textForPassengers get() = requireArguments().getBoolean(ARGS_TEXT_FOR_PASSENGERS)

    /**
     * This listener is not saved in the arguments, so it is null on a sheet the system recreates
     * until the caller sets it again.
     */
    var dismissListener: (() -> Unit)? = null

    companion object{
        private const val ARGS_INFANT_AGE = "args:infantAge"
        private const val ARGS_CHILD_AGE = "args:childAge"
        private const val ARGS_TEXT_FOR_PASSENGERS = "args:textForPassengers"

        /**
         * textForPassengers defaults to false, which selects the non-passenger wording.
         */
        fun newInstance(infantAge: Int, childAge: Int, textForPassengers: Boolean = false): Child5HelpBottomSheet {
            return Child5HelpBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_INFANT_AGE, infantAge)
                    putInt(ARGS_CHILD_AGE, childAge)
                    putBoolean(ARGS_TEXT_FOR_PASSENGERS, textForPassengers)
                }
            }
        }

    }

    /** --------------------------------------------------------------------------------------------  */
    /** LIFE CYCLE  */
    /** --------------------------------------------------------------------------------------------  */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 or newer, and only when the
        // manufacturer name contains "samsung" (matched case-insensitively).
        if (Build.VERSION.SDK_INT >= 27 && Build.MANUFACTURER.contains("samsung", true)) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_child5_help, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()

        // The Material sheet container is set to MATCH_PARENT so the peek height animated below
        // can reach the full content height.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // The work is posted so it runs after layout, when measuredHeight holds the real content
        // height. If the view is already gone, nothing happens.
        view?.post {
            val parent: View = view?.parent as? View ?: return@post
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            // The behavior comes from the CoordinatorLayout params of the view's parent, which is
            // the sheet container.
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>?

            val height = view?.measuredHeight.defaultValueIfNull()
            // Slide the sheet in by growing its peek height up to the measured content height
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // A zero duration under tests makes the peek height jump straight to its full value.
            animator.duration = if (MTicketingApplication.isRunningTest()) 0 else 1000L
            // A factor of 4 makes most of the growth happen early. For example, with a height of
            // 800, at half the duration the value is 1 − 0.5^8 ≈ 0.996, so the peek height is
            // about 796.
            animator.interpolator = DecelerateInterpolator(4f)
            animator.addUpdateListener { animation ->
                bottomSheetBehavior!!.peekHeight = (height * (animation.animatedValue as Float)).toInt()
            }
            animator.start()

            // A transparent container means only the inflated layout's own background is drawn.
            parent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The strings come from the application's resources, not from the fragment's context.
        val resources = MTicketingApplication.getResources()

        // infantAge 4 uses the child4 strings; 6 and 7 use their own. Both 5 and any other value
        // use the child5 title, with the text chosen by textForPassengers.
        val (title, text0) = when(infantAge) {
            4 -> {
                resources.getString(R.string.child4_help_title) to resources.getString(R.string.child4_help_0)
            }
            5,6,7 -> {
                if (infantAge == 5) {
                    val title = resources.getString(R.string.child5_help_title)
                    val text = when(textForPassengers){
                        false -> resources.getString(R.string.child5_help_0)
                        else -> resources.getString(R.string.child5_help_01)
                    }
                    title to text
                }
                else if (infantAge == 6) {
                    resources.getString(R.string.child6_help_title) to resources.getString(R.string.child6_help_0)
                }
                else {
                    resources.getString(R.string.child7_help_title) to resources.getString(R.string.child7_help_0)
                }
            }
            else -> {
                val title = resources.getString(R.string.child5_help_title)
                val text = when(textForPassengers){
                    false -> resources.getString(R.string.child5_help_0)
                    else -> resources.getString(R.string.child5_help_01)
                }
                title to text
            }
        }

        // childAge 7, 12 and 17 map to the child7, child4 and child6 second paragraphs. Both 10
        // and any other value use the child5 paragraph chosen by the passenger flag.
        val text1 = when(childAge){
            7 -> resources.getString(R.string.child7_help_1)
            10 -> when(textForPassengers){
                false -> resources.getString(R.string.child5_help_1)
                else -> resources.getString(R.string.child5_help_11)
            }
            12 -> resources.getString(R.string.child4_help_1)
            17 -> resources.getString(R.string.child6_help_1)
            else -> when(textForPassengers){
                false -> resources.getString(R.string.child5_help_1)
                else -> resources.getString(R.string.child5_help_11)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_title)
                .text = title
        view!!.findViewById<TextView>(R.id.tv_help_0)
                .text = text0
        view!!.findViewById<TextView>(R.id.tv_help_1)
                .text = text1


        // Tapping the close area calls dismiss, which reaches onDismiss and so the listener.
        view!!.findViewById<FrameLayout>(R.id.fl_for_close).setOnClickListener { dismiss() }
    }

}
