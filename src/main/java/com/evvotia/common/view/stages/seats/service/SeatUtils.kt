/*
 * Fills a TextView with the infant hint for a wagon's seat scheme, and turns links inside HTML
 * text into taps that open help bottom sheets. setSchemeInfantDescription picks the path by
 * direction type. Three types get an age-specific HTML string from getChildAgeString, which
 * setTextViewHTML renders; the rest get plain text from MvpStringFormatter. setTextViewHTML parses
 * the HTML and passes each URLSpan to createClickableLink, which swaps it for a click handler and
 * a bold style, then enables LinkMovementMethod. The click handler routes by URL to a show*Dialog
 * method, and each one shows its sheet only if no fragment with its tag is attached.
 */
package com.evvotia.common.view.stages.seats.service

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.evvotia.common.R
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.seats.dialog.WagonAnimalsBottomSheet
import com.evvotia.common.view.stages.seats.dialog.WagonKidsBottomSheet
import com.evvotia.common.view.stages.seats.fragments.Child5HelpBottomSheet

internal object SeatUtils {

    /**
     * Устанавливает подсказку о детях для схемы вагона
     */
    fun setSchemeInfantDescription(
        wagon: WagonModel,
        trainDirectionType: DirectionType,
        textView: TextView,
        resources: Resources,
        additionalPassengerInfantAge: Int = 0,
        additionalPassengerChildAge: Int = 0,
        childFragmentManager: FragmentManager
    ) {
        // For these three types the hint carries help links, so it goes through HTML parsing.
        // openHelpFragment is not passed here, so a preorder-rules link does nothing on this path.
        if (trainDirectionType == DirectionType.NATIONAL
            || trainDirectionType == DirectionType.FINLAND
            || trainDirectionType == DirectionType.INTERNATIONAL
        ) {
            setTextViewHTML(
                textView,
                getChildAgeString(additionalPassengerInfantAge, resources),
                additionalPassengerInfantAge,
                additionalPassengerChildAge,
                childFragmentManager
            )
        } else {
            val availableTariffs = wagon.availableTariffs
            val owner = wagon.owner
            // Тариф 3 недоступен, а вагон принадлежит одному из перечисленных перевозчиков
            val withoutNamedTariffs = (availableTariffs?.contains(3)?.not()
                ?: false)
                    && (owner != null && (owner.contains(
                                "ЦППК"
                            )
                            || owner.contains("СЗППК")
                            || owner.contains("КУЗБАС-ПР")
                            || owner.contains("МТППК")))
            textView.text = MvpStringFormatter.getInfantHintScheme(
                wagon.passengersNumberLimitModel,
                trainDirectionType,
                withoutNamedTariffs,
                resources
            )
        }
    }

    /**
     * Replaces one URLSpan with a ClickableSpan and a styling span over the same start, end and
     * flags, so the new spans cover exactly the original link text.
     */
    private fun createClickableLink(
        builder: SpannableStringBuilder,
        urlSpan: URLSpan,
        additionalPassengerInfantAge: Int,
        additionalPassengerChildAge: Int,
        childFragmentManager: FragmentManager,
        openHelpFragment: (() -> Unit)? = null
    ) {
        val spanStart = builder.getSpanStart(urlSpan)
        val spanEnd = builder.getSpanEnd(urlSpan)
        val spanFlags = builder.getSpanFlags(urlSpan)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // URLs that match no branch are ignored, and the preorder-rules branch does
                // nothing when openHelpFragment is null.
                when (urlSpan.url) {
                    "rzdticketapp://showAnimalsHelp" -> showAnimalsDialog(childFragmentManager)
                    "rzdticketapp://showKidsHelp" -> showKidsDialog(childFragmentManager)
                    "rzdticketapp://showChildHelp" -> showChild5HelpDialog(
                        additionalPassengerInfantAge,
                        additionalPassengerChildAge,
                        childFragmentManager
                    )

                    "rzdticketapp://preorderRules" -> openHelpFragment?.invoke()
                }
            }
        }, spanStart, spanEnd, spanFlags)
        // This span's draw-state override turns the underline off and fakes bold, so the link
        // stands out by weight instead.
        builder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // Ссылка выделяется жирным шрифтом без подчёркивания
                textPaint.isUnderlineText = false
                textPaint.isFakeBoldText = true
            }
        }, spanStart, spanEnd, spanFlags)
        // URLSpan is itself a ClickableSpan that opens its URL on tap. Removing it leaves only the
        // handler above to react.
        builder.removeSpan(urlSpan)
    }

    private fun showAnimalsDialog(childFragmentManager: FragmentManager) {
        // The tag lookup keeps a repeated tap from stacking a second sheet while one is already
        // attached.
        val fragmentWagonDialogHelp =
            childFragmentManager.findFragmentByTag("WagonAnimalsDialog") as WagonAnimalsBottomSheet?
        if (fragmentWagonDialogHelp == null) {
            WagonAnimalsBottomSheet.newInstance()
                .show(childFragmentManager, "WagonAnimalsDialog")
        }
    }

    private fun showKidsDialog(childFragmentManager: FragmentManager) {
        val fragmentWagonDialogHelp =
            childFragmentManager.findFragmentByTag("WagonKidsDialog") as WagonKidsBottomSheet?
        if (fragmentWagonDialogHelp == null) {
            WagonKidsBottomSheet.newInstance()
                .show(childFragmentManager, "WagonKidsDialog")
        }
    }

    private fun showChild5HelpDialog(
        infantAge: Int,
        childAge: Int,
        childFragmentManager: FragmentManager,
    ) {
        // Same tag guard as the other sheets; both ages are passed to newInstance.
        val fragmentChild5Help =
            childFragmentManager.findFragmentByTag("CHILD5_HELP_DIALOG_TAG") as Child5HelpBottomSheet?
        if (fragmentChild5Help == null) {
            val dialog =
                Child5HelpBottomSheet.newInstance(infantAge, childAge)
            dialog.show(childFragmentManager, "CHILD5_HELP_DIALOG_TAG")
            dialog.dismissListener = {
            }

        }
    }

    fun getChildAgeString(additionalPassengerInfantAge: Int, resources: Resources): String {
        // Ages 4 to 7 each have their own text. Any other value, including the default 0, falls
        // back to the age-5 text.
        return when (additionalPassengerInfantAge) {
            4 -> resources.getString(R.string.seats_infant4_description_with_help_new)
            5 -> resources.getString(R.string.seats_infant5_description_with_help_new)
            6 -> resources.getString(R.string.seats_infant6_description_with_help_new)
            7 -> resources.getString(R.string.seats_infant7_description_with_help_new)
            else -> resources.getString(R.string.seats_infant5_description_with_help_new)
        }
    }

    fun setTextViewHTML(
        text: TextView?,
        msg: String,
        additionalPassengerInfantAge: Int = 0,
        additionalPassengerChildAge: Int = 0,
        childFragmentManager: FragmentManager,
        openHelpFragment: (() -> Unit)? = null
    ) {
        // API 24 and above take the mode flag; older versions only have the deprecated
        // one-argument overload.
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(msg)
        }
        // With no TextView or an empty parse result, the view is left untouched.
        if (text != null && sequence != null && !sequence.isEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            // getSpans returns a separate array, so spans can be removed inside the loop without
            // skipping any.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(
                    strBuilder,
                    span,
                    additionalPassengerInfantAge,
                    additionalPassengerChildAge,
                    childFragmentManager,
                    openHelpFragment
                )
            }
            text.text = strBuilder
            // Without a LinkMovementMethod, the ClickableSpans would not receive taps.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
