/*
 * Parses the order number field after each edit and writes the result into form.viewModel.message;
 * the other two callbacks do nothing.
 */
package com.evvotia.common.view.pages.contacts.views

import android.text.Editable
import android.text.TextWatcher
import com.evvotia.common.databinding.FragmentContactsEmailFormBinding

/**
 * Keeps the order id of the contact message in step with the order number field; an empty field
 * (or a number too long to read) leaves no order id.
 */
class OrderNumberTextWatcher(
    private val binding: FragmentContactsEmailFormBinding,
    private val form: ContactsEmailForm
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // toLongOrNull gives 12345 for "12345" and null for "" or "12a", so any input that is not
        // a plain number clears the stored id.
        val orderId = s.toString().toLongOrNull()
        // Only a real change is written, so setText with the stored id does not run the setter.
        if (orderId != form.viewModel.message.orderId) {
            form.viewModel.message = form.viewModel.message.also { it.orderId = orderId }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
