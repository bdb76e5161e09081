package com.evvotia.common;

/**
 * Resource ids grouped by resource type, with one nested class per type. The fields are static but
 * not final, so they are not compile-time constants. As a result, javac does not copy their values
 * into callers, they cannot be switch case labels, and any code can reassign them at run time.
 * Read ids through these fields instead of copying the numbers, and compare them with ==.
 */
public final class ResourceIds {

    /**
     * String ids, passed to Context.getString or Resources.getString. An id that names no string
     * makes those calls throw Resources.NotFoundException.
     */
    public static final class string {
        /**
         * The private constructor keeps this holder from being instantiated. Every nested class
         * below follows the same rule.
         */
        private string() {}
        /**
         * Most ids in this class rise by one per entry, but not all of them. Never derive an id
         * from a neighbour's; read each one through its own field.
         */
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
         * This id is two above wait_please_string, not one. Code that steps from one string id to
         * the next would skip or misread here.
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
         * The first letter of this name, and of the next one, is not the Latin c used elsewhere.
         * Java accepts it as an identifier letter, and a reference spelt with a Latin c does not
         * compile.
         */
        public static int сountry_of_document = 2131953813;
        public static int сountry_of_document_select = 2131953814;
    }
    /**
     * Style ids. Resource names with dots reach Java with underscores, because dots can't appear
     * in identifiers. So AppTheme_BlueMenu is the field for a style named either AppTheme.BlueMenu
     * or AppTheme_BlueMenu, and the two spellings can't be told apart from here. The values are
     * not contiguous; for example, they jump between AuthorizationTransparent and
     * BaseBottomSheetDialog.
     */
    public static final class style {
        private style() {}
        public static int ActivityWindowAnimation = 2132017152;
        public static int AppTheme = 2132017164;
        public static int AppTheme_BlueMenu = 2132017165;
        public static int AppTheme_RedMenu = 2132017166;
        public static int AppTheme_White = 2132017167;
        public static int AppThemeNoAccent = 2132017168;
        public static int AuthorizationTransparent = 2132017169;
        public static int BaseBottomSheetDialog = 2132017449;
        public static int BaseTheme = 2132017450;
        public static int BlinkSwitchCompat = 2132017451;
        public static int BorderlessDialogButton = 2132017452;
        public static int BorderlessDialogButtonWithTextColorSelector = 2132017453;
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
        public static int TextInputEditTextStyle = 2132017814;
        public static int TextInputLayoutStyle = 2132017815;
        public static int TextInputPassengerLayoutStyle = 2132017816;
        public static int TextInputProfileLayoutStyle = 2132017817;
        public static int TitleRzhd = 2132018043;
        public static int Toolbar = 2132018044;
        public static int ToolbarEditText = 2132018045;
        public static int Transparent = 2132018046;
        public static int WagonInfoServiceContainer = 2132018047;
        public static int WagonInfoServiceText = 2132018048;
        public static int WindowAnimation = 2132018467;
    }
    /**
     * Attribute sets for custom views. Each int[] lists attribute ids, and each int field beside
     * it, named Array_attribute, is an index into that list. The arrays are public, static and
     * mutable. Writing into one changes what every later obtainStyledAttributes call with it
     * resolves.
     */
    public static final class styleable {
        private styleable() {}
        /**
         * These four attribute ids are matched by indices 0 to 3 below. In every array of this
         * class the ids are in ascending order. Each index constant names a position in the array,
         * not an attribute id, so TypedArray getters take the index, never the id.
         */
        public static int[] DividerDashedHorizontal = new int[]{ 2130969081, 2130969082, 2130969083, 2130969084 };
        public static int DividerDashedHorizontal_exampleColor = 0;
        public static int DividerDashedHorizontal_exampleDimension = 1;
        public static int DividerDashedHorizontal_exampleDrawable = 2;
        public static int DividerDashedHorizontal_exampleString = 3;
        /**
         * Five entries, indexed 0 to 4 by the constants below. The index order follows the id
         * order, which here also matches the alphabetical order of the names.
         */
        public static int[] DotsSeparatedPrice = new int[]{ 2130969042, 2130969043, 2130969044, 2130969045, 2130969046 };
        public static int DotsSeparatedPrice_dspIsLightWeight = 0;
        public static int DotsSeparatedPrice_dspPrice = 1;
        public static int DotsSeparatedPrice_dspTextColor = 2;
        public static int DotsSeparatedPrice_dspTextSize = 3;
        public static int DotsSeparatedPrice_dspTitle = 4;
        /**
         * IconView's three attribute ids are not consecutive, but the indices below are. Index 1
         * reads the second entry, whatever its id.
         */
        public static int[] IconView = new int[]{ 2130969234, 2130969238, 2130969240 };
        public static int IconView_iconColor = 0;
        public static int IconView_iconName = 1;
        public static int IconView_iconSize = 2;
        /**
         * The order of this array fixes every RangeSeekBar_ index below. After
         * obtainStyledAttributes with this array, the TypedArray holds one slot per entry in the
         * same order, so slot 0 answers for the first id and slot 25 for the last. Inserting,
         * removing or reordering an id shifts all later slots, so each index constant must change
         * with it. Otherwise reads return another attribute's value.
         */
        public static int[] RangeSeekBar = new int[]{ 2130968579, 2130968580, 2130968617, 2130968618, 2130968630, 2130968684, 2130969000, 2130969268, 2130969761, 2130969777, 2130969825, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969975, 2130969982, 2130969983, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130970088, 2130970089 };
        /**
         * Indices run from 0 to 25 with no gaps, one per entry of the 26-element array above. An
         * index of 26 or more falls outside the TypedArray.
         */
        public static int RangeSeekBar_absoluteMaxValue = 0;
        public static int RangeSeekBar_absoluteMinValue = 1;
        public static int RangeSeekBar_activateOnDefaultValues = 2;
        public static int RangeSeekBar_activeColor = 3;
        public static int RangeSeekBar_alwaysActive = 4;
        public static int RangeSeekBar_barHeight = 5;
        public static int RangeSeekBar_defaultColor = 6;
        public static int RangeSeekBar_internalPadding = 7;
        public static int RangeSeekBar_showLabels = 8;
        public static int RangeSeekBar_singleThumb = 9;
        public static int RangeSeekBar_step = 10;
        public static int RangeSeekBar_textAboveThumbMaxFormat = 11;
        public static int RangeSeekBar_textAboveThumbMaxPrefix = 12;
        public static int RangeSeekBar_textAboveThumbMinFormat = 13;
        public static int RangeSeekBar_textAboveThumbMinPrefix = 14;
        public static int RangeSeekBar_textAboveThumbsColor = 15;
        public static int RangeSeekBar_thumbDisabled = 16;
        public static int RangeSeekBar_thumbNormal = 17;
        public static int RangeSeekBar_thumbPressed = 18;
        public static int RangeSeekBar_thumbShadow = 19;
        public static int RangeSeekBar_thumbShadowBlur = 20;
        public static int RangeSeekBar_thumbShadowColor = 21;
        public static int RangeSeekBar_thumbShadowXOffset = 22;
        public static int RangeSeekBar_thumbShadowYOffset = 23;
        public static int RangeSeekBar_valuesAboveEnds = 24;
        public static int RangeSeekBar_valuesAboveThumbs = 25;
        /**
         * Two entries. separator_bottom_is_visible is read at index 0 and separator_top_is_visible
         * at index 1.
         */
        public static int[] SegmentInfoView = new int[]{ 2130969710, 2130969711 };
        public static int SegmentInfoView_separator_bottom_is_visible = 0;
        public static int SegmentInfoView_separator_top_is_visible = 1;
        /**
         * Two entries. stuckShadowDrawable is read at index 0 and stuckShadowHeight at index 1.
         */
        public static int[] StickyScrollView = new int[]{ 2130969829, 2130969830 };
        public static int StickyScrollView_stuckShadowDrawable = 0;
        public static int StickyScrollView_stuckShadowHeight = 1;
        /**
         * Seven entries. WagonSeats_seats_layout through WagonSeats_seats_upper_side take indices
         * 0 to 6 in array order, so adding an attribute in the middle renumbers the rest.
         */
        public static int[] WagonSeats = new int[]{ 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704 };
        public static int WagonSeats_seats_layout = 0;
        public static int WagonSeats_seats_lower_not_side = 1;
        public static int WagonSeats_seats_lower_side = 2;
        public static int WagonSeats_seats_total = 3;
        public static int WagonSeats_seats_total_position = 4;
        public static int WagonSeats_seats_upper_not_side = 5;
        public static int WagonSeats_seats_upper_side = 6;
    }
    /**
     * Ids of XML resources. Resources.getXml takes one of these and returns a parser over that
     * file.
     */
    public static final class xml {
        private xml() {}
        public static int analytics = 2132148224;
        public static int fast_buy_info = 2132148225;
        /**
         * net_security_config and network_security_config are separate entries with separate ids.
         * Passing one does not load the other.
         */
        public static int net_security_config = 2132148230;
        public static int network_security_config = 2132148231;
    }
}
