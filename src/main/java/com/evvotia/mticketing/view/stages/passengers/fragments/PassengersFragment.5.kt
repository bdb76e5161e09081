package com.evvotia.mticketing.view.stages.passengers.fragments

import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.dialogs.PassengerActionsDialog
import com.evvotia.mticketing.view.stages.passengers.sheet.SelectTariffSheetFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView

class PassengersFragment : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(),
        PreloadFragment.OnCancelLoadingListener,
        PassengersDirectionInfoView.OnDirectionEditClickListener{

    private lateinit var adapter: PassengersListAdapter
    private lateinit var binding: FragmentPassengersBinding
    private var lastScrollPos = 0

    internal fun smoothScrollToEmptyPassanger1(needToScrollPos: Int){

        if (!presenter.stateModel.allowScrollToEmpty) return
        binding.svPassengers.isSmoothScrollingEnabled = true

        // index of the first passage without a passenger, or needToScrollPos if all are filled
        val i = presenter.stateModel.passengerPassages.let {passengerPassages ->

            var iSmooth = needToScrollPos

            for (passage in passengerPassages) {

                if (passage.passenger == null) {
                    iSmooth = passengerPassages.indexOf(passage)
                    break
                }
            }
            iSmooth
        }

        // A negative index only appears when every passage has a passenger and needToScrollPos is
        // itself negative. The view then returns to the last remembered offset.
        if (i < 0){
            binding.svPassengers.smoothScrollTo(0, lastScrollPos)
            return
        }
        // getChildAt returns null when no child exists at that position, so the fallback below
        // scrolls to the contacts caption or to the top.
        binding.rvPassengers.getChildAt(needToScrollPos)?.let { lastView ->
            if (i == 0) {
                UiUtils.scrollToView(binding.svPassengers, binding.tvPassengersCaption)
            } else {
                UiUtils.scrollToView(binding.svPassengers, lastView, -20)
            }
        } ?: kotlin.run{
            if (isContactsWithError()) {
                UiUtils.scrollToView(binding.svPassengers, binding.tvContactsCaption)
                // Because run is inline, this return leaves smoothScrollToEmptyPassanger1 itself,
                // not just the lambda.
                return
            }
            binding.svPassengers.smoothScrollTo(0, 0)
        }
    }

    private fun smoothScrollToEmptyPassanger(needToScrollPos: Int, force: Boolean = false){

        binding.svPassengers.isSmoothScrollingEnabled = true

        // This is checked before indexing passengerPassages, so a negative position restores
        // lastScrollPos instead of throwing.
        if (needToScrollPos < 0){
            binding.svPassengers.smoothScrollTo(0, lastScrollPos)
            return
        }
        // force bypasses allowScrollToEmpty, which is false while the tariff sheet is open.
        if (!presenter.stateModel.allowScrollToEmpty && !force) return
        // A passage that already has a passenger is never scrolled to or marked.
        if (presenter.stateModel.passengerPassages[needToScrollPos].passenger != null) return

        // markEmpty runs only when the row view exists; otherwise the view scrolls to the top.
        binding.rvPassengers.getChildAt(needToScrollPos)?.let { lastView ->
            if (needToScrollPos == 0) {
                UiUtils.scrollToView(binding.svPassengers, binding.tvPassengersCaption)
            } else {
                UiUtils.scrollToView(binding.svPassengers, lastView, -20)
            }
            (binding.rvPassengers.adapter as PassengersListAdapter).markEmpty(needToScrollPos)
        } ?: kotlin.run{
            if (isContactsWithError()) {
                binding.svPassengers.smoothScrollTo(0, 0)
                return
            }
            binding.svPassengers.smoothScrollTo(0, 0)
        }
    }

    private var passengerActionsBottomSheet: PassengerActionsDialog? = null

    internal fun showPassengerActionsBottomSheet(passengerPassage: PassengerPassage, position: Int) {
        // While the field is non-null, later calls show nothing. The action lambdas keep the
        // passage and position given at creation.
        if (passengerActionsBottomSheet == null) {
            passengerActionsBottomSheet = PassengerActionsDialog.newInstance(
                editAction = { onPassageEditClicked(passengerPassage, position) },
                infoAction = { onPassengerPassageClicked(position) },
                deleteAction = { presenter.deletePassengerPassage(position) },
                oninctanceNull = { onDismissPassengerActions() },
                isOrder = true
            )?.also {
                it.show(childFragmentManager, "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG")
            }
        }
    }

    private var transactionInfoTimeoutDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var paymentCancelDialog: BaseDialog? = null
    private var paymentErrorDialog: BaseDialog? = null

    private fun showPaymentCancelDialog(showPaymentCancelDialog: Boolean) {
        if (showPaymentCancelDialog){
            // Reusing a dialog found by tag, such as one restored after recreation, keeps a second
            // copy from being added. executePendingTransactions makes isAdded true at once, so a
            // repeated call cannot show it twice.
            paymentCancelDialog = childFragmentManager.findFragmentByTag(PAYMENT_CANCEL_DIALOG_TAG) as BaseDialog? ?: createPaymentCancelDialog()
            if (!paymentCancelDialog!!.isAdded){
                paymentCancelDialog!!.show(childFragmentManager, PAYMENT_CANCEL_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            return
        }
        // Hiding uses only the cached field, and a dialog that is not added is left alone.
        paymentCancelDialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    private fun showPaymentErrorDialog(showPaymentErrorDialog: Boolean, errorResId: Int) {
        if (showPaymentErrorDialog){
            // errorResId is used only when a new dialog is created. A dialog found by tag keeps
            // its earlier message.
            paymentErrorDialog = childFragmentManager.findFragmentByTag(PAYMENT_ERROR_DIALOG_TAG) as BaseDialog? ?:
            createPaymentErrorDialog(errorResId)
            if (!paymentErrorDialog!!.isAdded){
                paymentErrorDialog!!.show(childFragmentManager, PAYMENT_ERROR_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            return
        }
        paymentErrorDialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    private fun showProgress(isProgress: Boolean) {
        if (isProgress) {
            // The preloader goes on the activity's fragment manager, and this fragment receives
            // the cancel callback.
            app.preloadController.showFullScreenDialog(
                getString(R.string.book_tickets_preloader_message),
                requireActivity().supportFragmentManager,
                this@PassengersFragment,
                false
            )
        } else {
            app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
        }
    }

    private fun showSelectTariffDialog(show: Boolean) {
        // The sheet lives in the activity's fragment manager, so it is looked up there rather than
        // in childFragmentManager.
        var selectTariffDialog = requireActivity().supportFragmentManager.findFragmentByTag(SELECT_TARIFF_DIALOG_TAG) as SelectTariffSheetFragment?
        if (show) {
            val stateModel = presenter.stateModel
            if (selectTariffDialog == null && stateModel != null) {
                selectTariffDialog = SelectTariffSheetFragment.newInstance(
                    requireContext(),
                        presenter.viewModel.showSelectTariffDialogForBackDirection,
                    stateModel.passageForTariffChangeDialog.tariffs,
                    stateModel.positionOfPassage
                ).apply {
                    // The sheet's result is routed back here under TARGET_FRAGMENT_TARIFF_CODE.
                    setTargetFragment(this@PassengersFragment, TARGET_FRAGMENT_TARIFF_CODE)
                    setDismissListener {
                        presenter.onSelectTariffDialogDismissed()
                        presenter.stateModel.allowScrollToEmpty = true
                    }
                }
                selectTariffDialog.show(requireActivity().supportFragmentManager, SELECT_TARIFF_DIALOG_TAG)
                selectTariffDialog.setItems(stateModel.tariffsForSelectedPassage)
                // Scrolling to empty passages stays off while the sheet is open. Dismissal or a
                // hide request turns it back on.
                presenter.stateModel.allowScrollToEmpty = false
            }
        } else {
            if (selectTariffDialog != null) {
                selectTariffDialog.dismiss()
                presenter.stateModel.allowScrollToEmpty = true
            }
        }
    }

    private fun showTransactionInfoErrorDialog(showTransactionInfoErrorDialog: Boolean) {
        if (showTransactionInfoErrorDialog){
            transactionInfoErrorDialog = childFragmentManager.findFragmentByTag(TRANSACTION_INFO_ERROR_DIALOG_TAG) as BaseDialog? ?: createTransactionInfoErrorDialog()
            if (!transactionInfoErrorDialog!!.isAdded){
                transactionInfoErrorDialog!!.show(childFragmentManager, TRANSACTION_INFO_ERROR_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            return
        }
        transactionInfoErrorDialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    private fun showTransactionInfoTimeoutDialog(showTransactionInfoTimeoutDialog: Boolean){
        if (showTransactionInfoTimeoutDialog){
            transactionInfoTimeoutDialog = childFragmentManager.findFragmentByTag(TRANSACTION_INFO_TIMEOUT_DIALOG_TAG) as BaseDialog? ?: createTransactionInfoTimeoutDialog()
            if (!transactionInfoTimeoutDialog!!.isAdded){
                transactionInfoTimeoutDialog!!.show(childFragmentManager, TRANSACTION_INFO_TIMEOUT_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            return
        }
        transactionInfoTimeoutDialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    companion object {
        /**
         * Each dialog needs its own tag, because findFragmentByTag decides whether an existing
         * instance is reused.
         */
        private val PAYMENT_ERROR_DIALOG_TAG = "PAYMENT_ERROR_DIALOG_TAG"
        private val TRANSACTION_INFO_TIMEOUT_DIALOG_TAG = "TRANSACTION_INFO_TIMEOUT_DIALOG_TAG"
        private val TRANSACTION_INFO_ERROR_DIALOG_TAG = "TRANSACTION_INFO_ERROR_DIALOG_TAG"
        private val PAYMENT_CANCEL_DIALOG_TAG = "PAYMENT_CANCEL_DIALOG_TAG"
        private val TARGET_FRAGMENT_TARIFF_CODE = 12
        private val SELECT_TARIFF_DIALOG_TAG = "SELECT_TARIFF_DIALOG_TAG"
    }
}
