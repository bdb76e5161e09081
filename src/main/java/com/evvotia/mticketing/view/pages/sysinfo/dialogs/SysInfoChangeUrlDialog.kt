/*
 * Dialog for editing a server URL: INSTANCE stores the starting URL in the fragment arguments, and
 * onViewCreated pre-fills the text field from them. The host presenter reads the edited text back
 * through the same view id.
 */
package com.evvotia.mticketing.view.pages.sysinfo.dialogs

import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.dialogs.BaseDialog

class SysInfoChangeUrlDialog : BaseDialog() {

    /**
     * Falls back to an empty string when the arguments or the key are missing.
     */
    val url: String get() = arguments?.getString(URL_KEY) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.dialog_change_url)
        setTitle("Введите URL")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editText = view.findViewById<TextInputEditText>(R.id.local_server_url)
        editText.setText(url)
        // Puts the cursor after the pre-filled text, or at 0 when it is empty.
        editText.setSelection(editText.text?.length ?: 0)
    }

    companion object {
        const val URL_KEY = "url_key"

        /**
         * Keeping the URL in arguments rather than a field lets it survive the fragment being
         * recreated.
         */
        fun INSTANCE(url: String): SysInfoChangeUrlDialog {
            val dlg = SysInfoChangeUrlDialog()
            val arg = Bundle()
            arg.putString(URL_KEY, url)
            dlg.arguments = arg
            return dlg
        }
    }
}
