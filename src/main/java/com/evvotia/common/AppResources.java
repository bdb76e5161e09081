package com.evvotia.common;

/**
 * Holder for int resource ids, grouped into nested classes by kind. Every field here is static but
 * not final, so none is a compile-time constant. Callers cannot use them as switch case labels,
 * and javac will not inline their values into other classes. Any code can also reassign them at
 * runtime, which changes the id every later reader sees.
 */
public final class AppResources {
	/**
	 * The private constructor keeps this class from being instantiated; it only carries static
	 * fields.
	 */
	private AppResources() {}
	/**
	 * The lowercase nested class names are part of every reference, as in
	 * AppResources.anim.fade_in. Renaming a group breaks every caller that names it.
	 */
	public static final class anim {
		private anim() {}
		/**
		 * Within each group the ids ascend in declaration order but are not contiguous. For
		 * example, blink_in is 2130771984 and the next entry, dialog_enter, is 2130772001, a gap
		 * of 17. Do not derive an id by adding or subtracting from a neighbour.
		 */
		public static int activity_close_enter = 2130771980;
		public static int activity_close_exit = 2130771981;
		public static int activity_open_enter = 2130771982;
		public static int activity_open_exit = 2130771983;
		public static int blink_in = 2130771984;
		public static int dialog_enter = 2130772001;
		public static int dialog_exit = 2130772002;
		public static int fade_in = 2130772003;
		public static int fade_out = 2130772004;
        public static int grid_layout_animation_from_bottom = 2130772006;
        public static int item_animation_fall_down = 2130772007;
        public static int item_animation_from_bottom = 2130772008;
        public static int item_animation_interpolator = 2130772009;
        public static int layout_animation_fall_down = 2130772010;
        public static int progress_fade_in = 2130772026;
        public static int progress_fade_in_no_animation = 2130772027;
        public static int progress_fade_out = 2130772028;
        public static int slide_in_left = 2130772029;
        public static int slide_in_right = 2130772030;
        public static int slide_out_left = 2130772031;
        public static int slide_out_right = 2130772032;
        public static int toast_blink_in = 2130772033;
	}

	/**
	 * Entries here identify whole arrays, not array elements. Code that indexes into an array must
	 * fetch it by this id first.
	 */
	public static final class array {
		private array() {}
		public static int coupe_type = 2130903040;
		public static int loyality_types = 2130903041;
		public static int months = 2130903042;
		public static int passenger_document_types = 2130903043;
		public static int weekdays = 2130903044;
	}

	/**
	 * Attribute ids are grouped by name, not by the widget that reads them. Several entries share
	 * a prefix such as thumb or seats_, so keep that prefix when adding a related attribute so the
	 * group stays together.
	 */
	public static final class attr {
		private attr() {}
		public static int ConfirmationSectionTitleStyle = 2130968576;
		public static int absoluteMaxValue = 2130968579;
		public static int absoluteMinValue = 2130968580;
		public static int activateOnDefaultValues = 2130968617;
		public static int activeColor = 2130968618;
		public static int alwaysActive = 2130968630;
		public static int barHeight = 2130968684;
		public static int colorSurface = 2130968899;
		public static int defaultColor = 2130969000;
		public static int dspIsLightWeight = 2130969042;
		public static int dspPrice = 2130969043;
		public static int dspTextColor = 2130969044;
		public static int dspTextSize = 2130969045;
		public static int dspTitle = 2130969046;
		public static int exampleColor = 2130969081;
		public static int exampleDimension = 2130969082;
		public static int exampleDrawable = 2130969083;
		public static int exampleString = 2130969084;
		public static int iconColor = 2130969234;
		public static int iconName = 2130969238;
		public static int iconSize = 2130969240;
		public static int internalPadding = 2130969268;
		public static int seats_layout = 2130969698;
		public static int seats_lower_not_side = 2130969699;
		public static int seats_lower_side = 2130969700;
		public static int seats_total = 2130969701;
		public static int seats_total_position = 2130969702;
		public static int seats_upper_not_side = 2130969703;
		public static int seats_upper_side = 2130969704;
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
		public static int thumbDisabled = 2130969975;
		public static int thumbNormal = 2130969982;
		public static int thumbPressed = 2130969983;
		public static int thumbShadow = 2130969985;
		public static int thumbShadowBlur = 2130969986;
		public static int thumbShadowColor = 2130969987;
		public static int thumbShadowXOffset = 2130969988;
		public static int thumbShadowYOffset = 2130969989;
		public static int valuesAboveEnds = 2130970088;
		public static int valuesAboveThumbs = 2130970089;
	}

	/**
	 * This group holds a single id. Code that tests is_phone reads whatever value is stored under
	 * that id, not this int itself.
	 */
	public static final class bool {
		private bool() {}
		/**
		 * This is an id, not the boolean it names. Using it directly as a truth value, for example
		 * by comparing it with zero, tests the id rather than the setting.
		 */
		public static int is_phone = 2131034117;
	}

	/**
	 * Color ids are not color values. An int from this class passed where an ARGB color is
	 * expected paints an unrelated color, and no type error warns about it.
	 */
	public static final class color {
		private color() {}
		public static int accent = 2131099673;
		public static int accent_bright = 2131099674;
		public static int accent_translucent = 2131099677;
		public static int additional_color_gray_1 = 2131099678;
		public static int additional_color_gray_10 = 2131099679;
		public static int additional_color_gray_2 = 2131099680;
		public static int additional_color_gray_3 = 2131099681;
		public static int additional_color_gray_4 = 2131099682;
		public static int additional_color_gray_5 = 2131099683;
		public static int additional_color_gray_6 = 2131099684;
		public static int additional_color_gray_7 = 2131099685;
		public static int additional_color_gray_8 = 2131099686;
		public static int additional_color_gray_9 = 2131099687;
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
		public static int caption_text_color_style = 2131099714;
		public static int car_store_btn_text_color = 2131099715;
		public static int card_stroke_color = 2131099716;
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
		public static int g_66 = 2131099802;
		public static int green_line_color = 2131099803;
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
		 * There is a jump in ids here. text_gray is 2131099826 and light_green 2131099827 sit just
		 * before link_color_active_trans at 2131099829, while main_background starts at
		 * 2131100436. Ids between the two blocks belong to no field in this class.
		 */
		public static int main_background = 2131100436;
		public static int main_color_26g = 2131100437;
		public static int main_color_99b = 2131100438;
		public static int main_color_active = 2131100439;
		public static int main_color_active_C = 2131100440;
		public static int main_color_active_C1 = 2131100441;
		public static int main_color_active_cal_trans = 2131100442;
		public static int main_color_active_dark = 2131100443;
		public static int main_color_active_returned = 2131100444;
		public static int main_color_active_route_mark = 2131100445;
		public static int main_color_active_trans = 2131100446;
		public static int main_color_b = 2131100447;
		public static int main_color_b_15 = 2131100448;
		public static int main_color_b_1E = 2131100449;
		public static int main_color_b_33 = 2131100450;
		public static int main_color_b_3C = 2131100451;
		public static int main_color_b_4C = 2131100452;
		public static int main_color_b_a60 = 2131100453;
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
		public static int main_color_sbp = 2131100469;
		public static int main_color_w = 2131100470;
		public static int main_color_w_trans_28 = 2131100471;
		public static int main_color_w_trans_98 = 2131100472;
		public static int main_color_w_trans_CC = 2131100473;
		public static int main_color_w_trans_E5 = 2131100474;
		public static int main_color_w_trans_EF = 2131100475;
		public static int main_text_active = 2131100476;
		public static int main_text_black = 2131100477;
		public static int main_text_gray = 2131100478;
		/** Main Menu Colors **/
		public static int menu_color = 2131100643;
		public static int menu_item_active_color = 2131100644;
		public static int menu_item_icon_color = 2131100645;
		public static int menu_item_text_color = 2131100646;
		public static int menu_title_color = 2131100647;
		public static int nonrefund = 2131100703;
		public static int number_picker_value_color = 2131100707;
		public static int passenger_group_header_background = 2131100708;
		public static int paypal_color = 2131100719;
		public static int paypal_color_a = 2131100720;
		public static int personal_office_caption_bg = 2131100721;
		public static int personal_office_caption_text = 2131100722;
		public static int preorder_active_color = 2131100723;
		public static int preorder_autorefund_color = 2131100724;
		public static int preorder_done_color = 2131100725;
		public static int preorder_notpayment_color = 2131100726;
		public static int preorder_payment_color = 2131100727;
		public static int preorder_refund_color = 2131100728;
		public static int primary = 2131100729;
		public static int primary_dark = 2131100730;
        public static int promo_active = 2131100739;
        public static int promo_caption_color = 2131100740;
        public static int promo_card_bg_color = 2131100741;
        public static int promo_code_discount_color = 2131100742;
        public static int promo_color = 2131100743;
        public static int promo_div = 2131100744;
        public static int rating_filled = 2131100745;
        public static int rating_inner = 2131100746;
        public static int rating_outline = 2131100747;
        public static int replace_params_fab_color = 2131100748;
        public static int rzd_calendar_days_color = 2131100751;
        public static int rzd_calendar_selected_days_color = 2131100752;
        public static int rzd_calendar_weekdays_color = 2131100753;
        public static int screen_bg_grey = 2131100754;
        public static int search_panel_delimiter = 2131100755;
        public static int seat_color_number_dark = 2131100756;
        public static int seat_color_price_red = 2131100757;
        public static int seat_param_price_text_color = 2131100758;
        public static int select_gender_coupe_type_note_text_color = 2131100763;
        public static int select_seat_header_bottom_line = 2131100764;
        public static int select_seat_header_up_line = 2131100765;
        public static int select_seats_on_scheme_text_color = 2131100766;
        public static int selectable_item_background = 2131100767;
        /**
         * The server_swither names are spelled this way in every reference. A corrected spelling
         * would be a different, undeclared field.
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
        public static int switch_thumb_active = 2131100778;
        /** Switch Styles
         */
        public static int switch_thumb_normal = 2131100783;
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
        public static int train_rating_average_a = 2131100797;
        public static int train_rating_bad = 2131100798;
        public static int train_rating_bad_a = 2131100799;
        public static int train_rating_good = 2131100800;
        public static int train_rating_good_a = 2131100801;
        /**
         * This holds an id like every other entry, not the value zero or a fully transparent
         * color. Code that wants no color must not test against this field's value.
         */
        public static int transparent = 2131100802;
        public static int ufs_link_color = 2131100803;
        public static int wagon_item_mf_coupe_text_color = 2131100804;
        public static int wagon_item_number_color = 2131100805;
        public static int wagon_item_owner_color = 2131100806;
        public static int wagon_item_price_color = 2131100807;
        public static int wagon_item_price_prefix_color = 2131100808;
        public static int wagon_item_service_icon_color = 2131100809;
        public static int wagon_seats_count_color = 2131100810;
        public static int wagon_seats_desc_color = 2131100811;
        /**
         * Entries below the Wagon map comment continue the same ascending sequence as the rest of
         * the color group. A new wagon color belongs in name order like the others.
         */
        public static int wagon_seats_total_color = 2131100812;
        /** Wagon map colors **/
        public static int wagon_type_color = 2131100813;
    }

}
