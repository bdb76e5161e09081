package com.evvotia.common;

/**
 * Holds only the nested id table and has no fields or methods of its own. Being final, it cannot
 * be subclassed, but its implicit public constructor still allows an instance, which carries no
 * state.
 */
public final class ResourceIds {

    /**
     * Entries are read as ResourceIds.id.name. The nested class is static, so no ResourceIds
     * instance is needed. Every value here is a distinct int between 0x7f0a0772 and 0x7f0a0970, so
     * each name stands for exactly one item. Entries are listed so that values rise with the names
     * sorted by character code, in which digits and uppercase letters come before '_' and '_'
     * comes before lowercase letters.
     */
    public static final class id {
        /**
         * None of these fields is final, so none is a compile-time constant. A value cannot be
         * used as a switch case label or an annotation argument, and javac does not inline it into
         * other classes. Any code can reassign it at runtime, and every later reader then sees the
         * new number. This entry precedes swipe_refresh (0x7f0a0773) because 'R' sorts before '_'.
         */
        public static int swipeRefreshLayout = 0x7f0a0772;

        public static int swipe_refresh = 0x7f0a0773;

        public static int switch_EL_Reg = 0x7f0a0774;

        public static int syncPassengerProgressView = 0x7f0a0775;

        public static int syncPassengerRetryButton = 0x7f0a0776;

        public static int t1 = 0x7f0a0777;

        public static int t2 = 0x7f0a0778;

        /**
         * The value skips from 0x7f0a0778 to 0x7f0a077a. Gaps like this occur throughout, and no
         * name in this table holds the skipped numbers.
         */
        public static int tabs = 0x7f0a077a;

        public static int tabs_delimiter = 0x7f0a077b;

        public static int tarifDivider = 0x7f0a0789;

        public static int tariff_category = 0x7f0a078a;

        public static int tariff_category_obratno = 0x7f0a078b;

        public static int tariff_category_tuda = 0x7f0a078c;

        public static int tariff_layout = 0x7f0a078d;

        public static int tariff_layout_divider = 0x7f0a078e;

        public static int testCaseId = 0x7f0a0791;

        public static int testCaseIdLayout = 0x7f0a0792;

        public static int testScreen = 0x7f0a0793;

        public static int text = 0x7f0a0794;

        public static int textView = 0x7f0a079b;

        public static int textView2 = 0x7f0a079c;

        public static int textView3 = 0x7f0a079d;

        public static int textView4 = 0x7f0a079e;

        public static int textView5 = 0x7f0a079f;

        public static int textView6 = 0x7f0a07a0;

        public static int textView7 = 0x7f0a07a1;

        public static int textView8 = 0x7f0a07a2;

        public static int thuTitle = 0x7f0a07ac;

        /**
         * ticketFirst (0x7f0a07ad) and ticket_first (0x7f0a07b0) differ only in spelling style but
         * hold different values. They refer to different items and cannot stand in for each other.
         * The same holds for pairs such as train_name and trainNameView.
         */
        public static int ticketFirst = 0x7f0a07ad;

        public static int ticketScroller = 0x7f0a07ae;

        public static int ticket_date_block = 0x7f0a07af;

        public static int ticket_first = 0x7f0a07b0;

        public static int ticket_number = 0x7f0a07b1;

        public static int ticket_price = 0x7f0a07b2;

        public static int ticket_seat_numbers = 0x7f0a07b3;

        public static int ticket_seat_title = 0x7f0a07b4;

        public static int ticket_short = 0x7f0a07b5;

        public static int ticket_train_block = 0x7f0a07b6;

        public static int ticket_train_number = 0x7f0a07b7;

        public static int ticket_wagon_number = 0x7f0a07b8;

        public static int tickets_block = 0x7f0a07b9;

        public static int tietBirthDate = 0x7f0a07ba;

        public static int tietContactPhone = 0x7f0a07bb;

        public static int tietContactPhoneEdit = 0x7f0a07bc;

        public static int tietCountry = 0x7f0a07bd;

        public static int tietDateOfDuty = 0x7f0a07be;

        public static int tietDocType = 0x7f0a07bf;

        public static int tietDocumentNumber = 0x7f0a07c0;

        public static int tietFirstName = 0x7f0a07c1;

        public static int tietLastName = 0x7f0a07c2;

        public static int tietLoyalityCardNumber = 0x7f0a07c3;

        public static int tietMiddleName = 0x7f0a07c4;

        public static int tietMillitaryCardCategory = 0x7f0a07c5;

        public static int tietName = 0x7f0a07c6;

        public static int tietPhone = 0x7f0a07c7;

        public static int tilBirthDateLayout = 0x7f0a07c8;

        public static int tilContactEmail = 0x7f0a07c9;

        public static int tilContactEmailLayout = 0x7f0a07ca;

        /**
         * tilContactPhone (0x7f0a07cb), tietContactPhone (0x7f0a07bb) and tilContactPhoneLayout
         * (0x7f0a07cc) are three separate entries with three separate values.
         */
        public static int tilContactPhone = 0x7f0a07cb;

        public static int tilContactPhoneLayout = 0x7f0a07cc;

        public static int tilCountryLayout = 0x7f0a07cd;

        public static int tilDateOfDutyLayout = 0x7f0a07ce;

        public static int tilDocTypeLayout = 0x7f0a07cf;

        public static int tilDocumentNumberLayout = 0x7f0a07d0;

        public static int tilEmail = 0x7f0a07d1;

        public static int tilFirstNameLayout = 0x7f0a07d2;

        public static int tilLastNameLayout = 0x7f0a07d3;

        public static int tilLoyalityCardNumberLayout = 0x7f0a07d4;

        public static int tilMiddleNameLayout = 0x7f0a07d5;

        public static int tilMillitaryCardCategoryLayout = 0x7f0a07d6;

        public static int tilName = 0x7f0a07d7;

        public static int tilPhone = 0x7f0a07d8;

        public static int tilPostMessageContactEmail = 0x7f0a07d9;

        public static int tilPostMessageMessage = 0x7f0a07da;

        public static int time_divider = 0x7f0a07dc;

        public static int time_from = 0x7f0a07dd;

        public static int time_from_view = 0x7f0a07de;

        public static int time_notice = 0x7f0a07df;

        public static int time_to = 0x7f0a07e0;

        public static int time_to_view = 0x7f0a07e1;

        public static int timer_containter = 0x7f0a07e2;

        public static int timer_time = 0x7f0a07e3;

        public static int title = 0x7f0a07e4;

        public static int title_block = 0x7f0a07e6;

        public static int title_drawable = 0x7f0a07e7;

        public static int title_simple = 0x7f0a07e8;

        public static int title_under_drawable = 0x7f0a07ea;

        public static int title_with_image_block = 0x7f0a07eb;

        public static int title_without_image_block = 0x7f0a07ec;

        public static int toTrainIcon = 0x7f0a07ed;

        public static int toast_text = 0x7f0a07ee;

        public static int toolbar = 0x7f0a07f0;

        public static int toolbar_shadow = 0x7f0a07f1;

        public static int toolbar_timer_time = 0x7f0a07f2;

        public static int toolbar_title0 = 0x7f0a07f3;

        public static int top_filler = 0x7f0a07f7;

        public static int top_space = 0x7f0a07f8;

        public static int trainDateEndView = 0x7f0a07fb;

        public static int trainDateStartView = 0x7f0a07fc;

        public static int trainLogoView = 0x7f0a07fd;

        public static int trainNameView = 0x7f0a07fe;

        public static int trainTimeEndView = 0x7f0a07ff;

        public static int trainTimeStartView = 0x7f0a0800;

        public static int trainTimeTripView = 0x7f0a0801;

        public static int trainTwoStoreyView = 0x7f0a0802;

        public static int train_brand = 0x7f0a0803;

        public static int train_date_block = 0x7f0a0804;

        public static int train_date_end = 0x7f0a0805;

        public static int train_date_start = 0x7f0a0806;

        public static int train_details_block = 0x7f0a0807;

        public static int train_list_screen = 0x7f0a0808;

        public static int train_logo = 0x7f0a0809;

        public static int train_name = 0x7f0a080a;

        public static int train_owner_and_types_text = 0x7f0a080b;

        public static int train_rating_text = 0x7f0a080c;

        public static int train_time_end = 0x7f0a080d;

        public static int train_time_start = 0x7f0a080e;

        public static int train_time_trip = 0x7f0a080f;

        public static int train_title = 0x7f0a0810;

        public static int train_two_storey_text = 0x7f0a0811;

        public static int transaction_number = 0x7f0a0812;

        public static int travelTimeSeekBar = 0x7f0a081d;

        public static int travel_time = 0x7f0a081e;

        public static int travel_time_container = 0x7f0a081f;

        public static int travel_time_icon = 0x7f0a0820;

        public static int travel_time_text = 0x7f0a0821;

        public static int trip_time = 0x7f0a0823;

        public static int trip_type = 0x7f0a0824;

        public static int tueTitle = 0x7f0a0825;

        public static int tv0 = 0x7f0a0826;

        public static int tv1 = 0x7f0a0827;

        public static int tv10 = 0x7f0a0828;

        public static int tv11 = 0x7f0a0829;

        public static int tv12 = 0x7f0a082a;

        public static int tv13 = 0x7f0a082b;

        public static int tv14 = 0x7f0a082c;

        public static int tv15 = 0x7f0a082d;

        public static int tv16 = 0x7f0a082e;

        public static int tv17 = 0x7f0a082f;

        public static int tv18 = 0x7f0a0830;

        public static int tv19 = 0x7f0a0831;

        /**
         * Numeric suffixes sort as text, not as integers. tv1 is 0x7f0a0827, tv10 through tv19
         * take 0x7f0a0828 to 0x7f0a0831, and only then does tv2 get 0x7f0a0832. tvN and tvN+1 are
         * therefore not guaranteed to hold adjacent values.
         */
        public static int tv2 = 0x7f0a0832;

        public static int tv20 = 0x7f0a0833;

        /**
         * There is no tv21. tv20 (0x7f0a0833) and tv22 (0x7f0a0834) hold adjacent values, so the
         * suffix is not a position and no value lies unused between them.
         */
        public static int tv22 = 0x7f0a0834;

        public static int tv23 = 0x7f0a0835;

        public static int tv3 = 0x7f0a0836;

        public static int tv4 = 0x7f0a0837;

        public static int tv5 = 0x7f0a0838;

        public static int tv6 = 0x7f0a0839;

        public static int tv7 = 0x7f0a083a;

        public static int tv8 = 0x7f0a083b;

        public static int tv9 = 0x7f0a083c;

        /**
         * Digits and uppercase letters sort before lowercase ones. That is why tv9 (0x7f0a083c)
         * comes just before this entry (0x7f0a083d), and why this entry comes before
         * tvActionsTitle (0x7f0a083e) even though "AV" and "Ac" read alike.
         */
        public static int tvAVTechCaption = 0x7f0a083d;

        public static int tvActionsTitle = 0x7f0a083e;

        public static int tvActive = 0x7f0a083f;

        public static int tvAdditionalInfo = 0x7f0a0840;

        public static int tvAdditionalInfoCaption = 0x7f0a0841;

        public static int tvAdditionalTerms = 0x7f0a0842;

        public static int tvAdviceEmpty = 0x7f0a0843;

        public static int tvAgainstDirectionLocation = 0x7f0a0844;

        public static int tvAllowBooking = 0x7f0a0845;

        public static int tvAllowSpam = 0x7f0a0846;

        public static int tvAmount = 0x7f0a0847;

        public static int tvAmountCaption = 0x7f0a0848;

        public static int tvAnimalsFilter = 0x7f0a0849;

        public static int tvAnimalsHint = 0x7f0a084a;

        public static int tvAnimalsPlace = 0x7f0a084b;

        public static int tvAnotherDoc = 0x7f0a084c;

        public static int tvAnswerText = 0x7f0a084d;

        public static int tvArrival = 0x7f0a084e;

        public static int tvArrivalCaption = 0x7f0a084f;

        public static int tvAuthError = 0x7f0a0850;

        public static int tvAuthSuggestion = 0x7f0a0851;

        public static int tvBUSCaption = 0x7f0a0852;

        public static int tvBack = 0x7f0a0853;

        public static int tvBaggagePlaces = 0x7f0a0854;

        public static int tvBaggagePlacesCountCaption = 0x7f0a0855;

        public static int tvBedddingCaption = 0x7f0a0856;

        public static int tvBeddingCoast = 0x7f0a0857;

        public static int tvBeddingNote = 0x7f0a0858;

        public static int tvBikeCaption = 0x7f0a0859;

        public static int tvBirthCert = 0x7f0a085a;

        public static int tvBonusDescription = 0x7f0a085b;

        public static int tvBonusTitle = 0x7f0a085c;

        public static int tvBookingConfirmationCaptionPassengers = 0x7f0a085d;

        public static int tvBookingConfirmationCaptionPrice = 0x7f0a085e;

        public static int tvBookingConfirmationCaptionTripDetails = 0x7f0a085f;

        public static int tvBookingPaymentAgreement = 0x7f0a0860;

        public static int tvBreakfastButtonCaption = 0x7f0a0861;

        public static int tvBreakfastButtonDescription = 0x7f0a0862;

        public static int tvBreakfastPrice = 0x7f0a0863;

        public static int tvBreakfastPriceCaption = 0x7f0a0864;

        public static int tvButtonCaptionBack = 0x7f0a0865;

        public static int tvButtonCaptionThere = 0x7f0a0866;

        public static int tvBytTechCaption = 0x7f0a0867;

        public static int tvCadet = 0x7f0a0868;

        public static int tvCalendarCaption = 0x7f0a0869;

        public static int tvCancel = 0x7f0a086a;

        public static int tvCaption = 0x7f0a086b;

        public static int tvCaption0 = 0x7f0a086c;

        public static int tvCaption1 = 0x7f0a086d;

        public static int tvCaption2 = 0x7f0a086e;

        public static int tvCardNumber = 0x7f0a086f;

        public static int tvCardType = 0x7f0a0870;

        public static int tvCarrierName = 0x7f0a0871;

        public static int tvCategory1 = 0x7f0a0872;

        public static int tvCategory10 = 0x7f0a0873;

        public static int tvCategory2 = 0x7f0a0874;

        public static int tvCategory3 = 0x7f0a0875;

        public static int tvCategory4 = 0x7f0a0876;

        public static int tvCategory5 = 0x7f0a0877;

        public static int tvCategory6 = 0x7f0a0878;

        public static int tvCategory7 = 0x7f0a0879;

        public static int tvCategory8 = 0x7f0a087a;

        public static int tvCategory9 = 0x7f0a087b;

        public static int tvCategoryCaption = 0x7f0a087c;

        public static int tvCategoryData = 0x7f0a087d;

        public static int tvCategoryHelp = 0x7f0a087e;

        public static int tvChangeElRegState = 0x7f0a087f;

        public static int tvChapterCaption = 0x7f0a0880;

        public static int tvChapterData = 0x7f0a0881;

        public static int tvCheapest = 0x7f0a0882;

        public static int tvChild5Description = 0x7f0a0883;

        public static int tvChildHint = 0x7f0a0884;

        public static int tvChildrenPlace = 0x7f0a0885;

        public static int tvCity = 0x7f0a0886;

        public static int tvCityFrom = 0x7f0a0887;

        public static int tvCityFromTo = 0x7f0a0888;

        public static int tvCityTo = 0x7f0a0889;

        public static int tvCityTransfer = 0x7f0a088a;

        public static int tvClassName = 0x7f0a088b;

        public static int tvClearBtn = 0x7f0a088c;

        public static int tvClearData = 0x7f0a088d;

        public static int tvClose = 0x7f0a088e;

        public static int tvCodeError = 0x7f0a088f;

        public static int tvCollapsibleBoatCaption = 0x7f0a0890;

        public static int tvCommentCaption = 0x7f0a0891;

        public static int tvCommentText = 0x7f0a0892;

        /**
         * The '_' in the middle does not change the ordering rule. "tvCommentTi" sorts after
         * "tvCommentTe", so this entry follows tvCommentText (0x7f0a0892) with 0x7f0a0893.
         */
        public static int tvCommentTime_WagonType = 0x7f0a0893;

        public static int tvConditions = 0x7f0a0894;

        public static int tvConditionsCaption = 0x7f0a0895;

        public static int tvConditionsText = 0x7f0a0896;

        public static int tvConscript = 0x7f0a0897;

        public static int tvContactsCaption = 0x7f0a0898;

        public static int tvContract = 0x7f0a0899;

        public static int tvConvictedPersonIdent = 0x7f0a089a;

        public static int tvCountry = 0x7f0a089b;

        public static int tvCountryNotFound = 0x7f0a089c;

        public static int tvCreationDate = 0x7f0a089d;

        public static int tvCredits = 0x7f0a089e;

        public static int tvDailyDescription = 0x7f0a089f;

        public static int tvDate = 0x7f0a08a0;

        public static int tvDateOfDutyExistsCaption = 0x7f0a08a1;

        public static int tvDateTimeFrom = 0x7f0a08a2;

        public static int tvDateTimeTo = 0x7f0a08a3;

        public static int tvDateTimeTransferEnd = 0x7f0a08a4;

        public static int tvDateTimeTransferStart = 0x7f0a08a5;

        public static int tvDayNumber = 0x7f0a08a6;

        public static int tvDebugSeatsScheme = 0x7f0a08a7;

        public static int tvDeleteAdditionalPassenger = 0x7f0a08a8;

        public static int tvDeleteCaption = 0x7f0a08a9;

        public static int tvDeleteLoyality = 0x7f0a08aa;

        public static int tvDeleteSubscription = 0x7f0a08ab;

        public static int tvDeparture = 0x7f0a08ac;

        public static int tvDepartureCaption = 0x7f0a08ad;

        public static int tvDepartureDate = 0x7f0a08ae;

        public static int tvDescription = 0x7f0a08af;

        public static int tvDescription0 = 0x7f0a08b0;

        public static int tvDescription1 = 0x7f0a08b1;

        public static int tvDescription2 = 0x7f0a08b2;

        public static int tvDescription3 = 0x7f0a08b3;

        public static int tvDinnerButtonCaption = 0x7f0a08b4;

        public static int tvDinnerButtonDescription = 0x7f0a08b5;

        public static int tvDinnerPrice = 0x7f0a08b6;

        public static int tvDinnerPriceCaption = 0x7f0a08b7;

        public static int tvDirectionFromTo = 0x7f0a08b8;

        public static int tvDirectionTitle = 0x7f0a08b9;

        public static int tvDirectionsCaption = 0x7f0a08ba;

        public static int tvDirectionsChooseNotFoundCity = 0x7f0a08bb;

        public static int tvDirectionsEmptyText = 0x7f0a08bc;

        public static int tvDisabledLoyalityTypesCaption = 0x7f0a08bd;

        public static int tvDistance = 0x7f0a08be;

        public static int tvDocNumberCaption = 0x7f0a08bf;

        public static int tvDopCaption = 0x7f0a08c0;

        public static int tvDopStatus = 0x7f0a08c1;

        public static int tvDot = 0x7f0a08c2;

        public static int tvDownSeats = 0x7f0a08c3;

        public static int tvDownSeatsFilter = 0x7f0a08c4;

        public static int tvETicketTitle = 0x7f0a08c5;

        public static int tvElReg = 0x7f0a08c6;

        public static int tvElRegCaption = 0x7f0a08c7;

        public static int tvElectroTechCaption = 0x7f0a08c8;

        public static int tvEmailCaption = 0x7f0a08c9;

        public static int tvEmptyCaption = 0x7f0a08ca;

        public static int tvEmptyPassengersText = 0x7f0a08cb;

        public static int tvEmptyText = 0x7f0a08cc;

        public static int tvEnableVipWagons = 0x7f0a08cd;

        public static int tvEndCity = 0x7f0a08ce;

        public static int tvEndStation = 0x7f0a08cf;

        public static int tvError = 0x7f0a08d0;

        public static int tvErrorCaption = 0x7f0a08d1;

        public static int tvErrorDescription = 0x7f0a08d2;

        public static int tvErrorText = 0x7f0a08d3;

        public static int tvFemaleCoupe = 0x7f0a08d4;

        public static int tvFemaleCoupeFilter = 0x7f0a08d5;

        public static int tvFemaleCoupeText = 0x7f0a08d6;

        public static int tvFilterName = 0x7f0a08d7;

        public static int tvFirstText = 0x7f0a08d8;

        public static int tvFirstTrainName = 0x7f0a08d9;

        public static int tvForeignCitizenDiplOfficeCert = 0x7f0a08da;

        public static int tvForeignCitizenIdent = 0x7f0a08db;

        public static int tvForeignDocument = 0x7f0a08dc;

        public static int tvForeignRf = 0x7f0a08dd;

        public static int tvFromTo = 0x7f0a08de;

        public static int tvFullTariff = 0x7f0a08df;

        /**
         * tvGVError (0x7f0a08e0) comes before tvGarantyOfReturn (0x7f0a08e1) because uppercase 'V'
         * sorts before lowercase 'a'.
         */
        public static int tvGVError = 0x7f0a08e0;

        public static int tvGarantyOfReturn = 0x7f0a08e1;

        public static int tvGarantyOfReturnCaption = 0x7f0a08e2;

        public static int tvGarantyOfReturnDescription = 0x7f0a08e3;

        public static int tvGarantyOfReturnPriceDescription = 0x7f0a08e4;

        public static int tvGenderError = 0x7f0a08e5;

        public static int tvGoBack = 0x7f0a08e6;

        public static int tvGoToApp = 0x7f0a08e7;

        public static int tvGrantedRefundCaption = 0x7f0a08e8;

        public static int tvGroupTitle = 0x7f0a08e9;

        public static int tvGunsCaption = 0x7f0a08ea;

        public static int tvHandyBaggage = 0x7f0a08eb;

        public static int tvHandyBaggageCaption = 0x7f0a08ec;

        public static int tvHandyButtonCaption = 0x7f0a08ed;

        public static int tvHandyButtonDescription = 0x7f0a08ee;

        public static int tvHandyPrice = 0x7f0a08ef;

        public static int tvHandyPriceCaption = 0x7f0a08f0;

        public static int tvHelp = 0x7f0a08f1;

        public static int tvInDirectionLocation = 0x7f0a08f2;

        public static int tvInfantText = 0x7f0a08f3;

        public static int tvInfo = 0x7f0a08f4;

        public static int tvInfoText = 0x7f0a08f5;

        public static int tvInsurance = 0x7f0a08f6;

        public static int tvInsuranceCaption = 0x7f0a08f7;

        public static int tvInsurancePolice = 0x7f0a08f8;

        public static int tvInsuranceStatus = 0x7f0a08f9;

        public static int tvJDBCaption = 0x7f0a08fa;

        public static int tvKidInvalidCaption = 0x7f0a08fb;

        public static int tvKidsArea = 0x7f0a08fc;

        public static int tvKidsAreaFilter = 0x7f0a08fd;

        public static int tvKidsDescription = 0x7f0a08fe;

        public static int tvKidsDescriptionWithPlace = 0x7f0a08ff;

        public static int tvKidsTransportation = 0x7f0a0900;

        public static int tvKidsTransportationWithPlace = 0x7f0a0901;

        public static int tvKidsZone = 0x7f0a0902;

        public static int tvLabel = 0x7f0a0903;

        public static int tvLastText = 0x7f0a0904;

        public static int tvLoaderText = 0x7f0a0905;

        public static int tvLocalTimeCaption = 0x7f0a0906;

        public static int tvLocalTimeOrderCaption = 0x7f0a0907;

        public static int tvLocalTimePreOrderCaption = 0x7f0a0908;

        public static int tvLowSpeedCaption = 0x7f0a0909;

        public static int tvLowSpeedMessage = 0x7f0a090a;

        public static int tvLoyalityCardName = 0x7f0a090b;

        public static int tvLoyalityCardNote = 0x7f0a090c;

        public static int tvLoyalityCardNumber = 0x7f0a090d;

        public static int tvLoyalityCardType = 0x7f0a090e;

        public static int tvLoyalityType = 0x7f0a090f;

        public static int tvLuckyDescription = 0x7f0a0910;

        public static int tvLuckyTrainDescription = 0x7f0a0911;

        public static int tvLunchButtonCaption = 0x7f0a0912;

        public static int tvLunchButtonDescription = 0x7f0a0913;

        public static int tvLunchPrice = 0x7f0a0914;

        public static int tvLunchPriceCaption = 0x7f0a0915;

        public static int tvMail = 0x7f0a0916;

        public static int tvMailTime = 0x7f0a0917;

        public static int tvMaleCoupe = 0x7f0a0918;

        public static int tvMaleCoupeFilter = 0x7f0a0919;

        public static int tvMaleCoupeText = 0x7f0a091a;

        public static int tvMaleFemale = 0x7f0a091b;

        public static int tvMaxPassagesText = 0x7f0a091c;

        /**
         * A suffixed name sorts directly after its stem. tvMaxPassagesText is 0x7f0a091c, and this
         * entry takes the next value, 0x7f0a091d.
         */
        public static int tvMaxPassagesText_AB = 0x7f0a091d;

        public static int tvMealCaption = 0x7f0a091e;

        public static int tvMealName = 0x7f0a091f;

        public static int tvMealStatus = 0x7f0a0920;

        public static int tvMealType = 0x7f0a0921;

        public static int tvMeals = 0x7f0a0922;

        public static int tvMealsButtonCaption = 0x7f0a0923;

        public static int tvMealsButtonDescription = 0x7f0a0924;

        public static int tvMealsCaption = 0x7f0a0925;

        public static int tvMealsCollapserCaption = 0x7f0a0926;

        public static int tvMedBirthCert = 0x7f0a0927;

        public static int tvMiddlenameExistsCaption = 0x7f0a0928;

        public static int tvMillitaryCard = 0x7f0a0929;

        public static int tvMillitaryDocument = 0x7f0a092a;

        public static int tvMinPriceDescriptionText = 0x7f0a092b;

        public static int tvMixedCoupe = 0x7f0a092c;

        public static int tvMixedCoupeFilter = 0x7f0a092d;

        public static int tvMixedCoupeText = 0x7f0a092e;

        public static int tvMobilized = 0x7f0a092f;

        public static int tvMonth = 0x7f0a0930;

        public static int tvNameCaption = 0x7f0a0931;

        public static int tvNearestOrderTitle = 0x7f0a0932;

        public static int tvNearestPreOrderTitle = 0x7f0a0933;

        public static int tvNoBookByPhone = 0x7f0a0934;

        public static int tvNoCities = 0x7f0a0935;

        public static int tvNoData = 0x7f0a0936;

        public static int tvNoDirections = 0x7f0a0937;

        public static int tvNoElReg = 0x7f0a0938;

        public static int tvNonReturnTariff = 0x7f0a0939;

        public static int tvNonReturnTariffFilter = 0x7f0a093a;

        public static int tvNotifyCaption = 0x7f0a093b;

        public static int tvOneCoupe = 0x7f0a093c;

        public static int tvOneSection = 0x7f0a093d;

        public static int tvOrderCaption = 0x7f0a093e;

        public static int tvOrderDate = 0x7f0a093f;

        public static int tvOrderDateTitle = 0x7f0a0940;

        public static int tvOrderEmail = 0x7f0a0941;

        public static int tvOrderEmailTitle = 0x7f0a0942;

        public static int tvOrderInfoCaption = 0x7f0a0943;

        public static int tvOrderNumber = 0x7f0a0944;

        public static int tvOrderNumberCaption = 0x7f0a0945;

        public static int tvOrderPhone = 0x7f0a0946;

        public static int tvOrderPhoneTitle = 0x7f0a0947;

        public static int tvOrderStatus = 0x7f0a0948;

        public static int tvOrderTime = 0x7f0a0949;

        public static int tvOrderTimeTitle = 0x7f0a094a;

        public static int tvOrders = 0x7f0a094b;

        public static int tvOrdersCount = 0x7f0a094c;

        public static int tvOwner = 0x7f0a094d;

        public static int tvPassError = 0x7f0a094e;

        public static int tvPassHelp = 0x7f0a094f;

        public static int tvPassengerBirthDate = 0x7f0a0950;

        /**
         * tvPassengerContacts (0x7f0a0951) and tvPassengersCaption (0x7f0a095c) share a stem but
         * sit apart, because every tvPassenger… name with an uppercase letter after "Passenger"
         * sorts before "Passengers".
         */
        public static int tvPassengerContacts = 0x7f0a0951;

        public static int tvPassengerData = 0x7f0a0952;

        public static int tvPassengerDocNumber = 0x7f0a0953;

        public static int tvPassengerDocType = 0x7f0a0954;

        public static int tvPassengerDocTypeDisabled = 0x7f0a0955;

        public static int tvPassengerDocumentType = 0x7f0a0956;

        public static int tvPassengerName = 0x7f0a0957;

        public static int tvPassengerNumber = 0x7f0a0958;

        public static int tvPassengerType = 0x7f0a0959;

        public static int tvPassengerWarning = 0x7f0a095a;

        public static int tvPassengersAuthSuggestion = 0x7f0a095b;

        public static int tvPassengersCaption = 0x7f0a095c;

        public static int tvPassengersEmptyLoadingText = 0x7f0a095d;

        public static int tvPassengersEmptySyncFailureCaption = 0x7f0a095e;

        public static int tvPassengersEmptySyncFailureDescription = 0x7f0a095f;

        public static int tvPassengersEmptySyncProgressDescription = 0x7f0a0960;

        public static int tvPassengersFilterHelp = 0x7f0a0961;

        public static int tvPassengersRefreshOrFailureCaption = 0x7f0a0962;

        public static int tvPassengersRefreshOrFailureDescription = 0x7f0a0963;

        public static int tvPassportDiplomatic = 0x7f0a0964;

        public static int tvPassportRf = 0x7f0a0965;

        public static int tvPassportSeaman = 0x7f0a0966;

        public static int tvPassportService = 0x7f0a0967;

        public static int tvPaymentError = 0x7f0a0968;

        public static int tvPercent = 0x7f0a0969;

        public static int tvPeriodText = 0x7f0a096a;

        public static int tvPersonalCaption = 0x7f0a096b;

        public static int tvPetTransportation = 0x7f0a096c;

        public static int tvPetTransportationButtonCaption = 0x7f0a096d;

        public static int tvPetTransportationButtonDescription = 0x7f0a096e;

        public static int tvPetTransportationCaption = 0x7f0a096f;

        /**
         * This is the highest value in the table. An entry placed after it in name order would
         * take a value above 0x7f0a0970 if the ordering is kept.
         */
        public static int tvPetTransportationNameCaption = 0x7f0a0970;
    }
}
