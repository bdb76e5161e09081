/*
 * Drives an app's navigation drawer: it binds the drawer's header views, fills a RecyclerView with
 * DrawerItem entries and turns item taps into navigation calls on the host activity's presenter.
 * Whether a user must sign in is checked through a guarded Rx subscription to the authorization
 * interactor. The header text, icon and colors follow user data loaded from the user repository on
 * the main thread. A nested ActionBarDrawerToggle reloads that data when the drawer opens or
 * closes. initDrawer must run before the toggle-based methods, because drawerToggle and the
 * lateinit views are only set there.
 */
package com.evvotia.mticketing.view.drawer

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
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
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.user.data.room.UserDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.repository.user.UserRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.navigation.AdviceNavigationUnit
import com.evvotia.mticketing.view.navigation.PageAboutNavigationUnit
import com.evvotia.mticketing.view.navigation.PageContactsNavigationUnit
import com.evvotia.mticketing.view.navigation.PageHelpNavigationUnit
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePassengersNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePromoActionsNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.navigation.SettingsNavigationUnit
import com.evvotia.mticketing.view.navigation.SysInfoAboutNavigationUnit
import com.evvotia.mticketing.view.navigation.UserProfileNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.IconView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * Acts as the adapter's click listener; itemType marks the screen that owns this drawer, so
 * tapping its own entry only closes the drawer.
 */
class DrawerDelegate(
    private val drawerLayout: DrawerLayout,
    private val activity: BaseActivity<*, *, *>?,
    private val itemType: DrawerItem.Type?,
    private val drawerOpenListener: DrawerOpenListener?
) : DrawerAdapter.OnDrawerItemClickListener {
    /**
     * Application singleton, used for resources in init and in bindViews.
     */
    val app: MTicketingApplication = MTicketingApplication.getInstance()

    /* Информация о пользователе */
    private var userData: UserDataEntity? = null

    /* Текстовые поля */
    private lateinit var lkEnterBtnImage: ImageView
    /**
     * Shows the first name, or the sign-in prompt when no user is loaded; it is hidden whenever
     * its text is empty.
     */
    private lateinit var lkName: TextView
    private lateinit var lkEmail: TextView
    /**
     * Header button: checks authorization, then opens either the sign-in screen or the profile.
     */
    private lateinit var btnLk: LinearLayout

    /**
     * Null until initDrawer runs; the methods that use it with !! throw if they are called before
     * that.
     */
    private var drawerToggle: DrawerToggle? = null
    private lateinit var tvRZDInfo: TextView
    /**
     * Non-null while an authorization check is in flight; checkNeedAuthorization returns early
     * while it is set, so overlapping checks never run.
     */
    private var checkAuthorizationDisposable: Disposable? = null
    /**
     * Current profile subscription; getUserProfile disposes it before starting a new one.
     */
    private var userProfileDisposable: Disposable? = null

    /*Скрытое меню*/
    private lateinit var menuSettings: IconView
    /**
     * Consecutive logo taps; onLogoClicked resets it to 0.
     */
    private var logoClicksCount: Int = 0
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this delegate.
     */
    private val tapHandler: Handler = Handler()

    private lateinit var navigationView: NavigationView
    private lateinit var drawerList: RecyclerView
    /**
     * Both icons are loaded once with no theme; initDrawer hands one of them to the toggle when a
     * toolbar is passed.
     */
    val hamburgerNavigationIcon: Drawable?
    val arrowNavigationIcon: Drawable?

    init {
        hamburgerNavigationIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.ic_btn_menu_dark,
                null
            )
        } else {
            app.resources.getDrawable(R.drawable.ic_btn_menu_dark, null)
        }

        arrowNavigationIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.ic_arrow_black,
                null
            )
        } else {
            app.resources.getDrawable(R.drawable.ic_arrow_black, null)
        }
    }


    /**
     * LOGO taps go to the tap counter. A tap on the current screen's entry only closes the drawer.
     * Any other entry navigates, and the drawer closes 1000 ms later.
     */
    override fun onDrawerItemClick(position: Int, item: DrawerItem?) {
        if (item != null && item.type == DrawerItem.Type.LOGO) {
            onLogoClicked()
            return
        }
        if (item!!.type == itemType) {
            closeDrawers()
            return
        }
        item.type?.let {
            when (item.type) {
                DrawerItem.Type.SEARCH -> {
                    activity!!.presenter.navigation?.open(SearchNavigationUnit())
                }
                DrawerItem.Type.PASSENGERS -> {
                    activity!!.presenter.navigation?.open(PagePassengersNavigationUnit())
                }
                // Orders need a signed-in user. If authorization is required, the header is reset
                // and the sign-in screen opens with the from-orders flag; otherwise the orders
                // page opens.
                DrawerItem.Type.ORDERS -> {
                    checkNeedAuthorization(
                        {
                            onGetUserDataError(MTException.UserNotAuthorizedException, false)
                            showAuthorization(true)
                        },
                        {
                            activity!!.presenter.navigation?.open(PageOrdersNavigationUnit(true))
                        }
                    )
                }
                DrawerItem.Type.ACTIONS -> {
                    activity!!.presenter.navigation?.open(PagePromoActionsNavigationUnit(true))
                }
                DrawerItem.Type.HELP -> {
                    activity!!.presenter.navigation?.open(PageHelpNavigationUnit())
                }
                DrawerItem.Type.CONTACTS -> {
                    activity!!.presenter.navigation?.open(PageContactsNavigationUnit())
                }
                DrawerItem.Type.ADVICE -> {
                    activity!!.presenter.navigation?.open(AdviceNavigationUnit())
                }
                DrawerItem.Type.ABOUT -> {
                    activity!!.presenter.navigation?.open(PageAboutNavigationUnit())
                }
                else -> {
                }

            }
        }

        // The drawer closes after the navigation call, not before it.
        Handler(Looper.getMainLooper()).postDelayed({ closeDrawers() }, 1000)
    }

    /**
     * Hidden gesture. Every tap cancels the pending reset, so five taps with gaps under 300 ms
     * open the system info page. For example, taps at 0, 200, 400, 600 and 800 ms reach 5; a 400
     * ms gap after the third tap lets the reset run, and counting starts again from 0.
     */
    fun onLogoClicked() {
        tapHandler.removeCallbacksAndMessages(null)
        logoClicksCount++
        if (logoClicksCount >= 5) {
            logoClicksCount = 0
            openSysInfoAbout()
        } else {
            tapHandler.postDelayed({ logoClicksCount = 0 }, 300)
        }
    }

    fun openSysInfoAbout() {
        activity!!.presenter.navigation?.open(SysInfoAboutNavigationUnit())
    }

    /**
     * Must run before anything touches the lateinit views. It also renders the HTML info text into
     * tvRZDInfo.
     */
    private fun bindViews() {
        try {
            navigationView = drawerLayout.findViewById(R.id.nav_view)
            lkEnterBtnImage = drawerLayout.findViewById(R.id.lkEnterBtnImg)
            lkName = drawerLayout.findViewById(R.id.lkName)
            lkEmail = drawerLayout.findViewById(R.id.lkEmail)
            btnLk = drawerLayout.findViewById(R.id.btnLk)
            drawerList = drawerLayout.findViewById(R.id.left_drawer)
            menuSettings = drawerLayout.findViewById(R.id.menu_settings)
            tvRZDInfo = drawerLayout.findViewById(R.id.tvRZDInfo)
            setTextViewHTML(tvRZDInfo, app.resources.getString(R.string.rzd_drawer_info_text))
        } catch (e: IllegalStateException) {
            ThrowableHelper.logError(e, true)
        }

    }


    /**
     * Builds the entries in Type.values() order. LOGO and AUTHORIZATION are always left out, and
     * ADVICE is added only when enableAdvice is true.
     */
    private fun drawerItems(enableAdvice: Boolean = false): ArrayList<DrawerItem> {
        val items = ArrayList<DrawerItem>()
        for (type in DrawerItem.Type.values()) {
            if (type != DrawerItem.Type.LOGO && type != DrawerItem.Type.AUTHORIZATION) {
                if (type == DrawerItem.Type.ADVICE) {
                    if (enableAdvice) {
                        items.add(DrawerItem.create(activity, type))
                    }
                } else {
                    items.add(DrawerItem.create(activity, type))
                }
            }
        }

        return items
    }


    /**
     * Inside the overrides, activity means the delegate's nullable BaseActivity, because the
     * constructor parameter is not a property.
     */
    inner class DrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout
    ) :
        ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

        /** Called when a drawer has settled in a completely closed state.  */
        override fun onDrawerClosed(view: View) {
            // Profile data is refreshed on both close and open, so the header reflects sign-ins or
            // sign-outs made elsewhere.
            getUserProfile()
            super.onDrawerClosed(view)
            activity!!.invalidateOptionsMenu()
        }

        /** Called when a drawer has settled in a completely open state.  */
        override fun onDrawerOpened(drawerView: View) {
            drawerOpenListener?.onDrawerOpen()
            getUserProfile()
            super.onDrawerOpened(drawerView)
            activity!!.invalidateOptionsMenu()
        }

        /** Called when the drawer motion state changes.  */
        override fun onDrawerStateChanged(newState: Int) {
            if (activity != null) {
                // State 2 is the value DrawerLayout uses for settling. If no user data has been
                // loaded yet, the auth check runs; it reloads the profile when sign-in is not
                // required and resets the header when it is.
                if (newState == 2 && userData == null) {
                    checkNeedAuthorization(
                        {
                            onGetUserDataError(MTException.UserNotAuthorizedException)
                        },
                        {
                            getUserProfile()
                        }
                    )
                }
                // States 1 and 2 are dragging and settling; posting the call hides the keyboard
                // after the current event has been handled.
                if (newState == 1 || newState == 2) {
                    Handler(Looper.getMainLooper()).post {
                        activity?.let {
                            UiUtils.hideSoftKeyboard(it, drawerLayout)
                        }
                    }
                }
            }
            super.onDrawerStateChanged(newState)
        }
    }


    fun onConfigurationChanged(newConfig: Configuration) {
        // Passes configuration changes on so the toggle can refresh its indicator; requires
        // initDrawer first.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }


    fun onOptionsItemSelected(item: MenuItem): Boolean {
        return drawerToggle!!.onOptionsItemSelected(item)
    }


    /**
     * Проверяет, нужна ли авторизация: fun1 вызывается, если нужна (или проверка не удалась),
     * fun2 — если не нужна
     */
    private fun checkNeedAuthorization(
        fun1: () -> Unit,
        fun2: () -> Unit
    ) {
        // A call made while a check is pending is dropped along with both of its lambdas. For
        // example, tapping btnLk during the check that drawer settling started does nothing except
        // schedule the close.
        if (checkAuthorizationDisposable != null) {
            return
        }
        checkAuthorizationDisposable =
            MTicketingApplication
                .getAuthorizationInteractor()
                .checkAuthorizationNeededForDrawer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Resource<Boolean?> ->
                        when (result) {
                            is Resource.Loading -> {

                            }

                            is Resource.Failure -> {
                                // A failed check is treated like authorization being required.
                                fun1()

                                disposeCheckAuthorizationDisposable()
                            }

                            is Resource.Success -> {
                                if (result.data == true) {
                                    fun1()
                                } else {
                                    fun2()
                                }

                                // Clearing the guard only after a result arrives lets the next
                                // check run; Loading results leave the guard in place.
                                disposeCheckAuthorizationDisposable()
                            }
                        }
                    },
                    { throwable: Throwable ->
                        disposeCheckAuthorizationDisposable()

                        // On a stream error the guard is cleared, but neither lambda runs.
                        throwable.printStackTrace()
                    }
                )
    }

    /**
     * Получает подробные данные о пользователе
     */

    internal fun getUserProfile() {
        // Only one profile subscription is kept. Each call replaces the previous one, so a result
        // from an earlier call cannot arrive after a newer one.
        disposeUserProfileDisposable()
        // With no activity, the whole chain is skipped and the subscription field stays null.
        val userRepository: UserRepository? = activity?.app?.userRepository
        userProfileDisposable = userRepository
            ?.getUserLiveData(RoomObserveStrategy.SINGLE)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result: Resource<UserDataEntity?> ->
                    when (result) {
                        is Resource.Loading -> {}
                        is Resource.Failure -> onGetUserDataError(result.exception, true)
                        is Resource.Success -> onGetUserDataSuccess(result.data)
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                }
            )
    }

    /**
     * Disposes the pending check if it is still live, then clears the field so
     * checkNeedAuthorization accepts new calls.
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

    private fun disposeUserProfileDisposable() {
        if (userProfileDisposable == null) {
            return
        }
        if (!userProfileDisposable!!.isDisposed) {
            userProfileDisposable!!.dispose()
            userProfileDisposable = null
        }
    }

    fun destroy() {}

    /**
     * Инициализация элементов drawerLayout
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun initDrawer(fromProfile: Boolean = false, toolbar: Toolbar? = null, useBackArrow: Boolean = false) {
        // bindViews comes first because getUserProfile and the listeners below write to the
        // lateinit views.
        bindViews()
        getUserProfile()
        val adapter = DrawerAdapter(activity, this)
        // ADVICE starts out enabled. The list is replaced once the stored preference arrives from
        // the subscription below.
        adapter.setItems(drawerItems(true))
        adapter.setCurrentItemType(itemType)
        // The toggle must exist before it is registered as a drawer listener and before syncState,
        // onConfigurationChanged or onOptionsItemSelected are called.
        drawerToggle = DrawerToggle(activity!!, drawerLayout)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        drawerList.layoutManager = layoutManager
        drawerList.adapter = adapter
        drawerLayout.addDrawerListener(drawerToggle!!)
        if (toolbar != null) {
            // With a toolbar, the built-in indicator is turned off and a fixed icon is set: the
            // arrow when useBackArrow is true, otherwise the hamburger. The toolbar's own click
            // handler toggles the start drawer.
            drawerToggle?.isDrawerIndicatorEnabled = false

            if (!useBackArrow) {
                drawerToggle?.setHomeAsUpIndicator(hamburgerNavigationIcon)
            } else {
                drawerToggle?.setHomeAsUpIndicator(arrowNavigationIcon)
            }

            toolbar.setNavigationOnClickListener {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START)
                } else {
                    drawerLayout.openDrawer(Gravity.START)
                }
            }
        }
        btnLk.setOnClickListener {
            checkNeedAuthorization(
                {
                    showAuthorization()
                },
                {
                    showUserProfile()
                }
            )

            // The drawer closes 500 ms after the tap, whichever screen the check ends up opening.
            Handler(Looper.getMainLooper()).postDelayed(
                { drawerLayout.closeDrawers() },
                500
            )
        }

        // Скрытые настройки
        menuSettings.setOnClickListener {
            activity!!.presenter.navigation?.open(SettingsNavigationUnit())

            Handler(Looper.getMainLooper()).postDelayed(
                { drawerLayout.closeDrawers() },
                1000
            )
        }
        // The result of this one-shot read is not stored, so nothing disposes it. A null value
        // leaves the list unchanged.
        activity!!.app.preferenceRepository
            .isAdviceEnabledSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { value: Boolean? ->
                    if (value != null) {
                        adapter.setItems(drawerItems(value))
                        adapter.notifyDataSetChanged()
                    }
                },
                { throwable: Throwable ->
                    ThrowableHelper.logError(
                        throwable,
                        true
                    )
                }
            )
        // The profile screen shows the header in the active colors; other screens use the
        // defaults.
        if (fromProfile) {
            setRedLkColors()
        } else {
            setDefaultLkColors()
        }
    }

    /**
     * Ошибка во время получения данных о пользователе
     *
     * @param e Ошибка
     */
    private fun onGetUserDataError(e: MTException, needToCheckAuth: Boolean = false) {
        // Only the not-authorized error changes anything; other exceptions are ignored. With
        // needToCheckAuth true, a follow-up check runs. Its required branch calls back with
        // needToCheckAuth false, so that branch does not recurse.
        if (e is MTException.UserNotAuthorizedException) {
            userData = null
            resetLkView()
            if (needToCheckAuth) {
                checkNeedAuthorization(
                    {
                        onGetUserDataError(MTException.UserNotAuthorizedException)
                    },
                    {
                        getUserProfile()
                    }
                )
            }

        }
    }

    /**
     * Обработка данных о пользователе
     *
     * @param newData Информация о пользователе
     */
    private fun onGetUserDataSuccess(newData: UserDataEntity?) {
        // A null entity counts as signed out and resets the header.
        userData = newData
        if (userData != null) {
            lkName.text = userData!!.firstName
            if (TextUtils.isEmpty(lkName.text)) {
                lkName.visibility = View.GONE
            } else {
                lkName.visibility = View.VISIBLE
            }
            lkEmail.text = userData!!.email

            // Signed-in email uses the light font; resetLkView switches back to the regular one.
            lkEmail.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            lkEnterBtnImage.setImageResource(R.drawable.ic_person)
        } else {
            resetLkView()
        }
    }


    private fun resetLkView() {
        // Shows the two sign-in prompt strings and the default icon. It also restores the default
        // colors, which undoes setRedLkColors.
        lkName.text = activity!!.getString(R.string.lk_enter_s0)
        if (TextUtils.isEmpty(lkName.text)) {
            lkName.visibility = View.GONE
        } else {
            lkName.visibility = View.VISIBLE
        }
        lkEmail.text = activity.getString(R.string.lk_enter_s1)
        lkEmail.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        lkEnterBtnImage.setImageResource(R.drawable.ic_lk)
        setDefaultLkColors()
    }


    private fun setDefaultLkColors() {
        // Clears any tint set by setRedLkColors.
        lkEnterBtnImage.colorFilter = null
        lkEmail.setTextColor(
            ContextCompat.getColor(
                MTicketingApplication.getInstance(),
                R.color.main_color_b,
            )
        )
        lkName.setTextColor(
            ContextCompat.getColor(
                MTicketingApplication.getInstance(),
                R.color.main_color_b
            )
        )
    }

    /**
     * Установить красные цвета для пункта ЛK
     */
    private fun setRedLkColors() {
        // SRC_ATOP tints the icon's visible pixels with the active dark color.
        lkEnterBtnImage.setColorFilter(
            ContextCompat.getColor(
                MTicketingApplication.getInstance(),
                R.color.main_color_active_dark,
            ), PorterDuff.Mode.SRC_ATOP
        )
        lkEmail.setTextColor(
            ContextCompat.getColor(
                MTicketingApplication.getInstance(),
                R.color.main_color_active
            )
        )
        lkName.setTextColor(
            ContextCompat.getColor(
                MTicketingApplication.getInstance(),
                R.color.main_color_active
            )
        )
    }

    private fun setTextViewHTML(text: TextView?, msg: String) {
        // FROM_HTML_MODE_LEGACY is used on API 24 and up; older releases use the one-argument
        // form.
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(msg)
        }
        // A null view or empty parsed text leaves the view untouched. Otherwise each URLSpan is
        // swapped for a clickable, underlined span, and LinkMovementMethod makes those spans
        // respond to taps.
        if (text != null && sequence != null && sequence.length > 0) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }


    private fun createClickableLink(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        // Range and flags are read before the original span is removed, because after removeSpan
        // they are no longer available.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the span's URL with an ACTION_VIEW intent from the tapped view's context.
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(span.url)))
            }
        }
        strBuilder.setSpan(
            clickable,
            start,
            end,
            flags
        )
        /* Добавляем  UnderlineSpan */
        val underline = object : UnderlineSpan() {}
        strBuilder.setSpan(
            underline,
            start,
            end,
            flags
        )
        // Removing the URLSpan leaves only the custom clickable and underline spans on that range.
        strBuilder.removeSpan(span)
    }

    fun syncState() {
        // Syncs the indicator with the drawer's current state; requires initDrawer first.
        drawerToggle!!.syncState()
    }


    private fun showAuthorization(fromOrders: Boolean = false) {
        if (activity != null) {
            // Starts the sign-in activity. The shared AuthorizationViewModel instance then records
            // where the request came from and asks for the sign-in dialog.
            activity.startActivity(
                Intent(
                    activity,
                    AuthorizationCommonActivity::class.java
                )
            )

            if (fromOrders) {
                AuthorizationViewModel.getInstance().setFromOrders(fromOrders)
            } else {
                AuthorizationViewModel.getInstance().setFromDrawer()
            }
            AuthorizationViewModel.getInstance().setShowAuthorizationDialog(true)

        }
    }

    internal fun showUserProfile() {
        // Skipped when the host is already the profile screen. The header turns red only when the
        // presenter has a navigation object.
        val activity = activity
        if (activity != null
            && activity !is UserProfileActivity
        ) {
            val navigationUnit = UserProfileNavigationUnit()
            navigationUnit.navigationData = UserProfileNavigationUnit.NavigationData(true)
            activity.presenter.navigation?.let { navigation: Navigation ->
                navigation.open(navigationUnit)
                setRedLkColors()
            }
        }
    }

    /**
     * Reads the bound navigationView, so it needs bindViews to have run.
     */
    val isDrawerOpen: Boolean
        get() = drawerLayout.isDrawerOpen(navigationView)

    interface DrawerOpenListener {
        fun onDrawerOpen()
    }

    fun closeDrawers() {
        drawerLayout.closeDrawers()
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer closed and blocks swipe gestures; unlocking
     * restores normal behavior.
     */
    fun setEnableDrawerLayout(isEnable: Boolean) {
        if (isEnable) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }


}
