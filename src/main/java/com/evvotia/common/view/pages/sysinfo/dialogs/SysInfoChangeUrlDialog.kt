/*
 * A dialog that receives a URL through its arguments bundle and shows it in an editable text
 * field. The factory stores the URL, the getter reads it back, and onViewCreated fills the field
 * and puts the cursor after the last character.
 */
package com.evvotia.common.view.pages.sysinfo.dialogs

import android.os.Bundle
import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.evvotia.common.R
import com.evvotia.common.view.dialogs.BaseDialog

class SysInfoChangeUrlDialog : BaseDialog() {

    companion object {
        const val URL_KEY = "url_key"

        fun INSTANCE(url: String) : SysInfoChangeUrlDialog {
            return SysInfoChangeUrlDialog().apply {
                arguments = Bundle().apply { putString(URL_KEY, url) }
            }
        }
    }

    /**
     * If the arguments or the key are missing, this falls back to an empty string.
     */
    val url: String
        get() = arguments?.getString(URL_KEY)?:""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.dialog_change_url)
        setTitle("Введите URL")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextInputEditText>(R.id.local_server_url).apply {
            setText(url)
            setSelection(text?.length?:0)
        }
    }
}
