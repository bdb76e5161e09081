/*
 * Runs the ticket refund screen: it lists the order's passengers, lets the user choose which
 * blanks to refund, reads a document number and shows the refund amount before handing the request
 * to the presenter. Data moves one way: the presenter's viewModel publishes LiveData, and the
 * observers set up in initViewModel redraw the passenger rows, amount panel, warning, loader and
 * dialogs. User actions (checkbox toggles, text edits, the refund button) go back through the
 * presenter or by writing viewModel fields. Injection fills the lateinit dependencies at the start
 * of onCreate, and onCreatePresenter copies them into the presenter. Dialogs are looked up by
 * fragment tag, so one that is already attached is reused rather than stacked.
 */
package com.evvotia.common.view.pages.return_tickets.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import com.evvotia.common.R
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.databinding.ActivityReturnTicketsBinding
import com.evvotia.common.domain.models.TicketOrderViewModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.DialogFactory
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.pages.return_tickets.dialog.TicketReturnHelpBottomSheet
import com.evvotia.common.view.pages.return_tickets.viewmodel.ReturnTicketsViewModel
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsViewModel
import com.evvotia.common.view.utils.UiUtils

/**
 * Экран "Возврат билетов"
 */
class ReturnTicketsActivity : BaseActivity<ReturnTicketsActivityPresenter, ReturnTicketsActivityStateModel, ReturnTicketsViewModel>() {
	private val showStar: Boolean
		get() = false

	/**
	 * Inflated in onCreate after initViewModel; every observer and view helper below reads it.
	 */
	private lateinit var binding: ActivityReturnTicketsBinding
	/**
	 * Assigned in onCreateOptionsMenu, so it stays null until the menu has been built.
	 */
	private var refundHelpItem: MenuItem? = null

	/**
	 * Filled by AndroidInjection.inject at the top of onCreate; six of these are handed to the
	 * presenter in onCreatePresenter.
	 */
	lateinit var stationStorage: StationStorage
	lateinit var authorizationRepository: AuthorizationRepository
	lateinit var schedulersProvider: SchedulersProvider
	lateinit var resourceManager: ResourceManager
	lateinit var orderCachedInteractor: OrderCachedInteractor
	lateinit var dialogFactory: DialogFactory
	lateinit var errorHandler: ErrorHandler
	lateinit var additionalDataRepository: AdditionalDataRepository


	/**
	 * Resets both error fields to an empty string after every edit; the error observers treat an
	 * empty value as no error, restoring the normal hint and dismissing the snackbar.
	 */
	val documentNumberTextChangedListener: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
		override fun afterTextChanged(s: Editable) {
			presenter.viewModel.documentNumberError = ""
			presenter.viewModel.refundTicketsError = ""
		}
	}

	/**
	 * Dotted dividers separate rows that belong together (combined or MKL tickets), and thin ones
	 * separate the rest; the view is not attached, so the caller adds it.
	 */
	private fun getDividerView(showDots: Boolean): View {
		val inflater = LayoutInflater.from(this)
		return if (showDots) {
			inflater.inflate(R.layout.dots_divider, binding.llPassengersBlock, false)
		} else {
			inflater.inflate(R.layout.thin_divider, binding.llPassengersBlock, false)
		}
	}

	/**
	 * Cleared when a checkbox click has just scrolled to its passenger row, so the posted scroll
	 * in showAmount skips jumping to the refund button once; that posted block re-arms it.
	 */
	var allowScroll = true

	/**
	 * Builds one passenger row. In the ONLY_TICKET scenario the checkbox mirrors checkedBlanksIds
	 * and toggles the blank through the presenter; in every other scenario the blank is forced on
	 * and the checkbox is locked.
	 */
	private fun getPassengerView(
		ticketViewModel: TicketViewModel,
		isFreeTicket: Boolean,
		combineWithAdult: Boolean,
		isMkl: Boolean
	): View {
		val inflater = LayoutInflater.from(this)
		val passengerView = inflater.inflate(
			R.layout.view_passenger_ret_ticket_layout,
			binding.llPassengersBlock,
			false
		) as ViewGroup

		// PassengerViewHolder serves only as a holder for lazy view lookups; no adapter is
		// involved.
		val viewHolder = PassengerViewHolder(passengerView)

		val viewModel = presenter.viewModel

		val checkedBlanks = viewModel.checkedBlanksIds

		if (presenter.getScenario() == Scenario.ONLY_TICKET) {
			// The state is set before the listeners are attached, so this initial value does not
			// trigger add/removeCheckedBlankId.
			viewHolder.cbCheckPassenger.isChecked = checkedBlanks?.contains(ticketViewModel.blankId) == true

			viewHolder.cbCheckPassenger.isEnabled = true

			// Takes focus from the document field and closes the keyboard, then scrolls to the
			// checkbox's grandparent, the passenger row.
			viewHolder.cbCheckPassenger.setOnClickListener { v ->
				binding.etDocumentNumber.clearFocus()
				UiUtils.hideSoftKeyboard(binding.etDocumentNumber.context, binding.etDocumentNumber)
				v.requestFocus()
				v.parent?.let { parent ->
					UiUtils.scrollToView(binding.scrollView, parent.parent as View)
					allowScroll = false
				}
			}

			// Checking clears the refund error and restores the default button text before
			// registering the blank; unchecking only removes it. Redrawing the amount is left to
			// the checkedBlanksIds observer.
			viewHolder.cbCheckPassenger.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked) {
					presenter.viewModel.refundTicketsError = null
					binding.btnGetRefund.text = getString(R.string.get_refund_text)
					presenter.addCheckedBlankId(ticketViewModel.blankId)
				} else {
					presenter.removeCheckedBlankId(ticketViewModel.blankId)
				}
			}

		} else {
			// Outside ONLY_TICKET every ticket is part of the refund, so the blank is registered
			// while the row is built.
			viewHolder.cbCheckPassenger.isChecked = true
			viewHolder.cbCheckPassenger.isEnabled = false

			presenter.addCheckedBlankId(ticketViewModel.blankId)
		}

		// The template puts two name parts on the first line and the third on the next; the
		// delimiters passed match those separators.
		viewHolder.passengerName.text = MvpStringFormatter.capitalizeFirstLetter(
			ticketViewModel.getPassengerName("%s %s\n%s"),
			charArrayOf(' ', '\n')
		)

		// The hint is shown only when a birth date exists; otherwise the view is GONE so the row
		// leaves no empty space.
		if (!ticketViewModel.passengerBirthDate.isNullOrEmpty()) {
			val hint =
				resources.getString(R.string.birth_date1) + " " + ticketViewModel.passengerBirthDate
			viewHolder.passengerAgeHint.text = hint
			viewHolder.passengerAgeHint.visibility = View.VISIBLE
		} else {
			viewHolder.passengerAgeHint.visibility = View.GONE
		}

		// Combined child tickets and MKL tickets cannot be picked one by one, so their checkbox is
		// hidden.
		viewHolder.cbCheckPassenger.visibility =
			if (combineWithAdult || isMkl) View.GONE else View.VISIBLE

		return passengerView
	}

	/**
	 * Observers registered here do not fire until the activity is at least STARTED, which is after
	 * onCreate has inflated binding.
	 */
	private fun initViewModel() {
		val viewModel = presenter.viewModel
		// An empty error restores the normal hint and colour; a real error replaces the hint text,
		// recolours it, focuses the field and scrolls to its caption.
		viewModel.documentNumberErrorLiveData.observe(this) { error: String? ->
			if (error.isNullOrEmpty()) {
				binding.tilDocumentNumberLayout.hint = getString(R.string.serial_and_number)
				val color = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
				binding.tilDocumentNumberLayout.defaultHintTextColor = color
			} else {
				binding.tilDocumentNumberLayout.hint = error
				val color =
					ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
				binding.tilDocumentNumberLayout.defaultHintTextColor = color
				binding.etDocumentNumber.requestFocus()
				UiUtils.scrollToView(binding.scrollView, binding.tvDocNumberCaption, 0)
			}
		}

		// The emitted ids are ignored; showAmount rereads the checked blanks through the presenter
		// and looks them up in the current refundAmount map.
		viewModel.checkedBlanksIdsLiveData
			.observe(this) { ids: List<Long>? ->
				showAmount(viewModel.refundAmount)
			}

		viewModel.refundAmountLiveData.observe(this) { amount: HashMap<String, RefundAmount>? ->
			showAmount(amount!!)
		}

		// Dismissing the snackbar writes an empty error back, which lands in the else branch and
		// keeps the snackbar state consistent.
		viewModel.refundTicketsErrorLiveData.observe(this) { error: String? ->
			if (!error.isNullOrEmpty()) {
				showSnackbar(error, object : BaseActivity.SnackBarDismissListener {
					override fun onDismiss() {
						viewModel.refundTicketsError = ""
					}
				})
			} else {
				dismissSnackbar()
			}
		}

		// The pair is (show, text); showAmount posts Pair(false, "") to hide the loader.
		viewModel.showLoaderLiveData.observe(this) { showAndText: Pair<Boolean, String?>? ->
			if (showAndText != null) {
				showLoader(showAndText.first, showAndText.second, 0L, null)
			}
		}

		// The pair is (show, isPartialRefund), passed straight through.
		viewModel.showSuccessDialogLiveData.observe(this) { show: Pair<Boolean, Boolean?>? ->
			if (show != null) {
				showRerurnSuccessDialog(show.first, show.second)
			}
		}

		// Shares its fragment tag with the success dialog, so only one of the two can be attached
		// at a time.
		viewModel.showRefundingDialogLiveData.observe(this) { text ->
			if (text != null) {
				showRefundingDialog(text.first, text.second)
			}
		}

		viewModel.ticketsLiveData.observe(this) { tickets: List<TicketViewModel>? ->
			addPassengers(tickets)
		}

		// The emitted value is unused: the text depends on isMkl and visibility on
		// viewModel.needWarning.
		viewModel.needWarningLiveData.observe(this) {
			val text = getString(
				if (presenter.isMkl()) R.string.passenger_ret_ticket_all_warn
				else R.string.passenger_ret_ticket_child_warn
			)
			showWarningView(
				text,
				viewModel.needWarning
			)
		}
	}

	@SuppressLint("CheckResult", "ClickableViewAccessibility")
	override fun onCreate(savedInstanceState: Bundle?) {
		AndroidInjection.inject(this)

		super.onCreate(savedInstanceState)

		initViewModel()

		binding = ActivityReturnTicketsBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// The pre-booking scenario gets its own title; every other scenario uses the return title.
		ToolbarBinder().bind(
			this, R.id.toolbar, when(presenter.getScenario()) {
				Scenario.ONLY_PRE_BOOKING -> R.string.preorder_price_details_caption
				else -> R.string.return_tickets_title
			}, true
		)

		binding.tvTicketsCaption.text = when(presenter.getScenario()) {
			Scenario.ONLY_PRE_BOOKING -> app.getString(R.string.return_prebooking_title)
			else -> app.getString(R.string.price_tickets)
		}

		binding.ivSnHelp.setOnClickListener { showSerialNumberHelp() }

		val color = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
		// The hint animation is off, and the hint starts in the same colour as the no-error branch
		// of the document error observer.
		binding.tilDocumentNumberLayout.isHintAnimationEnabled = false
		binding.tilDocumentNumberLayout.defaultHintTextColor = color
		binding.etDocumentNumber.addTextChangedListener(documentNumberTextChangedListener)

		binding.tvShowHelp.setOnClickListener { v: View? -> showTicketReturnHelp() }

		// Spaces are stripped before the request, so "12 34 567890" is sent as "1234567890".
		binding.btnGetRefund.setOnClickListener {
			binding.etDocumentNumber.clearFocus()
			presenter.refund(
				activity,
				presenter.getScenario(),
				binding.etDocumentNumber.text.toString().replace(" ", "")
			)
		}
	}

	/**
	 * Runs on every resume and applies EasterEggHelper.setSnowStyle to the refund button.
	 */
	private fun setPashalka() {
		EasterEggHelper.setSnowStyle(binding.btnGetRefund)
	}

	/**
	 * A pending refund error hides the panel first, then an empty or null map does. Otherwise the
	 * presenter builds a key from the checked blanks and the document number. A missing total
	 * counts as 0.0 and still passes the >= 0 test, so only a negative total, such as -50.0, hides
	 * the panel here.
	 */
	private fun showAmount(amount: HashMap<String, RefundAmount>?) {
		val refundTicketsError = presenter.viewModel.refundTicketsError
		if (!refundTicketsError.isNullOrEmpty()) {
			showAmount(false, null)
			return
		}

		if (amount.isNullOrEmpty()) {
			showAmount(false, null)
			return
		}

		val refundAmount =
			amount[presenter.getKeyForRefundRequest(presenter.getRefundRequestFromCheckedBlanks(binding.etDocumentNumber.text.toString()))]

		val refundAmountDouble = refundAmount?.total?.total ?: 0.0
		val showAmount = refundAmountDouble >= .0

		showAmount(showAmount, refundAmount)
	}

	/**
	 * When the amount is shown, the warning is turned off. Otherwise needWarning is recomputed
	 * over all tickets: it becomes true on the first free ticket that is not combined with an
	 * adult, or on any ticket when the order is MKL, and nothing in the loop resets it.
	 */
	private fun showAmount(show: Boolean, amount: RefundAmount?) {
		if (show && amount != null && amount.total != null) {

			val checkedBlanks = presenter.viewModel.checkedBlanksIds
			val tickets =
				presenter.viewModel.tickets?.filter {
					checkedBlanks?.contains(it.blankId) == true
				}

			binding.llAmountView.visibility = View.VISIBLE
			// The lambda captures the checked ids and filtered tickets as they are now; the order
			// data comes from the presenter's current tab.
			binding.ivPriceDetails.setOnClickListener {
				if (checkedBlanks != null && tickets != null) {
					val viewModelForSegment =
						presenter.viewModel.getTicketOrderViewModelForSegment(presenter.getTabNumber())
					if (viewModelForSegment != null) {
						showPriceDetails(tickets, viewModelForSegment, amount)
					}
				}
			}


			binding.tvAmount.text =
				MvpStringFormatter.priceD(amount.total.total.defaultValueIfNull()) + " " + getString(
					R.string.ruble
				)
			binding.btnGetRefund.text = getString(R.string.return_ticket_btn_text)

			presenter.viewModel.needWarning = false
		} else {
			binding.llAmountView.visibility = View.GONE

			// An empty listener replaces the one holding the previous amount, so tapping the icon
			// does nothing while the panel is hidden.
			binding.ivPriceDetails.setOnClickListener {}

			binding.btnGetRefund.text = getString(R.string.get_refund_text)

			val tickets = presenter.viewModel.tickets

			tickets
				?.sortedBy { it.ticketNumber }
				?.forEach { ticket ->
					val combineWithAdult = presenter.combineWithAdult(ticket, tickets)
					if (!presenter.viewModel.needWarning) {
						presenter.viewModel.needWarning = presenter.isFreeTicket(ticket) && !combineWithAdult
					}

					if (!presenter.viewModel.needWarning) {
						presenter.viewModel.needWarning = presenter.isMkl()
					}
				}
		}

		// The loader is hidden on both branches once an amount result has been handled.
		presenter.viewModel.showLoader = Pair(false, "")

		// The scroll is posted so it runs after the visibility change has been laid out; with a
		// document number typed and scrolling allowed, the refund button is brought into view.
		binding.llAmountView.post {
			if (binding.etDocumentNumber.text.isNullOrEmpty().not() && allowScroll) {
				UiUtils.scrollToView(
					binding.scrollView, binding.btnGetRefund, 0
				)
			} else {
				allowScroll = true
			}
		}
	}

	private fun showPreloader(show: Boolean) {
		val fm = supportFragmentManager
		if (show) {
			if (!app.preloadController.isShowing(fm)) {
				app.preloadController.show("", null, null, fm, null, true, false)
			}
		} else {
			if (app.preloadController.isShowing(fm)) {
				app.preloadController.hide(fm)
			}
		}
	}

	/**
	 * Stores the new intent so later getIntent calls return it.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		setIntent(intent)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.refund, menu)
		refundHelpItem = menu.findItem(R.id.refund_help)
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.refund_help) {
			showRefundHelp()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Reuses a dialog already attached under the tag, opens the help section that matches the
	 * scenario, and shows it only if it is not yet added.
	 */
	private fun showRefundHelp() {
		var refundHelpDialog =
			supportFragmentManager.findFragmentByTag(REFUND_HELP_DIALOG_TAG) as? FullScreenDialog

		if (refundHelpDialog == null) {
			refundHelpDialog = dialogFactory.createHelpDialog(
				resources,
				FullScreenDialog.OnDismissListener { },
				when (presenter.getScenario()) {
						Scenario.ONLY_PRE_BOOKING -> "section20"
						else -> "section10"
				}
			)
		}

		if (!refundHelpDialog.isAdded) {
			refundHelpDialog.show(supportFragmentManager, REFUND_HELP_DIALOG_TAG)
		}
	}

	/**
	 * A false flag dismisses whatever dialog holds the shared tag; a true flag creates one only if
	 * none is attached.
	 */
	private fun showRefundingDialog(
		showReturnSuccess: Boolean, text: String?
	) {
		val dialog = supportFragmentManager.findFragmentByTag(RETURN_SUCCESS_DILOG_TAG) as BaseDialog?

		if (!showReturnSuccess) {
			dialog?.dismiss()
			return
		}

		if (dialog == null) {
			app.dialogFactory.createReturnTicketsSuccessDialog(
				resources,
				presenter::onPartialRefundPositive,
				null,
				null,
				false,
				text
			)
				.show(supportFragmentManager, RETURN_SUCCESS_DILOG_TAG)

		}
	}

	/**
	 * Three callbacks are passed in order. The second marks TicketsViewModel for a details update
	 * and writes showSuccessDialog = (false, false), which through its observer dismisses this
	 * dialog. The third flips the partial flag: a null isPartialRefund becomes false, so true is
	 * passed.
	 */
	private fun showRerurnSuccessDialog(
		showReturnSuccess: Boolean, isPartialRefund: Boolean?
	) {
		val dialog = supportFragmentManager.findFragmentByTag(RETURN_SUCCESS_DILOG_TAG) as BaseDialog?

		if (!showReturnSuccess) {
			dialog?.dismiss()
			return
		}

		if (dialog == null) {
			app.dialogFactory.createReturnTicketsSuccessDialog(
				resources,
				{ checked -> presenter.onPartialRefundPositive(checked!!, true) },
				{ TicketsViewModel.getInstance().updateDetails = true; presenter.viewModel.showSuccessDialog = Pair(false, false) },
				{ checked ->
					presenter.onPartialRefundPositive(
						checked!!,
						!(isPartialRefund ?: false)
					)
				},

				isPartialRefund == true
			)
				.show(supportFragmentManager, RETURN_SUCCESS_DILOG_TAG)

		}
	}

	/**
	 * The dismiss listener is reset on every call, whether the dialog is new or reused.
	 */
	private fun showSerialNumberHelp() {
		var serialNumberHelpDialog = supportFragmentManager
			.findFragmentByTag(SERIAL_NUMBER_HELP_DIALOG_TAG) as FullScreenDialog?

		if (serialNumberHelpDialog == null) {
			serialNumberHelpDialog =
				app.dialogFactory.createDocumentSerialNumberHelpDialog("Инструкция")
		}

		serialNumberHelpDialog!!.setOnDismissListener {}
		if (!serialNumberHelpDialog.isAdded) {
			serialNumberHelpDialog
				.show(supportFragmentManager, SERIAL_NUMBER_HELP_DIALOG_TAG)
		}
	}

	/**
	 * Shown only when no sheet exists under the tag; an existing sheet is left as it is.
	 */
	private fun showTicketReturnHelp() {
		var ticketReturnHelpDialog = supportFragmentManager
			.findFragmentByTag(TICKET_RETURN_HELP_DIALOG_TAG) as TicketReturnHelpBottomSheet?

		if (ticketReturnHelpDialog == null) {
			ticketReturnHelpDialog = TicketReturnHelpBottomSheet.newInstance()
			ticketReturnHelpDialog.show(supportFragmentManager, TICKET_RETURN_HELP_DIALOG_TAG)
			ticketReturnHelpDialog.setDismissListener {}
		}
	}

	/**
	 * Hiding also clears the text.
	 */
	private fun showWarningView(text: String, show: Boolean) {
		if (show) {
			binding.llPassengerWarningView.visibility = View.VISIBLE
			binding.tvPassengerWarning.text = text
		} else {
			binding.llPassengerWarningView.visibility = View.GONE
			binding.tvPassengerWarning.text = ""
		}
	}

	/**
	 * A null or empty list leaves the current rows untouched; otherwise the block is rebuilt. In
	 * MKL orders every ticket's blank is checked and the refund error cleared; otherwise a lone
	 * ticket is preselected. Both cases read viewModel.tickets, not the argument.
	 */
	fun addPassengers(tickets: List<TicketViewModel>?) {
		if (tickets.isNullOrEmpty()) {
			return
		}

		binding.llPassengersBlock.removeAllViews()

		val isMkl = presenter.isMkl()

		if (isMkl) {
			val allTickets = presenter.viewModel.tickets
			if (allTickets != null) {
				allTickets
					.sortedBy { t -> t.ticketNumber }
					.forEach { ticket ->
						presenter.addCheckedBlankId(ticket.blankId)
					}

				presenter.viewModel.refundTicketsError = null
			}
		} else {
			val ts = presenter.viewModel.tickets
			if (ts?.size == 1) {
				presenter.addCheckedBlankId(ts[0].blankId)
			}
		}

		val sortedTickets = tickets.sortedBy { it.ticketNumber }

		sortedTickets.forEach { ticket ->
			val combineWithAdult = presenter.combineWithAdult(ticket, sortedTickets)
			val showDots = if (isMkl) true
			else combineWithAdult

			// A divider goes before every row except the first, and its style follows the row
			// being added.
			if (sortedTickets.indexOf(ticket) > 0) {
				binding.llPassengersBlock.addView(getDividerView(showDots))
			}
			binding.llPassengersBlock.addView(
				getPassengerView(
					ticket,
					presenter.isFreeTicket(ticket),
					combineWithAdult,
					isMkl
				)
			)

			// Same sticky rule as in showAmount: after a free uncombined ticket or an MKL order
			// sets needWarning, later tickets cannot clear it.
			if (!presenter.viewModel.needWarning) {
				presenter.viewModel.needWarning = presenter.isFreeTicket(ticket) && !combineWithAdult
			}

			if (!presenter.viewModel.needWarning) {
				presenter.viewModel.needWarning = isMkl
			}
		}
	}


	/**
	 * Reuses a dialog already attached under the tag, otherwise builds one from the filtered
	 * tickets, order data and amount; it is shown only if not already added.
	 */
	fun showPriceDetails(
		tickets: List<TicketViewModel>,
		orderVm: TicketOrderViewModel,
		refundAmount: RefundAmount?
	) {
		var priceDetailsDialog =
			supportFragmentManager.findFragmentByTag(PRICE_DETAILS_DIALOG_TAG) as? BaseDialog

		if (priceDetailsDialog == null) {
			priceDetailsDialog = app.dialogFactory.createPriceDetailsDialogForTicketReturn(
				resources,
				tickets,
				orderVm,
				presenter.getShowStar(),
				refundAmount,
				presenter.getScenario()
			)
		}

		if (!priceDetailsDialog.isAdded) {
			priceDetailsDialog.show(supportFragmentManager, PRICE_DETAILS_DIALOG_TAG)
		}
	}

	override fun onResume() {
		super.onResume()
		setPashalka()
	}

	/**
	 * Copies the injected dependencies into the presenter from the factory before returning it.
	 */
	override fun onCreatePresenter(): ReturnTicketsActivityPresenter {
		presenter = app.presenterFactory.getReturnTicketsActivityPresenter()
		presenter.schedulersProvider = schedulersProvider
		presenter.resourceManager = resourceManager
		presenter.orderCachedInteractor = orderCachedInteractor
		presenter.stationStorage = stationStorage
		presenter.authorizationRepository = authorizationRepository
		presenter.additionalDataRepository = additionalDataRepository
		return presenter
	}

	override fun onCreateStateModel(): ReturnTicketsActivityStateModel {
		return app.stateModelFactory.getReturnTicketsActivityStateModel()
	}

	/**
	 * Scoped to this activity through ViewModelProvider, so it outlives configuration changes.
	 */
	override fun onCreateViewModel(): ReturnTicketsViewModel {
		return ViewModelProvider(this).get(ReturnTicketsViewModel::class.java)
	}

	class PassengerViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		/**
		 * Each view is looked up on first access and then cached.
		 */
		val passengerName: TextView by lazy { itemView.findViewById(R.id.passengerName) }
		val passengerAgeHint: TextView by lazy { itemView.findViewById(R.id.passengerAgeHint) }
		val cbCheckPassenger: CheckBox by lazy { itemView.findViewById(R.id.cbCheckPassenger) }
	}

	companion object {
		const val RETURN_ALL: Long = Long.MIN_VALUE

		/**
		 * Fragment tags used to find dialogs that are already attached.
		 */
		private const val PRICE_DETAILS_DIALOG_TAG = "PriceDetailsDialog"
		private const val REFUND_HELP_DIALOG_TAG = "RefundHelpDialog"
		private const val RETURN_SUCCESS_DILOG_TAG = "RETURN_SUCCESS_DILOG_TAG"
		private const val SERIAL_NUMBER_HELP_DIALOG_TAG = "SERIAL_NUMBER_HELP_DIALOG_TAG"
		private const val TICKET_RETURN_HELP_DIALOG_TAG = "TICKET_RETURN_HELP_DIALOG_TAG"
	}
}
