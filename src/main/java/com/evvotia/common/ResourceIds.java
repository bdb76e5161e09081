/*
 * Holds named int numbers, sorted into twelve nested static classes (drawable, id, integer,
 * layout, menu, mipmap, plurals, raw, string, style, styleable, xml), and nothing else: no
 * methods, no logic and no instance state. Callers read a number by its qualified name, such as
 * ResourceIds.layout.toolbar. The same simple name can appear in several nested classes with a
 * different value in each, so the class qualifier is part of the lookup. No field is final, so
 * every read returns whatever value the static field holds at that moment. Each nested class is
 * initialized separately, on its first use.
 */
package com.evvotia.common;

/**
 * The outer class is final, so it cannot be subclassed. Unlike its nested classes, it declares no
 * constructor, so the compiler supplies a public no-argument one and new ResourceIds() compiles,
 * although the instance carries no state. All of its useful content is reached through the static
 * nested classes below.
 */
public final class ResourceIds {

    /**
     * Groups the drawable-named numbers. Code reaches a value as ResourceIds.drawable.name.
     * Reading any field first triggers initialization of this nested class only; the other nested
     * classes stay uninitialized until they are used themselves.
     */
    public static final class drawable {
        /**
         * The private constructor stops other code from creating instances, so the class acts only
         * as a namespace for its static fields. The same pattern appears in every nested class of
         * this file.
         */
        private drawable() {}

        /**
         * The fields are public static but not final, so they are not compile-time constants. They
         * cannot serve as case labels in a switch statement, the compiler does not inline them
         * into other classes, and any code that can see them may assign a new value, which every
         * later reader then gets. Values in this class are decimal literals and rise in
         * declaration order.
         */
        public static int ic_fbh = 2131232142;
        public static int ic_filter = 2131232143;
        public static int ic_filter_dark = 2131232144;
        public static int ic_food_normal_btn = 2131232145;
        public static int ic_foreground_x = 2131232146;
        public static int ic_geolocation_available_off_dark = 2131232147;
        public static int ic_geolocation_available_on_dark = 2131232148;
        public static int ic_geolocation_disabled_dark = 2131232149;
        /**
         * ic_google, ic_google_pay_bg and ic_logo_g_pay further down are three separate fields
         * with three separate values. Code has to name the exact one it wants; no field is derived
         * from another.
         */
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
        /**
         * A second field, im_not_downloaded_grey_2, appears further down with a different value.
         * The two names differ only by the ic_ prefix, so dropping or adding that prefix silently
         * selects the other number.
         */
        public static int ic_im_not_downloaded_grey_2 = 2131232163;
        public static int ic_im_not_downloaded_review_grey = 2131232164;
        public static int ic_info = 2131232165;
        public static int ic_info_1_dark = 2131232166;
        public static int ic_info_3_dark = 2131232167;
        public static int ic_info_dark = 2131232168;
        public static int ic_info_red = 2131232169;
        public static int ic_instagram = 2131232170;
        /**
         * The values here do not form a dense run: ic_instagram holds 2131232170 and this field
         * holds 2131232172. No field in this class holds 2131232171, so stepping from one value by
         * +1 can land on a number no name refers to.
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
         * The run jumps again, from 2131232183 for ic_logo_ufs_white to 2131232187 here.
         * Neighbouring names therefore cannot be assumed to have neighbouring values.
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
        /**
         * The ic_minus_* and ic_plus_* pairs are separate from the ic_seats_minus_* and
         * ic_seats_plus_* pairs declared later; each of the eight fields holds its own value.
         */
        public static int ic_minus_disabled = 2131232203;
        public static int ic_minus_enabled = 2131232204;
        public static int ic_more_dark = 2131232205;
        /**
         * Another jump in the sequence: ic_more_dark holds 2131232205 and this field holds
         * 2131232211.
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
         * The four ic_preloader_* name groups do not share one member set. The autumn group has
         * l4_1 and l4_2 and no plain l4, while the other three have a plain l4. Only the winter
         * group has l3_3. Code that builds one of these names from parts must stay within the
         * members each group really declares.
         */
        public static int ic_preloader_autumn_l0 = 2131232236;
        public static int ic_preloader_autumn_l1 = 2131232237;
        public static int ic_preloader_autumn_l2 = 2131232238;
        public static int ic_preloader_autumn_l3_1 = 2131232239;
        public static int ic_preloader_autumn_l3_2 = 2131232240;
        public static int ic_preloader_autumn_l4_1 = 2131232241;
        public static int ic_preloader_autumn_l4_2 = 2131232242;
        public static int ic_preloader_autumn_l5 = 2131232243;
        /**
         * The spring group runs through consecutive values from 2131232244 to 2131232250: l0, l1,
         * l2, l3_1, l3_2, l4, l5.
         */
        public static int ic_preloader_spring_l0 = 2131232244;
        public static int ic_preloader_spring_l1 = 2131232245;
        public static int ic_preloader_spring_l2 = 2131232246;
        public static int ic_preloader_spring_l3_1 = 2131232247;
        public static int ic_preloader_spring_l3_2 = 2131232248;
        public static int ic_preloader_spring_l4 = 2131232249;
        public static int ic_preloader_spring_l5 = 2131232250;
        /**
         * The summer group declares the same seven suffixes as the spring group, with consecutive
         * values from 2131232251 to 2131232257.
         */
        public static int ic_preloader_summer_l0 = 2131232251;
        public static int ic_preloader_summer_l1 = 2131232252;
        public static int ic_preloader_summer_l2 = 2131232253;
        public static int ic_preloader_summer_l3_1 = 2131232254;
        public static int ic_preloader_summer_l3_2 = 2131232255;
        public static int ic_preloader_summer_l4 = 2131232256;
        public static int ic_preloader_summer_l5 = 2131232257;
        /**
         * The winter group is the only one with an l3_3 member. That gives it eight fields, from
         * 2131232258 to 2131232265.
         */
        public static int ic_preloader_winter_l0 = 2131232258;
        public static int ic_preloader_winter_l1 = 2131232259;
        public static int ic_preloader_winter_l2 = 2131232260;
        public static int ic_preloader_winter_l3_1 = 2131232261;
        public static int ic_preloader_winter_l3_2 = 2131232262;
        public static int ic_preloader_winter_l3_3 = 2131232263;
        public static int ic_preloader_winter_l4 = 2131232264;
        public static int ic_preloader_winter_l5 = 2131232265;
        /**
         * ic_progress_red, ic_progress_white and the later progress_red and progress_white are
         * four separate fields. The prefixed and unprefixed names hold different values, for
         * example 2131232266 here against 2131232518 for progress_red.
         */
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
         * The sequence skips a value here: ic_sbp_pay_bg holds 2131232287 and ic_search_dark holds
         * 2131232289.
         */
        public static int ic_search_dark = 2131232289;
        public static int ic_seat_param_item_bg = 2131232290;
        /**
         * The four ic_seats_* fields come as enabled/disabled pairs for minus and plus, with
         * consecutive values from 2131232291 to 2131232294. Choosing between them is a matter of
         * picking the name; no arithmetic between the values is needed or reliable.
         */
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
        /**
         * The servicies spelling in these two names differs from the services spelling used just
         * above. Code must use each name exactly as declared, or it will not compile.
         */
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
        /**
         * ic_spinner_arrow here and spinner_arrow further down are different fields with different
         * values (2131232322 and 2131232606).
         */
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
         * The ic_weather_* fields come in d/n pairs for each numeric suffix, and each pair has
         * consecutive values, for example 01d as 2131232360 and 01n as 2131232361. Only the
         * suffixes listed here are declared, so a name built from an arbitrary number can refer to
         * no field at all.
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
         * This unprefixed name holds 2131232382, while ic_im_not_downloaded_grey_2 above holds
         * 2131232163.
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
        /**
         * The lk_button_* family uses five suffixes, default, disabled, style, tapped and
         * text_style, with consecutive values 2131232402 to 2131232406. The np_button_* family
         * below follows the same five-suffix pattern.
         */
        public static int lk_button_default = 2131232402;
        public static int lk_button_disabled = 2131232403;
        public static int lk_button_style = 2131232404;
        public static int lk_button_tapped = 2131232405;
        public static int lk_button_text_style = 2131232406;
        public static int logo_peregrine = 2131232407;
        public static int logo_swift = 2131232408;
        /**
         * A large jump in values: logo_swift holds 2131232408 and menu_logo_rzhd holds 2131232431.
         */
        public static int menu_logo_rzhd = 2131232431;
        public static int menu_top_line = 2131232432;
        public static int mid_dark_blue_line = 2131232433;
        public static int minus_button = 2131232434;
        /**
         * Two jumps around this field: minus_button holds 2131232434, this field 2131232473 and
         * np_button_default 2131232487.
         */
        public static int nearest_trip_bg_color = 2131232473;
        /**
         * Same default/disabled/style/tapped/text_style pattern as lk_button_*, with consecutive
         * values 2131232487 to 2131232491.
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
         * The payment_error_* names do not follow one pattern. Some put no or yes after button
         * (payment_error_button_no_text_style) and others before it
         * (payment_error_no_button_style). A name assembled from parts must match one of these
         * declared spellings exactly.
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
        /**
         * The paypal_button_* family declares only default, style and tapped, with no disabled or
         * text_style member like the lk_button_* family has.
         */
        public static int paypal_button_default = 2131232513;
        public static int paypal_button_style = 2131232514;
        public static int paypal_button_tapped = 2131232515;
        public static int plus_button = 2131232516;
        public static int popup_toast_bg = 2131232517;
        /**
         * progress_red and progress_white are separate from ic_progress_red and ic_progress_white
         * above and hold different numbers.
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
         * The values skip one here: promo_price_bg holds 2131232525 and rating_bar holds
         * 2131232527.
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
        /**
         * reset_filter_button_* declares default, style and tapped only, like the paypal_button_*
         * family.
         */
        public static int reset_filter_button_default = 2131232539;
        public static int reset_filter_button_style = 2131232540;
        public static int reset_filter_button_tapped = 2131232541;
        public static int round_white = 2131232542;
        /**
         * The rounded_* names differ from one another by small tokens: a number, with_fill,
         * with_fill_and_stroke, _2, top, bot, red and so on. Near-identical names such as
         * rounded_corners_4 and rounded_corners_red_4 hold unrelated values, so the exact spelling
         * decides which number is read.
         */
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
        /**
         * This field differs from the one above only by the trailing _2 and holds the next value,
         * 2131232563 against 2131232562.
         */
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
        /**
         * Each search_button_* state field has a _snow twin with its own value, except
         * search_button_text_style, which has no _snow variant.
         */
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
        /**
         * drawable.shadow (2131232603) has a namesake in the layout class, layout.shadow
         * (2131558802). They are unrelated fields.
         */
        public static int shadow = 2131232603;
        public static int shadow_1 = 2131232604;
        public static int shadow_bottom_light = 2131232605;
        public static int spinner_arrow = 2131232606;
        public static int spinner_line_background_selector = 2131232607;
        public static int star_off = 2131232608;
        public static int star_on = 2131232609;
        /**
         * Another jump: star_on holds 2131232609 and this field holds 2131232611.
         */
        public static int textview_textcolor_selector = 2131232611;
        /**
         * ticket_action_button_* declares default, disabled, style and tapped, but no text_style
         * member.
         */
        public static int ticket_action_button_default = 2131232612;
        public static int ticket_action_button_disabled = 2131232613;
        public static int ticket_action_button_style = 2131232614;
        public static int ticket_action_button_tapped = 2131232615;
        public static int tks_ripple = 2131232616;
        /**
         * The simple name toolbar_shadow exists in three nested classes: drawable (2131232617), id
         * and layout. Each has its own value, so the class qualifier chooses among them.
         */
        public static int toolbar_shadow = 2131232617;
        public static int toolbar_shadow_bottom = 2131232618;
        /**
         * The values jump from 2131232618 for toolbar_shadow_bottom to 2131232621 here.
         */
        public static int train_galery_type_bg = 2131232621;
        public static int train_route_inner_station_mark = 2131232622;
        public static int train_route_mark = 2131232623;
        /**
         * transparent_button_* has five members including text_style. The transparent_rnd_button_*
         * family that follows has only four, with no text_style.
         */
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
         * Last field of the drawable class and its highest value, 2131232640.
         */
        public static int white_with_borders_button_text_style = 2131232640;
    }

    /**
     * Groups the id-named numbers. Unlike the drawable class, declaration order here does not
     * follow value order: decimal and hexadecimal literals are mixed, the private constructor sits
     * in the middle, and later blocks hold lower values than earlier ones. To check whether a
     * number is already used, search the whole class, not the nearby lines.
     */
    public static final class id {
        /**
         * From here to llRatingComfort the values are decimal literals that rise in declaration
         * order, starting at 2131362470.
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
         * Names in this class mix camelCase (flTapCity) and underscore forms (fl_CancelFilter,
         * fl_gender). Java identifiers are case-sensitive, so fl_CancelFilter and a hypothetical
         * fl_cancelFilter would be different names.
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
         * The values skip from 2131362492 (fl_train_route) to 2131362495 here.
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
         * A larger jump: geoCityList holds 2131362509 and this field holds 2131362522.
         */
        public static int group_preferences_advice = 2131362522;
        public static int guideline2 = 2131362525;
        public static int headerViewPreorder = 2131362526;
        /**
         * Another jump, from 2131362526 for headerViewPreorder to 2131362538 here.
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
        /**
         * Several ic_* names in this class repeat names from the string class, for example
         * ic_button_info and ic_carriage_bed. id.ic_button_info holds 2131362562, while
         * string.ic_button_info holds a different hex value, so the qualifier decides which one a
         * caller gets.
         */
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
         * The values jump from 2131362579 (ic_train_route) to 2131362581 here.
         */
        public static int iconView4 = 2131362581;
        public static int iconView5 = 2131362582;
        /**
         * increment_button holds 2131362591, a jump from iconView5 at 2131362582.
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
         * ivArrow holds 2131362610, a jump from insurance_total_price_spacer at 2131362604. The
         * ivArrow* names that follow hold consecutive values up to ivArrow_pass.
         */
        public static int ivArrow = 2131362610;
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
         * This name uses an underscore where its neighbours use camelCase. Callers must spell it
         * exactly as declared.
         */
        public static int ivArrow_pass = 2131362621;
        public static int ivBreakfast = 2131362622;
        public static int ivCaptionImage = 2131362623;
        public static int ivCheckBreakfast = 2131362624;
        /**
         * ivCheck*, ivDelete*, ivNext* and the plain iv* names for the same items (Breakfast,
         * Dinner, HandyBaggage, Lunch, Meals, PetTransportation, SpecBaggage) are separate fields.
         * Each name group runs through its own consecutive values.
         */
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
         * ivShowPass (2131362697) and ibShowPass (2131362554) differ only in their second letter
         * and hold different numbers.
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
         * lastName, lastNameLayout, last_name_layout and last_name_profile are four separate
         * fields with consecutive values from 2131362728 to 2131362731. The camelCase and
         * underscore forms of the layout name are not aliases.
         */
        public static int lastName = 2131362728;
        public static int lastNameLayout = 2131362729;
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
         * linearLayout, linearLayout2 and linearLayout3 hold 2131362750 to 2131362752. The
         * unnumbered name comes first.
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
         * The ll* block that starts here runs through consecutive values from 2131362773 onward,
         * in alphabetical name order, up to llRatingComfort.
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
         * llP1, llP1_1, llP2, llP2_1, llP3 and llP3_1 hold consecutive values in that order, so
         * each _1 name sits directly after its base name.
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
         * Numbered names here follow text order, not numeric order: llRadio10 comes right after
         * llRadio1 and before llRadio2. So llRadio2 holds 2131362985, not 2131362984, which
         * belongs to llRadio10. A value cannot be computed from the number inside the name.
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
        public static int llRadioBUS = 2131362993;
        public static int llRadioJDB = 2131362994;
        public static int llRailTerminal = 2131362995;
        public static int llRateApp = 2131362996;
        public static int llRatingClean = 2131362997;
        /**
         * Last of the decimal run in this class. The fields after it are written as hexadecimal
         * literals separated by blank lines. The two notations are equivalent int literals to the
         * compiler.
         */
        public static int llRatingComfort = 2131362998;

        /**
         * The hexadecimal section starts here. Each literal begins with 0x7f, so it is below
         * 0x80000000 and stays a positive int.
         */
        public static int swipeRefreshLayout = 0x7f0a0772;

        public static int swipe_refresh = 0x7f0a0773;

        public static int switch_EL_Reg = 0x7f0a0774;

        public static int syncPassengerProgressView = 0x7f0a0775;

        public static int syncPassengerRetryButton = 0x7f0a0776;

        public static int t1 = 0x7f0a0777;

        public static int t2 = 0x7f0a0778;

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

        /**
         * text, textView and textView2 to textView8 are separate fields. textView without a number
         * holds 0x7f0a079b, and the numbered ones follow consecutively.
         */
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
         * ticketFirst (0x7f0a07ad) and ticket_first (0x7f0a07b0) are different fields despite
         * naming the same words in two styles.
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

        /**
         * id.title sits near tv_title and toolbar_title0 declared further down; all three hold
         * different values.
         */
        public static int title = 0x7f0a07e4;

        public static int title_block = 0x7f0a07e6;

        public static int title_drawable = 0x7f0a07e7;

        public static int title_simple = 0x7f0a07e8;

        public static int title_under_drawable = 0x7f0a07ea;

        public static int title_with_image_block = 0x7f0a07eb;

        public static int title_without_image_block = 0x7f0a07ec;

        public static int toTrainIcon = 0x7f0a07ed;

        public static int toast_text = 0x7f0a07ee;

        /**
         * id.toolbar (0x7f0a07f0) has a namesake, layout.toolbar, in the layout class with an
         * unrelated decimal value.
         */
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

        /**
         * The tv-numbered names follow text order, as llRadio does: tv0, tv1, tv10 to tv19, tv2,
         * tv20, tv22, tv23, tv3 to tv9. The names jump from tv20 to tv22, and tv2 holds 0x7f0a0832
         * rather than the value after tv1. A number in the name cannot be turned into a value by
         * arithmetic.
         */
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

        public static int tv2 = 0x7f0a0832;

        public static int tv20 = 0x7f0a0833;

        public static int tv22 = 0x7f0a0834;

        public static int tv23 = 0x7f0a0835;

        public static int tv3 = 0x7f0a0836;

        public static int tv4 = 0x7f0a0837;

        public static int tv5 = 0x7f0a0838;

        public static int tv6 = 0x7f0a0839;

        public static int tv7 = 0x7f0a083a;

        public static int tv8 = 0x7f0a083b;

        public static int tv9 = 0x7f0a083c;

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

        /**
         * tvCategory1 to tvCategory10 use the same text order: tvCategory10 (0x7f0a0873) comes
         * directly after tvCategory1 (0x7f0a0872), before tvCategory2.
         */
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
         * Names such as tvCommentTime_WagonType and tvTrainNumber_WagonType mix camelCase and
         * underscores in one identifier. They must be written exactly as declared.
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

        public static int tvPetTransportationNameCaption = 0x7f0a0970;

        /**
         * The private constructor sits here, between two field blocks. Member order inside a class
         * does not change behaviour, so this placement has no effect on the fields around it.
         */
        private id() {}

        /**
         * This block holds higher values, 0x7f0a0aa2 to 0x7f0a0ac2, than the block right after it,
         * which resumes at 0x7f0a0971. Values in this class cannot be assumed to rise down the
         * page.
         */
        public static int wagonTypesFiltersView = 0x7f0a0aa2;
        public static int wagonsList = 0x7f0a0aaf;
        public static int wagons_screen = 0x7f0a0ab0;
        public static int weatherDots = 0x7f0a0ab1;
        /**
         * webView and webview differ only in the case of one letter and hold different values
         * (0x7f0a0ab2 and 0x7f0a0ab4). Because Java names are case-sensitive, a typo in case
         * selects the other field rather than failing to compile.
         */
        public static int webView = 0x7f0a0ab2;
        public static int webViewHelp = 0x7f0a0ab3;
        public static int webview = 0x7f0a0ab4;
        public static int wedTitle = 0x7f0a0ab5;
        public static int wvShowcase = 0x7f0a0abe;
        public static int wv_google_play_link = 0x7f0a0abf;
        public static int zd_tickets = 0x7f0a0ac2;

        /**
         * The tvP* sequence continues here from tvPetTransportationNameCaption (0x7f0a0970),
         * declared above the constructor, with the next value, 0x7f0a0971.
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
        /**
         * tv_ticketPrice here, and the earlier ticket_price and tvTicketPrice, are three separate
         * fields.
         */
        public static int tv_ticketPrice = 0x7f0a0a5b;

        /**
         * tv_title holds 0x7f0a0a5c. It is not the same field as title or toolbar_title0.
         */
        public static int tv_title = 0x7f0a0a5c;

        public static int two_storey = 0x7f0a0a5d;
        public static int upperSeatsCheckBox = 0x7f0a0a62;
        public static int upper_text = 0x7f0a0a63;

        public static int useProxy = 0x7f0a0a65;

        public static int userprofile_text_disallow_booking = 0x7f0a0a66;
        public static int uuid = 0x7f0a0a67;

        /**
         * The v_* fields hold 0x7f0a0a87 to 0x7f0a0a8a, yet the vBaggageDiv block declared later
         * holds lower values (0x7f0a0a68 onward). The order on the page and the numeric order
         * differ again.
         */
        public static int v_blue_line = 0x7f0a0a87;
        public static int v_directionDown = 0x7f0a0a88;
        public static int v_directionUp = 0x7f0a0a89;
        public static int v_red_line = 0x7f0a0a8a;

        public static int value_text = 0x7f0a0a8c;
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
         * This block, down to vTransferKostyl, holds consecutive values 0x7f0a0a68 to 0x7f0a0a86.
         * They are all below the v_* and view* values declared above it.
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
         * value (0x7f0a0a8b) and value_text (0x7f0a0a8c) are adjacent in value but declared apart
         * from each other.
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
         * wagon_number holds 0x7f0a0aa7 but is declared after wagon_owner (0x7f0a0aa8) and
         * wagon_seats (0x7f0a0aa9). Declaration position gives no clue to where a value falls.
         */
        public static int wagon_number = 0x7f0a0aa7;

        public static int wagon_select_clickable = 0x7f0a0aaa;
        public static int wagon_type = 0x7f0a0aac;
        public static int wagon_type_title = 0x7f0a0aad;
        /**
         * Last field of the id class. It is not the highest value here: wagonTypesFiltersView and
         * the fields after it near the constructor reach 0x7f0a0ac2.
         */
        public static int wagon_types_divider = 0x7f0a0aae;
    }

    /**
     * Groups six int fields written in hexadecimal. They follow the same non-final, static pattern
     * as the other nested classes.
     */
    public static final class integer {
        private integer() {}

        /**
         * animation_duration holds 0x7f0b0002 and toolbar_weight 0x7f0b0049. The four
         * train_route_item_weight_* fields follow with consecutive values up to 0x7f0b004d.
         */
        public static int animation_duration = 0x7f0b0002;
        public static int toolbar_weight = 0x7f0b0049;

        /**
         * The train_route_item_weight_* names end in delay, end, start and station, and they are
         * declared in that alphabetical order with rising values.
         */
        public static int train_route_item_weight_delay = 0x7f0b004a;
        public static int train_route_item_weight_end = 0x7f0b004b;

        public static int train_route_item_weight_start = 0x7f0b004c;
        public static int train_route_item_weight_station = 0x7f0b004d;
    }

    /**
     * Groups the layout-named numbers, written as decimal literals that rise in declaration order
     * from 2131558428.
     */
    public static final class layout {
        private layout() {}

        /**
         * Each name here is a plain static int, so callers pass the number itself, for example
         * ResourceIds.layout.activity_search, which holds 2131558457.
         */
        public static int actions_shimmer_view = 2131558428;
        public static int activity_about = 2131558429;
        public static int activity_about_train = 2131558430;
        public static int activity_about_transfer_trains = 2131558431;
        public static int activity_advice_detail = 2131558432;
        public static int activity_advice_list = 2131558433;
        public static int activity_authorization_common = 2131558434;
        public static int activity_booking_confirmation = 2131558435;
        public static int activity_contacts = 2131558436;
        public static int activity_direction = 2131558437;
        public static int activity_empty = 2131558438;
        public static int activity_filters = 2131558439;
        public static int activity_gallery = 2131558440;
        public static int activity_help = 2131558441;
        public static int activity_insurance = 2131558442;
        public static int activity_new_loyality_card = 2131558443;
        public static int activity_new_passenger = 2131558444;
        public static int activity_orders = 2131558445;
        public static int activity_passengers = 2131558446;
        public static int activity_passengers_list = 2131558447;
        public static int activity_payment_success = 2131558448;
        public static int activity_postmessage = 2131558449;
        public static int activity_preferences = 2131558450;
        public static int activity_preorder = 2131558451;
        public static int activity_profile_city = 2131558452;
        public static int activity_promo_action_details = 2131558453;
        public static int activity_promo_actions_list = 2131558454;
        public static int activity_remove_gdpr = 2131558455;
        public static int activity_return_tickets = 2131558456;
        public static int activity_search = 2131558457;
        public static int activity_select_seats = 2131558458;
        /**
         * Several layout names have a _new twin, such as activity_select_seats and
         * activity_select_seats_new. The two hold neighbouring but different values, so switching
         * between them means changing the name used at each call site.
         */
        public static int activity_select_seats_new = 2131558459;
        public static int activity_splash = 2131558460;
        public static int activity_subscriptions = 2131558461;
        public static int activity_system_info = 2131558462;
        public static int activity_tablet_search = 2131558463;
        public static int activity_test = 2131558464;
        public static int activity_tickets = 2131558465;
        public static int activity_train_reviews = 2131558466;
        public static int activity_train_route = 2131558467;
        public static int activity_trains = 2131558468;
        public static int activity_trains_transfer = 2131558469;
        public static int activity_transfer_stations = 2131558470;
        public static int activity_userprofile = 2131558471;
        public static int activity_userprofile_changepassword = 2131558472;
        public static int activity_userprofile_edit = 2131558473;
        public static int activity_wagons = 2131558474;
        public static int adapter_item_direction = 2131558475;
        public static int adapter_item_direction_history = 2131558476;
        public static int adapter_item_direction_title = 2131558477;
        public static int additional_info_item = 2131558478;
        public static int additional_info_text = 2131558479;
        public static int app_link_item = 2131558480;
        public static int baggage_wagon_list_item = 2131558481;
        public static int base_spinner_item_view = 2131558482;
        public static int base_spinner_view = 2131558483;
        public static int booking_confirmation_direction_block = 2131558484;
        public static int booking_confirmation_passenger = 2131558485;
        public static int booking_confirmation_passenger_item = 2131558486;
        public static int booking_confirmation_section_title = 2131558487;
        public static int booking_confirmation_ticket = 2131558488;
        public static int booking_confirmation_trip_details_item = 2131558489;
        public static int bottom_sheet_sort_trains = 2131558490;
        public static int bottomsheet_ab_motivator_help = 2131558491;
        public static int bottomsheet_authorization = 2131558492;
        public static int bottomsheet_category = 2131558493;
        public static int bottomsheet_chapter = 2131558494;
        public static int bottomsheet_help_wv = 2131558495;
        public static int bottomsheet_lucky = 2131558496;
        public static int bottomsheet_lucky_success = 2131558497;
        public static int bottomsheet_lucky_train_selector = 2131558498;
        public static int bottomsheet_order_number = 2131558499;
        public static int bottomsheet_passenger_actions = 2131558500;
        public static int bottomsheet_payment = 2131558501;
        public static int bottomsheet_preorder_info = 2131558502;
        public static int bottomsheet_selected_seats = 2131558503;
        public static int bottomsheet_subscription_delete = 2131558504;
        public static int bottomsheet_train_lucky = 2131558505;
        public static int bottomsheet_train_preorder = 2131558506;
        public static int bottomsheet_train_preorder_lucky = 2131558507;
        public static int bottomsheet_transfer_details = 2131558508;
        public static int bottomsheet_translite = 2131558509;
        public static int bottomsheet_unsubscribe = 2131558510;
        public static int bottomsheet_wagon_animals = 2131558511;
        public static int bottomsheet_wagon_info = 2131558512;
        public static int bottomsheet_wagon_kids = 2131558513;
        public static int btn_enter_lk = 2131558514;
        public static int city_list_item = 2131558515;
        public static int client_settings_item = 2131558516;
        public static int contacts_order_number_item = 2131558517;
        public static int contacts_orders_progress_view = 2131558518;
        public static int contacts_rate_stars = 2131558519;
        public static int country_list_item = 2131558520;
        public static int country_row = 2131558521;
        /**
         * The values skip one here: country_row holds 2131558521 and custom_toast_layout holds
         * 2131558523.
         */
        public static int custom_toast_layout = 2131558523;
        public static int dashed_divider = 2131558524;
        public static int date_list_item = 2131558525;
        /**
         * A larger jump, from 2131558525 for date_list_item to 2131558541 here.
         */
        public static int dialog_additional_info = 2131558541;
        public static int dialog_baggage_common_bottom_sheet = 2131558542;
        public static int dialog_baggage_common_view = 2131558543;
        public static int dialog_baggage_handy_view = 2131558544;
        public static int dialog_baggage_spec_view = 2131558545;
        public static int dialog_base = 2131558546;
        public static int dialog_base_central_vertical_button = 2131558547;
        public static int dialog_base_vertical_button = 2131558548;
        public static int dialog_booking_error_noseats = 2131558549;
        public static int dialog_change_url = 2131558550;
        public static int dialog_child5_help = 2131558551;
        public static int dialog_cities_filter = 2131558552;
        public static int dialog_content_help = 2131558553;
        public static int dialog_content_range = 2131558554;
        public static int dialog_content_serialnumber_help = 2131558555;
        public static int dialog_content_terms = 2131558556;
        public static int dialog_content_text = 2131558557;
        public static int dialog_content_wagon_info = 2131558558;
        public static int dialog_content_webview = 2131558559;
        public static int dialog_enable_ads = 2131558560;
        public static int dialog_fullscreen = 2131558561;
        public static int dialog_meal_type_menu_view = 2131558562;
        public static int dialog_meals_view = 2131558563;
        public static int dialog_new_loyality_card = 2131558564;
        public static int dialog_pet_transportation_view = 2131558565;
        public static int dialog_price_details = 2131558566;
        public static int dialog_progress = 2131558567;
        public static int dialog_rate = 2131558568;
        public static int dialog_rate_now = 2131558569;
        public static int dialog_rate_stars = 2131558570;
        public static int dialog_rate_thanks = 2131558571;
        public static int dialog_rate_whats_wrong = 2131558572;
        public static int dialog_return_ticket_help = 2131558573;
        public static int dialog_sbp_chooser = 2131558574;
        public static int dialog_seat_params = 2131558575;
        public static int dialog_seat_params_item = 2131558576;
        public static int dialog_select_document_type = 2131558577;
        public static int dialog_select_loyality_type = 2131558578;
        public static int dialog_select_millitary_card_category = 2131558579;
        public static int dialog_select_tariff = 2131558580;
        public static int dialog_select_tariff_item = 2131558581;
        public static int dialog_select_time_type = 2131558582;
        public static int dialog_server_error = 2131558583;
        public static int dialog_success_pass_changed = 2131558584;
        public static int dialog_time_expired = 2131558585;
        public static int dialog_train_list_sorting = 2131558586;
        public static int dots_divider = 2131558587;
        public static int dots_separated_price = 2131558588;
        public static int drawer = 2131558589;
        public static int drawer_list_header = 2131558590;
        public static int drawer_list_image_item = 2131558591;
        public static int drawer_list_item = 2131558592;
        public static int el_reg_sheet = 2131558593;
        public static int enter_exists_password_view = 2131558594;
        public static int enter_new_password_view = 2131558595;
        public static int fast_buy_arhive_divider = 2131558596;
        public static int fast_buy_flipper = 2131558597;
        public static int fast_buy_inital = 2131558598;
        public static int fast_buy_inital_arhive = 2131558599;
        public static int fast_buy_list_item_loading = 2131558600;
        public static int fast_buy_main = 2131558601;
        public static int fast_buy_order_list_item = 2131558602;
        public static int fast_buy_orders_list = 2131558603;
        public static int fast_buy_progress = 2131558604;
        public static int fbl = 2131558605;
        public static int filter_list_item = 2131558606;
        public static int filters_view = 2131558607;
        public static int fragment_about = 2131558608;
        public static int fragment_about_train = 2131558609;
        public static int fragment_booking_confirmation = 2131558610;
        public static int fragment_bus = 2131558611;
        public static int fragment_bus_web_view_unsupported = 2131558612;
        public static int fragment_contacts = 2131558613;
        public static int fragment_contacts_email_form = 2131558614;
        public static int fragment_date_chooser_dialog = 2131558615;
        public static int fragment_departure_date = 2131558616;
        public static int fragment_direction = 2131558617;
        public static int fragment_filters = 2131558618;
        public static int fragment_help = 2131558619;
        public static int fragment_insurance = 2131558620;
        public static int fragment_loyality_cards = 2131558621;
        public static int fragment_new_loyality_card = 2131558622;
        public static int fragment_new_passenger = 2131558623;
        public static int fragment_orders_active = 2131558624;
        public static int fragment_orders_archive = 2131558625;
        public static int fragment_passengers = 2131558626;
        public static int fragment_passengers_dialog = 2131558627;
        public static int fragment_passengers_list = 2131558628;
        public static int fragment_payment_success = 2131558629;
        public static int fragment_postmessage = 2131558630;
        public static int fragment_preload_dialog = 2131558631;
        public static int fragment_preorder_parameters = 2131558632;
        public static int fragment_profile_city = 2131558633;
        public static int fragment_promoactions_list = 2131558634;
        public static int fragment_search = 2131558635;
        public static int fragment_select_country = 2131558636;
        public static int fragment_select_gender_coupe_type_dialog = 2131558637;
        public static int fragment_select_seats_scheme = 2131558638;
        public static int fragment_select_seats_scheme_new = 2131558639;
        public static int fragment_station_adjustment_dialog = 2131558640;
        public static int fragment_subscriptions = 2131558641;
        public static int fragment_system_info = 2131558642;
        public static int fragment_test = 2131558643;
        public static int fragment_tickets = 2131558644;
        public static int fragment_time_dialog = 2131558645;
        public static int fragment_train_route = 2131558646;
        public static int fragment_trains_list = 2131558647;
        public static int fragment_transfer_stations = 2131558648;
        public static int fragment_transfer_trains = 2131558649;
        public static int fragment_userprofile = 2131558650;
        public static int fragment_userprofile_changepassword = 2131558651;
        public static int fragment_userprofile_edit = 2131558652;
        public static int fragment_wagon_passages_parameters = 2131558653;
        public static int fragment_wagons_list = 2131558654;
        public static int fragment_wagons_list_new = 2131558655;
        public static int gallery_fullscreen_item = 2131558656;
        public static int gallery_preview_item = 2131558657;
        public static int generic_scheme_layout = 2131558658;
        public static int generic_scheme_layout_new = 2131558659;
        public static int generic_seat_item = 2131558660;
        public static int header_view_preorder = 2131558661;
        /**
         * The values jump from 2131558661 (header_view_preorder) to 2131558664.
         */
        public static int info_header_new_view = 2131558664;
        public static int info_header_view = 2131558665;
        public static int insurance_header = 2131558666;
        public static int insurance_item = 2131558667;
        public static int insurance_risk_item = 2131558668;
        public static int item_advice_content = 2131558669;
        public static int item_advice_list = 2131558670;
        public static int item_advice_orders = 2131558671;
        public static int item_domain_dropdown = 2131558672;
        public static int low_speed_train_message_item = 2131558673;
        public static int loyality_card_item = 2131558674;
        public static int loyality_cards = 2131558675;
        public static int loyality_spinner_view = 2131558676;
        public static int lucky_train_list_item = 2131558677;
        /**
         * Another jump: lucky_train_list_item holds 2131558677 and this field holds 2131558699.
         */
        public static int meal_menu_daily_description = 2131558699;
        public static int meal_menu_item = 2131558700;
        /**
         * nearest_trip_template holds 2131558733, after meal_menu_item at 2131558700, and
         * order_actions_sheet follows at 2131558749.
         */
        public static int nearest_trip_template = 2131558733;
        public static int order_actions_sheet = 2131558749;
        public static int order_list_group_header_item = 2131558750;
        public static int order_list_item = 2131558751;
        public static int order_list_item_auth = 2131558752;
        public static int order_list_item_show_more = 2131558753;
        public static int order_list_item_time_helper = 2131558754;
        public static int order_nearest_trip = 2131558755;
        public static int order_ticket_date_block = 2131558756;
        public static int order_ticket_dot_delimiter = 2131558757;
        public static int order_ticket_template = 2131558758;
        public static int order_ticket_train_block = 2131558759;
        public static int passenger_detailed_list_item = 2131558760;
        public static int passenger_detailed_list_item_to_delete = 2131558761;
        public static int passenger_disabled_list_item = 2131558762;
        public static int passenger_info_list_item = 2131558763;
        public static int passenger_list_document_type_title_item = 2131558764;
        public static int passenger_list_filter_help_item = 2131558765;
        public static int passenger_list_item = 2131558766;
        public static int passenger_list_loader_item = 2131558767;
        public static int passenger_number_picker = 2131558768;
        public static int passengers_direction_block = 2131558769;
        public static int passengers_direction_info_panel = 2131558770;
        public static int passengers_direction_train_details_block = 2131558771;
        /**
         * The values jump from 2131558771 to 2131558774 here.
         */
        public static int personal_corporate_filter_list_item = 2131558774;
        public static int price_details_item = 2131558775;
        public static int promo_action_direction_list_item = 2131558776;
        public static int promo_action_list_error = 2131558777;
        public static int promo_action_list_item = 2131558778;
        public static int promo_action_list_item_small = 2131558779;
        public static int promo_action_list_item_triple = 2131558780;
        public static int promo_details_direction_list_item = 2131558781;
        public static int promo_details_header_list_item = 2131558782;
        public static int promo_details_info_list_item = 2131558783;
        public static int promo_details_search_train_list_item = 2131558784;
        public static int push_notifications_switch = 2131558785;
        public static int question_list_item = 2131558786;
        public static int r_loyality_card_item = 2131558787;
        public static int range_item_left = 2131558788;
        public static int range_item_right = 2131558789;
        public static int receipt_item = 2131558790;
        public static int request_single_time_code_view = 2131558791;
        public static int review_preview_item = 2131558792;
        public static int reviews_shimmer_view = 2131558793;
        public static int search_view = 2131558794;
        public static int seats_count_picker = 2131558795;
        public static int seats_gender_coupe_type_item = 2131558796;
        public static int seats_scheme_layout = 2131558797;
        /**
         * selected_seat_item holds 2131558801, a jump from seats_scheme_layout at 2131558797.
         */
        public static int selected_seat_item = 2131558801;
        /**
         * layout.shadow (2131558802) and drawable.shadow (2131232603) share a simple name but are
         * distinct fields.
         */
        public static int shadow = 2131558802;
        public static int single_time_code_view = 2131558803;
        public static int solid_divider = 2131558804;
        public static int sort_orders_sheet = 2131558805;
        public static int sort_subscriptions_sheet = 2131558806;
        public static int sort_transfer_trains_sheet = 2131558807;
        public static int spacer = 2131558808;
        public static int spinner_view = 2131558809;
        public static int station_adjustment_list_item = 2131558810;
        public static int station_adjustment_title = 2131558811;
        public static int stations_shimmer_view = 2131558812;
        public static int subscription_item = 2131558813;
        public static int thin_divider = 2131558815;
        public static int ticket_dop_item = 2131558816;
        public static int ticket_insurance_item = 2131558817;
        public static int ticket_list_item = 2131558818;
        public static int ticket_meal_item = 2131558819;
        public static int tickets_additional_info_item = 2131558820;
        public static int tickets_list_item = 2131558821;
        public static int tickets_list_item_order = 2131558822;
        public static int tickets_list_item_train = 2131558823;
        public static int timer = 2131558824;
        /**
         * layout.toolbar and id.toolbar share a simple name, as do layout.toolbar_shadow and
         * drawable.toolbar_shadow. Each pair holds two different numbers.
         */
        public static int toolbar = 2131558825;
        public static int toolbar_no_elevation = 2131558826;
        public static int toolbar_shadow = 2131558827;
        public static int toolbar_shadow_bottom = 2131558828;
        public static int toolbar_with_timer = 2131558829;
        public static int train_cities_vertical_include = 2131558830;
        public static int train_gallery_item = 2131558831;
        public static int train_list_item = 2131558832;
        public static int train_list_item_show_full = 2131558833;
        public static int train_list_item_subscribe_for_direction = 2131558834;
        public static int train_pair_item = 2131558835;
        public static int train_photo_item = 2131558836;
        public static int train_review_list_item = 2131558837;
        public static int train_route_list_item = 2131558838;
        public static int train_wagon_seat_view = 2131558839;
        public static int trains_title = 2131558840;
        public static int transfer_stations_other = 2131558841;
        public static int transfer_stations_quick = 2131558842;
        public static int transfer_stations_text = 2131558843;
        public static int transfer_stations_title = 2131558844;
        public static int transfer_trains_text = 2131558845;
        public static int view_authorize_suggestion = 2131558846;
        public static int view_corp_spinner = 2131558847;
        public static int view_corp_spinner_item = 2131558848;
        public static int view_group_header_with_title = 2131558849;
        public static int view_gv_standart = 2131558850;
        public static int view_gv_standart_old = 2131558851;
        public static int view_passenger_ret_ticket_layout = 2131558852;
        public static int view_passenger_ret_warning_layout = 2131558853;
        public static int view_price_details = 2131558854;
        public static int view_rzd_calendar = 2131558855;
        public static int view_rzd_calendar_group_divider = 2131558856;
        public static int view_rzd_calendar_group_item = 2131558857;
        public static int view_rzd_calendar_hint_item = 2131558858;
        public static int view_rzd_calendar_item = 2131558859;
        public static int view_seat_down = 2131558860;
        public static int view_seat_down_new = 2131558861;
        public static int view_seat_left = 2131558862;
        public static int view_seat_other = 2131558863;
        public static int view_seat_right = 2131558864;
        public static int view_seat_up = 2131558865;
        public static int view_seat_up_new = 2131558866;
        public static int view_sync_progress_item = 2131558867;
        public static int view_train_list = 2131558868;
        public static int wagon_list_item_seat_screen = 2131558869;
        public static int wagon_type_filter_list_item = 2131558870;
        public static int wagons_list_group_item = 2131558871;
        public static int wagons_list_group_item_new = 2131558872;
        public static int wagons_list_item_new = 2131558873;
        public static int wagons_list_item_newdesign = 2131558874;
        public static int wagons_passage_list_item = 2131558875;
        public static int wagons_seats_block = 2131558876;
        public static int wagons_seats_block_parameters = 2131558877;
        public static int wagons_transfer_list_item = 2131558878;
        /**
         * Last and highest value of the layout class, 2131558879.
         */
        public static int wagons_type_list_item = 2131558879;
    }

    /**
     * Groups 22 menu-named fields with no gaps between their values.
     */
    public static final class menu {
        private menu() {}

        /**
         * The values run without a gap from 2131689472 for booking_confirmation to 2131689493 for
         * trainslist, in alphabetical name order. Adding a name in the middle would not fit that
         * run without changing later values.
         */
        public static int booking_confirmation = 2131689472;
        public static int clear_filters = 2131689473;
        public static int directions = 2131689474;
        public static int done = 2131689475;
        public static int filters = 2131689476;
        public static int insurance = 2131689477;
        public static int lk_userprofile = 2131689478;
        public static int loyality_cards_done = 2131689479;
        public static int new_loyality_card = 2131689480;
        public static int new_passenger = 2131689481;
        /**
         * menu.orders (2131689482) and string.orders are separate fields with the same simple
         * name.
         */
        public static int orders = 2131689482;
        public static int passengers = 2131689483;
        public static int passengers_count = 2131689484;
        public static int promo_filter = 2131689485;
        public static int refund = 2131689486;
        public static int search_trip_type = 2131689487;
        public static int select_seats = 2131689488;
        public static int select_seats_debug = 2131689489;
        public static int select_seats_params = 2131689490;
        public static int subscriptions = 2131689491;
        public static int tickets = 2131689492;
        public static int trainslist = 2131689493;
    }

    /**
     * Three mipmap-named fields with consecutive values, 2131755008 to 2131755010.
     */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_background = 2131755008;
        public static int ic_foreground = 2131755009;
        public static int ic_launcher = 2131755010;
    }

    /**
     * Groups the plurals-named fields. Their decimal values rise but are not contiguous.
     */
    public static final class plurals {
        private plurals() {}

        public static int adults = 2131820544;
        public static int apply_trains = 2131820545;
        public static int days = 2131820546;
        public static int hours = 2131820547;
        public static int insurance_passengers = 2131820548;
        public static int insurance_passengers_ab = 2131820549;
        /**
         * The values jump from 2131820549 for insurance_passengers_ab to 2131820569 here, then
         * skip one more before nearest_n_days at 2131820571.
         */
        public static int minutes = 2131820569;
        public static int nearest_n_days = 2131820571;
        /**
         * plurals.passenger is separate from the string fields passenger_one, passenger_two and
         * passenger_many; each holds its own value.
         */
        public static int passenger = 2131820572;
        public static int passenger_seats = 2131820573;
        public static int seats = 2131820574;
        public static int seats_desc_lower_normal = 2131820575;
        public static int seats_desc_lower_side = 2131820576;
        public static int seats_desc_upper_normal = 2131820577;
        public static int seats_desc_upper_side = 2131820578;
        public static int seats_first_caps = 2131820579;
        public static int trains = 2131820580;
    }

    /**
     * Four raw-named fields with consecutive values, 2131886568 to 2131886571.
     */
    public static final class raw {
        private raw() {}

        public static int santa = 2131886568;
        public static int sub = 2131886569;
        public static int sub1 = 2131886570;
        public static int tink_cert = 2131886571;
    }

    /**
     * Groups the string-named fields. They are ints like every other field in this file, so
     * reading one gives a number, never text. The class switches between decimal and hexadecimal
     * literals, and its private constructor sits far down, among the fields.
     */
    public static final class string {
        /**
         * The first run is decimal and rises, with gaps; for example ab_purchase_faild holds
         * 2131951621 and about_activity_title 2131951649.
         */
        public static int RobotoBold = 2131951616;
        public static int RobotoLight = 2131951617;
        public static int RobotoMedium = 2131951618;
        public static int RobotoRegular = 2131951619;
        public static int ab_purchase = 2131951620;
        public static int ab_purchase_faild = 2131951621;
        public static int about_activity_title = 2131951649;
        public static int about_credits = 2131951650;
        public static int about_not_rzd = 2131951651;
        public static int about_title = 2131951652;
        public static int about_train_carrier_prefix = 2131951653;
        public static int about_train_name_dot = 2131951654;
        public static int about_train_name_prefix = 2131951655;
        public static int about_train_photos_caption = 2131951656;
        public static int about_train_rating_caption = 2131951657;
        public static int about_train_rating_type_clean = 2131951658;
        public static int about_train_rating_type_comfort = 2131951659;
        public static int about_train_rating_type_common = 2131951660;
        public static int about_train_rating_type_price_and_nice = 2131951661;
        public static int about_train_rating_type_servise = 2131951662;
        public static int about_train_reviews_btn_text = 2131951663;
        public static int about_train_route_all_stations_btn_text = 2131951664;
        public static int about_train_route_caption = 2131951665;
        public static int about_train_route_from_caption = 2131951666;
        public static int about_train_route_to_caption = 2131951667;
        public static int about_train_services_baggage = 2131951668;
        public static int about_train_services_bedding = 2131951669;
        public static int about_train_services_caption = 2131951670;
        public static int about_train_services_food = 2131951671;
        public static int about_train_services_kondey = 2131951672;
        public static int about_train_services_meals = 2131951673;
        public static int about_train_services_pet = 2131951674;
        public static int about_train_services_press = 2131951675;
        public static int about_train_services_san = 2131951676;
        public static int about_train_services_transfer = 2131951677;
        public static int about_train_services_tv = 2131951678;
        public static int about_train_services_wifi = 2131951679;
        public static int about_train_title = 2131951680;
        public static int about_user_PDAD = 2131951681;
        public static int about_user_PDAD_short = 2131951682;
        public static int about_user_agreement = 2131951683;
        public static int about_user_agreement_ad = 2131951684;
        /**
         * Last field of the first decimal run. The next block is written in hexadecimal and starts
         * at destination_title.
         */
        public static int about_user_agreement_tickets = 2131951685;

        /**
         * The hexadecimal block runs from here to meals_description_text. Its values rise in
         * declaration order, with gaps.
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
        /**
         * dialog_cancel, dialog_cancel2 and dialog_cancel3 are three fields with consecutive
         * values. The unnumbered name comes first.
         */
        public static int dialog_cancel = 0x7f13021d;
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
         * The values skip one here: enter_text holds 0x7f13026b and this field holds 0x7f13026d.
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
         * faq_url holds 0x7f13027e, after existing_loyality_card_title at 0x7f13027a.
         */
        public static int faq_url = 0x7f13027e;
        public static int february = 0x7f130280;
        public static int fee_caption = 0x7f130281;
        public static int feedback_email_address = 0x7f130282;
        public static int feedback_email_subject = 0x7f130283;
        public static int feedback_phone_number = 0x7f130284;
        public static int feedback_progress_text = 0x7f130285;
        public static int feedback_thanks_text = 0x7f130286;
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
         * firebase_database_url and the google_* names that follow hold ints like every other
         * field in this class. No URL, key or other text is stored in this file.
         */
        public static int firebase_database_url = 0x7f130298;
        public static int first_name = 0x7f130299;
        public static int food_service = 0x7f13029a;
        public static int found = 0x7f13029b;
        public static int friday = 0x7f13029c;
        public static int full_tariff_text = 0x7f13029d;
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
         * The ic_* names in this class overlap with names in the id class, for example
         * ic_button_info, ic_carriage_bed and ic_info in the drawable class. Each class keeps its
         * own value under the same simple name.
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
        /**
         * The month names in this class are declared in alphabetical order, for example february,
         * january, july, june, march, may. Declaration position gives no calendar order.
         */
        public static int january = 0x7f130319;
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
         * A jump in values: lucky_train_success_text holds 0x7f1303bb and this field holds
         * 0x7f1303cd.
         */
        public static int main_color_active_string = 0x7f1303cd;
        public static int male_coupe_emoji = 0x7f1303ce;
        public static int male_coupe_filter_emoji = 0x7f1303cf;
        public static int male_coupe_filter_text = 0x7f1303d0;
        public static int male_coupe_text = 0x7f1303d1;
        public static int male_gender = 0x7f1303d2;
        public static int male_gender_coupe = 0x7f1303d3;
        public static int many_dots = 0x7f1303d4;
        public static int march = 0x7f1303d5;
        /**
         * may holds 0x7f1303ec, a jump from march at 0x7f1303d5.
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
        /**
         * Last field of the hexadecimal block. Decimal literals resume on the next field.
         */
        public static int meals_description_text = 0x7f1303f6;

        /**
         * Decimal literals start again here with 2131952631 and rise from this point.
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
        /**
         * The weekday names, like the month names, are spread through the class in alphabetical
         * position, with monday here and friday, saturday, sunday, thursday, tuesday and wednesday
         * elsewhere.
         */
        public static int monday = 2131952674;
        public static int moscow_tz_lowercase = 2131952675;
        /**
         * The values jump from 2131952675 for moscow_tz_lowercase to 2131952742 here.
         */
        public static int national_child_hint = 2131952742;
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
        /**
         * passenger_many, passenger_one and passenger_two are three separate fields, declared
         * apart from each other in alphabetical position.
         */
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
         * The values skip one: password_equality_error holds 2131952976 and this field holds
         * 2131952978.
         */
        public static int password_validation_empty = 2131952978;
        public static int password_validation_error = 2131952979;
        /**
         * A jump from 2131952979 for password_validation_error to 2131952984 here.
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
         * Only the suffixes 120 to 127 plus unknown are declared for payment_result_error_*, with
         * consecutive values from 2131953000 to 2131953008. A name built from any other number
         * refers to no field.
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
        public static int preorder_sheet_lucky_text_1 = 2131953108;

        /**
         * The blank line above does not change anything: the values continue from 2131953108 to
         * 2131953109.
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
         * The values skip one, from 2131953256 for search_forward_title to 2131953258 here.
         */
        public static int search_passengers_title = 2131953258;
        public static int search_screen_title = 2131953259;
        public static int search_seats_preloader_message = 2131953260;
        /**
         * seat_price holds 2131953264, a jump from search_seats_preloader_message at 2131953260.
         */
        public static int seat_price = 2131953264;
        public static int seats_cost_full_price_title = 2131953265;
        public static int seats_cost_not_available_yet_title = 2131953266;
        public static int seats_count_picker_description = 2131953267;
        public static int seats_gender_bottom_sheet_title = 2131953268;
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
        public static int segment_name_back_bkt = 2131953327;
        public static int segment_name_before_transfer = 2131953328;
        public static int segment_name_there = 2131953329;
        public static int segment_name_there_bkt = 2131953330;
        public static int select_additional_passenger_by_age_help = 2131953331;
        public static int select_bank_caption = 2131953332;
        public static int select_bank_description = 2131953333;
        public static int select_more_one_seat = 2131953334;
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
         * The serialnumber_help_s* names follow text order, not numeric order. s0 holds 2131953378
         * and s1 holds 2131953379, but the next value, 2131953380, belongs to s10. s2 holds
         * 2131953390. Deriving a field's value from the number in its name gives the wrong field.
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
         * The values jump from 2131953413 for show_more_reviews to 2131953416 here.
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
         * The values skip one, from 2131953429 for star_description to 2131953431.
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
        public static int sys_info_btn_IM = 2131953474;
        public static int sys_info_btn_anal = 2131953475;
        public static int sys_info_btn_devmas = 2131953476;
        public static int sys_info_btn_devmas01 = 2131953477;
        public static int sys_info_btn_devmas02 = 2131953478;
        public static int sys_info_btn_emul = 2131953479;
        public static int sys_info_btn_expr = 2131953480;
        public static int sys_info_btn_hotfixmas = 2131953481;
        public static int sys_info_btn_local = 2131953482;
        public static int sys_info_btn_mas = 2131953483;
        public static int sys_info_btn_preprod = 2131953484;
        public static int sys_info_btn_stable = 2131953485;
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

        /**
         * The private constructor of the string class sits here, among the field declarations.
         * Member order has no effect on the fields.
         */
        private string() {}
        public static int tickets_caption = 2131953538;
        public static int tickets_coupon = 2131953539;
        public static int tickets_electronic_blank_number = 2131953540;
        public static int tickets_electronic_registration = 2131953541;
        public static int tickets_order_date = 2131953542;
        public static int tickets_order_info_caption = 2131953543;
        public static int tickets_order_number = 2131953544;
        public static int tickets_order_price_total = 2131953545;
        public static int tickets_preorder_info_caption = 2131953546;
        public static int tickets_price = 2131953547;
        public static int tickets_registration_n_a = 2131953548;
        public static int tickets_returned_ticket = 2131953549;
        public static int tickets_returning_ticket = 2131953550;
        public static int tickets_seat = 2131953551;
        public static int tickets_status = 2131953552;
        public static int tickets_status_unknown = 2131953553;
        public static int tickets_tab_obratno = 2131953554;
        public static int tickets_tab_preorder = 2131953555;
        public static int tickets_tab_transfer_after = 2131953556;
        public static int tickets_tab_transfer_before = 2131953557;
        public static int tickets_tab_tuda = 2131953558;
        public static int tickets_tariff = 2131953559;
        public static int tickets_title = 2131953560;
        public static int tickets_transaction_number = 2131953561;
        public static int tickets_trip_details_caption = 2131953562;
        public static int tickets_wagon = 2131953563;
        public static int time_expired_dialog_text = 2131953564;
        public static int time_expired_dialog_title = 2131953565;
        public static int time_from_to_highlighted = 2131953566;
        public static int time_poyas_warn = 2131953567;
        public static int time_range_backward_dialog_title = 2131953568;
        public static int time_range_dialog_title = 2131953569;
        public static int time_range_forward_dialog_title = 2131953570;
        public static int tks_photo_coupe_food_title = 2131953571;
        public static int tks_photo_coupe_title = 2131953572;
        public static int tks_photo_list_error = 2131953573;
        public static int tks_photo_list_retry_btn_title = 2131953574;
        public static int tks_photo_plazkart_title = 2131953575;
        public static int tks_photo_sv_plus_title = 2131953576;
        public static int tks_photo_sv_title = 2131953577;
        public static int totalPriceCaptionForRefund = 2131953578;
        public static int train_filters_fem_seats = 2131953579;
        public static int train_filters_genderless_seats = 2131953580;
        public static int train_filters_lower_seats = 2131953581;
        public static int train_filters_male_seats = 2131953582;
        public static int train_filters_max_format = 2131953583;
        public static int train_filters_max_prefix_text = 2131953584;
        public static int train_filters_max_price_hint = 2131953585;
        public static int train_filters_max_price_text = 2131953586;
        public static int train_filters_min_format = 2131953587;
        public static int train_filters_min_prefix_text = 2131953588;
        public static int train_filters_min_price_hint = 2131953589;
        public static int train_filters_min_price_text = 2131953590;
        public static int train_filters_price = 2131953591;
        public static int train_filters_side_seats = 2131953592;
        public static int train_filters_time = 2131953593;
        public static int train_filters_traveltime_max_format = 2131953594;
        public static int train_filters_traveltime_min_format = 2131953595;
        public static int train_filters_upper_seats = 2131953596;
        public static int train_item_two_storey_text = 2131953597;
        public static int train_label_cheap = 2131953598;
        public static int train_label_company = 2131953599;
        public static int train_label_fast = 2131953600;
        public static int train_label_quick = 2131953601;
        public static int train_list_exception = 2131953602;
        public static int train_no_er = 2131953603;
        public static int train_no_reviews_loaded = 2131953604;
        public static int train_owner_types_delimiter = 2131953605;
        public static int train_rating_text = 2131953606;
        public static int train_review_title = 2131953607;
        public static int train_reviews_caption = 2131953608;
        public static int train_route_arrival = 2131953609;
        public static int train_route_caption = 2131953610;
        public static int train_route_delay = 2131953611;
        public static int train_route_departure = 2131953612;
        public static int train_route_pause_on_station = 2131953613;
        public static int train_route_station = 2131953614;
        public static int train_route_title = 2131953615;
        public static int train_search_error_unable_parse_stations = 2131953616;
        public static int train_sort_dialog_sort_by_arrival_time = 2131953617;
        public static int train_sort_dialog_sort_by_departure_time = 2131953618;
        public static int train_sort_dialog_sort_by_price = 2131953619;
        public static int train_sort_dialog_sort_by_rating = 2131953620;
        public static int train_sort_dialog_sort_by_travel_time = 2131953621;
        public static int train_sort_dialog_title = 2131953622;
        public static int train_try_again_reviews = 2131953623;
        public static int train_without_reg_dialog_text = 2131953624;
        public static int train_without_reg_dialog_title = 2131953625;
        public static int trains_all_without_reg_dialog_text = 2131953626;
        public static int trains_list_error_vip_wagon = 2131953627;
        public static int trains_not_found = 2131953628;
        public static int trains_reset_filter_btn_title = 2131953629;
        public static int trains_title = 2131953630;
        public static int trains_title_available = 2131953631;
        public static int trains_title_lucky = 2131953632;
        public static int trains_title_preorder = 2131953633;
        public static int trains_without_reg_dialog_text = 2131953634;
        public static int transaction_info_error_dialog_cancel_text = 2131953635;
        public static int transaction_info_error_dialog_ok_text = 2131953636;
        public static int transaction_info_error_dialog_text = 2131953637;
        public static int transaction_info_error_dialog_title = 2131953638;
        public static int transaction_info_timeout_dialog_cancel_text = 2131953639;
        public static int transaction_info_timeout_dialog_ok_text = 2131953640;
        public static int transaction_info_timeout_dialog_text = 2131953641;
        public static int transaction_info_timeout_dialog_title = 2131953642;
        public static int transfer_about_trains_title = 2131953643;
        public static int transfer_after_transfer_title = 2131953644;
        public static int transfer_before_transfer_title = 2131953645;
        public static int transfer_buy_tickets_button = 2131953646;
        public static int transfer_city_text = 2131953647;
        public static int transfer_city_title = 2131953648;
        public static int transfer_details_sheet_title = 2131953649;
        public static int transfer_local_time = 2131953650;
        public static int transfer_places_text = 2131953651;
        public static int transfer_responsibility_text = 2131953652;
        public static int transfer_root_choose = 2131953653;
        public static int transfer_second_date_text = 2131953654;
        public static int transfer_sort_transfer_time = 2131953655;
        public static int transfer_station_quick_title = 2131953656;
        public static int transfer_stations_info = 2131953657;
        public static int transfer_stations_info_title = 2131953658;
        public static int transfer_stations_other_title = 2131953659;
        public static int transfer_stations_quick_title = 2131953660;
        public static int transfer_stations_title = 2131953661;
        public static int transfer_stations_transfer_time_divider = 2131953662;
        public static int transfer_stations_transfer_time_title = 2131953663;
        public static int transfer_stations_trip_time_title = 2131953664;
        public static int transfer_text = 2131953665;
        public static int transfer_train_price_text = 2131953666;
        public static int transfer_trains_info_title = 2131953667;
        public static int transfer_trains_title = 2131953668;
        public static int transfer_trip_time_text = 2131953669;
        public static int transfer_wagons_after_transfer = 2131953670;
        public static int transfer_wagons_before_transfer = 2131953671;
        public static int translation_info_timeout_dialog_send_intent_message = 2131953672;
        public static int translite_middlename_btn_text = 2131953673;
        public static int translite_middlename_hint = 2131953674;
        public static int translite_table_add_btn_text = 2131953675;
        public static int translite_table_caption = 2131953676;
        public static int travel_time_up_to = 2131953677;
        public static int tripster_heading_text = 2131953678;
        public static int tuesday = 2131953679;
        public static int type_call = 2131953680;
        public static int type_popup = 2131953681;
        public static int type_view = 2131953682;
        public static int unbooked_dop_dialog_text = 2131953683;
        public static int unbooked_dop_dialog_title = 2131953684;
        public static int unconfirmed_payment_title = 2131953685;
        public static int unknown_coupe_type_exception_message = 2131953686;
        public static int unknown_wagon_scheme_error = 2131953687;
        public static int unsuccess_payment_title = 2131953688;
        public static int upper_seats_str = 2131953689;
        public static int use_exists_pass_text = 2131953690;
        public static int use_single_code_text = 2131953691;
        public static int user_registration_error_dialog_text = 2131953692;
        public static int userprofile_text_disallow_booking = 2131953693;
        public static int utc_tz_lowercase = 2131953694;
        public static int uuid_error_not_initialized = 2131953695;
        public static int view_about = 2131953696;
        public static int view_activation = 2131953697;
        public static int view_authorization = 2131953698;
        public static int view_complete_booking = 2131953699;
        public static int view_consumers_info = 2131953700;
        public static int view_contact = 2131953701;
        public static int view_faq = 2131953702;
        public static int view_insurance = 2131953703;
        public static int view_insurance_conditions = 2131953704;
        public static int view_order_details = 2131953705;
        public static int view_organizer_tickets = 2131953706;
        public static int view_passenger_cnt = 2131953707;
        public static int view_passengers_list = 2131953708;
        public static int view_passengers_list_dict = 2131953709;
        public static int view_payment_view = 2131953710;
        public static int view_places_info = 2131953711;
        public static int view_profile = 2131953712;
        public static int view_registration = 2131953713;
        public static int view_route = 2131953714;
        public static int view_seats = 2131953715;
        public static int view_success_order = 2131953716;
        public static int view_summary = 2131953717;
        public static int view_ticket_price_details = 2131953718;
        public static int view_train = 2131953719;
        public static int view_train_reviews = 2131953720;
        public static int view_train_route = 2131953721;
        public static int view_user_agreement_view = 2131953722;
        public static int view_vertical_menu = 2131953723;
        public static int view_wagon_list = 2131953724;
        public static int view_write_message = 2131953725;
        public static int vip_wagon = 2131953726;
        public static int vkarmane_auth_error = 2131953727;
        public static int vkarmane_common_error = 2131953728;
        public static int vkarmane_text = 2131953729;
        public static int wagon = 2131953730;
        public static int wagon_chip_kids_zone = 2131953731;
        public static int wagon_chip_more_down_seats = 2131953732;
        public static int wagon_chip_vip = 2131953733;
        public static int wagon_chip_with_animals = 2131953734;
        public static int wagon_empty_seats = 2131953735;
        public static int wagon_full_name = 2131953736;
        public static int wagon_info_low_price_service_title = 2131953737;
        public static int wagon_info_low_price_title = 2131953738;
        public static int wagon_info_service = 2131953739;
        public static int wagon_info_service_baggage = 2131953740;
        public static int wagon_info_service_bedding = 2131953741;
        public static int wagon_info_service_class = 2131953742;
        public static int wagon_info_service_class1 = 2131953743;
        public static int wagon_info_service_condition = 2131953744;
        public static int wagon_info_service_eating = 2131953745;
        public static int wagon_info_service_female_male = 2131953746;
        public static int wagon_info_service_hygkit = 2131953747;
        public static int wagon_info_service_meals = 2131953748;
        public static int wagon_info_service_newspaper = 2131953749;
        public static int wagon_info_service_non_refundable = 2131953750;
        public static int wagon_info_service_pet = 2131953751;
        public static int wagon_info_service_transfer = 2131953752;
        public static int wagon_info_service_tv = 2131953753;
        public static int wagon_info_service_two_storey = 2131953754;
        public static int wagon_info_service_wifi = 2131953755;
        public static int wagon_info_tariff_info_collapsed = 2131953756;
        public static int wagon_info_tariff_info_expanded_link_text = 2131953757;
        public static int wagon_info_tariff_info_expanded_text = 2131953758;
        public static int wagon_info_tariff_info_expanded_title = 2131953759;
        public static int wagon_info_title = 2131953760;
        public static int wagon_info_title_short = 2131953761;
        public static int wagon_item_mf_coupe_text = 2131953762;
        public static int wagon_item_two_storey_text = 2131953763;
        public static int wagon_item_wa_coupe_text = 2131953764;
        public static int wagon_lower_seats = 2131953765;
        public static int wagon_lower_side_seats = 2131953766;
        public static int wagon_name = 2131953767;
        public static int wagon_passages_list_title = 2131953768;
        public static int wagon_passages_tab_params = 2131953769;
        public static int wagon_passages_tab_scheme = 2131953770;
        public static int wagon_seats = 2131953771;
        public static int wagon_services_return_always = 2131953772;
        public static int wagon_services_return_always1 = 2131953773;
        public static int wagon_services_return_always_ko_addition = 2131953774;
        public static int wagon_status_vip = 2131953775;
        public static int wagon_tks_info_description = 2131953776;
        public static int wagon_tks_info_header = 2131953777;
        public static int wagon_type = 2131953778;
        public static int wagon_type_coach = 2131953779;
        public static int wagon_type_coupe = 2131953780;
        public static int wagon_type_lux = 2131953781;
        public static int wagon_type_reserved = 2131953782;
        public static int wagon_type_ric = 2131953783;
        public static int wagon_type_sedentary = 2131953784;
        public static int wagon_type_soft = 2131953785;
        public static int wagon_types = 2131953786;
        public static int wagon_upper_seats = 2131953787;
        public static int wagon_upper_side_seats = 2131953788;
        public static int wagons_list_title = 2131953789;
        public static int wagons_list_title_new = 2131953790;
        public static int wagons_not_found = 2131953791;
        public static int wagons_not_found_new = 2131953792;
        public static int wagons_not_found_text_new = 2131953793;
        public static int wait_please_string = 2131953794;
        /**
         * The warn_age_* names appear in text order, 10, 12, 7, and their values rise in that
         * order, so warn_age_7 holds the largest of the three (2131953798).
         */
        public static int warn_age_10 = 2131953796;
        public static int warn_age_12 = 2131953797;
        public static int warn_age_7 = 2131953798;
        public static int warn_animals_additional_info = 2131953799;
        public static int warning = 2131953800;
        public static int weather_temp = 2131953801;
        public static int wednesday = 2131953802;
        public static int widget_install = 2131953803;
        public static int widget_remove = 2131953804;
        public static int wifi = 2131953805;
        public static int write_us = 2131953806;
        public static int write_us_a_letter = 2131953807;
        public static int write_us_description = 2131953808;
        public static int x2010 = 2131953809;
        public static int x2014 = 2131953810;
        public static int x2192 = 2131953811;
        public static int your_data = 2131953812;
        /**
         * The first letter of this name and of the next one is not the Latin c, even though it
         * looks the same. A reference typed with a Latin c does not match either field and fails
         * to compile.
         */
        public static int сountry_of_document = 2131953813;
        public static int сountry_of_document_select = 2131953814;
    }
    /**
     * Groups the style-named fields. Their decimal values rise with large gaps.
     * style.DividerDashedHorizontal is an int here, while styleable.DividerDashedHorizontal below
     * is an int array, so the qualifier also decides the type.
     */
    public static final class style {
        private style() {}
        /**
         * The values jump from 2132017152 here to 2132017164 for AppTheme.
         */
        public static int ActivityWindowAnimation = 2132017152;
        public static int AppTheme = 2132017164;
        public static int AppTheme_BlueMenu = 2132017165;
        public static int AppTheme_RedMenu = 2132017166;
        public static int AppTheme_White = 2132017167;
        public static int AppThemeNoAccent = 2132017168;
        public static int AuthorizationTransparent = 2132017169;
        /**
         * A large jump, from 2132017169 for AuthorizationTransparent to 2132017449 here.
         */
        public static int BaseBottomSheetDialog = 2132017449;
        public static int BaseTheme = 2132017450;
        public static int BlinkSwitchCompat = 2132017451;
        public static int BorderlessDialogButton = 2132017452;
        public static int BorderlessDialogButtonWithTextColorSelector = 2132017453;
        /**
         * Underscores in these names join parts such as BorderlessDialogButton and BlueText. Each
         * name is still one separate field with its own value.
         */
        public static int BorderlessDialogButton_BlueText = 2132017454;
        public static int BorderlessDialogButton_BlueText_no_size_preset = 2132017455;
        public static int BorderlessDialogCenteredTextButton = 2132017456;
        public static int BottomSheet = 2132017457;
        public static int BottomSheetDialogTheme = 2132017458;
        public static int CheckBoxOutlineRed = 2132017462;
        public static int CollapsingToolbarLayoutCollapsedTextStyle = 2132017463;
        public static int CollapsingToolbarLayoutExpandedTextStyle = 2132017464;
        public static int ConfirmationSectionDivider = 2132017465;
        public static int ConfirmationSectionDivider_def_margin = 2132017466;
        public static int ConfirmationSectionTitle = 2132017467;
        public static int CorpSpinner = 2132017468;
        public static int CustomCardViewStyle = 2132017469;
        public static int DialogStyle = 2132017470;
        public static int DialogTheme = 2132017471;
        public static int DividerDashedHorizontal = 2132017472;
        public static int DrawerArrowStyle = 2132017473;
        public static int EllipseText = 2132017474;
        public static int ErrorTextAppearance = 2132017475;
        public static int ErrorTextPassengerAppearance = 2132017476;
        public static int ErrorTextProfileAppearance = 2132017477;
        public static int FabStyle = 2132017478;
        public static int FabStyle_Small = 2132017479;
        public static int FabWhite = 2132017480;
        public static int Font300 = 2132017481;
        public static int Font400 = 2132017482;
        public static int Font500 = 2132017483;
        public static int Font700 = 2132017484;
        public static int HintErrorTextPassengerAppearance = 2132017485;
        public static int HintTextAppearance = 2132017486;
        public static int HintTextPassengerAppearance = 2132017487;
        public static int InsuranceRiskTitle = 2132017488;
        public static int LinkSwitchCompat = 2132017489;
        /**
         * Another jump, from 2132017489 for LinkSwitchCompat to 2132017516 here.
         */
        public static int NumberPickerButton = 2132017516;
        public static int PassengersTabsStyle = 2132017517;
        public static int PassengersTabsTextAppearance = 2132017518;
        public static int RedBorderButton = 2132017537;
        public static int RoundedTopBottomSheetDialogTheme = 2132017538;
        public static int RzdCalendarWeekdays = 2132017556;
        public static int ShapeAppearanceOverlay_App_Card_Media = 2132017630;
        public static int ShapeAppearanceOverlay_card_custom_corners = 2132017650;
        public static int Spinner = 2132017651;
        public static int SplashTheme = 2132017652;
        public static int SubtitleRzhd = 2132017653;
        public static int SwitchCompat = 2132017654;
        public static int SwitchStyle = 2132017655;
        public static int TabsStyle = 2132017656;
        public static int TabsTextAppearance = 2132017657;
        public static int TestAppTheme = 2132017658;
        /**
         * The values jump from 2132017658 for TestAppTheme to 2132017814 here.
         */
        public static int TextInputEditTextStyle = 2132017814;
        public static int TextInputLayoutStyle = 2132017815;
        public static int TextInputPassengerLayoutStyle = 2132017816;
        public static int TextInputProfileLayoutStyle = 2132017817;
        /**
         * TitleRzhd holds 2132018043, a jump from 2132017817.
         */
        public static int TitleRzhd = 2132018043;
        public static int Toolbar = 2132018044;
        public static int ToolbarEditText = 2132018045;
        public static int Transparent = 2132018046;
        public static int WagonInfoServiceContainer = 2132018047;
        public static int WagonInfoServiceText = 2132018048;
        /**
         * Last and highest value of the style class, 2132018467, a jump from 2132018048.
         */
        public static int WindowAnimation = 2132018467;
    }
    /**
     * Pairs each int array with int index fields whose names start with the array's name. Each
     * index field is a plain position into its array. The arrays and indices are static and not
     * final, so every reader shares the same array objects; writing into an element, or assigning
     * a new array, changes what all later readers see.
     */
    public static final class styleable {
        private styleable() {}
        /**
         * A four-element array, so the valid indices are 0 to 3. Any index outside that range
         * throws ArrayIndexOutOfBoundsException.
         */
        public static int[] DividerDashedHorizontal = new int[]{ 2130969081, 2130969082, 2130969083, 2130969084 };
        /**
         * DividerDashedHorizontal[DividerDashedHorizontal_exampleColor] reads element 0, which is
         * 2130969081.
         */
        public static int DividerDashedHorizontal_exampleColor = 0;
        /**
         * Index 1 selects 2130969082.
         */
        public static int DividerDashedHorizontal_exampleDimension = 1;
        /**
         * Index 2 selects 2130969083.
         */
        public static int DividerDashedHorizontal_exampleDrawable = 2;
        /**
         * Index 3 selects 2130969084, the last element. Inserting an element earlier in the array
         * without renumbering these fields would make them select the wrong entries.
         */
        public static int DividerDashedHorizontal_exampleString = 3;
        /**
         * A five-element array, indices 0 to 4. Its values are lower than those of
         * DividerDashedHorizontal above, so arrays are not declared in value order.
         */
        public static int[] DotsSeparatedPrice = new int[]{ 2130969042, 2130969043, 2130969044, 2130969045, 2130969046 };
        /**
         * DotsSeparatedPrice[DotsSeparatedPrice_dspIsLightWeight] reads element 0, which is
         * 2130969042.
         */
        public static int DotsSeparatedPrice_dspIsLightWeight = 0;
        /**
         * Index 1 selects 2130969043.
         */
        public static int DotsSeparatedPrice_dspPrice = 1;
        /**
         * Index 2 selects 2130969044.
         */
        public static int DotsSeparatedPrice_dspTextColor = 2;
        /**
         * Index 3 selects 2130969045.
         */
        public static int DotsSeparatedPrice_dspTextSize = 3;
        /**
         * Index 4 selects 2130969046, the last element of this array.
         */
        public static int DotsSeparatedPrice_dspTitle = 4;
        /**
         * A three-element array, indices 0 to 2. Its values are not consecutive (2130969234,
         * 2130969238, 2130969240), so an element cannot be found by adding to the first one; it
         * has to be read through its index.
         */
        public static int[] IconView = new int[]{ 2130969234, 2130969238, 2130969240 };
        /**
         * Index 0 selects 2130969234.
         */
        public static int IconView_iconColor = 0;
        /**
         * Index 1 selects 2130969238.
         */
        public static int IconView_iconName = 1;
        /**
         * Index 2 selects 2130969240.
         */
        public static int IconView_iconSize = 2;
        /**
         * A 26-element array, indices 0 to 25. The index fields below take their positions in
         * alphabetical order of their suffixes, and the array values rise in the same order.
         * Adding an entry means inserting the number at the right position and shifting every
         * later index by one.
         */
        public static int[] RangeSeekBar = new int[]{ 2130968579, 2130968580, 2130968617, 2130968618, 2130968630, 2130968684, 2130969000, 2130969268, 2130969761, 2130969777, 2130969825, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969975, 2130969982, 2130969983, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130970088, 2130970089 };
        /**
         * Index 0 selects 2130968579, the first element.
         */
        public static int RangeSeekBar_absoluteMaxValue = 0;
        /**
         * Index 1 selects 2130968580.
         */
        public static int RangeSeekBar_absoluteMinValue = 1;
        /**
         * Index 2 selects 2130968617.
         */
        public static int RangeSeekBar_activateOnDefaultValues = 2;
        /**
         * Index 3 selects 2130968618.
         */
        public static int RangeSeekBar_activeColor = 3;
        /**
         * Index 4 selects 2130968630.
         */
        public static int RangeSeekBar_alwaysActive = 4;
        /**
         * Index 5 selects 2130968684.
         */
        public static int RangeSeekBar_barHeight = 5;
        /**
         * Index 6 selects 2130969000.
         */
        public static int RangeSeekBar_defaultColor = 6;
        /**
         * Index 7 selects 2130969268.
         */
        public static int RangeSeekBar_internalPadding = 7;
        /**
         * Index 8 selects 2130969761.
         */
        public static int RangeSeekBar_showLabels = 8;
        /**
         * Index 9 selects 2130969777.
         */
        public static int RangeSeekBar_singleThumb = 9;
        /**
         * RangeSeekBar[RangeSeekBar_step] reads the eleventh element, 2130969825, because indices
         * count from 0.
         */
        public static int RangeSeekBar_step = 10;
        /**
         * Index 11 selects 2130969886. Indices 11 to 15 select five consecutive values, 2130969886
         * to 2130969890.
         */
        public static int RangeSeekBar_textAboveThumbMaxFormat = 11;
        /**
         * Index 12 selects 2130969887.
         */
        public static int RangeSeekBar_textAboveThumbMaxPrefix = 12;
        /**
         * Index 13 selects 2130969888.
         */
        public static int RangeSeekBar_textAboveThumbMinFormat = 13;
        /**
         * Index 14 selects 2130969889.
         */
        public static int RangeSeekBar_textAboveThumbMinPrefix = 14;
        /**
         * Index 15 selects 2130969890.
         */
        public static int RangeSeekBar_textAboveThumbsColor = 15;
        /**
         * Index 16 selects 2130969975.
         */
        public static int RangeSeekBar_thumbDisabled = 16;
        /**
         * Index 17 selects 2130969982.
         */
        public static int RangeSeekBar_thumbNormal = 17;
        /**
         * Index 18 selects 2130969983.
         */
        public static int RangeSeekBar_thumbPressed = 18;
        /**
         * Index 19 selects 2130969985. The value 2130969984 lies between this element and the
         * previous one but is not in the array.
         */
        public static int RangeSeekBar_thumbShadow = 19;
        /**
         * Index 20 selects 2130969986.
         */
        public static int RangeSeekBar_thumbShadowBlur = 20;
        /**
         * Index 21 selects 2130969987.
         */
        public static int RangeSeekBar_thumbShadowColor = 21;
        /**
         * Index 22 selects 2130969988.
         */
        public static int RangeSeekBar_thumbShadowXOffset = 22;
        /**
         * Index 23 selects 2130969989.
         */
        public static int RangeSeekBar_thumbShadowYOffset = 23;
        /**
         * Index 24 selects 2130970088.
         */
        public static int RangeSeekBar_valuesAboveEnds = 24;
        /**
         * Index 25 selects 2130970089, the last element. Index 26 or above would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static int RangeSeekBar_valuesAboveThumbs = 25;
        /**
         * A two-element array, indices 0 and 1.
         */
        public static int[] SegmentInfoView = new int[]{ 2130969710, 2130969711 };
        /**
         * Index 0 selects 2130969710. The bottom name sorts before the top name, which is why it
         * takes position 0.
         */
        public static int SegmentInfoView_separator_bottom_is_visible = 0;
        /**
         * Index 1 selects 2130969711.
         */
        public static int SegmentInfoView_separator_top_is_visible = 1;
        /**
         * A two-element array, indices 0 and 1.
         */
        public static int[] StickyScrollView = new int[]{ 2130969829, 2130969830 };
        /**
         * Index 0 selects 2130969829.
         */
        public static int StickyScrollView_stuckShadowDrawable = 0;
        /**
         * Index 1 selects 2130969830.
         */
        public static int StickyScrollView_stuckShadowHeight = 1;
        /**
         * A seven-element array, indices 0 to 6, with consecutive values 2130969698 to 2130969704.
         */
        public static int[] WagonSeats = new int[]{ 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704 };
        /**
         * Index 0 selects 2130969698.
         */
        public static int WagonSeats_seats_layout = 0;
        /**
         * Index 1 selects 2130969699.
         */
        public static int WagonSeats_seats_lower_not_side = 1;
        /**
         * Index 2 selects 2130969700.
         */
        public static int WagonSeats_seats_lower_side = 2;
        /**
         * Index 3 selects 2130969701.
         */
        public static int WagonSeats_seats_total = 3;
        /**
         * Index 4 selects 2130969702. seats_total_position comes after seats_total because the
         * longer name sorts after its prefix.
         */
        public static int WagonSeats_seats_total_position = 4;
        /**
         * Index 5 selects 2130969703.
         */
        public static int WagonSeats_seats_upper_not_side = 5;
        /**
         * Index 6 selects 2130969704, the last element of this array.
         */
        public static int WagonSeats_seats_upper_side = 6;
    }
    /**
     * Groups four xml-named fields. Their decimal values rise with a gap between fast_buy_info
     * (2132148225) and net_security_config (2132148230).
     */
    public static final class xml {
        private xml() {}
        public static int analytics = 2132148224;
        public static int fast_buy_info = 2132148225;
        /**
         * net_security_config and network_security_config are two separate fields with consecutive
         * values, 2132148230 and 2132148231. Their names are close enough that the exact spelling
         * decides which number a caller reads.
         */
        public static int net_security_config = 2132148230;
        public static int network_security_config = 2132148231;
    }

}
