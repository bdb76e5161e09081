/*
 * Drives the passenger-details step of booking: a list of passenger rows, outbound and return
 * segment headers, the bedding choice, contact email and phone, consent switches and the buy
 * button. The presenter owns a state model and a view model. onStateChanged repaints the headers,
 * list, bedding, dialogs, booking errors and contacts from the state model, while the LiveData
 * observers set up in initViewModel open or close dialogs and toggle progress. User input goes
 * back to presenter calls through text watchers, switch listeners and row click listeners. Dialogs
 * are looked up by fragment tags so they are found again after recreation, and the
 * allowScrollToEmpty flag gates automatic scrolling to the first passage without a passenger.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentPassengersBinding
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.tariff.TariffInteractor
import com.evvotia.common.model.interactor.user.UserInteractorImpl
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.insurance.InsuranceRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.passengers.dialogs.AddLoyalityCardDialog
import com.evvotia.common.view.stages.passengers.dialogs.PassengerActionsDialog
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.PassengersDirectionInfoView
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import com.redmadrobot.inputmask.MaskedTextChangedListener
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import com.evvotia.common.R.string
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.defaultValueIfNull
import androidx.lifecycle.Observer
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.MTException
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.utils.PhoneHelper
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField
import org.joda.time.DateTime
import com.evvotia.common.view.stages.seats.fragments.Child5HelpBottomSheet
import com.evvotia.common.view.stages.passengers.sheet.SelectTariffSheetFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.OnClick
import com.evvotia.common.view.ToolbarBinder
import dagger.android.support.AndroidSupportInjection
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter
import android.annotation.SuppressLint
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.evvotia.common.view.utils.ForbiddenForRecordVideoAnnotationHandler
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity
import com.evvotia.common.mvp.CustomEllipsis

/**
 * Passenger-details screen that collects contacts and bookings. It also reacts to preloader
 * cancellation and to edit clicks on a direction segment: it acts as the preloader's
 * cancel-loading listener and the direction info view's edit-click listener.
 */
class PassengersFragment :
        BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(),
        PreloadFragment.OnCancelLoadingListener,
        PassengersDirectionInfoView.OnDirectionEditClickListener {

    /**
     * The dialog tags identify each dialog in its fragment manager. Each show method uses its tag
     * to find a dialog that is already attached instead of adding a second copy, and onPause uses
     * the same tags to find the dialogs it dismisses.
     */
    companion object {
        private const val PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG = "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG"
        private const val NEW_LOYALITY_TAG = "new_loyality_dialog"
        private const val NO_REG_DIALOG_TAG = "no_reg_dialog"
        private const val PAYMENT_ERROR_DIALOG_TAG = "PaymentErrorDialog"
        private const val TRANSACTION_INFO_TIMEOUT_DIALOG_TAG = "TransactionInfoTimeoutDialog"
        private const val TRANSACTION_INFO_ERROR_DIALOG_TAG = "TransactionInfoErrorDialog"
        private const val PAYMENT_CANCEL_DIALOG_TAG = "PaymentCancelDialog"
        private const val NEWSEARCH_DIALOG_TAG = "ConfirmationNewSearchDialog"
        private const val NEWSEATS_DIALOG_TAG = "SelectNewSeatsDialog"
        private const val NEED_AGREEMENT_DIALOG_TAG = "NeedAgreementDialog"
        private const val PD_AGREEMENT_DIALOG_TAG = "PDAgreementDialog"
        private const val AD_AGREEMENT_DIALOG_TAG = "ADAgreementDialog"
        private const val SELECT_TARIFF_DIALOG_TAG = "SelectTariffSheetFragment"
        private const val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"
        private const val EXTRA_TARIFF_OBJ = "EXTRA_TARIFF_OBJ"
        /**
         * Request code given to the tariff sheet as its target request; onActivityResult matches
         * this value to read the chosen tariffs and position.
         */
        private const val TARGET_FRAGMENT_TARIFF_CODE = 93242621

        /**
         * Repaints the passenger list from the state model. It is posted on the recycler from
         * onStateChanged, so it runs after that method returns. During a sync the adapter gets the
         * passages with every passenger cleared. Passages are stored through the presenter, with
         * false, only when some passage in the state model still holds a passenger. Outside a sync
         * the adapter receives the passages as they are, a delete listener, and
         * allowScrollToEmpty, which decides whether the first empty row is marked.
         */
        private fun applyStateChanged(stateModel: PassengersFragmentStateModel, fragment: PassengersFragment) {
            if (stateModel.isSyncInProgress) {
                fragment.adapter!!.clearItems(stateModel.passengerPassages)

                var isSync = false
                for (o in stateModel.passengerPassages!!) {
                    if (null != o.passenger) {
                        isSync = true
                        break
                    }
                }

                if (isSync) {
                    fragment.presenter.storePassengerPassages(false)
                }
            } else {
                fragment.adapter!!.setItems(stateModel.passengerPassages, DeletePassClickListener(fragment), stateModel.allowScrollToEmpty)
            }

            // The sync flags are handed over before the full refresh, so every rebound row reads
            // the new in-progress and failed values.
            fragment.adapter!!.setShowSyncPassengerState(stateModel.isSyncInProgress, stateModel.isSyncFailed)
            fragment.adapter!!.notifyDataSetChanged()
        }

        /**
         * Detects the soft keyboard on each global layout pass. The hidden part of the screen is
         * screenHeight minus the bottom of the visible window frame, and more than 20% of the
         * screen counts as open. With a 2000 px screen and a frame bottom of 1200, 800 px are
         * hidden, which is above 400, so the keyboard is open. A bottom of 1900 leaves 100 px and
         * counts as closed.
         */
        private fun onKeyboardLayout(rootView: View, fragment: PassengersFragment) {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = fragment.screenHeight
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.2) {
                if (!fragment.isKeyboardShowing) { // keyboard is opened
                    fragment.isKeyboardShowing = true
                    fragment.onKeyboardVisibilityChanged(true, keypadHeight)
                } else if (fragment.lastKeyboardHeight != keypadHeight) {
                    fragment.onKeyboardVisibilityChanged(true, keypadHeight)
                }
            } else { // keyboard is closed
                // Closing is reported once, on the transition. Later layout passes with the
                // keyboard hidden do nothing.
                if (fragment.isKeyboardShowing) {
                    fragment.isKeyboardShowing = false
                    fragment.onKeyboardVisibilityChanged(false, keypadHeight)
                }
            }
        }

        /**
         * Forwards the new checked state to the presenter; the button argument is not used.
         */
        private fun onBeddingSwitch(fragment: PassengersFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.presenter.onBeddingSwitchChanged(isChecked)
        }
    }

    /**
     * Nullable because it is created in onViewCreated and may be replaced in onStateChanged.
     * applyStateChanged, processBookingErrorMT and onPause dereference it with !!, so they rely on
     * the view having been created first.
     */
    var adapter: PassengersListAdapter? = null

    @JvmField
    var additionalDataRepository: AdditionalDataRepository? = null

    @JvmField
    var authorizationRepository: AuthorizationRepository? = null

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, which is why all view work starts in onViewCreated and
     * later callbacks.
     */
    lateinit var binding: FragmentPassengersBinding

    /**
     * The lateinit repositories must be set before onCreatePresenter runs, because
     * trainsRepository, wagonsRepository and bookingRepository are passed there without any check.
     */
    lateinit var bookingRepository: BookingRepository

    @JvmField
    var clientSettingsRepository: ClientSettingsRepository? = null

    @JvmField
    var errorHandler: ErrorHandler? = null

    lateinit var insuranceRepository: InsuranceRepository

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

    lateinit var trainsRepository: TrainsRepository

    @JvmField
    var userContactsStorageCache: UserContactsStorageCache? = null

    @JvmField
    var userInteractor: UserInteractorImpl? = null

    lateinit var wagonsRepository: WagonsRepository

    /**
     * Keyboard-tracking state, written by onKeyboardLayout and onKeyboardVisibilityChanged.
     * screenHeight is a val fixed at construction from the application's display metrics, so it
     * does not change after the fragment is built.
     */
    private var isKeyboardShowing: Boolean = false
    private var lastKeyboardHeight: Int = 0
    private val screenHeight: Int

    /**
     * Subscription of the latest putPassenger call. It is stored through setPutPassengerDisposable
     * and released by disposePutPassengerDisposable.
     */
    private var putPassengerDisposable: Disposable? = null

    /**
     * Scroll Y of the outer scroll view, saved when a passage is clicked. The scroll helpers
     * return to it when there is no row to scroll to, and buyTicketClick resets it to 0.
     */
    private var lastScrollPos: Int = 0

    /**
     * Starts as false. onAuthorizationResource replaces it with the data of a successful
     * isAuthorized result; loading and failure results leave it unchanged.
     */
    var isAuthorized: Boolean? = false

    init {
        val displayMetrics = MTicketingApplication.INSTANCE.resources.displayMetrics
        screenHeight = displayMetrics.heightPixels
    }

    /**
     * The watchers are kept as fields so updateContactLayout can remove and re-add the same
     * instances around programmatic text changes.
     */
    private val onEmailChanged: OnEmailChanged = OnEmailChanged()

    private val onPhoneChanged: OnPhoneChanged = OnPhoneChanged()

    /**
     * The last instances shown for each tag. The show methods refresh these from the fragment
     * manager, and onPause reloads them by tag before dismissing them.
     */
    private var paymentErrorDialog: BaseDialog? = null
    private var transactionInfoTimeoutDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var paymentCancelDialog: BaseDialog? = null
    private var newSearchDialog: BaseDialog? = null
    private var passengerActionsBottomSheet: PassengerActionsDialog? = null

    /**
     * The masked phone watcher, built in onViewCreated and null until then. updateContactLayout
     * removes and re-adds it together with onPhoneChanged.
     */
    private var onPhoneChangedListener: MaskedTextChangedListener? = null

    /**
     * Добавление новой программы лояльности
     *
     * @param passengerPassage объект пассажира, для которого создается программа лояльности
     */
    fun addLoyalityCard(passengerPassage: PassengerPassage, position: Int, selectedWagons: Array<WagonModel>?) {
        // Works as a toggle. If a loyalty dialog is already attached under its tag, a second call
        // only dismisses it, re-enables scrolling to empty passages and returns without opening a
        // new dialog.
        var fragment: BottomSheetDialogFragment? = childFragmentManager.findFragmentByTag(NEW_LOYALITY_TAG) as AddLoyalityCardDialog?
        if (fragment != null) {
            fragment.dismiss()
            presenter.stateModel.allowScrollToEmpty = true
            return
        }


        val modalBottomSheet = createNewLoyalityCardDialog(passengerPassage)
        modalBottomSheet.setSelectedPassengerPassage(passengerPassage)
        modalBottomSheet.setSelectedPassengerPosition(position)
        // The dialog receives the union of card types over all selected wagons, with duplicates
        // kept: wagons offering [X] and [X, Y] give [X, X, Y]. A null wagons array passes null.
        // Wagons with null types add nothing, so an array made only of such wagons passes an empty
        // list rather than null.
        if (selectedWagons == null) {
            modalBottomSheet.setAllowedLoyalityTypes(null)
        } else {
            val allTypes = ArrayList<WagonModel.LoyalityType>()
            for (wagon in selectedWagons) {
                val currentTypes = wagon.loyaltyCardTypes
                if (currentTypes != null) {
                    allTypes.addAll(currentTypes)
                }
            }
            modalBottomSheet.setAllowedLoyalityTypes(allTypes)
        }
        // Auto-scrolling to empty passages is paused while the sheet is open; the toggle path
        // above turns it back on.
        if (!modalBottomSheet.isAdded) {
            modalBottomSheet.show(childFragmentManager, NEW_LOYALITY_TAG)
            presenter.stateModel.allowScrollToEmpty = false
        }
    }

    /**
     * Проверка ошибок в контактных данных пользователя и установка соответствующих полей
     */
    private fun checkContactsErrors(stateModel: PassengersFragmentStateModel?) {
        // Paints error styling on the contact fields from the view model's emailError and
        // phoneError. When neither error is set it returns without touching the fields, so
        // resetting them is left to the text watchers. When at least one error is set, the booking
        // error is dropped below.
        if (stateModel == null) {
            return
        }
        if (TextUtils.isEmpty(presenter.viewModel.phoneError) && TextUtils.isEmpty(presenter.viewModel.emailError)) {
            return
        }
        // Contact errors take precedence. Whenever a phone or email error is present, the booking
        // error is cleared.
        stateModel.bookingErrorMT = null

        // The email error takes focus. Each error branch measures contactsLayout with unspecified
        // specs to get its natural height, converts that height with dpToPx into an offset, and
        // scrolls svPassengers to the contacts block.
        if (!TextUtils.isEmpty(presenter.viewModel.emailError)) {
            binding.tilContactEmail.hint = presenter.viewModel.emailError
            binding.tilContactEmail.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilContactEmail.setBackgroundColor(
                    resources.getColor(R.color.main_color_active_C))
            binding.vContactsDiv.setBackgroundColor(
                    resources.getColor(R.color.main_color_active))
            binding.actvContactEmail.requestFocus()
            binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_active))
            binding.contactsLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            UiUtils.scrollToView(
                    binding.svPassengers,
                    binding.contactsLayout,
                    PixelUtil.dpToPx(app, binding.contactsLayout.measuredHeight))
        } else {
            // Without an email error the email field gets its normal hint and colours back. This
            // matters when only the phone has an error.
            binding.tilContactEmail.hint = getString(R.string.passengers_email)
            binding.tilContactEmail.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilContactEmail.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_b))
            binding.vContactsDiv.setBackgroundColor(resources.getColor(R.color.corporate_form_divider))
        }

        if (!TextUtils.isEmpty(presenter.viewModel.phoneError)) {
            binding.tilContactPhone.hint = presenter.viewModel.phoneError
            binding.tilContactPhone.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilContactPhone.setBackgroundColor(
                    resources.getColor(R.color.main_color_active_C))
            // The phone field takes focus only when the email has no error, so with both errors
            // present the focus stays on the email field.
            if (TextUtils.isEmpty(presenter.viewModel.emailError)) {
                binding.tietContactPhone.requestFocus()
            }
            binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_active))
            binding.contactsLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            UiUtils.scrollToView(
                    binding.svPassengers,
                    binding.contactsLayout,
                    PixelUtil.dpToPx(app, binding.contactsLayout.measuredHeight))
        } else {
            // Restores the phone's normal hint and colours when only the email is in error.
            binding.tilContactPhone.hint = getString(R.string.lk_phone)
            binding.tilContactPhone.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilContactPhone.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_b))
        }
    }

    /**
     * Called before booking so neither contact field keeps focus while the presenter works.
     */
    private fun clearFocusOnTextFields() {
        binding.actvContactEmail.clearFocus()
        binding.tietContactPhone.clearFocus()
    }

    /**
     * Each per-segment call also clears the presenter's segment error, so the presenter's
     * clearSegmentError runs twice here.
     */
    private fun clearSegmentInfoEditViewErrors() {
        clearSegmentInfoEditViewErrors(0)
        clearSegmentInfoEditViewErrors(1)
    }

    /**
     * Форматирования объекта [SpannableStringBuilder] для установки кликабельности.
     * Также добавляет стиль подчеркнутого текста для ссылок.
     */
    private fun createClickableLink(spannable: SpannableStringBuilder, urlSpan: URLSpan) {
        // Puts a ClickableLinkSpan and an UnderlineLinkSpan over the same range, with the same
        // flags as the URLSpan. It then removes the URLSpan, so click handling for that text comes
        // only from the new span.
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        val clickable = ClickableLinkSpan(urlSpan, this)
        val underline = UnderlineLinkSpan()
        spannable.setSpan(clickable,
                start,
                end,
                flags)
        spannable.setSpan(underline,
                start,
                end,
                flags)
        spannable.removeSpan(urlSpan)
    }

    /**
     * Создание диалога для подтверждения нового поиска
     */
    private fun createConfirmationNewSearchDialog(): BaseDialog {
        // Proceed dismisses the dialog before telling the presenter, and the dismiss listener
        // reports onNewSearchClose.
        val anotherNewSearchDialog = app.dialogFactory.createConfirmationNewSearchDialog(
                resources,
                object : BaseDialog.BaseDialogButtonClickListener {
                    override fun onClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        onNewSearchProceed()
                    }
                },
                object : BaseDialog.BaseDialogDismissListener {
                    override fun onDismiss(dialog: DialogFragment) {
                        onNewSearchClose()
                    }
                })
        return anotherNewSearchDialog
    }

    /**
     * Создание диалога заполнения данных о новой программе лояльности
     */
    private fun createNewLoyalityCardDialog(passengerPassage: PassengerPassage): AddLoyalityCardDialog {
        // The save and delete listeners are bound to the passage given here, so a dialog keeps
        // acting on that passage. addLoyalityCard builds a new dialog each time it opens one.
        val loyalityDialog = app.dialogFactory.createNewLoyalityCardDialog(resources)
        // The passage is fixed when the dialog is created.
        loyalityDialog.setSaveButtonListener(AddLoyalityCardClickListener(loyalityDialog, passengerPassage, this))
        loyalityDialog.setCancelButtonListener(CancelLoyalityCardClickListener(loyalityDialog, this))
        loyalityDialog.setDeleteButtonListener(RemoveLoyalityCardClickListener(loyalityDialog, passengerPassage, this))
        return loyalityDialog
    }

    /**
     * Создание диалога при отмене оплаты
     */
    private fun createPaymentCancelDialog(): BaseDialog {
        // Dismissal reports onPaymentCancelDismiss to the presenter. onPause clears this listener
        // first, so a dismissal caused by pausing is not reported.
        val anotherPaymentCancelDialog = app.dialogFactory.createPaymentCancelDialog(
                resources,
                object : BaseDialog.BaseDialogDismissListener {
                    override fun onDismiss(dialog: DialogFragment) {
                        onPaymentCancelDismiss()
                    }
                })
        return anotherPaymentCancelDialog
    }

    /**
     * Resets the view model with setDefaults, then attaches observers bound to viewLifecycleOwner.
     * They stop with the view and are attached again when the view is recreated. The observers
     * that use !! throw if their LiveData carries null.
     */
    private fun initViewModel(model: PassengersViewModel) {
        model.setDefaults()


        // One-shot flags: after acting, the observer clears the matching model flag, so the screen
        // or dialog is opened once per request.
        model.openBookingConfirmationLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean!!) {
                    presenter.openBookingConfirmation()
                    model.openBookingConfirmation = false
                }
            }
        })
        // Shows or dismisses the full-screen preloader through showProgress, which passes this
        // fragment as the cancel listener.
        model.isInProgressLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                showProgress(aBoolean!!)
            }
        })
        // The agreement observers compare with true, so null or false does nothing. After opening
        // the document they clear the model flag.
        model.showPDAgreementDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean == true) {
                    showPDAgreementDialog()
                    model.showPDAgreementDialog = false
                }
            }
        })
        model.showPDPoliticDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean == true) {
                    showPDPoliticDialog()
                    model.showPDPoliticDialog = false
                }
            }
        })
        model.showADAgreementDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean == true) {
                    showADAgreementDialog()
                    model.showADAgreementDialog = false
                }
            }
        })
        // These dialog observers pass the value straight through: false dismisses an open dialog
        // and true shows one.
        model.showConfirmationNewSearchDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                this@PassengersFragment.showConfirmationNewSearchDialog(aBoolean!!)
            }
        })
        // Contacts are refilled only when the loaded flag turns true; false leaves the fields as
        // they are.
        model.isUserDataLoadedLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean!!) {
                    updateContactLayout(presenter.stateModel)
                }
            }
        })
        // setChecked also fires the switch listeners set in onViewCreated whenever the state
        // changes. The presenter therefore hears onAllowBookingChanged and onAllowSpamChanged for
        // these programmatic updates too.
        model.isAllowBookingLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                binding.swAllowBooking.setChecked(aBoolean!!)
            }
        })
        // The spam consent row is hidden when the known user has already agreed to ads. With no
        // user the row stays visible.
        model.isAllowSpamLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                binding.swAllowSpam.setChecked(aBoolean!!)
                val user: UserUIEntity? = model.user
                if (user != null) {
                    binding.llAllowSpam
                        .setVisibility(if (user.agreementForAds.defaultValueIfNull()) GONE else VISIBLE)
                } else {
                    binding.llAllowSpam.setVisibility(VISIBLE)
                }
            }
        })
        model.showSelectTariffDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                showSelectTariffDialog(aBoolean!!)
            }
        })
        model.showPaymentCancelDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                this@PassengersFragment.showPaymentCancelDialog(aBoolean!!)
            }
        })
        model.showTransactionInfoErrorDialogLiveData.observe(viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    showTransactionInfoErrorDialog(aBoolean!!)

                }
            })
        model.showTransactionInfoTimeoutDialogLiveData.observe(viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    showTransactionInfoTimeoutDialog(aBoolean!!)

                }
            })
        model.showNoRegDialogLiveData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                showNoRegDialog(aBoolean!!)

            }
        })
        // True shows the add-passenger button, labelled for the first selected train's direction,
        // hides the kids-transportation row and shows the infant hint. False hides the button and
        // the hint, then decides whether to show the kids row.
        model.additionalPassengerVisibilityLiveData.observe(viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    if (aBoolean!!) {
                        binding.btnAddPassenger.setVisibility(VISIBLE)
                        binding.btnAddPassenger.setText(
                            model.getAdditionalPassengerButtonText(
                                getResources(),
                                presenter.stateModel.selectedTrains[0].directionType
                            )
                        )
                        binding.btnAddPassenger.setOnClickListener(object : OnClickListener {
                            override fun onClick(v: View?) {
                                presenter.onAdditionalPassengerPassageClick()
                            }
                        })
                        binding.llKidsTransportation.setVisibility(GONE)
                        binding.tvKidsDescription.setVisibility(GONE)
                        binding.llKidsTransportation.setOnClickListener(null)
                        binding.tvChild5Description.setVisibility(VISIBLE)
                        val childDescription: String
                        // The infant age picks the hint text: 4 uses the infant4 string, 5 and 7
                        // share the infant5 string, and 6 uses infant6. Any other age hides the
                        // description view, but the infant5 text is still set into it.
                        when (model.additionalPassengerInfantAge) {
                            4 ->
                                childDescription = getResources().getString(
                                    string.seats_infant4_description_with_help
                                )

                            5, 7 -> childDescription = getResources().getString(
                                string.seats_infant5_description_with_help
                            )

                            6 -> childDescription = getResources().getString(
                                string.seats_infant6_description_with_help
                            )

                            else -> {
                                binding.tvChild5Description.setVisibility(GONE)
                                childDescription = getResources().getString(
                                    string.seats_infant5_description_with_help
                                )
                            }
                        }
                        // Non-empty text goes through setTextViewHTML, so links in the hint become
                        // clickable.
                        if (childDescription.length != 0) {
                            setTextViewHTML(binding.tvChild5Description, childDescription)
                        }
                    } else {
                        binding.btnAddPassenger.setVisibility(GONE)
                        binding.btnAddPassenger.setText("")
                        binding.btnAddPassenger.setOnClickListener(null)
                        binding.tvChild5Description.setVisibility(GONE)
                        // info[0] says whether the row applies, and info[1], when set, overrides
                        // it. [true, null] shows the row, [true, false] hides it, and [false,
                        // anything] hides it. info[0] must not be null. When the result is false,
                        // the row's visibility is left as it was.
                        val info: Array<Boolean?> = model.showKidsTransportation()
                        var showKidsTransportation = info[0]!! && info.get(1) == null
                        if (info.get(0)!! && info.get(1) != null) {
                            showKidsTransportation = info.get(1)!!
                        }
                        // When shown, the description starts hidden, and taps on the row go to
                        // KidsDescriptionClickListener.
                        if (showKidsTransportation) {
                            binding.llKidsTransportation.setVisibility(VISIBLE)
                            binding.tvKidsDescription.setVisibility(GONE)
                            binding.llKidsTransportation
                                .setOnClickListener(KidsDescriptionClickListener(this@PassengersFragment))
                        }
                    }
                }
            })
    }

    /**
     * OK and dismissal both go to the presenter, through onPaymentErrorOkClick and
     * onPaymentErrorDismiss.
     */
    private fun createPaymentErrorDialog(errorResId: Int): BaseDialog {
        return app.dialogFactory.createPaymentErrorDialog(
            getResources(),
            errorResId,
            object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) {
                    onPaymentErrorOkClick()
                }
            }, object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: DialogFragment) {
                    onPaymentErrorDismiss()
                }
            })
    }

    /**
     * The only event this dialog reports is its dismissal, forwarded to the presenter.
     */
    private fun createTransactionInfoErrorDialog(): BaseDialog {
        return app.dialogFactory.createTransactionInfoErrorDialog(resources,
            object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: DialogFragment) {
                    onTransactionInfoErrorDialogDismiss()
                }
            })
    }

    /**
     * Three callbacks in the factory's argument order: call, send a message, and dismissal. Each
     * forwards to the matching presenter method.
     */
    private fun createTransactionInfoTimeoutDialog(): BaseDialog {
        return app.dialogFactory.createTransactionInfoTimeoutDialog(resources,
            object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) {
                    onTransactionInfoTimeoutCallClicked()
                }
            }, object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) {
                    onTransactionInfoTimeoutSendMessageClicked()
                }
            }, object : BaseDialog.BaseDialogDismissListener {
                override fun onDismiss(dialog: DialogFragment) {
                    onTransactionInfoTimeoutDismiss()
                }
            })
    }

    /**
     * Disposes the stored putPassenger subscription while it is still live, then forgets it; with
     * nothing stored it returns at once. It is called from inside that subscription's own
     * callbacks.
     */
    internal fun disposePutPassengerDisposable() {
        if (putPassengerDisposable == null) {
            return
        }

        if (!putPassengerDisposable!!.isDisposed) {
            putPassengerDisposable!!.dispose()
            putPassengerDisposable = null
        }
    }

    /**
     * Stores the subscription returned by putPassenger so it can be disposed later. A new value
     * replaces the old reference without disposing it.
     */
    internal fun setPutPassengerDisposable(disposable: Disposable?) {
        putPassengerDisposable = disposable
    }

    /**
     * Dismisses any snackbar and clears both segment errors, in the headers and in the presenter.
     */
    private fun hideErrors() {
        dismissSnackbar()
        clearSegmentInfoEditViewErrors()
    }

    /**
     * True when a state model exists and either contact error text is non-empty.
     */
    private fun isContactsWithError(): Boolean {
        val stateModel: PassengersFragmentStateModel? = presenter.stateModel
        return (stateModel != null && (!TextUtils.isEmpty(presenter.viewModel.emailError)
                || !TextUtils.isEmpty(presenter.viewModel.phoneError)))
    }

    /**
     * The position to scroll to: the first passage without a passenger, else the last index, or -1
     * when there are no passages. [filled, empty, empty] gives 1, [filled, filled] gives 1, and an
     * empty list gives -1.
     */
    internal val isNeedToScroll: Int
        /**
         * Если нет пассажира, то скроллим к нему
         */
        get() {
            val stateModel: PassengersFragmentStateModel? = presenter.stateModel
            if (stateModel != null && stateModel.passengerPassages != null) {
                var badPassagePosition: Int = -1
                for (passage in stateModel.passengerPassages!!) {
                    if (passage.passenger == null && badPassagePosition == -1) {
                        badPassagePosition = stateModel.passengerPassages!!.indexOf(passage)
                    }
                }
                return if (badPassagePosition == -1) stateModel.passengerPassages!!.size - 1 else badPassagePosition
            } else {
                return -1
            }
        }

    /**
     * True when any of the six direction arrays is missing. Arrays that exist but hold null
     * entries pass this check and are handled per segment later.
     */
    private fun isPassengersDirectionNullOrEmpty(stateModel: PassengersFragmentStateModel): Boolean {
        return (stateModel.cityFrom == null
                || stateModel.cityTo == null
                || stateModel.departureDate == null
                || stateModel.departureTime == null
                || stateModel.arrivalDate == null
                || stateModel.arrivalTime == null)
    }

    /**
     * Only a Success changes isAuthorized. Its data is cast to Boolean?, so a null payload stores
     * null.
     */
    private fun onAuthorizationResource(resource: Resource<*>?) {
        if (resource is Resource.Success) {
            val isAuthorized: Boolean? =
                (resource as Resource.Success<*>).data as Boolean?
            this.isAuthorized = isAuthorized


        }
    }

    /**
     * Clearing the reference lets showPassengerActionsBottomSheet create a new sheet next time.
     */
    private fun onDismissPassengerActions() {
        passengerActionsBottomSheet = null
    }

    /**
     * Records the height. On opening it also scrolls the outer view to the phone field; closing
     * only records the height.
     */
    private fun onKeyboardVisibilityChanged(opened: Boolean, keyboardHeight: Int) {
        lastKeyboardHeight = keyboardHeight
        if (opened) {
            UiUtils.scrollToView(binding.svPassengers, binding.tietContactPhone)
        }
    }

    /**
     * Hides the keyboard before the presenter handles the edit.
     */
    private fun onPassageEditClicked(passengerPassage: PassengerPassage, position: Int) {
        UiUtils.hideSoftKeyboard(context, view)
        presenter.onPassageEditClick(passengerPassage, position)
    }

    /**
     * The keyboard is hidden before the presenter selects a passenger. After the call, auto-scroll
     * is turned on and the current scroll Y is saved, so the scroll helpers can come back to it if
     * no empty row is found.
     */
    internal fun onPassengerPassageClicked(position: Int) {
        UiUtils.hideSoftKeyboard(context, view)

        presenter.onPassengerPassageClick(position)

        // При открытии списка пассажиров - скролим передоваемый список до первого пустого пассажира
        val model = presenter.stateModel
        model.allowScrollToEmpty = true
        lastScrollPos = binding.svPassengers.getScrollY()
    }

    private fun onNewSearchClose() {
        presenter.onNewSearchClose()
    }

    private fun onNewSearchProceed() {
        presenter.onNewSearchProceed()
    }

    private fun onPaymentCancelDismiss() {
        presenter.onPaymentCancelDismiss()
    }

    private fun onPaymentErrorDismiss() {
        presenter.onPaymentErrorDismiss()
    }

    private fun onPaymentErrorOkClick() {
        presenter.onPaymentErrorOkClick()
    }

    private fun onTransactionInfoErrorDialogDismiss() {
        presenter.onTransactionInfoErrorDialogDismiss()
    }

    private fun onTransactionInfoTimeoutCallClicked() {
        presenter.onTransactionInfoTimeoutCallClicked()
    }

    private fun onTransactionInfoTimeoutDismiss() {
        presenter.onTransactionInfoTimeoutDismiss()
    }

    private fun onTransactionInfoTimeoutSendMessageClicked() {
        presenter.onTransactionInfoTimeoutSendMessageClicked()
    }

    /**
     * Turns a booking error into UI. A set hideErrors flag is consumed here: errors are hidden and
     * nothing else runs. With no error, or a cancelled booking, nothing more happens. Otherwise
     * the full-screen preloader is dismissed first.
     */
    private fun processBookingErrorMT(stateModel: PassengersFragmentStateModel) {
        if (stateModel.hideErrors) {
            stateModel.hideErrors = false
            hideErrors()
            return
        }

        if (stateModel.bookingErrorMT == null || stateModel.bookingCanceled) return

        val preloadController = app!!.preloadController
        preloadController!!.dismissFullScreenDialog(requireActivity().supportFragmentManager)

        // Segment errors with a cause scroll the view to the top, and header 0 or 1 shows the
        // cause's message. The message passed to the presenter is then wrapped with that segment's
        // cities. Other segment numbers pass the bare message. An error without a cause goes to
        // setBookingErrorMT instead.
        if (stateModel.showErrorInSegment) {
            if (null != stateModel.bookingErrorMT!!.cause) {
                val cause = stateModel.bookingErrorMT!!.cause
                var errorMsg = cause!!.localizedMessage
                binding.svPassengers.scrollTo(0, 0)

                when (stateModel.bookingSegmentError) {
                    1 -> {
                        binding.segmentInfoViewBackward.setError(errorMsg)
                        errorMsg = String.format(getString(R.string.dialog_passenger_segment_error),
                                MvpStringFormatter.formatCityCase(stateModel.cityFrom[stateModel.bookingSegmentError]),
                                MvpStringFormatter.formatCityCase(stateModel.cityTo[stateModel.bookingSegmentError]),
                                errorMsg)
                    }
                    0 -> {
                        binding.segmentInfoViewForward.setError(errorMsg)
                        errorMsg = String.format(getString(R.string.dialog_passenger_segment_error),
                                MvpStringFormatter.formatCityCase(stateModel.cityFrom[stateModel.bookingSegmentError]),
                                MvpStringFormatter.formatCityCase(stateModel.cityTo[stateModel.bookingSegmentError]),
                                errorMsg)
                    }
                    else -> {
                    }
                }

                presenter.setBookingError(errorMsg)
            } else {
                presenter.setBookingErrorMT(stateModel.bookingErrorMT)
            }
        } else {
            // A validation error that reports unfilled passages forces a scroll to the first empty
            // row, even when auto-scroll was paused. checkContactsErrors then runs. If a contact
            // error exists it sets bookingErrorMT to null, so the setBookingErrorMT call that
            // follows receives null.
            if (stateModel.bookingErrorMT is MTException.ValidationServiceException) {
                val validationException = stateModel.bookingErrorMT as MTException.ValidationServiceException
                if (validationException.ERROR_NOT_ALL_PASSAGES_FILL && stateModel.passengerPassages != null) {
                    val model = presenter.stateModel
                    model.allowScrollToEmpty = true

                    val needScrollTo = isNeedToScroll
                    smoothScrollToEmptyPassanger(needScrollTo, true)
                }
                checkContactsErrors(stateModel)
            }

            presenter.setBookingErrorMT(stateModel.bookingErrorMT)
        }
        // Clears stopOnBookingError once the error has been handled.
        stateModel.stopOnBookingError = false

        // Sums the adapter's offsets up to and including the first zero: [120, 90, 0, 80] gives
        // 210. With a positive sum, the view scrolls to the recycler's top plus that sum when
        // passengers are missing. Otherwise it scrolls toward the bottom, using a large target.
        var offsetHeight = 0
        if (adapter!!.offsetHeightToFirstEmptyPassage != null) {
            for (value in adapter!!.offsetHeightToFirstEmptyPassage!!) {
                offsetHeight += value
                if (0 == value) break
            }
        }

        if (offsetHeight > 0) {
            if (stateModel.notAllPassengersFill) {
                binding.svPassengers.smoothScrollTo(0, binding.rvPassengers.y.toInt() + offsetHeight)
            } else {
                binding.svPassengers.smoothScrollTo(0, 99999)
            }
        }
    }

    /**
     * Sends an updated passenger to the interactor and returns the subscription, or null when
     * there is no interactor. Loading is ignored. Success and failure both dispose the stored
     * subscription, and a failure also logs its cause when there is one. An error signal disposes
     * the subscription and hands the throwable to the presenter.
     */
    internal fun putPassenger(passenger: Passenger, updateDate: DateTime): Disposable? {
        return if (passengerInteractor != null) {
            passengerInteractor!!.updatePassenger(passenger, updateDate)
                    ?.subscribe(Consumer { res: Resource<Void?> ->
                        if (res is Resource.Loading) {
                            // ignore
                        } else if (res is Resource.Success<*>) {
                            StringBuilder().append("putPassenger ").append(res.data)
                            disposePutPassengerDisposable()
                        } else if (res is Resource.Failure) {
                            disposePutPassengerDisposable()
                            val cause = res.exception.cause
                            if (cause != null) ThrowableHelper.logError(cause, true)
                        }
                    }, Consumer { e: Throwable ->
                        disposePutPassengerDisposable()
                        presenter.setError(e)
                    })
        } else {
            null
        }
    }

    /**
     * Applies EasterEggHelper's snow style to the buy button.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnBuyTicket)
    }

    /**
     * Skips setText when the content already matches. This keeps the cursor where it is and avoids
     * firing text watchers for nothing. view must not be null.
     */
    private fun setText(view: EditText?, text: String?) {
        if (TextUtils.equals(view!!.text, text)) {
            return
        }
        view.setText(text)
    }

    /**
     * Null text leaves the field untouched; otherwise the phone is written through
     * PhoneHelper.formatWithMask. The equality check compares the field with the unformatted text.
     */
    private fun setTextPhone(view: EditText?, text: String?) {
        if (text != null) {
            if (TextUtils.equals(view!!.text, text)) {
                return
            }
            view.setText(PhoneHelper.formatWithMask(text))
        }
    }

    /**
     * Parses the HTML, with FROM_HTML_MODE_LEGACY from API 24 and the deprecated call before that.
     * It then swaps each URLSpan for the clickable and underline spans. LinkMovementMethod is what
     * lets the spans receive taps. A null view or an empty result leaves the view unchanged.
     */
    private fun setTextViewHTML(text: TextView?, errorMsg: String?) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(errorMsg)
        }
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Opens the AD agreement document in a terms screen, through an intent built by dialogFactory
     * with a fixed document address and the agreement title.
     */
    private fun showADAgreementDialog() {
        val intent = app!!.dialogFactory
                .createTermsPDADDialogIntent(
                        "https://static.railtickets.example/offers/marketing-offer.pdf",
                        resources.getString(R.string.dialog_title_terms_agreement))
        startActivity(intent)
    }

    /**
     * The return header is hidden first, then shown only when there is more than one segment and
     * both return cities are present. totalSegmentsLength is the number of departure dates, so 1
     * means a one-way trip. Every field reads index 1, and a null seat list shows as empty text.
     */
    private fun showBackwardCitiesAndDate(stateModel: PassengersFragmentStateModel, totalSegmentsLength: Int) {
        binding.segmentInfoViewBackward.hide()
        if (totalSegmentsLength == 1
                || stateModel.cityFrom[1] == null || stateModel.cityTo[1] == null) {
            return
        }
        binding.segmentInfoViewBackward.show()
        binding.segmentInfoViewBackward.setSegmentName(getString(R.string.segment_name_back))
        binding.segmentInfoViewBackward.setSegmentCityFromTo(MvpStringFormatter.formatCityCase(stateModel.cityFrom[1]), MvpStringFormatter.formatCityCase(stateModel.cityTo[1]))
        binding.segmentInfoViewBackward.setDepartureDateText(stateModel.departureDate[1])
        binding.segmentInfoViewBackward.setDepartureTimeText(stateModel.departureTime[1])
        binding.segmentInfoViewBackward.setArrivalDateText(stateModel.arrivalDate[1])
        binding.segmentInfoViewBackward.setArrivalTimeText(stateModel.arrivalTime[1])
        binding.segmentInfoViewBackward.setTravelTimeText(stateModel.travelTime[1])
        binding.segmentInfoViewBackward.setDepartureCityText(MvpStringFormatter.formatCityCase(stateModel.cityFrom[1]))
        binding.segmentInfoViewBackward.setArrivalCityText(MvpStringFormatter.formatCityCase(stateModel.cityTo[1]))
        binding.segmentInfoViewBackward.setDepartureStationText(stateModel.departureStation[1])
        binding.segmentInfoViewBackward.setArrivalStationText(stateModel.arrivalStation[1])
        binding.segmentInfoViewBackward.setTrainNumberText(stateModel.trainNumber[1])
        binding.segmentInfoViewBackward.setWagonNumberText(stateModel.wagonNumber[1])
        binding.segmentInfoViewBackward.setSeatNumbersText(stateModel.seatNumbers[1] ?: "")

        // Redirect clicks to the fragment
        binding.segmentInfoViewBackward.listener = this
        // segmentId 1 comes back through onDirectionEditClickListener to
        // presenter.editSegmentWithId.
        binding.segmentInfoViewBackward.segmentId = 1
    }

    /**
     * Needs trains, cities and wagons; if any is missing, the bedding views are left as they are.
     * The checkbox is set programmatically here, and its listener ignores that because the button
     * is not pressed.
     */
    private fun showBeddingSelection(stateModel: PassengersFragmentStateModel) {
        if (stateModel.selectedTrains == null ||
                stateModel.cityFrom == null ||
                stateModel.cityTo == null ||
                stateModel.selectedWagons == null) {
            return
        }
        binding.cbBedding.isChecked = stateModel.beddingSelected
        // Если хоть для одного участка маршрута постельное недоступно, показываем сообщение
        var showBeddingNote = false
        // Если постельное доступно хотя бы для одного участка, отображаем выбор
        var showBeddingSelection: Boolean = false

        val beddingAllowedIndexInitializer = 0
        var beddingAllowedIndex = beddingAllowedIndexInitializer
        // After the loop, showBeddingNote is true if any segment disallows bedding, and
        // showBeddingSelection is true if any segment allows it. beddingAllowedIndex holds the
        // last allowed index, or 0 if none is allowed. For [false, true] the note shows, the
        // selection shows, and index 1 is used.
        stateModel.beddingSelectionAllowed.forEachIndexed { index, beddingAllowed ->
            if (!beddingAllowed) {
                showBeddingNote = true
            } else {
                beddingAllowedIndex = index
                showBeddingSelection = true
            }
        }
        // The price comes from the wagon at that index. A null wagon or a null price leaves the
        // previous text.
        stateModel.selectedWagons[beddingAllowedIndex]?.beddingPrice?.let {
            price -> binding.tvBeddingCoast.text =
            resourceManager?.getString(R.string.bedding_coast,
                    MvpStringFormatter.priceD(price.toDouble()))
        }
        // если выбран более, чем один поезд, и для хотя бы одного из участков постельное недоступно,
        // показываем сообщение
        // если выбран только один поезд, постельное может быть недоступно, тогда не выбирать
        // его. так что тут отдельно ошибку показывать не нужно
        if (stateModel.selectedTrains.size > 1 && showBeddingNote) {
            // The note is filled with the cities of beddingAllowedIndex, the segment where bedding
            // can be chosen.
            binding.tvBeddingNote.visibility = View.VISIBLE
            binding.tvBeddingNote.text = String.format(
                    getString(R.string.bedding_note),
                    MvpStringFormatter.formatCityCase(stateModel.cityFrom[beddingAllowedIndex]),
                    MvpStringFormatter.formatCityCase(stateModel.cityTo[beddingAllowedIndex])
            )
        } else {
            // With a single train or no disallowed segment, the note stays hidden.
            binding.tvBeddingNote.visibility = View.GONE
        }
        binding.llBedding.visibility = if (showBeddingSelection) View.VISIBLE else View.GONE
    }

    /**
     * A zero value for either age shows nothing. A sheet already attached under the tag is left
     * alone; a new sheet gets its dismiss listener right after show.
     */
    fun showChild5HelpDialog(infantAge: Int, childAge: Int) {
        if (infantAge == 0 || childAge == 0) return
        val fTag = CHILD5_HELP_DIALOG_TAG
        var dialog = childFragmentManager.findFragmentByTag(fTag) as Child5HelpBottomSheet?
        if (dialog == null) {
            dialog = Child5HelpBottomSheet.newInstance(infantAge, childAge, true)
            dialog.show(childFragmentManager, fTag)
            dialog.dismissListener = Child5HelpDialogCallback
        }
    }

    /**
     * Загрузка городов, даты, времени и поездов во всех секциях
     */
    private fun showCitiesAndDate(stateModel: PassengersFragmentStateModel) {
        // Both headers are hidden when any direction array is missing. Otherwise each header
        // decides its own visibility.
        if (isPassengersDirectionNullOrEmpty(stateModel)) {
            binding.segmentInfoViewForward.hide()
            binding.segmentInfoViewBackward.hide()
            return
        }

        showForwardCitiesAndDate(stateModel)
        showBackwardCitiesAndDate(stateModel, stateModel.departureDate.size)
    }

    /**
     * Загрузка городов, даты, времени и поездов для ThereSegment
     */
    private fun showForwardCitiesAndDate(stateModel: PassengersFragmentStateModel) {
        // Mirrors the return header at index 0, and clicks report segmentId 0.
        binding.segmentInfoViewForward.hide()
        if (stateModel.cityFrom[0] == null || stateModel.cityTo[0] == null) {
            return
        }

        binding.segmentInfoViewForward.show()
        binding.segmentInfoViewForward.setSegmentName(getString(R.string.segment_name_there))
        binding.segmentInfoViewForward.setSegmentCityFromTo(
                MvpStringFormatter.formatCityCase(stateModel.cityFrom[0]),
                MvpStringFormatter.formatCityCase(stateModel.cityTo[0])
        )

        binding.segmentInfoViewForward.setDepartureDateText(stateModel.departureDate[0])
        binding.segmentInfoViewForward.setDepartureTimeText(stateModel.departureTime[0])
        binding.segmentInfoViewForward.setArrivalDateText(stateModel.arrivalDate[0])
        binding.segmentInfoViewForward.setArrivalTimeText(stateModel.arrivalTime[0])
        binding.segmentInfoViewForward.setTravelTimeText(stateModel.travelTime[0])

        binding.segmentInfoViewForward.setDepartureCityText(
                MvpStringFormatter.formatCityCase(stateModel.cityFrom[0])
        )
        binding.segmentInfoViewForward.setArrivalCityText(
                MvpStringFormatter.formatCityCase(stateModel.cityTo[0])
        )
        binding.segmentInfoViewForward.setDepartureStationText(stateModel.departureStation[0])
        binding.segmentInfoViewForward.setArrivalStationText(stateModel.arrivalStation[0])

        binding.segmentInfoViewForward.setTrainNumberText(stateModel.trainNumber[0])
        binding.segmentInfoViewForward.setWagonNumberText(stateModel.wagonNumber[0])
        binding.segmentInfoViewForward.setSeatNumbersText(stateModel.seatNumbers[0] ?: "")
        binding.segmentInfoViewForward.listener = this
        binding.segmentInfoViewForward.segmentId = 0
    }

    /**
     * Driven by the view model flag, not by the state model argument. False dismisses an attached
     * dialog. True creates one only when none is attached, then scrolls to the agreements block
     * using its measured height. Dismissing the dialog reports the cancel to the presenter.
     */
    private fun showNeedBookingAgreeDialog(stateModel: PassengersFragmentStateModel) {
        val fTag = NEED_AGREEMENT_DIALOG_TAG
        val dialog = childFragmentManager.findFragmentByTag(fTag) as BaseDialog?
        if (!presenter.viewModel.showNeedBookingAgreeDialog) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            app.dialogFactory.createNeedAgreementErrorDialog(
                    resources,
                    object : BaseDialog.BaseDialogDismissListener {
                        override fun onDismiss(dialog: DialogFragment) {
                            presenter.onShowNeedBookingAgreeDialogCancelled()
                        }
                    }).show(childFragmentManager, fTag)
            binding.llAgreements.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
            ))
            UiUtils.scrollToView(
                    binding.svPassengers,
                    binding.llAgreements,
                    PixelUtil.dpToPx(app, binding.llAgreements.measuredHeight)
            )
        }
    }

    /**
     * Returns before touching any dialog when there is no state model or no selected wagons. False
     * dismisses the dialog. True moves focus to the booking switch and, when no dialog is
     * attached, builds the message. With two trains, neither registering gives the all-trains
     * text, and exactly one not registering names that segment's cities. In every other case the
     * default single-train text stays.
     */
    private fun showNoRegDialog(show: Boolean) {
        val stateModel = presenter.stateModel ?: return
        if (stateModel.selectedWagons == null) return
        val fTag = NO_REG_DIALOG_TAG
        val dialog = childFragmentManager.findFragmentByTag(fTag) as BaseDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        binding.swAllowBooking.requestFocus()
        if (dialog == null) {
            var noRegMessage = resources.getString(R.string.train_without_reg_dialog_text)
            if (stateModel.trainsSupportRegistration.size == 2) {
                if (!stateModel.trainsSupportRegistration[0]
                        && !stateModel.trainsSupportRegistration[1]) {
                    noRegMessage = resources.getString(R.string.trains_all_without_reg_dialog_text)
                }
                if (!stateModel.trainsSupportRegistration[0]
                        && stateModel.trainsSupportRegistration[1]) {
                    noRegMessage = String.format(resources.getString(R.string.trains_without_reg_dialog_text),
                            MvpStringFormatter.formatCityCase(stateModel.cityFrom[0]),
                            MvpStringFormatter.formatCityCase(stateModel.cityTo[0]))
                }
                if (stateModel.trainsSupportRegistration[0]
                        && !stateModel.trainsSupportRegistration[1]) {
                    noRegMessage = String.format(resources.getString(R.string.trains_without_reg_dialog_text),
                            MvpStringFormatter.formatCityCase(stateModel.cityFrom[1]),
                            MvpStringFormatter.formatCityCase(stateModel.cityTo[1]))
                }
            }
            // The two listeners report cancel and confirm to the presenter.
            app.dialogFactory.createTrainWithoutRegistrationDialog(resources, object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) = presenter.onNoRegDialogCancelled()
            }, object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) = presenter.onNoRegDialogConfirmed()
            }, noRegMessage).show(childFragmentManager, fTag)
        }
    }

    /**
     * The personal-data agreement and the policy documents open in the same terms screen, each
     * from its own fixed document address.
     */
    private fun showPDAgreementDialog() {
        startActivity(app.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/personal-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)))
    }

    private fun showPDPoliticDialog() {
        startActivity(app.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/personal-politika-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)))
    }

    /**
     * Gated by allowScrollToEmpty. The target is the first passage without a passenger, or
     * needToScrollPos when every passage is filled. A negative result restores lastScrollPos. The
     * view scrolled to is the recycler child at needToScrollPos: index 0 maps to the list caption,
     * and other rows are scrolled to with an offset of -20.
     */
    internal fun smoothScrollToFirstEmptyPassanger(needToScrollPos: Int){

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

        if (i < 0){
            binding.svPassengers.smoothScrollTo(0, lastScrollPos)
            return
        }
        binding.rvPassengers.getChildAt(needToScrollPos)?.let { lastView ->
            if (i == 0) {
                UiUtils.scrollToView(binding.svPassengers, binding.tvPassengersCaption)
            } else {
                UiUtils.scrollToView(binding.svPassengers, lastView, -20)
            }
        } ?: kotlin.run{
            // With no child at that position, it scrolls to the contacts caption when a contact
            // error exists, and to the top otherwise.
            if (isContactsWithError()) {
                UiUtils.scrollToView(binding.svPassengers, binding.tvContactsCaption)
                // Because run is inline, this return leaves smoothScrollToFirstEmptyPassanger itself,
                // not just the lambda.
                return
            }
            binding.svPassengers.smoothScrollTo(0, 0)
        }
    }

    /**
     * Scrolls to the row at needToScrollPos and marks it empty. Negative positions restore
     * lastScrollPos. Unless force is set, it respects allowScrollToEmpty. A row that already has a
     * passenger stops it. The position must be a valid passage index.
     */
    private fun smoothScrollToEmptyPassanger(needToScrollPos: Int, force: Boolean = false){

        binding.svPassengers.isSmoothScrollingEnabled = true

        if (needToScrollPos < 0){
            binding.svPassengers.smoothScrollTo(0, lastScrollPos)
            return
        }
        if (!presenter.stateModel.allowScrollToEmpty && !force) return
        if (presenter.stateModel.passengerPassages[needToScrollPos].passenger != null) return

        // ViewGroup.getChildAt returns null for an index outside its children. In that case both
        // branches scroll to the top.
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

    /**
     * At most one sheet is open at a time: the field stays set until the sheet's dismiss callback
     * clears it. The callbacks capture this passage and position, so edit, select and delete act
     * on the row that opened the sheet.
     */
    internal fun showPassengerActionsBottomSheet(passengerPassage: PassengerPassage, position: Int) {
        if (passengerActionsBottomSheet == null) {
            passengerActionsBottomSheet = PassengerActionsDialog.newInstance(
                passengerEditFunction = { onPassageEditClicked(passengerPassage, position) },
                passengerSelectFunction = { onPassengerPassageClicked(position) },
                passengerDeleteFunction = { presenter.deletePassengerPassage(position) },
                onDismissFunction = { onDismissPassengerActions() },
                selectButtonVisible = true
            )?.also {
                it.show(childFragmentManager, PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG)
            }
        }
    }

    /**
     * Finds the attached dialog by tag or builds one, and shows it only if it is not yet added.
     * Running the pending transactions makes isAdded true at once, so a repeated true does not add
     * a second copy. False dismisses the last known instance if it is added. The payment error,
     * transaction error and timeout dialogs below follow the same pattern.
     */
    private fun showPaymentCancelDialog(showPaymentCancelDialog: Boolean) {
        if (showPaymentCancelDialog){
            paymentCancelDialog = childFragmentManager.findFragmentByTag(PAYMENT_CANCEL_DIALOG_TAG) as BaseDialog? ?: createPaymentCancelDialog()
            if (!paymentCancelDialog!!.isAdded){
                paymentCancelDialog!!.show(childFragmentManager, PAYMENT_CANCEL_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
            return
        }
        paymentCancelDialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    private fun showPaymentErrorDialog(showPaymentErrorDialog: Boolean, errorResId: Int) {
        if (showPaymentErrorDialog){
            // errorResId is used only when a new dialog is built. A dialog found under the tag
            // keeps the message it was created with.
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

    /**
     * True shows the full-screen preloader with the booking message on the activity's fragment
     * manager, with this fragment as its cancel listener. False dismisses it.
     */
    private fun showProgress(isProgress: Boolean) {
        if (isProgress) {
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

    /**
     * The sheet lives in the activity's fragment manager and targets this fragment with
     * TARGET_FRAGMENT_TARIFF_CODE. Its items are set after show. Auto-scroll is paused while it is
     * open and resumed on dismissal, either through its listener or through the false branch.
     */
    private fun showSelectTariffDialog(show: Boolean) {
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
                    setTargetFragment(this@PassengersFragment, TARGET_FRAGMENT_TARIFF_CODE)
                    dismissListener = {
                        presenter.onSelectTariffDialogDismissed()
                        presenter.stateModel.allowScrollToEmpty = true
                    }
                }
                selectTariffDialog.show(requireActivity().supportFragmentManager, SELECT_TARIFF_DIALOG_TAG)
                selectTariffDialog.setItems(stateModel.tariffsForSelectedPassage)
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

    /**
     * Writes the view model's email and phone into the fields with their watchers removed, so the
     * presenter is not told about values it supplied itself, then re-adds the watchers. An empty
     * phone shows as "+". When a field has text and an error, its cursor moves to the end. The tap
     * overlay is shown only over a disabled phone field.
     */
    private fun updateContactLayout(stateModel: PassengersFragmentStateModel) {
        binding.actvContactEmail.removeTextChangedListener(onEmailChanged)
        setText(binding.actvContactEmail, presenter.viewModel.contactEmail)
        binding.actvContactEmail.addTextChangedListener(onEmailChanged)
        val emailText: Editable? = binding.actvContactEmail.getText()
        if (emailText != null) {
            val trimmedEmail: String = binding.actvContactEmail.getText().toString().trim { it <= ' ' }
            if (trimmedEmail.length > 0 && !TextUtils.isEmpty(presenter.viewModel.emailError)) {
                Selection.setSelection(
                    binding.actvContactEmail.getText(),
                    binding.actvContactEmail.getText().length
                )
            }
        }

        binding.tietContactPhone.removeTextChangedListener(onPhoneChangedListener)
        binding.tietContactPhone.removeTextChangedListener(onPhoneChanged)
        setTextPhone(
            binding.tietContactPhone,
            if ((presenter.viewModel.contactPhone == "")) "+" else presenter.viewModel.contactPhone
        )
        binding.tietContactPhone.addTextChangedListener(onPhoneChangedListener)
        binding.tietContactPhone.addTextChangedListener(onPhoneChanged)
        binding.flPhoneTap.setVisibility(
            if (binding.tietContactPhone.isEnabled()) View.GONE else View.VISIBLE
        )

        if (binding.tietContactPhone.getText() != null) {
            val phoneText: Editable? = binding.tietContactPhone.getText()
            if ((if (phoneText != null) phoneText.length else 0) > 0 && !TextUtils.isEmpty(presenter.viewModel.phoneError)) {
                val currentPhoneText: Editable? = binding.tietContactPhone.getText()
                val phoneLengthSource: Editable? = binding.tietContactPhone.getText()
                Selection.setSelection(currentPhoneText, if (phoneLengthSource != null) phoneLengthSource.length else 0)
            }
        }

        // Ends by repainting the contact error styling from the view model.
        checkContactsErrors(stateModel)
    }

    /**
     * нажатие на кнопку покупки билетов
     */
    @OnClick(R.id.btnBuyTicket)
    fun buyTicketClick() {
        // Errors and focus are cleared and the keyboard hidden before the presenter starts
        // booking. Afterwards, auto-scroll is paused and the saved scroll position is reset.
        clearSegmentInfoEditViewErrors()
        clearFocusOnTextFields()
        UiUtils.hideSoftKeyboard(getContext(), getView())
        getPresenter().onBookingClick()
        getPresenter().stateModel.allowScrollToEmpty = false
        lastScrollPos = 0
    }

    //
    // Activity and Fragment overrides
    //

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Binds the toolbar, removes its elevation, enables the options menu, applies the snow
        // style and sets a raw soft-input mode value. The toolbar's left content inset becomes 32
        // dp in pixels: with density 2.75 that is 88 px.
        super.onActivityCreated(savedInstanceState)
        ToolbarBinder().bind(getActivity() as AppCompatActivity, R.id.toolbar, R.string.passengers_title, true)
        (getActivity() as AppCompatActivity?)!!.getSupportActionBar()!!.setElevation(0.toFloat())
        setHasOptionsMenu(true)
        requireActivity().getWindow()
            .setSoftInputMode(3)
        setPashalka()
        (getActivity() as AppCompatActivity?)!!.getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        val paddingToolbar: Toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar
        val density: Float = resources.displayMetrics.density
        val size: Int = (32 * density).toInt()
        paddingToolbar.setContentInsetsAbsolute(size, paddingToolbar.getCurrentContentInsetRight())
    }

    /**
     * Ignores results other than RESULT_OK. For the tariff sheet, the pair of tariffs and the
     * position come from the extras. A missing position extra fails the cast to Int.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            TARGET_FRAGMENT_TARIFF_CODE -> {
                val tariffs = data!!.getSerializableExtra("args:tariffs") as Pair<TariffDomainEntity, TariffDomainEntity>?
                val position: Int = data.getSerializableExtra("args:position") as Int
                getPresenter().updatePassageWithTariffs(position, tariffs)
            }
            else -> {}
        }
    }

    /**
     * Injection runs before super.onCreate, so the dependency fields are set before the base
     * fragment's own setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.passengers, menu)
    }

    /**
     * Inflates the binding, then subscribes to the authorization state on the io scheduler and
     * receives results on the ui scheduler. The subscription is handed to autoDispose. Without an
     * authorization repository, nothing is subscribed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPassengersBinding.inflate(inflater)
        val disposable: Disposable? = authorizationRepository?.isAuthorized()
            ?.subscribeOn(schedulersProvider!!.io())
            ?.observeOn(schedulersProvider!!.ui())
            ?.subscribe(Consumer { resource: Resource<Boolean> ->
                onAuthorizationResource(resource)
            })
        autoDispose(disposable)
        return binding.getRoot()
    }

    /**
     * Headers report their segmentId, 0 for outbound or 1 for return, and the presenter edits that
     * segment.
     */
    override fun onDirectionEditClickListener(view: PassengersDirectionInfoView, segmentId: Int) {
        getPresenter().editSegmentWithId(segmentId)
    }

    /**
     * The new-search item asks the presenter to show the confirmation dialog; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.getItemId() === R.id.new_search) {
            getPresenter().showConfirmationNewSearchDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Before pausing, the transaction timeout, payment error, transaction error and payment cancel
     * dialogs are found by tag. Each has its dismiss listener cleared before it is dismissed, so
     * the presenter gets no dismissal callbacks caused by pausing. The adapter then stops passing
     * contact changes until onStateChanged sets the flag again.
     */
    override fun onPause() {
        val dialogFragmrnt: Fragment? = getChildFragmentManager().findFragmentByTag(
            TRANSACTION_INFO_TIMEOUT_DIALOG_TAG
        )
        transactionInfoTimeoutDialog = dialogFragmrnt as BaseDialog?
        if (transactionInfoTimeoutDialog != null) {
            transactionInfoTimeoutDialog!!.setDismissListener(null)
            if (transactionInfoTimeoutDialog!!.isAdded()) {
                transactionInfoTimeoutDialog!!.dismiss()
            }
        }
        var foundDialog: Fragment? = getChildFragmentManager().findFragmentByTag(
            PAYMENT_ERROR_DIALOG_TAG
        )
        paymentErrorDialog = foundDialog as BaseDialog?
        if (paymentErrorDialog != null) {
            paymentErrorDialog!!.setDismissListener(null)
            if (paymentErrorDialog!!.isAdded()) {
                paymentErrorDialog!!.dismiss()
            }
        }
        foundDialog = getChildFragmentManager().findFragmentByTag(
            TRANSACTION_INFO_ERROR_DIALOG_TAG
        )
        transactionInfoErrorDialog = foundDialog as BaseDialog?
        if (transactionInfoErrorDialog != null) {
            transactionInfoErrorDialog!!.setDismissListener(null)
            if (transactionInfoErrorDialog!!.isAdded()) {
                transactionInfoErrorDialog!!.dismiss()
            }
        }
        foundDialog = getChildFragmentManager().findFragmentByTag(
            PAYMENT_CANCEL_DIALOG_TAG
        )
        paymentCancelDialog = foundDialog as BaseDialog?
        if (paymentCancelDialog != null) {
            paymentCancelDialog!!.setDismissListener(null)
            if (paymentCancelDialog!!.isAdded()) {
                paymentCancelDialog!!.dismiss()
            }
        }
        adapter!!.canPassContactsChanges = false
        super.onPause()
    }

    //
    // PreloadFragment.OnCancelLoadingListener implementation
    //
    override fun onPreloaderCancelled() {
        // Tells the presenter to cancel booking before closing the preloader.
        getPresenter().onBookingCancel()
        val preloadController = app.preloadController
        val supportFragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()
        preloadController.dismissFullScreenDialog(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets the soft-input mode again before super.onStart. The preloader is dismissed unless the
     * view model is in progress, and the in-progress flag is cleared when the presenter has no
     * booking running.
     */
    override fun onStart() {
        requireActivity().getWindow().setSoftInputMode(3)
        super.onStart()
        if (!getPresenter().viewModel.isInProgress) {
            val preloadController = app.preloadController
            val supportFragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()
            preloadController.dismissFullScreenDialog(supportFragmentManager)
        }
        if (!getPresenter().isBookingInProgress) {
            getPresenter().viewModel.isInProgress = false
        }

    }

    /**
     * Exposes the saved scroll position to code outside the fragment.
     */
    fun getLastScrollPos(): Int {
        return lastScrollPos
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Runs onKeyboardLayout on every layout pass of the root view to track the keyboard.
		view.viewTreeObserver.addOnGlobalLayoutListener {
			onKeyboardLayout(view, this)
		}

		// Nested scrolling is off so the outer scroll view does the scrolling. The recycler is not
		// focusable, so focus stays with the inputs.
		val layoutManager = LinearLayoutManager(context)
		layoutManager.isAutoMeasureEnabled = true
		binding.rvPassengers.layoutManager = layoutManager
		adapter = PassengersListAdapter()
		binding.rvPassengers.adapter = adapter
		binding.rvPassengers.isNestedScrollingEnabled = false
		binding.rvPassengers.isFocusable = false

		// Only pressed, user-made changes reach the presenter. The programmatic setChecked in
		// showBeddingSelection is ignored.
		binding.cbBedding.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
			if (button.isPressed) {
				onBeddingSwitch(this, button, isChecked)
			}
		}

		val notMandatoryColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))

		binding.tilContactPhone.isHintAnimationEnabled = false
		binding.tilContactPhone.setDefaultHintTextColor(notMandatoryColor)

		binding.tilContactEmail.isHintAnimationEnabled = false
		binding.tilContactEmail.setDefaultHintTextColor(notMandatoryColor)
		binding.tilContactEmail.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_b))

		onEmailChanged.edit = binding.actvContactEmail
		binding.actvContactEmail.addTextChangedListener(onEmailChanged)

		// An empty email field gets a single space when it loses focus, and the space is removed
		// on focus. OnEmailChanged trims its input, so the space reaches the presenter as empty
		// text.
		binding.actvContactEmail.onFocusChangeListener = object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View, hasFocus: Boolean) {
				if (hasFocus) {
					if (binding.actvContactEmail.text.toString() == " ") {
						binding.actvContactEmail.setText("")
					}

					dismissSnackbar()
				} else {
					if (TextUtils.isEmpty(binding.actvContactEmail.text)) {
						binding.actvContactEmail.setText(" ")
					}
				}
			}

		}

		// Suggestions appear after one typed character and come from eleven fixed domain suffixes,
		// through DomainsDropDownAdapter.
		binding.actvContactEmail.threshold = 1
		val domainsList: ArrayList<String> = arrayListOf()
		domainsList.add("@yandex.ru")
		domainsList.add("@gmail.com")
		domainsList.add("@mail.ru")
		domainsList.add("@icloud.com")
		domainsList.add("@rambler.ru")
		domainsList.add("@inbox.ru")
		domainsList.add("@list.ru")
		domainsList.add("@outlook.com")
		domainsList.add("@me.com")
		domainsList.add("@bk.ru")
		domainsList.add("@yahoo.com")

		val adapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown, domainsList)
		binding.actvContactEmail.setAdapter(adapter)

		// MASKED PHONE LISTENER
		binding.tilContactPhone.setBackgroundColor(resources.getColor(R.color.transparent))
		binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_b))
		// The phone field starts as "+" with the cursor at its end.
		binding.tietContactPhone.setText("+")
		Selection.setSelection(binding.tietContactPhone.text, binding.tietContactPhone.text?.length
				?: 0)

		// The masked listener reports the trimmed value to presenter.savePhone and skips empty
		// values.
		onPhoneChangedListener = PhoneHelper.getMaskedListener(binding.tietContactPhone) {
			if (it.isNotEmpty()) {
				presenter.savePhone(it.trim { char -> char <= ' ' })
			}
		}
		binding.tietContactPhone.addTextChangedListener(onPhoneChangedListener)
		binding.tietContactPhone.addTextChangedListener(onPhoneChanged)

		binding.tietContactPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View, hasFocus: Boolean) {
				if (hasFocus) {
					dismissSnackbar()
				}
			}
		}

		// A tap on the overlay, which is shown only over a disabled phone field, explains the lock
		// in a snackbar.
		binding.flPhoneTap.setOnClickListener {
			if (!binding.tietContactPhone.isEnabled) {
				showSnackbar(app.getString(R.string.kick_manager_to_change_phone))
			}
		}

		// The consent texts are HTML, so their links become clickable.
		val allowBookingStr = getString(R.string.passengers_text_allow_booking)
		setTextViewHTML(binding.tvAllowBooking, allowBookingStr)

		val allowSpamStr = getString(R.string.passengers_text_allow_spam)
		setTextViewHTML(binding.tvAllowSpam, allowSpamStr)

		// The switches report every change to the presenter, including changes made by the view
		// model observers.
		binding.swAllowBooking.setOnCheckedChangeListener { _, isChecked -> presenter.onAllowBookingChanged(isChecked) }
		binding.swAllowSpam.setOnCheckedChangeListener { _, isChecked -> presenter.onAllowSpamChanged(isChecked) }
		// The buy button is also wired here through a plain click listener.
		binding.btnBuyTicket.setOnClickListener { buyTicketClick() }

		// Block touches on the passengers list while a sync is in progress
		binding.rvPassengers.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
			override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
				// Returning true intercepts every touch, so rows cannot be clicked while a sync
				// runs.
				return presenter.stateModel != null && presenter.stateModel.isSyncInProgress
			}
		})

		setTextViewHTML(binding.tvRZDInfo, app.resources.getString(R.string.rzd_wagons_info_text), null)

		// The observers are attached last, after every view and listener has been set up.
		val viewModel = presenter.viewModel
		initViewModel(viewModel as PassengersViewModel)
	}

    /**
     * Looks up an attached dialog by tag when none is cached. False dismisses and forgets it. True
     * builds a dialog if needed and shows it unless it is already added.
     */
    fun showConfirmationNewSearchDialog(showConfirmationNewSearchDialog: Boolean) {
        if (newSearchDialog == null) {
            newSearchDialog = childFragmentManager.findFragmentByTag(NEWSEARCH_DIALOG_TAG) as BaseDialog?
        }

        if (!showConfirmationNewSearchDialog) {
            newSearchDialog?.let {
                it.dismiss()
                newSearchDialog = null
            }
        } else {
            if (newSearchDialog == null) {
                newSearchDialog = createConfirmationNewSearchDialog()
            }
            if (!newSearchDialog!!.isAdded) {
                newSearchDialog!!.show(childFragmentManager, NEWSEARCH_DIALOG_TAG)
            }
        }
    }

    /**
     * Takes the presenter from the application's factory and hands it the dependencies through
     * setters; nullable ones are passed as they are.
     */
    override fun onCreatePresenter(): PassengersFragmentPresenter {
        val passengersFragmentPresenter = app.presenterFactory.passengersFragmentPresenter
        passengersFragmentPresenter.setUserInteractor(userInteractor)
        passengersFragmentPresenter.setPassengerInteractor(passengerInteractor)
        passengersFragmentPresenter.setSchedulersProvider(schedulersProvider)
        passengersFragmentPresenter.setErrorHandler(errorHandler)
        passengersFragmentPresenter.setResourceManager(resourceManager)
        passengersFragmentPresenter.setTariffInteractor(tariffInteractor)
        passengersFragmentPresenter.setOrderInteractor(orderCachedInteractor)
        passengersFragmentPresenter.setAuthorizationRepository(authorizationRepository)
        passengersFragmentPresenter.setTrainsRepository(trainsRepository)
        passengersFragmentPresenter.setWagonsRepository(wagonsRepository)
        passengersFragmentPresenter.setBookingRepository(bookingRepository)
        return passengersFragmentPresenter
    }

    override fun onCreateStateModel(): PassengersFragmentStateModel = PassengersFragmentStateModel()

    /**
     * A keyed ViewModelProvider scoped to this fragment, so the same view model comes back across
     * configuration changes.
     */
    override fun onCreateViewModel(): PassengersViewModel =
        ViewModelProvider(this).get("PASSENGERS_VIEW_MODEL", PassengersViewModel::class.java)

    /**
     * Repaints the whole screen from the state model, in this order: headers, the posted list
     * refresh, the contact-change flag, the payment error dialog, bedding, the agreement dialog,
     * the booking error and the contacts. processBookingErrorMT may set bookingErrorMT to null
     * before updateContactLayout runs checkContactsErrors again.
     */
    override fun onStateChanged(stateModel: PassengersFragmentStateModel) {
        super.onStateChanged(stateModel)
        // departureDates and orderIDs are cleared once passages exist and at least one order ID is
        // present, so they are consumed a single time.
        if (stateModel.passengerPassages != null
            && stateModel.passengerPassages!!.size > 0
            && stateModel.departureDates != null
            && stateModel.orderIDs != null
            && stateModel.orderIDs!!.size > 0
        ) {
            stateModel.departureDates = null
            stateModel.orderIDs = null
        }
        // Reuses the recycler's adapter, or attaches a new one when none is set.
        if (binding.rvPassengers != null) {
            adapter = binding.rvPassengers.adapter as PassengersListAdapter?
            if (adapter == null) {
                adapter = PassengersListAdapter()
                binding.rvPassengers.adapter = adapter
            }
        }

        // Показываем завголовок с данными направлений (segments)
        showCitiesAndDate(stateModel)

        // Posted, so the list refresh runs on the main thread after this method returns.
        binding.rvPassengers.post { applyStateChanged(stateModel, this@PassengersFragment) }

        // Обновим отметки для передачи из презентера во вью
        adapter!!.canPassContactsChanges = true

        // Dialog and bedding updates follow the list refresh, and the booking error is processed
        // before the contacts are refilled.
        showPaymentErrorDialog(stateModel.showPaymentErrorDialog, stateModel.paymentErrorResId)
        showBeddingSelection(stateModel)
        showNeedBookingAgreeDialog(stateModel)
        processBookingErrorMT(stateModel)
        updateContactLayout(stateModel)
    }

    /**
     * Segment ids other than 0 and 1 clear no header but still clear the presenter's segment
     * error.
     */
    fun clearSegmentInfoEditViewErrors(segmentId: Int) {
        if (segmentId == 0) {
            binding.segmentInfoViewForward.clearError()
        } else if (segmentId == 1) {
            binding.segmentInfoViewBackward.clearError()
        }
        getPresenter().clearSegmentError()
    }

    /**
     * Passed into setItems by applyStateChanged, as a DeletePassClickListener.
     */
    interface DeleteAdditionalPassListener {
        fun onDeletePassClicked(pos: Int)
    }

    /**
     * Trims each change, stores it in the view model and asks the presenter to save and validate
     * it. Typing non-blank text resets the error styling and clears emailError.
     */
    inner class OnEmailChanged : TextWatcher {
        var edit: EditText? = null
        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                val text: String = editable.toString().trim { it <= ' ' }
                getPresenter().viewModel.contactEmail = text
                getPresenter().saveAndValidateEmail(getPresenter().viewModel.contactEmail)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            dismissSnackbar()
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // снимаем сообщение об ошибкЕ при вводе на экран данных
            val email: String = charSequence.toString().trim({ it <= ' ' })
            if (email.length > 0) {
                binding.tilContactEmail.hint = getString(R.string.passengers_email)
                val color: ColorStateList = ColorStateList.valueOf(
                    resources.getColor(R.color.main_color_g)
                )
                binding.tilContactEmail.defaultHintTextColor = color
                binding.tilContactEmail.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_b))
                binding.vContactsDiv.setBackgroundColor(resources.getColor(R.color.corporate_form_divider))
                presenter.viewModel.emailError = ""
            }
        }
    }

    /**
     * Resets the phone error styling as soon as non-blank text is present; a lone "+" counts as
     * text. Saving is left to the masked listener.
     */
    inner class OnPhoneChanged : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {            // снимаем сообщение об ошибке при вводе на экран данных
            val text: String = s.toString().trim({ it <= ' ' })
            if (text.length > 0) {
                binding.tilContactPhone.hint = getString(R.string.lk_phone)
                val http_color: ColorStateList = ColorStateList.valueOf(
                    resources.getColor(R.color.main_color_g)
                )
                binding.tilContactPhone.defaultHintTextColor = http_color
                binding.tilContactPhone.setBackgroundColor(resources.getColor(R.color.transparent))
                binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_b))
                presenter.viewModel.phoneError = ""
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Keeps its own list of passages, but the passage objects are shared with the state model. It
     * also holds the sync flags read by each bound row. scrolled arms a one-shot scroll to the
     * first empty passage. offsetHeightToFirstEmptyPassage and canPassContactsChanges are read or
     * set by the fragment.
     */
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
         * Replaces the rows, then sets passenger to null and markEmpty to false on each passage
         * object itself, which the caller's list shares. Auto-scroll is disarmed.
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
         * Replaces the rows. With allowMarkEmpty, the first passage without a passenger is marked
         * empty and auto-scroll is re-armed. Later empty passages are unmarked, and filled ones
         * are left as they are. The refresh is posted 50 ms later through
         * NotifyItemsChangedRunnable.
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
            binding.rvPassengers.postDelayed(NotifyItemsChangedRunnable(
                this@PassengersFragment,
                items), 50L)
        }



        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PassengersViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.passenger_detailed_list_item_to_delete, parent, false)
            )
        }

        /**
         * Rows are numbered from 1. A list with a single row passes -1, which bind shows as 1.
         */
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
            // When the last row binds, the one-shot scroll is posted for 500 ms later. This does
            // not happen for an additional passage without a passenger, or while a sync runs.
            // scrolled then blocks repeats until setItems re-arms it.
            if (position == items.size - 1
                && (!pp.isAdditionalPass || pp.passenger != null)
                && !isSyncInProgress
                && !scrolled)
            {
                scrolled = true
                holder.itemView.postDelayed(
                    ScrollToEmptyPassengerRunnable(
                        this@PassengersFragment
                    ), 500L
                )
            }
        }

        /**
         * Calls the holder's recycle hook when the row leaves the window.
         */
        override fun onViewDetachedFromWindow(vh: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(vh)
            val holder: PassengersViewHolder = vh as PassengersViewHolder
            holder.recycle()
        }

        /**
         * Only stores the flags; callers refresh the list to apply them.
         */
        fun setShowSyncPassengerState(isSyncInProgress: Boolean, isSyncFailed: Boolean) {
            this.isSyncInProgress = isSyncInProgress
            this.isSyncFailed = isSyncFailed
        }

        /**
         * Marks one row and rebinds it; the index must be within the list.
         */
        fun markEmpty(needToScrollPos: Int) {
            items[needToScrollPos].markEmpty = true
            notifyItemChanged(needToScrollPos)
        }
    }

    /*
     * Passenger view holder: fills in one passenger row, its tariffs,
     * sync state and loyalty card fields.
     */
    inner class PassengersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The video-recording check may throw, and failures are only logged so the row is still
         * built. The row number is shown and the loyalty block starts hidden.
         */
        init {
            try {
                ForbiddenForRecordVideoAnnotationHandler().handle(this)
            } catch (e: Exception) {
                Log.e(
                    PassengersViewHolder::class.java.getSimpleName(),
                    "Unable to check @ForbiddenForRecordVideo",
                    e
                )
            }
            val passengerContainer: View = this.itemView.findViewById<RelativeLayout>(R.id.passenger_container)!!
            passengerContainer.setOnClickListener(PassengerClickListener(this@PassengersFragment, this))
            val ivPassengerEdit: View = this.itemView.findViewById<ImageView>(R.id.ivPassengerEdit)!!
            ivPassengerEdit.setBackgroundResource(R.drawable.iconview_ripple_background)
            val tvPassengerNumber: View = this.itemView.findViewById<TextView>(R.id.tvPassengerNumber)!!
            tvPassengerNumber.visibility = View.VISIBLE
            val llLoyalityCards: View = this.itemView.findViewById<LinearLayout>(R.id.llLoyalityCards)!!
            llLoyalityCards.visibility = View.GONE
        }

        /**
         * Fills one row and returns its measured height when a passenger is set, else 0. A filled
         * row shows name, birth date, document and tariffs. An empty row shows the select prompt,
         * with an error background when markEmpty is set.
         */
        fun bind(
            position: Int,
            item: PassengerPassage,
            passNum: Int,
            isSyncInProgress: Boolean,
            isSyncFailed: Boolean
        ): Int {
            val context: Context = itemView.getContext()
            // -1 shows as passenger 1.
            itemView.findViewById<TextView>(R.id.tvPassengerNumber).setText(
                if ((passNum == -1)) context.getString(
                    R.string.passenger_info_with_num,
                    1
                ) else context.getString(R.string.passenger_info_with_num, passNum)
            )
            if (item.passenger != null) {
                itemView.findViewById<FrameLayout>(R.id.flSelectPassenger).setVisibility(View.GONE)
                itemView.findViewById<RelativeLayout>(R.id.rlPassData).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.passenger_name)
                    .setText(
                        MvpStringFormatter.fullPassengerName(
                            item.passenger
                        )
                    )
                itemView.findViewById<TextView>(R.id.passenger_name)
                    .setTextColor(getResources().getColor(R.color.main_color_b))
                itemView.findViewById<TextView>(R.id.passenger_birth_date)
                    .setText(MvpStringFormatter.passengerBirthDate(item.passenger.birthDate))
                itemView.findViewById<TextView>(R.id.passenger_doc).text =
                    MvpStringFormatter.getDocumentSpannable(
                        getResources(), item.passenger.document
                    )
                itemView.findViewById<View>(R.id.spacer).visibility = View.VISIBLE
                itemView.setBackgroundResource(R.drawable.rounded_corners_5_with_fill)
                val tariffs = item.tariffs
                if (tariffs != null) {
                    val dep: TariffDomainEntity? = tariffs.first
                    val ret: TariffDomainEntity? = item.tariffs.second
                    itemView.findViewById<TextView>(R.id.tv_tariff_there_name).setText(dep?.nameRu ?: "")
                    itemView.findViewById<TextView>(R.id.tv_tariff_back_name).setText(ret?.nameRu ?: "")
                    itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).visibility = View.VISIBLE
                    // A shared tariff hides the return column and uses the single-tariff header.
                    // Otherwise both columns are shown, with there and back headers.
                    if (item.isOneTariffForAllSegments) {
                        itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_tariff_there_header)
                            .setText(R.string.passengers_select_tariff_title)
                    } else {
                        itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_tariff_there_header)
                            .setText(R.string.passengers_select_tariff_group_there)
                        itemView.findViewById<TextView>(R.id.tv_tariff_back_header)
                            .setText(R.string.passengers_select_tariff_group_back)
                    }
                } else {
                    itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).visibility = View.GONE
                    itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.GONE
                }
                showSyncPassengerState1(position, isSyncInProgress, isSyncFailed)
                itemView.invalidate()
            } else {
                // The prompt's background is cleared first, so a recycled row from a marked
                // passage does not keep the error fill.
                itemView.findViewById<FrameLayout>(R.id.flSelectPassenger).setVisibility(View.VISIBLE)
                itemView.findViewById<FrameLayout>(R.id.flSelectPassenger).setBackground(null)
                if (item.markEmpty) {
                    itemView.findViewById<FrameLayout>(R.id.flSelectPassenger)
                        .setBackgroundResource(R.drawable.rounded_corners_5_with_error_solid_fill)
                    itemView.setBackground(null)
                } else {
                    itemView.setBackgroundResource(R.drawable.rounded_corners_5_with_fill)
                }
                itemView.findViewById<RelativeLayout>(R.id.rlPassData).setVisibility(View.GONE)
                itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.GONE
                showSyncPassengerState0(position, isSyncInProgress, isSyncFailed)
                itemView.invalidate()
            }
            // The loyalty block shows only for a filled row, and only when isLoyalityVisible
            // accepts some wagon.
            val selectedWagons: Array<WagonModel?> =
                presenter.getStateModel().selectedWagons
            val loyalityVisible: Boolean = isLoyalityVisible(
                selectedWagons,
                item.passenger,
                item.ageType
            )
            itemView.findViewById<LinearLayout>(R.id.llLoyalityCards)
                .setVisibility(if ((item.passenger != null && loyalityVisible)) View.VISIBLE else View.GONE)

            // The tariff areas open the tariff sheet through the presenter, with false for the
            // outbound column and true for the return column.
            itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).setOnClickListener(View.OnClickListener({ v: View? ->
                this@PassengersFragment.presenter.showSelectTariffDialog(
                    item, position, false
                )
            }))
            itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).setOnClickListener(View.OnClickListener({ v: View? ->
                this@PassengersFragment.presenter.showSelectTariffDialog(
                    item, position, true
                )
            }))
            // For each wagon that offers card types: if the passage does not use a card, its card
            // is cleared and the add button shown. Otherwise the card is copied from the state
            // model passage at this position, and counted when the wagon accepts its type.
            if (item.passenger != null && loyalityVisible) {
                var selCardsCount: Int = 0
                for (i in 0..<presenter.getStateModel().selectedWagons.size) {
                    val wagon: WagonModel =
                        presenter.getStateModel().selectedWagons.get(i)
                    if (wagon.loyaltyCardTypes != null) {
                        if (!item.useLoyalityCard) {
                            item.selectedLoyalityCard = null
                            itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setVisibility(View.GONE)
                            itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setVisibility(View.VISIBLE)
                        } else {
                            // The index check keeps the copy within the state model's passage
                            // list.
                            if (position < presenter.getStateModel().passengerPassages.size) {
                                item.selectedLoyalityCard =
                                    presenter.getStateModel().passengerPassages.get(
                                        position
                                    ).selectedLoyalityCard
                                if (item.selectedLoyalityCard != null) {
                                    if (wagon.loyaltyCardTypes!!.contains(item.selectedLoyalityCard.cardType)) {
                                        selCardsCount++
                                        val train: TrainTripModel =
                                            presenter.getStateModel().selectedTrains.get(
                                                i
                                            )
                                        String.format(
                                            getString(R.string.loyality_card_segment_note),
                                            MvpStringFormatter.formatCityCase(train.startCity),
                                            MvpStringFormatter.formatCityCase(train.endCity)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // A card that no wagon accepts is cleared.
                if (selCardsCount == 0) {
                    item.selectedLoyalityCard = null
                } else {
                    val wagonsCount: Int =
                        presenter.getStateModel().selectedWagons.size
                }

                // The shown card number is shortened to fit the width left in the row, as computed
                // by getLoyalityCardNumberFieldWidth.
                if (item.selectedLoyalityCard != null) {
                    itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setVisibility(View.VISIBLE)
                    itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setVisibility(View.GONE)
                    itemView.findViewById<TextView>(R.id.tvCardType).text =
                        item.selectedLoyalityCard.getCardTypeName()
                    itemView.findViewById<TextView>(R.id.tvCardNumber).text =
                        item.selectedLoyalityCard.cardNumber
                    itemView.findViewById<View>(R.id.llLoyalityData).measure(0, 0)
                    itemView.findViewById<View>(R.id.tvCardType).measure(0, 0)
                    itemView.findViewById<View>(R.id.tvCardNumber).measure(0, 0)
                    val disabledCardNumberFieldWidth: Int = getLoyalityCardNumberFieldWidth()
                    val tvCardNumber: TextView = itemView.findViewById(R.id.tvCardNumber)
                    val ell: CustomEllipsis = CustomEllipsis()
                    ell.ellipsisLoyalityCardNumber(tvCardNumber, disabledCardNumberFieldWidth)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setVisibility(View.GONE)
                    itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setVisibility(View.VISIBLE)
                }
            }

            // Only the visible loyalty control gets a click listener.
            if (itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).getVisibility() == View.VISIBLE) {
                itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setOnClickListener(
                    BindLoyalityAddListener(
                        this@PassengersFragment,
                        item,
                        this
                    )
                )
            } else if (itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).getVisibility() == View.VISIBLE) {
                itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setOnClickListener(
                    BindLoyalityItemListener(
                        this@PassengersFragment,
                        item,
                        this
                    )
                )
            }
            // The edit icon gets BindPassengerEditListener for this passage and holder.
            itemView.findViewById<ImageView>(R.id.ivPassengerEdit)!!.setOnClickListener(
                BindPassengerEditListener(
                    this@PassengersFragment,
                    item,
                    this
                )
            )
            // Empty rows report a height of 0.
            return if (item.passenger != null) itemView.measuredHeight else 0
        }

        fun recycle() {}

        // Sync state of a row without a selected passenger
        private fun showSyncPassengerState0(
            position: Int,
            isSyncInProgress: Boolean,
            isSyncFailed: Boolean
        ) {
            // Sync indicators appear only in the first row: a spinner while syncing, and a retry
            // button when the sync failed and is not running.
            if (position <= 0) {
                itemView.findViewById<ImageView>(R.id.ivArrow_pass).visibility =
                    if (isSyncInProgress) View.GONE else View.VISIBLE
                itemView.findViewById<ProgressBar>(R.id.pbSyncProgress0).visibility =
                    if (isSyncInProgress) View.VISIBLE else View.GONE
                val showSyncButton: Boolean = !isSyncInProgress && isSyncFailed
                itemView.findViewById<ImageButton>(R.id.ibSyncRetry0)
                    .setVisibility(if (showSyncButton) View.VISIBLE else View.GONE)
                if (showSyncButton) {
                    itemView.findViewById<ImageButton>(R.id.ibSyncRetry0).setOnClickListener(
                        SyncPassengerState0ClickListener(
                            this@PassengersFragment
                        )
                    )
                }
            }
        }

        // Sync state of a row with a selected passenger
        private fun showSyncPassengerState1(
            position: Int,
            isSyncInProgress: Boolean,
            isSyncFailed: Boolean
        ) {
            // The same rule for a filled first row, without the arrow.
            if (position <= 0) {
                itemView.findViewById<ProgressBar>(R.id.pbSyncProgress1).visibility =
                    if (isSyncInProgress) View.VISIBLE else View.GONE
                val showSyncButton: Boolean = !isSyncInProgress && isSyncFailed
                itemView.findViewById<ImageButton>(R.id.ibSyncRetry1)
                    .setVisibility(if (showSyncButton) View.VISIBLE else View.GONE)
                if (showSyncButton) {
                    itemView.findViewById<ImageButton>(R.id.ibSyncRetry1).setOnClickListener(
                        SyncPassengerState1ClickListener(
                            this@PassengersFragment
                        )
                    )
                }
            }
        }

        /**
         * True when some non-null wagon offers at least one card type and the passenger has a
         * document that is not military, with an age type other than infant.
         */
        private fun isLoyalityVisible(
            selectedWagons: Array<WagonModel?>?,
            passenger: Passenger?,
            ageType: Passenger.AgeType
        ): Boolean {
            if (selectedWagons != null) {
                for (wagon in selectedWagons) {
                    if (wagon != null && wagon.loyaltyCardTypes != null && wagon.loyaltyCardTypes!!.size > 0 && passenger != null && passenger.document != null && (passenger.document!!.type !== PassengerDocument.Type.MILITARY_DOCUMENT
                                && ageType !== Passenger.AgeType.INFANT)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Width left for the card number: the real display width minus the row margins, the
         * arrow's width and margins, the card type's width and margins, and the number's margins.
         * For example, with a 1080 px display, row margins of 16 + 16, a 48 px arrow with margins
         * 8 + 8, a 200 px card type with margins 0 + 12, and number margins 8 + 0, 764 px remain.
         */
        private fun getLoyalityCardNumberFieldWidth(): Int {
            val wm: WindowManager =
                this@PassengersFragment.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = wm.getDefaultDisplay()
            val outMetrics: DisplayMetrics = DisplayMetrics()
            display.getRealMetrics(outMetrics)

            val displayWidth: Int = outMetrics.widthPixels

            var passengerViewWidth: Int =
                (displayWidth - (this.itemView.getLayoutParams() as RecyclerView.LayoutParams).leftMargin - (this.itemView.getLayoutParams() as RecyclerView.LayoutParams).rightMargin)

            // measure(0, 0) passes an unspecified spec, so the view reports its natural size.
            itemView.findViewById<ImageView>(R.id.ivArrow0).measure(0, 0)

            passengerViewWidth -= (itemView.findViewById<View>(R.id.ivArrow0)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin
            passengerViewWidth -= (itemView.findViewById<View>(R.id.ivArrow0)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin
            passengerViewWidth -= itemView.findViewById<View>(R.id.ivArrow0).getMeasuredWidth()

            itemView.findViewById<TextView>(R.id.tvCardType).measure(0, 0)

            passengerViewWidth -= (itemView.findViewById<TextView>(R.id.tvCardType)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin
            passengerViewWidth -= (itemView.findViewById<TextView>(R.id.tvCardType)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin
            passengerViewWidth -= itemView.findViewById<TextView>(R.id.tvCardType)
                .getMeasuredWidth()

            passengerViewWidth -= (itemView.findViewById<View>(R.id.tvCardNumber)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin
            passengerViewWidth -= (itemView.findViewById<View>(R.id.tvCardNumber)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin

            return passengerViewWidth
        }
    }
}
