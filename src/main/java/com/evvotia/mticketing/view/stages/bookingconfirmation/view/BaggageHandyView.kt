/*
 * Shows nine hand-baggage categories for one trip segment as rows, each a LinearLayout with a
 * RadioButton, and reports the chosen category to
 * OrderAdditionalServicesViewModel.setHandyBaggageTypeForSegment. initView must run before any
 * other public method, because it assigns every lateinit view, wires the clicks and turns the
 * links in the description HTML into help callbacks. A tap on a row or its button first runs
 * clearSelection, then checks that one button and sends its enum value with the segment id.
 * setData restores a saved category and enabled state and stores the cancel callback that the
 * clear text runs. Exclusive checking is kept by hand: each select helper writes all nine
 * isChecked flags.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.Baggage
import com.evvotia.mticketing.api18.model.BaggagePreorderItem
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import java.io.Serializable

class BaggageHandyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Mutable holder for one hand-baggage preorder: price, fee, category and the API preorder
     * item, all nullable and null by default. As a data class it gets equals, hashCode and copy
     * over these four fields, and Serializable lets it pass through Java serialization.
     */
    data class HandyBaggagePreorder(
        var price: Double? = null,
        var fee: Double? = null,
        var baggageType: Baggage.LuggageTypeEnum? = null,
        var preorderItem: BaggagePreorderItem? = null
    ) : Serializable

    /**
     * Replaces one URLSpan with a ClickableSpan and an UnderlineSpan over the same range with the
     * same flags, so a tap runs openHelpFun instead of following the link target. Start, end and
     * flags are read before removeSpan, because a removed span no longer has a position in the
     * builder.
     */
    private fun createClickableLink(
        builder: SpannableStringBuilder,
        url: URLSpan,
        openHelpFun: () -> Unit
    ) {
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        // Draw state for the link text clears the paint's underline and sets fake bold. The
        // UnderlineSpan added below covers the same range and sets underline in its own drawing
        // pass.
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                openHelpFun.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Remove underline
                ds.isUnderlineText = false
                // Make text bold
                ds.isFakeBoldText = true
            }
        }
        // Create the underline span
        val underline = UnderlineSpan()

        // Set the clickable span to the SpannableStringBuilder
        builder.setSpan(clickable, start, end, flags)
        // Set the underline span to the SpannableStringBuilder
        builder.setSpan(underline, start, end, flags)

        // Remove the previous span associated with the URL
        builder.removeSpan(url)

    }

    /**
     * Parses errorMsg as HTML, using FROM_HTML_MODE_LEGACY on API 24 and later and the deprecated
     * one-argument form on older devices. If the view is null or the parsed text is empty, the
     * method returns and the view keeps its old text. Otherwise the text is copied into a
     * SpannableStringBuilder, which is mutable, so that each link span can be swapped.
     */
    private fun setTextViewHTML(text: TextView?, errorMsg: String, openHelpFun: () -> Unit) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(errorMsg)
        }
        if (text == null || sequence == null || sequence.isEmpty()) {
            return
        }

        val strBuilder = SpannableStringBuilder(sequence)
        // Collects every URLSpan across the whole text. When the HTML has no links, the array is
        // empty and the parsed text is set unchanged.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (url in urls) {
            createClickableLink(strBuilder, url, openHelpFun)
        }
        text.text = strBuilder
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, so the help
        // callback would never run.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * All views below are assigned in initView. Calling clearSelection, setData,
     * setControlsEnabled or showClearButton before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDescription: TextView
    private lateinit var tvClearData: TextView
    private lateinit var rbElectroTech: RadioButton
    private lateinit var rbBytTech: RadioButton
    private lateinit var rbAVTech: RadioButton
    private lateinit var rbCollapsibleBoat: RadioButton
    private lateinit var rbUnCollapsibleBoat: RadioButton
    private lateinit var rbBike: RadioButton
    private lateinit var rbKidInvalid: RadioButton
    private lateinit var rbGuns: RadioButton
    private lateinit var rbShest: RadioButton
    /**
     * Each row and its RadioButton get the same click handler, so tapping either one selects that
     * category.
     */
    private lateinit var llElectroTech: LinearLayout
    private lateinit var llBytTech: LinearLayout
    private lateinit var llAVTech: LinearLayout
    private lateinit var llCollapsibleBoat: LinearLayout
    private lateinit var llUnCollapsibleBoat: LinearLayout
    private lateinit var llBike: LinearLayout
    private lateinit var llKidInvalid: LinearLayout
    private lateinit var llGuns: LinearLayout
    private lateinit var llShest: LinearLayout


    /**
     * Every on*Click handler follows the same order: check its own button with a helper, then send
     * that button's enum to the view model for segmentId. This one sends ELECTRONIC_EQUIPMENT.
     */
    private fun onElectroTechClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbElectroTechSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT
        )
    }

    private fun onBytTechClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbBytTechSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT
        )
    }

    private fun onAVTechClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbAVTechSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT
        )
    }

    private fun onCollapsibleBoatClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbCollapsibleBoatSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK
        )
    }

    /**
     * The button named UnCollapsibleBoat maps to INDIVISIBLE_KAYAK_OR_OARS, and CollapsibleBoat
     * maps to DEMOUNTABLE_KAYAK.
     */
    private fun onUnCollapsibleBoatClick(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int
    ) {
        rbUnCollapsibleBoatSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS
        )
    }

    private fun onBikeClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbBikeSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR
        )
    }

    private fun onKidInvalidClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbKidInvalidSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR
        )
    }

    private fun onGunsClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbGunsSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN
        )
    }

    private fun onShestClick(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbShestSetSelected()
        viewModel.setHandyBaggageTypeForSegment(
            segmentId,
            Baggage.LuggageTypeEnum.SPORTS_POLE
        )
    }

    /**
     * Each *SetSelected helper sets all nine isChecked flags, with true only on its own button, so
     * exactly one is checked afterward. Setting isChecked in code does not fire the
     * OnClickListeners, so setData can reuse these helpers to restore state without calling the
     * view model again.
     */
    private fun rbElectroTechSetSelected() {
        rbElectroTech.isChecked = true
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false

    }

    private fun rbBytTechSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = true
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false
    }

    private fun rbAVTechSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = true
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false
    }

    private fun rbCollapsibleBoatSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = true
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false
    }

    private fun rbUnCollapsibleBoatSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = true
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false
    }

    private fun rbBikeSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = true
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false
    }

    private fun rbKidInvalidSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = true
        rbGuns.isChecked = false
        rbShest.isChecked = false
    }

    private fun rbGunsSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = true
        rbShest.isChecked = false
    }

    private fun rbShestSetSelected() {
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = true
    }


    /**
     * Runs at the start of every row or button tap, as well as from the clear text and setData. So
     * onClearClick fires before each new choice, and the category is sent only after it. The
     * method also re-enables all controls and hides the clear text, which stays hidden until
     * showClearButton is called.
     */
    fun clearSelection() {
        setControlsEnabled(true)
        rbElectroTech.isChecked = false
        rbBytTech.isChecked = false
        rbAVTech.isChecked = false
        rbCollapsibleBoat.isChecked = false
        rbUnCollapsibleBoat.isChecked = false
        rbBike.isChecked = false
        rbKidInvalid.isChecked = false
        rbGuns.isChecked = false
        rbShest.isChecked = false
        tvClearData.visibility = View.INVISIBLE
        onClearClick?.invoke()

    }

    /**
     * Set in initView. cancelBaggage is set only in setData, so before setData runs, tapping the
     * clear text runs clearSelection alone.
     */
    private var onClearClick: (() -> Unit)? = null
    private var cancelBaggage: (() -> Unit)? = null
    fun initView(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        longHandyBaggageAvailable: Boolean,
        onHelpClick: () -> Unit,
        onClearClick: () -> Unit
    ) {
        // The callback is stored first because later clicks route through clearSelection, which
        // invokes it.
        this.onClearClick = onClearClick
        tvDescription = findViewById(R.id.tvDescription)
        setTextViewHTML(
            tvDescription,
            resources.getString(R.string.baggage_handy_description_text),
            onHelpClick
        )

        // The clear text starts invisible. A tap runs clearSelection, which fires onClearClick,
        // and then cancelBaggage, in that order.
        tvClearData = findViewById<TextView>(R.id.tvClearData).apply {
            visibility = View.INVISIBLE
            setOnClickListener {
                clearSelection()
                cancelBaggage?.invoke()
            }
        }

        // Every row and button listener below calls clearSelection before the category handler.
        // Reversing the two calls would uncheck the button that was just selected.
        llElectroTech = findViewById<LinearLayout>(R.id.llElectroTech).apply {
            setOnClickListener {
                clearSelection()
                onElectroTechClick(viewModel, segmentId)
            }
        }
        rbElectroTech = findViewById<RadioButton>(R.id.rbElectroTech).apply {
            setOnClickListener {
                clearSelection()
                onElectroTechClick(viewModel, segmentId)
            }
        }
        // bytTech
        llBytTech = findViewById<LinearLayout>(R.id.llBytTech).apply {
            setOnClickListener {
                clearSelection()
                onBytTechClick(viewModel, segmentId)
            }
        }
        rbBytTech = findViewById<RadioButton>(R.id.rbBytTech).apply {
            setOnClickListener {
                clearSelection()
                onBytTechClick(viewModel, segmentId)
            }
        }
        //av
        llAVTech = findViewById<LinearLayout>(R.id.llAVTech).apply {
            setOnClickListener {
                clearSelection()
                onAVTechClick(viewModel, segmentId)
            }
        }

        rbAVTech = findViewById<RadioButton>(R.id.rbAVTech).apply {
            setOnClickListener {
                clearSelection()
                onAVTechClick(viewModel, segmentId)
            }
        }
        llCollapsibleBoat =
            findViewById<LinearLayout>(R.id.llCollapsibleBoat).apply {
                setOnClickListener {
                    clearSelection()
                    onCollapsibleBoatClick(viewModel, segmentId)
                }
            }

        rbCollapsibleBoat =
            findViewById<RadioButton>(R.id.rbCollapsibleBoat).apply {
                setOnClickListener {
                    clearSelection()
                    onCollapsibleBoatClick(viewModel, segmentId)
                }
            }
        llUnCollapsibleBoat =
            findViewById<LinearLayout>(R.id.llUnCollapsibleBoat).apply {
                setOnClickListener {
                    clearSelection()
                    onUnCollapsibleBoatClick(viewModel, segmentId)
                }
            }

        rbUnCollapsibleBoat =
            findViewById<RadioButton>(R.id.rbUnCollapsibleBoat).apply {
                setOnClickListener {
                    clearSelection()
                    onUnCollapsibleBoatClick(viewModel, segmentId)
                }
            }
        llBike = findViewById<LinearLayout>(R.id.llBike).apply {
            setOnClickListener {
                clearSelection()
                onBikeClick(viewModel, segmentId)
            }
        }
        rbBike = findViewById<RadioButton>(R.id.rbBike).apply {
            setOnClickListener {
                clearSelection()
                onBikeClick(viewModel, segmentId)
            }
        }

        llKidInvalid = findViewById<LinearLayout>(R.id.llKidInvalid).apply {
            setOnClickListener {
                clearSelection()
                onKidInvalidClick(viewModel, segmentId)
            }
        }
        rbKidInvalid = findViewById<RadioButton>(R.id.rbKidInvalid).apply {
            setOnClickListener {
                clearSelection()
                onKidInvalidClick(viewModel, segmentId)
            }
        }

        llGuns = findViewById<LinearLayout>(R.id.llGuns).apply {
            setOnClickListener {
                clearSelection()
                onGunsClick(viewModel, segmentId)
            }
        }
        rbGuns = findViewById<RadioButton>(R.id.rbGuns).apply {
            setOnClickListener {
                clearSelection()
                onGunsClick(viewModel, segmentId)
            }
        }
        llShest = findViewById<LinearLayout>(R.id.llShest).apply {
            setOnClickListener {
                clearSelection()
                onShestClick(viewModel, segmentId)
            }
        }
        rbShest = findViewById<RadioButton>(R.id.rbShest).apply {
            setOnClickListener {
                clearSelection()
                onShestClick(viewModel, segmentId)
            }
        }

        // The SPORTS_POLE row and button are shown only when longHandyBaggageAvailable is true.
        // Otherwise GONE removes them from the layout. setData can still check rbShest while it is
        // hidden.
        llShest.visibility = if (longHandyBaggageAvailable) View.VISIBLE else View.GONE
        rbShest.visibility = if (longHandyBaggageAvailable) View.VISIBLE else View.GONE
    }

    /**
     * Makes the clear text visible. Nothing in this class calls it, and clearSelection hides the
     * text again.
     */
    fun showClearButton() {
        tvClearData.visibility = View.VISIBLE
    }


    /**
     * Toggles all nine rows and all nine buttons together. The clear text is not included, so it
     * stays tappable while the choices are disabled.
     */
    fun setControlsEnabled(enabled: Boolean) {
        llElectroTech.isEnabled = enabled
        llBytTech.isEnabled = enabled
        llAVTech.isEnabled = enabled
        llCollapsibleBoat.isEnabled = enabled
        llUnCollapsibleBoat.isEnabled = enabled
        llBike.isEnabled = enabled
        llKidInvalid.isEnabled = enabled
        llGuns.isEnabled = enabled
        llShest.isEnabled = enabled
        rbElectroTech.isEnabled = enabled
        rbBytTech.isEnabled = enabled
        rbAVTech.isEnabled = enabled
        rbCollapsibleBoat.isEnabled = enabled
        rbUnCollapsibleBoat.isEnabled = enabled
        rbBike.isEnabled = enabled
        rbKidInvalid.isEnabled = enabled
        rbGuns.isEnabled = enabled
        rbShest.isEnabled = enabled
    }

    /**
     * Restores the view from stored state. For example, SPORTS_POLE leads to rbShestSetSelected,
     * which checks only rbShest. A null type, or any enum value without a branch, goes through
     * clearSelection instead, and that also fires onClearClick.
     */
    fun setData(
        handyBaggageType: Baggage.LuggageTypeEnum?,
        isEnabled: Boolean,
        cancelBaggage: (() -> Unit)
    ) {
        // The null check and the else branch lead to the same result: every button is unchecked.
        if (handyBaggageType != null) {
            when (handyBaggageType) {
                Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT -> rbElectroTechSetSelected()
                Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT -> rbBytTechSetSelected()
                Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT -> rbAVTechSetSelected()
                Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK -> rbCollapsibleBoatSetSelected()
                Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS -> rbUnCollapsibleBoatSetSelected()
                Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR -> rbBikeSetSelected()
                Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR -> rbKidInvalidSetSelected()
                Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN -> rbGunsSetSelected()
                Baggage.LuggageTypeEnum.SPORTS_POLE -> rbShestSetSelected()
                else -> {
                    clearSelection()
                }
            }
        } else {
            clearSelection()
        }

        // This call comes after the selection step because clearSelection re-enables the controls.
        // Calling setControlsEnabled last makes isEnabled the final state. For example, a null
        // type with isEnabled = false ends with every row and button disabled.
        setControlsEnabled(isEnabled)
        // Stored for the clear text's listener. Each setData call replaces the previous callback.
        this.cancelBaggage = cancelBaggage
    }
}
