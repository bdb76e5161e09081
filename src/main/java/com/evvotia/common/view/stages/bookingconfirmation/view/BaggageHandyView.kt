/*
 * A custom ConstraintLayout that lets the user pick one handy-baggage category for a single flight
 * segment from nine options and writes the choice to OrderAdditionalServicesViewModel. initView
 * must run first: it takes an already-inflated binding, gives each option's row and button the
 * same click handler, and turns the description's HTML links into help callbacks. Each pick first
 * goes through clearSelection, which unchecks everything and fires the clear callback, and then
 * checks one button and stores the matching LuggageTypeEnum for the segment. setData restores a
 * stored type and enabled state without touching the view model, and the clear label resets the
 * choice and runs the cancel callback.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.common.R
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.databinding.DialogBaggageHandyViewBinding
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import java.io.Serializable

class BaggageHandyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{

    /**
     * Cancel callback, assigned only by setData; until then it is null and a tap on the clear
     * label only runs clearSelection.
     */
    private var cancelBaggage: (() -> Unit)? = null
    /**
     * Assigned in initView and invoked at the end of every clearSelection, so it runs on the clear
     * label, on setData with a null or unhandled type, and at the start of each option tap.
     */
    private var onClearClick: (() -> Unit)? = null
    /**
     * Supplied by initView rather than inflated here; every other public method reads it, so
     * calling setData, clearSelection, setControlsEnabled or showClearButton before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBaggageHandyViewBinding

    /**
     * Puts a ClickableSpan that calls openHelpFun and an UnderlineSpan over exactly the range the
     * URLSpan covered, with the same flags; a link over characters 5 to 10 gets both new spans
     * over 5 to 10. Removing the URLSpan keeps LinkMovementMethod from also opening its href, so a
     * tap only runs the help callback.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan, openHelpFun: () -> Unit)
    {
        //Urlspan value aren't used now

        val start: Int = builder.getSpanStart(url)
        val end: Int = builder.getSpanEnd(url)
        val flags: Int = builder.getSpanFlags(url)
        val clickable: ClickableSpan = object : ClickableSpan()
        {
            override fun onClick(widget: View)
            {
                openHelpFun()
            }
        }
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(object : UnderlineSpan()
        {
            override fun updateDrawState(ds: TextPaint)
            {
                ds.isUnderlineText = true
            }
        }, start, end, flags)
        builder.removeSpan(url)
    }

    /**
     * Checks the button first and then records ELECTRONIC_EQUIPMENT for segId; the other eight
     * on*Click methods follow the same two steps with their own enum value.
     */
    private fun onElectroTechClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbElectroTechSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT)
    }

    /**
     * Sets all nine buttons explicitly so that exactly this one is checked. Each rb*SetSelected
     * method does the same for its own button, and none of them writes to the view model, so
     * setData can reuse them to restore state.
     */
    private fun rbElectroTechSetSelected()
    {
        binding.rbElectroTech.isChecked = true
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onBytTechClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbBytTechSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT)
    }

    private fun rbBytTechSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = true
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onAVTechClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbAVTechSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT)
    }

    private fun rbAVTechSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = true
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onCollapsibleBoatClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbCollapsibleBoatSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK)
    }

    private fun rbCollapsibleBoatSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = true
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onUnCollapsibleBoatClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbUnCollapsibleBoatSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS)
    }

    private fun rbUnCollapsibleBoatSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = true
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onBikeClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbBikeSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR)
    }

    private fun rbBikeSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = true
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onKidInvalidClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbKidInvalidSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR)
    }

    private fun rbKidInvalidSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = true
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
    }

    private fun onGunsClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbGunsSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN)
    }

    private fun rbGunsSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = true
        binding.rbShest.isChecked = false
    }

    /**
     * Maps to SPORTS_POLE; it can be reached only when initView was given
     * longHandyBaggageAvailable = true, since otherwise its row and button are GONE.
     */
    private fun onShestClick(viewModel: OrderAdditionalServicesViewModel, segId: Int)
    {
        rbShestSetSelected()
        viewModel.setHandyBaggageTypeForSegment(segId, Baggage.LuggageTypeEnum.SPORTS_POLE)

    }

    private fun rbShestSetSelected()
    {
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = true
    }

    /**
     * Parses errorMsg as HTML, using FROM_HTML_MODE_LEGACY on API 24 and above and the
     * one-argument form below that, and then swaps each link for the help callback. A null
     * TextView or an empty parse result returns early and leaves the view's current text in place.
     */
    private fun setTextViewHTML(text: TextView?, errorMsg: String, openHelpFun: () -> Unit)
    {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        }
        else
        {
            Html.fromHtml(errorMsg)
        }


        if(text == null)
            return

        if (sequence == null || sequence.isEmpty())
            return

        val strBuilder = SpannableStringBuilder(sequence)
        // getSpans returns a separate array, so createClickableLink can remove each URLSpan from
        // strBuilder while this loop still walks the original spans.
        val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls)
        {
            createClickableLink(strBuilder, span, openHelpFun)
        }
        text.text = strBuilder
        // The TextView sends taps to ClickableSpan only when it has LinkMovementMethod, so without
        // this line the help links would not respond.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Re-enables all controls, unchecks all nine buttons, hides the clear label and then runs
     * onClearClick. It does not write to the view model; option taps call it first and then set
     * the new type, so the view model only receives the new value.
     */
    fun clearSelection()
    {
        setControlsEnabled(true)
        binding.rbElectroTech.isChecked = false
        binding.rbBytTech.isChecked = false
        binding.rbAVTech.isChecked = false
        binding.rbCollapsibleBoat.isChecked = false
        binding.rbUnCollapsibleBoat.isChecked = false
        binding.rbBike.isChecked = false
        binding.rbKidInvalid.isChecked = false
        binding.rbGuns.isChecked = false
        binding.rbShest.isChecked = false
        binding.tvClearData.visibility = View.INVISIBLE
        onClearClick?.invoke()
    }

    fun initView(
            binding: DialogBaggageHandyViewBinding,
            viewModel: OrderAdditionalServicesViewModel,
            segId: Int,
            longHandyBaggageAvailable: Boolean,
            onHelpClick: () -> Unit,
            onClearClick: () -> Unit)
    {
        // The callback and binding are stored before any listener is attached, because
        // clearSelection and the selection helpers read them when a tap arrives.
        this.onClearClick = onClearClick
        this.binding = binding
        setTextViewHTML(
                binding.tvDescription,
            resources.getString(R.string.baggage_handy_description_text),
                onHelpClick
        )
        // The clear label starts hidden; in this class only showClearButton makes it visible, and
        // clearSelection hides it again.
        binding.tvClearData.visibility = View.INVISIBLE
        // Resets the view and then runs the cancel callback stored by setData; if setData has not
        // been called yet, only the reset happens.
        binding.tvClearData.setOnClickListener {
            clearSelection()
            cancelBaggage?.invoke()
        }

        // The row and its radio button share one handler, so a tap anywhere on the option does the
        // same thing. The pattern repeats for all nine options, each bound to the viewModel and
        // segId passed to this call.
        binding.llElectroTech.setOnClickListener {
            clearSelection()
            onElectroTechClick(viewModel, segId)
        }
        binding.rbElectroTech.setOnClickListener {
            clearSelection()
            onElectroTechClick(viewModel, segId)
        }
        binding.llBytTech.setOnClickListener {
            clearSelection()
            onBytTechClick(viewModel, segId)
        }
        binding.rbBytTech.setOnClickListener {
            clearSelection()
            onBytTechClick(viewModel, segId)
        }
        binding.llAVTech.setOnClickListener {
            clearSelection()
            onAVTechClick(viewModel, segId)
        }
        binding.rbAVTech.setOnClickListener {
            clearSelection()
            onAVTechClick(viewModel, segId)
        }
        binding.llCollapsibleBoat.setOnClickListener {
            clearSelection()
            onCollapsibleBoatClick(viewModel, segId)
        }
        binding.rbCollapsibleBoat.setOnClickListener {
            clearSelection()
            onCollapsibleBoatClick(viewModel, segId)
        }
        binding.llUnCollapsibleBoat.setOnClickListener {
            clearSelection()
            onUnCollapsibleBoatClick(viewModel, segId)
        }
        binding.rbUnCollapsibleBoat.setOnClickListener {
            clearSelection()
            onUnCollapsibleBoatClick(viewModel, segId)
        }
        binding.llBike.setOnClickListener {
            clearSelection()
            onBikeClick(viewModel, segId)
        }
        binding.rbBike.setOnClickListener {
            clearSelection()
            onBikeClick(viewModel, segId)
        }
        binding.llKidInvalid.setOnClickListener {
            clearSelection()
            onKidInvalidClick(viewModel, segId)
        }
        binding.rbKidInvalid.setOnClickListener {
            clearSelection()
            onKidInvalidClick(viewModel, segId)
        }
        binding.llGuns.setOnClickListener {
            clearSelection()
            onGunsClick(viewModel, segId)
        }
        binding.rbGuns.setOnClickListener {
            clearSelection()
            onGunsClick(viewModel, segId)
        }
        binding.llShest.setOnClickListener {
            clearSelection()
            onShestClick(viewModel, segId)
        }
        binding.rbShest.setOnClickListener {
            clearSelection()
            onShestClick(viewModel, segId)
        }

        // GONE rather than INVISIBLE frees the sports-pole option's space in the layout. Both the
        // row and the button are hidden, so neither can be tapped.
        if(longHandyBaggageAvailable)
        {
            binding.llShest.visibility = View.VISIBLE
            binding.rbShest.visibility = View.VISIBLE
        }
        else
        {
            binding.llShest.visibility = View.GONE
            binding.rbShest.visibility = View.GONE
        }
    }

    /**
     * Toggles both the row and the button of all nine options; the clear label is left alone, so
     * if it is visible it stays tappable while the options are disabled.
     */
    fun setControlsEnabled(enabled: Boolean)
    {
        binding.llElectroTech.isEnabled = enabled
        binding.llBytTech.isEnabled = enabled
        binding.llAVTech.isEnabled = enabled
        binding.llCollapsibleBoat.isEnabled = enabled
        binding.llUnCollapsibleBoat.isEnabled = enabled
        binding.llBike.isEnabled = enabled
        binding.llKidInvalid.isEnabled = enabled
        binding.llGuns.isEnabled = enabled
        binding.llShest.isEnabled = enabled

        binding.rbElectroTech.isEnabled = enabled
        binding.rbBytTech.isEnabled = enabled
        binding.rbAVTech.isEnabled = enabled
        binding.rbCollapsibleBoat.isEnabled = enabled
        binding.rbUnCollapsibleBoat.isEnabled = enabled
        binding.rbBike.isEnabled = enabled
        binding.rbKidInvalid.isEnabled = enabled
        binding.rbGuns.isEnabled = enabled
        binding.rbShest.isEnabled = enabled
    }

    /**
     * Restores a chosen type into the UI without calling the view model. A null type, or any enum
     * value outside the nine handled here, falls to clearSelection, which also fires onClearClick.
     */
    fun setData(handyBaggageType: Baggage.LuggageTypeEnum?, isEnabled: Boolean, cancelBaggage: () -> Unit )
    {
        if (handyBaggageType != null)
        {
            when (handyBaggageType)
            {
                Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT -> rbElectroTechSetSelected()
                Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT -> rbBytTechSetSelected()
                Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT -> rbAVTechSetSelected()
                Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK -> rbCollapsibleBoatSetSelected()
                Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS -> rbUnCollapsibleBoatSetSelected()
                Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR -> rbBikeSetSelected()
                Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR -> rbKidInvalidSetSelected()
                Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN -> rbGunsSetSelected()
                Baggage.LuggageTypeEnum.SPORTS_POLE -> rbShestSetSelected()
                else -> clearSelection()
            }
        }
        else
            clearSelection()

        // Runs after the selection step because clearSelection re-enables everything. For example,
        // setData(null, false, cb) first enables all controls inside clearSelection and then
        // disables them here.
        setControlsEnabled(isEnabled)
        // Replaces any cancel callback left by an earlier setData call.
        this.cancelBaggage = cancelBaggage
    }

    /**
     * No option tap in this class calls this, so the clear label appears only when outside code
     * asks for it.
     */
    fun showClearButton()
    {
        binding.tvClearData.visibility = View.VISIBLE
    }

    /**
     * A nested rather than inner class, so it holds no reference to the view. All fields are
     * nullable vars that default to null. Java serialization of an instance succeeds only if each
     * non-null field value is serializable as well.
     */
    data class HandyBaggagePreorder(
            var price: Double? = null,
            var fee: Double? = null,
            var baggageType: Baggage.LuggageTypeEnum? = null,
            var preorderItem: BaggagePreorderItem? = null
    ) : Serializable
}
