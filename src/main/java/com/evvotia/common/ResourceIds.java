package com.evvotia.common;

/**
 * Container for integer drawable identifiers grouped under a nested class. It has no instance
 * state, and the nested class cannot be instantiated, so everything is reached statically, as
 * ResourceIds.drawable.name.
 */
public final class ResourceIds {

    /**
     * These fields are public static but not final. So they are not compile-time constants: they
     * cannot be used as switch case labels, and other classes read the current field value at run
     * time instead of an inlined copy. Any code can also reassign them. Without volatile or
     * locking, a write on one thread is not guaranteed to be seen by another. Making them final
     * would let the compiler inline them into callers, and a later change here would then need
     * those callers recompiled.
     */
    public static final class drawable {
        /**
         * Private constructor: the class only groups static fields and is never instantiated.
         */
        private drawable() {}

        /**
         * Values rise strictly down the list and no two are equal. They run from 2131232142 here
         * to 2131232640 at the end, a span of 499 numbers, of which 408 are used and 91 are
         * skipped. Keep new entries unique. Do not derive one ID from another by arithmetic,
         * because the gaps noted below break any offset scheme.
         */
        public static int ic_fbh = 2131232142;
        public static int ic_filter = 2131232143;
        public static int ic_filter_dark = 2131232144;
        public static int ic_food_normal_btn = 2131232145;
        public static int ic_foreground_x = 2131232146;
        public static int ic_geolocation_available_off_dark = 2131232147;
        public static int ic_geolocation_available_on_dark = 2131232148;
        public static int ic_geolocation_disabled_dark = 2131232149;
        public static int ic_google = 2131232150;
        public static int ic_google_pay_bg = 2131232151;
        public static int ic_guaranteed_return_dark = 2131232152;
        public static int ic_guaranteed_return_normal_btn = 2131232153;
        public static int ic_guaranteed_return_pressed_btn = 2131232154;
        public static int ic_hand_luggage_dark = 2131232155;
        public static int ic_header_blueline = 2131232156;
        public static int ic_header_light_blueline = 2131232157;
        public static int ic_help = 2131232158;
        public static int ic_high_speed_trains_normal_btn = 2131232159;
        public static int ic_hover_ecllipse = 2131232160;
        public static int ic_hover_ecllipse_white = 2131232161;
        public static int ic_ico_info = 2131232162;
        public static int ic_im_not_downloaded_grey_2 = 2131232163;
        public static int ic_im_not_downloaded_review_grey = 2131232164;
        public static int ic_info = 2131232165;
        public static int ic_info_1_dark = 2131232166;
        public static int ic_info_3_dark = 2131232167;
        public static int ic_info_dark = 2131232168;
        public static int ic_info_red = 2131232169;
        public static int ic_instagram = 2131232170;
        /**
         * Gap: ic_instagram is 2131232170 and this is 2131232172. So ic_instagram + 1 = 2131232171
         * matches no field in this class.
         */
        public static int ic_kids_zone_normal_btn = 2131232172;
        public static int ic_lastochka_normal_btn = 2131232173;
        public static int ic_lk = 2131232174;
        public static int ic_logo_allegro = 2131232175;
        public static int ic_logo_g_pay = 2131232176;
        public static int ic_logo_rzd = 2131232177;
        public static int ic_logo_samsung_pay = 2131232178;
        public static int ic_logo_sapsan = 2131232179;
        public static int ic_logo_sbp_pay = 2131232180;
        public static int ic_logo_strizh = 2131232181;
        public static int ic_logo_ufs = 2131232182;
        public static int ic_logo_ufs_white = 2131232183;
        /**
         * Gap of three: 2131232184 to 2131232186 are not used between ic_logo_ufs_white
         * (2131232183) and this entry (2131232187).
         */
        public static int ic_mail = 2131232187;
        public static int ic_marker = 2131232188;
        public static int ic_menu = 2131232189;
        public static int ic_menu_about_app_grey = 2131232190;
        public static int ic_menu_contact_grey = 2131232191;
        public static int ic_menu_help_grey = 2131232192;
        public static int ic_menu_left_white_24dp = 2131232193;
        public static int ic_menu_legal_entities = 2131232194;
        public static int ic_menu_my_subscriptions_grey = 2131232195;
        public static int ic_menu_my_tikets_grey = 2131232196;
        public static int ic_menu_passangers_grey = 2131232197;
        public static int ic_menu_right_white_24dp = 2131232198;
        public static int ic_menu_sales_grey = 2131232199;
        public static int ic_menu_ticket_search_grey = 2131232200;
        public static int ic_menu_tiket_grey = 2131232201;
        public static int ic_menu_tips_grey = 2131232202;
        public static int ic_minus_disabled = 2131232203;
        public static int ic_minus_enabled = 2131232204;
        public static int ic_more_dark = 2131232205;
        /**
         * Gap of five: ic_more_dark is 2131232205 and this is 2131232211. The before/next pair
         * here are adjacent, 2131232211 and 2131232212.
         */
        public static int ic_navigate_before_black_24dp = 2131232211;
        public static int ic_navigate_next_black_24dp = 2131232212;
        public static int ic_navigation_back = 2131232213;
        public static int ic_near_me_black_24dp = 2131232214;
        public static int ic_nearest_time_to_trip = 2131232215;
        public static int ic_nearest_time_to_trip_preorder = 2131232216;
        public static int ic_non_refundable_rate = 2131232217;
        public static int ic_nonrefund_mark = 2131232218;
        public static int ic_notification = 2131232219;
        public static int ic_orders_dark = 2131232220;
        public static int ic_panorama = 2131232221;
        public static int ic_panorama_dark = 2131232222;
        public static int ic_parameters_row_bg = 2131232223;
        public static int ic_passangers_dark = 2131232224;
        public static int ic_password_grey = 2131232225;
        public static int ic_paypal = 2131232226;
        public static int ic_person = 2131232227;
        public static int ic_phone = 2131232228;
        public static int ic_phone_dark = 2131232229;
        public static int ic_photo = 2131232230;
        public static int ic_photo_dark = 2131232231;
        public static int ic_place_grey = 2131232232;
        public static int ic_placeholder = 2131232233;
        public static int ic_plus_disabled = 2131232234;
        public static int ic_plus_enabled = 2131232235;
        /**
         * The seasonal preloader sets do not share one shape. Autumn has l3_1, l3_2, l4_1 and
         * l4_2. Spring and summer have l3_1, l3_2 and a single l4. Winter adds l3_3. Code that
         * picks layers by season must handle each set as listed, not assume the same suffixes
         * exist for every season.
         */
        public static int ic_preloader_autumn_l0 = 2131232236;
        public static int ic_preloader_autumn_l1 = 2131232237;
        public static int ic_preloader_autumn_l2 = 2131232238;
        public static int ic_preloader_autumn_l3_1 = 2131232239;
        public static int ic_preloader_autumn_l3_2 = 2131232240;
        public static int ic_preloader_autumn_l4_1 = 2131232241;
        public static int ic_preloader_autumn_l4_2 = 2131232242;
        public static int ic_preloader_autumn_l5 = 2131232243;
        public static int ic_preloader_spring_l0 = 2131232244;
        public static int ic_preloader_spring_l1 = 2131232245;
        public static int ic_preloader_spring_l2 = 2131232246;
        public static int ic_preloader_spring_l3_1 = 2131232247;
        public static int ic_preloader_spring_l3_2 = 2131232248;
        public static int ic_preloader_spring_l4 = 2131232249;
        public static int ic_preloader_spring_l5 = 2131232250;
        public static int ic_preloader_summer_l0 = 2131232251;
        public static int ic_preloader_summer_l1 = 2131232252;
        public static int ic_preloader_summer_l2 = 2131232253;
        public static int ic_preloader_summer_l3_1 = 2131232254;
        public static int ic_preloader_summer_l3_2 = 2131232255;
        public static int ic_preloader_summer_l4 = 2131232256;
        public static int ic_preloader_summer_l5 = 2131232257;
        public static int ic_preloader_winter_l0 = 2131232258;
        public static int ic_preloader_winter_l1 = 2131232259;
        public static int ic_preloader_winter_l2 = 2131232260;
        public static int ic_preloader_winter_l3_1 = 2131232261;
        public static int ic_preloader_winter_l3_2 = 2131232262;
        public static int ic_preloader_winter_l3_3 = 2131232263;
        public static int ic_preloader_winter_l4 = 2131232264;
        public static int ic_preloader_winter_l5 = 2131232265;
        public static int ic_progress_red = 2131232266;
        public static int ic_progress_rounded = 2131232267;
        public static int ic_progress_white = 2131232268;
        public static int ic_promo_filter = 2131232269;
        public static int ic_questions_dark = 2131232270;
        public static int ic_questions_grey = 2131232271;
        public static int ic_radio_selector = 2131232272;
        public static int ic_red_checkbox = 2131232273;
        public static int ic_refresh_dark = 2131232274;
        public static int ic_refresh_dark_disabled = 2131232275;
        public static int ic_refresh_red = 2131232276;
        public static int ic_refresh_w = 2131232277;
        public static int ic_route_path = 2131232278;
        public static int ic_route_progress = 2131232279;
        public static int ic_route_way_dark = 2131232280;
        public static int ic_route_way_no_circle_dark = 2131232281;
        public static int ic_sales_not_downloaded = 2131232282;
        public static int ic_samsung_pay_bg = 2131232283;
        public static int ic_samsung_pay_btn = 2131232284;
        public static int ic_sapsan = 2131232285;
        public static int ic_sapsan_normal_btn = 2131232286;
        public static int ic_sbp_pay_bg = 2131232287;
        /**
         * Gap: ic_sbp_pay_bg is 2131232287 and this is 2131232289, so 2131232288 is unused.
         */
        public static int ic_search_dark = 2131232289;
        public static int ic_seat_param_item_bg = 2131232290;
        public static int ic_seats_minus_disabled = 2131232291;
        public static int ic_seats_minus_enabled = 2131232292;
        public static int ic_seats_plus_disabled = 2131232293;
        public static int ic_seats_plus_enabled = 2131232294;
        public static int ic_segment_info = 2131232295;
        public static int ic_services_air_conditioning = 2131232296;
        public static int ic_services_animals = 2131232297;
        public static int ic_services_bed_linen = 2131232298;
        public static int ic_services_class = 2131232299;
        public static int ic_services_food = 2131232300;
        public static int ic_services_food_copy = 2131232301;
        public static int ic_services_higienic = 2131232302;
        public static int ic_services_kids = 2131232303;
        public static int ic_services_press = 2131232304;
        public static int ic_services_return_always_red = 2131232305;
        public static int ic_services_transfer = 2131232306;
        public static int ic_services_tv = 2131232307;
        public static int ic_services_wi_fi = 2131232308;
        public static int ic_servicies_extra_baggage = 2131232309;
        public static int ic_servicies_transporatation_pets = 2131232310;
        public static int ic_settings = 2131232311;
        public static int ic_share_dark = 2131232312;
        public static int ic_share_small_dark = 2131232313;
        public static int ic_share_white_bg = 2131232314;
        public static int ic_slider = 2131232315;
        public static int ic_slider_pressed = 2131232316;
        public static int ic_snow = 2131232317;
        public static int ic_snow_l = 2131232318;
        public static int ic_sort = 2131232319;
        public static int ic_sorted_dark = 2131232320;
        public static int ic_special_sale = 2131232321;
        public static int ic_spinner_arrow = 2131232322;
        public static int ic_star = 2131232323;
        public static int ic_star_not_pressed = 2131232324;
        public static int ic_star_outline_grey600_36dp = 2131232325;
        public static int ic_star_outline_grey_36dp = 2131232326;
        public static int ic_star_pressed = 2131232327;
        public static int ic_star_white_36dp = 2131232328;
        public static int ic_star_yellow_36dp = 2131232329;
        public static int ic_status_arrow = 2131232330;
        public static int ic_sticker_attention_blue = 2131232331;
        public static int ic_sticker_attention_green = 2131232332;
        public static int ic_sticker_attention_red = 2131232333;
        public static int ic_sticker_attention_yellow = 2131232334;
        public static int ic_tariff_choosen_red = 2131232335;
        public static int ic_ticket_borders = 2131232336;
        public static int ic_ticket_borders_with_fill = 2131232337;
        public static int ic_ticket_bottom = 2131232338;
        public static int ic_ticket_bottom_corp = 2131232339;
        public static int ic_ticket_dot = 2131232340;
        public static int ic_ticket_dotted = 2131232341;
        public static int ic_ticket_mdl = 2131232342;
        public static int ic_ticket_price_red = 2131232343;
        public static int ic_ticket_repeated_dot = 2131232344;
        public static int ic_ticket_top = 2131232345;
        public static int ic_toolbar_default = 2131232346;
        public static int ic_toolbar_translucency = 2131232347;
        public static int ic_top_im_insurance = 2131232348;
        public static int ic_top_im_insurance_bottom_sheet = 2131232349;
        public static int ic_train_whithout_logo_white = 2131232350;
        public static int ic_train_without_logo_black = 2131232351;
        public static int ic_transporatation_pets_normal_btn = 2131232352;
        public static int ic_transporatation_pets_pressed_btn = 2131232353;
        public static int ic_transportation_of_pets = 2131232354;
        public static int ic_trash_delete_grey = 2131232355;
        public static int ic_ufs_logo = 2131232356;
        public static int ic_vk = 2131232357;
        public static int ic_vkarman = 2131232358;
        public static int ic_wagon_white = 2131232359;
        /**
         * The weather entries come in d/n pairs for 01, 02, 03, 04, 09, 10, 11, 13 and 50. They
         * take 18 consecutive values, 2131232360 to 2131232377, and each n value is its d value +
         * 1, e.g. ic_weather_10d = 2131232370 and ic_weather_10n = 2131232371. That adjacency
         * holds only for the numbers listed here.
         */
        public static int ic_weather_01d = 2131232360;
        public static int ic_weather_01n = 2131232361;
        public static int ic_weather_02d = 2131232362;
        public static int ic_weather_02n = 2131232363;
        public static int ic_weather_03d = 2131232364;
        public static int ic_weather_03n = 2131232365;
        public static int ic_weather_04d = 2131232366;
        public static int ic_weather_04n = 2131232367;
        public static int ic_weather_09d = 2131232368;
        public static int ic_weather_09n = 2131232369;
        public static int ic_weather_10d = 2131232370;
        public static int ic_weather_10n = 2131232371;
        public static int ic_weather_11d = 2131232372;
        public static int ic_weather_11n = 2131232373;
        public static int ic_weather_13d = 2131232374;
        public static int ic_weather_13n = 2131232375;
        public static int ic_weather_50d = 2131232376;
        public static int ic_weather_50n = 2131232377;
        public static int ic_with_animals_normal_btn = 2131232378;
        public static int iconview_ripple_background = 2131232379;
        public static int icserviciesguaranteedreturn = 2131232380;
        public static int im_loading_big = 2131232381;
        /**
         * Not the same entry as ic_im_not_downloaded_grey_2. That one is 2131232163 and this is
         * 2131232382, so names that differ only by a prefix are separate and not interchangeable.
         */
        public static int im_not_downloaded_grey_2 = 2131232382;
        public static int img_attention = 2131232383;
        public static int img_connect_error = 2131232384;
        public static int img_contact = 2131232385;
        public static int img_gps = 2131232386;
        public static int img_noer = 2131232387;
        public static int img_passengers = 2131232388;
        public static int img_pay_error = 2131232389;
        public static int img_sound = 2131232390;
        public static int img_success = 2131232391;
        public static int img_summary = 2131232392;
        public static int img_timer = 2131232393;
        public static int img_yes = 2131232394;
        public static int insurance_price_spacer = 2131232395;
        public static int iv_tint_gray_arrow_style = 2131232396;
        public static int landscape_for_main = 2131232397;
        public static int layout_email_background = 2131232398;
        public static int layout_password_background = 2131232399;
        public static int light_blue_line = 2131232400;
        public static int line = 2131232401;
        public static int lk_button_default = 2131232402;
        public static int lk_button_disabled = 2131232403;
        public static int lk_button_style = 2131232404;
        public static int lk_button_tapped = 2131232405;
        public static int lk_button_text_style = 2131232406;
        public static int logo_peregrine = 2131232407;
        public static int logo_swift = 2131232408;
        /**
         * Largest early gap: logo_swift is 2131232408 and this is 2131232431, so 22 numbers in
         * between are unused.
         */
        public static int menu_logo_rzhd = 2131232431;
        public static int menu_top_line = 2131232432;
        public static int mid_dark_blue_line = 2131232433;
        public static int minus_button = 2131232434;
        /**
         * Gap of 38: minus_button is 2131232434 and this is 2131232473.
         */
        public static int nearest_trip_bg_color = 2131232473;
        /**
         * Gap of 13: nearest_trip_bg_color is 2131232473 and this is 2131232487.
         */
        public static int np_button_default = 2131232487;
        public static int np_button_disabled = 2131232488;
        public static int np_button_style = 2131232489;
        public static int np_button_tapped = 2131232490;
        public static int np_button_text_style = 2131232491;
        public static int onboarding_default_dot = 2131232492;
        public static int onboarding_selected_dot = 2131232493;
        public static int onboarding_tab_selector = 2131232494;
        public static int onboarding_top_autumn_gradient = 2131232495;
        public static int onboarding_top_summer_gradient = 2131232496;
        public static int oval_price_bg = 2131232497;
        public static int passengers_bg = 2131232498;
        /**
         * Gap of four: passengers_bg is 2131232498 and this is 2131232503.
         */
        public static int payment_error_button_default = 2131232503;
        public static int payment_error_button_disabled = 2131232504;
        public static int payment_error_button_no_text_style = 2131232505;
        public static int payment_error_button_tapped = 2131232506;
        public static int payment_error_button_yes_text_style = 2131232507;
        public static int payment_error_no_button_default = 2131232508;
        public static int payment_error_no_button_disabled = 2131232509;
        public static int payment_error_no_button_style = 2131232510;
        public static int payment_error_no_button_tapped = 2131232511;
        public static int payment_error_yes_button_style = 2131232512;
        public static int paypal_button_default = 2131232513;
        public static int paypal_button_style = 2131232514;
        public static int paypal_button_tapped = 2131232515;
        public static int plus_button = 2131232516;
        public static int popup_toast_bg = 2131232517;
        /**
         * Distinct from ic_progress_red (2131232266). Likewise progress_white (2131232519) differs
         * from ic_progress_white (2131232268), and spinner_arrow differs from ic_spinner_arrow.
         */
        public static int progress_red = 2131232518;
        public static int progress_white = 2131232519;
        public static int promo_card_item_bg = 2131232520;
        public static int promo_conditions_bg = 2131232521;
        public static int promo_details_top_corners = 2131232522;
        public static int promo_directions_bg = 2131232523;
        public static int promo_finished_corners = 2131232524;
        public static int promo_price_bg = 2131232525;
        /**
         * Gap: promo_price_bg is 2131232525 and this is 2131232527.
         */
        public static int rating_bar = 2131232527;
        public static int rating_bar_off = 2131232528;
        public static int rating_bar_on = 2131232529;
        public static int rating_green_bg = 2131232530;
        public static int rating_red_bg = 2131232531;
        public static int rating_yellow_bg = 2131232532;
        public static int red_border_btn = 2131232533;
        public static int red_line = 2131232534;
        public static int red_scrubber_control_disabled_holo = 2131232535;
        public static int red_scrubber_control_normal_holo = 2131232536;
        public static int red_scrubber_control_pressed_holo = 2131232537;
        public static int red_status_bg = 2131232538;
        public static int reset_filter_button_default = 2131232539;
        public static int reset_filter_button_style = 2131232540;
        public static int reset_filter_button_tapped = 2131232541;
        public static int round_white = 2131232542;
        public static int rounded_bottom_corners_5 = 2131232543;
        public static int rounded_corners_10 = 2131232544;
        public static int rounded_corners_10_grey_dot = 2131232545;
        public static int rounded_corners_10_w = 2131232546;
        public static int rounded_corners_10_w_top = 2131232547;
        public static int rounded_corners_10_with_fill = 2131232548;
        public static int rounded_corners_11_with_fill = 2131232549;
        public static int rounded_corners_14_grey_with_fill_and_stroke = 2131232550;
        public static int rounded_corners_14_red = 2131232551;
        public static int rounded_corners_15 = 2131232552;
        public static int rounded_corners_15_filled = 2131232553;
        public static int rounded_corners_15_selected = 2131232554;
        public static int rounded_corners_4 = 2131232555;
        public static int rounded_corners_4_with_fill = 2131232556;
        public static int rounded_corners_4_with_trans_fill = 2131232557;
        public static int rounded_corners_5 = 2131232558;
        public static int rounded_corners_5_error = 2131232559;
        public static int rounded_corners_5_grey_a_with_fill = 2131232560;
        public static int rounded_corners_5_grey_with_fill = 2131232561;
        public static int rounded_corners_5_grey_with_fill_and_stroke = 2131232562;
        public static int rounded_corners_5_grey_with_fill_and_stroke_2 = 2131232563;
        public static int rounded_corners_5_lucky_train = 2131232564;
        public static int rounded_corners_5_red = 2131232565;
        public static int rounded_corners_5_with_error_fill = 2131232566;
        public static int rounded_corners_5_with_error_solid_fill = 2131232567;
        public static int rounded_corners_5_with_fill = 2131232568;
        public static int rounded_corners_5_with_fill_and_stroke = 2131232569;
        public static int rounded_corners_5_with_fill_bot = 2131232570;
        public static int rounded_corners_5_with_fill_g = 2131232571;
        public static int rounded_corners_5_with_fill_top = 2131232572;
        public static int rounded_corners_5_with_g219_fill = 2131232573;
        public static int rounded_corners_all_5_with_blue_fill = 2131232574;
        public static int rounded_corners_all_5_with_g219_fill = 2131232575;
        public static int rounded_corners_bg_5 = 2131232576;
        public static int rounded_corners_grey_help = 2131232577;
        public static int rounded_corners_payment_5 = 2131232578;
        public static int rounded_corners_payment_5_trans = 2131232579;
        public static int rounded_corners_red_4 = 2131232580;
        public static int rounded_corners_red_4_with_error_fill = 2131232581;
        public static int rounded_corners_train_direction = 2131232582;
        public static int rounded_top_corners_11 = 2131232583;
        public static int rounded_top_corners_5 = 2131232584;
        public static int rounded_top_corners_5_baklajan_fill = 2131232585;
        public static int rounded_top_corners_5_red_filled = 2131232586;
        public static int ruble_sign = 2131232587;
        public static int search_button_default = 2131232588;
        public static int search_button_default_snow = 2131232589;
        public static int search_button_disabled = 2131232590;
        public static int search_button_disabled_snow = 2131232591;
        public static int search_button_style = 2131232592;
        public static int search_button_style_snow = 2131232593;
        public static int search_button_tapped = 2131232594;
        public static int search_button_tapped_snow = 2131232595;
        public static int search_button_text_style = 2131232596;
        public static int seats_full_tariff_legend = 2131232597;
        public static int seats_non_return_tariff_legend = 2131232598;
        public static int selected_scenario_rounded_corners_15 = 2131232599;
        public static int server_switcher_button_normal = 2131232600;
        public static int server_switcher_button_pressed = 2131232601;
        public static int server_switcher_button_selector = 2131232602;
        public static int shadow = 2131232603;
        public static int shadow_1 = 2131232604;
        public static int shadow_bottom_light = 2131232605;
        public static int spinner_arrow = 2131232606;
        public static int spinner_line_background_selector = 2131232607;
        public static int star_off = 2131232608;
        public static int star_on = 2131232609;
        /**
         * Gap: star_on is 2131232608 and this is 2131232611. 2131232609 is star_on itself, and
         * 2131232610 is unused.
         */
        public static int textview_textcolor_selector = 2131232611;
        public static int ticket_action_button_default = 2131232612;
        public static int ticket_action_button_disabled = 2131232613;
        public static int ticket_action_button_style = 2131232614;
        public static int ticket_action_button_tapped = 2131232615;
        public static int tks_ripple = 2131232616;
        public static int toolbar_shadow = 2131232617;
        public static int toolbar_shadow_bottom = 2131232618;
        /**
         * Gap of two: toolbar_shadow_bottom is 2131232618 and this is 2131232621.
         */
        public static int train_galery_type_bg = 2131232621;
        public static int train_route_inner_station_mark = 2131232622;
        public static int train_route_mark = 2131232623;
        public static int transparent_button_default = 2131232624;
        public static int transparent_button_disabled = 2131232625;
        public static int transparent_button_style = 2131232626;
        public static int transparent_button_tapped = 2131232627;
        public static int transparent_button_text_style = 2131232628;
        public static int transparent_rnd_button_default = 2131232629;
        public static int transparent_rnd_button_disabled = 2131232630;
        public static int transparent_rnd_button_style = 2131232631;
        public static int transparent_rnd_button_tapped = 2131232632;
        public static int vertical_ants = 2131232633;
        public static int wagon_class_bg = 2131232634;
        public static int wagon_ko_description_bg = 2131232635;
        public static int way = 2131232636;
        public static int way_vert = 2131232637;
        public static int way_vert_long = 2131232638;
        public static int white_with_borders_button_style = 2131232639;
        /**
         * Largest value in the class. It is positive and below Integer.MAX_VALUE (2147483647) by
         * 16251007, so adding 16251008 or more to any ID here overflows to a negative int.
         */
        public static int white_with_borders_button_text_style = 2131232640;
    }

}
