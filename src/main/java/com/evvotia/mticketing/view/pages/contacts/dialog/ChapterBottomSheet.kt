/*
 * Shows a bottom sheet with two radio choices, BUS and JDB, and reports the user's pick through
 * callbacks. The caller creates it with newInstance, which fills the three callbacks and the view
 * model. When the view is built, the sheet preselects a radio button from the view model's message
 * directory. Tapping a row or its radio button marks that choice, runs the matching callback and
 * dismisses the sheet, and every dismissal then runs doAfterDismiss. Pending events are flushed
 * through the application's event streamer whenever the sheet pauses.
 */
package com.evvotia.mticketing.view.pages.contacts.dialog

import android.app.Dialog
import android.content.Context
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
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.FeedBackMessage
import com.evvotia.mticketing.databinding.BottomsheetChapterBinding
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import com.evvotia.mticketing.view.pages.contacts.viewmodel.ContactsViewModel

class ChapterBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            viewModel: ContactsViewModel,
            doAfterDismiss: () -> Unit,
            onJDBClick: () -> Unit,
            onBUSClick: () -> Unit
        ): ChapterBottomSheet {
            // These values are held in plain fields, not in the arguments Bundle, so a sheet the
            // system rebuilds without them closes in onCreate.
            val chapterBottomSheet = ChapterBottomSheet()
            chapterBottomSheet.viewModel = viewModel
            chapterBottomSheet.doAfterDismiss = doAfterDismiss
            chapterBottomSheet.onJDBClick = onJDBClick
            chapterBottomSheet.onBUSClick = onBUSClick

            return chapterBottomSheet
        }
    }

    private lateinit var binding: BottomsheetChapterBinding

    private var defaultHeight = 0
    /**
     * Application singleton, used here for screen metrics and the event streamer.
     */
    private val app = MTicketingApplication.INSTANCE

    private var doAfterDismiss: (() -> Unit)? = null
    private var onJDBClick: (() -> Unit)? = null
    private var onBUSClick: (() -> Unit)? = null

    private var viewModel: ContactsViewModel? = null

    /**
     * Screen height less one sixth, read once when the fragment is constructed; for a 1800 px
     * screen this gives 1800 - 300 = 1500.
     */
    init {
        val screenHeight = app.resources.displayMetrics.heightPixels
        defaultHeight = screenHeight - (screenHeight / 6)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The base class builds the dialog with this theme in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // onJDBClick is null only when newInstance did not run, since it sets all four fields
        // together. dismissAllowingStateLoss avoids an exception if the state has already been
        // saved.
        if (onJDBClick == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The white navigation bar helper runs only on Samsung devices with API 27 (O_MR1) or
        // newer; others keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("samsung", ignoreCase = true))
                setWhiteNavigationBar(dialog)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetChapterBinding.inflate(inflater, container, false)

        // Resizes the window, rather than panning it, when a soft keyboard appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Outside taps do nothing, so the sheet closes only through the close label, a choice, or
        // a system back or cancel.
        dialog?.setCanceledOnTouchOutside(false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs after every dismissal, whether from a choice or from tvClose. In the early
        // dismiss from onCreate it is null as well, so nothing runs.
        doAfterDismiss?.invoke()
    }

    override fun onPause() {
        // Sends queued events before the sheet leaves the foreground, which happens for example
        // when it is dismissed.
        app.eventStreamerRepository.sendAll()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvClose.setOnClickListener {
            dismiss()
        }

        // The row and its radio button share one handler, so tapping either one selects the same
        // choice.
        binding.llRadioBUS.setOnClickListener {
            onBusClick()
        }

        binding.llRadioJDB.setOnClickListener {
            onJDBClick()
        }

        binding.rbBUS.setOnClickListener {
            onBusClick()
        }

        binding.rbJDB.setOnClickListener {
            onJDBClick()
        }

        // Both buttons are cleared first, so a missing message, a null directory or any other enum
        // value leaves nothing selected.
        binding.rbJDB.isChecked = false
        binding.rbBUS.isChecked = false

        viewModel?.message?.let { message ->

            message.directory?.let {
                // BUS checks rbBUS and RAILWAY checks rbJDB; these are the only two directory
                // values that are mapped.
                if (it == FeedBackMessage.DirectoryEnum.BUS) {
                    binding.rbJDB.isChecked = false
                    binding.rbBUS.isChecked = true
                } else if (it == FeedBackMessage.DirectoryEnum.RAILWAY) {
                    binding.rbJDB.isChecked = true
                    binding.rbBUS.isChecked = false
                }
            }
        }
    }

    private fun onBusClick() {

        // The radio state changes before the callback runs, so it is already correct if the
        // callback reads the view. Because the callback runs before dismiss(), it always comes
        // ahead of doAfterDismiss.
        binding.rbJDB.isChecked = false
        binding.rbBUS.isChecked = true

        onBUSClick?.invoke()

        dismiss()
    }

    private fun onJDBClick() {

        // Same order as onBusClick, with rbJDB checked and the onJDBClick callback field invoked.
        binding.rbJDB.isChecked = true
        binding.rbBUS.isChecked = false

        onJDBClick?.invoke()

        dismiss()
    }

    private fun setBehaviourState(
        wrapContent: Boolean = false,
        verticalContentSize: Int = 0
    ) {
        (view?.parent as? View)?.let { parent ->
            (parent.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior
                ?.let { behavior ->

                    if (wrapContent) {
                        (behavior as BottomSheetBehavior<*>).peekHeight = verticalContentSize
                        view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        (behavior as BottomSheetBehavior<*>).peekHeight = defaultHeight
                        view?.layoutParams?.height = defaultHeight
                    }

                    behavior.isFitToContents = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // Keeps the sheet expanded instead of letting the user drag it down
                    behavior.addBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING)
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
        }
    }
}
