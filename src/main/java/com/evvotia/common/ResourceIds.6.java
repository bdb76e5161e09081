package com.evvotia.common;

// Resource ids. The nested class string holds the integer resource ids for string resources.
public final class ResourceIds {

    /**
     * Every field here is a public static int without final, so none is a compile-time constant. A
     * switch cannot use these ids as case labels, and each read takes the field's current value
     * rather than a copy fixed into the calling class. Any code can assign to them, and every
     * later read then sees the new id.
     */
    public static final class string {
        /**
         * The values strictly increase down this listing, so no two fields share an id, and a
         * lookup by one name never returns another name's entry. All of them are below 0x7fffffff,
         * so they stay positive as Java ints, and sorting them as signed ints gives the same order
         * as their hex form. For example, destination_title at 0x7f130212 sorts before
         * destroy_all_data at 0x7f130213.
         */
        public static int destination_title = 0x7f130212;
        public static int destroy_all_data = 0x7f130213;
        public static int dialog_allow = 0x7f130214;
        public static int dialog_app_forbidden_title = 0x7f130215;
        public static int dialog_app_outdated_nbutton = 0x7f130216;
        public static int dialog_app_outdated_pbutton = 0x7f130217;
        public static int dialog_app_outdated_title = 0x7f130218;
        public static int dialog_booking_error_no_seats_no = 0x7f130219;
        public static int dialog_booking_error_no_seats_title = 0x7f13021a;
        public static int dialog_booking_error_no_seats_yes = 0x7f13021b;
        public static int dialog_button_accept_terms = 0x7f13021c;
        public static int dialog_cancel = 0x7f13021d;
        /**
         * dialog_cancel, dialog_cancel2 and dialog_cancel3 each have their own id (0x7f13021d,
         * 0x7f13021e, 0x7f13021f). Reading one never yields the text of another, so the entries
         * stay independent of each other.
         */
        public static int dialog_cancel2 = 0x7f13021e;
        public static int dialog_cancel3 = 0x7f13021f;
        public static int dialog_close = 0x7f130220;
        public static int dialog_no = 0x7f130221;
        public static int dialog_ok = 0x7f130222;
        public static int dialog_passenger_segment_error = 0x7f130223;
        public static int dialog_prohibit = 0x7f130224;
        public static int dialog_ready = 0x7f130225;
        public static int dialog_save = 0x7f130226;
        public static int dialog_select_gender_coupe_item_appendix = 0x7f130227;
        public static int dialog_select_gender_coupe_type_note = 0x7f130228;
        public static int dialog_select_gender_coupe_type_title = 0x7f130229;
        public static int dialog_title_help = 0x7f13022a;
        public static int dialog_title_insurance_terms = 0x7f13022b;
        public static int dialog_title_tariffs = 0x7f13022c;
        public static int dialog_title_terms = 0x7f13022d;
        public static int dialog_title_terms_agreement = 0x7f13022e;
        public static int dialog_title_terms_ofer = 0x7f13022f;
        public static int dialog_yes = 0x7f130230;
        public static int diapason_places = 0x7f130231;
        /**
         * The ids rise with the alphabetical order of the names, but the step between neighbours
         * is not always one. diapason_places is 0x7f130231 and direction_choose is 0x7f130233, a
         * step of two. An id must never be found by adding an offset to another id.
         */
        public static int direction_choose = 0x7f130233;
        public static int direction_empty_list_from = 0x7f130234;
        public static int direction_empty_list_to = 0x7f130235;
        public static int direction_empty_list_w_nearest_from = 0x7f130236;
        public static int direction_empty_list_w_popular_to = 0x7f130237;
        public static int direction_erase_item_title = 0x7f130238;
        public static int direction_from_title = 0x7f130239;
        public static int direction_not_found_text = 0x7f13023a;
        public static int direction_one_more_letter = 0x7f13023b;
        public static int direction_to_title = 0x7f13023c;
        public static int disabled_loyality_types = 0x7f13023d;
        public static int doc_number = 0x7f13023e;
        public static int doc_type = 0x7f13023f;
        public static int document_caption = 0x7f130240;
        public static int document_number_error = 0x7f130241;
        public static int dop_status_fatal_error = 0x7f130242;
        public static int dop_status_paid = 0x7f130243;
        public static int dop_status_payment_in_progress = 0x7f130244;
        public static int dop_status_return_in_progress = 0x7f130245;
        public static int dop_status_returned = 0x7f130246;
        public static int down_seats_filter_emoji = 0x7f130247;
        public static int down_seats_filter_text = 0x7f130248;
        public static int drawer_item_about = 0x7f130249;
        public static int drawer_item_actions = 0x7f13024a;
        public static int drawer_item_advice = 0x7f13024b;
        public static int drawer_item_altupdate = 0x7f13024c;
        public static int drawer_item_authorization = 0x7f13024d;
        public static int drawer_item_contacts = 0x7f13024e;
        public static int drawer_item_help = 0x7f13024f;
        public static int drawer_item_history = 0x7f130250;
        public static int drawer_item_orders = 0x7f130251;
        public static int drawer_item_passengers = 0x7f130252;
        public static int drawer_item_search = 0x7f130253;
        public static int drawer_item_settings = 0x7f130254;
        public static int drawer_item_subscriptions = 0x7f130255;
        public static int duplicate_passenger_s = 0x7f130256;
        public static int e_ticket_s = 0x7f130257;
        public static int edit_passenger_contacts_title = 0x7f130258;
        public static int edit_passenger_text = 0x7f130259;
        public static int edit_passenger_title = 0x7f13025a;
        public static int el_reg_cancel = 0x7f13025b;
        public static int ellipsis = 0x7f13025c;
        public static int empty_filtered_list_error = 0x7f13025d;
        public static int empty_trains_error = 0x7f13025e;
        public static int empty_trains_error_1 = 0x7f13025f;
        public static int enable_el_reg = 0x7f130260;
        public static int enable_gps_description = 0x7f130261;
        public static int enable_gps_in_settings_description = 0x7f130262;
        public static int enable_gps_title = 0x7f130263;
        public static int enter_code_text = 0x7f130264;
        public static int enter_email = 0x7f130265;
        public static int enter_lk_text = 0x7f130266;
        public static int enter_password_description = 0x7f130267;
        public static int enter_password_forget_description = 0x7f130268;
        public static int enter_password_help = 0x7f130269;
        public static int enter_promocode = 0x7f13026a;
        public static int enter_text = 0x7f13026b;
        /**
         * error_dialog_no_seats_in_train is 0x7f13026d, two above enter_text at 0x7f13026b. This
         * is another point where counting up by one from the previous field does not reach the
         * next.
         */
        public static int error_dialog_no_seats_in_train = 0x7f13026d;
        public static int error_dialog_no_seats_in_wagon = 0x7f13026e;
        public static int error_empty_first_name = 0x7f13026f;
        public static int error_internal_error = 0x7f130271;
        public static int error_loading_tickets_caption = 0x7f130272;
        public static int error_loading_tickets_description = 0x7f130273;
        public static int error_not_authorized = 0x7f130274;
        public static int error_timeout = 0x7f130275;
        public static int error_validation_error = 0x7f130276;
        public static int eticket_dialog_button = 0x7f130277;
        public static int eticket_dialog_text = 0x7f130278;
        public static int eticket_dialog_title = 0x7f130279;
        public static int existing_loyality_card_title = 0x7f13027a;
        /**
         * faq_url and the feedback_ fields below hold only int ids. The text itself is whatever a
         * resource lookup of that id returns, not the number stored here.
         */
        public static int faq_url = 0x7f13027e;
        /**
         * The month fields follow name order, not calendar order. february is 0x7f130280 while
         * january is 0x7f130319, so the order of these ids cannot give the order of the months.
         */
        public static int february = 0x7f130280;
        public static int fee_caption = 0x7f130281;
        public static int feedback_email_address = 0x7f130282;
        public static int feedback_email_subject = 0x7f130283;
        public static int feedback_phone_number = 0x7f130284;
        public static int feedback_progress_text = 0x7f130285;
        public static int feedback_thanks_text = 0x7f130286;
        /**
         * female_coupe_emoji (0x7f130287) and female_coupe_filter_emoji (0x7f130288) are separate
         * ids, as are female_coupe_filter_text and female_coupe_text. Each reader gets only the
         * entry it names.
         */
        public static int female_coupe_emoji = 0x7f130287;
        public static int female_coupe_filter_emoji = 0x7f130288;
        public static int female_coupe_filter_text = 0x7f130289;
        public static int female_coupe_text = 0x7f13028a;
        public static int female_gender = 0x7f13028b;
        public static int female_gender_coupe = 0x7f13028c;
        public static int female_male_compartment_only = 0x7f13028d;
        public static int filters_arrival_time = 0x7f13028e;
        public static int filters_departure_time = 0x7f13028f;
        public static int filters_title = 0x7f130290;
        public static int filters_trains_not_found = 0x7f130291;
        public static int filters_travel_time = 0x7f130292;
        public static int find_order_by_number = 0x7f130293;
        public static int finding_places = 0x7f130294;
        public static int finding_seats = 0x7f130295;
        public static int finland_child_hint = 0x7f130296;
        public static int finland_obratno_error = 0x7f130297;
        /**
         * firebase_database_url, like gcm_defaultSenderId and the google_ fields further down, is
         * stored here as an int id only. The text behind it comes from a resource lookup.
         */
        public static int firebase_database_url = 0x7f130298;
        public static int first_name = 0x7f130299;
        public static int food_service = 0x7f13029a;
        public static int found = 0x7f13029b;
        public static int friday = 0x7f13029c;
        public static int full_tariff_text = 0x7f13029d;
        /**
         * A name with the _ab suffix and the same name without it are separate entries. For
         * example, garanty_of_return_help_caption is 0x7f1302a1 and
         * garanty_of_return_help_caption_ab is 0x7f1302a2, so the two texts stay independent.
         */
        public static int garanty_of_return_bottom_sheet_description_ab = 0x7f13029e;
        public static int garanty_of_return_caption = 0x7f13029f;
        public static int garanty_of_return_description = 0x7f1302a0;
        public static int garanty_of_return_help_caption = 0x7f1302a1;
        public static int garanty_of_return_help_caption_ab = 0x7f1302a2;
        public static int garanty_of_return_price_description = 0x7f1302a3;
        public static int garanty_of_return_price_description_ab = 0x7f1302a4;
        public static int garanty_of_return_total_price_text_ab = 0x7f1302a5;
        public static int gcm_defaultSenderId = 0x7f1302a6;
        public static int gender = 0x7f1302a7;
        public static int gender_error = 0x7f1302a8;
        public static int generic_scheme_no_params = 0x7f1302a9;
        public static int generic_scheme_use_params = 0x7f1302aa;
        public static int generic_scheme_use_params_new = 0x7f1302ab;
        public static int generic_scheme_warning = 0x7f1302ac;
        public static int get_amount_loader_text = 0x7f1302ad;
        public static int get_promo_actions_btn = 0x7f1302ae;
        public static int get_refund_text = 0x7f1302af;
        public static int getdatafrommypocket = 0x7f1302b0;
        public static int go_back_text = 0x7f1302b1;
        public static int go_to_app = 0x7f1302b2;
        public static int go_to_tickets = 0x7f1302b3;
        public static int google_api_key = 0x7f1302b4;
        public static int google_app_id = 0x7f1302b5;
        public static int google_crash_reporting_api_key = 0x7f1302b6;
        public static int google_storage_bucket = 0x7f1302b7;
        public static int gp_payment_text = 0x7f1302b8;
        public static int gps_permissions_description = 0x7f1302ba;
        public static int gps_perms = 0x7f1302bb;
        public static int gps_perms_never = 0x7f1302bc;
        public static int gps_settings = 0x7f1302bd;
        public static int gps_settings_cancel = 0x7f1302be;
        public static int grafik_dvijeniya_alert = 0x7f1302bf;
        public static int granted_refund_add_ab = 0x7f1302c0;
        /**
         * granted_refund_caption_a (0x7f1302c1) and granted_refund_caption_b (0x7f1302c2) are two
         * distinct ids. A reader picks one by name, not by adding one to the other.
         */
        public static int granted_refund_caption_a = 0x7f1302c1;
        public static int granted_refund_caption_b = 0x7f1302c2;
        public static int granted_refund_description_ab = 0x7f1302c3;
        public static int granted_refund_error_ab = 0x7f1302c4;
        public static int granted_refund_no_ab = 0x7f1302c5;
        public static int highest_price_prefix = 0x7f1302c7;
        public static int hour_short = 0x7f1302c8;
        public static int how_to_translite_middlename = 0x7f1302c9;
        public static int how_to_translite_middlename_caption = 0x7f1302ca;
        public static int how_to_translite_middlename_description = 0x7f1302cb;
        /**
         * The ic_ names are still fields of the string class. Each holds a string resource id, in
         * the same range and order as the other entries here.
         */
        public static int ic_action_add = 0x7f1302cc;
        public static int ic_action_exchange = 0x7f1302cd;
        public static int ic_action_go = 0x7f1302ce;
        public static int ic_button_date = 0x7f1302cf;
        public static int ic_button_info = 0x7f1302d0;
        public static int ic_button_route = 0x7f1302d1;
        public static int ic_carriage_bed = 0x7f1302d2;
        public static int ic_carriage_car = 0x7f1302d3;
        public static int ic_carriage_conditioner = 0x7f1302d4;
        public static int ic_carriage_food = 0x7f1302d5;
        public static int ic_carriage_hygiene = 0x7f1302d6;
        public static int ic_carriage_press = 0x7f1302d7;
        public static int ic_carriage_tv = 0x7f1302d8;
        public static int ic_carriage_wifi = 0x7f1302d9;
        public static int ic_contact_estimate = 0x7f1302da;
        public static int ic_contact_phone = 0x7f1302db;
        public static int ic_contact_write = 0x7f1302dc;
        public static int ic_dashboard_calendar = 0x7f1302dd;
        public static int ic_dashboard_history = 0x7f1302de;
        public static int ic_dashboard_passengers = 0x7f1302df;
        public static int ic_dashboard_time = 0x7f1302e0;
        public static int ic_dashboard_train = 0x7f1302e1;
        public static int ic_edit = 0x7f1302e2;
        public static int ic_info = 0x7f1302e3;
        public static int ic_menu_contact = 0x7f1302e4;
        public static int ic_menu_help = 0x7f1302e5;
        public static int ic_menu_history = 0x7f1302e6;
        public static int ic_menu_info = 0x7f1302e7;
        public static int ic_menu_passengers = 0x7f1302e8;
        public static int ic_menu_search = 0x7f1302e9;
        public static int ic_menu_settings = 0x7f1302ea;
        public static int ic_menu_stock = 0x7f1302eb;
        public static int ic_menu_tickets = 0x7f1302ec;
        public static int ic_no_electr_reg = 0x7f1302ed;
        public static int ic_payment_reminder = 0x7f1302ee;
        public static int ic_payment_train = 0x7f1302ef;
        public static int ic_sort_arrival = 0x7f1302f0;
        public static int ic_sort_departure = 0x7f1302f1;
        public static int ic_sort_price = 0x7f1302f2;
        public static int ic_sort_way = 0x7f1302f3;
        public static int incorrect_email = 0x7f1302f5;
        public static int inet_unavailable = 0x7f1302f6;
        public static int info = 0x7f1302f7;
        public static int information = 0x7f1302f8;
        public static int inprogress_payment_title = 0x7f1302f9;
        public static int insurance_add_to_order = 0x7f1302fa;
        public static int insurance_booking_error = 0x7f1302fb;
        public static int insurance_booking_error_title = 0x7f1302fc;
        public static int insurance_booking_preloader_message = 0x7f1302fd;
        public static int insurance_bottom_sheet_description_ab = 0x7f1302fe;
        public static int insurance_caption_var_ab = 0x7f1302ff;
        public static int insurance_conditions_link_text = 0x7f130300;
        public static int insurance_desc_accidental_price = 0x7f130301;
        public static int insurance_desc_accidental_title = 0x7f130302;
        public static int insurance_desc_medical_price = 0x7f130303;
        public static int insurance_desc_medical_title = 0x7f130304;
        public static int insurance_police_caption = 0x7f130305;
        public static int insurance_police_description = 0x7f130306;
        public static int insurance_risk_is_mine_ab = 0x7f130307;
        public static int insurance_risk_is_yours_ab = 0x7f130308;
        public static int insurance_status_inprogress = 0x7f130309;
        public static int insurance_status_paid = 0x7f13030a;
        public static int insurance_status_paid_o = 0x7f13030b;
        public static int insurance_status_refunded = 0x7f13030c;
        public static int insurance_status_refunded_o = 0x7f13030d;
        public static int insurance_status_refunding = 0x7f13030e;
        public static int insurance_terms_caption = 0x7f13030f;
        public static int insurance_title = 0x7f130310;
        public static int insurance_title_ab = 0x7f130311;
        public static int insurance_total_order_title = 0x7f130312;
        public static int insurance_total_price_text = 0x7f130313;
        public static int insurance_total_price_text_ab = 0x7f130314;
        public static int insurance_total_price_title = 0x7f130315;
        public static int insurance_total_single_price_title = 0x7f130316;
        public static int international_child_hint = 0x7f130317;
        public static int january = 0x7f130319;
        /**
         * july at 0x7f13031e sits one below june at 0x7f13031f, so sorting the month ids puts july
         * before june.
         */
        public static int july = 0x7f13031e;
        public static int june = 0x7f13031f;
        public static int kick_manager_to_change_data = 0x7f130320;
        public static int kick_manager_to_change_phone = 0x7f130321;
        public static int kids_area_filter_emoji = 0x7f130322;
        public static int kids_area_filter_text = 0x7f130323;
        public static int kids_dialog_caption = 0x7f130324;
        public static int kids_dialog_text1 = 0x7f130325;
        public static int kids_transportation_7_caption = 0x7f130326;
        public static int ko = 0x7f130327;
        public static int krs_s = 0x7f130328;
        public static int letter_gender_female = 0x7f130329;
        public static int letter_gender_male = 0x7f13032a;
        public static int letter_gender_mixed = 0x7f13032b;
        public static int letter_title = 0x7f13032c;
        public static int lk_activation_btn_title = 0x7f13032d;
        public static int lk_activation_header = 0x7f13032e;
        public static int lk_activation_oferta_first_text = 0x7f13032f;
        public static int lk_activation_oferta_second_text = 0x7f130330;
        public static int lk_activation_password_confirm_hint = 0x7f130331;
        public static int lk_activation_password_confirmation_header = 0x7f130332;
        public static int lk_activation_password_header = 0x7f130333;
        public static int lk_activation_password_hint = 0x7f130334;
        public static int lk_activation_progress_title = 0x7f130335;
        public static int lk_activation_resend_mail_progress_title = 0x7f130336;
        public static int lk_activation_success_dialog_text = 0x7f130337;
        public static int lk_authorization_caption = 0x7f130338;
        public static int lk_authorization_progress_title = 0x7f130339;
        public static int lk_authorization_success_dialog_title = 0x7f13033a;
        public static int lk_authorization_token_error_title = 0x7f13033b;
        public static int lk_city = 0x7f13033c;
        public static int lk_email = 0x7f13033d;
        public static int lk_email_pattern_error = 0x7f13033e;
        public static int lk_enter = 0x7f13033f;
        public static int lk_enter_s0 = 0x7f130340;
        public static int lk_enter_s1 = 0x7f130341;
        public static int lk_error_500 = 0x7f130342;
        public static int lk_fem_text = 0x7f130343;
        public static int lk_forgot_pass = 0x7f130344;
        public static int lk_iwantspam_txt = 0x7f130345;
        public static int lk_male_text = 0x7f130346;
        public static int lk_name = 0x7f130347;
        public static int lk_new_password_hint = 0x7f130348;
        public static int lk_new_password_rules_hint = 0x7f130349;
        public static int lk_pass = 0x7f13034a;
        public static int lk_pass_changed = 0x7f13034b;
        public static int lk_password_rules = 0x7f13034c;
        public static int lk_phone = 0x7f13034d;
        public static int lk_profile_change_new_confirm_password_hint = 0x7f13034e;
        public static int lk_profile_change_new_password_hint = 0x7f13034f;
        public static int lk_profile_change_new_password_validation_empty = 0x7f130350;
        public static int lk_profile_change_old_password_header = 0x7f130351;
        public static int lk_profile_change_old_password_hint = 0x7f130352;
        public static int lk_profile_change_old_password_validation_empty = 0x7f130353;
        public static int lk_profile_change_pass_progress_title = 0x7f130354;
        public static int lk_profile_change_password = 0x7f130355;
        public static int lk_profile_change_password_btn = 0x7f130356;
        public static int lk_profile_change_password_btn1 = 0x7f130357;
        public static int lk_profile_change_password_confirm_dialog_title = 0x7f130358;
        public static int lk_profile_change_password_notequal_error = 0x7f130359;
        public static int lk_profile_change_password_success_dialog_title = 0x7f13035a;
        public static int lk_profile_change_progress_title = 0x7f13035b;
        public static int lk_profile_change_success_dialog_title = 0x7f13035c;
        public static int lk_profile_disallow_agreement_text = 0x7f13035d;
        public static int lk_profile_edit_btn_title = 0x7f13035e;
        public static int lk_profile_edit_title = 0x7f13035f;
        public static int lk_profile_exists = 0x7f130360;
        public static int lk_profile_loading_title = 0x7f130361;
        public static int lk_profile_logout_text = 0x7f130362;
        public static int lk_profile_logout_title = 0x7f130363;
        public static int lk_profile_passengers_btn_title = 0x7f130364;
        public static int lk_profile_promocodes_btn_title = 0x7f130365;
        public static int lk_profile_tickets_btn_title = 0x7f130366;
        public static int lk_profile_title = 0x7f130367;
        public static int lk_profile_validation_phone_10sign_error = 0x7f130368;
        public static int lk_profile_validation_phone_error = 0x7f130369;
        public static int lk_recover_activation_email_success = 0x7f13036a;
        public static int lk_recover_btn_title = 0x7f13036b;
        public static int lk_recover_email_send_success_dialog_text = 0x7f13036c;
        public static int lk_recover_email_send_success_dialog_title = 0x7f13036d;
        public static int lk_recover_email_validation_empty = 0x7f13036e;
        public static int lk_recover_email_validation_error = 0x7f13036f;
        public static int lk_recover_header = 0x7f130370;
        public static int lk_recover_new_password = 0x7f130371;
        public static int lk_recover_new_password_btn = 0x7f130372;
        public static int lk_recover_new_password_header = 0x7f130373;
        public static int lk_recover_new_password_success_dialog_title = 0x7f130374;
        public static int lk_recover_pass_progress_title = 0x7f130375;
        public static int lk_recover_title = 0x7f130376;
        public static int lk_recover_user_not_activated_dialog_btn_no_text = 0x7f130377;
        public static int lk_recover_user_not_activated_dialog_btn_yes_text = 0x7f130378;
        public static int lk_recover_user_not_activated_dialog_text = 0x7f130379;
        public static int lk_recover_user_not_activated_dialog_title = 0x7f13037a;
        public static int lk_recover_user_not_activated_retry_dialog_text = 0x7f13037b;
        public static int lk_recover_user_not_registered_dialog_btn_no_text = 0x7f13037c;
        public static int lk_recover_user_not_registered_dialog_btn_yes_text = 0x7f13037d;
        public static int lk_recover_user_not_registered_dialog_text = 0x7f13037e;
        public static int lk_recover_user_not_registered_dialog_title = 0x7f13037f;
        public static int lk_reg_email_empty = 0x7f130380;
        public static int lk_reg_name_empty = 0x7f130381;
        public static int lk_register = 0x7f130382;
        public static int lk_registration_caption = 0x7f130383;
        public static int lk_registration_email_error = 0x7f130384;
        public static int lk_registration_name_error = 0x7f130385;
        public static int lk_registration_progress_title = 0x7f130386;
        public static int lk_registration_success_dialog_text = 0x7f130387;
        public static int lk_remove_gdpr = 0x7f130388;
        public static int lk_save_changes = 0x7f130389;
        public static int lk_user_exists_dialog_text = 0x7f13038a;
        public static int load_ticket = 0x7f13038b;
        public static int loading_payment_page_preloader_message = 0x7f13038c;
        /**
         * loading_payment_page_preloader_message (0x7f13038c) and
         * loading_paymentpage_preloader_message (0x7f13038d) differ only by one underscore but are
         * separate ids. Code that reads one gets only that entry.
         */
        public static int loading_paymentpage_preloader_message = 0x7f13038d;
        public static int local_time_caption = 0x7f13038e;
        public static int local_tz_lowercase = 0x7f13038f;
        public static int local_tz_lowercase_short = 0x7f130390;
        public static int low_speed_alert_caption = 0x7f130391;
        public static int low_speed_alert_message = 0x7f130392;
        public static int lower_seats_str = 0x7f130393;
        public static int lowest_price_prefix = 0x7f130394;
        public static int lowest_price_prefix_train = 0x7f130395;
        public static int loyality_card_military_warning = 0x7f130396;
        public static int loyality_card_military_warning_no = 0x7f130397;
        public static int loyality_card_military_warning_title = 0x7f130398;
        public static int loyality_card_military_warning_yes = 0x7f130399;
        public static int loyality_card_number_error = 0x7f13039a;
        public static int loyality_card_segment_note = 0x7f13039b;
        public static int loyality_card_type_error = 0x7f13039c;
        public static int loyality_cards_title = 0x7f13039d;
        public static int loyality_conditions = 0x7f13039e;
        public static int loyality_type_error_dialog_title = 0x7f13039f;
        public static int loyality_warn = 0x7f1303a0;
        public static int lucky_ad_agreement_error = 0x7f1303a1;
        public static int lucky_all_trains_holder_text = 0x7f1303a2;
        public static int lucky_button_direction_start_text = 0x7f1303a3;
        public static int lucky_button_text = 0x7f1303a4;
        public static int lucky_button_train_start_text = 0x7f1303a5;
        public static int lucky_found_trains_cnt = 0x7f1303a6;
        public static int lucky_no_places_available_error_caption = 0x7f1303a7;
        public static int lucky_no_places_for_direction_on_date = 0x7f1303a8;
        public static int lucky_no_tickets_available_error_caption = 0x7f1303a9;
        public static int lucky_no_tickets_for_direction_on_date = 0x7f1303aa;
        public static int lucky_pd_agreement_error = 0x7f1303ab;
        public static int lucky_place_cnt_text = 0x7f1303ac;
        public static int lucky_prompt = 0x7f1303ad;
        public static int lucky_selling_start_description = 0x7f1303ae;
        public static int lucky_sheet_caption = 0x7f1303af;
        public static int lucky_show_all_trains_caption = 0x7f1303b0;
        public static int lucky_start_btn_text = 0x7f1303b1;
        public static int lucky_subscribe_for_direction_description = 0x7f1303b2;
        public static int lucky_success_ok = 0x7f1303b3;
        public static int lucky_train_caption = 0x7f1303b4;
        public static int lucky_train_item_caption = 0x7f1303b5;
        public static int lucky_train_item_description = 0x7f1303b6;
        public static int lucky_train_selector_cancel = 0x7f1303b7;
        public static int lucky_train_selector_caption = 0x7f1303b8;
        public static int lucky_train_selector_ready = 0x7f1303b9;
        public static int lucky_train_success_caption = 0x7f1303ba;
        public static int lucky_train_success_text = 0x7f1303bb;
        /**
         * main_color_active_string is 0x7f1303cd, which is 0x12 above lucky_train_success_text at
         * 0x7f1303bb. The ids of the lucky_ fields therefore cannot be found by counting up to the
         * next name.
         */
        public static int main_color_active_string = 0x7f1303cd;
        /**
         * male_coupe_emoji (0x7f1303ce) and male_coupe_filter_emoji (0x7f1303cf) are separate ids,
         * matching the female pair above. The emoji and text variants each have their own id.
         */
        public static int male_coupe_emoji = 0x7f1303ce;
        public static int male_coupe_filter_emoji = 0x7f1303cf;
        public static int male_coupe_filter_text = 0x7f1303d0;
        public static int male_coupe_text = 0x7f1303d1;
        public static int male_gender = 0x7f1303d2;
        public static int male_gender_coupe = 0x7f1303d3;
        public static int many_dots = 0x7f1303d4;
        public static int march = 0x7f1303d5;
        /**
         * may at 0x7f1303ec sits 0x17 above march at 0x7f1303d5, so the spacing between
         * neighbouring fields here is not uniform either.
         */
        public static int may = 0x7f1303ec;
        public static int meal_ticket_caption = 0x7f1303ed;
        public static int meals_breakfast_caption_text = 0x7f1303ee;
        public static int meals_breakfast_price_caption = 0x7f1303ef;
        public static int meals_breakfastbtn_caption_text = 0x7f1303f0;
        public static int meals_caption_after_transfer_text = 0x7f1303f1;
        public static int meals_caption_back_text = 0x7f1303f2;
        public static int meals_caption_before_transfer_text = 0x7f1303f3;
        public static int meals_caption_text = 0x7f1303f4;
        public static int meals_caption_there_text = 0x7f1303f5;
        public static int meals_description_text = 0x7f1303f6;
    }
}
