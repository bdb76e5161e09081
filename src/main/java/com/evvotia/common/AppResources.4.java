package com.evvotia.common;

/**
 * Holds only nested static tables of int identifiers and no instance state, so code reads it
 * through its nested classes, for example AppResources.id.recyclerView.
 */
public final class AppResources {

    /**
     * Each field maps a name to one int. Within this table the values rise strictly from top to
     * bottom, and no two fields share a value. Callers can therefore tell views apart by comparing
     * ints. Within a block the values follow the code-point order of the field names: uppercase
     * letters sort before underscore, and underscore sorts before lowercase letters. They do not
     * follow numeric suffixes or where a view sits on screen. Keep new entries in that order with
     * values that do not collide, or lookups by value will stop being unique.
     */
    public static final class id {
        /**
         * These fields are public static but not final. The compiler therefore does not fold them
         * into callers as constants: every use reads the field at run time. They cannot appear as
         * case labels in a switch, so callers must compare with if or equals chains. Any
         * assignment to one of them changes the value that every later reader sees.
         */
        public static int llRatingImpression = 2131362999;
        public static int llRatingPriceAndNice = 2131363000;
        public static int llRatingService = 2131363001;
        public static int llReceipts = 2131363002;
        public static int llRefugeeId = 2131363003;
        public static int llRemoveLoyality = 2131363004;
        public static int llResidencePermit = 2131363005;
        public static int llReturnCisCert = 2131363006;
        public static int llReturnTicket = 2131363007;
        public static int llRoadType = 2131363008;
        public static int llRusTempIdentCard = 2131363009;
        public static int llSBPPayPayment = 2131363010;
        public static int llSan = 2131363011;
        public static int llSchemeAlphaProgress = 2131363012;
        public static int llSchemeFloorsBtns = 2131363013;
        public static int llSchemeNonRefundHelper = 2131363014;
        public static int llSchemeTotalPriceHelper = 2131363015;
        public static int llSearchCities = 2131363016;
        public static int llSearchDirections = 2131363017;
        public static int llSeat = 2131363018;
        public static int llSeats = 2131363019;
        public static int llSeatsContainer = 2131363020;
        public static int llSeatsData = 2131363021;
        public static int llSedentary = 2131363022;
        public static int llSedentarySeats = 2131363023;
        public static int llSegmentError = 2131363024;
        public static int llSelectScenario = 2131363025;
        public static int llSelectTrain = 2131363026;
        public static int llSelectedSeats = 2131363027;
        public static int llSelectedSeatsAb = 2131363028;
        public static int llSelectedSeatsPrice = 2131363029;
        /**
         * These two values sit next to each other, so llServerSwitcher0 + 1 happens to equal
         * llServerSwitcher1. Name order makes that true here, and nothing in this table keeps it
         * true if entries are added between them.
         */
        public static int llServerSwitcher0 = 2131363030;
        public static int llServerSwitcher1 = 2131363031;
        public static int llServiceClass = 2131363032;
        public static int llServisSbor = 2131363033;
        public static int llShare = 2131363034;
        public static int llShest = 2131363035;
        public static int llShowAllTrains = 2131363036;
        public static int llSmallPromo = 2131363037;
        public static int llSmallPromoContainer = 2131363038;
        public static int llSortingTypeArrivalTime = 2131363039;
        public static int llSortingTypeCreationTime = 2131363040;
        public static int llSortingTypeDepartureDate = 2131363041;
        public static int llSortingTypeDepartureTime = 2131363042;
        public static int llSortingTypePrice = 2131363043;
        public static int llSortingTypeRating = 2131363044;
        public static int llSortingTypeTransferTime = 2131363045;
        public static int llSortingTypeTravelTime = 2131363046;
        public static int llSpecBaggage = 2131363047;
        public static int llSpecPrice = 2131363048;
        public static int llStars = 2131363049;
        public static int llStatelessPerson = 2131363050;
        public static int llTApply = 2131363051;
        public static int llTBtns = 2131363052;
        public static int llTarifBack = 2131363053;
        public static int llTarifLayout = 2131363054;
        public static int llTarifThere = 2131363055;
        public static int llTempAsylumCert = 2131363056;
        public static int llTerminalSwitcher = 2131363057;
        public static int llTerms = 2131363058;
        public static int llTicketNumber = 2131363059;
        public static int llTickets = 2131363060;
        public static int llToTime = 2131363061;
        public static int llTotalFee = 2131363062;
        public static int llTotalPrice = 2131363063;
        public static int llTotalSeats = 2131363064;
        public static int llTrainContainer = 2131363065;
        public static int llTrainData = 2131363066;
        public static int llTrainListButtons = 2131363067;
        public static int llTrainNumber_WagonType = 2131363068;
        public static int llTrainRoute = 2131363069;
        public static int llTrainType = 2131363070;
        public static int llTrainsCnt = 2131363071;
        public static int llTrainsDescriptions = 2131363072;
        public static int llTrainsList = 2131363073;
        public static int llTransfer = 2131363074;
        public static int llTransit = 2131363075;
        public static int llTripDetailsCaption = 2131363076;
        public static int llTripster = 2131363077;
        public static int llTuda = 2131363078;
        public static int llTv = 2131363079;
        public static int llUnCollapsibleBoat = 2131363080;
        public static int llUpDownSeats = 2131363081;
        public static int llUpSeat = 2131363082;
        public static int llUpperPrice = 2131363083;
        public static int llUssrPassport = 2131363084;
        public static int llViewsContainer = 2131363085;
        public static int llWagonData = 2131363086;
        public static int llWagonDetails = 2131363087;
        public static int llWagonInfo = 2131363088;
        public static int llWagonName = 2131363089;
        public static int llWagonTap = 2131363090;
        public static int llWifi = 2131363091;
        /**
         * This follows llWifi because underscore sorts after every uppercase letter. So 2131363091
         * is followed by 2131363092 even though the naming style changes here.
         */
        public static int ll_birth_date = 2131363092;
        public static int ll_container = 2131363093;
        public static int ll_info_container = 2131363094;
        public static int ll_order_weather_arrival = 2131363095;
        public static int ll_order_weather_departure = 2131363096;
        public static int ll_server_layout = 2131363097;
        public static int ll_start_end_city = 2131363098;
        public static int ll_ticket_bot = 2131363099;
        public static int ll_ticket_mdl = 2131363100;
        public static int ll_ticket_top = 2131363101;
        public static int ll_tickets_container = 2131363102;
        public static int ll_wagon_services = 2131363103;
        /**
         * This comes after all the ll_ names because a lowercase letter sorts after underscore. It
         * is a different field from llMealType-style names with a capital letter.
         */
        public static int llmealType = 2131363104;
        public static int llseatsTarifLayout = 2131363105;
        /**
         * Java names are case sensitive. This field differs from llSelectedSeatsPrice only in the
         * case of one letter, and it has its own value: 2131363106 here against 2131363029 there.
         * Replacing one name with the other silently points at a different view.
         */
        public static int llselectedSeatsPrice = 2131363106;
        public static int loaderImageView = 2131363107;
        public static int loaderProgressText = 2131363108;
        public static int loaderProgressView = 2131363109;
        public static int loader_text = 2131363110;
        public static int loadingOverlay = 2131363111;
        public static int local_server_url = 2131363112;
        public static int loginBtn = 2131363113;
        public static int logo = 2131363114;
        /**
         * 2131363115 is skipped between logo and logoutBtn, and other gaps follow, for example
         * 2131363142 to 2131363161 before material_switch. Do not compute one identifier by adding
         * an offset to a neighbour, because the step is not always 1.
         */
        public static int logoutBtn = 2131363116;
        public static int lowSeatsCheckBox = 2131363118;
        public static int low_lower_price = 2131363119;
        public static int low_lower_price_prefix = 2131363120;
        public static int low_lower_side_price = 2131363121;
        public static int low_lower_side_price_prefix = 2131363122;
        public static int low_price = 2131363123;
        public static int low_price_prefix = 2131363124;
        public static int low_upper_price = 2131363125;
        public static int low_upper_price_prefix = 2131363126;
        public static int low_upper_side_price = 2131363127;
        public static int low_upper_side_price_prefix = 2131363128;
        public static int loyalityCardNumber = 2131363129;
        public static int loyality_divider_end = 2131363130;
        public static int loyalitycard_edit_screen = 2131363131;
        public static int luxWagonCheckBox = 2131363132;
        /**
         * This sorts ahead of mainScroll because uppercase A comes before lowercase a. A name
         * starting with a single lowercase letter followed by a capital is still ordered by plain
         * code point.
         */
        public static int mAdviceLayout = 2131363134;
        public static int mAdviceText = 2131363135;
        public static int mAnimatedLayersView = 2131363136;
        public static int mEasterEgg = 2131363137;
        public static int mMessageTextView = 2131363138;
        public static int mainScroll = 2131363139;
        public static int mainSearchButton = 2131363140;
        public static int main_content = 2131363141;
        public static int maleSeatsCheckBox = 2131363142;
        public static int material_switch = 2131363161;
        public static int max_selector = 2131363170;
        public static int meInfo = 2131363171;
        public static int meal_type_menu_view = 2131363172;
        public static int meals_view = 2131363173;
        public static int menu_settings = 2131363175;
        public static int message = 2131363176;
        /**
         * middleNameLayout and middle_name_layout are two separate fields with values 2131363179
         * and 2131363180. Code that uses one does not reach the view named by the other.
         */
        public static int middleName = 2131363178;
        public static int middleNameLayout = 2131363179;
        public static int middle_name_layout = 2131363180;
        public static int middle_name_profile = 2131363181;
        public static int minPriceIcon = 2131363182;
        public static int minPricePogress = 2131363183;
        public static int min_selector = 2131363184;
        public static int mixedSeatsCheckBox = 2131363186;
        public static int monTitle = 2131363187;
        public static int nav_view = 2131363219;
        public static int nestedScrollView = 2131363230;
        public static int new_search = 2131363234;
        public static int next = 2131363235;
        public static int nextMealsProgress = 2131363236;
        public static int notRzd = 2131363242;
        public static int not_found_container_city_profile = 2131363243;
        public static int nsvContainer = 2131363247;
        public static int nsvMessageScroll = 2131363248;
        public static int nsvOrdersScroll = 2131363249;
        public static int oferta = 2131363250;
        public static int ofertaPDAD = 2131363251;
        public static int okBtn = 2131363253;
        public static int okDialogBtn = 2131363254;
        public static int ok_view = 2131363255;
        public static int oldPasswordLayout = 2131363256;
        public static int order_date = 2131363276;
        public static int order_details_icon = 2131363277;
        public static int order_group_header = 2131363278;
        public static int order_nearest_trip = 2131363279;
        public static int order_number = 2131363280;
        public static int order_price_sum = 2131363281;
        public static int originTextView = 2131363282;
        public static int outTrainIcon = 2131363283;
        public static int pSeatsCount = 2131363287;
        public static int pageIndicator = 2131363289;
        public static int params = 2131363291;
        public static int passText = 2131363296;
        public static int passage_number = 2131363297;
        public static int passages_count = 2131363298;
        public static int passengerAgeHint = 2131363299;
        public static int passengerName = 2131363300;
        public static int passengerScrollContainer = 2131363301;
        public static int passengerWarning = 2131363302;
        public static int passenger_birth_date = 2131363303;
        public static int passenger_container = 2131363304;
        public static int passenger_doc = 2131363305;
        public static int passenger_document_id = 2131363306;
        public static int passenger_document_type = 2131363307;
        public static int passenger_edit = 2131363308;
        public static int passenger_edit_screen = 2131363309;
        public static int passenger_loyalty_card = 2131363310;
        public static int passenger_name = 2131363311;
        public static int passenger_type = 2131363312;
        public static int passengersListEmptyLayout = 2131363313;
        public static int passengers_list_screen = 2131363314;
        public static int passwordBottomSheet = 2131363315;
        public static int path_icon = 2131363319;
        public static int paymentWebView = 2131363323;
        public static int pbElReg = 2131363324;
        public static int pbOrdersProgress = 2131363325;
        public static int pbOrdersSync = 2131363326;
        public static int pbPageLoading = 2131363327;
        public static int pbPassengersSyncProgress = 2131363328;
        public static int pbPreOrdersSync = 2131363329;
        public static int pbPrePayOrdersSync = 2131363330;
        public static int pbSendProgress = 2131363331;
        public static int pbSingleCode = 2131363332;
        public static int pbSyncEmptyProgress = 2131363333;
        /**
         * pbSyncProgress0 and pbSyncProgress1 are adjacent, 2131363334 and 2131363335, in the same
         * way as the server-switcher pair. Only the current order of names keeps them adjacent.
         */
        public static int pbSyncProgress0 = 2131363334;
        public static int pbSyncProgress1 = 2131363335;
        public static int pbTransactionLoader = 2131363336;
        public static int pbTripsterProgress = 2131363337;
        public static int pb_gallery_item = 2131363338;
        public static int pb_receipts = 2131363339;
        public static int pb_train_route = 2131363340;
        public static int pet_transportation_view = 2131363343;
        public static int pgActivationProgress = 2131363344;
        public static int phone = 2131363345;
        /**
         * phoneLayout and phone_layout are distinct entries, 2131363346 and 2131363347. Choosing
         * the wrong spelling compiles but finds a different view or none.
         */
        public static int phoneLayout = 2131363346;
        public static int phone_layout = 2131363347;
        public static int pre_order_nearest_trip = 2131363352;
        public static int previewsFiltersShimmer = 2131363354;
        public static int price = 2131363355;
        public static int price_before_promo = 2131363356;
        public static int price_container = 2131363357;
        public static int price_divider = 2131363358;
        public static int price_icon = 2131363359;
        public static int price_sum = 2131363360;
        public static int price_text = 2131363361;
        public static int profile_change_password = 2131363363;
        public static int profile_city_search_view = 2131363364;
        public static int profile_city_tap_view = 2131363365;
        public static int progress = 2131363366;
        public static int progressBar = 2131363367;
        public static int progressDialogBar = 2131363368;
        public static int progressDialogTitle = 2131363369;
        public static int progressLayout = 2131363370;
        public static int progressView = 2131363371;
        public static int promoActionsListEmptyLayout = 2131363374;
        public static int promoActionsNeedAdsText = 2131363375;
        public static int promoErrorView = 2131363376;
        public static int promoFiltersShimmer = 2131363377;
        public static int promoShimmer = 2131363378;
        public static int promo_divider = 2131363379;
        public static int promoactions_list = 2131363380;
        public static int promoactions_list_container = 2131363381;
        public static int push_switch_template = 2131363382;
        public static int pvCode = 2131363383;
        public static int radioCardType = 2131363386;
        public static int radioNotUse = 2131363387;
        public static int range_item_text = 2131363388;
        public static int rateBtn = 2131363389;
        public static int rateNotNowBtn = 2131363390;
        public static int rateSendBtn = 2131363391;
        /**
         * Names with numeric suffixes are ordered as text, not as numbers, so rb10 lies between
         * rb1 and rb2. rb1 is 2131363393, rb10 is 2131363394 and rb2 is 2131363395. rb1 + 1 is
         * therefore rb10, not rb2. Pick these fields by name, or through an explicit array, rather
         * than by arithmetic on the suffix.
         */
        public static int rb1 = 2131363393;
        public static int rb10 = 2131363394;
        public static int rb2 = 2131363395;
        public static int rb3 = 2131363396;
        public static int rb4 = 2131363397;
        public static int rb5 = 2131363398;
        public static int rb6 = 2131363399;
        public static int rb7 = 2131363400;
        public static int rb8 = 2131363401;
        public static int rb9 = 2131363402;
        public static int rbAVTech = 2131363403;
        public static int rbAdd = 2131363404;
        public static int rbAddGV = 2131363405;
        public static int rbAgainstDirectionLocation = 2131363406;
        public static int rbAnimalsPlace = 2131363407;
        public static int rbAnyFloor = 2131363408;
        public static int rbAnyLocation = 2131363409;
        public static int rbAnySedentaryPlace = 2131363410;
        public static int rbBUS = 2131363411;
        public static int rbBike = 2131363412;
        public static int rbBonus = 2131363413;
        public static int rbBytTech = 2131363414;
        public static int rbChildrenPlace = 2131363415;
        public static int rbCollapsibleBoat = 2131363416;
        public static int rbElectroTech = 2131363417;
        public static int rbFirstFloor = 2131363418;
        public static int rbGuns = 2131363419;
        public static int rbInDirectionLocation = 2131363420;
        public static int rbJDB = 2131363421;
        public static int rbKidInvalid = 2131363422;
        public static int rbMealType = 2131363423;
        public static int rbNoGv = 2131363424;
        public static int rbNotSide = 2131363425;
        public static int rbOneBaggage = 2131363426;
        public static int rbOneCoupe = 2131363427;
        public static int rbOneSection = 2131363428;
        public static int rbRiskIsMine = 2131363429;
        public static int rbRoad = 2131363430;
        public static int rbSecondFloor = 2131363431;
        public static int rbSelect = 2131363432;
        public static int rbShest = 2131363433;
        public static int rbThreeBaggage = 2131363434;
        public static int rbTwoBaggage = 2131363435;
        public static int rbUnCollapsibleBoat = 2131363436;
        /**
         * recyclerView, recycler_view and rvX-style names are all separate identifiers:
         * recyclerView is 2131363439 and recycler_view is 2131363441. They are not aliases for one
         * list.
         */
        public static int recyclerView = 2131363439;
        public static int recyclerViewDates = 2131363440;
        public static int recycler_view = 2131363441;
        public static int refresh = 2131363442;
        public static int refresh_layout = 2131363443;
        public static int refund_help = 2131363444;
        public static int registration_status_divider = 2131363445;
        public static int registration_supported_block = 2131363446;
        public static int repeat_trip = 2131363447;
        public static int request = 2131363449;
        public static int reservedWagonCheckBox = 2131363450;
        public static int reset = 2131363451;
        public static int returned_bg_block = 2131363454;
        public static int rg_select_destination = 2131363457;
        public static int right = 2131363458;
        public static int right_container = 2131363460;
        public static int rlFilters = 2131363464;
        public static int rlLegend = 2131363465;
        public static int rlMain = 2131363466;
        public static int rlPassData = 2131363467;
        public static int rlServiceTypes = 2131363468;
        public static int rlWagon = 2131363469;
        public static int route_vertical_icon = 2131363471;
        /**
         * rub and rubl are separate fields with values 2131363473 and 2131363474, and ruble_icon
         * follows them. Their names alone do not make them interchangeable.
         */
        public static int rub = 2131363473;
        public static int rubl = 2131363474;
        public static int ruble_icon = 2131363475;
        public static int ruble_view1 = 2131363476;
        public static int ruble_view2 = 2131363477;
        public static int rvActions = 2131363478;
        public static int rvAdditionalInfoList = 2131363479;
        public static int rvAdvice = 2131363480;
        public static int rvAllowedLoyalityCards = 2131363481;
        public static int rvBaggageWagons = 2131363482;
        public static int rvBookingConfirmationPassengers = 2131363483;
        public static int rvBookingConfirmationTripDetails = 2131363484;
        public static int rvCities = 2131363485;
        public static int rvComment = 2131363486;
        public static int rvCountryList = 2131363487;
        public static int rvDirections = 2131363488;
        public static int rvDirectionsLayout = 2131363489;
        public static int rvDisabledLoyalityCards = 2131363490;
        public static int rvFilters = 2131363491;
        public static int rvFirstTrainWagons = 2131363492;
        public static int rvFullScreen = 2131363493;
        public static int rvFullScreenPhotos = 2131363494;
        public static int rvGenericScheme = 2131363495;
        public static int rvInsuranceList = 2131363496;
        public static int rvMenu = 2131363497;
        public static int rvOrders = 2131363498;
        public static int rvPassengers = 2131363499;
        public static int rvPreOrders = 2131363500;
        public static int rvPrePayOrders = 2131363501;
        public static int rvPreviews = 2131363502;
        public static int rvPriceDetails = 2131363503;
        public static int rvPromoDetails = 2131363504;
        public static int rvQuestions = 2131363505;
        public static int rvReceipts = 2131363506;
        public static int rvRouteStations = 2131363507;
        public static int rvRubleSigh = 2131363508;
        public static int rvSbpChooser = 2131363509;
        public static int rvSecondTrainWagons = 2131363510;
        public static int rvSelectedSeats = 2131363511;
        public static int rvTickets = 2131363512;
        public static int rvTrainGallery = 2131363513;
        public static int rvTrainReviews = 2131363514;
        public static int rvTrainSelector = 2131363515;
        public static int rvTrains = 2131363516;
        public static int rvTransferStations = 2131363517;
        public static int rvTransferTrains = 2131363518;
        public static int rvViewDates = 2131363519;
        public static int rvWagons = 2131363520;
        public static int rv_additionalInfo = 2131363521;
        public static int rv_params = 2131363522;
        public static int rv_tariffs = 2131363523;
        /**
         * Uppercase S sorts before lowercase a, so this entry with value 2131363524 comes ahead of
         * satTitle with value 2131363526.
         */
        public static int sScroll = 2131363524;
        public static int satTitle = 2131363526;
        public static int save_changes = 2131363528;
        public static int schemeContent = 2131363533;
        public static int schemeSpacer = 2131363534;
        public static int scheme_scroll = 2131363535;
        public static int scpAnySeat = 2131363536;
        public static int scpDownSeat = 2131363537;
        public static int scpSedentarySeat = 2131363538;
        public static int scpUpSeat = 2131363539;
        public static int scrollView = 2131363544;
        public static int scroll_remove_gdpr = 2131363545;
        public static int searchBackDateContainer = 2131363547;
        public static int searchDateContainer = 2131363548;
        public static int search_change_direction = 2131363552;
        public static int search_dates_container = 2131363554;
        public static int search_destination_container = 2131363555;
        public static int search_destination_lbl = 2131363556;
        public static int search_origin_container = 2131363560;
        public static int search_origin_lbl = 2131363561;
        public static int seat_background = 2131363565;
        public static int seat_number = 2131363566;
        public static int seat_price = 2131363567;
        public static int seatsDividerTop = 2131363568;
        public static int seats_cost_description = 2131363569;
        public static int seats_count = 2131363570;
        public static int seats_count_picker = 2131363571;
        public static int seats_lower_container = 2131363572;
        public static int seats_lower_count = 2131363573;
        public static int seats_lower_normal_container = 2131363574;
        public static int seats_lower_normal_count = 2131363575;
        public static int seats_lower_normal_desc = 2131363576;
        public static int seats_lower_normal_space = 2131363577;
        public static int seats_lower_side_container = 2131363578;
        public static int seats_lower_side_count = 2131363579;
        public static int seats_lower_side_desc = 2131363580;
        public static int seats_parameters_screen = 2131363581;
        public static int seats_scheme = 2131363582;
        public static int seats_scheme_screen = 2131363583;
        public static int seats_total = 2131363584;
        public static int seats_types_divider = 2131363585;
        public static int seats_types_list = 2131363586;
        public static int seats_upper_container = 2131363587;
        public static int seats_upper_count = 2131363588;
        public static int seats_upper_normal_container = 2131363589;
        public static int seats_upper_normal_count = 2131363590;
        public static int seats_upper_normal_desc = 2131363591;
        public static int seats_upper_normal_space = 2131363592;
        public static int seats_upper_side_container = 2131363593;
        public static int seats_upper_side_count = 2131363594;
        public static int seats_upper_side_desc = 2131363595;
        public static int sedentaryWagonCheckBox = 2131363596;
        public static int segmentCityFromTo = 2131363597;
        public static int segmentHeaderView = 2131363598;
        public static int segmentInfo = 2131363599;
        public static int segment_info_view_backward = 2131363600;
        public static int segment_info_view_forward = 2131363601;
        public static int select_gender_screen = 2131363603;
        public static int select_passengers_button = 2131363604;
        public static int select_seats_screen = 2131363605;
        public static int serverUrl = 2131363609;
        public static int serverVersion = 2131363610;
        public static int service_class = 2131363611;
        public static int service_price = 2131363612;
        public static int shapableImageView = 2131363613;
        public static int sideSeatsCheckBox = 2131363620;
        public static int singleTimeCodeBottomSheet = 2131363622;
        public static int single_time_code = 2131363623;
        public static int softClassWagonCheckBox = 2131363631;
        public static int sort = 2131363632;
        public static int spacer = 2131363634;
        public static int spacer30dp = 2131363635;
        public static int spinCardType = 2131363637;
        public static int srAdvice = 2131363644;
        public static int srlRefresh = 2131363648;
        public static int srlRefreshOrders = 2131363649;
        public static int srlRefreshTrains = 2131363650;
        public static int srl_refresh_subscriptions = 2131363651;
        public static int srvDot = 2131363652;
        /**
         * star1 through star5 run without gaps from 2131363654 to 2131363658, with star_icon right
         * after at 2131363659. Stepping star1 + i for i from 0 to 4 reaches exactly these five.
         * Stepping one further lands on star_icon rather than out of range.
         */
        public static int star1 = 2131363654;
        public static int star2 = 2131363655;
        public static int star3 = 2131363656;
        public static int star4 = 2131363657;
        public static int star5 = 2131363658;
        public static int star_icon = 2131363659;
        public static int station_adjustment_main_screen = 2131363667;
        public static int station_from = 2131363668;
        public static int station_name = 2131363669;
        public static int station_to = 2131363670;
        public static int stations = 2131363671;
        public static int stationsLayout = 2131363672;
        public static int stationsShimmer = 2131363673;
        public static int stations_shimmer_view = 2131363674;
        public static int status_returned_tv = 2131363676;
        public static int subscriptionsRecyclerView = 2131363682;
        public static int subtitle = 2131363683;
        public static int subtitle_block = 2131363684;
        public static int successDialogTitle = 2131363685;
        public static int suggestionTextView = 2131363686;
        public static int sunTitle = 2131363687;
        public static int svAboutTrain = 2131363689;
        public static int svContent = 2131363690;
        public static int svPassengers = 2131363691;
        public static int svPaymentSuccessScroll = 2131363692;
        public static int svScrollNewPassenger = 2131363693;
        public static int sv_advice_detail = 2131363694;
        public static int swAllowBooking = 2131363695;
        public static int swAllowSpam = 2131363696;
        /**
         * This is the largest value shown, 2131363697, still well below Integer.MAX_VALUE of
         * 2147483647. Every value in this table is positive, so a negative int or 0 cannot match
         * any entry.
         */
        public static int sw_preferences_advice_switch = 2131363697;
    }
}
