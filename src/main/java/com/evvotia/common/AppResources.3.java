package com.evvotia.common;

/**
 * Holds the integer identifiers as two nested groups, id and font. Every field is public static
 * int and not final, so none is a compile-time constant. Each read goes through the field at run
 * time rather than being inlined, and any code in the program can reassign it.
 */
public final class AppResources {

    /**
     * Fields are listed in ascending value order, which is also ASCII name order: uppercase names
     * first, then lowercase ones. Keep both orders when adding a name. Its value must fall
     * strictly between the values of its neighbours, and no two fields here share a value.
     */
    public static final class id {
        /**
         * Lowest id value. The group runs from here to 2131362469, a span of 678 values for 460
         * fields. The unused values are the gaps between neighbours. Because the field is not
         * final, it cannot appear as a switch case label or an annotation element value.
         */
        public static int ALLEGRO_W1_V1=2131361792;
        public static int ALLEGRO_W2_V1=2131361793;
        public static int ALLEGRO_W4_V1=2131361794;
        public static int ALLEGRO_W5_V1=2131361795;
        public static int ALLEGRO_W6_V1=2131361796;
        public static int ALLEGRO_W7_V1=2131361797;
        /**
         * Values jump from 2131361797 to 2131361802 here. The four unused values 2131361798 to
         * 2131361801 are the only room for new names sorting between ALLEGRO_W7_V1 and
         * FPK_1_2_2Storey_V1.
         */
        public static int FPK_1_2_2Storey_V1=2131361802;
        public static int FPK_1_2_V1=2131361803;
        public static int FPK_1_2_vertical_V1=2131361804;
        public static int FPK_2_4_2Storey_V1=2131361805;
        public static int FPK_2_4_V1=2131361806;
        public static int FPK_3_4_V1=2131361807;
        /**
         * The jump from 2131361807 skips 2131361808, leaving exactly one free value before
         * LASTOCHKA_W1_V1.
         */
        public static int LASTOCHKA_W1_V1=2131361809;
        public static int LASTOCHKA_W2_V1=2131361810;
        public static int LASTOCHKA_W5_V1=2131361811;
        /**
         * The jump from 2131361811 to 2131361814 leaves two free values, 2131361812 and
         * 2131361813.
         */
        public static int Nevsky_express_coupe_seat=2131361814;
        public static int Nevsky_express_coupe_seat_shtab=2131361815;
        public static int Nevsky_express_seats_std=2131361816;
        /**
         * SAPSAN_W10_V1 sorts and numbers before SAPSAN_W1_V1 because '0' (0x30) precedes '_'
         * (0x5F) in ASCII. Ordering is by character code, not by the numeric part of the name.
         */
        public static int SAPSAN_W10_V1=2131361817;
        public static int SAPSAN_W1_V1=2131361818;
        public static int SAPSAN_W2_V1=2131361819;
        public static int SAPSAN_W3_V1=2131361820;
        public static int SAPSAN_W4_V1=2131361821;
        public static int SAPSAN_W5_V1=2131361822;
        public static int SAPSAN_W6_V1=2131361823;
        public static int SAPSAN_W7_V1=2131361824;
        public static int SAPSAN_W8_V1=2131361825;
        public static int SAPSAN_W9_V1=2131361826;
        /**
         * The jump from 2131361826 to 2131361831 leaves four free values after SAPSAN_W9_V1.
         */
        public static int STRIZH_W1_V1=2131361831;
        /**
         * Strizh_seats_1class follows STRIZH_W1_V1 because 'T' (0x54) precedes 't' (0x74).
         * Mixed-case names with the same letters do not sort next to each other by meaning.
         */
        public static int Strizh_seats_1class=2131361833;
        public static int Strizh_seats_2class=2131361834;
        /**
         * Lowercase names begin here. Everything above starts with an uppercase letter and so
         * sorts earlier.
         */
        public static int aboutTrainButton=2131361837;
        public static int accept_terms_btn=2131361840;
        public static int acivExpandKidsConditions=2131361874;
        public static int acivPriceInfo=2131361875;
        public static int actions=2131361897;
        public static int actions_button=2131361898;
        public static int actions_shimmer_view=2131361899;
        public static int actvContactEmail=2131361901;
        public static int actvEmail=2131361902;
        public static int actvPostMessageContactEmail=2131361903;
        public static int actvTerminal=2131361904;
        public static int add_test_pass=2131361906;
        public static int additional_info=2131361907;
        public static int additional_info_container=2131361908;
        public static int additional_info_divider=2131361909;
        public static int additional_info_sub_title=2131361910;
        public static int additional_info_text=2131361911;
        public static int adult_count_view=2131361914;
        public static int anchor=2131361921;
        public static int ants=2131361930;
        public static int antsFrom=2131361931;
        public static int antsTo=2131361932;
        public static int appVersion=2131361933;
        public static int applyButton=2131361934;
        public static int arrivalSeekBar=2131361936;
        public static int arrival_city=2131361937;
        public static int arrival_container=2131361938;
        public static int arrival_date=2131361939;
        public static int arrival_icon=2131361940;
        public static int arrival_station=2131361941;
        public static int arrival_terminal=2131361942;
        public static int arrival_text=2131361943;
        public static int arrival_time=2131361944;
        public static int authBottomSheet=2131361947;
        public static int authScroll=2131361948;
        public static int authSuggestionText=2131361949;
        public static int authTextAllowBooking=2131361950;
        public static int authTextAllowSpam=2131361951;
        public static int auth_loginBtn=2131361952;
        public static int auth_switch_allow_booking=2131361953;
        public static int auth_switch_allow_spam=2131361954;
        public static int auth_text_allow_booking=2131361955;
        public static int auth_text_allow_spam=2131361956;
        public static int authorization_container=2131361957;
        public static int authorizeSuggestionBtnEnter=2131361958;
        public static int authorizeSuggestionBtnHide=2131361959;
        public static int baggage_common_view=2131361968;
        public static int baggage_handy_view=2131361969;
        public static int baggage_spec_view=2131361970;
        public static int birth_day=2131361977;
        public static int birth_day_btn=2131361978;
        public static int birth_day_layout=2131361979;
        public static int blinking_switch=2131361980;
        public static int booking_confirmation_contacts=2131361983;
        public static int booking_confirmation_contacts_caption=2131361984;
        public static int booking_confirmation_contacts_email=2131361985;
        public static int booking_confirmation_contacts_email_caption=2131361986;
        public static int booking_confirmation_contacts_phone=2131361987;
        public static int booking_confirmation_contacts_phone_caption=2131361988;
        public static int booking_confirmation_discount_sum=2131361989;
        public static int booking_confirmation_dot=2131361990;
        public static int booking_confirmation_insurance_caption=2131361991;
        public static int booking_confirmation_insurance_description=2131361992;
        public static int booking_confirmation_passenger_birth_date=2131361993;
        public static int booking_confirmation_passenger_doc_num=2131361994;
        public static int booking_confirmation_passenger_doc_type=2131361995;
        public static int booking_confirmation_passenger_name=2131361996;
        public static int booking_confirmation_passenger_tarif_back=2131361997;
        public static int booking_confirmation_passenger_tarif_back_caption=2131361998;
        public static int booking_confirmation_passenger_tarif_there=2131361999;
        public static int booking_confirmation_passenger_tarif_there_caption=2131362000;
        public static int booking_confirmation_price=2131362001;
        public static int booking_confirmation_price_bottom=2131362002;
        public static int booking_confirmation_price_info=2131362003;
        public static int booking_confirmation_promo=2131362004;
        public static int booking_confirmation_promo_actions_description=2131362005;
        public static int booking_confirmation_promo_apply=2131362006;
        public static int booking_confirmation_promo_hint_error=2131362007;
        public static int booking_confirmation_promo_input=2131362008;
        public static int booking_confirmation_promocode_success=2131362009;
        public static int booking_confirmation_total_price=2131362010;
        public static int bottomLine=2131362012;
        public static int bottom_filler=2131362013;
        public static int brokeToken=2131362019;
        public static int btnAdd=2131362020;
        public static int btnAddNewPassengerBottom=2131362021;
        public static int btnAddPassenger=2131362022;
        public static int btnAnal=2131362023;
        public static int btnApply=2131362024;
        public static int btnBuy=2131362025;
        public static int btnBuyBack=2131362026;
        public static int btnBuyTicket=2131362027;
        public static int btnCancel=2131362028;
        public static int btnCardPayment=2131362029;
        public static int btnChooseRoute=2131362030;
        public static int btnChooseWagon=2131362031;
        public static int btnClose=2131362032;
        public static int btnCollapse=2131362033;
        public static int btnDeletePassenger=2131362034;
        public static int btnDevmas=2131362035;
        public static int btnDevmas01=2131362036;
        public static int btnDevmas02=2131362037;
        public static int btnEditPassenger=2131362038;
        public static int btnEmul=2131362039;
        public static int btnEnter=2131362040;
        public static int btnEnterWithPresistentPassword=2131362041;
        public static int btnEnterWithSingleCode=2131362042;
        public static int btnExpr=2131362043;
        public static int btnGetRefund=2131362044;
        public static int btnHotFixMas=2131362045;
        public static int btnIM=2131362046;
        public static int btnLk=2131362047;
        public static int btnLocal=2131362048;
        public static int btnMas=2131362049;
        public static int btnNo=2131362050;
        public static int btnOk=2131362051;
        public static int btnPostMessageSend=2131362052;
        public static int btnPreprodMas=2131362053;
        public static int btnProceedWithGoogle=2131362054;
        public static int btnRequestCode=2131362055;
        public static int btnSave=2131362056;
        public static int btnSchemeFirstFloor=2131362057;
        public static int btnSchemeSecondFloor=2131362058;
        public static int btnSchemeSelectPassengers=2131362059;
        public static int btnSelectPassenger=2131362060;
        public static int btnSend=2131362061;
        public static int btnSendData=2131362062;
        public static int btnServiceActions=2131362063;
        public static int btnStablemas=2131362064;
        public static int btnStablemas01=2131362065;
        public static int btnStablemas02=2131362066;
        public static int btnStartLucky=2131362067;
        public static int btnStartLuckySheet=2131362068;
        public static int btnSubscribeForDirection=2131362069;
        public static int btnTEmul=2131362070;
        public static int btnTExpr=2131362071;
        public static int btnTest=2131362072;
        public static int btnTranslite=2131362073;
        public static int btnUsePresistentPass=2131362074;
        public static int btnVniigtMas=2131362075;
        public static int btnYes=2131362076;
        /**
         * btn_CancelCityFilter comes after btnYes because '_' (0x5F) follows every uppercase
         * letter. It comes before btn_advice_item_state because 'C' precedes 'a'.
         */
        public static int btn_CancelCityFilter=2131362077;
        public static int btn_advice_item_state=2131362078;
        public static int btn_advice_more=2131362079;
        public static int btn_back=2131362080;
        public static int btn_enable_ads_cancel=2131362081;
        public static int btn_enable_ads_save=2131362082;
        public static int btn_get_promo_actions=2131362083;
        public static int btn_return_ticket_info=2131362084;
        public static int btn_select_tariff_cancel=2131362085;
        public static int btn_select_tariff_save=2131362086;
        public static int btn_there=2131362087;
        public static int busContainer=2131362088;
        public static int busWebView=2131362089;
        public static int button=2131362090;
        public static int button_bar=2131362092;
        public static int buttons=2131362093;
        public static int calendarItemHeaderMonth=2131362099;
        public static int calendarItemHeaderYear=2131362100;
        public static int calendar_date_display=2131362101;
        public static int calendar_grid=2131362102;
        public static int calendar_header=2131362103;
        public static int calendar_next_button=2131362104;
        public static int calendar_prev_button=2131362105;
        public static int cbBedding=2131362110;
        public static int cbCheckPassenger=2131362111;
        public static int cbDateOfDutyExists=2131362112;
        public static int cbFemale=2131362113;
        public static int cbGrantedRefund=2131362114;
        public static int cbMale=2131362115;
        public static int cbMiddlenameExists=2131362116;
        public static int cbProfileMiddlenameExists=2131362117;
        public static int center_filler=2131362121;
        public static int changePasswordScroll=2131362127;
        public static int change_passText=2131362128;
        public static int change_pass_layout=2131362129;
        public static int check_image=2131362130;
        public static int children_10_count_view=2131362133;
        public static int children_5_count_view=2131362134;
        public static int chooseDateBackView=2131362135;
        public static int chooseDateView=2131362136;
        public static int choose_not_found_city_profile=2131362137;
        public static int cities=2131362140;
        public static int city=2131362141;
        public static int city_from=2131362142;
        public static int city_layout=2131362143;
        public static int city_to=2131362144;
        public static int clAboutTrain=2131362145;
        public static int clAll=2131362146;
        public static int clAuthContainer=2131362147;
        public static int clBaggagePlacesCount=2131362148;
        public static int clBaggageWagonContainer=2131362149;
        public static int clBottom=2131362150;
        public static int clBreakfast=2131362151;
        public static int clCategory=2131362152;
        public static int clChapter=2131362153;
        public static int clCity=2131362154;
        public static int clComment=2131362155;
        public static int clContacts=2131362156;
        public static int clContactsBlock=2131362157;
        public static int clContactsData=2131362158;
        public static int clDay=2131362159;
        public static int clDaysOfWeek=2131362160;
        public static int clDinner=2131362161;
        public static int clDirection=2131362162;
        public static int clEmail=2131362163;
        public static int clEmailBlock=2131362164;
        public static int clEmailData=2131362165;
        public static int clFrame=2131362166;
        public static int clGrantedRefund=2131362167;
        public static int clHandyBaggage=2131362168;
        public static int clHeader=2131362169;
        public static int clHeaderContainer=2131362170;
        public static int clInfoContainer=2131362171;
        public static int clInsurance=2131362172;
        public static int clLower=2131362173;
        public static int clLowerPrice=2131362174;
        public static int clLowerSide=2131362175;
        public static int clLowerSidePrice=2131362176;
        public static int clLunch=2131362177;
        public static int clMain=2131362178;
        public static int clMainContainer=2131362179;
        public static int clMainLayout=2131362180;
        public static int clMeals=2131362181;
        public static int clNavigation=2131362182;
        public static int clOrderAdditionalServicesBack=2131362183;
        public static int clOrderAdditionalServicesThere=2131362184;
        public static int clOrderNumber=2131362185;
        public static int clParent=2131362186;
        public static int clPaymentError=2131362187;
        public static int clPetTransportation=2131362188;
        public static int clPetTransportationName=2131362189;
        public static int clPhoneBlock=2131362190;
        public static int clPrice=2131362191;
        public static int clPriceFilter=2131362192;
        public static int clRailTerminal=2131362193;
        public static int clRouteFromToStationsBlock=2131362194;
        public static int clSeatsTypesFilter=2131362195;
        public static int clSnackbar=2131362196;
        public static int clSpecBaggage=2131362197;
        public static int clSpecBaggageDescription=2131362198;
        public static int clSpecBaggageWantedMoney=2131362199;
        public static int clStatus=2131362200;
        public static int clTimeFilters=2131362201;
        public static int clTrainPhotos=2131362202;
        public static int clTrainRating=2131362203;
        public static int clTrainRoute=2131362204;
        public static int clTrainSelector=2131362205;
        public static int clTrainServices=2131362206;
        public static int clUpper=2131362207;
        public static int clUpperPrice=2131362208;
        public static int clUpperSide=2131362209;
        public static int clUpperSidePrice=2131362210;
        public static int clUserData=2131362211;
        public static int clWagonTypesFilter=2131362212;
        public static int cl_range=2131362213;
        public static int cl_subscription_top=2131362214;
        /**
         * clbooking_confirmation_total_price sorts after cl_subscription_top because '_' (0x5F)
         * precedes 'b' (0x62). That puts it after all the cl_ names, not among the clB names.
         */
        public static int clbooking_confirmation_total_price=2131362216;
        public static int clean=2131362217;
        public static int clean_cache=2131362218;
        public static int clearBackDateView=2131362219;
        public static int coachWagonCheckBox=2131362225;
        public static int code=2131362226;
        public static int confirm_change_passText=2131362230;
        public static int confirm_change_pass_layout=2131362231;
        public static int contact_email=2131362233;
        public static int contact_email_layout=2131362234;
        public static int contact_phone=2131362235;
        public static int contact_phone_layout=2131362236;
        public static int contactsLayout=2131362237;
        public static int container=2131362238;
        public static int content=2131362239;
        public static int contentLayout=2131362240;
        public static int content_pager=2131362242;
        public static int content_text=2131362243;
        public static int coordinator_layout=2131362247;
        public static int cost_delimiter=2131362249;
        public static int coupeWagonCheckBox=2131362251;
        public static int crash_app=2131362253;
        public static int credits=2131362254;
        public static int customer_screen=2131362258;
        public static int cv_promo=2131362260;
        public static int cv_train_photo=2131362261;
        public static int date_from=2131362263;
        public static int date_picker=2131362264;
        public static int date_to=2131362266;
        public static int decrement_button=2131362270;
        public static int delete=2131362272;
        public static int deleteBreakfastProgress=2131362273;
        public static int deleteDinnerProgress=2131362274;
        public static int deleteHandyProgress=2131362275;
        public static int deleteLunchProgress=2131362276;
        public static int deleteMealsProgress=2131362277;
        public static int deletePetTransportationProgress=2131362278;
        public static int deleteSpecProgress=2131362279;
        public static int delete_pass=2131362280;
        public static int delimiter=2131362281;
        public static int departureSeekBar=2131362283;
        public static int departure_city=2131362284;
        public static int departure_container=2131362285;
        public static int departure_date=2131362286;
        public static int departure_icon=2131362287;
        public static int departure_station=2131362288;
        public static int departure_terminal=2131362289;
        public static int departure_text=2131362290;
        public static int departure_time=2131362291;
        public static int description=2131362293;
        public static int descriptionCorners=2131362294;
        public static int description_container=2131362295;
        public static int destinationTextView=2131362301;
        public static int dialog_buttons_divider=2131362303;
        public static int dialog_range_screen=2131362304;
        public static int dialog_title_divider=2131362305;
        public static int diapason_seekbar=2131362306;
        public static int direction_item_container=2131362309;
        public static int direction_main_screen=2131362310;
        public static int direction_text=2131362311;
        public static int disable_scheme_code_on_wagons=2131362316;
        public static int div0=2131362318;
        public static int div1=2131362319;
        public static int div2=2131362320;
        public static int div2_remove=2131362321;
        public static int divider=2131362322;
        public static int dividerBirthDay=2131362323;
        public static int dividerEmail=2131362324;
        public static int dividerFirstName=2131362325;
        public static int dividerLastName=2131362326;
        public static int dividerMiddleName=2131362327;
        public static int dividerPhone=2131362328;
        public static int doc_type=2131362329;
        public static int document_divider1=2131362330;
        public static int document_id=2131362331;
        public static int document_type=2131362332;
        public static int done=2131362335;
        public static int dotFrom=2131362336;
        public static int dotTo=2131362337;
        public static int dotTransfer=2131362338;
        public static int dotTransferFrom=2131362339;
        public static int dot_space=2131362340;
        public static int dots=2131362341;
        public static int dots0=2131362342;
        public static int dots1=2131362343;
        public static int drawer_icon=2131362352;
        public static int drawer_title=2131362353;
        public static int dsp_dots=2131362355;
        public static int dsp_price=2131362356;
        public static int dsp_ruble_icon=2131362357;
        public static int dsp_title=2131362358;
        public static int edit_profile_scroll_view=2131362364;
        public static int edit_whats_wrong=2131362367;
        public static int elRegProgress=2131362368;
        public static int elRegStatus=2131362369;
        public static int email=2131362371;
        public static int emailText=2131362372;
        public static int email_layout=2131362373;
        public static int emptyTextLayout=2131362375;
        public static int empty_text=2131362376;
        public static int empty_text_caption=2131362377;
        public static int empty_text_city_profile=2131362378;
        public static int enter_exists_password=2131362384;
        public static int enter_new_password=2131362385;
        public static int erase=2131362387;
        public static int error_text=2131362388;
        public static int etCardNumber=2131362390;
        public static int etCity=2131362391;
        public static int etCommentData=2131362392;
        public static int etDirectionsSearch=2131362393;
        public static int etDocumentNumber=2131362394;
        public static int etEmail=2131362395;
        public static int etEmailData=2131362396;
        public static int etLoyalityNumber=2131362397;
        public static int etMaxPrice=2131362398;
        public static int etMessage=2131362399;
        public static int etMiddleName=2131362400;
        public static int etMinPrice=2131362401;
        public static int etNameData=2131362402;
        public static int etOrderNumberData=2131362403;
        public static int etPassword=2131362404;
        public static int etPetTransportationName=2131362405;
        public static int etSearchCountry=2131362406;
        public static int etSearchDirection=2131362407;
        public static int etSpecBaggageDescription=2131362408;
        public static int etSpecBaggageWantedMoney=2131362409;
        public static int fabAddLoyalityCard=2131362413;
        public static int fbContainer=2131362415;
        public static int fb_flipper=2131362416;
        public static int fb_orders_list=2131362417;
        public static int femSeatsCheckBox=2131362418;
        public static int filterCounter=2131362423;
        public static int filters=2131362424;
        public static int filtersView=2131362425;
        public static int firstName=2131362426;
        public static int firstNameLayout=2131362427;
        public static int first_name_layout=2131362428;
        public static int first_name_profile=2131362429;
        public static int flBtnEnter=2131362436;
        public static int flButton=2131362437;
        public static int flCheapestBg=2131362438;
        public static int flClickable=2131362439;
        public static int flContainer=2131362440;
        public static int flDirection=2131362441;
        public static int flDisableTapsView=2131362442;
        public static int flEnter=2131362443;
        public static int flFilterContainer=2131362444;
        public static int flFiltersReviewsProgress=2131362445;
        public static int flFullScreenShimmer=2131362446;
        public static int flGreyFrame=2131362447;
        public static int flHeader=2131362448;
        public static int flKidsZoneBg=2131362449;
        public static int flLogoBg=2131362450;
        public static int flMainContent=2131362451;
        public static int flNearestPreorder=2131362452;
        public static int flNearestTripProgress=2131362453;
        public static int flNoPhoto=2131362454;
        public static int flOrderItemTop=2131362455;
        public static int flPassName=2131362456;
        public static int flPassType=2131362457;
        public static int flPhoneTap=2131362458;
        public static int flPreviewShimmer=2131362459;
        public static int flProfileUserFIO=2131362460;
        public static int flProgress=2131362461;
        public static int flPromoTryAgain=2131362462;
        public static int flQuickestBg=2131362463;
        public static int flReceipts=2131362464;
        public static int flRequestCode=2131362465;
        public static int flReviewsProgress=2131362466;
        public static int flSelectPassenger=2131362467;
        public static int flSendData=2131362468;
        /**
         * Highest id value, 2131362469. A name sorting after flTap needs a value above this one.
         */
        public static int flTap=2131362469;
    }

    /**
     * Second group of identifiers. Its values sit entirely below the id group, so a font value and
     * an id value are never equal.
     */
    public static final class font {
        /**
         * Lowest font value. It is exactly 65536 below the first id value (2131361792 - 2131296256
         * = 65536).
         */
        public static int font_300=2131296256;
        public static int font_400=2131296257;
        public static int font_500=2131296258;
        public static int font_700=2131296259;
        public static int roboto_black=2131296260;
        public static int roboto_blackitalic=2131296261;
        public static int roboto_bold=2131296262;
        public static int roboto_bolditalic=2131296263;
        public static int roboto_italic=2131296264;
        public static int roboto_light=2131296265;
        public static int roboto_lightitalic=2131296266;
        public static int roboto_medium=2131296267;
        public static int roboto_mediumitalic=2131296268;
        public static int roboto_regular=2131296269;
        public static int roboto_thin=2131296270;
        public static int roboto_thinitalic=2131296271;
        /**
         * Highest font value. The 17 font fields take every value from 2131296256 to 2131296272
         * with no gaps, so a new font name sorting between two existing ones forces later values
         * to shift. That leaves 65519 unused values below the first id value (2131361792 -
         * 2131296272 - 1).
         */
        public static int ufs_font_styles=2131296272;

        /**
         * The private constructor means font can only be instantiated from inside AppResources.
         * Its fields are reached only through the class name.
         */
        private font() {}
    }
}
