/*
 * Builds the contact-support email form as a ConstraintLayout that inflates its layout and binds
 * every field to a ContactsViewModel. User edits flow into the view model through text watchers,
 * focus-change handlers and switch clicks. The public set* methods push values back into the
 * views. Each text field switches between a placeholder state (caption hidden, hint shown, faded
 * color) and a filled state (caption shown, no hint, normal color). The send button runs
 * isValidFields and calls postMessage only when the email passes its checks and the booking switch
 * is on.
 */
package com.evvotia.common.view.pages.contacts.views

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.evvotia.common.AppId
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.validation.ValidationServiceException
import com.evvotia.common.databinding.FragmentContactsEmailFormBinding
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.contacts.viewmodel.ContactsViewModel
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter

import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * The form owns no data of its own: field values, errors and sheet requests are written to
 * viewModel, and postMessage is invoked only from the send button after isValidFields returns
 * true.
 */
class ContactsEmailForm(context: Context, val viewModel: ContactsViewModel, private val postMessage: () -> Unit) :
    ConstraintLayout(context) {

    /**
     * Inflated with attachToParent = true, so the layout's views become children of this
     * ConstraintLayout. It must be declared above init, because Kotlin runs property initializers
     * and init blocks in source order and init uses binding throughout.
     */
    private val binding: FragmentContactsEmailFormBinding =
        FragmentContactsEmailFormBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // On API 24+ the string is parsed with FROM_HTML_MODE_LEGACY. Older devices use the
        // single-argument fromHtml, which has no mode parameter.
        val theOpinionText =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                context.getString(
                    R.string.contacts_support_your_opinion
                ), Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(context.getString(R.string.contacts_support_your_opinion))

        binding.tvYourOpinion.text = theOpinionText
        // All four captions start hidden. Each one is shown again only when its field is focused
        // or given a non-empty value.
        binding.tvChapterCaption.visibility = View.GONE
        binding.tvCategoryCaption.visibility = View.GONE
        binding.tvOrderNumberCaption.visibility = View.GONE
        binding.tvCommentCaption.visibility = View.GONE

        // Runs before CommentTextWatcher is attached, so clearing the comment field here doesn't
        // reach that watcher. The field is not focused during construction, so setMessage takes
        // its placeholder branch.
        setMessage("")

        // For the isSapsan build the chapter row and its divider are hidden. The row also gets an
        // empty click listener, which replaces any listener it may have had.
        if (AppId.isSapsan()) {
            binding.clChapter.visibility = View.GONE
            binding.vDivChapter.visibility = View.GONE
            binding.clChapter.setOnClickListener { }
        } else {
            binding.clChapter.visibility = View.VISIBLE
            binding.vDivChapter.visibility = View.VISIBLE
            binding.clChapter.setOnClickListener {

                clearEtFocus()

                // Only raises a flag on the view model. Any sheet that follows is shown by code
                // outside this class.
                viewModel.showChapterSheet = true
            }
        }

        // Each row tap first calls clearEtFocus, which clears focus from the comment field only,
        // and then sets its own flag on the view model.
        binding.clCategory.setOnClickListener {

            clearEtFocus()

            viewModel.showCategorySheet = true
        }

        binding.clOrderNumber.setOnClickListener {

            clearEtFocus()

            viewModel.showOrderNumberSheet = true
        }

        binding.etCommentData.addTextChangedListener(CommentTextWatcher(binding, this))

        // On focus the comment field shows its caption, drops its hint and reloads the saved body
        // from viewModel.message. On blur, the emptiness of that stored body, not the field's
        // text, decides between placeholder and filled styling.
        binding.etCommentData.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {

                binding.tvCommentCaption.visibility = View.VISIBLE
                // The caption string is formatted with 0 as its argument and then passed to
                // reduceTextSizeAfterChar with '•' and 0.85f. These are the same arguments used
                // for every caption and hint in this form.
                binding.tvCommentCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(
                    String.format(
                        context.getString(R.string.contacts_message_comment),
                        0
                    ), afterChar = '•', reduceBy = 0.85f
                )

                binding.etCommentData.hint = ""

                // setText triggers the attached CommentTextWatcher, so reloading the stored body
                // on focus also passes through that watcher.
                binding.etCommentData.setText(viewModel.message.body.defaultValueIfNull())
                binding.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {

                if (viewModel.message.body.isNullOrEmpty()) {

                    binding.tvCommentCaption.visibility = View.GONE

                    binding.etCommentData.hint = MvpStringFormatter.reduceTextSizeAfterChar(
                        String.format(
                            context.getString(R.string.contacts_message_comment),
                            0
                        ), afterChar = '•', reduceBy = 0.85f
                    )

                    binding.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
                } else {
                    binding.etCommentData.hint = ""

                    binding.etCommentData.setText(viewModel.message.body.defaultValueIfNull())
                    binding.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                }
            }
        }

        // Copies every name edit into viewModel.message.name. Text equal to the stored value
        // (after defaultValueIfNull) is skipped, and an empty field is stored as null rather than
        // "".
        binding.etNameData.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != viewModel.message.name.defaultValueIfNull()) {
                    // also returns the same message instance after mutating it. Assigning it back
                    // still goes through the message property's setter.
                    viewModel.message = viewModel.message.also { it.name = if (s.toString().isEmpty()) null else s.toString() }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        // This listener works on viewModel.name, while the watcher above writes
        // viewModel.message.name. Focus loads viewModel.name into the field, and blur stores the
        // field's text back into viewModel.name before restyling.
        binding.etNameData.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                binding.tvNameCaption.visibility = View.VISIBLE
                binding.tvNameCaption.text = context.getString(R.string.contacts_person_name)
                binding.etNameData.hint = ""

                binding.etNameData.setText(viewModel.name)
                binding.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {

                // Written before the emptiness check below, so an empty field leaves
                // viewModel.name as "" and the placeholder styling follows.
                viewModel.name = binding.etNameData.text.toString()

                if (viewModel.name.isNullOrEmpty()) {

                    binding.tvNameCaption.visibility = View.GONE
                    binding.etNameData.hint = context.getString(R.string.contacts_person_name)
                    binding.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
                } else {

                    binding.tvNameCaption.visibility = View.VISIBLE
                    binding.etNameData.hint = ""

                    binding.etNameData.setText(viewModel.name)
                    binding.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                }
            }
        }

        // Email focus handling mirrors the name field. On blur, the text is saved to
        // viewModel.email and then re-set into the field before the caption and hint are chosen.
        binding.etEmailData.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {

                binding.tvEmailCaption.visibility = View.VISIBLE
                binding.tvEmailCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(
                    context.getString(R.string.contacts_person_email), afterChar = '•', reduceBy = 0.85f
                )

                binding.etEmailData.hint = ""

                binding.etEmailData.setText(viewModel.email)
                binding.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            } else {

                viewModel.email = binding.etEmailData.text.toString()

                // Re-setting a non-empty text fires the email watcher's onTextChanged with count >
                // 0. As a result, leaving the field with any email typed clears
                // viewModel.emailError.
                binding.etEmailData.setText(viewModel.email)

                if (viewModel.email.isNullOrEmpty()) {

                    binding.tvEmailCaption.visibility = View.GONE
                    binding.etEmailData.hint = MvpStringFormatter.reduceTextSizeAfterChar(
                        context.getString(R.string.contacts_person_email),
                        afterChar = '•',
                        reduceBy = 0.85f
                    )
                    binding.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
                } else {

                    binding.tvEmailCaption.visibility = View.VISIBLE
                    binding.etEmailData.hint = ""
                    binding.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                }
            }
        }

        // With threshold 1, the domain suggestions can appear after a single typed character
        // instead of the default two.
        binding.etEmailData.threshold = 1

        val domainsList = ArrayList<String>()
        domainsList.add("@yandex.ru")
        domainsList.add("@gmail.com")
        domainsList.add("@mail.ru")
        domainsList.add("@icloud.com")
        domainsList.add("@rambler.ru")
        domainsList.add("@inbox.ru")
        domainsList.add("@list.ru")
        domainsList.add("@outlook.com")
        domainsList.add("@me.com")
        domainsList.add("@bk.ru")
        domainsList.add("@yahoo.com")

        // The fixed suffix list goes to DomainsDropDownAdapter, which supplies the drop-down rows
        // for the email field.
        val adapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown, domainsList)
        binding.etEmailData.setAdapter(adapter)

        binding.etEmailData.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted. Typing or pasting clears the
                // error, but a pure deletion (count 0) leaves it in place. For example, deleting
                // one character of "a@b" keeps an existing error shown.
                if (count > 0) viewModel.emailError = ""
            }
        })

        // Both agreement texts are parsed from HTML, and their links are rewired by
        // setTextViewHTML so taps reach this form.
        setTextViewHTML(binding.authTextAllowBooking, resources.getString(R.string.auth_text_allow_booking))
        setTextViewHTML(binding.authTextAllowSpam, resources.getString(R.string.auth_text_allow_spam))

        // A click listener rather than a change listener, so only user taps copy the switch state
        // into the view model. Setting isChecked in code, as setBookingAgreement does, does not
        // run it.
        binding.swAllowBooking.setOnClickListener {
            viewModel.isAllowBooking = binding.swAllowBooking.isChecked

            // Turning the switch on clears pdError right away. Turning it off leaves pdError as it
            // was until the next validation.
            if (binding.swAllowBooking.isChecked) viewModel.pdError = false
        }

        binding.swAllowSpam.setOnClickListener {
            viewModel.isAllowSpam = binding.swAllowSpam.isChecked
        }

        binding.btnSendData.setOnClickListener {
            // Validation results are written to viewModel as error fields. postMessage runs only
            // on a full pass.
            if (isValidFields()) postMessage()
        }

        // Order-number focus handling reads viewModel.message.orderId rather than the field's
        // text. On focus the stored id is written back into the field, and on blur an absent id
        // restores the hint styling.
        binding.etOrderNumberData.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {

                binding.tvOrderNumberCaption.visibility = View.VISIBLE
                binding.tvOrderNumberCaption.text =
                    MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_message_order_number_if_exists), afterChar = '•', reduceBy = 0.85f)
                binding.etOrderNumberData.hint = ""

                binding.etOrderNumberData.setText(viewModel.message.orderId?.toString().defaultValueIfNull())
                binding.etOrderNumberData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))

            } else {

                if (viewModel.message.orderId?.toString().isNullOrEmpty()) {

                    binding.tvOrderNumberCaption.visibility = View.GONE
                    binding.etOrderNumberData.hint = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(
                        R.string.contacts_message_order_number_if_exists), afterChar = '•', reduceBy = 0.85f)
                    binding.etOrderNumberData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))

                } else {

                    binding.etOrderNumberData.hint = ""

                    binding.etOrderNumberData.setText(viewModel.message.orderId.toString().defaultValueIfNull())
                    binding.etOrderNumberData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
                }
            }

        }

        // OrderNumberTextWatcher receives the binding and this form. It is attached before the
        // filters below, but filters still apply to every later edit and setText.
        binding.etOrderNumberData.addTextChangedListener(OrderNumberTextWatcher(binding, this))

        // Rejects a decimal point and a leading zero in an empty field
        binding.etOrderNumberData.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source == ".") return@InputFilter ""
            // Blocks only a lone "0" typed into an empty field. For example, "0" into "" becomes
            // "", while "0" after "1" is kept, giving "10". Returning null keeps the source
            // unchanged.
            if (dstart == 0 && dest.isEmpty() && source == "0") return@InputFilter ""
            // LengthFilter caps the field at 19 characters, whether the text is typed or set in
            // code.
            null
        }, InputFilter.LengthFilter(19))
    }

    private fun clearEtFocus() {
        binding.etCommentData.clearFocus()
    }

    /**
     * Start, end and flags must be read before removeSpan, because a removed span no longer
     * reports its position. Both replacement spans reuse the same range and flags, so the link
     * covers exactly the same characters.
     */
    private fun createClickableLink(stringBuilder: SpannableStringBuilder, uRLSpan: URLSpan) {
        val spanStart = stringBuilder.getSpanStart(uRLSpan)
        val spanEnd = stringBuilder.getSpanEnd(uRLSpan)
        val spanFlags = stringBuilder.getSpanFlags(uRLSpan)
        stringBuilder.setSpan(ClickableUrlSpan(uRLSpan, this), spanStart, spanEnd, spanFlags)
        stringBuilder.setSpan(UnderlineOnlySpan(), spanStart, spanEnd, spanFlags)
        stringBuilder.removeSpan(uRLSpan)
    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty email, then the
     * validation service's email check, then the booking switch. Only a full pass clears focus and
     * hides the keyboard.
     */
    private fun isValidFields(): Boolean {

        if (binding.etEmailData.text.isNullOrEmpty()) {

            // For an empty field the error text is the email caption itself, formatted like the
            // caption and turned into a plain String.
            viewModel.emailError = MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), afterChar = '•', reduceBy = 0.85f).toString()

            return false
        } else viewModel.emailError = ""

        try {
            MTicketingApplication.getInstance().commandFactory.validationService.validateEmail(binding.etEmailData.text.toString(), resources.getString(R.string.incorrect_email))
        } catch (vex: ValidationServiceException) {
            // A ValidationServiceException puts its localized message on screen through
            // emailError. Any other exception is logged with the other flag and returns false
            // without setting an error text.
            viewModel.emailError = vex.localizedMessage
            ThrowableHelper.logError(vex, false)
            return false
        } catch (ex: Exception) {
            ThrowableHelper.logError(ex, true)
            return false
        }

        // Reached only after the email is valid. Clearing focus also runs the email blur handler,
        // which saves the text into viewModel.email.
        binding.etEmailData.clearFocus()
        if (!binding.etEmailData.text.isNullOrEmpty()) {
            UiUtils.hideSoftKeyboard(context, binding.etEmailData)
        }

        // The booking switch is required, but the spam switch is never checked. A switched-off
        // booking agreement sets pdError = true and fails validation even with a valid email.
        return if (!binding.swAllowBooking.isChecked) {
            viewModel.pdError = true
            false
        } else {
            viewModel.pdError = false
            true
        }
    }

    /**
     * A null TextView or empty parsed text leaves the view untouched. Otherwise every URLSpan is
     * replaced through createClickableLink. LinkMovementMethod is set so taps on the new clickable
     * spans are delivered.
     */
    private fun setTextViewHTML(text: TextView?, msg: String) {
        val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(msg)

        if (text != null && message != null && message.isNotEmpty()) {

            val str = SpannableStringBuilder(message)
            // getSpans returns a snapshot array, so changing spans on str inside the loop does not
            // disturb the iteration.
            val urlSpans = str.getSpans(0, message.length, URLSpan::class.java)
            for (urlSpan in urlSpans) {
                createClickableLink(str, urlSpan)
            }

            text.text = str
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each show*Dialog method starts the activity intent built by
     * dialogFactory.createTermsPDADDialogIntent, pairing a fixed document address with the shared
     * terms-agreement title.
     */
    fun showADAgreementDialog() {
        context.startActivity(
            MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/marketing-offer.pdf", resources.getString(R.string.dialog_title_terms_agreement)
            )
        )
    }

    fun showPDAgreementDialog() {
        context.startActivity(
            MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/personal-offer.pdf", resources.getString(R.string.dialog_title_terms_agreement)
            )
        )
    }

    fun showPDPoliticDialog() {
        context.startActivity(
            MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/personal-politika-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        )
    }

    /**
     * Shows or hides the order-number row and its divider together, so no stray divider is left
     * when the row is hidden.
     */
    fun isOrderNumberVisible(isVisible: Boolean) {
        if (!isVisible) {
            binding.clOrderNumber.visibility = View.GONE
            binding.vDivOrderNumber.visibility = View.GONE
        } else {
            binding.clOrderNumber.visibility = View.VISIBLE
            binding.vDivOrderNumber.visibility = View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /**
     * Sets the switch without running its click listener, so viewModel.isAllowBooking is not
     * updated here. The block is hidden only for a known user whose agreementForBuying resolves to
     * true; with no user it is always shown.
     */
    fun setBookingAgreement(agreement: Boolean, user: UserUIEntity?) {

        binding.swAllowBooking.isChecked = agreement

        if (user != null)
            binding.llAgreementsBooking.visibility = if (user.agreementForBuying.defaultValueIfNull()) View.GONE else View.VISIBLE
        else binding.llAgreementsBooking.visibility = View.VISIBLE
    }

    /**
     * An empty category puts the placeholder string into the data view in the faded color and
     * hides the caption. setChapter follows the same pattern.
     */
    fun setCategory(category: String) {

        when {
            category.isEmpty() -> {
                binding.tvCategoryCaption.visibility = View.GONE
                binding.tvCategoryData.text = context.getString(R.string.contacts_message_category)
                binding.tvCategoryData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
            else -> {
                binding.tvCategoryCaption.visibility = View.VISIBLE
                binding.tvCategoryData.text = category
                binding.tvCategoryData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            }
        }
    }

    fun setChapter(chapter: String) {

        when {
            chapter.isEmpty() -> {
                binding.tvChapterCaption.visibility = View.GONE
                binding.tvChapterData.text = context.getString(R.string.contacts_message_chapter)
                binding.tvChapterData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }

            else -> {
                binding.tvChapterCaption.visibility = View.VISIBLE
                binding.tvChapterData.text = chapter
                binding.tvChapterData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            }
        }
    }

    /**
     * An empty email puts the formatted caption text into the field as its content, in the faded
     * color, rather than as a hint.
     */
    fun setEmail(email: String) {

        when {
            email.isEmpty() -> {
                binding.tvEmailCaption.visibility = View.GONE

                binding.etEmailData.setText(MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), afterChar = '•', reduceBy = 0.85f))
                binding.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }

            else -> {
                binding.tvEmailCaption.visibility = View.VISIBLE
                binding.tvEmailCaption.text =
                    MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), afterChar = '•', reduceBy = 0.85f)
                binding.etEmailData.setText(email)
                binding.etEmailData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            }
        }
    }

    /**
     * Only the caption's text and color change, not its visibility. The error text is seen only
     * while tvEmailCaption is visible.
     */
    fun setEmailError(error: String) {

        when {
            error.isEmpty() -> {
                binding.clEmail.background = null
                binding.tvEmailCaption.text =
                    MvpStringFormatter.reduceTextSizeAfterChar(context.getString(R.string.contacts_person_email), afterChar = '•', reduceBy = 0.85f)
                // Resources.getColor without a theme is deprecated from API 23, unlike the
                // ContextCompat.getColor calls elsewhere in this form.
                binding.tvEmailCaption.setTextColor(resources.getColor(R.color.main_color_b_4C))
                binding.etEmailData.setTextColor(resources.getColor(R.color.main_color_b))
            }
            else -> {
                binding.clEmail.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
                binding.tvEmailCaption.text = error
                binding.tvEmailCaption.setTextColor(resources.getColor(R.color.main_color_active))
                binding.etEmailData.setTextColor(resources.getColor(R.color.main_color_active))
            }
        }
    }

    /**
     * The placeholder branch applies only when the message is empty and the field is unfocused.
     * While the user is typing, even an empty message keeps the caption shown. The format argument
     * is message.length, which is always 0 in that branch.
     */
    fun setMessage(message: String) {

        when {
            message.isEmpty() && !binding.etCommentData.isFocused -> {
                binding.tvCommentCaption.visibility = View.GONE

                binding.etCommentData.hint = MvpStringFormatter.reduceTextSizeAfterChar(
                    String.format(
                        context.getString(R.string.contacts_message_comment), message.length
                    ), afterChar = '•', reduceBy = 0.85f
                )
                binding.etCommentData.setText("")
                binding.etCommentData.setHintTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }

            else -> {
                binding.tvCommentCaption.visibility = View.VISIBLE
                binding.tvCommentCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(
                    String.format(
                        context.getString(R.string.contacts_message_comment), 0
                    ), afterChar = '•', reduceBy = 0.85f
                )
                // setText fires CommentTextWatcher again. Moving the cursor to the end afterwards
                // keeps the caret after the text rather than where setText leaves it.
                binding.etCommentData.setText(message)

                if (binding.etCommentData.text.isNotEmpty()) binding.etCommentData.setSelection(binding.etCommentData.text.length)

                binding.etCommentData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            }
        }
    }

    /**
     * An empty name only restores the hint and faded color. Any text already in the field is left
     * as it is.
     */
    fun setName(name: String) {

        when {
            name.isEmpty() -> {

                binding.tvNameCaption.visibility = View.GONE
                binding.etNameData.hint = context.getString(R.string.contacts_person_name)
                binding.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }

            else -> {
                binding.tvNameCaption.visibility = View.VISIBLE
                binding.tvNameCaption.text = context.getString(R.string.contacts_person_name)
                binding.etNameData.setText(name)
                binding.etNameData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            }
        }
    }

    /**
     * Mirrors setMessage: an empty order number is treated as placeholder only while the field is
     * unfocused. Otherwise the caption stays shown and the cursor is placed at the end of the new
     * text.
     */
    fun setOrderNumber(orderNumber: String) {

        when {
            orderNumber.isEmpty() && !binding.etOrderNumberData.isFocused -> {
                binding.tvOrderNumberCaption.visibility = View.GONE

                binding.etOrderNumberData.hint = MvpStringFormatter.reduceTextSizeAfterChar(
                    context.getString(R.string.contacts_message_order_number_if_exists),
                    afterChar = '•', reduceBy = 0.85f
                )

                binding.etOrderNumberData.setText("")
                binding.etOrderNumberData.setHintTextColor(ContextCompat.getColor(context, R.color.main_color_b_4C))
            }
            else -> {
                binding.tvOrderNumberCaption.visibility = View.VISIBLE

                binding.tvOrderNumberCaption.text = MvpStringFormatter.reduceTextSizeAfterChar(
                    context.getString(R.string.contacts_message_order_number_if_exists), afterChar = '•', reduceBy = 0.85f
                )

                binding.etOrderNumberData.setText(orderNumber)
                if (orderNumber.isNotEmpty())
                    binding.etOrderNumberData.setSelection(orderNumber.length)

                binding.etOrderNumberData.setTextColor(ContextCompat.getColor(context, R.color.main_color_b))
            }
        }
    }

    /**
     * Each call with true shows a new long toast and turns the booking text and its links to the
     * active color. false restores the normal text color and the link color.
     */
    fun setPdError(error: Boolean) {
        if (error) {
            binding.authTextAllowBooking.setTextColor(resources.getColor(R.color.main_color_active))
            binding.authTextAllowBooking.setLinkTextColor(resources.getColor(R.color.main_color_active))
            Toast.makeText(context, R.string.contacts_pd_needed, Toast.LENGTH_LONG).show()
        } else {
            binding.authTextAllowBooking.setTextColor(resources.getColor(R.color.main_color_b))
            binding.authTextAllowBooking.setLinkTextColor(resources.getColor(R.color.link_color_active))
        }
    }

    /**
     * Same rules as setBookingAgreement, using agreementForAds for the spam switch and its block.
     */
    fun setSpamAgreement(agreement: Boolean, user: UserUIEntity?) {

        binding.swAllowSpam.isChecked = agreement

        if (user != null)
            binding.llAgreementsSpam.visibility =
                if (user.agreementForAds.defaultValueIfNull()) View.GONE else View.VISIBLE
        else binding.llAgreementsSpam.visibility = View.VISIBLE
    }

    /**
     * While progress is shown, the button text is cleared so only the progress bar appears. Ending
     * progress restores the send label from resources.
     */
    fun showSendProgress(progress: Boolean) {
        when {
            progress -> {
                binding.pbSendProgress.visibility = View.VISIBLE
                binding.btnSendData.text = ""
            }
            else -> {
                binding.pbSendProgress.visibility = View.GONE
                binding.btnSendData.text = resources.getString(R.string.contacts_send_btn_text)
            }
        }
    }
}
