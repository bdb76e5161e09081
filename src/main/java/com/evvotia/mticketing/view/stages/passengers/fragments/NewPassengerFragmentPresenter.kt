/*
 * Runs the screen for adding, editing or deleting a saved passenger, with
 * NewPassengerFragmentStateModel holding list and selection state and NewPassengerViewModel
 * holding the form fields. onFirstCreate reads the navigation arguments first, then loads the
 * country list and the allowed document types together and finally loads the stored passenger by
 * id into the form. Every country lookup reads stateModel.countryList, so lookups made before that
 * load finishes fall back to position 0 or a null country. onDoneClicked builds a Passenger from
 * the form and stores it with an update time taken from the server or the device. Both saving and
 * deleting report back through a NewPassengerNavigationUnit result.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.ServerInfo
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.passengers.DocumentTypeService
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.utils.TechInfo
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.navigation.CountryNavigationUnit
import com.evvotia.mticketing.view.navigation.NewPassengerNavigationUnit
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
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
 * The first three constructor arguments are copied into nullable fields in init and later used
 * with !!, while the last three stay as plain properties.
 */
class NewPassengerFragmentPresenter(commandFactory: CommandFactory,
                                    passengerInteractor: PassengerInteractor,
                                    schedulersProvider: SchedulersProvider,
                                    private val clientSettingsRepository: ClientSettingsRepository,
                                    private val additionalDataRepository: AdditionalDataRepository,
                                    private val authorizationRepository: AuthorizationRepository)
:
        BasePresenter<NewPassengerFragmentStateModel, NewPassengerViewModel>() {

    /**
     * Starts false and is set only when authorizationRepository emits a Success in onFirstCreate,
     * so a Done tap before that stores the passenger with device time.
     */
    private var isAuthorized = false
    private val analyticsService : AnalyticsService
    /**
     * Assigned once in init from the constructor argument. Every use dereferences it with !!.
     */
    private var commandFactory: CommandFactory? = null
    private var passengerInteractor: PassengerInteractor? = null
    private var schedulersProvider: SchedulersProvider? = null
    val passengersValidationService: PassengersValidationService
    val documentTypeServiceService: DocumentTypeService

    /**
     * Carries the zipped result of the country and document-type loads.
     * PassengerCountriesZipFunction always passes null for passenger.
     */
    inner class NewPassengerDataContainer(
            var countryList: List<CountryModel>, var passenger: Passenger?, var allowedDocTypes: List<String>?)

    /**
     * The analytics service comes from the application singleton, not from the constructor.
     */
    init {
        analyticsService = MTicketingApplication.INSTANCE.analyticsService
        passengersValidationService = PassengersValidationService()
        documentTypeServiceService = DocumentTypeService()
        this.commandFactory = commandFactory
        this.passengerInteractor = passengerInteractor
        this.schedulersProvider = schedulersProvider
    }

    /**
     * Selects the country with code "RUS". If countryList is still null, the position becomes 0
     * and documentCountry becomes null.
     */
    private fun clearStateModel() {
        (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = getSelectedCountryPosition("RUS")
        this.viewModel.documentCountry = getSelectedCountryModel("RUS")
    }

    /**
     * Copies a stored passenger into both models. The document must be non-null because it is
     * dereferenced with !!. The document spinner position is filled in asynchronously by
     * setSelectedDocument.
     */
    private fun fillStateModel(passenger: Passenger) {
        analyticsService.trackFireBaseEvent(R.string.putdatafrommypocket)
        (stateModel as NewPassengerFragmentStateModel).id = passenger.pid
        (stateModel as NewPassengerFragmentStateModel).externalId = passenger.id
        viewModel.id = passenger.pid
        viewModel.externalId = passenger.id
        viewModel.firstName = passenger.firstName
        viewModel.lastName = passenger.lastName
        viewModel.middleName = passenger.middleName
        viewModel.birthDayText = MvpStringFormatter.newPassengerBirthDate(passenger.birthDate)
        viewModel.pickedDate = passenger.birthDate
        setSelectedDocument(passenger)
        viewModel.documentNumber = passenger.document!!.id
        viewModel.documentType = passenger.document!!.type
        viewModel.email = passenger.email ?: ""
        viewModel.phone = passenger.phone ?: ""
        // A known gender is shown and then locked by setting genderEnabled to false. A null gender
        // leaves the checkbox editable and unchanged.
        if (passenger.gender != null) {
            if (passenger.gender === Passenger.Gender.MALE) {
                viewModel.isMaleChecked = true
            } else {
                viewModel.isMaleChecked = false
            }
            viewModel.genderEnabled = false
        }
        // Only a foreign document keeps its stored country. Every other document type resets the
        // country to "RUS".
        if (passenger.document!!.type === PassengerDocument.Type.FOREIGN_DOCUMENT) {
            (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = getSelectedCountryPosition(passenger.document!!.foreignDocumentCountry)
            viewModel.documentCountry = getSelectedCountryModel(passenger.document!!.foreignDocumentCountry)
        } else {
            (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = getSelectedCountryPosition("RUS")
            viewModel.documentCountry = getSelectedCountryModel("RUS")
        }
        // A passenger without a card leaves any card already in the view model in place.
        if (passenger.loyalityCard != null) {
            viewModel.loyalityCard = passenger.loyalityCard
        }
    }

    /**
     * The stored age type filters the document types returned by getAllowedDocTypesObservable in
     * setSelectedDocument and initNewPassengerData.
     */
    private fun setRequiredAgeType(ageType: Passenger.AgeType) {
        (stateModel as NewPassengerFragmentStateModel).requiredAgeType = ageType
    }

    /**
     * The last gender in the list decides the checkbox, so [MALE, FEMALE] ends unchecked. A null
     * list or null viewModel changes nothing, and the checkbox stays editable.
     */
    private fun setRequiredGender(requiredGender: List<Passenger.Gender>?) {
        val viewModel = viewModel
        if (viewModel != null) {

            if (requiredGender == null)
                return

            for (gender: Passenger.Gender in requiredGender) {
                if (gender === Passenger.Gender.MALE) {
                    viewModel.isMaleChecked = true
                }
                if (gender === Passenger.Gender.FEMALE) {
                    viewModel.isMaleChecked = false
                }
            }
        }
    }

    /**
     * Asks for the document types allowed for the current age type and fromDrawer, then stores the
     * index of this passenger's document label in that list. indexOf gives -1 when the label is
     * not allowed. An empty list leaves the position unchanged, but the state is still sent
     * because the flatMap always emits true.
     */
    private fun setSelectedDocument(passenger: Passenger) {
        val resourceManager = MTicketingApplication.INSTANCE.resourceManager
        if (resourceManager != null) {
            commandFactory!!.userSearchParamsCommand50.getAllowedDocTypesObservable(
                    resourceManager.getStringArray(R.array.passenger_document_types),
                    (stateModel as NewPassengerFragmentStateModel).requiredAgeType,
                    (stateModel as NewPassengerFragmentStateModel).fromDrawer)
                    .flatMap({ strings ->
                        if (strings.size > 0) {
                            when (passenger.document!!.type) {
                                PassengerDocument.Type.PASSPORT -> (stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition = strings.indexOf(resourceManager.getString(R.string.passenger_document_type_passport))
                                PassengerDocument.Type.BIRTH_CERTIFICATE -> (stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition = strings.indexOf(resourceManager.getString(R.string.passenger_document_type_birth_certificate))
                                PassengerDocument.Type.PASSPORT_FOREIGN -> (stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition = strings.indexOf(resourceManager.getString(R.string.passenger_document_type_foreign_passport))
                                PassengerDocument.Type.FOREIGN_DOCUMENT -> (stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition = strings.indexOf(resourceManager.getString(R.string.passenger_document_type_foreign_document))
                                PassengerDocument.Type.MILITARY_DOCUMENT -> (stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition = strings.indexOf(resourceManager.getString(R.string.passenger_document_type_military_card))
                            }
                        }
                        Observable.just<Boolean>(true)
                    })
                    .subscribe({ aBoolean -> sendStateModel() }, { throwable -> ThrowableHelper.logError(throwable, true) })
        }
    }

    /**
     * Removes the card, so storePassenger saves the passenger without one.
     */
    fun clearLoyality() {
        viewModel.loyalityCard = null
    }

    /**
     * Returns "" for an out-of-range position such as -1. It throws if countryList is null because
     * of the !!.
     */
    fun getSelectedCountryAlpha3(position: Int): String {
        return if (position >= 0 && position < (stateModel as NewPassengerFragmentStateModel).countryList!!.size) (stateModel as NewPassengerFragmentStateModel).countryList!![position].alpha3Code else ""
    }

    /**
     * Makes two passes over the list: first an exact, case-sensitive code match, then "RUS". It
     * returns null when the list is null or neither code is present.
     */
    fun getSelectedCountryModel(alpha3: String): CountryModel? {
        if ((stateModel as NewPassengerFragmentStateModel).countryList != null) {
            var i = 0
            val size = (stateModel as NewPassengerFragmentStateModel).countryList!!.size
            while (i < size) {
                val model = (stateModel as NewPassengerFragmentStateModel).countryList!![i]
                if (TextUtils.equals(model.alpha3Code, alpha3)) {
                    return model
                }
                ++i
            }

            // fall back to Russia when the requested country is not in the list
            for (i in 0 until (stateModel as NewPassengerFragmentStateModel).countryList!!.size) {
                val model = (stateModel as NewPassengerFragmentStateModel).countryList!![i]
                if (TextUtils.equals(model.alpha3Code, "RUS")) {
                    return model
                }
            }
        }
        return null
    }

    /**
     * Returns 0 both when the list is null and when no code matches, so an unknown code selects
     * the first entry.
     */
    fun getSelectedCountryPosition(alpha3: String): Int {
        if ((stateModel as NewPassengerFragmentStateModel).countryList != null) {
            for (i in 0 until (stateModel as NewPassengerFragmentStateModel).countryList!!.size) {
                if (TextUtils.equals((stateModel as NewPassengerFragmentStateModel).countryList!![i].alpha3Code, alpha3)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * zip emits only after both sources have emitted, pairing their first items into one
     * container. The result reaches PassengerCountriesZipCallback on the main thread.
     * requiredAgeType and fromDrawer must already be set, because they are read when this method
     * is called.
     */
    fun initNewPassengerData(docTypeNames: Array<String>) {
        Observable.zip(
                commandFactory!!.countriesCommand.getCountries(MTicketingApplication.INSTANCE),
                commandFactory!!.userSearchParamsCommand50.getAllowedDocTypesObservable(
                        docTypeNames, (stateModel as NewPassengerFragmentStateModel).requiredAgeType, (stateModel as NewPassengerFragmentStateModel).fromDrawer),
                PassengerCountriesZipFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PassengerCountriesZipCallback())
    }

    /**
     * Records focus in the state and pushes it, so the view can react to the birth-date field
     * gaining or losing focus.
     */
    fun onBirthDateFocusChanged(hasFocus: Boolean) {
        (stateModel as NewPassengerFragmentStateModel).isBirthDateSelected = hasFocus
        sendStateModel()
    }

    /**
     * Updates only the state position. The view model's documentCountry is not changed here, and
     * no state is sent.
     */
    fun onCountrySelected(position: Int) {
        (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = position
    }

    /**
     * Deletes by the id held in the state model. Success goes to RemovePassengerSuccess and errors
     * go to RemovePassengerError.
     */
    fun onDeleteButtonClick() {
        passengerInteractor!!.removePassengerById((stateModel as NewPassengerFragmentStateModel).id)
                .observeOn(schedulersProvider!!.ui())
                .subscribeOn(schedulersProvider!!.io())
                .subscribe(RemovePassengerSuccess(), RemovePassengerError())
    }

    /**
     * The server is asked only when the device clock is manual, the user is authorized and the
     * device is online. In every other case the device's current UTC time is used.
     */
    fun onDoneClicked(context: Context) {
        // with a manually set device clock the update date is taken from the server
        if (!TechInfo.isTimeAutomatic(context) && isAuthorized && Utils.isOnline(MTicketingApplication.INSTANCE)) {
            autoDispose(clientSettingsRepository.getServerInfo()
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe({ serverInfoResource ->
                        when (serverInfoResource) {
                            is Resource.Loading<ServerInfo> -> {
                            }

                            is Resource.Failure<ServerInfo> -> {
                            }

                            is Resource.Success<ServerInfo> -> {
                                // currentTime is turned into a Long and passed to the Joda
                                // DateTime(long, zone) constructor, which treats it as
                                // milliseconds since the epoch in UTC.
                                val serverInfo = serverInfoResource.data!!
                                storePassenger(true, DateTime(serverInfo.currentTime!!.toLong(), DateTimeZone.UTC))
                            }
                        }
                    }, { ThrowableHelper.logError(it, true) }))
        } else storePassenger(true, DateTime(DateTimeZone.UTC))
    }

    /**
     * Runs in this order: form defaults, the authorization subscription, the navigation arguments,
     * the data loads and then the train and wagon selection. Age type and fromDrawer must be set
     * before initNewPassengerData reads them.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()

        autoDispose(authorizationRepository
                .isAuthorized()
                .subscribeOn(schedulersProvider!!.io())
                .observeOn(schedulersProvider!!.ui())
                .subscribe { resource ->
                    if (resource is Resource.Loading<Boolean> || resource is Resource.Failure<Boolean>) return@subscribe
                    if (resource is Resource.Success<Boolean>)
                        this@NewPassengerFragmentPresenter.isAuthorized = (resource as Resource.Success<Boolean>).data ?: false
                })

        val navigation = navigation
        if (navigation != null) {
            val navigationUnit = NewPassengerNavigationUnit()
            val navigationData = navigation.getData(navigationUnit)
            // Without navigation data the state keeps its defaults, and the loads run with
            // whatever age type and fromDrawer it already has.
            if (navigationData != null) {
                (stateModel as NewPassengerFragmentStateModel).editPassagePosition = navigationData.editPassagePosition
                navigationData.requiredAgeType?.let { setRequiredAgeType(it) }
                navigationData.requiredGenders?.let { setRequiredGender(it) }
                clearStateModel()
                // A passenger passed in directly needs non-null pid and id because of the !!, and
                // it is shown at once. Otherwise only the id is kept, and the zip callback loads
                // the passenger by that id.
                if (navigationData.passenger != null) {
                    (stateModel as NewPassengerFragmentStateModel).id = navigationData.passenger!!.pid!!
                    (stateModel as NewPassengerFragmentStateModel).externalId = navigationData.passenger!!.id!!
                    fillStateModel(navigationData.passenger!!)
                    sendStateModel()
                } else {
                    (stateModel as NewPassengerFragmentStateModel).id = navigationData.passengerId
                }
                // A non-empty vkarmane_error from the caller is shown as the screen error.
                if (!navigationData.vkarmane_error.isNullOrEmpty())
                    setError(navigationData.vkarmane_error)
                (stateModel as NewPassengerFragmentStateModel).mode = navigationData.mode
                (stateModel as NewPassengerFragmentStateModel).fromDrawer = navigationData.fromDrawer!!
            }
        }
        // The full list of document labels is passed in, and getAllowedDocTypesObservable narrows
        // it to the allowed subset.
        val docTypeNames: Array<String> = MTicketingApplication.INSTANCE.resources.getStringArray(R.array.passenger_document_types)
        initNewPassengerData(docTypeNames)
        // Stores the first and second parts of the emitted pair as trains and wagons. A null
        // emission is ignored.
        commandFactory!!.userSearchParamsCommand50.getSelectedTrainsAndWagonsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        (stateModel as NewPassengerFragmentStateModel).selectedTrains = it.first
                        (stateModel as NewPassengerFragmentStateModel).selectedWagons = it.second
                    }
                }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * The incoming position may index the full allDocs list rather than allowedDocTypes. A
     * position at or past the allowed size is turned into that label's index in the allowed list.
     * For example, with two allowed types and position 3, allDocs[3] is looked up among the
     * allowed types.
     */
    fun onPassengerDocumentSelected(position: Int, allDocs: Array<String>) {
        var position = position
        if (position >= (stateModel as NewPassengerFragmentStateModel).allowedDocTypes!!.size) {
            position = (stateModel as NewPassengerFragmentStateModel).allowedDocTypes!!.indexOf(allDocs[position])
        }
        // The document number is cleared only when the selection actually changes, so picking the
        // same type again keeps it.
        if ((stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition != position) {
            viewModel.documentNumber = ""
        }
        (stateModel as NewPassengerFragmentStateModel).selectedDocumentPosition = position
        if (position < (stateModel as NewPassengerFragmentStateModel).allowedDocTypes!!.size) {
            // The chosen label is resolved to a PassengerDocument.Type. The result arrives in
            // GetDocumentTypeSuccess and any error in GetDocumentTypeError.
            commandFactory!!.documentTypeCommand.getDocTypeByString(
                    GetDocumentTypeSuccess(), GetDocumentTypeError(), (stateModel as NewPassengerFragmentStateModel).allowedDocTypes!![position], allDocs)
        } else {
            commandFactory!!.documentTypeCommand.getDocTypeByString(
                    GetDocumentTypeSuccess(), GetDocumentTypeError(), allDocs[position], allDocs)
        }
    }

    /**
     * Sets a flag in the state and pushes it so the view can open the date picker.
     */
    fun onPickDateClick() {
        (stateModel as NewPassengerFragmentStateModel).showDatePicker = true
        sendStateModel()
    }

    /**
     * Handles only the country picker's result. Results with a null Intent are dropped before
     * navigation is consulted.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)

        if (data == null) {
            return
        }
        val navigation = navigation
        if (navigation != null) {
            val navigationUnit = CountryNavigationUnit()
            val navigationData = navigation.getResult(navigationUnit, requestCode, resultCode, data)
            if (navigationData != null) {
                // Sets the form country and records it as previousCountry. selectedCountryPosition
                // is not changed here.
                viewModel.documentCountry = navigationData.selectedCountry
                (stateModel as NewPassengerFragmentStateModel).previousCountry = navigationData.selectedCountry
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * An existing card keeps its type, so this takes effect only when no card is set yet.
     */
    fun setBonusLoyalityType() {
        if (viewModel.loyalityCard == null) {
            viewModel.loyalityCard = LoyalityCard(WagonModel.LoyalityType.RZHDB)
        }
    }

    /**
     * Has no effect without a card, so a card type must be chosen before a number can be stored.
     */
    fun setLoyalityNumber(number: String) {
        if (viewModel.loyalityCard != null) {
            viewModel.loyalityCard!!.cardNumber = number
        }
    }

    /**
     * Like setBonusLoyalityType, it does not replace an existing card's type.
     */
    fun setRoadLoyalityType() {
        if (viewModel.loyalityCard == null) {
            viewModel.loyalityCard = LoyalityCard(WagonModel.LoyalityType.RZHDU)
        }
    }

    /**
     * Builds the passenger from the form. Null first and last names become "", and the gender is
     * FEMALE unless isMaleChecked is true, so null also gives FEMALE. The document country falls
     * back to "RUS" when none is chosen or its code is empty. Both shown callers pass onPrevScreen
     * as true.
     */
    private fun storePassenger(onPrevScreen: Boolean, updateDate: DateTime) {
        val countryModel = viewModel.documentCountry
        // a one-character phone is stored as empty
        val phone = if (viewModel.phone.length == 1) "" else viewModel.phone

        val passenger = Passenger(
                -1,
                viewModel.firstName ?: "",
                viewModel.middleName,
                viewModel.lastName ?: "",
                if (viewModel.isMaleChecked == true) Passenger.Gender.MALE else Passenger.Gender.FEMALE,
                viewModel.pickedDate,
                PassengerDocument(
                        viewModel.documentType,
                        viewModel.documentNumber,
                        if (countryModel != null && !TextUtils.isEmpty(countryModel.alpha3Code)) countryModel.alpha3Code else "RUS"),
                viewModel.loyalityCard,
                (stateModel as NewPassengerFragmentStateModel).id,
                viewModel.email,
                phone)
        // The external id is set after construction and goes back to the caller through
        // navigationData.passengerId.
        passenger.id = (stateModel as NewPassengerFragmentStateModel).externalId
        passengerInteractor!!.putPassenger(passenger, updateDate)
                .observeOn(schedulersProvider!!.ui())
                .subscribeOn(schedulersProvider!!.io())
                .subscribe({ resource ->
                    if (resource is Resource.Success<Void> && onPrevScreen) {
                        passengerInteractor!!.synchronizePassengers(true)
                        val navigation = navigation
                        if (navigation != null) {
                            val navigationUnit = NewPassengerNavigationUnit()
                            val navigationData = NewPassengerNavigationUnit.NavigationData()
                            navigationData.editPassagePosition = (stateModel as NewPassengerFragmentStateModel).editPassagePosition
                            navigationData.mode = (stateModel as NewPassengerFragmentStateModel).mode
                            navigationData.passengerId = passenger.id
                            navigationData.passenger = passenger
                            navigationData.requiredAgeType = (stateModel as NewPassengerFragmentStateModel).requiredAgeType
                            navigationUnit.setNavigationData(navigationData)
                            navigation.setResult(navigationUnit)
                        }
                    }
                    // A Failure reports the cause of its exception, and the !! requires that cause
                    // to be non-null.
                    if (resource is Resource.Failure<*>) {
                        setError(resource.exception.cause!!)
                    }
                }, { setError(it) })
    }

    /**
     * Hands the current country list to the picker. The picked country comes back through
     * onResult.
     */
    fun showCountrySearch() {
        val navigation = navigation
        if (navigation != null) {
            val navigationUnit = CountryNavigationUnit((stateModel as NewPassengerFragmentStateModel).countryList)
            navigation.open(navigationUnit)
        }
    }

    inner class PassengerCountriesZipFunction : Func2<List<CountryModel>, List<String>, NewPassengerDataContainer> {

        /**
         * Pairs the two loads into a container whose passenger slot is always null.
         */
        override fun call(countryModels: List<CountryModel>, allowedDocTypes: List<String>): NewPassengerDataContainer {
            return NewPassengerDataContainer(countryModels, null, allowedDocTypes)
        }
    }

    /**
     * Receives the single zipped result and unsubscribes itself on completion, on error, and once
     * the passenger lookup started in onNext finishes.
     */
    inner class PassengerCountriesZipCallback : Subscriber<NewPassengerDataContainer>() {

        override fun onCompleted() {
            if (!this.isUnsubscribed) {
                this.unsubscribe()
            }
        }

        /**
         * The !! requires a non-null throwable. The error is pushed to the view before
         * unsubscribing.
         */
        override fun onError(throwable: Throwable?) {
            setError(throwable!!)
            sendStateModel()
            if (!this.isUnsubscribed) {
                this.unsubscribe()
            }
        }

        /**
         * The lists are stored and sent before the passenger lookup, so the spinners can fill even
         * if the lookup fails.
         */
        override fun onNext(newPassengerDataContainer: NewPassengerDataContainer) {
            (stateModel as NewPassengerFragmentStateModel).countryList = newPassengerDataContainer.countryList
            (stateModel as NewPassengerFragmentStateModel).allowedDocTypes = newPassengerDataContainer.allowedDocTypes
            sendStateModel()

            // Defaults the document type to the first allowed label only when none is set yet. A
            // passenger filled in later overwrites it.
            if (viewModel.documentType == null && newPassengerDataContainer.allowedDocTypes != null
                    && newPassengerDataContainer.allowedDocTypes!!.size > 0) {
                viewModel.setDocumentType(newPassengerDataContainer.allowedDocTypes!![0])
            }
            val callback = this
            // Looks up the passenger by the state id. A Failure is ignored, so the form keeps its
            // defaults. After Success, error or completion the callback unsubscribes, so later
            // zipped items are not handled.
            passengerInteractor!!.getPassengerById((stateModel as NewPassengerFragmentStateModel).id).subscribe(
                    { resource ->
                        if (resource is Resource.Success<Passenger>) {
                            fillStateModel((resource as Resource.Success<Passenger>).data!!)
                            sendStateModel()
                            if (!callback.isUnsubscribed) {
                                callback.unsubscribe()
                            }
                        }
                        if (resource is Resource.Failure<Passenger>) {
                        }
                    },
                    { throwable ->
                        ThrowableHelper.logError(throwable, true)
                        if (!callback.isUnsubscribed) {
                            callback.unsubscribe()
                        }
                    },
                    {
                        if (!callback.isUnsubscribed) {
                            callback.unsubscribe()
                        }
                    })
        }
    }

    inner class GetDocumentTypeSuccess : Action1<PassengerDocument.Type> {

        /**
         * PASSPORT, BIRTH_CERTIFICATE and PASSPORT_FOREIGN reload the full country list, which
         * brings back "RUS" if the foreign branch removed it, and then select "RUS". A
         * FOREIGN_DOCUMENT removes "RUS" and keeps the current country. MILITARY_DOCUMENT only
         * sets the type.
         */
        override fun call(type: PassengerDocument.Type) {
            viewModel.documentType = type
            if (type === PassengerDocument.Type.PASSPORT || PassengerDocument.Type.BIRTH_CERTIFICATE === type || PassengerDocument.Type.PASSPORT_FOREIGN === type) {
                (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = 0
                // Position 0 is set right away. The real "RUS" index is applied when the reload
                // emits, which sends the state a second time.
                commandFactory!!.countriesCommand.getCountries(MTicketingApplication.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ countryModels ->
                            (stateModel as NewPassengerFragmentStateModel).countryList = countryModels
                            (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = getSelectedCountryPosition("RUS")
                            sendStateModel()
                        }, { throwable -> ThrowableHelper.logError(throwable, true) })
            } else if (PassengerDocument.Type.FOREIGN_DOCUMENT === type) {
                // The current code is read before removal because removing an entry shifts the
                // indices. For example, with [A, RUS, B] and B selected at 2, B moves to 1, and
                // getSelectedCountryPosition finds it there.
                val selectedCountryAlpha3 = getSelectedCountryAlpha3((stateModel as NewPassengerFragmentStateModel).selectedCountryPosition)
                val countryList = (stateModel as NewPassengerFragmentStateModel).countryList
                if (countryList != null) {
                    // Russia is not offered for a foreign document
                    for (countryModel in countryList) {
                        // This comparison ignores case, unlike the TextUtils.equals lookups
                        // elsewhere. The loop stops after the first removal.
                        if (countryModel.alpha3Code.toLowerCase() == "RUS".toLowerCase()) {
                            countryList!!.remove(countryModel)
                            break
                        }
                    }
                    // If "RUS" was selected, it is no longer in the list, so the first country is
                    // selected instead.
                    if (selectedCountryAlpha3 == "RUS") {
                        (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = 0
                    } else {
                        (stateModel as NewPassengerFragmentStateModel).selectedCountryPosition = getSelectedCountryPosition(selectedCountryAlpha3)
                    }
                }
            }
            sendStateModel()
        }
    }

    inner class GetDocumentTypeError : Action1<Throwable> {

        /**
         * Shows the lookup error and pushes the state. The document type already in the view model
         * is kept.
         */
        override fun call(throwable: Throwable) {
            setError(throwable)
            sendStateModel()
        }
    }

    inner class RemovePassengerSuccess : Consumer<Resource<Void>> {

        /**
         * Only a Success acts. It synchronizes passengers and returns the deleted id with mode
         * REMOVE_PASSENGER and the original edit position. Any other resource leaves the screen as
         * it is.
         */
        @Throws(Exception::class)
        override fun accept(resource: Resource<Void>?) {
            if (resource is Resource.Success<Void>) {
                passengerInteractor!!.synchronizePassengers(true)
                val navigation = navigation
                if (navigation != null) {
                    val navigationUnit = NewPassengerNavigationUnit()
                    val navigationData = NewPassengerNavigationUnit.NavigationData()
                    navigationData.editPassagePosition = (stateModel as NewPassengerFragmentStateModel).editPassagePosition
                    navigationData.passengerId = (stateModel as NewPassengerFragmentStateModel).id
                    navigationData.mode = NewPassengerNavigationUnit.Mode.REMOVE_PASSENGER
                    navigationUnit.setNavigationData(navigationData)
                    navigation.setResult(navigationUnit)
                }
            }
        }
    }

    inner class RemovePassengerError : Consumer<Throwable> {

        /**
         * Shows the deletion error and pushes the state, and the screen stays open.
         */
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            setError(throwable)
            sendStateModel()
        }
    }
}
