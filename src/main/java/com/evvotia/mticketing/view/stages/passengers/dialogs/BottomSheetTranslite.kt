/*
 * Shows a bottom sheet where the user types a middle name in Cyrillic, turns it into Latin letters
 * with a per-character table, and hands the result back through a callback. Instances come from
 * newInstance, which stores the callbacks and any earlier result in fields. onViewCreated then
 * wires the field, the clear icon and the button into two modes: input mode, where a Cyrillic-only
 * filter applies, and locked mode, where the transliterated text is shown and the button returns
 * it. A global layout listener estimates the keyboard height from the visible window frame and
 * pads the content so the field stays above the keyboard. Links in the HTML description call
 * onHelp instead of opening a URL.
 */
package com.evvotia.mticketing.view.stages.passengers.dialogs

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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import com.evvotia.mticketing.view.utils.UiUtils

import java.util.regex.Pattern

//Bottom sheet для перевода отчества

class BottomSheetTranslite : BottomSheetDialogFragment() {

    /**
     * When true, the close label is shown and the caption loses its top padding; when false, the
     * label is hidden and the caption gets dp20 of top padding.
     */
    private var showCloseButton: Boolean = false

    /**
     * Current trimmed text of the field, kept up to date by the TextWatcher; seeded with the
     * earlier result by newInstance.
     */
    private var middleName: String = ""
    /**
     * Non-empty means locked mode: the field holds Latin text, the Cyrillic filter is off and the
     * next button press returns this value.
     */
    private var translitedMiddleName: String = ""
    /**
     * Receives the final transliteration; if it is null when onCreate runs, the sheet closes
     * itself at once.
     */
    private var retFun: ((String) -> Unit)? = null
    internal var onHelp: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    val app: MTicketingApplication = MTicketingApplication.INSTANCE

    /**
     * Screen height in pixels. The keyboard checks compare window-frame bottoms against it.
     */
    val screenHeight = app.resources.displayMetrics.heightPixels
    val screenDpi = MTicketingApplication.INSTANCE.resources.displayMetrics.density
    /**
     * Pixel sizes from dp: at density 3.0, dp20 is 60 and dp30 is 90.
     */
    val dp20 = (20 * screenDpi).toInt()
    val dp30 = (30 * screenDpi).toInt()

    /**
     * Strips any character outside Cyrillic letters, space and hyphen from typed or pasted text;
     * installed only in input mode.
     */
    inner class FIO_InputFilter : InputFilter {

        private fun isCharAllowed(c: Char): Boolean {
            val ps = Pattern.compile("^[а-яА-ЯёЁъЪ -]+$")
            val ms = ps.matcher(c.toString())
            return ms.matches()
        }

        // Returns null when every character in source[start, end) passes, which tells the
        // framework to keep the input unchanged. Otherwise it returns only the allowed characters,
        // so typing "Иван1" keeps "Иван".
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?,
                            dstart: Int, dend: Int): CharSequence? {
            var keepOriginal = true
            val sb = StringBuilder(end - start)
            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c))
                    sb.append(c)
                else
                    keepOriginal = false
            }
            return if (keepOriginal)
                null
            else {
                // Spans such as composing-text marks are copied onto the filtered text so the
                // keyboard's editing state is not lost.
                if (source is Spanned) {
                    val sp = SpannableString(sb)
                    TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                    sp
                } else {
                    sb
                }
            }
        }
    }

    /**
     * Records the height so the layout listener can detect a height change while the keyboard
     * stays open. If the spacer's top is already above the keyboard's top edge (screenHeight -
     * keyboardHeight), no padding change is needed.
     */
    private fun onKeyboardVisibilityChanged(opened: Boolean, keyboardHeight: Int) {
        lastKeyboardHeight = keyboardHeight
        val r = Rect()
        requireView().findViewById<View>(R.id.vSpacer).getGlobalVisibleRect(r)

        if (r.top < (screenHeight - keyboardHeight) && opened) {
            return
        }

        // Delayed by 150 ms and re-checked against a null view, because the fragment's view may be
        // gone by then. With a 800 px keyboard at density 3.0, the bottom padding becomes 800 + 90
        // = 890.
        view?.postDelayed({
            if (view != null) setViewsContainerBottomPadding(if (opened) keyboardHeight + dp30 else dp30)
        }, 150)
    }

    private fun setViewsContainerBottomPadding(bottomPading: Int) {
        var mScrollView = requireView().findViewById<LinearLayout>(R.id.llContainer);

        mScrollView.post(Runnable {
            val pading: LinearLayout = mScrollView
            pading.setPadding(pading.paddingLeft, pading.paddingTop, pading.paddingRight, bottomPading)
        })
    }

    private var isKeyboardShowing = false
    private var lastKeyboardHeight = 0

    /**
     * Runs from the dialog's show listener, when the view already sits inside the sheet container.
     * The bottom sheet behavior is read from that container's CoordinatorLayout params. The sheet
     * opens fully expanded, sized to its content, and skips the collapsed state when dragged down.
     */
    private fun setBehaviourState() {
        var bottomSheet =
                (view?.parent as? View)

        if (bottomSheet != null) {
            var behaviour = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            var behavior = behaviour.behavior as BottomSheetBehavior<*>?
            if (behavior != null) {
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Must run before Latin text is put into the field. Input filters also apply to setText, and
     * the Cyrillic filter would otherwise delete the transliteration.
     */
    private fun clearFiltersFioInput() {
        requireView().findViewById<EditText>(R.id.etMiddleName).filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(20)
        )
    }

    /**
     * Picks filters by mode: with an empty translitedMiddleName the Cyrillic filter is added,
     * otherwise only the 20-character limit stays.
     */
    private fun setFiltersFioInput() {
        if (translitedMiddleName.isEmpty())
            requireView().findViewById<EditText>(R.id.etMiddleName).filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(20),
                    FIO_InputFilter()
            )
        else
            requireView().findViewById<EditText>(R.id.etMiddleName).filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(20)
            )

    }

    /**
     * Keys are single uppercase characters. A character with no key passes through unchanged.
     */
    private var transliteMap: HashMap<String, String> = hashMapOf(
            "А" to "A",
            "Б" to "B",
            "В" to "V",
            "Г" to "G",
            "Д" to "D",
            "Е" to "E",
            "Ë" to "E",
            "Ж" to "ZH",
            "З" to "Z",
            "И" to "I",
            "I" to "I",
            "Й" to "I",
            "Ū" to "I",
            "К" to "K",
            "Л" to "L",
            "М" to "M",
            "Н" to "N",
            "Ӊ" to "N",
            "О" to "O",
            "Ꮎ" to "O",
            "П" to "P",
            "Р" to "R",
            "С" to "S",
            "Т" to "T",
            "У" to "U",
            "Ф" to "F",
            "Х" to "KH",
            "Ҳ" to "KH",
            "Ц" to "TS",
            "Ч" to "CH",
            "Ш" to "SH",
            "Щ" to "SHCH",
            "Ы" to "Y",
            "Ъ" to "IE",
            "Э" to "E",
            "Ю" to "IU",
            "Я" to "IA",
            "V" to "Y",
            "Ґ" to "G",
            "Ў" to "U",
            "¥" to "U",
            "Y" to "U",
            "Ѫ" to "U",
            "f" to "G",
            "F" to "G",
            "ħ" to "D",
            "S" to "DZ",
            "J" to "J",
            "K\u0313" to "K",
            "Қ" to "K",
            "Љ" to "LJ",
            "Њ" to "NJ",
            "h" to "CH",
            "Ų" to "DZ",
            "Є" to "IE",
            "Ї" to "I",
            "Ә" to "A",
            "Ь" to ""   // мягкий знак
    )

    /**
     * Maps each character by its uppercase form, then lowercases the result if the source
     * character was lowercase. Example: "Петрович" gives P,e,t,r,o,v,i,ch = "Petrovich". A soft
     * sign maps to an empty string and so is dropped.
     */
    private fun translite(str: String): String {
        return str.toCharArray().map { c ->
            (transliteMap[c.uppercase()] ?: c.toString()).let { if (c.isLowerCase()) it.lowercase() else it }
        }.joinToString("")
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Fields are not restored after recreation, so a sheet without its callback closes instead
        // of showing.
        if (retFun == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // White navigation bar applied only on Samsung devices at API 27 or higher.
        if (Build.VERSION.SDK_INT >= 27 && Build.MANUFACTURER.contains("samsung", true)) {
            setWhiteNavigationBar(dialog)
        }


        dialog.setOnShowListener { setBehaviourState() }

        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottomsheet_translite, container, false)
        // Estimates the keyboard as the gap between the screen bottom and the visible frame's
        // bottom. Anything over 20% of the screen counts as open: with a 2000 px screen and a
        // frame bottom of 1200, the 800 px gap exceeds 400, so the keyboard counts as open.
        // Callbacks fire only when the open/closed state flips, or the open height changes.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view?.getWindowVisibleDisplayFrame(r)
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.2) {
                // keyboard is opened
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true, keypadHeight)
                } else if (lastKeyboardHeight != keypadHeight) {
                    onKeyboardVisibilityChanged(true, keypadHeight)
                }
            } else {
                // keyboard is closed
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false, keypadHeight)
                }
            }
        }

        // Resize mode lets the window shrink for the keyboard, which is what makes the
        // visible-frame measurement above change.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The host's onDismiss runs on every dismissal: the close label, the second button press, or a
     * swipe or outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvClose = view.findViewById<TextView>(R.id.tvClose)

        if (showCloseButton) {
            tvClose.visibility = View.VISIBLE
            tvClose.setOnClickListener {

                UiUtils.hideSoftKeyboard(app, requireView().findViewById<EditText>(R.id.etMiddleName))

                dismiss()

            }

            requireView().findViewById<TextView>(R.id.tvCaption).apply {
                setPadding(
                        paddingLeft,
                        0,
                        paddingRight,
                        paddingBottom
                )
            }
        } else {
            tvClose.visibility = View.GONE
            tvClose.setOnClickListener {

            }

            requireView().findViewById<TextView>(R.id.tvCaption).apply {
                setPadding(
                        paddingLeft,
                        dp20,
                        paddingRight,
                        paddingBottom
                )
            }
        }

        val etMiddleName = R.id.etMiddleName


        // Text is set before setFiltersFioInput, so a Latin value passed to newInstance is not
        // removed by the Cyrillic filter.
        requireView().findViewById<EditText>(etMiddleName).setText(middleName)
        setFiltersFioInput()

        requireView().findViewById<EditText>(etMiddleName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // count == 0 means characters were only removed, so the button is disabled until
            // afterTextChanged checks the new length.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count == 0) {
                    requireView().findViewById<Button>(R.id.btnTranslite).isEnabled = false
                }
            }

            // This also runs for programmatic setText calls, so putting the transliteration into
            // the field overwrites middleName with the Latin text.
            override fun afterTextChanged(s: Editable?) {
                middleName = s?.trim().toString()

                if (middleName.length >= 1) {
                    requireView().findViewById<Button>(R.id.btnTranslite).isEnabled = true
                    requireView().findViewById<EditText>(R.id.etMiddleName).setTextColor(app.resources.getColor(R.color.main_color_b))
                } else {
                    requireView().findViewById<Button>(R.id.btnTranslite).isEnabled = false

                    requireView().findViewById<EditText>(R.id.etMiddleName).setTextColor(app.resources.getColor(R.color.main_color_b))
                }

            }
        })

        // The hint is shown only while the field is focused and empty.
        requireView().findViewById<EditText>(etMiddleName).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (requireView().findViewById<EditText>(etMiddleName).text.length == 0) {
                    requireView().findViewById<EditText>(etMiddleName).hint = app.getString(R.string.middle_name_hint)
                } else {
                    requireView().findViewById<EditText>(R.id.etMiddleName).hint = ""
                }

            } else {
                requireView().findViewById<EditText>(R.id.etMiddleName).hint = ""
            }

        }


        val ivClearMiddleName = R.id.ivClearMiddleName


        requireView().findViewById<ImageView>(ivClearMiddleName).visibility = View.GONE
        // Returns to input mode: both names are cleared and the Cyrillic filter comes back because
        // translitedMiddleName is now empty. The button gets its first label back and stays
        // disabled until new text is typed.
        requireView().findViewById<ImageView>(ivClearMiddleName).setOnClickListener {

            translitedMiddleName = ""
            middleName = ""
            setFiltersFioInput()

            requireView().findViewById<ImageView>(R.id.ivClearMiddleName).visibility = View.GONE

            requireView().findViewById<Button>(R.id.btnTranslite).apply {
                text = app.getString(R.string.translite_middlename_btn_text)
                isEnabled = false
            }

            requireView().findViewById<EditText>(R.id.etMiddleName).apply {
                setText("")
                isEnabled = true
            }

        }

        val btnTranslite = R.id.btnTranslite

        requireView().findViewById<Button>(btnTranslite).isEnabled = middleName.isNotEmpty()
        // The first press transliterates and locks the field; the second press, with
        // translitedMiddleName set, returns the result and dismisses. If the transliteration is
        // empty (for example input of only soft signs), the sheet stays in input mode.
        requireView().findViewById<Button>(btnTranslite).setOnClickListener {

            if (translitedMiddleName.isEmpty()) {
                clearFiltersFioInput()
                translitedMiddleName = translite(middleName)

                requireView().findViewById<ImageView>(R.id.ivClearMiddleName).visibility = View.VISIBLE

                // Disabled before setText so the user cannot edit the Latin result. The text
                // watcher fires on setText and re-enables the button for the second press.
                requireView().findViewById<EditText>(R.id.etMiddleName).apply {
                    isEnabled = false
                    setText(translitedMiddleName)
                }

                requireView().findViewById<Button>(R.id.btnTranslite).text = app.getString(R.string.translite_table_add_btn_text)

            } else {

                setFiltersFioInput()

                retFun?.let { it.invoke(translitedMiddleName) }
                dismiss()
            }


        }

        // Reopening with an earlier result starts in locked mode. The button is disabled after
        // setText overrides the watcher's enabling, so the user must clear the field before
        // continuing.
        if (translitedMiddleName.isNotEmpty()) {
            requireView().findViewById<ImageView>(ivClearMiddleName).visibility = View.VISIBLE
            requireView().findViewById<EditText>(etMiddleName).apply {
                isEnabled = false
                setText(translitedMiddleName)
            }

            requireView().findViewById<Button>(btnTranslite).apply {
                text = app.getString(R.string.translite_table_add_btn_text)
                isEnabled = false
            }
        }



        val tvDescription = R.id.tvDescription
        setTextViewHTML(
                requireView().findViewById<TextView>(tvDescription),
                getString(R.string.how_to_translite_middlename_description)
        )

    }


    /**
     * HTML is parsed with the legacy mode on API 24+ and the old overload below it. Each URL span
     * is then swapped for a click handler, and LinkMovementMethod is set so taps on those spans
     * reach it. Null or empty parse results leave the TextView untouched.
     */
    private fun setTextViewHTML(text: TextView?, msg: String) {
        val sequence: CharSequence?
        sequence = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(msg)
        }
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The new clickable and underline spans take the URL span's exact range and flags. The URL
     * span is then removed, so a tap only calls onHelp and never opens the link target.
     */
    private fun createClickableLink(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onHelp?.invoke()
            }
        }
        val underline = object : UnderlineSpan() {}
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.setSpan(underline, start, end, flags)
        strBuilder.removeSpan(span)
    }


    companion object {

        /**
         * A null earlier result means the sheet opens in input mode with an empty field. A value
         * seeds both names, so the sheet opens locked on that value.
         */
        fun newInstance(translitedMiddleName: String?,
                        showCloseButton: Boolean,
                        retFun: ((String) -> Unit),
                        onHelp: (() -> Unit),
                        onDismiss: (() -> Unit)
        ): BottomSheetTranslite {
            // These live in fields, not in the arguments, so a sheet the system rebuilds without
            // them closes in onCreate.
            var translite = BottomSheetTranslite()

            translite.translitedMiddleName = translitedMiddleName ?: ""
            translite.middleName = translitedMiddleName ?: ""

            translite.showCloseButton = showCloseButton

            translite.retFun = retFun
            translite.onHelp = onHelp
            translite.onDismiss = onDismiss


            return translite
        }

    }


}
