/*
 * Listens to the comment field. On each edit the caption is rebuilt from the typed length, and
 * afterwards the text is copied into the body of form.viewModel.message. All state lives in the
 * form's view model, so the watcher keeps nothing of its own.
 */
package com.evvotia.common.view.pages.contacts.views

import android.text.Editable
import android.text.TextWatcher
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentContactsEmailFormBinding
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

/**
 * Keeps the message body of the contact form in step with the comment field and shows the
 * comment length in its caption.
 */
class CommentTextWatcher(
    private val binding: FragmentContactsEmailFormBinding,
    private val form: ContactsEmailForm
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Comparing with the stored body skips the write when the text already matches, as when
        // the focus listener calls setText with the stored body. Empty text is stored as null.
        if (s.toString() != form.viewModel.message.body.defaultValueIfNull()) {
            // The same object is changed and assigned back, so the message setter still runs.
            form.viewModel.message = form.viewModel.message.also {
                it.body = if (s.toString().isEmpty()) null else s.toString()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The caption's format string is filled with the current length, so typing "Hi" inserts 2.
        // The result then passes through reduceTextSizeAfterChar with the '•' marker and the
        // factor 0.85f.
        binding.tvCommentCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(
            String.format(form.context.getString(R.string.contacts_message_comment), s.length),
            '•', 0.85f
        )
    }
}
