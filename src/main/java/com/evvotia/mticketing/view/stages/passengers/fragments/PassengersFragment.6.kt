package com.evvotia.mticketing.view.stages.passengers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.OnClick
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.model.repository.trains.TrainsRepository
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.preloader.PreloadDialogFragmentController
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import injection.FragmentInjector
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.properties.Delegates
import textwatchers.BirthDateChangeListener

/**
 * Passenger-details screen that collects contacts and bookings. It also reacts to preloader
 * cancellation and to edit clicks on a direction segment.
 */
class PassengersFragment : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>()
, PreloadFragment.OnCancelLoadingListener
, PassengersDirectionInfoView.OnDirectionEditClickListener {

    lateinit var binding: FragmentPassengersBinding
    var adapter: PassengersListAdapter? = null

    @Inject lateinit var trainsRepository: TrainsRepository
    @Inject lateinit var wagonsRepository: WagonsRepository
    @Inject lateinit var bookingRepository: BookingRepository
    @Inject lateinit var insuranceRepository: InsuranceRepository
    @JvmField @Inject var authorizationRepository: AuthorizationRepository? = null
    @JvmField @Inject var schedulersProvider: SchedulersProvider? = null
    var putPassengerDisposable: Disposable? = null
        private set
    val screenHeight: Int = MTicketingApplication.INSTANCE.getResources().getDisplayMetrics().heightPixels

    private var onPhoneChangedListener: BirthDateChangeListener? = null

    private var transactionInfoTimeoutDialog: BaseDialog? = null

    private var paymentErrorDialog: BaseDialog? = null

    private var transactionInfoErrorDialog: BaseDialog? = null

    private var paymentCancelDialog: BaseDialog? = null

    private var lastScrollPos = 0

    private val onEmailChanged = OnEmailChanged()
    private val onPhoneChanged = OnPhoneChanged()

    var isAuthorized: Boolean? = false

    private fun updateContactLayout(stateModel: PassengersFragmentStateModel) {
        // The email listener is detached while the text is set from the state model, so this
        // update is not reported back as user input. It is reattached right after.
        binding.actvContactEmail.removeTextChangedListener(onEmailChanged)
        setText(binding.actvContactEmail, stateModel.contactEmail)
        binding.actvContactEmail.addTextChangedListener(onEmailChanged)
        binding.actvContactEmail.isEnabled = stateModel.canEditEmail
        val emailText: Editable? = binding.actvContactEmail.getText()
        if (emailText != null) {
            // The trim drops every char up to and including the space, so a field holding only
            // blanks counts as empty.
            val trimmedEmail: String = binding.actvContactEmail.getText().toString().trim { it <= ' ' }
            if (trimmedEmail.length > 0 && !TextUtils.isEmpty(stateModel.emailError)) {
                // The cursor is moved to the end only when there is text and the state model has
                // an email error.
                Selection.setSelection(
                    binding.actvContactEmail.getText(),
                    binding.actvContactEmail.getText().length
                )
            }
        }

        // Both phone listeners are detached during the programmatic update and added back in the
        // same order afterwards.
        binding.tietContactPhone.removeTextChangedListener(onPhoneChangedListener)
        binding.tietContactPhone.removeTextChangedListener(onPhoneChanged)
        setTextPhone(
            binding.tietContactPhone,
            if ((stateModel.contactPhone == "")) "+" else stateModel.contactPhone
        )
        binding.tietContactPhone.addTextChangedListener(onPhoneChangedListener)
        binding.tietContactPhone.addTextChangedListener(onPhoneChanged)
        binding.tietContactPhone.setEnabled(stateModel.canEditPhone)
        // The tap overlay is shown only while the phone field is disabled, and hidden when it can
        // be edited.
        binding.flPhoneTap.setVisibility(
            if (binding.tietContactPhone.isEnabled()) View.GONE else View.VISIBLE
        )

        if (binding.tietContactPhone.getText() != null) {
            val phoneText: Editable? = binding.tietContactPhone.getText()
            if ((if (phoneText != null) phoneText.length else 0) > 0 && !TextUtils.isEmpty(stateModel.phoneError)) {
                val currentPhoneText: Editable? = binding.tietContactPhone.getText()
                val phoneLengthSource: Editable? = binding.tietContactPhone.getText()
                Selection.setSelection(currentPhoneText, if (phoneLengthSource != null) phoneLengthSource.length else 0)
            }
        }

        // Errors are checked after both fields hold their new text, so they reflect the values
        // just set.
        checkContactsErrors(stateModel)
    }

    /**
     * нажатие на кнопку покупки билетов
     */
    @OnClick(R.id.btnBuyTickets)
    fun buyTicketClick() {
        // Errors, focus and the keyboard are cleared before booking starts, so the check sees the
        // final field values.
        clearSegmentInfoEditViewErrors()
        clearFocusOnTextFields()
        UiUtils.hideSoftKeyboard(getContext(), getView())
        getPresenter().onBookingClick()
        (getPresenter().stateModel as PassengersFragmentStateModel).allowScrollToEmpty = false
        // The scroll position is reset so the next scroll starts from the top.
        lastScrollPos = 0
    }

    //
    // Activity and Fragment overrides
    //

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToolbarBinder().bind(getActivity() as AppCompatActivity, R.id.toolbar, R.string.passengers_title, true)
        (getActivity() as AppCompatActivity?)!!.getSupportActionBar()!!.setElevation(0.toFloat())
        setHasOptionsMenu(true)
        requireActivity().getWindow()
            .setSoftInputMode(3)
        setPashalka()
        (getActivity() as AppCompatActivity?)!!.getSupportActionBar()!!.s(true)
        val paddingToolbar: Toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar
        val density: Float = resources.displayMetrics.density
        // 32 dp is converted to pixels, for example 32 × 2.0 = 64 px at density 2.0. Only the left
        // inset changes and the current right inset is kept.
        val size: Int = (32 * density).toInt()
        paddingToolbar.setContentInsetsAbsolute(size, paddingToolbar.getCurrentContentInsetRight())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so tariffs stay unchanged when the picker is
        // cancelled.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            TARGET_FRAGMENT_TARIFF_CODE -> {
                // An OK result from the tariff screen is expected to carry a Pair under
                // "args:tariffs" and an Int under "args:position".
                val tariffs = data!!.getSerializableExtra("args:tariffs") as Pair<*, *>?
                val position: Int = data.getSerializableExtra("args:position") as Int
                getPresenter().updatePassageWithTariffs(position, tariffs)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class starts.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.passengers, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPassengersBinding.inflate(inflater)
        // The login state arrives asynchronously, so isAuthorized reads false until then and may
        // become null if the resource carries no data.
        val disposable: Disposable? = authorizationRepository?.isAuthorized()
            ?.subscribeOn(schedulersProvider!!.io())
            ?.observeOn(schedulersProvider!!.ui())
            ?.subscribe(Consumer { resource: Resource<Boolean> ->
                isAuthorized = resource.data
            })
        autoDispose(disposable)
        return binding.getRoot()
    }

    override fun onDirectionEditClickListener(view: PassengersDirectionInfoView, segmentId: Int) {
        getPresenter().editSegmentWithId(segmentId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the new-search item is handled here. All other items go to the base class.
        return if (item.getItemId() === R.id.new_search) {
            getPresenter().showConfirmationNewSearchDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Each tagged dialog has its dismiss listener cleared before it is dismissed, so closing
        // it on pause does not trigger its callback.
        val dialogFragmrnt: Fragment? = getChildFragmentManager().findFragmentByTag(
            TRANSACTION_INFO_TIMEOUT_DIALOG_TAG
        )
        transactionInfoTimeoutDialog = dialogFragmrnt as BaseDialog?
        if (transactionInfoTimeoutDialog != null) {
            transactionInfoTimeoutDialog!!.setDismissListener(null)
            // Dismiss is called only on a dialog that is still added.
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
        // Contact edits stop reaching the adapter while the screen is paused.
        adapter!!.canPassContactsChanges = false
        super.onPause()
    }

    //
    // PreloadFragment.OnCancelLoadingListener implementation
    //
    override fun onPreloaderCancelled() {
        // The booking is cancelled first, then the full-screen preloader is removed.
        getPresenter().onBookingCancel()
        val preloadController: PreloadDialogFragmentController = getApp().getPreloadController()
        val supportFragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()
        preloadController.dismissFullScreenDialog(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        requireActivity().getWindow().setSoftInputMode(3)
        super.onStart()
        // The preloader left from an earlier start is dismissed unless work is still in progress.
        if (!getPresenter().viewModel.isInProgress) {
            val preloadController: PreloadDialogFragmentController = getApp().getPreloadController()
            val supportFragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()
            preloadController.dismissFullScreenDialog(supportFragmentManager)
        }
        // The progress flag is cleared when no booking is running, so a stale flag does not
        // outlive its booking.
        if (!getPresenter().isBookingInProgress) {
            getPresenter().viewModel.isInProgress = false
        }

    }

    // Returns the scroll position, which buyTicketClick resets to 0.
    fun getLastScrollPos(): Int {
        return lastScrollPos
    }

    companion object {
        private lateinit var PAYMENT_ERROR_DIALOG_TAG: String
        private lateinit var TRANSACTION_INFO_TIMEOUT_DIALOG_TAG: String
        private lateinit var TRANSACTION_INFO_ERROR_DIALOG_TAG: String
        private lateinit var PAYMENT_CANCEL_DIALOG_TAG: String
        private var TARGET_FRAGMENT_TARIFF_CODE: Int by Delegates.notNull()
    }
}
