/*
 * Runs a diagnostics and settings screen that shows the app version, device uuid, backend version
 * and the current API base URL. It also holds controls for switching the terminal and the backend
 * host, a proxy flag, a scheme-code preference, cache clearing and test data. A chosen host or
 * terminal is written to both UfsServerSwitcher and the application config, and is followed by
 * resetApp, which asks the presenter to check client settings and then clears orders and caches.
 * The presenter pushes SysInfoFragmentStateModel updates into onStateChanged. That method fills
 * labels, opens or closes the local-URL dialog, applies a pending local server change and
 * refreshes the client-settings list. The uss field only exists from onViewCreated on, so every
 * helper that reads it must run after the view is built.
 */
package com.evvotia.mticketing.view.pages.sysinfo.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.textChanges
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.Server
import com.evvotia.mticketing.data.Terminal
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.data.storage.UfsOrdersStorage
import com.evvotia.mticketing.data.storage.UfsServerSwitcher
import com.evvotia.mticketing.domain.models.ClientSettingsModel
import com.evvotia.mticketing.model.common.ApiProvider
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.utils.CacheCleaner
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.LocationListener
import com.evvotia.mticketing.view.mvp.common.runOnUI
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.AutoCompleteWithoutFiltering

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

/**
 * The presenter, state model and view model are created through the three onCreate* factory
 * overrides below. Dagger fields are filled in onCreate before super, so they are ready when
 * BaseFragment asks for the presenter.
 */
class SysInfoFragment : BaseFragment<SysInfoFragmentPresenter, SysInfoFragmentStateModel, BaseViewModel>() {

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var userLogOutService: UserLogOutService

    @Inject
    lateinit var passengerInteractor: PassengerInteractor

    @Inject
    lateinit var apiProvider: ApiProvider

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    @Inject
    lateinit var additionalDataRepository: AdditionalDataRepository

    /**
     * Assigned in onViewCreated rather than at construction. Reading it earlier, from any helper
     * or listener, throws UninitializedPropertyAccessException.
     */
    lateinit var uss : UfsServerSwitcher
    /**
     * Bound to the settings RecyclerView in onViewCreated. It is refilled from onStateChanged,
     * either with the state's items or with an empty list on error.
     */
    private var clientSettingsAdapter = ClientSettingsAdapter()

    /**
     * Created in onCreate from the PREFS_SCHEME_CODE_VISIBILITY store. It stays null before that,
     * so the scheme-code helpers check it before reading or writing.
     */
    private var prefs: UfsInPreferencesDataStorage? = null

    /**
     * Swaps two panels under the terminal field: an empty field shows the quick-pick buttons
     * (llTBtns), and any typed text shows the apply row (llTApply) instead. updateButtons detaches
     * this watcher while it writes the field from code, so a programmatic setText does not swap
     * the panels.
     */
    private val terminalTextChangeListener = object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Both branches show one panel and hide the other with GONE, so the two panels never
            // take layout space at the same time.
            if (s.length == 0) {
                Anim.showView_Alpha(view!!.findViewById<LinearLayout>(R.id.llTBtns), 100, 0)
                Anim.hideView_Alpha(view!!.findViewById<LinearLayout>(R.id.llTApply), 100, 0, View.GONE)
            } else {
                Anim.showView_Alpha(view!!.findViewById<LinearLayout>(R.id.llTApply), 100, 0)
                Anim.hideView_Alpha(view!!.findViewById<LinearLayout>(R.id.llTBtns), 100, 0, View.GONE)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private fun changeServerUrls(url: String) {
        var tmp = url
        if (url.endsWith("/")) {
            tmp = url.substring(0, url.length - 1)
        }; uss.currentSwaggerUrl = tmp + "/api18"
        // The second URL is blanked on every switch, so the label and the snackbar list only the
        // main URL afterwards.
        uss.currentSwaggerApiNextUrl = ""
        MTicketingApplication.INSTANCE.config.setSwaggerUrl(uss.currentSwaggerUrl)
        MTicketingApplication.INSTANCE.config.setSwaggerApiNextUrl(uss.currentSwaggerApiNextUrl)
        // The session is dropped because it belongs to the old backend. This runs before the
        // snackbar and the label update.
        presenter.logOut()
        showToasts()
        // Uses the same text layout as the label filled in onViewCreated: the main URL, then the
        // second URL only when it is non-empty, each followed by a newline.
        view!!.findViewById<TextView>(R.id.serverUrl).text = with(StringBuilder()) {
            append(uss.currentSwaggerUrl + "\n")
            if (!uss.currentSwaggerApiNextUrl.isNullOrEmpty()) append(uss.currentSwaggerApiNextUrl + "\n")
            toString()
        }
    }

    /**
     * The three steps run inside the block handed to presenter.checkClientSettings. When that
     * block runs is decided by the presenter, not here. Inside it, updateButtons reads the view
     * with !!, so the block needs an attached view.
     */
    private fun resetApp() {
        presenter.checkClientSettings {
            updateButtons()
            UfsOrdersStorage().clearOrders()
            resetCaches()
        }
    }

    /**
     * Clears the API cache, the stored orders, each cleanup command of the app's command factory,
     * and the location timers. It then marks the server info invalid. The cleanup commands are
     * skipped when app.commandFactory is null. It is called both directly by the clean-cache item
     * and at the end of resetApp.
     */
    private fun resetCaches() {
        val commandFactory = app.commandFactory
        apiProvider.clearCache()
        CacheCleaner.resetOrders()
        if (commandFactory != null) {
            commandFactory.cleanupInsuranceBookingCommand.cleanup()
            commandFactory.cleanupInsurancePricingCommand.cleanup()
            commandFactory.cleanupOrderBookingCommand.cleanup()
            commandFactory.cleanupPassagesSelectionCommand.cleanup()
            commandFactory.cleanupPassengersSelectionCommand.cleanup()
            commandFactory.cleanupTrainSearchCommand.cleanup()
            commandFactory.cleanupTrainSelectionCommand.cleanup()
            commandFactory.cleanupWagonSelectionCommand.cleanup()
            commandFactory.cleanupCache.cleanup()
        }
        // getInstance is called through a safe call, so the timer reset is skipped when it returns
        // null.
        LocationListener.getInstance(requireContext())?.resetTimers()
        presenter.invalidateServerInfo()
        // The toast is shown only while the fragment is attached to an activity, because the block
        // may run after a detach.
        if (activity != null) Toast.makeText(activity, R.string.sysinfo_cache_cleaned, Toast.LENGTH_SHORT).show()
    }

    /**
     * The label shows the action a tap will perform. When the stored flag is true, it offers to
     * disable; when it is false or missing, it offers to enable. Nothing changes while prefs is
     * still null.
     */
    private fun setSchemeCodeButtonText() {
        if (prefs != null) {
            if (prefs!!.getBoolean(SHOW_SCHEME_CODE_KEY, false)) {
                view!!.findViewById<TextView>(R.id.disable_scheme_code_on_wagons).text = getString(R.string.sysinfo_disable_scheme_code)
            } else {
                view!!.findViewById<TextView>(R.id.disable_scheme_code_on_wagons).text = getString(R.string.sysinfo_enable_scheme_code)
            }
        }
    }

    /**
     * Keeps the change-URL dialog in step with the state flag. The tag lookup in
     * childFragmentManager stops a second dialog from opening when the state is pushed again while
     * one is already showing. A false flag dismisses any dialog that is open.
     */
    private fun showChangeLocalUrlDialog(stateModel: SysInfoFragmentStateModel) {
        val fragment = childFragmentManager.findFragmentByTag(CHANGE_URL_DIALOG_TAG) as BaseDialog?
        if (stateModel.showChangeUrlDialog) {
            if (fragment == null) {
                val oldUrl = uss.currentSwaggerUrl.replace("/api18", "")
                val dialog = app.dialogFactory.createChangeUrlDialog(
                        oldUrl,
                        { url -> presenter.onChangeUrlDialogApply(url) },
                        { url -> presenter.onChangeUrlDialogDismiss(url) },
                        { url -> presenter.onChangeUrlDialogDismiss(url) })

                dialog.show(childFragmentManager, CHANGE_URL_DIALOG_TAG)
            }
        } else fragment?.dismiss()
    }

    /**
     * Shows an indefinite snackbar that lists the saved terminal and API URLs. It stays until the
     * user taps it, because the click listener dismisses it. Nothing is shown when the view is
     * already gone.
     */
    private fun showToasts() {
        val v = view
        if (null != v) {
            val text: String = with(StringBuilder()) {
                append("Настройки сохранены. " + "\n\n")
                append("TERMINAL: ${uss.currentTerminal}" + "\n\n")
                append("SWAGGER API: ${uss.currentSwaggerUrl}" + "\n\n")
                if (!uss.currentSwaggerApiNextUrl.isNullOrEmpty())
                    append("SWAGGER API NEXT: ${uss.currentSwaggerApiNextUrl}" + "\n")
                toString()
            }
            val snackbar = Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE)
            val snackbarText = snackbar.view.findViewById<TextView>(com.jakewharton.rxbinding2.support.design.R.id.snackbar_text)
            // From API 26 the font is read from resources. Older versions load the same style from
            // the assets file instead.
            val fontTypeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.font_400)
            } else {
                Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
            }
            with(snackbarText) {
                typeface = fontTypeface
                // The message has several lines separated by blank lines, so the default two-line
                // snackbar limit is raised to keep all of them visible.
                maxLines = 99
            }
            snackbar.view.setOnClickListener { snackbar.dismiss() }
            snackbar.view.alpha = 0.75f
            snackbar.show()
        }
    }

    /**
     * Flips the stored flag, with a missing value counted as false, and then relabels the button
     * to match. The relabel runs even when prefs is null, in which case it does nothing.
     */
    private fun toggleSchemeCodeVisibility() {
        if (prefs != null) prefs!!.setBoolean(SHOW_SCHEME_CODE_KEY, !prefs!!.getBoolean(SHOW_SCHEME_CODE_KEY, false))
        setSchemeCodeButtonText()
    }

    /**
     * AndroidSupportInjection.inject has to run before super.onCreate so the injected fields exist
     * when the base class builds the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        prefs = UfsInPreferencesDataStorage(PREFS_SCHEME_CODE_VISIBILITY, activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_system_info, container, false)
    }

    private fun updateButtons() {
        view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).removeTextChangedListener(terminalTextChangeListener)
        view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).setText(uss.currentTerminal)
        view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).addTextChangedListener(terminalTextChangeListener)
        view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).clearFocus()
        view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).setSelection(uss.currentTerminal.length)
        view!!.findViewById<ToggleButton>(R.id.btnDevmas).isChecked = uss.currentSwaggerUrl.contains("//devmas.")
        view!!.findViewById<ToggleButton>(R.id.btnDevmas01).isChecked = uss.currentSwaggerUrl.contains("//devmas01.")
        view!!.findViewById<ToggleButton>(R.id.btnDevmas02).isChecked = uss.currentSwaggerUrl.contains("//devmas02.")
        view!!.findViewById<ToggleButton>(R.id.btnStablemas).isChecked = uss.currentSwaggerUrl.contains("//stablemas.")
        view!!.findViewById<ToggleButton>(R.id.btnStablemas01).isChecked = uss.currentSwaggerUrl.contains("//stablemas01.")
        view!!.findViewById<ToggleButton>(R.id.btnStablemas02).isChecked = uss.currentSwaggerUrl.contains("//stablemas02.")
        view!!.findViewById<ToggleButton>(R.id.btnPreprodMas).isChecked = uss.currentSwaggerUrl.contains("//preprodmas.")
        view!!.findViewById<ToggleButton>(R.id.btnHotFixMas).isChecked = uss.currentSwaggerUrl.contains("//hotfixmas.")
        view!!.findViewById<ToggleButton>(R.id.btnMas).isChecked = uss.currentSwaggerUrl.contains("//mas.")
        view!!.findViewById<ToggleButton>(R.id.btnVniigtMas).isChecked = uss.currentSwaggerUrl.contains("//vniigtmas.")
        // Local is checked only when none of the known host prefixes appear. These prefixes have
        // no dot, so one check covers the numbered variants too; for example, "//devmas" matches
        // devmas, devmas01 and devmas02.
        view!!.findViewById<ToggleButton>(R.id.btnLocal).isChecked = !(uss.currentSwaggerUrl.contains("//mas.") ||
                uss.currentSwaggerUrl.contains("//devmas") ||
                uss.currentSwaggerUrl.contains("//vniigtmas")||
                uss.currentSwaggerUrl.contains("//stablemas")||
                uss.currentSwaggerUrl.contains("//preprodmas")||
                uss.currentSwaggerUrl.contains("//hotfixmas"))
        // Sets the checkbox to the stored value. If the stored value equals the current state, the
        // box does not change and its change listener does not fire.
        view!!.findViewById<CheckBox>(R.id.useProxy).isChecked = uss.useProxy
        view!!.findViewById<ToggleButton>(R.id.btnEmul).isChecked = uss.currentTerminal.contains(Terminal.Emulator.value)
        view!!.findViewById<ToggleButton>(R.id.btnExpr).isChecked = uss.currentTerminal.contains(Terminal.Express.value)
        view!!.findViewById<ToggleButton>(R.id.btnTEmul).isChecked = uss.currentTerminal.contains(Terminal.TestEmulator.value)
        view!!.findViewById<ToggleButton>(R.id.btnTExpr).isChecked = uss.currentTerminal.contains(Terminal.TestExpress.value)
        // The analyzer and test terminals need an exact match. The other terminals are checked
        // with contains, so more than one terminal button can be checked if one value contains
        // another.
        view!!.findViewById<ToggleButton>(R.id.btnAnal).isChecked = uss.currentTerminal == Terminal.Analizator.value
        view!!.findViewById<ToggleButton>(R.id.btnTest).isChecked = uss.currentTerminal == Terminal.Vniijt.value
        view!!.findViewById<ToggleButton>(R.id.btnIM).isChecked = uss.currentTerminal.contains(Terminal.AndroidIM.value)
    }

    /**
     * Builds the screen in this order: create uss, bind the list and the terminal suggestions,
     * fill the labels, sync the switches, attach the listeners, then set which sections are
     * visible. updateButtons runs before the listeners are attached, so its writes cannot trigger
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted to the view's queue so the call runs after the current layout pass and closes any
        // suggestion list opened when the field first got its text.
        view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).post {
            view!!.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).dismissDropDown()
        }

        uss = UfsServerSwitcher(activity)

        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = clientSettingsAdapter
        view.findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false

        val adp = ArrayAdapter(requireContext(),
            android.R.layout.simple_list_item_1,
            Terminal.stringArray())
        with(view.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal)) {
            // With threshold 1, suggestions appear after a single typed character.
            threshold = 1
            setAdapter(adp)
        }

        UiUtils.hideSoftKeyboard(activity, view.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal))
        view.requestFocus()

        // The arrow button opens the full suggestion list without typing.
        view.findViewById<ImageButton>(R.id.ibSpinner).setOnClickListener {
            view.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).showDropDown()
        }

        // Applies whatever terminal text was typed into the field: it saves the text to uss and
        // the config, shows the summary, updates the label, hides the keyboard and resets the app.
        // The text is not checked against the known terminal list.
        view.findViewById<Button>(R.id.btnApply).setOnClickListener {
            uss.currentTerminal = view.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).text.toString()
            MTicketingApplication.INSTANCE.config.setTerminal(view.findViewById<AutoCompleteWithoutFiltering>(R.id.actvTerminal).text.toString())
            showToasts()
            view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
            UiUtils.hideSoftKeyboard(activity, it)
            resetApp()
        }

        with(view.findViewById<TextView>(R.id.serverUrl)) {
            text = with(StringBuilder()) {
                append(uss.currentSwaggerUrl + "\n")
                if (!uss.currentSwaggerApiNextUrl.isNullOrEmpty()) append(uss.currentSwaggerApiNextUrl + "\n")
                toString()
            }
        }
        view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal

        updateButtons()
        
        // A ToggleButton flips its checked state before onClick runs. A tap on an already-selected
        // button therefore arrives here unchecked, and the first branch checks it again so the
        // current choice cannot be switched off. A tap on an unselected button applies that
        // terminal. The following terminal and host buttons all use the same pattern.
        view.findViewById<ToggleButton>(R.id.btnEmul).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnEmul).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnEmul).isChecked = true
            } else {
                uss.currentTerminal = Terminal.Emulator.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.Emulator.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnExpr).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnExpr).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnExpr).isChecked = true
            } else {
                uss.currentTerminal = Terminal.Express.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.Express.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnTEmul).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnTEmul).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnTEmul).isChecked = true
            } else {
                uss.currentTerminal = Terminal.TestEmulator.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.TestEmulator.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnTExpr).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnTExpr).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnTExpr).isChecked = true
            } else {
                uss.currentTerminal = Terminal.TestExpress.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.TestExpress.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnAnal).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnAnal).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnAnal).isChecked = true
            } else {
                uss.currentTerminal = Terminal.Analizator.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.Analizator.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnTest).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnTest).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnTest).isChecked = true
            } else {
                uss.currentTerminal = Terminal.Vniijt.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.Vniijt.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnIM).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnIM).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnIM).isChecked = true
            } else {
                uss.currentTerminal = Terminal.AndroidIM.value
                MTicketingApplication.INSTANCE.config.setTerminal(Terminal.AndroidIM.value)
                showToasts()
                view.findViewById<TextView>(R.id.tvTerminal).text = uss.currentTerminal
                UiUtils.hideSoftKeyboard(activity, it)
                resetApp()
            }
        }
        // Host buttons pass a Server entry's url to changeServerUrls, which adds the API suffix
        // and logs out. resetApp then re-syncs the toggles, so the previously selected host is
        // unchecked.
        view.findViewById<ToggleButton>(R.id.btnDevmas).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnDevmas).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnDevmas).isChecked = true
            } else {
                changeServerUrls(Server.DevMas0.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnDevmas01).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnDevmas01).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnDevmas01).isChecked = true
            } else {
                changeServerUrls(Server.DevMas1.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnDevmas02).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnDevmas02).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnDevmas02).isChecked = true
            } else {
                changeServerUrls(Server.DevMas2.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnStablemas).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnStablemas).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnStablemas).isChecked = true
            } else {
                changeServerUrls(Server.StableMas0.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnStablemas01).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnStablemas01).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnStablemas01).isChecked = true
            } else {
                changeServerUrls(Server.StableMas1.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnStablemas02).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnStablemas02).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnStablemas02).isChecked = true
            } else {
                changeServerUrls(Server.StableMas2.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnPreprodMas).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnPreprodMas).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnPreprodMas).isChecked = true
            } else {
                changeServerUrls(Server.PreProdMas.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnHotFixMas).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnHotFixMas).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnHotFixMas).isChecked = true
            } else {
                changeServerUrls(Server.HotFixMas.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnVniigtMas).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnVniigtMas).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnVniigtMas).isChecked = true
            } else {
                changeServerUrls(Server.VniigtMas.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnMas).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnMas).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnMas).isChecked = true
            } else {
                changeServerUrls(Server.Mas.url)
                resetApp()
            }
        }
        view.findViewById<ToggleButton>(R.id.btnLocal).setOnClickListener {
            if (!view.findViewById<ToggleButton>(R.id.btnLocal).isChecked) {
                view.findViewById<ToggleButton>(R.id.btnLocal).isChecked = true
            } else {
                changeServerUrls(Server.Local.url)
                resetApp()
            }
        }
        // The change is stored in both the config and uss, followed by a full reset. This listener
        // is attached after the first updateButtons call, so setting the box's initial state does
        // not trigger it.
        view.findViewById<CheckBox>(R.id.useProxy).setOnCheckedChangeListener { _, isChecked ->
            MTicketingApplication.INSTANCE.config.setUseProxy(isChecked)
            uss.useProxy = isChecked
            resetApp()
        }
        // The URL label opens the edit dialog only while the local-host toggle is checked. The
        // dialog itself is opened through presenter state, handled in showChangeLocalUrlDialog.
        view.findViewById<TextView>(R.id.serverUrl).setOnClickListener {
            if (view.findViewById<ToggleButton>(R.id.btnLocal).isChecked) presenter.showChangeUrlDialog()
        }

        setSchemeCodeButtonText()
        view.findViewById<TextView>(R.id.disable_scheme_code_on_wagons).setOnClickListener {
            toggleSchemeCodeVisibility()
        }

        view.findViewById<TextView>(R.id.clean_cache).setOnClickListener {
            resetCaches()
        }

        // The result comes back through state: onStateChanged shows a toast when
        // testPassengersAdded is set.
        view.findViewById<TextView>(R.id.add_test_pass).setOnClickListener {
            presenter.addTestPassengers()
        }

        // Leaves only the version, uuid, backend version and URL labels visible. The switchers,
        // proxy box, settings list, action items and test-case field are all set to GONE, so their
        // listeners can only fire from code.
        view.findViewById<TextView>(R.id.appVersion).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.uuid).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.serverUrl).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.serverVersion).visibility = View.VISIBLE
        view.findViewById<CheckBox>(R.id.useProxy).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llServerSwitcher0).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llServerSwitcher1).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llTerminalSwitcher).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llCurrentTerminal).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvSettingsCaption).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        view.findViewById<TextView>(R.id.add_test_pass).visibility = View.GONE
        view.findViewById<TextView>(R.id.clean_cache).visibility = View.GONE
        view.findViewById<TextView>(R.id.disable_scheme_code_on_wagons).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ll_server_layout).visibility = View.GONE
        view.findViewById<TextInputLayout>(R.id.testCaseIdLayout).visibility = View.GONE
        // skipInitialValue drops the emission that RxBinding sends when it subscribes. The flag
        // check drops the edits that onStateChanged makes, so only user typing reaches the
        // presenter. The subscription is disposed together with the fragment.
        val disposable = view.findViewById<TextInputEditText>(R.id.testCaseId)
            .textChanges()
            .skipInitialValue()
            .subscribe { text ->
                if (isExposeTestCaseIdToPresenter) {
                    presenter.testCaseIdChanged(text)
                }
            }
        disposable.disposeOnDestroyWith(this)
    }

    /**
     * The command factory is read from the application instance, and the other dependencies come
     * from the injected fields.
     */
    override fun onCreatePresenter(): SysInfoFragmentPresenter {
        return SysInfoFragmentPresenter(
                MTicketingApplication.INSTANCE.commandFactory,
            passengerInteractor,
            schedulersProvider,
               userLogOutService, clientSettingsRepository, additionalDataRepository
        )
    }

    override fun onCreateStateModel(): SysInfoFragmentStateModel {
        return SysInfoFragmentStateModel()
    }

    override fun onCreateViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    // Suppresses forwarding of test case id changes while the field is updated from the state
    private var isExposeTestCaseIdToPresenter = false
    /**
     * Renders each state push. Labels are filled from the uuid and server info. The dialog and
     * pending local-server flags are handled next, the settings list is refreshed, and the
     * test-case field is written last.
     */
    override fun onStateChanged(stateModel: SysInfoFragmentStateModel) {
        super.onStateChanged(stateModel)

        // An empty uuid keeps the previous text, so a partial state does not blank the label.
        if (!TextUtils.isEmpty(stateModel.uuid)) {
            view!!.findViewById<TextView>(R.id.uuid).text = stateModel.uuid
        }

        if (stateModel.serverInfoModel != null) {
            view!!.findViewById<TextView>(R.id.serverVersion).text = stateModel.serverInfoModel?.version.orEmpty()
        }

        view!!.findViewById<TextView>(R.id.appVersion).text = "38.0.9505"

        showChangeLocalUrlDialog(stateModel)

        // The flag is cleared on the presenter's state model before the switch, so a state pushed
        // during changeServerUrls or resetApp does not apply the same URL again.
        if (stateModel.isChangeLocalServer) {
            presenter.stateModel.isChangeLocalServer = false
            changeServerUrls(stateModel.localServerUrl)
            resetApp()
        }

        // On success, the list is diffed against the state's items through runOnUI with a delay
        // argument of 500. When the presenter's view model has an error, the backend version label
        // and the list are cleared at once.
        if (stateModel.isUpdateSettings) {
            if (presenter.viewModel.error.isNullOrEmpty()) {
                runOnUI( { clientSettingsAdapter.setItemsWithDifference(stateModel.clientSettingsItems) }, 500)
            } else {
                view?.findViewById<TextView>(R.id.serverVersion)?.text = ""
                clientSettingsAdapter.setItems(emptyList())
            }
        }

        if (stateModel.testPassengersAdded && activity != null)
            Toast.makeText(activity, R.string.sysinfo_test_pass_add, Toast.LENGTH_SHORT).show()

        // The flag is lowered around setText so the text-change subscriber in onViewCreated
        // ignores this echo. It is raised again afterwards, which also turns on forwarding after
        // the first state push.
        isExposeTestCaseIdToPresenter = false
        view?.findViewById<TextInputEditText>(R.id.testCaseId)?.setText(stateModel.testCaseId)
        isExposeTestCaseIdToPresenter = true
    }

    /**
     * Shows each client setting as a code and a value, using the single client_settings_item
     * layout for every row.
     */
    class ClientSettingsAdapter : BaseRecyclerAdapter<ClientSettingsModel, ClientSettingsAdapter.ClientSettingsViewHolder>() {

        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.client_settings_item
        }

        override fun onGetViewHolderInstance(view: View, viewType: Int): ClientSettingsViewHolder {
            return ClientSettingsViewHolder(view)
        }

        override fun onBindViewHolder(holder: ClientSettingsViewHolder, position: Int) {
            val item = getItem(position)
            val code = item.code
            val value = item.value
            holder.code.text = code
            holder.value.text = value
        }

        /**
         * The two views are looked up lazily, once per holder, and then reused for every bind that
         * recycles this holder.
         */
        inner class ClientSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val code: TextView by lazy { itemView.findViewById<TextView>(R.id.code) }
            val value: TextView by lazy { itemView.findViewById<TextView>(R.id.value) }
        }
    }

    /**
     * Holds the dialog tag used to find and dismiss the change-URL dialog, plus the preferences
     * store name and key for the scheme-code flag.
     */
    companion object {
        const val CHANGE_URL_DIALOG_TAG = "CHANGE_URL_DIALOG_TAG"
        const val PREFS_SCHEME_CODE_VISIBILITY = "SCHEME_CODE_VISIBILITY"
        const val SHOW_SCHEME_CODE_KEY = "SHOW_SCHEME_CODE_KEY"
    }
}
