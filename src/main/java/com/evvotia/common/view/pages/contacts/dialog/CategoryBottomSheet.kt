/*
 * Shows a bottom sheet where the user picks one of ten feedback categories. Each category has a
 * row layout and a radio button, and both report the same enum value. On resume, every row and
 * button is set to invoke the category callback and then dismiss. On resume, all ten buttons are
 * also cleared and the one matching the category already in the view model's message is checked.
 * After layout, a posted call sizes the sheet through its BottomSheetBehavior and expands it, and
 * every dismissal runs the after-dismiss callback.
 */
package com.evvotia.common.view.pages.contacts.dialog

import android.app.Dialog
import android.content.DialogInterface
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
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.databinding.BottomsheetCategoryBinding
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.pages.contacts.viewmodel.ContactsViewModel

class CategoryBottomSheet: BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetCategoryBinding
    /**
     * Set only through newInstance, and invoked from onDismiss.
     */
    private var doAfterDismiss: (() -> Unit)? = null
    private val app = MTicketingApplication.INSTANCE
    /**
     * Read once, when the fragment object is constructed, from the application's display metrics.
     */
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen, with integer division: a 2000 px screen gives 2000 - 333 = 1667
     * px.
     */
    private val defaultHeight = screenHeight - screenHeight / 6
    private var viewModel: ContactsViewModel? = null
    /**
     * Receives the picked category; it is null when the fragment was not built through
     * newInstance.
     */
    private var onCategoryClick: ((FeedBackMessage.CategoryEnum) -> Unit)? = null
    companion object {
        /**
         * These values live in fields, not in the arguments bundle, so a fragment recreated by the
         * system has all three null and closes in onCreate.
         */
        fun newInstance(viewModel: ContactsViewModel, doAfterDismiss: () -> Unit, onCategoryClick: (FeedBackMessage.CategoryEnum) -> Unit): CategoryBottomSheet {
            val v = CategoryBottomSheet()
            v.viewModel = viewModel
            v.doAfterDismiss = doAfterDismiss
            v.onCategoryClick = onCategoryClick
            return v
        }
    }

    /**
     * Needs the view to sit inside the sheet container, whose layout params must be
     * CoordinatorLayout params or the cast throws. It does nothing when the view has no parent or
     * the params carry no behavior.
     */
    private fun setBehaviourState(wrapContent: Boolean = false) {
        (view?.parent as? View)?.let { parent ->
            val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behavior != null) {
                // The when has only an else branch, so the sheet always ends up expanded, whatever
                // its current state.
                when ((behavior as BottomSheetBehavior<*>).also {
                    // Both branches set the same peek height; wrapContent only decides whether the
                    // view wraps its content or gets the fixed defaultHeight.
                    if (wrapContent) {
                        it.peekHeight = defaultHeight
                        view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        it.peekHeight = defaultHeight
                        view?.layoutParams?.height = defaultHeight
                    }
                    it.isFitToContents = true
                }.state) {
                    else -> {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {}

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * The dialog is built with the theme this method returns.
     */
    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Only onCategoryClick is tested. The state-loss variant closes the sheet without throwing
        // if the fragment's state has already been saved.
        if (onCategoryClick == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Applies only on API 27 and above, and only when the manufacturer string contains
            // "samsung", ignoring case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && Build.MANUFACTURER.contains("samsung", true)) it.setWhiteNavigationBar()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetCategoryBinding.inflate(inflater, container, false)
        dialog?.let {
            // Resizes the window when the soft keyboard appears instead of letting the keyboard
            // cover the content.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Tapping outside does not close the sheet. The close label and the category choices
        // dismiss it explicitly.
        dialog?.setCanceledOnTouchOutside(false)
        // Deferred with post because the view has no parent in the sheet container yet while
        // onCreateView runs, so setBehaviourState would find nothing to size.
        binding.root.post { setBehaviourState(true) }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: after a category pick, after the close label, or on any other
        // dismiss.
        doAfterDismiss?.let { it() }
    }

    override fun onPause() {
        // Flushes queued events before the base pause handling runs.
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set on every resume, and each call replaces the one set before.
        binding.tvClose.setOnClickListener {
            dismiss()
        }

        // The category callback runs before dismiss, so onCategoryClick always fires ahead of
        // doAfterDismiss.
        binding.llRadio1.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.ROUTES)
            dismiss()
        }

        binding.llRadio2.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.REFUND)
            dismiss()
        }

        binding.llRadio3.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.OBTAININGDOCUMENTS)
            dismiss()
        }

        binding.llRadio4.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.TARIFFS)
            dismiss()
        }

        binding.llRadio5.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.SERVICEFEE)
            dismiss()
        }

        binding.llRadio6.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.DISCOUNTS)
            dismiss()
        }

        binding.llRadio7.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.ADDITIONALSERVICES)
            dismiss()
        }

        binding.llRadio8.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.PERSONALDATAINPUT)
            dismiss()
        }

        binding.llRadio9.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.ERRORS)
            dismiss()
        }

        binding.llRadio10.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.OTHER)
            dismiss()
        }

        // The radio buttons repeat the rows' mapping, so a tap on the button itself also picks the
        // category: rb1 through rb10 match llRadio1 through llRadio10.
        binding.rb1.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.ROUTES)
            dismiss()
        }

        binding.rb2.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.REFUND)
            dismiss()
        }

        binding.rb3.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.OBTAININGDOCUMENTS)
            dismiss()
        }

        binding.rb4.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.TARIFFS)
            dismiss()
        }

        binding.rb5.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.SERVICEFEE)
            dismiss()
        }

        binding.rb6.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.DISCOUNTS)
            dismiss()
        }

        binding.rb7.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.ADDITIONALSERVICES)
            dismiss()
        }

        binding.rb8.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.PERSONALDATAINPUT)
            dismiss()
        }

        binding.rb9.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.ERRORS)
            dismiss()
        }

        binding.rb10.setOnClickListener {
            onCategoryClick?.invoke(FeedBackMessage.CategoryEnum.OTHER)
            dismiss()
        }

        // All ten are cleared first, so at most the stored category stays checked; with no stored
        // category, none is checked.
        binding.rb1.setChecked(false)
        binding.rb2.setChecked(false)
        binding.rb3.setChecked(false)
        binding.rb4.setChecked(false)
        binding.rb5.setChecked(false)
        binding.rb6.setChecked(false)
        binding.rb7.setChecked(false)
        binding.rb8.setChecked(false)
        binding.rb9.setChecked(false)
        binding.rb10.setChecked(false)

        // Nothing is checked when the view model, its message, or the category is null, as in a
        // recreated fragment. For example, a stored REFUND checks rb2.
        viewModel?.message?.category?.let { category ->
            when (category) {
                FeedBackMessage.CategoryEnum.ROUTES -> {
                    binding.rb1.isChecked = true
                }
                FeedBackMessage.CategoryEnum.REFUND -> {
                    binding.rb2.isChecked = true
                }
                FeedBackMessage.CategoryEnum.OBTAININGDOCUMENTS -> {
                    binding.rb3.isChecked = true
                }
                FeedBackMessage.CategoryEnum.TARIFFS -> {
                    binding.rb4.isChecked = true
                }
                FeedBackMessage.CategoryEnum.SERVICEFEE -> {
                    binding.rb5.isChecked = true
                }
                FeedBackMessage.CategoryEnum.DISCOUNTS -> {
                    binding.rb6.isChecked = true
                }
                FeedBackMessage.CategoryEnum.ADDITIONALSERVICES -> {
                    binding.rb7.isChecked = true
                }
                FeedBackMessage.CategoryEnum.PERSONALDATAINPUT -> {
                    binding.rb8.isChecked = true
                }
                FeedBackMessage.CategoryEnum.ERRORS -> {
                    binding.rb9.isChecked = true
                }
                FeedBackMessage.CategoryEnum.OTHER -> {
                    binding.rb10.isChecked = true
                }
                else -> { null }
            }
        }
    }
}
