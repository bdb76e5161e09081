/*
 * Shows the user's saved passengers in a swipe-to-refresh list, along with empty, loading,
 * sync-failure and sign-in prompts, and turns taps into presenter calls. The presenter owns a
 * shared PassengersListViewModel. Its LiveData observers, set up in initViewModel, redraw the list
 * through setAdapterItems and switch the layout blocks through showProgress and showSyncFailure.
 * The adapter's callbacks and the dialogs send selection, edit, delete, refresh and sign-in
 * requests back to the presenter. Injection must happen before the presenter is built, and the
 * view bindings must exist before the observers run.
 */
package com.evvotia.common.view.stages.passengers.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.common.databinding.FragmentPassengersListBinding
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.passengers.adapter.PassengersListAdapter
import com.evvotia.common.view.stages.passengers.dialogs.PassengerActionsDialog
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersListViewModel
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.views.RecyclerBottomPaddingDecorator
import javax.inject.Inject
import kotlin.collections.mapOf

/**
 * Screen fragment built on BaseFragment. It also listens for the swipe-to-refresh gesture, which
 * is why it is passed to srlRefresh in onViewCreated.
 */
class PassengersListFragment : BaseFragment<PassengersListFragmentPresenter, PassengersListFragmentStateModel, PassengersListViewModel>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The injected fields below are read by onCreatePresenter, so onCreate must inject them before
     * the presenter is built.
     */
    @Inject
    lateinit var resourceManager: ResourceManager
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var passengerInteractor: PassengerInteractor
    @Inject
    lateinit var passengerViewModelMapper: PassengerViewModelMapper

    /**
     * Holds the delete-confirmation dialog so a stale copy can be dismissed before a new one is
     * shown.
     */
    private var deletePassengerWarningDialog: BaseDialog? = null
    /**
     * Non-null while the actions sheet is on screen, which blocks a second sheet from opening;
     * onDismissPassengerActions clears it.
     */
    private var passengerActionsBottomSheet: PassengerActionsDialog? = null

    /**
     * Created in onViewCreated and filled by setAdapterItems.
     */
    private var adapter: PassengersListAdapter? = null

    private lateinit var binding: FragmentPassengersListBinding

    /**
     * Parsed once per fragment instance and shared by the adapter and the sign-in suggestion text.
     * API 24 and later use the flag-taking fromHtml with legacy mode, and older versions use the
     * one-argument form.
     */
    private val authMsgSpanned: Spanned by lazy {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(getString(R.string.passengers_auth_suggestion), Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(getString(R.string.passengers_auth_suggestion))
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance is returned across
     * configuration changes.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(PassengersListViewModel::class.java)

    /**
     * The positive action deletes the captured passenger id and then closes the dialog. The
     * negative action does nothing beyond the dialog's own handling.
     */
    private fun createDeletePassengerWarningDialog(passengerId: Long): BaseDialog =
            app.dialogFactory.createDeletePassengerWarningDialog(
                    resources,
                    { dialog ->
                        presenter.onPassengerDelete(passengerId)
                        dialog.dismiss()
                    },
                    { _ -> }
            )

    private fun initViewModel(model: PassengersListViewModel) {
        // The comparison with false sends a null value to the else branch. When signed out, the
        // suggestion shows only if the presenter's list is null or empty. When signed in, it is
        // always hidden.
        model.isAuthorizedLiveData.observe(viewLifecycleOwner) { isAuthorized ->
            if (isAuthorized == false) {
                showAuthorizationSuggestion(presenter.viewModel?.passengerViewModels?.isNullOrEmpty() != false, presenter.viewModel?.passengerViewModels?.isNullOrEmpty() != false)
            } else {
                showAuthorizationSuggestion(false, presenter.viewModel?.passengerViewModels?.isNullOrEmpty() != false)
            }
        }

        // Emptiness and the failure flag are read from the model when the progress value arrives,
        // not carried in the emission.
        model.syncInProgressLiveData.observe(viewLifecycleOwner) {
            showProgress(it, model.isSyncFailure, model.passengerViewModels.isEmpty())
        }
        // This observer and the four after it ignore the emitted value. Each one rebuilds the list
        // from the presenter's current view model.
        model.passengerViewModelsLiveData.observe(viewLifecycleOwner) {
            setAdapterItems()
        }
        model.passengersListFilterHelpLiveData.observe(viewLifecycleOwner) {
            setAdapterItems()
        }
        model.passengersListFilterHelpVisibleLiveData.observe(viewLifecycleOwner) {
            setAdapterItems()
        }
        model.syncFailureLiveData.observe(viewLifecycleOwner) {
            setAdapterItems()
        }
        model.isNeedUpdateListLiveData.observe(viewLifecycleOwner) {
            setAdapterItems()
        }
        // Jumps to the first item with no offset, then clears the flag in the presenter's view
        // model.
        model.scrollToTopLiveData.observe(viewLifecycleOwner) {
            if (it) {
                (binding.rvPassengers.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(0, 0)
                presenter.viewModel.scrollToTop = false
            }
        }
    }

    /**
     * Обработка нажатия на кнопку удаления пассажира.
     */
    private fun onDeletePassengerClick(passenger: PassengerViewModel) {
        // An id of 0 opens no confirmation, so nothing can be deleted for that entry.
        if (passenger.passengerId == 0L) return

        showDeletePassengerWarningDialog(passenger.passengerId)
    }

    /**
     * Обработка закрытия боттомшита действий с пассажиром.
     */
    private fun onDismissPassengerActions() {
        // Letting go of the sheet allows showPassengerActionsBottomSheet to create a new one on
        // the next edit tap.
        passengerActionsBottomSheet = null
    }

    /**
     * The binding already exists here because onCreateView has run, so the add-passenger button
     * can be wired up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.btnAddNewPassengerBottom.setOnClickListener { onNewPassengerClicked() }
        presenter.initTitle(resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateStateModel() = PassengersListFragmentStateModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPassengersListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun onNewPassengerClicked() {
        presenter.onNewPassengerClick()
    }

    override fun onRefresh() {
        // Hides the swipe spinner at once. During a sync with a non-empty list, showProgress turns
        // it back on.
        binding.srlRefresh.isRefreshing = false
        presenter.refreshPassengers(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the helper's snow style is applied to the add button again each
        // time the screen returns.
        setPashalka()
    }

    /**
     * Добавляет на экран пасхалку.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnAddNewPassengerBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each item decoration below gets the two dp values converted to pixels for the device's
        // density.
        binding.rvPassengers.layoutManager = LinearLayoutManager(context)
        adapter = PassengersListAdapter(
                resources,
                PassengerSelectedCallback(),
                PassengerEditCallback(),
                authMsgSpanned
        )
        // Turning off change animations makes rebinding an existing row update it in place, with
        // no cross-fade.
        binding.rvPassengers.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.rvPassengers?.addItemDecoration(
                RecyclerBottomPaddingDecorator(
                        PixelUtil.dpToPx(requireContext(), 16),
                        PixelUtil.dpToPx(requireContext(), 75)
                )
        )
        binding.rvPassengers.adapter = adapter
        // Returning true takes every touch away from the rows while a sync runs. The block ends
        // once renderCompleteCallback sets syncInProgress to false.
        binding.rvPassengers.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return presenter.viewModel.syncInProgress
            }
        })
        binding.srlRefresh.setOnRefreshListener(this)

        // A tap on the link with the given URI in the sign-in suggestion calls
        // presenter.needAuthorize. Links are coloured with link_color_active.
        StringClickableUtils.setTextViewHTML(binding.authSuggestionText, authMsgSpanned, mapOf("rzdticketapp://PassengersSuggestionAuth" to {
            presenter.needAuthorize()
        }), ContextCompat.getColor(requireContext(), R.color.link_color_active))

        // Called after the recycler and adapter are set up, because the observers may call
        // setAdapterItems and showProgress at once.
        initViewModel(presenter.viewModel)

        // The retry icon in the empty failure state forces a refresh, the same as the swipe
        // gesture.
        binding.ivRefreshEmptyAfterSyncError.setOnClickListener {
            presenter.refreshPassengers(true)
        }
    }

    /**
     * The presenter gets the injected services and the application-wide command factory.
     */
    override fun onCreatePresenter(): PassengersListFragmentPresenter {
        return PassengersListFragmentPresenter(
                MTicketingApplication.INSTANCE.commandFactory,
                passengerInteractor,
                schedulersProvider,
                resourceManager,
                errorHandler,
                passengerViewModelMapper
        )
    }

    override fun onStateChanged(stateModel: PassengersListFragmentStateModel) {
        super.onStateChanged(stateModel)

        // Precondition: the host activity is an AppCompatActivity with an action bar.
        // Otherwise the cast or the !! throws. An empty or null title leaves the current one
        // unchanged.
        if (!TextUtils.isEmpty(stateModel.title)) {
            val title = stateModel.title!!
            (activity as AppCompatActivity).supportActionBar!!.setTitle(title)
        }

        // Pull-to-refresh is on only for signed-in users.
        binding.srlRefresh.isEnabled = presenter.viewModel.isAuthorized
    }

    /**
     * Given to the adapter. A normal selection goes to the presenter.
     */
    inner class PassengerSelectedCallback : OnPassengerSelectedListener {

        override fun onPassengerSelected(passengerViewModel: PassengerViewModel) {
            presenter.onPassengerSelected(passengerViewModel)
        }

        override fun onDisabledPassengerSelected(passengerViewModel: PassengerViewModel) {

        }
    }

    /**
     * An edit tap opens the actions sheet, while edit-by-card goes straight to the presenter's
     * edit flow.
     */
    inner class PassengerEditCallback : OnPassengerEditListener {
        override fun onPassengerEdit(passenger: PassengerViewModel) =
                showPassengerActionsBottomSheet(passenger)

        override fun onPassengerEditByCard(passenger: PassengerViewModel) =
                presenter.onPassengerEdit(passenger)
    }

    /**
     * Reads the adapter from the RecyclerView, so nothing is pushed before onViewCreated attaches
     * it.
     */
    private fun setAdapterItems() {
        val adapter = binding.rvPassengers.adapter
        // A non-empty list forces the recycler visible, even if the sign-in suggestion had hidden
        // it.
        if (presenter.viewModel.passengerViewModels.size > 0) {
            binding.rvPassengers.visibility = View.VISIBLE
        } else {
            presenter.viewModel.isAuthorized = presenter.viewModel.isAuthorized
        }
        if (adapter != null) {
            val stateModel = presenter.stateModel
            // Passes the full list, the age limits from the state model, the sync and sign-in
            // flags, and callbacks into the presenter. When rendering finishes, syncInProgress is
            // cleared, which also ends the touch blocking set up in onViewCreated.
            this@PassengersListFragment.adapter!!.setAdapterItems(
                    presenter.viewModel.passengerViewModels,
                    stateModel.infantAge,
                    stateModel.childAge,
                    presenter.viewModel.isSyncFailure,
                    presenter.viewModel.isAuthorized,
                    presenter.isNeedShowAuthSuggestion(),
                    stateModel.fromDrawer,
                    refreshCallback = { presenter.refreshPassengers(true) },
                    doAuthorizeCallback = presenter::needAuthorize,
                    hideSuggestionCallback = presenter::hideSuggestion,
                    hideHelpCallback = presenter::hideHelp,
                    renderCompleteCallback = { presenter.viewModel.syncInProgress = false },
                    helpString = ""
            )
        }
    }

    /**
     * In both branches the loader is hidden and the add button stays visible. Only the empty
     * layout, the suggestion text and the recycler swap visibility.
     */
    private fun showAuthorizationSuggestion(show: Boolean, isPassengersEmpty: Boolean) {
        binding.llPassengersEmptyLoader.visibility = View.GONE
        if (show) {
            binding.llPassengersListEmptyLayout.visibility = View.VISIBLE
            binding.authSuggestionText.visibility = View.VISIBLE
            binding.rvPassengers.visibility = View.GONE
            binding.llAddPassenger.visibility = View.VISIBLE
        } else {
            binding.llPassengersListEmptyLayout.visibility = View.GONE
            binding.authSuggestionText.visibility = View.GONE
            binding.rvPassengers.visibility = View.VISIBLE
            binding.llAddPassenger.visibility = View.VISIBLE
        }
    }

    /**
     * Управление показом окна загрузки и сообщения о неизвестной ошибке.
     * @param isSyncInProgress флаг синхронизации в данный момент.
     * @param isSyncFailure флаг было ли ошибка при загрузке пассажиров.
     * @param isPassengersEmpty флаг показывающий пустой список пассажиров.
     */
    private fun showProgress(isSyncInProgress: Boolean, isSyncFailure: Boolean, isPassengersEmpty: Boolean) {
        // Example: a non-empty list with a sync running scrolls to the top, shows the swipe
        // spinner and hides all three empty-state blocks. An empty list with no sync and a failure
        // hides the empty layout and the loader, and leaves the failure block to showSyncFailure.
        if (isSyncInProgress && !isPassengersEmpty) {
            binding.rvPassengers.layoutManager?.scrollToPosition(0)
        }
        // New passengers cannot be added while a sync is running.
        binding.btnAddNewPassengerBottom.isEnabled = !isSyncInProgress
        if (isPassengersEmpty) {
            binding.llAddPassenger.visibility = View.VISIBLE
            binding.srlRefresh.isRefreshing = false
            if (isSyncInProgress) {
                binding.llPassengersListEmptyLayout.visibility = View.GONE
                binding.llPassengersEmptySyncFailure.visibility = View.GONE
                binding.llAddPassenger.visibility = View.VISIBLE
                binding.llPassengersEmptyLoader.visibility = View.VISIBLE
            } else {
                binding.llPassengersListEmptyLayout.visibility = if (isSyncFailure) View.GONE else View.VISIBLE
                binding.llPassengersEmptyLoader.visibility = View.GONE
            }
        } else {
            binding.llAddPassenger.visibility = View.VISIBLE
            if (isSyncInProgress) {
                binding.srlRefresh.isRefreshing = true
                binding.llPassengersListEmptyLayout.visibility = View.GONE
                binding.llPassengersEmptySyncFailure.visibility = View.GONE
                binding.llPassengersEmptyLoader.visibility = View.GONE
            } else {
                binding.srlRefresh.isRefreshing = false
                binding.llPassengersListEmptyLayout.visibility = View.GONE
                binding.llPassengersEmptySyncFailure.visibility = View.GONE
                binding.llPassengersEmptyLoader.visibility = View.GONE
            }
        }
        // Runs last so its decision on the failure block replaces any visibility set above.
        showSyncFailure(isSyncFailure, isPassengersEmpty)
    }

    private fun showSyncFailure(isSyncFailure: Boolean, isPassengersEmpty: Boolean) {
        // The failure block shows only for a signed-in user whose sync failed and whose list is
        // empty. In every case with a non-empty list, the view model is marked as needing a list
        // update.
        val hasAuth = presenter.viewModel.isAuthorized
        if (hasAuth && isSyncFailure) {
            if (isPassengersEmpty) {
                binding.llPassengersEmptySyncFailure.visibility = View.VISIBLE
            } else {
                binding.llPassengersEmptySyncFailure.visibility = View.GONE
                presenter.viewModel.isNeedUpdateList = true
            }
        } else {
            if (isPassengersEmpty) {
                binding.llPassengersEmptySyncFailure.visibility = View.GONE
            } else {
                presenter.viewModel.isNeedUpdateList = true
            }
        }
    }

    /**
     * Показывает диалоговое выбора действий с пасажиром.
     * @param passenger - пассажир по которму было выполнено действие.
     */
    private fun showPassengerActionsBottomSheet(passenger: PassengerViewModel) {
        // Only one sheet at a time: the actions are edit, an empty second action, delete, and
        // clear on dismiss. The sheet lives in the child fragment manager, under its own tag.
        if (passengerActionsBottomSheet == null) {
            passengerActionsBottomSheet = PassengerActionsDialog.newInstance(
                    { presenter.onPassengerEdit(passenger) },
                    {},
                    { onDeletePassengerClick(passenger) },
                    { onDismissPassengerActions() }
            )
            passengerActionsBottomSheet?.show(childFragmentManager, PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Показывает диалог с предупреждением об удалении пассажира.
     * @param passengerId Удаляемый пассажир.
     */
    private fun showDeletePassengerWarningDialog(passengerId: Long) {
        // Any dialog still held is dismissed and dropped first. Then one is looked up by tag in
        // the activity's fragment manager, and one is created for this id only if none is found.
        if (deletePassengerWarningDialog != null) {
            deletePassengerWarningDialog!!.dismiss()
            deletePassengerWarningDialog = null
        }

        if (deletePassengerWarningDialog == null) {
            deletePassengerWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag(DELETE_PASSENGER_WARNING_DIALOG_TAG) as BaseDialog?
        }

        if (deletePassengerWarningDialog == null)
            deletePassengerWarningDialog = createDeletePassengerWarningDialog(passengerId)

        // The isAdded check keeps the same dialog instance from being shown twice.
        if (!deletePassengerWarningDialog!!.isAdded) {
            deletePassengerWarningDialog!!.show(requireActivity().supportFragmentManager, DELETE_PASSENGER_WARNING_DIALOG_TAG)
        }
    }

    /**
     * Implemented by PassengerSelectedCallback and handed to the adapter, which calls it when a
     * row is tapped.
     */
    interface OnPassengerSelectedListener {
        fun onPassengerSelected(passengerViewModel: PassengerViewModel)
        fun onDisabledPassengerSelected(passengerViewModel: PassengerViewModel)
    }

    /**
     * Implemented by PassengerEditCallback. The adapter uses it for the two edit entry points.
     */
    interface OnPassengerEditListener {
        fun onPassengerEdit(passenger: PassengerViewModel)
        fun onPassengerEditByCard(passenger: PassengerViewModel)
    }

    companion object {
        /**
         * These tags name the sheet in the child fragment manager and the dialog in the activity's
         * fragment manager.
         */
        private const val PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG = "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG"
        private const val DELETE_PASSENGER_WARNING_DIALOG_TAG = "DELETE_PASSENGER_WARNING_DIALOG_TAG"

        /**
         * Takes no arguments, so all screen data comes from the presenter and its state model.
         */
        fun newInstance(): PassengersListFragment {
            return PassengersListFragment()
        }
    }
}
