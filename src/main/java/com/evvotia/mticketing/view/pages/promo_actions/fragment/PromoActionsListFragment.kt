/*
 * Shows the list of promo actions from a PromoActionsViewModel that is scoped to the activity,
 * with a presenter built from injected interactors and repositories. onCreate injects the
 * dependencies. onViewCreated registers the view model observers, then sets up the list adapter,
 * pull-to-refresh and the cancel-filter button. The observers redraw the list, the empty state,
 * the preloader, the title, the filter menu item and the city banner from LiveData. User actions
 * go to the presenter (refresh, enabling ads in the profile, showing auth or profile) or to the
 * view model (city filter), while the two bottom sheets are found by fixed fragment tags so that a
 * second tap closes an open sheet.
 */
package com.evvotia.mticketing.view.pages.promo_actions.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.OnClick
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.pages.promo_actions.adapter.PromoActionsListAdapter
import com.evvotia.mticketing.view.pages.promo_actions.dialogs.CitiesFilterSheetFragment
import com.evvotia.mticketing.view.pages.promo_actions.dialogs.EnableAdsSheetFragment
import com.evvotia.mticketing.view.pages.promo_actions.viewmodel.PromoActionsViewModel
import com.evvotia.mticketing.view.utils.StringClickableUtils
import dagger.android.support.AndroidSupportInjection
import androidx.core.content.ContextCompat
import javax.inject.Inject
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

/**
 * Фрагмент со списком промо-акций
 */
class PromoActionsListFragment : BaseFragment<PromoActionsListFragmentPresenter,
        PromoActionsListFragmentStateModel, BaseViewModel>(), SwipeRefreshLayout.OnRefreshListener {

    // видимые элементы
    private val recyclerView: RecyclerView by lazy {
        // Each view is looked up on first access through requireView, so it may only be read while
        // the fragment has a view.
        requireView().findViewById<RecyclerView>(R.id.promoactions_list)
    }
    private val swipeRefresh: SwipeRefreshLayout by lazy {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    }
    private val flCancelFilter: FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.fl_CancelFilter)
    }
    private val tvCityFilter: TextView by lazy {
        requireView().findViewById<TextView>(R.id.tv_CityFilter)
    }
    private val btnCancelCityFilter: Button by lazy {
        requireView().findViewById<Button>(R.id.btn_CancelCityFilter)
    }

    // адаптер
    private var adapter: PromoActionsListAdapter? = null

    /**
     * Шторка фильтра по городам
     */
    var filterSheet: CitiesFilterSheetFragment? = null

    /**
     * Маппер пассажиров
     */
    @Inject
    lateinit var passengerViewModelMapper: PassengerViewModelMapper

    /**
     * These fields are filled by AndroidSupportInjection in onCreate and handed to the presenter
     * in onCreatePresenter.
     */
    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var promoActionsInteractor: PromoActionsInteractor

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var authRepo: AuthorizationRepository

    @Inject
    lateinit var errorHandler: ErrorHandler

    // vm
    private lateinit var model: PromoActionsViewModel

    // пункт меню "Фильтры"
    private var filterMenu: MenuItem? = null

    /**
     * The message is parsed once, on first use. On API 24 and above it uses FROM_HTML_MODE_LEGACY,
     * and on older versions the single-argument fromHtml. The resulting spans are made clickable
     * in onViewCreated.
     */
    private val errorMsgSpanned: Spanned by lazy {
        val msgStr = getString(R.string.promo_actions_need_ads)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msgStr, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(msgStr)
        }
    }

    /**
     * Установка пасхального стиля для кнопки в пустом фрагменте
     */
    private fun setPashalka() {
        // Called from onResume, so the button style is applied again each time the screen returns;
        // it needs the view to exist.
        EasterEggHelper.setSnowStyle(requireView().findViewById<Button>(R.id.get_promo_actions))
    }

    /**
     * Дейтвие при выборе пункта меню
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // Returning true marks the filter item as handled; any other item goes to the
                // superclass.
                R.id.filters -> {
                    showCitiesFilterSheet()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * Показ сегмента фильтра по городам
     */
    private fun showCitiesFilterSheet() {
        // The sheet is looked up in the activity's fragment manager by tag, so a sheet that is
        // currently shown is found even if this fragment created it earlier.
        filterSheet =
                requireActivity().supportFragmentManager.findFragmentByTag(CITIES_FILTER_TAG) as CitiesFilterSheetFragment?

        filterSheet?.dismiss()?.let {
            return
        }

        filterSheet ?: run {
            // Only reached when no tagged sheet exists, so the new sheet is built with the view
            // model's current cities.
            filterSheet = createCitiesFilterSheet()
        }
        filterSheet?.let {
            // The isAdded check keeps the same fragment instance from being shown twice.
            if (!it.isAdded) {
                it.show(requireActivity().supportFragmentManager, CITIES_FILTER_TAG)
            }
        }
    }

    /**
     * Событие нажатия на кнопку "Согласиться на промо-коды"
     */
    @OnClick(R.id.get_promo_actions)
    fun onGetPromoActionsClicked() {
        showEnableAdsSheet()
    }

    /**
     * Создание сегмента фильтра по городам
     */
    private fun createCitiesFilterSheet(): CitiesFilterSheetFragment =
            CitiesFilterSheetFragment.newInstance().apply {
                // The callback sends the chosen city to the view model, and the city list is read
                // from the view model when the sheet is created.
                setCitiesFilterCallback(CitiesFilterCallback())
                setCities(model.getCities())
            }

    /**
     * Создание сегмента для согласия на промо-акции
     */
    private fun createEnableAdsSheet(): EnableAdsSheetFragment =
            app.dialogFactory.createEnableAdsSheetDialog(resources).apply {
                setSaveListener(View.OnClickListener {
                    // adsEnabled is read when Save is clicked, so the presenter gets whatever the
                    // user switched to in the sheet.
                    presenter.enablePromoInProfile(adsEnabled)
                })
                // The value starts from the loaded user's agreement; with no user, or a null
                // agreement, it starts as false.
                adsEnabled = model.getUser()?.agreementForAds ?: false
            }

    /**
     * Показ сегмента для согласия на промо-акции
     */
    private fun showEnableAdsSheet() {
        (requireActivity().supportFragmentManager.findFragmentByTag(ADS_SHEET_TAG) as EnableAdsSheetFragment?)?.let {
            // если открыт сегмент, надо его закрыть при повторном нажатии на EnableAds
            it.dismiss()
            return
        }

        // A new sheet is created each time no open sheet was found.
        createEnableAdsSheet().let {
            if (!it.isAdded) {
                it.show(requireActivity().supportFragmentManager, ADS_SHEET_TAG)
            }
        }
    }

    /**
     * Пользовательский callback для события выбора промо-акциив на фрагменте списка промо-акциий
     */
    inner class PromoActionsSelectedCallback : OnPromoActionSelectedListener {
        override fun onPromoActionSelected(promoAction: PromoActionDomainEntity) {
            // Choosing a promo action here only dismisses the snackbar.
            dismissSnackbar()
        }
    }

    /**
     * Коллбэк для события выбора промо-акции в списке промо-акций
     */
    interface OnPromoActionSelectedListener {
        /**
         * Вызывается при выборе промо-акции
         */
        fun onPromoActionSelected(promoAction: PromoActionDomainEntity)
    }

    /**
     * Пользовательский callback для события выбора фильтра по городам
     */
    inner class CitiesFilterCallback : CitiesFilterListener {
        override fun onCityFilter(city: String) {
            // The case-insensitive match against the all-cities label turns the choice into an
            // empty string, which the filter observer treats as no filter. For example, "все
            // города" gives "" and any other name is passed through unchanged.
            if (0 == city.compareTo("Все города", true)) {
                model.setFilterCity("")
            } else {
                model.setFilterCity(city)
            }
        }
    }

    /**
     * Слушаетль фильтра по городам
     */
    interface CitiesFilterListener {
        /**
         * Установка фильтра по городу
         */
        fun onCityFilter(city: String)
    }

    /**
     * init vm
     */
    private fun initViewModel() {
        // Because the view model is scoped to the activity, other fragments of the same activity
        // get the same instance and the same data.
        model = ViewModelProviders.of(requireActivity()).get(PromoActionsViewModel::class.java)
        // Observers are tied to viewLifecycleOwner, and LiveData delivers values only once that
        // owner is started. That happens after onViewCreated has created the adapter further down,
        // so the adapter field is set by the time this runs.
        model.getPromoActionsLiveData().observe(viewLifecycleOwner) {
            showNeedAds(it, model.getUser())
            // Besides the list, the adapter receives the progress flag, the drawer flag from the
            // state model, a retry action, the suggestion-hide handler and a trailing action that
            // resends the state model.
            adapter!!.setAdapterItems(
                it,
                model.getInProgress(),
                presenter.getStateModel().fromDrawer,
                { presenter.refreshPromoActions() },
                presenter::hideSuggestion,
            ) {
                presenter.sendStateModel()
            }
            // The current city filter is applied again after the items change, so new items are
            // filtered too; a null city becomes "".
            setFilterByCity(model.getFilterCity() ?: "")
        }

        model.getInProgressLiveData().observe(viewLifecycleOwner) {
            // A null progress value counts as in progress.
            showPreloader(it ?: true)
            // скролл к верху при начале обновления
            view?.let { itView ->
                itView.post {
                    // The scroll is posted so it runs after pending layout, and only when loading
                    // starts (true).
                    if (it == true) {
                        recyclerView.layoutManager?.scrollToPosition(0)
                    }
                }
            }
        }

        model.getUserLiveData().observe(viewLifecycleOwner) {
            // The empty state depends on both the list and the user, so it is recomputed when
            // either one changes.
            showNeedAds(model.getPromoActions(), it)
        }

        model.getShowLoaderLiveData().observe(viewLifecycleOwner) {
            showLoader(it ?: false)
        }
        model.getTitleLiveData().observe(viewLifecycleOwner) {
            // A null or empty title is ignored, so the action bar keeps its previous title.
            if (!it.isNullOrEmpty()) {
                (activity as AppCompatActivity).supportActionBar!!.title = it
            }
        }

        model.getCitiesLiveData().observe(viewLifecycleOwner) {
            // filterMenu stays null until the options menu is created; onCreateOptionsMenu then
            // sets the initial visibility itself.
            if (it.isNullOrEmpty()) {
                filterMenu?.isVisible = false
            } else {
                filterMenu?.isVisible = true
            }
        }

        // getFilterCityLiveData can return null, in which case no filter observer is registered.
        model.getFilterCityLiveData()?.observe(viewLifecycleOwner, Observer<String> {
            setFilterByCity(it ?: "")
            // Any open city sheet is closed once a filter value arrives.
            filterSheet?.dismiss()
            tvCityFilter.text = it
            flCancelFilter.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // measure(0, 0) measures with unspecified size, so measuredHeight is known before
            // layout. The top padding of the swipe layout then equals the banner height, for
            // example a 48 px banner gives 48 px padding, and it is 0 when the filter is empty.
            flCancelFilter.measure(0, 0)
            swipeRefresh.setPadding(
                0,
                if (it.isNullOrEmpty()) {
                    0
                } else {
                    flCancelFilter.measuredHeight
                },
                0,
                0
            )
            if (!it.isNullOrEmpty()) {
                // The analytics event is sent only when a city is set, not when the filter is
                // cleared.
                MTicketingApplication.trackFirebaseEvent("AnFilterSales", null)
            }
        })

        // The presenter receives the view model after all observers have been registered.
        presenter.setViewModel(model)
    }

    /**
     * Установка фильтра по городу
     */
    private fun setFilterByCity(filter: String) {
        // If the field is still null, the adapter is taken from the RecyclerView instead.
        if (null == adapter) {
            adapter = recyclerView.adapter as PromoActionsListAdapter
        }
        adapter?.setFilterString(filter)
    }

    /**
     * Настройка тулбара
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set once the activity exists, and setHasOptionsMenu makes
        // onCreateOptionsMenu get called.
        presenter.initTitle(resources)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are filled before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Рисуем меню
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.promo_filter, menu)
        filterMenu =
            menu.findItem(R.id.filters)
        filterMenu?.let {
            // The item is visible only if the view model already holds cities; later changes
            // arrive through the cities observer.
            it.isVisible = !model.getCities().isNullOrEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_promoactions_list, container, false).also {
                // пустое состояние изначально скрыто
                it.findViewById<LinearLayout>(R.id.promoActionsListEmptyLayout).visibility = View.GONE
            }

    /**
     * Тут инициализация списка
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // The layout manager is set before any observer delivery, which comes only after the view
        // lifecycle starts.
        recyclerView.layoutManager = LinearLayoutManager(context)

        val callbacks = PromoActionsSelectedCallback()
        // составляем адаптер
        adapter = PromoActionsListAdapter(resources, callbacks)
        // The same adapter instance is kept both in the field and in the RecyclerView.
        recyclerView.adapter = adapter
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // The fragment itself is the refresh listener, so a pull calls onRefresh.
        refreshLayout.setOnRefreshListener(this)
        btnCancelCityFilter.setOnClickListener {
            // Clearing goes through the view model, so the filter observer hides the banner and
            // resets the padding.
            model.setFilterCity("")
        }
        requireView().findViewById<TextView>(R.id.promoActionsNeedAdsText).let {
            // The link inside the need-ads text is mapped to a presenter call that shows
            // authorization or the profile, drawn in the link color from resources.
            val clickActions = mapOf<String, () -> Unit>(Pair("rzdticketapp://PromoActionsNeedAds", {
                presenter.showAuthOrProfile()
            }))

            StringClickableUtils.setTextViewHTML(
                it,
                errorMsgSpanned,
                clickActions,
                ContextCompat.getColor(requireContext(), R.color.ufs_link_color)
            )
        }
    }

    override fun onCreateViewModel(): BaseViewModel {
        // A plain BaseViewModel is returned; the screen's data comes from the
        // PromoActionsViewModel set up in initViewModel.
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: PromoActionsListFragmentStateModel) {
        super.onStateChanged(stateModel)
    }

    override fun onCreateStateModel(): PromoActionsListFragmentStateModel {
        return PromoActionsListFragmentStateModel()
    }

    /**
     * Событие обновления списка
     */
    override fun onRefresh() {
        // Pull-to-refresh passes refreshLong = true, while the retry action handed to the adapter
        // uses the presenter's default.
        presenter.refreshPromoActions(refreshLong = true)
    }

    override fun onCreatePresenter(): PromoActionsListFragmentPresenter {
        // The presenter is also stored in the inherited field before it is returned.
        presenter = PromoActionsListFragmentPresenter(
            promoActionsInteractor,
            schedulersProvider,
            resourceManager,
            userInteractor,
            authRepo
        )

        return presenter
    }

    /**
     * При возврате на экран обновляем стиль кнопки и отправляем состояние
     */
    override fun onResume() {
        super.onResume()
        setPashalka()
        // The state model is sent to the presenter again each time the screen resumes.
        presenter.sendStateModel()
    }

    /**
     * Показ или скрытие preloader'а
     */
    private fun showPreloader(inProgress: Boolean) {
        // The fragment manager is taken only while the fragment is attached to an activity;
        // otherwise the dismissal step is skipped.
        val fragmentManager: FragmentManager? = if (activity != null) requireActivity().supportFragmentManager else null

        fragmentManager?.let {
            if (!inProgress) {
                // When loading ends, the full-screen preloader is dismissed after 1800 ms, and
                // only if it is still shown at that moment; the swipe indicator follows the flag
                // immediately.
                view?.postDelayed({
                    app?.let { app ->
                        if (app.preloadController.isPreloaderShown(fragmentManager)) {
                            app.preloadController.dismissFullScreenDialog(it)
                        }
                    }
                }, 1800L)
            }
        }
        swipeRefresh.isRefreshing = inProgress
    }

    /**
     * Показ или скрытие диалога прогресса
     */
    private fun showLoader(showLoader: Boolean) {
        if (showLoader) {
            // The progress dialog is shown and hidden through the child fragment manager, so it
            // belongs to this fragment.
            ProgressDialogHelper.showProgress(resourceManager.getString(R.string.lk_profile_change_progress_title), childFragmentManager, false)
        } else {
            ProgressDialogHelper.hideProgress(childFragmentManager)
        }
    }

    private fun showNeedAds(promoActions: List<PromoActionDomainEntity>?, user: UserUIEntity?) {
        // For a null or empty list, the list is hidden and the empty layout is shown. The enable
        // button appears only for an authorized user whose agreement is exactly false, and a null
        // user or null agreement hides it.
        if (promoActions.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.promoActionsListEmptyLayout).visibility = View.VISIBLE
            if (presenter.getStateModel().isAuthorized()) {
                // авторизован
                if (user != null && user.agreementForAds == false) {
                    requireView().findViewById<Button>(R.id.get_promo_actions).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.get_promo_actions).visibility = View.GONE
                }
            } else {
                // неавторизован
                requireView().findViewById<Button>(R.id.get_promo_actions).visibility = View.GONE
            }
        } else {
            // When there are items, the empty layout is hidden regardless of the user's state.
            recyclerView.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.promoActionsListEmptyLayout).visibility = View.GONE
        }
    }

    companion object {

        /**
         * Имена тегов для сегментов
         */
        val ADS_SHEET_TAG = "ADS_SHEET_TAG"
        /**
         * The sheets are shown under these tags and looked up by them, so each show and each
         * lookup must use the same tag.
         */
        val CITIES_FILTER_TAG = "CITIES_FILTER_TAG"

        val ACTION_ID = "ACTION_ID"
        val ACTION_HEADER_VIEW = "ACTION_HEADER_VIEW"
    }
}
