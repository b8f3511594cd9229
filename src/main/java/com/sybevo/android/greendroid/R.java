package com.sybevo.android.greendroid;

public final class R {
	public static final class anim {

		public static final int gd_grow_from_bottom = 0x7f040000;

		public static final int gd_grow_from_bottomleft_to_topright = 0x7f040001;

		public static final int gd_grow_from_bottomright_to_topleft = 0x7f040002;

		public static final int gd_grow_from_top = 0x7f040003;

		public static final int gd_grow_from_topleft_to_bottomright = 0x7f040004;

		public static final int gd_grow_from_topright_to_bottomleft = 0x7f040005;

		public static final int gd_rack = 0x7f040006;

		public static final int gd_shrink_from_bottom = 0x7f040007;

		public static final int gd_shrink_from_bottomleft_to_topright = 0x7f040008;

		public static final int gd_shrink_from_bottomright_to_topleft = 0x7f040009;

		public static final int gd_shrink_from_top = 0x7f04000a;

		public static final int gd_shrink_from_topleft_to_bottomright = 0x7f04000b;

		public static final int gd_shrink_from_topright_to_bottomleft = 0x7f04000c;

		public static final int popup_enter = 0x7f04000d;

		public static final int popup_exit = 0x7f04000e;

		public static final int push_down_in = 0x7f04000f;

		public static final int push_down_out = 0x7f040010;

		public static final int push_left_in = 0x7f040011;

		public static final int push_left_out = 0x7f040012;

		public static final int push_right_in = 0x7f040013;

		public static final int push_right_out = 0x7f040014;

		public static final int push_up_in = 0x7f040015;

		public static final int push_up_out = 0x7f040016;

		public static final int zoomin = 0x7f040017;

		public static final int zoomout = 0x7f040018;

	}

	public static final class array {
		public static final int md_titles = 0x7f0d0000;

		public static final int select_cat_opt = 0x7f0d0001;

		public static final int select_cat_val = 0x7f0d0003;

		public static final int select_cat_val2 = 0x7f0d0006;

		public static final int select_cat_val_single = 0x7f0d0005;

		public static final int select_dashboard_val = 0x7f0d0007;

		public static final int select_nav_opt = 0x7f0d0004;

		public static final int time_labels = 0x7f0d0002;
	}

	public static final class attr {

		public static final int actionbarBackgroundStyle = 0x7f010074;

		public static final int actionbarButtonStyle = 0x7f010075;

		public static final int activeDot = 0x7f010054;

		public static final int aspectRatio = 0x7f0100b6;

		public static final int centerItemOnClick = 0x7f0100ab;

		public static final int centerItemOnScrollEnd = 0x7f0100ac;

		public static final int centered = 0x7f01005d;

		public static final int clipPadding = 0x7f010065;

		public static final int dashboardItemCaptionStyle = 0x7f010077;

		public static final int dashboardItemIconStyle = 0x7f010079;

		public static final int dashboardItemNumberStyle = 0x7f010078;

		public static final int dashboardItemStyle = 0x7f010076;

		public static final int defaultSrc = 0x7f010050;

		public static final int defaultText = 0x7f010088;

		public static final int desc = 0x7f0100af;

		public static final int dialogBackgroundStyle = 0x7f01007b;

		public static final int dividerDrawable = 0x7f010048;

		public static final int dividerWidth = 0x7f010049;

		public static final int dotCount = 0x7f010053;

		public static final int dotDrawable = 0x7f010055;

		public static final int dotSpacing = 0x7f010056;

		public static final int dotType = 0x7f010058;

		public static final int drawable = 0x7f010043;

		public static final int enabled = 0x7f010040;

		public static final int eventDateStyle = 0x7f01007a;

		public static final int eventTypeColors = 0x7f01007e;

		public static final int fillColor = 0x7f01005e;

		public static final int flingFriction = 0x7f0100aa;

		public static final int footerColor = 0x7f010066;

		public static final int footerIndicatorHeight = 0x7f010069;

		public static final int footerIndicatorStyle = 0x7f010068;

		public static final int footerIndicatorUnderlinePadding = 0x7f01006a;

		public static final int footerLineHeight = 0x7f010067;

		public static final int footerPadding = 0x7f01006b;

		public static final int gdActionBarApplicationDrawable = 0x7f01002e;

		public static final int gdActionBarBackground = 0x7f01002a;

		public static final int gdActionBarDividerDrawable = 0x7f01002c;

		public static final int gdActionBarDividerStyle = 0x7f010035;

		public static final int gdActionBarDividerWidth = 0x7f01002d;

		public static final int gdActionBarHomeDrawable = 0x7f01002f;

		public static final int gdActionBarItemBackground = 0x7f01002b;

		public static final int gdActionBarItemColorAlt = 0x7f010031;

		public static final int gdActionBarItemColorNormal = 0x7f010030;

		public static final int gdActionBarItemStyle = 0x7f010036;

		public static final int gdActionBarMaxItems = 0x7f010032;

		public static final int gdActionBarStyle = 0x7f010033;

		public static final int gdActionBarTitleColor = 0x7f010029;

		public static final int gdActionBarTitleStyle = 0x7f010034;

		public static final int gdDescriptionItemViewStyle = 0x7f010011;

		public static final int gdDrawableHeight = 0x7f010006;

		public static final int gdDrawableItemViewStyle = 0x7f010016;

		public static final int gdDrawableItemViewStyleDrawable = 0x7f010018;

		public static final int gdDrawableItemViewStyleText = 0x7f010017;

		public static final int gdDrawableMargin = 0x7f010007;

		public static final int gdDrawableWidth = 0x7f010005;

		public static final int gdItemViewPreferredHalfHeight = 0x7f01000c;

		public static final int gdItemViewPreferredHeight = 0x7f01000b;

		public static final int gdItemViewPreferredPaddingLeft = 0x7f01000d;

		public static final int gdLongTextItemViewStyle = 0x7f010010;

		public static final int gdPageIndicatorStyle = 0x7f01003f;

		public static final int gdProgressBarHeight = 0x7f010009;

		public static final int gdProgressBarMargin = 0x7f01000a;

		public static final int gdProgressBarWidth = 0x7f010008;

		public static final int gdProgressItemViewStyle = 0x7f010013;

		public static final int gdProgressItemViewStyleProgressBar = 0x7f010015;

		public static final int gdProgressItemViewStyleText = 0x7f010014;

		public static final int gdQuickActionBarItemStyle = 0x7f01003c;

		public static final int gdQuickActionBarStyle = 0x7f01003b;

		public static final int gdQuickActionGridItemStyle = 0x7f01003e;

		public static final int gdQuickActionGridStyle = 0x7f01003d;

		public static final int gdSegmentBackground = 0x7f010025;

		public static final int gdSegmentCheckmark = 0x7f010026;

		public static final int gdSegmentTextColor = 0x7f010023;

		public static final int gdSegmentTextSize = 0x7f010024;

		public static final int gdSegmentedBarStyle = 0x7f010027;

		public static final int gdSegmentedHostStyle = 0x7f010028;

		public static final int gdSeparatorItemViewPreferredHeight = 0x7f01000e;

		public static final int gdSeparatorItemViewStyle = 0x7f010012;

		public static final int gdSubtextItemViewStyle = 0x7f01001c;

		public static final int gdSubtextItemViewStyleSubtext = 0x7f01001e;

		public static final int gdSubtextItemViewStyleText = 0x7f01001d;

		public static final int gdSubtitleItemViewStyle = 0x7f010019;

		public static final int gdSubtitleItemViewStyleSubtitle = 0x7f01001b;

		public static final int gdSubtitleItemViewStyleText = 0x7f01001a;

		public static final int gdTabIndicatorBackground = 0x7f010039;

		public static final int gdTabIndicatorHeight = 0x7f010037;

		public static final int gdTabIndicatorStyle = 0x7f01003a;

		public static final int gdTabIndicatorTextAppearance = 0x7f010038;

		public static final int gdTextAppearance = 0x7f010000;

		public static final int gdTextAppearanceLarge = 0x7f010001;

		public static final int gdTextAppearanceMedium = 0x7f010002;

		public static final int gdTextAppearanceSeparator = 0x7f010004;

		public static final int gdTextAppearanceSmall = 0x7f010003;

		public static final int gdTextItemViewStyle = 0x7f01000f;

		public static final int gdThumbnailItemViewStyle = 0x7f01001f;

		public static final int gdThumbnailItemViewStyleSubtitle = 0x7f010021;

		public static final int gdThumbnailItemViewStyleText = 0x7f010020;

		public static final int gdThumbnailItemViewStyleThumbnail = 0x7f010022;

		public static final int gravity = 0x7f010057;

		public static final int headUrl = 0x7f0100b1;

		public static final int headerText = 0x7f0100ae;

		public static final int homeBackgroundStyle = 0x7f010072;

		public static final int homeDrawable = 0x7f01004e;

		public static final int imageHeight = 0x7f0100b8;

		public static final int imageReflectionRatio = 0x7f0100bb;

		public static final int imageWidth = 0x7f0100b7;

		public static final int inDensity = 0x7f010052;

		public static final int interactive = 0x7f0100b5;

		public static final int isInProgress = 0x7f010042;

		public static final int keepOverlayFilledWithChildren = 0x7f0100ad;

		public static final int layout_borderChildrenFillOverlap = 0x7f0100a4;

		public static final int layout_borderChildrenFillOverlapBottom = 0x7f0100a6;

		public static final int layout_borderChildrenFillOverlapLeft = 0x7f0100a7;

		public static final int layout_borderChildrenFillOverlapRight = 0x7f0100a8;

		public static final int layout_borderChildrenFillOverlapTop = 0x7f0100a5;

		public static final int layout_childEntireGridAutoCenter = 0x7f0100a2;

		public static final int layout_childGridCenterHorizontal = 0x7f0100a1;

		public static final int layout_childGridCenterVertical = 0x7f0100a0;

		public static final int layout_childGridSizeX = 0x7f01009e;

		public static final int layout_childGridSizeY = 0x7f01009f;

		public static final int layout_childHeight = 0x7f01009b;

		public static final int layout_childMaxHeight = 0x7f01009d;

		public static final int layout_childMaxWidth = 0x7f01009c;

		public static final int layout_childSquare = 0x7f0100a3;

		public static final int layout_childWidth = 0x7f01009a;

		public static final int layout_childrenMargin = 0x7f010095;

		public static final int layout_gravity = 0x7f010099;

		public static final int layout_margin = 0x7f01008e;

		public static final int layout_marginBottom = 0x7f010090;

		public static final int layout_marginLeft = 0x7f010091;

		public static final int layout_marginRight = 0x7f010092;

		public static final int layout_marginTop = 0x7f01008f;

		public static final int layout_overlap = 0x7f010089;

		public static final int layout_overlapBottom = 0x7f01008b;

		public static final int layout_overlapLeft = 0x7f01008c;

		public static final int layout_overlapRight = 0x7f01008d;

		public static final int layout_overlapTop = 0x7f01008a;

		public static final int layout_showOuterMargins = 0x7f010094;

		public static final int layout_unit = 0x7f010098;

		public static final int listItemContainerStyle = 0x7f010083;

		public static final int listItemFooterStyle = 0x7f010084;

		public static final int listItemFooterTextDownStyle = 0x7f010086;

		public static final int listItemFooterTextUpStyle = 0x7f010085;

		public static final int maxItems = 0x7f01004f;

		public static final int orientation = 0x7f010060;

		public static final int other = 0x7f0100b0;

		public static final int pageColor = 0x7f01005f;

		public static final int photowallItemStyle = 0x7f01007c;

		public static final int radius = 0x7f010061;

		public static final int reflectionGap = 0x7f0100ba;

		public static final int regularBackgroundStyle = 0x7f010073;

		public static final int scrollType = 0x7f010096;

		public static final int scrollUnit = 0x7f0100a9;

		public static final int searchBackgroundStyle = 0x7f01007d;

		public static final int searchResultItemIconStyle = 0x7f010082;

		public static final int searchResultItemStyle = 0x7f010081;

		public static final int segmentedBar = 0x7f01004a;

		public static final int segmentedContentView = 0x7f01004b;

		public static final int selectedBold = 0x7f01006d;

		public static final int selectedColor = 0x7f01006c;

		public static final int snap = 0x7f010062;

		public static final int spinnerTextStyle = 0x7f010087;

		public static final int statImage = 0x7f0100b2;

		public static final int strokeColor = 0x7f010063;

		public static final int strokeWidth = 0x7f010064;

		public static final int subtext = 0x7f010045;

		public static final int subtitle = 0x7f010044;

		public static final int swipeMode = 0x7f010097;

		public static final int tabContainerStyle = 0x7f01007f;

		public static final int tabStyle = 0x7f010080;

		public static final int text = 0x7f010041;

		public static final int textColor = 0x7f01006e;

		public static final int textSize = 0x7f01006f;

		public static final int thumbImage = 0x7f0100b3;

		public static final int thumbnail = 0x7f010046;

		public static final int thumbnailURL = 0x7f010047;

		public static final int title = 0x7f01004c;

		public static final int titlePadding = 0x7f010070;

		public static final int topPadding = 0x7f010071;

		public static final int touchMode = 0x7f010093;

		public static final int tpl = 0x7f0100b4;

		public static final int type = 0x7f01004d;

		public static final int url = 0x7f010051;

		public static final int vpiCirclePageIndicatorStyle = 0x7f010059;

		public static final int vpiTabPageIndicatorStyle = 0x7f01005b;

		public static final int vpiTabTextStyle = 0x7f01005c;

		public static final int vpiTitlePageIndicatorStyle = 0x7f01005a;

		public static final int withReflection = 0x7f0100b9;
	}

	public static final class bool {
		public static final int default_circle_indicator_centered = 0x7f0b0000;

		public static final int default_circle_indicator_snap = 0x7f0b0001;

		public static final int default_title_indicator_selected_bold = 0x7f0b0002;
	}

	public static final class color {
		public static final int black = 0x7f07003c;

		public static final int blue = 0x7f070040;

		public static final int cblack = 0x7f070028;

		public static final int cblack1 = 0x7f070029;

		public static final int cblack2 = 0x7f07002a;

		public static final int cgrey1 = 0x7f07002b;

		public static final int cgrey10 = 0x7f070035;

		public static final int cgrey11 = 0x7f070036;

		public static final int cgrey12 = 0x7f070037;

		public static final int cgrey2 = 0x7f07002c;

		public static final int cgrey3 = 0x7f07002d;

		public static final int cgrey31 = 0x7f07002e;

		public static final int cgrey4 = 0x7f07002f;

		public static final int cgrey5 = 0x7f070030;

		public static final int cgrey6 = 0x7f070031;

		public static final int cgrey7 = 0x7f070032;

		public static final int cgrey8 = 0x7f070033;

		public static final int cgrey9 = 0x7f070034;

		public static final int cmain1 = 0x7f070016;

		public static final int cmain10 = 0x7f070023;

		public static final int cmain11 = 0x7f070017;

		public static final int cmain12 = 0x7f070018;

		public static final int cmain2 = 0x7f070019;

		public static final int cmain21 = 0x7f07001a;

		public static final int cmain22 = 0x7f07001b;

		public static final int cmain3 = 0x7f07001c;

		public static final int cmain4 = 0x7f07001d;

		public static final int cmain5 = 0x7f07001e;

		public static final int cmain6 = 0x7f07001f;

		public static final int cmain7 = 0x7f070020;

		public static final int cmain8 = 0x7f070021;

		public static final int cmain9 = 0x7f070022;

		public static final int contentbg = 0x7f070011;

		public static final int cwhite = 0x7f070024;

		public static final int cwhite1 = 0x7f070025;

		public static final int cwhite2 = 0x7f070026;

		public static final int cwhite3 = 0x7f070027;

		public static final int default_circle_indicator_fill_color = 0x7f07000a;

		public static final int default_circle_indicator_page_color = 0x7f07000b;

		public static final int default_circle_indicator_stroke_color = 0x7f07000c;

		public static final int default_title_indicator_footer_color = 0x7f07000d;

		public static final int default_title_indicator_selected_color = 0x7f07000e;

		public static final int default_title_indicator_text_color = 0x7f07000f;

		public static final int divider = 0x7f070015;

		public static final int gd_action_bar_divider_tint = 0x7f070001;

		public static final int gd_action_bar_tint = 0x7f070000;

		public static final int green = 0x7f07003d;

		public static final int grey = 0x7f070041;

		public static final int header_text = 0x7f070039;

		public static final int hint = 0x7f070014;

		public static final int link = 0x7f070013;

		public static final int lite_blue = 0x7f07003f;

		public static final int orange = 0x7f07003e;

		public static final int text = 0x7f070012;

		public static final int title_bar_shadow = 0x7f070038;

		public static final int topbar = 0x7f070010;

		public static final int transparent = 0x7f07003a;

		public static final int vpi__background_holo_dark = 0x7f070002;

		public static final int vpi__background_holo_light = 0x7f070003;

		public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f070006;

		public static final int vpi__bright_foreground_disabled_holo_light = 0x7f070007;

		public static final int vpi__bright_foreground_holo_dark = 0x7f070004;

		public static final int vpi__bright_foreground_holo_light = 0x7f070005;

		public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f070008;

		public static final int vpi__bright_foreground_inverse_holo_light = 0x7f070009;

		public static final int vpi__dark_theme = 0x7f070042;

		public static final int vpi__light_theme = 0x7f070043;

		public static final int white = 0x7f07003b;
	}

	public static final class dimen {
		public static final int default_circle_indicator_radius = 0x7f08000d;

		public static final int default_circle_indicator_stroke_width = 0x7f08000e;

		public static final int default_title_indicator_clip_padding = 0x7f08000f;

		public static final int default_title_indicator_footer_indicator_height = 0x7f080011;

		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080012;

		public static final int default_title_indicator_footer_line_height = 0x7f080010;

		public static final int default_title_indicator_footer_padding = 0x7f080013;

		public static final int default_title_indicator_text_size = 0x7f080014;

		public static final int default_title_indicator_title_padding = 0x7f080015;

		public static final int default_title_indicator_top_padding = 0x7f080016;

		public static final int gd_action_bar_height = 0x7f08000b;

		public static final int gd_arrow_offset = 0x7f08000c;

		public static final int gd_drawable_height = 0x7f080006;

		public static final int gd_drawable_margin = 0x7f080007;

		public static final int gd_drawable_width = 0x7f080005;

		public static final int gd_item_view_half_height = 0x7f080003;

		public static final int gd_item_view_height = 0x7f080002;

		public static final int gd_item_view_padding_left = 0x7f080004;

		public static final int gd_progress_bar_height = 0x7f080009;

		public static final int gd_progress_bar_margin = 0x7f08000a;

		public static final int gd_progress_bar_width = 0x7f080008;

		public static final int gd_separator_item_view_height = 0x7f080000;

		public static final int gd_separator_item_view_padding_left = 0x7f080001;
	}

	public static final class drawable {

		public static final int gd_action_bar_add = 0x7f020050;

		public static final int gd_action_bar_all_friends = 0x7f020051;

		public static final int gd_action_bar_compass = 0x7f020052;

		public static final int gd_action_bar_compose = 0x7f020053;

		public static final int gd_action_bar_edit = 0x7f020054;

		public static final int gd_action_bar_export = 0x7f020055;

		public static final int gd_action_bar_eye = 0x7f020056;

		public static final int gd_action_bar_gallery = 0x7f020057;

		public static final int gd_action_bar_group = 0x7f020058;

		public static final int gd_action_bar_help = 0x7f020059;

		public static final int gd_action_bar_home = 0x7f02005a;

		public static final int gd_action_bar_info = 0x7f02005b;

		public static final int gd_action_bar_item = 0x7f02005c;

		public static final int gd_action_bar_item_focused = 0x7f02005d;

		public static final int gd_action_bar_item_pressed = 0x7f02005e;

		public static final int gd_action_bar_list = 0x7f02005f;

		public static final int gd_action_bar_locate = 0x7f020060;

		public static final int gd_action_bar_locate_myself = 0x7f020061;

		public static final int gd_action_bar_mail = 0x7f020062;

		public static final int gd_action_bar_refresh = 0x7f020063;

		public static final int gd_action_bar_search = 0x7f020064;

		public static final int gd_action_bar_settings = 0x7f020065;

		public static final int gd_action_bar_share = 0x7f020066;

		public static final int gd_action_bar_slideshow = 0x7f020067;

		public static final int gd_action_bar_sort_alpha = 0x7f020068;

		public static final int gd_action_bar_sort_by_size = 0x7f020069;

		public static final int gd_action_bar_star = 0x7f02006a;

		public static final int gd_action_bar_take_photo = 0x7f02006b;

		public static final int gd_action_bar_talk = 0x7f02006c;

		public static final int gd_action_bar_trashcan = 0x7f02006d;

		public static final int gd_page_indicator_dot = 0x7f02006e;

		public static final int gd_page_indicator_dot_focused = 0x7f02006f;

		public static final int gd_page_indicator_dot_normal = 0x7f020070;

		public static final int gd_page_indicator_dot_normal_focused = 0x7f020071;

		public static final int gd_page_indicator_dot_normal_normal = 0x7f020072;

		public static final int gd_page_indicator_dot_normal_pressed = 0x7f020073;

		public static final int gd_page_indicator_dot_pressed = 0x7f020074;

		public static final int gd_page_indicator_dot_selected = 0x7f020075;

		public static final int gd_page_indicator_dot_selected_focused = 0x7f020076;

		public static final int gd_page_indicator_dot_selected_normal = 0x7f020077;

		public static final int gd_page_indicator_dot_selected_pressed = 0x7f020078;

		public static final int gd_quick_action_arrow_up = 0x7f020079;

		public static final int gd_quick_action_bar_arrow_down = 0x7f02007a;

		public static final int gd_quick_action_bar_background = 0x7f02007b;

		public static final int gd_quick_action_bar_bottom_frame = 0x7f02007c;

		public static final int gd_quick_action_bar_grip_left = 0x7f02007d;

		public static final int gd_quick_action_bar_grip_right = 0x7f02007e;

		public static final int gd_quick_action_bar_item = 0x7f02007f;

		public static final int gd_quick_action_bar_item_normal = 0x7f020080;

		public static final int gd_quick_action_bar_item_pressed = 0x7f020081;

		public static final int gd_quick_action_bar_item_selected = 0x7f020082;

		public static final int gd_quick_action_grid_arrow_down = 0x7f020083;

		public static final int gd_quick_action_grid_bg = 0x7f020084;

		public static final int gd_quick_action_grid_bottom_frame = 0x7f020085;

		public static final int gd_quick_action_grid_selector = 0x7f020086;

		public static final int gd_quick_action_grid_selector_focused = 0x7f020087;

		public static final int gd_quick_action_grid_selector_pressed = 0x7f020088;

		public static final int gd_quick_action_top_frame = 0x7f020089;

		public static final int gd_segment_checkmark = 0x7f02008a;

		public static final int gd_segment_checkmark_off = 0x7f02008b;

		public static final int gd_segment_checkmark_on = 0x7f02008c;

		public static final int gd_segment_divider = 0x7f02008d;

		public static final int gd_segment_label = 0x7f02008e;

		public static final int gd_segment_label_focused = 0x7f02008f;

		public static final int gd_segment_label_normal = 0x7f020090;

		public static final int gd_segment_label_pressed = 0x7f020091;

		public static final int gd_shadow_bottom = 0x7f020092;

		public static final int gd_shadow_top = 0x7f020093;

		public static final int gd_tab_indicator = 0x7f020094;

		public static final int gd_tab_indicator_normal = 0x7f020095;

		public static final int gd_tab_indicator_pressed = 0x7f020096;

		public static final int gd_tab_indicator_selected = 0x7f020097;

		public static final int gd_tab_indicator_unselected = 0x7f020098;

		public static final int action_bar_background = 0x7f020000;

		public static final int action_bar_divider = 0x7f020001;

		public static final int alert_dialog_icon = 0x7f020002;

		public static final int back = 0x7f020003;

		public static final int background_bg_white_noc = 0x7f020004;

		public static final int background_button = 0x7f020005;

		public static final int background_button1 = 0x7f020006;

		public static final int background_button10 = 0x7f020007;

		public static final int background_button11 = 0x7f020008;

		public static final int background_button12 = 0x7f020009;

		public static final int background_button13 = 0x7f02000a;

		public static final int background_button14 = 0x7f02000b;

		public static final int background_button15 = 0x7f02000c;

		public static final int background_button2 = 0x7f02000d;

		public static final int background_button3 = 0x7f02000e;

		public static final int background_button4 = 0x7f02000f;

		public static final int background_button5 = 0x7f020010;

		public static final int background_button6 = 0x7f020011;

		public static final int background_button7 = 0x7f020012;

		public static final int background_button8 = 0x7f020013;

		public static final int background_button9 = 0x7f020014;

		public static final int background_button_cmain1 = 0x7f020015;

		public static final int background_button_cmain10 = 0x7f020016;

		public static final int background_button_cmain2 = 0x7f020017;

		public static final int background_button_cmain3 = 0x7f020018;

		public static final int background_button_cmain4 = 0x7f020019;

		public static final int background_button_cmain5 = 0x7f02001a;

		public static final int background_button_cmain6 = 0x7f02001b;

		public static final int background_button_cmain7 = 0x7f02001c;

		public static final int background_button_cmain8 = 0x7f02001d;

		public static final int background_button_cmain9 = 0x7f02001e;

		public static final int background_button_dark = 0x7f02001f;

		public static final int background_button_grey = 0x7f020020;

		public static final int background_button_grey2 = 0x7f020021;

		public static final int background_button_light = 0x7f020022;

		public static final int background_button_transparent = 0x7f020023;

		public static final int background_div_bg = 0x7f020024;

		public static final int background_div_bg_noc = 0x7f020025;

		public static final int background_grey2_bg = 0x7f020026;

		public static final int background_grey_bg = 0x7f020027;

		public static final int bg_corners = 0x7f020028;

		public static final int bg_edittext = 0x7f020029;

		public static final int bg_edittext_focused = 0x7f02002a;

		public static final int bg_edittext_normal = 0x7f02002b;

		public static final int bg_panel_above_noc = 0x7f02002c;

		public static final int blue_button = 0x7f02002d;

		public static final int blue_button_disable = 0x7f02002e;

		public static final int blue_button_pressed = 0x7f02002f;

		public static final int blue_button_selector = 0x7f020030;

		public static final int bottom = 0x7f020031;

		public static final int bsync_dropbox = 0x7f020032;

		public static final int bsync_dropbox_d = 0x7f020033;

		public static final int btn_aspect_ratio_0 = 0x7f020034;

		public static final int btn_aspect_ratio_1 = 0x7f020035;

		public static final int btn_aspect_ratio_2 = 0x7f020036;

		public static final int btn_aspect_ratio_3 = 0x7f020037;

		public static final int btn_aspect_ratio_4 = 0x7f020038;

		public static final int btn_aspect_ratio_5 = 0x7f020039;

		public static final int btn_message_0 = 0x7f02003a;

		public static final int btn_message_1 = 0x7f02003b;

		public static final int btn_next = 0x7f02003c;

		public static final int btn_play_0 = 0x7f02003d;

		public static final int btn_play_1 = 0x7f02003e;

		public static final int btn_poi_search_normal = 0x7f02003f;

		public static final int btn_previous = 0x7f020040;

		public static final int btn_silver = 0x7f020041;

		public static final int btn_silver_focus = 0x7f020042;

		public static final int btn_silver_press = 0x7f020043;

		public static final int btn_switch_audio = 0x7f020044;

		public static final int btn_switch_subtitle = 0x7f020045;

		public static final int close = 0x7f020046;

		public static final int container_focus = 0x7f020047;

		public static final int container_normal = 0x7f020048;

		public static final int container_pressed = 0x7f020049;

		public static final int dropbox_button = 0x7f02004a;

		public static final int dropbox_button_dark = 0x7f02004b;

		public static final int dropbox_logo = 0x7f02004c;

		public static final int facebook_icon = 0x7f02004d;

		public static final int fast_seek_progress = 0x7f02004e;

		public static final int ftp_notification = 0x7f02004f;

		public static final int gradual = 0x7f020099;

		public static final int gradual2 = 0x7f02009a;

		public static final int gradual3 = 0x7f02009b;

		public static final int greendroid_application_logo = 0x7f02009c;

		public static final int hi_stat = 0x7f02009d;

		public static final int hisrv_setting = 0x7f02009e;

		public static final int horizontal_separation_line = 0x7f02009f;

		public static final int ic_about = 0x7f0200a0;

		public static final int ic_about2 = 0x7f0200a1;

		public static final int ic_action_attach = 0x7f0200a2;

		public static final int ic_action_call = 0x7f0200a3;

		public static final int ic_action_copy = 0x7f0200a4;

		public static final int ic_action_cut = 0x7f0200a5;

		public static final int ic_action_delete = 0x7f0200a6;

		public static final int ic_action_done = 0x7f0200a7;

		public static final int ic_action_edit = 0x7f0200a8;

		public static final int ic_action_locate = 0x7f0200a9;

		public static final int ic_action_mail = 0x7f0200aa;

		public static final int ic_action_mail_add = 0x7f0200ab;

		public static final int ic_action_microphone = 0x7f0200ac;

		public static final int ic_action_overflow = 0x7f0200ad;

		public static final int ic_action_paste = 0x7f0200ae;

		public static final int ic_action_photo = 0x7f0200af;

		public static final int ic_action_refresh = 0x7f0200b0;

		public static final int ic_action_search = 0x7f0200b1;

		public static final int ic_action_select_all = 0x7f0200b2;

		public static final int ic_action_send = 0x7f0200b3;

		public static final int ic_action_share = 0x7f0200b4;

		public static final int ic_action_star = 0x7f0200b5;

		public static final int ic_action_user = 0x7f0200b6;

		public static final int ic_action_user_add = 0x7f0200b7;

		public static final int ic_action_video = 0x7f0200b8;

		public static final int ic_back = 0x7f0200b9;

		public static final int ic_bg_corner = 0x7f0200ba;

		public static final int ic_collection_new_1 = 0x7f0200bb;

		public static final int ic_collection_new_2 = 0x7f0200bc;

		public static final int ic_collection_new_a = 0x7f0200bd;

		public static final int ic_corner_slide = 0x7f0200be;

		public static final int ic_delete = 0x7f0200bf;

		public static final int ic_down_arrow_white = 0x7f0200c0;

		public static final int ic_download = 0x7f0200c1;

		public static final int ic_download_nb = 0x7f0200c2;

		public static final int ic_downloaded = 0x7f0200c3;

		public static final int ic_downloaded_a = 0x7f0200c4;

		public static final int ic_downloaded_b = 0x7f0200c5;

		public static final int ic_downloaded_nb = 0x7f0200c6;

		public static final int ic_email = 0x7f0200c7;

		public static final int ic_email2 = 0x7f0200c8;

		public static final int ic_error = 0x7f0200c9;

		public static final int ic_error_nb = 0x7f0200ca;

		public static final int ic_exit = 0x7f0200cb;

		public static final int ic_exit_a = 0x7f0200cc;

		public static final int ic_favorite = 0x7f0200cd;

		public static final int ic_favorite2 = 0x7f0200ce;

		public static final int ic_feedback = 0x7f0200cf;

		public static final int ic_folder = 0x7f0200d0;

		public static final int ic_folder_full = 0x7f0200d1;

		public static final int ic_forward = 0x7f0200d2;

		public static final int ic_foword1 = 0x7f0200d3;

		public static final int ic_ftp = 0x7f0200d4;

		public static final int ic_ftp_2 = 0x7f0200d5;

		public static final int ic_go = 0x7f0200d6;

		public static final int ic_go2 = 0x7f0200d7;

		public static final int ic_go_button = 0x7f0200d8;

		public static final int ic_go_button_light = 0x7f0200d9;

		public static final int ic_grid1 = 0x7f0200da;

		public static final int ic_info = 0x7f0200db;

		public static final int ic_launcher = 0x7f0200dc;

		public static final int ic_left_1 = 0x7f0200dd;

		public static final int ic_left_2 = 0x7f0200de;

		public static final int ic_left_a = 0x7f0200df;

		public static final int ic_left_arrow_white = 0x7f0200e0;

		public static final int ic_like = 0x7f0200e1;

		public static final int ic_like_a = 0x7f0200e2;

		public static final int ic_like_light = 0x7f0200e3;

		public static final int ic_local = 0x7f0200e4;

		public static final int ic_local_a = 0x7f0200e5;

		public static final int ic_local_b = 0x7f0200e6;

		public static final int ic_local_nb = 0x7f0200e7;

		public static final int ic_market_search_focus = 0x7f0200e8;

		public static final int ic_market_search_normal = 0x7f0200e9;

		public static final int ic_market_search_press = 0x7f0200ea;

		public static final int ic_mic = 0x7f0200eb;

		public static final int ic_movie_big = 0x7f0200ec;

		public static final int ic_movie_small = 0x7f0200ed;

		public static final int ic_music = 0x7f0200ee;

		public static final int ic_pause = 0x7f0200ef;

		public static final int ic_play_a = 0x7f0200f0;

		public static final int ic_play_b = 0x7f0200f1;

		public static final int ic_play_exit = 0x7f0200f2;

		public static final int ic_plugin = 0x7f0200f3;

		public static final int ic_popup_reminder = 0x7f0200f4;

		public static final int ic_qrcode_reader = 0x7f0200f5;

		public static final int ic_quaryty_x1 = 0x7f0200f6;

		public static final int ic_quaryty_x2 = 0x7f0200f7;

		public static final int ic_quaryty_x3 = 0x7f0200f8;

		public static final int ic_quaryty_x4 = 0x7f0200f9;

		public static final int ic_quaryty_x5 = 0x7f0200fa;

		public static final int ic_recordfail = 0x7f0200fb;

		public static final int ic_recordicon = 0x7f0200fc;

		public static final int ic_recordpre = 0x7f0200fd;

		public static final int ic_recordsucess = 0x7f0200fe;

		public static final int ic_recordthum = 0x7f0200ff;

		public static final int ic_refresh = 0x7f020100;

		public static final int ic_refresh2 = 0x7f020101;

		public static final int ic_refresh_a = 0x7f020102;

		public static final int ic_remove = 0x7f020103;

		public static final int ic_remove_2 = 0x7f020104;

		public static final int ic_remove_a = 0x7f020105;

		public static final int ic_right_a = 0x7f020106;

		public static final int ic_right_arrow = 0x7f020107;

		public static final int ic_right_arrow_white = 0x7f020108;

		public static final int ic_search = 0x7f020109;

		public static final int ic_search_light = 0x7f02010a;

		public static final int ic_search_nb = 0x7f02010b;

		public static final int ic_setting = 0x7f02010c;

		public static final int ic_social_chat_1 = 0x7f02010d;

		public static final int ic_social_chat_2 = 0x7f02010e;

		public static final int ic_social_chat_a = 0x7f02010f;

		public static final int ic_social_like = 0x7f020110;

		public static final int ic_social_share = 0x7f020111;

		public static final int ic_social_share_1 = 0x7f020112;

		public static final int ic_social_share_2 = 0x7f020113;

		public static final int ic_social_share_white = 0x7f020114;

		public static final int ic_star = 0x7f020115;

		public static final int ic_star2 = 0x7f020116;

		public static final int ic_star2_light = 0x7f020117;

		public static final int ic_star_a = 0x7f020118;

		public static final int ic_star_b = 0x7f020119;

		public static final int ic_star_light = 0x7f02011a;

		public static final int ic_stop = 0x7f02011b;

		public static final int ic_storage = 0x7f02011c;

		public static final int ic_undo = 0x7f02011d;

		public static final int ic_undo_1 = 0x7f02011e;

		public static final int ic_undo_2 = 0x7f02011f;

		public static final int ic_up_arrow_white = 0x7f020120;

		public static final int ic_upload = 0x7f020121;

		public static final int ic_user = 0x7f020122;

		public static final int ic_user2 = 0x7f020123;

		public static final int ic_user_a = 0x7f020124;

		public static final int ic_user_b = 0x7f020125;

		public static final int ic_warning = 0x7f020126;

		public static final int ic_warning_nb = 0x7f020127;

		public static final int icon = 0x7f020128;

		public static final int icon_back = 0x7f020129;

		public static final int icon_big = 0x7f02012a;

		public static final int icon_listen_nb = 0x7f02012b;

		public static final int icon_nb = 0x7f02012c;

		public static final int icon_nb_big = 0x7f02012d;

		public static final int icon_playmode_normal_1 = 0x7f02012e;

		public static final int icon_playmode_repeat_1 = 0x7f02012f;

		public static final int icon_playmode_repeat_single_1 = 0x7f020130;

		public static final int icon_playmode_shuffle_1 = 0x7f020131;

		public static final int icon_youtube = 0x7f020132;

		public static final int like_black = 0x7f020133;

		public static final int like_white = 0x7f020134;

		public static final int login = 0x7f020135;

		public static final int login_button = 0x7f020136;

		public static final int login_down = 0x7f020137;

		public static final int login_with_facebook = 0x7f020138;

		public static final int logout = 0x7f020139;

		public static final int logout_button = 0x7f02013a;

		public static final int logout_dark = 0x7f02013b;

		public static final int logout_down = 0x7f02013c;

		public static final int logout_light = 0x7f02013d;

		public static final int me = 0x7f02013e;

		public static final int media_player_progress_bg = 0x7f02013f;

		public static final int media_player_progress_button = 0x7f020140;

		public static final int media_player_progress_button_disabled = 0x7f020141;

		public static final int menu_divider = 0x7f020142;

		public static final int micon = 0x7f020143;

		public static final int mini_right_tag = 0x7f020144;

		public static final int music_head = 0x7f020145;

		public static final int nav_btn_selector = 0x7f020146;

		public static final int panel_bg = 0x7f020147;

		public static final int paypal_checkout_1 = 0x7f020148;

		public static final int paypal_checkout_2 = 0x7f020149;

		public static final int paypal_checkout_button = 0x7f02014a;

		public static final int search_button = 0x7f02014b;

		public static final int seekbar_img = 0x7f02014c;

		public static final int separator_bg = 0x7f02014d;

		public static final int silver_button = 0x7f02014e;

		public static final int slidingdrawer_bg = 0x7f02014f;

		public static final int sound_line = 0x7f020150;

		public static final int sound_line1 = 0x7f020151;

		public static final int splash_land = 0x7f020152;

		public static final int splash_port = 0x7f020153;

		public static final int stat_sys_warning = 0x7f020154;

		public static final int sync_dropbox = 0x7f020155;

		public static final int transparent = 0x7f020156;

		public static final int transparent_h33 = 0x7f020157;

		public static final int user_default_photo = 0x7f020158;

		public static final int v_tab_indicator = 0x7f020159;

		public static final int v_unfocus = 0x7f02015a;

		public static final int vertical_separation_line = 0x7f02015b;

		public static final int vertical_separation_line_repeat = 0x7f02015c;

		public static final int vpi__tab_indicator = 0x7f02015d;

		public static final int vpi__tab_selected_focused_holo = 0x7f02015e;

		public static final int vpi__tab_selected_holo = 0x7f02015f;

		public static final int vpi__tab_selected_pressed_holo = 0x7f020160;

		public static final int vpi__tab_unselected_focused_holo = 0x7f020161;

		public static final int vpi__tab_unselected_holo = 0x7f020162;

		public static final int vpi__tab_unselected_pressed_holo = 0x7f020163;

		public static final int wb_login = 0x7f020164;

		public static final int x = 0x7f020165;
	}

	public static final class id {

		public static final int AdLinearLayout = 0x7f060039;

		public static final int DisplayAd = 0x7f060034;

		public static final int DisplayAdSilver = 0x7f060035;

		public static final int GetFeaturedApp = 0x7f060032;

		public static final int GetFeaturedAppSilver = 0x7f060033;

		public static final int GridView = 0x7f0600b4;

		public static final int ItemDesc = 0x7f060132;

		public static final int ItemImage = 0x7f060130;

		public static final int ItemText = 0x7f060131;

		public static final int LinearLayout01 = 0x7f06002d;

		public static final int Mulitiplier1XButton = 0x7f060036;

		public static final int Mulitiplier2XButton = 0x7f060037;

		public static final int OffersButton = 0x7f060030;

		public static final int OffersSelectorButton = 0x7f06002f;

		public static final int OffersSilverButton = 0x7f060031;

		public static final int PointsTextView = 0x7f060038;

		public static final int RelativeLayout01 = 0x7f06002c;

		public static final int ScrollLayoutTest = 0x7f060118;

		public static final int ScrollView01 = 0x7f060046;

		public static final int TapjoySDKVersionView = 0x7f06002e;

		public static final int about = 0x7f0600e9;

		public static final int about_box = 0x7f0600e2;

		public static final int about_line = 0x7f0600e8;

		public static final int about_title = 0x7f0600e7;

		public static final int accessTokenButton = 0x7f06004d;

		public static final int admod = 0x7f0600b8;

		public static final int advertising_banner_view = 0x7f0600b9;

		public static final int all = 0x7f06002b;

		public static final int apiOutput = 0x7f06006c;

		public static final int apiOutputLabel = 0x7f06006b;

		public static final int backParentButton = 0x7f060055;

		public static final int back_btn = 0x7f0600bb;

		public static final int bottom = 0x7f060008;

		public static final int cancel_btn = 0x7f0600fb;

		public static final int cat_btn = 0x7f060123;

		public static final int center = 0x7f06000d;

		public static final int center_horizontal = 0x7f06000c;

		public static final int center_vertical = 0x7f06000b;

		public static final int chat_btn = 0x7f06011c;

		public static final int checkout_btn = 0x7f0600ff;

		public static final int collection_new = 0x7f060128;

		public static final int color_layout = 0x7f06003b;

		public static final int columns = 0x7f06002a;

		public static final int connection_name = 0x7f06003a;

		public static final int connections_list = 0x7f060041;

		public static final int content_pane = 0x7f06011a;

		public static final int dashboard = 0x7f060001;

		public static final int delete_post_button = 0x7f06006e;

		public static final int description = 0x7f0600fd;

		public static final int download_btn = 0x7f0600b2;

		public static final int download_or_play_btn = 0x7f060120;

		public static final int dropbox = 0x7f06012d;

		public static final int duration = 0x7f060096;

		public static final int duration2 = 0x7f060094;

		public static final int editText_email = 0x7f0600f2;

		public static final int editText_prompt = 0x7f0600f4;

		public static final int editText_prompt1 = 0x7f0600f6;

		public static final int editText_prompt2 = 0x7f0600f8;

		public static final int empty = 0x7f060002;

		public static final int extended_permissions_list = 0x7f060060;

		public static final int feed_content = 0x7f0600eb;

		public static final int feed_link = 0x7f0600ec;

		public static final int feedback_content = 0x7f0600f3;

		public static final int fieldsAndConnectionsButton = 0x7f060053;

		public static final int fields_checkbox = 0x7f060042;

		public static final int fields_info = 0x7f060043;

		public static final int fields_layout = 0x7f06003e;

		public static final int fields_list = 0x7f060040;

		public static final int file_item_name = 0x7f060112;

		public static final int file_list = 0x7f060106;

		public static final int fling = 0x7f060024;

		public static final int fling_horizontal = 0x7f060022;

		public static final int fling_vertical = 0x7f060023;

		public static final int fqlOutput = 0x7f060047;

		public static final int fqlquery = 0x7f060044;

		public static final int friend_item = 0x7f060048;

		public static final int friend_permissions_list = 0x7f06005f;

		public static final int friends_list = 0x7f06004c;

		public static final int ftp_op_btn = 0x7f0600a9;

		public static final int ftp_port_value = 0x7f0600ad;

		public static final int ftp_root_value = 0x7f0600a8;

		public static final int ftp_service_value = 0x7f0600aa;

		public static final int gd_action_bar = 0x7f060012;

		public static final int gd_action_bar_content_view = 0x7f060014;

		public static final int gd_action_bar_home_item = 0x7f060074;

		public static final int gd_action_bar_host = 0x7f060013;

		public static final int gd_action_bar_item = 0x7f060076;

		public static final int gd_action_bar_item_progress_bar = 0x7f060077;

		public static final int gd_action_bar_title = 0x7f060075;

		public static final int gd_description = 0x7f060078;

		public static final int gd_drawable = 0x7f060079;

		public static final int gd_progress_bar = 0x7f06007b;

		public static final int gd_segmented_bar = 0x7f060010;

		public static final int gd_segmented_content_view = 0x7f060011;

		public static final int gd_separator_text = 0x7f060084;

		public static final int gd_stat_image = 0x7f06008a;

		public static final int gd_subtext = 0x7f060085;

		public static final int gd_subtitle = 0x7f060086;

		public static final int gd_text = 0x7f06007a;

		public static final int gd_text_desc = 0x7f060089;

		public static final int gd_text_other = 0x7f06008b;

		public static final int gd_thumbnail = 0x7f060087;

		public static final int gdi_arrow_down = 0x7f060082;

		public static final int gdi_arrow_up = 0x7f06007d;

		public static final int gdi_footer = 0x7f060081;

		public static final int gdi_grid = 0x7f060083;

		public static final int gdi_header = 0x7f06007c;

		public static final int gdi_quick_action_items = 0x7f060080;

		public static final int gdi_rack = 0x7f06007f;

		public static final int gdi_scroll = 0x7f06007e;

		public static final int get_fields_button = 0x7f06003f;

		public static final int get_permissions_button = 0x7f06005d;

		public static final int graphDomain = 0x7f06004e;

		public static final int hdpi = 0x7f060005;

		public static final int header_desc = 0x7f0600c8;

		public static final int horizontal = 0x7f060015;

		public static final int icon_remove = 0x7f060135;

		public static final int imageView1 = 0x7f060119;

		public static final int image_ad = 0x7f060091;

		public static final int image_view = 0x7f060104;

		public static final int indicator = 0x7f0600a6;

		public static final int info = 0x7f06004b;

		public static final int inputId = 0x7f06004f;

		public static final int item_caption = 0x7f0600a3;

		public static final int item_container = 0x7f0600a2;

		public static final int item_icon = 0x7f0600a5;

		public static final int item_image = 0x7f06012f;

		public static final int item_number = 0x7f0600a4;

		public static final int item_seq = 0x7f06008c;

		public static final int item_thumbnail = 0x7f060088;

		public static final int latestBtn = 0x7f06009b;

		public static final int ldpi = 0x7f060003;

		public static final int left = 0x7f060009;

		public static final int like_btn = 0x7f06011f;

		public static final int list2 = 0x7f060122;

		public static final int local_title = 0x7f06012c;

		public static final int locallist = 0x7f06012a;

		public static final int login = 0x7f060059;

		public static final int main_api_item = 0x7f0600e1;

		public static final int main_content_view = 0x7f0600e6;

		public static final int main_list = 0x7f06005a;

		public static final int market_icon = 0x7f06009f;

		public static final int market_link = 0x7f0600ea;

		public static final int mdpi = 0x7f060004;

		public static final int meButton = 0x7f060050;

		public static final int modbanner = 0x7f060090;

		public static final int modbanner_wrap = 0x7f06008d;

		public static final int mp_controller = 0x7f06009a;

		public static final int mp_intro = 0x7f060092;

		public static final int mp_seekbar_info = 0x7f060095;

		public static final int multiple = 0x7f06000f;

		public static final int name = 0x7f06004a;

		public static final int nav_bar = 0x7f060125;

		public static final int nextBtn = 0x7f06009d;

		public static final int next_item = 0x7f060027;

		public static final int next_page = 0x7f060028;

		public static final int noad_own = 0x7f0600fe;

		public static final int none = 0x7f060017;

		public static final int normal = 0x7f060000;

		public static final int notify = 0x7f06008f;

		public static final int notify_bar = 0x7f06008e;

		public static final int ok_btn = 0x7f0600fa;

		public static final int other = 0x7f0600f1;

		public static final int other_line = 0x7f0600f0;

		public static final int other_title = 0x7f0600ef;

		public static final int output = 0x7f060056;

		public static final int pImage = 0x7f0600c7;

		public static final int pScreenName = 0x7f060127;

		public static final int page_indicator_next = 0x7f060103;

		public static final int page_indicator_other = 0x7f0600b3;

		public static final int page_indicator_prev = 0x7f060102;

		public static final int page_list = 0x7f0600e3;

		public static final int page_main = 0x7f0600cb;

		public static final int paged_view = 0x7f0600cc;

		public static final int permission_checkbox = 0x7f06005b;

		public static final int permission_detail = 0x7f06005c;

		public static final int place_location = 0x7f060062;

		public static final int place_name = 0x7f060061;

		public static final int places_list = 0x7f060063;

		public static final int playBtn = 0x7f060098;

		public static final int playBtn2 = 0x7f06009c;

		public static final int playDesc = 0x7f060093;

		public static final int playStopBtn = 0x7f060099;

		public static final int player_button_next = 0x7f060110;

		public static final int player_button_previous = 0x7f06010e;

		public static final int player_button_switch_aspect_ratio = 0x7f060111;

		public static final int player_button_switch_audio = 0x7f06010c;

		public static final int player_button_switch_subtitle = 0x7f06010d;

		public static final int player_button_toggle_message = 0x7f06010b;

		public static final int player_button_toggle_play = 0x7f06010f;

		public static final int player_control_bar = 0x7f060107;

		public static final int player_prepairing = 0x7f060113;

		public static final int player_seekbar_progress = 0x7f060109;

		public static final int player_surface_def = 0x7f060116;

		public static final int player_surface_vlc = 0x7f060117;

		public static final int player_text_length = 0x7f06010a;

		public static final int player_text_position = 0x7f060108;

		public static final int plugin_ftp = 0x7f0600da;

		public static final int plugin_ftp_account = 0x7f0600af;

		public static final int plugin_ftp_account_box = 0x7f0600ae;

		public static final int plugin_ftp_account_value = 0x7f0600b0;

		public static final int plugin_ftp_box = 0x7f0600d9;

		public static final int plugin_ftp_port = 0x7f0600ac;

		public static final int plugin_ftp_port_box = 0x7f0600ab;

		public static final int plugin_ftp_value = 0x7f0600db;

		public static final int plugin_noadd = 0x7f0600be;

		public static final int plugin_noadd_value = 0x7f0600bf;

		public static final int plugin_player = 0x7f0600d4;

		public static final int plugin_player_box = 0x7f0600d3;

		public static final int plugin_player_value = 0x7f0600d5;

		public static final int plugin_pylib = 0x7f0600d7;

		public static final int plugin_pylib_box = 0x7f0600d6;

		public static final int plugin_pylib_value = 0x7f0600d8;

		public static final int plugin_script = 0x7f0600d1;

		public static final int plugin_script_box = 0x7f0600d0;

		public static final int plugin_script_line = 0x7f0600ce;

		public static final int plugin_script_value = 0x7f0600d2;

		public static final int plugin_setting_box = 0x7f0600cf;

		public static final int plugin_setting_title = 0x7f0600cd;

		public static final int profile_pic = 0x7f060049;

		public static final int progress_bar = 0x7f06003c;

		public static final int proxy_box = 0x7f0600dc;

		public static final int proxy_host_box = 0x7f0600bd;

		public static final int proxy_pwd = 0x7f0600c4;

		public static final int proxy_pwd_box = 0x7f0600c3;

		public static final int proxy_pwd_value = 0x7f0600c5;

		public static final int proxy_setting = 0x7f0600dd;

		public static final int proxy_username = 0x7f0600c1;

		public static final int proxy_username_box = 0x7f0600c0;

		public static final int proxy_username_value = 0x7f0600c2;

		public static final int proxy_value = 0x7f0600de;

		public static final int pull_horizontal = 0x7f060020;

		public static final int pull_or_swipe = 0x7f060026;

		public static final int pull_vertical = 0x7f060021;

		public static final int refresh_button = 0x7f060068;

		public static final int return_bar = 0x7f0600ba;

		public static final int return_bar_box = 0x7f0600b1;

		public static final int return_bar_box1 = 0x7f06011b;

		public static final int return_btn = 0x7f0600e0;

		public static final int right = 0x7f06000a;

		public static final int rlv2 = 0x7f06012e;

		public static final int rows = 0x7f060029;

		public static final int scriptextend_own = 0x7f060100;

		public static final int scripts_list = 0x7f060101;

		public static final int scroll = 0x7f06001c;

		public static final int scroll_and_swipe = 0x7f060025;

		public static final int scroll_horizontal = 0x7f06001a;

		public static final int scroll_vertical = 0x7f06001b;

		public static final int search_button = 0x7f0600a1;

		public static final int search_div = 0x7f06012b;

		public static final int search_header = 0x7f0600c6;

		public static final int search_input = 0x7f060134;

		public static final int search_title = 0x7f060137;

		public static final int search_title_box = 0x7f060136;

		public static final int seekBar = 0x7f060097;

		public static final int selfcheck_btn = 0x7f0600ee;

		public static final int setting_box = 0x7f060129;

		public static final int share_qr_btn = 0x7f06011e;

		public static final int share_qr_login = 0x7f06011d;

		public static final int single = 0x7f06000e;

		public static final int submitButton = 0x7f060052;

		public static final int submit_btn_2 = 0x7f0600b5;

		public static final int submit_btn_3 = 0x7f0600b6;

		public static final int submit_btn_4 = 0x7f0600b7;

		public static final int submit_button = 0x7f060045;

		public static final int swipe = 0x7f06001f;

		public static final int swipe_horizontal = 0x7f06001d;

		public static final int swipe_vertical = 0x7f06001e;

		public static final int tabHost = 0x7f06003d;

		public static final int tag_photo_button = 0x7f060070;

		public static final int test_play = 0x7f060115;

		public static final int test_uri = 0x7f060114;

		public static final int text = 0x7f0600e5;

		public static final int textDeleteButton = 0x7f060051;

		public static final int tip_label = 0x7f060069;

		public static final int title1 = 0x7f0600f5;

		public static final int title2 = 0x7f0600f7;

		public static final int title_area = 0x7f06009e;

		public static final int title_text = 0x7f0600a0;

		public static final int tokenEdit = 0x7f060065;

		public static final int tokenExpiresEdit = 0x7f060067;

		public static final int tokenExpiresLabel = 0x7f060066;

		public static final int tokenLabel = 0x7f060064;

		public static final int top = 0x7f060007;

		public static final int topline = 0x7f0600ca;

		public static final int trans_btn = 0x7f060121;

		public static final int triangle = 0x7f060018;

		public static final int txt = 0x7f060058;

		public static final int u_user_head = 0x7f060124;

		public static final int underline = 0x7f060019;

		public static final int update_content = 0x7f0600ed;

		public static final int uploadedPhoto = 0x7f060071;

		public static final int url = 0x7f0600f9;

		public static final int usefulTip = 0x7f06006a;

		public static final int user_detail = 0x7f060126;

		public static final int user_name_box = 0x7f060105;

		public static final int user_permissions_list = 0x7f06005e;

		public static final int user_pic = 0x7f060057;

		public static final int user_sign = 0x7f0600c9;

		public static final int vertical = 0x7f060016;

		public static final int viewURLButton = 0x7f060054;

		public static final int view_photo_button = 0x7f06006f;

		public static final int view_post_button = 0x7f06006d;

		public static final int viewpager = 0x7f0600a7;

		public static final int voiceim_button = 0x7f060133;

		public static final int vv = 0x7f0600bc;

		public static final int webView1 = 0x7f0600fc;

		public static final int webview = 0x7f0600df;

		public static final int widget_button_off = 0x7f060073;

		public static final int widget_button_on = 0x7f060072;

		public static final int wv = 0x7f0600e4;

		public static final int xhdpi = 0x7f060006;
	}

	public static final class integer {
		public static final int default_circle_indicator_orientation = 0x7f0c0000;

		public static final int default_title_indicator_footer_indicator_style = 0x7f0c0001;
	}

	public static final class layout {
		public static final int easy_joy_main = 0x7f030000;

		public static final int fb_connection_item = 0x7f030001;

		public static final int fb_dialog = 0x7f030002;

		public static final int fb_fields_connections_list = 0x7f030003;

		public static final int fb_fields_item = 0x7f030004;

		public static final int fb_fql_query = 0x7f030005;

		public static final int fb_friend_item = 0x7f030006;

		public static final int fb_friends_list = 0x7f030007;

		public static final int fb_graph_explorer = 0x7f030008;

		public static final int fb_main = 0x7f030009;

		public static final int fb_permission_item = 0x7f03000a;

		public static final int fb_permissions_list = 0x7f03000b;

		public static final int fb_place_item = 0x7f03000c;

		public static final int fb_places_list = 0x7f03000d;

		public static final int fb_token_refresh = 0x7f03000e;

		public static final int fb_update_post_response = 0x7f03000f;

		public static final int fb_upload_photo_response = 0x7f030010;

		public static final int ftp_widget = 0x7f030011;

		public static final int gd_action_bar_dashboard = 0x7f030012;

		public static final int gd_action_bar_empty = 0x7f030013;

		public static final int gd_action_bar_item_base = 0x7f030014;

		public static final int gd_action_bar_item_loader = 0x7f030015;

		public static final int gd_action_bar_normal = 0x7f030016;

		public static final int gd_content_dashboard = 0x7f030017;

		public static final int gd_content_empty = 0x7f030018;

		public static final int gd_content_normal = 0x7f030019;

		public static final int gd_description_item_view = 0x7f03001a;

		public static final int gd_drawable_item_view = 0x7f03001b;

		public static final int gd_expandable_list_content_dashboard = 0x7f03001c;

		public static final int gd_expandable_list_content_empty = 0x7f03001d;

		public static final int gd_expandable_list_content_normal = 0x7f03001e;

		public static final int gd_list_content_dashboard = 0x7f03001f;

		public static final int gd_list_content_empty = 0x7f030020;

		public static final int gd_list_content_normal = 0x7f030021;

		public static final int gd_long_text_item_view = 0x7f030022;

		public static final int gd_progress_item_view = 0x7f030023;

		public static final int gd_quick_action_bar = 0x7f030024;

		public static final int gd_quick_action_bar_item = 0x7f030025;

		public static final int gd_quick_action_grid = 0x7f030026;

		public static final int gd_quick_action_grid_item = 0x7f030027;

		public static final int gd_segment = 0x7f030028;

		public static final int gd_separator_item_view = 0x7f030029;

		public static final int gd_subtext_item_view = 0x7f03002a;

		public static final int gd_subtitle_item_view = 0x7f03002b;

		public static final int gd_tab_content = 0x7f03002c;

		public static final int gd_tab_indicator = 0x7f03002d;

		public static final int gd_text_item_view = 0x7f03002e;

		public static final int gd_thumbnail_item_view = 0x7f03002f;

		public static final int global_layout_no_top = 0x7f030030;

		public static final int headed_text_item = 0x7f030031;

		public static final int headed_text_item2 = 0x7f030032;

		public static final int headed_text_item3 = 0x7f030033;

		public static final int hi_ad_mod = 0x7f030034;

		public static final int hi_mplayer = 0x7f030035;

		public static final int hi_text_item_view = 0x7f030036;

		public static final int hi_text_item_view2 = 0x7f030037;

		public static final int hi_text_item_view3 = 0x7f030038;

		public static final int item_dashboard = 0x7f030039;

		public static final int m_download_man = 0x7f03003a;

		public static final int m_ftp_setting = 0x7f03003b;

		public static final int m_index = 0x7f03003c;

		public static final int m_index_dashboard = 0x7f03003d;

		public static final int m_list_with_bb = 0x7f03003e;

		public static final int m_local = 0x7f03003f;

		public static final int m_local_single = 0x7f030040;

		public static final int m_main = 0x7f030041;

		public static final int m_player = 0x7f030042;

		public static final int m_playlist = 0x7f030043;

		public static final int m_plugin = 0x7f030044;

		public static final int m_search = 0x7f030045;

		public static final int m_search2 = 0x7f030046;

		public static final int m_search_paged = 0x7f030047;

		public static final int m_setting = 0x7f030048;

		public static final int main = 0x7f030049;

		public static final int main_browser = 0x7f03004a;

		public static final int main_list_item = 0x7f03004b;

		public static final int md_gridview = 0x7f03004c;

		public static final int md_local = 0x7f03004d;

		public static final int md_paged = 0x7f03004e;

		public static final int md_paged_recent = 0x7f03004f;

		public static final int md_paged_task = 0x7f030050;

		public static final int md_paged_webview = 0x7f030051;

		public static final int mv_list = 0x7f030052;

		public static final int o_about = 0x7f030053;

		public static final int o_feedback = 0x7f030054;

		public static final int opt_prompt = 0x7f030055;

		public static final int opt_prompt2 = 0x7f030056;

		public static final int opt_prompt3 = 0x7f030057;

		public static final int p_no_ad = 0x7f030058;

		public static final int p_script_extend = 0x7f030059;

		public static final int paged_view = 0x7f03005a;

		public static final int paged_view_item = 0x7f03005b;

		public static final int player_browser = 0x7f03005c;

		public static final int player_control = 0x7f03005d;

		public static final int player_item = 0x7f03005e;

		public static final int player_main = 0x7f03005f;

		public static final int player_misc = 0x7f030060;

		public static final int player_test = 0x7f030061;

		public static final int player_video = 0x7f030062;

		public static final int scrolllayout_test = 0x7f030063;

		public static final int splash = 0x7f030064;

		public static final int t_test = 0x7f030065;

		public static final int test_admob = 0x7f030066;

		public static final int token_refresh = 0x7f030067;

		public static final int u_detail_view = 0x7f030068;

		public static final int u_detail_view2 = 0x7f030069;

		public static final int u_profile = 0x7f03006a;

		public static final int u_user_head_mini = 0x7f03006b;

		public static final int update_post_response = 0x7f03006c;

		public static final int upload_photo_response = 0x7f03006d;

		public static final int v_channels_favorited = 0x7f03006e;

		public static final int v_gridview = 0x7f03006f;

		public static final int v_local_bar = 0x7f030070;

		public static final int v_local_nav = 0x7f030071;

		public static final int v_menu_item = 0x7f030072;

		public static final int v_menu_item_d = 0x7f030073;

		public static final int v_search_bar = 0x7f030074;

		public static final int v_search_wrap = 0x7f030075;

		public static final int v_videos_favorited = 0x7f030076;

		public static final int v_videos_suggested = 0x7f030077;

		public static final int vpi__tab = 0x7f030078;
	}

	public static final class string {
		public static final int Graph_FQL_msg = 0x7f090110;

		public static final int Graph_FQL_title = 0x7f09010f;

		public static final int about_about = 0x7f0900db;

		public static final int about_content = 0x7f09005e;

		public static final int about_content_yd = 0x7f090196;

		public static final int about_content_ysearch = 0x7f090197;

		public static final int about_dlg_message = 0x7f090169;

		public static final int about_dlg_title = 0x7f090168;

		public static final int about_label = 0x7f090165;

		public static final int about_other = 0x7f0900dc;

		public static final int about_us = 0x7f09005f;

		public static final int acceptproxy_default = 0x7f090160;

		public static final int acceptproxy_label = 0x7f09015f;

		public static final int acceptwifi_default = 0x7f09015e;

		public static final int acceptwifi_label = 0x7f09015d;

		public static final int access_token = 0x7f0900f6;

		public static final int access_token_expires_label = 0x7f090141;

		public static final int access_token_label = 0x7f090140;

		public static final int added_favorite = 0x7f0901af;

		public static final int added_favorite_exist = 0x7f0901b0;

		public static final int added_playlist = 0x7f09005d;

		public static final int advancedsettings_label = 0x7f090158;

		public static final int alert_dialog_cancel = 0x7f09003f;

		public static final int alert_dialog_hide = 0x7f09003c;

		public static final int alert_dialog_multi_choice_cursor = 0x7f090041;

		public static final int alert_dialog_no = 0x7f09003e;

		public static final int alert_dialog_ok = 0x7f09003b;

		public static final int alert_dialog_ok_1 = 0x7f09003d;

		public static final int alert_dialog_something = 0x7f090043;

		public static final int alert_dialog_two_buttons_msg = 0x7f090040;

		public static final int api_response = 0x7f090102;

		public static final int app_action = 0x7f0900ee;

		public static final int app_desc = 0x7f0900ed;

		public static final int app_home = 0x7f09001f;

		public static final int app_name = 0x7f09001d;

		public static final int app_url = 0x7f09001e;

		public static final int back_parent = 0x7f09012f;

		public static final int can_post_on_wall = 0x7f090112;

		public static final int can_post_on_wall_title = 0x7f090111;

		public static final int cancel = 0x7f09011e;

		public static final int cannot_play = 0x7f0900d0;

		public static final int cant_get_url = 0x7f09016a;

		public static final int cat_all = 0x7f090087;

		public static final int cat_most_discussed = 0x7f09008d;

		public static final int cat_most_linked = 0x7f09008e;

		public static final int cat_most_recent = 0x7f09008c;

		public static final int cat_most_responded = 0x7f09008f;

		public static final int cat_most_viewed = 0x7f09008b;

		public static final int cat_recently_featured = 0x7f090090;

		public static final int cat_top_favorites = 0x7f09008a;

		public static final int cat_top_rated = 0x7f090089;

		public static final int cat_watch_on_mobile = 0x7f090091;

		public static final int channels_favorited = 0x7f0901cc;

		public static final int check_in_at = 0x7f090134;

		public static final int check_in_title = 0x7f09012d;

		public static final int check_update = 0x7f0900dd;

		public static final int checkin = 0x7f09011d;

		public static final int chroot_default = 0x7f09015c;

		public static final int chroot_label = 0x7f09015b;

		public static final int city_nolimit = 0x7f090030;

		public static final int confirm_delete = 0x7f0900d5;

		public static final int confirm_download = 0x7f090046;

		public static final int confirm_download_target_exitst = 0x7f090047;

		public static final int confirm_download_with_size = 0x7f090048;

		public static final int confirm_exit = 0x7f090044;

		public static final int confirm_share = 0x7f0901cd;

		public static final int confirm_stop = 0x7f0901a9;

		public static final int confirm_title = 0x7f090045;

		public static final int confirm_to_download = 0x7f090049;

		public static final int confirm_unsubscribe = 0x7f090195;

		public static final int connections = 0x7f09011c;

		public static final int current_cat = 0x7f0900a9;

		public static final int current_dir = 0x7f090056;

		public static final int current_location_button = 0x7f090128;

		public static final int default_google_url = 0x7f090020;

		public static final int default_ucweb_url = 0x7f090021;

		public static final int delete = 0x7f0900f3;

		public static final int delete_post = 0x7f090105;

		public static final int dialog_title = 0x7f090039;

		public static final int dialog_txt = 0x7f09003a;

		public static final int download = 0x7f09005a;

		public static final int download_cancel = 0x7f09007f;

		public static final int download_cancel_op = 0x7f090083;

		public static final int download_delete_op = 0x7f090082;

		public static final int download_exception = 0x7f090081;

		public static final int download_file = 0x7f09004c;

		public static final int download_info = 0x7f0900a8;

		public static final int download_ok = 0x7f090074;

		public static final int download_ok_play = 0x7f090073;

		public static final int download_pause = 0x7f090080;

		public static final int download_queue = 0x7f09007d;

		public static final int download_queue_1 = 0x7f09007e;

		public static final int download_setting = 0x7f09009a;

		public static final int dropbox_cancel = 0x7f0900c1;

		public static final int dropbox_connect_err = 0x7f0900c6;

		public static final int dropbox_connect_ok = 0x7f0900c5;

		public static final int dropbox_err = 0x7f0900bd;

		public static final int dropbox_login = 0x7f0900b8;

		public static final int dropbox_logined = 0x7f0900b9;

		public static final int dropbox_net_err = 0x7f0900bc;

		public static final int dropbox_no_task = 0x7f0900c3;

		public static final int dropbox_not_auth = 0x7f0900bf;

		public static final int dropbox_sucess = 0x7f0900c8;

		public static final int dropbox_support = 0x7f0900c7;

		public static final int dropbox_task_doing = 0x7f0900c4;

		public static final int dropbox_task_queue = 0x7f0900c2;

		public static final int dropbox_to_big = 0x7f0900c0;

		public static final int dropbox_unknow_err = 0x7f0900be;

		public static final int dropbox_uploading = 0x7f0900ba;

		public static final int dropbox_uploading2 = 0x7f0900bb;

		public static final int enable_gps = 0x7f090139;

		public static final int enable_gps_title = 0x7f090138;

		public static final int err_caught = 0x7f0900e5;

		public static final int err_ip_format = 0x7f0900b4;

		public static final int err_need_input = 0x7f09018b;

		public static final int err_need_int = 0x7f0900b3;

		public static final int err_no_quality = 0x7f0901a7;

		public static final int err_not_input = 0x7f0901bb;

		public static final int error = 0x7f090100;

		public static final int exception = 0x7f0900fe;

		public static final int exception_try_again = 0x7f0901c1;

		public static final int explorer_message = 0x7f09012a;

		public static final int extended = 0x7f090121;

		public static final int extra_label = 0x7f090163;

		public static final int facebook_error = 0x7f090101;

		public static final int favorite_list = 0x7f0901b2;

		public static final int favs = 0x7f0901b7;

		public static final int fb_added_to_timeline = 0x7f09014b;

		public static final int fb_adding_to_timeline = 0x7f09014a;

		public static final int fb_error = 0x7f090142;

		public static final int fb_load_profile = 0x7f090145;

		public static final int fb_login_fail = 0x7f090144;

		public static final int fb_login_please = 0x7f0900ec;

		public static final int fb_login_success = 0x7f090143;

		public static final int fb_logout = 0x7f090148;

		public static final int fb_select_gallery = 0x7f090147;

		public static final int fb_share_ok = 0x7f0901c9;

		public static final int fb_upload_err = 0x7f090146;

		public static final int fb_upload_photo = 0x7f090149;

		public static final int feeback_email_title = 0x7f090189;

		public static final int feed_back_content_notvalid = 0x7f0900d3;

		public static final int feed_back_email_notvalid = 0x7f0900d4;

		public static final int feedback = 0x7f0900cf;

		public static final int feedback_content = 0x7f0900ca;

		public static final int feedback_email = 0x7f0900d2;

		public static final int feedback_email_body = 0x7f09018a;

		public static final int feedback_ok = 0x7f0900d1;

		public static final int fetching_current_permissions = 0x7f090129;

		public static final int fetching_location = 0x7f090133;

		public static final int fields = 0x7f09011b;

		public static final int fields_and_connections = 0x7f090130;

		public static final int file_not_exits = 0x7f09006b;

		public static final int form_exception = 0x7f0900ce;

		public static final int form_failed = 0x7f0900cd;

		public static final int form_ok = 0x7f0900cc;

		public static final int form_submit = 0x7f0900cb;

		public static final int fql_button = 0x7f09010c;

		public static final int fqlquery = 0x7f090137;

		public static final int friend = 0x7f090120;

		public static final int ftp_account = 0x7f09017f;

		public static final int ftp_account_fmt = 0x7f090180;

		public static final int ftp_account_setting = 0x7f09017c;

		public static final int ftp_port = 0x7f090183;

		public static final int ftp_port_fmt = 0x7f090184;

		public static final int ftp_pwd = 0x7f090182;

		public static final int ftp_root = 0x7f09017e;

		public static final int ftp_service = 0x7f09017d;

		public static final int ftp_service_setting = 0x7f09017a;

		public static final int ftp_setting = 0x7f09017b;

		public static final int ftp_start = 0x7f090185;

		public static final int ftp_stop = 0x7f090186;

		public static final int ftp_username = 0x7f090181;

		public static final int gallery_button = 0x7f090124;

		public static final int gallery_remote_msg = 0x7f090123;

		public static final int gallery_remote_title = 0x7f090122;

		public static final int gd_add = 0x7f09000b;

		public static final int gd_all_friends = 0x7f090017;

		public static final int gd_compass = 0x7f090010;

		public static final int gd_compose = 0x7f090003;

		public static final int gd_edit = 0x7f09000a;

		public static final int gd_export = 0x7f090004;

		public static final int gd_eye = 0x7f090016;

		public static final int gd_gallery = 0x7f090019;

		public static final int gd_go_home = 0x7f090000;

		public static final int gd_group = 0x7f090018;

		public static final int gd_help = 0x7f090011;

		public static final int gd_info = 0x7f090012;

		public static final int gd_list = 0x7f090014;

		public static final int gd_locate = 0x7f090009;

		public static final int gd_locate_myself = 0x7f09000f;

		public static final int gd_mail = 0x7f09001b;

		public static final int gd_pick_photo = 0x7f090008;

		public static final int gd_refresh = 0x7f090006;

		public static final int gd_search = 0x7f090001;

		public static final int gd_settings = 0x7f090013;

		public static final int gd_share = 0x7f090005;

		public static final int gd_slideshow = 0x7f09001a;

		public static final int gd_sort_alpha = 0x7f09000e;

		public static final int gd_sort_by_size = 0x7f09000d;

		public static final int gd_star = 0x7f09000c;

		public static final int gd_take_photo = 0x7f090007;

		public static final int gd_talk = 0x7f090002;

		public static final int gd_trashcan = 0x7f090015;

		public static final int get_data_failure = 0x7f090038;

		public static final int get_default_or_new_location = 0x7f090127;

		public static final int get_fields = 0x7f09011a;

		public static final int get_hot_list_exception = 0x7f090059;

		public static final int get_location = 0x7f090126;

		public static final int get_permissions = 0x7f0900f5;

		public static final int get_script_plugin = 0x7f0900da;

		public static final int get_voice_exception = 0x7f09004d;

		public static final int go = 0x7f09019b;

		public static final int gps_settings = 0x7f09013a;

		public static final int graph_button = 0x7f09010b;

		public static final int graph_domain = 0x7f0900f7;

		public static final int had_install_optimized_play = 0x7f0900e8;

		public static final int hello = 0x7f09001c;

		public static final int help_dlg_message = 0x7f090167;

		public static final int help_dlg_title = 0x7f090166;

		public static final int help_label = 0x7f090164;

		public static final int hide_photo = 0x7f090109;

		public static final int hot_movie_1 = 0x7f090193;

		public static final int hot_movie_2 = 0x7f090194;

		public static final int hot_movie_list = 0x7f090088;

		public static final int hot_music = 0x7f09005b;

		public static final int info_delete = 0x7f09006e;

		public static final int info_download = 0x7f09006c;

		public static final int info_download_play = 0x7f09006d;

		public static final int info_pause = 0x7f090051;

		public static final int info_play = 0x7f090050;

		public static final int info_play_delete = 0x7f090070;

		public static final int info_play_now = 0x7f09006f;

		public static final int info_rename = 0x7f090055;

		public static final int info_resume = 0x7f090052;

		public static final int info_share_withbt = 0x7f090054;

		public static final int init_error = 0x7f0901ae;

		public static final int label_output = 0x7f0900f9;

		public static final int last_updated = 0x7f0901b8;

		public static final int loading = 0x7f090085;

		public static final int m = 0x7f0900ae;

		public static final int m_copy_right = 0x7f0901b9;

		public static final int m_folder = 0x7f0900b5;

		public static final int m_home = 0x7f09018d;

		public static final int m_player = 0x7f090066;

		public static final int m_search = 0x7f0900b6;

		public static final int m_title = 0x7f09018c;

		public static final int m_title_0 = 0x7f090032;

		public static final int m_title_1 = 0x7f090033;

		public static final int m_title_2 = 0x7f090034;

		public static final int m_title_3 = 0x7f090035;

		public static final int m_title_4 = 0x7f090036;

		public static final int m_title_aboutus = 0x7f090076;

		public static final int m_title_detail = 0x7f090192;

		public static final int m_title_download = 0x7f090191;

		public static final int m_title_hot = 0x7f09007a;

		public static final int m_title_list = 0x7f09018e;

		public static final int m_title_local = 0x7f090079;

		public static final int m_title_online = 0x7f090190;

		public static final int m_title_playlist = 0x7f09018f;

		public static final int m_title_plugin = 0x7f090077;

		public static final int m_title_search = 0x7f090078;

		public static final int market_url = 0x7f090061;

		public static final int max_downloader = 0x7f090084;

		public static final int message_title = 0x7f0901ac;

		public static final int movie_list = 0x7f09019a;

		public static final int mp3_opt = 0x7f090069;

		public static final int music_played = 0x7f090072;

		public static final int music_playing = 0x7f09004e;

		public static final int my_app_url = 0x7f090063;

		public static final int my_movies = 0x7f0901b3;

		public static final int my_player = 0x7f09005c;

		public static final int nav_add = 0x7f0900e3;

		public static final int nav_barscan_plugin = 0x7f0901b4;

		public static final int nav_download_man = 0x7f0901a2;

		public static final int nav_download_man_desc = 0x7f0901a3;

		public static final int nav_home = 0x7f0900e2;

		public static final int nav_local_desc = 0x7f0901a4;

		public static final int nav_man = 0x7f0900e4;

		public static final int nav_more = 0x7f0901a0;

		public static final int nav_more_desc = 0x7f0901a1;

		public static final int nav_qr_read_desc = 0x7f0901c3;

		public static final int nav_youtube = 0x7f0901c0;

		public static final int nav_youtube_search = 0x7f0901b5;

		public static final int nav_youtube_search_desc = 0x7f0901b6;

		public static final int nearby_places = 0x7f09012b;

		public static final int need_network = 0x7f0900d6;

		public static final int net_error = 0x7f09004a;

		public static final int new_web_page = 0x7f09004b;

		public static final int next_handler = 0x7f090071;

		public static final int no = 0x7f090117;

		public static final int no_install_optimized_play = 0x7f0900e9;

		public static final int no_login = 0x7f0900f4;

		public static final int no_play_music = 0x7f090058;

		public static final int noad_desc = 0x7f0900a1;

		public static final int noad_desc_price = 0x7f0900a3;

		public static final int noad_plugin_get = 0x7f0900a4;

		public static final int not_found = 0x7f09007c;

		public static final int not_implement = 0x7f09002f;

		public static final int not_sd = 0x7f0900b2;

		public static final int not_support_device = 0x7f09019f;

		public static final int notif_server_starting = 0x7f090170;

		public static final int notif_text = 0x7f090172;

		public static final int notif_title = 0x7f090171;

		public static final int nulltime = 0x7f09019d;

		public static final int ok = 0x7f090113;

		public static final int omenu_exit = 0x7f090023;

		public static final int omenu_other = 0x7f090198;

		public static final int omenu_other_link = 0x7f090199;

		public static final int omenu_update = 0x7f090022;

		public static final int password_default = 0x7f090155;

		public static final int password_label = 0x7f090154;

		public static final int password_validation_error = 0x7f09016d;

		public static final int pause_op_ok = 0x7f0900af;

		public static final int pay_done = 0x7f0901ad;

		public static final int permission_detail = 0x7f090132;

		public static final int permission_source_tag = 0x7f09010e;

		public static final int permissions = 0x7f09012e;

		public static final int permissions_request = 0x7f090131;

		public static final int photo_tip = 0x7f090136;

		public static final int play = 0x7f09019c;

		public static final int play_list = 0x7f090057;

		public static final int play_this_music = 0x7f09004f;

		public static final int please_wait = 0x7f090107;

		public static final int pls_install_a8_play = 0x7f0901bd;

		public static final int pls_install_ext_plg = 0x7f0901c4;

		public static final int pls_install_mpv_play = 0x7f0901bc;

		public static final int pls_install_optimized_play = 0x7f0900e7;

		public static final int pls_install_tube_downloader = 0x7f0901be;

		public static final int pls_install_ysearch_plugin = 0x7f0901cf;

		public static final int pls_update_tube_downloader = 0x7f0901bf;

		public static final int plugin_ftp = 0x7f090093;

		public static final int plugin_noad_ok = 0x7f0900d7;

		public static final int plugin_noadd = 0x7f09009e;

		public static final int plugin_noadd_1 = 0x7f09009f;

		public static final int plugin_player = 0x7f0900e6;

		public static final int plugin_pylib = 0x7f090187;

		public static final int plugin_script = 0x7f0900de;

		public static final int plugin_script_enable = 0x7f0900df;

		public static final int plugin_script_extend_1 = 0x7f0900a0;

		public static final int plugin_setting = 0x7f090092;

		public static final int port_validation_error = 0x7f09016e;

		public static final int portnumber_default = 0x7f09015a;

		public static final int portnumber_label = 0x7f090159;

		public static final int post = 0x7f0900f2;

		public static final int post_on_wall = 0x7f090115;

		public static final int post_on_wall_title = 0x7f090114;

		public static final int post_tip = 0x7f090135;

		public static final int promote_background = 0x7f0900c9;

		public static final int promote_cancel = 0x7f09002e;

		public static final int promote_ok = 0x7f09002d;

		public static final int proxy_host = 0x7f090095;

		public static final int proxy_port = 0x7f090096;

		public static final int proxy_pwd = 0x7f090098;

		public static final int proxy_save = 0x7f090099;

		public static final int proxy_setting = 0x7f090094;

		public static final int proxy_username = 0x7f090097;

		public static final int pst_connected = 0x7f090174;

		public static final int pst_connecting = 0x7f090173;

		public static final int pst_disconnected = 0x7f090177;

		public static final int pst_failed = 0x7f090175;

		public static final int pst_unreachable = 0x7f090176;

		public static final int qr_execute_failed = 0x7f0901c6;

		public static final int qr_id = 0x7f0901c7;

		public static final int qr_read = 0x7f0901c2;

		public static final int qr_read_failed = 0x7f0901c5;

		public static final int qr_read_none = 0x7f0901c8;

		public static final int read_param_err = 0x7f0901ce;

		public static final int recent_downloaded = 0x7f0900ad;

		public static final int refresh_button = 0x7f09013c;

		public static final int refresh_button_pending = 0x7f09013d;

		public static final int refresh_token_binding_error = 0x7f09013f;

		public static final int refresh_token_tip = 0x7f09013e;

		public static final int refresh_token_title = 0x7f09013b;

		public static final int remote_button = 0x7f090125;

		public static final int remove_favorite_ok = 0x7f0901b1;

		public static final int remove_this_music = 0x7f090064;

		public static final int removed_playlist = 0x7f090065;

		public static final int removed_playlist_noneed = 0x7f090075;

		public static final int request = 0x7f0900f0;

		public static final int request_message = 0x7f0900ef;

		public static final int reset = 0x7f090119;

		public static final int running_label = 0x7f09014d;

		public static final int running_summary_failed = 0x7f090150;

		public static final int running_summary_started = 0x7f09014f;

		public static final int running_summary_stopped = 0x7f09014e;

		public static final int save = 0x7f090118;

		public static final int script_plugin_disable = 0x7f0900a6;

		public static final int script_plugin_enable = 0x7f0900a5;

		public static final int script_plugin_needed = 0x7f0901ba;

		public static final int script_plugin_use = 0x7f0900e1;

		public static final int scriptextend_desc = 0x7f0900a2;

		public static final int scriptrunning = 0x7f0900e0;

		public static final int search_failed_for_no_googlevoice = 0x7f090068;

		public static final int search_hint = 0x7f09007b;

		public static final int search_mp3_voice = 0x7f090067;

		public static final int search_no_data = 0x7f09006a;

		public static final int search_no_term = 0x7f090031;

		public static final int select_category = 0x7f0901aa;

		public static final int select_channel = 0x7f0901ab;

		public static final int select_dialog = 0x7f090042;

		public static final int select_quality = 0x7f0901a8;

		public static final int send_email = 0x7f090188;

		public static final int settings_label = 0x7f090151;

		public static final int share = 0x7f0900a7;

		public static final int share_info = 0x7f0900ac;

		public static final int share_info_yd = 0x7f0901a5;

		public static final int share_info_ysearch = 0x7f0901a6;

		public static final int show_metadata = 0x7f0900fa;

		public static final int show_password_default = 0x7f090157;

		public static final int show_password_label = 0x7f090156;

		public static final int show_picture = 0x7f0900fb;

		public static final int source_code = 0x7f090106;

		public static final int source_tag = 0x7f09010d;

		public static final int storage_warning = 0x7f090178;

		public static final int submit = 0x7f0900f8;

		public static final int swiftp_name = 0x7f09014c;

		public static final int sync_dropbox = 0x7f0900b7;

		public static final int tag_photo = 0x7f09010a;

		public static final int tapjoy_not_available = 0x7f0900eb;

		public static final int target_url = 0x7f0900fd;

		public static final int task_pause = 0x7f090053;

		public static final int time_created = 0x7f0900ab;

		public static final int times_square_button = 0x7f09012c;

		public static final int tip_label = 0x7f0900ff;

		public static final int twitter_url = 0x7f090062;

		public static final int unknown = 0x7f09016b;

		public static final int up_soft = 0x7f090025;

		public static final int up_soft_done = 0x7f09002b;

		public static final int up_soft_download = 0x7f090029;

		public static final int up_soft_downloading = 0x7f09002a;

		public static final int up_soft_failed = 0x7f09002c;

		public static final int up_soft_state_found = 0x7f090026;

		public static final int up_soft_state_no_found = 0x7f090027;

		public static final int up_soft_state_title = 0x7f090028;

		public static final int up_soft_up = 0x7f090024;

		public static final int upload = 0x7f0900f1;

		public static final int url_invalid = 0x7f0900b0;

		public static final int user = 0x7f09011f;

		public static final int user_url_title = 0x7f09019e;

		public static final int username_default = 0x7f090153;

		public static final int username_label = 0x7f090152;

		public static final int username_validation_error = 0x7f09016c;

		public static final int using_3g = 0x7f0900aa;

		public static final int using_optimized_play = 0x7f0900ea;

		public static final int videos = 0x7f0900b1;

		public static final int videos_favorited = 0x7f0901cb;

		public static final int videos_suggested = 0x7f0901ca;

		public static final int view_photo = 0x7f090108;

		public static final int view_post = 0x7f090104;

		public static final int view_source = 0x7f090103;

		public static final int view_url = 0x7f0900fc;

		public static final int views = 0x7f090086;

		public static final int wakelock_default = 0x7f090162;

		public static final int wakelock_label = 0x7f090161;

		public static final int wating_title = 0x7f090037;

		public static final int weibo_url = 0x7f090060;

		public static final int widget_name = 0x7f090179;

		public static final int wifi_state_receiver_label = 0x7f09016f;

		public static final int yd_error_1 = 0x7f09009b;

		public static final int yd_error_2 = 0x7f09009c;

		public static final int yd_error_3 = 0x7f09009d;

		public static final int yes = 0x7f090116;

		public static final int you_own_noad = 0x7f0900d8;

		public static final int you_own_scriptExtend = 0x7f0900d9;
	}

	public static final class style {
		public static final int GreenDroid = 0x7f0a0006;

		public static final int GreenDroid_Animation = 0x7f0a002c;

		public static final int GreenDroid_Animation_PopDown = 0x7f0a002d;

		public static final int GreenDroid_Animation_PopDown_Center = 0x7f0a0030;

		public static final int GreenDroid_Animation_PopDown_Left = 0x7f0a002e;

		public static final int GreenDroid_Animation_PopDown_Right = 0x7f0a002f;

		public static final int GreenDroid_Animation_PopUp = 0x7f0a0031;

		public static final int GreenDroid_Animation_PopUp_Center = 0x7f0a0034;

		public static final int GreenDroid_Animation_PopUp_Left = 0x7f0a0032;

		public static final int GreenDroid_Animation_PopUp_Right = 0x7f0a0033;

		public static final int GreenDroid_Widget = 0x7f0a0007;

		public static final int GreenDroid_Widget_ActionBar = 0x7f0a001f;

		public static final int GreenDroid_Widget_ActionBar_Dashboard = 0x7f0a0020;

		public static final int GreenDroid_Widget_ActionBar_Empty = 0x7f0a0021;

		public static final int GreenDroid_Widget_ActionBar_Item = 0x7f0a0022;

		public static final int GreenDroid_Widget_ActionBar_Title = 0x7f0a0023;

		public static final int GreenDroid_Widget_ItemView = 0x7f0a0008;

		public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 0x7f0a000b;

		public static final int GreenDroid_Widget_ItemView_DrawableItemView = 0x7f0a000d;

		public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 0x7f0a000e;

		public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 0x7f0a000f;

		public static final int GreenDroid_Widget_ItemView_LongTextItemView = 0x7f0a000a;

		public static final int GreenDroid_Widget_ItemView_ProgressItemView = 0x7f0a0010;

		public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 0x7f0a0011;

		public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 0x7f0a0012;

		public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 0x7f0a000c;

		public static final int GreenDroid_Widget_ItemView_SubtextItemView = 0x7f0a0016;

		public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 0x7f0a0018;

		public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 0x7f0a0017;

		public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 0x7f0a0013;

		public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 0x7f0a0015;

		public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 0x7f0a0014;

		public static final int GreenDroid_Widget_ItemView_TextItemView = 0x7f0a0009;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 0x7f0a0019;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 0x7f0a001b;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 0x7f0a001a;

		public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 0x7f0a001c;

		public static final int GreenDroid_Widget_PageIndicator = 0x7f0a002b;

		public static final int GreenDroid_Widget_QuickAction = 0x7f0a0025;

		public static final int GreenDroid_Widget_QuickAction_Bar = 0x7f0a0026;

		public static final int GreenDroid_Widget_QuickAction_Bar_Item = 0x7f0a0029;

		public static final int GreenDroid_Widget_QuickAction_Grid = 0x7f0a0027;

		public static final int GreenDroid_Widget_QuickAction_Grid_Item = 0x7f0a002a;

		public static final int GreenDroid_Widget_QuickAction_Item = 0x7f0a0028;

		public static final int GreenDroid_Widget_SegmentedBar = 0x7f0a001d;

		public static final int GreenDroid_Widget_SegmentedHost = 0x7f0a001e;

		public static final int GreenDroid_Widget_TabIndicator = 0x7f0a0024;

		public static final int HeaderText = 0x7f0a0049;

		public static final int LinkText_Large = 0x7f0a0048;

		public static final int LinkText_Mid = 0x7f0a0047;

		public static final int SeparatorItemView = 0x7f0a0040;

		public static final int TextAppearance = 0x7f0a0000;

		public static final int TextAppearance_Large = 0x7f0a0001;

		public static final int TextAppearance_Medium = 0x7f0a0002;

		public static final int TextAppearance_Separator = 0x7f0a0004;

		public static final int TextAppearance_Small = 0x7f0a0003;

		public static final int TextAppearance_TabIndicator = 0x7f0a0005;

		public static final int TextAppearance_TabPageIndicator = 0x7f0a003f;

		public static final int Theme_GDCatalog = 0x7f0a0054;

		public static final int Theme_GDCatalogNB = 0x7f0a0053;

		public static final int Theme_GreenDroid = 0x7f0a0035;

		public static final int Theme_GreenDroid_Light = 0x7f0a0037;

		public static final int Theme_GreenDroid_Light_NoTitleBar = 0x7f0a0038;

		public static final int Theme_GreenDroid_NoTitleBar = 0x7f0a0036;

		public static final int Theme_PageIndicatorDefaults = 0x7f0a0039;

		public static final int Widget = 0x7f0a003a;

		public static final int Widget_CirclePageIndicator = 0x7f0a003b;

		public static final int Widget_TabPageIndicator = 0x7f0a003d;

		public static final int Widget_TabPageIndicator_Text = 0x7f0a003e;

		public static final int Widget_TitlePageIndicator = 0x7f0a003c;

		public static final int blue_button = 0x7f0a0045;

		public static final int blue_button_full = 0x7f0a0052;

		public static final int gdTextAppearanceLarge = 0x7f0a0041;

		public static final int gridBox = 0x7f0a004b;

		public static final int gridBox_LTag = 0x7f0a0050;

		public static final int gridBox_RTag = 0x7f0a0051;

		public static final int gridBox_Title = 0x7f0a004d;

		public static final int gridBox_Value = 0x7f0a004e;

		public static final int gridBox_desc = 0x7f0a004f;

		public static final int gridBox_nb = 0x7f0a004a;

		public static final int gridBox_text = 0x7f0a004c;

		public static final int null_button = 0x7f0a0044;

		public static final int p_line = 0x7f0a0046;

		public static final int prompt_title = 0x7f0a0042;

		public static final int prompt_value = 0x7f0a0043;
	}

	public static final class styleable {
		public static final int AbstractTouchableLayout_layout_borderChildrenFillOverlap = 22;

		public static final int AbstractTouchableLayout_layout_borderChildrenFillOverlapBottom = 24;

		public static final int AbstractTouchableLayout_layout_borderChildrenFillOverlapLeft = 25;

		public static final int AbstractTouchableLayout_layout_borderChildrenFillOverlapRight = 26;

		public static final int AbstractTouchableLayout_layout_borderChildrenFillOverlapTop = 23;

		public static final int AbstractTouchableLayout_layout_childEntireGridAutoCenter = 20;

		public static final int AbstractTouchableLayout_layout_childGridCenterHorizontal = 19;

		public static final int AbstractTouchableLayout_layout_childGridCenterVertical = 18;

		public static final int AbstractTouchableLayout_layout_childGridSizeX = 16;

		public static final int AbstractTouchableLayout_layout_childGridSizeY = 17;

		public static final int AbstractTouchableLayout_layout_childHeight = 13;

		public static final int AbstractTouchableLayout_layout_childMaxHeight = 15;

		public static final int AbstractTouchableLayout_layout_childMaxWidth = 14;

		public static final int AbstractTouchableLayout_layout_childSquare = 21;

		public static final int AbstractTouchableLayout_layout_childWidth = 12;

		public static final int AbstractTouchableLayout_layout_gravity = 11;

		public static final int AbstractTouchableLayout_layout_margin = 5;

		public static final int AbstractTouchableLayout_layout_marginBottom = 7;

		public static final int AbstractTouchableLayout_layout_marginLeft = 8;

		public static final int AbstractTouchableLayout_layout_marginRight = 9;

		public static final int AbstractTouchableLayout_layout_marginTop = 6;

		public static final int AbstractTouchableLayout_layout_overlap = 0;

		public static final int AbstractTouchableLayout_layout_overlapBottom = 2;

		public static final int AbstractTouchableLayout_layout_overlapLeft = 3;

		public static final int AbstractTouchableLayout_layout_overlapRight = 4;

		public static final int AbstractTouchableLayout_layout_overlapTop = 1;

		public static final int AbstractTouchableLayout_layout_unit = 10;

		public static final int ActionBar_dividerDrawable = 0;

		public static final int ActionBar_dividerWidth = 1;

		public static final int ActionBar_homeDrawable = 4;

		public static final int ActionBar_maxItems = 5;

		public static final int ActionBar_title = 2;

		public static final int ActionBar_type = 3;

		public static final int AsyncImageView_defaultSrc = 0;

		public static final int AsyncImageView_inDensity = 2;

		public static final int AsyncImageView_url = 1;

		public static final int CirclePageIndicator_centered = 0;

		public static final int CirclePageIndicator_fillColor = 1;

		public static final int CirclePageIndicator_orientation = 3;

		public static final int CirclePageIndicator_pageColor = 2;

		public static final int CirclePageIndicator_radius = 4;

		public static final int CirclePageIndicator_snap = 5;

		public static final int CirclePageIndicator_strokeColor = 6;

		public static final int CirclePageIndicator_strokeWidth = 7;

		public static final int CoverFlow_imageHeight = 1;

		public static final int CoverFlow_imageReflectionRatio = 4;

		public static final int CoverFlow_imageWidth = 0;

		public static final int CoverFlow_reflectionGap = 3;

		public static final int CoverFlow_withReflection = 2;

		public static final int CustomImageView_aspectRatio = 1;

		public static final int CustomImageView_interactive = 0;

		public static final int DrawableItem_drawable = 0;

		public static final int GestureView_touchMode = 0;

		public static final int Item_enabled = 0;

		public static final int PageIndicator_activeDot = 1;

		public static final int PageIndicator_dotCount = 0;

		public static final int PageIndicator_dotDrawable = 2;

		public static final int PageIndicator_dotSpacing = 3;

		public static final int PageIndicator_dotType = 5;

		public static final int PageIndicator_gravity = 4;

		public static final int ProgressItem_isInProgress = 0;

		public static final int SearchBar_defaultText = 0;

		public static final int SegmentedBar_dividerDrawable = 0;

		public static final int SegmentedBar_dividerWidth = 1;

		public static final int SegmentedHost_segmentedBar = 0;

		public static final int SegmentedHost_segmentedContentView = 1;

		public static final int SubtextItem_subtext = 0;

		public static final int SubtitleItem_subtitle = 0;

		public static final int SwipeOverlay2D_centerItemOnClick = 2;

		public static final int SwipeOverlay2D_centerItemOnScrollEnd = 3;

		public static final int SwipeOverlay2D_flingFriction = 1;

		public static final int SwipeOverlay2D_keepOverlayFilledWithChildren = 4;

		public static final int SwipeOverlay2D_scrollUnit = 0;

		public static final int SwipeOverlay_layout_childrenMargin = 6;

		public static final int SwipeOverlay_layout_overlap = 0;

		public static final int SwipeOverlay_layout_overlapBottom = 2;

		public static final int SwipeOverlay_layout_overlapLeft = 3;

		public static final int SwipeOverlay_layout_overlapRight = 4;

		public static final int SwipeOverlay_layout_overlapTop = 1;

		public static final int SwipeOverlay_layout_showOuterMargins = 5;

		public static final int SwipeOverlay_scrollType = 7;

		public static final int TextItem_text = 0;

		public static final int ThumbnailItem_thumbnail = 0;

		public static final int ThumbnailItem_thumbnailURL = 1;

		public static final int TitlePageIndicator_clipPadding = 0;

		public static final int TitlePageIndicator_footerColor = 1;

		public static final int TitlePageIndicator_footerIndicatorHeight = 4;

		public static final int TitlePageIndicator_footerIndicatorStyle = 3;

		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;

		public static final int TitlePageIndicator_footerLineHeight = 2;

		public static final int TitlePageIndicator_footerPadding = 6;

		public static final int TitlePageIndicator_selectedBold = 8;

		public static final int TitlePageIndicator_selectedColor = 7;

		public static final int TitlePageIndicator_textColor = 9;

		public static final int TitlePageIndicator_textSize = 10;

		public static final int TitlePageIndicator_titlePadding = 11;

		public static final int TitlePageIndicator_topPadding = 12;

		public static final int VideoItem_desc = 1;

		public static final int VideoItem_headUrl = 3;

		public static final int VideoItem_headerText = 0;

		public static final int VideoItem_other = 2;

		public static final int VideoItem_statImage = 4;

		public static final int VideoItem_thumbImage = 5;

		public static final int VideoItem_tpl = 6;

		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;

		public static final int ViewPagerIndicator_vpiTabTextStyle = 3;

		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;

		public static final int android_Theme_actionbarBackgroundStyle = 2;

		public static final int android_Theme_actionbarButtonStyle = 3;

		public static final int android_Theme_dashboardItemCaptionStyle = 5;

		public static final int android_Theme_dashboardItemIconStyle = 7;

		public static final int android_Theme_dashboardItemNumberStyle = 6;

		public static final int android_Theme_dashboardItemStyle = 4;

		public static final int android_Theme_dialogBackgroundStyle = 9;

		public static final int android_Theme_eventDateStyle = 8;

		public static final int android_Theme_eventTypeColors = 12;

		public static final int android_Theme_homeBackgroundStyle = 0;

		public static final int android_Theme_listItemContainerStyle = 17;

		public static final int android_Theme_listItemFooterStyle = 18;

		public static final int android_Theme_listItemFooterTextDownStyle = 20;

		public static final int android_Theme_listItemFooterTextUpStyle = 19;

		public static final int android_Theme_photowallItemStyle = 10;

		public static final int android_Theme_regularBackgroundStyle = 1;

		public static final int android_Theme_searchBackgroundStyle = 11;

		public static final int android_Theme_searchResultItemIconStyle = 16;

		public static final int android_Theme_searchResultItemStyle = 15;

		public static final int android_Theme_spinnerTextStyle = 21;

		public static final int android_Theme_tabContainerStyle = 13;

		public static final int android_Theme_tabStyle = 14;

		public static final int[] AbstractTouchableLayout = new int[]{
				0x7f010089, 0x7f01008a, 0x7f01008b, 0x7f01008c, 0x7f01008d,
				0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092,
				0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c,
				0x7f01009d, 0x7f01009e, 0x7f01009f, 0x7f0100a0, 0x7f0100a1,
				0x7f0100a2, 0x7f0100a3, 0x7f0100a4, 0x7f0100a5, 0x7f0100a6,
				0x7f0100a7, 0x7f0100a8
		};

		public static final int[] ActionBar = new int[]{0x7f010048, 0x7f010049,
				0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f
		};

		public static final int[] AsyncImageView = new int[]{0x7f010050,
				0x7f010051, 0x7f010052
		};

		public static final int[] CirclePageIndicator = new int[]{0x7f01005d,
				0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
				0x7f010063, 0x7f010064
		};

		public static final int[] CoverFlow = new int[]{0x7f0100b7, 0x7f0100b8,
				0x7f0100b9, 0x7f0100ba, 0x7f0100bb
		};

		public static final int[] CustomImageView = new int[]{0x7f0100b5,
				0x7f0100b6
		};

		public static final int[] DescriptionItem = new int[]{};

		public static final int[] DrawableItem = new int[]{0x7f010043};

		public static final int[] GestureView = new int[]{0x7f010093};

		public static final int[] Item = new int[]{0x7f010040};

		public static final int[] LongTextItem = new int[]{};

		public static final int[] PageIndicator = new int[]{0x7f010053,
				0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058
		};

		public static final int[] ProgressItem = new int[]{0x7f010042};

		public static final int[] SearchBar = new int[]{0x7f010088};

		public static final int[] SegmentedBar = new int[]{0x7f010048,
				0x7f010049
		};

		public static final int[] SegmentedHost = new int[]{0x7f01004a,
				0x7f01004b
		};

		public static final int[] SeparatorItem = new int[]{};

		public static final int[] SubtextItem = new int[]{0x7f010045};

		public static final int[] SubtitleItem = new int[]{0x7f010044};

		public static final int[] SwipeOverlay = new int[]{0x7f010089,
				0x7f01008a, 0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f010094,
				0x7f010095, 0x7f010096
		};

		public static final int[] SwipeOverlay2D = new int[]{0x7f0100a9,
				0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 0x7f0100ad
		};

		public static final int[] TextItem = new int[]{0x7f010041};

		public static final int[] ThumbnailItem = new int[]{0x7f010046,
				0x7f010047
		};

		public static final int[] TitlePageIndicator = new int[]{0x7f010065,
				0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
				0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f,
				0x7f010070, 0x7f010071
		};

		public static final int[] VideoItem = new int[]{0x7f0100ae,
				0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3,
				0x7f0100b4
		};

		public static final int[] ViewPagerIndicator = new int[]{0x7f010059,
				0x7f01005a, 0x7f01005b, 0x7f01005c
		};

		public static final int[] android_Theme = new int[]{0x7f010072,
				0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077,
				0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c,
				0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081,
				0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086,
				0x7f010087
		};
	}

	public static final class xml {
		public static final int ftp_preferences = 0x7f050000;

		public static final int widget_provider = 0x7f050001;
	}

}
