/*
 * Shows a bottom sheet that explains age-based passenger rules. newInstance packs an infant age, a
 * child age and a flag into the fragment arguments. onViewCreated reads these back and picks a
 * title and two help texts from resources, deciding separately on the infant age and on the child
 * age. onStart stretches the sheet container to full height and then animates the sheet's peek
 * height from zero up to the measured content height. Any dismissal is reported to the optional
 * dismissListener.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogChild5HelpBinding
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.setWhiteNavigationBar

class Child5HelpBottomSheet : BottomSheetDialogFragment() {

    // Read from the arguments, so a sheet the system rebuilds (a rotation) shows the same ages.
    private val infantAge get() = requireArguments().getInt(ARGS_INFANT_AGE)
    private val childAge get() = requireArguments().getInt(ARGS_CHILD_AGE)
    private val textForPassengers get() = requireArguments().getBoolean(ARGS_TEXT_FOR_PASSENGERS)

    /**
     * Called from onDismiss after every dismissal. It is a plain property, not an argument, so a
     * sheet the system recreates starts with it null.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Applies a white navigation bar only on devices at API 27 or higher whose
            // manufacturer name contains "samsung", ignoring case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && Build.MANUFACTURER.contains(
                    "samsung",
                    true
                )
            ) {
                setWhiteNavigationBar()
            }
        }
    }

    private lateinit var binding: DialogChild5HelpBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChild5HelpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The double-bang throws if the Material sheet container is not found. MATCH_PARENT lets
        // the sheet use the full window height.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!.layoutParams.height =
            ViewGroup.LayoutParams.MATCH_PARENT

        // Posted so it runs after layout, when the content's measuredHeight is known.
        // view?.measuredHeight is null once the view is gone, and defaultValueIfNull is applied to
        // that.
        view?.post {
            val parent = view?.parent as? View
            parent?.run {
                val params =
                    (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                val bottomSheetInternalHeight = (view?.measuredHeight).defaultValueIfNull()
                val animator = ValueAnimator.ofFloat(0f, 1f)

                // A zero duration under tests makes the peek height jump straight to the full
                // value. Otherwise the growth takes one second.
                animator.duration = if (MTicketingApplication.INSTANCE.isRunningTest()) 0L
                else 1000L

                // A factor of 4 decelerates strongly, so most of the growth happens early in the
                // second.
                animator.interpolator = DecelerateInterpolator(4f)
                // Grow the peek height from zero to the full content height
                animator.addUpdateListener { anim ->
                    val height = (anim.animatedValue as Float) * bottomSheetInternalHeight
                    // The cast above fails on a non-BottomSheetBehavior, and this double-bang
                    // throws if the parent had no behavior at all.
                    params!!.peekHeight = height.toInt()
                }
                animator.start()
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val r = MTicketingApplication.INSTANCE.resources

        val title: String?
        val t0: String?
        when (infantAge) {
            4 -> {
                title = r.getString(R.string.child4_help_title)
                t0 = r.getString(R.string.child4_help_0)
            }

            6 -> {
                title = r.getString(R.string.child6_help_title)
                t0 = r.getString(R.string.child6_help_0)
            }

            7 -> {
                title = r.getString(R.string.child7_help_title)
                t0 = r.getString(R.string.child7_help_0)
            }

            else -> {
                title = r.getString(R.string.child5_help_title)
                t0 =
                    r.getString(
                        if (!textForPassengers) R.string.child5_help_0 else R.string.child5_help_01
                    )
            }
        }

        val t1: String? =
            when (childAge) {
                12 -> {
                    r.getString(R.string.child4_help_1)
                }

                17 -> {
                    r.getString(R.string.child6_help_1)
                }

                7 -> {
                    r.getString(R.string.child7_help_1)
                }

                10 -> {
                    r.getString(
                        if (!textForPassengers) R.string.child5_help_1 else R.string.child5_help_11
                    )
                }

                else -> {
                    r.getString(
                        if (!textForPassengers) R.string.child5_help_1 else R.string.child5_help_11
                    )
                }

            }


        binding.tvTitle.text = title
        binding.tvHelp0.text = t0
        binding.tvHelp1.text = t1
        // dismiss() leads to onDismiss, so the close view also fires dismissListener.
        binding.flForClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARGS_INFANT_AGE = "args:infantAge"
        private const val ARGS_CHILD_AGE = "args:childAge"
        private const val ARGS_TEXT_FOR_PASSENGERS = "args:textForPassengers"

        /**
         * textForPassengers defaults to false, which selects the non-passenger child5 texts.
         */
        fun newInstance(
            infantAge: Int, childAge: Int, textForPassengers: Boolean = false
        ) = Child5HelpBottomSheet().apply {
            arguments = Bundle().apply {
                putInt(ARGS_INFANT_AGE, infantAge)
                putInt(ARGS_CHILD_AGE, childAge)
                putBoolean(ARGS_TEXT_FOR_PASSENGERS, textForPassengers)
            }
        }

    }
}
