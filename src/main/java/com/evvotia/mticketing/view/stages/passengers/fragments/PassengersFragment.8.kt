package com.evvotia.mticketing.view.stages.passengers.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideoAnnotationHandler
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import java.util.ArrayList
import kotlin.jvm.JvmField
import v1.y_2

class PassengersFragment() : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(), PreloadFragment.OnCancelLoadingListener, PassengersDirectionInfoView.OnDirectionEditClickListener {
    @JvmField
    var authorizationRepository: AuthorizationRepository? = null

    @JvmField
    var errorHandler: ErrorHandler? = null

    @JvmField
    var orderCachedInteractor: OrderCachedInteractor? = null

    @JvmField
    var passengerInteractor: PassengerInteractor? = null

    @JvmField
    var resourceManager: ResourceManager? = null

    @JvmField
    var schedulersProvider: SchedulersProvider? = null

    @JvmField
    var tariffInteractor: TariffInteractor? = null

    @JvmField
    var userContactsStorageCache: UserContactsStorageCache? = null

    @JvmField
    var userInteractor: UserInteractorImpl? = null
    var adapter: PassengersListAdapter? = null

    lateinit var binding: FragmentPassengersBinding

    /**
     * Every dependency is passed as it stands, including null, so the fields must be set before
     * the presenter is created.
     */
    override fun onCreatePresenter(): PassengersFragmentPresenter {
        val passengersFragmentPresenter = app.presenterFactory.passengersFragmentPresenter
        passengersFragmentPresenter.setUserInteractor(userInteractor)
        passengersFragmentPresenter.setPassengerInteractor(passengerInteractor)
        passengersFragmentPresenter.setSchedulersProvider(schedulersProvider)
        passengersFragmentPresenter.setErrorHandler(errorHandler)
        passengersFragmentPresenter.setResourceManager(resourceManager)
        passengersFragmentPresenter.setUserContactsStorageCache(userContactsStorageCache)
        passengersFragmentPresenter.setTariffInteractor(tariffInteractor)
        passengersFragmentPresenter.setOrderInteractor(orderCachedInteractor)
        passengersFragmentPresenter.setAuthorizationRepository(authorizationRepository)
        passengersFragmentPresenter.setTrainsRepository(getTrainsRepository())
        passengersFragmentPresenter.setWagonsRepository(getWagonsRepository())
        passengersFragmentPresenter.setInsuranceRepository(getInsuranceRepository())
        passengersFragmentPresenter.setBookingRepository(getBookingRepository())
        return passengersFragmentPresenter
    }

    override fun onCreateStateModel(): PassengersFragmentStateModel = PassengersFragmentStateModel()

    override fun onCreateViewModel(): PassengersViewModel =
        y_2(this).b("PASSENGERS_VIEW_MODEL", PassengersViewModel::class.java)

    override fun onStateChanged(stateModel: PassengersFragmentStateModel) {
        super.onStateChanged(stateModel)
        // The date and order id lists are consumed once passages have arrived: they are nulled
        // only when both passages and order ids are non-empty and dates are present, so later
        // state updates do not reapply them.
        if (stateModel.passengerPassages != null
            && stateModel.passengerPassages!!.size > 0
            && stateModel.departureDates != null
            && stateModel.orderIDs != null
            && stateModel.orderIDs!!.size > 0
        ) {
            stateModel.departureDates = null
            stateModel.orderIDs = null
        }
        // The adapter already attached to the list is reused, so its items and flags survive state
        // changes. A new one is created and attached only when none is set.
        if (binding.rvPassengers != null) {
            adapter = binding.rvPassengers.adapter as PassengersListAdapter?
            if (adapter == null) {
                adapter = PassengersListAdapter()
                binding.rvPassengers.adapter = adapter
            }
        }

        // Показываем завголовок с данными направлений (segments)
        showCitiesAndDate(stateModel)

        // The update runs after the pending layout pass, using the stateModel captured now rather
        // than a newer one.
        binding.rvPassengers.post { onStateChangedDeferred(stateModel, this@PassengersFragment) }

        // Обновим отметки для передачи из презентера во вью
        adapter!!.canPassContactsChanges = true

        showPaymentErrorDialog(stateModel.showPaymentErrorDialog, stateModel.paymentErrorResId)
        showBeddingSelection(stateModel)
        showNeedBookingAgreeDialog(stateModel)
        processBookingErrorMT(stateModel)
        updateContactLayout(stateModel)
    }

    fun clearSegmentInfoEditViewErrors(segmentId: Int) {
        // Segment 0 is the forward view and 1 the backward view. Any other id only clears the
        // presenter's segment error.
        if (segmentId == 0) {
            binding.segmentInfoViewForward.clearError()
        } else if (segmentId == 1) {
            binding.segmentInfoViewBackward.clearError()
        }
        getPresenter().clearSegmentError()
    }

    interface DeleteAdditionalPassListener {
        fun onDeletePassClicked(pos: Int)
    }

    inner class OnEmailChanged : TextWatcher {
        var edit: EditText? = null
        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                // The predicate it <= ' ' strips spaces and control characters at both ends, as
                // String.trim() does in Java.
                val text: String = editable.toString().trim { it <= ' ' }
                getPresenter().stateModel.contactEmail = text
                getPresenter().saveAndValidateEmail(getPresenter().stateModel.contactEmail)
            }
        }

        /**
         * Any edit dismisses the snackbar currently shown.
         */
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            dismissSnackbar()
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // снимаем сообщение об ошибкЕ при вводе на экран данных
            val email: String = charSequence.toString().trim({ it <= ' ' })
            // Normal styling is restored and the stored error cleared only when trimmed text is
            // non-empty. Emptying the field leaves any error styling as it is.
            if (email.length > 0) {
                binding.tilContactEmail.hint = getString(R.string.passengers_email)
                val color: ColorStateList = ColorStateList.valueOf(
                    resources.getColor(R.color.main_color_g)
                )
                binding.tilContactEmail.defaultHintTextColor = color
                binding.tilContactEmail.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_b))
                binding.vContactsDiv.setBackgroundColor(resources.getColor(R.color.corporate_form_divider))
                val stateModel: PassengersFragmentStateModel? = presenter.stateModel
                stateModel?.emailError = ""
            }
        }
    }

    inner class OnPhoneChanged : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {            // снимаем сообщение об ошибке при вводе на экран данных
            val text: String = s.toString().trim({ it <= ' ' })
            // This works like the email field: an empty trimmed input keeps the error styling and
            // phoneError.
            if (text.length > 0) {
                binding.tilContactPhone.hint = getString(R.string.lk_phone)
                val http_color: ColorStateList = ColorStateList.valueOf(
                    resources.getColor(R.color.main_color_g)
                )
                binding.tilContactPhone.defaultHintTextColor = http_color
                binding.tilContactPhone.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_b))
                val stateModel: PassengersFragmentStateModel? = presenter.stateModel
                stateModel?.phoneError = ""
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    inner class PassengersViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        init {
            // A failure here is logged and the holder is still built.
            try {
                ForbiddenForRecordVideoAnnotationHandler().handle(this)
            } catch (e: Exception) {
                Log.e(
                    PassengersViewHolder::class.java.getSimpleName(),
                    "Unable to check @ForbiddenForRecordVideo",
                    e
                )
            }
            // The inflated layout must contain each of these ids, or the non-null assertions
            // throw.
            val passengerContainer: View = this.itemView.findViewById<RelativeLayout>(R.id.passenger_container)!!
            passengerContainer.setOnClickListener(PassengerClickListener(this@PassengersFragment, this))
            val ivPassengerEdit: View = this.itemView.findViewById<ImageView>(R.id.ivPassengerEdit)!!
            ivPassengerEdit.setBackgroundResource(R.drawable.iconview_ripple_background)
            val tvPassengerNumber: View = this.itemView.findViewById<TextView>(R.id.tvPassengerNumber)!!
            tvPassengerNumber.visibility = View.VISIBLE
            val llLoyalityCards: View = this.itemView.findViewById<LinearLayout>(R.id.llLoyalityCards)!!
            llLoyalityCards.visibility = View.GONE
        }
    }

    inner class PassengersListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var offsetHeightToFirstEmptyPassage: IntArray? = null
        var canPassContactsChanges = false
        private val items: MutableList<PassengerPassage> = ArrayList()
        private var isSyncInProgress = false
        private var isSyncFailed = false
        private var infantAge = 0
        private var childAge = 0
        private var deleteAdditionalPassListener: DeleteAdditionalPassListener? = null
        private var scrolled = false
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * addAll copies references, so nulling passenger and markEmpty here also changes the
         * caller's PassengerPassage objects. The scrolled flag is set so no auto-scroll follows.
         */
        fun clearItems(passengerPassages: List<PassengerPassage>?) {
            items.clear()
            if (passengerPassages != null) {
                items.addAll(passengerPassages)
            }
            for (item: PassengerPassage in items) {
                item.passenger = null
                item.markEmpty = false
            }
            scrolled = true
            notifyDataSetChanged()
        }

        /**
         * With allowMarkEmpty, only the first passage without a passenger is marked and the scroll
         * is re-armed. Later empty ones are unmarked, and passages with a passenger keep their
         * mark. A null list leaves the adapter empty.
         */
        fun setItems(
            items: List<PassengerPassage>?,
            deleteAdditionalPassListener: DeleteAdditionalPassListener?,
            allowMarkEmpty: Boolean = false
        ) {
            this.items.clear()
            this.scrolled = true
            if (items != null) {
                this.items.addAll(items)
                if (allowMarkEmpty) {
                    var first = false
                    for (item: PassengerPassage in this.items) {
                        if (item.passenger == null) {
                            if (!first) {
                                item.markEmpty = true
                                scrolled = false
                                first = true
                            } else{
                                item.markEmpty = false
                            }
                        }
                    }
                }
            }
            this.deleteAdditionalPassListener = deleteAdditionalPassListener
            // This receives the list as passed, so it may be null, and runs 50 ms later, after the
            // adapter already holds the copy.
            binding.rvPassengers.postDelayed(SetItemsRunnable(
                this@PassengersFragment,
                items), 50L)
        }



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PassengersViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.passenger_detailed_list_item_to_delete, parent, false)
            )
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {

            val holder: PassengersViewHolder = vh as PassengersViewHolder
            val pp: PassengerPassage = items[position]
            holder.bind(
                position,
                pp,
                if (items.size > 1) position + 1 else -1,
                isSyncInProgress,
                isSyncFailed
            )
            // This auto-scrolls once, when the last row is bound, the row is not an empty
            // additional pass and no sync is running. The scrolled flag is set before posting so
            // rebinds during the 500 ms delay do not queue more scrolls.
            if (position == items.size - 1
                && (!pp.isAdditionalPass || pp.passenger != null)
                && !isSyncInProgress
                && !scrolled)
            {
                scrolled = true
                holder.itemView.postDelayed(
                    ScrollOnBindRunnable(
                        this@PassengersFragment
                    ), 500L
                )
            }
        }

        /**
         * Holders release their state when detached, not when recycled.
         */
        override fun onViewDetachedFromWindow(vh: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(vh)
            val holder: PassengersViewHolder = vh as PassengersViewHolder
            holder.recycle()
        }

        /**
         * No rows are refreshed here, so rows pick up the new flags on their next bind.
         */
        fun setShowSyncPassengerState(isSyncInProgress: Boolean, isSyncFailed: Boolean) {
            this.isSyncInProgress = isSyncInProgress
            this.isSyncFailed = isSyncFailed
        }

        /**
         * The position must be within items. Other marks are not cleared, so several rows can be
         * marked at once.
         */
        fun markEmpty(needToScrollPos: Int) {
            items[needToScrollPos].markEmpty = true
            notifyItemChanged(needToScrollPos)
        }
    }
}
