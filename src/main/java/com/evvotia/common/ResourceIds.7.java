package com.evvotia.common;

// String resource ids.
public final class ResourceIds {

    /**
     * The fields are public static but not final, so they are not compile-time constants. Javac
     * reads them at run time instead of inlining them, any code can reassign them, and none of
     * them can be a case label in a switch statement.
     */
    public static final class string {
        /**
         * Values rise by one in the same order the names sort alphabetically. For example,
         * meals_dinner_caption_text is 2131952631 and the next name, meals_dinner_price_caption,
         * is 2131952632. The sequence has gaps, so an id cannot be found by adding an offset to a
         * distant field.
         */
        public static int meals_dinner_caption_text = 2131952631;
        public static int meals_dinner_price_caption = 2131952632;
        public static int meals_dinnerbtn_caption_text = 2131952633;
        public static int meals_help_caption = 2131952634;
        public static int meals_lunch_caption_text = 2131952635;
        public static int meals_lunch_price_caption = 2131952636;
        public static int meals_lunchbtn_caption_text = 2131952637;
        public static int meals_price_caption = 2131952638;
        public static int meals_price_status_select_type_breakfast_text = 2131952639;
        public static int meals_price_status_select_type_description_text = 2131952640;
        public static int meals_price_status_select_type_dinner_text = 2131952641;
        public static int meals_price_status_select_type_lunch_text = 2131952642;
        public static int meals_price_status_select_type_text = 2131952643;
        public static int meals_select_type_description_text = 2131952644;
        public static int mealsbtn_description_text = 2131952645;
        public static int menu_action_filters = 2131952646;
        public static int menu_action_new_search = 2131952647;
        public static int menu_action_next = 2131952648;
        public static int menu_action_search_bus = 2131952649;
        public static int menu_action_search_trains = 2131952650;
        public static int menu_action_sort = 2131952651;
        public static int menu_button_passengers_count_done = 2131952652;
        public static int menu_button_title_new_passenger_done = 2131952653;
        public static int middle_name = 2131952654;
        public static int middle_name_hint = 2131952655;
        public static int military_category_cadet = 2131952656;
        public static int military_category_conscript = 2131952657;
        public static int military_category_contractor = 2131952658;
        public static int military_category_mobilized = 2131952659;
        public static int millitary_card_category = 2131952660;
        public static int min_prices_progress_text = 2131952661;
        public static int min_prices_text = 2131952662;
        public static int min_prices_unknown_text = 2131952663;
        public static int minute_short = 2131952664;
        public static int minutes_short = 2131952665;
        public static int mixed_coupe_emoji = 2131952666;
        public static int mixed_coupe_filter_emoji = 2131952667;
        public static int mixed_coupe_filter_text = 2131952668;
        public static int mixed_coupe_text = 2131952669;
        public static int mkl_er_status_no = 2131952670;
        public static int mkl_er_status_ok = 2131952671;
        public static int mkl_er_status_text = 2131952672;
        public static int mkl_er_status_title = 2131952673;
        public static int monday = 2131952674;
        public static int moscow_tz_lowercase = 2131952675;
        /**
         * This is a gap. moscow_tz_lowercase is 2131952675 and this field is 2131952742, so the 66
         * values in between belong to no field here.
         */
        public static int national_child_hint = 2131952742;
        /**
         * This is another gap. 2131952743 and 2131952744 are used by no field between
         * national_child_hint and this one.
         */
        public static int nearest_direction_from_title = 2131952745;
        public static int nearest_direction_to_title = 2131952746;
        public static int nearest_trip_title = 2131952747;
        public static int new_loyality_card_title = 2131952748;
        public static int new_passenger_gender_error = 2131952749;
        public static int new_passenger_loyality_card_number = 2131952750;
        public static int new_passenger_loyality_card_type = 2131952751;
        public static int new_passenger_title = 2131952752;
        public static int new_passengers_app = 2131952753;
        public static int new_passengers_drawer = 2131952754;
        public static int newsearch_cancel_dialog_no = 2131952755;
        public static int newsearch_cancel_dialog_text = 2131952756;
        public static int newsearch_cancel_dialog_title = 2131952757;
        public static int newsearch_cancel_dialog_yes = 2131952758;
        public static int next_button_title = 2131952759;
        public static int no_data_dialog_text = 2131952760;
        public static int no_date_of_duty = 2131952761;
        public static int no_middle_name_text = 2131952762;
        public static int no_review = 2131952763;
        public static int no_seats_error_dialog_go_to_btn = 2131952764;
        public static int no_seats_error_dialog_new_search_btn = 2131952765;
        public static int non_refund_tariff_text = 2131952766;
        public static int non_return_tariff_filter_text = 2131952767;
        public static int not_use_loyality_s = 2131952768;
        public static int november = 2131952769;
        public static int october = 2131952770;
        public static int ok_btn_text = 2131952771;
        public static int ok_corp_help_button_text = 2131952772;
        public static int older_then_n_years = 2131952773;
        public static int onboarding_button = 2131952774;
        public static int onboarding_description_1 = 2131952775;
        public static int onboarding_description_2 = 2131952776;
        public static int onboarding_description_3 = 2131952777;
        /**
         * Titles run from 1 to 4, while onboarding_description runs only from 1 to 3. Pairing a
         * title and a description by the same number finds no description for title 4.
         */
        public static int onboarding_title_1 = 2131952778;
        public static int onboarding_title_2 = 2131952779;
        public static int onboarding_title_3 = 2131952780;
        public static int onboarding_title_4 = 2131952781;
        public static int one_dot = 2131952782;
        public static int order_additional_services_price = 2131952783;
        public static int order_item_deprture_time_local_format = 2131952784;
        public static int order_item_deprture_time_moscow_format = 2131952785;
        public static int order_item_train_wagon_format = 2131952786;
        public static int order_number = 2131952787;
        public static int order_number_caption = 2131952788;
        public static int order_numbers_empty_list = 2131952789;
        public static int order_numbers_empty_list_caption = 2131952790;
        public static int order_numbers_loader_description = 2131952791;
        public static int order_preorder_numbers_loader_description = 2131952792;
        public static int orders = 2131952793;
        public static int orders_actual_group_header = 2131952794;
        public static int orders_archive_group_header = 2131952795;
        public static int orders_auth_suggestion = 2131952796;
        public static int orders_auth_suggestion_top = 2131952797;
        public static int orders_buy_ticket_button_text = 2131952798;
        public static int orders_fullscreen_loading_title = 2131952799;
        public static int orders_prebooking_price = 2131952800;
        public static int orders_price = 2131952801;
        public static int orders_receipts_empty_text_caption = 2131952802;
        public static int orders_sort_caption = 2131952803;
        public static int orders_sort_create_date = 2131952804;
        public static int orders_sort_departure_date = 2131952805;
        public static int orders_tab_active_empty_list = 2131952806;
        public static int orders_tab_active_empty_list_caption = 2131952807;
        public static int orders_tab_archive_empty_list = 2131952808;
        public static int orders_tab_private = 2131952809;
        public static int orders_time_to_transit_string = 2131952810;
        public static int orders_title = 2131952811;
        public static int origin_title = 2131952812;
        public static int page_payment_progress_message = 2131952813;
        public static int param_payment_garanty_common = 2131952814;
        public static int passenger_add_free_child = 2131952815;
        public static int passenger_add_free_child_national = 2131952816;
        public static int passenger_another_doc_number_format = 2131952817;
        public static int passenger_bedding_note = 2131952818;
        public static int passenger_birth_cert_format = 2131952819;
        public static int passenger_birth_cert_number_format = 2131952820;
        public static int passenger_birth_cert_uncorrect = 2131952821;
        public static int passenger_birth_date_too_old = 2131952822;
        public static int passenger_birth_date_too_young = 2131952823;
        public static int passenger_birth_date_wrong_format = 2131952824;
        public static int passenger_buy_bedding_prebooking_title = 2131952825;
        public static int passenger_buy_bedding_title = 2131952826;
        public static int passenger_common_wrong_format = 2131952827;
        public static int passenger_convicted_person_ident_number_format = 2131952828;
        public static int passenger_correct_email_required = 2131952829;
        public static int passenger_correct_email_required_new = 2131952830;
        public static int passenger_correct_phone_required = 2131952831;
        public static int passenger_date_of_duty_too_early = 2131952832;
        public static int passenger_date_of_duty_too_old = 2131952833;
        public static int passenger_date_of_duty_wrong_format = 2131952834;
        public static int passenger_directions_caption = 2131952835;
        public static int passenger_doc_number_format = 2131952836;
        public static int passenger_document_type_another_doc = 2131952837;
        public static int passenger_document_type_birth_certificate = 2131952838;
        public static int passenger_document_type_convicted_person_ident = 2131952839;
        public static int passenger_document_type_diplomatic_passport = 2131952840;
        public static int passenger_document_type_foreign_citizen_dipl_office_cert = 2131952841;
        public static int passenger_document_type_foreign_citizen_ident = 2131952842;
        public static int passenger_document_type_foreign_document = 2131952843;
        public static int passenger_document_type_foreign_passport = 2131952844;
        public static int passenger_document_type_med_birth_certificat = 2131952845;
        public static int passenger_document_type_military_card = 2131952846;
        public static int passenger_document_type_military_document = 2131952847;
        public static int passenger_document_type_passport = 2131952848;
        public static int passenger_document_type_passport_lost_certificat = 2131952849;
        public static int passenger_document_type_passport_seaman = 2131952850;
        public static int passenger_document_type_prisoner_cert = 2131952851;
        public static int passenger_document_type_refugee_id = 2131952852;
        public static int passenger_document_type_residence_permit = 2131952853;
        public static int passenger_document_type_return_cis_cert = 2131952854;
        public static int passenger_document_type_rus_temp_ident_card = 2131952855;
        public static int passenger_document_type_service_passport = 2131952856;
        public static int passenger_document_type_stateless_person = 2131952857;
        public static int passenger_document_type_temp_asylum_cert = 2131952858;
        public static int passenger_document_type_ussr_passport = 2131952859;
        public static int passenger_email_for_warn_help_text = 2131952860;
        public static int passenger_empty_field_error = 2131952861;
        public static int passenger_exists = 2131952862;
        public static int passenger_field_required = 2131952863;
        public static int passenger_fio_cyr_format = 2131952864;
        public static int passenger_fio_cyr_format_short = 2131952865;
        public static int passenger_fio_cyr_lat_format = 2131952866;
        public static int passenger_fio_lat_format = 2131952867;
        public static int passenger_fio_lat_format_short = 2131952868;
        public static int passenger_foreign_citizen_dipl_office_cert_number_format = 2131952869;
        public static int passenger_foreign_citizen_ident_number_format = 2131952870;
        public static int passenger_foreign_document_country_needed = 2131952871;
        public static int passenger_foreign_document_length_format = 2131952872;
        public static int passenger_foreign_document_number_format = 2131952873;
        public static int passenger_group_consumer_contancts = 2131952874;
        public static int passenger_group_passengers = 2131952875;
        public static int passenger_info_adult = 2131952876;
        public static int passenger_info_child = 2131952877;
        public static int passenger_info_email_error = 2131952878;
        public static int passenger_info_free_infant = 2131952879;
        public static int passenger_info_infant = 2131952880;
        public static int passenger_info_passage_error = 2131952881;
        public static int passenger_info_phone_error = 2131952882;
        public static int passenger_info_select_label = 2131952883;
        public static int passenger_info_unknown = 2131952884;
        public static int passenger_info_with_num = 2131952885;
        public static int passenger_less_than_two_symb_error = 2131952886;
        public static int passenger_list_caption = 2131952887;
        public static int passenger_list_separator_adult = 2131952888;
        public static int passenger_list_separator_any = 2131952889;
        public static int passenger_list_separator_child = 2131952890;
        public static int passenger_list_separator_invalid_age = 2131952891;
        public static int passenger_list_separator_invalid_document = 2131952892;
        public static int passenger_list_separator_invalid_gender = 2131952893;
        public static int passenger_list_separator_invalid_name = 2131952894;
        public static int passenger_list_separator_personal = 2131952895;
        public static int passenger_list_title_adult = 2131952896;
        public static int passenger_list_title_all = 2131952897;
        public static int passenger_list_title_child = 2131952898;
        public static int passenger_loyality_number_length_error = 2131952899;
        public static int passenger_many = 2131952900;
        public static int passenger_med_birth_cert_number_format = 2131952901;
        public static int passenger_military_card_format = 2131952902;
        public static int passenger_millitary_card_number_format = 2131952903;
        public static int passenger_millitary_document_number_format = 2131952904;
        public static int passenger_one = 2131952905;
        public static int passenger_passport_diplomatic_number_format = 2131952906;
        public static int passenger_passport_foreign_number_length_format = 2131952907;
        public static int passenger_passport_loss_cert_number_format = 2131952908;
        public static int passenger_passport_number_length_format = 2131952909;
        public static int passenger_passport_seaman_number_format = 2131952910;
        /**
         * passenger_passport_seaman_number_format and this field differ by one letter but hold
         * different ids, 2131952910 and 2131952911, so a reference must name the exact field.
         */
        public static int passenger_passport_seamen_format = 2131952911;
        public static int passenger_passport_service_number_format = 2131952912;
        public static int passenger_prisoner_cert_number_format = 2131952913;
        public static int passenger_refreshing_empty_list_description = 2131952914;
        public static int passenger_refreshing_empty_list_failure = 2131952915;
        public static int passenger_refreshing_list = 2131952916;
        public static int passenger_refreshing_list_description = 2131952917;
        public static int passenger_refreshing_list_failure = 2131952918;
        public static int passenger_refreshing_list_failure_description = 2131952919;
        public static int passenger_refugee_id_number_format = 2131952920;
        public static int passenger_residence_permit_number_format = 2131952921;
        public static int passenger_ret_ticket_all_warn = 2131952922;
        public static int passenger_ret_ticket_child_warn = 2131952923;
        public static int passenger_return_cis_cert_number_format = 2131952924;
        public static int passenger_rus_temp_ident_card_number_format = 2131952925;
        public static int passenger_s_disabled = 2131952926;
        public static int passenger_stateless_person_number_format = 2131952927;
        public static int passenger_temp_asylum_cert_number_format = 2131952928;
        public static int passenger_two = 2131952929;
        public static int passenger_ussr_passport_number_format = 2131952930;
        public static int passengers_add_button = 2131952931;
        public static int passengers_agreement_error_dialog_text = 2131952932;
        public static int passengers_agreement_error_dialog_title = 2131952933;
        public static int passengers_auth_suggestion = 2131952934;
        public static int passengers_auth_suggestion_top = 2131952935;
        public static int passengers_buy_ticket_button_text = 2131952936;
        public static int passengers_change_trip_type = 2131952937;
        public static int passengers_email = 2131952938;
        public static int passengers_email_eng = 2131952939;
        public static int passengers_empty_list = 2131952940;
        public static int passengers_linen_label = 2131952941;
        public static int passengers_list_title = 2131952942;
        public static int passengers_mobile_phone = 2131952943;
        public static int passengers_mobile_phone_number = 2131952944;
        public static int passengers_passage_already_exists = 2131952945;
        public static int passengers_search_dialog_adults_title = 2131952946;
        public static int passengers_search_dialog_buy_children_tickets_text = 2131952947;
        public static int passengers_search_dialog_buy_children_tickets_title = 2131952948;
        public static int passengers_search_dialog_children_age_desc = 2131952949;
        public static int passengers_search_dialog_children_desc = 2131952950;
        public static int passengers_search_dialog_children_title = 2131952951;
        public static int passengers_search_dialog_close = 2131952952;
        public static int passengers_search_dialog_finland = 2131952953;
        public static int passengers_search_dialog_infants_desc = 2131952954;
        public static int passengers_search_dialog_infants_title = 2131952955;
        public static int passengers_search_dialog_time_error = 2131952956;
        /**
         * The suffixed time_error_0 and time_error_1 sit next to the unsuffixed
         * passengers_search_dialog_time_error. They are three separate ids, 2131952956 to
         * 2131952958.
         */
        public static int passengers_search_dialog_time_error_0 = 2131952957;
        public static int passengers_search_dialog_time_error_1 = 2131952958;
        public static int passengers_search_dialog_time_obratno_error = 2131952959;
        public static int passengers_search_dialog_title = 2131952960;
        public static int passengers_search_dialog_too_much_infants = 2131952961;
        public static int passengers_search_dialog_too_much_passengers = 2131952962;
        public static int passengers_select_tariff_footer = 2131952963;
        public static int passengers_select_tariff_group_after_transfer = 2131952964;
        public static int passengers_select_tariff_group_back = 2131952965;
        public static int passengers_select_tariff_group_before_transfer = 2131952966;
        public static int passengers_select_tariff_group_there = 2131952967;
        public static int passengers_select_tariff_title = 2131952968;
        public static int passengers_syncing_error = 2131952969;
        public static int passengers_syncing_in_progress = 2131952970;
        public static int passengers_tab_private = 2131952971;
        public static int passengers_text_allow_booking = 2131952972;
        public static int passengers_text_allow_spam = 2131952973;
        public static int passengers_title = 2131952974;
        public static int password_confirm_validation_empty = 2131952975;
        public static int password_equality_error = 2131952976;
        /**
         * 2131952977 is skipped between password_equality_error and this field.
         */
        public static int password_validation_empty = 2131952978;
        public static int password_validation_error = 2131952979;
        /**
         * 2131952980 through 2131952983 are skipped, which leaves four values with no field.
         */
        public static int payment_cancel_dialog_cancel_text = 2131952984;
        public static int payment_cancel_dialog_text = 2131952985;
        public static int payment_cancel_dialog_title = 2131952986;
        public static int payment_cancelled = 2131952987;
        public static int payment_error_dialog_cancel_text = 2131952988;
        public static int payment_error_dialog_ok_text = 2131952989;
        public static int payment_error_dialog_title = 2131952990;
        public static int payment_in_progress_text = 2131952991;
        public static int payment_in_progress_text1 = 2131952992;
        public static int payment_in_progress_text2 = 2131952993;
        public static int payment_in_progress_text3 = 2131952994;
        public static int payment_inprogress_my_tickets = 2131952995;
        public static int payment_no_tickets_text = 2131952996;
        public static int payment_no_tickets_text1 = 2131952997;
        public static int payment_no_tickets_text2 = 2131952998;
        public static int payment_offline_error = 2131952999;
        /**
         * The eight payment_result_error fields from 120 to 127 hold the consecutive values
         * 2131953000 to 2131953007, so suffix 123 sits at 2131953000 + 3. The next value,
         * 2131953008, is payment_result_error_unknown, so an offset computed for 128 would land on
         * that field rather than outside the run.
         */
        public static int payment_result_error_120 = 2131953000;
        public static int payment_result_error_121 = 2131953001;
        public static int payment_result_error_122 = 2131953002;
        public static int payment_result_error_123 = 2131953003;
        public static int payment_result_error_124 = 2131953004;
        public static int payment_result_error_125 = 2131953005;
        public static int payment_result_error_126 = 2131953006;
        public static int payment_result_error_127 = 2131953007;
        public static int payment_result_error_unknown = 2131953008;
        public static int payment_returned_help = 2131953009;
        public static int payment_success_buy_return_ticket = 2131953010;
        public static int payment_success_how_to_use = 2131953011;
        public static int payment_success_how_to_use_preorder = 2131953012;
        public static int payment_success_my_tickets = 2131953013;
        public static int payment_success_preorder = 2131953014;
        public static int payment_success_remind = 2131953015;
        public static int payment_success_text = 2131953016;
        public static int payment_success_text1 = 2131953017;
        public static int payment_title = 2131953018;
        public static int payment_unknown_text = 2131953019;
        public static int payment_unknown_text1 = 2131953020;
        public static int payment_unsuccess_text = 2131953021;
        public static int paypal_payment_text = 2131953022;
        public static int permission_location_dialog_text = 2131953023;
        public static int permission_location_dialog_title = 2131953024;
        public static int personal_data = 2131953025;
        public static int pet_transportation_name_caption = 2131953026;
        public static int pet_transportation_name_hint = 2131953027;
        public static int pet_transportation_price_caption = 2131953028;
        public static int pet_transportation_status_enter_type = 2131953029;
        public static int pet_transportstion_caption = 2131953030;
        public static int photo_list_title = 2131953031;
        public static int places = 2131953032;
        public static int places_count = 2131953033;
        public static int popular_directions_title = 2131953034;
        public static int popup_e_registration_query = 2131953035;
        public static int popup_offer = 2131953036;
        public static int popup_wagon_service_info = 2131953037;
        public static int post_message_send = 2131953038;
        public static int pre_orders = 2131953039;
        public static int pre_pay_orders = 2131953040;
        public static int prebooking_active_text = 2131953041;
        public static int prebooking_autorefund_text = 2131953042;
        public static int prebooking_buy_button_text = 2131953043;
        public static int prebooking_done_text = 2131953044;
        public static int prebooking_notpayment_text = 2131953045;
        public static int prebooking_passenger_info_text = 2131953046;
        public static int prebooking_payment_text = 2131953047;
        public static int prebooking_preloader_order_text = 2131953048;
        public static int prebooking_refund_text = 2131953049;
        public static int preferences_advice_title = 2131953050;
        public static int preferences_select_time_dialog_title = 2131953051;
        public static int preferences_time_apply_preloader_text = 2131953052;
        public static int preferences_time_loc_title = 2131953053;
        public static int preferences_time_mos_title = 2131953054;
        public static int preferences_time_title = 2131953055;
        public static int preferences_time_type_changed = 2131953056;
        public static int preferences_time_type_dialog_text = 2131953057;
        public static int preferences_title = 2131953058;
        public static int preloader_message_search_back_trains = 2131953059;
        public static int preloader_message_search_trains = 2131953060;
        public static int preorder_activity_title = 2131953061;
        public static int preorder_against_direction = 2131953062;
        public static int preorder_animals_place = 2131953063;
        public static int preorder_any_floor = 2131953064;
        public static int preorder_any_location = 2131953065;
        public static int preorder_any_place = 2131953066;
        public static int preorder_any_seat = 2131953067;
        public static int preorder_booking_text = 2131953068;
        public static int preorder_bottomsheet_text_1 = 2131953069;
        public static int preorder_bottomsheet_text_1_no_html = 2131953070;
        public static int preorder_bottomsheet_text_2 = 2131953071;
        public static int preorder_bottomsheet_text_3 = 2131953072;
        public static int preorder_bottomsheet_text_3_no_html = 2131953073;
        public static int preorder_bottomsheet_text_list_1 = 2131953074;
        public static int preorder_bottomsheet_text_list_2 = 2131953075;
        public static int preorder_bottomsheet_text_list_3 = 2131953076;
        public static int preorder_bottomsheet_text_list_4 = 2131953077;
        public static int preorder_children_place = 2131953078;
        public static int preorder_down_seat = 2131953079;
        public static int preorder_first_floor = 2131953080;
        public static int preorder_floor = 2131953081;
        public static int preorder_in_direction = 2131953082;
        public static int preorder_info = 2131953083;
        public static int preorder_info_2 = 2131953084;
        public static int preorder_lucky_prompt = 2131953085;
        public static int preorder_lucky_sheet_title = 2131953086;
        /**
         * These suffixes start at 0, unlike the numbered onboarding and preorder_bottomsheet
         * fields, which start at 1.
         */
        public static int preorder_lucky_text_no_ordinal_trains0 = 2131953087;
        public static int preorder_lucky_text_no_ordinal_trains1 = 2131953088;
        public static int preorder_lucky_text_part_1 = 2131953089;
        public static int preorder_lucky_text_part_1_1 = 2131953090;
        public static int preorder_lucky_text_part_2 = 2131953091;
        public static int preorder_lucky_text_part_2_1 = 2131953092;
        public static int preorder_no_trains_text = 2131953093;
        public static int preorder_not_side = 2131953094;
        public static int preorder_number = 2131953095;
        public static int preorder_number_caption = 2131953096;
        public static int preorder_one_coupe = 2131953097;
        public static int preorder_one_section = 2131953098;
        public static int preorder_price_details_caption = 2131953099;
        public static int preorder_prompt = 2131953100;
        public static int preorder_rules = 2131953101;
        public static int preorder_seat_number = 2131953102;
        public static int preorder_seats_location = 2131953103;
        public static int preorder_seats_select = 2131953104;
        public static int preorder_seats_selected = 2131953105;
        public static int preorder_second_floor = 2131953106;
        public static int preorder_sedentary_seat = 2131953107;
        /**
         * This is the largest value in the class. At 2131953108 it is 15530539 below
         * Integer.MAX_VALUE of 2147483647, so every id here is a positive int.
         */
        public static int preorder_sheet_lucky_text_1 = 2131953108;
    }
}
