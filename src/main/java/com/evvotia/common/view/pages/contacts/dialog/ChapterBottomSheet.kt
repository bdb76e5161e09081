/*
 * A bottom sheet that offers two choices as paired radio buttons and rows and reports the pick
 * through callbacks supplied to newInstance. Tapping either the row or the radio button of a
 * choice checks it, unchecks the other, runs that choice's callback and then dismisses. When the
 * view is created, both buttons are cleared and then preselected from the view model's message
 * directory. Any dismissal runs doAfterDismiss, and pausing flushes the application's event
 * streamer.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.databinding.BottomsheetChapterBinding
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.pages.contacts.viewmodel.ContactsViewModel

class ChapterBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetChapterBinding

    private var viewModel: ContactsViewModel? = null
    private var doAfterDismiss: (() -> Unit)? = null
    private var onJDBClick: (() -> Unit)? = null
    private var onBUSClick: (() -> Unit)? = null

    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    private val defaultHeight = screenHeight - screenHeight / 6

    /**
     * The selection callback runs before dismiss(), so the caller's choice handler fires ahead of
     * doAfterDismiss, which runs from onDismiss.
     */
    private fun onBusClick() {
        binding.rbJDB.isChecked = false
        binding.rbBUS.isChecked = true
        onBUSClick?.invoke()
        dismiss()
    }

    private fun onJDBClick() {
        binding.rbJDB.isChecked = true
        binding.rbBUS.isChecked = false
        onJDBClick?.invoke()
        dismiss()
    }


    override fun getTheme() = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Only onJDBClick is checked, but newInstance sets all three callbacks together, so a null
        // here means the fragment was not built through newInstance.
        if (onJDBClick == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 and up and only when the manufacturer
        // string contains the given name, ignoring case; other devices keep the default dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val manufacturer = android.os.Build.MANUFACTURER
            if (manufacturer.contains("samsung", true)) {
                dialog.setWhiteNavigationBar()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetChapterBinding.inflate(inflater, container, false)
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Touching outside does not close the sheet, so it closes only through tvClose, a choice,
        // or the back key.
        this.dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        doAfterDismiss?.invoke()
    }



    override fun onPause() {
        // Queued events are sent before super.onPause(), each time the sheet pauses, whether or
        // not a choice was made.
        app.eventStreamerRepository.sendAll()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvClose.setOnClickListener {
            dismiss()
        }

        binding.apply {

            // The row and its radio button share one handler, so tapping either one gives the same
            // result.
            llRadioBUS.setOnClickListener {
                onBusClick()
            }
            llRadioJDB.setOnClickListener {
                onJDBClick()
            }

            rbBUS.setOnClickListener {
                onBusClick()
            }
            rbJDB.setOnClickListener {
                onJDBClick()
            }


            // Both buttons are cleared first, so nothing is checked when the view model, its
            // message or its directory is null, or when the directory is neither BUS nor RAILWAY.
            rbJDB.isChecked = false
            rbBUS.isChecked = false

            // BUS checks rbBUS and RAILWAY checks rbJDB. This only shows the stored state; no
            // callback runs until the user taps.
            viewModel?.message?.directory?.let {
                when (it) {
                    FeedBackMessage.DirectoryEnum.BUS -> {
                        rbJDB.isChecked = false
                        rbBUS.isChecked = true
                    }
                    FeedBackMessage.DirectoryEnum.RAILWAY -> {
                        rbJDB.isChecked = true
                        rbBUS.isChecked = false
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        fun newInstance(
            viewModel: ContactsViewModel,
            doAfterDismiss: () -> Unit,
            onJDBClick: () -> Unit,
            onBUSClick: () -> Unit
        ): ChapterBottomSheet {

            val chapterBottomSheet = ChapterBottomSheet()
            chapterBottomSheet.viewModel = viewModel
            // Callbacks live only in fields, not in arguments. A fragment the framework recreates
            // after a config change or process death gets none of them, so it closes in onCreate.
            chapterBottomSheet.doAfterDismiss = doAfterDismiss
            chapterBottomSheet.onJDBClick = onJDBClick
            chapterBottomSheet.onBUSClick = onBUSClick
            return chapterBottomSheet
        }
    }
}
