package com.evvotia.common;

/**
 * Every member is a public static int that is not final, so none is a compile-time constant. A
 * reference elsewhere reads the field at run time instead of having the number copied into the
 * caller, so changing a number here reaches callers without recompiling them. For the same reason
 * none of these fields can be used as a case label in a switch statement. Any code can also assign
 * a new number to one of these fields.
 */
public final class AppResources {
    /**
     * The numbers rise strictly in the same order as the field names sorted by character code, so
     * no two fields share a number and each number here maps back to exactly one name. The step is
     * not always one, because several numbers are skipped. An identifier therefore cannot be
     * derived from a neighbour by adding an offset.
     */
    public final static class string {
        /**
         * This is the lowest number in the class, 2131951686. All values are positive, and the
         * highest, 2131952145, is 15,531,502 below Integer.MAX_VALUE, so every value fits in an
         * int without wrapping.
         */
        public static int about_version = 2131951686;
        public static int about_zd_tickets = 2131951687;
        public static int actions = 2131951688;
        public static int actions_button_text = 2131951689;
        public static int actions_title = 2131951690;
        public static int activation_title = 2131951691;
        public static int active_orders = 2131951692;
        public static int add_passenger_button_text = 2131951693;
        public static int additional_eticket_dialog_text = 2131951694;
        public static int additional_info_caption = 2131951695;
        public static int additional_n_seats_for_age_description = 2131951696;
        public static int adjustment_station_dialog_title_arrival = 2131951697;
        public static int adjustment_station_dialog_title_departure = 2131951698;
        public static int advice_empty_list = 2131951699;
        public static int advice_more = 2131951700;
        public static int advice_title = 2131951701;
        public static int alt_app_update_huawei = 2131951702;
        public static int alt_app_update_message = 2131951703;
        public static int alt_app_update_rustore = 2131951704;
        public static int amc = 2131951705;
        public static int amount_text = 2131951706;
        public static int amount_tickets = 2131951707;
        /**
         * Upper-case letters sort before the underscore, and the underscore sorts before
         * lower-case letters. So anCancelBookingByPaymentFormError (2131951708), anNoButtonSBPay
         * (2131951709) and anPresenceSBPay (2131951710) come before an_add_insurance (2131951711),
         * which comes before anadvertisingagreebooking (2131951718).
         */
        public static int anCancelBookingByPaymentFormError = 2131951708;
        public static int anNoButtonSBPay = 2131951709;
        public static int anPresenceSBPay = 2131951710;
        public static int an_add_insurance = 2131951711;
        public static int an_help = 2131951712;
        public static int an_help_add = 2131951713;
        public static int an_help_close = 2131951714;
        public static int an_insurance_header = 2131951715;
        public static int an_insurance_pay = 2131951716;
        public static int an_risk_is_mine = 2131951717;
        public static int anadvertisingagreebooking = 2131951718;
        public static int anadvertisingagreeprofile = 2131951719;
        public static int anallsalesmain = 2131951720;
        public static int anapplypromocode = 2131951721;
        public static int anapplypromocodeerror = 2131951722;
        public static int anbooking = 2131951723;
        public static int anchangepassword = 2131951724;
        public static int anchangepassworderror = 2131951725;
        public static int anchangetriptype = 2131951726;
        public static int andeleteprofile = 2131951727;
        /**
         * The step from andeleteprofile at 2131951727 to aneditorder at 2131951729 skips
         * 2131951728, so no field here holds that number. A loop over a contiguous range of
         * numbers would reach it and find no matching name in this class.
         */
        public static int aneditorder = 2131951729;
        public static int anfilters = 2131951730;
        public static int anfiltertrains = 2131951731;
        public static int anhelpmain = 2131951732;
        public static int animals_dialog_caption = 2131951733;
        public static int animals_dialog_text1 = 2131951734;
        /**
         * The sort goes by character, not by numeric suffix. animals_dialog_text10 is 2131951735,
         * between text1 at 2131951734 and text2 at 2131951736. Code that adds (n - 1) to text1
         * would get text10 for n = 2, not text2.
         */
        public static int animals_dialog_text10 = 2131951735;
        public static int animals_dialog_text2 = 2131951736;
        public static int animals_dialog_text3 = 2131951737;
        public static int animals_dialog_text4 = 2131951738;
        public static int animals_dialog_text5 = 2131951739;
        public static int animals_dialog_text6 = 2131951740;
        public static int animals_dialog_text7 = 2131951741;
        public static int animals_dialog_text8 = 2131951742;
        public static int animals_dialog_text9 = 2131951743;
        public static int animals_filter_emoji = 2131951744;
        public static int animals_filter_text = 2131951745;
        public static int animals_places_warning = 2131951746;
        public static int anlogin = 2131951747;
        public static int anloginerror = 2131951748;
        public static int annewsearch = 2131951749;
        public static int anpayment = 2131951750;
        public static int anquestionmain = 2131951751;
        public static int anquickfilter = 2131951752;
        public static int anregister = 2131951753;
        public static int anregistererror = 2131951754;
        public static int ansalemain = 2131951755;
        public static int ansearch = 2131951756;
        public static int ansearcherror = 2131951757;
        public static int ansearchroundtrip = 2131951758;
        public static int anselectcar = 2131951759;
        public static int anselectcarreturn = 2131951760;
        public static int anselectcarthere = 2131951761;
        public static int anselectplace = 2131951762;
        public static int anselectplacereturn = 2131951763;
        public static int anselectplacethere = 2131951764;
        public static int anselecttrain = 2131951765;
        public static int anselecttrainreturn = 2131951766;
        public static int anselecttrainthere = 2131951767;
        public static int ansendcorprequest = 2131951768;
        public static int ansorttrains = 2131951769;
        public static int anstatuspay = 2131951770;
        /**
         * answer_0 through answer_3 are consecutive, 2131951771 to 2131951774. An offset from
         * answer_0 holds only within this run, and only while no field is added whose name sorts
         * between them.
         */
        public static int answer_0 = 2131951771;
        public static int answer_1 = 2131951772;
        public static int answer_2 = 2131951773;
        public static int answer_3 = 2131951774;
        public static int app_name = 2131951775;
        public static int appbar_scrolling_view_behavior = 2131951776;
        public static int apply = 2131951777;
        public static int apply_changes = 2131951778;
        public static int april = 2131951779;
        public static int archive_orders = 2131951780;
        public static int arrival = 2131951781;
        public static int arrival_time = 2131951782;
        public static int arrive_time_title = 2131951783;
        public static int attention = 2131951784;
        public static int august = 2131951785;
        public static int auth_orders_help = 2131951786;
        public static int auth_pass_help = 2131951787;
        public static int auth_pd_agreement_error = 2131951788;
        public static int auth_text_allow_booking = 2131951789;
        public static int auth_text_allow_spam = 2131951790;
        public static int authorization_title = 2131951791;
        public static int authorize_email_validation_empty = 2131951792;
        public static int authorize_email_validation_error = 2131951793;
        public static int authorize_suggestion_enter = 2131951794;
        public static int authorize_suggestion_hide = 2131951795;
        public static int baggage_add_to_order_text = 2131951796;
        public static int baggage_apply_btn_text = 2131951797;
        public static int baggage_bottomsheet_back_text = 2131951798;
        public static int baggage_bottomsheet_clear_selection = 2131951799;
        public static int baggage_button_after_transfer_text = 2131951800;
        public static int baggage_button_back_text = 2131951801;
        public static int baggage_button_before_transfer_text = 2131951802;
        public static int baggage_button_text = 2131951803;
        public static int baggage_button_there_text = 2131951804;
        public static int baggage_common_av_tech_caption = 2131951805;
        public static int baggage_common_bike_caption = 2131951806;
        public static int baggage_common_byt_tech_caption = 2131951807;
        public static int baggage_common_caption = 2131951808;
        public static int baggage_common_caption_after_transfer_text = 2131951809;
        public static int baggage_common_caption_back_text = 2131951810;
        public static int baggage_common_caption_before_transfer_text = 2131951811;
        public static int baggage_common_caption_there_text = 2131951812;
        public static int baggage_common_collapsible_boat_caption = 2131951813;
        public static int baggage_common_description_text = 2131951814;
        public static int baggage_common_electro_tech_caption = 2131951815;
        public static int baggage_common_guns_caption = 2131951816;
        public static int baggage_common_handy_caption_text = 2131951817;
        public static int baggage_common_handybtn_caption_text = 2131951818;
        public static int baggage_common_handybtn_description_short_text = 2131951819;
        public static int baggage_common_handybtn_description_text = 2131951820;
        public static int baggage_common_kid_invalid_caption = 2131951821;
        public static int baggage_common_pet_caption_text = 2131951822;
        public static int baggage_common_pettransportationbtn_caption_short_text = 2131951823;
        public static int baggage_common_pettransportationbtn_caption_text = 2131951824;
        public static int baggage_common_pettransportationbtn_description_text = 2131951825;
        public static int baggage_common_shest_caption = 2131951826;
        public static int baggage_common_spec_caption_text = 2131951827;
        public static int baggage_common_specbtn_caption_text = 2131951828;
        public static int baggage_common_specbtn_description_text = 2131951829;
        public static int baggage_common_uncollapsible_boat_caption = 2131951830;
        public static int baggage_get_price_btn_text = 2131951831;
        public static int baggage_handy_caption = 2131951832;
        public static int baggage_handy_description_text = 2131951833;
        public static int baggage_handy_help_caption = 2131951834;
        public static int baggage_handy_help_text = 2131951835;
        public static int baggage_handy_price_caption = 2131951836;
        public static int baggage_pet_transportation_description_text = 2131951837;
        public static int baggage_pet_transportation_help_caption = 2131951838;
        public static int baggage_price_status_enter_type = 2131951839;
        public static int baggage_price_status_look_up = 2131951840;
        public static int baggage_price_status_select_type = 2131951841;
        public static int baggage_spec_baggae_max_wanted_money_caption = 2131951842;
        public static int baggage_spec_baggae_max_wanted_money_hint = 2131951843;
        public static int baggage_spec_baggae_name_caption = 2131951844;
        public static int baggage_spec_baggae_name_hint = 2131951845;
        public static int baggage_spec_caption = 2131951846;
        public static int baggage_spec_description_text = 2131951847;
        public static int baggage_spec_help_caption = 2131951848;
        public static int baggage_spec_help_text = 2131951849;
        public static int baggage_spec_one_place = 2131951850;
        public static int baggage_spec_places_caption = 2131951851;
        public static int baggage_spec_price_caption = 2131951852;
        public static int baggage_spec_three_place = 2131951853;
        public static int baggage_spec_two_place = 2131951854;
        public static int baggage_total_price_caption = 2131951855;
        public static int baggage_wagon_baggage_places = 2131951856;
        public static int baggage_wagon_number = 2131951857;
        public static int bedding_coast = 2131951858;
        public static int bedding_coast_prebooking = 2131951859;
        public static int bedding_note = 2131951860;
        public static int birth_date = 2131951861;
        /**
         * A name that is a prefix of another sorts first, so birth_date (2131951861) comes before
         * birth_date1 (2131951862).
         */
        public static int birth_date1 = 2131951862;
        public static int birth_place = 2131951863;
        public static int blocking_single_code_timer_text = 2131951864;
        public static int book_tickets_preloader_message = 2131951865;
        public static int book_tickets_preorder_preloader_message = 2131951866;
        public static int booking_cancel_dialog_no = 2131951867;
        public static int booking_cancel_dialog_text = 2131951868;
        public static int booking_cancel_dialog_title = 2131951869;
        public static int booking_cancel_dialog_yes = 2131951870;
        public static int booking_confirmation_additional = 2131951871;
        public static int booking_confirmation_arrival = 2131951872;
        public static int booking_confirmation_contacts = 2131951873;
        public static int booking_confirmation_departure = 2131951874;
        public static int booking_confirmation_document_another_doc = 2131951875;
        public static int booking_confirmation_document_type_birth_certificate = 2131951876;
        public static int booking_confirmation_document_type_convicted_person_ident = 2131951877;
        public static int booking_confirmation_document_type_foreign_citizen_dipl_office_cert = 2131951878;
        public static int booking_confirmation_document_type_foreign_citizen_ident = 2131951879;
        public static int booking_confirmation_document_type_foreign_document = 2131951880;
        public static int booking_confirmation_document_type_foreign_passport = 2131951881;
        public static int booking_confirmation_document_type_med_birth_certificate = 2131951882;
        public static int booking_confirmation_document_type_military_card = 2131951883;
        public static int booking_confirmation_document_type_military_document = 2131951884;
        public static int booking_confirmation_document_type_passport = 2131951885;
        public static int booking_confirmation_document_type_passport_diplomatic = 2131951886;
        public static int booking_confirmation_document_type_passport_lost_certificat = 2131951887;
        public static int booking_confirmation_document_type_passport_seaman = 2131951888;
        public static int booking_confirmation_document_type_passport_service = 2131951889;
        public static int booking_confirmation_document_type_prisoner_cert = 2131951890;
        public static int booking_confirmation_document_type_refugee_id = 2131951891;
        public static int booking_confirmation_document_type_residence_permit = 2131951892;
        public static int booking_confirmation_document_type_return_cis_cert = 2131951893;
        public static int booking_confirmation_document_type_rus_temp_ident_card = 2131951894;
        public static int booking_confirmation_document_type_stateless_person = 2131951895;
        public static int booking_confirmation_document_type_temp_asylum_cert = 2131951896;
        public static int booking_confirmation_document_type_ussr_passport = 2131951897;
        public static int booking_confirmation_email = 2131951898;
        public static int booking_confirmation_order_price = 2131951899;
        public static int booking_confirmation_passenger_birthdate_title = 2131951900;
        public static int booking_confirmation_passenger_tariff_adult = 2131951901;
        public static int booking_confirmation_passenger_tariff_after_tr_title = 2131951902;
        public static int booking_confirmation_passenger_tariff_before_tr_title = 2131951903;
        public static int booking_confirmation_passenger_tariff_child = 2131951904;
        public static int booking_confirmation_passenger_tariff_infant = 2131951905;
        public static int booking_confirmation_passenger_tariff_obratno_title = 2131951906;
        public static int booking_confirmation_passenger_tariff_title = 2131951907;
        public static int booking_confirmation_passenger_tariff_tuda_title = 2131951908;
        public static int booking_confirmation_passengers = 2131951909;
        public static int booking_confirmation_phone = 2131951910;
        public static int booking_confirmation_price = 2131951911;
        public static int booking_confirmation_price_preorder = 2131951912;
        public static int booking_confirmation_route = 2131951913;
        public static int booking_confirmation_seats = 2131951914;
        public static int booking_confirmation_service = 2131951915;
        public static int booking_confirmation_subtitle = 2131951916;
        public static int booking_confirmation_sum_price = 2131951917;
        public static int booking_confirmation_tariff = 2131951918;
        public static int booking_confirmation_ticket_category_adult = 2131951919;
        public static int booking_confirmation_ticket_category_child = 2131951920;
        public static int booking_confirmation_ticket_category_infant = 2131951921;
        public static int booking_confirmation_ticket_type_adult = 2131951922;
        public static int booking_confirmation_ticket_type_child = 2131951923;
        public static int booking_confirmation_timer_title = 2131951924;
        public static int booking_confirmation_title = 2131951925;
        public static int booking_confirmation_total_price_to_pay = 2131951926;
        public static int booking_confirmation_train = 2131951927;
        public static int booking_confirmation_train_time_format = 2131951928;
        public static int booking_confirmation_trip_details = 2131951929;
        public static int booking_confirmation_trip_rules = 2131951930;
        public static int booking_confirmation_trip_time = 2131951931;
        public static int booking_confirmation_wagon = 2131951932;
        public static int booking_screen_oferta = 2131951933;
        public static int booking_screen_preorder_oferta = 2131951934;
        public static int booking_wagon_full_name = 2131951935;
        public static int booking_wagon_full_name_with_sk_ufs = 2131951936;
        public static int booking_wagon_name = 2131951937;
        public static int booking_wagon_type_coupe = 2131951938;
        /**
         * Four numbers, 2131951939 through 2131951942, are skipped after booking_wagon_type_coupe.
         * 2131951944 is skipped after bottomsheet_close_text.
         */
        public static int bottomsheet_close_text = 2131951943;
        public static int bottomsheet_help_close_text = 2131951945;
        public static int bottomsheet_payment_caption = 2131951946;
        public static int bottomsheet_payment_close_text = 2131951947;
        public static int bottomsheet_payment_error_caption = 2131951948;
        public static int bottomsheet_payment_error_no = 2131951949;
        public static int bottomsheet_payment_error_try_again = 2131951950;
        public static int bottomsheet_payment_error_try_another_card = 2131951951;
        public static int bottomsheet_payment_error_yes = 2131951952;
        public static int brand_only = 2131951953;
        public static int bus_web_view_error_desc = 2131951954;
        public static int bus_web_view_error_intent_link = 2131951955;
        public static int bus_web_view_error_web_link = 2131951956;
        public static int button_edit_title = 2131951957;
        public static int buy_back_text = 2131951958;
        public static int buy_more_text = 2131951959;
        public static int buy_ticket_button_text = 2131951960;
        public static int calendar_date_backward_before_date_forward_error = 2131951961;
        public static int call_add_account = 2131951962;
        public static int call_book_insurance = 2131951963;
        public static int call_check_account = 2131951964;
        public static int call_check_url_domain_for_payment = 2131951965;
        public static int call_create_account = 2131951966;
        public static int call_create_internal_push = 2131951967;
        public static int call_external_redirect = 2131951968;
        public static int call_get_order_link = 2131951969;
        public static int call_get_payment_redirect_url = 2131951970;
        public static int call_get_payment_result = 2131951971;
        public static int call_get_train_book_trip = 2131951972;
        public static int call_get_wagons = 2131951973;
        /**
         * No field here holds 2131951974 through 2131951980. call_get_wagons is 2131951973 and
         * call_register_pay is 2131951981.
         */
        public static int call_register_pay = 2131951981;
        public static int call_search_trains = 2131951982;
        public static int call_user_rating = 2131951983;
        public static int cancel_el_reg = 2131951984;
        public static int cancel_prebooking_s = 2131951985;
        public static int car_any_store = 2131951986;
        public static int car_first_store = 2131951987;
        public static int car_first_store_new = 2131951988;
        public static int car_number = 2131951989;
        public static int car_number_str = 2131951990;
        public static int car_second_store = 2131951991;
        public static int car_second_store_new = 2131951992;
        public static int card_number = 2131951993;
        public static int card_payment_text = 2131951994;
        public static int card_type = 2131951995;
        public static int cards_s = 2131951996;
        public static int carrier_company = 2131951997;
        public static int cert_error_dialog_text = 2131951998;
        /**
         * 2131951999 through 2131952001 are skipped between cert_error_dialog_text and
         * child4_help_0.
         */
        public static int child4_help_0 = 2131952002;
        public static int child4_help_1 = 2131952003;
        public static int child4_help_title = 2131952004;
        public static int child5_help_0 = 2131952005;
        /**
         * child5_help_01 (2131952006) falls between child5_help_0 and child5_help_1 because the
         * character '0' sorts before '1'. child5_help_11 (2131952008) follows child5_help_1 for
         * the same reason.
         */
        public static int child5_help_01 = 2131952006;
        public static int child5_help_1 = 2131952007;
        public static int child5_help_11 = 2131952008;
        public static int child5_help_title = 2131952009;
        public static int child6_help_0 = 2131952010;
        public static int child6_help_1 = 2131952011;
        public static int child6_help_title = 2131952012;
        public static int child7_help_0 = 2131952013;
        public static int child7_help_1 = 2131952014;
        public static int child7_help_title = 2131952015;
        public static int child_before_n_years = 2131952016;
        public static int child_between_n_and_n_years = 2131952017;
        public static int child_places_warning = 2131952018;
        public static int childs_with_seats_gr_rf = 2131952019;
        public static int childs_without_seats_on_cppk = 2131952020;
        public static int choose_coupe_type = 2131952021;
        public static int choose_wagon_button = 2131952022;
        public static int city_empty_list = 2131952023;
        public static int city_not_found_text = 2131952024;
        public static int clean = 2131952025;
        public static int clean_caps = 2131952026;
        /**
         * 2131952027 is skipped before this field, and 2131952029 through 2131952052 are skipped
         * after it. So conditioner is 25 above cleartextTrafficPermitted, not 1.
         */
        public static int cleartextTrafficPermitted = 2131952028;
        public static int conditioner = 2131952053;
        public static int connection_error_dialog_cancel_text = 2131952054;
        public static int connection_error_dialog_text = 2131952055;
        public static int connection_error_dialog_title = 2131952056;
        public static int connection_error_vpn_dialog_text = 2131952057;
        public static int contacts_activity_title = 2131952058;
        public static int contacts_caption = 2131952059;
        public static int contacts_credits = 2131952060;
        public static int contacts_email_caption = 2131952061;
        public static int contacts_message_caption = 2131952062;
        public static int contacts_message_category = 2131952063;
        public static int contacts_message_category_1 = 2131952064;
        public static int contacts_message_category_10 = 2131952065;
        public static int contacts_message_category_2 = 2131952066;
        public static int contacts_message_category_3 = 2131952067;
        public static int contacts_message_category_4 = 2131952068;
        public static int contacts_message_category_5 = 2131952069;
        public static int contacts_message_category_6 = 2131952070;
        public static int contacts_message_category_7 = 2131952071;
        public static int contacts_message_category_8 = 2131952072;
        public static int contacts_message_category_9 = 2131952073;
        public static int contacts_message_chapter = 2131952074;
        public static int contacts_message_chapter_bus = 2131952075;
        public static int contacts_message_chapter_jdb = 2131952076;
        public static int contacts_message_comment = 2131952077;
        public static int contacts_message_order_number = 2131952078;
        public static int contacts_message_order_number_caption = 2131952079;
        public static int contacts_message_order_number_caption1 = 2131952080;
        public static int contacts_message_order_number_if_exists = 2131952081;
        public static int contacts_message_order_preorder_number_caption = 2131952082;
        public static int contacts_message_select_category = 2131952083;
        public static int contacts_message_select_category_help = 2131952084;
        public static int contacts_message_select_chapter = 2131952085;
        public static int contacts_message_select_order_number = 2131952086;
        public static int contacts_message_select_order_preorder_number = 2131952087;
        public static int contacts_name_and_email_caption = 2131952088;
        public static int contacts_pd_needed = 2131952089;
        public static int contacts_person_email = 2131952090;
        public static int contacts_person_name = 2131952091;
        public static int contacts_post_message = 2131952092;
        public static int contacts_rate_app = 2131952093;
        public static int contacts_rescue = 2131952094;
        public static int contacts_search_button_text = 2131952095;
        public static int contacts_send_btn_text = 2131952096;
        public static int contacts_support_email = 2131952097;
        public static int contacts_support_email_description = 2131952098;
        public static int contacts_support_no_book = 2131952099;
        public static int contacts_support_phone = 2131952100;
        public static int contacts_support_phone_descrioption = 2131952101;
        public static int contacts_support_your_opinion = 2131952102;
        public static int corp_balance = 2131952103;
        public static int corp_credit_limit = 2131952104;
        public static int corp_ready_for_pay = 2131952105;
        public static int corporate_authorization_confirmation_dialog_no = 2131952106;
        public static int corporate_authorization_confirmation_dialog_text = 2131952107;
        public static int corporate_authorization_confirmation_dialog_title = 2131952108;
        public static int corporate_authorization_confirmation_dialog_yes = 2131952109;
        public static int corporate_lead_form_email_validation_empty = 2131952110;
        public static int corporate_lead_form_fio_validation_empty = 2131952111;
        public static int corporate_lead_form_phone_validation_empty = 2131952112;
        public static int corporate_lead_form_phone_validation_error = 2131952113;
        public static int corporate_lead_form_progress_title = 2131952114;
        public static int corporate_lead_request_send_dialog_text = 2131952115;
        public static int corporate_lead_request_send_dialog_title = 2131952116;
        public static int corporate_payment_text = 2131952117;
        public static int coupe_type_female = 2131952118;
        public static int coupe_type_female_uncnown_error = 2131952119;
        public static int coupe_type_male = 2131952120;
        public static int coupe_type_mixed = 2131952121;
        public static int coupe_type_not_choosen = 2131952122;
        public static int date_of_duty = 2131952123;
        public static int day1 = 2131952124;
        public static int day2_4 = 2131952125;
        public static int day5_n = 2131952126;
        public static int day_short = 2131952127;
        public static int day_time_between = 2131952128;
        public static int december = 2131952129;
        public static int default_preloader_message = 2131952130;
        public static int default_web_client_id = 2131952131;
        public static int deleteLoyality = 2131952132;
        public static int deletePassenger_warning = 2131952133;
        public static int deletePassenger_warning_no = 2131952134;
        public static int deletePassenger_warning_title = 2131952135;
        public static int deletePassenger_warning_yes = 2131952136;
        public static int delete_passenger_text = 2131952137;
        public static int departure = 2131952138;
        public static int departure_before_arrival_trains = 2131952139;
        public static int departure_screen_backward_title = 2131952140;
        public static int departure_screen_date_notice = 2131952141;
        public static int departure_screen_forward_title = 2131952142;
        public static int departure_screen_title = 2131952143;
        public static int departure_time = 2131952144;
        /**
         * This is the highest number in the class. The range from 2131951686 to 2131952145 covers
         * 460 numbers, but only 419 fields hold them. The other 41 are the skipped numbers noted
         * above.
         */
        public static int departure_time_notice = 2131952145;
    }
}
