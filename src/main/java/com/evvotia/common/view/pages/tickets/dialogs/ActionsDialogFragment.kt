/*
 * Shows a bottom sheet of actions for one order: e-ticket, service charge report, ticket return or
 * pre-booking cancellation, KRS, and a receipts list. newInstance stores the presenter, callbacks
 * and feature flags as plain properties on a new fragment. onCreate subscribes to the presenter's
 * view model, and onCreateView turns the flags and scenario into visibility, enabled state,
 * colours and text. The click listeners hand each action to the presenter. For receipts, a tap
 * opens the panel and requests receipts for the current order id; the view model's live data then
 * drives the list, the progress bar, the empty caption and whether the sheet can be dismissed.
 */
package com.evvotia.common.view.pages.tickets.dialogs

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityTicketsBinding
import com.evvotia.common.databinding.OrderActionsSheetBinding
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.view.pages.tickets.activity.TicketsActivityPresenter
import com.evvotia.common.view.pages.tickets.adapters.ReceiptsAdapter
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.views.DebouncedOnClickListener

class ActionsDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: OrderActionsSheetBinding
    private var ticketsBinding: ActivityTicketsBinding? = null
    private var presenter: TicketsActivityPresenter? = null
    private var getOrderId: (() -> Long)? = null
    private var checkIsNoOneReturnedOnTwoWayTicket: ((OrderViewModel?) -> Unit)? = null
    private var scenario: Scenario? = null
    private var eTicketEnabled: Boolean = false
    private var serviceSborEnabled: Boolean = false
    private var receiptsEnabled: Boolean = false
    private var returnTicketsEnabled: Boolean = false
    private var krsEnabled: Boolean = false
    /**
     * Supplies the sheet's theme when the dialog is built, giving the sheet its rounded top.
     */
    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    private var receiptsAdapter: ReceiptsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Runs in onCreate, so presenter must already be set, which newInstance does. Without a
        // presenter nothing is observed. The observers use the fragment as lifecycle owner and
        // write to binding. LiveData delivers values only once the fragment is started, which is
        // after onCreateView has set binding.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OrderActionsSheetBinding.inflate(inflater, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.setCanceledOnTouchOutside(true)
        // This line can only show the row; the scenario block further down sets its final
        // visibility either way.
        if (serviceSborEnabled) binding.llServisSbor.visibility = View.VISIBLE
        binding.llKrs.visibility = if (krsEnabled) View.VISIBLE else View.GONE

        // A disabled row ignores taps, so returns are blocked when the flag is false. In that case
        // the info button is shown instead and the title is drawn in the muted colour.
        binding.llReturnTicket.isEnabled = returnTicketsEnabled
        if (returnTicketsEnabled) {
            binding.btnReturnTicketInfo.visibility = View.GONE
            binding.tvReturnTicketTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
        } else {
            binding.btnReturnTicketInfo.visibility = View.VISIBLE
            binding.tvReturnTicketTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_color_g))
        }

        if (!eTicketEnabled) {
            binding.llETicket.isEnabled = false
            binding.tvETicketTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_color_g))
        } else {
            binding.llETicket.isEnabled = true
            binding.tvETicketTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_color_b))
        }

        binding.llETicket.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter?.onETicket()
            }
        })
        binding.llServisSbor.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter?.onChargeReport()
            }
        })

        binding.llReturnTicket.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The flag is checked again here in addition to the row's enabled state. The order
                // is read from the presenter's view model; it is null when there is no presenter.
                if(returnTicketsEnabled) {
                    checkIsNoOneReturnedOnTwoWayTicket?.invoke((presenter?.viewModel as TicketsActivityViewModel?)?.order)
                }
            }
        })

        binding.llKrs.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter?.onKrs()
            }
        })

        binding.llReceipts.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The receipts panel is toggled before the request. On error it is hidden again
                // through receiptsProgress = null.
                showReceipts()

                // The id is fetched when the row is tapped, not when the sheet is built, so the
                // request uses whatever order is current at that moment. With no getOrderId
                // nothing is requested, but the panel has still been toggled.
                getOrderId?.let { orderId ->
                    presenter?.getReceipts(orderId())
                }
            }
        })

        binding.btnReturnTicketInfo.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter?.showReturnTicketInfo()
            }
        })

        // This block runs after the flag-based settings above; in the pre-booking scenario it
        // hides llServisSbor and llKrs regardless of the flags.
        if (scenario == Scenario.ONLY_PRE_BOOKING) {
            binding.llETicket.visibility = View.GONE
            binding.llServisSbor.visibility = View.GONE
            binding.llKrs.visibility = View.GONE
            // In the pre-booking scenario the return row stays, but its title changes to the
            // cancel-pre-booking text.
            binding.tvReturnTicketTitle.text = MTicketingApplication.INSTANCE.getString(R.string.cancel_prebooking_s)
        } else {
            binding.llETicket.visibility = View.VISIBLE
            binding.llServisSbor.visibility = if (serviceSborEnabled) View.VISIBLE else View.GONE
            binding.llKrs.visibility = if (krsEnabled) View.VISIBLE else View.GONE
            binding.tvReturnTicketTitle.text = MTicketingApplication.INSTANCE.getString(R.string.return_ticket_s)
        }

        initRecyclerView()
        return binding.root
    }

    private fun initRecyclerView() {
        binding.rvReceipts.layoutManager = LinearLayoutManager(requireContext())

        // The adapter's error callback reports the message through the presenter and clears
        // receiptsProgress. A null progress value is what updateInProgress treats as the signal to
        // hide the receipts row.
        receiptsAdapter = ReceiptsAdapter(requireContext()) { errorMessage ->
            presenter?.setError(errorMessage)
            (presenter?.viewModel as TicketsActivityViewModel?)?.apply {
                receiptsProgress = null
            }
        }

        binding.rvReceipts.adapter = receiptsAdapter
    }

    private fun initViewModel() {
        (presenter?.viewModel as TicketsActivityViewModel?)?.let {
            // The three observers map to setReceipts, updateInProgress and the empty caption. Each
            // live data may be null, and then that part is simply not observed.
            it.receiptsLiveData?.observe(this@ActionsDialogFragment) { items ->
                setReceipts(items)
            }
            it.receiptsProgressLiveData?.observe(this@ActionsDialogFragment) {
                updateInProgress(it)
            }
            it.showEmptyReceiptsInfoLiveData?.observe(this@ActionsDialogFragment) { showInfo ->
                if (showInfo) {
                    binding.emptyTextCaption.visibility = View.VISIBLE
                } else {
                    binding.emptyTextCaption.visibility = View.GONE
                }
            }
        }
    }

    private fun setReceipts(receipts: List<ReceiptsAdapter.ReceiptItem>) {
        // Keep the scroll position while the items are replaced
        val recyclerViewState = binding.rvReceipts.layoutManager?.onSaveInstanceState()
        receiptsAdapter?.setItems(receipts)
        binding.rvReceipts.layoutManager?.onRestoreInstanceState(recyclerViewState)
        binding.rvReceipts.apply {
            // A new animator with change animations enabled is installed on every update, after
            // the list position has been restored.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = true }
        }
    }

    private fun showReceipts() {
        // The actions list is hidden on every call and is never shown again in this class.
        // flReceipts alternates: the first tap shows it, and the next tap hides it.
        binding.llActions.visibility = View.GONE

        binding.flReceipts.apply {
            if (isVisible) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }

    /**
     * The three states work like this. null hides the receipts row and lets the sheet be
     * dismissed. true shows only the spinner and blocks dismissal while loading. false shows the
     * list and allows dismissal again. The empty caption is left to its own observer.
     */
    private fun updateInProgress(inProgress: Boolean?) {
        if (inProgress == null) {
            hideReceiptsBottomSheet()
            isCancelable = true
        } else {
            if (inProgress) {
                binding.pbReceipts.visibility = View.VISIBLE
                binding.rvReceipts.visibility = View.GONE
                binding.emptyTextCaption.visibility = View.GONE
                isCancelable = false
            } else {
                binding.rvReceipts.visibility = View.VISIBLE
                binding.pbReceipts.visibility = View.GONE
                isCancelable = true
            }
        }
    }

    /**
     * This hides llReceipts, the row that starts the request, and not the flReceipts panel.
     */
    private fun hideReceiptsBottomSheet() {
        if (binding.llReceipts.isVisible) {
            binding.llReceipts.visibility = View.GONE
        }
    }

    companion object {
        /**
         * This is the way to build the sheet. With the plain constructor, presenter and callbacks
         * stay null, so every tap does nothing and no live data is observed. The values are set on
         * the instance rather than placed in the arguments bundle.
         */
        fun newInstance(
            scenario: Scenario,
            presenter: TicketsActivityPresenter,
            ticketsBinding: ActivityTicketsBinding,
            getOrderId: () -> Long,
            checkIsNoOneReturnedOnTwoWayTicket: ((OrderViewModel?) -> Unit),
            eTicketEnabled: Boolean,
            serviceSborEnabled: Boolean,
            receiptsEnabled: Boolean,
            returnTicketsEnabled: Boolean,
            krsEnabled: Boolean
        ): ActionsDialogFragment = ActionsDialogFragment().also {
            it.scenario = scenario
            it.presenter = presenter
            it.ticketsBinding = ticketsBinding
            it.getOrderId = getOrderId
            it.checkIsNoOneReturnedOnTwoWayTicket = checkIsNoOneReturnedOnTwoWayTicket
            it.eTicketEnabled = eTicketEnabled
            it.serviceSborEnabled = serviceSborEnabled
            it.receiptsEnabled = receiptsEnabled
            it.returnTicketsEnabled = returnTicketsEnabled
            it.krsEnabled = krsEnabled
        }
    }
}
