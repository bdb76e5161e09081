/*
 * Lets the user enter a pet name for one segment and writes each edit into
 * OrderAdditionalServicesViewModel. initView must run first: it stores the binding, view model,
 * segment id and callbacks, renders the HTML description with a help link, installs the input
 * filters and then attaches the text watcher. setData fills the field without firing the watcher.
 * clearSelection and user typing go through the watcher, which resets the segment's price and
 * status and toggles the apply button. The clear button is hidden until showClearButton is called.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.common.R
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.databinding.DialogPetTransportationViewBinding
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import java.io.Serializable
import java.util.regex.Pattern

class PetTransportationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initView; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPetTransportationViewBinding

    private var viewModel: OrderAdditionalServicesViewModel? = null

    /**
     * Set by setData and invoked after clearSelection when the clear button is tapped; stays null
     * until setData runs.
     */
    private var cancelBaggage: (() -> Unit)? = null

    private var segmentId = 0

    private var onClearClick: (() -> Unit)? = null

    /**
     * Attached only after the filters are installed, and detached around programmatic text in
     * setPetName.
     */
    private val etPetTransportationNameTextWatcher = object : TextWatcher {

        private var alreadyEntered97 = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  {
            alreadyEntered97 = defaultValueIfNull(s?.length, 0) == 97
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Every edit resets the segment's price to null and its status to the enter-type prompt,
        // so a stale price never stays paired with a changed name.
        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }

            viewModel?.setPriceStatus(resources.getString(R.string.pet_transportation_status_enter_type))
            viewModel?.setPetTransportationPriceForSegment(segmentId, null, null)

            onClearClick?.invoke()
            // With the length filter capped at 97, any non-empty text lands here; only this branch
            // stores the name in the view model.
            if (s.length in 1..97) {
                viewModel?.setApplyBtnEnabledAndClickable(Pair(true, true))
                viewModel?.setPetTransportationNameForSegment(segmentId, s.toString())
            } else {
                // Emptying the field, by the user or through clearSelection, hides the clear
                // button and disables apply. onClearClick then fires a second time in the same
                // call.
                if (s.isEmpty()) {
                    alreadyEntered97 = false
                    viewModel?.setApplyBtnEnabledAndClickable(Pair(false, false))
                    binding.tvClearData.visibility = View.INVISIBLE
                    binding.etPetTransportationName.isEnabled = true
                    onClearClick?.invoke()
                }
            }
        }
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags. The range and flags
     * are read first because they are lost once the span is removed.
     */
    private fun createClickableLink(
        builder: SpannableStringBuilder,
        url: URLSpan,
        openHelpFun: () -> Unit
    ) {
        val start: Int = builder.getSpanStart(url)
        val end: Int = builder.getSpanEnd(url)
        val flags: Int = builder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Only this help URL triggers the callback; any other link becomes clickable text
                // that does nothing.
                if (url.url == "exampleapp://petTransportationHelp") {
                    openHelpFun.invoke()
                }
            }
        }
        builder.setSpan(clickable, start, end, flags)
        // Styles the link text as fake bold without an underline.
        builder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
            }
        }, start, end, flags)
        // Removing the URLSpan stops LinkMovementMethod from opening the URL itself, so only the
        // ClickableSpan handles the tap.
        builder.removeSpan(url)
    }

    /**
     * Detaching the watcher keeps a programmatic fill from resetting the price or calling
     * onClearClick.
     */
    private fun setPetName(name: String?) {
        binding.etPetTransportationName.removeTextChangedListener(etPetTransportationNameTextWatcher)
        binding.etPetTransportationName.setText(if (name != null) defaultValueIfNull(name, "") else null)
        binding.etPetTransportationName.addTextChangedListener(etPetTransportationNameTextWatcher)
    }

    private fun setTextViewHTML(text: TextView?, errorMsg: String, openHelpFun: () -> Unit) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(errorMsg)
        }
        // The HTML is parsed before this check, so a null TextView costs a parse and then changes
        // nothing.
        if (text == null) return
        if (sequence == null || sequence.isEmpty()) {
            return
        }
        val strBuilder: SpannableStringBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

        for (span in urls) {
            createClickableLink(strBuilder, span, openHelpFun)
        }
        text.text = strBuilder
        // Without LinkMovementMethod, ClickableSpan.onClick never receives taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    fun clearSelection() {
        binding.tvClearData.visibility = View.INVISIBLE
        // The watcher is attached here, so this runs its empty-text branch, including
        // onClearClick.
        binding.etPetTransportationName.setText("")

        onClearClick?.invoke()
    }

    fun initView(binding: DialogPetTransportationViewBinding,
                 viewModel: OrderAdditionalServicesViewModel,
                 segmentId: Int,
                 onHelpClick: () -> Unit,
                 onClearClick: () -> Unit) {
        this.binding = binding
        this.viewModel = viewModel
        this.onClearClick = onClearClick
        this.segmentId = segmentId
        // The description comes from a string resource; links in it with the help URL call
        // onHelpClick.
        setTextViewHTML(
            binding.tvDescription,
            resources.getString(R.string.baggage_pet_transportation_description_text),
            onHelpClick
        )

        binding.tvClearData.visibility = View.INVISIBLE
        // Clears the field first, then lets the owner cancel the baggage with the latest callback
        // from setData.
        binding.tvClearData.setOnClickListener {
            clearSelection()
            cancelBaggage?.invoke()
        }

        // Filters run in order: the length cap first, then the character filter on whatever the
        // cap lets through.
        binding.etPetTransportationName.filters = arrayOf(
            InputFilter.LengthFilter(97),
            object : InputFilter {
                private fun isCharAllowed(c: Char): Boolean {
                    // Allows space, digits, ASCII letters, dot, hyphen and the escaped letter
                    // ranges; each character is tested on its own.
                    val ps = Pattern.compile("^[ 0-9\u0430-\u044f\u0451\u0410-\u042f\u0401a-zA-Z.-]+$")
                    val ms = ps.matcher(c.toString())
                    return ms.matches()
                }

                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // A leading space is not accepted in an empty field
                    if (binding.etPetTransportationName.text != null && defaultValueIfNull(
                            binding.etPetTransportationName.text?.length,
                            0
                        ) == 0 &&
                        source.isNotEmpty() &&
                        source[0] == ' '
                    ) {
                        // Returning an empty string drops the whole insertion, so pasting " Rex"
                        // into an empty field inserts nothing.
                        return ""
                    }
                    var result: CharSequence?
                    var keepOriginal = true
                    val sb = StringBuilder(end - start)
                    for (i in start until end) {
                        val c = source[i]
                        if (isCharAllowed(c)) sb.append(c) else keepOriginal = false
                    }
                    // A null result accepts the input unchanged. Otherwise the disallowed
                    // characters are dropped: typing "Rex!" gives "Rex".
                    result = if (keepOriginal) null else {
                        sb
                    }
                    // Carries spans over from styled input so the filtered text keeps its
                    // formatting.
                    if (source is Spanned && result != null) {
                        val sp = SpannableString(result)
                        TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                        result = sp
                    }
                    return result
                }
            })
        // Attached last, so setting up the filters fires no view model updates.
        binding.etPetTransportationName.addTextChangedListener(etPetTransportationNameTextWatcher)
    }

    fun setControlsEnabled(isEnabled: Boolean) {
        binding.etPetTransportationName.isEnabled = isEnabled
    }

    /**
     * Fills the name silently. An empty name then goes through clearSelection, which resets the
     * view model state and calls onClearClick.
     */
    fun setData(petName: String, isEnabled: Boolean, cancelBaggage: () -> Unit) {
        setPetName(petName)
        if (petName.isEmpty()) clearSelection()
        setControlsEnabled(isEnabled)
        this.cancelBaggage = cancelBaggage
    }

    fun showClearButton() {
        binding.tvClearData.visibility = View.VISIBLE
    }

    /**
     * Holds a price, fee and preorder item. Serializable lets it be put into a Bundle or Intent
     * extra.
     */
    data class PetTransportationPreorder(
        var price: Double? = null,
        var fee: Double? = null,
        var preorderItem: BaggagePreorderItem? = null
    ) : Serializable
}
