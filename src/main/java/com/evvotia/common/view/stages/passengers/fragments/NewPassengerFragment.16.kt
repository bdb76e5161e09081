package com.evvotia.common.view.stages.passengers.fragments

import watchers.DocumentNumberWatcher
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel

class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {
        private lateinit var binding: FragmentNewPassengerBinding
        private var onPhoneChangedListener: DocumentNumberWatcher? = null

        inner class PhoneFocusChangeListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val inputEditText: String = this@NewPassengerFragment.binding.tietContactPhoneEdit.text.toString().trim { it <= ' ' }
                // The watcher is detached so the setText calls below don't pass through
                // DocumentNumberWatcher. It is re-attached after both branches, so removal and
                // re-adding always pair up.
                this@NewPassengerFragment.binding.tietContactPhoneEdit.removeTextChangedListener(this@NewPassengerFragment.onPhoneChangedListener)
                if (!hasFocus) {
                    // On blur the field keeps its trimmed text. An empty field shows the phone
                    // placeholder string only when the phone has an error, and is cleared
                    // otherwise.
                    this@NewPassengerFragment.binding.tietContactPhoneEdit.setText(if (TextUtils.isEmpty(inputEditText)) if (this@NewPassengerFragment.presenter.viewModel.phoneHasError()) this@NewPassengerFragment.getString(R.string.passengers_mobile_phone_number) else "" else inputEditText)
                    if (this@NewPassengerFragment.presenter.viewModel.phoneHasError()) {
                        this@NewPassengerFragment.binding.tietBirthDate.setTextColor(this@NewPassengerFragment.resources.getColor(R.color.main_color_active))
                    }
                } else {
                    // A lone space is cleared when the field gains focus.
                    if (this@NewPassengerFragment.binding.tietContactPhoneEdit.text.toString() == " ") {
                        this@NewPassengerFragment.binding.tietContactPhoneEdit.setText("")
                    }
                    // A null text gives length 0, so the caret goes to the start. Otherwise it
                    // goes to the end of the text.
                    if (this@NewPassengerFragment.binding.tietContactPhoneEdit.text == null || this@NewPassengerFragment.binding.tietContactPhoneEdit.text!!.isNotEmpty()) {
                        val editable: Editable? = this@NewPassengerFragment.binding.tietContactPhoneEdit.text
                        val length: Int = if (editable != null) editable.length else 0
                        this@NewPassengerFragment.binding.tietContactPhoneEdit.setSelection(length, length)
                    }
                    this@NewPassengerFragment.dismissSnackbar()
                }
                this@NewPassengerFragment.binding.tietContactPhoneEdit.addTextChangedListener(this@NewPassengerFragment.onPhoneChangedListener)
                // This runs last, so the hint uses the final text and focus state.
                this@NewPassengerFragment.updateHintPosition(
                    this@NewPassengerFragment.binding.tilContactPhoneLayout,
                    this@NewPassengerFragment.binding.tietContactPhoneEdit,
                    this@NewPassengerFragment.binding.tietContactPhoneEdit.isFocused,
                    this@NewPassengerFragment.binding.tietContactPhoneEdit.text != null && !this@NewPassengerFragment.binding.tietContactPhoneEdit.text!!.isEmpty()
                )
            }
        }
}
