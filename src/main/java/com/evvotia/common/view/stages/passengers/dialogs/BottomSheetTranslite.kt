/*
 * A global layout listener estimates the soft keyboard height from the visible window frame. When
 * the spacer view would sit under the keyboard, it pads the sheet's root so the content rises
 * above it. One action button drives a two-step flow held in middleName and translitedMiddleName.
 * While translitedMiddleName is empty, the field accepts only Cyrillic letters, space and hyphen,
 * and a press converts the text through transliteMap; once it is set, the field is locked and a
 * second press hands the result back and dismisses. The clear icon resets both strings and brings
 * back the Cyrillic filter.
 */
package com.evvotia.common.view.stages.passengers.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetTransliteBinding
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.utils.UiUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * Bottom sheet that turns a Cyrillic middle name into Latin letters in two steps and returns the
 * result through retFun; help links in the description call onHelp. These are set only by
 * newInstance, so a sheet the system rebuilds without them closes.
 */
class BottomSheetTranslite() : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetTransliteBinding
    val app = MTicketingApplication.INSTANCE
    private var onHelp: (() -> Unit)? = null
    /**
     * Read once at construction from application resources, so the keyboard threshold and padding
     * sizes use the display metrics of that moment.
     */
    val screenHeight = app.resources.displayMetrics.heightPixels
    val screenDpi = app.resources.displayMetrics.density
    /**
     * Pixel sizes from density; at density 2.75, dp20 is 55 and dp30 is 82.
     */
    val dp20 = (20 * screenDpi).toInt()
    val dp30 = (30 * screenDpi).toInt()
    /**
     * Keys are single upper-case characters except one two-char sequence, which translite never
     * looks up because it queries one character at a time. Characters missing from the map pass
     * through unchanged, and a value of "" drops the letter.
     */
    private var transliteMap = hashMapOf(
        "А" to "A",  "Б" to "B",  "В" to "V", "Г" to "G",
        "Д" to "D", "Е" to "E", "Ё" to "E",
        "Ж" to "ZH", "З" to "Z", "И" to "I", "I" to "I",
        "Й" to "I", "Ū" to "I", "К" to "K", "Л" to "L",
        "М" to "M", "Н" to "N", "Ӊ" to "N", "О" to "O",
        "Ꮎ" to "O","П" to "P","Р" to "R","С" to "S",
        "Т" to "T","У" to "U","Ф" to "F","Х" to "KH",
        "Ҳ" to "KH","Ц" to "TS","Ч" to "CH","Ш" to "SH",
        "Щ" to "SHCH","Ы" to "Y", "Ъ" to "IE", "Ь" to "",
        "Э" to "E", "Ю" to "IU", "Я" to "IA",
        "V" to "Y", "Ґ" to "G", "Ў" to "U", "¥" to "U", "Y" to "U", "Ѫ" to "U",
        "f" to "G", "F" to "G", "ħ" to "D", "S" to "DZ", "J" to "J",
        "K\u0313" to "K", "Қ" to "K", "Љ" to "LJ", "Њ" to "NJ", "h" to "CH",
        "Ų" to "DZ", "Є" to "IE", "Ї" to "I", "Ә" to "A",
        )
    private var retFun: ((fullName: String) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var showCloseButton = false
    private var middleName = ""
    private var translitedMiddleName = ""
    /**
     * Keep the keyboard listener from re-running the padding logic on layout passes where neither
     * visibility nor height changed.
     */
    private var isKeyboardShowing = false
    private var lastKeyboardHeight = 0

    companion object {
        /**
         * Both text fields get the same argument, so a non-empty value opens the sheet already in
         * the second step, with the field locked and the button showing the add text.
         */
        fun newInstance(
            translitedMiddleName: String?,
            showCloseButton: Boolean,
            retFun: (fullName: String) -> Unit,
            onHelp: () -> Unit,
            onDismiss: () -> Unit,
        ) = BottomSheetTranslite().also {
            it.translitedMiddleName = translitedMiddleName ?: ""
            it.middleName = translitedMiddleName ?: ""
            it.showCloseButton = showCloseButton
            it.retFun = retFun
            it.onHelp = onHelp
            it.onDismiss = onDismiss
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.DialogStyle)
        // The callbacks live only in fields, so without retFun there is no way to deliver a
        // result.
        if (retFun == null) dismissAllowingStateLoss()
    }

    override fun getTheme() = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The navigation bar tint is applied only on Samsung devices at API 27 or higher.
        if (Build.VERSION.SDK_INT >= 27 && Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
            dialog.setWhiteNavigationBar()
        }
        // Expanding on show rather than earlier, because the bottom sheet's parent and behavior
        // exist only once the dialog is attached.
        dialog.setOnShowListener {
            setBehaviourState()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetTransliteBinding.inflate(layoutInflater, container, false)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view?.getWindowVisibleDisplayFrame(r)
            // The keyboard height is the part of the screen below the visible frame; with
            // screenHeight 2000 and r.bottom 1200 it is 800, above the 400 threshold (20%), so the
            // keyboard counts as open. Smaller gaps such as a navigation bar stay under the
            // threshold.
            val keypadHeight = screenHeight-r.bottom
            if (keypadHeight > screenHeight*0.2){
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(isKeyboardShowing, keypadHeight)
                } else if (lastKeyboardHeight != keypadHeight) {
                    onKeyboardVisibilityChanged(isKeyboardShowing, keypadHeight)
                }
            }else{
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(isKeyboardShowing, keypadHeight)
                }
            }
        }

        // ADJUST_RESIZE lets the visible frame shrink when the keyboard opens, which the height
        // calculation above relies on.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the fragment's own dismissal for every way the sheet closes: the close
        // text, a finished result, or a swipe.
        this.onDismiss?.invoke()
    }

    private fun onKeyboardVisibilityChanged(opened: Boolean, keyboardHeight: Int) {
        // The height is stored before the early return, so the listener does not fire again for
        // the same height.
        lastKeyboardHeight = keyboardHeight
        val viewRect = Rect()
        val edittext: View = binding.vSpacer as View
        edittext.getGlobalVisibleRect(viewRect)
        // проверяем, ушел ли vSpacer под клавиатуру
        if (viewRect.top < screenHeight-keyboardHeight && opened) return

        // The 150 ms delay and the extra post give the resize a chance to settle before padding is
        // applied.
        this.view?.postDelayed({
            setViewsContainerBottomPadding(getBottomPadding(keyboardHeight, opened))
        }, 150)
    }

    /**
     * Example: keyboard 800 px at density 3 gives 800 + 90 = 890 px; closed gives 90 px.
     */
    private fun getBottomPadding(keyboardHeight: Int, opened: Boolean) = if (opened) {
        keyboardHeight+dp30
    } else {
        dp30
    }

    private fun setBehaviourState() {
        val parent = view?.parent as? View
        parent?.let { parentView ->
            val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
            (params.behavior as BottomSheetBehavior<*>?)?.apply {
                isFitToContents = true
                // With skipCollapsed, a swipe down hides the sheet instead of stopping in a
                // collapsed state.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun setViewsContainerBottomPadding(bottomPading: Int) {
        binding.llContainer.post {
            // Left, top and right padding are read from llContainer but written to the root, so
            // only the bottom value changes on each keyboard event.
            val (paddingLeft, paddingTop, paddingRight) = binding.llContainer.let { Triple(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
            )}
            binding.root.setPadding(paddingLeft, paddingTop, paddingRight, bottomPading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivClose = view.findViewById<TextView>(R.id.tvClose)

        // The sheet shows a close control with no extra top padding; otherwise it gets dp20 of top
        // padding so the caption is not flush with the rounded edge.
        if (showCloseButton) {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener {
                UiUtils.hideSoftKeyboard(app, binding.etMiddleName)
                dismiss()
            }
            binding.root.setPadding(
                binding.tvCaption.paddingLeft, 0,
                binding.tvCaption.paddingRight, binding.tvCaption.paddingBottom
            )
        } else {
            ivClose.visibility = View.GONE
            ivClose.setOnClickListener { }
            binding.root.setPadding(
                binding.tvCaption.paddingLeft, dp20,
                binding.tvCaption.paddingRight, binding.tvCaption.paddingBottom
            )
        }

        // The text is set before the filters are installed, so the starting value is not filtered.
        binding.etMiddleName.setText(middleName)
        setFiltersFioInput()
        binding.etMiddleName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A change that inserts nothing, such as a deletion, disables the button at once;
                // afterTextChanged then re-enables it if trimmed text is left.
                if (count == 0) {
                    binding.btnTranslite.isEnabled = false
                }
            }
            override fun afterTextChanged(s: Editable?) {
                // Trimmed text is stored, so a name of only spaces counts as empty. This also runs
                // when the code itself calls setText, including after transliteration.
                middleName = s?.trim().toString()
                if (middleName.length > 0){
                    binding.btnTranslite.isEnabled = true
                    binding.etMiddleName.setTextColor(app.resources.getColor(R.color.main_color_b))
                } else{
                    binding.btnTranslite.isEnabled = false
                    binding.etMiddleName.setTextColor(app.resources.getColor(R.color.main_color_b))
                }
            }
        })

        binding.ivClearMiddleName.visibility = View.GONE
        binding.ivClearMiddleName.setOnClickListener {
            // Clearing translitedMiddleName first makes setFiltersFioInput bring back the Cyrillic
            // filter before the field is emptied and unlocked.
            translitedMiddleName = ""
            middleName = ""
            setFiltersFioInput()
            binding.ivClearMiddleName.visibility = View.GONE
            binding.btnTranslite.text = app.getString(R.string.translite_middlename_btn_text)
            binding.btnTranslite.isEnabled = false
            binding.etMiddleName.setText("")
            binding.etMiddleName.isEnabled = true
        }

        binding.btnTranslite.isEnabled = if (middleName.isNotEmpty()) true else false
        binding.btnTranslite.setOnClickListener {
            // The second step hands back translitedMiddleName rather than the field text, then
            // dismisses, which also runs the onDismiss callback.
            if (translitedMiddleName.isNotEmpty()) {
                setFiltersFioInput()
                retFun?.invoke(translitedMiddleName)
                dismiss()
            } else {
                // EditText applies its filters in setText too, so the Cyrillic filter must be
                // removed first or the Latin result would be stripped to nothing. The remaining
                // length filter still cuts the shown text at 20 characters.
                clearFiltersFioInput()
                translitedMiddleName = translite(middleName)
                binding.ivClearMiddleName.visibility = View.VISIBLE
                binding.etMiddleName.isEnabled = false
                binding.etMiddleName.setText(translitedMiddleName)
                binding.btnTranslite.text = app.getString(R.string.translite_table_add_btn_text)
            }
        }

        if (translitedMiddleName.isNotEmpty()) {
            binding.ivClearMiddleName.visibility = View.VISIBLE
            binding.etMiddleName.isEnabled = false
            binding.etMiddleName.setText(translitedMiddleName)
            binding.btnTranslite.text = app.getString(R.string.translite_table_add_btn_text)
            // Set after setText because the text watcher re-enables the button while the text is
            // being replaced.
            binding.btnTranslite.isEnabled = false
        }

        val htmlTextDescription =
            getString(R.string.how_to_translite_middlename_description)
        setTextViewHTML(binding.tvDescription, htmlTextDescription)
    }

    private fun setFiltersFioInput() {
        // Once the result is Latin, only the 20-character limit stays, so the locked field can
        // hold it.
        if (translitedMiddleName.isNotEmpty()) {
            binding.etMiddleName.filters = arrayOf(InputFilter.LengthFilter(20))
        } else {
            binding.etMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_InputFilter())
        }
    }

    // снимаем фильтр кириллицы, чтобы в поле можно было вывести латиницу
    private fun clearFiltersFioInput() {
        binding.etMiddleName.filters = arrayOf(InputFilter.LengthFilter(20))
    }

    inner class FIO_InputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // If every character passes, null is returned, which leaves the change as typed.
            // Otherwise the disallowed characters are removed: pasting "Анна1" yields "Анна", and
            // typing "Ivan" yields "".
            var keepOriginal = true
            val sb = StringBuilder(end - start)
            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c))
                    sb.append(c)
                else keepOriginal = false
            }
            return if (keepOriginal) null else { // if you return null the entire input is accepted
                if (source is Spanned) {
                    val sp = SpannableString(sb)
                    TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                    return sp
                } else {
                    sb
                }
            }
        }

        private fun isCharAllowed(c: Char): Boolean {
            // Each character is matched on its own against Cyrillic letters, space and hyphen, so
            // a pattern is compiled for every character typed.
            val ps = Pattern.compile("^[а-яА-ЯёЁъЪ -]+\$")
            return ps.matcher(c.toString()).matches()
        }
    }

    private fun translite(text: String): String {
        var translitedText = ""
        // Lookup uses the upper-case form, and the result is lower-cased when the source letter
        // was lower case. "Щука" gives "SHCH" + "u" + "k" + "a" = "SHCHuka", and the first letter
        // of a multi-letter value stays upper case.
        for (i in 0..text.length - 1) {
            val s = text[i]
            var key: String = transliteMap.get(s.toString().uppercase(Locale.ROOT)) ?: s.toString()
            if (Character.isLowerCase(s)) {
                key = key.lowercase(Locale.ROOT)
            }
            translitedText += key
        }
        // The raw text is kept if the formatter returns null.
        return MvpStringFormatter.capitalizeFirstLetter(translitedText) ?: translitedText
    }

    private fun setTextViewHTML(text: TextView?, html: String) {
        // FROM_HTML_MODE_LEGACY on API 24 and later; older releases have only the one-argument
        // form.
        val sequence: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        text?.let { textView ->
            if (sequence.isNotEmpty()) {
                val strBuilder = SpannableStringBuilder(sequence)
                val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

                for (span in urls) {
                    createClickableLink(strBuilder, span)
                }

                textView.text = strBuilder
                // LinkMovementMethod is what passes taps to the ClickableSpan instances, so
                // without it the links would not respond.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun createClickableLink(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        // The link's address is not used; every link in the description runs onHelp.
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onHelp?.invoke()
            }
        }
        // The new clickable and underline spans reuse the original range and flags, so the linked
        // text and its styling stay in the same place once the URLSpan is removed.
        strBuilder.setSpan(clickable, start, end, flags)
        val underlineSpan: UnderlineSpan = object : UnderlineSpan() {}
                strBuilder.setSpan(underlineSpan, start, end, flags)
        strBuilder.removeSpan(span); // Remove old span.
    }
}
