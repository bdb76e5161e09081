/*
 * Shows the wagon types for the current train segment in a list, with pull-to-refresh, an info
 * header, an info text and several dialogs, all driven by a presenter. Dagger fills the injected
 * fields in onCreate, and onCreatePresenter hands them to the presenter taken from the factory.
 * Once the view exists, the fragment observes the presenter's view model LiveData, and each
 * observer updates one piece of UI: adapter items, the refresh spinner, the no-data text, the
 * header, or whether a tagged dialog is open. List clicks, refreshes and dialog callbacks go back
 * to the presenter, which answers by posting new LiveData values. Scroll and header listeners are
 * attached in onResume and detached in onPause.
 */
package com.evvotia.common.view.stages.wagons.fragments

import dagger.android.support.AndroidSupportInjection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentWagonsListBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.stages.wagons.adapters.WagonsTypesListAdapter
import com.evvotia.common.view.stages.wagons.viewmodel.WagonsViewModel
import com.evvotia.common.view.viewholders.WagonInfoViewHolder
import com.evvotia.common.view.views.RecyclerPaddingDecorator
import com.evvotia.common.view.views.WagonTypesListItemDecoration
import javax.inject.Inject

class WagonsListFragment : BaseFragment<WagonsListFragmentPresenter, WagonsListFragmentStateModel, WagonsViewModel>(),
    SwipeRefreshLayout.OnRefreshListener,
    WagonsTypesListAdapter.WagonItemClickListener
{
    companion object
    {
        // These tags are looked up through childFragmentManager, so a dialog that is already
        // attached, such as one restored after recreation, is reused rather than added a second
        // time.
        private const val NO_REG_DIALOG_TAG = "no_registration_dialog"
        private const val SPEC_SALE_DIALOG_TAG = "SPEC_SALE_DIALOG_TAG"
        private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
        private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
    }

    @Inject
    lateinit var preferenceInteractor: PreferenceInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var wagonsRepository: WagonsRepository

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    // Starts with a top padding of 0 in onViewCreated; the header translate listener set in
    // onResume later changes it to the header's height.
    private lateinit var topPaddingDecorator: RecyclerPaddingDecorator

    // Set in onCreateView; later code reads it with !!, so it assumes the view has been created.
    private var binding: FragmentWagonsListBinding? = null
    private var adapter: WagonsTypesListAdapter? = null

    override fun onCreatePresenter(): WagonsListFragmentPresenter
    {
        // The presenter gets the injected fields here, so injection has to happen first; onCreate
        // calls inject before super.onCreate.
        presenter = app.getPresenterFactory().wagonsListFragmentPresenter
        presenter.preferenceInteractor = preferenceInteractor
        presenter.schedulersProvider = schedulersProvider
        presenter.wagonsRepository = wagonsRepository
        presenter.clientSettingsRepository = clientSettingsRepository
        return presenter
    }

    override fun onCreateStateModel(): WagonsListFragmentStateModel
    {
        return app.getStateModelFactory().wagonsListFragmentStateModel
    }

    override fun onCreateViewModel(): WagonsViewModel
    {
        return WagonsViewModel.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Injection comes before super.onCreate, so the lateinit fields are filled before any
        // base-class setup in super runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentWagonsListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists. LiveData delivers values only once
        // the view lifecycle has started, and by then the adapter below is set.
        initViewModel()
        binding!!.rvWagons.layoutManager = LinearLayoutManager(context)
        binding!!.rvWagons.isNestedScrollingEnabled = false
        val displaySchemeCode = presenter.getSchemeCodeVisibility()
        val stateModel = presenter.getStateModel()
        val segmentId = stateModel.currentSegmentId
        // The fragment is the adapter's click listener. The lambda sends spec-sale icon taps to
        // the presenter, and the scheme code flag and current segment id come from the presenter
        // and its state model.
        adapter = WagonsTypesListAdapter(resources, this, { presenter.onShowSpecSaleDialogRequest() }, displaySchemeCode, segmentId)
        binding!!.rvWagons.adapter = adapter
        binding!!.rvWagons.setHasFixedSize(true)
        // Begins with no top padding; onResume's translate listener updates it so the first rows
        // are not hidden under the header.
        topPaddingDecorator = RecyclerPaddingDecorator(0, 0, -1, binding!!.rvWagons)
        binding!!.rvWagons.addItemDecoration(topPaddingDecorator)
        (binding!!.rvWagons.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        binding!!.rvWagons.addItemDecoration(WagonTypesListItemDecoration())
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        binding!!.infoHeaderView.hideTrainListButtons()
        val rzdWagonsInfoText: String = app.resources.getString(R.string.rzd_wagons_info_text)
        // The info text is a string resource rendered as HTML through the base class helper.
        setTextViewHTML(binding!!.tvRZDInfo, rzdWagonsInfoText, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        val toolbarBinder = ToolbarBinder()
        // The action bar elevation is set to 0 right after binding, so it has to follow this call.
        toolbarBinder.bind(activity as AppCompatActivity, R.id.toolbar, R.string.wagons_list_title, true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.elevation = 0f
    }

    override fun onResume() {
        super.onResume()
        // Each time the header moves, the list's top padding is set to the header container's
        // height. If the container has not been measured yet (height 0), measure(0, 0) measures it
        // unconstrained, which gives its natural height.
        binding!!.infoHeaderView.setTranslateListener {
            if (binding!!.llInfoHeader.measuredHeight <= 0) {
                binding!!.llInfoHeader.measure(0, 0)
            }
            val headerHeight: Int = binding!!.llInfoHeader.measuredHeight
            topPaddingDecorator.setTopPaddingHeader(headerHeight)
        }
        // The same listener instance is removed in onPause, so header scroll updates stop while
        // the fragment is paused.
        val viewTreeObserver: ViewTreeObserver? = binding!!.nestedScrollView.getViewTreeObserver()
        viewTreeObserver?.addOnScrollChangedListener(nestedScrollListener)
    }

    override fun onPause() {
        // Replaces the translate listener with a no-op, so padding updates stop while the fragment
        // is paused.
        binding!!.infoHeaderView.setTranslateListener {}
        val viewTreeObserver: ViewTreeObserver? = binding!!.nestedScrollView.getViewTreeObserver()
        viewTreeObserver?.removeOnScrollChangedListener(nestedScrollListener)
        super.onPause()
    }

    override fun onDestroy()
    {
        super.onDestroy()
    }

    private fun initViewModel()
    {
        val viewModel = presenter.viewModel
        // A null value would throw at !!, so the view model must post only non-null booleans.
        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner) { isRefreshing ->
            binding!!.swipeRefreshLayout.isRefreshing = isRefreshing!!
        }
        viewModel.showNoDataLiveData.observe(viewLifecycleOwner) { showNoData ->
            this.showNoDataTitle(
                showNoData!!
            )
        }
        // The map is passed to the adapter unchanged.
        viewModel.tkoWagonsLiveData.observe(viewLifecycleOwner) { wagonsMap ->
            adapter!!.setItems(
                wagonsMap
            )
        }
        viewModel.showSpecSaleDialogLiveData.observe(viewLifecycleOwner) { showSpecSaleDialog ->
            this.showSpecSaleDialog(
                showSpecSaleDialog!!
            )
        }
        viewModel.showNoRegDialogLiveData.observe(viewLifecycleOwner) { showNoRegDialog ->
            this.showNoRegDialog(
                showNoRegDialog!!
            )
        }
        viewModel.showTariffHelpDialogLiveData.observe(viewLifecycleOwner) { showTariffHelpDialog ->
            this.showTariffHelpDialog(
                showTariffHelpDialog!!
            )
        }
        viewModel.showWagonInfoLiveData.observe(viewLifecycleOwner) { showWagonInfoDialog ->
            this.showWagonInfo(
                showWagonInfoDialog!!
            )
        }
        // A null header model reaches showCitiesAndDate, which hides the header.
        viewModel.infoHeaderViewModelLiveData.observe(viewLifecycleOwner) { infoHeaderViewModel ->
            this.showCitiesAndDate(
                infoHeaderViewModel
            )
        }
    }

    override fun onRefresh()
    {
        dismissSnackbar()
        // Any open snackbar is dismissed first. The spinner state then comes back through
        // isRefreshingLiveData, not from this method.
        presenter.refreshWagons(true)
    }

    private fun showNoDataTitle(showNoData: Boolean)
    {
        binding!!.tvNoData.visibility = if (showNoData) View.VISIBLE else View.GONE
    }

    private fun showCitiesAndDate(infoHeaderViewModel: InfoHeaderViewModel?)
    {
        // The header hides when either city is null or empty. For example, cityFrom "A" with
        // cityTo "" hides it, and only two non-empty cities show it.
        if (infoHeaderViewModel?.cityFrom.isNullOrEmpty() || infoHeaderViewModel?.cityTo.isNullOrEmpty())
        {
            binding!!.infoHeaderView.hide()
        }
        else
        {
            binding!!.infoHeaderView.show()
            // The header is measured before setData, and the current scrollY is passed so the
            // header's position matches the scroll.
            binding!!.infoHeaderView.measure(0, 0)
            binding!!.infoHeaderView.setData(infoHeaderViewModel!!, binding!!.nestedScrollView.scrollY);

        }
    }

    // false dismisses any attached dialog; true creates one only if none is attached under the
    // tag, so repeated true values do not stack dialogs.
    private fun showSpecSaleDialog(showSpecSaleDialog: Boolean)
    {
        var dialog: BaseDialog? = childFragmentManager.findFragmentByTag(SPEC_SALE_DIALOG_TAG) as BaseDialog?

        if (!showSpecSaleDialog)
        {
            dialog?.dismiss()
            return
        }

        if (dialog == null)
        {
            // The dialog's button reports back to the presenter, which is expected to post false
            // and close it through the branch above.
            dialog = app.getDialogFactory().createSpecSaleDialog(
                resources,
                { presenter.onHideSpecSaleDialogRequest() })
            dialog!!.show(childFragmentManager, SPEC_SALE_DIALOG_TAG)
        }
    }

    private fun showNoRegDialog(showNoRegDialog: Boolean)
    {
        var dialog: BaseDialog? = childFragmentManager.findFragmentByTag(NO_REG_DIALOG_TAG) as BaseDialog?

        if (!showNoRegDialog)
        {
            dialog?.dismiss()
            return
        }

        if (dialog == null)
        {
            dialog = app.getDialogFactory().createTrainWithoutRegistrationDialog(resources, BaseDialog.BaseDialogButtonClickListener { onNoRegDialogConfirmed() })
            dialog!!.show(childFragmentManager, NO_REG_DIALOG_TAG)
            // Running pending transactions attaches the dialog at once, so a findFragmentByTag
            // call right after this finds it and does not add a second copy.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun showTariffHelpDialog(showTariffHelpDialog: Boolean)
    {
        var dialog: FullScreenDialog? = childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?

        if (!showTariffHelpDialog)
        {
            dialog?.dismiss()
            return
        }

        if (dialog == null)
        {
            // Opens the help content at the "section11" section; dismissal is reported to the
            // presenter through onTariffHelpDialogDismissed.
            dialog = app.getDialogFactory().createHelpDialog(resources, { onTariffHelpDialogDismissed() }, "section11")
            dialog!!.show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun showWagonInfo(showWagonInfoDialog: Boolean)
    {
        // Unlike the other dialogs, false leaves an open wagon info dialog in place; it closes
        // itself and reports that through its dismiss callback.
        if (!showWagonInfoDialog)
        {
            return
        }

        var dialog: FullScreenDialog? = childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as FullScreenDialog?

        if (dialog == null)
        {
            // The title becomes "" when the info model or its title is null. The content lambda
            // reads presenter.viewModel.wagonInfoViewModel when the view is bound, and the
            // tariff-help link in it calls onTariffHelpClicked.
            dialog = app.getDialogFactory()
                    .createWagonInfoDialog(
                            presenter.viewModel.wagonInfoViewModel?.title ?: "",
                            { view -> WagonInfoViewHolder(view).bindViewModel(presenter.viewModel.wagonInfoViewModel, resources) { presenter.onTariffHelpClicked() } },
                            { presenter.onWagonInfoDismiss() })
            dialog!!.show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun onNoRegDialogConfirmed()
    {
        presenter.onHideNoRegDialogRequest()
    }

    private fun onTariffHelpDialogDismissed()
    {
        presenter.onTariffHelpDialogDismissed()
    }

    private fun onWagonInfoClicked(wagonModel: WagonModel)
    {
        presenter.onWagonInfoClick(wagonModel)
    }

    private fun onWagonItemClicked(wagonModel: WagonModel)
    {
        presenter.onWagonClick(wagonModel)
    }

    // Adapter callbacks like this one only forward to the presenter, in some cases through the
    // private helpers above.
    override fun onNoRegIconClick()
    {
        presenter.onShowNoRegDialogRequest()
    }

    override fun onWagonClick(wagonModel: WagonModel)
    {
        onWagonItemClicked(wagonModel)
    }

    override fun onWagonInfoClick(wagonModel: WagonModel)
    {
        onWagonInfoClicked(wagonModel)
    }

    // scrollY greater than 0 counts as scrolling. For example, scrollY 0 at the top passes false,
    // and any scroll down passes true to the header.
    val nestedScrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (binding!!.infoHeaderView != null) {
            val scrolling: Boolean = binding!!.nestedScrollView.scrollY > 0
            binding!!.infoHeaderView.scrolling(scrolling, true, false)
        }
    }
}
