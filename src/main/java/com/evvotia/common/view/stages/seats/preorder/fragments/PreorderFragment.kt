/*
 * Lets the user choose how many seats to preorder in one wagon and where they should be, keeps
 * those choices in the activity-wide PreorderViewModel, and shows the running total price.
 * onCreateView inflates the binding. onViewCreated then resets the seat parameters, shows only the
 * counters and location options that fit the wagon type, and attaches the listeners. The any,
 * lower and upper counters share one cap of MAX_SEATS. Each change narrows the other counters'
 * maxima, re-runs setOneCoupeAndSection to enable or clear location options, stores the count in
 * the ViewModel and refreshes the price line through setTexts.
 */
package com.evvotia.common.view.stages.seats.preorder.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentPreorderParametersBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.stages.seats.preorder.viewmodel.PreorderViewModel
import com.evvotia.common.view.stages.seats.service.SeatUtils
import com.evvotia.common.view.utils.TrainHelper

class PreorderFragment : BaseFragment<PreorderFragmentPresenter, BaseStateModel, PreorderViewModel>() {
    /**
     * Assigned in onCreateView. Every helper below dereferences it with !!, so none of them may
     * run before the view is inflated.
     */
    private var binding: FragmentPreorderParametersBinding? = null

    override fun onCreatePresenter(): PreorderFragmentPresenter {
        // app comes from BaseFragment; the presenter gets the application's command factory.
        return PreorderFragmentPresenter(app.commandFactory)
    }

    override fun onCreateStateModel() = BaseStateModel()

    override fun onCreateViewModel(): PreorderViewModel {
        // Scoped to the activity rather than the fragment, so every fragment of the activity gets
        // the same instance and sees the same selection; requireActivity throws if the fragment is
        // not attached.
        return ViewModelProvider(requireActivity())[PreorderViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentPreorderParametersBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Получение количества всех выбранных мест
     */
    private fun getTotalPlaces() = if (binding!!.scpAnySeat.value > 0 || binding!!.scpDownSeat.value > 0 || binding!!.scpUpSeat.value > 0){
        // The three berth counters take precedence, and the sedentary counter is counted only when
        // all of them are 0. Example: any=1, down=2, up=0 gives 3, even if the sedentary counter
        // also holds a value.
        binding!!.scpAnySeat.value + binding!!.scpDownSeat.value + binding!!.scpUpSeat.value
    } else if(binding!!.scpSedentarySeat.value > 0){
        // Сидячие места
        binding!!.scpSedentarySeat.value
    }
    else{
        // Zero means nothing is chosen; setTexts then hides the price row and disables the next
        // button.
        0
    }

    /**
     * Проверка на возможность выбора всего купе
     */
    private fun resetOneCoupe() {
        // With a null wagon neither branch below matches, and nothing is reset.
        val wagon = presenter.viewModel.wagon

        if (wagon?.type == WagonModel.Type.COUPE || wagon?.type == WagonModel.Type.RESERVED) {
            // This is the negation of the COUPE/RESERVED rule in setRbOneCoupeEnabled, so a
            // one-coupe choice that has just become disabled is unchecked. Example: down=3 makes
            // this true and, if rbOneCoupe was checked, the location falls back to ANYHOW.
            if (getTotalPlaces() == 1 || ((binding!!.scpDownSeat.value >= 3 || binding!!.scpUpSeat.value >= 3))) {
                if(binding!!.rbOneCoupe.isChecked) {
                    presenter.viewModel.selectedLocation = SeatsParams.Location.ANYHOW
                    // Текущая локация невозможна с выбранными местами, установить любое расположение
                    binding!!.rbOneCoupe.isChecked = false
                    binding!!.rbAnyLocation.isChecked = true
                }
            }
        }
        else if (wagon?.type == WagonModel.Type.LUX) {
            // Купе мест может быть только 2
            if(getTotalPlaces() != 2){
                presenter.viewModel.selectedLocation = SeatsParams.Location.ANYHOW
                // Текущая локация невозможна с выбранными местами, установить любое расположение
                binding!!.rbOneCoupe.isChecked = false
                binding!!.rbAnyLocation.isChecked = true
            }
        }
    }

    /**
     * Проверка на возможность всей секции
     */
    private fun resetOneSection() {
        val wagon = presenter.viewModel.wagon
        if(wagon?.type == WagonModel.Type.RESERVED){
            // Same thresholds as setRbOneSectionEnabled: a total of 1, or exactly 4 lower or
            // exactly 4 upper seats, rules out the whole-section option.
            if(getTotalPlaces() == 1 || (binding!!.scpDownSeat.value == 4 || binding!!.scpUpSeat.value == 4)) {
                if(binding!!.rbOneSection.isChecked) {
                    presenter.viewModel.selectedLocation = SeatsParams.Location.ANYHOW
                    // Текущая локация невозможна с выбранными местами, установить любое расположение
                    binding!!.rbOneSection.isChecked = false
                    binding!!.rbAnyLocation.isChecked = true
                }
            }
        }
    }

    /**
     * Пересчет доступных радиокнопок расположения, а также сброс недоступных радиокнопок, если ранее были выбраны
     */
    internal fun setOneCoupeAndSection() {
        // Runs once during setup and on every berth counter change. The enabled states are
        // recomputed first, and then any option that no longer fits is unchecked and replaced with
        // ANYHOW.
        setRbOneCoupeEnabled()
        setRbOneSectionEnabled()
        resetOneCoupe()
        resetOneSection()
    }

    /**
     * Блокировка/разблокировка расположения на все купе
     */
    private fun setRbOneCoupeEnabled() {
        val wagon = presenter.viewModel.wagon
        val condition = when(wagon?.type) {
            WagonModel.Type.COUPE, WagonModel.Type.RESERVED -> {
                // Max total is 4, so for COUPE/RESERVED the option is enabled only for totals 2–4
                // with fewer than 3 lower and fewer than 3 upper seats. Example: down=2, up=1
                // enables it; down=3 or a total of 1 disables it.
                getTotalPlaces() != 1 && (binding!!.scpDownSeat.value < 3 && binding!!.scpUpSeat.value < 3)
            }
            // LUX needs exactly two seats. Both a total of 1 and a total of 3 disable the option.
            WagonModel.Type.LUX -> {
                // Купе мест может быть только 2
                getTotalPlaces() == 2
            }
            else -> {
                // Не купе
                false
            }
        }
        // Disabling the button does not uncheck it; resetOneCoupe handles that afterwards.
        binding!!.rbOneCoupe.isEnabled = condition
        setRbTextActive(condition, binding!!.tvOneCoupe)
    }

    /**
     * Блокировка/разблокировка расположения на весь рессерв
     */
    private fun setRbOneSectionEnabled() {
        val wagon = presenter.viewModel.wagon
        // Only RESERVED wagons can take a whole section. Example: down=2, up=2 enables it, while
        // down=4 or a total of 1 disables it.
        val condition = wagon?.type == WagonModel.Type.RESERVED
                && (getTotalPlaces() != 1 && (binding!!.scpDownSeat.value != 4 && binding!!.scpUpSeat.value != 4))
        binding!!.rbOneSection.isEnabled = condition
        setRbTextActive(condition, binding!!.tvOneSection)
    }

    /**
     * Задает цвет текста радиокнопки исходя из ее доступности
     */
    private fun setRbTextActive(enabled: Boolean, editText: TextView) {
        editText.setTextColor(
            if (enabled) {
                // One color marks an available option and the other an unavailable one; the label
                // is a separate TextView and does not follow isEnabled on its own.
                app.resources.getColor(R.color.main_color_b)
            } else {
                app.resources.getColor(R.color.main_color_b_33)
            }
        )
    }

    /**
     * Настраивает строку, в которой выводится информация о цене билета и общей суммы
     */
    @SuppressLint("SetTextI18n")
    internal fun setTexts(binding: FragmentPreorderParametersBinding){
        // With no seats chosen, the price row is hidden and the next button is disabled, so the
        // user cannot continue with an empty selection.
        if(getTotalPlaces() == 0){
            binding.llSelectedSeatsPrice.visibility = View.GONE
            binding.btnSchemeSelectPassengers.isEnabled = false
            binding.tvMaxPassagesText.text = resources.getString(R.string.preorder_seats_select)
        }
        else{
            binding.llSelectedSeatsPrice.visibility = View.VISIBLE
            binding.btnSchemeSelectPassengers.isEnabled = true
            // Total = seats × wagon.priceWithFee, or × PREORDER_MIN_PRICE when the wagon or its
            // price is null. Example: 3 seats at priceWithFee 1500 formats 4500 through priceD,
            // then appends a space and the ruble string.
            binding.tvTotalPrice.text = MvpStringFormatter.priceD(getTotalPlaces() * (presenter.viewModel.wagon?.priceWithFee?: MvpStringFormatter.PREORDER_MIN_PRICE)) + " " + resources.getString(R.string.ruble)
            binding.tvMaxPassagesText.text = resources.getString(R.string.preorder_seats_selected) + " " + getTotalPlaces()
        }
    }

    private fun showCitiesAndDate(viewModel: InfoHeaderViewModel?) {
        val binding = this.binding!!
        // A null viewModel makes both checks true, so a missing header model hides the header just
        // as an empty city name does.
        if (viewModel?.cityFrom.isNullOrEmpty() || viewModel?.cityTo.isNullOrEmpty()) {
            binding.headerViewPreorder.hide()
        } else {
            binding.headerViewPreorder.show()
            // The header is measured without constraints right after being shown and before
            // setData fills it.
            binding.headerViewPreorder.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            binding.headerViewPreorder.setData(viewModel, 0)
        }
    }

    fun initViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // value already held by the LiveData is delivered on start, which fills the header
        // straight away.
        presenter.viewModel.getInfoHeaderViewModelLiveData().observe(viewLifecycleOwner) {
            showCitiesAndDate(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists at this point because onCreateView has run, so
        // showCitiesAndDate can dereference it.
        initViewModel()
        // Сбрасываем все активности на начальные значения
        presenter.viewModel.also { viewModel ->
            val binding = this.binding!!
            binding.tvWagonType.text = MvpStringFormatter.getPreorderWagonType(viewModel.wagon)

            // Параметры счета
            viewModel.seatParams = SeatsParams()
            viewModel.seatParams?.displayLocations = true

            when(viewModel.wagon?.type) {
                WagonModel.Type.SEDENTARY -> {
                    // Сидячие места
                    binding.llSedentarySeats.visibility = View.VISIBLE
                    // The counter listeners are attached further down, so this assignment fires no
                    // listener; the ViewModel count is set by hand to match.
                    binding.scpSedentarySeat.value = DEFAULT_VAL
                    viewModel.sedentaryPlaces = DEFAULT_VAL

                    // The extra sedentary options depend on the train title: two of them for
                    // either kind TrainHelper.isSapsanOrLastochka accepts, and the children option
                    // only for the isSapsan kind.
                    binding.llAnySedendary.visibility = if(TrainHelper.isSapsanOrLastochka(viewModel.train.title)) View.VISIBLE else View.GONE
                    binding.llAnimalsSedentary.visibility = if(TrainHelper.isSapsanOrLastochka(viewModel.train.title)) View.VISIBLE else View.GONE
                    binding.llChildrenSedentary.visibility = if(TrainHelper.isSapsan(viewModel.train.title)) View.VISIBLE else View.GONE

                    binding.llInDirection.visibility = if(TrainHelper.isSapsan(viewModel.train.title)) View.VISIBLE else View.GONE
                    binding.llAgainstDirection.visibility = if(TrainHelper.isSapsan(viewModel.train.title)) View.VISIBLE else View.GONE

                    // Отключаем счетчики мест
                    binding.llUpDownSeats.visibility = View.GONE

                    // Включаем локация
                    binding.llLocation.visibility = if(TrainHelper.isSapsan(viewModel.train.title)) View.VISIBLE else View.GONE
                }
                else -> {
                    // Купе, люкс, резервед
                    binding.scpAnySeat.value = DEFAULT_VAL
                    // Same as the sedentary branch: the counter starts at 1 and the ViewModel is
                    // synced by hand, because no listener exists yet.
                    viewModel.anyPlacesCount = DEFAULT_VAL

                    // Отключаем локацию
                    binding.llInDirection.visibility = View.GONE
                    binding.llAgainstDirection.visibility = View.GONE

                    // Отключаем счетчик сидячих мест
                    binding.llSedentarySeats.visibility = View.GONE

                    // Включаем счетчик мест
                    binding.llUpDownSeats.visibility = View.VISIBLE

                    // Включаем локация
                    binding.llLocation.visibility = View.VISIBLE
                }
            }

            // Runs with the starting counts. In a berth wagon any=1 gives a total of 1, so the
            // one-coupe and one-section options start disabled.
            setOneCoupeAndSection()

            // The whole-coupe row is shown for all three compartment-style types, even though its
            // enabled state is decided separately in setRbOneCoupeEnabled.
            binding.llOneCoupe.visibility = if(viewModel.wagon?.type == WagonModel.Type.COUPE
                || viewModel.wagon?.type == WagonModel.Type.LUX
                || viewModel.wagon?.type == WagonModel.Type.RESERVED){
                View.VISIBLE
            }
            else {
                View.GONE
            }

            if(viewModel.wagon?.type == WagonModel.Type.RESERVED) {
                binding.llOneSection.visibility = View.VISIBLE
                binding.llNotSide.visibility = View.VISIBLE
            }
            else{
                binding.llOneSection.visibility = View.GONE
                binding.llNotSide.visibility = View.GONE
            }

            if(viewModel.wagon?.type == WagonModel.Type.COUPE || viewModel.wagon?.type == WagonModel.Type.RESERVED) {
                binding.llDownSeat.visibility = View.VISIBLE
                binding.llUpSeat.visibility = View.VISIBLE
            }
            else{
                binding.llDownSeat.visibility = View.GONE
                binding.llUpSeat.visibility = View.GONE
            }

            // Each berth counter's maximum is MAX_SEATS minus the other two, which keeps their sum
            // at or below 4. With any=1 and the others at 0, the maxima are 4, 3 and 3.
            binding.scpAnySeat.maxValue = MAX_SEATS - (binding.scpDownSeat.value + binding.scpUpSeat.value)
            binding.scpDownSeat.maxValue = MAX_SEATS - (binding.scpAnySeat.value + binding.scpUpSeat.value)
            binding.scpUpSeat.maxValue = MAX_SEATS - (binding.scpAnySeat.value + binding.scpDownSeat.value)
            binding.scpSedentarySeat.maxValue = MAX_SEATS
            // Only the other two maxima change here, since the counter that changed still has the
            // same neighbours. The order matters: limits first, then location options, then the
            // stored count, then the price text.
            binding.scpAnySeat.onChangeListener = { value ->
                binding.scpDownSeat.maxValue = MAX_SEATS - (value + binding.scpUpSeat.value)
                binding.scpUpSeat.maxValue = MAX_SEATS - (value + binding.scpDownSeat.value)
                setOneCoupeAndSection()
                viewModel.anyPlacesCount = value
                setTexts(binding)
            }
            // Mirror of the any-seat listener: the lower count narrows the any and upper maxima
            // and feeds the location rules.
            binding.scpDownSeat.onChangeListener = { value ->
                binding.scpAnySeat.maxValue = MAX_SEATS - (value + binding.scpUpSeat.value)
                binding.scpUpSeat.maxValue = MAX_SEATS - (value + binding.scpAnySeat.value)
                setOneCoupeAndSection()
                viewModel.downPlaces = value
                setTexts(binding)
            }
            // Mirror of the any-seat listener for upper seats.
            binding.scpUpSeat.onChangeListener = { value ->
                binding.scpAnySeat.maxValue = MAX_SEATS - (value + binding.scpDownSeat.value)
                binding.scpDownSeat.maxValue = MAX_SEATS - (value + binding.scpAnySeat.value)
                setOneCoupeAndSection()
                viewModel.upPlaces = value
                setTexts(binding)
            }
            // The sedentary count keeps the fixed cap of MAX_SEATS and does not touch the coupe or
            // section options.
            binding.scpSedentarySeat.onChangeListener = { value ->
                viewModel.sedentaryPlaces = value
                setTexts(binding)
            }

            // Локация сидячей
            binding.rbAnySedentaryPlace.setOnClickListener {
                // The options are kept exclusive by hand: each click handler unchecks its siblings
                // in the same set.
                binding.rbAnimalsPlace.isChecked = false
                binding.rbChildrenPlace.isChecked = false

                // Only the pets and children choices are cleared, so a direction chosen earlier
                // stays as the location.
                if (viewModel.selectedLocation == SeatsParams.Location.WITH_PETS
                    || viewModel.selectedLocation == SeatsParams.Location.WITH_CHILD) {
                    viewModel.selectedLocation = SeatsParams.Location.ANYHOW
                }

                binding.rbInDirectionLocation.isEnabled = true
                binding.rbAgainstDirectionLocation.isEnabled = true
                setRbTextActive(
                    enabled = true,
                    editText = binding.tvInDirectionLocation
                )
                setRbTextActive(
                    enabled = true,
                    editText = binding.tvAgainstDirectionLocation
                )
            }
            binding.rbAnimalsPlace.setOnClickListener {
                binding.rbAnySedentaryPlace.isChecked = false
                binding.rbChildrenPlace.isChecked = false

                binding.rbInDirectionLocation.isEnabled = false
                binding.rbAgainstDirectionLocation.isEnabled = false
                setRbTextActive(enabled = false, editText = binding.tvInDirectionLocation)
                setRbTextActive(enabled = false, editText = binding.tvAgainstDirectionLocation)

                // Pets and direction both go through the single selectedLocation, so the direction
                // options are disabled while this one is chosen; they are not unchecked here.
                viewModel.selectedLocation = SeatsParams.Location.WITH_PETS
            }
            binding.rbChildrenPlace.setOnClickListener {
                binding.rbAnySedentaryPlace.isChecked = false
                binding.rbAnimalsPlace.isChecked = false

                binding.rbInDirectionLocation.isEnabled = false
                binding.rbAgainstDirectionLocation.isEnabled = false
                setRbTextActive(enabled = false, editText = binding.tvInDirectionLocation)
                setRbTextActive(enabled = false, editText = binding.tvAgainstDirectionLocation)

                // Same as the pets option, but the location becomes WITH_CHILD.
                viewModel.selectedLocation = SeatsParams.Location.WITH_CHILD
            }


            // Локация
            binding.rbAnyLocation.setOnClickListener {
                // Choosing any location unchecks every berth and direction option, then re-enables
                // the pets and children options that direction choices disabled.
                binding.rbOneCoupe.isChecked = false
                binding.rbOneSection.isChecked = false
                binding.rbNotSide.isChecked = false
                binding.rbInDirectionLocation.isChecked = false
                binding.rbAgainstDirectionLocation.isChecked = false

                binding.rbAnimalsPlace.isEnabled = true
                binding.rbChildrenPlace.isEnabled = true
                setRbTextActive(
                    enabled = true,
                    editText = binding.tvAnimalsPlace
                )
                setRbTextActive(
                    enabled = true,
                    editText = binding.tvChildrenPlace
                )

                viewModel.selectedLocation = SeatsParams.Location.ANYHOW
            }
            binding.rbInDirectionLocation.setOnClickListener {
                binding.rbAnyLocation.isChecked = false
                binding.rbAgainstDirectionLocation.isChecked = false

                binding.rbAnimalsPlace.isEnabled = false
                binding.rbChildrenPlace.isEnabled = false
                setRbTextActive(
                    enabled = false,
                    editText = binding.tvAnimalsPlace
                )
                setRbTextActive(
                    enabled = false,
                    editText = binding.tvChildrenPlace
                )

                // A direction excludes pets and children, because only one location value can be
                // stored.
                viewModel.selectedLocation = SeatsParams.Location.FORWARD
            }
            binding.rbAgainstDirectionLocation.setOnClickListener {
                binding.rbAnyLocation.isChecked = false
                binding.rbInDirectionLocation.isChecked = false

                binding.rbAnimalsPlace.isEnabled = false
                binding.rbChildrenPlace.isEnabled = false
                setRbTextActive(
                    enabled = false,
                    editText = binding.tvAnimalsPlace
                )
                setRbTextActive(
                    enabled = false,
                    editText = binding.tvChildrenPlace
                )

                // Mirror of the forward handler with BACKWARD.
                viewModel.selectedLocation = SeatsParams.Location.BACKWARD
            }
            binding.rbOneCoupe.setOnClickListener {
                binding.rbAnyLocation.isChecked = false
                binding.rbOneSection.isChecked = false
                binding.rbNotSide.isChecked = false

                // The direction and pets options are not touched here; those rows are shown only
                // for sedentary wagons.
                viewModel.selectedLocation = SeatsParams.Location.ONE_COMPARTMENT
            }
            binding.rbOneSection.setOnClickListener {
                binding.rbOneCoupe.isChecked = false
                binding.rbAnyLocation.isChecked = false
                binding.rbNotSide.isChecked = false

                // Reachable only while setRbOneSectionEnabled leaves the button enabled, meaning a
                // RESERVED wagon with a valid count.
                viewModel.selectedLocation = SeatsParams.Location.RESERVED_ONE_SECTION
            }
            binding.rbNotSide.setOnClickListener {
                binding.rbOneCoupe.isChecked = false
                binding.rbOneSection.isChecked = false
                binding.rbAnyLocation.isChecked = false

                viewModel.selectedLocation = SeatsParams.Location.RESERVED_NOT_SIDE
            }


            // Выбор этажа только для двухэтажных вагонов, кроме Сапсана и Ласточки
            if(viewModel.wagon?.isTwoStorey == true && !TrainHelper.isSapsanOrLastochka(viewModel.train.title)){
                viewModel.seatParams?.displayStoreys = true
                binding.llFloors.visibility = View.VISIBLE
                binding.rbAnyFloor.setOnClickListener {
                    binding.rbFirstFloor.isChecked = false
                    binding.rbSecondFloor.isChecked = false
                    // No default storey is set here; the value changes only when the user taps a
                    // storey option.
                    viewModel.selectedStorey = SeatsParams.Storey.ANY
                }
                binding.rbFirstFloor.setOnClickListener {
                    binding.rbAnyFloor.isChecked = false
                    binding.rbSecondFloor.isChecked = false
                    viewModel.selectedStorey = SeatsParams.Storey.FIRST
                }
                binding.rbSecondFloor.setOnClickListener {
                    binding.rbFirstFloor.isChecked = false
                    binding.rbAnyFloor.isChecked = false
                    viewModel.selectedStorey = SeatsParams.Storey.SECOND
                }
            }
            else {
                // Without the floors row, selectedStorey is never written by this fragment.
                binding.llFloors.visibility = View.GONE
            }

            // Описание для пассажиров с младенцами
            SeatUtils.setSchemeInfantDescription(
                viewModel.wagon!!,
                viewModel.train.directionType,
                binding.tvInfantText,
                resources,
                childFragmentManager = childFragmentManager
            )

            // Runs after the infant description above, which dereferences wagon with !!, so a null
            // wagon throws before this point. The starting count of 1 shows a price for one seat.
            setTexts(this.binding!!)

            // Описание / Информация
            SeatUtils.setTextViewHTML(
                text = binding.tvPreorderText,
                msg = resources.getString(R.string.preorder_rules),
                childFragmentManager = childFragmentManager,
                openHelpFragment = {
                    presenter.navigation?.let{ navigation ->
                        val pageHelpNavigationUnit = PageHelpNavigationUnit()
                        // Navigation is optional; when the presenter has none, tapping the help
                        // link does nothing.
                        pageHelpNavigationUnit.setNavigationData(
                            PageHelpNavigationUnit.Data(true, 18)
                        )
                        navigation.open(pageHelpNavigationUnit)
                    }
                }
            )

            // Кнопка
            binding.btnSchemeSelectPassengers.setOnClickListener {
                // The ViewModel already holds the counts and location written by the listeners, so
                // the presenter can read the selection from it.
                presenter.onNextClicked()
            }
        }
    }

    companion object {
        /**
         * DEFAULT_VAL is the starting count for the counter shown. MAX_SEATS caps the combined
         * berth counters and, separately, the sedentary counter.
         */
        private const val DEFAULT_VAL = 1
        private const val MAX_SEATS = 4
    }
}
