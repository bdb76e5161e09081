/*
 * Shows the details of one promo action in a RecyclerView whose top items can collapse. While
 * collapsed, a direction search field appears, and its text filters the list through the
 * presenter's view model. Data moves one way: the view model's LiveData feeds the adapter through
 * setAdapterItems. The shared collapseTopViews flag is set by the scroll listeners, the layout
 * manager and adapter callbacks, and the collapse observer reacts to it. A global-layout listener
 * estimates the keyboard height; it is attached in onResume and removed in onPause or on leaving.
 * Sharing uses the system chooser, or the VK app with a browser fallback.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity.details

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.pages.promo_actions.adapter.PromoActionDetailsListAdapter
import com.evvotia.mticketing.view.pages.promo_actions.viewmodel.PromoActionDetailsViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.UiUtils
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_promo_action_details.*
import androidx.lifecycle.ViewModelProvider

class PromoActionDetailsActivity : BaseActivity() {

    @Inject
    lateinit var minPricesInteractor: MinPricesInteractor

    @Inject
    lateinit var promoActionsRepository: PromoActionsRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Set to true by onShowKeyboard and to false by onHideKeyboard; each method changes it only
     * when the value actually differs.
     */
    var keyboardIsShown = false

    /**
     * Guards against adding the same global-layout listener twice between attachListeners and
     * deattachListeners calls.
     */
    private  var keyboardListenersAttached = false

    /**
     * Filled with the default display's metrics in onCreate.
     */
    val displayMetrics = DisplayMetrics()

    private val ACTION_HEADER_VIEW = "ACTION_HEADER_VIEW"

    /**
     * The watcher is detached while showSearchDirections sets the text in code, so that setText
     * does not start a filter pass.
     */
    private val searchWatcher = object : TextWatcher {

        var filter = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val filter = s.toString()
            // The comparison ignores case, so typing "mos" after "Mos" does not filter again.
            if(!(this.filter.equals(filter, ignoreCase = true))) {
                this.filter = filter
                presenter.viewModel.filterDirections(filter)
            }
        }
    }

    /**
     * Returns the adapter already on the recycler, or builds a new one without attaching it;
     * initPromoDetailsRecycler does the attaching. The LiveData observers also call this, but
     * LiveData delivers only once the activity is started, by which point the adapter is attached.
     */
    private fun getPromoDetailsAdapter() : PromoActionDetailsListAdapter {
        var adapter: PromoActionDetailsListAdapter? = null
        if (rvPromoDetails.adapter == null) {
            adapter = PromoActionDetailsListAdapter(
                    resources,
                    getTransitionName(),
                    { show -> presenter.viewModel.isShowPreloader = show },
                    { promoUrl: String, name: String?, shortText: String?, price: String? -> onShareClick(promoUrl, name, shortText, price) },
                    { },
                    { },
                    { promoUrl: String -> onVkClick(promoUrl) },
                    { promoCode -> presenter.copyPromoToClipboard(context, promoCode) },
                    { presenter.gotoSearch() },
                    PromoActionDitectionSelectedCallback(),
                    {show -> presenter.viewModel.collapseTopViews = show}
            )
            // setHasStableIds must be called before the adapter gets observers, which holds
            // because attaching happens after this returns.
            adapter.setHasStableIds(true)
        } else
            adapter = rvPromoDetails.adapter as PromoActionDetailsListAdapter

        return adapter
    }

    /**
     * Has a side effect: unless the page was opened by alias, it starts the postponed enter
     * transition. It then returns the ACTION_HEADER_VIEW extra, or null if there are no extras.
     */
    private fun getTransitionName(): String? {
        return when {
            presenter.byAlias() -> null
            else -> {
                supportStartPostponedEnterTransition()
                if (intent.extras != null)
                    intent.extras?.getString(ACTION_HEADER_VIEW)
                else null
            }
        }
    }

    private fun initPromoDetailsRecycler() {
        // The parameter named dx is the vertical scroll amount. delta is the part the list could
        // not consume; for example, asking -40 at the very top scrolls 0, so delta is -40 < -10,
        // and a collapsed header expands again.
        val lm = object: LinearLayoutManager(this) {
            override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val scrolled = super.scrollVerticallyBy(dx, recycler, state)
                val delta = dx - scrolled
                if(delta < -10 && presenter.viewModel.collapseTopViews) {
                    val view = findViewById<View>(R.id.rvPromoDetails)
                    // Posted so the collapse observer does not run inside the layout manager's
                    // scroll pass.
                    view.post {
                        presenter.viewModel.collapseTopViews = false
                    }
                }
                return scrolled
            }
        }

        rvPromoDetails.layoutManager = lm
        rvPromoDetails.setHasFixedSize(true)
        rvPromoDetails.adapter = getPromoDetailsAdapter()

        rvPromoDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Collapses once item 2 reaches the top. If item 2's holder exists and its top is at
            // most 10px, the header collapses. If item 2 is off screen and a later item (say 5) is
            // the first fully visible, the list smooth-scrolls back to 2 without collapsing. A
            // later onScrolled then finds item 2 near the top and collapses.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(dx != 0 || dy != 0) {
                    var scrolled = false
                    val vh = recyclerView.findViewHolderForAdapterPosition(2)
                    if (vh != null) {
                        if (vh.itemView.top <= 10)
                            scrolled = !presenter.viewModel.collapseTopViews
                    } else {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        scrolled = layoutManager.findFirstCompletelyVisibleItemPosition() > 2 && !presenter.viewModel.collapseTopViews
                        if (scrolled) {
                            recyclerView.stopScroll()
                            recyclerView.smoothScrollToPosition(2)
                            return
                        }
                    }

                    if (scrolled) {
                        recyclerView.stopScroll()
                        // Posted so the LiveData observers run after the scroll callback returns,
                        // not during it.
                        recyclerView.post { presenter.viewModel.collapseTopViews = true }
                    }
                }
            }
        })
    }

    private fun initViewModel() {

        val vm = presenter.viewModel
        // Every new activity instance starts with the header expanded, whatever the view model
        // kept.
        vm.collapseTopViews = false
        // New details rebuild the items with the current filter, trains and collapse state, and
        // then scroll to the top.
        vm.promoActionDetailsLiveData.observe(this, Observer {
            val adapter = getPromoDetailsAdapter()
            adapter.setAdapterItems(rvPromoDetails, it, vm.getFilterString(), vm.promoActionTrains, vm.collapseTopViews)
            rvPromoDetails.smoothScrollToPosition(0)
        })

        vm.showPreloaderLiveData.observe(this, Observer {
            showPreloader(it ?: false)
        })

        vm.isKeyboardShownLiveData.observe(this, Observer {
            if(it ?: false) {
                // Uses the listener's last kbHeight, which stays -1 until the content view's
                // bottom has moved.
                onShowKeyboard(keyboardLayoutListener.kbHeight)
            }
            else {
                onHideKeyboard()
            }
        })

        vm.promoActionTrainsLiveData.observe(this, Observer {
            val adapter = getPromoDetailsAdapter()
            adapter.setAdapterItems(rvPromoDetails, vm.promoActionDetails, vm.getFilterString(), it, vm.collapseTopViews)
        })

        // Collapsing pins item 2 at offset 0, hides the close button and shows the search field.
        // Expanding stops scrolling and puts item 2 100px below the top so the header shows again,
        // then restores the close button and hides the search.
        vm.collapseTopViewsLiveData.observe(this, Observer {
            val adapter = getPromoDetailsAdapter()
            adapter.collapseTopItems(it)
            if (it) {
                rvPromoDetails.layoutManager?.let {
                    val manager = it as LinearLayoutManager
                    manager.scrollToPositionWithOffset(2, 0)
                }
                hideCloseBtn()
                showSearchDirections(true)
            } else {
                rvPromoDetails.stopScroll()
                rvPromoDetails.layoutManager?.let {
                    (it as LinearLayoutManager).scrollToPositionWithOffset(2, 100)
                }
                showCloseBtn()
                showSearchDirections(false)
            }
        })
    }

    /**
     * Checks the preload controller first, so it neither shows a second dialog nor dismisses one
     * that is not shown.
     */
    private fun showPreloader(show: Boolean) {
        if(show) {
            if (!app.preloadController.isPreloaderShown(supportFragmentManager)) {
                app.preloadController.showFullScreenDialog(
                        getString(R.string.promo_actions_alias_search_preloader_text),
                        supportFragmentManager,
                        null,
                        true,
                        false)
            }
        }
        else {
            if (app.preloadController.isPreloaderShown(supportFragmentManager))
                app.preloadController.dismissFullScreenDialog(supportFragmentManager)
        }
    }

    private fun showSearchDirections(show: Boolean) {
        if(show) {
            Anim.showView_Alpha(llSearchDirections, 200, 0)
            etSearchDirection.removeTextChangedListener(searchWatcher)
            etSearchDirection.setText(presenter.viewModel.getFilterString())
            // Puts the cursor after the restored filter text.
            etSearchDirection.setSelection(etSearchDirection.text.toString().length)
            etSearchDirection.addTextChangedListener(searchWatcher)
            etSearchDirection.requestFocus()
        }
        else {
            Anim.hideView_Alpha(llSearchDirections, 200, 0, View.GONE)
            etSearchDirection.clearFocus()
        }
    }

    private val keyboardLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {

        // The keyboard height is how far the content view's bottom moved up from its first measured position
        fun isKeyboardShown() : Boolean {
            var kbShown = false
            val bottom = window.findViewById<View>(android.R.id.content).bottom

            // The first bottom measured becomes the baseline. If the activity first measures with
            // the keyboard already open, the baseline is the shrunken height.
            if (this.initalHeight == -1) {
                this.initalHeight = bottom
            }

            if (this.kbHeight == -1) {
                if(this.initalHeight - bottom == 0) {
                    kbShown = false
                    return kbShown
                }
            }

            // Example: a baseline of 2000 and a bottom of 1200 give kbHeight 800, so the keyboard
            // counts as shown. When the bottom returns to 2000, kbHeight becomes 0 and it counts
            // as hidden.
            this.kbHeight = initalHeight - bottom
            kbShown = this.kbHeight > 0

            return kbShown
        }

        var initalHeight = -1
        var kbHeight = -1

        override fun onGlobalLayout() {
            // Neither callback fires until the bottom has first moved off the baseline and set
            // kbHeight.
            if(isKeyboardShown() && kbHeight != -1)
                onShowKeyboard(kbHeight)
            else if(kbHeight != -1)
                onHideKeyboard()
        }
    }

    /**
     * Safe to call on every onResume; the flag keeps the listener registered once.
     */
    fun attachListeners() {
        if(keyboardListenersAttached)
            return

        clMain.viewTreeObserver
                .addOnGlobalLayoutListener(keyboardLayoutListener)

        keyboardListenersAttached = true
    }

    /**
     * Called from both onPause and onBackPressed; the flag makes the second call do nothing.
     */
    fun deattachListeners() {
        if(keyboardListenersAttached) {
            keyboardListenersAttached = false
            clMain.viewTreeObserver
                    .removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }

    fun onShowKeyboard(keyboardHeight: Int) {
        if(!keyboardIsShown) {
            keyboardIsShown = true
        }
    }

    fun onHideKeyboard() {
        if(!keyboardIsShown)
            return
        keyboardIsShown = false
    }

    fun hideCloseBtn() {
        Anim.hideView_Alpha(ibClose, 100, 0, View.INVISIBLE)
    }

    fun showCloseBtn() {
        Anim.showView_Alpha(ibClose, 250, 0)
    }

    /**
     * Passes the activity's isActive flag along with the chosen train to the presenter.
     */
    inner class PromoActionDitectionSelectedCallback : OnPromoActionDirectionSelectedListener {
        override fun onPromoActionDirectionSelected(promoActionTrain: PromoActionTrainDomainEntity) {
            presenter.processTrain(promoActionTrain, isActive)
        }
    }

    /**
     * Replaces the stored intent before checkoutData, so the presenter reads the new extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        presenter.checkoutData()
    }

    override fun onBackPressed() {
        // isKeyboardShown also updates the listener's kbHeight. While the keyboard counts as
        // shown, back only hides it and keeps the page open.
        if(keyboardLayoutListener.isKeyboardShown()) {
            view?.post {
                UiUtils.hideSoftKeyboard(view.context, view)
            }
            return
        }

        deattachListeners()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        deattachListeners()
    }

    override fun onResume() {
        super.onResume()
        attachListeners()
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreatePresenter copies the injected fields, so injection runs before super.onCreate
        // and anything it starts.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_promo_action_details)

        windowManager.defaultDisplay.getMetrics(displayMetrics)
        ibClose.setOnClickListener { onBackPressed() }

        // The observers are registered before the recycler is set up; they only fire later, once
        // the activity is started.
        initViewModel()
        initPromoDetailsRecycler()
    }

    override fun onCreatePresenter(): PromoActionDetailsActivityPresenter {

        // The presenter comes from the application's factory, and this activity hands it its
        // injected dependencies.
        presenter = app.presenterFactory.promoActionDetailActivityPresenter
        presenter.schedulersProvider = schedulersProvider
        presenter.minPricesInteractor = minPricesInteractor
        presenter.promoActionsRepository = promoActionsRepository

        return presenter
    }

    override fun onCreateStateModel(): PromoActionDetailsActivityStateModel {
        return app.stateModelFactory.promoActionDetailActivityStateModel
    }

    override fun onCreateViewModel(): PromoActionDetailsViewModel {
        return ViewModelProvider(this).get(PromoActionDetailsViewModel::class.java)
    }

    override fun onDestroy() {
        finishAfterTransition()
        // Clears the trains the view model holds when the activity is destroyed.
        presenter.viewModel.promoActionTrains = null
        super.onDestroy()
    }

    fun onShareClick(url: String, name: String?, shortText: String?, price: String?) {

        // Example: name "Sale", shortText "-50%", price "999" build "Sale -50% 999! Посмотри ->
        // url". With an empty price, the "999!" part is left out.
        var shareText = "$name $shortText"
        if(!price.isNullOrEmpty())
            shareText += " $price!"
        shareText += " Посмотри -> $url"
        startChooser(shareText)
        MTicketingApplication.INSTANCE.trackFirebaseEvent("AnShareSale", null)
    }

    fun startUrl(url: String) {
        var finalUrl = if (!url.contains("http")) "http://$url" else url
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(finalUrl)
        startActivity(intent)
    }

    fun startChooser(title: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, title)
        intent.type = "text/plain"

        startActivity(
                Intent.createChooser(intent, getString(R.string.promo_action_share_text))
        )
    }

    fun onVkClick(url: String) {
        // Falls back to opening the url in a browser when the VK app has no launch intent or fails
        // to start. The share event is tracked in both cases.
        val vk = packageManager.getLaunchIntentForPackage("com.vkontakte.android")
        if(vk != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the launch goes through the application
            // context rather than this activity.
            vk.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                app.startActivity(vk)
            } catch (e: android.content.ActivityNotFoundException) {
                startUrl(url)
            }
        }
        else {
            startUrl(url)
        }

        MTicketingApplication.INSTANCE.trackFirebaseEvent("AnShareSale", null)
    }

    interface OnPromoActionDirectionSelectedListener {
        fun onPromoActionDirectionSelected(promoActionTrain: PromoActionTrainDomainEntity)
    }

    /**
     * Starts true, and no code in this class changes it.
     */
    private var isActive = true
}
