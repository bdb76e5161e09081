/*
 * Shows the wagon types of a train in a swipe-to-refresh list and turns view-model state into UI
 * and user actions into presenter calls. The presenter comes from a factory and is handed the
 * injected dependencies; its view model exposes LiveData for the refresh spinner, the empty label,
 * the wagon items, an info header and four dialogs. Each dialog is looked up by its fragment tag
 * before it is shown or dismissed, so repeated emissions do not stack copies. Injection has to run
 * before the base lifecycle, and the scroll and header listeners are attached in onResume and
 * detached in onPause.
 */
package com.evvotia.mticketing.view.stages.wagons.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.InfoHeaderViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.wagons.adapters.WagonsTypesListAdapter
import com.evvotia.mticketing.view.stages.wagons.viewmodel.WagonsViewModel
import com.evvotia.mticketing.view.viewholders.WagonInfoViewHolder
import com.evvotia.mticketing.view.views.InfoHeaderView
import com.evvotia.mticketing.view.views.RecyclerPaddingDecorator
import com.evvotia.mticketing.view.views.WagonTypesListItemDecoration
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_wagons_list.*

class WagonsListFragment : BaseFragment<WagonsListFragmentPresenter, WagonsListFragmentStateModel, WagonsViewModel>(), SwipeRefreshLayout.OnRefreshListener, WagonsTypesListAdapter.WagonItemClickListener {

	private var adapter: WagonsTypesListAdapter? = null
	private lateinit var topPaddingDecorator: RecyclerPaddingDecorator

	@Inject
	lateinit var schedulersProvider: SchedulersProvider

	@Inject
	lateinit var preferenceInteractor: PreferenceInteractor

	@Inject
	lateinit var wagonsRepository: WagonsRepository

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate because onCreatePresenter reads the lateinit
		// fields, which would throw UninitializedPropertyAccessException if they were read before
		// being set.
		AndroidSupportInjection.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreatePresenter(): WagonsListFragmentPresenter {
		// The factory presenter gets its dependencies by assignment, so they are in place before
		// this method returns it.
		this.presenter = app.presenterFactory.wagonsListFragmentPresenter
		this.presenter.preferenceInteractor = preferenceInteractor
		this.presenter.schedulersProvider = schedulersProvider
		this.presenter.wagonsRepository = wagonsRepository
		return this.presenter
	}

	override fun onCreateStateModel(): WagonsListFragmentStateModel = app.stateModelFactory.wagonsListFragmentStateModel

	override fun onCreateViewModel(): WagonsViewModel = WagonsViewModel.instance

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_wagons_list, container, false)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The not-null assertion on the next line relies on this bind having set a support action
		// bar; elevation 0 removes its shadow so the toolbar and header read as one surface.
		ToolbarBinder().bind(activity as AppCompatActivity, R.id.searchActivityToolbar, R.string.wagons_list_title, true)
		(activity as AppCompatActivity).supportActionBar!!.elevation = 0f
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		this.initViewModel()

		rvWagons.layoutManager = LinearLayoutManager(context)

		// With nested scrolling off, the list does not drive parent scrolling; the scroll position
		// used by the header is read from nestedScrollView.
		rvWagons.isNestedScrollingEnabled = false

		val schemeCodeVisibility = presenter.getSchemeCodeVisibility()
		// Scheme-code visibility is read once here, so a later change shows only after the view is
		// recreated.
		adapter = WagonsTypesListAdapter(resources, this, { presenter.onShowSpecSaleDialogRequest() }, schemeCodeVisibility)
		rvWagons.adapter = adapter
		rvWagons?.setHasFixedSize(true)

		// The header height is fed into this decorator later by the translate listener in
		// onResume.
		topPaddingDecorator = RecyclerPaddingDecorator(0, 0, -1, rvWagons)
		rvWagons?.addItemDecoration(topPaddingDecorator)
		(rvWagons?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false


		rvWagons?.addItemDecoration(WagonTypesListItemDecoration())
		swipeRefreshLayout.setOnRefreshListener(this)
		infoHeaderView?.hideTrainListButtons()

		val spannableString = app.resources.getString(R.string.rzd_wagons_info_text)
		// The resource text is rendered as HTML into tvRZDInfo, with null as the third argument.
		setTextViewHTML(tvRZDInfo, spannableString, null)
	}

	private fun initViewModel() {
		// Observers are tied to viewLifecycleOwner, so they are dropped with the view and
		// registered again on the next onViewCreated.
		this.presenter.viewModel.run {
			isRefreshingLiveData.observe(viewLifecycleOwner, Observer { refreshing ->
				swipeRefreshLayout.isRefreshing = refreshing
			})
			showNoDataLiveData.observe(viewLifecycleOwner, Observer { this@WagonsListFragment.showNoDataTitle(it) })
			// The adapter is created later in onViewCreated, but LiveData delivers only once the
			// owner is started, so it is non-null by then.
			tkoWagonsLiveData.observe(viewLifecycleOwner, Observer { adapter!!.setItems(it) })
			showSpecSaleDialogLiveData.observe(viewLifecycleOwner, Observer { this@WagonsListFragment.showSpecSaleDialog(it) })
			showNoRegDialogLiveData.observe(viewLifecycleOwner, Observer { this@WagonsListFragment.showNoRegDialog(it) })
			showTariffHelpDialogLiveData.observe(viewLifecycleOwner, Observer { this@WagonsListFragment.showTariffHelpDialog(it) })
			showWagonInfoLiveData.observe(viewLifecycleOwner, Observer { this@WagonsListFragment.showWagonInfo(it) })
			infoHeaderViewModelLiveData.observe(viewLifecycleOwner, Observer { this@WagonsListFragment.showCitiesAndDate(it) })
		}
	}

	override fun onRefresh() {
		dismissSnackbar()
		presenter.refreshWagons(true)
	}

	override fun onWagonClick(wagonModel: WagonModel) = onWagonItemClicked(wagonModel)

	override fun onWagonInfoClick(wagonModel: WagonModel) = onWagonInfoClicked(wagonModel)

	override fun onNoRegIconClick(){
		presenter.onShowNoRegDialogRequest()
	}

	private fun onWagonItemClicked(wagon: WagonModel) = presenter.onWagonClick(wagon)

	private fun onWagonInfoClicked(wagon: WagonModel) = presenter.onWagonInfoClick(wagon)

	private fun onNoRegDialogConfirmed() = presenter.onHideNoRegDialogRequest()

	private fun onTariffHelpDialogDismissed() = presenter.onTariffHelpDialogDismissed()

	override fun onStateChanged(stateModel: WagonsListFragmentStateModel) {
		super.onStateChanged(stateModel)
	}

	private fun showCitiesAndDate(infoHeaderViewModel: InfoHeaderViewModel?) {
		// The header is hidden if either city is null or empty, and also when the whole model is
		// null; for example cityFrom "A" with an empty cityTo hides it.
		if (infoHeaderViewModel?.cityFrom.isNullOrEmpty() || infoHeaderViewModel?.cityTo.isNullOrEmpty()) {
			infoHeaderView.hide()
		} else {
			infoHeaderView.show()
			// measure(0, 0) uses an unspecified spec, so the header gets its natural size before
			// setData receives the current scroll offset, or 0 when there is no scroll view.
			infoHeaderView?.measure(0, 0)
			infoHeaderView.setData(infoHeaderViewModel, nestedScrollView?.scrollY ?: 0)
		}
	}

	private fun showNoDataTitle(showNoData: Boolean) {
		tvNoData.visibility = if (showNoData) View.VISIBLE else View.GONE
	}

	private fun showNoRegDialog(showNoRegDialog: Boolean) {
		// A true value shows the dialog only if none is found under the tag, and false dismisses
		// whatever is found, so the dialog keeps following the LiveData after a restore.
		val noRegistrationDialog = childFragmentManager.findFragmentByTag(NO_REG_DIALOG_TAG) as BaseDialog?
		if (showNoRegDialog) {
			if (noRegistrationDialog == null) {
				app.dialogFactory.createTrainWithoutRegistrationDialog(resources, { onNoRegDialogConfirmed() })
						.apply { show(childFragmentManager, NO_REG_DIALOG_TAG) }
				// The commit is forced right away so a quick second emission finds the dialog by
				// tag and does not add a duplicate.
				childFragmentManager.executePendingTransactions()
			}
		} else {
			noRegistrationDialog?.dismiss()
		}
	}

	private fun showSpecSaleDialog(showSpecSaleDialog: Boolean) {
		val specSaleDialog = childFragmentManager.findFragmentByTag(SPEC_SALE_DIALOG_TAG) as BaseDialog?
		if (showSpecSaleDialog) {
			if (specSaleDialog == null) {
				app.dialogFactory.createSpecSaleDialog(resources, { presenter.onHideSpecSaleDialogRequest() })
						.apply { show(childFragmentManager, SPEC_SALE_DIALOG_TAG) }
			}
		} else {
			specSaleDialog?.dismiss()
		}
	}

	private fun showTariffHelpDialog(showTariffHelpDialog: Boolean) {
		val tariffHelpDialog = childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?
		if (showTariffHelpDialog) {
			if (tariffHelpDialog == null) {
				app.dialogFactory.createHelpDialog(resources, { onTariffHelpDialogDismissed() }, "section11")
					.apply { show(childFragmentManager, TARIFF_HELP_DIALOG_TAG) }
				childFragmentManager.executePendingTransactions()
			}
		} else {
			tariffHelpDialog?.dismiss()
		}
	}

	// Only a true value is handled here; closing the dialog is reported back through
	// onWagonInfoDismiss.
	private fun showWagonInfo(showWagonInfo: Boolean) {
		if (showWagonInfo) {
			val dialog = childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as FullScreenDialog?
			if (dialog == null) {
				// The title falls back to an empty string when the presenter holds no wagon info.
				app.dialogFactory.createWagonInfoDialog(presenter.viewModel.wagonInfoViewModel?.title ?: "",
						{
							// The content lambda binds the current wagon info into a holder built
							// on the dialog view and routes tariff-help taps to the presenter.
							WagonInfoViewHolder(it).bindViewModel(presenter.viewModel.wagonInfoViewModel, resources, { presenter.onTariffHelpClicked() })
						}) {
					presenter.onWagonInfoDismiss()
				}.show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
				childFragmentManager.executePendingTransactions()
			}
		}
	}

	// Views are looked up through view on each call, and the header is told it is scrolling
	// whenever scrollY is above 0.
	val nestedScrollListener = ViewTreeObserver.OnScrollChangedListener {
		view?.findViewById<InfoHeaderView?>(R.id.infoHeaderView)?.scrolling((view?.findViewById<NestedScrollView?>(R.id.nestedScrollView)?.scrollY ?: 0) > 0, true, false)
	}

	override fun onResume() {
		super.onResume()
		infoHeaderView?.setTranslateListener {
			// The header container is measured only if it has no height yet; its measured height,
			// for example 120 px, becomes the list's top padding.
			if (llInfoHeader.measuredHeight <= 0) llInfoHeader.measure(0, 0)
			topPaddingDecorator.setTopPaddingHeader(llInfoHeader.measuredHeight)
		}
		nestedScrollView?.viewTreeObserver?.addOnScrollChangedListener(nestedScrollListener)
	}

	override fun onPause() {
		// An empty lambda replaces the listener, so header moves after pause no longer touch the
		// decorator.
		infoHeaderView?.setTranslateListener { }
		// This removal mirrors the add in onResume, so the listener is not left on the view tree
		// while paused.
		nestedScrollView?.viewTreeObserver?.removeOnScrollChangedListener(nestedScrollListener)
		super.onPause()
	}

	override fun onDestroy() {
		System.gc()
		super.onDestroy()
	}

	companion object {
		/**
		 * These tags are how the dialogs are found in childFragmentManager, including after a
		 * restore; changing one means a dialog that is already shown is no longer found.
		 */
		private const val NO_REG_DIALOG_TAG = "no_registration_dialog"
		private const val SPEC_SALE_DIALOG_TAG = "SPEC_SALE_DIALOG_TAG"
		private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
		private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
	}

}
