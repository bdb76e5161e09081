/*
 * An AppCompat autocomplete field that always runs its filter on empty text with key code 0,
 * ignoring what the user typed.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class AutoCompleteWithoutFiltering @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        super.performFiltering("", 0)
    }
}
