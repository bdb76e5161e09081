/*
 * Runs the add and edit passenger form: it loads the country list and the allowed document types
 * in parallel, fills the form from an existing passenger, and reacts to document and country
 * choices. It also saves or deletes the passenger through the interactor. The presenter keeps two
 * shared objects. The state model holds list positions, ids, lists and picker flags, and
 * sendStateModel pushes it to the view. The view model holds the form fields. onFirstCreate must
 * run first: it reads the navigation data (ids, mode, required age and gender) and then starts
 * loading the lists. Country lookups give position 0 or a null country until the country list has
 * arrived. Save and delete both hand their outcome back through navigation.setResult.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.passengers.DocumentTypeService
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.TechInfo
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.CountryNavigationUnit
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * The commandFactory supplies the country list, the allowed document types, the selected trains
 * and wagons, and the command that maps a document label to its type. The passenger interactor
 * does the reading, saving, deleting and syncing of passengers.
 */
class NewPassengerFragmentPresenter(
        private val commandFactory: CommandFactory,
        internal val passengerInteractor: PassengerInteractor,
        private val schedulersProvider: SchedulersProvider,
        private val clientSettingsRepository: ClientSettingsRepository,
        private val authorizationRepository: AuthorizationRepository) : BasePresenter<NewPassengerFragmentStateModel, NewPassengerViewModel>() {

    private val analyticsService: AnalyticsService
    val passengersValidationService: PassengersValidationService
    val documentTypeServiceService: DocumentTypeService
    /**
     * Starts as false and is only set when the authorization check started in onFirstCreate
     * succeeds. A Done click before that answer arrives therefore stamps the passenger with device
     * time.
     */
    private var isAuthorized = false

    /**
     * These services are taken from the application singleton or created here; they are not passed
     * through the constructor.
     */
    init {
        this.analyticsService = MTicketingApplication.INSTANCE.analyticsService
        this.passengersValidationService = PassengersValidationService()
        this.documentTypeServiceService = DocumentTypeService()
    }

    /**
     * Selects the RUS entry by default. If the country list has not loaded yet, the position falls
     * back to 0 and the document country becomes null.
     */
    private fun clearStateModel() {
        stateModel.selectedCountryPosition = getSelectedCountryPosition("RUS")
        viewModel.setDocumentCountry(getSelectedCountryModel("RUS"))
    }

    /**
     * Copies a stored passenger into the form. The passenger must have a document, because every
     * document access uses !!, which throws when it is null. A known gender is set and the gender
     * control is then locked; an unknown gender leaves the control editable.
     */
    internal fun fillStateModel(passenger: Passenger) {
        analyticsService.trackAppMetricaEvent(R.string.putdatafrommypocket)
        stateModel.id = passenger.pid
        stateModel.externalId = passenger.id
        viewModel.id = passenger.pid
        viewModel.externalId = passenger.id
        viewModel.firstName = passenger.firstName
        viewModel.lastName = passenger.lastName
        viewModel.middleName = passenger.middleName

        viewModel.birthDayText = MvpStringFormatter.newPassengerBirthDate(passenger.birthDate)
        viewModel.pickedBirthDate = passenger.birthDate
        // This lookup is asynchronous, so selectedDocumentPosition may be set after this method
        // returns.
        setSelectedDocument(passenger)

        viewModel.documentNumber = passenger.document!!.id
        viewModel.documentType = passenger.document!!.type
        viewModel.email = passenger.email ?: ""
        viewModel.phone = passenger.phone ?: ""
        if (passenger.gender != null) {
            viewModel.isMaleChecked = passenger.gender == Passenger.Gender.MALE
            viewModel.setGenderEnabled(false)
        }

        // Only these document types carry a foreign issuing country. Every other type is shown
        // with RUS as the document country.
        val docType = passenger.document!!.type
        if (docType == PassengerDocument.Type.FOREIGN_DOCUMENT || docType == PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON
                || docType == PassengerDocument.Type.RESIDENCE_PERMIT || docType == PassengerDocument.Type.CONVICTED_PERSON_IDENTITY
                || docType == PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
                //diplomat
                || docType == PassengerDocument.Type.PASSPORT_DIPLOMAT
                || docType == PassengerDocument.Type.PASSPORT_SERVICE
        ) {
            stateModel.selectedCountryPosition = getSelectedCountryPosition(passenger.document!!.foreignDocumentCountry)
            viewModel.setDocumentCountry(getSelectedCountryModel(passenger.document!!.foreignDocumentCountry))
        } else {
            stateModel.selectedCountryPosition = getSelectedCountryPosition("RUS")
            viewModel.setDocumentCountry(getSelectedCountryModel("RUS"))
        }

        viewModel.setPickedDateOfDuty(passenger.dateOfDuty)
        viewModel.setDateOfDutyText(MvpStringFormatter.newPassengerBirthDate(passenger.dateOfDuty))
        // The no-date box is ticked when the formatted date is null or empty. For example, a
        // passenger with no date of duty gives empty text, so the box is checked.
        viewModel.setNoDateOfDutyChecked(viewModel.dateOfDutyText == null || viewModel.dateOfDutyText!!.length == 0)

        val millitaryCategory = passenger.millitaryCategory
        if (millitaryCategory != null) {
            viewModel.millitaryCategory = millitaryCategory
        }
        if (passenger.loyalityCard != null) {
            viewModel.setLoyalityCard(passenger.loyalityCard)
        }
    }

    private fun setRequiredAgeType(ageType: Passenger.AgeType?) {
        stateModel.requiredAgeType = ageType
    }

    /**
     * Walks the list in order, so the last MALE or FEMALE entry wins. For example, [MALE, FEMALE]
     * leaves isMaleChecked false. Other values change nothing, and nothing happens when the view
     * model or the list is null.
     */
    private fun setRequiredGender(requiredGender: List<Passenger.Gender>?) {
        val passengerViewModel = viewModel
        if (passengerViewModel != null && requiredGender != null) {
            for (gender in requiredGender) {
                if (gender == Passenger.Gender.MALE) passengerViewModel.isMaleChecked = true
                if (gender == Passenger.Gender.FEMALE) passengerViewModel.isMaleChecked = false
            }
        }
    }

    /**
     * Finds where the passenger's document label sits in the allowed document list and stores that
     * as the selected position. indexOf gives -1 when the label is not in the allowed list. Types
     * not listed in the when block, and an empty list, leave the position unchanged. Nothing runs
     * when the application has no resourceManager.
     */
    private fun setSelectedDocument(passenger: Passenger) {
        val resourceManager = MTicketingApplication.INSTANCE.resourceManager
        if (resourceManager != null) {
            val allowedDocTypesObservable = commandFactory.userSearchParamsCommand50
                    .getAllowedDocTypesObservable(
                            resourceManager.getStringArray(R.array.passenger_document_types),
                            stateModel.requiredAgeType,
                            stateModel.fromDrawer)

            allowedDocTypesObservable.flatMap { strings ->
                if (strings!!.size > 0) {
                    when (passenger.document!!.type) {
                        PassengerDocument.Type.PASSPORT -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_passport))
                        PassengerDocument.Type.BIRTH_CERTIFICATE -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_birth_certificate))
                        PassengerDocument.Type.PASSPORT_FOREIGN -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_foreign_passport))
                        PassengerDocument.Type.FOREIGN_DOCUMENT -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_foreign_document))
                        PassengerDocument.Type.MILITARY_DOCUMENT -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_military_document))
                        PassengerDocument.Type.MILITARY_CARD -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_military_card))
                        PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_med_birth_certificat))
                        PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_passport_lost_certificat))
                        PassengerDocument.Type.USSR_PASSPORT -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_ussr_passport))
                        PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_stateless_person))
                        PassengerDocument.Type.RESIDENCE_PERMIT -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_residence_permit))
                        PassengerDocument.Type.PASSPORT_SEAMAN -> stateModel.selectedDocumentPosition =
                                strings.indexOf(resourceManager.getString(R.string.passenger_document_type_passport_seaman))
                        else -> {
                        }
                    }
                }

                // Emits a single value so the subscriber pushes the state once, whether or not the
                // position changed.
                Observable.just(true)
            }.subscribe({ aBoolean -> sendStateModel() }) { throwable -> ThrowableHelper.logError(throwable, true) }
        }
    }

    /**
     * Removes the card and also clears any error text shown for it.
     */
    fun clearLoyality() {
        viewModel.setLoyalityCard(null)
        viewModel.setLoyalityCardError("")
    }

    /**
     * Out-of-range positions, including -1 and any position on an empty list, return an empty
     * string instead of throwing.
     */
    fun getSelectedCountryAlpha3(position: Int): String {
        return if (position >= 0 && position < stateModel.countryList.size) {
            stateModel.countryList[position].alpha3Code!!
        } else ""
    }

    /**
     * Looks for an exact alpha3 match first, then for the RUS entry, and returns null only when
     * neither exists. For example, asking for "XYZ" on a list that holds RUS returns the RUS
     * entry.
     */
    fun getSelectedCountryModel(alpha3: String): CountryModel? {
        if (stateModel.countryList != null) {
            var list_country_model: CountryModel
            for (i in stateModel.countryList.indices) {
                list_country_model = stateModel.countryList[i]
                if (TextUtils.equals(list_country_model.alpha3Code, alpha3)) {
                    return list_country_model
                }
            }
            // Fall back to Russia when the requested country is not in the list
            for (i in stateModel.countryList.indices) {
                list_country_model = stateModel.countryList[i]
                if (TextUtils.equals(list_country_model.alpha3Code, "RUS")) {
                    return list_country_model
                }
            }
        }
        return null
    }

    /**
     * A missing code returns 0, which cannot be told apart from a match on the first entry.
     */
    fun getSelectedCountryPosition(alpha3: String): Int {
        if (stateModel.countryList != null) {
            for (i in stateModel.countryList.indices) {
                if (TextUtils.equals(stateModel.countryList[i].alpha3Code, alpha3)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * zip waits until both the countries and the allowed document types have emitted, then
     * combines them into one container. The work runs on the io scheduler and is delivered on the
     * main thread to PassengerCountriesZipCallback. An error from either source goes to the
     * callback's onError.
     */
    fun initNewPassengerData(docTypeNames: Array<String>) {
        Observable.zip(
                commandFactory.countriesCommand.getCountries(MTicketingApplication.INSTANCE),
                commandFactory.userSearchParamsCommand50
                        .getAllowedDocTypesObservable(
                                docTypeNames,
                                stateModel.requiredAgeType, stateModel.fromDrawer),
                PassengerCountriesZipFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PassengerCountriesZipCallback())
    }

    fun isLoyalityAllowed(docType: PassengerDocument.Type): Boolean {
        return passengersValidationService.isLoyalityAllowed(docType)
    }

    /**
     * The focus flags are pushed to the view at once so it can react to the focused date field.
     */
    fun onBirthDateFocusChanged(hasFocus: Boolean) {
        stateModel.isBirthDateSelected = hasFocus
        sendStateModel()
    }

    /**
     * Only records the position; the view is not refreshed here.
     */
    fun onCountrySelected(position: Int) {
        stateModel.selectedCountryPosition = position
    }

    fun onDateOfDutyFocusChanged(hasFocus: Boolean) {
        stateModel.isDateOfDutySelected = hasFocus
        sendStateModel()
    }

    /**
     * Deletes the passenger whose local id is in stateModel.id. Results arrive on the ui scheduler
     * and go to RemovePassengerSuccess or RemovePassengerError.
     */
    fun onDeleteButtonClick() {
        passengerInteractor.removePassengerById(stateModel.id)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe(RemovePassengerSuccess(), RemovePassengerError())
    }

    /**
     * Chooses the timestamp passed to storePassenger. Device UTC time is used when the clock is
     * set automatically, the user is not authorized, or there is no network. Otherwise the
     * server's currentTime is read as epoch milliseconds. Loading results are ignored, and a
     * failed server call falls back to device time. A thrown error is only logged, so nothing is
     * saved in that case.
     */
    fun onDoneClicked(context: Context) {
        // The server time is used when the device clock is not set automatically
        if (TechInfo.isTimeAutomatic(context)
                || !isAuthorized
                || !app.networkHelper.isConnected("NewPassengerFragmentPresenter")) {
            storePassenger(true, DateTime(DateTimeZone.UTC))
        } else {
            val subscribe = clientSettingsRepository.getServerInfo()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({ timeServerGetResource ->
                        when (timeServerGetResource) {
                            is Resource.Loading -> return@subscribe
                            is Resource.Success -> {
                                val serverTime = timeServerGetResource.data!!.currentTime
                                storePassenger(true, DateTime(serverTime.toLong(), DateTimeZone.UTC))
                            }
                            is Resource.Failure -> {
                                storePassenger(true, DateTime(DateTimeZone.UTC))
                            }
                        }
                    }) { throwable ->
                        ThrowableHelper.logError(throwable, true)
                    }
            // Ties the server-time request to the presenter's lifetime so it does not outlive the
            // screen.
            autoDispose(subscribe)
        }
    }

    /**
     * Order matters here. Defaults are set first, then the navigation data fills the ids and
     * required values, then the passenger is applied on top of the cleared country. Only after
     * that does loading of the lists start. The authorization check runs in parallel, and its
     * Loading and Failure results leave isAuthorized false.
     */
    public override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        val disposable = authorizationRepository.isAuthorized()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ initResource ->
                    when (initResource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> isAuthorized = initResource.data
                                ?: false
                        is Resource.Failure -> {
                        }
                    }
                })
        autoDispose(disposable)
        val navigation = navigation
        if (navigation != null) {
            val navigationData = navigation.getData(NewPassengerNavigationUnit())
            if (navigationData != null) {
                stateModel.editPassagePosition = navigationData.editPassagePosition
                val requiredAgeType = navigationData.requiredAgeType
                if (requiredAgeType != null) {
                    setRequiredAgeType(requiredAgeType)
                }

                if (navigationData.requiredGenders != null) {
                    setRequiredGender(navigationData.requiredGenders)
                }
                clearStateModel()
                if (navigationData.passenger != null) {
                    // The ids are set before fillStateModel, which assigns them again from the
                    // same passenger.
                    stateModel.id = navigationData.passenger?.pid as Long
                    stateModel.externalId = navigationData.passenger?.id as Int
                    fillStateModel(navigationData.passenger as Passenger)
                    sendStateModel()
                } else {
                    stateModel.id = navigationData.passengerId
                }
                // Shows the error passed in with the navigation data, but only when it is
                // non-empty.
                if (navigationData.vkarmane_error != null && navigationData.vkarmane_error!!.length != 0) {
                    setError(navigationData.vkarmane_error)
                }

                stateModel.mode = navigationData.mode
                stateModel.fromDrawer = navigationData.fromDrawer
            }
        }

        // The full list of document labels. The allowed-types command narrows it using the
        // required age type and fromDrawer.
        val docTypeNames = MTicketingApplication.INSTANCE.resources.getStringArray(R.array.passenger_document_types)
        initNewPassengerData(docTypeNames)


        // Stores the train and wagon pair currently selected in the search parameters; a null
        // bundle leaves the previous values.
        commandFactory.userSearchParamsCommand50
                .selectedTrainsAndWagonsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uiSelectedTrainsBundle ->
                    if (uiSelectedTrainsBundle != null) {
                        stateModel.selectedTrains = uiSelectedTrainsBundle.first
                        stateModel.selectedWagons = uiSelectedTrainsBundle.second
                    }
                }) { throwable -> ThrowableHelper.logError(throwable, true) }
    }

    /**
     * A position at or beyond the size of the allowed list is treated as an index into allDocs.
     * Its label is then mapped back to a position in the allowed list with indexOf. Choosing a
     * different document clears the entered number, because numbers are specific to the document
     * type. The label is resolved to a type asynchronously, and GetDocumentTypeSuccess or
     * GetDocumentTypeError handles the outcome.
     */
    fun onPassengerDocumentSelected(position: Int, allDocs: Array<String>) {

        var position = position

        // A position past the allowed list refers to the full document list
        if (position >= stateModel.allowedDocTypes.size) {
            position = stateModel.allowedDocTypes.indexOf(allDocs[position])
        }

        if (stateModel.selectedDocumentPosition != position) {
            viewModel.documentNumber = ""
        }
        stateModel.selectedDocumentPosition = position

        // After the remapping above, a position below the list size is looked up in the allowed
        // list, and any other position is looked up in allDocs.
        if (position < stateModel.allowedDocTypes.size) {
            commandFactory.getDocumentTypeCommand().getDocTypeByString(
                    GetDocumentTypeSuccess(),
                    GetDocumentTypeError(),
                    stateModel.allowedDocTypes[position],
                    allDocs
            )
        } else {
            commandFactory.getDocumentTypeCommand().getDocTypeByString(
                    GetDocumentTypeSuccess(),
                    GetDocumentTypeError(),
                    allDocs[position],
                    allDocs
            )
        }
    }

    /**
     * The flag asks the view to open the birth date picker on the next state push.
     */
    fun onPickBirthDateClick() {
        stateModel.showBirthDatePicker = true
        sendStateModel()
    }

    fun onPickDateOfDutyClick() {
        stateModel.showDateOfDutyPicker = true
        sendStateModel()
    }

    /**
     * Only the country picker result is handled. A null intent is ignored. The chosen country is
     * shown in the form and kept as previousCountry.
     */
    public override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        val navigation = navigation
        if (navigation != null) {
            val countryNavigationData = navigation.getResult(CountryNavigationUnit(), requestCode, resultCode, data)
            if (countryNavigationData != null) {
                viewModel.setDocumentCountry(countryNavigationData.selectedCountry)
                stateModel.previousCountry = countryNavigationData.selectedCountry
            }
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * Creates a card of this loyalty type only when none exists; an existing card keeps its type.
     */
    fun setBonusLoyalityType() {
        if (viewModel.getLoyalityCard() == null) {
            viewModel.setLoyalityCard(LoyalityCard(WagonModel.LoyalityType.RZHDB))
        }
    }

    /**
     * Does nothing when no loyalty card has been chosen yet.
     */
    fun setLoyalityNumber(number: String) {
        val loyalityCard = viewModel.getLoyalityCard()
        loyalityCard?.cardNumber = number
    }

    /**
     * Same as setBonusLoyalityType, with the other loyalty type.
     */
    fun setRoadLoyalityType() {
        if (viewModel.getLoyalityCard() == null) {
            viewModel.setLoyalityCard(LoyalityCard(WagonModel.LoyalityType.RZHDU))
        }
    }

    /**
     * Opens the country search with the current list, which may already have RUS removed for
     * foreign documents.
     */
    fun showCountrySearch() {
        val navigation = navigation
        if (navigation != null) {
            navigation!!.open(CountryNavigationUnit(stateModel.countryList))
        }
    }

    /**
     * Builds a Passenger from the form and saves it with updateDate. The document country falls
     * back to "RUS" when no country is set or its code is empty. A null first or last name becomes
     * an empty string. When the save succeeds and onPrevScreen is true, passengers are synced and
     * the result is returned to the previous screen with the current mode, edit position and
     * required age type.
     */
    private fun storePassenger(onPrevScreen: Boolean, updateDate: DateTime) {
        val countryModel = viewModel.getDocumentCountry()
        var passenger = Passenger(
                -1,
                viewModel.firstName ?: "",
                viewModel.middleName,
                viewModel.lastName ?: "",
                if (viewModel.isMaleChecked) Passenger.Gender.MALE else Passenger.Gender.FEMALE,
                viewModel.pickedBirthDate,
                PassengerDocument(
                        viewModel.documentType,
                        viewModel.documentNumber,
                        if (countryModel != null && !TextUtils.isEmpty(countryModel.alpha3Code)) countryModel.alpha3Code else "RUS"
                ),
                viewModel.getLoyalityCard(),
                stateModel.id,
                viewModel.email,
                // A single-character phone is stored as empty
                if (viewModel.phone.length == 1) "" else viewModel.phone,
                viewModel.millitaryCategory,
                if (viewModel.pickedDateOfDuty == null) null else DateTime(viewModel.pickedDateOfDuty))
        // The constructor receives -1 as the id, so the external id is copied in afterwards. A new
        // passenger keeps whatever externalId the state model holds.
        passenger.id = stateModel.externalId
        val putPassenger = passengerInteractor.putPassenger(passenger, updateDate)
        val observable = putPassenger
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())

        // Loading results are ignored. A Failure shows the cause of its exception, which must be
        // non-null because of !!. A thrown error is shown as it is.
        observable.subscribe({ resource ->
            when (resource) {
                is Resource.Success -> {
                    if (onPrevScreen) {
                        passengerInteractor.synchronizePassengers(true)
                        val navigation = navigation
                        if (navigation != null) {
                            val newPassengerNavigationData = NewPassengerNavigationUnit()
                            val navigationData = NewPassengerNavigationUnit.NavigationData()
                            navigationData.editPassagePosition = stateModel.editPassagePosition
                            navigationData.mode = stateModel.mode
                            navigationData.passengerId = passenger.id.toLong()
                            navigationData.passenger = passenger
                            navigationData.requiredAgeType = stateModel.requiredAgeType
                            newPassengerNavigationData.setNavigationData(navigationData)
                            navigation!!.setResult(newPassengerNavigationData)
                        }
                    }
                }
                is Resource.Loading -> {
                }
                is Resource.Failure -> {
                    val cause = resource.exception.cause
                    setError(cause!!)
                }
            }
        }) { throwable -> setError(throwable) }
    }

    /**
     * Shows the lookup error and pushes the state so the view displays it.
     */
    inner class GetDocumentTypeError : Action1<Throwable> {

        override fun call(throwable: Throwable) {
            setError(throwable)
            sendStateModel()
        }
    }

    /**
     * Stores the resolved type and adjusts the country list to match it. Domestic types reload the
     * full list, which brings back RUS if a foreign type had removed it, and then select RUS. The
     * position is set to 0 at once so it stays valid until the reload arrives.
     */
    inner class GetDocumentTypeSuccess : Action1<PassengerDocument.Type> {

        override fun call(type: PassengerDocument.Type) {
            viewModel.documentType = type

            when (type) {
                PassengerDocument.Type.PASSPORT, PassengerDocument.Type.BIRTH_CERTIFICATE,
                PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE, PassengerDocument.Type.PASSPORT_FOREIGN,
                PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE, PassengerDocument.Type.USSR_PASSPORT,
                PassengerDocument.Type.PASSPORT_SEAMAN -> {
                    stateModel.selectedCountryPosition = 0
                    commandFactory.countriesCommand.getCountries(MTicketingApplication.INSTANCE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ countryList ->
                                stateModel.countryList = countryList
                                stateModel.selectedCountryPosition = getSelectedCountryPosition("RUS")
                                sendStateModel()
                            }) { throwable -> ThrowableHelper.logError(throwable, true) }
                }
                // Foreign types drop RUS from the list itself, so the list must be mutable. The
                // selected code is read before the removal because positions shift afterwards. For
                // example, with [RUS, ARM, BLR] and BLR at position 2, the list becomes [ARM, BLR]
                // and BLR is found again at position 1. If RUS was selected, the first entry is
                // chosen instead.
                PassengerDocument.Type.FOREIGN_DOCUMENT, PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON, PassengerDocument.Type.RESIDENCE_PERMIT -> {
                    val selectedAlpha3 = getSelectedCountryAlpha3(stateModel.selectedCountryPosition)
                    if (stateModel.countryList != null) {
                        // Russia is not offered for foreign documents
                        for (i in stateModel.countryList.indices) {
                            if (stateModel.countryList[i].alpha3Code.lowercase() == "RUS".lowercase()) {
                                stateModel.countryList.removeAt(i)
                                break
                            }
                        }
                        if (selectedAlpha3 == "RUS") {
                            stateModel.selectedCountryPosition = 0
                        } else {
                            stateModel.selectedCountryPosition = getSelectedCountryPosition(selectedAlpha3)
                        }
                    }
                }
                else -> {
                }
            }

            // Pushes the state for every type. For domestic types a second push follows once the
            // countries have reloaded.
            sendStateModel()
        }
    }

    /**
     * Holds one combined result of the country and document-type loads. The zip function always
     * leaves passenger null.
     */
    inner class NewPassengerDataContainer {
        var countryList: List<CountryModel>
        var passenger: Passenger?
        var allowedDocTypes: List<String>?

        constructor(countryList: List<CountryModel>, passenger: Passenger?, allowedDocTypes: List<String>?) {
            this.countryList = countryList
            this.passenger = passenger
            this.allowedDocTypes = allowedDocTypes
        }
    }

    /**
     * Receives the combined lists, stores them and pushes them to the view. If no document type
     * has been picked yet, the first allowed type becomes the default. It then loads the passenger
     * with stateModel.id and fills the form. The subscriber unsubscribes on completion, on error
     * and after that fill.
     */
    inner class PassengerCountriesZipCallback : Subscriber<NewPassengerDataContainer>() {
        override fun onCompleted() {
            if (!isUnsubscribed) {
                unsubscribe()
            }
        }

        override fun onError(throwable: Throwable) {
            setError(throwable)
            sendStateModel()

            if (!isUnsubscribed) {
                unsubscribe()
            }
        }

        override fun onNext(dataContainer: NewPassengerDataContainer) {
            stateModel.countryList = dataContainer.countryList
            stateModel.allowedDocTypes = dataContainer.allowedDocTypes
            sendStateModel()

            val allowedDocTypes = dataContainer.allowedDocTypes
            // The default is applied only when the form has no document type and the allowed list
            // is non-empty.
            if (viewModel.documentType == null
                    && allowedDocTypes != null) {
                if (allowedDocTypes.size > 0) {
                    viewModel.setDocumentType(allowedDocTypes[0])
                }
            }

            // Subscribed without switching schedulers. Loading and Failure results leave the form
            // as it is, and errors are only logged.
            val passengerResource = passengerInteractor.getPassengerById(stateModel.id)
            passengerResource.subscribe({ passengerResourceResource ->
                when (passengerResourceResource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        fillStateModel(passengerResourceResource.data!!)
                        sendStateModel()
                        if (!isUnsubscribed) {
                            unsubscribe()
                        }
                    }
                    is Resource.Failure -> {
                    }
                }
            }, { throwable ->
                ThrowableHelper.logError(throwable, true)
                if (!isUnsubscribed) {
                    unsubscribe()
                }
            }) {
                if (!isUnsubscribed) {
                    unsubscribe()
                }
            }
        }
    }

    /**
     * Pairs the two lists into a container in the order zip passes them: countries first, then
     * allowed document types.
     */
    inner class PassengerCountriesZipFunction : Func2<List<CountryModel>, List<String>, NewPassengerDataContainer> {
        override fun call(counries: List<CountryModel>, allowedDocTypes: List<String>): NewPassengerDataContainer {
            return NewPassengerDataContainer(counries, null, allowedDocTypes)
        }
    }

    /**
     * Shows a failed delete and pushes the state.
     */
    inner class RemovePassengerError : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            setError(throwable)
            sendStateModel()
        }
    }

    /**
     * Only a Success result acts. It syncs passengers and returns REMOVE_PASSENGER with the
     * deleted id, so the previous screen can drop the entry at the edit position.
     */
    inner class RemovePassengerSuccess : Consumer<Resource<Void>> {
        @Throws(Exception::class)
        override fun accept(voidResource: Resource<Void>) {
            if (voidResource is Resource.Success) {
                passengerInteractor.synchronizePassengers(true)
                val navigation1 = navigation
                if (navigation1 != null) {
                    val newPassengerNavigationData = NewPassengerNavigationUnit()
                    val navigationData = NewPassengerNavigationUnit.NavigationData()
                    navigationData.editPassagePosition = stateModel.editPassagePosition
                    navigationData.passengerId = stateModel.id
                    navigationData.mode = NewPassengerNavigationUnit.Mode.REMOVE_PASSENGER
                    newPassengerNavigationData.setNavigationData(navigationData)
                    navigation1!!.setResult(newPassengerNavigationData)
                }
            }
        }
    }
}
