/*
 * Shows a pull-to-refresh list of promo actions, with a city filter and, when the list is empty, a
 * bottom sheet for turning on the ad agreement. In onViewCreated the fragment gets a
 * PromoActionsViewModel scoped to the activity and observes its LiveData, pushing the data into
 * the adapter, the empty layout, the action bar title and the filter controls. The presenter
 * receives the same view model and handles refreshes, profile updates and state sends. Both sheets
 * are looked up by tag, so a second tap closes an open sheet instead of stacking another one.
 */
package com.evvotia.common.view.pages.promo_actions.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.common.R
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.common.databinding.FragmentPromoactionsListBinding
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.pages.promo_actions.adapter.PromoActionsListAdapter
import com.evvotia.common.view.pages.promo_actions.dialogs.CitiesFilterSheetFragment
import com.evvotia.common.view.pages.promo_actions.dialogs.EnableAdsSheetFragment
import com.evvotia.common.view.pages.promo_actions.viewmodel.PromoActionsViewModel
import com.evvotia.common.view.utils.Anim
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PromoActionsListFragment : BaseFragment<PromoActionsListFragmentPresenter, PromoActionsListFragmentStateModel, BaseViewModel>(),
SwipeRefreshLayout.OnRefreshListener {

    companion object {
        val ACTION_HEADER_VIEW = "ACTION_HEADER_VIEW"
        val ACTION_ID = "ACTION_ID"
        /**
         * Tags under which the ads sheet and the cities filter sheet are added to the activity's
         * fragment manager, and by which they are found again.
         */
        val ADS_SHEET_TAG = "ADS_SHEET_TAG"
        val CITIES_FILTER_TAG = "CITIES_FILTER_TAG"
    }

    /**
     * Built on first access: from API level N the HTML is parsed with FROM_HTML_MODE_LEGACY, and
     * on older levels with the single-argument fromHtml.
     */
    private val errorMsgSpanned: Spanned by lazy {
        val source = getString(R.string.promo_actions_need_ads)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    @Inject
    lateinit var promoActionsInteractor: PromoActionsInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var authRepo: AuthorizationRepository

    @Inject
    lateinit var passengerViewModelMapper: PassengerViewModelMapper

    /**
     * Created in onViewCreated; setFilterByCity falls back to whatever adapter is attached to the
     * list if this is still null.
     */
    private var adapter: PromoActionsListAdapter? = null

    private lateinit var binding : FragmentPromoactionsListBinding

    /**
     * Stays null until the options menu is inflated, so city updates that arrive earlier are
     * skipped by the safe call, and onCreateOptionsMenu then sets the initial visibility from the
     * model.
     */
    private var filterMenu: MenuItem? = null

    /**
     * Holds the sheet found by tag or created last, so the filterCityLiveData observer can dismiss
     * it once a city is applied.
     */
    private var filterSheet: CitiesFilterSheetFragment? = null

    private lateinit var model: PromoActionsViewModel

    /**
     * A new sheet is built on every open, and it copies the model's city list at that moment.
     */
    private fun createCitiesFilterSheet(): CitiesFilterSheetFragment {
        val citiesFilterSheet = CitiesFilterSheetFragment.newInstance()
        citiesFilterSheet.setCitiesFilterCallback(CitiesFilterCallback())
        citiesFilterSheet.cities = model.getCities()

        return citiesFilterSheet
    }

    private fun createEnableAdsSheet(): EnableAdsSheetFragment {
        val sheetFragment = app.dialogFactory.createEnableAdsSheetDialog(resources)
        // The listener reads adsEnabled when save fires, so the presenter gets the user's final
        // toggle rather than the initial value.
        sheetFragment.setSaveListener {

            presenter.enablePromoInProfile(sheetFragment.adsEnabled)
        }
        // Defaults to false when there is no user or the flag is null.
        sheetFragment.adsEnabled = model.getUser()?.agreementForAds ?: false

        return sheetFragment
    }

    private fun initViewModel() {
        // The activity scope lets this view model outlive a recreated fragment view and share its
        // data with other fragments of the same activity.
        model = ViewModelProviders.of(requireActivity()).get(PromoActionsViewModel::class.java)
        model.promoActionsLiveData.observe(viewLifecycleOwner) {

            showNeedAds(it, model.getUser())
            // The three lambdas give the adapter a retry, a way to hide a suggestion and a state
            // send, and the city filter is re-applied because the items were just replaced.
            adapter!!.setAdapterItems(it, model.getInProgress(), presenter.stateModel.fromDrawer,
            { presenter.refreshPromoActions() },
            presenter::hideSuggestion,
            {
                presenter.sendStateModel()
            })
            setFilterByCity(model.getFilterCity())
        }
        model.inProgressLiveData.observe(viewLifecycleOwner) {

            // A null value counts as loading.
            showPreloader(it ?: true)

            // Posted so that the scroll to the top runs after the view has processed pending
            // layout work.
            view?.post {

                if (it == true) {
                    binding.promoactionsList.layoutManager?.scrollToPosition(0)
                }
            }
        }
        model.userLiveData.observe(viewLifecycleOwner) {

            showNeedAds(model.getPromoActions(), it)
        }
        model.showLoaderLiveData.observe(viewLifecycleOwner) {

            showProfileLoader(it ?: false)
        }
        model.titleLiveData.observe(viewLifecycleOwner) {
            // A null or empty title leaves the current action bar title unchanged.
            if (!TextUtils.isEmpty(it)) {
                (activity as AppCompatActivity).supportActionBar!!.apply {
                    title = it
                }
            }
        }
        model.citiesLiveData.observe(viewLifecycleOwner) {
            // A null city list hides the filter menu item, just as an empty list does.
            filterMenu?.isVisible = it?.isNotEmpty() ?: false
        }
        model.filterCityLiveData.observe(viewLifecycleOwner) {


            // For example, clearing the filter emits "": the label becomes empty, the cancel
            // button fades out over 350 ms and ends GONE, and no analytics event is sent.
            setFilterByCity(it ?: "")
            filterSheet?.dismiss()
            binding.tvCityFilter.text = it

            if (TextUtils.isEmpty(it)) {
                Anim.hideView_Alpha(binding.flCancelFilter, 350, 0, View.GONE)
            } else {
                Anim.showView_Alpha(binding.flCancelFilter, 350, 0)
            }

            if (!TextUtils.isEmpty(it)) {
                app.analyticsService.trackAppMetrica("AnFilterSales", null)
            }
        }

        presenter.viewModel = model
    }

    private fun setFilterByCity(city: String?) {
        if (adapter == null) adapter =
            binding.promoactionsList.adapter as PromoActionsListAdapter
        adapter?.setFilterString(city)
    }

    // Easter egg: seasonal snow style on the button
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnGetPromoActions)
    }

    private fun showCitiesFilterSheet() {
        // Works as a toggle: if a sheet with this tag is already present it is dismissed and
        // nothing new is shown.
        filterSheet = requireActivity().supportFragmentManager.findFragmentByTag(CITIES_FILTER_TAG) as CitiesFilterSheetFragment?

        if (filterSheet != null) {
            filterSheet?.dismiss()
            return
        } else {
            filterSheet = createCitiesFilterSheet()
        }

        if (filterSheet?.isAdded == false) {

            filterSheet?.show(requireActivity().supportFragmentManager, CITIES_FILTER_TAG)
        }
    }

    /**
     * Switches the empty-state layout, the caption, the need-ads text and the button together;
     * showNeedAds may then override the button on its own.
     */
    private fun showEmptyPromoLayout(visibility: Boolean) {
        binding.promoActionsListEmptyLayout.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.emptyTextCaption.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.promoActionsNeedAdsText.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.btnGetPromoActions.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun showEnableAdsSheet() {
        // Uses the same toggle-by-tag logic as the cities sheet, with ADS_SHEET_TAG.
        var sheetFragment = requireActivity().supportFragmentManager.findFragmentByTag(ADS_SHEET_TAG) as EnableAdsSheetFragment?

        if (sheetFragment != null) {
            sheetFragment?.dismiss()
            return
        } else {
            sheetFragment = createEnableAdsSheet()
        }

        if (sheetFragment?.isAdded == false) {

            sheetFragment?.show(requireActivity().supportFragmentManager, ADS_SHEET_TAG)
        }
    }

    /**
     * For example, with an empty list, an authorized state and agreementForAds false, the button
     * is shown; with a null user, null == false is false, so the button is hidden.
     */
    private fun showNeedAds(actions: List<PromoActionDomainEntity>?, user: UserUIEntity?) {
        if (actions == null || actions.isEmpty()) {

            binding.promoactionsList.visibility = View.GONE
            showEmptyPromoLayout(true)

            if (presenter.stateModel.isAuthorized) {

                binding.btnGetPromoActions.visibility =
                    if (user?.agreementForAds == false) View.VISIBLE else View.GONE
            } else {
                binding.btnGetPromoActions.visibility = View.GONE
            }
        } else {

            binding.promoactionsList.visibility = View.VISIBLE
            showEmptyPromoLayout(false)
        }
    }

    private fun showPreloader(show: Boolean) {
        // Without an attached activity, only the refresh indicator is updated.
        val fragmentManager = if (activity != null) requireActivity().supportFragmentManager else null

        // Hide the global preloader a moment after loading has finished
        if (fragmentManager != null && !show) {
            // Delayed by 1800 ms and checked again at that point, so the global preloader is
            // hidden only if it is still shown.
            view?.postDelayed({
                if (app.preloadController.isPreloaderShown(fragmentManager)) {
                    app.preloadController.hidePreloader(fragmentManager)
                }
            }, 1800)
        }

        binding.refreshLayout.isRefreshing = show
    }

    private fun showProfileLoader(show: Boolean) {
        if (show) {

            val title = resourceManager.getString(R.string.lk_profile_change_progress_title)
            // The title is read from resourceManager, and the dialog lives in the child fragment
            // manager so that hideProgress can find it there.
            ProgressDialogHelper.showProgress(title, childFragmentManager, false)
        } else {
            ProgressDialogHelper.hideProgress(childFragmentManager)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter builds the title from resources, and the options menu is enabled at the
        // same step.
        presenter.initTitle(resources)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super because onCreatePresenter reads the injected fields.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.promo_filter, menu)
        filterMenu= menu.findItem(R.id.filters)
        // Reads model, which is assigned only in initViewModel.
        filterMenu?.isVisible = model.getCities().isNotEmpty()
    }

    override fun onCreatePresenter(): PromoActionsListFragmentPresenter {
        presenter = PromoActionsListFragmentPresenter(promoActionsInteractor, schedulersProvider, resourceManager, userInteractor, authRepo)
        return presenter
    }

    override fun onCreateStateModel(): PromoActionsListFragmentStateModel {
        return PromoActionsListFragmentStateModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here, and every other method that touches views relies on this
        // having run.
        binding = FragmentPromoactionsListBinding.inflate(layoutInflater, container, false)
        showEmptyPromoLayout(false)
        return binding.root
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filters) {
            showCitiesFilterSheet()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Pull-to-refresh passes true, while the adapter's retry lambda calls refreshPromoActions
        // without an argument.
        presenter.refreshPromoActions(true)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the seasonal snow style to the button each time the fragment resumes.
        setPashalka()

        // Sends the state model again on every resume.
        presenter.sendStateModel()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the adapter is created, but the observers fire only once the view lifecycle
        // starts, and by then the adapter is attached.
        initViewModel()

        binding.promoactionsList.layoutManager = LinearLayoutManager(context)
        val callback = PromoActionsSelectedCallback()
        adapter = PromoActionsListAdapter(resources, callback)
        binding.promoactionsList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(this)

        binding.btnCancelCityFilter.setOnClickListener {

            // An empty string stands for no filter, and the filterCityLiveData observer turns it
            // into a hidden cancel button.
            model.setFilterCity("")
        }

        binding.btnGetPromoActions.setOnClickListener {
            showEnableAdsSheet()
        }
    }

    interface CitiesFilterListener {
        fun onCityFilter(city: String)
    }

    interface OnPromoActionSelectedListener {
        fun onPromoActionSelected(promoAction: PromoActionDomainEntity)
    }

    inner class CitiesFilterCallback : CitiesFilterListener {

        /**
         * The comparison ignores case, and any other city is passed through unchanged.
         */
        override fun onCityFilter(city: String) {

            // Choosing the "all cities" entry clears the filter
            model.setFilterCity(if (city.compareTo("\u0412\u0441\u0435 \u0433\u043e\u0440\u043e\u0434\u0430", ignoreCase = true) == 0) "" else city)
        }
    }

    inner class PromoActionsSelectedCallback : OnPromoActionSelectedListener {

        /**
         * Selecting an action here only dismisses a visible snackbar.
         */
        override fun onPromoActionSelected(promoAction: PromoActionDomainEntity) {
            dismissSnackbar()
        }
    }
}
