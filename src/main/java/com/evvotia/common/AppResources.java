/*
 * Holds named integer constants, grouped by kind into nested static classes, so other code can
 * refer to a value by a qualified name such as AppResources.color.accent instead of a bare number.
 * There are no methods and no logic; the only state is the static int fields themselves. None of
 * the fields is final, so each value is set when its nested class is initialized and can be
 * reassigned later, and any change is seen by every reader. Because they are not compile-time
 * constants, readers fetch them from the field at run time rather than having the number copied
 * into their own code, and they cannot serve as switch case labels. Written in hex, all values in
 * one nested class share their upper four digits, and no two classes share them: 7f01 anim, 7f03
 * array, 7f04 attr, 7f05 bool, 7f06 color, 7f07 dimen, 7f08 drawable, 7f09 font, 7f0a id and 7f13
 * string.
 */
package com.evvotia.common;

/**
 * Serves only as a namespace: it declares no fields of its own, and every value lives in one of
 * the nested classes below.
 */
public final class AppResources {
	/**
	 * This is the only constructor and nothing in the class calls it, so the outer class is never
	 * instantiated and is used only through its nested static members.
	 */
	private AppResources() {}
	/**
	 * Reading any field here initializes only this nested class, running its initializers top to
	 * bottom; the outer class and the sibling groups are initialized separately, on their own
	 * first use.
	 */
	public static final class anim {
		private anim() {}
		/**
		 * Values in this group lie between 2130771980 (0x7f01000c, twelve above 0x7f010000 =
		 * 2130771968) and 2130772033 (0x7f010041). The four activity_* entries take the
		 * consecutive numbers 980 to 983.
		 */
		public static int activity_close_enter = 2130771980;
		public static int activity_close_exit = 2130771981;
		public static int activity_open_enter = 2130771982;
		public static int activity_open_exit = 2130771983;
		/**
		 * Name order and value order agree in this group: the names, compared character by
		 * character, rise down the list just as the numbers do.
		 */
		public static int blink_in = 2130771984;
		/**
		 * After blink_in at 2130771984 the sequence jumps to 2130772001, so the 16 numbers from
		 * 2130771985 to 2130772000 belong to no field in this group.
		 */
		public static int dialog_enter = 2130772001;
		public static int dialog_exit = 2130772002;
		public static int fade_in = 2130772003;
		public static int fade_out = 2130772004;
        /**
         * 2130772005 lies between fade_out (2130772004) and this value and is not assigned here.
         */
        public static int grid_layout_animation_from_bottom = 2130772006;
        public static int item_animation_fall_down = 2130772007;
        public static int item_animation_from_bottom = 2130772008;
        public static int item_animation_interpolator = 2130772009;
        public static int layout_animation_fall_down = 2130772010;
        /**
         * The jump from layout_animation_fall_down (2130772010) to 2130772026 leaves the 15
         * numbers from 011 to 025 unassigned in this group.
         */
        public static int progress_fade_in = 2130772026;
        public static int progress_fade_in_no_animation = 2130772027;
        public static int progress_fade_out = 2130772028;
        /**
         * The four slide_* entries take the consecutive numbers 029 to 032, and toast_blink_in at
         * 033 closes the group.
         */
        public static int slide_in_left = 2130772029;
        public static int slide_in_right = 2130772030;
        public static int slide_out_left = 2130772031;
        public static int slide_out_right = 2130772032;
        /**
         * Highest value in anim; any value added to this group stays distinct from the other
         * groups only while its hex form still begins 0x7f01.
         */
        public static int toast_blink_in = 2130772033;
	}

	/**
	 * The five entries run consecutively from 2130903040 to 2130903044 with no gaps, so the count
	 * equals last minus first plus one: 044 - 040 + 1 = 5.
	 */
	public static final class array {
		private array() {}
		/**
		 * Equals 0x7f030000 exactly, the lowest number with this group's hex prefix.
		 */
		public static int coupe_type = 2130903040;
		public static int loyality_types = 2130903041;
		public static int months = 2130903042;
		public static int passenger_document_types = 2130903043;
		public static int weekdays = 2130903044;
	}

	/**
	 * Values run from 2130968576 (0x7f040000) up to 2130970089 (0x7f0405e9), rising down the list
	 * in the names' character-code order, where capital letters sort before lowercase ones.
	 */
	public static final class attr {
		private attr() {}
		/**
		 * Sits exactly at 0x7f040000 and comes first because the capital C (0x43) sorts before
		 * every lowercase first letter in the group.
		 */
		public static int ConfirmationSectionTitleStyle = 2130968576;
		/**
		 * absoluteMaxValue (579) precedes absoluteMinValue (580) because 'a' sorts before 'i'; 577
		 * and 578 are not assigned here.
		 */
		public static int absoluteMaxValue = 2130968579;
		public static int absoluteMinValue = 2130968580;
		public static int activateOnDefaultValues = 2130968617;
		public static int activeColor = 2130968618;
		public static int alwaysActive = 2130968630;
		public static int barHeight = 2130968684;
		public static int colorSurface = 2130968899;
		public static int defaultColor = 2130969000;
		/**
		 * The five dsp* entries are consecutive from 042 to 046; dspIsLightWeight comes before
		 * dspPrice because 'I' (0x49) sorts before 'P' (0x50).
		 */
		public static int dspIsLightWeight = 2130969042;
		public static int dspPrice = 2130969043;
		public static int dspTextColor = 2130969044;
		public static int dspTextSize = 2130969045;
		public static int dspTitle = 2130969046;
		/**
		 * The example* entries take the consecutive numbers 081 to 084 in the alphabetical order
		 * Color, Dimension, Drawable, String.
		 */
		public static int exampleColor = 2130969081;
		public static int exampleDimension = 2130969082;
		public static int exampleDrawable = 2130969083;
		public static int exampleString = 2130969084;
		/**
		 * Unlike the dsp* block, the icon* entries are not adjacent: iconColor 234, iconName 238
		 * and iconSize 240 leave gaps between them.
		 */
		public static int iconColor = 2130969234;
		public static int iconName = 2130969238;
		public static int iconSize = 2130969240;
		public static int internalPadding = 2130969268;
		/**
		 * Seven seats_* entries run consecutively from 698 to 704; seats_total (701) comes before
		 * seats_total_position (702) because a name that is a prefix of another sorts first.
		 */
		public static int seats_layout = 2130969698;
		public static int seats_lower_not_side = 2130969699;
		public static int seats_lower_side = 2130969700;
		public static int seats_total = 2130969701;
		public static int seats_total_position = 2130969702;
		public static int seats_upper_not_side = 2130969703;
		public static int seats_upper_side = 2130969704;
		/**
		 * The two separator_* entries follow seats_upper_side (704) after a gap, at 710 and 711.
		 */
		public static int separator_bottom_is_visible = 2130969710;
		public static int separator_top_is_visible = 2130969711;
		public static int showLabels = 2130969761;
		public static int singleThumb = 2130969777;
		public static int step = 2130969825;
		public static int stuckShadowDrawable = 2130969829;
		public static int stuckShadowHeight = 2130969830;
		public static int textAboveThumbMaxFormat = 2130969886;
		public static int textAboveThumbMaxPrefix = 2130969887;
		public static int textAboveThumbMinFormat = 2130969888;
		public static int textAboveThumbMinPrefix = 2130969889;
		public static int textAboveThumbsColor = 2130969890;
		/**
		 * thumbDisabled at 975 is followed by thumbNormal at 982, so the six numbers 976 to 981
		 * are not used in this group.
		 */
		public static int thumbDisabled = 2130969975;
		public static int thumbNormal = 2130969982;
		public static int thumbPressed = 2130969983;
		public static int thumbShadow = 2130969985;
		public static int thumbShadowBlur = 2130969986;
		public static int thumbShadowColor = 2130969987;
		public static int thumbShadowXOffset = 2130969988;
		public static int thumbShadowYOffset = 2130969989;
		/**
		 * The valuesAbove* pair closes the group at 2130970088 and 2130970089, which are
		 * 0x7f0405e8 and 0x7f0405e9.
		 */
		public static int valuesAboveEnds = 2130970088;
		public static int valuesAboveThumbs = 2130970089;
	}

	/**
	 * Contains a single entry.
	 */
	public static final class bool {
		private bool() {}
		/**
		 * The value is 2131034117, five above 0x7f050000 (2131034112).
		 */
		public static int is_phone = 2131034117;
	}

	/**
	 * Values rise from 2131099673 to 2131100813 in the names' character-code order, where digits
	 * sort before capitals, capitals before the underscore (0x5F), and the underscore before
	 * lowercase letters.
	 */
	public static final class color {
		private color() {}
		/**
		 * 2131099673 is 0x7f060019, that is 25 above 0x7f060000 = 2131099648, the lowest number
		 * with this group's prefix.
		 */
		public static int accent = 2131099673;
		public static int accent_bright = 2131099674;
		public static int accent_translucent = 2131099677;
		public static int additional_color_gray_1 = 2131099678;
		/**
		 * gray_10 (2131099679) sits between gray_1 (678) and gray_2 (680) because names are
		 * compared as text, not as numbers; a numeric suffix therefore does not say where a value
		 * falls.
		 */
		public static int additional_color_gray_10 = 2131099679;
		public static int additional_color_gray_2 = 2131099680;
		public static int additional_color_gray_3 = 2131099681;
		public static int additional_color_gray_4 = 2131099682;
		public static int additional_color_gray_5 = 2131099683;
		public static int additional_color_gray_6 = 2131099684;
		public static int additional_color_gray_7 = 2131099685;
		public static int additional_color_gray_8 = 2131099686;
		public static int additional_color_gray_9 = 2131099687;
		/**
		 * 688 and 689 are skipped after additional_color_gray_9 (687).
		 */
		public static int back_date_inactive_color = 2131099690;
		public static int baggage_color_active = 2131099695;
		public static int baggage_color_tapped = 2131099696;
		public static int baggage_text_color = 2131099697;
		public static int black_opacity_54 = 2131099698;
		public static int black_opacity_87 = 2131099699;
		public static int blue_line_color = 2131099700;
		public static int blue_status_color = 2131099701;
		public static int blue_status_color_trans = 2131099702;
		public static int borderColor = 2131099703;
		/**
		 * caption_text_color_style (714) follows borderColor (703), so 704 to 713 are not assigned
		 * here.
		 */
		public static int caption_text_color_style = 2131099714;
		public static int car_store_btn_text_color = 2131099715;
		public static int card_stroke_color = 2131099716;
		/**
		 * colorAccent, colorPrimary and colorPrimaryDark (721 to 723) precede color_white_alpha40
		 * (724) because 'P' (0x50) sorts before '_' (0x5F), and 'A' before 'P'.
		 */
		public static int colorAccent = 2131099721;
		public static int colorPrimary = 2131099722;
		public static int colorPrimaryDark = 2131099723;
		public static int color_white_alpha40 = 2131099724;
		public static int color_white_alpha50 = 2131099725;
		public static int color_white_alpha95 = 2131099726;
		public static int content_scrim = 2131099738;
		public static int content_text_color_style = 2131099739;
		public static int dark_blue_line_color = 2131099740;
		public static int dark_blue_status_text_color = 2131099741;
		public static int delpass_text_color_style = 2131099742;
		/**
		 * The jump from delpass_text_color_style (742) to 781 leaves the 38 numbers from 743 to
		 * 780 unassigned in this group.
		 */
		public static int design_textinput_error_color = 2131099781;
		public static int detailed_passenger_caption_grey = 2131099782;
		public static int detailed_passenger_grey = 2131099783;
		public static int dialog_content_text_color = 2131099784;
		public static int dialog_title_text = 2131099785;
		public static int directions_upper_background = 2131099790;
		public static int divider = 2131099791;
		public static int divider_color = 2131099792;
		public static int dot_color = 2131099793;
		public static int drawerTextColorNormal = 2131099794;
		public static int drawerTextColorSelected = 2131099795;
		public static int fast_buy_bg_color = 2131099798;
		public static int fast_buy_header_color = 2131099799;
		/**
		 * g_66 falls between fast_buy_header_color and green_line_color because '_' (0x5F) sorts
		 * before 'r' (0x72).
		 */
		public static int g_66 = 2131099802;
		public static int green_line_color = 2131099803;
		/**
		 * The nine hardcoded_color_* entries run consecutively from 804 to 812; with single-digit
		 * suffixes, text order and numeric order agree here, unlike the gray_1/gray_10 case above.
		 */
		public static int hardcoded_color_1 = 2131099804;
		public static int hardcoded_color_2 = 2131099805;
		public static int hardcoded_color_3 = 2131099806;
		public static int hardcoded_color_4 = 2131099807;
		public static int hardcoded_color_5 = 2131099808;
		public static int hardcoded_color_6 = 2131099809;
		public static int hardcoded_color_7 = 2131099810;
		public static int hardcoded_color_8 = 2131099811;
		public static int hardcoded_color_9 = 2131099812;
		public static int help_bk_color = 2131099813;
		public static int icon_color = 2131099816;
		public static int icon_color_collapsed = 2131099817;
		public static int icon_color_expanded = 2131099818;
		public static int icon_color_gray = 2131099819;
		public static int icon_color_red = 2131099820;
		/**
		 * iconview_ripple_color (821) comes after all icon_color_* entries because '_' sorts
		 * before 'v'.
		 */
		public static int iconview_ripple_color = 2131099821;
		public static int insurance_price_disabled = 2131099822;
		public static int insurance_price_enabled = 2131099823;
		public static int iv_tint_gray_calendar_style = 2131099824;
		public static int iv_tint_gray_pen_style = 2131099825;
		public static int light_gray = 2131099826;
		public static int light_green = 2131099827;
		public static int link_color_active = 2131099828;
		public static int link_color_active_trans = 2131099829;
		/**
		 * main_background is 2131100436, a jump of 607 from link_color_active_trans (2131099829),
		 * so 606 numbers in between belong to no field here.
		 */
		public static int main_background = 2131100436;
		public static int main_color_26g = 2131100437;
		public static int main_color_99b = 2131100438;
		public static int main_color_active = 2131100439;
		/**
		 * main_color_active_C (440), _C1 (441) and _cal_trans (442) show that a prefix sorts first
		 * and that capital C (0x43) sorts before lowercase c (0x63).
		 */
		public static int main_color_active_C = 2131100440;
		public static int main_color_active_C1 = 2131100441;
		public static int main_color_active_cal_trans = 2131100442;
		public static int main_color_active_dark = 2131100443;
		public static int main_color_active_returned = 2131100444;
		public static int main_color_active_route_mark = 2131100445;
		public static int main_color_active_trans = 2131100446;
		/**
		 * The main_color_b_* suffixes 15, 1E, 33, 3C, 4C, a60 take 448 to 453 in that order,
		 * because digits sort before capitals and capitals before lowercase letters.
		 */
		public static int main_color_b = 2131100447;
		public static int main_color_b_15 = 2131100448;
		public static int main_color_b_1E = 2131100449;
		public static int main_color_b_33 = 2131100450;
		public static int main_color_b_3C = 2131100451;
		public static int main_color_b_4C = 2131100452;
		public static int main_color_b_a60 = 2131100453;
		/**
		 * main_color_g (454) through main_color_g9 (468) include the four g2 variants at 458 to
		 * 461, placed between g2 (457) and g3 (462) since "g2_" shares the prefix "g2" and '2'
		 * sorts before '3'.
		 */
		public static int main_color_g = 2131100454;
		public static int main_color_g0 = 2131100455;
		public static int main_color_g1 = 2131100456;
		public static int main_color_g2 = 2131100457;
		public static int main_color_g2_19 = 2131100458;
		public static int main_color_g2_1A = 2131100459;
		public static int main_color_g2_a = 2131100460;
		public static int main_color_g2_c = 2131100461;
		public static int main_color_g3 = 2131100462;
		public static int main_color_g4 = 2131100463;
		public static int main_color_g5 = 2131100464;
		public static int main_color_g6 = 2131100465;
		public static int main_color_g7 = 2131100466;
		public static int main_color_g8 = 2131100467;
		public static int main_color_g9 = 2131100468;
		/**
		 * main_color_sbp (469) precedes main_color_w (470) because 's' sorts before 'w'.
		 */
		public static int main_color_sbp = 2131100469;
		public static int main_color_w = 2131100470;
		/**
		 * The five w_trans_* entries take 471 to 475, ordered 28, 98, CC, E5, EF by character
		 * codes.
		 */
		public static int main_color_w_trans_28 = 2131100471;
		public static int main_color_w_trans_98 = 2131100472;
		public static int main_color_w_trans_CC = 2131100473;
		public static int main_color_w_trans_E5 = 2131100474;
		public static int main_color_w_trans_EF = 2131100475;
		public static int main_text_active = 2131100476;
		public static int main_text_black = 2131100477;
		/**
		 * Last value before a jump of 165 to menu_color (2131100643); 164 numbers in between are
		 * not used here.
		 */
		public static int main_text_gray = 2131100478;
		/** Main Menu Colors **/
		public static int menu_color = 2131100643;
		/**
		 * The menu_* entries continue consecutively from menu_color's 643 through 647.
		 */
		public static int menu_item_active_color = 2131100644;
		public static int menu_item_icon_color = 2131100645;
		public static int menu_item_text_color = 2131100646;
		public static int menu_title_color = 2131100647;
		/**
		 * nonrefund at 703 follows menu_title_color (647), skipping the 55 numbers from 648 to
		 * 702.
		 */
		public static int nonrefund = 2131100703;
		public static int number_picker_value_color = 2131100707;
		public static int passenger_group_header_background = 2131100708;
		public static int paypal_color = 2131100719;
		public static int paypal_color_a = 2131100720;
		public static int personal_office_caption_bg = 2131100721;
		public static int personal_office_caption_text = 2131100722;
		/**
		 * The six preorder_* entries run consecutively from 723 to 728.
		 */
		public static int preorder_active_color = 2131100723;
		public static int preorder_autorefund_color = 2131100724;
		public static int preorder_done_color = 2131100725;
		public static int preorder_notpayment_color = 2131100726;
		public static int preorder_payment_color = 2131100727;
		public static int preorder_refund_color = 2131100728;
		public static int primary = 2131100729;
		public static int primary_dark = 2131100730;
        /**
         * Indentation switches to spaces from here, which has no effect on the values;
         * promo_active (739) continues the rising sequence after primary_dark (730).
         */
        public static int promo_active = 2131100739;
        public static int promo_caption_color = 2131100740;
        public static int promo_card_bg_color = 2131100741;
        public static int promo_code_discount_color = 2131100742;
        public static int promo_color = 2131100743;
        public static int promo_div = 2131100744;
        /**
         * The three rating_* entries follow the promo_* entries without a gap, at 745 to 747.
         */
        public static int rating_filled = 2131100745;
        public static int rating_inner = 2131100746;
        public static int rating_outline = 2131100747;
        public static int replace_params_fab_color = 2131100748;
        /**
         * The three rzd_calendar_* entries take 751 to 753 after a gap of two numbers following
         * replace_params_fab_color (748).
         */
        public static int rzd_calendar_days_color = 2131100751;
        public static int rzd_calendar_selected_days_color = 2131100752;
        public static int rzd_calendar_weekdays_color = 2131100753;
        public static int screen_bg_grey = 2131100754;
        public static int search_panel_delimiter = 2131100755;
        public static int seat_color_number_dark = 2131100756;
        public static int seat_color_price_red = 2131100757;
        public static int seat_param_price_text_color = 2131100758;
        /**
         * select_gender_coupe_type_note_text_color (763) follows seat_param_price_text_color
         * (758), leaving 759 to 762 unassigned.
         */
        public static int select_gender_coupe_type_note_text_color = 2131100763;
        public static int select_seat_header_bottom_line = 2131100764;
        public static int select_seat_header_up_line = 2131100765;
        public static int select_seats_on_scheme_text_color = 2131100766;
        public static int selectable_item_background = 2131100767;
        /**
         * The three server_swither_color* entries run from 768 to 770, suffixes 2 to 4 in order.
         */
        public static int server_swither_color2 = 2131100768;
        public static int server_swither_color3 = 2131100769;
        public static int server_swither_color4 = 2131100770;
        public static int shadow = 2131100771;
        public static int snackbar_background_color = 2131100772;
        public static int snackbar_text_color = 2131100773;
        public static int sorting_dialog_text_color_selector = 2131100774;
        public static int spinner_line_color = 2131100775;
        public static int subtitle_text_color = 2131100776;
        public static int switch_highlight = 2131100777;
        /**
         * switch_thumb_active is 778 and the next entry switch_thumb_normal is 783, so 779 to 782
         * are unused here.
         */
        public static int switch_thumb_active = 2131100778;
        /** Switch Styles
         */
        public static int switch_thumb_normal = 2131100783;
        /**
         * switch_track is 786, three above switch_thumb_normal's 783.
         */
        public static int switch_track = 2131100786;
        public static int text_almost_black = 2131100787;
        public static int text_gray = 2131100788;
        public static int ticket_text_color = 2131100789;
        public static int title_color_collapsed = 2131100790;
        public static int title_color_expanded = 2131100791;
        public static int title_text_color = 2131100792;
        public static int toolbar_title_color = 2131100793;
        /** Rating bar
         */
        public static int train_rating_average = 2131100796;
        /**
         * Each train_rating_* base name is immediately followed by its _a variant: average 796 and
         * 797, bad 798 and 799, good 800 and 801.
         */
        public static int train_rating_average_a = 2131100797;
        public static int train_rating_bad = 2131100798;
        public static int train_rating_bad_a = 2131100799;
        public static int train_rating_good = 2131100800;
        public static int train_rating_good_a = 2131100801;
        public static int transparent = 2131100802;
        /**
         * ufs_link_color (803) directly follows transparent (802) with no gap.
         */
        public static int ufs_link_color = 2131100803;
        public static int wagon_item_mf_coupe_text_color = 2131100804;
        public static int wagon_item_number_color = 2131100805;
        public static int wagon_item_owner_color = 2131100806;
        public static int wagon_item_price_color = 2131100807;
        public static int wagon_item_price_prefix_color = 2131100808;
        public static int wagon_item_service_icon_color = 2131100809;
        /**
         * The three wagon_seats_* entries run consecutively from 810 to 812.
         */
        public static int wagon_seats_count_color = 2131100810;
        public static int wagon_seats_desc_color = 2131100811;
        public static int wagon_seats_total_color = 2131100812;
        /** Wagon map colors **/
        public static int wagon_type_color = 2131100813;
    }

  /**
   * Values are written in hex here, but an int literal in hex is the same kind of value as the
   * decimal ones elsewhere. They lie between 0x7f070051 and 0x7f070508, and unlike the other
   * groups the line order does not follow value order, so finding an entry by its number means
   * scanning the whole class.
   */
  public static final class dimen {
    /**
     * Private, and nothing here calls it, so this nested class is never instantiated.
     */
    private dimen() {
    }

    /**
     * 0x7f070053 equals 2131165267 (0x7f070000 = 2131165184, plus 0x53 = 83). It is listed before
     * activity_horizontal_margin even though that one is lower, at 0x52.
     */
    public static int activity_vertical_margin = 0x7f070053;
    public static int activity_horizontal_margin = 0x7f070052;
    public static int btn_lk_height = 0x7f070055;
    /**
     * The four splash_screen_* entries are listed in the order 0x49b, 0x49a, 0x498, 0x499, which
     * shows that placement in this list carries no meaning for the value.
     */
    public static int splash_screen_ufs_logo_margin = 0x7f07049b;
    public static int splash_screen_logo_text_top_margin = 0x7f07049a;
    public static int splash_screen_loading_spinner_top_margin = 0x7f070498;
    public static int splash_screen_logo_and_text_width = 0x7f070499;
    /**
     * The four toolbar_height* and toolbar_left_padding entries happen to be listed in value
     * order, 0x4c2 to 0x4c5.
     */
    public static int toolbar_height = 0x7f0704c2;
    public static int toolbar_height_shadow = 0x7f0704c3;
    public static int toolbar_height_with_shadow = 0x7f0704c4;
    public static int toolbar_left_padding = 0x7f0704c5;
    public static int departure_time_screen_hint_left_margin = 0x7f07007c;
    public static int departure_time_screen_hint_right_margin = 0x7f07007d;
    public static int checkbox_drawable_padding = 0x7f07005b;
    public static int checkbox_margin = 0x7f07005c;
    /**
     * The default_margin family sorts by name: default_margin 0x73, _and_half 0x74, _and_qr 0x75,
     * _double 0x76, _half 0x77, _half_and_qr 0x78, _quarter 0x79, even though the lines are in a
     * different order.
     */
    public static int default_margin = 0x7f070073;
    public static int default_margin_half = 0x7f070077;
    public static int default_margin_and_half = 0x7f070074;
    public static int default_margin_double = 0x7f070076;
    public static int default_margin_quarter = 0x7f070079;
    /**
     * The seats_params_* entries use 0x48f to 0x495, placed between the seat_* entries (0x48a to
     * 0x48e) and the spinner_* ones (0x496, 0x497).
     */
    public static int seats_params_general_padding = 0x7f070490;
    public static int seats_params_margin_top = 0x7f070492;
    public static int seats_params_icon_height = 0x7f070491;
    public static int seats_params_divider_margin = 0x7f07048f;
    /**
     * seat_number_text_size (0x48a), _new (0x48b), seat_other_price (0x48c), seat_place (0x48d)
     * and seat_price (0x48e) follow name order, not the line order used here.
     */
    public static int seat_price_text_size = 0x7f07048e;
    public static int seat_other_price_text_size = 0x7f07048c;
    public static int seat_place_text_size = 0x7f07048d;
    public static int seat_number_text_size = 0x7f07048a;
    public static int seat_number_text_size_new = 0x7f07048b;
    public static int default_margin_half_and_qr = 0x7f070078;
    public static int default_margin_and_qr = 0x7f070075;
    public static int header_left_margin = 0x7f0700c2;
    /**
     * The insurance_* entries fill 0xcb to 0xd6 in name order, starting with
     * checkbox_vertical_spacing; icon_size (0xca) directly precedes them because "icon" sorts
     * before "insurance".
     */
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
    /**
     * The dialog_* entries occupy 0xae to 0xb8, from button_height to title_top_spacing in name
     * order.
     */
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
    /**
     * The three menu_* entries are 0x394 to 0x396, above the last margin_* value (0x36d) after a
     * gap.
     */
    public static int menu_item_text_size = 0x7f070396;
    public static int menu_item_height = 0x7f070395;
    public static int menu_header_height = 0x7f070394;
    /**
     * The train_route_* entries take 0x4da to 0x4e2, and trains_list_* follows immediately at
     * 0x4e3 because '_' sorts before 's', so every train_* name precedes every trains_* name.
     */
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
    /**
     * The wagon_item_* entries span 0x4ee to 0x4fb in name order, ending with text_service_size
     * after service_text_spacing.
     */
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
    /**
     * wagons_list_* (0x505, 0x506) sit above all wagon_* entries because '_' (0x5F) sorts before
     * 's' (0x73).
     */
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
    /**
     * The wagon_info_* entries (0x4e5 to 0x4ed) lie between trains_list (0x4e4) and wagon_item
     * (0x4ee), since "wagon_in" sorts before "wagon_it".
     */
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
    /**
     * glaz_seze (0xc1) sits between font_text_space (0xc0) and header_left_margin (0xc2),
     * following first letters f, g, h.
     */
    public static int glaz_seze = 0x7f0700c1;
    public static int passengers_search_picker_spacing = 0x7f070477;
    public static int passengers_search_children_tickets_spacing = 0x7f070474;
    public static int passengers_search_descriptions_spacing = 0x7f070475;
    public static int passengers_search_info_icon_margin_right = 0x7f070476;
    /**
     * number_picker_* takes 0x46b to 0x46f; order_item_* (0x470 to 0x472),
     * orders_empty_text_margin_top (0x473) and passengers_search_* (0x474 to 0x477) continue the
     * run.
     */
    public static int number_picker_button_height = 0x7f07046b;
    public static int number_picker_button_text_size = 0x7f07046e;
    public static int number_picker_button_padding = 0x7f07046d;
    public static int number_picker_button_margin = 0x7f07046c;
    public static int number_picker_value_size = 0x7f07046f;
    public static int webview_dialog_top_margin = 0x7f070508;
    public static int webview_dialog_side_margin = 0x7f070507;
    /**
     * 0x71 lies between content_top_margin (0x70) and default_margin (0x73); 0x72 is not assigned
     * here.
     */
    public static int date_list_item_width = 0x7f070071;
    /**
     * The train_item_* entries span 0x4ce to 0x4d8, with train_list_item_regicon_margin following
     * at 0x4d9.
     */
    public static int train_item_padding = 0x7f0704d0;
    public static int train_item_half_padding = 0x7f0704cf;
    public static int train_item_title_text_size = 0x7f0704d6;
    public static int train_item_date_text_size = 0x7f0704ce;
    public static int train_item_time_margin_top = 0x7f0704d1;
    public static int card_list_item_spacing = 0x7f070057;
    /**
     * The ticket_* entries (0x4b9 to 0x4bf) come directly after text_size_9 (0x4b8).
     */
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
    /**
     * radius (0x487) precedes search_from_* (0x488, 0x489), which precede seat_number_text_size
     * (0x48a).
     */
    public static int radius = 0x7f070487;
    public static int ticket_order_wagon_description_margin_left = 0x7f0704b9;
    public static int order_item_padding = 0x7f070472;
    public static int order_item_departure_margin_top = 0x7f070471;
    public static int order_item_departure_datetime_spacing = 0x7f070470;
    /**
     * text_size_5 is 0x4b4, higher than text_size_36 (0x4b3), because "text_size_5" sorts after
     * "text_size_36" as text ('5' > '3').
     */
    public static int text_size_5 = 0x7f0704b4;
    public static int toolbar_elevation = 0x7f0704c1;
    public static int about_screen_logo_top_margin = 0x7f070051;
    /**
     * conf_dots_height (0x65) comes just before the confirmation_* entries (0x66 to 0x6d), which
     * are followed by content_item (0x6e), content_left (0x6f) and content_top (0x70).
     */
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
     * text_size_10 through text_size_36 take 0x4a1 to 0x4b3 and text_size_5 through _9 take 0x4b4
     * to 0x4b8, so the numeric suffix cannot be turned into the value.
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
     * margin_1 is 0x340, margin_10 through margin_19 follow at 0x341 to 0x34a, and margin_2 comes
     * only then at 0x34b, because the names are ordered as text.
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
    /**
     * margin_20 (0x34c) directly follows margin_2 (0x34b), the same text ordering seen with
     * margin_1 and margin_10.
     */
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
     * margin_80 (0x36c) lies between margin_8 (0x36b) and margin_9 (0x36d), because "80" sorts
     * after "8" and before "9".
     */
    public static int margin_80 = 0x7f07036c;
  }

  /**
   * Values run from 0x7f080497 (2131231895) to 0x7f08058d, and here, unlike in dimen, line order
   * and value order agree, both following the names' character codes.
   */
  public static final class drawable {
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
    /**
     * arrow3 is 0x4a1 and the next entry is 0x4a4, so 0x4a2 and 0x4a3 are unused here.
     */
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
    /**
     * bus_background_mobile (0x4c1) follows bottom_bg (0x4b8), skipping the eight numbers 0x4b9 to
     * 0x4c0.
     */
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
    /**
     * circle, circle1 and circle_filled take 0x4d4, 0x4d5 and 0x4d6: a prefix sorts first, and '1'
     * (0x31) sorts before '_'.
     */
    public static int circle = 0x7f0804d4;
    public static int circle1 = 0x7f0804d5;
    public static int circle_filled = 0x7f0804d6;
    public static int circle_progress_ring = 0x7f0804d7;
    /**
     * copy_paste_default (0x4eb) follows circle_progress_ring (0x4d7), leaving the 19 numbers
     * 0x4d8 to 0x4ea unassigned in this group.
     */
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
    /**
     * disabledasenabled (0x4fe) follows dates_line_item_bg_red (0x4f8), skipping five numbers.
     */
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
    /**
     * g219_fill sorts before gallery_item_thumb_bg because '2' sorts before 'a'.
     */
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
    /**
     * gradient (0x51f) follows global_logo_icon_normal (0x51a), leaving four numbers unused.
     */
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
    /**
     * The ic_* entries start at 0x529 and run to the end of this group.
     */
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
     * 0x533 lies between ic_arrow (0x532) and ic_arrow_back_grey (0x534) and is not assigned here.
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
    /**
     * ic_card_dark (0x55b) follows ic_calendar_star (0x554), skipping six numbers.
     */
    public static int ic_card_dark = 0x7f08055b;
    public static int ic_change_way_dark = 0x7f08055c;
    public static int ic_check_box_not_pressed = 0x7f08055d;
    public static int ic_check_box_pressed = 0x7f08055e;
    public static int ic_check_box_pressed_disabled = 0x7f08055f;
    public static int ic_chek_arrow_blue = 0x7f080560;
    public static int ic_chevron_down_black_24dp = 0x7f080561;
    public static int ic_chip_bg = 0x7f080562;
    /**
     * ic_clear_disabled (0x564) follows ic_chip_bg (0x562), so 0x563 is unused.
     */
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
    /**
     * ic_e (0x581) precedes ic_edit_way_dark (0x582) because a prefix sorts first.
     */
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
    /**
     * Highest value in drawable, 0x7f08058d.
     */
    public static int ic_facebook = 0x7f08058d;
  }

    /**
     * Values run from 2131361792, exactly 0x7f0a0000, up to 2131363697 (0x7f0a0771). Names
     * starting with capitals come first because capitals sort before lowercase letters.
     */
    public static final class id {
        /**
         * The first entry sits at the lowest number with this group's prefix.
         */
        public static int ALLEGRO_W1_V1=2131361792;
        public static int ALLEGRO_W2_V1=2131361793;
        public static int ALLEGRO_W4_V1=2131361794;
        public static int ALLEGRO_W5_V1=2131361795;
        public static int ALLEGRO_W6_V1=2131361796;
        public static int ALLEGRO_W7_V1=2131361797;
        public static int FPK_1_2_2Storey_V1=2131361802;
        public static int FPK_1_2_V1=2131361803;
        public static int FPK_1_2_vertical_V1=2131361804;
        public static int FPK_2_4_2Storey_V1=2131361805;
        public static int FPK_2_4_V1=2131361806;
        public static int FPK_3_4_V1=2131361807;
        public static int LASTOCHKA_W1_V1=2131361809;
        public static int LASTOCHKA_W2_V1=2131361810;
        public static int LASTOCHKA_W5_V1=2131361811;
        public static int Nevsky_express_coupe_seat=2131361814;
        public static int Nevsky_express_coupe_seat_shtab=2131361815;
        public static int Nevsky_express_seats_std=2131361816;
        /**
         * SAPSAN_W10_V1 (817) precedes SAPSAN_W1_V1 (818) because after "W1", '0' (0x30) sorts
         * before '_' (0x5F).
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
         * STRIZH_W1_V1 (831) precedes Strizh_seats_1class (833) because 'T' (0x54) sorts before
         * 't' (0x74).
         */
        public static int STRIZH_W1_V1=2131361831;
        public static int Strizh_seats_1class=2131361833;
        public static int Strizh_seats_2class=2131361834;
        /**
         * First lowercase name in the group, following all the names that start with a capital.
         */
        public static int aboutTrainButton=2131361837;
        public static int accept_terms_btn=2131361840;
        /**
         * acivExpandKidsConditions (874) follows accept_terms_btn (840), leaving 33 numbers
         * unassigned here.
         */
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
        /**
         * The btn* names with camel case take 2131362020 through 2131362076 before any btn_ name,
         * since capital letters sort before '_'.
         */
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
         * btn_CancelCityFilter (077) follows btnYes (076) because 'Y' (0x59) sorts before '_'
         * (0x5F).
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
        /**
         * busContainer (088) directly follows btn_there (087).
         */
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
        /**
         * The cb* checkbox names take 2131362110 to 2131362117 in name order.
         */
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
        /**
         * The cl* names run from 145 to 212; cl_range and cl_subscription_top follow at 213 and
         * 214, then clbooking_confirmation_total_price at 216, since '_' sorts before 'b'.
         */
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
        public static int clbooking_confirmation_total_price=2131362216;
        /**
         * clean (217) sorts after clbooking because 'e' sorts after 'b'.
         */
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
        /**
         * div0, div1, div2, div2_remove and divider take 318 to 322: digits sort before letters
         * and a prefix sorts first.
         */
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
        /**
         * The four dsp_* names run consecutively from 355 to 358.
         */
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
        /**
         * The fl* names form an unbroken run from 436 to 468.
         */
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
        /**
         * The number just below flTap (2131362469); together with flTap it ends the run before the
         * jump.
         */
        public static int flSendData=2131362468;
        /**
         * Last value before the skip to llRatingImpression (2131362999).
         */
        public static int flTap=2131362469;
        /**
         * 2131362999 - 2131362469 = 530, so the 529 numbers between flTap and this entry belong to
         * no field here.
         */
        public static int llRatingImpression = 2131362999;
        public static int llRatingPriceAndNice = 2131363000;
        public static int llRatingService = 2131363001;
        public static int llReceipts = 2131363002;
        public static int llRefugeeId = 2131363003;
        public static int llRemoveLoyality = 2131363004;
        public static int llResidencePermit = 2131363005;
        public static int llReturnCisCert = 2131363006;
        public static int llReturnTicket = 2131363007;
        public static int llRoadType = 2131363008;
        public static int llRusTempIdentCard = 2131363009;
        /**
         * llSBPPayPayment (3010) precedes llSan (3011) because 'B' sorts before 'a'.
         */
        public static int llSBPPayPayment = 2131363010;
        public static int llSan = 2131363011;
        public static int llSchemeAlphaProgress = 2131363012;
        public static int llSchemeFloorsBtns = 2131363013;
        public static int llSchemeNonRefundHelper = 2131363014;
        public static int llSchemeTotalPriceHelper = 2131363015;
        public static int llSearchCities = 2131363016;
        public static int llSearchDirections = 2131363017;
        public static int llSeat = 2131363018;
        public static int llSeats = 2131363019;
        public static int llSeatsContainer = 2131363020;
        public static int llSeatsData = 2131363021;
        public static int llSedentary = 2131363022;
        public static int llSedentarySeats = 2131363023;
        public static int llSegmentError = 2131363024;
        public static int llSelectScenario = 2131363025;
        public static int llSelectTrain = 2131363026;
        public static int llSelectedSeats = 2131363027;
        public static int llSelectedSeatsAb = 2131363028;
        public static int llSelectedSeatsPrice = 2131363029;
        /**
         * llServerSwitcher0 and llServerSwitcher1 take 3030 and 3031, then llServiceClass follows
         * at 3032 since '0'/'1' sort before 'i'.
         */
        public static int llServerSwitcher0 = 2131363030;
        public static int llServerSwitcher1 = 2131363031;
        public static int llServiceClass = 2131363032;
        public static int llServisSbor = 2131363033;
        public static int llShare = 2131363034;
        public static int llShest = 2131363035;
        public static int llShowAllTrains = 2131363036;
        public static int llSmallPromo = 2131363037;
        public static int llSmallPromoContainer = 2131363038;
        public static int llSortingTypeArrivalTime = 2131363039;
        public static int llSortingTypeCreationTime = 2131363040;
        public static int llSortingTypeDepartureDate = 2131363041;
        public static int llSortingTypeDepartureTime = 2131363042;
        public static int llSortingTypePrice = 2131363043;
        public static int llSortingTypeRating = 2131363044;
        public static int llSortingTypeTransferTime = 2131363045;
        public static int llSortingTypeTravelTime = 2131363046;
        public static int llSpecBaggage = 2131363047;
        public static int llSpecPrice = 2131363048;
        public static int llStars = 2131363049;
        public static int llStatelessPerson = 2131363050;
        /**
         * llTApply (3051) and llTBtns (3052) come before llTarifBack (3053) because capitals sort
         * before lowercase 'a'.
         */
        public static int llTApply = 2131363051;
        public static int llTBtns = 2131363052;
        public static int llTarifBack = 2131363053;
        public static int llTarifLayout = 2131363054;
        public static int llTarifThere = 2131363055;
        public static int llTempAsylumCert = 2131363056;
        public static int llTerminalSwitcher = 2131363057;
        public static int llTerms = 2131363058;
        public static int llTicketNumber = 2131363059;
        public static int llTickets = 2131363060;
        public static int llToTime = 2131363061;
        public static int llTotalFee = 2131363062;
        public static int llTotalPrice = 2131363063;
        public static int llTotalSeats = 2131363064;
        public static int llTrainContainer = 2131363065;
        public static int llTrainData = 2131363066;
        public static int llTrainListButtons = 2131363067;
        public static int llTrainNumber_WagonType = 2131363068;
        public static int llTrainRoute = 2131363069;
        /**
         * llTrainType (3070) precedes llTrainsCnt (3071) because 'T' (0x54) sorts before 's'
         * (0x73).
         */
        public static int llTrainType = 2131363070;
        public static int llTrainsCnt = 2131363071;
        public static int llTrainsDescriptions = 2131363072;
        public static int llTrainsList = 2131363073;
        public static int llTransfer = 2131363074;
        public static int llTransit = 2131363075;
        public static int llTripDetailsCaption = 2131363076;
        public static int llTripster = 2131363077;
        public static int llTuda = 2131363078;
        public static int llTv = 2131363079;
        public static int llUnCollapsibleBoat = 2131363080;
        public static int llUpDownSeats = 2131363081;
        public static int llUpSeat = 2131363082;
        public static int llUpperPrice = 2131363083;
        public static int llUssrPassport = 2131363084;
        public static int llViewsContainer = 2131363085;
        public static int llWagonData = 2131363086;
        public static int llWagonDetails = 2131363087;
        public static int llWagonInfo = 2131363088;
        public static int llWagonName = 2131363089;
        public static int llWagonTap = 2131363090;
        public static int llWifi = 2131363091;
        /**
         * ll_birth_date (3092) follows llWifi (3091) because 'W' (0x57) sorts before '_' (0x5F).
         */
        public static int ll_birth_date = 2131363092;
        public static int ll_container = 2131363093;
        public static int ll_info_container = 2131363094;
        public static int ll_order_weather_arrival = 2131363095;
        public static int ll_order_weather_departure = 2131363096;
        public static int ll_server_layout = 2131363097;
        public static int ll_start_end_city = 2131363098;
        public static int ll_ticket_bot = 2131363099;
        public static int ll_ticket_mdl = 2131363100;
        public static int ll_ticket_top = 2131363101;
        public static int ll_tickets_container = 2131363102;
        public static int ll_wagon_services = 2131363103;
        /**
         * llmealType (3104) comes after every ll_ name because '_' (0x5F) sorts before 'm' (0x6D).
         */
        public static int llmealType = 2131363104;
        public static int llseatsTarifLayout = 2131363105;
        public static int llselectedSeatsPrice = 2131363106;
        public static int loaderImageView = 2131363107;
        public static int loaderProgressText = 2131363108;
        public static int loaderProgressView = 2131363109;
        public static int loader_text = 2131363110;
        public static int loadingOverlay = 2131363111;
        public static int local_server_url = 2131363112;
        public static int loginBtn = 2131363113;
        public static int logo = 2131363114;
        public static int logoutBtn = 2131363116;
        public static int lowSeatsCheckBox = 2131363118;
        public static int low_lower_price = 2131363119;
        public static int low_lower_price_prefix = 2131363120;
        public static int low_lower_side_price = 2131363121;
        public static int low_lower_side_price_prefix = 2131363122;
        public static int low_price = 2131363123;
        public static int low_price_prefix = 2131363124;
        public static int low_upper_price = 2131363125;
        public static int low_upper_price_prefix = 2131363126;
        public static int low_upper_side_price = 2131363127;
        public static int low_upper_side_price_prefix = 2131363128;
        public static int loyalityCardNumber = 2131363129;
        public static int loyality_divider_end = 2131363130;
        public static int loyalitycard_edit_screen = 2131363131;
        public static int luxWagonCheckBox = 2131363132;
        /**
         * The m-prefixed camel-case names take 3134 to 3138 before mainScroll, since capitals sort
         * before 'a'.
         */
        public static int mAdviceLayout = 2131363134;
        public static int mAdviceText = 2131363135;
        public static int mAnimatedLayersView = 2131363136;
        public static int mEasterEgg = 2131363137;
        public static int mMessageTextView = 2131363138;
        public static int mainScroll = 2131363139;
        public static int mainSearchButton = 2131363140;
        public static int main_content = 2131363141;
        public static int maleSeatsCheckBox = 2131363142;
        /**
         * material_switch (3161) follows maleSeatsCheckBox (3142), skipping 18 numbers.
         */
        public static int material_switch = 2131363161;
        public static int max_selector = 2131363170;
        public static int meInfo = 2131363171;
        public static int meal_type_menu_view = 2131363172;
        public static int meals_view = 2131363173;
        public static int menu_settings = 2131363175;
        public static int message = 2131363176;
        public static int middleName = 2131363178;
        public static int middleNameLayout = 2131363179;
        public static int middle_name_layout = 2131363180;
        public static int middle_name_profile = 2131363181;
        public static int minPriceIcon = 2131363182;
        public static int minPricePogress = 2131363183;
        public static int min_selector = 2131363184;
        public static int mixedSeatsCheckBox = 2131363186;
        public static int monTitle = 2131363187;
        /**
         * nav_view (3219) follows monTitle (3187), a jump of 32.
         */
        public static int nav_view = 2131363219;
        public static int nestedScrollView = 2131363230;
        public static int new_search = 2131363234;
        public static int next = 2131363235;
        public static int nextMealsProgress = 2131363236;
        public static int notRzd = 2131363242;
        public static int not_found_container_city_profile = 2131363243;
        public static int nsvContainer = 2131363247;
        public static int nsvMessageScroll = 2131363248;
        public static int nsvOrdersScroll = 2131363249;
        public static int oferta = 2131363250;
        public static int ofertaPDAD = 2131363251;
        public static int okBtn = 2131363253;
        public static int okDialogBtn = 2131363254;
        public static int ok_view = 2131363255;
        public static int oldPasswordLayout = 2131363256;
        public static int order_date = 2131363276;
        public static int order_details_icon = 2131363277;
        public static int order_group_header = 2131363278;
        public static int order_nearest_trip = 2131363279;
        public static int order_number = 2131363280;
        public static int order_price_sum = 2131363281;
        public static int originTextView = 2131363282;
        public static int outTrainIcon = 2131363283;
        /**
         * pSeatsCount precedes pageIndicator because 'S' sorts before 'a'.
         */
        public static int pSeatsCount = 2131363287;
        public static int pageIndicator = 2131363289;
        public static int params = 2131363291;
        public static int passText = 2131363296;
        public static int passage_number = 2131363297;
        public static int passages_count = 2131363298;
        public static int passengerAgeHint = 2131363299;
        public static int passengerName = 2131363300;
        public static int passengerScrollContainer = 2131363301;
        public static int passengerWarning = 2131363302;
        public static int passenger_birth_date = 2131363303;
        public static int passenger_container = 2131363304;
        public static int passenger_doc = 2131363305;
        public static int passenger_document_id = 2131363306;
        public static int passenger_document_type = 2131363307;
        public static int passenger_edit = 2131363308;
        public static int passenger_edit_screen = 2131363309;
        public static int passenger_loyalty_card = 2131363310;
        public static int passenger_name = 2131363311;
        public static int passenger_type = 2131363312;
        public static int passengersListEmptyLayout = 2131363313;
        public static int passengers_list_screen = 2131363314;
        public static int passwordBottomSheet = 2131363315;
        public static int path_icon = 2131363319;
        public static int paymentWebView = 2131363323;
        public static int pbElReg = 2131363324;
        public static int pbOrdersProgress = 2131363325;
        public static int pbOrdersSync = 2131363326;
        public static int pbPageLoading = 2131363327;
        public static int pbPassengersSyncProgress = 2131363328;
        public static int pbPreOrdersSync = 2131363329;
        public static int pbPrePayOrdersSync = 2131363330;
        public static int pbSendProgress = 2131363331;
        public static int pbSingleCode = 2131363332;
        public static int pbSyncEmptyProgress = 2131363333;
        public static int pbSyncProgress0 = 2131363334;
        public static int pbSyncProgress1 = 2131363335;
        public static int pbTransactionLoader = 2131363336;
        public static int pbTripsterProgress = 2131363337;
        public static int pb_gallery_item = 2131363338;
        public static int pb_receipts = 2131363339;
        public static int pb_train_route = 2131363340;
        public static int pet_transportation_view = 2131363343;
        public static int pgActivationProgress = 2131363344;
        public static int phone = 2131363345;
        public static int phoneLayout = 2131363346;
        public static int phone_layout = 2131363347;
        public static int pre_order_nearest_trip = 2131363352;
        public static int previewsFiltersShimmer = 2131363354;
        public static int price = 2131363355;
        public static int price_before_promo = 2131363356;
        public static int price_container = 2131363357;
        public static int price_divider = 2131363358;
        public static int price_icon = 2131363359;
        public static int price_sum = 2131363360;
        public static int price_text = 2131363361;
        public static int profile_change_password = 2131363363;
        public static int profile_city_search_view = 2131363364;
        public static int profile_city_tap_view = 2131363365;
        public static int progress = 2131363366;
        public static int progressBar = 2131363367;
        public static int progressDialogBar = 2131363368;
        public static int progressDialogTitle = 2131363369;
        public static int progressLayout = 2131363370;
        public static int progressView = 2131363371;
        public static int promoActionsListEmptyLayout = 2131363374;
        public static int promoActionsNeedAdsText = 2131363375;
        public static int promoErrorView = 2131363376;
        public static int promoFiltersShimmer = 2131363377;
        public static int promoShimmer = 2131363378;
        public static int promo_divider = 2131363379;
        public static int promoactions_list = 2131363380;
        public static int promoactions_list_container = 2131363381;
        public static int push_switch_template = 2131363382;
        public static int pvCode = 2131363383;
        public static int radioCardType = 2131363386;
        public static int radioNotUse = 2131363387;
        public static int range_item_text = 2131363388;
        public static int rateBtn = 2131363389;
        public static int rateNotNowBtn = 2131363390;
        public static int rateSendBtn = 2131363391;
        /**
         * rb1 (393), rb10 (394) and rb2 (395) follow text order, so the suffix does not give the
         * order of the values.
         */
        public static int rb1 = 2131363393;
        public static int rb10 = 2131363394;
        public static int rb2 = 2131363395;
        public static int rb3 = 2131363396;
        public static int rb4 = 2131363397;
        public static int rb5 = 2131363398;
        public static int rb6 = 2131363399;
        public static int rb7 = 2131363400;
        public static int rb8 = 2131363401;
        public static int rb9 = 2131363402;
        /**
         * rbAVTech (403) follows rb9 (402) because digits sort before capitals.
         */
        public static int rbAVTech = 2131363403;
        public static int rbAdd = 2131363404;
        public static int rbAddGV = 2131363405;
        public static int rbAgainstDirectionLocation = 2131363406;
        public static int rbAnimalsPlace = 2131363407;
        public static int rbAnyFloor = 2131363408;
        public static int rbAnyLocation = 2131363409;
        public static int rbAnySedentaryPlace = 2131363410;
        public static int rbBUS = 2131363411;
        public static int rbBike = 2131363412;
        public static int rbBonus = 2131363413;
        public static int rbBytTech = 2131363414;
        public static int rbChildrenPlace = 2131363415;
        public static int rbCollapsibleBoat = 2131363416;
        public static int rbElectroTech = 2131363417;
        public static int rbFirstFloor = 2131363418;
        public static int rbGuns = 2131363419;
        public static int rbInDirectionLocation = 2131363420;
        public static int rbJDB = 2131363421;
        public static int rbKidInvalid = 2131363422;
        public static int rbMealType = 2131363423;
        public static int rbNoGv = 2131363424;
        public static int rbNotSide = 2131363425;
        public static int rbOneBaggage = 2131363426;
        public static int rbOneCoupe = 2131363427;
        public static int rbOneSection = 2131363428;
        public static int rbRiskIsMine = 2131363429;
        public static int rbRoad = 2131363430;
        public static int rbSecondFloor = 2131363431;
        public static int rbSelect = 2131363432;
        public static int rbShest = 2131363433;
        public static int rbThreeBaggage = 2131363434;
        public static int rbTwoBaggage = 2131363435;
        public static int rbUnCollapsibleBoat = 2131363436;
        /**
         * recyclerView (439), recyclerViewDates (440) and recycler_view (441): 'D' sorts before
         * '_'.
         */
        public static int recyclerView = 2131363439;
        public static int recyclerViewDates = 2131363440;
        public static int recycler_view = 2131363441;
        public static int refresh = 2131363442;
        public static int refresh_layout = 2131363443;
        public static int refund_help = 2131363444;
        public static int registration_status_divider = 2131363445;
        public static int registration_supported_block = 2131363446;
        public static int repeat_trip = 2131363447;
        public static int request = 2131363449;
        public static int reservedWagonCheckBox = 2131363450;
        public static int reset = 2131363451;
        public static int returned_bg_block = 2131363454;
        public static int rg_select_destination = 2131363457;
        public static int right = 2131363458;
        public static int right_container = 2131363460;
        public static int rlFilters = 2131363464;
        public static int rlLegend = 2131363465;
        public static int rlMain = 2131363466;
        public static int rlPassData = 2131363467;
        public static int rlServiceTypes = 2131363468;
        public static int rlWagon = 2131363469;
        public static int route_vertical_icon = 2131363471;
        public static int rub = 2131363473;
        public static int rubl = 2131363474;
        public static int ruble_icon = 2131363475;
        public static int ruble_view1 = 2131363476;
        public static int ruble_view2 = 2131363477;
        /**
         * The rv* camel-case names take 478 to 520 and rv_additionalInfo follows at 521.
         */
        public static int rvActions = 2131363478;
        public static int rvAdditionalInfoList = 2131363479;
        public static int rvAdvice = 2131363480;
        public static int rvAllowedLoyalityCards = 2131363481;
        public static int rvBaggageWagons = 2131363482;
        public static int rvBookingConfirmationPassengers = 2131363483;
        public static int rvBookingConfirmationTripDetails = 2131363484;
        public static int rvCities = 2131363485;
        public static int rvComment = 2131363486;
        public static int rvCountryList = 2131363487;
        public static int rvDirections = 2131363488;
        public static int rvDirectionsLayout = 2131363489;
        public static int rvDisabledLoyalityCards = 2131363490;
        public static int rvFilters = 2131363491;
        public static int rvFirstTrainWagons = 2131363492;
        public static int rvFullScreen = 2131363493;
        public static int rvFullScreenPhotos = 2131363494;
        public static int rvGenericScheme = 2131363495;
        public static int rvInsuranceList = 2131363496;
        public static int rvMenu = 2131363497;
        public static int rvOrders = 2131363498;
        public static int rvPassengers = 2131363499;
        public static int rvPreOrders = 2131363500;
        public static int rvPrePayOrders = 2131363501;
        public static int rvPreviews = 2131363502;
        public static int rvPriceDetails = 2131363503;
        public static int rvPromoDetails = 2131363504;
        public static int rvQuestions = 2131363505;
        public static int rvReceipts = 2131363506;
        public static int rvRouteStations = 2131363507;
        public static int rvRubleSigh = 2131363508;
        public static int rvSbpChooser = 2131363509;
        public static int rvSecondTrainWagons = 2131363510;
        public static int rvSelectedSeats = 2131363511;
        public static int rvTickets = 2131363512;
        public static int rvTrainGallery = 2131363513;
        public static int rvTrainReviews = 2131363514;
        public static int rvTrainSelector = 2131363515;
        public static int rvTrains = 2131363516;
        public static int rvTransferStations = 2131363517;
        public static int rvTransferTrains = 2131363518;
        public static int rvViewDates = 2131363519;
        public static int rvWagons = 2131363520;
        public static int rv_additionalInfo = 2131363521;
        public static int rv_params = 2131363522;
        public static int rv_tariffs = 2131363523;
        public static int sScroll = 2131363524;
        public static int satTitle = 2131363526;
        public static int save_changes = 2131363528;
        public static int schemeContent = 2131363533;
        public static int schemeSpacer = 2131363534;
        public static int scheme_scroll = 2131363535;
        public static int scpAnySeat = 2131363536;
        public static int scpDownSeat = 2131363537;
        public static int scpSedentarySeat = 2131363538;
        public static int scpUpSeat = 2131363539;
        public static int scrollView = 2131363544;
        public static int scroll_remove_gdpr = 2131363545;
        public static int searchBackDateContainer = 2131363547;
        public static int searchDateContainer = 2131363548;
        public static int search_change_direction = 2131363552;
        public static int search_dates_container = 2131363554;
        public static int search_destination_container = 2131363555;
        public static int search_destination_lbl = 2131363556;
        public static int search_origin_container = 2131363560;
        public static int search_origin_lbl = 2131363561;
        public static int seat_background = 2131363565;
        public static int seat_number = 2131363566;
        public static int seat_price = 2131363567;
        public static int seatsDividerTop = 2131363568;
        public static int seats_cost_description = 2131363569;
        public static int seats_count = 2131363570;
        public static int seats_count_picker = 2131363571;
        public static int seats_lower_container = 2131363572;
        public static int seats_lower_count = 2131363573;
        public static int seats_lower_normal_container = 2131363574;
        public static int seats_lower_normal_count = 2131363575;
        public static int seats_lower_normal_desc = 2131363576;
        public static int seats_lower_normal_space = 2131363577;
        public static int seats_lower_side_container = 2131363578;
        public static int seats_lower_side_count = 2131363579;
        public static int seats_lower_side_desc = 2131363580;
        public static int seats_parameters_screen = 2131363581;
        public static int seats_scheme = 2131363582;
        public static int seats_scheme_screen = 2131363583;
        public static int seats_total = 2131363584;
        public static int seats_types_divider = 2131363585;
        public static int seats_types_list = 2131363586;
        public static int seats_upper_container = 2131363587;
        public static int seats_upper_count = 2131363588;
        public static int seats_upper_normal_container = 2131363589;
        public static int seats_upper_normal_count = 2131363590;
        public static int seats_upper_normal_desc = 2131363591;
        public static int seats_upper_normal_space = 2131363592;
        public static int seats_upper_side_container = 2131363593;
        public static int seats_upper_side_count = 2131363594;
        public static int seats_upper_side_desc = 2131363595;
        public static int sedentaryWagonCheckBox = 2131363596;
        public static int segmentCityFromTo = 2131363597;
        public static int segmentHeaderView = 2131363598;
        public static int segmentInfo = 2131363599;
        public static int segment_info_view_backward = 2131363600;
        public static int segment_info_view_forward = 2131363601;
        public static int select_gender_screen = 2131363603;
        public static int select_passengers_button = 2131363604;
        public static int select_seats_screen = 2131363605;
        public static int serverUrl = 2131363609;
        public static int serverVersion = 2131363610;
        public static int service_class = 2131363611;
        public static int service_price = 2131363612;
        public static int shapableImageView = 2131363613;
        public static int sideSeatsCheckBox = 2131363620;
        public static int singleTimeCodeBottomSheet = 2131363622;
        public static int single_time_code = 2131363623;
        public static int softClassWagonCheckBox = 2131363631;
        public static int sort = 2131363632;
        public static int spacer = 2131363634;
        public static int spacer30dp = 2131363635;
        public static int spinCardType = 2131363637;
        public static int srAdvice = 2131363644;
        public static int srlRefresh = 2131363648;
        public static int srlRefreshOrders = 2131363649;
        public static int srlRefreshTrains = 2131363650;
        public static int srl_refresh_subscriptions = 2131363651;
        public static int srvDot = 2131363652;
        /**
         * star1 to star5 take the consecutive numbers 654 to 658, and star_icon follows at 659.
         */
        public static int star1 = 2131363654;
        public static int star2 = 2131363655;
        public static int star3 = 2131363656;
        public static int star4 = 2131363657;
        public static int star5 = 2131363658;
        public static int star_icon = 2131363659;
        public static int station_adjustment_main_screen = 2131363667;
        public static int station_from = 2131363668;
        public static int station_name = 2131363669;
        public static int station_to = 2131363670;
        public static int stations = 2131363671;
        public static int stationsLayout = 2131363672;
        public static int stationsShimmer = 2131363673;
        public static int stations_shimmer_view = 2131363674;
        public static int status_returned_tv = 2131363676;
        public static int subscriptionsRecyclerView = 2131363682;
        public static int subtitle = 2131363683;
        public static int subtitle_block = 2131363684;
        public static int successDialogTitle = 2131363685;
        public static int suggestionTextView = 2131363686;
        public static int sunTitle = 2131363687;
        public static int svAboutTrain = 2131363689;
        public static int svContent = 2131363690;
        public static int svPassengers = 2131363691;
        public static int svPaymentSuccessScroll = 2131363692;
        public static int svScrollNewPassenger = 2131363693;
        public static int sv_advice_detail = 2131363694;
        public static int swAllowBooking = 2131363695;
        public static int swAllowSpam = 2131363696;
        /**
         * Highest value in id: 2131363697 is 0x7f0a0771.
         */
        public static int sw_preferences_advice_switch = 2131363697;
    }

    /**
     * The seventeen values run consecutively from 2131296256 (0x7f090000) to 2131296272
     * (0x7f090010) with no gaps.
     */
    public static final class font {
        /**
         * The four font_* entries take 256 to 259, in the order 300, 400, 500, 700.
         */
        public static int font_300=2131296256;
        public static int font_400=2131296257;
        public static int font_500=2131296258;
        public static int font_700=2131296259;
        /**
         * The twelve roboto_* entries take 260 to 271 in alphabetical order.
         */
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
         * Last value in the group, 0x7f090010.
         */
        public static int ufs_font_styles=2131296272;

        /**
         * Private and uncalled, so font is never instantiated; declaring it after the fields
         * changes nothing.
         */
        private font() {}
    }

    /**
     * "public final static" has the same meaning as "public static final". Values run from
     * 2131951686 (0x7f130046) to 2131952145 (0x7f130211) in name order.
     */
    public final static class string {
        /**
         * 2131951686 is 70 above 0x7f130000 = 2131951616.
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
         * anCancelBooking (708), anNoButton (709) and anPresence (710) come before
         * an_add_insurance (711), which comes before anadvertising (718): capitals, then '_', then
         * lowercase.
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
         * aneditorder (729) follows andeleteprofile (727); 728 is not assigned here.
         */
        public static int aneditorder = 2131951729;
        public static int anfilters = 2131951730;
        public static int anfiltertrains = 2131951731;
        public static int anhelpmain = 2131951732;
        /**
         * animals_dialog_text1 (734), text10 (735) and text2 (736) are ordered as text, not as
         * numbers.
         */
        public static int animals_dialog_caption = 2131951733;
        public static int animals_dialog_text1 = 2131951734;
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
         * answer_0 to answer_3 run consecutively from 771 to 774.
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
         * bottomsheet_close_text (943) follows booking_wagon_type_coupe (938), skipping four
         * numbers, and 944 is skipped again before bottomsheet_help_close_text.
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
         * call_register_pay (981) follows call_get_wagons (973), leaving seven numbers unassigned.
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
         * child4_help_0 (2002) follows cert_error_dialog_text (1998), skipping three numbers.
         */
        public static int child4_help_0 = 2131952002;
        public static int child4_help_1 = 2131952003;
        public static int child4_help_title = 2131952004;
        /**
         * The suffixes 0, 01, 1, 11 and title take 005 to 009, because a prefix sorts first and
         * digits sort before letters.
         */
        public static int child5_help_0 = 2131952005;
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
        public static int cleartextTrafficPermitted = 2131952028;
        /**
         * conditioner (053) follows cleartextTrafficPermitted (028), leaving 24 numbers unassigned
         * here.
         */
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
        /**
         * contacts_message_category_1 (064), _10 (065) and _2 (066) follow text order like the
         * other numbered names.
         */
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
        /**
         * day1 (124), day2_4 (125), day5_n (126) and day_short (127) place digits before '_'.
         */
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
         * Highest value in string: 2131952145 is 0x7f130211.
         */
        public static int departure_time_notice = 2131952145;
    }

}
