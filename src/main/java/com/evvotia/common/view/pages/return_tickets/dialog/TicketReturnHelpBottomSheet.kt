/*
 * Shows the ticket return rules in a rounded bottom sheet and reports every dismissal to an
 * optional listener. newInstance only calls the constructor, so the listener has to be set
 * afterwards through setDismissListener. The texts are loaded from string resources each time the
 * view is created.
 */
package com.evvotia.common.view.pages.return_tickets.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogReturnTicketHelpBinding

/**
 * Нижний диалог с подсказкой о возврате билетов
 */
class TicketReturnHelpBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogReturnTicketHelpBinding

    /**
     * Kept only in memory, so it is null in a sheet that the system recreates through the
     * no-argument constructor.
     */
    private var onDismissListener: (() -> Unit)? = null

    companion object {
        fun newInstance(): TicketReturnHelpBottomSheet {
            return TicketReturnHelpBottomSheet()
        }
    }

    fun setDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogReturnTicketHelpBinding.inflate(inflater, container, false)
        binding.tvTitle.text = getString(R.string.ticket_return_rules)
        binding.tvHelp0.text = getString(R.string.ticket_return_help_0)
        binding.tvHelp1.text = getString(R.string.ticket_return_help_1)
        binding.flForClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every close path: the close area, the back button or a
        // swipe.
        onDismissListener?.invoke()
    }
}
