/*
 * Confirms and performs stopping an active subscription through the repository's update call, with
 * the shared SubscriptionsViewModel carrying progress. The request's Loading result sets the view
 * model's deactivationInProgress flag, and its LiveData, observed here, swaps the OK label for a
 * spinner. Success clears the flag, removes the subscription from the active list, closes the
 * sheet and shows a toast. Failure clears the flag, then either hands off to the caller's offline
 * callback and closes, or shows a toast for HTTP errors. Once attached, the sheet is sized to its
 * content and expanded.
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
import com.evvotia.common.api18.model.LuckyRequest
import com.evvotia.common.databinding.BottomsheetUnsubscribeBinding
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel

/**
 * Bottom sheet confirming that an active subscription is stopped: the request is set INACTIVE and
 * leaves the active list. Its dependencies are set only through newInstance, so a sheet the
 * system rebuilds without them closes.
 */
class SubscriptionUnsubscribeDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetUnsubscribeBinding
    private lateinit var viewModel: SubscriptionsViewModel
    private lateinit var luckyRepository: LuckyRepository
    private var subscription: SubscriptionViewModel? = null
    /**
     * Invoked only for an offline failure; when null, that failure just closes the sheet.
     */
    private var showOfflineError: (() -> Unit)? = null
    private val app = MTicketingApplication.INSTANCE
    /**
     * Read once from application resources at construction, so it stays fixed for this instance.
     */
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * One sixth of the screen is left above the peek height, with integer division: a 1920 px
     * screen gives 1920 - 320 = 1600 px.
     */
    private val defaultHeight = screenHeight - (screenHeight / 6)

    companion object {
        fun newInstance(subscription: SubscriptionViewModel,
                        luckyRepository: LuckyRepository,
                        viewModel: SubscriptionsViewModel,
                        showOfflineError: () -> Unit
        ) =
            SubscriptionUnsubscribeDialog().apply {
                this.subscription = subscription
                this.luckyRepository = luckyRepository
                this.viewModel = viewModel
                this.showOfflineError = showOfflineError
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only viewModel is checked; newInstance sets all four dependencies together, so it stands
        // for the rest.
        if (!::viewModel.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetUnsubscribeBinding.inflate(inflater, container, false)
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            unsubscribe()
        }
        // Posted so the sheet is attached to its bottom-sheet parent first.
        binding.root.post { setBehaviourState() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed; the flag itself
        // is set from the request callbacks in unsubscribe.
        viewModel.deactivationInProgressLiveData.observe(viewLifecycleOwner) {
            deactivationInProgress(it)
        }
    }

    private fun unsubscribe() {
        val schedulersProvider = app.schedulersProvider
        // With no subscription set, pressing OK does nothing.
        subscription?.let {
            // The request runs on the io scheduler and results arrive on the ui scheduler, so the
            // view, toast and dismiss calls below run on the main thread.
            luckyRepository.updateLucky(LuckyRequest.LuckyRequestStatusEnum.INACTIVE.value, it.id, it.mailingFrequencyType)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({ response ->
                    when (response) {
                        is Resource.Loading -> {
                            viewModel.deactivationInProgress = true
                        }
                        is Resource.Success -> {
                            viewModel.deactivationInProgress = false
                            // Removes the same subscription captured by let, the one this sheet
                            // was created for.
                            viewModel.removeFromActiveSubscriptions(it)
                            this.dismiss()
                            Toast.makeText(requireContext(), app.getString(R.string.subscription_cancelled),
                                Toast.LENGTH_LONG).show()
                        }
                        is Resource.Failure -> {
                            // Cleared before branching, so the button label comes back for every
                            // failure kind, including ones that show no message.
                            viewModel.deactivationInProgress = false
                            // As in the delete dialog: offline closes the sheet through the
                            // caller, an HTTP error keeps it open with a toast.
                            when (val exception = response.exception) {
                                is MTException.OfflineException -> {
                                    showOfflineError?.invoke()
                                    this.dismiss()
                                }
                                is MTException.HttpException -> {
                                    // A null HTTP message falls back to the fixed text; the sheet
                                    // stays open, so OK can be pressed again.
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

    private fun deactivationInProgress(inProgress: Boolean) {
        if (inProgress) {
            // The label is cleared so the progress indicator shows in the button's place.
            binding.btnOk.text = ""
            binding.progress.visibility = View.VISIBLE
        } else {
            // Restores the label that was cleared while the request was running.
            binding.btnOk.text = app.resources.getString(R.string.subscription_unsubscribe_button)
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * The parent's layout params must be CoordinatorLayout.LayoutParams or the cast throws; a
     * parent whose behavior is not a BottomSheetBehavior gets no changes.
     */
    private fun setBehaviourState() {
        (this.view?.parent as? View)?.let { view ->
            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            (layoutParams.behavior as? BottomSheetBehavior<*>)?.let { behavior ->
                behavior.peekHeight = defaultHeight
                // WRAP_CONTENT with isFitToContents makes the expanded state stop at the content's
                // height rather than fill the parent.
                this.view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
