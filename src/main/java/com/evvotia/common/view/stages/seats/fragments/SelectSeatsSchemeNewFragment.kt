/*
 * Shows a train car's seat map, lets the user pick seats and switch cars, and passes each choice
 * to the presenter. The presenter's view model exposes LiveData that initViewModel subscribes to
 * once the view exists. Those observers rebuild the scheme container, choosing between an SVG
 * SeatsSchemeView and a generic grid RecyclerView. They also push seat statuses to whichever of
 * the two is present and open or close dialogs. User input (seat taps, floor buttons, car taps,
 * the next button) goes back to the presenter. Selection, scroll position and loader flags live in
 * the shared view model, and dialogs are found again by tag in the child fragment manager.
 */
package com.evvotia.common.view.stages.seats.fragments

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import dagger.android.support.AndroidSupportInjection

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentSelectSeatsSchemeNewBinding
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
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity
import com.evvotia.common.view.stages.seats.adapters.GenderCoupeTypeAdapter
import com.evvotia.common.view.stages.seats.adapters.GenericSeatsAdapter
import com.evvotia.common.view.stages.seats.adapters.WagonInfoListAdapter
import com.evvotia.common.view.stages.seats.dialog.SelectedSeatsBottomSheet
import com.evvotia.common.view.stages.seats.dialog.WagonInfoBottomSheet
import com.evvotia.common.view.stages.seats.service.SeatUtils
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.common.view.utils.PreferenceUtils
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.views.Seat
import com.evvotia.common.view.views.SeatsSchemeView
import com.evvotia.common.view.views.WagonInfoRecyclerPaddingDecorator

/**
 * Gets its presenter, state model and view model from the base class factories below. It also acts
 * as the seat-click, scheme-loading and preloader-cancel listener for the views and controllers it
 * creates.
 */
class SelectSeatsSchemeNewFragment
    : BaseFragment<SelectSeatsSchemeFragmentPresenter, SelectSeatsSchemeFragmentStateModel, SeatsViewModel>(),
    SeatsSchemeView.OnSeatClickedListener, SeatsSchemeView.OnSchemeLoadingComplete, PreloadFragment.OnCancelLoadingListener {

    // Assigned in onCreateView; any method that touches binding before that throws
    // UninitializedPropertyAccessException because the property is lateinit.
    lateinit var binding: FragmentSelectSeatsSchemeNewBinding

    
    // Non-null only while the SVG scheme layout is inflated; inflateGenericSeatsSchemeView cleans
    // it and sets it back to null, so floor and status calls skip it in the generic layout.
    private var mSeatsSchemeView: SeatsSchemeView? = null
    private var rvGenericScheme: RecyclerView? = null
    private var tvUseParams: TextView? = null
    // Parsed once, on first use by the generic layout; API 24 and above use the flagged overload,
    // older devices the single-argument one.
    private val useParamsMsg: Spanned by lazy {
        getString(R.string.generic_scheme_use_params_new).let { htmlString ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlString)
            }
        }
    }
    // Set only by the generic layout; onDestroyView calls cleanData and drops it so status updates
    // stop reaching a dead view.
    private var genericSeatsAdapter: GenericSeatsAdapter? = null

    // Pixel values computed when the fragment object is constructed, so app must already be
    // reachable then; showDirection uses them as container padding.
    private val bottomMargin = PixelUtil.dpToPx(app.applicationContext, 34)
    private val directionMargin = PixelUtil.dpToPx(app.applicationContext, 28)
    private val defaultMargin = PixelUtil.dpToPx(app.applicationContext, 16)

    
    // Selected buttons get the red rounded background and one text colour, unselected ones the
    // grey filled background and the other; the colour comes from the application resources
    // without a theme.
    private fun setFloorButtonSelected(button: Button, selected: Boolean) {
        button.setTextColor(
            MTicketingApplication.INSTANCE.resources.getColor(
                if (selected) R.color.main_color_w else R.color.main_color_99b
            )
        )
        button.background = ResourcesCompat.getDrawable(
            resources,
            if (selected) {
                R.drawable.rounded_corners_14_red
            } else {
                R.drawable.rounded_corners_14_grey_with_fill_and_stroke
            }, null
        )
    }

    

    // Delegates all visible text to showPrices, passing whether at least one passage is selected;
    // a selection of zero shows the prompt and the child-age hint instead of a price.
    internal fun showSelectedSeatsText() {
        val selectedSeats = presenter.viewModel.selectedPassages
        val selectedSeatsCount = selectedSeats.size
        var text =
            if (presenter.viewModel.maxPassagesToSelect == 1) {
                getString(R.string.select_one_seat)
            } else {
                when {
                    presenter.stateModel.currentSegmentId == 0 -> getString(R.string.select_seats_new)
                    else -> getString(R.string.select_seats_count).format(presenter.viewModel.passCnt)
                }
            }
        showPrices(selectedSeatsCount > 0)
    }

    internal fun setNextButtonTitle() {
        binding.btnSchemeSelectPassengers.text = getString(R.string.select_seats_button_title)
    }

    

    // Null means no travel direction is known: padding is 16dp on every side except 34dp at the
    // bottom, and the arrows are hidden. Otherwise the sides widen to 28dp to make room for the
    // arrow. True shows only the up arrow and false only the down arrow.
    internal fun showDirection(schemaReverse: Boolean?) {
        if (schemaReverse == null) {
            binding.llSeatsContainer.setPadding(
                defaultMargin, defaultMargin,
                defaultMargin, bottomMargin
            )
            binding.llDirections.visibility = View.GONE
        } else {
            binding.llSeatsContainer.setPadding(
                directionMargin, defaultMargin,
                directionMargin, bottomMargin
            )
            if (schemaReverse) {
                binding.vDirectionUp.visibility = View.VISIBLE
                binding.vDirectionDown.visibility = View.GONE
            } else {
                binding.vDirectionUp.visibility = View.GONE
                binding.vDirectionDown.visibility = View.VISIBLE
            }
            binding.llDirections.visibility = View.VISIBLE
        }
    }

    // The floor switch appears only when a second-floor asset path exists; a null path hides it.
    private fun showFloorBtnsLayout(pathToCarSecondFloorSvgAssetFile: String?) {
        binding.llSchemeFloorsBtns.visibility = if (pathToCarSecondFloorSvgAssetFile != null) View.VISIBLE else View.GONE
    }

    // Showing is gated by viewModel.loaderWasShown, so once that flag is true this method no
    // longer opens the dialog. It also requires the fragment to be attached, because
    // childFragmentManager needs a host.
    private fun showLoader(show: Boolean) {
        if (show) {
            if (!presenter.viewModel.loaderWasShown) {
                presenter.viewModel.loaderWasShown = true
                if (isAdded && !isDetached) {
                    if (!ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                        ProgressDialogHelper.showProgress(getString(R.string.default_preloader_message), childFragmentManager, false, "SCHEMA")
                    }
                }
            }
        } else {
            // Hiding waits 500 ms on the main looper and checks attachment again, because the
            // fragment may be detached during the delay.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded || isDetached) return@postDelayed
                if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                    ProgressDialogHelper.hideProgress(childFragmentManager, "SCHEMA")
                }
            }, 500)
        }
    }

    // Acts only when the refresh reported too few seats. A non-null suitableWagonAfterRefresh
    // makes the primary button switch to that car; null makes it go to the trains screen. The
    // secondary button returns to the first screen in both cases.
    private fun showNotEnoughSeatsError(isEnoughSeatsAfterRefresh: Boolean) {
        if (isEnoughSeatsAfterRefresh) return
        val selectedWagon = presenter.viewModel.suitableWagonAfterRefresh
        val warningMsgId: Int
        val onOkClick: BaseDialog.BaseDialogButtonClickListener
        if (selectedWagon != null) {
            warningMsgId = R.string.error_dialog_no_seats_in_wagon
            onOkClick = BaseDialog.BaseDialogButtonClickListener {
                presenter.onChangeWagon(selectedWagon)
                it.dismiss()
            }
        } else {
            warningMsgId = R.string.error_dialog_no_seats_in_train
            onOkClick = BaseDialog.BaseDialogButtonClickListener {
                presenter.moveToTrainsScreen()
                it.dismiss()
            }
        }
        app.dialogFactory.createNoSeatsAfterRefreshErrorDialog(
            resources,
            warningMsgId, resources.getString(R.string.no_seats_error_dialog_go_to_btn),
            resources.getString(R.string.no_seats_error_dialog_new_search_btn),
            onOkClick,
            BaseDialog.BaseDialogButtonClickListener {
                presenter.moveToFirstScreen()
                it.dismiss()
            }
        ).show(childFragmentManager, NO_SEATS_AFTER_REFRESH_DIALOG)
    }

    // Sums the Double price of every selected passage. For example, 1500.0 + 1750.5 gives 3250.5,
    // which MvpStringFormatter.priceD formats into the headline. The info button and the sorted
    // seat list appear only in this branch.
    private fun showPrices(show: Boolean) {
        if (show) {
            binding.tvInfo.visibility = View.VISIBLE
            binding.icSchemeInfoButton.visibility = View.VISIBLE
            binding.icSchemeInfoButton.setOnClickListener { showSeatsInfoDialog() }
            var price = 0.0
            for (seat in presenter.viewModel.selectedPassages) {
                price += seat.price
            }
            binding.tvFirstText.text =
                getString(R.string.seats_selected_new).format(MvpStringFormatter.priceD(price))
            setSelectedSeatsText(presenter.viewModel.selectedPassages, presenter.viewModel.selectedPassages.size)
        } else {
            binding.tvInfo.visibility = View.GONE
            binding.icSchemeInfoButton.visibility = View.GONE
            binding.tvFirstText.text = getString(R.string.select_seats_new)
            // With nothing selected, the last line shows the child-age hint built from the view
            // model's infant and child age limits.
            SeatUtils.setTextViewHTML(
                binding.tvLastText,
                SeatUtils.getChildAgeString(presenter.viewModel.additionalPassengerInfantAge, resources),
                presenter.viewModel.additionalPassengerInfantAge, presenter.viewModel.additionalPassengerChildAge,
                childFragmentManager
            )
        }
    }

    // The tag lookup keeps a second tap from stacking another bottom sheet over one already shown.
    private fun showSeatsInfoDialog() {
        val wagonInfoBottomSheet: SelectedSeatsBottomSheet? = childFragmentManager
            .findFragmentByTag(SEATS_INFO_DIALOG_TAG) as SelectedSeatsBottomSheet?
        if (wagonInfoBottomSheet != null) return
        val dialog = SelectedSeatsBottomSheet.newInstance(
            presenter.viewModel.wagon?.displayType, presenter.viewModel.selectedPassages
        )
        dialog.show(childFragmentManager, SEATS_INFO_DIALOG_TAG)
    }

    // Sends the same statuses to both possible targets; the one that is null for the current
    // layout is skipped.
    internal fun updateSeatsStatus(openSeats: List<PassageModel>, selectedSeats: Set<PassageModel>, seatsInCoupe: Int) {
        mSeatsSchemeView?.updateSeatsStatus(openSeats, selectedSeats, seatsInCoupe)
        genericSeatsAdapter?.updateSeatsStatus(openSeats, selectedSeats, seatsInCoupe)
    }

    

    // Kept so the hide branch of showSelectGenderCoupeTypeDialog can dismiss the instance it
    // showed or found by tag.
    private var selectGenderCoupeTypeDialogFragment: FullScreenDialog? = null
    // Does nothing in the generic layout, where mSeatsSchemeView is null. After loading a floor's
    // SVG it re-sends the wagon's passages and current selection, so the new drawing reflects seat
    // states. If the second-floor path is null, the buttons still switch but the scheme stays as
    // it was.
    internal fun applySelectedFloor(
        isFirstFloorSelected: Boolean,
        pathToCarSchemeSvgAssetFile: String?,
        pathToCarSecondFloorSchemeSvgAssetFile: String?
    ) {
        mSeatsSchemeView?.let { seatsSchemeView ->
            if (isFirstFloorSelected) {
                setFloorButtonSelected(binding.btnSchemeFirstFloor, true)
                setFloorButtonSelected(binding.btnSchemeSecondFloor, false)
                seatsSchemeView.setCarScheme(pathToCarSchemeSvgAssetFile, true)
                presenter.viewModel.wagon?.passages?.let {
                    updateSeatsStatus(it, presenter.viewModel.selectedPassages, presenter.viewModel.seatsInCoupe)
                }
            } else {
                setFloorButtonSelected(binding.btnSchemeFirstFloor, false)
                setFloorButtonSelected(binding.btnSchemeSecondFloor, true)
                pathToCarSecondFloorSchemeSvgAssetFile?.let { seatsSchemeView.setCarScheme(it, true) }
                presenter.viewModel.wagon?.passages?.let {
                    updateSeatsStatus(it, presenter.viewModel.selectedPassages, presenter.viewModel.seatsInCoupe)
                }
            }
        }
    }

    // Sorts by PassageOrder, then joins each passage id and gender letter. The last item has no
    // separator and the one before it gets " и "; all others get ", ". Sorted seats A, B, C become
    // "A, B и C", a single seat is just "A", and the result fills the selected_seats_new format.
    private fun setSelectedSeatsText(selectedSeats: Set<PassageModel>, selectedSeatsCount: Int) {
        val selectedSeatsTextBuilder = StringBuilder()
        val seatsList = ArrayList(selectedSeats)
        val seatsSorted = seatsList.sortedWith(PassageOrder)
        var i = 0
        val seatsTotalCount = seatsSorted.size
        for (selectedSeat in seatsSorted) {
            i++
            val genderLetter = getGenderLetterPassageModel(selectedSeat)
            when (i) {
                seatsTotalCount -> selectedSeatsTextBuilder.append(selectedSeat.passageId, genderLetter)
                seatsTotalCount - 1 -> selectedSeatsTextBuilder.append(selectedSeat.passageId, genderLetter, " и ")
                else -> selectedSeatsTextBuilder.append(selectedSeat.passageId, genderLetter, ", ")
            }
        }
        val textViewText = getString(R.string.selected_seats_new)
        binding.tvLastText.text = Html.fromHtml(String.format(textViewText, selectedSeatsTextBuilder))
    }

    // Returns an empty string when type is null or is not one of the three gender types, so the id
    // is shown without a letter.
    private fun getGenderLetterPassageModel(passageModel: PassageModel): String {
        var str = ""
        if (passageModel.type != null) {
            when (passageModel.type) {
                PassageModel.Type.MALE -> {
                    str = getString(R.string.letter_gender_male)
                }
                PassageModel.Type.FEMALE -> {
                    str = getString(R.string.letter_gender_female)
                }
                PassageModel.Type.MIXED -> {
                    str = getString(R.string.letter_gender_mixed)
                }
                else -> {
                }
            }
        }
        return str
    }

    // Screen Y of the next-button row minus the button's height and vertical padding; moveSeatUp
    // treats any seat Y below this value as hidden by the button.
    val buttonTop: Int
        get() {
            val location = IntArray(2)
            binding.llNextButton.getLocationOnScreen(location)
            return location[1] - binding.btnSchemeSelectPassengers.height -
                    binding.btnSchemeSelectPassengers.paddingTop -
                    binding.btnSchemeSelectPassengers.paddingBottom
        }

    private var isSchemeNoScrollAgain: Boolean = false

    // Registered in onCreateView and run on every layout pass, deferred with post so heights are
    // measured. The first open seat is treated as hidden when its Y exceeds the scroll view height
    // minus the next-button row and bottom padding. Only then does it scroll there and unregister
    // itself. For example, height 1200, button 150 and padding 50 give a limit of 1000: Y 1100
    // scrolls and unregisters, while Y 800 keeps the listener. The container is made visible on
    // every pass.
    private var mScrollViewLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.nsvContainer.post {
            isSchemeNoScrollAgain = true
            val seatsSchemeHeight = mSeatsSchemeView?.firstOpenSeatPositionY.defaultValueIfNull()
            val nsvHeight = binding.nsvContainer.height.defaultValueIfNull()
            if (seatsSchemeHeight > nsvHeight - binding.llNextButton.height - binding.nsvContainer.paddingBottom) {
                binding.nsvContainer.scrollTo(0, seatsSchemeHeight)
                removeOnGlobalLayoutListener(binding.nsvContainer, mScrollViewLayoutListener)
            }
            binding.nsvContainer.visibility = View.VISIBLE
        }
    }


    // A value of -1 means no seat position is known. When the seat sits below buttonTop, the
    // stored yPos is reduced by the overlap; yPos 1500 with buttonTop 1300 subtracts 200.
    fun moveSeatUp(yPos: Int) {
        if (yPos == -1) return
        val buttonTop = this.buttonTop
        val seatHeight = PixelUtil.dpToPx(requireContext(), 16)
        if (yPos > buttonTop) {
            presenter.viewModel.yPos -= yPos - buttonTop
        }
    }

    // Codes 1 to 4 each map to a validation message shown as a snackbar; any other code, including
    // 0, returns without showing anything.
    private fun showErrorDialog(selectSeatValidationErrorCode: Int) {
        val errorMessageId: Int

        when (selectSeatValidationErrorCode) {
            1 -> errorMessageId = R.string.select_seat_validation_seats_are_sparse_error_msg

            2 -> errorMessageId = R.string.select_seat_validation_too_much_lower_seats_error_msg

            3 -> errorMessageId = R.string.select_seat_validation_various_gender_in_coupe_error_msg

            4 -> errorMessageId = R.string.select_seat_validation_too_much_seats_error_msg
            else -> return
        }

        showSnackbar(getString(errorMessageId))
    }

    // On show, an instance already registered under the tag is reused, so a recreated fragment
    // does not open a duplicate. A new dialog fills its RecyclerView with the gender types from
    // PassageModel.Type, and its dismiss callback sets the view model flag back to false.
    // executePendingTransactions makes the new tag visible to the next lookup straight away.
    private fun showSelectGenderCoupeTypeDialog(show: Boolean) {
        if (show) {
            selectGenderCoupeTypeDialogFragment = childFragmentManager.findFragmentByTag(SELECT_GENDER_COUPE_TYPE_DIALOG_TAG) as FullScreenDialog?
            if (selectGenderCoupeTypeDialogFragment == null) {
                selectGenderCoupeTypeDialogFragment = app.dialogFactory.createSelectGenderCoupeTypeDialog(
                    getString(R.string.dialog_select_gender_coupe_type_title),
                    { contentView: View ->
                        val genderCoupeTypeRecyclerView = contentView.findViewById<RecyclerView>(R.id.genderCoupeTypeRecyclerView)

                        val context = context

                        val genderCoupeTypeAdapter = GenderCoupeTypeAdapter(
                            context,
                            resources,
                            GenderCoupeTypeCallback(this)
                        )
                        genderCoupeTypeRecyclerView.adapter = genderCoupeTypeAdapter
                        genderCoupeTypeRecyclerView.layoutManager = LinearLayoutManager(context)
                        val genders = PassageModel.Type.getGendersTypeForSelectionDialog()
                        genderCoupeTypeAdapter.items = genders
                    }
                ) { presenter.viewModel.showSelectGenderCoupeTypeDialog = false }
                selectGenderCoupeTypeDialogFragment?.show(childFragmentManager, SELECT_GENDER_COUPE_TYPE_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else {
            // Dismisses only the instance held in the field; the hide branch does no tag lookup.
            selectGenderCoupeTypeDialogFragment?.dismiss()
        }
    }

    // A false flag dismisses any dialog found by tag. A true flag creates one only when none
    // exists, and its dismissal is reported to the presenter.
    private fun showTariffHelpDialog(showTariffHelpDialog: Boolean) {
        val tariffHelpDialogFragment = childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?

        if (!showTariffHelpDialog) {
            tariffHelpDialogFragment?.dismiss()
            return
        }

        if (tariffHelpDialogFragment == null) {
            app.dialogFactory.createHelpDialog(resources, { onTariffHelpDialogDismissed() }, "section11")
                .show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
            // Commits the show immediately so a repeated true emission finds the dialog by tag and
            // does not create a second one.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun onTariffHelpDialogDismissed() {
        presenter.onTariffHelpDialogDismissed()
    }

    // Quietly ignores a null view or listener; used to stop the auto-scroll listener once it is no
    // longer wanted.
    private fun removeOnGlobalLayoutListener(v: View?, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        if (v == null || listener == null) {
            return
        }
        val vto = v.viewTreeObserver
        vto?.removeOnGlobalLayoutListener(listener)
    }

    // Tags under which dialogs are registered in the child fragment manager; the show methods look
    // them up to avoid duplicates.
    companion object {
        const val WAGON_ANIMALS_DIALOG_TAG: String = "WagonAnimalsDialog"
        const val WAGON_KIDS_DIALOG_TAG: String = "WagonKidsDialog"
        private val TAG: String = SelectSeatsSchemeFragment::class.java.simpleName
        private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
        private const val SEATS_INFO_DIALOG_TAG = "SeatsInfoDialog"
        private const val SELECT_SEAT_VALIDATION_ERROR_DIALOG_TAG = "dialog:select_seat_validation_error"
        private const val TARIFF_HELP_DIALOG_TAG: String = "TariffHelpDialog"
        private const val TARIFF_INFO_DIALOG_TAG: String = "TariffInfoDialog"
        private const val SELECT_GENDER_COUPE_TYPE_DIALOG_TAG = "SelectGenderCoupeTypeDialog"
        private const val NO_SEATS_AFTER_REFRESH_DIALOG: String = "dialog:no_seats_after_refresh"
        private const val NON_REFUND_DIALOG_TAG = "NON_REFUND_DIALOG_TAG"
        const val CHILD5_HELP_DIALOG_TAG: String = "CHILD5_HELP_DIALOG_TAG"
    }

    // The header is hidden if either city is null or empty. Otherwise it is measured with
    // unspecified size specs and then given the data.
    private fun showCitiesAndDate(infoHeaderViewModel: InfoHeaderViewModel?) {
        if (infoHeaderViewModel?.cityFrom.isNullOrEmpty() || infoHeaderViewModel?.cityTo.isNullOrEmpty()) {
            binding.segmentHeaderView.hide()
        } else {
            binding.segmentHeaderView.show()
            binding.segmentHeaderView.measure(0, 0)
            binding.segmentHeaderView.setData(infoHeaderViewModel, 0)
        }
    }

    // Does nothing without a wagonInfoViewModel and opens at most one sheet, found by tag.
    private fun showCarInfoDialog() {
        val wagonInfoViewModel = presenter.viewModel.wagonInfoViewModel ?: return

        val wagonInfoBottomSheet: WagonInfoBottomSheet? =
            childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as WagonInfoBottomSheet?

        if (wagonInfoBottomSheet == null) {
            val wagonInfoBottomSheetDialog = WagonInfoBottomSheet.newInstance(wagonInfoViewModel)
            wagonInfoBottomSheetDialog.show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
        }
    }

    // Applies EasterEggHelper.setSnowStyle to the next button; onResume calls it each time the
    // fragment resumes.
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnSchemeSelectPassengers)
    }

    // Taps are ignored while the view model reports progress. Otherwise the selection is reset to
    // empty, the first floor becomes current, and the tapped car is stored as newWagon. Scrolling
    // and highlighting are posted so they run once the list has a measured width.
    private fun onWagonClicked(wagonClicked: WagonModel, position: Int) {
        if (presenter.viewModel.isProgress) {
            return
        }
        presenter.viewModel.loadedFromPreviousPage = false
        presenter.viewModel.selectedPassages = HashSet()
        presenter.viewModel.isFirstFloorSelected = true
        presenter.viewModel.newWagon = wagonClicked
        binding.rvWagons.post {
            scrollWagonsToSelection(position)
            adapter.setSelected(position)
        }
    }

    // Position 0 simply scrolls to the start. Other positions centre the car: a list 1080 px wide
    // and a 156dp car of 468 px at 3x density give 540 - 234 = 306 px. If the dp conversion yields
    // 0, 2 is used in its place.
    private fun scrollWagonsToSelection(position: Int) {
        val llm: LinearLayoutManager = binding.rvWagons.layoutManager as LinearLayoutManager
        val wagonWidth = PixelUtil.dpToPx(app.applicationContext, 156)
        // Offset that centres the selected wagon in the list
        val offset = binding.rvWagons.width / 2 - (if (wagonWidth == 0) 2 else wagonWidth) / 2
        if (position != 0) {
            llm.scrollToPositionWithOffset(position, offset)
        } else {
            llm.scrollToPosition(position)
        }
    }

    // Reading adapter creates and attaches the list adapter as a side effect. The decoration count
    // check stops paddings from stacking when the view is recreated on the same RecyclerView.
    private fun initWagonsRecycler() {
        binding.rvWagons.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter
        if (binding.rvWagons.itemDecorationCount == 0) {
            binding.rvWagons.addItemDecoration(
                WagonInfoRecyclerPaddingDecorator(
                    PixelUtil.dpToPx(requireContext(), 16),
                    PixelUtil.dpToPx(requireContext(), 8)
                )
            )
        }
    }

    // Creates the adapter on first access and stores it on rvWagons, so later reads return the
    // same instance. Car taps go to onWagonClicked and info taps to presenter.onCarInfoClick.
    val adapter: WagonInfoListAdapter
        get() {
            var wagonsAdapter = binding.rvWagons.adapter

            if (wagonsAdapter == null) {
                wagonsAdapter = WagonInfoListAdapter(
                    binding.rvWagons.resources,
                    { wagonClicked, position -> onWagonClicked(wagonClicked, position) }
                ) { presenter.onCarInfoClick(it) }
                wagonsAdapter.setHasStableIds(true)
                binding.rvWagons.adapter = wagonsAdapter
            }

            return binding.rvWagons.adapter as WagonInfoListAdapter
        }

    // Taps on seats in state 2 are dropped; every other state is forwarded with the seat's Y
    // position and price string.
    override fun onSeatClicked(seatId: Int, seatState: Int, yPos: Int, price: String) {
        if (seatState != 2) {
            presenter.onPassageSelected(seatId, yPos, price)
        }
    }

    // The caller must clear llSeatsContainer first, since this only appends a spacer and the SVG
    // layout. The scheme view is found through the fragment's root view and registered as the
    // click and loading source. It then gets the car type and the current floor from the view
    // model.
    fun inflateSeatsSchemeView() {
        binding.llGenericSchemeHint.visibility = View.GONE

        binding.llSeatsContainer.addView(
            LayoutInflater.from(context).inflate(R.layout.spacer, binding.llSeatsContainer, false)
        )

        binding.llSeatsContainer.addView(
            LayoutInflater.from(context).inflate(R.layout.seats_scheme_layout, binding.llSeatsContainer, false)
        )
        mSeatsSchemeView = view?.findViewById(R.id.seats_scheme)

        mSeatsSchemeView?.let {
            it.setOnSeatClickedListener(this)
            it.setOnSchemeLoadingComplete(this)
            it.wagonType = presenter.viewModel.wagon?.type
            applySelectedFloor(presenter.viewModel.isFirstFloorSelected, presenter.viewModel.pathToCarSchemeSvgAssetFile, presenter.viewModel.pathToCarSecondFloorSchemeSvgAssetFile)
        }
    }

    // Cleans and drops the SVG scheme so later floor and status calls reach only the grid adapter.
    // The hint row appears only when there is at most one segment.
    fun inflateGenericSeatsSchemeView() {
        mSeatsSchemeView?.clean()
        mSeatsSchemeView = null

        binding.llSeatsContainer.addView(
            LayoutInflater.from(context).inflate(R.layout.spacer, binding.llSeatsContainer, false)
        )

        binding.llSeatsContainer.addView(
            LayoutInflater.from(context).inflate(R.layout.generic_scheme_layout_new, binding.llSeatsContainer, false)
        )

        if (presenter.segmentCount <= 1) {
            binding.llGenericSchemeHint.visibility = View.VISIBLE
        }

        tvUseParams = view?.findViewById(R.id.tvUseParams)

        // The link in the hint calls showParams on the host activity's presenter; the cast
        // requires the host to be a SelectSeatsNewActivity.
        StringClickableUtils.setTextViewHTML(
            tvUseParams, useParamsMsg,
            mapOf(
                "rzdticketapp://SelectSeatsByParams" to {
                    if (activity != null) (activity as SelectSeatsNewActivity).presenter.showParams()
                }
            ),
            ContextCompat.getColor(requireContext(), R.color.link_color_active)
        )

        // Sedentary and coach cars get four columns and all others two. onSchemeLoadingComplete
        // runs right after the adapter is set, so the loader shown here is queued for hiding 500
        // ms later.
        rvGenericScheme = view?.findViewById<RecyclerView>(R.id.rvGenericScheme)?.let { genericSeatsRecycler ->
            showLoader(true)
            genericSeatsRecycler.setHasFixedSize(false)
            val selectedSeats = presenter.viewModel.wagon
            val columnCount = if (selectedSeats?.type == WagonModel.Type.SEDENTARY || selectedSeats?.type == WagonModel.Type.COACH) 4 else 2
            val gridManager = GridLayoutManager(requireContext(), columnCount)
            genericSeatsRecycler.layoutManager = gridManager
            val seatsInCoupe = presenter.viewModel.seatsInCoupe
            genericSeatsAdapter = GenericSeatsAdapter(
                requireContext(), resources, selectedSeats, seatsInCoupe
            )
            genericSeatsAdapter?.setClickListener(this)
            genericSeatsRecycler.adapter = genericSeatsAdapter
            onSchemeLoadingComplete()
            genericSeatsRecycler
        }
        binding.ivCloseUseParamsHint.setOnClickListener { binding.llGenericSchemeHint.visibility = View.GONE }
    }

    // Called by SeatsSchemeView while an SVG loads; the generic path calls the complete callback
    // directly.
    override fun onSchemeLoadingStart() {
        showLoader(true)
    }

    override fun onSchemeLoadingComplete() {
        showLoader(false)
    }

    override fun onCreatePresenter(): SelectSeatsSchemeFragmentPresenter {
        return app.presenterFactory.getSelectSeatsSchemeFragmentPresenter()
    }

    override fun onCreateStateModel(): SelectSeatsSchemeFragmentStateModel {
        return app.stateModelFactory.getSelectSeatsSchemeFragmentStateModel()
    }

    override fun onCreateViewModel(): SeatsViewModel {
        return SeatsViewModel.getInstance()
    }

    // Injection must come before super.onCreate so injected members exist during the base class
    // setup.
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    // The layout listener is attached before the first layout, so the initial pass can auto-scroll
    // to the first open seat.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectSeatsSchemeNewBinding.inflate(layoutInflater, container, false)

        binding.nsvContainer.viewTreeObserver?.addOnGlobalLayoutListener(mScrollViewLayoutListener)

        return binding.root
    }

    // Needs viewLifecycleOwner, so it must run after the view is created; onViewCreated calls it.
    // Each observer is removed when the view is destroyed.
    fun initViewModel() {
        val viewModelDeprecated = presenter.viewModel
        viewModelDeprecated.isProgressLiveData.observe(viewLifecycleOwner, Observer { isProgress ->
            if (isProgress) {
                // The loader opens only when this fragment is the current tab; false emissions are
                // ignored here and hiding comes from the scheme callbacks.
                showLoader(presenter.isCurrentTab)
            }
        })
        viewModelDeprecated.pathToCarSchemeSvgAssetFileLiveData.observe(viewLifecycleOwner, Observer { pathToCarSchemeSvgAssetFile ->
            pathToCarSchemeSvgAssetFile?.let {
                binding.llSeatsContainer.removeAllViews()
                // Any path containing GENERIC, case-insensitive, selects the grid layout; every
                // other path loads the SVG scheme. Each new path is also reported to the analytics
                // service.
                if (pathToCarSchemeSvgAssetFile.contains("GENERIC", ignoreCase = true)) {
                    inflateGenericSeatsSchemeView()
                } else {
                    inflateSeatsSchemeView()
                }
                app.seatsAnalyticsService.trackSchemeView(
                    viewModelDeprecated.wagon, presenter.segmentCount,
                    presenter.segmentId, viewModelDeprecated.wagon?.passages
                )
            }
        })
        viewModelDeprecated.pathToCarSecondFloorSchemeSvgAssetFileLiveData.observe(viewLifecycleOwner, Observer { pathToCarSecondFloorSchemeSvgAssetFile -> showFloorBtnsLayout(pathToCarSecondFloorSchemeSvgAssetFile) })
        viewModelDeprecated.isFirstFloorSelectedLiveData.observe(viewLifecycleOwner, Observer { firstFloorIsSelected ->
            applySelectedFloor(
                firstFloorIsSelected, viewModelDeprecated.pathToCarSchemeSvgAssetFile,
                viewModelDeprecated.pathToCarSecondFloorSchemeSvgAssetFile
            )
        })
        viewModelDeprecated.selectSeatsValidationErrorCodeLiveData.observe(viewLifecycleOwner, Observer { selectSeatsValidationErrorCode ->
            if (selectSeatsValidationErrorCode != 0) {
                showErrorDialog(selectSeatsValidationErrorCode)
                // Resets the code to 0 after showing it, so a later re-observe does not show the
                // same error again.
                viewModelDeprecated.selectSeatsValidationErrorCode = 0
            }
        })
        viewModelDeprecated.showSelectGenderCoupeTypeDialogLiveData.observe(viewLifecycleOwner, Observer { showSelectGenderCoupeTypeDialog -> showSelectGenderCoupeTypeDialog(showSelectGenderCoupeTypeDialog) })
        viewModelDeprecated.showTariffHelpDialogLiveData.observe(viewLifecycleOwner, Observer { showTariffHelpDialog -> showTariffHelpDialog(showTariffHelpDialog) })
        viewModelDeprecated.isEnoughSeatsAfterRefreshLiveData.observe(viewLifecycleOwner, Observer { isEnoughSeatsAfterRefresh -> showNotEnoughSeatsError(isEnoughSeatsAfterRefresh) })
        viewModelDeprecated.isCarInfoShownLiveData.observe(viewLifecycleOwner, Observer { isCarInfoShown: Boolean ->
            if (isCarInfoShown) {
                showCarInfoDialog()
            }
        })
        // Applies per-seat status changes, empties the list so they are not applied twice, and
        // dismisses any validation snackbar.
        viewModelDeprecated.lastChangedSeatsLiveData.observe(viewLifecycleOwner, Observer { lastChangedSeats ->
            if (lastChangedSeats != null && lastChangedSeats.isNotEmpty()) {
                updateLastChangedSeatsStatus(viewModelDeprecated.lastChangedSeats)
                viewModelDeprecated.lastChangedSeats.clear()
                dismissSnackbar()
            }
        })
        // On each selection change, this enables the next button, refreshes seat statuses and
        // rewrites the selection text and button title.
        viewModelDeprecated.selectedPassagesLiveData.observe(viewLifecycleOwner, Observer { selectedPassages ->
            if (selectedPassages != null) {
                binding.btnSchemeSelectPassengers.isEnabled = isNextButtonEnabled()

                viewModelDeprecated.wagon?.passages?.let {
                    updateSeatsStatus(it, selectedPassages, viewModelDeprecated.seatsInCoupe)
                }

                showSelectedSeatsText()
                setNextButtonTitle()
            }
        })
        viewModelDeprecated.wagonLiveData.observe(viewLifecycleOwner, Observer(WagonChangeHandler(viewModelDeprecated, this)))
        // The full-screen preloader is attached to the activity's fragment manager, with this
        // fragment as its cancel listener.
        viewModelDeprecated.wagonsInProgressLiveData.observe(viewLifecycleOwner, Observer { isProgress ->
            if (isProgress) {
                app.preloadController.show(
                    getString(R.string.search_seats_preloader_message), "", "", requireActivity().supportFragmentManager, this, false
                )
            } else {
                app.preloadController.hide(requireActivity().supportFragmentManager)
            }
        })
        viewModelDeprecated.infoHeaderViewModelLiveData.observe(viewLifecycleOwner, Observer { infoHeaderViewModel -> showCitiesAndDate(infoHeaderViewModel) })

        // VIP cars are filtered out unless PreferenceUtils.isVipEnabled returns true. The adapter
        // also receives the current car and whether the screen was opened from the previous page.
        viewModelDeprecated.typeWagonsLiveData.observe(viewLifecycleOwner, Observer { wagons ->
            wagons?.let { wagonsItems ->
                val wagonsList = mutableListOf<WagonModel>().apply {
                    wagonsItems.forEach {
                        if (it.vip == WagonModel.VipStatus.NON_VIP)
                            this.add(it)
                    }
                }
                adapter.setItems(
                    if (PreferenceUtils.isVipEnabled()) {
                        wagonsItems
                    } else {
                        wagonsList
                    },
                    presenter.viewModel.loadedFromPreviousPage, presenter.viewModel.wagon
                )
            }
        })
        // Choosing another car turns off the auto-scroll listener so the new scheme does not jump,
        // then lets the presenter switch cars.
        viewModelDeprecated.newWagonLiveData.observe(viewLifecycleOwner, Observer { selectedWagon ->
            selectedWagon?.let {
                isSchemeNoScrollAgain = true
                removeOnGlobalLayoutListener(binding.nsvContainer, mScrollViewLayoutListener)
                presenter.onChangeWagon(it)
            }
        })
    }

    // Passenger ages are initialised before the observers subscribe, so the first text render can
    // use them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.viewModel.initPassengersAges(presenter.segmentId)
        initViewModel()

        binding.btnSchemeSelectPassengers.setOnClickListener { presenter.onNextClicked() }
        binding.btnSchemeFirstFloor.setOnClickListener { presenter.onFloorSelected(true) }
        binding.btnSchemeSecondFloor.setOnClickListener { presenter.onFloorSelected(false) }
        binding.tvFirstText.setOnClickListener(FirstTextClickListener(this))
        // Enabling CHANGING lets size changes of the row animate. When a child appears, the post
        // calls moveSeatUp after the animation, using the stored yPos.
        binding.llNextButton.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.llNextButton.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition, viewGroup: ViewGroup, view: View, i: Int) {}

            override fun endTransition(transition: LayoutTransition, container: ViewGroup?, view: View, transitionType: Int) {
                if (transitionType == LayoutTransition.CHANGE_APPEARING ||
                    transitionType == LayoutTransition.APPEARING
                ) {
                    container?.post { moveSeatUp(presenter.viewModel.yPos) }
                }
            }
        })

        binding.ivCloseChildPlacesHint.setOnClickListener { binding.llChildPlacesHint.visibility = View.GONE }
        binding.ivCloseAnimalsPlacesHint.setOnClickListener { binding.llAnimalPlacesHint.visibility = View.GONE }
        initWagonsRecycler()
    }

    // Selected and non-refundable maps to 4, selected alone to 1, non-refundable alone to 3 and
    // anything else to 0. Both the SVG view and the grid adapter receive the same code. The id
    // passes through digits() and toInt, which throws if that yields no number.
    private fun updateLastChangedSeatsStatus(seatsToUpdate: List<Seat>) {
        for (seat in seatsToUpdate) {
            // Status codes understood by the scheme view and the generic seats adapter
            val seatStatus =
                when {
                    seat.isSelected -> {
                        if (seat.isNonRefundable) {
                            4
                        } else {
                            1
                        }
                    }
                    seat.isNonRefundable -> 3
                    else -> 0
                }

            val seatId = seat.id.digits().toInt()

            mSeatsSchemeView?.setSeatStatus(seatId, seatStatus)
            genericSeatsAdapter?.setSeatStatus(seatId, seatStatus)
        }
    }

    // The first segment, with currentSegmentId 0, needs one seat. Later segments need passCnt
    // seats, so passCnt 3 on segment 1 requires three selected seats.
    private fun isNextButtonEnabled() = presenter.viewModel.selectedPassages.size >=
            (if (presenter.stateModel.currentSegmentId > 0) presenter.viewModel.passCnt else 1)

    // Turns on the options menu. onOptionsItemSelected passes the item title to
    // presenter.onSelectDebugScheme and always reports the item as handled.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        presenter.onSelectDebugScheme(item.title.toString())
        return true
    }

    // Re-centres the car list on the adapter's previous position each time the fragment resumes.
    override fun onResume() {
        super.onResume()
        setPashalka()
        scrollWagonsToSelection(adapter.prevPosition)
    }

    // Rebuilds the options menu whenever the state model changes.
    override fun onStateChanged(stateModel: SelectSeatsSchemeFragmentStateModel) {
        super.onStateChanged(stateModel)
        requireActivity().invalidateOptionsMenu()
    }

    // Releases the grid adapter's data before the view goes away; the SVG scheme is cleaned later,
    // in onDestroy.
    override fun onDestroyView() {
        genericSeatsAdapter?.let {
            it.cleanData()
            genericSeatsAdapter = null
        }
        super.onDestroyView()
    }

    // Cancelling the full-screen preloader has no effect on this screen.
    override fun onPreloaderCancelled() {
    }

    override fun onDestroy() {
        mSeatsSchemeView?.clean()
        super.onDestroy()
    }

    // Closes the SCHEMA progress dialog before detaching, while the child fragment manager is
    // still usable.
    override fun onDetach() {
        if (isAdded && !isDetached) {
            if (ProgressDialogHelper.isShowNow(childFragmentManager, "SCHEMA")) {
                ProgressDialogHelper.hideProgress(childFragmentManager, "SCHEMA")
            }
        }
        super.onDetach()
    }
}
