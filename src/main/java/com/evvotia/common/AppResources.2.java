package com.evvotia.common;

/**
 * Holder of integer ids grouped by kind in nested classes. The outer class is final and holds no
 * state of its own, so every value is reached as AppResources.<kind>.<name>.
 */
public final class AppResources {
  /**
   * Ids for sizes. Every value in this group shares the high half 0x7f07. An entry added with
   * another prefix would fall outside the range its neighbours occupy.
   */
  public static final class dimen {
    /**
     * The private constructor stops instantiation, so this class serves only as a namespace for
     * its static fields.
     */
    private dimen() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * be used as switch case labels or annotation values, and the compiler does not inline them
     * into callers, so each read goes to the field at run time. A new value written here reaches
     * callers without recompiling them. Any assignment at run time changes the value for every
     * reader in the process.
     */
    public static int activity_vertical_margin = 0x7f070053;
    public static int activity_horizontal_margin = 0x7f070052;
    public static int btn_lk_height = 0x7f070055;
    public static int splash_screen_ufs_logo_margin = 0x7f07049b;
    public static int splash_screen_logo_text_top_margin = 0x7f07049a;
    public static int splash_screen_loading_spinner_top_margin = 0x7f070498;
    public static int splash_screen_logo_and_text_width = 0x7f070499;
    public static int toolbar_height = 0x7f0704c2;
    public static int toolbar_height_shadow = 0x7f0704c3;
    public static int toolbar_height_with_shadow = 0x7f0704c4;
    public static int toolbar_left_padding = 0x7f0704c5;
    public static int departure_time_screen_hint_left_margin = 0x7f07007c;
    public static int departure_time_screen_hint_right_margin = 0x7f07007d;
    public static int checkbox_drawable_padding = 0x7f07005b;
    public static int checkbox_margin = 0x7f07005c;
    public static int default_margin = 0x7f070073;
    public static int default_margin_half = 0x7f070077;
    public static int default_margin_and_half = 0x7f070074;
    public static int default_margin_double = 0x7f070076;
    public static int default_margin_quarter = 0x7f070079;
    public static int seats_params_general_padding = 0x7f070490;
    public static int seats_params_margin_top = 0x7f070492;
    public static int seats_params_icon_height = 0x7f070491;
    public static int seats_params_divider_margin = 0x7f07048f;
    public static int seat_price_text_size = 0x7f07048e;
    public static int seat_other_price_text_size = 0x7f07048c;
    public static int seat_place_text_size = 0x7f07048d;
    public static int seat_number_text_size = 0x7f07048a;
    public static int seat_number_text_size_new = 0x7f07048b;
    public static int default_margin_half_and_qr = 0x7f070078;
    public static int default_margin_and_qr = 0x7f070075;
    public static int header_left_margin = 0x7f0700c2;
    public static int insurance_margin_horizontal = 0x7f0700d1;
    public static int insurance_margin_vertical = 0x7f0700d2;
    public static int insurance_desc_text_size = 0x7f0700cf;
    public static int insurance_include_text_size = 0x7f0700d0;
    public static int insurance_checkbox_vertical_spacing = 0x7f0700cb;
    public static int insurance_conditions_margin_bottom = 0x7f0700cc;
    public static int insurance_conditions_margin_top = 0x7f0700cd;
    public static int insurance_desc_margin_top = 0x7f0700ce;
    public static int insurance_price_margin_top = 0x7f0700d5;
    public static int insurance_price_margin_bottom = 0x7f0700d4;
    public static int insurance_total_text_size = 0x7f0700d6;
    public static int insurance_order_total_margin_top = 0x7f0700d3;
    public static int content_left_margin = 0x7f07006f;
    public static int dialog_button_height = 0x7f0700ae;
    public static int dialog_button_min_width = 0x7f0700b0;
    public static int dialog_button_margin = 0x7f0700af;
    public static int dialog_button_padding_side = 0x7f0700b1;
    public static int icon_size = 0x7f0700ca;
    public static int dialog_margin = 0x7f0700b3;
    public static int dialog_side_margin = 0x7f0700b4;
    public static int dialog_title_text_size = 0x7f0700b7;
    public static int dialog_title_top_spacing = 0x7f0700b8;
    public static int dialog_title_bottom_spacing = 0x7f0700b6;
    public static int dialog_content_text_size = 0x7f0700b2;
    public static int dialog_text_content_margin_bottom = 0x7f0700b5;
    public static int seats_params_price_padding_top = 0x7f070494;
    public static int seats_params_price_desc_padding_top = 0x7f070493;
    public static int seats_params_spinners_padding_bottom = 0x7f070495;
    public static int drawer_menu_width = 0x7f0700bc;
    public static int menu_item_text_size = 0x7f070396;
    public static int menu_item_height = 0x7f070395;
    public static int menu_header_height = 0x7f070394;
    public static int train_route_item_height = 0x7f0704db;
    public static int train_route_item_text_size = 0x7f0704dc;
    public static int train_route_margin_top = 0x7f0704df;
    public static int train_route_margin_left = 0x7f0704dd;
    public static int train_route_margin_right = 0x7f0704de;
    public static int train_route_header_text_size = 0x7f0704da;
    public static int train_route_vertical_margin = 0x7f0704e2;
    public static int train_route_stations_text_size = 0x7f0704e0;
    public static int train_route_title_text_size = 0x7f0704e1;
    public static int subtitle_text_size = 0x7f0704a0;
    public static int title_text_size = 0x7f0704c0;
    public static int wagon_item_service_icon_height = 0x7f0704f7;
    public static int wagon_item_service_icon_height_half = 0x7f0704f8;
    public static int wagon_item_service_spacing = 0x7f0704f9;
    public static int wagon_item_service_text_spacing = 0x7f0704fa;
    public static int wagon_item_number_text_size = 0x7f0704f0;
    public static int wagon_item_text_service_size = 0x7f0704fb;
    public static int wagon_item_card_margin = 0x7f0704ee;
    public static int wagon_item_regicon_margin = 0x7f0704f5;
    public static int wagon_item_desc_spacing = 0x7f0704ef;
    public static int wagon_item_price_spacing = 0x7f0704f3;
    public static int wagon_item_price_prefix_text_size = 0x7f0704f2;
    public static int wagon_item_price_text_size = 0x7f0704f4;
    public static int wagon_item_owner_text_size = 0x7f0704f1;
    public static int wagon_item_seats_left_margin = 0x7f0704f6;
    public static int wagons_list_margin_horizontal = 0x7f070505;
    public static int wagons_list_margin_vertical = 0x7f070506;
    public static int trains_list_margin_horizontal = 0x7f0704e3;
    public static int trains_list_margin_vertical = 0x7f0704e4;
    public static int wagon_type_height = 0x7f070502;
    public static int wagon_type_major_text_size = 0x7f070503;
    public static int wagon_type_minor_text_size = 0x7f070504;
    public static int wagon_seats_padding_top = 0x7f0704fe;
    public static int wagon_seats_spacing = 0x7f0704ff;
    public static int wagon_seats_text_space = 0x7f070500;
    public static int wagon_seats_count_text_size = 0x7f0704fc;
    public static int wagon_seats_desc_text_size = 0x7f0704fd;
    public static int wagon_seats_total_text_size = 0x7f070501;
    public static int wagon_info_dialog_top_margin = 0x7f0704e7;
    public static int wagon_info_dialog_side_margin = 0x7f0704e6;
    public static int wagon_info_description_text_size = 0x7f0704e5;
    public static int wagon_info_service_icon_width = 0x7f0704eb;
    public static int wagon_info_service_container_spacing = 0x7f0704e9;
    public static int wagon_info_service_description_spacing = 0x7f0704ea;
    public static int wagon_info_service_text_size = 0x7f0704ec;
    public static int wagon_info_service_text_spacing = 0x7f0704ed;
    public static int wagon_info_line_spacing_extra = 0x7f0704e8;
    public static int price_left_text_space = 0x7f070481;
    public static int font_text_space = 0x7f0700c0;
    public static int glaz_seze = 0x7f0700c1;
    public static int passengers_search_picker_spacing = 0x7f070477;
    public static int passengers_search_children_tickets_spacing = 0x7f070474;
    public static int passengers_search_descriptions_spacing = 0x7f070475;
    public static int passengers_search_info_icon_margin_right = 0x7f070476;
    public static int number_picker_button_height = 0x7f07046b;
    public static int number_picker_button_text_size = 0x7f07046e;
    public static int number_picker_button_padding = 0x7f07046d;
    public static int number_picker_button_margin = 0x7f07046c;
    public static int number_picker_value_size = 0x7f07046f;
    public static int webview_dialog_top_margin = 0x7f070508;
    public static int webview_dialog_side_margin = 0x7f070507;
    public static int date_list_item_width = 0x7f070071;
    public static int train_item_padding = 0x7f0704d0;
    public static int train_item_half_padding = 0x7f0704cf;
    public static int train_item_title_text_size = 0x7f0704d6;
    public static int train_item_date_text_size = 0x7f0704ce;
    public static int train_item_time_margin_top = 0x7f0704d1;
    public static int card_list_item_spacing = 0x7f070057;
    public static int ticket_train_title_margin = 0x7f0704be;
    public static int ticket_train_path_margin_top = 0x7f0704bb;
    public static int ticket_train_second_line_margin = 0x7f0704bc;
    public static int ticket_train_date_margin_top = 0x7f0704ba;
    public static int ticket_train_station_to_margin_top = 0x7f0704bd;
    public static int ticket_train_trip_time_margin_top = 0x7f0704bf;
    public static int train_item_time_trip_spacing = 0x7f0704d4;
    public static int train_item_time_trip_width = 0x7f0704d5;
    public static int train_item_time_trip_height = 0x7f0704d2;
    public static int train_item_time_trip_padding_top = 0x7f0704d3;
    public static int card_elevation = 0x7f070056;
    public static int content_top_margin = 0x7f070070;
    public static int content_item_vertical_margin = 0x7f07006e;
    public static int radius = 0x7f070487;
    public static int ticket_order_wagon_description_margin_left = 0x7f0704b9;
    public static int order_item_padding = 0x7f070472;
    public static int order_item_departure_margin_top = 0x7f070471;
    public static int order_item_departure_datetime_spacing = 0x7f070470;
    public static int text_size_5 = 0x7f0704b4;
    public static int toolbar_elevation = 0x7f0704c1;
    public static int about_screen_logo_top_margin = 0x7f070051;
    public static int conf_dots_height = 0x7f070065;
    public static int dots_height = 0x7f0700bb;
    public static int confirmation_ticket_lines_spacing = 0x7f07006b;
    public static int confirmation_passenger_name_margin_bottom = 0x7f07006a;
    public static int confirmation_passenger_birth_date_margin_bottom = 0x7f070069;
    public static int confirmation_ticket_margin_bottom = 0x7f07006c;
    public static int confirmation_general_padding = 0x7f070066;
    public static int confirmation_vertical_padding = 0x7f07006d;
    public static int confirmation_icon_height = 0x7f070067;
    public static int confirmation_icon_margin_top = 0x7f070068;
    public static int train_item_two_storey_margin_bottom = 0x7f0704d7;
    public static int train_item_two_storey_margin_top = 0x7f0704d8;
    public static int search_from_leftedge_to_title_width = 0x7f070488;
    public static int search_from_toolbar_to_block_margin = 0x7f070489;
    public static int train_list_item_regicon_margin = 0x7f0704d9;
    public static int spinner_arrow_compensation = 0x7f070496;
    public static int spinner_arrow_padding = 0x7f070497;
    public static int orders_empty_text_margin_top = 0x7f070473;
    public static int text_size_6 = 0x7f0704b5;
    public static int text_size_7 = 0x7f0704b6;
    public static int text_size_8 = 0x7f0704b7;
    public static int text_size_9 = 0x7f0704b8;
    /**
     * Within a family, the ids rise in character order of the name, not in numeric order of the
     * suffix. For example, text_size_10 is 0x7f0704a1 and text_size_5 is 0x7f0704b4, because "1"
     * sorts before "5". Comparing two of these ids says nothing about which size is larger, and
     * renaming an entry can move its place in the sequence.
     */
    public static int text_size_10 = 0x7f0704a1;
    public static int text_size_12 = 0x7f0704a2;
    public static int text_size_13 = 0x7f0704a3;
    public static int text_size_14 = 0x7f0704a4;
    public static int text_size_15 = 0x7f0704a5;
    public static int text_size_16 = 0x7f0704a6;
    public static int text_size_17 = 0x7f0704a7;
    public static int text_size_18 = 0x7f0704a8;
    public static int text_size_19 = 0x7f0704a9;
    public static int text_size_20 = 0x7f0704aa;
    public static int text_size_21 = 0x7f0704ab;
    public static int text_size_22 = 0x7f0704ac;
    public static int text_size_23 = 0x7f0704ad;
    public static int text_size_24 = 0x7f0704ae;
    public static int text_size_25 = 0x7f0704af;
    public static int text_size_26 = 0x7f0704b0;
    public static int text_size_27 = 0x7f0704b1;
    public static int text_size_28 = 0x7f0704b2;
    public static int text_size_36 = 0x7f0704b3;

    /**
     * Margins follow the same character order. margin_1 is 0x7f070340, margin_10 to margin_19 take
     * 0x7f070341 to 0x7f07034a, and only then does margin_2 get 0x7f07034b. An id therefore cannot
     * be computed from the number in the name.
     */
    public static int margin_1 = 0x7f070340;
    public static int margin_2 = 0x7f07034b;
    public static int margin_3 = 0x7f070356;
    public static int margin_4 = 0x7f070361;
    public static int margin_5 = 0x7f070368;
    public static int margin_6 = 0x7f070369;
    public static int margin_7 = 0x7f07036a;
    public static int margin_8 = 0x7f07036b;
    public static int margin_9 = 0x7f07036d;
    public static int margin_10 = 0x7f070341;
    public static int margin_11 = 0x7f070342;
    public static int margin_12 = 0x7f070343;
    public static int margin_13 = 0x7f070344;
    public static int margin_14 = 0x7f070345;
    public static int margin_15 = 0x7f070346;
    public static int margin_16 = 0x7f070347;
    public static int margin_17 = 0x7f070348;
    public static int margin_18 = 0x7f070349;
    public static int margin_19 = 0x7f07034a;
    public static int margin_20 = 0x7f07034c;
    public static int margin_21 = 0x7f07034d;
    public static int margin_22 = 0x7f07034e;
    public static int margin_23 = 0x7f07034f;
    public static int margin_24 = 0x7f070350;
    public static int margin_25 = 0x7f070351;
    public static int margin_26 = 0x7f070352;
    public static int margin_27 = 0x7f070353;
    public static int margin_28 = 0x7f070354;
    public static int margin_29 = 0x7f070355;
    public static int margin_30 = 0x7f070357;
    public static int margin_31 = 0x7f070358;
    public static int margin_32 = 0x7f070359;
    public static int margin_33 = 0x7f07035a;
    public static int margin_34 = 0x7f07035b;
    public static int margin_35 = 0x7f07035c;
    public static int margin_36 = 0x7f07035d;
    public static int margin_37 = 0x7f07035e;
    public static int margin_38 = 0x7f07035f;
    public static int margin_39 = 0x7f070360;
    public static int margin_40 = 0x7f070362;
    public static int margin_41 = 0x7f070363;
    public static int margin_42 = 0x7f070364;
    public static int margin_43 = 0x7f070365;
    public static int margin_44 = 0x7f070366;
    public static int margin_45 = 0x7f070367;
    /**
     * By name, margin_80 sorts between margin_8 and margin_9. Its id 0x7f07036c likewise lies
     * between theirs, which are 0x7f07036b and 0x7f07036d.
     */
    public static int margin_80 = 0x7f07036c;
  }

  /**
   * Ids for drawables; every value here shares the high half 0x7f08. Unlike dimen, this class
   * declares no constructor, so Java gives it a public no-argument one and it can be instantiated.
   * Its fields are static, so an instance carries nothing of its own.
   */
  public static final class drawable {
    /**
     * Drawable ids also follow character order of the name, but they are not contiguous. For
     * example, arrow3 is 0x7f0804a1 and the next entry, baggage_button_default, is 0x7f0804a4.
     * Stepping from one id to the next by adding 1 can reach values that no field in this class
     * holds.
     */
    public static int add_pass_button_default = 0x7f080497;
    public static int add_pass_button_disabled = 0x7f080498;
    public static int add_pass_button_style = 0x7f080499;
    public static int add_pass_button_tapped = 0x7f08049a;
    public static int add_to_order_button_disabled = 0x7f08049b;
    public static int add_to_order_button_style = 0x7f08049c;
    public static int advice_bg_orders = 0x7f08049d;
    public static int advice_bg_preloader = 0x7f08049e;
    public static int apptheme_btn_radio_off_holo_light = 0x7f08049f;
    public static int apptheme_btn_radio_on_holo_light = 0x7f0804a0;
    public static int arrow3 = 0x7f0804a1;
    public static int baggage_button_default = 0x7f0804a4;
    public static int baggage_button_disabled = 0x7f0804a5;
    public static int baggage_button_style = 0x7f0804a6;
    public static int baggage_button_tapped = 0x7f0804a7;
    public static int baggage_button_text_style = 0x7f0804a8;
    public static int bg_active_sticker_preorder = 0x7f0804a9;
    public static int bg_autorefund_sticker_preorder = 0x7f0804aa;
    public static int bg_blue_timeleft = 0x7f0804ab;
    public static int bg_color_train_type = 0x7f0804ac;
    public static int bg_dark_sticker_preorder = 0x7f0804ad;
    public static int bg_dark_sticker_ticket = 0x7f0804ae;
    public static int bg_done_sticker_preorder = 0x7f0804af;
    public static int bg_error_sticker_preorder = 0x7f0804b0;
    public static int bg_green_timeleft = 0x7f0804b1;
    public static int bg_notpayment_sticker_preorder = 0x7f0804b2;
    public static int bg_payment_sticker_preorder = 0x7f0804b3;
    public static int bg_refund_sticker_preorder = 0x7f0804b4;
    public static int bg_unavailable_color_train_type = 0x7f0804b5;
    public static int bg_white = 0x7f0804b6;
    public static int blue_status_bg = 0x7f0804b7;
    public static int bottom_bg = 0x7f0804b8;
    public static int bus_background_mobile = 0x7f0804c1;
    public static int bus_background_tablet = 0x7f0804c2;
    public static int bus_background_wide = 0x7f0804c3;
    public static int button_blue_text_style = 0x7f0804c4;
    public static int button_blue_text_style1 = 0x7f0804c5;
    public static int button_default = 0x7f0804c6;
    public static int button_disabled = 0x7f0804c7;
    public static int button_style = 0x7f0804c8;
    public static int button_tapped = 0x7f0804c9;
    public static int button_text_style = 0x7f0804ca;
    public static int button_textcolor_selector = 0x7f0804cb;
    public static int button_white_with_borders = 0x7f0804cc;
    public static int button_white_with_borders_tapped = 0x7f0804cd;
    public static int car_store_btn_selector = 0x7f0804ce;
    public static int card_item_bg = 0x7f0804cf;
    public static int card_item_bg_top_gray = 0x7f0804d0;
    public static int card_ticket_double = 0x7f0804d1;
    public static int checkbox_custom_svg = 0x7f0804d2;
    public static int checkbox_selector = 0x7f0804d3;
    public static int circle = 0x7f0804d4;
    public static int circle1 = 0x7f0804d5;
    public static int circle_filled = 0x7f0804d6;
    public static int circle_progress_ring = 0x7f0804d7;
    public static int copy_paste_default = 0x7f0804eb;
    public static int copy_paste_disabled = 0x7f0804ec;
    public static int copy_paste_style = 0x7f0804ed;
    public static int copy_paste_tap = 0x7f0804ee;
    public static int copy_paste_ticket_number_default = 0x7f0804ef;
    public static int copy_paste_ticket_number_disabled = 0x7f0804f0;
    public static int copy_paste_ticket_number_style = 0x7f0804f1;
    public static int copy_paste_ticket_number_tap = 0x7f0804f2;
    public static int dark_blue_line = 0x7f0804f3;
    public static int dark_blue_line_no_corners = 0x7f0804f4;
    public static int dashed_radius_5_with_fill = 0x7f0804f5;
    public static int date_list_item_selector = 0x7f0804f6;
    public static int dates_line_item_bg = 0x7f0804f7;
    public static int dates_line_item_bg_red = 0x7f0804f8;
    public static int disabledasenabled = 0x7f0804fe;
    public static int divider_color_disabled = 0x7f0804ff;
    public static int divider_color_enabled = 0x7f080500;
    public static int divider_color_style = 0x7f080501;
    public static int divider_dashed = 0x7f080502;
    public static int dots = 0x7f080503;
    public static int dotted_line = 0x7f080504;
    public static int edit_text_background = 0x7f080505;
    public static int edit_text_border = 0x7f080506;
    public static int edit_text_hint_color = 0x7f080507;
    public static int edit_text_transparent = 0x7f080508;
    public static int edittext_cursor = 0x7f080509;
    public static int fast_buy_bg = 0x7f08050a;
    public static int fast_buy_header_bg = 0x7f08050b;
    public static int filter_circle_bkgnd = 0x7f08050c;
    public static int filter_circle_disabled_bkgnd = 0x7f08050d;
    public static int g219_fill = 0x7f08050e;
    public static int gallery_item_thumb_bg = 0x7f08050f;
    public static int generic_locked_seat_bg_default = 0x7f080510;
    public static int generic_locked_seat_bg_selector = 0x7f080511;
    public static int generic_norefund_seat_bg_default = 0x7f080512;
    public static int generic_norefund_seat_bg_selector = 0x7f080513;
    public static int generic_norefund_seat_bg_tapped = 0x7f080514;
    public static int generic_norefund_selected_seat_bg_selector = 0x7f080515;
    public static int generic_seat_bg_default = 0x7f080516;
    public static int generic_seat_bg_selector = 0x7f080517;
    public static int generic_seat_bg_tapped = 0x7f080518;
    public static int generic_selected_seat_bg_selector = 0x7f080519;
    public static int global_logo_icon_normal = 0x7f08051a;
    public static int gradient = 0x7f08051f;
    public static int gradient_b = 0x7f080520;
    public static int gradient_w = 0x7f080521;
    public static int gray_border_btn = 0x7f080522;
    public static int green_line = 0x7f080523;
    public static int green_status_bg = 0x7f080524;
    public static int grey_border = 0x7f080525;
    public static int grey_line = 0x7f080526;
    public static int grey_status_bg = 0x7f080527;
    public static int horz_ants = 0x7f080528;
    public static int ic_about = 0x7f080529;
    public static int ic_add = 0x7f08052a;
    public static int ic_advice = 0x7f08052b;
    public static int ic_advice_bottom = 0x7f08052c;
    public static int ic_advice_detail_close = 0x7f08052d;
    public static int ic_advice_shown = 0x7f08052e;
    public static int ic_advice_top = 0x7f08052f;
    public static int ic_all = 0x7f080530;
    public static int ic_all_lucky_arrow = 0x7f080531;
    public static int ic_arrow = 0x7f080532;
    /**
     * Another gap: ic_arrow is 0x7f080532 and ic_arrow_back_grey is 0x7f080534, with no field
     * holding 0x7f080533.
     */
    public static int ic_arrow_back_grey = 0x7f080534;
    public static int ic_arrow_back_white = 0x7f080535;
    public static int ic_arrow_black = 0x7f080536;
    public static int ic_arrow_blue = 0x7f080537;
    public static int ic_arrow_dark = 0x7f080538;
    public static int ic_arrow_dark_down = 0x7f080539;
    public static int ic_arrow_down_grey = 0x7f08053a;
    public static int ic_arrow_foword_black = 0x7f08053b;
    public static int ic_arrow_green = 0x7f08053c;
    public static int ic_arrow_grey = 0x7f08053d;
    public static int ic_arrow_left_black_24dp = 0x7f08053e;
    public static int ic_arrow_there_grey = 0x7f08053f;
    public static int ic_arrow_there_white = 0x7f080540;
    public static int ic_arrow_to_close_anim = 0x7f080541;
    public static int ic_arrow_up_grey = 0x7f080542;
    public static int ic_arrow_way_dark = 0x7f080543;
    public static int ic_attention = 0x7f080544;
    public static int ic_background_x = 0x7f080545;
    public static int ic_baggage_in_a_special_coupe_dark = 0x7f080546;
    public static int ic_bg_chip = 0x7f080547;
    public static int ic_bg_color_train_type = 0x7f080548;
    public static int ic_bg_date_grey = 0x7f080549;
    public static int ic_bg_date_red = 0x7f08054a;
    public static int ic_bg_preorder_color_stiker_dark = 0x7f08054b;
    public static int ic_blue_header_bg0 = 0x7f08054c;
    public static int ic_blue_header_bg1 = 0x7f08054d;
    public static int ic_branded_trains_normal_btn = 0x7f08054e;
    public static int ic_btn_close_white = 0x7f08054f;
    public static int ic_btn_menu_dark = 0x7f080550;
    public static int ic_calendar_left_arrow = 0x7f080551;
    public static int ic_calendar_right_arrow = 0x7f080552;
    public static int ic_calendar_selected_date_grey = 0x7f080553;
    public static int ic_calendar_star = 0x7f080554;
    public static int ic_card_dark = 0x7f08055b;
    public static int ic_change_way_dark = 0x7f08055c;
    public static int ic_check_box_not_pressed = 0x7f08055d;
    public static int ic_check_box_pressed = 0x7f08055e;
    public static int ic_check_box_pressed_disabled = 0x7f08055f;
    public static int ic_chek_arrow_blue = 0x7f080560;
    public static int ic_chevron_down_black_24dp = 0x7f080561;
    public static int ic_chip_bg = 0x7f080562;
    public static int ic_clear_disabled = 0x7f080564;
    public static int ic_clear_enabled = 0x7f080565;
    public static int ic_clear_selector = 0x7f080566;
    public static int ic_clock = 0x7f080567;
    public static int ic_close = 0x7f080569;
    public static int ic_close_active = 0x7f08056a;
    public static int ic_close_circle = 0x7f08056b;
    public static int ic_close_dark = 0x7f08056c;
    public static int ic_close_grey = 0x7f08056d;
    public static int ic_close_grey600_24dp = 0x7f08056e;
    public static int ic_close_to_arrow_anim = 0x7f08056f;
    public static int ic_copy_dark = 0x7f080570;
    public static int ic_count_picker_bg = 0x7f080571;
    public static int ic_dark_blue_header_bg0 = 0x7f080572;
    public static int ic_dark_blue_header_bg1 = 0x7f080573;
    public static int ic_date_dark = 0x7f080574;
    public static int ic_date_grey = 0x7f080575;
    public static int ic_delete = 0x7f080576;
    public static int ic_delete_colorized = 0x7f080577;
    public static int ic_delete_g = 0x7f080578;
    public static int ic_direction_down = 0x7f080579;
    public static int ic_direction_up = 0x7f08057a;
    public static int ic_done = 0x7f08057b;
    public static int ic_done_disabled = 0x7f08057c;
    public static int ic_dot = 0x7f08057d;
    public static int ic_dots = 0x7f08057e;
    public static int ic_drawer = 0x7f08057f;
    public static int ic_drawer_ufslogo = 0x7f080580;
    public static int ic_e = 0x7f080581;
    public static int ic_edit_way_dark = 0x7f080582;
    public static int ic_email_grey = 0x7f080583;
    public static int ic_extra_baggage_normal_btn = 0x7f080586;
    public static int ic_extra_baggage_pressed_btn = 0x7f080587;
    public static int ic_extra_food_dark = 0x7f080588;
    public static int ic_extra_food_normal_btn = 0x7f080589;
    public static int ic_extra_food_pressed_btn = 0x7f08058a;
    public static int ic_eye_close = 0x7f08058b;
    public static int ic_eye_open = 0x7f08058c;
    public static int ic_facebook = 0x7f08058d;
  }
}
