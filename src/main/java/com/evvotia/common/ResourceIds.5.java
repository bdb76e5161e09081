package com.evvotia.common;

/**
 * Holders of resource identifiers for layouts, menus, mipmaps, plurals, raw files and strings.
 */
public final class ResourceIds {

    /**
     * Layout identifiers. Values rise in the same alphabetical order as the names, from 2131558428
     * to 2131558879. They stay below the first menu value, 2131689472, so no layout value equals a
     * value in any other holder.
     */
    public static final class layout {
        /**
         * The private constructor stops this holder from being instantiated, so it serves only as
         * a namespace for its static fields. The menu, mipmap, plurals and raw holders are built
         * the same way.
         */
        private layout() {}

        /**
         * Every field in these holders is public, static and not final, so none is a constant
         * expression. The value is read at run time rather than inlined, it can't serve as a
         * switch case label, and an assignment anywhere changes it for every reader. The field
         * name is the only handle on a value, so renaming a field or a holder changes every
         * reference written as ResourceIds.layout.actions_shimmer_view.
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
         * Numbering skips here. country_row is 2131558521 and custom_toast_layout is 2131558523,
         * and no field in this holder holds 2131558522. An identifier therefore can't be derived
         * from its neighbour by adding one.
         */
        public static int custom_toast_layout = 2131558523;
        public static int dashed_divider = 2131558524;
        public static int date_list_item = 2131558525;
        /**
         * Here the numbering makes a larger jump. date_list_item is 2131558525 and
         * dialog_additional_info is 2131558541, 16 apart. This is the 98th field of the holder,
         * yet it sits 113 above actions_shimmer_view (2131558541 − 2131558428). A field's position
         * in the list and its offset from the first value are not the same number.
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
         * header_view_preorder is 2131558661 and info_header_new_view is 2131558664. No field here
         * holds 2131558662 or 2131558663.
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
         * Another gap in the layout numbering. lucky_train_list_item is 2131558677 and
         * meal_menu_daily_description is 2131558699, 22 apart. The next two steps are also wide:
         * 2131558700 to 2131558733, then 2131558733 to 2131558749.
         */
        public static int meal_menu_daily_description = 2131558699;
        public static int meal_menu_item = 2131558700;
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
         * seats_scheme_layout is 2131558797 and selected_seat_item is 2131558801, a step of 4
         * rather than 1.
         */
        public static int selected_seat_item = 2131558801;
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
        public static int wagons_type_list_item = 2131558879;
    }

    /**
     * Menu identifiers run from 2131689472 to 2131689493 with no gaps: 22 fields for 22
     * consecutive numbers (2131689493 − 2131689472 + 1). No unused number lies between any two of
     * these fields.
     */
    public static final class menu {
        private menu() {}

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
     * Mipmap identifiers are three consecutive values, 2131755008 to 2131755010.
     */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_background = 2131755008;
        public static int ic_foreground = 2131755009;
        public static int ic_launcher = 2131755010;
    }

    /**
     * The plural identifiers are not one run. insurance_passengers_ab is 2131820549 and minutes is
     * 2131820569, 20 apart. minutes (2131820569) and nearest_n_days (2131820571) then skip
     * 2131820570, and the values rise by one per field from there to 2131820580.
     */
    public static final class plurals {
        private plurals() {}

        public static int adults = 2131820544;
        public static int apply_trains = 2131820545;
        public static int days = 2131820546;
        public static int hours = 2131820547;
        public static int insurance_passengers = 2131820548;
        public static int insurance_passengers_ab = 2131820549;
        public static int minutes = 2131820569;
        public static int nearest_n_days = 2131820571;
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
     * Raw identifiers are four consecutive values, 2131886568 to 2131886571. The holder's range
     * starts above the last plural value, 2131820580, and ends below the first string value,
     * 2131951616.
     */
    public static final class raw {
        private raw() {}

        public static int santa = 2131886568;
        public static int sub = 2131886569;
        public static int sub1 = 2131886570;
        public static int tink_cert = 2131886571;
    }

    public static final class string {
        /**
         * These are the largest values in the class. The top one, about_user_agreement_tickets at
         * 2131951685, is 15531962 below Integer.MAX_VALUE (2147483647). Every value is therefore a
         * positive int, and adding an offset larger than 15531962 to it would overflow.
         */
        public static int RobotoBold = 2131951616;
        public static int RobotoLight = 2131951617;
        public static int RobotoMedium = 2131951618;
        public static int RobotoRegular = 2131951619;
        public static int ab_purchase = 2131951620;
        public static int ab_purchase_faild = 2131951621;
        /**
         * Numbering jumps from ab_purchase_faild (2131951621) to about_activity_title
         * (2131951649), 28 apart. From here the values rise by exactly one per field. The 37
         * fields through about_user_agreement_tickets cover 2131951649 to 2131951685.
         */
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
        public static int about_user_agreement_tickets = 2131951685;
    }
}
