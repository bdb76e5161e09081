/*
 * Wraps a URLSpan from the agreement text so that a tap calls one of three dialog methods on
 * ContactsEmailForm, chosen by a substring of the span's address.
 */
package com.evvotia.common.view.pages.contacts.views

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * A link of the contact form's agreement text: it opens the document it names in the terms
 * dialog instead of following the address.
 */
class ClickableUrlSpan(
    private val urlSpan: URLSpan,
    private val form: ContactsEmailForm
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The wrapped span only supplies the address; this class does not call its own onClick.
        val url = urlSpan.url
        // Matched by the names of the documents the form's dialogs open; a link matching none
        // does nothing.
        when {
            url.contains("personal-politika-offer") -> form.showPDPoliticDialog()
            url.contains("marketing-offer") -> form.showADAgreementDialog()
            url.contains("personal-offer") -> form.showPDAgreementDialog()
        }
    }
}
