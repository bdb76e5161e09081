/*
 * Shows a bottom sheet that asks the user to confirm deleting one subscription and then runs the
 * deletion. The OK button calls deleteSubscription, which subscribes to the repository's delete
 * stream and sets the shared view model's deletionInProgress flag for each Resource it emits.
 * Separately, the sheet observes deletionInProgressLiveData to swap the button label for a
 * progress indicator. On success the subscription is removed from the view model's inactive list
 * and the sheet closes. An offline failure runs the caller's callback and closes the sheet, while
 * an HTTP failure only shows a toast.
 */
package com.evvotia.common.view.pages.subscriptions.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetSubscriptionDeleteBinding
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel

/**
 * Bottom sheet confirming a subscription deletion. Its dependencies are set only through
 * newInstance, not through fragment arguments, so a sheet the system rebuilds without them closes.
 */
class SubscriptionDeleteDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetSubscriptionDeleteBinding
    private lateinit var viewModel: SubscriptionsViewModel
    private lateinit var luckyRepository: LuckyRepository
    /**
     * Nullable, so deleteSubscription and updateViewModel do nothing when no subscription was
     * passed in.
     */
    private var subscription: SubscriptionViewModel? = null
    /**
     * Invoked only for an offline failure, just before the sheet closes.
     */
    private var showOfflinwError: (() -> Unit)? = null
    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen height, using integer division: on a 1920 px screen, 1920 - 1920/6
     * = 1920 - 320 = 1600 px. It serves as the peek height and as the fixed view height when
     * wrapContent is false.
     */
    private val defaultHeight = screenHeight - (screenHeight / 6)


    companion object {
        const val SUBSCRIPTION_DELETE_DIALOG = "SUBSCRIPTION_DELETE_DIALOG"

        // Assigns the private fields directly through apply, so this is the only way the sheet
        // receives its dependencies.
        fun newInstance(subscription: SubscriptionViewModel,
                        luckyRepository: LuckyRepository,
                        viewModel: SubscriptionsViewModel,
                        showOfflinwError: () -> Unit,
        ) =
            SubscriptionDeleteDialog().apply {
                this.subscription = subscription
                this.luckyRepository = luckyRepository
                this.viewModel = viewModel
                this.showOfflinwError = showOfflinwError
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only viewModel is checked, because the other fields are set alongside it in newInstance.
        // Dismissing with state loss avoids committing a transaction while state may already be
        // saved.
        if (!::viewModel.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetSubscriptionDeleteBinding.inflate(inflater, container, false)
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            deleteSubscription()
        }
        // Posted so that it runs after the root has been attached. Before that, view.parent may
        // not yet be the sheet container, and setBehaviourState would find no behaviour.
        binding.root.post { setBehaviourState(true) }
        return binding.root
    }

    private fun deleteSubscription() {
        val schedulersProvider = app.schedulersProvider
        subscription?.let {
            // subscribeOn(io) runs the delete call off the main thread, and observeOn(ui) delivers
            // each Resource on the main thread, where the view, dismiss and toast calls below must
            // run.
            luckyRepository.deleteLucky(it.id)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({ response ->
                    when (response) {
                        is Resource.Loading -> {
                            viewModel.deletionInProgress = true
                        }
                        is Resource.Success -> {
                            viewModel.deletionInProgress = false
                            // Updates the list before closing, so the deleted subscription no
                            // longer appears once the sheet is gone.
                            updateViewModel()
                            this.dismiss()
                            Toast.makeText(requireContext(), app.getString(R.string.subscription_deleted),
                                Toast.LENGTH_LONG).show()
                        }
                        is Resource.Failure -> {
                            viewModel.deletionInProgress = false
                            // Any exception other than the two handled below only clears the
                            // progress flag: no message is shown and the sheet stays open.
                            when(val exception = response.exception) {
                                is MTException.OfflineException -> {
                                    showOfflinwError?.invoke()
                                    this.dismiss()
                                }
                                is MTException.HttpException -> {
                                    // The sheet stays open, so OK can be pressed again. A null
                                    // message falls back to the fixed text.
                                    Toast.makeText(requireContext(), exception.message.defaultValueIfNull("Неизвестная ошибка"), Toast.LENGTH_LONG).show()
                                }
                                else -> {}
                            }
                        }
                    }
                }, { error ->
                    ThrowableHelper.logError(error, true)
                })
        }
    }


    private fun deletionInProgress(inProgress: Boolean) {
        if (inProgress) {
            binding.btnOk.text = ""
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.btnOk.text = app.resources.getString(R.string.subscription_delete_subscription)
            binding.progress.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.apply {
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed, even if the fragment itself lives on.
            deletionInProgressLiveData.observe(viewLifecycleOwner) {
                deletionInProgress(it)
            }
        }
    }

    /**
     * Finds the BottomSheetBehavior on the parent container of this fragment's view. If the view
     * is not attached or the parent has no such behaviour, nothing changes. The only call passes
     * true, which lets the content size the sheet.
     */
    private fun setBehaviourState(wrapContent: Boolean = false) {
        (this.view?.parent as? View)?.let { view ->
            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            (layoutParams.behavior as? BottomSheetBehavior<*>)?.let { behavior ->
                behavior.peekHeight = defaultHeight
                this.view?.layoutParams?.height = if (wrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else defaultHeight
                // With fit-to-contents, the sheet has just expanded and collapsed states, and the
                // collapsed height is the peek height set above.
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Keeps the sheet expanded when the user starts dragging it
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * Called only from the success branch, after the deletion has been confirmed.
     */
    private fun updateViewModel() {
        subscription?.let {
            viewModel.removeFromInactiveSubscriptions(it)
        }
    }
}
