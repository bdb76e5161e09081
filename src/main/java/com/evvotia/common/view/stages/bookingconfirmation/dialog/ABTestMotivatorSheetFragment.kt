/*
 * A bottom sheet that offers one extra service, insurance or a granted refund, shows its caption,
 * HTML description and price, and reports the user's choice through callbacks. newInstance puts
 * the data and callbacks in fields, and onCreate closes the sheet when no add callback is set.
 * onCreateView inflates the binding, and onViewCreated sets up the close button and fills the
 * content for whichever product is non-null. The dialog's show listener expands the sheet.
 * Pressing add sets serviceAdded, calls retFun and dismisses, and onDismiss passes serviceAdded to
 * the dismiss callback.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetAbMotivatorHelpBinding
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.setWhiteNavigationBar

class ABTestMotivatorSheetFragment : BottomSheetDialogFragment() {

    /**
     * Chooses whether tvClose is shown and whether the caption gets a top padding of zero or dp20.
     */
    private var showCloseButton = false

    private var insuranceProduct: InsuranceProductUiEntity? = null

    private var grantedRefund: UfsGrantedRefund? = null

    /**
     * Run when an add button is pressed; onCreate closes the sheet if it is null.
     */
    private var retFun: (() -> Unit)? = null
    /**
     * Receives serviceAdded on every dismissal, whatever caused it.
     */
    private var onDismiss: ((Boolean) -> Unit)? = null
    val app = MTicketingApplication.INSTANCE
    val screenHeight = app.resources.displayMetrics.heightPixels

    /**
     * Only the add buttons set this to true, so a close, swipe or back press reports false.
     */
    var serviceAdded = false
    val screenDpi: Float = MTicketingApplication.INSTANCE.resources.displayMetrics.density
    /**
     * Converts 20 dp to pixels, truncating: density 2.75 gives 55.
     */
    val dp20 = (20 * screenDpi).toInt()
    val dp30 = (30 * screenDpi).toInt()
    val dp46 = (46 * screenDpi).toInt()

    private var onHelpLinkClick: (() -> Unit)? = null

    private lateinit var binding: BottomsheetAbMotivatorHelpBinding

    /**
     * Swaps a URLSpan for a ClickableSpan with the same range and flags, so only the help scheme
     * reacts to a tap and other links do nothing.
     */
    private fun createClickableLink(
        builder: SpannableStringBuilder,
        url: URLSpan
    ) {
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                when (url.url) {
                    "rzdticketapp://on_help_click" -> {
                        onHelpLinkClick?.invoke()
                    }
                }
            }
        }, start, end, flags)
        // Clears the underline and draws the link text in fake bold.
        builder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.setFakeBoldText(true)
            }
        }, start, end, flags)
        // Removing the URLSpan stops LinkMovementMethod from also running the URLSpan's own click,
        // which would try to open the address.
        builder.removeSpan(url)
    }

    private fun initForGrantedRefund(grantedRefund: UfsGrantedRefund) {
        binding.ivCaptionImage.visibility = View.VISIBLE
        binding.tvCaption.text = app.resources.getString(R.string.garanty_of_return_help_caption_ab)
        binding.ivCreative.visibility = View.GONE
        setTextViewHTML(
            binding.tvDescription,
            getString(R.string.garanty_of_return_bottom_sheet_description_ab)
        )
        // The resource template receives a fixed ticket label and the fee formatted by
        // MvpStringFormatter.priceD.
        binding.tvPrice.text = String.format(
            app.resources?.getString(R.string.garanty_of_return_total_price_text_ab)
                .defaultValueIfNull(),
            "1 билет всего",
            MvpStringFormatter.priceD(
                grantedRefund.grantedRefundFee,
                0
            )
        )
        binding.btnAdd.visibility = View.VISIBLE
        binding.btnAdd.setOnClickListener {
            serviceAdded = true
            retFun?.invoke()
            dismiss()
        }
    }

    private fun initForInsurance(insuranceProduct: InsuranceProductUiEntity) {
        binding.ivCaptionImage.visibility = View.GONE
        binding.tvCaption.text = app.resources.getString(R.string.insurance_caption_var_ab)
        binding.ivCreative.visibility = View.VISIBLE
        setTextViewHTML(
            binding.tvDescription,
            getString(R.string.insurance_bottom_sheet_description_ab)
        )
        // last known policy price; a policy without price keeps only a positive previous value
        val price = insuranceProduct.policies.fold(0.0) { acc, insurancePolicyUiEntity ->
            insurancePolicyUiEntity.price ?: if (acc > 0.0) acc else 0.0
        }
        // With policy prices 300.0 then null the fold gives 300, and with no policies it gives 0,
        // which is then shown through the template.
        binding.tvPrice.text = String.format(
            app.resources?.getString(R.string.insurance_total_price_text_ab).defaultValueIfNull(),
            "1 билет всего",
            MvpStringFormatter.priceD(price, 0)
        )
        binding.btnAdd.visibility = View.VISIBLE
        binding.btnAdd.setOnClickListener {
            // Only the insurance path logs an add event before setting the flag.
            app.analyticsService.trackAppMetrica(
                app.resources.getString(R.string.an_help_add),
                null
            )
            serviceAdded = true
            retFun?.invoke()
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // The state-loss variant avoids the exception dismiss() throws once the fragment state is
        // saved.
        if (retFun == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on Samsung devices from API 27.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
            Build.MANUFACTURER.contains("samsung", true)
        ) {
            dialog.setWhiteNavigationBar()
        }
        // Expanding waits until show, when the sheet container and its behavior are attached.
        dialog.setOnShowListener { setBehaviourState() }
        return dialog
    }

    private fun setBehaviourState() {
        // The fragment view's parent is the sheet container, whose CoordinatorLayout params carry
        // the BottomSheetBehavior; without a view this returns silently.
        val bottomSheet = view?.parent as? View ?: return
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: BottomSheetBehavior<View>? =
            layoutParams.behavior as BottomSheetBehavior<View>?
        behavior?.let {
            it.isFitToContents = true
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // peek height.
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setTextViewHTML(text: TextView?, msg: String) {
        // API 24 and later pass the legacy flag; older versions use the one-argument form.
        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(msg)
        }

        // A null view or empty parsed text leaves the TextView unchanged.
        if (text != null && !sequence.isNullOrEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls =
                strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            // ClickableSpan taps are delivered only with LinkMovementMethod set.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = run {
        binding = BottomsheetAbMotivatorHelpBinding.inflate(inflater, container, false)
        // Lets the window resize when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The close event is logged only when an insurance product is set.
        if (insuranceProduct != null) {
            app.analyticsService.trackAppMetrica(
                app.resources.getString(R.string.an_help_close),
                null
            )
        }
        // Runs for every dismissal path, including the add buttons, which set serviceAdded first.
        this.onDismiss?.invoke(serviceAdded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvClose = view.findViewById<TextView>(R.id.tvClose)
        // A visible close button sits above the caption, so the caption's top padding is zeroed;
        // otherwise it gets dp20.
        if (showCloseButton) {
            tvClose.visibility = View.VISIBLE
            tvClose.setOnClickListener {
                if (insuranceProduct != null) {
                    app.analyticsService.trackAppMetrica(
                        app.resources.getString(R.string.an_help_close),
                        null
                    )
                }
                dismiss()
            }
            binding.tvCaption.setPadding(
                binding.tvCaption.paddingLeft,
                0,
                binding.tvCaption.paddingRight,
                binding.tvCaption.paddingBottom
            )
        } else {
            tvClose.visibility = View.GONE
            tvClose.setOnClickListener {
            }
            binding.tvCaption.setPadding(
                binding.tvCaption.paddingLeft,
                dp20,
                binding.tvCaption.paddingRight,
                binding.tvCaption.paddingBottom
            )
        }
        // This hides the button unless both products are set, and the init call for whichever
        // product is present shows it again. The button therefore stays hidden only when neither
        // product is set.
        if (insuranceProduct == null || grantedRefund == null) {
            binding.btnAdd.setOnClickListener {
            }
            binding.btnAdd.visibility = View.GONE
        }
        // If both products are set, the refund setup runs second and overwrites the shared
        // caption, price and button listener.
        insuranceProduct?.let { initForInsurance(it) }
        grantedRefund?.let { initForGrantedRefund(it) }
    }

    companion object {
        /**
         * The arguments are kept in plain fields, not in the fragment's arguments Bundle, so a sheet
         * the system rebuilds without them closes in onCreate.
         */
        fun newInstance(
            showCloseButton: Boolean,
            insuranceProduct: InsuranceProductUiEntity?,
            grantedRefund: UfsGrantedRefund?,
            retFun: () -> Unit,
            onHelpLinkClick: () -> Unit,
            onDismiss: (Boolean) -> Unit
        ): ABTestMotivatorSheetFragment = ABTestMotivatorSheetFragment().apply {
            this.showCloseButton = showCloseButton
            this.insuranceProduct = insuranceProduct
            this.grantedRefund = grantedRefund
            this.retFun = retFun
            this.onHelpLinkClick = onHelpLinkClick
            this.onDismiss = onDismiss
        }
    }
}
