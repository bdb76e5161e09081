/*
 * Turns a list of subscription models into cards, each showing an active or inactive status,
 * route, dates, train and seat count. onCreateViewHolder inflates each card through view binding,
 * and onBindViewHolder hands each non-null item to the holder's fillItem. That method sets the
 * status block, the click actions and the text fields. Clicks are forwarded to the fragment passed
 * to setFragment, and that call must come before any binding. Inactive items also have their
 * progress overlay driven by their activation LiveData, observed with the fragment's view
 * lifecycle.
 */
package com.evvotia.common.view.pages.subscriptions.adapters

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.LuckyRequest
import com.evvotia.common.databinding.SubscriptionItemBinding
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment

class SubscriptionListAdapter : BaseRecyclerAdapter<SubscriptionViewModel, SubscriptionListAdapter.SubscriptionViewHolder>() {

    /**
     * Set only through setFragment; binding an inactive item reads it at once for its view
     * lifecycle owner, so binding before setFragment throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: SubscriptionsTabFragment
    /**
     * Resources and context come from the application instance when the adapter is built, not from
     * the parent view.
     */
    private val resources: Resources = MTicketingApplication.getInstance().resources
    private val context: Context = MTicketingApplication.getInstance().applicationContext

    override fun onGetViewHolderInstance(view: View?, viewType: Int): SubscriptionViewHolder? {
        return null
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return 0
    }

    /**
     * Inflates each card directly through view binding and wraps it in a new holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionListAdapter.SubscriptionViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemBinding = SubscriptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubscriptionViewHolder(itemBinding)
    }

    inner class SubscriptionViewHolder(val binding: SubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The LiveData this holder currently observes, kept so a recycled holder can detach from
         * it before showing another item.
         */
        private var boundLiveData: LiveData<*>? = null
        /**
         * One observer instance per holder, so it can be removed again; the LiveData must emit
         * Boolean values, or the cast fails.
         */
        private val progressObserver = Observer<Any?> { raw -> activationInProgress(raw as Boolean) }

        /**
         * The progress bar and the grey frame are always shown or hidden together.
         */
        fun activationInProgress(aiP: Boolean) {
            if (aiP) {
                binding.pgActivationProgress.visibility = View.VISIBLE
                binding.flGreyFrame.visibility = View.VISIBLE
            } else {
                binding.pgActivationProgress.visibility = View.GONE
                binding.flGreyFrame.visibility = View.GONE
            }
        }

        fun fillItem(subscription: SubscriptionViewModel) {
            // Detaching first stops the previous item's activation progress from toggling the
            // overlay of the row now being reused.
            boundLiveData?.removeObserver(progressObserver)
            boundLiveData = null
            // Starts hidden; for inactive items, the observe call below can then re-show it from
            // the LiveData's latest value once the lifecycle is started.
            activationInProgress(false)

            // Active items get an unsubscribe action and no delete action, and their progress is
            // not observed.
            if (subscription.isActive) {
                binding.tvSubscriptionStateChange.text =
                    resources.getString(R.string.subscription_unsubscribe_button)
                binding.tvSubscriptionStatus.text =
                    resources.getString(R.string.subscription_active_status)
                binding.tvSubscriptionStatus.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.green_status_bg, null)
                binding.tvSubscriptionStatus.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.promo_active
                    )
                )
                binding.tvDeleteSubscription.visibility = View.GONE
                binding.tvSubscriptionStateChange.setOnClickListener {
                    fragment.showSubscriptionDialog(
                        subscription
                    )
                }
            } else {
                binding.tvSubscriptionStateChange.text =
                    resources.getString(R.string.subscription_add_text)
                binding.tvSubscriptionStatus.text =
                    resources.getString(R.string.subscription_inactive_status)
                binding.tvSubscriptionStatus.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.grey_status_bg, null)
                binding.tvSubscriptionStatus.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.main_color_g
                    )
                )
                binding.tvDeleteSubscription.visibility = View.VISIBLE
                binding.tvSubscriptionStateChange.setOnClickListener {
                    fragment.activateSubscription(
                        subscription
                    )
                }
                // Using the fragment's view lifecycle owner means the observer is dropped
                // automatically when the fragment's view is destroyed.
                subscription.activationInProgressLiveData
                    .observe(fragment.viewLifecycleOwner, progressObserver)
                boundLiveData = subscription.activationInProgressLiveData
                binding.tvDeleteSubscription.setOnClickListener {
                    fragment.showDeleteSubscriptionDialog(
                        subscription
                    )
                }
            }

            // The when has no else branch and must cover every enum constant, so adding a request
            // type makes this stop compiling until a title is given for it.
            binding.tvSubscriptionItemTitle.text = when (subscription.type) {
                LuckyRequest.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE -> {
                    resources.getString(R.string.subscriptions_item_title_route)
                }

                LuckyRequest.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_TRAIN -> {
                    resources.getString(R.string.subscriptions_item_title_train)
                }

                LuckyRequest.LuckyRequestTypeEnum.START_OF_SALES -> {
                    resources.getString(R.string.subscriptions_item_title_start_sales)
                }
            }

            // The stations are joined with a right-arrow character, for example "A → B".
            binding.tvCityFromTo.text =
                subscription.fromStation + " \u2192 " + subscription.toStation
            binding.tvCreationDate.text =
                MvpStringFormatter.formatSubscriptionDate(subscription.creationDate)
            binding.tvDepartureDate.text =
                MvpStringFormatter.formatSubscriptionDate(subscription.departureDate)
            binding.tvTrainName.text = subscription.trainNumber
            binding.tvSeatsNumber.text = subscription.placesCount.toString()

            // Show a dash instead of an empty or zero seat count
            if (binding.tvSeatsNumber.text.toString().isEmpty() ||
                binding.tvSeatsNumber.text.toString() == "0"
            ) binding.tvSeatsNumber.text =
                "-"

            // The grey frame is left with no click listener.
            binding.flGreyFrame.setOnClickListener(null)
        }
    }

    /**
     * A null entry skips fillItem, so the holder keeps whatever it last showed, including any
     * observer it still holds.
     */
    override fun onBindViewHolder(holderPassA: SubscriptionViewHolder, position: Int) {
        val model = items[position]
        model?.let { holderPassA.fillItem(it) }
    }

    /**
     * Call this before the adapter binds any item, since fillItem depends on the fragment.
     */
    fun setFragment(fragment: SubscriptionsTabFragment) {
        this.fragment = fragment
    }
}
