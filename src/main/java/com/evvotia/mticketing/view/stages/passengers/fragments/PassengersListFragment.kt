/*
 * Shows the passenger list screen: it builds a RecyclerView with its adapter, forwards row taps
 * and button clicks to PassengersListFragmentPresenter, and redraws itself from LiveData in
 * PassengersListViewModel. Three flags (sync in progress, DB loading in progress, sync failure)
 * all go to showProgress. showProgress picks one of several states: the loader, the empty text,
 * the failure panel, the auth suggestion, or the filled list. The list is refilled through
 * setAdapterItems, which reads the presenter's state model and view model when its posted block
 * runs. Row actions open a bottom sheet of actions, and delete opens a warning dialog that calls
 * presenter.onPassengerDelete.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.OnClick
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.passengers.adapter.PassengersListAdapter
import com.evvotia.mticketing.view.stages.passengers.dialogs.PassengerActionsDialog
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersListViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.StringClickableUtils
import com.evvotia.mticketing.view.views.RecyclerBottomPaddingDecorator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_passengers_list.*

class PassengersListFragment : BaseFragment<PassengersListFragmentPresenter, PassengersListFragmentStateModel, PassengersListViewModel>(), SwipeRefreshLayout.OnRefreshListener {
    // Holds the delete warning dialog. showDeletePassengerWarningDialog dismisses the held dialog
    // and replaces it on every call.
    private var deletePassengerWarningDialog: BaseDialog? = null
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var passengerInteractor: PassengerInteractor
    @Inject lateinit var resourceManager: ResourceManager
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var passengerViewModelMapper: PassengerViewModelMapper
    // Created in onViewCreated. Stays null before then, so the posted block in setAdapterItems
    // uses a safe call on it.
    private var adapter: PassengersListAdapter? = null
    // Non-null while the action sheet is open. It is reset through the sheet's dismiss callback,
    // which stops a second tap from stacking another sheet.
    private var passengerActionsBottomSheet: PassengerActionsDialog? = null

    // Parsed once and shared by the adapter and authSuggestionText. On API 24 and up it uses the
    // Html.fromHtml overload that takes flags, and the one-argument form below that.
    private val authMsgSpanned: Spanned by lazy {
        val authMsg = getString(R.string.passengers_auth_suggestion)
        if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(authMsg, 0) else Html.fromHtml(authMsg)
    }

    // Implemented by PassengerEditCallback. The adapter reports either a plain edit tap or an edit
    // from the card.
    interface OnPassengerEditListener {
        fun onPassengerEdit(passenger: PassengerViewModel)

        fun onPassengerEditByCard(passenger: PassengerViewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title goes through the presenter. onStateChanged later applies it to the action bar
        // when it is not empty.
        presenter.initTitle(resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit fields are set before anything
        // the base class runs reads them. Reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_passengers_list, container, false)
    }

    // All four add buttons (bottom, top, empty loader and failure panel) share this one handler.
    @OnClick([R.id.btnAddNewPassengerBottom, R.id.btnAddNewPassenger, R.id.btnAddNewPassenger_emptyLoader, R.id.btnAddNewPassengerOnFailure])
    fun onNewPassengerClicked() {
        presenter.onNewPassengerClick()
    }

    override fun onRefresh() {
        // The swipe indicator is cleared at once. Progress is shown through showProgress when the
        // view model's sync LiveData changes. Passing true forces the refresh.
        srlRefresh.isRefreshing = false
        presenter.refreshPassengers(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the four add buttons get EasterEggHelper.setSnowStyle again
        // each time the screen comes back.
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvPassengers.layoutManager = LinearLayoutManager(context)
        // The adapter gets both callback objects and the shared parsed auth message, so the row
        // text matches authSuggestionText.
        adapter = PassengersListAdapter(resources, PassengerSelectedCallback(), PassengerEditCallback(), authMsgSpanned)
        rvPassengers.itemAnimator = DefaultItemAnimator().apply {
            // With change animations off, updating a row in place does not cross-fade.
            supportsChangeAnimations = false
        }
        // Both paddings are given in dp and converted to pixels for the current screen.
        rvPassengers?.addItemDecoration(RecyclerBottomPaddingDecorator(PixelUtil.dpToPx(requireContext(), 16), PixelUtil.dpToPx(requireContext(), 75)))
        rvPassengers.adapter = adapter
        rvPassengers.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning true takes over every touch while a sync runs, so rows cannot be tapped or
            // scrolled until syncInProgress is false again.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return presenter.viewModel.syncInProgress
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        srlRefresh.setOnRefreshListener(this)
        // The map key is matched against the link inside the parsed message. Tapping that link
        // calls presenter.needAuthorize, and the link is drawn in link_color_active.
        StringClickableUtils.setTextViewHTML(authSuggestionText, authMsgSpanned, mapOf<String, () -> Unit>(
                "rzdticketapp://PassengersSuggestionAuth" to { presenter.needAuthorize() }
        ), ContextCompat.getColor(requireContext(), R.color.link_color_active))
        // Observers are registered last because their callbacks touch rvPassengers, adapter and
        // srlRefresh, which must already be set up.
        initViewModel(presenter.viewModel)
    }

    override fun onCreatePresenter(): PassengersListFragmentPresenter {
        return PassengersListFragmentPresenter(MTicketingApplication.INSTANCE.commandFactory, passengerInteractor, schedulersProvider, resourceManager, errorHandler, passengerViewModelMapper)
    }

    override fun onCreateStateModel(): PassengersListFragmentStateModel {
        return PassengersListFragmentStateModel()
    }

    override fun onCreateViewModel(): PassengersListViewModel {
        return PassengersListViewModel.getInstance()
    }

    private fun initViewModel(viewModel: PassengersListViewModel) {
        // Each of the three progress observers passes its own new value plus the current values of
        // the other two flags, so showProgress always sees all three. For example, if sync turns
        // true while the DB load is still true, the call is showProgress(true, true, failure).
        viewModel.syncInProgressLiveData.observe(viewLifecycleOwner, Observer { isSyncInProgress: Boolean -> showProgress(isSyncInProgress, viewModel.dbLoadingInProgress, viewModel.isSyncFailure) })
        viewModel.dbLoadingInProgressLiveData.observe(viewLifecycleOwner, Observer { isDBLoadingInProgress: Boolean -> showProgress(viewModel.syncInProgress, isDBLoadingInProgress, viewModel.isSyncFailure) })
        viewModel.syncFailureLiveData.observe(viewLifecycleOwner, Observer { isFailure: Boolean -> showProgress(viewModel.syncInProgress, viewModel.dbLoadingInProgress, isFailure) })
        viewModel.showAuthSuggestionLiveData.observe(viewLifecycleOwner, Observer {
            showAuthorizationSuggestion()
        })
        viewModel.passengersListFilterHelpLiveData.observe(viewLifecycleOwner, Observer {
            setAdapterItems()
        })
        viewModel.passengersListFilterHelpVisibleLiveData.observe(viewLifecycleOwner, Observer {
            setAdapterItems()
        })
        // syncFailureLiveData has a second observer. A failure change both redraws the progress
        // state and refills the list.
        viewModel.syncFailureLiveData.observe(viewLifecycleOwner, Observer {
            setAdapterItems()
        })
        viewModel.isNeedUpdateListLiveData.observe(viewLifecycleOwner, Observer {
            setAdapterItems()
        })
    }

    override fun onStateChanged(stateModel: PassengersListFragmentStateModel) {
        super.onStateChanged(stateModel)
        // A null or empty title leaves the action bar title as it was.
        if (!TextUtils.isEmpty(stateModel.title)) {
            (activity as AppCompatActivity).supportActionBar!!.setTitle(stateModel.title)
        }
        // Pull-to-refresh works only for an authorized user.
        srlRefresh.isEnabled = presenter.viewModel.isAuthorized
    }

    private fun onDeletePassengerClick(passenger: PassengerViewModel) {
        // A passenger whose id is 0 gets no delete dialog.
        if (passenger.passengerId == 0L) return
        showDeletePassengerWarningDialog(passenger.passengerId)
    }

    // Passed as the sheet's dismiss callback, so the next edit tap can open a fresh sheet.
    private fun onDismissPassengerActions() {
        passengerActionsBottomSheet = null
    }

    private fun setAdapterItems() {
        // The work is posted to rvPassengers, so it runs on a later loop pass. It reads the state
        // at that moment, not at call time. If the view is already null, nothing is posted.
        rvPassengers?.post {
            adapter?.setAdapterItems(presenter.stateModel.passengerViewModels, presenter.stateModel.infantAge, presenter.stateModel.childAge,
                    presenter.viewModel.isSyncFailure, presenter.viewModel.isAuthorized, presenter.viewModel.showAuthSuggestion, presenter.stateModel.fromDrawer,
                    { presenter.refreshPassengers() },
                    presenter::needAuthorize,
                    presenter::hideSuggestion,
                    presenter::hideHelp,
                    {
                        // This callback clears the DB loading flag and pushes the state model
                        // again. That lets the observers above re-enable the add buttons.
                        presenter.viewModel.dbLoadingInProgress = false
                        presenter.sendStateModel()
                    },
                    if (presenter.viewModel.isPassengersListFilterHelpVisible) presenter.viewModel.passengersListFilterHelp else "")
        }
    }

    // Called from onResume. Applies EasterEggHelper.setSnowStyle to each of the four add buttons.
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(btnAddNewPassenger)
        EasterEggHelper.setSnowStyle(btnAddNewPassenger_emptyLoader)
        EasterEggHelper.setSnowStyle(btnAddNewPassengerOnFailure)
        EasterEggHelper.setSnowStyle(btnAddNewPassengerBottom)
    }

    // Shows the suggestion only when all of these hold: not authorized, the suggestion flag is
    // set, and the list is null or empty. `isEmpty() != false` is true for both null and empty.
    private fun showAuthorizationSuggestion() {
        if (!presenter.viewModel.isAuthorized && presenter.viewModel.showAuthSuggestion &&
                (presenter.stateModel?.passengerViewModels?.isEmpty() != false)) {
            Anim.hideView_Alpha(llPassengersEmptyLoader, 100, 0, 8)
            Anim.showView_Alpha(llPassengersListEmptyLayout, 250, 0)
            Anim.showView_Alpha(authSuggestionText, 250, 0)
        } else {
            // A null list falls through here, so nothing is hidden. The empty layout is hidden
            // only once the list has at least one passenger.
            if (presenter.stateModel?.passengerViewModels?.isEmpty() == false) {
                Anim.hideView_Alpha(llPassengersListEmptyLayout, 100, 0, 8)
            }
        }
    }

    private fun showDeletePassengerWarningDialog(passengerId: Long) {
        // Any held dialog is dismissed and dropped first, so the next check always passes.
        if (deletePassengerWarningDialog != null) {
            deletePassengerWarningDialog!!.dismiss()
            deletePassengerWarningDialog = null
        }
        if (deletePassengerWarningDialog == null) {
            // Looks in the activity's fragment manager for a dialog already registered under the
            // tag before building a new one.
            deletePassengerWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag(DELETE_PASSENGER_WARNING_DIALOG_TAG) as BaseDialog?
        }
        if (deletePassengerWarningDialog == null) {
            deletePassengerWarningDialog = createDeletePassengerWarningDialog(passengerId)
        }
        // show is skipped if the dialog is already added, so the same tag is not committed twice.
        if (!deletePassengerWarningDialog!!.isAdded) {
            deletePassengerWarningDialog!!.show(requireActivity().supportFragmentManager, DELETE_PASSENGER_WARNING_DIALOG_TAG)
        }
    }

    /**
     * Отображаем пустое состояние списка, если в стейтмодели нет пассажиров и не показывается предложение авторизации
     * @param stateModel - для получения списка пассажиров
     */
    private fun showEmptyListText(stateModel: PassengersListFragmentStateModel) {
        //Пустое состояние списка - отобразить тект и кнопку добавления пассажира
        if (!presenter.viewModel.showAuthSuggestion && stateModel.passengerViewModels.isNullOrEmpty()) {
            // The auth text is hidden here and only the empty layout is shown.
            // showAuthorizationSuggestion, which runs just before this, shows both.
            Anim.hideView_Alpha(authSuggestionText, 100, 0, 8)
            Anim.showView_Alpha(llPassengersListEmptyLayout, 250, 0)
        }
    }

    private fun showPassengerActionsBottomSheet(passenger: PassengerViewModel) {
        // Opens a sheet only when none is held. The second action is left empty, delete goes
        // through the warning dialog, and dismiss clears the field.
        if (passengerActionsBottomSheet == null) {
            passengerActionsBottomSheet = PassengerActionsDialog.newInstance({ presenter.onPassengerEdit(passenger) }, { }, { onDeletePassengerClick(passenger) }, { onDismissPassengerActions() })
            passengerActionsBottomSheet?.show(childFragmentManager, PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG)
        }
    }

    // Called by the three progress observers.
    private fun showProgress(isSyncInProgress: Boolean, isDBLoadingProgress: Boolean, isSyncFailure: Boolean) {
        srlRefresh.isRefreshing = false
        if (isSyncInProgress) {
            // Если началось обновление списка, то скроллим на самый вверх
            rvPassengers.layoutManager?.scrollToPosition(0)
        }
        //Смысл в следующей строке?
        btnAddNewPassenger_emptyLoader.visibility = View.VISIBLE

        // Each add button is enabled only when neither the sync nor the DB load is running. For
        // example, sync=false with db=true leaves all of them disabled.
        btnAddNewPassenger.let {
            it.isEnabled = !isSyncInProgress && !isDBLoadingProgress
            it.visibility = View.VISIBLE
        }
        btnAddNewPassengerOnFailure.let {
            it.isEnabled = !isSyncInProgress && !isDBLoadingProgress
            it.visibility = View.VISIBLE
        }
        btnAddNewPassengerBottom.isEnabled = !isSyncInProgress && !isDBLoadingProgress
        // Three cases by the state model's list: null means no data yet, empty means loaded with
        // no passengers, and anything else is a filled list.
        val passengers = presenter.stateModel.passengerViewModels

        when {
            passengers == null -> { // Списка пассажиров еще нет
                Anim.hideView_Alpha(llPassengersListEmptyLayout, 100, 0, 8)
                Anim.hideView_Alpha(llPassengersEmptySyncFailure, 100, 0, 8)
                // The loader is shown only while a sync runs and no auth suggestion is pending.
                // Otherwise it is hidden, even with no data.
                if (isSyncInProgress && !presenter.viewModel.showAuthSuggestion) {
                    Anim.showView_Alpha(llPassengersEmptyLoader, 250, 0)
                } else {
                    Anim.hideView_Alpha(llPassengersEmptyLoader, 100, 0, 8)
                }
            }
            //Отображение загрузчика если пустой список пассажиров и выполняется обновление
            passengers.isEmpty() -> {
                // Скрываем кнопку добавления пассажира
                llAddPassenger.visibility = View.GONE
                //Если список пустой и подгрузка пассажиров еще не завершена, покажем лоадер
                if (isSyncInProgress && !presenter.viewModel.showAuthSuggestion) {
                    // An empty list during a sync with no auth suggestion shows only the loader.
                    // The empty text and failure panel are hidden.
                    Anim.hideView_Alpha(llPassengersListEmptyLayout, 100, 0, 8)
                    Anim.hideView_Alpha(llPassengersEmptySyncFailure, 100, 0, 8)
                    Anim.showView_Alpha(llPassengersEmptyLoader, 250, 0)
                } else {
                    //Иначе покажем сообщение "Список пассажиров пуст"
                    Anim.hideView_Alpha(llPassengersEmptyLoader, 100, 0, 8)
                    // The order matters. The suggestion is shown first, then showEmptyListText
                    // covers the case with no suggestion, then showSyncFailure can replace the
                    // empty layout with the failure panel.
                    showAuthorizationSuggestion()
                    showEmptyListText(presenter.stateModel)
                    showSyncFailure(isSyncFailure)
                }
            }
            else -> {
                //Иначе скроем все функциональные элементы, работаем со списками, показываем кнопку добавления нового пассажира
                llAddPassenger.visibility = View.VISIBLE
                // With passengers present, all three full-screen panels are hidden and the list is
                // refilled.
                Anim.hideView_Alpha(llPassengersListEmptyLayout, 100, 0, 8)
                Anim.hideView_Alpha(llPassengersEmptySyncFailure, 100, 0, 8)
                Anim.hideView_Alpha(llPassengersEmptyLoader, 100, 0, 8)
                setAdapterItems()
                // The suggestion check is deferred only once both loads have finished.
                if (!isSyncInProgress && !isDBLoadingProgress) {
                    pbSyncEmptyProgress.post {
                        // Показываем предложение авторизации в следующем проходе очереди
                        showAuthorizationSuggestion()
                    }
                }
            }
        }
    }

    private fun showSyncFailure(isSyncFailure: Boolean) {
        // The failure panel needs all three: an empty or null list, an authorized user, and a
        // failed sync. Its retry icon forces a refresh with refreshPassengers(true).
        if (presenter.stateModel.passengerViewModels.isNullOrEmpty() && presenter.viewModel.isAuthorized && isSyncFailure) {
            Anim.hideView_Alpha(llPassengersListEmptyLayout, 100, 0, 8)
            Anim.showView_Alpha(llPassengersEmptySyncFailure, 250, 100)
            ivRefreshEmptyAfterSyncError?.setOnClickListener { presenter.refreshPassengers(true) }
        } else {
            // When there is no failure to show, an empty list only hides the panel. A filled list
            // is refilled through setAdapterItems instead.
            if (presenter.stateModel.passengerViewModels.isNullOrEmpty()) Anim.hideView_Alpha(llPassengersEmptySyncFailure, 100, 0, 8)
            else setAdapterItems()
        }
    }

    private fun createDeletePassengerWarningDialog(passengerId: Long): BaseDialog {
        // The confirm callback deletes the passenger with the id captured when the dialog was
        // built, then dismisses the dialog. The second callback does nothing.
        return app.dialogFactory.createDeletePassengerWarningDialog(resources, { dialog ->
            presenter.onPassengerDelete(passengerId)
            dialog.dismiss()
        }, { })
    }

    // Passed to the adapter. Enabled rows go to presenter.onPassengerSelected, and taps on
    // disabled rows are ignored.
    inner class PassengerSelectedCallback : OnPassengerSelectedListener {
        override fun onPassengerSelected(passengerViewModel: PassengerViewModel) {
            presenter.onPassengerSelected(passengerViewModel)
        }

        override fun onDisabledPassengerSelected(passengerViewModel: PassengerViewModel) {
            //do nothing
        }
    }

    // A plain edit tap opens the action sheet. An edit from the card skips the sheet and goes
    // straight to presenter.onPassengerEdit.
    inner class PassengerEditCallback : OnPassengerEditListener {
        override fun onPassengerEdit(passenger: PassengerViewModel) {
            showPassengerActionsBottomSheet(passenger)
        }

        override fun onPassengerEditByCard(passenger: PassengerViewModel) {
            presenter.onPassengerEdit(passenger)
        }
    }

    // Implemented by PassengerSelectedCallback, so the adapter can report taps on enabled and
    // disabled rows separately.
    interface OnPassengerSelectedListener {
        fun onPassengerSelected(passengerViewModel: PassengerViewModel)

        fun onDisabledPassengerSelected(passengerViewModel: PassengerViewModel)
    }

    companion object {
        /**
         * Used to find and show the delete dialog in the activity's fragment manager.
         */
        private const val DELETE_PASSENGER_WARNING_DIALOG_TAG = "DELETE_PASSENGER_WARNING_DIALOG_TAG"
        /**
         * Tag for the action sheet, which is shown in childFragmentManager.
         */
        private const val PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG = "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG"
        /**
         * Takes no arguments. Everything the screen needs comes from injection and the presenter.
         */
        fun newInstance(): PassengersListFragment {
            return PassengersListFragment()
        }
    }
}
