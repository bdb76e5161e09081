package com.evvotia.common;

/**
 * Holds the app's view ids and integer resource ids as plain int fields, grouped into nested
 * classes by kind. Every value in id starts with 0x7f0a and every value in integer starts with
 * 0x7f0b. A value added to a group should keep that group's prefix so the groups stay apart.
 */
public final class ResourceIds {

    /**
     * All values in this class are distinct, and every field here must keep a value no other field
     * in the class uses. Two fields with the same number could not be told apart by a lookup. The
     * order of declaration does not follow the numeric order, so neither field order nor
     * reflection order says anything about the values.
     */
    public static final class id {
        /**
         * Private constructor, so this class is never instantiated. It only groups static fields.
         */
        private id() {}

        /**
         * None of these fields is final, so none is a compile-time constant. They cannot be used
         * as switch case labels, and code that reads them gets the current value at run time
         * rather than a copy inlined at compile time. Any code can also reassign them, which would
         * change every later lookup that uses that field.
         */
        public static int wagonTypesFiltersView = 0x7f0a0aa2;
        public static int wagonsList = 0x7f0a0aaf;
        public static int wagons_screen = 0x7f0a0ab0;
        public static int weatherDots = 0x7f0a0ab1;
        public static int webView = 0x7f0a0ab2;
        public static int webViewHelp = 0x7f0a0ab3;
        /**
         * Java names are case-sensitive, so webview and webView (0x7f0a0ab2) are two separate
         * fields with two different values. Renaming one to match the other's case would clash at
         * compile time.
         */
        public static int webview = 0x7f0a0ab4;
        public static int wedTitle = 0x7f0a0ab5;
        public static int wvShowcase = 0x7f0a0abe;
        public static int wv_google_play_link = 0x7f0a0abf;
        public static int zd_tickets = 0x7f0a0ac2;

        /**
         * From here through tv_ticketPrice, 235 fields run in name order with consecutive values,
         * 0x7f0a0971 up to 0x7f0a0a5b (0x971 + 234 = 0xa5b). A field inserted inside this run
         * needs a value outside it, or it would collide with a neighbour.
         */
        public static int tvPetTransportationPrice = 0x7f0a0971;
        public static int tvPetTransportationPriceCaption = 0x7f0a0972;
        public static int tvPhone = 0x7f0a0973;
        public static int tvPhoneTime = 0x7f0a0974;
        public static int tvPlace = 0x7f0a0975;
        public static int tvPlaceCnt = 0x7f0a0976;
        public static int tvPlacesCaption = 0x7f0a0977;
        public static int tvPostMessage = 0x7f0a0978;
        public static int tvPostMessageCaption = 0x7f0a0979;
        public static int tvPostMessageCaption1 = 0x7f0a097a;
        public static int tvPostMessageDescription = 0x7f0a097b;
        public static int tvPreBookingInfo = 0x7f0a097c;
        public static int tvPreOrders = 0x7f0a097d;
        public static int tvPreOrdersCount = 0x7f0a097e;
        public static int tvPrePayOrders = 0x7f0a097f;
        public static int tvPrePayOrdersCount = 0x7f0a0980;
        public static int tvPrefix = 0x7f0a0981;
        public static int tvPreorderLuckyInfo = 0x7f0a0982;
        public static int tvPreorderPrice = 0x7f0a0983;
        public static int tvPreorderText = 0x7f0a0984;
        public static int tvPrice = 0x7f0a0985;
        public static int tvPriceCaption = 0x7f0a0986;
        public static int tvPriceStatus = 0x7f0a0987;
        public static int tvPrisonerCert = 0x7f0a0988;
        public static int tvProceedWithGoogleText = 0x7f0a0989;
        public static int tvProfileMiddlenameExistsCaption = 0x7f0a098a;
        public static int tvProgress = 0x7f0a098b;
        public static int tvPromoCaption = 0x7f0a098c;
        public static int tvPromoCode = 0x7f0a098d;
        public static int tvPromoFinished = 0x7f0a098e;
        public static int tvPromocodeDiscount = 0x7f0a098f;
        public static int tvQuestionText = 0x7f0a0990;
        public static int tvQuestionsTitle = 0x7f0a0991;
        public static int tvQuickest = 0x7f0a0992;
        public static int tvRZDInfo = 0x7f0a0993;
        public static int tvRailTerminalFrom = 0x7f0a0994;
        public static int tvRailTerminalTo = 0x7f0a0995;
        public static int tvRateApp = 0x7f0a0996;
        public static int tvRateCaption = 0x7f0a0997;
        public static int tvRatingCleanValue = 0x7f0a0998;
        public static int tvRatingComfortValue = 0x7f0a0999;
        public static int tvRatingImpressionValue = 0x7f0a099a;
        public static int tvRatingPriceAndNiceValue = 0x7f0a099b;
        public static int tvRatingServiceValue = 0x7f0a099c;
        public static int tvReady = 0x7f0a099d;
        public static int tvReceiptName = 0x7f0a099e;
        public static int tvRefugeeId = 0x7f0a099f;
        public static int tvRefundPriceCaption = 0x7f0a09a0;
        public static int tvRequest0 = 0x7f0a09a1;
        public static int tvRequest1 = 0x7f0a09a2;
        public static int tvResidencePermit = 0x7f0a09a3;
        public static int tvReturnCisCert = 0x7f0a09a4;
        public static int tvReviews = 0x7f0a09a5;
        public static int tvRoadDescription = 0x7f0a09a6;
        public static int tvRoadTitle = 0x7f0a09a7;
        public static int tvRoute = 0x7f0a09a8;
        public static int tvRusTempIdentCard = 0x7f0a09a9;
        public static int tvSBPText = 0x7f0a09aa;
        public static int tvSchemeInfantDescription = 0x7f0a09ab;
        public static int tvSchemeTotalPriceFull = 0x7f0a09ac;
        public static int tvSchemeTotalPriceMin = 0x7f0a09ad;
        public static int tvSeatDescription = 0x7f0a09ae;
        public static int tvSeatNumber = 0x7f0a09af;
        public static int tvSeatPlace = 0x7f0a09b0;
        public static int tvSeatPrice = 0x7f0a09b1;
        public static int tvSeats = 0x7f0a09b2;
        public static int tvSeatsCaption = 0x7f0a09b3;
        public static int tvSeatsData = 0x7f0a09b4;
        public static int tvSeatsDescription = 0x7f0a09b5;
        public static int tvSeatsNumber = 0x7f0a09b6;
        public static int tvSeatsNumbers = 0x7f0a09b7;
        public static int tvSeatsTypeCaption = 0x7f0a09b8;
        public static int tvSecondTrainName = 0x7f0a09b9;
        public static int tvSelectTrainCaption = 0x7f0a09ba;
        public static int tvSelectedSeat = 0x7f0a09bb;
        public static int tvSelectedTrain = 0x7f0a09bc;
        public static int tvServices = 0x7f0a09bd;
        public static int tvServicesCaption = 0x7f0a09be;
        public static int tvServisSbor = 0x7f0a09bf;
        public static int tvServisSborCaption = 0x7f0a09c0;
        public static int tvSetLoyality = 0x7f0a09c1;
        public static int tvSettingsCaption = 0x7f0a09c2;
        public static int tvShestCaption = 0x7f0a09c3;
        public static int tvShortDescriptionText = 0x7f0a09c4;
        public static int tvShowAllStations = 0x7f0a09c5;
        public static int tvShowAllTrains = 0x7f0a09c6;
        public static int tvShowHelp = 0x7f0a09c7;
        public static int tvShowMore = 0x7f0a09c8;
        public static int tvSortByArrivalTime = 0x7f0a09c9;
        public static int tvSortByCreationTime = 0x7f0a09ca;
        public static int tvSortByDepartureDate = 0x7f0a09cb;
        public static int tvSortByDepartureTime = 0x7f0a09cc;
        public static int tvSortByPrice = 0x7f0a09cd;
        public static int tvSortByRating = 0x7f0a09ce;
        public static int tvSortByTransferTime = 0x7f0a09cf;
        public static int tvSortByTravelTime = 0x7f0a09d0;
        public static int tvSortCaption = 0x7f0a09d1;
        public static int tvSpamForSpam = 0x7f0a09d2;
        public static int tvSpecBaggage = 0x7f0a09d3;
        public static int tvSpecBaggageCaption = 0x7f0a09d4;
        public static int tvSpecBaggageDescriptionCaption = 0x7f0a09d5;
        public static int tvSpecBaggageWantedMoneyCaption = 0x7f0a09d6;
        public static int tvSpecButtonCaption = 0x7f0a09d7;
        public static int tvSpecButtonDescription = 0x7f0a09d8;
        public static int tvSpecPrice = 0x7f0a09d9;
        public static int tvSpecPriceCaption = 0x7f0a09da;
        public static int tvStarDescr = 0x7f0a09db;
        public static int tvStartCity = 0x7f0a09dc;
        public static int tvStartStation = 0x7f0a09dd;
        public static int tvStatelessPerson = 0x7f0a09de;
        public static int tvStatus = 0x7f0a09df;
        public static int tvSubscriptionItemTitle = 0x7f0a09e0;
        public static int tvSubscriptionStateChange = 0x7f0a09e1;
        public static int tvSubscriptionStatus = 0x7f0a09e2;
        public static int tvSuccessCaption = 0x7f0a09e3;
        public static int tvSuccessText = 0x7f0a09e4;
        public static int tvSummary = 0x7f0a09e5;
        public static int tvSummaryTickets = 0x7f0a09e6;
        public static int tvTariff = 0x7f0a09e7;
        public static int tvTempAsylumCert = 0x7f0a09e8;
        public static int tvTerminal = 0x7f0a09e9;
        public static int tvText1 = 0x7f0a09ea;
        public static int tvText3 = 0x7f0a09eb;
        public static int tvTicketNumber = 0x7f0a09ec;
        public static int tvTicketPrice = 0x7f0a09ed;
        public static int tvTicketStatus = 0x7f0a09ee;
        public static int tvTicketsCaption = 0x7f0a09ef;
        public static int tvTimeCaption = 0x7f0a09f0;
        public static int tvTimeToTrip = 0x7f0a09f1;
        public static int tvTotalFeeCaption = 0x7f0a09f2;
        public static int tvTotalFeePrice = 0x7f0a09f3;
        public static int tvTotalPrice = 0x7f0a09f4;
        public static int tvTotalPriceCaption = 0x7f0a09f5;
        public static int tvTotalRating = 0x7f0a09f6;
        public static int tvTrainCaption = 0x7f0a09f7;
        public static int tvTrainData = 0x7f0a09f8;
        public static int tvTrainDateEnd = 0x7f0a09f9;
        public static int tvTrainDateStart = 0x7f0a09fa;
        public static int tvTrainName = 0x7f0a09fb;
        public static int tvTrainNumber = 0x7f0a09fc;
        public static int tvTrainNumber_WagonType = 0x7f0a09fd;
        public static int tvTrainPhotosCaption = 0x7f0a09fe;
        public static int tvTrainRatingCaption = 0x7f0a09ff;
        public static int tvTrainReviewsCaption = 0x7f0a0a00;
        public static int tvTrainRouteCaption = 0x7f0a0a01;
        public static int tvTrainRouteFromStationCaption = 0x7f0a0a02;
        public static int tvTrainRouteFromStationCity = 0x7f0a0a03;
        public static int tvTrainRouteFromStationDate = 0x7f0a0a04;
        public static int tvTrainRouteFromStationName = 0x7f0a0a05;
        public static int tvTrainRouteFromStationTime = 0x7f0a0a06;
        public static int tvTrainRouteToStationCaption = 0x7f0a0a07;
        public static int tvTrainRouteToStationCity = 0x7f0a0a08;
        public static int tvTrainRouteToStationDate = 0x7f0a0a09;
        public static int tvTrainRouteToStationName = 0x7f0a0a0a;
        public static int tvTrainRouteToStationTime = 0x7f0a0a0b;
        public static int tvTrainServicesCaption = 0x7f0a0a0c;
        public static int tvTrainTimeEnd = 0x7f0a0a0d;
        public static int tvTrainTimeStart = 0x7f0a0a0e;
        public static int tvTrainTimeTrip = 0x7f0a0a0f;
        public static int tvTrainTypeDescription = 0x7f0a0a10;
        public static int tvTrainTypeTitle = 0x7f0a0a11;
        public static int tvTrainsCnt = 0x7f0a0a12;
        public static int tvTrainsTitle = 0x7f0a0a13;
        public static int tvTransferCity = 0x7f0a0a14;
        public static int tvTransferCityText = 0x7f0a0a15;
        public static int tvTransferFrom = 0x7f0a0a16;
        public static int tvTransferStationsCaption = 0x7f0a0a17;
        public static int tvTransferTime = 0x7f0a0a18;
        public static int tvTransit = 0x7f0a0a19;
        public static int tvTransliteMiddlename = 0x7f0a0a1a;
        public static int tvTravelTimeCaption = 0x7f0a0a1b;
        public static int tvTripDescriptionStationFrom = 0x7f0a0a1c;
        public static int tvTripDescriptionStationTo = 0x7f0a0a1d;
        public static int tvTripDetails = 0x7f0a0a1e;
        public static int tvTripRules = 0x7f0a0a1f;
        public static int tvTripTime = 0x7f0a0a20;
        public static int tvTripType = 0x7f0a0a21;
        public static int tvTryAgain = 0x7f0a0a22;
        public static int tvTryAgainLoadReviews = 0x7f0a0a23;
        public static int tvTudaCaption = 0x7f0a0a24;
        public static int tvType = 0x7f0a0a25;
        public static int tvUnCollapsibleBoatCaption = 0x7f0a0a26;
        public static int tvUseParams = 0x7f0a0a27;
        public static int tvUserName = 0x7f0a0a28;
        public static int tvUserRating = 0x7f0a0a29;
        public static int tvUssrPassport = 0x7f0a0a2a;
        public static int tvVip = 0x7f0a0a2b;
        public static int tvWagon = 0x7f0a0a2c;
        public static int tvWagonCaption = 0x7f0a0a2d;
        public static int tvWagonData = 0x7f0a0a2e;
        public static int tvWagonDescription = 0x7f0a0a2f;
        public static int tvWagonInfo = 0x7f0a0a30;
        public static int tvWagonName = 0x7f0a0a31;
        public static int tvWagonNumber = 0x7f0a0a32;
        public static int tvWagonSeats = 0x7f0a0a33;
        public static int tvWagonType = 0x7f0a0a34;
        public static int tvWagonTypeCaption = 0x7f0a0a35;
        public static int tvWaitPlease = 0x7f0a0a36;
        public static int tvWantedDirectionCaption = 0x7f0a0a37;
        public static int tvWeekDay = 0x7f0a0a38;
        public static int tvWithAnimals = 0x7f0a0a39;
        public static int tvYourData = 0x7f0a0a3a;
        public static int tvYourOpinion = 0x7f0a0a3b;
        public static int tv_CityFilter = 0x7f0a0a3c;
        public static int tv_advice_detail_full = 0x7f0a0a3d;
        public static int tv_advice_detail_header = 0x7f0a0a3e;
        public static int tv_advice_detail_short = 0x7f0a0a3f;
        public static int tv_advice_item_header = 0x7f0a0a40;
        public static int tv_advice_item_short = 0x7f0a0a41;
        public static int tv_drawer_title = 0x7f0a0a42;
        public static int tv_gender_selected = 0x7f0a0a43;
        public static int tv_help_0 = 0x7f0a0a44;
        public static int tv_help_1 = 0x7f0a0a45;
        public static int tv_i_want_spam = 0x7f0a0a46;
        public static int tv_i_want_spam_promo = 0x7f0a0a47;
        public static int tv_inTickets = 0x7f0a0a48;
        public static int tv_infant_description = 0x7f0a0a49;
        public static int tv_layer_selected = 0x7f0a0a4a;
        public static int tv_location_selected = 0x7f0a0a4b;
        public static int tv_low_nonrefund_price = 0x7f0a0a4c;
        public static int tv_low_price = 0x7f0a0a4d;
        public static int tv_order_weather_arrival = 0x7f0a0a4e;
        public static int tv_order_weather_departure = 0x7f0a0a4f;
        public static int tv_preferences_advice_header = 0x7f0a0a50;
        public static int tv_return_ticket_title = 0x7f0a0a51;
        public static int tv_selected_local_time = 0x7f0a0a52;
        public static int tv_selected_moscow_time = 0x7f0a0a53;
        public static int tv_storey_selected = 0x7f0a0a54;
        public static int tv_tariff_back_header = 0x7f0a0a55;
        public static int tv_tariff_back_name = 0x7f0a0a56;
        public static int tv_tariff_item_description = 0x7f0a0a57;
        public static int tv_tariff_item_title = 0x7f0a0a58;
        public static int tv_tariff_there_header = 0x7f0a0a59;
        public static int tv_tariff_there_name = 0x7f0a0a5a;
        public static int tv_ticketPrice = 0x7f0a0a5b;

        /**
         * Takes 0x7f0a0a5c, the next value after the tv_ run. The following fields skip some
         * numbers, for example 0x7f0a0a5d to 0x7f0a0a62, so the values are not consecutive from
         * here on.
         */
        public static int tv_title = 0x7f0a0a5c;

        public static int two_storey = 0x7f0a0a5d;
        public static int upperSeatsCheckBox = 0x7f0a0a62;
        public static int upper_text = 0x7f0a0a63;

        public static int useProxy = 0x7f0a0a65;

        public static int userprofile_text_disallow_booking = 0x7f0a0a66;
        /**
         * Despite the name, this is an int id like the others. It is not a UUID value.
         */
        public static int uuid = 0x7f0a0a67;

        public static int v_blue_line = 0x7f0a0a87;
        public static int v_directionDown = 0x7f0a0a88;
        public static int v_directionUp = 0x7f0a0a89;
        public static int v_red_line = 0x7f0a0a8a;

        public static int value_text = 0x7f0a0a8c;
        /**
         * This holds an id number, not a version string or version code.
         */
        public static int version = 0x7f0a0a8d;

        public static int verticalDivider = 0x7f0a0a8f;

        public static int view15 = 0x7f0a0a92;
        public static int view17 = 0x7f0a0a93;
        public static int view2 = 0x7f0a0a94;
        public static int view3 = 0x7f0a0a95;

        public static int vip_blocker_clickable = 0x7f0a0a9e;

        public static int wagonDetailsLayout = 0x7f0a0aa1;
        public static int wagon_title = 0x7f0a0aab;

        /**
         * Declared after wagon_title (0x7f0a0aab) but numbered lower. This v block fills
         * 0x7f0a0a68 through 0x7f0a0a86, the gap between uuid (0x7f0a0a67) and v_blue_line
         * (0x7f0a0a87).
         */
        public static int vBaggageDiv = 0x7f0a0a68;
        public static int vBirthDayDiv = 0x7f0a0a69;
        public static int vContactsDiv = 0x7f0a0a6a;
        public static int vContactsSpacer = 0x7f0a0a6b;
        public static int vDiv = 0x7f0a0a6c;
        public static int vDiv0 = 0x7f0a0a6d;
        public static int vDiv1 = 0x7f0a0a6e;
        public static int vDivBuyBtn = 0x7f0a0a6f;
        public static int vDivCategory = 0x7f0a0a70;
        public static int vDivChapter = 0x7f0a0a71;
        public static int vDivContacts = 0x7f0a0a72;
        public static int vDivOrderNumber = 0x7f0a0a73;
        public static int vDivPromo = 0x7f0a0a74;
        public static int vDocCountryDiv = 0x7f0a0a75;
        public static int vDocNumberDiv = 0x7f0a0a76;
        public static int vDocTypeDiv = 0x7f0a0a77;
        public static int vFirstNameDiv = 0x7f0a0a78;
        public static int vHeaderLine = 0x7f0a0a79;
        public static int vInsuranceDiv = 0x7f0a0a7a;
        public static int vLastNameDiv = 0x7f0a0a7b;
        public static int vMealsDiv = 0x7f0a0a7c;
        public static int vMiddleNameDiv = 0x7f0a0a7d;
        public static int vMilitaryCardDiv = 0x7f0a0a7e;
        public static int vPhoneDiv = 0x7f0a0a7f;
        public static int vRateDiv = 0x7f0a0a80;
        public static int vSep0 = 0x7f0a0a81;
        public static int vSep1 = 0x7f0a0a82;
        public static int vSpacer = 0x7f0a0a83;
        public static int vStatus0 = 0x7f0a0a84;
        public static int vStatus1 = 0x7f0a0a85;
        public static int vTransferKostyl = 0x7f0a0a86;

        /**
         * Sits between v_red_line (0x7f0a0a8a) and value_text (0x7f0a0a8c) in numeric order,
         * though it is declared well below both.
         */
        public static int value = 0x7f0a0a8b;

        public static int view = 0x7f0a0a91;

        public static int view_advice = 0x7f0a0a96;

        public static int view_flipper = 0x7f0a0a97;

        public static int wagon_id_text = 0x7f0a0aa3;
        public static int wagon_info = 0x7f0a0aa4;
        public static int wagon_info_clickable = 0x7f0a0aa5;
        public static int wagon_info_screen = 0x7f0a0aa6;

        public static int wagon_owner = 0x7f0a0aa8;
        public static int wagon_seats = 0x7f0a0aa9;

        /**
         * Declared after wagon_seats but numbered below wagon_owner. 0x7f0a0aa7 fills the slot
         * between wagon_info_screen (0x7f0a0aa6) and wagon_owner (0x7f0a0aa8).
         */
        public static int wagon_number = 0x7f0a0aa7;

        public static int wagon_select_clickable = 0x7f0a0aaa;
        public static int wagon_type = 0x7f0a0aac;
        public static int wagon_type_title = 0x7f0a0aad;
        public static int wagon_types_divider = 0x7f0a0aae;
    }

    /**
     * Ids for integer resources. These fields hold identifiers, not the integer values themselves,
     * so a caller has to look the value up by id.
     */
    public static final class integer {
        private integer() {}

        /**
         * The field stores an identifier (0x7f0b0002). It must not be used directly as a duration.
         */
        public static int animation_duration = 0x7f0b0002;
        public static int toolbar_weight = 0x7f0b0049;

        /**
         * The four train_route_item_weight_ fields take consecutive values, 0x7f0b004a through
         * 0x7f0b004d. They follow toolbar_weight (0x7f0b0049) with no gap.
         */
        public static int train_route_item_weight_delay = 0x7f0b004a;
        public static int train_route_item_weight_end = 0x7f0b004b;

        public static int train_route_item_weight_start = 0x7f0b004c;
        public static int train_route_item_weight_station = 0x7f0b004d;
    }
}
