/*
 * Shows one promo action's details and its train directions in a single RecyclerView, and lets the
 * user share, copy a promo code, filter directions and open links. The presenter's view model is
 * the shared state: the adapter's callbacks write flags into it, and LiveData observers read them
 * back to refill the list, toggle preloaders and collapse or expand the header items. Scrolling
 * drives collapsing: once adapter position 2 reaches the top, the header collapses and the search
 * field appears, and pulling past the top expands it again. A global layout listener, attached in
 * onResume and removed in onPause, detects the soft keyboard by how far the content view's bottom
 * has moved.
 */
package com.evvotia.common.view.pages.promo_actions.activity.details

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityPromoActionDetailsBinding
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.view.pages.promo_actions.adapter.PromoActionDetailsListAdapter
import com.evvotia.common.view.pages.promo_actions.viewmodel.PromoActionDetailsViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.UiUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

class PromoActionDetailsActivity : BaseActivity<PromoActionDetailsActivityPresenter, PromoActionDetailsActivityStateModel, PromoActionDetailsViewModel>() {

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var minPricesInteractor: MinPricesInteractor

    @Inject
    lateinit var promoActionsRepository: PromoActionsRepository

    @Inject
    lateinit var trainsRepository: TrainsRepository

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    private lateinit var binding: ActivityPromoActionDetailsBinding

    /**
     * Passed with every selected direction to presenter.processTrain.
     */
    private var isActive = true
    /**
     * Guards attachListeners and deattachListeners so the layout listener is added at most once
     * and removed only if added.
     */
    private var keyboardListenersAttached = false

    var keyboardIsShown = false
    val displayMetrics = DisplayMetrics()

    /**
     * Intent extra key read by getTransitionName for the shared-element transition name.
     */
    private val ACTION_HEADER_VIEW = "ACTION_HEADER_VIEW"

    interface OnPromoActionDirectionSelectedListener {
        fun onPromoActionDirectionSelected(promoActionTrain: PromoActionTrainDomainEntity)
    }

    /**
     * Adapter-facing callback that forwards a tapped direction to the presenter.
     */
    inner class PromoActionDitectionSelectedCallback : OnPromoActionDirectionSelectedListener{
        override fun onPromoActionDirectionSelected(promoActionTrain: PromoActionTrainDomainEntity) {
            presenter.processTrain(promoActionTrain, isActive)
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, because BaseActivity creates the presenter
        // there and onCreatePresenter copies the injected fields into it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityPromoActionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fills displayMetrics with the current screen size.
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        binding.ibClose.setOnClickListener { onBackPressed() }

        initViewModel()
        initPromoDetailsRecycler()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent extras see the new data before the
        // presenter reloads it.
        setIntent(intent)
        presenter.checkoutData()
    }

    override fun onResume() {
        super.onResume()
        attachListeners()
    }

    override fun onPause() {
        super.onPause()
        deattachListeners()
    }

    override fun onBackPressed() {
        // While the keyboard is up, back only hides it and the screen stays open; the hide is
        // posted to run after the current event.
        if(keyboardLayoutListener.isKeyboardShown())
        {
            binding.root.post {
                UiUtils.hideSoftKeyboard(binding.root.context, binding.root)
            }
            return
        }

        deattachListeners()
        super.onBackPressed()
    }

    override fun onDestroy() {
        finishAfterTransition()
        // Drops the trains list held in the view model, so a later screen using the same view
        // model starts without it.
        presenter.viewModel.promoActionTrains = null
        super.onDestroy()
    }

    override fun onCreatePresenter(): PromoActionDetailsActivityPresenter {
        // Presenter comes from the app-wide factory and receives the injected dependencies here,
        // not through its constructor.
        presenter = app.presenterFactory.promoActionDetailActivityPresenter
        presenter.apply {
            schedulersProvider = this@PromoActionDetailsActivity.schedulersProvider
            minPricesInteractor = this@PromoActionDetailsActivity.minPricesInteractor
            promoActionsRepository = this@PromoActionDetailsActivity.promoActionsRepository
            trainsRepository = this@PromoActionDetailsActivity.trainsRepository
            clientSettingsRepository = this@PromoActionDetailsActivity.clientSettingsRepository
        }
        return presenter
    }

    private fun getPromoDetailsAdapter() : PromoActionDetailsListAdapter{
        // Reuses the adapter once it has been set on the RecyclerView, so observers calling this
        // later get the live adapter and its items.
        if(binding.rvPromoDetails.adapter == null){
            return PromoActionDetailsListAdapter(resources, getTransitionName(),
                    { isActive -> presenter.viewModel.showPreloader = isActive },
                    {url, title, description, previewImage -> onShareClick(url, title, description, previewImage) },
                    {url -> {}},
                    {url -> {}},
                    {url -> onVkClick(url)},
                    {code -> presenter.copyPromoToClipboard(context, code)},
                    {presenter.gotoSearch()},
                    PromoActionDitectionSelectedCallback(),
                    { topItemsHaveCollapsed: Boolean -> presenter.viewModel.collapseTopViews = topItemsHaveCollapsed}
            ).apply {
                setHasStableIds(true)
            }
        }
        else{
            return binding.rvPromoDetails.adapter as PromoActionDetailsListAdapter
        }
    }

    private fun getTransitionName() : String?{
        var transitionName: String? = null
        // The postponed enter transition is released and the transition name read only when the
        // screen was not opened by alias; by alias the adapter gets null.
        if(!presenter.byAlias()) {
            supportStartPostponedEnterTransition()

            val extras = intent.extras
            if (extras != null) {
                transitionName = extras.getString(ACTION_HEADER_VIEW)
            }
        }

        return transitionName
    }

    private fun initPromoDetailsRecycler(){

        // Custom layout manager that expands the collapsed header when the user pulls beyond the
        // top of the list.
        val layoutManager = object : LinearLayoutManager(this@PromoActionDetailsActivity){
            override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                var res = super.scrollVerticallyBy(dx, recycler, state)

                // dx here is the requested vertical scroll and res the part actually consumed, so
                // a negative difference is unconsumed upward scroll. Example: requested -30,
                // consumed -5, difference -25 < -10, so the header expands. The change is posted
                // so it does not run inside the scroll pass.
                if(dx - res < -10 && presenter.viewModel.collapseTopViews)
                {
                    binding.rvPromoDetails.post {
                        presenter.viewModel.collapseTopViews = false
                    }
                }

                return res
            }
        }
        binding.rvPromoDetails.layoutManager = layoutManager

        binding.rvPromoDetails.setHasFixedSize(true)

        binding.rvPromoDetails.adapter = getPromoDetailsAdapter()

        binding.rvPromoDetails.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(dx != 0 || dy != 0){
                    // Position 2 is the first item below the collapsible header; collapsing is
                    // triggered by its position.
                    val vh = recyclerView.findViewHolderForAdapterPosition(2)
                    if(vh != null)
                    {
                        // Collapse when item 2 is within 10 px of the top; scrolling is stopped
                        // first so the collapse can snap the list to it.
                        if (vh.itemView.top <= 10) {
                            if (!presenter.viewModel.collapseTopViews) {
                                recyclerView.stopScroll()
                                recyclerView.post {
                                    presenter.viewModel.collapseTopViews = true
                                }
                            }
                        }
                    }
                    else{
                        // Item 2 has no bound view holder, meaning it is off screen; if the list
                        // is already past it while expanded, it scrolls back to position 2 so the
                        // collapse check can fire.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        val topPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                        if(topPosition > 2) {
                            if (!presenter.viewModel.collapseTopViews) {
                                recyclerView.stopScroll()
                                recyclerView.smoothScrollToPosition(2)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initViewModel(){

        val viewModel = presenter.viewModel

        // Each new activity starts expanded; the non-null assertions below depend on this flag
        // having been set.
        viewModel.collapseTopViews = false

        viewModel.getPromoActionDetailsLiveData().observe(this, Observer { promoActionDomainEntity ->
            getPromoDetailsAdapter().setAdapterItems(binding.rvPromoDetails, promoActionDomainEntity, viewModel.filterString, viewModel.promoActionTrains, viewModel.collapseTopViews!!)
            binding.rvPromoDetails.smoothScrollToPosition(0)
        })

        viewModel.getShowPreloaderLiveData().observe(this, Observer { isActive ->
            if(!viewModel.trainsInProgress){
                showPreloader(isActive ?: false, R.string.promo_actions_alias_search_preloader_text)
            }
        })

        viewModel.getTrainsInProgressLiveData().observe(this, Observer { isActive ->
            if(!viewModel.showPreloader){
                showPreloader(isActive ?: false, R.string.preloader_message_search_trains)
            }
        })

        viewModel.isKeyboardShownLiveData().observe(this, Observer { isShown ->
            if(isShown ?: false){
                // kbHeight is the value last measured by keyboardLayoutListener.
                onShowKeyboard(this.keyboardLayoutListener.kbHeight)
            }
            else{
                onHideKeyboard()
            }
        })

        viewModel.getPromoActionTrainsLiveData().observe(this, Observer { promoActionTrains ->
            getPromoDetailsAdapter().setAdapterItems(binding.rvPromoDetails, viewModel.promoActionDetails, viewModel.filterString, promoActionTrains, viewModel.collapseTopViews!!)
        })

        viewModel.getCollapseTopViewsLiveData().observe(this, Observer { collapsed ->
           getPromoDetailsAdapter().collapseTopItems(collapsed)

            // Collapsed: item 2 goes flush to the top, the close button hides and the direction
            // search shows. Expanded: item 2 sits 100 px down so the header is partly visible
            // again.
            if(collapsed){
                val lm = binding.rvPromoDetails.layoutManager
                if(lm != null) {
                    (lm as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
                }

                hideCloseBtn()
                showSearchDirections(true)
            }
            else{
                binding.rvPromoDetails.stopScroll()

                val lm = binding.rvPromoDetails.layoutManager
                if(lm != null) {
                    (lm as LinearLayoutManager).scrollToPositionWithOffset(2, 100)
                }

                showCloseBtn()
                showSearchDirections(false)
            }
        })
    }

    fun showPreloader(show: Boolean, @StringRes stringResource: Int){

        val fm = supportFragmentManager

        // Shows only if no preloader is already shown in this fragment manager and hides only if
        // one is, so repeated flags neither stack nor fail.
        if (show){
            val preloadController = app.preloadController

            if(!preloadController.isPreloaderShown(fm)) {
                val title = getString(stringResource)
                preloadController.showPreloader(title, null, null, fm, null, true, false)
            }
        }
        else{
            if(app.preloadController.isPreloaderShown(fm)){
                app.preloadController.hidePreloader(fm)
            }
        }
    }

    /**
     * The watcher is removed while the stored filter is written back into the field, so restoring
     * the text does not trigger filtering; the cursor is then put at the end.
     */
    private fun showSearchDirections(show: Boolean){
        if(show){
            Anim.showView_Alpha(binding.llSearchDirections, 200, 0)
            binding.etSearchDirection.removeTextChangedListener(searchWatcher)
            binding.etSearchDirection.setText(presenter.viewModel.filterString)
            binding.etSearchDirection.setSelection(binding.etSearchDirection.text.toString().length)
            binding.etSearchDirection.addTextChangedListener(searchWatcher)
            binding.etSearchDirection.requestFocus()
        }
        else{
            Anim.hideView_Alpha(binding.llSearchDirections, 200, 0, View.GONE)
            binding.etSearchDirection.clearFocus()
        }
    }

    private val searchWatcher = object : TextWatcher {
        // Last filter sent to the view model; comparison ignores case, so typing "mos" after "MOS"
        // does not filter again.
        var filter: String = ""
        override fun afterTextChanged(s: Editable?) {
            val theString = s.toString()
            if(!filter.equals(theString, ignoreCase = true)) {
                filter = theString
                presenter.viewModel.filterDirections(filter)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Measures the keyboard by the movement of the content view's bottom edge between layouts.
     */
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        var initalHeight: Int = -1
        var kbHeight: Int = -1

        // The keyboard height is how far the content view's bottom has moved up from its first measured position
        fun isKeyboardShown(): Boolean {
            // Example: first bottom 1920 stored as initalHeight; with the keyboard open bottom is
            // 1200, so kbHeight is 720 and the keyboard counts as shown.
            val rect = window.findViewById<View>(android.R.id.content).bottom
            if(initalHeight == -1) {
                initalHeight = rect
            }

            // Until any shift has been seen, kbHeight stays -1 and no keyboard is reported.
            if(kbHeight == -1 && initalHeight - rect == 0){
                return false
            }

            kbHeight = initalHeight - rect
            return kbHeight > 0
        }

        override fun onGlobalLayout() {
            if(isKeyboardShown()){
                // The -1 checks keep the first layout, before any measurement, from firing show or
                // hide.
                if(kbHeight != -1){
                    onShowKeyboard(kbHeight)
                }
            }
            else{
                if(kbHeight != -1){
                    onHideKeyboard()
                }
            }
        }
    }

    fun attachListeners(){
        if(keyboardListenersAttached){
            return
        }

        // Listens on the main container; each layout pass recomputes keyboard state.
        binding.clMain.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        keyboardListenersAttached = true
    }

    fun deattachListeners(){
        if(!keyboardListenersAttached){
            return
        }

        keyboardListenersAttached = false;

        // Uses the older remove method name; the flag is cleared first so a repeated call returns
        // early.
        binding.clMain.viewTreeObserver.removeGlobalOnLayoutListener(keyboardLayoutListener)
    }

    fun onVkClick(url: String){
        // Tries to launch a fixed app package; the url is not passed to it, and the browser is
        // used when no launch intent exists or starting it fails.
        var intent = packageManager.getLaunchIntentForPackage("com.vkontakte.android")
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // Started through the application object, hence FLAG_ACTIVITY_NEW_TASK above.
                app.startActivity(intent)
            }
            catch (e: ActivityNotFoundException){
                startUrl(url)
            }
        }
        else {
            startUrl(url)
        }

        // Records the same analytics event as onShareClick.
        analyticsService.trackAppMetrica("AnShareSale", null)
    }

    fun onShareClick(url: String, name: String?, shortText: String?, price : String?){
        // Example: "Sale", "20% off" and "500" give "Sale 20% off 500!", then a fixed phrase and
        // the url are added.
        var postText = name + " " + shortText
        if(!price.isNullOrEmpty()) {
            postText += " $price!"
        }

        val finalText = "$postText Посмотри -> ${url}"

        startChooser(finalText)

        analyticsService.trackAppMetrica("AnShareSale", null)
    }

    fun startUrl(url: String){
        var finalUrl = url
        if(!url.contains("http")) {
            finalUrl = "http://${url}"
        }

        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(finalUrl)
        startActivity(i)

    }

    fun startChooser(title: String){
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, title)
            type = "text/plain"
        }

        // Wraps the plain-text send intent in a system chooser titled with a string resource.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.promo_action_share_text))
        startActivity(shareIntent)
    }

    fun onHideKeyboard() {
        // Only the keyboardIsShown flag changes; repeated calls have no other effect.
        if (!keyboardIsShown) return
        keyboardIsShown = false
    }

    fun onShowKeyboard(keyboardHeight: Int) {

        if (!keyboardIsShown) {
            keyboardIsShown = true
        }
    }

    fun hideCloseBtn(){
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the search row.
        Anim.hideView_Alpha(binding.ibClose, 100, 0, View.INVISIBLE)
    }

    fun showCloseBtn(){
        Anim.showView_Alpha(binding.ibClose, 250, 0)
    }

    override fun onCreateStateModel(): PromoActionDetailsActivityStateModel = app.stateModelFactory.promoActionDetailActivityStateModel

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned across
     * configuration changes.
     */
    override fun onCreateViewModel(): PromoActionDetailsViewModel = ViewModelProvider(this).get(PromoActionDetailsViewModel::class.java)

}
