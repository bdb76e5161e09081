package com.evvotia.common;

/**
 * Holds only static int fields grouped under the nested id class. Being final, the outer class
 * cannot be subclassed, so the values stay reachable only as ResourceIds.id.<name>.
 */
public final class ResourceIds {

    /**
     * The fields below are public static but not final, so none of them is a compile-time
     * constant. They cannot appear as case labels in a switch or as annotation arguments, and
     * callers read the current field value at run time instead of a copy inlined at their own
     * compile time. Any code can assign a new value, and every later reader in the same class
     * loader sees it.
     */
    public static final class id {
        /**
         * The run from flTapCity to fl_train_route has no gaps. It spans 2131362470 to 2131362492,
         * which is 23 values for 23 fields.
         */
        public static int flTapCity = 2131362470;
        public static int flTicketTopWithoutBlueHeader = 2131362471;
        public static int flTicketTrainBlock = 2131362472;
        public static int flTimeLeftBkGnd = 2131362473;
        public static int flTitle = 2131362474;
        public static int flToolbar = 2131362475;
        public static int flTrainPhotoShimmer = 2131362476;
        public static int flTransactionLoader = 2131362477;
        public static int flVip = 2131362478;
        public static int flVipBg = 2131362479;
        public static int flWithAnimalsBg = 2131362480;
        /**
         * fl_CancelFilter comes after flWithAnimalsBg because 'W' (0x57) sorts before '_' (0x5F).
         * For the same reason, ivWagonType precedes iv_advice_close further down.
         */
        public static int fl_CancelFilter = 2131362481;
        public static int fl_for_close = 2131362482;
        public static int fl_gender = 2131362483;
        public static int fl_i_want_spam = 2131362484;
        public static int fl_layer = 2131362485;
        public static int fl_location = 2131362486;
        public static int fl_progress = 2131362487;
        public static int fl_storey = 2131362488;
        public static int fl_tariff_back = 2131362489;
        public static int fl_tariff_back_header = 2131362490;
        public static int fl_tariff_there = 2131362491;
        public static int fl_train_route = 2131362492;
        /**
         * The values jump here. fl_train_route is 2131362492 and focus is 2131362495, so
         * 2131362493 and 2131362494 are skipped. Further skips follow: 2131362496 and 2131362497
         * before frameLayout, 2131362502 before fullScreenShimmer, and 2131362505 before
         * garanty_return_dot.
         */
        public static int focus = 2131362495;
        public static int frameLayout = 2131362498;
        public static int frameLayout3 = 2131362499;
        public static int frameLayout4 = 2131362500;
        public static int friTitle = 2131362501;
        public static int fullScreenShimmer = 2131362503;
        public static int full_ticket_price = 2131362504;
        public static int garanty_return_dot = 2131362506;
        public static int genderCoupeTypeName = 2131362507;
        public static int genderCoupeTypeRecyclerView = 2131362508;
        public static int geoCityList = 2131362509;
        /**
         * This is the largest skip in the class. geoCityList is 2131362509 and
         * group_preferences_advice is 2131362522, so the twelve values 2131362510 through
         * 2131362521 have no field here.
         */
        public static int group_preferences_advice = 2131362522;
        public static int guideline2 = 2131362525;
        public static int headerViewPreorder = 2131362526;
        /**
         * Eleven values are skipped here, 2131362527 through 2131362537, between
         * headerViewPreorder and how_to_use.
         */
        public static int how_to_use = 2131362538;
        public static int i_want_spam = 2131362540;
        public static int i_want_spam_promo = 2131362541;
        public static int ibApp = 2131362542;
        public static int ibClose = 2131362543;
        public static int ibCopyNumber = 2131362544;
        public static int ibCopyPromo = 2131362545;
        public static int ibDeleteLoyality = 2131362546;
        public static int ibFb = 2131362547;
        public static int ibFilter = 2131362548;
        public static int ibGoToActionsList = 2131362549;
        public static int ibGoToHelp = 2131362550;
        public static int ibInsta = 2131362551;
        public static int ibNearestStation = 2131362552;
        public static int ibShare = 2131362553;
        public static int ibShowPass = 2131362554;
        public static int ibSort = 2131362555;
        public static int ibSpinner = 2131362556;
        public static int ibSyncRetry0 = 2131362557;
        public static int ibSyncRetry1 = 2131362558;
        public static int ibVk = 2131362559;
        public static int icSchemeInfoButton = 2131362560;
        public static int ic_baggage = 2131362561;
        public static int ic_button_info = 2131362562;
        public static int ic_carriage_baggage = 2131362563;
        public static int ic_carriage_bed = 2131362564;
        public static int ic_carriage_car = 2131362565;
        public static int ic_carriage_conditioner = 2131362566;
        public static int ic_carriage_food = 2131362567;
        public static int ic_carriage_hygiene = 2131362568;
        public static int ic_carriage_meals = 2131362569;
        public static int ic_carriage_non_refundable = 2131362570;
        public static int ic_carriage_pet_transportation = 2131362571;
        public static int ic_carriage_press = 2131362572;
        public static int ic_carriage_tv = 2131362573;
        public static int ic_carriage_wifi = 2131362574;
        public static int ic_granted_refund = 2131362575;
        public static int ic_meals = 2131362576;
        public static int ic_services_return_always = 2131362577;
        public static int ic_spec_sale = 2131362578;
        public static int ic_train_route = 2131362579;
        /**
         * iconView4 follows ic_train_route, even though 'o' comes after 'c' in plain reading.
         * Under ASCII order '_' (0x5F) sorts before 'o' (0x6F), so every ic_ name comes first.
         * 2131362580 is skipped between them.
         */
        public static int iconView4 = 2131362581;
        public static int iconView5 = 2131362582;
        /**
         * Eight values are skipped before increment_button, 2131362583 through 2131362590.
         */
        public static int increment_button = 2131362591;
        public static int infoHeaderView = 2131362594;
        public static int info_block = 2131362595;
        public static int input_layout = 2131362596;
        public static int insuranceDivider0 = 2131362597;
        public static int insurance_conditions_link = 2131362598;
        public static int insurance_include_checkbox = 2131362599;
        public static int insurance_include_title = 2131362600;
        public static int insurance_price_text = 2131362601;
        public static int insurance_price_title = 2131362602;
        public static int insurance_risk_title = 2131362603;
        public static int insurance_total_price_spacer = 2131362604;
        /**
         * Five values are skipped before ivArrow, 2131362605 through 2131362609. The iv names that
         * follow run without a gap up to iv_train_route at 2131362722.
         */
        public static int ivArrow = 2131362610;
        /**
         * ivArrow0 sorts before ivArrowCategory because the digit '0' (0x30) comes before 'C'
         * (0x43).
         */
        public static int ivArrow0 = 2131362611;
        public static int ivArrowCategory = 2131362612;
        public static int ivArrowChapter = 2131362613;
        public static int ivArrowComment = 2131362614;
        public static int ivArrowCountry = 2131362615;
        public static int ivArrowDocType = 2131362616;
        public static int ivArrowEmail = 2131362617;
        public static int ivArrowMillitaryCardCategory = 2131362618;
        public static int ivArrowOrderNumber = 2131362619;
        public static int ivArrowPhone = 2131362620;
        /**
         * ivArrow_pass comes last among the ivArrow names because '_' sorts after every uppercase
         * letter.
         */
        public static int ivArrow_pass = 2131362621;
        public static int ivBreakfast = 2131362622;
        public static int ivCaptionImage = 2131362623;
        public static int ivCheckBreakfast = 2131362624;
        public static int ivCheckDinner = 2131362625;
        public static int ivCheckHandyBaggage = 2131362626;
        public static int ivCheckLunch = 2131362627;
        public static int ivCheckMeals = 2131362628;
        public static int ivCheckPetTransportation = 2131362629;
        public static int ivCheckSpecBaggage = 2131362630;
        public static int ivClearMiddleName = 2131362631;
        public static int ivCloseAnimalsPlacesHint = 2131362632;
        public static int ivCloseChildPlacesHint = 2131362633;
        public static int ivCloseLowSpeed = 2131362634;
        public static int ivCloseUseParamsHint = 2131362635;
        public static int ivCollapcer = 2131362636;
        public static int ivContactsImage = 2131362637;
        public static int ivCreative = 2131362638;
        public static int ivDeleteBreakfast = 2131362639;
        public static int ivDeleteDinner = 2131362640;
        public static int ivDeleteHandyBaggage = 2131362641;
        public static int ivDeleteLunch = 2131362642;
        public static int ivDeleteMeals = 2131362643;
        public static int ivDeletePetTransportation = 2131362644;
        public static int ivDeleteSpecBaggage = 2131362645;
        public static int ivDinner = 2131362646;
        public static int ivDisabledPassengerEdit = 2131362647;
        public static int ivEditRoute = 2131362648;
        public static int ivExpand = 2131362649;
        public static int ivFilterIcon = 2131362650;
        public static int ivFullTariff = 2131362651;
        public static int ivGrantedRefund = 2131362652;
        public static int ivHandyBaggage = 2131362653;
        public static int ivInputIcon = 2131362654;
        public static int ivLowLowerRuble = 2131362655;
        public static int ivLowLowerSideRuble = 2131362656;
        public static int ivLowRuble = 2131362657;
        public static int ivLowUpperRuble = 2131362658;
        public static int ivLowUpperSideRuble = 2131362659;
        public static int ivLunch = 2131362660;
        public static int ivLupa = 2131362661;
        public static int ivMailContact = 2131362662;
        public static int ivMeals = 2131362663;
        public static int ivNextBreakfast = 2131362664;
        public static int ivNextDinner = 2131362665;
        public static int ivNextHandyBaggage = 2131362666;
        public static int ivNextLunch = 2131362667;
        public static int ivNextMeals = 2131362668;
        public static int ivNextPetTransportation = 2131362669;
        public static int ivNextSpecBaggage = 2131362670;
        public static int ivNoPhoto = 2131362671;
        public static int ivNonReturnTariff = 2131362672;
        public static int ivOrderAddidtionalServicesStatusArrowBack = 2131362673;
        public static int ivOrderAddidtionalServicesStatusGalkaBack = 2131362674;
        public static int ivOrderAdditionalServicesStatusArrowThere = 2131362675;
        public static int ivOrderAdditionalServicesStatusGalkaThere = 2131362676;
        public static int ivOrdersArrow = 2131362677;
        public static int ivOriginalPhoto = 2131362678;
        public static int ivPassIcon = 2131362679;
        public static int ivPassengerEdit = 2131362680;
        public static int ivPassengerLoyalityCardArrow = 2131362681;
        public static int ivPassengersAuthSuggestionBtnHide = 2131362682;
        public static int ivPassengersFilterHelpBtnHide = 2131362683;
        public static int ivPassengersRefreshAfterSyncError = 2131362684;
        public static int ivPetTransportation = 2131362685;
        public static int ivPhoneContact = 2131362686;
        public static int ivPickDateButton = 2131362687;
        public static int ivPickDateOfDutyButton = 2131362688;
        public static int ivPreOrdersArrow = 2131362689;
        public static int ivPrePayOrdersArrow = 2131362690;
        public static int ivPreview = 2131362691;
        public static int ivPriceDetails = 2131362692;
        public static int ivPromoImage = 2131362693;
        public static int ivRefresh = 2131362694;
        public static int ivRefreshEmptyAfterSyncError = 2131362695;
        public static int ivSearch = 2131362696;
        /**
         * ivShowPass and ibShowPass share a suffix but are separate fields. They hold different
         * values, 2131362697 and 2131362554.
         */
        public static int ivShowPass = 2131362697;
        public static int ivSnHelp = 2131362698;
        public static int ivSpecBaggage = 2131362699;
        public static int ivSpecSale = 2131362700;
        public static int ivSplashLogo = 2131362701;
        public static int ivStatus = 2131362702;
        public static int ivStrelka = 2131362703;
        public static int ivSysInfo = 2131362704;
        public static int ivTrainLogoFirst = 2131362705;
        public static int ivTrainLogoSecond = 2131362706;
        public static int ivTrainPhoto = 2131362707;
        public static int ivTripRules = 2131362708;
        public static int ivUpperSideArrow = 2131362709;
        public static int ivWagonType = 2131362710;
        public static int iv_advice_close = 2131362711;
        public static int iv_advice_detail_close = 2131362712;
        public static int iv_advice_detail_state = 2131362713;
        public static int iv_advice_item_state = 2131362714;
        public static int iv_del_city = 2131362715;
        public static int iv_drawer_icon = 2131362716;
        public static int iv_item_check = 2131362717;
        public static int iv_order_weather_arrival = 2131362718;
        public static int iv_order_weather_departure = 2131362719;
        public static int iv_preferences_advice_icon = 2131362720;
        public static int iv_tariff_item_check = 2131362721;
        public static int iv_train_route = 2131362722;
        public static int ko_description = 2131362725;
        public static int ko_title = 2131362726;
        /**
         * lastName, lastNameLayout and last_name_layout are three separate fields with three
         * different values. The compiler does not relate names that differ only in case or
         * separator style, so choosing the wrong one compiles without complaint.
         */
        public static int lastName = 2131362728;
        public static int lastNameLayout = 2131362729;
        /**
         * last_name_layout (2131362730) and lastNameLayout (2131362729) differ by one only because
         * they sit next to each other in name order.
         */
        public static int last_name_layout = 2131362730;
        public static int last_name_profile = 2131362731;
        public static int layoutEmail = 2131362733;
        public static int layoutMiddleName = 2131362734;
        public static int layoutPassword = 2131362735;
        public static int left = 2131362736;
        public static int left_container = 2131362738;
        public static int left_drawer = 2131362739;
        public static int lfOrdersCollapser = 2131362742;
        public static int lfPreOrdersCollapser = 2131362743;
        public static int lfPrePayOrdersCollapser = 2131362744;
        /**
         * Five values are skipped before linearLayout, 2131362745 through 2131362749. Another two,
         * 2131362753 and 2131362754, are skipped before lkEmail.
         */
        public static int linearLayout = 2131362750;
        public static int linearLayout2 = 2131362751;
        public static int linearLayout3 = 2131362752;
        public static int lkEmail = 2131362755;
        public static int lkEnterBtnImg = 2131362756;
        public static int lkName = 2131362757;
        public static int lkProfileBirthDate = 2131362758;
        public static int lkProfileChangeOldPasswordLayout = 2131362759;
        public static int lkProfileChangeOldPasswordText = 2131362760;
        public static int lkProfileChangePasswordButton = 2131362761;
        public static int lkProfileCity = 2131362762;
        public static int lkProfileEditBtn = 2131362763;
        public static int lkProfileEmail = 2131362764;
        public static int lkProfileFMName = 2131362765;
        public static int lkProfileLastName = 2131362766;
        public static int lkProfilePassengersBtn = 2131362767;
        public static int lkProfilePhone = 2131362768;
        public static int lkProfileTicketsBtn = 2131362769;
        public static int lkProfileToggleVisibilityNewPasswordBtn = 2131362770;
        public static int lkProfileToggleVisibilityOldPasswordBtn = 2131362771;
        public static int lk_profile_logout = 2131362772;
        /**
         * Every ll field from llAVTech through llRatingComfort is consecutive. The values run from
         * 2131362773 to 2131362998, which is 226 values for 226 fields, so any insertion inside
         * this run would shift or collide with a neighbour.
         */
        public static int llAVTech = 2131362773;
        public static int llActions = 2131362774;
        public static int llAddLoyalityCard = 2131362775;
        public static int llAddPassenger = 2131362776;
        public static int llAdditionalInfoContainer = 2131362777;
        public static int llAgainstDirection = 2131362778;
        public static int llAgreements = 2131362779;
        public static int llAgreementsBooking = 2131362780;
        public static int llAgreementsSpam = 2131362781;
        public static int llAllowBooking = 2131362782;
        public static int llAllowSpam = 2131362783;
        public static int llAlphaProgress = 2131362784;
        public static int llAmountView = 2131362785;
        public static int llAnimalPlacesHint = 2131362786;
        public static int llAnimals = 2131362787;
        public static int llAnimalsFilter = 2131362788;
        public static int llAnimalsSedentary = 2131362789;
        public static int llAnotherDoc = 2131362790;
        public static int llAnyPlace = 2131362791;
        public static int llAnySedendary = 2131362792;
        public static int llAuthHelp = 2131362793;
        public static int llBaggage = 2131362794;
        public static int llBaggageContainer = 2131362795;
        public static int llBaggagePrice = 2131362796;
        public static int llBed = 2131362797;
        public static int llBedding = 2131362798;
        public static int llBeddingData = 2131362799;
        public static int llBg = 2131362800;
        public static int llBike = 2131362801;
        public static int llBirthCert = 2131362802;
        public static int llBirthDate = 2131362803;
        public static int llBirthDay = 2131362804;
        public static int llBonusType = 2131362805;
        public static int llBreakfastPrice = 2131362806;
        public static int llBuyBtn = 2131362807;
        public static int llBuyTicket = 2131362808;
        public static int llBytTech = 2131362809;
        public static int llCadet = 2131362810;
        public static int llCaption = 2131362811;
        public static int llChildPlacesHint = 2131362812;
        public static int llChildrenSedentary = 2131362813;
        public static int llCityLayout = 2131362814;
        public static int llClearBtn = 2131362815;
        public static int llCollapsibleBoat = 2131362816;
        public static int llConscript = 2131362817;
        public static int llContainer = 2131362818;
        public static int llContent = 2131362819;
        public static int llContract = 2131362820;
        public static int llConvictedPersonIdent = 2131362821;
        public static int llCountry = 2131362822;
        public static int llCurrentTerminal = 2131362823;
        public static int llDateOfDuty = 2131362824;
        public static int llDateOfDutyExists = 2131362825;
        public static int llDinnerPrice = 2131362826;
        public static int llDirections = 2131362827;
        public static int llDocNumber = 2131362828;
        public static int llDocType = 2131362829;
        public static int llDocTypes = 2131362830;
        public static int llDopCaptionContainer = 2131362831;
        public static int llDownSeat = 2131362832;
        public static int llDownSeatsFilter = 2131362833;
        public static int llETicket = 2131362834;
        public static int llElectroTech = 2131362835;
        public static int llEmail = 2131362836;
        public static int llEmailContainer = 2131362837;
        public static int llEmptyText = 2131362838;
        public static int llErrorLayout = 2131362839;
        public static int llErrorView = 2131362840;
        public static int llFemaleCoupeFilter = 2131362841;
        public static int llFilter = 2131362842;
        public static int llFilters = 2131362843;
        public static int llFirstName = 2131362844;
        public static int llFloors = 2131362845;
        public static int llFood = 2131362846;
        public static int llForeignCitizenDiplOfficeCert = 2131362847;
        public static int llForeignCitizenIdent = 2131362848;
        public static int llForeignDocument = 2131362849;
        public static int llForeignRf = 2131362850;
        public static int llFromTime = 2131362851;
        public static int llFromTo = 2131362852;
        public static int llGVBottom = 2131362853;
        public static int llGarantyOfReturn = 2131362854;
        public static int llGenders = 2131362855;
        public static int llGenericSchemeHint = 2131362856;
        public static int llGetApp = 2131362857;
        public static int llGrantedRefund = 2131362858;
        public static int llGrantedRefundContainer = 2131362859;
        public static int llGuns = 2131362860;
        public static int llHandyBaggage = 2131362861;
        public static int llHandyPrice = 2131362862;
        public static int llHeader = 2131362863;
        public static int llInDirection = 2131362864;
        public static int llInfoControls = 2131362865;
        public static int llInfoHeader = 2131362866;
        public static int llInfoTap = 2131362867;
        public static int llInsurance = 2131362868;
        public static int llInsuranceCaptionContainer = 2131362869;
        public static int llInsuranceContainer = 2131362870;
        public static int llKidInvalid = 2131362871;
        public static int llKidsAreaFilter = 2131362872;
        public static int llKidsTransportation = 2131362873;
        public static int llKidsTransportationWithPlace = 2131362874;
        public static int llKo = 2131362875;
        public static int llKondey = 2131362876;
        public static int llKrs = 2131362877;
        public static int llLabels = 2131362878;
        public static int llLastName = 2131362879;
        public static int llLastTextLayout = 2131362880;
        public static int llLayoutEmail = 2131362881;
        public static int llLayoutMiddleName = 2131362882;
        public static int llLayoutPassword = 2131362883;
        public static int llLocalTime = 2131362884;
        public static int llLocation = 2131362885;
        public static int llLoyalicyCardNumber = 2131362886;
        public static int llLoyality = 2131362887;
        public static int llLoyalityCard = 2131362888;
        public static int llLoyalityCardItem = 2131362889;
        public static int llLoyalityCards = 2131362890;
        public static int llLoyalityData = 2131362891;
        public static int llLoyalityError = 2131362892;
        public static int llLoyalityLayout = 2131362893;
        public static int llLuckyTrain = 2131362894;
        public static int llLunchPrice = 2131362895;
        public static int llMain = 2131362896;
        public static int llMainContainer = 2131362897;
        public static int llMainContent = 2131362898;
        public static int llMainLayout = 2131362899;
        public static int llMaleCoupeFilter = 2131362900;
        public static int llMealCaptionContainer = 2131362901;
        public static int llMealMenuContent = 2131362902;
        public static int llMeals = 2131362903;
        public static int llMealsCollapser = 2131362904;
        public static int llMealsContainer = 2131362905;
        public static int llMedBirthCert = 2131362906;
        public static int llMiddleName = 2131362907;
        public static int llMiddleNameExists = 2131362908;
        public static int llMillitaryCard = 2131362909;
        public static int llMillitaryCardCategory = 2131362910;
        public static int llMillitaryDocument = 2131362911;
        public static int llMinPrice = 2131362912;
        public static int llMinPrices = 2131362913;
        public static int llMixedCoupeFilter = 2131362914;
        public static int llMobilized = 2131362915;
        public static int llMoscowTime = 2131362916;
        public static int llNameContainer = 2131362917;
        public static int llNearestOrder = 2131362918;
        public static int llNearestPreOrder = 2131362919;
        public static int llNearestPreorderTitle = 2131362920;
        public static int llNextButton = 2131362921;
        public static int llNoData = 2131362922;
        public static int llNoOrders = 2131362923;
        public static int llNonReturnTariffFilter = 2131362924;
        public static int llNotFound = 2131362925;
        public static int llNotSide = 2131362926;
        public static int llObratno = 2131362927;
        public static int llOneCoupe = 2131362928;
        public static int llOneSection = 2131362929;
        public static int llOneTimeCode = 2131362930;
        public static int llOneTimeCodeContainer = 2131362931;
        public static int llOrderBorders = 2131362932;
        public static int llOrderInfo = 2131362933;
        public static int llOrderSum = 2131362934;
        public static int llOrders = 2131362935;
        /**
         * llP1_1 follows llP1 and precedes llP2. The shorter name sorts first, and '_' (0x5F)
         * sorts before nothing else in this group, so each _1 variant sits directly after its base
         * name.
         */
        public static int llP1 = 2131362936;
        public static int llP1_1 = 2131362937;
        public static int llP2 = 2131362938;
        public static int llP2_1 = 2131362939;
        public static int llP3 = 2131362940;
        public static int llP3_1 = 2131362941;
        public static int llPassData = 2131362942;
        public static int llPassengerActions = 2131362943;
        public static int llPassengerAddLoyalityCard = 2131362944;
        public static int llPassengerDocType = 2131362945;
        public static int llPassengerLoyalityCard = 2131362946;
        public static int llPassengerLoyalityCards = 2131362947;
        public static int llPassengerRefundLayout = 2131362948;
        public static int llPassengerWarningLayout = 2131362949;
        public static int llPassengerWarningView = 2131362950;
        public static int llPassengersBlock = 2131362951;
        public static int llPassengersEmptyLoader = 2131362952;
        public static int llPassengersEmptySyncFailure = 2131362953;
        public static int llPassengersListEmptyLayout = 2131362954;
        public static int llPassportDiplomatic = 2131362955;
        public static int llPassportLostCert = 2131362956;
        public static int llPassportRf = 2131362957;
        public static int llPassportSeaman = 2131362958;
        public static int llPassportService = 2131362959;
        public static int llPasswordHelp = 2131362960;
        public static int llPayment = 2131362961;
        public static int llPaymentCaption = 2131362962;
        public static int llPaymentContainer = 2131362963;
        public static int llPersonalBlock = 2131362964;
        public static int llPetTransportation = 2131362965;
        public static int llPetTransportationPrice = 2131362966;
        public static int llPhone = 2131362967;
        public static int llPhoneContainer = 2131362968;
        public static int llPostMessage = 2131362969;
        public static int llPreBookingBeddingData = 2131362970;
        public static int llPreOrders = 2131362971;
        public static int llPrePayOrders = 2131362972;
        public static int llPress = 2131362973;
        public static int llPrice = 2131362974;
        public static int llPriceContainer = 2131362975;
        public static int llPrices = 2131362976;
        public static int llPrisonerCert = 2131362977;
        public static int llProfileMiddleNameExists = 2131362978;
        public static int llProgress = 2131362979;
        public static int llPromoCode = 2131362980;
        public static int llQuestion = 2131362981;
        public static int llQuestions = 2131362982;
        /**
         * llRadio10 sits between llRadio1 and llRadio2 because names compare character by
         * character. "llRadio1" is a prefix of "llRadio10", so it comes first, and '0' sorts
         * before '2'. The values therefore run llRadio1 = 2131362983, llRadio10 = 2131362984,
         * llRadio2 = 2131362985. A value cannot be computed from the digit in the name.
         */
        public static int llRadio1 = 2131362983;
        public static int llRadio10 = 2131362984;
        public static int llRadio2 = 2131362985;
        public static int llRadio3 = 2131362986;
        public static int llRadio4 = 2131362987;
        public static int llRadio5 = 2131362988;
        public static int llRadio6 = 2131362989;
        public static int llRadio7 = 2131362990;
        public static int llRadio8 = 2131362991;
        public static int llRadio9 = 2131362992;
        /**
         * llRadioBUS and llRadioJDB come after llRadio9 because uppercase letters (0x41 and up)
         * sort after digits (0x30 to 0x39).
         */
        public static int llRadioBUS = 2131362993;
        public static int llRadioJDB = 2131362994;
        public static int llRailTerminal = 2131362995;
        public static int llRateApp = 2131362996;
        public static int llRatingClean = 2131362997;
        /**
         * All values fit in a signed int. The largest here, 2131362998, is below Integer.MAX_VALUE
         * (2147483647) by 16120649, and every value is positive.
         */
        public static int llRatingComfort = 2131362998;
    }

}
