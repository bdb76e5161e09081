package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class AutoCompleteWithoutFiltering @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    // Always filters with an empty query, so every suggestion is shown.
    public override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // The typed text and key code are dropped; super always receives an empty query and key
        // code 0.
        super.performFiltering("", 0)
    }
}
