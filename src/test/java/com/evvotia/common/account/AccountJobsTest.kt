/*
 * Drives the whole app under Robolectric against a local BackendServer, one screen flow per test
 * class, and checks what each screen shows and starts. Every test makes a Stand, which points the
 * app at the server and waits on the main looper until a condition holds. Stand also catches
 * started activities and builds them, and reads one-time codes from captured standard output.
 * Sign-in always runs through the same order: open the sheet, request with an e-mail, then enter
 * the code. The View and Activity extensions at top level make every missing view or unhandled
 * click fail at once.
 */
package com.evvotia.common.account

import com.evvotia.common.screenshot
import com.evvotia.common.type
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.useBackend
import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsServerSwitcher
import com.evvotia.common.orders.OrdersJobsTest
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.interactor.common.EmailValidationService
import com.evvotia.common.model.interactor.registration.RegistrationValidationService
import com.evvotia.common.model.interactor.user.UserValidationService
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.view.dialogs.preloader.PreloadController
import com.evvotia.common.view.navigation.DLSearchNavigationUnit.DLSearchData
import com.evvotia.common.view.pages.about.activity.AboutActivity
import com.evvotia.common.view.pages.advice.activity.*
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.view.pages.contacts.activity.ContactsActivity
import com.evvotia.common.view.navigation.PageContactsNavigationUnit
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment
import com.evvotia.common.view.pages.help.activity.HelpActivity
import com.evvotia.common.view.pages.personal_office.profile.activity.*
import com.evvotia.common.view.pages.personal_office.profile.fragments.*
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity
import com.evvotia.common.view.pages.promo_actions.activity.*
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.common.view.pages.sysinfo.activity.SysInfoActivity
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.common.view.stages.splash.SplashActivity
import com.google.android.material.textfield.TextInputLayout
import java.io.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * The app against the stand-in backend, whose console carries the one-time codes. One backend serves
 * the process, as app objects kept in statics (SessionIdRepository, view models) outlive a test's
 * application; each test class wants a JVM of its own (surefire reuseForks=false).
 */
class Stand {
    /**
     * Companion members start on first use, in order: the server first, then the URL that embeds
     * the value start(0) returns as its port, then the output capture, so the server's own
     * start-up output is not captured.
     */
    companion object {
        val server = BackendServer()
        val url = "http://127.0.0.1:${server.start(0)}/api18"
        /**
         * Redirects System.out into a buffer with autoflush, so every line printed after this
         * point, including the backend's codes, can be searched by code().
         */
        val console = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
    }

    val app = RuntimeEnvironment.getApplication() as MTicketingApplication

    init {
        // Constructed only for its side effects; the result is dropped.
        AuthorizationViewModel() // the sign-in state and session of a fresh process
        SessionIdRepository.setNewSessionUUID("")
        // Runs after the session id is reset, so the app's next calls go to this process's server.
        app.useBackend(url)
    }

    fun code(email: String) = Regex("$email: (\\d{6})").findAll(console.toString()).last().groupValues[1]

    /**
     * Polls up to 300 times; each round advances the main looper by 100 ms of simulated time and
     * then sleeps 20 ms of real time. A condition still false after about 30 simulated seconds
     * fails with an AssertionError.
     */
    fun until(cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Returns the first queued start of cls, waiting until one appears.
     */
    fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        until {
            // The sequence drains the queue up to a match, ending at null. Intents for other
            // classes queued ahead of the match are consumed and dropped; those queued after it
            // stay.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is
     * screenshotted and returned.
     */
    fun <A : Activity> next(cls: Class<A>): A = Robolectric.buildActivity(cls, started(cls)).setup().get().also { it.screenshot() }

    /**
     * Starts from the package's launch intent, the same one a home screen uses.
     */
    fun splash(): Activity = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    /**
     * The splash is only a way in; the search form it starts is the screen returned.
     */
    fun start(): Activity = splash().let { next(SearchActivity::class.java) }

    /**
     * Clicks the drawer row whose text is the string title.
     */
    fun drawer(from: Activity, title: Int) {
        val list = from.root().find(R.id.left_drawer) as RecyclerView
        val found = ArrayList<View>()
        until {
            list.findViewsWithText(found, app.getString(title), View.FIND_VIEWS_WITH_TEXT)
            // While nothing matches, scrolls to the last row so rows further down get bound before
            // the next try.
            found.isNotEmpty().also { if (!it) list.scrollToPosition(list.adapter!!.itemCount - 1) }
        }
        // Walks up from the matched text view to the ancestor whose parent is the list, the row
        // itself, and clicks that.
        generateSequence(found[0]) { it.parent as? View }.first { it.parent === list }.performClick()
    }

    /** Opens [from]'s drawer once its header reads [email]: header, items (icon beside title) and carrier note lie apart. */
    fun openDrawer(from: Activity, email: String, name: String) {
        // Opens without animation, so only the header's e-mail is left to wait for.
        val drawer = from.root().find(R.id.nav_view).apply { (parent as DrawerLayout).openDrawer(this, false) }
        until { (drawer.parent as DrawerLayout).isDrawerOpen(drawer) && drawer.text(R.id.lkEmail) == email }
        from.screenshot(name)
        // Local helper: the view's on-screen bounds as a Rect, used to compare layout positions.
        fun View.box() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        // single() fails unless exactly one view in the list carries the search item's title.
        val title = ArrayList<View>().also { drawer.find(R.id.left_drawer).findViewsWithText(it, app.getString(R.string.drawer_item_search), View.FIND_VIEWS_WITH_TEXT) }.single()
        // The title's box must not overlap btnLk or the other note view.
        for (other in listOf(R.id.btnLk, R.id.tvRZDInfo)) assertFalse(Rect.intersects(title.box(), drawer.find(other).box()))
        // The icon in the title's row ends at or before the title's left edge, so it sits to its
        // left.
        assertTrue((title.parent as View).find(R.id.drawer_icon).box().right <= title.box().left)
    }

    /**
     * open defaults to the drawer's sign-in button; other callers pass a different view that also
     * leads to sign-in.
     */
    fun signInSheet(from: Activity, open: Int = R.id.btnLk): View {
        from.root().click(open)
        val auth = next(AuthorizationCommonActivity::class.java)
        var sheet: Fragment? = null
        // The fragment may be added before its view exists, so both are waited for.
        until { sheet = auth.supportFragmentManager.findFragmentByTag("AUTHORIZATION_BOTTOM_SHEET"); sheet?.view != null }
        auth.screenshot("AuthorizationCommonActivity-sheet")
        return sheet!!.requireView()
    }

    /**
     * Returns the request panel, so callers can read its error text after the click.
     */
    fun request(sheet: View, email: String, button: Int): View = sheet.find(R.id.request).apply {
        type(R.id.etEmail, email)
        (find(R.id.auth_switch_allow_booking) as CompoundButton).isChecked = true
        click(button)
    }

    /**
     * The code lambda is called only once the code panel shows, so the console is read after the
     * request that showed it.
     */
    fun enterCode(sheet: View, code: () -> String) = sheet.find(R.id.single_time_code).let {
        until { it.isShown }
        it.type(R.id.pvCode, code())
        it.click(R.id.btnEnter)
    }

    /** Signs in from the drawer by e-mail and one-time code; the app opens the profile. */
    fun signIn(email: String, from: Activity = start()): UserProfileActivity {
        val sheet = signInSheet(from)
        request(sheet, email, R.id.btnRequestCode)
        enterCode(sheet) { code(email) }
        return next(UserProfileActivity::class.java)
    }

    /**
     * Looks in the fragment's child manager, where tagged dialogs are expected, and waits for
     * their views.
     */
    fun dialog(fragment: Fragment, tag: String): View {
        var dialog: Fragment? = null
        until { dialog = fragment.childFragmentManager.findFragmentByTag(tag); dialog?.view != null }
        return dialog!!.requireView()
    }

    fun logOut(profile: UserProfileActivity) {
        shadowOf(profile).clickMenuItem(R.id.lk_profile_logout)
        dialog(profile.fragment<UserProfileFragment>(), "LOGOUT_DIALOG_TAG").also { profile.screenshot("UserProfileActivity-logout") }.click(R.id.btnYes)
        // Done only once the profile is finishing and no token is stored.
        until { profile.isFinishing && token() == null }
    }

    /**
     * Skips Loading emissions and takes the first settled one; any result other than Success with
     * data gives null.
     */
    fun token() = app.authorizationRepository.getAuthInfo().filter { it !is Resource.Loading }.blockingFirst()
        .let { (it as? Resource.Success)?.data?.token }
}

/**
 * Fails with a NullPointerException when id is not in this view's tree.
 */
fun View.find(id: Int): View = findViewById<View>(id)!!
/**
 * Focuses the field before typing into it.
 */
fun View.type(id: Int, text: String) = (find(id) as TextView).run { requestFocus(); type(text) }
/**
 * Asserts performClick returned true, meaning a click listener handled the tap.
 */
fun View.click(id: Int) = assertTrue(find(id).performClick())
fun View.text(id: Int) = (find(id) as TextView).text.toString()
fun Activity.root(): View = window.decorView
/**
 * Finds the first fragment of type F; fails with NoSuchElementException if none is attached.
 */
inline fun <reified F : Fragment> Activity.fragment() = (this as FragmentActivity).supportFragmentManager.fragments.first { it is F } as F

/** Sign-in by e-mail and code (with its error paths), token refresh on 401, log out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInRefreshLogOut() {
        val s = Stand()
        val search = s.start()
        // Signed out, the header shows the sign-in prompt rather than an e-mail.
        s.openDrawer(search, s.app.getString(R.string.lk_enter_s1), "SearchActivity-drawer")
        val sheet = s.signInSheet(search)
        // Same sheet, two bad inputs: an empty e-mail must show enter_email and one lacking a dot
        // in the domain must show incorrect_email.
        for ((email, error) in listOf("" to R.string.enter_email, "user@example" to R.string.incorrect_email)) {
            val request = s.request(sheet, email, R.id.btnRequestCode)
            s.until { request.text(R.id.tvAuthError) == s.app.getString(error) }
        }
        s.request(sheet, "user@example.org", R.id.btnRequestCode)
        // A wrong code first; the sheet stays open with an error snackbar, and the next attempt
        // uses the printed code.
        s.enterCode(sheet) { "000000" }
        s.until { sheet.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Неверный или устаревший код" }
        sheet.rootView.screenshot("AuthorizationCommonActivity-code")
        s.enterCode(sheet) { s.code("user@example.org") }
        val profile = s.next(UserProfileActivity::class.java)
        s.until { profile.root().text(R.id.lkProfileEmail) == "user@example.org" }
        profile.screenshot("UserProfileActivity-loaded")
        s.openDrawer(profile, "user@example.org", "UserProfileActivity-drawer")
        // Kept to prove the refresh below replaces it.
        val first = s.token()
        // The access token lapses: the profile's next users/me gets 401, the app refreshes the token and retries.
        BackendServer::class.java.getDeclaredMethod("expireTokens").apply { isAccessible = true }.invoke(Stand.server)
        search.root().click(R.id.btnLk)
        val again = s.next(UserProfileActivity::class.java)
        // Waits until a token differs from the first one.
        s.until { s.token().let { it != null && it != first } }
        // Requests that got 401 at once each refresh with the refresh token they read: every refresh succeeds.
        val refresh = (s.app.authorizationRepository.getAuthInfo().blockingFirst() as Resource.Success).data!!.refreshToken
        repeat(2) { assertTrue(s.app.authorizationRepository.reAuthorize(refresh).filter { it !is Resource.Loading }.blockingFirst() is Resource.Success) }
        s.logOut(again)
    }

    @Test
    fun aDomainWithAHyphenInALaterLabelGetsACode() {
        val s = Stand()
        val sheet = s.signInSheet(s.start())
        s.request(sheet, "user@mail.my-site.org", R.id.btnRequestCode)
        s.until { sheet.find(R.id.single_time_code).isShown }
        s.code("user@mail.my-site.org")
    }
}

/** Profile edited, home city from the city list. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun editProfileAndHomeCity() {
        val s = Stand()
        val profile = s.signIn("profile@example.org")
        profile.root().click(R.id.lkProfileEditBtn)
        val edit = s.next(UserProfileEditActivity::class.java)
        val form = edit.root()
        form.type(R.id.last_name_profile, "Иванов")
        form.type(R.id.first_name_profile, "Петр")
        form.click(R.id.profile_city_tap_view)
        val city = s.next(UserProfileCityActivity::class.java)
        city.root().type(R.id.profile_city_search_view, "Моск")
        val list = city.root().find(R.id.geoCityList) as RecyclerView
        s.until { list.childCount > 1 }
        // Taps the first city row under the title.
        list.getChildAt(1).performClick() // row 0 is the title
        s.until { city.isFinishing }
        // The city picker and editor are built separately, so the picker's result is handed to the
        // editor by hand.
        shadowOf(edit).receiveResult(city.intent, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        s.until { form.text(R.id.city).startsWith("Москва") }
        edit.screenshot("UserProfileEditActivity-filled")
        form.click(R.id.save_changes)
        // The save must raise its success dialog; confirming it closes the editor.
        s.dialog(edit.fragment<UserProfileEditFragment>(), "CHANGE_USER_SUCCESSFULL_DIALOG_TAG").click(R.id.btnYes)
        // The profile screen left open beneath shows the saved last name and city.
        s.until {
            edit.isFinishing && profile.root().text(R.id.lkProfileLastName) == "Иванов" && profile.root().text(R.id.lkProfileCity).startsWith("Москва")
        }
    }

    @Test
    fun firstNameWithYoIsValid() {
        val names = UserValidationService(RegistrationValidationService(EmailValidationService()))
        // blockingLast takes the final verdict of the validation stream.
        assertTrue(names.validateFirstName("Пётр").blockingLast() is Resource.Success)
        assertTrue(names.validateFirstName("Пётр1").blockingLast() is Resource.Failure)
    }
}

/** Changing the password (started directly: nothing opens it), then sign-in by the new one. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun changePasswordThenSignInWithIt() {
        val s = Stand()
        val profile = s.signIn("pass@example.org")
        val screen = Robolectric.buildActivity(UserProfileChangePasswordActivity::class.java).setup().get()
        val form = screen.root()
        // First pass: a password the validator rejects; second pass: an accepted one, leaving the
        // success dialog open.
        for (password in listOf("abc12", "secret77")) {
            form.type(R.id.lkProfileChangeOldPasswordText, "any")
            form.type(R.id.change_passText, password)
            form.type(R.id.confirm_change_passText, password)
            form.click(R.id.lkProfileChangePasswordButton)
            if (password == "abc12") {
                // The error is set on the new password's layout.
                s.until { (form.find(R.id.change_pass_layout) as TextInputLayout).error == s.app.getString(R.string.password_validation_error) }
                screen.screenshot("UserProfileChangePasswordActivity-error")
                form.type(R.id.lkProfileChangeOldPasswordText, "")
                // Clearing the old password must hide its header in the presenter's state.
                s.until { !screen.fragment<UserProfileChangePasswordFragment>().presenter.stateModel.showOldPasswordHeader }
                // Runs pending main-looper work so any focus change has happened before the check.
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue("emptied after the error, the field keeps the focus", form.find(R.id.lkProfileChangeOldPasswordText).hasFocus())
            }
        }
        s.dialog(screen.fragment<UserProfileChangePasswordFragment>(), "CHANGE_PASSWORD_SUCCESS_DIALOG_TAG").click(R.id.btnYes)
        s.until { screen.isFinishing }
        s.logOut(profile)
        val sheet = s.signInSheet(s.start())
        // The persistent-password button leads to the password panel instead of a code.
        s.request(sheet, "pass@example.org", R.id.btnUsePresistentPass)
        val password = sheet.find(R.id.enter_exists_password)
        s.until { password.isShown }
        password.rootView.screenshot("AuthorizationCommonActivity-password")
        // One character off the new password: the server rejects it with a snackbar.
        password.type(R.id.etPassword, "secret78")
        password.click(R.id.btnEnter)
        s.until { sheet.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Неверный адрес электронной почты или пароль" }.also { sheet.rootView.screenshot("AuthorizationCommonActivity-wrong-password") }
        password.type(R.id.etPassword, "secret77")
        password.click(R.id.btnEnter)
        // The right password signs in and opens the profile.
        s.next(UserProfileActivity::class.java)
    }
}

/** Personal data deleted from the profile editor's link; signed out, the search form says so. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {
    @Test
    fun deletePersonalData() {
        val s = Stand()
        val search = s.start()
        // The search form is kept so its fragment's dialog can be checked after sign-out.
        s.signIn("gdpr@example.org", search).root().click(R.id.lkProfileEditBtn)
        val link = s.next(UserProfileEditActivity::class.java).root().find(R.id.userprofile_text_disallow_booking) as TextView
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        val form = s.next(RemoveGdprActivity::class.java)
        listOf(R.id.lastName to "Иванов", R.id.firstName to "Петр", R.id.middleName to "Сергеевич", R.id.email to "gdpr@example.org")
            .forEach { (id, text) -> form.root().type(id, text) }
        form.screenshot("RemoveGdprActivity-filled")
        form.root().click(R.id.btnSend)
        // Sending closes the form and clears the token.
        s.until { form.isFinishing && s.token() == null }
        // The search form, still alive, must show the deleted-data dialog.
        s.dialog(search.fragment<SearchFragment>(), "DESTROY_DATA_DIALOG_TAG")
    }
}

/** Promo actions, one opened, its direction starting a train search; the promo's links open its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrdersJobsTest.TaskStacks::class])
class PromoActionsTest {
    @Test
    fun promoActionStartsSearch() {
        val s = Stand()
        val form = s.start()
        // Promo actions are reached through the drawer.
        s.drawer(form, R.string.drawer_item_actions)
        val promos = s.next(PromoActionsListActivity::class.java)
        val list = promos.root().find(R.id.promoactions_list) as RecyclerView
        // Waits for a promo card to be bound.
        s.until { list.findViewById<View>(R.id.cv_promo) != null }
        promos.screenshot("PromoActionsListActivity-list")
        list.find(R.id.cv_promo).performClick()
        val promo = s.next(PromoActionDetailsActivity::class.java)
        val details = promo.root().find(R.id.rvPromoDetails) as RecyclerView
        // Each try scrolls to the end, where the directions row with the tap area is expected.
        s.until { details.scrollToPosition(details.adapter!!.itemCount - 1); details.findViewById<View>(R.id.flTap) != null }
        promo.screenshot("PromoActionDetailsActivity-directions")
        details.find(R.id.flTap).performClick()
        val intent = s.started(SearchActivity::class.java)
        // The search request travels as a serializable extra.
        val search = intent.getSerializableExtra("DLSEARCH_DATA_EXTRA") as DLSearchData
        // the stations the app finds in its station base for the promo's Москва — Санкт-Петербург
        assertEquals("2000000" to "2004006", search.fromCityCode to search.toCityCode)
        // The search form is single in its task: the living one takes the search (onNewIntent) and shows its stations.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, s.app.packageManager.getActivityInfo(ComponentName(s.app, SearchActivity::class.java), 0).launchMode)
        // The form from start() is still alive; the intent is delivered to it as a new intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(form, intent)
        s.until { form.root().text(R.id.originTextView).startsWith("Москва") && form.root().text(R.id.destinationTextView).startsWith("Санкт-Петербург") }
        form.screenshot("SearchActivity-promo")

        // A web link and a custom-scheme link, each through the splash, must both open the promo's
        // details.
        for (link in listOf("https://www.rail-booking.example/akcii/train10", "rzdticketapp://e-ticket/promo_actions/train10")) {
            Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
            val linked = s.next(PromoActionDetailsActivity::class.java)
            val rows = linked.root().find(R.id.rvPromoDetails) as RecyclerView
            // Ready once rows exist, the list is laid out and no preloader shows.
            s.until { (rows.adapter?.itemCount ?: 0) > 0 && rows.isLaidOut && !s.app.preloadController.isPreloaderShown(linked.supportFragmentManager) }
            linked.screenshot("PromoActionDetailsActivity-link")
        }
    }
}

/** Tips, one read in full; a tip on the loading screen. */
@RunWith(RobolectricTestRunner::class)
class TipsTest {
    @Test
    fun tipsAndLoadingScreenTip() {
        val s = Stand()
        s.drawer(s.start(), R.string.drawer_item_advice)
        val tips = s.next(AdvicesActivity::class.java)
        val list = tips.root().find(R.id.rvAdvice) as RecyclerView
        // Exactly three tips, with at least one row bound.
        s.until { list.adapter!!.itemCount == 3 && list.childCount > 0 }
        tips.screenshot("AdvicesActivity-list")
        assertEquals("Электронная регистрация", list.getChildAt(0).text(R.id.tv_advice_item_header))
        // The first tip's "more" button opens its full text.
        list.getChildAt(0).click(R.id.btn_advice_more)
        val details = s.next(AdviceDetailsActivity::class.java).root()
        s.until { details.text(R.id.tv_advice_detail_full).startsWith("С электронной регистрацией") }
        details.screenshot("AdviceDetailsActivity-full")
        // No screen asks its loading screen for a tip (every caller passes false), so it is asked directly.
        PreloadController.show("Загрузка", null, null, tips.supportFragmentManager, null, true)
        s.until { tips.root().findViewById<TextView>(R.id.mAdviceText)?.text?.isNotEmpty() == true }
        tips.screenshot("AdvicesActivity-preload")
    }
}

/** Settings; with tips off the next screen's drawer has no tips item. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun switchTipsOff() {
        val s = Stand()
        // The drawer's list scrolls: its last rows are laid out once it is scrolled to the end.
        fun View.inDrawer(title: Int) = (find(R.id.left_drawer) as RecyclerView).let { list ->
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            ArrayList<View>().also { list.findViewsWithText(it, s.app.getString(title), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        s.start().root().click(R.id.menu_settings)
        val settings = s.next(PreferencesActivity::class.java)
        val tips = settings.root().find(R.id.sw_preferences_advice_switch) as CompoundButton
        // Tips start on, and the drawer lists them.
        s.until { tips.isChecked && settings.root().inDrawer(R.string.drawer_item_advice) }
        settings.screenshot("PreferencesActivity-loaded")
        tips.performClick()
        // Both the switch and the stored preference must read off.
        s.until { !tips.isChecked && !s.app.preferenceRepository.isAdviceEnabledSingle().blockingGet() }
        s.drawer(settings, R.string.drawer_item_help)
        val help = s.next(HelpActivity::class.java).root()
        // The help screen opens after the change, and its drawer lists About but not tips.
        s.until { help.inDrawer(R.string.drawer_item_about) && !help.inDrawer(R.string.drawer_item_advice) }
    }
}

/** The help page loads the FAQ. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @Test
    fun helpShowsFaq() {
        val s = Stand()
        s.drawer(s.start(), R.string.drawer_item_help)
        val help = s.next(HelpActivity::class.java)
        // The help web view must load the FAQ from the app's assets.
        s.until { help.root().findViewById<WebView>(R.id.webViewHelp)?.let { shadowOf(it).lastLoadedUrl } == "file:///android_asset/faq/47.0/faq.html" }
    }
}

/** A low rating opens the feedback form, sent with an order number; a high one the store. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    @Test
    fun feedbackAndRating() {
        val s = Stand()
        s.drawer(s.start(), R.string.drawer_item_contacts)
        val contacts = s.next(ContactsActivity::class.java)
        val page = contacts.root()
        s.until { page.findViewById<View>(R.id.star2) != null }
        contacts.screenshot("ContactsActivity-stars")
        // A two-star rating counts as low and brings up the send button.
        page.click(R.id.star2)
        s.until { page.find(R.id.btnSendData).isShown }
        page.click(R.id.btnSendData)
        // Sending an empty form turns the e-mail caption to the active colour.
        s.until { (page.find(R.id.tvEmailCaption) as TextView).currentTextColor == s.app.getColor(R.color.main_color_active) }
        contacts.screenshot("ContactsActivity-form")
        page.find(R.id.clEmail).screenshot("ContactsActivity-email-error")
        // The chapter and category pickers; the order-number picker, once a guest has signed in from it.
        val form = contacts.fragment<ContactsFragment>()
        page.click(R.id.clChapter)
        s.dialog(form, "CHAPTER_BOTTOM_SHEET").also { contacts.screenshot("ContactsActivity-chapter") }.click(R.id.llRadioJDB)
        page.click(R.id.clCategory)
        s.dialog(form, "CATEGORY_BOTTOM_SHEET").also { contacts.screenshot("ContactsActivity-category") }.click(R.id.llRadio2)
        // The two radio choices must land in the message as RAILWAY and REFUND.
        assertEquals(FeedBackMessage.DirectoryEnum.RAILWAY to FeedBackMessage.CategoryEnum.REFUND, form.presenter.viewModel.message.let { it.directory to it.category })
        // Signing in from the order-number field instead of the drawer.
        val sheet = s.signInSheet(contacts, R.id.clOrderNumber)
        s.request(sheet, "reader@example.org", R.id.btnRequestCode)
        s.enterCode(sheet) { s.code("reader@example.org") }
        // After sign-in the order-number sheet opens on the form.
        s.dialog(form, "ORDER_NUMBER_BOTTOM_SHEET")
        contacts.screenshot("ContactsActivity-orderNumbers")
        page.type(R.id.etEmailData, "reader@example.org")
        page.type(R.id.etCommentData, "Не пришёл чек")
        page.type(R.id.etOrderNumberData, "12345")
        s.until { (page.find(R.id.swAllowBooking) as CompoundButton).isChecked } // the consent the user gave on signing in
        page.click(R.id.btnSendData)
        // Waits for the thank-you toast from a successful send.
        s.until { ShadowToast.getTextOfLatestToast()?.startsWith("Спасибо! Обращение") == true }
        page.click(R.id.star5)
        // A five-star rating starts an ACTION_VIEW intent instead of the form.
        assertEquals(Intent.ACTION_VIEW, shadowOf(contacts).nextStartedActivity.action)
    }

    /** Opened to write (as a low rating does), then rebuilt by the system with the chapter sheet open: the form comes back without the sheet, which opened again takes the choice. */
    @Test
    fun writeRebuilt() {
        val s = Stand()
        // Uses the same intent a rating uses to open the page for writing.
        val c = Robolectric.buildActivity(ContactsActivity::class.java, PageContactsNavigationUnit().getIntentForRate(s.start())).setup()
        c.get().root().also { s.until { it.findViewById<View>(R.id.clChapter)?.isShown == true } }.click(R.id.clChapter)
        s.dialog(c.get().fragment<ContactsFragment>(), "CHAPTER_BOTTOM_SHEET")
        // recreate() destroys and rebuilds the activity; the fragment is looked up again on the
        // new instance.
        val page = c.recreate().get().root()
        val form = c.get().fragment<ContactsFragment>()
        // The rebuilt form must come back with no chapter sheet and the chapter field visible.
        s.until { form.childFragmentManager.findFragmentByTag("CHAPTER_BOTTOM_SHEET") == null && page.findViewById<View>(R.id.clChapter)?.isShown == true }
        page.click(R.id.clChapter)
        s.dialog(form, "CHAPTER_BOTTOM_SHEET").click(R.id.llRadioBUS)
        // The choice made in the reopened sheet must reach the message.
        assertEquals(FeedBackMessage.DirectoryEnum.BUS, form.presenter.viewModel.message.directory)
    }

    /** On a device with no dialer, tapping the phone number leaves the contacts page open. */
    @Test
    fun phoneWithoutDialer() {
        val s = Stand()
        s.drawer(s.start(), R.string.drawer_item_contacts)
        val contacts = s.next(ContactsActivity::class.java)
        s.until { contacts.root().findViewById<View>(R.id.clPhoneBlock) != null }
        // With checking on, starting an activity that nothing resolves throws, as on a device with
        // no dialer.
        shadowOf(s.app).checkActivities(true)
        contacts.root().click(R.id.clPhoneBlock)
        // The tap must not close or crash the page.
        assertFalse(contacts.isFinishing)
    }
}

/** About; offer and privacy documents opened in a viewer. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutOpensOfferAndPrivacy() {
        val s = Stand()
        s.drawer(s.start(), R.string.drawer_item_about)
        val about = s.next(AboutActivity::class.java)
        s.until { about.root().findViewById<View>(R.id.oferta) != null }
        about.screenshot("AboutActivity-loaded")
        for ((link, file) in listOf(R.id.oferta to "railway-tickets-public-offer.pdf", R.id.ofertaPDAD to "politika-obrabotki-pdn_minv.pdf")) {
            about.root().click(link)
            // Waits for the document intent to be queued.
            s.until { shadowOf(about).peekNextStartedActivity() != null }
            // The viewer intent is wrapped inside EXTRA_INTENT of the started one.
            val viewer = shadowOf(about).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // Each link must open its own PDF file by name.
            assertEquals(Intent.ACTION_VIEW to file, viewer.action to viewer.data!!.lastPathSegment)
        }
    }
}

/** Five taps on the splash logo: system info with server, terminal, test case id, caches. */
@RunWith(RobolectricTestRunner::class)
class SysInfoTest {
    @Test
    fun serverTerminalTestCaseAndCaches() {
        val s = Stand()
        val splash = s.splash()
        // Five taps on the logo open the system-info screen.
        repeat(5) { splash.root().click(R.id.ivSplashLogo) }
        val info = s.next(SysInfoActivity::class.java)
        val page = info.root()
        // The dialog edits the host without the API suffix.
        val host = Stand.url.removeSuffix("/api18")
        // Text is trimmed before comparing with the full API URL.
        s.until { page.findViewById<TextView>(R.id.serverUrl)?.text?.trim() == Stand.url }
        info.screenshot()
        page.click(R.id.serverUrl)
        val dialog = s.dialog(info.fragment<SysInfoFragment>(), SysInfoFragment.CHANGE_URL_DIALOG_TAG)
        info.screenshot("SysInfoActivity-url")
        assertEquals(host, dialog.text(R.id.local_server_url))
        // A trailing slash is typed; the saved URL below must still equal Stand.url.
        dialog.type(R.id.local_server_url, "$host/")
        dialog.click(R.id.btnYes)
        s.until { page.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.startsWith("Настройки сохранены") == true }
        assertEquals(Stand.url, UfsServerSwitcher(s.app).currentSwaggerUrl)
        // The terminal, test case and cache controls are wired but hidden (GONE) on this screen.
        page.click(R.id.btnTEmul)
        // The emulator terminal button must switch the stored terminal.
        s.until { UfsServerSwitcher(s.app).currentTerminal == "UFSMOBILE_TEST_EMUL" }
        page.type(R.id.testCaseId, "TC-42")
        // Typing the id sets it on the command factory at once, with no save.
        assertEquals("TC-42", s.app.commandFactory.testCaseId)
        page.click(R.id.clean_cache)
        // Cache cleaning reports through a toast.
        assertEquals(s.app.getString(R.string.sysinfo_cache_cleaned), ShadowToast.getTextOfLatestToast())
    }
}
