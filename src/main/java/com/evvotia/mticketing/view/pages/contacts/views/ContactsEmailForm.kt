/*
 * A custom form view that inflates the contact-support layout and keeps it in step with
 * ContactsViewModel. Text watchers and focus listeners write the name, email and comment into the
 * view model, and the consent switches copy their checked state into it. The public setters redraw
 * fields from plain values. The chapter, category and order-number rows edit nothing here; they
 * only raise show-sheet flags on the view model. The send button runs isValidFields, which checks
 * the email, runs the validation service and then checks the booking switch, and calls postMessage
 * only when all of these pass.
 */
package com.evvotia.mticketing.view.pages.contacts.views

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.validation.ValidationServiceException
import com.evvotia.mticketing.databinding.FragmentContactsEmailFormBinding
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.pages.contacts.viewmodel.ContactsViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.common_adapters.DomainsDropDownAdapter

/**
 * viewModel receives every edit made in the form, and postMessage is called from the send button
 * only after isValidFields returns true.
 */
class ContactsEmailForm(context: Context,
                        private val viewModel: ContactsViewModel,
                        private val postMessage: () -> Unit) : ConstraintLayout(context) {
    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this
     * ConstraintLayout.
     */
    private val binding: FragmentContactsEmailFormBinding = FragmentContactsEmailFormBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.also {
            // On API 24 (N) and up, fromHtml takes the legacy mode flag; older releases use the
            // one-argument form.
            it.tvYourOpinion.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(context.getString(R.string.contacts_support_your_opinion), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(context.getString(R.string.contacts_support_your_opinion))
            }
            // Every caption starts hidden; each one appears when its field gets focus or a setter
            // fills it.
            it.tvChapterCaption.visibility = View.GONE
            it.tvCategoryCaption.visibility = View.GONE
            it.tvOrderNumberCaption.visibility = View.GONE
            it.tvCommentCaption.visibility = View.GONE
            // setMessage runs before the comment TextWatcher is attached, so clearing the text
            // here does not write an empty body back into viewModel.message.
            setMessage("")

            // Each row first clears focus from the comment field, so its focus listener settles
            // the comment's empty or filled styling before the sheet flag is raised.
            it.clChapter.setOnClickListener {
                clearEtFocus()
                viewModel.showChapterSheet = true
            }

            it.clCategory.setOnClickListener {
                clearEtFocus()
                viewModel.showCategorySheet = true
            }

            it.clOrderNumber.setOnClickListener {
                clearEtFocus()
                viewModel.showOrderNumberSheet = true
            }

            it.etCommentData.addTextChangedListener(object: TextWatcher {
                // The text is written back only when it differs from the stored body, so a setText
                // that echoes the same value, as the focus listener does, causes no reassignment.
                // Empty text is stored as null.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString() != viewModel.message.body.defaultValueIfNull()) {
                        // The message is changed in place by apply and then assigned back, so the
                        // view model's property setter runs.
                        viewModel.message = viewModel.message.apply {
                            body = if (s.toString().isEmpty()) {
                                null
                            } else {
                                s.toString()
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // For example, typing "abc" formats the comment caption string with 3. Text after
                // the bullet character is then scaled to 0.85 of its size.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Caption shows the current comment length
                    it.tvCommentCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(String
                            .format(context.getString(R.string.contacts_message_comment),
                                    s.length
                            ), '\u2022', 0.85f)
                }
            })

            it.etCommentData.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.tvCommentCaption.visibility = View.VISIBLE
                    it.tvCommentCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(String
                            .format(context.getString(R.string.contacts_message_comment),
                                    0
                            ), '\u2022', 0.85f)
                    it.etCommentData.hint = ""
                    it.etCommentData.setText(viewModel.message.body.defaultValueIfNull())
                    it.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                } else {
                    // On losing focus, an empty body hides the caption and shows the label as a
                    // faded hint. Otherwise the stored body is put back in normal colour.
                    if (viewModel.message.body.isNullOrEmpty()) {
                        it.tvCommentCaption.visibility = View.GONE
                        it.etCommentData.hint = MvpStringFormatter.reduceTextSizeAfterChar(String.format(context.getString(R.string.contacts_message_comment),
                                0
                        ), '\u2022', 0.85f)
                        it.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
                    } else {
                        it.etCommentData.hint = ""
                        it.etCommentData.setText(viewModel.message.body.defaultValueIfNull())
                        it.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                    }
                }
            }

            it.etNameData.addTextChangedListener(object: TextWatcher {
                // Works like the comment watcher, but fills message.name on every edit, storing
                // null for empty text.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString() != viewModel.message.name.defaultValueIfNull()) {
                        viewModel.message = viewModel.message.apply {
                            name = if (s.toString().isEmpty()) {
                                null
                            } else {
                                s.toString()
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            })

            // The name is also kept in viewModel.name, which is separate from message.name. It is
            // loaded into the field on focus and copied back from the field on blur.
            it.etNameData.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.tvNameCaption.visibility = View.VISIBLE
                    it.tvNameCaption.text =  (context.getString(R.string.contacts_person_name))
                    it.etNameData.hint = ""
                    it.etNameData.setText(viewModel.name)
                    it.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                    // Utils.showKeyboard takes no view, so it relies on whichever field has just
                    // taken focus.
                    Utils.showKeyboard()
                } else {
                    viewModel.name = it.etNameData.text.toString()
                    if (viewModel.name.isNullOrEmpty()) {
                        it.tvNameCaption.visibility = View.GONE
                        it.etNameData.hint =
                                context.getString(R.string.contacts_person_name)
                        it.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
                    } else {
                        it.tvNameCaption.visibility = View.VISIBLE
                        it.etNameData.hint = ""
                        it.etNameData.setText(viewModel.name)
                        it.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                    }
                }
            }

            it.etEmailData.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.tvEmailCaption.visibility = View.VISIBLE
                    it.tvEmailCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), '\u2022', 0.85f)
                    it.etEmailData.hint = ""
                    it.etEmailData.setText(viewModel.email)
                    it.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                    Utils.showKeyboard()
                } else {
                    // viewModel.email is updated only here, on blur, not on each keystroke.
                    viewModel.email = it.etEmailData.text.toString()
                    // Re-setting non-empty text fires the email watcher with count greater than 0,
                    // which clears emailError.
                    it.etEmailData.setText(viewModel.email)
                    if (viewModel.email.isNullOrEmpty()) {
                        it.tvEmailCaption.visibility = View.GONE
                        it.etEmailData.hint = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), '\u2022', 0.85f)
                        it.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
                    } else {
                        it.tvEmailCaption.visibility = View.VISIBLE
                        it.etEmailData.hint = ""
                        it.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                    }
                }
            }
            // A threshold of 1 lets the domain suggestions drop down after the first typed
            // character.
            binding.etEmailData.threshold = 1

            // Mail domains offered for e-mail autocompletion
            val list = arrayListOf<String>()
            list.add("@yandex.ru")
            list.add("@gmail.com")
            list.add("@mail.ru")
            list.add("@icloud.com")
            list.add("@rambler.ru")
            list.add("@inbox.ru")
            list.add("@list.ru")
            list.add("@outlook.com")
            list.add("@me.com")
            list.add("@bk.ru")
            list.add("@yahoo.com")
            val adapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown, list)
            it.etEmailData.setAdapter(adapter)

            it.etEmailData.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Only insertions (count > 0) clear the email error. Pure deletions have a count
                // of 0 and leave the error shown.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count > 0) {
                        viewModel.emailError = ""
                    }
                }
            })

            // Both consent texts are parsed from HTML, and their links are turned into spans that
            // open agreement dialogs instead of URLs.
            setTextViewHTML(it.authTextAllowBooking, resources.getString(R.string.auth_text_allow_booking))
            setTextViewHTML(it.authTextAllowSpam, resources.getString(R.string.auth_text_allow_spam))
            // Checking the booking switch clears pdError, but unchecking it does not set pdError;
            // that happens only when sending, in isValidFields.
            it.swAllowBooking.setOnClickListener {
                viewModel.allowBooking = binding.swAllowBooking.isChecked
                if (binding.swAllowBooking.isChecked) {
                    viewModel.pdError = false
                }
            }
            it.swAllowSpam.setOnClickListener {
                viewModel.allowSpam = binding.swAllowSpam.isChecked
            }
            it.btnSendData.setOnClickListener{
                if (isValidFields()) {
                    postMessage()
                }
            }
        }
    }

    /**
     * Only the comment field loses focus here. The name and email fields keep theirs.
     */
    private fun clearEtFocus() {
        binding.etCommentData.clearFocus()
    }

    /**
     * Replaces one URLSpan with a ClickableSpan and an underline over the same start, end and
     * flags. The URLSpan is then removed, so a tap runs onClick instead of opening the link.
     */
    private fun createClickableLink(spannable: SpannableStringBuilder,
                                    u: URLSpan) {
        val start = spannable.getSpanStart(u)
        val end = spannable.getSpanEnd(u)
        val flags = spannable.getSpanFlags(u)
        // Opens the document that matches the link in a terms dialog
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The branches are tested in order and the first resource string found inside the
                // URL wins. A URL that matches none of them does nothing when tapped.
                when {
                    u.url.contains(resources.getString(R.string.service_pd_agreement_address)) -> showPDAgreementDialog()
                    u.url.contains(resources.getString(R.string.service_pd_agreement_mktg)) -> showADAgreementDialog()
                    u.url.contains(resources.getString(R.string.service_pd_agreement_politic)) -> showPDPoliticDialog()
                }
            }
        }
        spannable.setSpan(clickable, start, end, flags)
        // updateDrawState forces underlining on every draw of this range.
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        spannable.setSpan(underline, start, end, flags)
        spannable.removeSpan(u)
    }

    /**
     * Checks run in a fixed order and stop at the first failure. An empty email makes the email
     * caption text the error. A ValidationServiceException's message becomes the error and is
     * logged with false. Any other exception is logged with true and leaves emailError empty.
     * After that, an unchecked booking switch sets pdError. The method returns true only when
     * every check passes.
     */
    private fun isValidFields(): Boolean {
        binding.also {
            if (it.etEmailData.text.isNullOrEmpty()) {
                viewModel.emailError = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email),
                        '\u2022', 0.85f).toString()
                return false
            }
            // The error is cleared before validation, so an earlier error does not stay shown when
            // only the booking switch fails.
            viewModel.emailError = ""
            try {
                // validateEmail reports failure by throwing. Its second argument is the localized
                // message used for an incorrect address.
                MTicketingApplication.getInstance().commandFactory.validationService.validateEmail(binding.etEmailData.text.toString(),
                        resources.getString(R.string.incorrect_email)
                )
            } catch (e: ValidationServiceException) {
                viewModel.emailError = e.localizedMessage
                ThrowableHelper.logError(e, false)
                return false
            } catch (e: Exception) {
                ThrowableHelper.logError(e, true)
                return false
            }

            // Clearing focus runs the email field's blur branch, which copies the typed text into
            // viewModel.email before postMessage can run.
            it.etEmailData.clearFocus()
            if (!it.etEmailData.text.isNullOrEmpty()) UiUtils.hideSoftKeyboard(context, it.etEmailData)

            // The booking consent switch is the last gate. Its state is read from the view rather
            // than from viewModel.allowBooking.
            if (!binding.swAllowBooking.isChecked){
                viewModel.pdError = true
                return false
            }
            viewModel.pdError = false
        }
        return true
    }

    /**
     * A null TextView or empty parsed HTML leaves the view untouched. The parsed text is copied
     * into a SpannableStringBuilder so spans can be set and removed on it.
     */
    private fun setTextViewHTML(text: TextView?, html: String) {
        val sequence: CharSequence? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            // getSpans returns an array taken before the loop, so replacing spans inside
            // createClickableLink does not disturb the iteration.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            // LinkMovementMethod is what sends taps to the ClickableSpans. Without it the links
            // would render but do nothing.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each of the three dialog methods starts an activity built by dialogFactory, with a fixed
     * document address and the shared terms-agreement title.
     */
    internal fun showADAgreementDialog() {
        context.startActivity(MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent("https://static.offers.example/offers/marketing-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)))
    }

    internal fun showPDAgreementDialog() {
        context.startActivity(MTicketingApplication.INSTANCE
                .dialogFactory
                .createTermsPDADDialogIntent("https://static.offers.example/offers/personal-offer.pdf",
                        resources.getString(R.string.dialog_title_terms_agreement)))
    }

    internal fun showPDPoliticDialog() {
        context.startActivity(MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent("https://static.offers.example/offers/personal-politika-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)))
    }

    /**
     * The order-number row and its divider are always shown or hidden together.
     */
    fun isOrderNumberVisible(isVisible: Boolean) {
        binding.also {
            if (!isVisible) {
                it.clOrderNumber.visibility = View.GONE
                it.vDivOrderNumber.visibility = View.GONE
            } else {
                it.clOrderNumber.visibility = View.VISIBLE
                it.vDivOrderNumber.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Setting isChecked in code does not fire the switch's OnClickListener, so
     * viewModel.allowBooking is not changed by this call.
     */
    fun setBookingAgreement(agreement: Boolean) {
        binding.swAllowBooking.isChecked = agreement
    }

    /**
     * An empty category shows the category label as placeholder text in the faded colour and hides
     * the caption.
     */
    fun setCategory(category: String) {
        binding.also {
            if (category.isNotEmpty()) {
                it.tvCategoryCaption.visibility = View.VISIBLE
                it.tvCategoryData.text = category
                it.tvCategoryData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {
                it.tvCategoryCaption.visibility = View.GONE
                it.tvCategoryData.text = context.getString(R.string.contacts_message_category)
                it.tvCategoryData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
        }
    }

    /**
     * Same pattern as setCategory, using the chapter label as the placeholder.
     */
    fun setChapter(chapter: String) {
        binding.also {
            if (chapter.isNotEmpty()) {
                it.tvChapterCaption.visibility = View.VISIBLE
                it.tvChapterData.text = chapter
                it.tvChapterData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {
                it.tvChapterCaption.visibility = View.GONE
                it.tvChapterData.text = context.getString(R.string.contacts_message_chapter)
                it.tvChapterData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
        }
    }

    /**
     * For an empty email, the label itself is written as the field's text (not its hint), in the
     * faded colour. Because that text is non-empty, the email watcher also clears emailError.
     */
    fun setEmail(email: String) {
        binding.also {
            if (email.isNotEmpty()) {
                it.tvEmailCaption.visibility = View.VISIBLE
                it.tvEmailCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), '\u2022', 0.85f)
                it.etEmailData.setText(email)
                it.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {
                it.tvEmailCaption.visibility = View.GONE
                it.etEmailData.setText(MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), '\u2022', 0.85f))
                it.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
        }
    }

    /**
     * A non-empty error tints the email row, replaces the caption text with the error and
     * recolours the caption and field. An empty error removes the background and restores the
     * caption label.
     */
    fun setEmailError(error: String) {
        binding.also {
            if (error.isNotEmpty()) {
                it.clEmail.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
                it.tvEmailCaption.text = (error)
                it.tvEmailCaption.setTextColor(resources.getColor(R.color.main_color_active))
                it.etEmailData.setTextColor(resources.getColor(R.color.main_color_active))
            } else {
                it.clEmail.background = null
                it.tvEmailCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), '\u2022', 0.85f)
                it.tvEmailCaption.setTextColor(resources.getColor(R.color.main_color_b_4C))
                it.etEmailData.setTextColor(resources.getColor(R.color.main_color_b))
            }
        }
    }

    /**
     * With a non-empty message, the caption is built with 0 first. The setText that follows fires
     * the comment watcher, which updates the count to the real length and stores the text as
     * message.body if it differs.
     */
    fun setMessage(message: String) {
        binding.also {
            if (message.isNotEmpty()) {
                it.tvCommentCaption.visibility = View.VISIBLE
                it.tvCommentCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(String
                        .format(context.getString(R.string.contacts_message_comment),
                                0
                        ), '\u2022', 0.85f)
                it.etCommentData.setText(message)
                it.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {
                it.tvCommentCaption.visibility = View.GONE
                // In this branch message.length is always 0, so the hint shows a zero count.
                it.etCommentData.hint = MvpStringFormatter.reduceTextSizeAfterChar(String.format(context.getString(R.string.contacts_message_comment),
                        message.length
                ), '\u2022', 0.85f)
                it.etCommentData.setText("")
                it.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
        }
    }

    /**
     * For an empty name only the hint and colour change. Any text already in the field is left in
     * place.
     */
    fun setName(name: String) {
        binding.also {
            if (name.isNotEmpty()) {
                it.tvNameCaption.visibility = View.VISIBLE
                it.tvNameCaption.text =  (context.getString(R.string.contacts_person_name))
                it.etNameData.setText(name)
                it.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {
                it.tvNameCaption.visibility = View.GONE
                it.etNameData.hint =
                        context.getString(R.string.contacts_person_name)
                it.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
        }
    }

    /**
     * Unlike setEmail, the empty case writes the order-number label into a plain TextView, which
     * the user cannot edit.
     */
    fun setOrderNumber(orderNumber: String) {
        binding.also {
            if (orderNumber.isNotEmpty()) {
                it.tvOrderNumberCaption.visibility = View.VISIBLE
                it.tvOrderNumberCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_message_order_number_if_exists), '\u2022', 0.85f)
                it.tvOrderNumberData.text = orderNumber
                it.tvOrderNumberData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {
                it.tvOrderNumberCaption.visibility = View.GONE
                it.tvOrderNumberData.text = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_message_order_number_if_exists), '\u2022', 0.85f)
                it.tvOrderNumberData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
        }
    }

    /**
     * Every call with true shows a long Toast again, besides recolouring the booking consent text
     * and its links.
     */
    fun setPdError(error: Boolean) {
        binding.also {
            if (error) {
                it.authTextAllowBooking.setTextColor(resources.getColor(R.color.main_color_active))
                it.authTextAllowBooking.setLinkTextColor(resources.getColor(R.color.main_color_active))
                Toast.makeText(context, R.string.contacts_pd_needed, Toast.LENGTH_LONG).show()
            } else {
                it.authTextAllowBooking.setTextColor(resources.getColor(R.color.main_color_b))
                it.authTextAllowBooking.setLinkTextColor(resources.getColor(R.color.link_color_active))
            }
        }
    }

    /**
     * Like setBookingAgreement, this does not fire the click listener, so viewModel.allowSpam is
     * left unchanged.
     */
    fun setSpamAgreement(agreement: Boolean) {
        binding.swAllowSpam.isChecked = agreement
    }

    /**
     * While progress shows, the button's label is cleared so only the progress bar is visible;
     * afterwards the send label is restored.
     */
    fun showSendProgress(progress: Boolean) {
        binding.also {
            if (progress) {
                it.pbSendProgress.visibility = View.VISIBLE
                it.btnSendData.text = ""
            } else {
                it.pbSendProgress.visibility = View.GONE
                it.btnSendData.text = resources.getString(R.string.contacts_send_btn_text)
            }
        }
    }
}
