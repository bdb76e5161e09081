/*
 * Shows the seat map of one train wagon, lets the user pick seats and forwards every pick, floor
 * switch and button press to the presenter. The map is either an SVG-based SeatsSchemeView or,
 * when the scheme path contains "GENERIC", a grid RecyclerView fed by GenericSeatsAdapter; both
 * receive the same seat-state updates. Almost all screen updates come from LiveData observers on
 * the presenter's SeatsViewModel, registered once per view in initViewModel and tied to
 * viewLifecycleOwner. On the first state change the scroll view is hidden until a one-shot layout
 * listener scrolls to the first open seat and reveals it. A progress dialog tagged "SCHEMA" in the
 * child fragment manager covers scheme loading, and dialogs are looked up by tag so each is shown
 * at most once.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.mticketing.view.stages.seats.adapters.GenderCoupeTypeAdapter
import com.evvotia.mticketing.view.stages.seats.adapters.GenericSeatsAdapter
import com.evvotia.mticketing.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.mticketing.view.utils.StringClickableUtils
import com.evvotia.mticketing.view.viewholders.WagonInfoViewHolder
import com.evvotia.mticketing.view.views.Seat
import com.evvotia.mticketing.view.views.SeatsSchemeView
import dagger.android.support.AndroidSupportInjection
import java.util.Collections

/**
 * Besides the presenter, state model and view model from BaseFragment, this fragment listens to
 * seat clicks and load start and finish from SeatsSchemeView, and it also passes itself to
 * GenericSeatsAdapter as its click listener.
 */
class SelectSeatsSchemeFragment :
    BaseFragment<SelectSeatsSchemeFragmentPresenter, SelectSeatsSchemeFragmentStateModel, SeatsViewModel>(),
    SeatsSchemeView.OnSeatClickedListener, SeatsSchemeView.OnSchemeLoadingComplete {

    /**
     * Kept so showSelectGenderCoupeTypeDialog(false) can dismiss the dialog it showed or found by
     * tag earlier.
     */
    private var selectGenderCoupeTypeDialogFragment: FullScreenDialog? = null

    /**
     * Set only by inflateGenericSeatsSchemeView; cleared and nulled in onDestroyView.
     */
    var genericSeatsAdapter: GenericSeatsAdapter? = null

    /**
     * Set by inflateSeatsSchemeView and cleaned and nulled when the generic grid is inflated
     * instead.
     */
    var mSeatsSchemeView: SeatsSchemeView? = null

    var rvGenericScheme: RecyclerView? = null

    /**
     * Holds the generic layout's text whose link opens the parameter-based selection.
     */
    var tvUseParams: TextView? = null

    /**
     * Parsed once on first use; API 24 and above need the explicit legacy mode flag, older
     * versions only have the one-argument fromHtml.
     */
    private val useParamsMsg: Spanned by lazy {
        val msgHtml = getString(R.string.generic_scheme_use_params)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msgHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(msgHtml)
        }
    }

    /**
     * Becomes true when the first-open-seat scroll has run, after which onStateChanged no longer
     * hides the scroll view or re-registers the layout listener.
     */
    private var isSchemeNoScrollAgain = false
    /**
     * Runs on global layout, then posts to the scroll view so the measurements below are taken
     * after the pass. Example: scroll height 1600, next-button panel 200, bottom padding 100 gives
     * 1300; a first open seat at y 1500 scrolls there, one at 900 needs no scroll. It then makes
     * the view visible and removes itself so later layouts do not scroll again.
     */
    private var mScrollViewLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        requireView().findViewById<ScrollView>(R.id.scheme_scroll).post {
            isSchemeNoScrollAgain = true
            val yPos = mSeatsSchemeView?.getFirstOpenSeatPositionY().defaultValueIfNull()
            val maxScrollValue =
                requireView().findViewById<ScrollView>(R.id.scheme_scroll).height.defaultValueIfNull() -
                        requireView().findViewById<LinearLayout>(R.id.llNextButton).height -
                        requireView().findViewById<ScrollView>(R.id.scheme_scroll)
                            .paddingBottom
            if (yPos > maxScrollValue) {
                requireView().findViewById<ScrollView>(R.id.scheme_scroll).scrollTo(0, yPos)
            }
            requireView().findViewById<ScrollView>(R.id.scheme_scroll).visibility = View.VISIBLE

            removeOnGlobalLayoutListener(
                requireView().findViewById<ScrollView>(R.id.scheme_scroll),
                mScrollViewLayoutListener
            )
        }
    }

    /**
     * Pixel sizes are computed once, at construction, from the application context; showDirection
     * uses them as padding: 34dp bottom, 28dp sides when direction arrows show, 16dp otherwise.
     */
    val bottomMargin = PixelUtil.dpToPx(app.applicationContext, 34)
    val directionMargin = PixelUtil.dpToPx(app.applicationContext, 28)
    val defaultMargin = PixelUtil.dpToPx(app.applicationContext, 16)

    /**
     * Enables the options menu; every selected item's title goes to presenter.onSelectDebugScheme.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_seats_scheme, container, false)
    }

    /**
     * Releases the SVG scheme view and the scroll listener, asks the VM for a collection, then
     * lets the base class finish.
     */
    override fun onDestroy() {
        mSeatsSchemeView?.clean()
        // the view is already destroyed at this point, so it may be null
        removeOnGlobalLayoutListener(
            view?.findViewById<ScrollView>(R.id.scheme_scroll),
            mScrollViewLayoutListener
        )
        System.gc()
        super.onDestroy()
    }

    /**
     * Drops the adapter's data and reference together with the view; the adapter was built with
     * this fragment's context and resources.
     */
    override fun onDestroyView() {
        genericSeatsAdapter?.cleanData()
        genericSeatsAdapter = null
        super.onDestroyView()
    }

    /**
     * The child fragment manager is used only while the fragment is still added, to hide a
     * "SCHEMA" loader left on screen.
     */
    override fun onDetach() {
        if (isAdded && !isDetached) {
            if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                ProgressDialogHelper.hideProgress(childFragmentManager, "SCHEMA")
            }
        }
        super.onDetach()
    }

    /**
     * Any item is consumed: its title is handed to the presenter and true is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        presenter.onSelectDebugScheme(item.title.toString())
        return true
    }

    override fun onResume() {
        super.onResume()
        setPashalka()
    }

    /**
     * Both scheme-view callbacks route to showLoader, which shows at most once and hides after a
     * delay.
     */
    override fun onSchemeLoadingComplete() = showLoader(false)

    override fun onSchemeLoadingStart() = showLoader(true)

    /**
     * Clicks on seats reporting state 2 are ignored; for others the seat id and its vertical
     * position go to the presenter.
     */
    override fun onSeatClicked(seatId: Int, seatState: Int, yPos: Int) {
        if (seatState != 2) presenter.onPassageSelected(seatId, yPos)
    }

    /**
     * Passenger ages are initialised in the view model before the observers in initViewModel are
     * registered, so their first emissions see those values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.viewModel.initPassengersAges()
        initViewModel()
        requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).setOnClickListener {
            presenter.onNextClicked()

        }
        requireView().findViewById<Button>(R.id.btnSchemeFirstFloor).setOnClickListener {
            presenter.onFloorSelected(true)
        }
        requireView().findViewById<Button>(R.id.btnSchemeSecondFloor).setOnClickListener {
            presenter.onFloorSelected(false)
        }
        requireView().findViewById<ImageButton>(R.id.icSchemeInfoButton).setOnClickListener {
            presenter.onCarIfoClick()

        }
        // The selected-seats text gets its own click listener object holding this fragment.
        requireView().findViewById<TextView>(R.id.max_passages_text).setOnClickListener(MaxPassagesClickListener(this))

        // CHANGING transitions animate the next-button panel when its content resizes. When a
        // child finishes appearing, moveSeatUp runs on the next frame with the stored yPos, so the
        // last tapped seat is scrolled clear of the grown panel.
        requireView().findViewById<LinearLayout>(R.id.llNextButton).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        requireView().findViewById<LinearLayout>(R.id.llNextButton).layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition, container: ViewGroup?, view: View?, transitionType: Int) {}

            override fun endTransition(transition: LayoutTransition, container: ViewGroup?, view: View, transitionType: Int) {
                if (transitionType == LayoutTransition.CHANGE_APPEARING || transitionType == LayoutTransition.APPEARING) {
                    container?.post {
                        moveSeatUp(presenter.viewModel.yPos)
                    }
                }
            }
        })
    }

    /**
     * Presenter and state model come from the application's factories; the view model is the
     * shared SeatsViewModel instance.
     */
    override fun onCreatePresenter(): SelectSeatsSchemeFragmentPresenter = app.presenterFactory.selectSeatsSchemeFragmentPresenter

    override fun onCreateStateModel(): SelectSeatsSchemeFragmentStateModel = app.stateModelFactory.selectSeatsSchemeFragmentStateModel

    override fun onCreateViewModel(): SeatsViewModel = SeatsViewModel.getInstance()

    /**
     * Each state change rebuilds the options menu. Until the first scroll has run, the scroll view
     * is hidden and mScrollViewLayoutListener is attached, so the user never sees the scheme jump
     * to the first open seat.
     */
    override fun onStateChanged(stateModel: SelectSeatsSchemeFragmentStateModel) {
        super.onStateChanged(stateModel)
        requireActivity().invalidateOptionsMenu()
        if (!isSchemeNoScrollAgain) {
            requireView().findViewById<ScrollView>(R.id.scheme_scroll).visibility = View.INVISIBLE
            val schemeScrollViewTreePoser = requireView().findViewById<ScrollView>(R.id.scheme_scroll).viewTreeObserver
            schemeScrollViewTreePoser?.addOnGlobalLayoutListener(mScrollViewLayoutListener)
        }
    }

    /**
     * Builds the grid variant: the SVG view is cleaned first, the generic layout is added to the
     * seats container, and its link text is wired.
     */
    fun inflateGenericSeatsSchemeView() {
        mSeatsSchemeView?.clean()
        mSeatsSchemeView = null
        val container = requireView().findViewById<LinearLayout>(R.id.llSeatsContainer)
        container.addView(LayoutInflater.from(context).inflate(R.layout.generic_scheme_layout, container, false))
        tvUseParams = view?.findViewById(R.id.tvUseParams)

        StringClickableUtils.setTextViewHTML(
            tvUseParams,
            useParamsMsg,
            mapOf(
                "rzdticketapp://SelectSeatsByParams" to
                        {
                            if (activity != null) {
                                (activity as SelectSeatsActivity).presenter.showParams()
                            }
                        }
            ),
            ContextCompat.getColor(requireContext(), R.color.link_color_active)
        )

        rvGenericScheme = view?.findViewById(R.id.rvGenericScheme)

        // Only runs if the layout has the grid. Wagons of type SEDENTARY or COACH get four
        // columns, any other type or a null wagon gets two. showLoader(true) and
        // onSchemeLoadingComplete bracket adapter setup, so the loader shows (if not yet shown)
        // and is hidden 500 ms later.
        rvGenericScheme?.let {
            showLoader(true)
            it.setHasFixedSize(false)

            val wagon = presenter.viewModel.wagon
            val layoutManager = if (wagon?.type == WagonModel.Type.SEDENTARY || wagon?.type == WagonModel.Type.COACH) {
                GridLayoutManager(requireContext(), 4)
            } else {
                GridLayoutManager(requireContext(), 2)
            }

            it.layoutManager = layoutManager
            genericSeatsAdapter = GenericSeatsAdapter(
                requireContext(), resources, wagon, presenter.viewModel.seatsInCoupe
            )

            genericSeatsAdapter?.setClickListener(this)
            it.adapter = genericSeatsAdapter

            onSchemeLoadingComplete()
        }
    }

    /**
     * Builds the SVG variant: this fragment listens for seat clicks and load events, then the
     * current floor's scheme is loaded through applySelectedFloor.
     */
    fun inflateSeatsSchemeView() {
        val container = requireView().findViewById<LinearLayout>(R.id.llSeatsContainer)
        container.addView(LayoutInflater.from(context).inflate(R.layout.seats_scheme_layout, container, false))
        mSeatsSchemeView = view?.findViewById(R.id.seats_scheme)
        mSeatsSchemeView?.let {
            it.setOnSeatClickedListener(this)
            it.setOnSchemeLoadingComplete(this)
            applySelectedFloor(
                presenter.viewModel.isFirstFloorSelected,
                presenter.viewModel.pathToCarSchemeSvgAssetFile,
                presenter.viewModel.pathToCarSecondFloorSchemeSvgAssetFile
            )
        }
    }

    /**
     * -1 means no seat to reveal. Example: buttonTop 1200, yPos 1350, scrollY 400 and 16dp equal
     * to 48px scrolls to 400 + 150 + 48 = 598. The stored yPos is lowered by 150 to 1200, so a
     * second call with it no longer satisfies yPos > buttonTop and does not scroll again.
     */
    fun moveSeatUp(yPos: Int) {
        if (yPos == -1) return
        val buttonTop = getButtonTop()
        val seatMarginTop = PixelUtil.dpToPx(requireContext(), 16)
        if (yPos > buttonTop) {
            presenter.viewModel.yPos -= yPos - buttonTop
            requireView().findViewById<ScrollView>(R.id.scheme_scroll).isSmoothScrollingEnabled = true
            requireView().findViewById<ScrollView>(R.id.scheme_scroll).smoothScrollTo(
                0,
                requireView().findViewById<ScrollView>(R.id.scheme_scroll).scrollY + yPos - buttonTop + seatMarginTop
            )
        }
    }

    /**
     * Screen y of the next-button panel minus the button's height and vertical padding. Example:
     * panel at 1800, button 150 high with 20 top and 20 bottom padding gives 1610.
     */
    fun getButtonTop(): Int {
        val location = intArrayOf(0, 0)
        requireView().findViewById<LinearLayout>(R.id.llNextButton).getLocationOnScreen(location)

        return location[1] -
                requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).height -
                requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).paddingTop -
                requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).paddingBottom
    }

    /**
     * Marks the chosen floor button as selected and loads that floor's SVG: the first floor's path
     * is passed even if null, the second floor's only when present. In both cases seat states are
     * then repainted from the wagon's passages and the current selection.
     */
    private fun applySelectedFloor(
        selected: Boolean,
        pathToCarSchemeSvgAssetFile: String?,
        pathToCarSecondFloorSchemeSvgAssetFile: String?
    ) {
        mSeatsSchemeView?.let {
            if (selected) {
                requireView().findViewById<Button>(R.id.btnSchemeFirstFloor).isSelected = true
                requireView().findViewById<Button>(R.id.btnSchemeSecondFloor).isSelected = false
                it.setCarScheme(pathToCarSchemeSvgAssetFile, true)
                presenter.viewModel.wagon?.passages?.let { passages ->
                    updateSeatsStatus(
                        passages, presenter.viewModel.selectedPassages, presenter.viewModel.seatsInCoupe
                    )
                }
            } else {
                requireView().findViewById<Button>(R.id.btnSchemeFirstFloor).isSelected = false
                requireView().findViewById<Button>(R.id.btnSchemeSecondFloor).isSelected = true
                pathToCarSecondFloorSchemeSvgAssetFile?.let { path ->
                    it.setCarScheme(path, true)
                }
                presenter.viewModel.wagon?.passages?.let { passages ->
                    updateSeatsStatus(
                        passages, presenter.viewModel.selectedPassages, presenter.viewModel.seatsInCoupe
                    )
                }
            }
        }
    }

    /**
     * Returns the gender letter resource for MALE, FEMALE or MIXED; a null type or any other type
     * gives an empty string.
     */
    private fun getGenderLetterPassageModel(passage: PassageModel): String {
        var genderIdentifier = ""
        if (passage.type != null) {
            when (passage.type) {
                PassageModel.Type.MALE ->
                    genderIdentifier = getString(R.string.letter_gender_male)
                PassageModel.Type.FEMALE ->
                    genderIdentifier = getString(R.string.letter_gender_female)
                PassageModel.Type.MIXED ->
                    genderIdentifier = getString(R.string.letter_gender_mixed)
                else -> {}
            }
        }
        return genderIdentifier
    }

    private fun initViewModel() {
        with(presenter.viewModel) {
            // A loading signal shows the loader only while the presenter reports this tab as
            // current; the end of loading reveals the seats text and wagon details and starts the
            // delayed hide.
            isProgressLiveData.observe(viewLifecycleOwner) { loading: Boolean ->
                if (loading) {
                    if (presenter.isCurrentTab) {
                        showLoader(true)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.max_passages_text).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.wagonDetailsLayout).visibility = View.VISIBLE
                    showLoader(false)
                }
            }

            // Each non-null scheme path clears the seats container, then inflates the grid when
            // the path contains "GENERIC" in any letter case and the SVG view otherwise.
            getPathToCarSchemeSvgAssetFileLiveData().observe(viewLifecycleOwner) {
                if (it != null) {
                    requireView().findViewById<LinearLayout>(R.id.llSeatsContainer).removeAllViews()
                    if (it.contains("GENERIC", true)) {
                        inflateGenericSeatsSchemeView()
                    } else {
                        inflateSeatsSchemeView()
                    }
                }
            }

            // Floor buttons are visible exactly when a second-floor scheme path exists.
            getPathToCarSecondFloorSchemeSvgAssetFileLiveData().observe(viewLifecycleOwner) {
                showFloorBtnsLayout(it)
            }

            // Switching floors reloads the scheme with the view model's current paths.
            isFirstFloorSelectedLiveData.observe(viewLifecycleOwner) {
                applySelectedFloor(
                    it,
                    pathToCarSchemeSvgAssetFile,
                    pathToCarSecondFloorSchemeSvgAssetFile
                )
            }

            // Code 0 means no error. After showing an error the code is reset to 0, so a later
            // re-observation does not show the same snackbar again.
            getSelectSeatsValidationErrorCodeLiveData().observe(viewLifecycleOwner) { errorCode ->
                if (errorCode == 0)
                    return@observe
                showErrorDialog(errorCode)
                setSelectSeatsValidationErrorCode(0)
            }

            // Showing and dismissing the gender coupe type dialog both follow this boolean.
            getShowSelectGenderCoupeTypeDialogLiveData().observe(viewLifecycleOwner) { show: Boolean ->
                showSelectGenderCoupeTypeDialog(
                    show
                )
            }

            getShowTariffHelpDialogLiveData().observe(viewLifecycleOwner) { show: Boolean ->
                showTariffHelpDialog(
                    show
                )
            }

            // Only false triggers the no-seats dialog.
            isEnoughSeatsAfterRefreshLiveData().observe(viewLifecycleOwner) {
                showNotEnoughSeatsError(it)
            }

            // Only true opens the wagon info dialog; false does nothing here.
            isCarInfoShownLiveData().observe(viewLifecycleOwner) { isCarInfoShown ->
                if (isCarInfoShown) {
                    showCarInfoDialog()
                }
            }

            // The emitted list only acts as a trigger: the seats repainted are taken from the view
            // model's lastChangedSeats, which is then cleared, and any snackbar is dismissed.
            getLastChangedSeatsLiveData().observe(viewLifecycleOwner) { seats ->
                if (seats.isNullOrEmpty()) return@observe
                updateLastChangedSeatsStatus(seatsToUpdate = lastChangedSeats)
                lastChangedSeats.clear()
                dismissSnackbar()
            }

            // Each selection change re-evaluates the next button, repaints seats and refreshes the
            // selected-seats text, price help and button title.
            getSelectedPassagesLiveData().observe(viewLifecycleOwner) { selectedPassages: MutableSet<PassageModel>? ->
                if (selectedPassages != null) {
                    if (isNextButtonEnabled()) {
                        requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).isEnabled = true
                    } else {
                        requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).isEnabled = false
                    }
                    wagon?.passages?.let { passages ->
                        updateSeatsStatus(passages, selectedPassages, seatsInCoupe)
                    }
                    showSelectedSeatsText()
                    showPricesHelp()
                    setNextButtonTitle()
                }
            }

            // Skips the update only when all three hold: the wagon has no passages, seat
            // validation has not succeeded, and there is no scheme path. Otherwise a non-null
            // wagon refreshes the header, price, seats, direction arrows and infant text.
            getWagonLiveData().observe(viewLifecycleOwner) { wagon: WagonModel? ->
                if ((wagon?.passages.isNullOrEmpty() && !isSeatValidationSuccess()) && (pathToCarSchemeSvgAssetFile.isNullOrEmpty())) return@observe
                wagon?.let {
                    showSelectedSeatsText()
                    setNextButtonTitle()
                    requireView().findViewById<TextView>(R.id.tvWagonNumber).setText(MvpStringFormatter.seatsParamsWagonId(resources, it))
                    showPriceRange(minPrice = it.priceWithFee, maxPrice = it.maxPrice + it.serviceMaxPrice)
                    it.passages?.let { passages ->
                        applySelectedFloor(isFirstFloorSelected, pathToCarSchemeSvgAssetFile, pathToCarSecondFloorSchemeSvgAssetFile)
                        updateSeatsStatus(passages, selectedPassages, seatsInCoupe)
                    }
                    showDirection(it.schemaReverse)
                    showPricesHelp()
                    setSchemeInfantDescription(it)
                }
            }
        }
    }

    /**
     * With currentSegmentId above 0 the user must pick passCnt seats, otherwise one is enough.
     * Example: segment 1, passCnt 3 and 2 selected leaves the button disabled.
     */
    private fun isNextButtonEnabled(): Boolean =
        presenter.viewModel.selectedPassages.size >= if (presenter.stateModel.currentSegmentId > 0) presenter.viewModel.passCnt else 1

    /**
     * True only when a wagon is loaded and it flags a non-refundable tariff.
     */
    private fun isNonRefundable(): Boolean {
        val wagon = presenter.viewModel.wagon
        return wagon != null && wagon.isHasNonRefundableTariff
    }

    private fun onTariffHelpDialogDismissed() {
        presenter.onTariffHelpDialogDismissed()
    }

    /**
     * Does nothing when the view or listener is null, so it can be called after the view is gone.
     */
    private fun removeOnGlobalLayoutListener(v: View?, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        v?.let {
            listener?.let { viewTreeObserverListener ->
                it.viewTreeObserver?.removeOnGlobalLayoutListener(viewTreeObserverListener)
            }
        }
    }

    /**
     * Always resets the next button to the same fixed title.
     */
    private fun setNextButtonTitle() {
        requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers).text = getString(R.string.select_seats_button_title)
    }

    /**
     * On every resume the next button is passed to EasterEggHelper.setSnowStyle.
     */
    private fun setPashalka() {
        val nextButton = requireView().findViewById<Button>(R.id.btnSchemeSelectPassengers)
        EasterEggHelper.setSnowStyle(nextButton)
    }

    /**
     * For NATIONAL, FINLAND and INTERNATIONAL directions the HTML text is chosen by
     * additionalPassengerInfantAge: 4, 5, 6 and 7 have their own strings, and any other value uses
     * the age 5 one.
     */
    private fun setSchemeInfantDescription(wagon: WagonModel) {
        if (presenter.viewModel.getTrainDirectionType() == DirectionType.NATIONAL ||
            presenter.viewModel.getTrainDirectionType() == DirectionType.FINLAND ||
            presenter.viewModel.getTrainDirectionType() == DirectionType.INTERNATIONAL
        ) {
            when (presenter.viewModel.additionalPassengerInfantAge) {
                4 -> setTextViewHTML(
                    requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription),
                    resources.getString(R.string.seats_infant4_description_with_help)
                )
                5 -> setTextViewHTML(
                    requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription),
                    resources.getString(R.string.seats_infant5_description_with_help)
                )
                6 -> setTextViewHTML(
                    requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription),
                    resources.getString(R.string.seats_infant6_description_with_help)
                )
                7 -> setTextViewHTML(
                    requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription),
                    resources.getString(R.string.seats_infant7_description_with_help)
                )
                else -> setTextViewHTML(
                    requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription),
                    resources.getString(R.string.seats_infant5_description_with_help)
                )
            }
        } else {

            // True only when the tariff list exists and lacks 3; a null list makes contains return
            // null, and null == false is false.
            val infantIsNotAllowed = wagon.availableTariffs?.contains(3) == false
            // The owner must contain a fixed marker; a null owner yields false. Only when both
            // flags are true is the combined flag passed to the formatter.
            val isPsrv = wagon.owner?.contains("ЦППК") == true

            requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription).text = MvpStringFormatter.getInfantHintScheme(
                wagon.passengersNumberLimitModel, presenter.viewModel.getTrainDirectionType(),
                infantIsNotAllowed && isPsrv, resources
            )
        }
    }

    /**
     * Заменяет [URLSpan] кликабельным и подчёркнутым спанами
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        // The clickable and underline spans take over the URLSpan's exact range and flags.
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        val clickable: ClickableSpan = ClickableLinkSpan(url, this)
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(UnderlineTextSpan(), start, end, flags)
        // Removing the URLSpan leaves ClickableLinkSpan as the only link on that range to receive
        // the tap.
        builder.removeSpan(url)
    }

    /**
     * On API 24 and above flag 0 equals FROM_HTML_MODE_LEGACY. A null TextView or HTML that parses
     * to nothing leaves the view unchanged.
     */
    private fun setTextViewHTML(text: TextView?, html: String) {
        val sequence: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            html,
            0
        ) else Html.fromHtml(html)
        if (text != null) {
            if (sequence.isNotEmpty()) {
                val builder = SpannableStringBuilder(sequence)
                val urls: Array<URLSpan> = builder.getSpans(0, sequence.length, URLSpan::class.java)
                // getSpans returns an array snapshot, so replacing spans inside the loop does not
                // affect the iteration.
                for (span in urls) {
                    createClickableLink(builder, span)
                }
                text.text = builder
                text.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Needs the wagon info model. The tag lookup keeps a second dialog from opening while one is
     * already attached; the tariff help link inside it reports to the presenter.
     */
    private fun showCarInfoDialog() {
        presenter.viewModel.wagonInfoViewModel?.let { wagonInfoViewModel ->
            val wagonInfoDialog =
                childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as FullScreenDialog?
            if (wagonInfoDialog == null) {
                app.dialogFactory
                    .createWagonInfoDialog(
                        wagonInfoViewModel.title
                    ) { view ->
                        WagonInfoViewHolder(view).bindViewModel(
                            wagonInfoViewModel,
                            resources
                        ) {
                            presenter.onTariffHelpClicked()
                        }
                    }
                    .show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
            }
        }
    }

    /**
     * Opened only if no sheet with this tag is attached; the dismiss listener is set right after
     * show.
     */
    internal fun showChild5HelpDialog(infantAge: Int, childAge: Int) {
        val dialog = childFragmentManager.findFragmentByTag(CHILD5_HELP_DIALOG_TAG) as Child5HelpBottomSheet?
        if (dialog == null) {
            val sheet = Child5HelpBottomSheet.newInstance(infantAge, childAge)
            sheet.show(childFragmentManager, CHILD5_HELP_DIALOG_TAG)
            sheet.setDismissListener(Child5HelpDismissListener)
        }
    }

    /**
     * A null schemaReverse hides the arrows and uses 16dp side padding. true shows the up arrow,
     * false the down arrow, both with 28dp sides to leave room for them.
     */
    private fun showDirection(schemaReverse: Boolean?) {
        if (schemaReverse == null) {
            requireView().findViewById<LinearLayout>(R.id.llSeatsContainer).setPadding(
                defaultMargin,
                defaultMargin,
                defaultMargin,
                bottomMargin
            )
            requireView().findViewById<LinearLayout>(R.id.llDirections).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llSeatsContainer).setPadding(
                directionMargin,
                defaultMargin,
                directionMargin,
                bottomMargin
            )
            if (schemaReverse) {
                requireView().findViewById<View>(R.id.v_directionUp).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.v_directionDown).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.v_directionDown).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.v_directionUp).visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.llDirections).visibility = View.VISIBLE
        }
    }

    /**
     * Codes 1 to 4 map to validation messages shown as a snackbar; any other code returns without
     * showing anything.
     */
    private fun showErrorDialog(selectSeatValidationErrorCode: Int) {
        val errorMsg = when (selectSeatValidationErrorCode) {
            1 -> R.string.select_seat_validation_seats_are_sparse_error_msg
            2 -> R.string.select_seat_validation_too_much_lower_seats_error_msg
            3 -> R.string.select_seat_validation_various_gender_in_coupe_error_msg
            4 -> R.string.select_seat_validation_too_much_seats_error_msg
            else -> return
        }
        val message = getString(errorMsg)
        showSnackbar(message)
    }

    /**
     * A null second-floor path hides the floor switch; any non-null path, even an empty one, shows
     * it.
     */
    private fun showFloorBtnsLayout(pathToCarSecondFloorSvgAssetFile: String?) {
        if (pathToCarSecondFloorSvgAssetFile == null) {
            requireView().findViewById<LinearLayout>(R.id.llSchemeFloorsBtns).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llSchemeFloorsBtns).visibility = View.VISIBLE
        }
    }

    /**
     * Showing is gated by the view model's loaderWasShown. That flag is set before the attachment
     * check, so a call made while detached still counts as the one show. The dialog is also
     * skipped if one is already on screen.
     */
    private fun showLoader(show: Boolean) {
        if (show) {
            if (!presenter.viewModel.loaderWasShown) {
                presenter.viewModel.loaderWasShown = true
                if (!isAdded || isDetached) return
                if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) return
                ProgressDialogHelper.showProgress(getString(R.string.default_preloader_message), childFragmentManager, false, "SCHEMA")
            }
        } else Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded || isDetached) return@postDelayed
            if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                ProgressDialogHelper.hideProgress(childFragmentManager, "SCHEMA")
            }
        }, 500L)
    }

    /**
     * With a suitable wagon after refresh, the positive button switches to that wagon; without one
     * it returns to the trains screen. The negative button always goes back to the first screen.
     */
    private fun showNotEnoughSeatsError(isEnoughSeatsAfterRefresh: Boolean) {
        if (!isEnoughSeatsAfterRefresh) {
            val suitableWagonAfterRefresh = presenter.viewModel.suitableWagonAfterRefresh
            var errorPositiveBtnClickListener: BaseDialog.BaseDialogButtonClickListener?
            val errorMsgId: Int
            if (suitableWagonAfterRefresh != null) {
                errorPositiveBtnClickListener = BaseDialog.BaseDialogButtonClickListener { dialog ->
                    presenter.onChangeWagon(suitableWagonAfterRefresh)
                    dialog.dismiss()
                }
                errorMsgId = R.string.error_dialog_no_seats_in_wagon
            } else {
                errorPositiveBtnClickListener = BaseDialog.BaseDialogButtonClickListener { dialog ->
                    presenter.moveToTrainsScreen()
                    dialog.dismiss()
                }
                errorMsgId = R.string.error_dialog_no_seats_in_train
            }
            app.dialogFactory.createNoSeatsAfterRefreshErrorDialog(
                resources, errorMsgId,
                resources.getString(R.string.no_seats_error_dialog_go_to_btn),
                resources.getString(R.string.no_seats_error_dialog_new_search_btn),
                errorPositiveBtnClickListener,
                BaseDialog.BaseDialogButtonClickListener { dialog ->
                    presenter.moveToFirstScreen()
                    dialog.dismiss()
                }
            ).show(childFragmentManager, NO_SEATS_AFTER_REFRESH_DIALOG)
        }
    }

    /**
     * A minimum price of 0.0 means no cost yet: the cost row is hidden and the description
     * switches to the not-available text and color. Only minPrice is formatted into the "from"
     * text.
     */
    private fun showPriceRange(minPrice: Double, maxPrice: Double) {
        if (minPrice == 0.0) {
            requireView().findViewById<LinearLayout>(R.id.llSchemeSeatsCostContainer).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSchemeSeatsCostDescription).let {
                it.setText(R.string.seats_cost_not_available_yet_title)
                it.setTextColor(resources.getColor(R.color.main_color_b))
            }
            return
        } else {
            requireView().findViewById<TextView>(R.id.tvSchemeSeatsCostDescription).setText(R.string.seats_cost_full_price_title)
            requireView().findViewById<TextView>(R.id.tvSchemeSeatsCostDescription).setTextColor(resources.getColor(R.color.main_color_g))
            requireView().findViewById<TextView>(R.id.tvSchemeSeatsCostDescription).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llSchemeSeatsCostContainer).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvSchemeSeatsCostFrom).text = getString(R.string.select_seat_default_param_price, MvpStringFormatter.priceD(minPrice))
        }
    }

    /**
     * Showing prices hides the infant text. Example: selected seats of 1500.5 and 2300 sum to
     * 3800.5, formatted by priceD and followed by a space and the currency string.
     */
    private fun showPrices(show: Boolean) {
        if (show) {
            requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llselectedSeatsPrice).visibility = View.VISIBLE
            var price = 0.0
            for (model in presenter.viewModel.selectedPassages) {
                price += model.price
            }
            val priceString = MvpStringFormatter.priceD(price) + ' ' + resources.getString(R.string.ruble)
            requireView().findViewById<TextView>(R.id.tvTotalPrice).text = priceString
        } else {
            requireView().findViewById<TextView>(R.id.tvSchemeInfantDescription).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llselectedSeatsPrice).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTotalPrice).text = ""
        }
    }

    /**
     * An attached dialog found by tag is reused. executePendingTransactions registers a new one at
     * once, so a quick repeated emission finds it by tag instead of opening a second one.
     */
    private fun showSelectGenderCoupeTypeDialog(show: Boolean) {
        if (show) {
            selectGenderCoupeTypeDialogFragment =
                childFragmentManager.findFragmentByTag(SELECT_GENDER_COUPE_TYPE_DIALOG_TAG) as FullScreenDialog?
            if (selectGenderCoupeTypeDialogFragment == null) {
                selectGenderCoupeTypeDialogFragment = app.dialogFactory
                    .createSelectGenderCoupeTypeDialog(
                        getString(R.string.dialog_select_gender_coupe_type_title),
                        { view ->
                            val rv = view.findViewById<RecyclerView>(R.id.genderCoupeTypeRecyclerView)
                            val adapter = GenderCoupeTypeAdapter(resources, GenderCoupeTypeListener(this))
                            rv.adapter = adapter
                            rv.layoutManager = LinearLayoutManager(context)
                            adapter.items = PassageModel.Type.getGendersTypeForSelectionDialog()
                        },
                        {
                            // Dismissing the dialog writes false back to the view model, which
                            // routes through the observer to dismiss.
                            presenter.viewModel.setShowSelectGenderCoupeTypeDialog(false)
                        })
                selectGenderCoupeTypeDialogFragment?.show(childFragmentManager, SELECT_GENDER_COUPE_TYPE_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else {
            selectGenderCoupeTypeDialogFragment?.dismiss()
        }
    }

    /**
     * Without a selection the text prompts for seats: one seat when maxPassagesToSelect is 1,
     * passCnt seats on a segment above 0, the generic prompt otherwise.
     */
    private fun showSelectedSeatsText() {
        val selectedSeatsSize = presenter.viewModel.selectedPassages.size
        val stringPass = if (presenter.viewModel.maxPassagesToSelect == 1) {
            getString(R.string.select_one_seat)
        } else {
            if (presenter.stateModel.currentSegmentId != 0) {
                val text = getString(R.string.select_seats_count)
                String.format(text, presenter.viewModel.passCnt)
            } else {
                getString(R.string.select_seats)
            }
        }

        // On a later segment with several seats allowed, one letter is appended when passCnt is 1
        // and another when it is above 1.
        val stringSelected = if (presenter.stateModel.currentSegmentId > 0 && presenter.viewModel.maxPassagesToSelect > 1) {
            when {
                presenter.viewModel.passCnt == 1 -> "$stringPass${'о'}"
                presenter.viewModel.passCnt > 1 -> "$stringPass${'а'}"
                else -> stringPass
            }
        } else stringPass

        val selectedCountText = if (selectedSeatsSize > 0) {
            showPrices(true)
            val seatsBuilder = StringBuilder()
            val selectedSeatsList: MutableList<PassageModel> =
                ArrayList(presenter.viewModel.selectedPassages)
            // Seats are listed in numeric id order with their gender letter, joined by commas and
            // " и " before the last. Example: ids 12, 5, 7 become "5, 7 и 12", each id followed by
            // its letter if any.
            Collections.sort(selectedSeatsList) { o1: PassageModel, o2: PassageModel ->
                o1.passageId.toInt() - o2.passageId.toInt()
            }
            val size = selectedSeatsList.size
            for ((i, passageModel) in selectedSeatsList.withIndex()) {
                val passageString = getGenderLetterPassageModel(passageModel)
                when (i) {
                    size - 2 -> seatsBuilder.append(passageModel.passageId).append(passageString).append(" и ")
                    size - 1 -> seatsBuilder.append(passageModel.passageId).append(passageString)
                    else -> seatsBuilder.append(passageModel.passageId).append(passageString).append(", ")
                }
            }
            // On segment 0 the list is shown as-is. Otherwise, with passCnt 4 and 3 chosen the
            // one-more text appears; with passCnt 5 and 3 chosen the text asks for "2" more; a
            // complete selection shows the list.
            if (presenter.stateModel.currentSegmentId == 0) {
                if (selectedSeatsList.size == 1) {
                    String.format(getString(R.string.selected_seat), seatsBuilder)
                } else {
                    String.format(getString(R.string.selected_seats), seatsBuilder)
                }
            } else {
                if (presenter.viewModel.passCnt - selectedSeatsSize == 1) {
                    getString(R.string.select_more_one_seat)
                } else {
                    if (presenter.viewModel.passCnt == selectedSeatsSize) {
                        if (selectedSeatsList.size == 1) {
                            String.format(getString(R.string.selected_seat), seatsBuilder)
                        } else {
                            String.format(getString(R.string.selected_seats), seatsBuilder)
                        }
                    } else {
                        String.format(
                            getString(R.string.select_more_seats),
                            (presenter.viewModel.passCnt - selectedSeatsSize).toString()
                        )
                    }
                }
            }
        } else {
            showPrices(false)
            stringSelected
        }
        requireView().findViewById<TextView>(R.id.max_passages_text).text = selectedCountText
    }

    /**
     * false dismisses any attached help dialog; true opens one only if none is attached, and
     * pending transactions run so the tag is found at once.
     */
    private fun showTariffHelpDialog(showTariffHelpDialog: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?
        if (!showTariffHelpDialog) {
            dialog?.dismiss()
        } else if (dialog == null) {
            app.dialogFactory.createHelpDialog(resources, { onTariffHelpDialogDismissed() }, "section11")
                .show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * New state: 4 for selected non-refundable, 1 for selected, 3 for unselected non-refundable, 0
     * otherwise. The seat id is reduced with digits() and parsed to an Int, then set on whichever
     * scheme view or adapter exists.
     */
    private fun updateLastChangedSeatsStatus(seatsToUpdate: List<Seat>) {
        for (seat in seatsToUpdate) {
            val newState: Int = if (seat.isSelected) {
                if (seat.isNonRefundable) 4 else 1
            } else {
                if (seat.isNonRefundable) 3 else 0
            }

            val seatId = seat.id.digits().toInt()
            mSeatsSchemeView?.setSeatStatus(seatId, newState)
            genericSeatsAdapter?.setSeatStatus(seatId, newState)
        }
    }

    /**
     * Forwards the full seat list and selection to both the SVG view and the grid adapter; either
     * may be null.
     */
    private fun updateSeatsStatus(openSeats: MutableList<PassageModel>?, selectedSeats: MutableSet<PassageModel>?, seatsInCoupe: Int) {
        mSeatsSchemeView?.updateSeatsStatus(openSeats, selectedSeats, seatsInCoupe)
        genericSeatsAdapter?.updateSeatsStatus(openSeats, selectedSeats, seatsInCoupe)
    }

    /**
     * Only wagons with a non-refundable tariff show this help. Example: a non-refundable seat
     * priced 2000 with min 1600 and a refundable seat priced 1500 give full 3500 and min 3100, and
     * the min line shows. With no selection the non-refund hint shows instead of the totals.
     */
    fun showPricesHelp() {
        if (isNonRefundable()) {
            var totalFullPrice = 0.0
            var totalMinPrice = 0.0
            var hasNonRefundable = false
            for (seat in presenter.viewModel.selectedPassages) {
                totalFullPrice += seat.price
                totalMinPrice += if (seat.isNonRefundable) {
                    seat.minPrice
                } else {
                    seat.price
                }
                if (!hasNonRefundable && seat.isNonRefundable) {
                    hasNonRefundable = true
                }
            }
            requireView().findViewById<TextView>(R.id.tvSchemeTotalPriceFull).let {
                it.text = getString(R.string.select_seat_nonrefund_full_price, MvpStringFormatter.priceD(totalFullPrice))
            }
            requireView().findViewById<TextView>(R.id.tvSchemeTotalPriceMin).let {
                it.text = getString(R.string.select_seat_nonrefund_min_price, MvpStringFormatter.priceD(totalMinPrice))
            }
            if (hasNonRefundable) {
                requireView().findViewById<TextView>(R.id.tvSchemeTotalPriceMin).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvSchemeTotalPriceMin).visibility = View.GONE
            }
            if (presenter.viewModel.selectedPassages.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.llSchemeNonRefundHelper).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llSchemeTotalPriceHelper).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llSchemeNonRefundHelper).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llSchemeTotalPriceHelper).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.llSchemeNonRefundHelper).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llSchemeTotalPriceHelper).visibility = View.GONE
        }
    }

    /**
     * Tags used with the child fragment manager to find dialogs that are already attached.
     */
    companion object {
        private val TAG: String = SelectSeatsSchemeFragment::class.java.simpleName
        private const val SELECT_GENDER_COUPE_TYPE_DIALOG_TAG = "SelectGenderCoupeTypeDialog"
        private const val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"
        private const val NO_SEATS_AFTER_REFRESH_DIALOG = "dialog:no_seats_after_refresh"
        private const val NON_REFUND_DIALOG_TAG = "NON_REFUND_DIALOG_TAG"
        private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
        private const val TARIFF_INFO_DIALOG_TAG = "TariffInfoDialog"
        private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
        private const val SELECT_SEAT_VALIDATION_ERROR_DIALOG_TAG = "dialog:select_seat_validation_error"
    }
}
