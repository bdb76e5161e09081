/*
 * A refund screen: the user types a document serial and number, picks which passengers' tickets to
 * return and requests the refund. Dependencies are injected, handed to a presenter from the app's
 * presenter factory, and the presenter's view model is observed through LiveData. Each observer
 * redraws one part of the screen: the error hint, the passenger rows, the amount block, the
 * warning bar, the loader, the error snackbar and the result dialogs. User input goes back through
 * the presenter: checkbox toggles add or remove blank ids, edits to the number clear errors, and
 * the refund button sends the typed text. Dialogs are looked up by fragment tag first, so one that
 * is already shown is reused instead of stacked.
 */
package com.evvotia.mticketing.view.pages.return_tickets.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.TicketOrderViewModel
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.DialogFactory
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.base.MvpStateModel
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.pages.return_tickets.dialog.TicketReturnHelpBottomSheet
import com.evvotia.mticketing.view.pages.return_tickets.viewmodel.ReturnTicketsViewModel
import com.evvotia.mticketing.view.utils.UiUtils

import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_return_tickets.*
import androidx.lifecycle.ViewModelProvider

class ReturnTicketsActivity : BaseActivity() {
    /**
     * Every injected field is lateinit, so reading one before AndroidInjection.inject runs in
     * onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourceManager: ResourceManager
    @Inject
    lateinit var analyticsService: AnalyticsService
    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor
    @Inject
    lateinit var stationStorage:StationStorage
    @Inject
    lateinit var authorizationRepository: AuthorizationRepository
    @Inject
    lateinit var additionalDataRepository: AdditionalDataRepository
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var dialogFactory: DialogFactory

    private var refundHelpItem: MenuItem? = null
    /**
     * A passenger checkbox click sets this to false so that the next posted scroll in showAmount
     * keeps the tapped row in view rather than jumping to the refund button. That posted block
     * sets it back to true.
     */
    var allowScroll = true

    /**
     * Any edit to the document number clears both the document-number error and the refund error.
     * The observers in initViewModel treat empty strings as no error, so the default hint comes
     * back and the snackbar is dismissed.
     */
    val documentNumberTextChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.setDocumentNumberError("")
            presenter.viewModel.setRefundTicketsError("")
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
    }

    companion object {
        const val RETURN_ALL = Long.MIN_VALUE
        private const val PRICE_DETAILS_DIALOG_TAG = "PriceDetailsDialog"
        private const val SERIAL_NUMBER_HELP_DIALOG_TAG = "SERIAL_NUMBER_HELP_DIALOG_TAG"
        private const val RETURN_SUCCESS_DILOG_TAG = "RETURN_SUCCESS_DILOG_TAG"
        private const val REFUND_HELP_DIALOG_TAG = "RefundHelpDialog"
        private const val TICKET_RETURN_HELP_DIALOG_TAG = "TICKET_RETURN_HELP_DIALOG_TAG"
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that the fields are set before any code,
        // including onCreatePresenter, can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The observers are registered before setContentView. LiveData only delivers values once
        // the activity is at least started, so the synthetic view references inside them are bound
        // by the time they run.
        initViewModel()
        setContentView(R.layout.activity_return_tickets)

        ToolbarBinder().bind(this,
                R.id.toolbar,
                R.string.return_tickets_title,
                true)

        findViewById<ImageView>(R.id.ivSnHelp).setOnClickListener { showSerialNumberHelp() }

        // This is the same colour the document-number observer restores when the error is cleared.
        val colorInactive = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))

        tilDocumentNumberLayout.isHintAnimationEnabled = false
        tilDocumentNumberLayout.defaultHintTextColor = colorInactive
        etDocumentNumber.addTextChangedListener(documentNumberTextChangedListener)
        tvShowHelp.setOnClickListener { showTicketReturnHelp() }

        // The raw typed text is passed as is, with no trimming or parsing here.
        btnGetRefund.setOnClickListener {
            presenter.refund(activity, etDocumentNumber.text.toString())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateViewModel(): ReturnTicketsViewModel {
        // ViewModelProvider scopes the ReturnTicketsViewModel to this activity, so the same
        // instance survives configuration changes.
        return ViewModelProvider(this).get(ReturnTicketsViewModel::class.java)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls return it instead of the intent that
        // first started the activity.
        setIntent(intent)
    }

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(btnGetRefund)
    }

    override fun onResume() {
        super.onResume()
       // The style is applied on every resume, not only once at creation.
       setPashalka()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The presenter comes from the app's shared factory and receives each dependency through a
     * setter. All of these are set here, before the presenter is returned and used.
     */
    override fun onCreatePresenter(): ReturnTicketsActivityPresenter {
        presenter = app.presenterFactory.returnTicketsActivityPresenter
        presenter.setSchedulersProvider(schedulersProvider)
        presenter.setResourceManager(resourceManager)
        presenter.setOrderCachedInteractor(orderCachedInteractor)
        presenter.setStationStorage(stationStorage)
        presenter.setAuthorizationRepository(authorizationRepository)
        presenter.setAdditionalDataRepository(additionalDataRepository)
        return presenter
    }

    override fun onCreateStateModel(): ReturnTicketsActivityStateModel {
        return app.stateModelFactory.returnTicketsActivityStateModel
    }

    /**
     * Both base callbacks funnel into the typed overload. The cast needs a non-null
     * ReturnTicketsActivityStateModel and throws for null or for any other type.
     */
    override fun onStateChanged(model: BaseStateModel?) {
        onStateChanged(model as ReturnTicketsActivityStateModel)
    }

    override fun onStateChanged(model: MvpStateModel?) {
        onStateChanged(model as ReturnTicketsActivityStateModel)
    }

    fun onStateChanged(stateModel: ReturnTicketsActivityStateModel) {
        super.onStateChanged(stateModel)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.refund, menu)
        refundHelpItem = menu.findItem(R.id.refund_help)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the refund help item is handled here, and returning true ends processing for it.
        // All other items go to the base class.
        when (item.itemId) {
            R.id.refund_help-> {
                showRefundHelp()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun showSerialNumberHelp() {
        // Looking the dialog up by tag reuses one the fragment manager already holds, so repeated
        // taps or a recreation do not stack copies.
        var dialogSn = supportFragmentManager.findFragmentByTag(SERIAL_NUMBER_HELP_DIALOG_TAG) as FullScreenDialog?

        if (dialogSn == null)
            dialogSn = app.dialogFactory.createDocumentSerialNumberHelpDialog("Инструкция")

        dialogSn!!.setOnDismissListener {

        }

        // The isAdded guard avoids showing a fragment that is already attached, which the fragment
        // manager rejects.
        if (!dialogSn.isAdded)
            dialogSn.show(supportFragmentManager, SERIAL_NUMBER_HELP_DIALOG_TAG)
    }

    private fun showPreloader(show: Boolean) {

        val manager = supportFragmentManager

        if (show) {
            if (!app.preloadController.isPreloaderShown(manager))
                app.preloadController.showFullScreenDialog("",
                        manager,
                        null,
                        true,
                        false)
        } else {
            if (app.preloadController.isPreloaderShown(manager))
                app.preloadController.dismissFullScreenDialog(manager)
        }
    }

    private fun showAmount(refundAmountMap: HashMap<String, RefundAmount>) {
        // Any pending refund error hides the amount block, whatever the map holds.
        if (!presenter.viewModel.refundTicketsError.isNullOrEmpty()) {
            showAmount(false, null)
            return
        }

        if (refundAmountMap.isEmpty()) {
            showAmount(false, null)
            return
        }

        // The map key is built from the checked blanks and the typed document number. Changing
        // either the selection or the text picks a different entry, and a missing key gives null.
        val amount = refundAmountMap[presenter.getKeyForRefundRequest(
            presenter.getRefundRequestFromCheckedBlanks(etDocumentNumber.text.toString()))]

        // The block is shown only for a positive total. A null entry, a null total or 0.0 all give
        // false, while a total of 150.0 gives true.
        showAmount((amount?.total?.total ?: 0.0) > 0.0, amount)
    }

    private fun showAmount(show: Boolean,refundAmount: RefundAmount?) {
        // tickets keeps only the view model's tickets whose blankId is in the checked set. It is
        // empty when no checked set exists and null when there are no tickets.
        val checkedBlanksIds = presenter.viewModel.checkedBlanksIds
        val amountTickets = presenter.viewModel.tickets
        val tickets = amountTickets?.filter {
                checkedBlanksIds != null &&
                checkedBlanksIds.contains(it.blankId)
        }

        // The flag and a non-null total are both required, so showAmount(true, null) still takes
        // the hidden branch.
        if (show && refundAmount != null && refundAmount.total != null) {

            llAmountView.visibility = View.VISIBLE
            // The click handler is rebound on each call so it captures the latest tickets and
            // amount. Nothing opens unless an order view model exists for the presenter's current
            // tab.
            ivPriceDetails.setOnClickListener {
                if (checkedBlanksIds != null && tickets != null) {
                    val orderViewModel = presenter.viewModel.getTicketOrderViewModelForSegment(presenter.tabNumber)
                    orderViewModel?.let {
                        showPriceDetails(tickets, it, refundAmount)
                    }
                }
            }
            tvAmount.text =
                MvpStringFormatter.priceD(refundAmount.total.total)
                .plus(" ")
                .plus(getString(R.string.ruble))

            btnGetRefund.text = getString(R.string.return_ticket_btn_text)

            // A visible refund amount clears the warning flag and hides the loader.
            presenter.viewModel.needWarning = false
            presenter.viewModel.showLoader = Pair(false, "")

        } else  {
            llAmountView.visibility = View.GONE
            // Binding an empty listener drops the previous closure, so a hidden block cannot open
            // price details with old data.
            ivPriceDetails.setOnClickListener { }

            btnGetRefund.text = getString(R.string.get_refund_text)
            // The sorted copy only fixes the order of iteration. needWarning latches: once true it
            // stays true. It turns true for a free ticket not combined with an adult, or for any
            // ticket when isMkl is true. For example, a paid ticket followed by a free, uncombined
            // one ends with needWarning true.
            amountTickets?.sortedWith(kotlin.Comparator { first, second ->
                compareValues(first.ticketNumber, second.ticketNumber)
            })
                ?.forEach {
                    val combineWithAdult = presenter.combineWithAdult(it, amountTickets)
                    if (!presenter.viewModel.needWarning)
                        presenter.viewModel.needWarning = presenter.isFreeTicket(it) && !combineWithAdult

                    if (!presenter.viewModel.needWarning)
                        presenter.viewModel.needWarning = presenter.isMkl()
                }
        }

        // This runs after layout, so the scroll uses measured positions. An empty document number
        // or a just-tapped checkbox skips the scroll and re-arms allowScroll; otherwise the view
        // scrolls to the refund button.
        llAmountView.post {
            if (etDocumentNumber.text.isNullOrEmpty() || !allowScroll) allowScroll = true
            else UiUtils.scrollToView(scrollView, btnGetRefund, 0)
        }
    }

    private fun showRefundHelp() {
        // Because of the safe cast, a fragment of another type under this tag is ignored and a
        // fresh help dialog is built.
        val dialogAgreements = supportFragmentManager.findFragmentByTag(REFUND_HELP_DIALOG_TAG) as? FullScreenDialog ?:
        dialogFactory.createHelpDialog(resources, {

        }, "section10")

        if (!dialogAgreements.isAdded) dialogAgreements.show(supportFragmentManager, REFUND_HELP_DIALOG_TAG)
    }

    fun showPriceDetails(tickets: List<TicketViewModel>,
                         orderVm: TicketOrderViewModel,
                         refundAmount: RefundAmount?
    ) {
        // An existing dialog under the tag keeps the tickets and amount it was created with. Later
        // calls only show it again if it is detached.
        var priceDetailsDialog = supportFragmentManager.findFragmentByTag(PRICE_DETAILS_DIALOG_TAG) as? BaseDialog

        if (priceDetailsDialog == null)
        priceDetailsDialog = app.dialogFactory.createPriceDetailsDialogForTicketReturn(resources,
            tickets,
            orderVm,
            presenter.getShowStar(),
            refundAmount)

        if (!priceDetailsDialog.isAdded)
            priceDetailsDialog.show(supportFragmentManager, PRICE_DETAILS_DIALOG_TAG)
    }

    private fun showRerurnSuccessDialog(showReturnSuccess: Boolean,
                                        isPartialRefund: Boolean?) {
        // This tag is shared with showRefundingDialog, so only one result dialog is tracked at a
        // time. A false flag dismisses whichever of the two is present.
        var returnTicketsSuccessDialog =
            supportFragmentManager.findFragmentByTag(RETURN_SUCCESS_DILOG_TAG) as BaseDialog?

        if (!showReturnSuccess) {
            returnTicketsSuccessDialog?.dismiss()
            return
        }

        // An existing dialog is left as is, so its callbacks keep the isPartialRefund value it was
        // created with. The second callback resets the state to (false, false), which the observer
        // turns into a dismiss. The third callback calls onPartialRefundPositive only when the
        // refund is not partial; null counts as not partial, both there and in the last argument.
        if (returnTicketsSuccessDialog == null) {
            returnTicketsSuccessDialog = app.dialogFactory.createReturnTicketsSuccessDialog(resources,
                { presenter.onPartialRefundPositive(it) },
                { presenter.viewModel.setShowSuccessDialog(Pair(false, false)) },
                { if (isPartialRefund != true) presenter.onPartialRefundPositive(it) },
                isPartialRefund ?: false
            )

            returnTicketsSuccessDialog.show(supportFragmentManager, RETURN_SUCCESS_DILOG_TAG)
        }
    }

    private fun showRefundingDialog(showReturnSuccess: Boolean,
                                    refundUid: String) {
        var returnTicketsSuccessDialog =
            supportFragmentManager.findFragmentByTag(RETURN_SUCCESS_DILOG_TAG) as BaseDialog?

        if (!showReturnSuccess) {
            returnTicketsSuccessDialog?.dismiss()
            return
        }

        if (returnTicketsSuccessDialog == null) {
            // The dialog is built with only the first callback and the refund uid. If a success
            // dialog already holds the tag, no refunding dialog is created.
            returnTicketsSuccessDialog = app.dialogFactory.createReturnTicketsSuccessDialog(resources,
                { it ->
                    presenter.onPartialRefundPositive(it)
                },
                null,
                null,
                false,
                refundUid
            )

            returnTicketsSuccessDialog.show(supportFragmentManager, RETURN_SUCCESS_DILOG_TAG)
        }
    }

    fun addPassengers(tickets: List<TicketViewModel>?) {
        when {
            // Null or empty input returns before the rows are cleared, so the rows already drawn
            // stay on screen.
            tickets.isNullOrEmpty() -> return
            else -> {
                // Rows are rebuilt from scratch on every emission, which also rebinds each
                // checkbox to the current checked ids.
                llPassengersBlock.removeAllViews()
                val isMkl = presenter.isMkl()
                val ticketsSorted: List<TicketViewModel>

                // In MKL mode every ticket in the view model is checked and the refund error is
                // cleared. Otherwise a lone ticket is checked automatically.
                if (isMkl) {
                    presenter.viewModel.tickets?.let { mklTickets ->
                        mklTickets.sortedWith(
                            Comparator { first, second ->
                                compareValues(first.ticketNumber, second.ticketNumber)
                            }
                        ).forEach {
                            presenter.addCheckedBlankId(it.blankId)
                        }

                        presenter.viewModel.refundTicketsError = null
                    }
                } else if (presenter.viewModel.tickets?.size == 1) {
                    presenter.addCheckedBlankId(presenter.viewModel.tickets!![0].blankId)
                }

                ticketsSorted = tickets.sortedWith(
                    Comparator { first, second ->
                        compareValues(first.ticketNumber, second.ticketNumber)
                    }
                )

                ticketsSorted.forEach { vm ->
                    val combineWithAdult = presenter.combineWithAdult(vm, tickets)
                    // MKL rows always get the dotted divider. Other rows get it only when combined
                    // with an adult, and a thin line otherwise.
                    val hideDiv = if (isMkl) true else combineWithAdult
                    if (tickets.indexOf(vm) > 0)
                        llPassengersBlock.addView(getDividerView(hideDiv))
                    llPassengersBlock.addView(getPassengerView(vm, presenter.isFreeTicket(vm), combineWithAdult, isMkl))
                    // This is the same latching rule as in showAmount. In MKL mode the flag is
                    // true after the first row.
                    if (!presenter.viewModel.needWarning)
                        presenter.viewModel.needWarning = presenter.isFreeTicket(vm) && !combineWithAdult

                    if (!presenter.viewModel.needWarning)
                        presenter.viewModel.needWarning = isMkl
                    }
                }
            }
        }

    private fun getPassengerView(vm: TicketViewModel,
                                 isFreeTicket: Boolean,
                                 combineWithAdult: Boolean,
                                 isMkl: Boolean): View {
        // The row is inflated against llPassengersBlock for its layout params but not attached;
        // addPassengers adds it.
        val v = LayoutInflater.from(this).inflate(R.layout.view_passenger_ret_ticket_layout, llPassengersBlock, false) as ViewGroup

        val viewHolder = PassengerViewHolder(v)

        val cheked = presenter.viewModel.checkedBlanksIds?.contains(vm.blankId)

        // The checked state is set before the listeners are attached, so restoring it neither adds
        // nor removes blank ids.
        if (cheked != null && cheked) viewHolder.cbCheckPassenger.isChecked = true
        else viewHolder.cbCheckPassenger.isChecked = false

        // The click moves focus off the document field, hides the keyboard and scrolls to the
        // row's grandparent view. It then clears allowScroll so the scroll posted by showAmount
        // does not override this one.
        viewHolder.cbCheckPassenger.setOnClickListener {
            etDocumentNumber.clearFocus()

            UiUtils.hideSoftKeyboard(etDocumentNumber.context, etDocumentNumber)

            it.requestFocus()

            val parent = it.parent

            if (parent != null) {
                UiUtils.scrollToView(scrollView, parent.parent as View)
                allowScroll = false
            }
        }

        // Checking clears the refund error and resets the button label before adding the blank id.
        // Unchecking only removes the id.
        viewHolder.cbCheckPassenger.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                presenter.viewModel.refundTicketsError = null
                findViewById<Button>(R.id.btnGetRefund).text = getString(R.string.get_refund_text)
                presenter.addCheckedBlankId(vm.blankId)
            } else {
                presenter.removeCheckedBlankId(vm.blankId)
            }
        }

        // The name is formatted as two space-separated parts with a third on a new line. Each word
        // is then capitalized, with space and newline as the word breaks.
        viewHolder.passengerName.text = MvpStringFormatter.capitalizeFirstLetter(vm.getPassengerName("%s %s\n%s"), charArrayOf(' ', '\n'))

        when {
            vm.passengerBirthDate.isNullOrEmpty() -> viewHolder.passengerAgeHint.visibility = View.GONE
            else -> {
                viewHolder.passengerAgeHint.text = resources.getString(R.string.birth_date1).plus(" ").plus(vm.passengerBirthDate)
                viewHolder.passengerAgeHint.visibility = View.VISIBLE
            }
        }

        // Rows combined with an adult, or shown in MKL mode, cannot be toggled; their checked
        // state comes from addPassengers.
        viewHolder.cbCheckPassenger.visibility = if (combineWithAdult || isMkl) View.GONE else View.VISIBLE
        return v
    }

    private fun getDividerView(combineWithAdukt: Boolean): View {
        // true selects the dotted divider and false the thin one.
        val divider = if (combineWithAdukt) R.layout.dots_divider else R.layout.thin_divider
        return LayoutInflater.from(this).inflate(divider, llPassengersBlock, false)
    }

    private fun getShowStar(): Boolean {
        return false
    }

    private fun showTicketReturnHelp() {
        // A sheet already under the tag means it is open, so nothing happens; otherwise a new
        // sheet is shown.
        val helpSheet = supportFragmentManager.findFragmentByTag(TICKET_RETURN_HELP_DIALOG_TAG) as TicketReturnHelpBottomSheet?
        if (helpSheet == null) {
            val sheet = TicketReturnHelpBottomSheet.newInstance()
            sheet.show(supportFragmentManager, TICKET_RETURN_HELP_DIALOG_TAG)
            sheet.setDismissListener { }
        }
    }

    private fun showWarningView(text: String, show: Boolean) {
        if (show) {
            llPassengerWarningView.visibility = View.VISIBLE
            tvPassengerWarning.text = text
        } else {
            // Hiding the bar also clears its text.
            llPassengerWarningView.visibility = View.GONE
            tvPassengerWarning.text = ""
        }
    }

    private fun initViewModel() {
        val vModel = presenter.viewModel

        // A non-empty error replaces the field hint and colours it, then focuses the field and
        // scrolls to its caption. Null or empty restores the default hint and the inactive colour
        // set in onCreate.
        vModel.documentNumberErrorLiveData.observe(this, {
            if (!it.isNullOrEmpty()) {
                tilDocumentNumberLayout.hint = it
                tilDocumentNumberLayout.defaultHintTextColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
                etDocumentNumber.requestFocus()
                UiUtils.scrollToView(scrollView, tvDocNumberCaption, 0)
            } else {
                tilDocumentNumberLayout.hint = getString(R.string.serial_and_number)
                tilDocumentNumberLayout.defaultHintTextColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            }
        })

        // A change in selection recomputes the amount from the cached refundAmount map, because
        // the lookup key in showAmount depends on the checked blanks.
        vModel.checkedBlanksIdsLiveData.observe(this, {
            showAmount(vModel.refundAmount)
        })

        vModel.refundAmountLiveData.observe(this, {
            showAmount(it)
        })

        // Dismissing the snackbar writes an empty error, which comes back here and calls
        // dismissSnackbar.
        vModel.refundTicketsErrorLiveData.observe(this, {
            if (!it.isNullOrEmpty())
                showSnackbar(it, object : SnackBarDismissListener{
                    override fun onDismiss() {
                        vModel.setRefundTicketsError("")
                    }
                })
            else dismissSnackbar()
        })

        // The Pair holds the show flag and the loader text; null emissions are skipped.
        vModel.showLoaderLiveData.observe(this, {
            it?.let {
                showLoader(it.first, it.second, 0L, null)
            }
        })

        // The Pair holds the show flag and the partial-refund flag.
        vModel.showSuccessDialogLiveData.observe(this, {
            it?.let {
                showRerurnSuccessDialog(it.first, it.second)
            }
        })

        vModel.showRefundingDialogLiveData.observe(this, {
            it?.let {
                // A null refund uid is passed on as an empty string.
                showRefundingDialog(it.first, it.second ?: "")
            }
        })

        vModel.ticketsLiveData.observe(this, {
            addPassengers(it)
        })

        // The emitted value is ignored: the current needWarning property decides visibility, and
        // isMkl picks which text is shown.
        vModel.needWarningLiveData.observe(this, {
            val isMkl = presenter.isMkl()

            val warnText = if (isMkl)getString(R.string.passenger_ret_ticket_all_warn)
            else getString(R.string.passenger_ret_ticket_child_warn)
            showWarningView(warnText, vModel.needWarning)
        })
    }

    /**
     * This class only looks up the three views of a row built by getPassengerView. The lazy
     * delegates call findViewById once per field, on first access.
     */
    class PassengerViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val passengerName: TextView by lazy {itemView.findViewById(R.id.passengerName) as TextView}
        val passengerAgeHint: TextView by lazy {itemView.findViewById(R.id.passengerAgeHint) as TextView}
        val cbCheckPassenger: CheckBox by lazy {itemView.findViewById(R.id.cbCheckPassenger) as CheckBox}
    }
}
