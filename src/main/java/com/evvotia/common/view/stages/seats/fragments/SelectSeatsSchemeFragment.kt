/*
 * Shows a train car's seat map for one route segment and lets the user pick seats, with the
 * summary text, prices and dialogs around it. The fragment reads and writes state in
 * SeatsViewModel and watches its LiveData in initViewModel. It sends clicks, taps and floor
 * changes to the presenter and redraws seat statuses, summary text and buttons when
 * selectedPassagesLiveData changes. The map is either an SVG SeatsSchemeView or a RecyclerView
 * grid backed by GenericSeatsAdapter, chosen from the scheme path, and status updates go to
 * whichever of the two exists. The scroll view stays invisible until its first layout, so it can
 * open already scrolled to the first open seat.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.view.preloader.fragment.PreloadFragment

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.AB
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentSelectSeatsSchemeBinding
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.seats.adapters.GenderCoupeTypeAdapter
import com.evvotia.common.view.stages.seats.adapters.GenericSeatsAdapter
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.viewholders.WagonInfoViewHolder
import com.evvotia.common.view.views.Seat
import com.evvotia.common.view.views.SeatsSchemeView

import java.util.ArrayList
import java.util.Collections
import dagger.android.support.AndroidSupportInjection
import androidx.core.content.ContextCompat

/**
 * Acts as the seat-click and scheme-loading listener for both map kinds, and as the cancel
 * listener for the preloader shown while wagons load.
 */
class SelectSeatsSchemeFragment : BaseFragment<SelectSeatsSchemeFragmentPresenter, SelectSeatsSchemeFragmentStateModel, SeatsViewModel>(),
    SeatsSchemeView.OnSeatClickedListener, SeatsSchemeView.OnSchemeLoadingComplete, PreloadFragment.OnCancelLoadingListener {
    /**
     * Set only by inflateSeatsSchemeView and cleared by inflateGenericSeatsSchemeView, so at most
     * one of it and genericSeatsAdapter is in use for a given scheme; callers use safe calls on
     * both.
     */
    private var mSeatsSchemeView: SeatsSchemeView? = null
    /**
     * Created for the grid scheme and dropped in onDestroyView after its data is cleaned.
     */
    private var genericSeatsAdapter: GenericSeatsAdapter? = null
    private var rvGenericScheme: RecyclerView? = null // Generic Scheme
    /**
     * Becomes true the first time mScrollViewLayoutListener runs; after that, onStateChanged stops
     * hiding the scroll view and re-running the initial scroll.
     */
    private var isSchemeNoScrollAgain = false
    private var tvUseParams: TextView? = null

    /**
     * Built on first use from an HTML resource, using the flag-taking Html.fromHtml on API 24 and
     * up and the one-argument form on older releases.
     */
    private val useParamsMsg by lazy {
        val text = getString(R.string.generic_scheme_use_params)
        @Suppress("deprecation")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(text)
    }

    /**
     * Assigned in onCreateView, so every member that reads it must run after the view is inflated.
     */
    lateinit var binding: FragmentSelectSeatsSchemeBinding

    private var selectGenderCoupeTypeDialogFragment: FullScreenDialog? = null

    /**
     * Registered from onStateChanged while the scroll view is invisible; the work is posted so the
     * scheme's seat positions and the bar heights are measured before they are read.
     */
    private var mScrollViewLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val binding = binding
        binding.schemeScroll.post {
            isSchemeNoScrollAgain = true
            // Null values from a missing scheme view or scroll view go through defaultValueIfNull
            // before the comparison.
            val firstOpenSeatPositionY = mSeatsSchemeView?.firstOpenSeatPositionY.defaultValueIfNull()
            val mScrollViewHeight = binding.schemeScroll.height.defaultValueIfNull()
            // Scrolls only when the first open seat lies below the part of the scroll view left
            // above the next-button bar; for example, with height 1800, bar 200 and bottom padding
            // 50 the limit is 1550, so a seat at 1600 scrolls to 1600.
            if (firstOpenSeatPositionY > mScrollViewHeight - binding.llNextButton.height - binding.schemeScroll.paddingBottom) {
                binding.schemeScroll.scrollTo(0, firstOpenSeatPositionY)
            }
            binding.schemeScroll.visibility = View.VISIBLE
            // The listener removes itself after one pass, so later layouts leave the user's scroll
            // position alone.
            removeOnGlobalLayoutListener(binding.schemeScroll, mScrollViewLayoutListener)
        }
    }

    /**
     * Converted once at construction from dp to pixels; showDirection uses these as padding for
     * the seat container.
     */
    private val bottomMargin = PixelUtil.dpToPx(app.applicationContext, 34)
    private val directionMargin = PixelUtil.dpToPx(app.applicationContext, 28)
    private val defaultMargin = PixelUtil.dpToPx(app.applicationContext, 16)


    @Suppress("DEPRECATION")
    private fun animateHeaderOnScroll(scrollY: Int, up: Boolean) {
        val elevateValueDp = 1

        val elevateValuePx = PixelUtil.dpToPx(app, elevateValueDp)

        // The header switches to its scrolled look once more than 10 px have scrolled.
        binding.segmentHeaderView.scrolling(scrollY > 10, true, scrollY.toFloat(), up)

        // Elevation snaps to zero at the very top, then rises by 1 dp per upward scroll event
        // until it reaches 12 dp and drops by 1 dp per downward event until it hits zero; at
        // density 3 that is steps of 3 px up to 36 px.
        if (scrollY == 0) {
            binding.llWagonDetails.elevation = 0f
        } else if (up) {
            if (binding.llWagonDetails.elevation < elevateValuePx * 12) {
                binding.llWagonDetails.elevation = binding.llWagonDetails.elevation + elevateValuePx
            }
        } else {
            if (binding.llWagonDetails.elevation > 0) {
                binding.llWagonDetails.elevation = binding.llWagonDetails.elevation - elevateValuePx
            }
        }

        binding.llWagonDetails.requestLayout()
    }

    /**
     * Does nothing for the grid scheme, because only the SVG view has floors; the button selection
     * states follow the chosen floor.
     */
    fun applySelectedFloor(isFirstFloorSelected: Boolean, pathToCarSchemeSvgAssetFile: String?, pathToCarSecondFloorSchemeSvgAssetFile: String?) {
        mSeatsSchemeView?.let {
            if (isFirstFloorSelected) {
                binding.btnSchemeFirstFloor.isSelected = true
                binding.btnSchemeSecondFloor.isSelected = false
                // After loading the other floor's SVG, seat statuses are applied again from the
                // view model, so the new drawing shows the current open and selected seats.
                it.setCarScheme(pathToCarSchemeSvgAssetFile, true)
                presenter.viewModel.wagon?.passages?.let {
                    updateSeatsStatus(it, presenter.viewModel.selectedPassages, presenter.viewModel.seatsInCoupe)
                }
            } else {
                binding.btnSchemeFirstFloor.isSelected = false
                binding.btnSchemeSecondFloor.isSelected = true
                // With no second-floor path the previous drawing stays, while the button still
                // shows the second floor as selected.
                if (pathToCarSecondFloorSchemeSvgAssetFile != null) {
                    it.setCarScheme(pathToCarSecondFloorSchemeSvgAssetFile, true)
                }
                presenter.viewModel.wagon?.passages?.let {
                    updateSeatsStatus(it, presenter.viewModel.selectedPassages, presenter.viewModel.seatsInCoupe)
                }
            }
        }
    }

    /**
     * Swaps each URLSpan for a ClickableSpan over the same range and with the same flags. The link
     * then goes to ChildHelpClickableSpan instead of being opened by the URLSpan itself. The
     * underline is re-added because the plain ClickableSpan replaces the URLSpan styling.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        // Range and flags are read before removeSpan, because once the URLSpan is gone the builder
        // can no longer report where it was.
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ChildHelpClickableSpan(url, this@SelectSeatsSchemeFragment).onClick(widget)
            }
        }
        builder.setSpan(clickable, start, end, flags)
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        builder.setSpan(underline, start, end, flags)
        builder.removeSpan(url)
    }

    /**
     * Wraps one group's seat list in bold and adds a label. The first label is used when the list
     * holds a single number and the second when it holds more, counted by splitting on ", " and "
     * и ". A non-empty label starts a new HTML line; an empty label gives just a leading space; an
     * empty list gives "".
     */
    private fun formatSeatNumbersWithLevelAndBold(seatsNumbers: StringBuilder, upper: String?, lower: String?) : String {
        if(seatsNumbers.isNotEmpty()){
            val oneSeatNumber = seatsNumbers.split(", ", " и ").size == 1
            return if(oneSeatNumber){
                if(upper.isNullOrEmpty()) {
                    " <b>$seatsNumbers</b>"
                } else {
                    "<br>$upper<b>$seatsNumbers</b>"
                }
            } else {
                if(lower.isNullOrEmpty()) {
                    " <b>$seatsNumbers</b>"
                } else {
                    "<br>$lower<b>$seatsNumbers</b>"
                }
            }

        }
        return ""
    }

    /**
     * Returns the resource letter for the three gender types, and an empty string for a null type
     * or any other type.
     */
    private fun getGenderLetterPassageModel(passageModel: PassageModel): String {
        return if (passageModel.type != null) {
            when (passageModel.type) {
                PassageModel.Type.MALE -> getString(R.string.letter_gender_male)
                PassageModel.Type.FEMALE -> getString(R.string.letter_gender_female)
                PassageModel.Type.MIXED -> getString(R.string.letter_gender_mixed)
                else -> ""
            }
        } else ""
    }

    /**
     * Every entry ends with ", "; setDelimetersToSeatNumbers later removes the last one and joins
     * the last two with " и ".
     */
    private fun getSeatNumberWithGender(passageId: String, genderLetter: String): StringBuilder {
        val seatNumberWithGenderBuilder = StringBuilder(passageId)
        seatNumberWithGenderBuilder.append(genderLetter)
        seatNumberWithGenderBuilder.append(", ")
        return seatNumberWithGenderBuilder
    }


    /**
     * Builds the summary used when the detailed-seats variant is off. It also switches the price
     * block on as a side effect.
     */
    private fun getSelectedSeatsText(selectedSeats: Set<PassageModel>, selectedSeatsCount: Int): String {
        showPrices(true)

        val seatNumbersBuilder = StringBuilder()
        val sortedPassages = ArrayList(selectedSeats)
        // Sorts by numeric seat id; ids that do not parse become null, and compareValues puts
        // nulls first.
        Collections.sort(sortedPassages) { first, second ->
            compareValues(first.passageId.toIntOrNull(), second.passageId.toIntOrNull())
        }
        val passageCount = sortedPassages.size

        // Joins ids with ", " and puts " и " before the last one, so 5, 7, 9 become "5, 7 и 9". A
        // single seat matches only the last-index branch, because passageCount - 2 is -1.
        sortedPassages.forEachIndexed { iPas, passageModel ->
            val genderLetter = getGenderLetterPassageModel(passageModel)
            when (iPas) {
                //Предпоследний
                passageCount - 2 -> {
                    seatNumbersBuilder.append(passageModel.passageId)
                    seatNumbersBuilder.append(genderLetter)
                    seatNumbersBuilder.append(" и ")
                }
                //Последний
                passageCount - 1 -> {
                    seatNumbersBuilder.append(passageModel.passageId)
                    seatNumbersBuilder.append(genderLetter)
                }
                //Остальные
                else -> {
                    seatNumbersBuilder.append(passageModel.passageId)
                    seatNumbersBuilder.append(genderLetter)
                    seatNumbersBuilder.append(", ")
                }
            }
        }

        // Branch order matters. The first segment always lists the chosen seats. Otherwise exactly
        // one missing seat has its own message, a full selection lists the seats, and any other
        // gap uses a count message.
        val result = when{
            presenter.stateModel.currentSegmentId == 0 -> {
                if(sortedPassages.size == 1){
                    String.format(getString(R.string.selected_seat) + "\n", seatNumbersBuilder)
                } else {
                    String.format(getString(R.string.selected_seats) + "\n", seatNumbersBuilder)
                }
            }
            presenter.viewModel.passCnt - selectedSeatsCount == 1 -> {
                getString(R.string.select_more_one_seat)
            }
            presenter.viewModel.passCnt == selectedSeatsCount -> {
                if(sortedPassages.size == 1){
                    String.format(getString(R.string.selected_seat), seatNumbersBuilder)
                } else {
                    String.format(getString(R.string.selected_seats), seatNumbersBuilder)}
            }
            else -> {
                // A gap of 2 to 4 seats picks the first count string and any other gap the second;
                // with passCnt 6 and 1 selected, 5 is passed to the second string.
                val seatDeclension = if (presenter.viewModel.passCnt - selectedSeatsCount in 2..4) {
                    R.string.select_more_seats_1
                } else {
                    R.string.select_more_seats_2
                }
                String.format(getString(seatDeclension), (presenter.viewModel.passCnt - selectedSeatsCount).toString())
            }
        }

        return result
    }

    /**
     * Builds the detailed-variant summary: seats are grouped by description and each group gets
     * its own label, in HTML.
     */
    private fun getSelectedSeatsTextAB(selectedSeats: Set<PassageModel>, selectedSeatsCount: Int): String {
        showPrices(true)

        val upperSeatNumbersBuilder = StringBuilder()
        val upperSideSeatNumbersBuilder = StringBuilder()
        val lowerSeatNumbersBuilder = StringBuilder()
        val lowerSideSeatNumbersBuilder = StringBuilder()
        val unknownTariffSeatNumbersBuilder = StringBuilder()
        val sortedPassages = ArrayList(selectedSeats)
        Collections.sort(sortedPassages) { first, second ->
            compareValues(first.passageId.toIntOrNull(), second.passageId.toIntOrNull())
        }

        sortedPassages.forEach { passageModel ->
            val genderLetter = getGenderLetterPassageModel(passageModel)

            val seatDescription = passageModel.seatDescription

            // Matching is on the exact description string, so a null or any other text falls into
            // the unlabelled group.
            when (seatDescription) {
                "Верхнее" -> upperSeatNumbersBuilder.append(getSeatNumberWithGender(passageModel.passageId, genderLetter))
                "Верхнее боковое" -> upperSideSeatNumbersBuilder.append(getSeatNumberWithGender(passageModel.passageId, genderLetter))
                "Нижнее" -> lowerSeatNumbersBuilder.append(getSeatNumberWithGender(passageModel.passageId, genderLetter))
                "Нижнее боковое" -> lowerSideSeatNumbersBuilder.append(getSeatNumberWithGender(passageModel.passageId, genderLetter))
                else -> unknownTariffSeatNumbersBuilder.append(getSeatNumberWithGender(passageModel.passageId, genderLetter))
            }
        }

        // Each group's trailing ", " is removed and its last two numbers are joined by " и "
        // before the groups are labelled.
        val lowerSeatNumbersText = setDelimetersToSeatNumbers(lowerSeatNumbersBuilder.toString())
        val upperSeatNumbersText = setDelimetersToSeatNumbers(upperSeatNumbersBuilder.toString())
        val lowerSideSeatNumbersText = setDelimetersToSeatNumbers(lowerSideSeatNumbersBuilder.toString())
        val upperSideSeatNumbersText = setDelimetersToSeatNumbers(upperSideSeatNumbersBuilder.toString())
        val unknownTariffSeatNumbersText = setDelimetersToSeatNumbers(unknownTariffSeatNumbersBuilder.toString())

        // Uses the same four cases as getSelectedSeatsText. The message and one-or-many prefix
        // come first, then the groups in a fixed order (upper, lower, upper side, lower side,
        // unlabelled), skipping empty ones.
        val result = when{
            presenter.stateModel.currentSegmentId == 0 -> {
                val prefixResult = if (sortedPassages.size == 1) getString(R.string.selected_seat_ab) else getString(R.string.selected_seats_ab)
                prefixResult +
                    formatSeatNumbersWithLevelAndBold(upperSeatNumbersText,
                        "Верхнее ",
                        "Верхние ") +
                    formatSeatNumbersWithLevelAndBold(lowerSeatNumbersText,
                        "Нижнее ",
                        "Нижние ") +
                    formatSeatNumbersWithLevelAndBold(upperSideSeatNumbersText,
                        "Верхнее боковое ",
                        "Верхние боковые ") +
                    formatSeatNumbersWithLevelAndBold(lowerSideSeatNumbersText,
                        "Нижнее боковое ",
                        "Нижние боковые ") +
                    formatSeatNumbersWithLevelAndBold(unknownTariffSeatNumbersText, "", "")
            }
            // With passCnt 3 and 2 selected, the one-more-seat message and two HTML line breaks
            // come before the seat list.
            presenter.viewModel.passCnt - selectedSeatsCount == 1 -> {
                val prefixResult = getString(R.string.select_more_one_seat) + "<br><br>"
                prefixResult +
                    (if (sortedPassages.size == 1) getString(R.string.selected_seat_ab)
                    else getString(R.string.selected_seats_ab)) +
                    formatSeatNumbersWithLevelAndBold(upperSeatNumbersText,
                        "Верхнее ",
                        "Верхние ") +
                    formatSeatNumbersWithLevelAndBold(lowerSeatNumbersText,
                        "Нижнее ",
                        "Нижние ") +
                    formatSeatNumbersWithLevelAndBold(upperSideSeatNumbersText,
                        "Верхнее боковое ",
                        "Верхние боковые ") +
                    formatSeatNumbersWithLevelAndBold(lowerSideSeatNumbersText,
                        "Нижнее боковое ",
                        "Нижние боковые ") +
                    formatSeatNumbersWithLevelAndBold(unknownTariffSeatNumbersText, "", "")
            }
            // When the selection is complete, no count message is shown; only the prefix for one
            // seat or several precedes the groups.
            presenter.viewModel.passCnt == selectedSeatsCount -> {
                if(sortedPassages.size == 1)
                    getString(R.string.selected_seat_ab) +
                    formatSeatNumbersWithLevelAndBold(upperSeatNumbersText,
                        "Верхнее ",
                        "Верхние ") +
                    formatSeatNumbersWithLevelAndBold(lowerSeatNumbersText,
                        "Нижнее ",
                        "Нижние ") +
                    formatSeatNumbersWithLevelAndBold(upperSideSeatNumbersText,
                        "Верхнее боковое ",
                        "Верхние боковые ") +
                    formatSeatNumbersWithLevelAndBold(lowerSideSeatNumbersText,
                        "Нижнее боковое ",
                        "Нижние боковые ") +
                    formatSeatNumbersWithLevelAndBold(unknownTariffSeatNumbersText, "", "")
                else
                    getString(R.string.selected_seats_ab) +
                    formatSeatNumbersWithLevelAndBold(upperSeatNumbersText,
                        "Верхнее ",
                        "Верхние ") +
                    formatSeatNumbersWithLevelAndBold(lowerSeatNumbersText,
                        "Нижнее ",
                        "Нижние ") +
                    formatSeatNumbersWithLevelAndBold(upperSideSeatNumbersText,
                        "Верхнее боковое ",
                        "Верхние боковые ") +
                    formatSeatNumbersWithLevelAndBold(lowerSideSeatNumbersText,
                        "Нижнее боковое ",
                        "Нижние боковые ") +
                    formatSeatNumbersWithLevelAndBold(unknownTariffSeatNumbersText, "", "")

            }
            else -> {
                // For example, passCnt 4 and 1 selected gives a gap of 3, so the first count
                // string is formatted with "3" and followed by two line breaks.
                val seatDeclension = if (presenter.viewModel.passCnt - selectedSeatsCount in 2..4)
                    R.string.select_more_seats_1 else R.string.select_more_seats_2
                val prefixResult = String.format(getString(seatDeclension), (presenter.viewModel.passCnt - selectedSeatsCount).toString()) + "<br><br>"
                if(sortedPassages.size == 1)
                    prefixResult +
                        getString(R.string.selected_seat_ab) +
                        formatSeatNumbersWithLevelAndBold(upperSeatNumbersText,
                            "Верхнее ",
                            "Верхние ") +
                        formatSeatNumbersWithLevelAndBold(lowerSeatNumbersText,
                            "Нижнее ",
                            "Нижние ") +
                        formatSeatNumbersWithLevelAndBold(upperSideSeatNumbersText,
                            "Верхнее боковое ",
                            "Верхние боковые ") +
                        formatSeatNumbersWithLevelAndBold(lowerSideSeatNumbersText,
                            "Нижнее боковое ",
                            "Нижние боковые ") +
                        formatSeatNumbersWithLevelAndBold(unknownTariffSeatNumbersText, "", "")
                else
                    prefixResult +
                        getString(R.string.selected_seats_ab) +
                        formatSeatNumbersWithLevelAndBold(upperSeatNumbersText,
                            "Верхнее ",
                            "Верхние ") +
                        formatSeatNumbersWithLevelAndBold(lowerSeatNumbersText,
                            "Нижнее ",
                            "Нижние ") +
                        formatSeatNumbersWithLevelAndBold(upperSideSeatNumbersText,
                            "Верхнее боковое ",
                            "Верхние боковые ") +
                        formatSeatNumbersWithLevelAndBold(lowerSideSeatNumbersText,
                            "Нижнее боковое ",
                            "Нижние боковые ") +
                        formatSeatNumbersWithLevelAndBold(unknownTariffSeatNumbersText, "", "")
            }
        }

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so dependencies exist when the base class
        // builds the presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The generated binding is kept in the lateinit field that every other member reads.
        binding = FragmentSelectSeatsSchemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreatePresenter(): SelectSeatsSchemeFragmentPresenter {
        return app.presenterFactory.selectSeatsSchemeFragmentPresenter
    }

    override fun onCreateStateModel(): SelectSeatsSchemeFragmentStateModel {
        return app.stateModelFactory.selectSeatsSchemeFragmentStateModel
    }

    override fun onCreateViewModel(): SeatsViewModel {
        return SeatsViewModel.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passenger ages for this segment are set up before the observers are attached, so the
        // first values delivered to them already include the ages.
        presenter.viewModel.initPassengersAges(presenter.segmentId)
        initViewModel()
        binding.btnSchemeSelectPassengers.setOnClickListener { presenter.onNextClicked() }
        binding.btnSchemeFirstFloor.setOnClickListener { presenter.onFloorSelected(true) }
        binding.btnSchemeSecondFloor.setOnClickListener { presenter.onFloorSelected(false) }
        binding.icSchemeInfoButton.setOnClickListener { presenter.onCarInfoClick(null) }

        // Which summary view is visible depends on the detailed-seats switch. Tapping either text
        // calls the presenter's tariff-help-dismissed handler.
        if (!AB.isDetailedSeatsEnabled()) {
            binding.tvMaxPassagesText.visibility = View.VISIBLE
            binding.llSelectedSeatsAb.visibility = View.GONE
            binding.tvMaxPassagesText.setOnClickListener { onTariffHelpDialogDismissed() }
        } else {
            binding.tvMaxPassagesText.visibility = View.GONE
            binding.llSelectedSeatsAb.visibility = View.VISIBLE
            binding.tvMaxPassagesTextAB.setOnClickListener { onTariffHelpDialogDismissed() }
        }

        // Animates size changes of the bottom bar. When a child appears or changes, the last
        // tapped seat is moved above the bar on the next frame, after the bar has its new height.
        binding.llNextButton.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.llNextButton.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition, container: ViewGroup?, view: View, transitionType: Int) {
            }

            override fun endTransition(transition: LayoutTransition, container: ViewGroup?, view: View, transitionType: Int) {
                if (transitionType == LayoutTransition.CHANGE_APPEARING || transitionType == LayoutTransition.APPEARING) {
                    container?.post { moveSeatUp(presenter.viewModel.yPos) }
                }
            }
        })

        // A downward scroll still counts as upward while the scroll position is below the spacer's
        // height (0 if the spacer is missing), so elevation is kept up there.
        binding.schemeScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            var scrollUp = scrollY - oldScrollY > 0
            if (!scrollUp && binding.root.findViewById<FrameLayout>(R.id.schemeSpacer)?.layoutParams?.height ?: 0 < scrollY) {
                scrollUp = true
            }
            animateHeaderOnScroll(scrollY, scrollUp)
        })

        // The hint close buttons only hide their hint blocks for this view.
        binding.ivCloseChildPlacesHint.setOnClickListener { binding.llChildPlacesHint.visibility = View.GONE }
        binding.ivCloseAnimalsPlacesHint.setOnClickListener { binding.llAnimalPlacesHint.visibility = View.GONE }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets onOptionsItemSelected receive menu items; the menu is rebuilt on each state change.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        setPashalka()
    }

    private fun setPashalka() {
        // Applies the seasonal button style on every resume, so it is re-applied after returning
        // to the screen.
        EasterEggHelper.setSnowStyle(binding.btnSchemeSelectPassengers)
    }

    override fun onStateChanged(stateModel: SelectSeatsSchemeFragmentStateModel) {
        super.onStateChanged(stateModel)
        // Asks the activity to rebuild its options menu on every state change.
        requireActivity().invalidateOptionsMenu()
        // Until the first scroll has happened, each state change hides the scroll view again and
        // waits for one layout pass.
        if (!isSchemeNoScrollAgain) {
            binding.schemeScroll.visibility = View.INVISIBLE
            val observer = binding.schemeScroll.viewTreeObserver
            observer?.addOnGlobalLayoutListener(mScrollViewLayoutListener)
        }
    }

    fun setSchemeInfantDescription(wagon: WagonModel) {
        // For the three direction types, the hint is a linked HTML string chosen by infant age: 4
        // to 7 pick their own text, and any other age falls back to the age-5 text.
        if (presenter.viewModel.trainDirectionType == DirectionType.NATIONAL || presenter.viewModel.trainDirectionType == DirectionType.FINLAND || presenter.viewModel.trainDirectionType == DirectionType.INTERNATIONAL) {
            val res = resources.getString(
                when (presenter.viewModel.additionalPassengerInfantAge) {
                    4 -> R.string.seats_infant4_description_with_help
                    5 -> R.string.seats_infant5_description_with_help
                    6 -> R.string.seats_infant6_description_with_help
                    7 -> R.string.seats_infant7_description_with_help
                    else -> R.string.seats_infant5_description_with_help
                }
            )
            setTextViewHTML(binding.tvSchemeInfantDescription, res)
        } else {
            // A wagon with no tariff list counts as having tariff 3; the owner check is
            // case-sensitive, and the special carrier text needs a matching owner and no tariff 3.
            val isTicketPriceInfo = wagon.availableTariffs?.let { it.contains(3) } ?: true
            val isCarrierCoach = wagon.owner?.let {
                it.contains("ЦППК", false) ||
                    it.contains("СЗППК", false) ||
                    it.contains("КУЗБАС-ПР", false) ||
                    it.contains("МТППК", false)
            } ?: false
            binding.tvSchemeInfantDescription.text = MvpStringFormatter.getInfantHintScheme(
                wagon.passengersNumberLimitModel,
                presenter.viewModel.trainDirectionType,
                isCarrierCoach && !isTicketPriceInfo,
                resources
            )

        }
    }

    fun showPriceRange(minPrice: Double) {}

    /**
     * Parses HTML and turns every link into an in-app clickable span. It returns without change
     * for a null view or an empty parse result.
     */
    private fun setTextViewHTML(text: TextView?, msg: String?) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("deprecation")
            Html.fromHtml(msg)
        }
        if (text == null || sequence == null || sequence.isEmpty()) return
        val builder = SpannableStringBuilder(sequence)
        val spans = builder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in spans) {
            createClickableLink(builder, span)
        }
        text.text = builder
        // LinkMovementMethod is needed so taps on the ClickableSpans reach their onClick.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onPreloaderCancelled() {}

    override fun onDestroy() {
        // Cleans the SVG scheme and unregisters the scroll listener in case it never ran.
        mSeatsSchemeView?.clean()
        removeOnGlobalLayoutListener(binding.schemeScroll, mScrollViewLayoutListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the grid adapter when the view goes, so a new view builds a fresh one.
        genericSeatsAdapter?.cleanData()
        genericSeatsAdapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Hides the scheme progress dialog only while the child fragment manager can still be
        // used.
        if(isAdded && !isDetached){
            if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                ProgressDialogHelper.hideProgress(childFragmentManager, "SCHEMA")
            }
        }

        super.onDetach()
    }

    private fun initViewModel() {
        presenter.viewModel.apply {
            // A loader is requested only when this fragment is the current tab. When loading ends,
            // the summary view for the active variant and the wagon details are shown again.
            isProgressLiveData.observe(viewLifecycleOwner) { isProgress ->
                if (isProgress) {
                    if (presenter.isCurrentTab) {
                        showLoader(true)
                    }
                } else {
                    if (!AB.isDetailedSeatsEnabled()) {
                        binding.tvMaxPassagesText.visibility = View.VISIBLE
                        binding.llSelectedSeatsAb.visibility = View.GONE
                    } else {
                        binding.tvMaxPassagesText.visibility = View.GONE
                        binding.llSelectedSeatsAb.visibility = View.VISIBLE
                    }
                    binding.wagonDetailsLayout.visibility = View.VISIBLE
                    showLoader(false)
                }
            }
            // Each new scheme path clears the container and logs a scheme view. A path containing
            // "GENERIC" in any case builds the grid; any other path builds the SVG view.
            pathToCarSchemeSvgAssetFileLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    binding.llSeatsContainer.removeAllViews()
                    app.seatsAnalyticsService.trackSchemeView(wagon, presenter.segmentCount, presenter.segmentId, wagon?.passages)
                    if (it.contains("GENERIC", ignoreCase = true)) {
                        inflateGenericSeatsSchemeView()
                    } else {
                        inflateSeatsSchemeView()
                    }
                }
            }
            // The floor buttons are shown only when a second-floor SVG path exists.
            pathToCarSecondFloorSchemeSvgAssetFileLiveData.observe(viewLifecycleOwner) {
                showFloorBtnsLayout(it)
            }
            isFirstFloorSelectedLiveData.observe(viewLifecycleOwner) {
                applySelectedFloor(it, pathToCarSchemeSvgAssetFile, pathToCarSecondFloorSchemeSvgAssetFile)
            }
            // The code is reset to 0 after it is shown, so a re-delivered value does not show the
            // snackbar again; 0 means no error.
            selectSeatsValidationErrorCodeLiveData.observe(viewLifecycleOwner) {
                if (it != 0) {
                    showErrorDialog(it!!)
                    selectSeatsValidationErrorCode = 0
                }
            }
            showSelectGenderCoupeTypeDialogLiveData.observe(viewLifecycleOwner) { showDialog -> showSelectGenderCoupeTypeDialog(showDialog) }
            showTariffHelpDialogLiveData.observe(viewLifecycleOwner) { show -> showTariffHelpDialog(show) }
            isEnoughSeatsAfterRefreshLiveData.observe(viewLifecycleOwner) { showNotEnoughSeatsError(it) }
            isCarInfoShownLiveData.observe(viewLifecycleOwner) { if (it!!) showCarInfoDialog() }
            // Uses the view model's lastChangedSeats list rather than the emitted value, then
            // clears it so the same seats are not updated twice.
            lastChangedSeatsLiveData.observe(viewLifecycleOwner) {
                if(!it.isNullOrEmpty()) {
                    updateLastChangedSeatsStatus(lastChangedSeats)
                    lastChangedSeats.clear()
                    dismissSnackbar()
                }
            }
            // Every selection change refreshes the next button, seat statuses, summary text, price
            // help and button title together.
            selectedPassagesLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (isNextButtonEnabled()) {
                        binding.btnSchemeSelectPassengers.isEnabled = true
                    } else {
                        binding.btnSchemeSelectPassengers.isEnabled = false
                    }
                    wagon?.passages?.let { passages -> updateSeatsStatus(passages, it, seatsInCoupe) }
                    showSelectedSeatsText()
                    showPricesHelp()
                    setNextButtonTitle()
                }
            }
            wagonLiveData.observe(viewLifecycleOwner) {
                if(it != null) {
                    binding.wagonDetailsLayout.visibility = View.VISIBLE
                } else {
                    binding.wagonDetailsLayout.visibility = View.GONE
                }
            }

            // While wagons load, a preloader is shown in the activity's fragment manager with this
            // fragment as its cancel listener.
            wagonsInProgressLiveData.observe(viewLifecycleOwner) { isInProgress ->
                if (isInProgress) {
                    app.preloadController.showPreloader(getString(R.string.search_seats_preloader_message), "", "", requireActivity().supportFragmentManager, this@SelectSeatsSchemeFragment, false)
                } else {
                    app.preloadController.hidePreloader(requireActivity().supportFragmentManager)
                }
            }

            infoHeaderViewModelLiveData.observe(viewLifecycleOwner) { infoHeaderViewModel -> showCitiesAndDate(infoHeaderViewModel) }
        }
    }

    /**
     * Screen Y just above the next button, found from the bar's screen position minus the button's
     * height and vertical padding.
     */
    val buttonTop: Int
        get() {
            val position = IntArray(2)
            binding.llNextButton.getLocationOnScreen(position)
            return position[1] - binding.btnSchemeSelectPassengers.height - binding.btnSchemeSelectPassengers.paddingTop -
                binding.btnSchemeSelectPassengers.paddingBottom
        }

    /**
     * A yPos of -1 means no seat to move. If the seat is below the button top, the stored yPos is
     * lowered by the overlap and the view scrolls by the overlap plus 16 dp. For example, yPos
     * 1500 and top 1300 give yPos 1300 and a scroll of 200 px plus 48 px at density 3.
     */
    fun moveSeatUp(yPos: Int) {
        if (yPos != -1) {
            val buttonTopPos = buttonTop
            val context = requireContext()
            val marginOfSeat = PixelUtil.dpToPx(context, 16)
            if (yPos > buttonTopPos) {
                presenter.viewModel.yPos -= yPos - buttonTopPos
                binding.schemeScroll.isSmoothScrollingEnabled = true
                binding.schemeScroll.smoothScrollTo(0, binding.schemeScroll.scrollY + (yPos - buttonTopPos) + marginOfSeat)
            }
        }
    }

    /**
     * A null view or listener is ignored, so callers can pass values that are not ready yet.
     */
    private fun removeOnGlobalLayoutListener(v: View?, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        if (v == null || listener == null) return
        v.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Drops any SVG scheme first, so seat updates then reach only the adapter, and adds a spacer
     * above the grid layout.
     */
    fun inflateGenericSeatsSchemeView(){
        mSeatsSchemeView?.clean()
        mSeatsSchemeView = null
        binding.llSeatsContainer.addView(LayoutInflater.from(context).inflate(R.layout.spacer, binding.llSeatsContainer, false))
        binding.llSeatsContainer.addView(LayoutInflater.from(context).inflate(R.layout.generic_scheme_layout, binding.llSeatsContainer, false))

        tvUseParams = view?.findViewById(R.id.tvUseParams)
        // The link that opens seat search by parameters is offered only for a single segment; with
        // more segments a plain message is shown.
        if (presenter.segmentCount <= 1) {
            val color = ContextCompat.getColor(requireContext(), R.color.link_color_active)
            // The click handler is keyed by the link target in the HTML text.
            val params = mapOf(
                "rzdticketapp://SelectSeatsByParams" to {
                    if (activity != null) {
                        (activity as SelectSeatsActivity).presenter.showParams()
                    }
                }
            )
            StringClickableUtils.setTextViewHTML(tvUseParams, useParamsMsg, params, color)
        } else {
            tvUseParams?.text = getString(R.string.generic_scheme_no_params)
        }

        rvGenericScheme = view?.findViewById(R.id.rvGenericScheme)
        rvGenericScheme?.let {
            showLoader(true)
            it.setHasFixedSize(false)
            val wagon = presenter.viewModel.wagon

            // Seat grids use four columns for SEDENTARY and COACH wagons and two for all other
            // types, including a null wagon.
            val spanCount = if(wagon?.type == WagonModel.Type.SEDENTARY || wagon?.type == WagonModel.Type.COACH) 4 else 2
            it.layoutManager = GridLayoutManager(requireContext(), spanCount)
            genericSeatsAdapter = GenericSeatsAdapter(requireContext(), resources, wagon, presenter.viewModel.seatsInCoupe).apply {
                setClickListener(this@SelectSeatsSchemeFragment)
            }
            it.adapter = genericSeatsAdapter
            // The grid needs no background loading, so loading is reported complete at once; the
            // loader still hides after the usual 500 ms delay.
            onSchemeLoadingComplete()
        }
    }

    /**
     * Adds a spacer and the SVG layout. The scheme view then reports loading start and end through
     * this fragment, and applySelectedFloor loads the current floor.
     */
    fun inflateSeatsSchemeView(){
        binding.llSeatsContainer.addView(LayoutInflater.from(context).inflate(R.layout.spacer, binding.llSeatsContainer, false))
        binding.llSeatsContainer.addView(LayoutInflater.from(context).inflate(R.layout.seats_scheme_layout, binding.llSeatsContainer, false))
        mSeatsSchemeView = view?.findViewById(R.id.seats_scheme)
        mSeatsSchemeView?.let {
            it.setOnSeatClickedListener(this@SelectSeatsSchemeFragment)
            it.setOnSchemeLoadingComplete(this@SelectSeatsSchemeFragment)
            it.wagonType = presenter.viewModel.wagon?.type
            applySelectedFloor(presenter.viewModel.isFirstFloorSelected, presenter.viewModel.pathToCarSchemeSvgAssetFile, presenter.viewModel.pathToCarSecondFloorSchemeSvgAssetFile)
        }
    }

    /**
     * Called by the SVG scheme view while it loads the drawing.
     */
    override fun onSchemeLoadingStart() {
        showLoader(true)
    }

    override fun onSchemeLoadingComplete() {
        showLoader(false)
    }

    private fun isNextButtonEnabled(): Boolean {
        // The first segment needs at least one seat; later segments need as many seats as passCnt.
        // For example, passCnt 3 on segment 1 needs 3.
        return presenter.viewModel.selectedPassages.size >= if (presenter.stateModel.currentSegmentId > 0) presenter.viewModel.passCnt else 1
    }

    override fun onSeatClicked(seatId: Int, seatState: Int, yPos: Int, price: String) {
        // Seats reported with state 2 are ignored; any other state goes to the presenter with the
        // seat's Y position and price.
        if (seatState != 2) {
            presenter.onPassageSelected(seatId, yPos, price)
        }
    }

    fun showDirection(schemaReverse: Boolean?) {
        // Null hides the direction arrows and uses the default side padding. True shows the up
        // arrow and false the down arrow, both with wider side padding to fit the arrows.
        when (schemaReverse) {
            null -> {
                binding.llSeatsContainer.setPadding(defaultMargin, defaultMargin, defaultMargin, bottomMargin)
                binding.llDirections.visibility = View.GONE
            }
            true -> {
                binding.llSeatsContainer.setPadding(directionMargin, defaultMargin, directionMargin, bottomMargin)
                binding.vDirectionUp.visibility = View.VISIBLE
                binding.vDirectionDown.visibility = View.GONE
                binding.llDirections.visibility = View.VISIBLE
            }
            else -> {
                binding.llSeatsContainer.setPadding(directionMargin, defaultMargin, directionMargin, bottomMargin)
                binding.vDirectionDown.visibility = View.VISIBLE
                binding.vDirectionUp.visibility = View.GONE
                binding.llDirections.visibility = View.VISIBLE
            }
        }
    }

    fun showChild5HelpDialog(infantAge: Int, childAge: Int) {
        // The tag check keeps repeated calls from stacking a second bottom sheet.
        if (childFragmentManager.findFragmentByTag(CHILD5_HELP_DIALOG_TAG) == null) {
            val dialog = Child5HelpBottomSheet.newInstance(infantAge, childAge)
            dialog.show(childFragmentManager, CHILD5_HELP_DIALOG_TAG)
            dialog.dismissListener = { }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item is passed by title to the presenter as a scheme choice, and the selection
        // is always reported as handled.
        presenter.onSelectDebugScheme(item.title.toString())
        return true
    }

    /**
     * No wagon counts as having no non-refundable tariff.
     */
    private fun isNonRefundable(): Boolean {
        presenter.viewModel.wagon?.let {
            return it.isHasNonRefundableTariff
        }
        return false
    }

    //Устанавливаем текст для кнопки "Выбрать пассажиров"
    fun setNextButtonTitle() {
        binding.btnSchemeSelectPassengers.text = getString(R.string.select_seats_button_title)
    }

    /**
     * Removes the last ", " and changes the one before it to " и ". For example, "12, 14, 16, "
     * becomes "12, 14 и 16", "12, " becomes "12", and an empty string stays empty.
     */
    private fun setDelimetersToSeatNumbers(seatNumbers: String): StringBuilder{
        var seatNumbersText = seatNumbers
        val lastDelimetrPos = seatNumbersText.lastIndexOf(", ")
        if(lastDelimetrPos > 0 && lastDelimetrPos + 2 <= seatNumbersText.length){
            seatNumbersText = seatNumbersText.replaceRange(lastDelimetrPos, lastDelimetrPos + 2, "")
        }
        val penultimateDelimetrPos = seatNumbersText.lastIndexOf(", ")
        // The strict < check skips the change when the remaining ", " is at the very end.
        if(penultimateDelimetrPos > 0 && penultimateDelimetrPos + 2 < seatNumbersText.length){
            seatNumbersText = seatNumbersText.replaceRange(penultimateDelimetrPos, penultimateDelimetrPos + 2, " и ")
        }
        return StringBuilder(seatNumbersText)
    }

    private fun onTariffHelpDialogDismissed() {
        presenter.onTariffHelpDialogDismissed()
    }

    /**
     * Shown only for wagons with a non-refundable tariff. The full total adds every price, and the
     * minimum total uses minPrice for non-refundable seats; for example, 1000 (min 800,
     * non-refundable) plus 1200 gives 2200 and 2000.
     */
    fun showPricesHelp() {
        val binding = binding
        if (isNonRefundable()) {
            var result = 0.0
            var resultMin = 0.0
            var hasNonRefundable = false
            for (passageModel in presenter.viewModel.selectedPassages) {
                result += passageModel.price
                resultMin += if (passageModel.isNonRefundable) passageModel.minPrice else passageModel.price
                if (!hasNonRefundable && passageModel.isNonRefundable) {
                    hasNonRefundable = true
                }
            }
            binding.tvSchemeTotalPriceFull.text = getString(R.string.select_seat_nonrefund_full_price, MvpStringFormatter.priceD(result))
            binding.tvSchemeTotalPriceMin.text = getString(R.string.select_seat_nonrefund_min_price, MvpStringFormatter.priceD(resultMin))
            // The minimum-price line appears only when at least one chosen seat is non-refundable.
            if (hasNonRefundable) {
                binding.tvSchemeTotalPriceMin.visibility = View.VISIBLE
            } else {
                binding.tvSchemeTotalPriceMin.visibility = View.GONE
            }
            // With nothing selected, the explanation block replaces the totals.
            if (presenter.viewModel.selectedPassages.size == 0) {
                binding.llSchemeNonRefundHelper.visibility = View.VISIBLE
                binding.llSchemeTotalPriceHelper.visibility = View.GONE
            } else {
                binding.llSchemeNonRefundHelper.visibility = View.GONE
                binding.llSchemeTotalPriceHelper.visibility = View.VISIBLE
            }
        } else {
            binding.llSchemeNonRefundHelper.visibility = View.GONE
            binding.llSchemeTotalPriceHelper.visibility = View.GONE
        }
    }

    private fun showSelectGenderCoupeTypeDialog(showDialog: Boolean) {
        if (showDialog) {
            // An existing dialog with the same tag is reused, so a re-delivered true after
            // recreation does not open a second copy.
            selectGenderCoupeTypeDialogFragment = (childFragmentManager.findFragmentByTag(SELECT_GENDER_COUPE_TYPE_DIALOG_TAG) as FullScreenDialog?)
            if (selectGenderCoupeTypeDialogFragment == null) {
                selectGenderCoupeTypeDialogFragment = app.dialogFactory.createSelectGenderCoupeTypeDialog(
                    getString(R.string.dialog_select_gender_coupe_type_title),
                    { dialogView ->
                        val recyclerView = dialogView.findViewById<View>(R.id.genderCoupeTypeRecyclerView) as RecyclerView
                        val adapter = GenderCoupeTypeAdapter(context, resources) { type ->
                            presenter.updatePassageSelectionWithCoupeType(type)
                        }
                        recyclerView.adapter = adapter
                        recyclerView.layoutManager = LinearLayoutManager(context)
                        // Picking a type passes it to the presenter, and closing the dialog sets
                        // the view model's show flag back to false.
                        adapter.items = PassageModel.Type.getGendersTypeForSelectionDialog()
                    },
                    { presenter.viewModel.showSelectGenderCoupeTypeDialog = false }
                )
                selectGenderCoupeTypeDialogFragment?.show(childFragmentManager, SELECT_GENDER_COUPE_TYPE_DIALOG_TAG)
                // Runs the show at once, so a later tag lookup finds this dialog.
                childFragmentManager.executePendingTransactions()
            }
        } else {
            // Dismissal works only through the held reference, set when the dialog was shown or
            // found.
            selectGenderCoupeTypeDialogFragment?.dismiss()
        }
    }

    private fun showCitiesAndDate(infoHeaderViewModel: InfoHeaderViewModel?) {
        // As the header moves, the spacer grows to the header offset plus the wagon details
        // height; it never shrinks here.
        binding.segmentHeaderView.setTranslateListener {
            val b = binding
            val spacer = b.root.findViewById<FrameLayout>(R.id.schemeSpacer)
            if (spacer != null) {
                // Wagon details that are visible but not yet measured are measured first, so their
                // height is not read as 0.
                if (b.wagonDetailsLayout.visibility == View.VISIBLE && b.wagonDetailsLayout.measuredHeight == 0) {
                    b.wagonDetailsLayout.measure(0, 0)
                }
                if (spacer.layoutParams.height <= it + b.wagonDetailsLayout.measuredHeight) {
                    spacer.layoutParams.height = it + b.wagonDetailsLayout.measuredHeight
                    spacer.requestLayout()
                }
            }
        }
        // The header is hidden if either city is null or empty; otherwise it gets data along with
        // the current scroll position.
        if (infoHeaderViewModel?.cityFrom.isNullOrEmpty() || infoHeaderViewModel?.cityTo.isNullOrEmpty()) {
            binding.segmentHeaderView.hide()
        } else {
            binding.segmentHeaderView.show()
            binding.segmentHeaderView.measure(0, 0)
            binding.segmentHeaderView.setData(infoHeaderViewModel, binding.schemeScroll.scrollY)
        }
    }

    private fun updateLastChangedSeatsStatus(seatsToUpdate: List<Seat>) {
        seatsToUpdate.forEach {
            // Selected seats get 1 or 4 and unselected seats get 0 or 3; the higher value of each
            // pair is used for non-refundable seats.
            val status = if (it.isSelected) {
                    if (it.isNonRefundable)
                        4
                    else
                        1
                }
                else {
                    if (it.isNonRefundable)
                        3
                    else
                        0
                }
            // The numeric id comes from the digits of the seat id, and the same status goes to
            // whichever scheme exists.
            val id = it.id.digits().toInt()
            mSeatsSchemeView?.setSeatStatus(id, status)
            genericSeatsAdapter?.setSeatStatus(id, status)
        }

    }

    /**
     * Sends the full open and selected sets to both map kinds; one of them is null at any time.
     */
    fun updateSeatsStatus(openSeats: List<PassageModel>, selectedSeats: Set<PassageModel>, seatsInCoupe: Int) {
        mSeatsSchemeView?.updateSeatsStatus(openSeats, selectedSeats, seatsInCoupe)
        genericSeatsAdapter?.updateSeatsStatus(openSeats,selectedSeats,seatsInCoupe)

    }

    private fun showFloorBtnsLayout(pathToCarSecondFloorSchemeSvgAssetFile: String?) {
        if (pathToCarSecondFloorSchemeSvgAssetFile == null) {
            binding.llSchemeFloorsBtns.visibility = View.GONE
        } else {
            binding.llSchemeFloorsBtns.visibility = View.VISIBLE
        }
    }

    private fun showCarInfoDialog() {
        val wagonInfoViewModel = presenter.viewModel.wagonInfoViewModel
        // Needs wagon info, and the tag check stops a second copy of the dialog.
        if (wagonInfoViewModel != null && childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) == null) {
            app.dialogFactory.createWagonInfoDialog(wagonInfoViewModel.title) { dialogView ->
                WagonInfoViewHolder(dialogView).bindViewModel(wagonInfoViewModel, resources) {
                    // The tariff-help link inside the info dialog goes to the presenter.
                    presenter.onTariffHelpClicked()
                }
            }.show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
        }

    }

    private fun showErrorDialog(selectSeatValidationErrorCode: Int) {
        // Codes 1 to 4 map to messages; any other code returns without a snackbar.
        val errorMsg = when (selectSeatValidationErrorCode) {
            1 -> R.string.select_seat_validation_seats_are_sparse_error_msg
            2 -> R.string.select_seat_validation_too_much_lower_seats_error_msg
            3 -> R.string.select_seat_validation_various_gender_in_coupe_error_msg
            4 -> R.string.select_seat_validation_too_much_seats_error_msg
            else -> return
        }
        showSnackbar(getString(errorMsg))
    }

    private fun showLoader(show: Boolean) {
        if(show){
            // loaderWasShown limits the progress dialog to one display; nothing in this class
            // resets the flag.
            if(!presenter.viewModel.loaderWasShown){
                presenter.viewModel.loaderWasShown = true
                if (isAdded && !isDetached) {
                    if (!ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")){
                        ProgressDialogHelper.showProgress(getString(R.string.default_preloader_message), childFragmentManager, false, "SCHEMA")
                    }
                }
            }
        } else {
            // Hiding waits 500 ms on the main thread and checks again that the fragment is still
            // attached before touching the child fragment manager.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && !isDetached) {
                    if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                        ProgressDialogHelper.hideProgress(childFragmentManager, "SCHEMA")
                    }
                }
            }, 500)
        }
    }

    private fun showNotEnoughSeatsError(isEnoughSeatsAfterRefresh: Boolean) {
        // Shown only when the refresh left too few seats. With a suitable wagon the first button
        // switches to it; otherwise it goes to the train list. The second button always returns to
        // the first screen.
        if (!isEnoughSeatsAfterRefresh) {
            val suitableWagonAfterRefresh = presenter.viewModel.suitableWagonAfterRefresh
            val isWagonExists = suitableWagonAfterRefresh != null
            val title = if (isWagonExists) {
                R.string.error_dialog_no_seats_in_wagon
            } else {
                R.string.error_dialog_no_seats_in_train
            }
            val btnListener = if (isWagonExists) {
                BaseDialog.BaseDialogButtonClickListener { d ->
                    presenter.onChangeWagon(suitableWagonAfterRefresh!!)
                    d.dismiss()
                }
            } else {
                BaseDialog.BaseDialogButtonClickListener { d ->
                    presenter.moveToTrainsScreen()
                    d.dismiss()
                }
            }
            app.dialogFactory.createNoSeatsAfterRefreshErrorDialog(
                resources,
                title,
                resources.getString(R.string.no_seats_error_dialog_go_to_btn),
                resources.getString(R.string.no_seats_error_dialog_new_search_btn),
                btnListener
            ) { d ->
                presenter.moveToFirstScreen()
                d.dismiss()
            }.show(childFragmentManager, "dialog:no_seats_after_refresh")
        }
    }

    /**
     * The price block and the infant hint take turns: showing prices hides the hint and sums the
     * selected seats' prices, and hiding them brings the hint back.
     */
    private fun showPrices(show: Boolean) {
        if (show) {
            binding.tvSchemeInfantDescription.visibility = View.GONE
            binding.llselectedSeatsPrice.visibility = View.VISIBLE

            var totalPrice = 0.0

            for (passage in presenter.viewModel.selectedPassages) {
                totalPrice += passage.price
            }

            binding.tvTotalPrice.text = MvpStringFormatter.priceD(totalPrice) + " " + resources.getString(R.string.ruble)

        } else {
            binding.tvSchemeInfantDescription.visibility = View.VISIBLE
            binding.llselectedSeatsPrice.visibility = View.GONE
            binding.tvTotalPrice.text = ""
        }
    }

    fun showSelectedSeatsText() {
        val selectedSeats = presenter.viewModel.selectedPassages
        val selectedSeatsCount = selectedSeats.size
        // Chooses the base prompt: a one-seat limit, the first segment, or a count prompt
        // formatted with passCnt for later segments.
        var seatsText = if (presenter.viewModel.maxPassagesToSelect == 1) {
            getString(R.string.select_one_seat)
        } else {
            if (presenter.stateModel.currentSegmentId == 0) {
                getString(R.string.select_seats)
            } else {
                String.format(getString(R.string.select_seats_count), presenter.viewModel.passCnt)
            }
        }
        // On later segments with more than one seat allowed, a suffix letter is added for passCnt
        // 1 or for 2 to 4; other counts get none.
        if (presenter.stateModel.currentSegmentId > 0 && presenter.viewModel.maxPassagesToSelect > 1) {
            when (presenter.viewModel.passCnt) {
                1 -> seatsText += "о"
                2, 3, 4 -> seatsText += "а"
            }
        }
        // Any selection replaces the prompt with a summary of the chosen seats; with none, prices
        // are hidden and the prompt stays.
        if (selectedSeatsCount > 0) {
            seatsText = if (!AB.isDetailedSeatsEnabled()) {
                getSelectedSeatsText(selectedSeats, selectedSeatsCount)
            } else {
                getSelectedSeatsTextAB(selectedSeats, selectedSeatsCount)
            }
        } else {
            showPrices(false)
        }

        if (!AB.isDetailedSeatsEnabled()) {
            // The text is parsed as HTML into the summary view for the active variant.
            binding.tvMaxPassagesText.text = Html.fromHtml(seatsText)
        } else {
            binding.tvMaxPassagesTextAB.text = Html.fromHtml(seatsText)
        }
    }

    private fun showTariffHelpDialog(show: Boolean) {
        // Looks up an existing help dialog by tag, so showing is skipped when it is already open
        // and hiding dismisses the attached one.
        var dialog: FullScreenDialog? = childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }

        if (dialog == null) {
            // Closing the dialog goes through onTariffHelpDialogDismissed.
            dialog = app.dialogFactory.createHelpDialog(resources, { onTariffHelpDialogDismissed() }, "section11")
            dialog.show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Tags under which dialogs are added to childFragmentManager; the show methods look them up to
     * avoid duplicates.
     */
    companion object {

        private const val NO_SEATS_AFTER_REFRESH_DIALOG = "dialog:no_seats_after_refresh"

        private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"

        private const val TARIFF_INFO_DIALOG_TAG = "TariffInfoDialog"

        private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"

        private val TAG = SelectSeatsSchemeFragment::class.java.simpleName

        private const val SELECT_GENDER_COUPE_TYPE_DIALOG_TAG = "SelectGenderCoupeTypeDialog"
        private const val SELECT_SEAT_VALIDATION_ERROR_DIALOG_TAG = "dialog:select_seat_validation_error"

        private const val NON_REFUND_DIALOG_TAG = "NON_REFUND_DIALOG_TAG"
        private const val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"

    }
}
