/*
 * Shows one tab of the subscriptions screen in a pull-to-refresh list, either the active
 * subscriptions (tab index 0) or the inactive ones, chosen by the index stored in the fragment
 * arguments. The view model comes from the host activity, and observers on its LiveData feed the
 * tab's list through a sort step into setItems. setItems diffs the sorted list into the adapter
 * and switches between the list and the empty-state layout. User actions such as refresh, buying a
 * ticket or activating a subscription go to the presenter, while delete and unsubscribe open
 * dialogs. Injection must happen in onCreate and the binding must be inflated in onCreateView
 * before onViewCreated uses them.
 */
package com.evvotia.common.view.pages.subscriptions.fragments

import dagger.android.support.AndroidSupportInjection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentSubscriptionsBinding
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.subscriptions.adapters.SubscriptionListAdapter
import com.evvotia.common.view.pages.subscriptions.dialogs.SubscriptionDeleteDialog
import com.evvotia.common.view.pages.subscriptions.dialogs.SubscriptionUnsubscribeDialog
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.views.SubscriptionRecyclerPaddingDecorator

import javax.inject.Inject

class SubscriptionsTabFragment: BaseFragment<SubscriptionsTabPresenter, BaseStateModel, SubscriptionsViewModel>() {

    companion object {
        /**
         * Argument key for the tab position, read by isActive and onCreatePresenter.
         */
        const val TAB_INDEX = "TAB_INDEX"

        /**
         * Keeps the position in the arguments bundle rather than a field, so the fragment manager
         * restores it when it recreates the fragment.
         */
        fun newInstance(position: Int): SubscriptionsTabFragment {
            val fragment = SubscriptionsTabFragment()
            val args = Bundle()
            args.putInt(TAB_INDEX, position)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var repository: LuckyRepository
    @Inject
    lateinit var errorHandler: ErrorHandler

    private lateinit var binding: FragmentSubscriptionsBinding
    private var tabIsVisible: Boolean = false
    /**
     * Hold the dialog last found by tag or newly created in the show methods below.
     */
    private var subscriptionUnsubscribeDialog: SubscriptionUnsubscribeDialog? = null
    private var subscriptionDeleteDialog: SubscriptionDeleteDialog? = null

    private lateinit var adapter: SubscriptionListAdapter

    /**
     * Uses binding and requireContext, so it can only run once the view exists, as it does from
     * onViewCreated.
     */
    private fun initRecyclerView() {
        binding.subscriptionsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        adapter = SubscriptionListAdapter()
        adapter.setFragment(this)
        binding.subscriptionsRecyclerView.adapter = adapter
        binding.srlRefreshSubscriptions.setOnRefreshListener {
            // On pull-to-refresh, the snackbar and any earlier error are cleared before the
            // presenter requests the subscriptions again.
            presenter.dismissSnackbar()
            presenter.setError(null)
            presenter.getSubscriptions()
        }

        // 13 dp is converted to pixels for the device density and used as the bottom spacing after
        // each item.
        val decorationSpacing = PixelUtil.dpToPx(requireContext(), 13)
        binding.subscriptionsRecyclerView.addItemDecoration(
            SubscriptionRecyclerPaddingDecorator(
                spacingBottom = decorationSpacing
            )
        )
    }

    private fun initViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again when it is recreated.
        with(presenter.viewModel) {
            isProgressLiveData.observe(viewLifecycleOwner) {
                binding.srlRefreshSubscriptions.isRefreshing = it
            }
            // When the sort flag changes, the list already held by the view model is sorted again,
            // without waiting for new data.
            sortByDepartureLiveData.observe(viewLifecycleOwner) {
                if (isActive()) {
                    setSortingForActive(activeSubscriptions, it)
                } else {
                    setSortingForInactive(inactiveSubscriptions, it)
                }
            }

            // Each tab observes only its own list. Both paths pass the current sortByDeparture
            // value to the sort step.
            if (isActive()) {
                activeSubscriptionsLiveData.observe(viewLifecycleOwner) {
                    setSortingForActive(it, sortByDeparture)
                }
            } else {
                inactiveSubscriptionsLiveData.observe(viewLifecycleOwner) {
                    setSortingForInactive(it, sortByDeparture)
                }
            }
        }
    }

    // Tab index 0 is the tab with active subscriptions.
    private fun isActive(): Boolean {
        // With no arguments the safe call yields null, which is not 0, so the tab counts as
        // inactive. If the key is missing from an existing bundle, getInt returns 0 and the tab
        // counts as active.
        return arguments?.getInt(TAB_INDEX) == 0
    }

    private fun setItems(subscriptions: List<SubscriptionViewModel>?) {
        // The adapter applies the difference from its current items, so only the rows that changed
        // are updated.
        adapter.setItemsWithDifference(subscriptions)

        binding.subscriptionsRecyclerView.apply {
            // A new DefaultItemAnimator with change animations is installed on every call.
            itemAnimator = DefaultItemAnimator().also {
                (it as? SimpleItemAnimator)?.supportsChangeAnimations = true
            }
        }

        // Checked after the update. An empty adapter shows the empty text and hides the push
        // switch. A non-empty active tab refreshes the switch, and an inactive tab keeps it
        // hidden.
        if (adapter.itemCount == 0) {
            binding.emptyTextLayout.visibility = View.VISIBLE
            binding.pushSwitchTemplate.visibility = View.GONE
        } else {
            binding.emptyTextLayout.visibility = View.GONE
            if (isActive()) {
                binding.pushSwitchTemplate.refreshNotificationState()
            } else {
                binding.pushSwitchTemplate.visibility = View.GONE
            }
        }
    }

    /**
     * Active subscriptions are sorted ascending, so the nearest date comes first: departures on
     * the 5th and 2nd are shown as 2nd, 5th. A null list stays null and is passed on as is.
     */
    private fun setSortingForActive(
        subscriptions: List<SubscriptionViewModel>?,
        sortByDeparture: Boolean
    ) {
        if (sortByDeparture) {
            setItems(subscriptions?.sortedBy {
                it.departureDate
            })
        } else {
            setItems(subscriptions?.sortedBy {
                it.creationDate
            })
        }
    }

    /**
     * Inactive subscriptions are sorted descending, so the most recent date comes first:
     * departures on the 2nd and 5th are shown as 5th, 2nd.
     */
    private fun setSortingForInactive(
        subscriptions: List<SubscriptionViewModel>?,
        sortByDeparture: Boolean,
    ) {
        if (sortByDeparture) {
            setItems(subscriptions?.sortedByDescending {
                it.departureDate
            })
        } else {
            setItems(subscriptions?.sortedByDescending {
                it.creationDate
            })
        }
    }

    fun activateSubscription(subscription: SubscriptionViewModel) {
        presenter.activateSubscription(subscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. onCreatePresenter reads the injected fields, so
        // they have to be set before the base class asks for the presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): SubscriptionsViewModel {
        // Scoped to the activity, so every tab in the same activity gets the same
        // SubscriptionsViewModel instance and sees the same data.
        return ViewModelProvider(requireActivity()).get(SubscriptionsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root is not attached here (false), because the fragment manager adds the returned
        // view to the container itself.
        binding = FragmentSubscriptionsBinding.inflate(
            layoutInflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the notification state each time the tab resumes. The inactive tab keeps the
        // switch hidden.
        if (isActive()) {
            binding.pushSwitchTemplate.refreshNotificationState()
        } else {
            binding.pushSwitchTemplate.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        binding.btnBuyTicket.setOnClickListener {
            presenter.gotoSearch()
        }

        // The buy-ticket button and the empty-list text depend on which tab this is.
        if (isActive()) {
            binding.btnBuyTicket.visibility = View.VISIBLE
            binding.emptyText.text =
                app.resources.getString(R.string.subscriptions_tab_active_empty_list)
        } else {
            binding.btnBuyTicket.visibility = View.GONE
            binding.emptyText.text =
                app.resources.getString(R.string.subscriptions_tab_inactive_empty_list)
        }

        // Runs last, because the observers call setItems, which needs the adapter created in
        // initRecyclerView.
        initViewModel()
    }

    fun setIsVisible(isVisible: Boolean) {
        tabIsVisible = isVisible
    }

    fun showDeleteSubscriptionDialog(subscription: SubscriptionViewModel) {
        // The tag lookup reuses a delete dialog that is already in the activity's fragment
        // manager. A reused dialog keeps the subscription it was created with. The isAdded check
        // keeps it from being shown a second time.
        subscriptionDeleteDialog =
            requireActivity().supportFragmentManager.findFragmentByTag("SUBSCRIPTION_DELETE_DIALOG") as SubscriptionDeleteDialog?

        if (subscriptionDeleteDialog == null) {
            // The callback passed to a new dialog sets the presenter's offline error.
            subscriptionDeleteDialog = SubscriptionDeleteDialog.newInstance(
                subscription,
                repository,
                presenter.viewModel
            ) { presenter.setOfflineError() }
        }

        val dialogPreviouslySubscribed = subscriptionDeleteDialog!!

        if (!dialogPreviouslySubscribed.isAdded) {
            dialogPreviouslySubscribed.show(
                requireActivity().supportFragmentManager,
                "SUBSCRIPTION_DELETE_DIALOG"
            )
        }
    }

    fun showSubscriptionDialog(subscription: SubscriptionViewModel) {
        // Same lookup, create and show sequence as the delete dialog, under its own tag, so the
        // two dialogs do not find each other.
        subscriptionUnsubscribeDialog =
            requireActivity().supportFragmentManager.findFragmentByTag("SUBSCRIPTION_DIALOG") as SubscriptionUnsubscribeDialog?

        if (subscriptionUnsubscribeDialog == null) {
            subscriptionUnsubscribeDialog = SubscriptionUnsubscribeDialog.newInstance(
                subscription,
                repository,
                presenter.viewModel
            ) { presenter.setOfflineError() }
        }

        val dialogPreviouslySubscribed = subscriptionUnsubscribeDialog!!

        if (!dialogPreviouslySubscribed.isAdded) {
            dialogPreviouslySubscribed.show(
                requireActivity().supportFragmentManager,
                "SUBSCRIPTION_DIALOG"
            )
        }
    }

    override fun onCreatePresenter(): SubscriptionsTabPresenter {
        // The tab index comes from the arguments and goes through defaultValueIfNull when there
        // are no arguments.
        return SubscriptionsTabPresenter(
            schedulersProvider,
            repository,
            errorHandler,
            arguments?.getInt(TAB_INDEX).defaultValueIfNull()
        )
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }


}
