package com.evvotia.common;

// Integer identifiers for string resources.
public final class ResourceIds {

    /**
     * The fields are static but not final, so they are not constant expressions. They cannot serve
     * as case labels in a switch, other classes read the current value at run time instead of
     * inlining it, and any code can assign a new value. The class name differs from
     * java.lang.String only in letter case, and callers reach a field as ResourceIds.string.name.
     */
    public static final class string {
        /**
         * Entries are sorted by field name in ASCII order, and values rise with that order. Every
         * value is distinct and lies between 2131953109 and 2131953537, below Integer.MAX_VALUE
         * (2147483647). The ids therefore fit in an int, can be compared with ==, and can serve as
         * map keys without collisions.
         */
        public static int preorder_sheet_lucky_text_2 = 2131953109;
        public static int preorder_sheet_lucky_title = 2131953110;
        public static int preorder_sheet_text_1 = 2131953111;
        public static int preorder_sheet_text_2 = 2131953112;
        public static int preorder_sheet_title = 2131953113;
        public static int preorder_up_seat = 2131953114;
        public static int preorder_wagon_type = 2131953115;
        public static int previous_selected_passengers_help = 2131953116;
        public static int price_details = 2131953117;
        public static int price_garanty_of_return = 2131953118;
        public static int price_handy_baggage = 2131953119;
        public static int price_insurance = 2131953120;
        public static int price_meals = 2131953121;
        public static int price_pet_transportation = 2131953122;
        public static int price_promo_code = 2131953123;
        public static int price_rub_sign = 2131953124;
        public static int price_servis_sbor = 2131953125;
        public static int price_spec_baggage = 2131953126;
        public static int price_ticket = 2131953127;
        public static int price_tickets = 2131953128;
        public static int price_tickets_after_transfer = 2131953129;
        public static int price_tickets_before_transfer = 2131953130;
        public static int price_tickets_obratno = 2131953131;
        public static int price_tickets_tuda = 2131953132;
        public static int price_total = 2131953133;
        /**
         * price_total and price_total_1 are separate ids (2131953133 and 2131953134). Passing one
         * where the other is meant picks a different resource.
         */
        public static int price_total_1 = 2131953134;
        public static int proceed_with_google_text = 2131953135;
        public static int project_id = 2131953136;
        public static int promo_action_citiew_filter_cancel = 2131953137;
        public static int promo_action_citiew_filter_celect_city_hint = 2131953138;
        public static int promo_action_finished = 2131953139;
        public static int promo_action_no_directions = 2131953140;
        public static int promo_action_share_text = 2131953141;
        public static int promo_actions_alias_search_preloader_text = 2131953142;
        public static int promo_actions_conditions_caption = 2131953143;
        public static int promo_actions_empty_text = 2131953144;
        public static int promo_actions_list_title = 2131953145;
        public static int promo_actions_need_ads = 2131953146;
        public static int promo_actions_need_ads_text = 2131953147;
        public static int promo_actions_preloader_text = 2131953148;
        public static int promo_actions_select_train_caption = 2131953149;
        public static int promo_apply = 2131953150;
        public static int promo_cancel = 2131953151;
        public static int promo_copied = 2131953152;
        public static int promo_def_error = 2131953153;
        public static int promo_error_dialog_title = 2131953154;
        public static int promo_info = 2131953155;
        public static int promo_loading_error_text = 2131953156;
        public static int promo_promocode_title = 2131953157;
        public static int promo_search_direction_hint = 2131953158;
        public static int promo_try_again_text = 2131953159;
        public static int promocode_description = 2131953160;
        public static int promocode_succsess = 2131953161;
        public static int promocode_title = 2131953162;
        public static int purchase = 2131953163;
        public static int purchase_preloader_message = 2131953164;
        public static int push_local_passengers_content = 2131953165;
        public static int putdatafrommypocket = 2131953166;
        /**
         * question_0 through question_3 are consecutive (2131953167 to 2131953170), so question_0
         * + n matches question_n for n from 0 to 3. The serialnumber_help group shows this pattern
         * does not carry over once suffixes reach two digits.
         */
        public static int question_0 = 2131953167;
        public static int question_1 = 2131953168;
        public static int question_2 = 2131953169;
        public static int question_3 = 2131953170;
        public static int questions_title = 2131953171;
        public static int rate_app_subtitle_text = 2131953172;
        public static int rate_app_title = 2131953173;
        public static int rate_feedback_progress_text = 2131953174;
        public static int rate_in_gp = 2131953175;
        public static int rate_in_hag = 2131953176;
        public static int rate_in_ns = 2131953177;
        public static int rate_in_rs = 2131953178;
        public static int rate_later = 2131953179;
        public static int rate_not_now_text = 2131953180;
        public static int rate_offline_error = 2131953181;
        public static int rate_ok = 2131953182;
        public static int rate_ok_btn_text = 2131953183;
        public static int rate_rate_btn_text = 2131953184;
        public static int rate_thanks = 2131953185;
        public static int rate_thanks_for_opinion = 2131953186;
        public static int rate_whats_wrong_email_snackbar_message = 2131953187;
        public static int rate_whats_wrong_snackbar_message = 2131953188;
        public static int rate_whats_wrong_title = 2131953189;
        public static int receipts_s = 2131953190;
        public static int refresh_status_text = 2131953191;
        public static int refresh_tickets = 2131953192;
        public static int refresh_try_again_text = 2131953193;
        public static int refund_help = 2131953194;
        public static int refund_ticket_in_progress = 2131953195;
        public static int registration_firstname_validation_error = 2131953196;
        public static int registration_title = 2131953197;
        /**
         * The remove_gdpr groups are numbered from 0 within each prefix. caption runs 0 to 2,
         * description 0 to 3 and request 0 to 1, and the groups are interleaved only by name
         * order.
         */
        public static int remove_gdpr_caption0 = 2131953198;
        public static int remove_gdpr_caption1 = 2131953199;
        public static int remove_gdpr_caption2 = 2131953200;
        public static int remove_gdpr_description0 = 2131953201;
        public static int remove_gdpr_description1 = 2131953202;
        public static int remove_gdpr_description2 = 2131953203;
        public static int remove_gdpr_description3 = 2131953204;
        public static int remove_gdpr_phone = 2131953205;
        public static int remove_gdpr_request0 = 2131953206;
        public static int remove_gdpr_request1 = 2131953207;
        public static int remove_gdpr_send = 2131953208;
        public static int remove_loyality_card_caps = 2131953209;
        public static int remove_passenger_caps = 2131953210;
        public static int request_code_text = 2131953211;
        public static int reset_filter = 2131953212;
        public static int return_all_tickets = 2131953213;
        public static int return_prebooking_completed_error_text = 2131953214;
        public static int return_prebooking_error_text = 2131953215;
        public static int return_prebooking_loader_text = 2131953216;
        public static int return_prebooking_refunded_error_text = 2131953217;
        public static int return_prebooking_title = 2131953218;
        public static int return_ticket_all_returned_text = 2131953219;
        public static int return_ticket_btn_text = 2131953220;
        public static int return_ticket_error_text = 2131953221;
        public static int return_ticket_has_returning_text = 2131953222;
        public static int return_ticket_hint = 2131953223;
        public static int return_ticket_info_text = 2131953224;
        public static int return_ticket_loader_text = 2131953225;
        public static int return_ticket_s = 2131953226;
        public static int return_tickets_success_text = 2131953227;
        public static int return_tickets_title = 2131953228;
        public static int returned_payment_title = 2131953229;
        public static int rjd_bonus = 2131953230;
        public static int rjd_conditions = 2131953231;
        public static int rjd_cpr = 2131953232;
        public static int rjd_road = 2131953233;
        public static int roadmap_conditions = 2131953234;
        public static int ruble = 2131953235;
        public static int rzd_drawer_info_text = 2131953236;
        public static int rzd_wagons_info_text = 2131953237;
        public static int samsung_pay_error_dialog_no = 2131953238;
        public static int samsung_pay_error_dialog_text = 2131953239;
        public static int samsung_pay_error_dialog_title = 2131953240;
        public static int samsung_pay_error_dialog_yes = 2131953241;
        public static int samsung_pay_loader_booking_insurance = 2131953242;
        public static int samsung_pay_loader_getting_payment_status = 2131953243;
        public static int samsung_pay_loader_initiating_payment = 2131953244;
        public static int samsung_pay_loader_payment_cancel = 2131953245;
        public static int samsung_pay_loader_payment_init = 2131953246;
        public static int samsung_pay_loader_payment_init_after_sp = 2131953247;
        public static int samsung_pay_loader_stub = 2131953248;
        public static int saturday = 2131953249;
        public static int save_text = 2131953250;
        public static int search_back_title = 2131953251;
        public static int search_button_text = 2131953252;
        public static int search_date_back_empty_title = 2131953253;
        public static int search_document_country = 2131953254;
        public static int search_form_title = 2131953255;
        public static int search_forward_title = 2131953256;
        /**
         * Numbering skips here: search_forward_title is 2131953256 and this one is 2131953258. Ids
         * are unique and ascending but not contiguous, so counting from one field to reach another
         * does not hold across the table.
         */
        public static int search_passengers_title = 2131953258;
        public static int search_screen_title = 2131953259;
        public static int search_seats_preloader_message = 2131953260;
        /**
         * Another gap: search_seats_preloader_message is 2131953260 and seat_price is 2131953264,
         * four apart.
         */
        public static int seat_price = 2131953264;
        public static int seats_cost_full_price_title = 2131953265;
        public static int seats_cost_not_available_yet_title = 2131953266;
        public static int seats_count_picker_description = 2131953267;
        public static int seats_gender_bottom_sheet_title = 2131953268;
        /**
         * Name order puts infant12 ahead of infant4: seats_infant12_description is 2131953269 and
         * seats_infant4_description is 2131953270. Each age from 4 to 7 has three variants, so
         * stepping from one age to the next takes 3 (infant4 2131953270, infant5 2131953273), not
         * 1.
         */
        public static int seats_infant12_description = 2131953269;
        public static int seats_infant4_description = 2131953270;
        public static int seats_infant4_description_with_help = 2131953271;
        public static int seats_infant4_description_with_help_new = 2131953272;
        public static int seats_infant5_description = 2131953273;
        public static int seats_infant5_description_with_help = 2131953274;
        public static int seats_infant5_description_with_help_new = 2131953275;
        public static int seats_infant6_description = 2131953276;
        public static int seats_infant6_description_with_help = 2131953277;
        public static int seats_infant6_description_with_help_new = 2131953278;
        public static int seats_infant7_description = 2131953279;
        public static int seats_infant7_description_with_help = 2131953280;
        public static int seats_infant7_description_with_help_new = 2131953281;
        public static int seats_infant_addition = 2131953282;
        public static int seats_infant_prefix = 2131953283;
        public static int seats_layer_bottom_sheet_title = 2131953284;
        public static int seats_location_bottom_sheet_title = 2131953285;
        public static int seats_params_gender_any = 2131953286;
        public static int seats_params_gender_error = 2131953287;
        public static int seats_params_gender_female = 2131953288;
        public static int seats_params_gender_male = 2131953289;
        public static int seats_params_gender_mixed = 2131953290;
        public static int seats_params_layer_any = 2131953291;
        /**
         * Offsets from one layer option to the next are not uniform. lower_1 to lower_4 are
         * consecutive (2131953292 to 2131953295), but upper_2 is 2131953300, not upper_1 + 1. That
         * would give 2131953297, which is upper_1_lower_1.
         */
        public static int seats_params_layer_lower_1 = 2131953292;
        public static int seats_params_layer_lower_2 = 2131953293;
        public static int seats_params_layer_lower_3 = 2131953294;
        public static int seats_params_layer_lower_4 = 2131953295;
        public static int seats_params_layer_upper_1 = 2131953296;
        public static int seats_params_layer_upper_1_lower_1 = 2131953297;
        public static int seats_params_layer_upper_1_lower_2 = 2131953298;
        public static int seats_params_layer_upper_1_lower_3 = 2131953299;
        public static int seats_params_layer_upper_2 = 2131953300;
        public static int seats_params_layer_upper_2_lower_1 = 2131953301;
        public static int seats_params_layer_upper_2_lower_2 = 2131953302;
        public static int seats_params_layer_upper_3 = 2131953303;
        public static int seats_params_layer_upper_3_lower_1 = 2131953304;
        public static int seats_params_layer_upper_4 = 2131953305;
        public static int seats_params_layout_anyhow = 2131953306;
        public static int seats_params_layout_in_one_coupe = 2131953307;
        public static int seats_params_layout_in_one_section = 2131953308;
        public static int seats_params_layout_not_side = 2131953309;
        public static int seats_params_no_click = 2131953310;
        public static int seats_params_spinner_diapason_title = 2131953311;
        public static int seats_params_spinner_floor_title = 2131953312;
        public static int seats_params_spinner_gender_title = 2131953313;
        public static int seats_params_spinner_layer_title = 2131953314;
        public static int seats_params_spinner_layout_title = 2131953315;
        public static int seats_params_wagon_id = 2131953316;
        public static int seats_range_dialog_title = 2131953317;
        public static int seats_replaced_dialog_title = 2131953318;
        public static int seats_s = 2131953319;
        public static int seats_selected_info_new = 2131953320;
        public static int seats_selected_new = 2131953321;
        public static int seats_storey_bottom_sheet_title = 2131953322;
        public static int seats_type = 2131953323;
        public static int second_name = 2131953324;
        public static int segment_name_after_transfer = 2131953325;
        public static int segment_name_back = 2131953326;
        /**
         * The _bkt variants sort right after their base names: segment_name_back 2131953326 is
         * followed by segment_name_back_bkt 2131953327. Likewise segment_name_there 2131953329 is
         * followed by segment_name_there_bkt 2131953330.
         */
        public static int segment_name_back_bkt = 2131953327;
        public static int segment_name_before_transfer = 2131953328;
        public static int segment_name_there = 2131953329;
        public static int segment_name_there_bkt = 2131953330;
        public static int select_additional_passenger_by_age_help = 2131953331;
        public static int select_bank_caption = 2131953332;
        public static int select_bank_description = 2131953333;
        public static int select_more_one_seat = 2131953334;
        /**
         * select_more_seats_1 and select_more_seats_2 are consecutive (2131953335, 2131953336).
         * select_more_one_seat comes before them by name order at 2131953334.
         */
        public static int select_more_seats_1 = 2131953335;
        public static int select_more_seats_2 = 2131953336;
        public static int select_one_seat = 2131953337;
        public static int select_passenger_availableDocs_help = 2131953338;
        public static int select_passenger_button_title = 2131953339;
        public static int select_passenger_by_gender_help = 2131953340;
        public static int select_passenger_by_gender_help_addition_about_kids = 2131953341;
        public static int select_passenger_fio_lat_help = 2131953342;
        public static int select_passenger_text = 2131953343;
        public static int select_passengers_gender_error = 2131953344;
        public static int select_seat_default_param_price = 2131953345;
        public static int select_seat_nonrefund_available = 2131953346;
        public static int select_seat_nonrefund_dialog_text = 2131953347;
        public static int select_seat_nonrefund_dialog_title = 2131953348;
        public static int select_seat_nonrefund_full_price = 2131953349;
        public static int select_seat_nonrefund_min_price = 2131953350;
        public static int select_seat_nonrefund_param_full_price = 2131953351;
        public static int select_seat_nonrefund_param_min_price = 2131953352;
        public static int select_seat_on_scheme = 2131953353;
        public static int select_seat_validation_error_title = 2131953354;
        public static int select_seat_validation_seats_are_sparse_error_msg = 2131953355;
        public static int select_seat_validation_too_much_lower_seats_error_msg = 2131953356;
        public static int select_seat_validation_too_much_seats_error_msg = 2131953357;
        public static int select_seat_validation_various_gender_in_coupe_error_msg = 2131953358;
        public static int select_seats = 2131953359;
        /**
         * select_seats_0 (2131953360) comes right after select_seats (2131953359). It is not the
         * first of a numbered run; there is no select_seats_1 in this table.
         */
        public static int select_seats_0 = 2131953360;
        public static int select_seats_back_button_title = 2131953361;
        public static int select_seats_button_title = 2131953362;
        public static int select_seats_count = 2131953363;
        public static int select_seats_new = 2131953364;
        public static int select_seats_title = 2131953365;
        public static int select_seats_total_price_title = 2131953366;
        public static int select_tickets_error = 2131953367;
        public static int selected_seat = 2131953368;
        public static int selected_seat_ab = 2131953369;
        public static int selected_seat_number = 2131953370;
        public static int selected_seats = 2131953371;
        public static int selected_seats_ab = 2131953372;
        public static int selected_seats_caption = 2131953373;
        public static int selected_seats_new = 2131953374;
        public static int september = 2131953375;
        public static int serial_and_number = 2131953376;
        public static int serial_and_number_birth_cert = 2131953377;
        /**
         * These ids follow name order, not numeric suffix order. s0 is 2131953378 and s1 is
         * 2131953379, but s10 comes next at 2131953380 and s2 only at 2131953390. So
         * serialnumber_help_s0 + 2 gives the s10 id, and each entry has to be picked by its field
         * name.
         */
        public static int serialnumber_help_s0 = 2131953378;
        public static int serialnumber_help_s1 = 2131953379;
        public static int serialnumber_help_s10 = 2131953380;
        public static int serialnumber_help_s11 = 2131953381;
        public static int serialnumber_help_s12 = 2131953382;
        public static int serialnumber_help_s13 = 2131953383;
        public static int serialnumber_help_s14 = 2131953384;
        public static int serialnumber_help_s15 = 2131953385;
        public static int serialnumber_help_s16 = 2131953386;
        public static int serialnumber_help_s17 = 2131953387;
        public static int serialnumber_help_s18 = 2131953388;
        public static int serialnumber_help_s19 = 2131953389;
        public static int serialnumber_help_s2 = 2131953390;
        public static int serialnumber_help_s20 = 2131953391;
        public static int serialnumber_help_s21 = 2131953392;
        public static int serialnumber_help_s22 = 2131953393;
        public static int serialnumber_help_s23 = 2131953394;
        public static int serialnumber_help_s3 = 2131953395;
        public static int serialnumber_help_s4 = 2131953396;
        public static int serialnumber_help_s5 = 2131953397;
        public static int serialnumber_help_s6 = 2131953398;
        public static int serialnumber_help_s7 = 2131953399;
        public static int serialnumber_help_s8 = 2131953400;
        public static int serialnumber_help_s9 = 2131953401;
        public static int server_error_dialog_cancel_text = 2131953402;
        public static int server_error_dialog_ok_text = 2131953403;
        public static int server_error_dialog_title = 2131953404;
        public static int service = 2131953405;
        public static int service_charge_s = 2131953406;
        public static int service_unavailable = 2131953407;
        public static int set_loyality_text = 2131953408;
        public static int set_pass_text = 2131953409;
        public static int set_password_text = 2131953410;
        public static int show_all_trains = 2131953411;
        public static int show_more_orders = 2131953412;
        public static int show_more_reviews = 2131953413;
        /**
         * show_more_reviews is 2131953413 and sign_number is 2131953416, three apart.
         */
        public static int sign_number = 2131953416;
        public static int single_code_auth_warn_caption = 2131953417;
        public static int single_code_auth_warn_text = 2131953418;
        public static int single_code_description = 2131953419;
        public static int single_code_description_clickable = 2131953420;
        public static int single_code_send_again = 2131953421;
        public static int single_code_timer_text = 2131953422;
        public static int sp_timeout = 2131953423;
        public static int spam_for_spam = 2131953424;
        public static int special_sale_dialog_text = 2131953425;
        public static int special_sale_dialog_title = 2131953426;
        public static int splash_screen_bottom_text = 2131953427;
        public static int splash_screen_center_text = 2131953428;
        public static int star_description = 2131953429;
        /**
         * star_description is 2131953429 and this entry is 2131953431, so the step here is two.
         */
        public static int status_in_progress_payment_content = 2131953431;
        public static int status_in_progress_refresh_btn_text = 2131953432;
        public static int status_returned_negative_btn_text = 2131953433;
        public static int status_returned_payment_content = 2131953434;
        public static int status_returned_payment_title = 2131953435;
        public static int status_returned_positive_btn_text = 2131953436;
        public static int status_unconfirmed_payment_title = 2131953437;
        public static int status_unsuccess_payment_dialog_content = 2131953438;
        public static int status_unsuccess_payment_dialog_title = 2131953439;
        public static int status_unsuccess_try_again_btn_text = 2131953440;
        public static int subscription_active = 2131953441;
        public static int subscription_active_status = 2131953442;
        public static int subscription_add_text = 2131953443;
        public static int subscription_all_trains = 2131953444;
        public static int subscription_cancelled = 2131953445;
        public static int subscription_creation_date = 2131953446;
        public static int subscription_delete_subscription = 2131953447;
        public static int subscription_delete_text = 2131953448;
        public static int subscription_deleted = 2131953449;
        public static int subscription_deletion_caption = 2131953450;
        public static int subscription_deletion_text = 2131953451;
        public static int subscription_departure_date = 2131953452;
        public static int subscription_inactive_status = 2131953453;
        public static int subscription_seats_number = 2131953454;
        public static int subscription_train_name = 2131953455;
        public static int subscription_unsubscribe = 2131953456;
        public static int subscription_unsubscribe_button = 2131953457;
        public static int subscription_unsubscribe_text = 2131953458;
        public static int subscriptions_active_group_header = 2131953459;
        public static int subscriptions_buy_ticket_button_text = 2131953460;
        public static int subscriptions_item_title_route = 2131953461;
        public static int subscriptions_item_title_start_sales = 2131953462;
        public static int subscriptions_item_title_train = 2131953463;
        public static int subscriptions_push_additional_text = 2131953464;
        public static int subscriptions_push_text = 2131953465;
        public static int subscriptions_sort_create_date = 2131953466;
        public static int subscriptions_sort_departure_date = 2131953467;
        public static int subscriptions_tab_active_empty_list = 2131953468;
        public static int subscriptions_tab_active_empty_list_caption = 2131953469;
        public static int subscriptions_tab_inactive_empty_list = 2131953470;
        public static int subscriptions_title = 2131953471;
        public static int subscriptions_unactive_group_header = 2131953472;
        public static int sunday = 2131953473;
        /**
         * Upper-case "IM" sorts ahead of the lower-case names in this group because upper-case
         * letters precede lower-case ones in ASCII order. That is why this entry gets the lowest
         * id of the sys_info_btn group, 2131953474.
         */
        public static int sys_info_btn_IM = 2131953474;
        public static int sys_info_btn_anal = 2131953475;
        public static int sys_info_btn_devmas = 2131953476;
        /**
         * devmas01 and devmas02 sit directly after devmas (2131953476, 2131953477, 2131953478)
         * because a longer name with the same prefix sorts after the shorter one.
         */
        public static int sys_info_btn_devmas01 = 2131953477;
        public static int sys_info_btn_devmas02 = 2131953478;
        public static int sys_info_btn_emul = 2131953479;
        public static int sys_info_btn_expr = 2131953480;
        public static int sys_info_btn_hotfixmas = 2131953481;
        public static int sys_info_btn_local = 2131953482;
        public static int sys_info_btn_mas = 2131953483;
        public static int sys_info_btn_preprod = 2131953484;
        public static int sys_info_btn_stable = 2131953485;
        /**
         * stable01 and stable02 follow stable at 2131953486 and 2131953487 for the same reason.
         * They come before sys_info_btn_t_emul because "s" sorts before "t".
         */
        public static int sys_info_btn_stable01 = 2131953486;
        public static int sys_info_btn_stable02 = 2131953487;
        public static int sys_info_btn_t_emul = 2131953488;
        public static int sys_info_btn_t_expr = 2131953489;
        public static int sys_info_btn_test = 2131953490;
        public static int sys_info_btn_vniijt_mas = 2131953491;
        public static int sysinfo_add_test_pass = 2131953492;
        public static int sysinfo_apply = 2131953493;
        public static int sysinfo_cache_cleaned = 2131953494;
        public static int sysinfo_clean_cache = 2131953495;
        public static int sysinfo_crash_app = 2131953496;
        public static int sysinfo_disable_scheme_code = 2131953497;
        public static int sysinfo_disable_vip_wagons_code = 2131953498;
        public static int sysinfo_empdy_install_id = 2131953499;
        public static int sysinfo_enable_scheme_code = 2131953500;
        public static int sysinfo_enable_vip_wagons_code = 2131953501;
        public static int sysinfo_server_url = 2131953502;
        public static int sysinfo_server_version = 2131953503;
        public static int sysinfo_settings = 2131953504;
        public static int sysinfo_terminal = 2131953505;
        public static int sysinfo_test_pass_add = 2131953506;
        public static int sysinfo_testcaseid = 2131953507;
        public static int sysinfo_uuid = 2131953508;
        public static int sysinfo_version = 2131953509;
        public static int tap_back_twice = 2131953510;
        public static int thursday = 2131953511;
        public static int ticket_6dot_filler = 2131953512;
        public static int ticket_list_order_number = 2131953513;
        public static int ticket_list_order_number_nl = 2131953514;
        public static int ticket_list_place = 2131953515;
        public static int ticket_list_tariff = 2131953516;
        public static int ticket_long_filler = 2131953517;
        public static int ticket_number_copied = 2131953518;
        public static int ticket_order_date = 2131953519;
        public static int ticket_order_status_completed = 2131953520;
        public static int ticket_order_status_confirmed = 2131953521;
        public static int ticket_order_status_prebooking = 2131953522;
        public static int ticket_order_status_refunded = 2131953523;
        public static int ticket_order_status_refunding = 2131953524;
        public static int ticket_order_time = 2131953525;
        /**
         * ticket_return_help_0 and ticket_return_help_1 are consecutive (2131953526, 2131953527).
         * The next name in order, ticket_return_rules, takes 2131953528.
         */
        public static int ticket_return_help_0 = 2131953526;
        public static int ticket_return_help_1 = 2131953527;
        public static int ticket_return_rules = 2131953528;
        public static int ticket_return_separately_alert_dialog = 2131953529;
        public static int ticket_return_succes_reminder = 2131953530;
        public static int ticket_return_succes_rules = 2131953531;
        public static int ticket_returned_title = 2131953532;
        public static int ticket_seat_title = 2131953533;
        public static int ticket_tariff_infant = 2131953534;
        public static int ticket_train_title = 2131953535;
        public static int ticket_wagon_title = 2131953536;
        public static int ticket_wagon_type_title = 2131953537;
    }
}
