/*
 * Shows preorder information in a bottom sheet. The base class inflates the layout through
 * getBinding, and onViewCreated then fills the first text from an HTML string and turns one link
 * in the third text into a call that opens a help page. Every access casts binding to
 * BottomsheetPreorderInfoBinding, so binding must hold the object getBinding returned. Navigation
 * arrives only through newInstance, so a sheet built any other way has none and the link does
 * nothing.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog.preorder

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetPreorderInfoBinding
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.stages.trains.dialogs.InfoBottomSheet
import com.evvotia.common.view.utils.StringClickableUtils

/**
 * Bottom sheet with preorder info. It keeps its binding in the base class's binding property.
 */
class PreorderInfoBottomSheet : InfoBottomSheet() {
    override var binding: ViewBinding? = null
    private var navigation: Navigation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 24 the mode-taking fromHtml overload is used, and FROM_HTML_MODE_LEGACY keeps
        // its output in line with the one-argument form that older releases call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (binding as BottomsheetPreorderInfoBinding).tvText1.text = SpannableString(
                Html.fromHtml(
                    resources.getString(R.string.preorder_bottomsheet_text_1),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            (binding as BottomsheetPreorderInfoBinding).tvText1.text = SpannableString(
                Html.fromHtml(
                    resources.getString(R.string.preorder_bottomsheet_text_1)
                )
            )
        }

        StringClickableUtils.setTextViewHTML(
            (binding as BottomsheetPreorderInfoBinding).tvText3,
            resources.getString(R.string.preorder_bottomsheet_text_3),
            mapOf(
                "rzdticketapp://preorderInfo" to {
                    openHelp()
                }),
            ContextCompat.getColor(requireContext(), R.color.link_color_active)
        )
    }

    /**
     * Does nothing when navigation is null; otherwise it opens the help page with Data(true, 18).
     */
    private fun openHelp(){
        navigation?. let {
            it.open(PageHelpNavigationUnit().apply {
                setNavigationData(PageHelpNavigationUnit.Data(true, 18))
            })
        }
    }

    /**
     * Gives the base class the layout's close view through the same cast as the other accesses.
     */
    override val tvClose: TextView
        get() = (binding as BottomsheetPreorderInfoBinding).tvClose

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomsheetPreorderInfoBinding {
        // Passing false leaves attaching the returned view to the caller instead of adding it to
        // container here.
        return BottomsheetPreorderInfoBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * This is the only place that sets navigation.
         */
        fun newInstance(navigation: Navigation?): PreorderInfoBottomSheet {
            val fragment = PreorderInfoBottomSheet()
            fragment.navigation = navigation
            return fragment
        }
    }
}
