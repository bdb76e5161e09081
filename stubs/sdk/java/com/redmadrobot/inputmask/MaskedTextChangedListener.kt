// Stand-in for the input-mask library's MaskedTextChangedListener (its registry versions were refused): a TextWatcher that keeps an EditText formatted by a mask and reports the value.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

/**
 * Of the primary and affine masks, the one that fits the text best formats it; the primary wins a
 * tie. [listener] gets the field's text-change calls, after the text is formatted.
 */
open class MaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String>,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    constructor(format: String, field: EditText, valueListener: ValueListener?) :
        this(format, emptyList(), field, null, valueListener)

    constructor(format: String, field: EditText, listener: TextWatcher?, valueListener: ValueListener?) :
        this(format, emptyList(), field, listener, valueListener)

    private val masks = listOf(Mask(primaryFormat)) + affineFormats.map { Mask(it) }
    private var caretPosition = 0
    private var deleting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!formatting) listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (formatting) return
        deleting = before > 0 && count == 0
        caretPosition = if (deleting) start else start + count
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (formatting || edit == null) return
        val gravity = if (deleting) CaretString.CaretGravity.BACKWARD(false) else CaretString.CaretGravity.FORWARD(true)
        val text = CaretString(edit.toString(), caretPosition.coerceIn(0, edit.length), gravity)
        val result = masks.map { it.apply(text) }.reduce { best, next -> if (next.affinity > best.affinity) next else best }
        val formatted = result.formattedText.string
        formatting = true
        if (formatted != edit.toString()) edit.replace(0, edit.length, formatted)
        if (field.text === edit) field.setSelection(result.formattedText.caretPosition.coerceIn(0, edit.length))
        formatting = false
        valueListener?.onTextChanged(result.complete, result.extractedValue, formatted, result.tailPlaceholder)
        listener?.afterTextChanged(edit)
    }
}
