/*
 * Shows app and server details and lets the user switch the backend server URL, terminal, proxy
 * flag and a few stored debug flags. A toggle or apply tap writes the new value into the
 * UfsServerSwitcher (uss) and the application config, then asks the presenter to check client
 * settings. On success processSuccess refreshes the UI, clears caches and makes the new config the
 * revert point; on failure revertConfigToLastWorkingVersion restores the URLs from the snapshot
 * fields. Presenter state returns through onStateChanged, which drives the UUID, server version,
 * settings list and the local-URL dialog. onViewCreated must create uss and take the first
 * snapshot before any handler or revert reads them.
 */
package com.evvotia.common.view.pages.sysinfo.fragment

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
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.textChanges
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.Server
import com.evvotia.common.data.Terminal
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.data.storage.UfsServerSwitcher
import com.evvotia.common.databinding.FragmentSystemInfoBinding
import com.evvotia.common.domain.models.ClientSettingsModel
import com.evvotia.common.model.common.ApiProvider
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.runOnUI
import com.evvotia.common.mvp.common.LocationListener
import com.evvotia.common.utils.CacheCleaner
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.UiUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Fragment showing system information and test server/terminal settings
 */
class SysInfoFragment : BaseFragment<SysInfoFragmentPresenter, SysInfoFragmentStateModel, BaseViewModel>() {

    /**
     * Set by AndroidSupportInjection.inject in onCreate; this and the next three injected fields
     * are handed to the presenter in onCreatePresenter.
     */
    @Inject
    lateinit var passengerInteractor: PassengerInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var userLogOutService: UserLogOutService

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    /**
     * Not passed to the presenter; resetCaches uses it to clear the API cache.
     */
    @Inject
    lateinit var apiProvider: ApiProvider

    /**
     * Stays false until the first onStateChanged finishes; that method also drops it around its
     * own setText, so text it sets itself is not sent back to the presenter as a user edit.
     */
    private var isExposeTestCaseIdToPresenter: Boolean = false

    /**
     * Preference storage named WAGON_DATA, built in onCreate; every reader goes through let, so
     * while it is null the flag toggles and their labels do nothing.
     */
    private var prefs: UfsInPreferencesDataStorage? = null
    private lateinit var binding: FragmentSystemInfoBinding
    private var clientSettingsAdapter = ClientSettingsAdapter()
    /**
     * The last indefinite info snackbar, kept so hideSnackBars can dismiss it before the next
     * action.
     */
    private var infoToast: Snackbar? = null
    /**
     * These three hold the last config that passed the client-settings check; saveConfigParams
     * writes them and revertConfigToLastWorkingVersion reads the two URLs back.
     */
    private lateinit var currentSwaggerUrl: String
    private lateinit var currentSwaggerApiNextUrl: String
    private lateinit var currentTerminal: String
    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uss: UfsServerSwitcher
    /**
     * Swaps which row is shown under the terminal field: the preset terminal buttons while the
     * field is empty, the apply row once it holds text.
     */
    private val terminalTextChangeListener = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Example: clearing the field to length 0 shows llTBtns and hides llTApply; typing one
        // character does the opposite.
        override fun afterTextChanged(s: Editable) {

            if (s.length == 0) {
                Anim.showView_Alpha(binding.llTBtns, 100, 0)
                Anim.hideView_Alpha(binding.llTApply, 100, 0, View.GONE)
            } else {

                Anim.showView_Alpha(binding.llTApply, 100, 0)
                Anim.hideView_Alpha(binding.llTBtns, 100, 0, View.GONE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        prefs = UfsInPreferencesDataStorage(Companion.WAGON_DATA, activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentSystemInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.appVersion.text = "47.0.10687"

        // The posted call runs after onViewCreated returns, so it closes any dropdown opened by
        // the adapter assignment or the setText in updateButtons.
        binding.actvTerminal.post { binding.actvTerminal.dismissDropDown() }

        // uss must exist before saveConfigParams, updateButtons and serverUrl read it; the
        // snapshot taken next is the first revert point.
        uss = UfsServerSwitcher(activity)

        saveConfigParams()

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = clientSettingsAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, Terminal.stringArray())
        // A threshold of 1 starts filtering the terminal suggestions after one typed character.
        binding.actvTerminal.threshold = 1
        binding.actvTerminal.setAdapter(adapter)

        UiUtils.hideSoftKeyboard(activity, binding.actvTerminal)

        view.requestFocus()

        // Opens the full terminal list without typing.
        binding.ibSpinner.setOnClickListener {

            hideSnackBars()

            binding.actvTerminal.showDropDown()
        }

        // The typed text is used as the terminal as is; the apply row is only shown by the watcher
        // while the field is not empty.
        binding.btnApply.setOnClickListener {

            val terminal = binding.actvTerminal.text.toString()

            processCheckedNonDev(terminal, it)
        }

        binding.serverUrl.text = this.serverUrl
        binding.tvTerminal.text = uss.currentTerminal

        updateButtons()

        // These toggles choose a terminal value; the server URL stays unchanged.
        binding.btnEmul.setOnClickListener { processClickingNonDevServer(binding.btnEmul, it, Terminal.Emulator.value) }
        binding.btnExpr.setOnClickListener { processClickingNonDevServer(binding.btnExpr, it, Terminal.Express.value) }
        binding.btnTEmul.setOnClickListener { processClickingNonDevServer(binding.btnTEmul, it, Terminal.TestEmulator.value) }
        binding.btnTExpr.setOnClickListener { processClickingNonDevServer(binding.btnTExpr, it, Terminal.TestExpress.value) }
        binding.btnAnal.setOnClickListener { processClickingNonDevServer(binding.btnAnal, it, Terminal.Analizator.value) }
        binding.btnTest.setOnClickListener { processClickingNonDevServer(binding.btnTest, it, Terminal.Vniijt.value) }
        binding.btnIM.setOnClickListener { processClickingNonDevServer(binding.btnIM, it, Terminal.AndroidIM.value) }

        // These toggles choose a server base URL, which gets the API suffix appended in
        // changeServerUrlsInConfig.
        binding.btnDevmas.setOnClickListener { processClickingDevServer(binding.btnDevmas, Server.DevMas0.url) }
        binding.btnDevmas01.setOnClickListener { processClickingDevServer(binding.btnDevmas01, Server.DevMas1.url) }
        binding.btnDevmas02.setOnClickListener { processClickingDevServer(binding.btnDevmas02, Server.DevMas2.url) }

        binding.btnStablemas.setOnClickListener { processClickingDevServer(binding.btnStablemas, Server.StableMas0.url) }
        binding.btnStablemas01.setOnClickListener { processClickingDevServer(binding.btnStablemas01, Server.StableMas1.url) }
        binding.btnStablemas02.setOnClickListener { processClickingDevServer(binding.btnStablemas02, Server.StableMas2.url) }


        binding.btnPreprodMas.setOnClickListener { processClickingDevServer(binding.btnPreprodMas, Server.PreProdMas.url) }
        binding.btnHotFixMas.setOnClickListener { processClickingDevServer(binding.btnHotFixMas, Server.HotFixMas.url) }
        binding.btnVniigtMas.setOnClickListener { processClickingDevServer(binding.btnVniigtMas, Server.VniigtMas.url) }


        binding.btnMas.setOnClickListener { processClickingDevServer(binding.btnMas, Server.Mas.url) }
        binding.btnLocal.setOnClickListener { processClickingDevServer(binding.btnLocal, Server.Local.url) }

        // Writes the proxy flag to config and uss, then validates; a failed check reverts only the
        // two URLs, so the proxy flag stays as set.
        binding.useProxy.setOnCheckedChangeListener { _, isChecked ->

            hideSnackBars()

            MTicketingApplication.INSTANCE.getConfig().setUseProxy(isChecked)
            uss.useProxy = isChecked
            resetApp()
        }

        // The URL text opens the edit dialog only while the Local toggle is checked.
        binding.serverUrl.setOnClickListener {
            hideSnackBars()
            if (binding.btnLocal.isChecked) {
                presenter.showChangeUrlDialog()
            }
        }

        setSchemeCodeButtonText()
        setVipWagonsButtonText()

        binding.disableSchemeCodeOnWagons.setOnClickListener {
            toggleSchemeCodeVisibility()
        }
        binding.tvEnableVipWagons.setOnClickListener {
            toggleVipWagons()
        }
        binding.cleanCache.setOnClickListener {

            resetCaches()
        }

        binding.crashApp.setOnClickListener {

            throw RuntimeException("Test Crash")

        }

        binding.addTestPass.setOnClickListener {
            presenter.addTestPassengers()

        }

        // The four info fields stay visible; the switchers, settings list and debug actions are
        // set to GONE after their listeners are wired.
        binding.appVersion.visibility = View.VISIBLE
        binding.uuid.visibility = View.VISIBLE
        binding.serverUrl.visibility = View.VISIBLE
        binding.serverVersion.visibility = View.VISIBLE

        binding.useProxy.visibility = View.GONE
        binding.llServerSwitcher0.visibility = View.GONE
        binding.llServerSwitcher1.visibility = View.GONE
        binding.llTerminalSwitcher.visibility = View.GONE
        binding.llCurrentTerminal.visibility = View.GONE
        binding.tvSettingsCaption.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.addTestPass.visibility = View.GONE
        binding.cleanCache.visibility = View.GONE
        binding.tvEnableVipWagons.visibility = View.GONE
        binding.crashApp.visibility = View.GONE
        binding.disableSchemeCodeOnWagons.visibility = View.GONE
        binding.llServerLayout.visibility = View.GONE

        binding.testCaseIdLayout.visibility = View.GONE

        // skipInitialValue drops the current text that textChanges emits on subscribe, and the
        // flag filters out text set from state; the subscription ends with the fragment's destroy.
        val testCaseIdDisposable = binding.testCaseId
            .textChanges()
            .skipInitialValue()
            .subscribe {
                if (isExposeTestCaseIdToPresenter)
                    presenter.testCaseIdChanged(it)
            }

        testCaseIdDisposable.disposeOnDestroyWith(this)

    }

    /**
     * A ToggleButton flips before its click listener runs. If it is now checked, the new URL is
     * applied and validated. If the user tapped the already selected button, it is now unchecked
     * and is simply re-checked, so a selection can never be cleared. Example: btnDevmas checked,
     * tap, isChecked turns false, the else branch sets it back to true and nothing else happens.
     */
    private fun processClickingDevServer(button: ToggleButton, url: String) {

        hideSnackBars()

        if (button.isChecked) {

            changeServerUrlsInConfig(url)
            resetApp(button)
        } else {

            button.isChecked = true
        }
    }

    /**
     * Also clears the API-next URL, so showInfoToast and serverUrl omit that line; the presenter
     * logs out before the check in resetApp runs.
     */
    private fun changeServerUrlsInConfig(url: String) {

        uss.currentSwaggerUrl = getCurrentSwaggerUrl(url)
        uss.currentSwaggerApiNextUrl = ""

        MTicketingApplication.INSTANCE.getConfig().setSwaggerUrl(uss.currentSwaggerUrl)
        MTicketingApplication.INSTANCE.getConfig().setSwaggerApiNextUrl(uss.currentSwaggerApiNextUrl)

        presenter.logOut()
    }

    private fun getCurrentSwaggerUrl(url: String): String {
        var currentUrl = url
        if (currentUrl.endsWith("/")) {
            currentUrl = currentUrl.substring(0, currentUrl.length - 1)
        }

        return "$currentUrl/api18"
    }

    /**
     * Besides the base dismissal, closes the info snackbar only when it exists and is on screen.
     */
    private fun hideSnackBars() {

        dismissSnackbar()
        if (infoToast != null) {
            if (infoToast!!.isShown) {

                infoToast!!.dismiss()
            }
        }
    }

    /**
     * Same re-check rule as processClickingDevServer, but a checked button applies a terminal
     * value.
     */
    private fun processClickingNonDevServer(button: ToggleButton, v: View, terminal: String) {

        hideSnackBars()

        if (button.isChecked) {

            processCheckedNonDev(terminal, v)
        } else {

            button.isChecked = true
        }
    }

    /**
     * Writes the terminal to both uss and config, hides the keyboard opened for the field, then
     * validates; on failure only the URLs are reverted.
     */
    private fun processCheckedNonDev(terminal: String, v: View) {

        uss.currentTerminal = terminal

        MTicketingApplication.INSTANCE.getConfig().setTerminal(terminal)
        UiUtils.hideSoftKeyboard(activity, v)

        resetApp()
    }

    /**
     * Clears the API cache and stored orders, then asks each cleanup command to drop its cached
     * step state; the safe calls skip them all when commandFactory is null. Location timers and
     * server info are reset and a confirmation toast is shown.
     */
    private fun resetCaches() {

        val commandFactory = app.commandFactory

        apiProvider.clearCache()

        CacheCleaner.resetOrders()

        commandFactory?.cleanupInsuranceBookingCommand?.cleanup()
        commandFactory?.cleanupInsurancePricingCommand?.cleanup()
        commandFactory?.cleanupOrderBookingCommand?.cleanup()
        commandFactory?.cleanupPassagesSelectionCommand?.cleanup()
        commandFactory?.cleanupPassengersSelectionCommand?.cleanup()
        commandFactory?.cleanupTrainSearchCommand?.cleanup()
        commandFactory?.cleanupTrainSelectionCommand?.cleanup()
        commandFactory?.cleanupWagonSelectionCommand?.cleanup()
        commandFactory?.cleanupCache?.cleanup()

        LocationListener.getInstance(requireContext())?.resetTimers()
        presenter.invalidateServerInfo()
        activity?.apply {

            Toast.makeText(this, R.string.sysinfo_cache_cleaned, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The failure branch restores the URLs and unchecks the tapped button, since the click had
     * already checked it.
     */
    private fun resetApp(button: ToggleButton) {

        presenter.checkClientSettings({ processSuccess() }, {

            revertConfigToLastWorkingVersion()
            button.isChecked = false
        })
    }

    /**
     * Puts the snapshot URLs back into uss and the config, then logs out again; terminal and proxy
     * are not restored here.
     */
    private fun revertConfigToLastWorkingVersion() {
        uss.currentSwaggerUrl = currentSwaggerUrl
        uss.currentSwaggerApiNextUrl = currentSwaggerApiNextUrl

        MTicketingApplication.INSTANCE.getConfig().setSwaggerUrl(uss.currentSwaggerUrl)
        MTicketingApplication.INSTANCE.getConfig().setSwaggerApiNextUrl(uss.currentSwaggerApiNextUrl)

        presenter.logOut()
    }

    /**
     * Runs only after a successful check. updateButtons syncs every toggle with uss, orders and
     * caches are cleared, and saveConfigParams then makes this config the point that a later
     * failed check reverts to.
     */
    private fun processSuccess() {

        updateButtons()
        UfsOrdersStorage().clearOrders()
        resetCaches()
        showInfoToast()
        saveConfigParams()

        binding.serverUrl.text = this.serverUrl
        binding.tvTerminal.text = uss.currentTerminal
    }

    /**
     * Used where no toggle needs unchecking on failure: the terminal, proxy and local-dialog
     * paths.
     */
    private fun resetApp() {

        presenter.checkClientSettings({ processSuccess() }) {

            revertConfigToLastWorkingVersion()
        }
    }

    /**
     * Builds a multi-line summary of the current terminal and URLs and shows it as an indefinite
     * snackbar that closes when tapped. Nothing is built when the fragment has no view.
     */
    private fun showInfoToast() : Snackbar {

        val activityView: View? = view

        if (activityView != null) {

            val info = StringBuilder()
            info.append("Настройки сохранены. ").append("\n\n")
                .append("TERMINAL: ").append(uss.currentTerminal).append("\n\n")
                .append("SWAGGER API: ").append(uss.currentSwaggerUrl).append("\n\n")
            // After changeServerUrlsInConfig the API-next URL is "", so this line is left out.
            if (uss.currentSwaggerApiNextUrl != null && uss.currentSwaggerApiNextUrl.isNotEmpty()) {
                info.append("SWAGGER API NEXT: ")
                    .append(uss.currentSwaggerApiNextUrl).append("\n")
            }

            infoToast = Snackbar.make(activityView, info.toString(), Snackbar.LENGTH_INDEFINITE)

            val textView = infoToast!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)

            // Resources.getFont exists only from API 26 (O); older devices load the font from
            // assets.
            val tf: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.font_400)
            } else {
                Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
            }

            textView!!.typeface = tf
            // A high line cap keeps the whole multi-line summary visible instead of the snackbar's
            // default truncation.
            textView.maxLines = 99

            infoToast!!.view.setOnClickListener { infoToast!!.dismiss() }

            infoToast!!.view.alpha = 0.75f
            infoToast!!.show()
        }

        return infoToast!!
    }

    /**
     * Syncs every toggle and the terminal field with uss. The watcher is removed around setText so
     * setting text here does not swap the button and apply rows; the cursor is placed at the end.
     */
    private fun updateButtons() {

        binding.actvTerminal.removeTextChangedListener(terminalTextChangeListener)
        binding.actvTerminal.setText(uss.currentTerminal)
        binding.actvTerminal.addTextChangedListener(terminalTextChangeListener)
        binding.actvTerminal.clearFocus()
        binding.actvTerminal.setSelection(uss.currentTerminal.toString().length)

        // The dot after each host prefix keeps the matches apart: "//devmas." does not match a URL
        // containing "//devmas01.".
        binding.btnDevmas.isChecked = uss.currentSwaggerUrl.contains("//devmas.")
        binding.btnDevmas01.isChecked = uss.currentSwaggerUrl.contains("//devmas01.")
        binding.btnDevmas02.isChecked = uss.currentSwaggerUrl.contains("//devmas02.")

        binding.btnStablemas.isChecked = uss.currentSwaggerUrl.contains("//stablemas.")
        binding.btnStablemas01.isChecked = uss.currentSwaggerUrl.contains("//stablemas01.")
        binding.btnStablemas02.isChecked = uss.currentSwaggerUrl.contains("//stablemas02.")

        binding.btnPreprodMas.isChecked = uss.currentSwaggerUrl.contains("//preprodmas.")
        binding.btnHotFixMas.isChecked = uss.currentSwaggerUrl.contains("//hotfixmas.")

        binding.btnMas.isChecked = uss.currentSwaggerUrl.contains("//mas.")
        binding.btnVniigtMas.isChecked = uss.currentSwaggerUrl.contains("//vniigtmas.")

        binding.btnLocal.isChecked = !(uss.currentSwaggerUrl.contains("//mas.") || uss.currentSwaggerUrl.contains("//devmas")
                || uss.currentSwaggerUrl.contains("//vniigtmas") || uss.currentSwaggerUrl.contains("//stablemas")
                || uss.currentSwaggerUrl.contains("//preprodmas") || uss.currentSwaggerUrl.contains("//hotfixmas"))

        binding.useProxy.isChecked = uss.useProxy

        // Most terminal toggles match by substring, but btnAnal and btnTest need an exact match
        // through compareTo equal to 0.
        binding.btnEmul.isChecked = uss.currentTerminal.contains(Terminal.Emulator.value)
        binding.btnExpr.isChecked = uss.currentTerminal.contains(Terminal.Express.value)
        binding.btnTEmul.isChecked = uss.currentTerminal.contains(Terminal.TestEmulator.value)
        binding.btnTExpr.isChecked = uss.currentTerminal.contains(Terminal.TestExpress.value)
        binding.btnAnal.isChecked = uss.currentTerminal.compareTo(Terminal.Analizator.value) == 0
        binding.btnTest.isChecked = uss.currentTerminal.compareTo(Terminal.Vniijt.value) == 0
        binding.btnIM.isChecked = uss.currentTerminal.contains(Terminal.AndroidIM.value)
    }

    /**
     * The Swagger URL plus a newline, then the API-next URL on its own line only when it is
     * non-null and non-empty.
     */
    private val serverUrl: String
        get() {

            val urls = StringBuilder()
            urls.append(uss.currentSwaggerUrl)
            urls.append("\n")

            if (uss.currentSwaggerApiNextUrl != null && uss.currentSwaggerApiNextUrl.isNotEmpty()) {

                urls.append(uss.currentSwaggerApiNextUrl)
                urls.append("\n")
            }

            return urls.toString()
        }


    /**
     * Records the current uss values as the revert point; called at start-up and after each
     * successful check.
     */
    private fun saveConfigParams() {

        currentSwaggerUrl = uss.currentSwaggerUrl
        currentSwaggerApiNextUrl = uss.currentSwaggerApiNextUrl
        currentTerminal = uss.currentTerminal
    }

    /**
     * Flips the stored flag, default false, and refreshes the label; while prefs is null neither
     * the flag nor the label changes.
     */
    private fun toggleSchemeCodeVisibility() {

        prefs?.let {
            val isSchemeCodeVisible = !it.getBoolean(Companion.SHOW_SCHEME_CODE_KEY, false)
            it.setBoolean(Companion.SHOW_SCHEME_CODE_KEY, isSchemeCodeVisible)
        }
        setSchemeCodeButtonText()
    }

    /**
     * While the flag is false the label offers enabling; once true it offers disabling.
     */
    private fun setSchemeCodeButtonText() {

        prefs?.let {
            if (!it.getBoolean(Companion.SHOW_SCHEME_CODE_KEY, false)) {
                binding.disableSchemeCodeOnWagons.text = getString(R.string.sysinfo_enable_scheme_code)
            } else {
                binding.disableSchemeCodeOnWagons.text = getString(R.string.sysinfo_disable_scheme_code)
            }
        }
    }

    /**
     * Same flip-and-relabel pattern as the scheme-code flag, under SHOW_VIP_WAGONS.
     */
    private fun toggleVipWagons() {

        prefs?.let {
            val shouldVipWagonsBeDisplayed = !it.getBoolean(SHOW_VIP_WAGONS, false)
            it.setBoolean(SHOW_VIP_WAGONS, shouldVipWagonsBeDisplayed)
        }
        setVipWagonsButtonText()
    }

    private fun setVipWagonsButtonText() {

        prefs?.let {
            if (!it.getBoolean(SHOW_VIP_WAGONS, false)) {
                binding.tvEnableVipWagons.text = getString(R.string.sysinfo_enable_vip_wagons_code)
            } else {
                binding.tvEnableVipWagons.text = getString(R.string.sysinfo_disable_vip_wagons_code)
            }
        }
    }

    /**
     * Reads the injected fields, so it must run after injection in onCreate.
     */
    override fun onCreatePresenter(): SysInfoFragmentPresenter {
        return SysInfoFragmentPresenter(MTicketingApplication.INSTANCE.getCommandFactory(), passengerInteractor, schedulersProvider, userLogOutService, clientSettingsRepository, resources)
    }

    override fun onCreateStateModel(): SysInfoFragmentStateModel {
        return SysInfoFragmentStateModel()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    override fun onCreateViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    /**
     * Applies a state snapshot to the views. An empty UUID leaves the previous text in place, and
     * the server version falls back through defaultValueIfNull.
     */
    override fun onStateChanged(stateModel: SysInfoFragmentStateModel) {

        super.onStateChanged(stateModel)
        if (!TextUtils.isEmpty(stateModel.uuid)) binding.uuid.text = stateModel.uuid
        showChangeLocalUrlDialog(stateModel)

        // A one-shot request: the flag is cleared on the presenter's state model before acting, so
        // a repeated state does not apply the local URL twice.
        if (stateModel.isChangeLocalServer) {
            presenter.stateModel.isChangeLocalServer = false

            changeServerUrlsInConfig(stateModel.localServerUrl)
            resetApp()
        }

        binding.serverVersion.text = (presenter.stateModel.serverInfoModel?.version).defaultValueIfNull()

        if (stateModel.isUpdateSettings) {

            // When the view model holds an error, the list is emptied; otherwise the new items are
            // diffed in through runOnUI with a delay argument of 500.
            if (presenter.viewModel.error.isNotEmpty()) {

                clientSettingsAdapter.setItems(listOf())
            } else {

                runOnUI({ clientSettingsAdapter.setItemsWithDifference(stateModel.clientSettingsItems) }, 500)
            }
        }

        if (stateModel.testPassengersAdded)
            activity?.apply {

                Toast.makeText(this, R.string.sysinfo_test_pass_add, Toast.LENGTH_SHORT).show()
            }

        // The flag is turned off around setText, so restoring the test case id from state does not
        // send it back to the presenter.
        isExposeTestCaseIdToPresenter = false
        binding.testCaseId.setText(stateModel.testCaseId)
        isExposeTestCaseIdToPresenter = true
    }

    /**
     * Keeps the dialog in step with showChangeUrlDialog. It looks the dialog up by tag in
     * childFragmentManager, so repeated states or a recreated fragment never stack a second copy.
     * When the flag is false, any open copy is dismissed.
     */
    private fun showChangeLocalUrlDialog(stateModel: SysInfoFragmentStateModel) {
        val dialog = childFragmentManager.findFragmentByTag(CHANGE_URL_DIALOG_TAG) as BaseDialog?
        if (stateModel.showChangeUrlDialog) {

            if (dialog == null) {
                // The suffix is removed so the user edits the base URL; changeServerUrlsInConfig
                // adds it back.
                val localUrl = uss.currentSwaggerUrl.replace("/api18", "")
                app.dialogFactory
                    .createChangeUrlDialog(localUrl,
                        BaseDialog.BaseDialogButtonClickListener {
                            // Apply passes the entered value to the presenter; the cancel button
                            // and a plain dismiss both go to onChangeUrlDialogDismiss.
                            presenter.onChangeUrlDialogApply(it)
                        },
                        BaseDialog.BaseDialogButtonClickListener { presenter.onChangeUrlDialogDismiss(it) },
                        BaseDialog.BaseDialogDismissListener { presenter.onChangeUrlDialogDismiss(it) })
                    .show(childFragmentManager, CHANGE_URL_DIALOG_TAG)
            }
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * Shows client settings as code and value rows, filled from the state model in onStateChanged.
     */
    class ClientSettingsAdapter : BaseRecyclerAdapter<ClientSettingsModel, ClientSettingsAdapter.ClientSettingsViewHolder>() {

        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.client_settings_item
        }

        override fun onGetViewHolderInstance(view: View, viewType: Int): ClientSettingsViewHolder {
            return ClientSettingsViewHolder(view)
        }

        override fun onBindViewHolder(holder: ClientSettingsViewHolder, position: Int) {
            val model = getItem(position)

            with(holder) {
                code.text = model.code
                value.text = model.value
            }
        }

        inner class ClientSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Each view lookup runs once per holder on first access and is reused across rebinds.
             */
            val code by lazy {
                itemView.findViewById<TextView>(R.id.code)
            }

            val value by lazy {
                itemView.findViewById<TextView>(R.id.value)
            }
        }
    }

    /**
     * The tag finds the URL dialog in childFragmentManager; WAGON_DATA names the preference
     * storage, and the two keys hold its boolean flags.
     */
    companion object {

        const val CHANGE_URL_DIALOG_TAG = "CHANGE_URL_DIALOG_TAG"
        const val WAGON_DATA = "WAGON_DATA"
        const val SHOW_SCHEME_CODE_KEY = "SHOW_SCHEME_CODE_KEY"
        const val SHOW_VIP_WAGONS = "SHOW_VIP_WAGONS"
    }
}
