/*
 * Labels the action from the state given before the view is created. The actual change is left to
 * the caller's callback, and the sheet keeps no result of its own.
 */
package com.evvotia.common.view.pages.tickets.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.databinding.ElRegSheetBinding

/**
 * Bottom sheet that turns electronic registration on or off. enableElReg is the current state;
 * the action text offers the opposite, and tapping it runs changeElReg and closes the sheet.
 * Both are set only by their setters, not saved in arguments.
 */
class ElRegSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ElRegSheetBinding

    /**
     * Left at false, the action offers to enable registration.
     */
    private var enableElReg: Boolean = false

    /**
     * While this is null, tapping the action only closes the sheet.
     */
    private var changeElReg: (() -> Unit)? = null

    fun setEnableElReg(enableElReg: Boolean) {
        // This is read once in onCreateView, so a later call does not relabel a sheet that is
        // already shown.
        this.enableElReg = enableElReg
    }

    fun setChangeElReg(changeElReg: () -> Unit) {
        this.changeElReg = changeElReg
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ElRegSheetBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)

        binding.tvElRegCaption.text = getString(R.string.tickets_electronic_registration)
        // Shows el_reg_cancel when registration is on and enable_el_reg when it is off.
        binding.tvChangeElRegState.text =
            getString(if (enableElReg) R.string.el_reg_cancel else R.string.enable_el_reg)
        binding.tvChangeElRegState.setOnClickListener {
            // The callback runs before dismiss, so it still runs while the fragment is attached.
            changeElReg?.invoke()
            dismiss()
        }
        // Close dismisses without running the callback.
        binding.tvClose.setOnClickListener { dismiss() }

        return binding.root
    }
}
