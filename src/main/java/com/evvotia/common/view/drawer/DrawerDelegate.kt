/*
 * Wires a navigation drawer into a BaseActivity: it binds the header and list views inside the
 * DrawerLayout, fills a RecyclerView with DrawerItem entries, attaches a DrawerToggle to the
 * optional toolbar, and turns item clicks into navigation units opened through the activity's
 * presenter. initDrawer has to run first, because it assigns the lateinit views and creates the
 * toggle that the public forwarding methods dereference. The account header shows either the
 * cached ActiveUser or a one-shot Room load, and falls back to a sign-in prompt when the user is
 * not authorized. An asynchronous authorization check decides whether the header button, Orders
 * and Subscriptions lead to login or to their pages, and a stored Disposable keeps at most one
 * such check running.
 */
package com.evvotia.common.view.drawer

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.evvotia.common.ActiveUser
import com.evvotia.common.AppId
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.user.data.room.UserDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.AdviceNavigationUnit
import com.evvotia.common.view.navigation.PageAboutNavigationUnit
import com.evvotia.common.view.navigation.PageContactsNavigationUnit
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.PagePassengersNavigationUnit
import com.evvotia.common.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.navigation.SettingsNavigationUnit
import com.evvotia.common.view.navigation.SubsciptionsNavigationUnit
import com.evvotia.common.view.navigation.SysInfoAboutNavigationUnit
import com.evvotia.common.view.navigation.UserProfileNavigationUnit
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.IconView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.content.ContextCompat

/**
 * activity is nullable in the type, but initDrawer, resetLkView, the toggle callbacks and most
 * click branches dereference it with !!, so only calls that avoid those paths tolerate null.
 * itemType marks the current screen's item, and clicking that item only closes the drawer.
 */
class DrawerDelegate(
    private val drawerLayout: DrawerLayout,
    private val activity: BaseActivity<*, *, *>?,
    private val itemType: DrawerItem.Type?,
    private val drawerOpenListener: DrawerOpenListener?
) : DrawerAdapter.OnDrawerItemClickListener {

    val app: MTicketingApplication = MTicketingApplication.getInstance()
    /**
     * Both icons are loaded once here, and initDrawer picks one of them as the toolbar's
     * indicator. On API 24 and above they come from VectorDrawableCompat.create, which may return
     * null, so the fields are nullable.
     */
    val hamburgerNavigationIcon: Drawable?
    val arrowNavigationIcon: Drawable?

    private lateinit var navigationView: NavigationView
    /**
     * These views are assigned only in bindViews, so reading any of them before initDrawer throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuSettings: IconView
    private lateinit var tvRZDInfo: TextView
    private lateinit var lkEnterBtnImage: ImageView
    private lateinit var lkName: TextView
    private lateinit var lkEmail: TextView
    private lateinit var btnLk: LinearLayout
    private lateinit var drawerList: RecyclerView

    /**
     * Stays non-null while an authorization check is in flight. checkNeedAuthorization ignores new
     * requests until it is cleared, so repeated clicks start at most one check.
     */
    private var checkAuthorizationDisposable: Disposable? = null
    /**
     * Holds the one-shot user load started by getUserProfile. It is disposed before a new load
     * starts and again once a Success or Failure arrives.
     */
    private var userProfileDisposable: Disposable? = null
    /**
     * Used only for the logo tap counter's reset timer, so removeCallbacksAndMessages(null) on it
     * cancels nothing but that reset.
     */
    private val tapHandler = Handler()
    /**
     * Created in initDrawer; until then onConfigurationChanged, syncState and
     * onOptionsItemSelected throw on their !!.
     */
    private var drawerToggle: DrawerToggle? = null
    /**
     * Counts consecutive logo taps; onLogoClicked resets it to 0 after five taps or after a pause.
     */
    private var logoClicksCount: Int = 0

    init {
        hamburgerNavigationIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            VectorDrawableCompat.create(app.resources, R.drawable.ic_btn_menu_dark, null)
        else app.resources.getDrawable(R.drawable.ic_btn_menu_dark, null)

        arrowNavigationIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            VectorDrawableCompat.create(app.resources, R.drawable.ic_arrow_black, null)
        else app.resources.getDrawable(R.drawable.ic_arrow_black, null)
    }

    /**
     * Finds every header and list view under the drawer layout and renders the info text with
     * clickable links. Only IllegalStateException is caught and logged, and any view after the
     * line that threw stays unassigned.
     */
    private fun bindViews() {
        "drawerLayout = $drawerLayout"
        try {
            navigationView = drawerLayout.findViewById(R.id.nav_view)
            lkEnterBtnImage = drawerLayout.findViewById(R.id.lkEnterBtnImg)
            lkEnterBtnImage.visibility = (if (AppId.isSapsan()) View.GONE else View.VISIBLE)
            lkName = drawerLayout.findViewById(R.id.lkName)
            lkEmail = drawerLayout.findViewById(R.id.lkEmail)
            btnLk = drawerLayout.findViewById(R.id.btnLk)
            drawerList = drawerLayout.findViewById(R.id.left_drawer)
            menuSettings = drawerLayout.findViewById(R.id.menu_settings)
            tvRZDInfo = drawerLayout.findViewById(R.id.tvRZDInfo)
            // The string holds HTML markup; setTextViewHTML parses it and replaces each of its
            // links with an underlined clickable span.
            val msg = app.resources.getString(R.string.rzd_drawer_info_text)
            setTextViewHTML(tvRZDInfo, msg)
        } catch (e: IllegalStateException) {
            ThrowableHelper.logError(e, true)
            "drawerLayout = $drawerLayout"
            "drawerLayout.findViewById<NavigationView>(R.id.nav_view) = ${drawerLayout.findViewById<NavigationView>(R.id.nav_view)}"
        }
    }

    /**
     * Runs the interactor's check on an io thread and delivers the result on the main thread. Only
     * a Resource.Success whose data is true counts as needing login; false, null or any other
     * Resource calls onAuthorized. An error calls neither callback. The disposable is cleared
     * before the callback runs, so a callback can start a new check.
     */
    private fun checkNeedAuthorization(
        onAuthorizationNeeded: () -> Unit,
        onAuthorized: () -> Unit
    ) {
        // Drops the request while a check is in flight; the dropped callbacks never run.
        if (checkAuthorizationDisposable != null) return
        checkAuthorizationDisposable = MTicketingApplication.getInstance().authorizationInteractor
            .checkAuthorizationNeededForDrawer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isAuthorizationNeeded ->
                disposeCheckAuthorizationDisposable()
                // onAuthorizationNeeded runs when the user has to log in, onAuthorized when already authorized
                if ((isAuthorizationNeeded as? Resource.Success)?.data == true) onAuthorizationNeeded() else onAuthorized()
            }, { e ->
                disposeCheckAuthorizationDisposable()
                // On error neither callback runs, so the header and the click both stay as they
                // were.
                e.printStackTrace()
            })
    }

    /**
     * Call once after the activity layout exists. It binds the views, starts the header load and
     * builds the list with advice on, then rebuilds the list once the stored advice preference
     * arrives. fromProfile tints the header red, and a toolbar, when given, gets an icon that
     * toggles the drawer.
     */
    @SuppressLint("CheckResult")
    fun initDrawer(fromProfile: Boolean = false, toolbar: Toolbar? = null, useBackArrow: Boolean = false) {

        bindViews()
        getUserProfile()

        val drawerAdapter = DrawerAdapter(activity, this@DrawerDelegate)
        // This first list always includes ADVICE; the preference query below may replace it with a
        // list that leaves ADVICE out.
        drawerAdapter.setItems(drawerItems(true, app.clientSettingsRepository.isUpdateFromAlternativeStoreEnabled()))
        drawerAdapter.setCurrentItemType(itemType)
        // Throws NullPointerException if the delegate was built without an activity.
        drawerToggle = DrawerToggle(activity!!, drawerLayout)
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = RecyclerView.VERTICAL

        drawerList.layoutManager = mLayoutManager
        drawerList.adapter = drawerAdapter
        // Registering the toggle routes open, close and state changes to the DrawerToggle
        // overrides below.
        drawerLayout.addDrawerListener(drawerToggle!!)

        // With the toggle's own indicator turned off, the icon set here is shown. The click
        // listener toggles the START drawer whichever icon is used, so even the back arrow opens
        // the drawer.
        toolbar?.run {
            drawerToggle?.setDrawerIndicatorEnabled(false)
            if (!useBackArrow) {
                drawerToggle?.setHomeAsUpIndicator(hamburgerNavigationIcon)
            } else {
                drawerToggle?.setHomeAsUpIndicator(arrowNavigationIcon)
            }

            setNavigationOnClickListener {
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START)
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            setNavigationContentDescription(0)
        }

        // The authorization check is asynchronous, and the drawer closes 500 ms later whether or
        // not the check has answered.
        btnLk.setOnClickListener {
            checkNeedAuthorization(
                { showAuthorization() },
                { showUserProfile() }
            )
            Handler(Looper.getMainLooper()).postDelayed({
                drawerLayout.closeDrawers()
            }, 500)
        }

        // If the presenter's navigation is null, nothing opens, but the drawer still closes after
        // one second.
        menuSettings.setOnClickListener {
            (activity.presenter as BasePresenter<*, *>).navigation?.run {
                open(SettingsNavigationUnit())
            }
            Handler(Looper.getMainLooper()).postDelayed({
                drawerLayout.closeDrawers()
            }, 1000)
        }
        // The Disposable from subscribe is not kept, which is why CheckResult is suppressed. On
        // success the list is rebuilt with the stored flag; on error the first list, with advice
        // on, stays.
        activity.app.preferenceRepository
            .isAdviceEnabledSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isAdviceEnabled ->
                    drawerAdapter.setItems(drawerItems(
                        isAdviceEnabled,
                        app.clientSettingsRepository.isUpdateFromAlternativeStoreEnabled()
                    ))
                },
                { e ->
                    e.printStackTrace()
                })

        when (fromProfile) {
            true -> setRedLkColors()
            false -> setDefaultLkColors()
        }
    }

    /**
     * Uses the cached ActiveUser when one exists. Otherwise it loads once from Room with the
     * SINGLE strategy. If activity is null, the safe-call chain yields null and no load starts.
     * This runs on every drawer close and settle, so the Room load repeats only while the cache is
     * empty.
     */
    private fun getUserProfile() {
        if (ActiveUser.getUser() == null) {
            disposeUserProfileDisposable()
            userProfileDisposable =
                activity
                    ?.app
                    ?.userRepository
                    ?.getUserLiveData(RoomObserveStrategy.SINGLE)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ result ->
                        when (result) {
                            is Resource.Success -> {
                                // Caching the user lets later calls skip the Room load and fill
                                // the header straight away.
                                ActiveUser.putUser(result.data)
                                onGetUserDataSuccess(result.data)
                                disposeUserProfileDisposable()
                            }
                            is Resource.Loading -> {
                            }
                            is Resource.Failure -> {
                                // Clearing the cache makes the next drawer close or settle try the
                                // Room load again.
                                ActiveUser.putUser(null)
                                // Passing true starts one authorization check for an unauthorized
                                // error.
                                onGetUserDataError(result.exception, true)
                                disposeUserProfileDisposable()
                            }
                        }
                    }, {
                        it.printStackTrace()
                    })
        } else {
            onGetUserDataSuccess(ActiveUser.getUser())
        }
    }

    /**
     * Only UserNotAuthorizedException has an effect, and other exceptions are ignored. When
     * needToCheckAuth is set, the follow-up check either calls this method again with the flag
     * off, which resets the header without another check, or reloads the profile if the user is
     * authorized. The false default stops this from recursing.
     */
    private fun onGetUserDataError(exception: MTException, needToCheckAuth: Boolean = false) {
        if (exception is MTException.UserNotAuthorizedException) {
            resetLkView()
            if (needToCheckAuth) {
                checkNeedAuthorization(
                    onAuthorizationNeeded = { onGetUserDataError(MTException.UserNotAuthorizedException) },
                    onAuthorized = { getUserProfile() }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onGetUserDataSuccess(body: UserDataEntity?) {
        if (body == null) {
            resetLkView()
        } else {
            lkName.text = body.firstName
            if (TextUtils.isEmpty(lkName.text)) {
                lkName.visibility = View.GONE
            } else {
                lkName.visibility = View.VISIBLE
            }
            lkEmail.text = body.email
            lkEmail.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            lkEmail.visibility = if (AppId.isMticketing()) View.VISIBLE else View.GONE
            lkEnterBtnImage.setImageResource(R.drawable.ic_person)
        }
    }

    /**
     * Shows the sign-in prompt from two string resources with the ic_lk icon. It always restores
     * the default colors, so a red tint from setRedLkColors does not stay after logout.
     */
    private fun resetLkView() {
        lkName.text = activity!!.getString(R.string.lk_enter_s0)
        if (TextUtils.isEmpty(lkName.text)) {
            lkName.visibility = View.GONE
        } else {
            lkName.visibility = View.VISIBLE
        }
        lkEmail.text = activity.getString(R.string.lk_enter_s1)
        lkEmail.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        lkEmail.visibility = if (AppId.isMticketing()) View.VISIBLE else View.GONE
        lkEnterBtnImage.setImageResource(R.drawable.ic_lk)
        setDefaultLkColors()
    }

    /**
     * Removes the icon tint and sets both text lines to main_color_b; setRedLkColors is its
     * counterpart using main_color_active.
     */
    private fun setDefaultLkColors() {
        lkEnterBtnImage.colorFilter = null
        lkEmail.setTextColor(ContextCompat.getColor(MTicketingApplication.getInstance(), R.color.main_color_b))
        lkName.setTextColor(ContextCompat.getColor(MTicketingApplication.getInstance(), R.color.main_color_b))
    }

    private fun setRedLkColors() {
        // SRC_IN paints the icon in the tint color and keeps the icon's alpha, so only its shape
        // remains.
        lkEnterBtnImage.setColorFilter(ContextCompat.getColor(MTicketingApplication.getInstance(), R.color.main_color_active), PorterDuff.Mode.SRC_IN)
        lkEmail.setTextColor(ContextCompat.getColor(MTicketingApplication.getInstance(), R.color.main_color_active))
        lkName.setTextColor(ContextCompat.getColor(MTicketingApplication.getInstance(), R.color.main_color_active))
    }

    /**
     * Parses msg in legacy mode on API 24 and above, and with the one-argument overload below
     * that. A null view or an empty parse result leaves the view's text unchanged; for example, a
     * msg made only of tags parses to empty and nothing is set.
     */
    private fun setTextViewHTML(text: TextView?, msg: String) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY) // for 24 api and more
        } else {
            Html.fromHtml(msg) // or for older api
        }
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            // A SpannableStringBuilder copy lets spans be added and removed.
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(
                0,
                sequence.length,
                URLSpan::class.java
            )
            // getSpans returns an array, so removing spans inside createClickableLink does not
            // change the loop.
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Reads the start, end and flags before removing the URLSpan, because a span that has been
     * removed reports -1 for its positions. The new spans cover the same range; the click goes to
     * the original URLSpan, which opens its URL, and the UnderlineSpan keeps the link underlined.
     */
    private fun createClickableLink(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start: Int = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags: Int = strBuilder.getSpanFlags(span)
        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                span.onClick(widget)
            }
        }, start, end, flags)
        strBuilder.setSpan(object : UnderlineSpan() {}, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * This method and the two below pass calls to the toggle and need initDrawer to have run.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    fun syncState() {
        drawerToggle!!.syncState()
    }

    /**
     * Returns true when the toggle handled the home item, so the activity can stop processing it.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean = drawerToggle!!.onOptionsItemSelected(item)

    /**
     * LOGO clicks feed the tap counter, and a click on the current screen's type only closes the
     * drawer. Every other type opens through the presenter's navigation, which does nothing when
     * navigation is null. item must be non-null, because item!! throws on null.
     */
    override fun onDrawerItemClick(position: Int, item: DrawerItem?) {
        if (item?.type == DrawerItem.Type.LOGO) {
            onLogoClicked()
        } else if (item!!.type == itemType) {
            drawerLayout.closeDrawers()
        } else {
            when (item.type) {
                DrawerItem.Type.ADVICE -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(AdviceNavigationUnit())
                    }
                }

                // Unlike the other entries, this one calls the presenter directly instead of
                // opening a navigation unit.
                DrawerItem.Type.ALTUPDATE -> {
                    (activity!!.presenter as BasePresenter<*, *>).showAltStoreUpdater()
                }
                DrawerItem.Type.SEARCH -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(SearchNavigationUnit())
                    }
                }
                DrawerItem.Type.PASSENGERS -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(PagePassengersNavigationUnit())
                    }
                }
                // If login is needed, the header is reset to the prompt and the authorization
                // screen opens marked as coming from orders; otherwise the orders page opens.
                DrawerItem.Type.ORDERS -> {
                    checkNeedAuthorization(
                        onAuthorizationNeeded = {
                            onGetUserDataError(MTException.UserNotAuthorizedException)
                            showAuthorization(true)
                        },
                        onAuthorized = {
                            (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                                open(PageOrdersNavigationUnit(true))
                            }
                        }
                    )
                }
                // Same flow as ORDERS, but the authorization screen is marked as coming from
                // subscriptions.
                DrawerItem.Type.SUBSCRIPTIONS -> {
                    checkNeedAuthorization(
                        onAuthorizationNeeded = {
                            onGetUserDataError(MTException.UserNotAuthorizedException)
                            showAuthorization(fromSubscriptions = true)
                        },
                        onAuthorized = {
                            (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                                open(SubsciptionsNavigationUnit())
                            }
                        }
                    )

                }
                DrawerItem.Type.ACTIONS -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(PagePromoActionsNavigationUnit(true))
                    }
                }
                DrawerItem.Type.HELP -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(PageHelpNavigationUnit())
                    }
                }
                DrawerItem.Type.CONTACTS -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(PageContactsNavigationUnit())
                    }
                }
                DrawerItem.Type.ABOUT -> {
                    (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
                        open(PageAboutNavigationUnit())
                    }
                }
                else -> {}
            }
            // Every type except the current one and LOGO closes the drawer after one second,
            // including the orders and subscriptions checks that may answer later.
            Handler(Looper.getMainLooper()).postDelayed({
                drawerLayout.closeDrawers()
            }, 1000)
        }
    }

    /**
     * Starts AuthorizationCommonActivity and records the origin in the shared
     * AuthorizationViewModel. fromOrders wins if both flags are set, and with neither flag the
     * origin is the drawer. The dialog flag is set on every call.
     */
    private fun showAuthorization(fromOrders: Boolean = false, fromSubscriptions: Boolean = false) {
        activity?.let { ctx ->
            ctx.startActivity(Intent(ctx, AuthorizationCommonActivity::class.java))
            if (fromOrders) {
                AuthorizationViewModel.getInstance().setFromOrders(fromOrders)
            } else if (fromSubscriptions) {
                AuthorizationViewModel.getInstance().setFromSubscriptions(fromSubscriptions)
            } else {
                AuthorizationViewModel.getInstance().setFromDrawer()
            }
            AuthorizationViewModel.getInstance().setShowAuthorizationDialog(true)
        }
    }

    /**
     * Walks DrawerItem.Type in declaration order and skips LOGO and AUTHORIZATION. ADVICE and
     * ALTUPDATE are added only when their flags are true. For example, with enableAdvice true and
     * updateFromAltStore false, every type except LOGO, AUTHORIZATION and ALTUPDATE is added.
     */
    internal fun drawerItems(enableAdvice: Boolean = false, updateFromAltStore: Boolean = false): ArrayList<DrawerItem> {
        val items = ArrayList<DrawerItem>()
        for (type in DrawerItem.Type.values()) {
            if (type != DrawerItem.Type.LOGO && type != DrawerItem.Type.AUTHORIZATION) {

                when (type) {
                    DrawerItem.Type.ADVICE -> {
                        if (enableAdvice) items.add(DrawerItem.create(activity, type))
                    }
                    DrawerItem.Type.ALTUPDATE -> {
                        if (updateFromAltStore) {
                            items.add(DrawerItem.create(activity, type))
                        }
                    }
                    else -> { items.add(DrawerItem.create(activity, type)) }
                }
            }
        }
        return items
    }

    fun destroy() {
    }

    /**
     * Does nothing when the activity is already a UserProfileActivity. Otherwise it opens the
     * profile unit with NavigationData(true) and tints the header red, and the tint is applied
     * only when navigation is non-null.
     */
    internal fun showUserProfile() {
        activity?.run {
            if (activity !is UserProfileActivity) {
                val unit = UserProfileNavigationUnit().apply {
                    navigationData = UserProfileNavigationUnit.NavigationData(true)
                }
                (presenter as BasePresenter<*, *>).navigation?.run {
                    open(unit)
                    setRedLkColors()
                }
            }
        }
    }

    /**
     * Each tap cancels the pending reset. The fifth tap in a row resets the count to 0 and opens
     * system info; any other tap schedules a reset 300 ms later. For example, taps at 0, 200, 400,
     * 600 and 800 ms reach five, while a 350 ms gap resets the count so the next tap counts as
     * one.
     */
    fun onLogoClicked() {
        tapHandler.removeCallbacksAndMessages(null)
        if (++logoClicksCount >= 5) {
            logoClicksCount = 0
            openSysInfoAbout()
        } else {
            tapHandler.postDelayed({ logoClicksCount = 0 }, 300)
        }
    }

    fun openSysInfoAbout() {
        (activity!!.presenter as BasePresenter<*, *>).navigation?.run {
            open(SysInfoAboutNavigationUnit())
        }
    }

    fun closeDrawers() {
        drawerLayout.closeDrawers()
    }

    /**
     * Inside this class, activity means the delegate's nullable property; the constructor
     * parameter only reaches the superclass.
     */
    internal inner class DrawerToggle(activity: AppCompatActivity, drawerLayout: DrawerLayout) :
        ActionBarDrawerToggle(activity, drawerLayout, 0, 0) {
        override fun onDrawerOpened(drawerView: View) {
            // The listener is told first, then the options menu is invalidated so it is rebuilt
            // for the open drawer.
            drawerOpenListener?.onDrawerOpen()
            activity!!.invalidateOptionsMenu()
        }

        override fun onDrawerClosed(view: View) {
            // Reloads the header on each close, so login changes made elsewhere appear the next
            // time the drawer opens.
            getUserProfile()
            activity!!.invalidateOptionsMenu()
        }

        override fun onDrawerStateChanged(newState: Int) {
            activity?.run {
                // State 2 also reloads the header, and both 1 and 2 hide the keyboard. The hide is
                // posted so that it runs after this callback returns.
                if (newState == 2) {
                    getUserProfile()
                }
                if (newState == 1 || newState == 2) {
                    Handler(Looper.getMainLooper()).post {
                        UiUtils.hideSoftKeyboard(
                            activity,
                            drawerLayout
                        )
                    }
                }
            }
            // Calling super keeps the toggle's own state handling.
            super.onDrawerStateChanged(newState)
        }
    }

    /**
     * Setting the field to null reopens the guard in checkNeedAuthorization.
     */
    private fun disposeCheckAuthorizationDisposable() {
        if (checkAuthorizationDisposable == null) {
            return
        }
        if (!checkAuthorizationDisposable!!.isDisposed) {
            checkAuthorizationDisposable!!.dispose()
        }
        checkAuthorizationDisposable = null
    }

    /**
     * Disposes and clears the field only while the disposable is still active.
     */
    private fun disposeUserProfileDisposable() {
        if (userProfileDisposable != null && !userProfileDisposable!!.isDisposed) {
            userProfileDisposable!!.dispose()
            userProfileDisposable = null
        }
    }

    /**
     * Lets the host react each time the drawer finishes opening.
     */
    interface DrawerOpenListener {
        fun onDrawerOpen()
    }

    /**
     * Checks the NavigationView itself, so bindViews must have assigned it first.
     */
    val isDrawerOpen: Boolean get() = drawerLayout.isDrawerOpen(navigationView)

    /**
     * Passes lock mode 0 when isEnable is true and 1 otherwise; the one-argument setDrawerLockMode
     * applies the mode to every drawer edge.
     */
    fun setEnableDrawerLayout(isEnable: Boolean) {
        when (isEnable) {
            true -> drawerLayout.setDrawerLockMode(0)
            else -> drawerLayout.setDrawerLockMode(1)
        }

    }
}
