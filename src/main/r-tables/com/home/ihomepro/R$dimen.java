/*
 * Declares the integer resource ids for every dimension entry in this package, one public static
 * int per entry name, so that code can ask the Android Resources system for a size by id rather
 * than by string name. Each id follows Android's 0xPPTTEEEE layout: package 0x7f, type 0x06
 * (shared by every entry here, so it is the dimen type in this table), then a 16-bit entry index.
 * The class holds no logic and no state beyond these numbers. Callers pass a field to
 * getDimension, getDimensionPixelSize or getDimensionPixelOffset, which look the entry up in the
 * packaged resource table and pick the value for the current configuration and density.
 */
package com.home.ihomepro;

/**
 * Final, with a private constructor and only static members, so it is a plain namespace and is
 * never instantiated or subclassed. Because the fields are static but not final, they are not
 * compile-time constants. Java reads their values at run time, and they cannot be used as switch
 * case labels or annotation arguments. Code that needs to branch on one of these ids has to use
 * if/else comparisons instead. A field holds only an id; the size itself lives in the resource
 * table and can differ by screen density or configuration qualifier.
 */
public final class R$dimen {
    /**
     * Entry index 0 (0x7f060000 minus 0x7f060000). The Wheel names come first because the entries
     * sort by character code, and uppercase 'W' (0x57) sorts before lowercase 'a' (0x61). So every
     * capitalised name precedes the abc_ group even though 'W' is late in the alphabet.
     * Comparisons go character by character: after "Wheel", 'I' in WheelIndicatorSize sorts before
     * 'M' in WheelMargins, which sorts before 'S' in WheelSelectedItemTextSize. That gives indexes
     * 0, 5 and 6.
     */
    public static int WheelIndicatorSize = 0x7f060000;
    public static int WheelItemHeightSpace = 0x7f060001;
    public static int WheelItemSpace = 0x7f060002;
    public static int WheelItemTextSize = 0x7f060003;
    public static int WheelItemWidthSpace = 0x7f060004;
    public static int WheelMargins = 0x7f060005;
    public static int WheelSelectedItemTextSize = 0x7f060006;
    /**
     * The abc_ prefixed group starts here at index 7, directly after the seven Wheel entries
     * (indexes 0 through 6). It runs without gaps to abc_text_size_title_material_toolbar at
     * 0x7f060054, index 84. These names are plain identifiers for lookup. Nothing in this class
     * ties a name to the size it resolves to, so read the actual value from the resource table,
     * not from words such as "height" or "padding" in the name.
     */
    public static int abc_action_bar_content_inset_material = 0x7f060007;
    public static int abc_action_bar_content_inset_with_nav = 0x7f060008;
    public static int abc_action_bar_default_height_material = 0x7f060009;
    public static int abc_action_bar_default_padding_end_material = 0x7f06000a;
    public static int abc_action_bar_default_padding_start_material = 0x7f06000b;
    public static int abc_action_bar_elevation_material = 0x7f06000c;
    public static int abc_action_bar_icon_vertical_padding_material = 0x7f06000d;
    public static int abc_action_bar_overflow_padding_end_material = 0x7f06000e;
    public static int abc_action_bar_overflow_padding_start_material = 0x7f06000f;
    public static int abc_action_bar_stacked_max_height = 0x7f060010;
    public static int abc_action_bar_stacked_tab_max_width = 0x7f060011;
    public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f060012;
    public static int abc_action_bar_subtitle_top_margin_material = 0x7f060013;
    public static int abc_action_button_min_height_material = 0x7f060014;
    public static int abc_action_button_min_width_material = 0x7f060015;
    public static int abc_action_button_min_width_overflow_material = 0x7f060016;
    public static int abc_alert_dialog_button_bar_height = 0x7f060017;
    public static int abc_alert_dialog_button_dimen = 0x7f060018;
    public static int abc_button_inset_horizontal_material = 0x7f060019;
    public static int abc_button_inset_vertical_material = 0x7f06001a;
    public static int abc_button_padding_horizontal_material = 0x7f06001b;
    public static int abc_button_padding_vertical_material = 0x7f06001c;
    public static int abc_cascading_menus_min_smallest_width = 0x7f06001d;
    public static int abc_config_prefDialogWidth = 0x7f06001e;
    public static int abc_control_corner_material = 0x7f06001f;
    public static int abc_control_inset_material = 0x7f060020;
    public static int abc_control_padding_material = 0x7f060021;
    public static int abc_dialog_corner_radius_material = 0x7f060022;
    public static int abc_dialog_fixed_height_major = 0x7f060023;
    public static int abc_dialog_fixed_height_minor = 0x7f060024;
    public static int abc_dialog_fixed_width_major = 0x7f060025;
    public static int abc_dialog_fixed_width_minor = 0x7f060026;
    public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f060027;
    public static int abc_dialog_list_padding_top_no_title = 0x7f060028;
    public static int abc_dialog_min_width_major = 0x7f060029;
    public static int abc_dialog_min_width_minor = 0x7f06002a;
    public static int abc_dialog_padding_material = 0x7f06002b;
    public static int abc_dialog_padding_top_material = 0x7f06002c;
    public static int abc_dialog_title_divider_material = 0x7f06002d;
    /**
     * The two disabled_alpha entries resolve through the same table as every other id here. The
     * getter a caller uses must match how the entry is stored in that table. Reading a plain
     * number through getDimension when the entry is not a dimension makes the Resources lookup
     * fail rather than return a size.
     */
    public static int abc_disabled_alpha_material_dark = 0x7f06002e;
    public static int abc_disabled_alpha_material_light = 0x7f06002f;
    public static int abc_dropdownitem_icon_width = 0x7f060030;
    public static int abc_dropdownitem_text_padding_left = 0x7f060031;
    public static int abc_dropdownitem_text_padding_right = 0x7f060032;
    public static int abc_edit_text_inset_bottom_material = 0x7f060033;
    public static int abc_edit_text_inset_horizontal_material = 0x7f060034;
    public static int abc_edit_text_inset_top_material = 0x7f060035;
    public static int abc_floating_window_z = 0x7f060036;
    public static int abc_list_item_height_large_material = 0x7f060037;
    public static int abc_list_item_height_material = 0x7f060038;
    public static int abc_list_item_height_small_material = 0x7f060039;
    public static int abc_list_item_padding_horizontal_material = 0x7f06003a;
    public static int abc_panel_menu_list_width = 0x7f06003b;
    public static int abc_progress_bar_height_material = 0x7f06003c;
    public static int abc_search_view_preferred_height = 0x7f06003d;
    public static int abc_search_view_preferred_width = 0x7f06003e;
    public static int abc_seekbar_track_background_height_material = 0x7f06003f;
    public static int abc_seekbar_track_progress_height_material = 0x7f060040;
    public static int abc_select_dialog_padding_start_material = 0x7f060041;
    public static int abc_switch_padding = 0x7f060042;
    public static int abc_text_size_body_1_material = 0x7f060043;
    public static int abc_text_size_body_2_material = 0x7f060044;
    public static int abc_text_size_button_material = 0x7f060045;
    public static int abc_text_size_caption_material = 0x7f060046;
    public static int abc_text_size_display_1_material = 0x7f060047;
    public static int abc_text_size_display_2_material = 0x7f060048;
    public static int abc_text_size_display_3_material = 0x7f060049;
    public static int abc_text_size_display_4_material = 0x7f06004a;
    public static int abc_text_size_headline_material = 0x7f06004b;
    public static int abc_text_size_large_material = 0x7f06004c;
    public static int abc_text_size_medium_material = 0x7f06004d;
    public static int abc_text_size_menu_header_material = 0x7f06004e;
    public static int abc_text_size_menu_material = 0x7f06004f;
    public static int abc_text_size_small_material = 0x7f060050;
    public static int abc_text_size_subhead_material = 0x7f060051;
    public static int abc_text_size_subtitle_material_toolbar = 0x7f060052;
    public static int abc_text_size_title_material = 0x7f060053;
    public static int abc_text_size_title_material_toolbar = 0x7f060054;
    /**
     * Index 0x55, that is 85. It follows the last abc_ entry because "action" sorts after "abc" at
     * the second character: 'c' (0x63) comes before... rather 'b' (0x62) before 'c', so "abc"
     * precedes "act". The unprefixed app-level entries that follow (action_height, activity
     * margins, button_text_size) sit between library-style groups purely by this ordering, not by
     * any grouping in the code.
     */
    public static int action_bar_size = 0x7f060055;
    public static int action_height = 0x7f060056;
    public static int action_title = 0x7f060057;
    public static int activity_horizontal_margin = 0x7f060058;
    public static int activity_vertical_margin = 0x7f060059;
    public static int appcompat_dialog_background_inset = 0x7f06005a;
    public static int button_text_size = 0x7f06005b;
    public static int cardview_compat_inset_shadow = 0x7f06005c;
    public static int cardview_default_elevation = 0x7f06005d;
    public static int cardview_default_radius = 0x7f06005e;
    /**
     * The chatting_ entries span indexes 0x5f to 0x6b, thirteen ids. The suffixes height and width
     * are separate ids for separate entries. Code sizing a view square from one of them alone
     * would ignore the other's value if the two entries ever differ.
     */
    public static int chatting_input_face_icon_height = 0x7f06005f;
    public static int chatting_input_face_icon_width = 0x7f060060;
    public static int chatting_input_operation_icon_height = 0x7f060061;
    public static int chatting_input_operation_icon_width = 0x7f060062;
    public static int chatting_input_panel_height = 0x7f060063;
    public static int chatting_input_panel_margin = 0x7f060064;
    public static int chatting_item_avatar_height = 0x7f060065;
    public static int chatting_item_avatar_marginRight = 0x7f060066;
    public static int chatting_item_avatar_width = 0x7f060067;
    public static int chatting_item_padding_bs = 0x7f060068;
    public static int chatting_item_picture_makeup_height = 0x7f060069;
    public static int chatting_item_time_divider_height = 0x7f06006a;
    public static int chatting_txt_avatar_radius = 0x7f06006b;
    public static int circle_comment_img = 0x7f06006c;
    public static int circle_header_img = 0x7f06006d;
    public static int clock_face_margin_start = 0x7f06006e;
    public static int comment_textSize = 0x7f06006f;
    /**
     * The common_ and compat_ prefixes fall together only through sorting: "com" is shared, and
     * 'm' at the fourth character orders "commo" before "compa". Nothing else links these entries.
     */
    public static int common_actionbar_height = 0x7f060070;
    public static int common_navigator_divider_height = 0x7f060071;
    public static int common_navigator_height = 0x7f060072;
    public static int compat_button_inset_horizontal_material = 0x7f060073;
    public static int compat_button_inset_vertical_material = 0x7f060074;
    public static int compat_button_padding_horizontal_material = 0x7f060075;
    public static int compat_button_padding_vertical_material = 0x7f060076;
    public static int compat_control_corner_material = 0x7f060077;
    public static int compat_notification_large_icon_max_height = 0x7f060078;
    public static int compat_notification_large_icon_max_width = 0x7f060079;
    public static int contact_item_avatar_height = 0x7f06007a;
    public static int contact_item_avatar_width = 0x7f06007b;
    /**
     * Both def_height and default_dimension are ordinary ids with no fallback role in this class.
     * A caller wanting a default must fetch one explicitly; a missing id in the table raises
     * Resources.NotFoundException rather than substituting either of these.
     */
    public static int def_height = 0x7f06007c;
    public static int default_dimension = 0x7f06007d;
    /**
     * The design_ group runs from 0x7e to 0xac, 47 consecutive ids.
     * design_snackbar_action_text_color_alpha at 0x9e is an alpha-named entry in a dimension
     * table. As with the other alpha names, the getter must fit how the table stores it.
     */
    public static int design_appbar_elevation = 0x7f06007e;
    public static int design_bottom_navigation_active_item_max_width = 0x7f06007f;
    public static int design_bottom_navigation_active_item_min_width = 0x7f060080;
    public static int design_bottom_navigation_active_text_size = 0x7f060081;
    public static int design_bottom_navigation_elevation = 0x7f060082;
    public static int design_bottom_navigation_height = 0x7f060083;
    public static int design_bottom_navigation_icon_size = 0x7f060084;
    public static int design_bottom_navigation_item_max_width = 0x7f060085;
    public static int design_bottom_navigation_item_min_width = 0x7f060086;
    public static int design_bottom_navigation_label_padding = 0x7f060087;
    public static int design_bottom_navigation_margin = 0x7f060088;
    public static int design_bottom_navigation_shadow_height = 0x7f060089;
    public static int design_bottom_navigation_text_size = 0x7f06008a;
    public static int design_bottom_sheet_elevation = 0x7f06008b;
    public static int design_bottom_sheet_modal_elevation = 0x7f06008c;
    public static int design_bottom_sheet_peek_height_min = 0x7f06008d;
    public static int design_fab_border_width = 0x7f06008e;
    public static int design_fab_elevation = 0x7f06008f;
    public static int design_fab_image_size = 0x7f060090;
    public static int design_fab_size_mini = 0x7f060091;
    public static int design_fab_size_normal = 0x7f060092;
    public static int design_fab_translation_z_hovered_focused = 0x7f060093;
    public static int design_fab_translation_z_pressed = 0x7f060094;
    public static int design_navigation_elevation = 0x7f060095;
    public static int design_navigation_icon_padding = 0x7f060096;
    public static int design_navigation_icon_size = 0x7f060097;
    public static int design_navigation_item_horizontal_padding = 0x7f060098;
    public static int design_navigation_item_icon_padding = 0x7f060099;
    public static int design_navigation_max_width = 0x7f06009a;
    public static int design_navigation_padding_bottom = 0x7f06009b;
    public static int design_navigation_separator_vertical_padding = 0x7f06009c;
    public static int design_snackbar_action_inline_max_width = 0x7f06009d;
    public static int design_snackbar_action_text_color_alpha = 0x7f06009e;
    public static int design_snackbar_background_corner_radius = 0x7f06009f;
    public static int design_snackbar_elevation = 0x7f0600a0;
    public static int design_snackbar_extra_spacing_horizontal = 0x7f0600a1;
    public static int design_snackbar_max_width = 0x7f0600a2;
    public static int design_snackbar_min_width = 0x7f0600a3;
    public static int design_snackbar_padding_horizontal = 0x7f0600a4;
    public static int design_snackbar_padding_vertical = 0x7f0600a5;
    public static int design_snackbar_padding_vertical_2lines = 0x7f0600a6;
    public static int design_snackbar_text_size = 0x7f0600a7;
    public static int design_tab_max_width = 0x7f0600a8;
    public static int design_tab_scrollable_min_width = 0x7f0600a9;
    public static int design_tab_text_size = 0x7f0600aa;
    public static int design_tab_text_size_2line = 0x7f0600ab;
    public static int design_textinput_caption_translate_y = 0x7f0600ac;
    public static int dialog_height = 0x7f0600ad;
    public static int dialog_width = 0x7f0600ae;
    public static int disabled_alpha_material_dark = 0x7f0600af;
    public static int disabled_alpha_material_light = 0x7f0600b0;
    /**
     * The dp_ names embed a number, but the code only guarantees an id. The size the entry
     * resolves to is whatever the resource table holds for the current configuration. Ordering is
     * by character, not by numeric value: dp_1, dp_10, dp_100, dp_110, dp_12, so dp_12 (0xb5) sits
     * after dp_110 (0xb4). Worked example for an entry holding 10dp on a density-2.0 screen:
     * getDimension returns 20.0f and getDimensionPixelSize returns 20.
     */
    public static int dp_1 = 0x7f0600b1;
    public static int dp_10 = 0x7f0600b2;
    public static int dp_100 = 0x7f0600b3;
    public static int dp_110 = 0x7f0600b4;
    public static int dp_12 = 0x7f0600b5;
    public static int dp_120 = 0x7f0600b6;
    public static int dp_13 = 0x7f0600b7;
    public static int dp_140 = 0x7f0600b8;
    public static int dp_15 = 0x7f0600b9;
    public static int dp_150 = 0x7f0600ba;
    public static int dp_160 = 0x7f0600bb;
    public static int dp_165 = 0x7f0600bc;
    public static int dp_170 = 0x7f0600bd;
    public static int dp_18 = 0x7f0600be;
    public static int dp_180 = 0x7f0600bf;
    public static int dp_2 = 0x7f0600c0;
    public static int dp_20 = 0x7f0600c1;
    public static int dp_200 = 0x7f0600c2;
    public static int dp_22 = 0x7f0600c3;
    public static int dp_23 = 0x7f0600c4;
    public static int dp_24 = 0x7f0600c5;
    public static int dp_25 = 0x7f0600c6;
    public static int dp_250 = 0x7f0600c7;
    /**
     * dp_2px falls between dp_250 and dp_3 because '5' (0x35) sorts before 'p' (0x70), and "dp_3"
     * differs earlier at the fourth character. Its index is 0xc8, that is 200.
     */
    public static int dp_2px = 0x7f0600c8;
    public static int dp_3 = 0x7f0600c9;
    public static int dp_30 = 0x7f0600ca;
    public static int dp_35 = 0x7f0600cb;
    public static int dp_4 = 0x7f0600cc;
    public static int dp_40 = 0x7f0600cd;
    /**
     * For small entries the pixel getters differ. An entry of 1dp at density 0.75 yields
     * getDimension 0.75f. getDimensionPixelOffset truncates that to 0, while getDimensionPixelSize
     * rounds and forces a non-zero size, giving 1. Callers choosing between them for hairline
     * sizes get different results on low-density screens.
     */
    public static int dp_5 = 0x7f0600ce;
    public static int dp_50 = 0x7f0600cf;
    public static int dp_60 = 0x7f0600d0;
    public static int dp_70 = 0x7f0600d1;
    public static int dp_75 = 0x7f0600d2;
    public static int dp_8 = 0x7f0600d3;
    public static int dp_80 = 0x7f0600d4;
    public static int dp_85 = 0x7f0600d5;
    public static int dp_90 = 0x7f0600d6;
    public static int expand_tab_eara_height = 0x7f0600d7;
    public static int expand_tab_item_height = 0x7f0600d8;
    public static int fastscroll_default_thickness = 0x7f0600d9;
    public static int fastscroll_margin = 0x7f0600da;
    public static int fastscroll_minimum_range = 0x7f0600db;
    /**
     * The grid_ entries run from 0xdc to 0xf9, 30 ids, again in character order. grid_2 lands
     * after grid_18, and grid_43 through grid_46 sit between grid_4 and grid_5. Code iterating
     * these ids as a numeric sequence would visit them in name order, not in order of the number
     * in the name.
     */
    public static int grid_1 = 0x7f0600dc;
    public static int grid_10 = 0x7f0600dd;
    public static int grid_11 = 0x7f0600de;
    public static int grid_12 = 0x7f0600df;
    public static int grid_13 = 0x7f0600e0;
    public static int grid_14 = 0x7f0600e1;
    public static int grid_15 = 0x7f0600e2;
    public static int grid_16 = 0x7f0600e3;
    public static int grid_17 = 0x7f0600e4;
    public static int grid_18 = 0x7f0600e5;
    public static int grid_2 = 0x7f0600e6;
    public static int grid_20 = 0x7f0600e7;
    public static int grid_26 = 0x7f0600e8;
    public static int grid_27 = 0x7f0600e9;
    public static int grid_28 = 0x7f0600ea;
    public static int grid_3 = 0x7f0600eb;
    public static int grid_4 = 0x7f0600ec;
    public static int grid_43 = 0x7f0600ed;
    public static int grid_44 = 0x7f0600ee;
    public static int grid_45 = 0x7f0600ef;
    public static int grid_46 = 0x7f0600f0;
    public static int grid_5 = 0x7f0600f1;
    public static int grid_55 = 0x7f0600f2;
    public static int grid_57 = 0x7f0600f3;
    public static int grid_58 = 0x7f0600f4;
    public static int grid_6 = 0x7f0600f5;
    public static int grid_7 = 0x7f0600f6;
    public static int grid_8 = 0x7f0600f7;
    public static int grid_9 = 0x7f0600f8;
    public static int grid_90 = 0x7f0600f9;
    /**
     * head_bar_height and header_img are separate adjacent entries, 0xfa and 0xfb. "head_" sorts
     * before "heade" because '_' (0x5f) is lower than 'e' (0x65).
     */
    public static int head_bar_height = 0x7f0600fa;
    public static int header_img = 0x7f0600fb;
    /**
     * Seven alpha-named entries follow at 0xfc to 0x102. Their ids are dimension-type ids like all
     * others here. Only the resource table decides whether a dimension getter can read them.
     */
    public static int highlight_alpha_material_colored = 0x7f0600fc;
    public static int highlight_alpha_material_dark = 0x7f0600fd;
    public static int highlight_alpha_material_light = 0x7f0600fe;
    public static int hint_alpha_material_dark = 0x7f0600ff;
    public static int hint_alpha_material_light = 0x7f060100;
    public static int hint_pressed_alpha_material_dark = 0x7f060101;
    public static int hint_pressed_alpha_material_light = 0x7f060102;
    /**
     * item_touch_helper_ entries are speed and distance limits by name. Velocity-type values are
     * still obtained through the same getters, so density scaling applies to whatever is stored.
     * Worked example: a stored 120dp read on a density-3.0 screen becomes 360 pixels before any
     * per-frame or per-second use.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f060103;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f060104;
    public static int item_touch_helper_swipe_escape_velocity = 0x7f060105;
    /**
     * The material_ group spans 0x106 to 0x122, 29 ids. It sorts before mtrl_ because their second
     * characters compare 'a' (0x61) against 't' (0x74).
     */
    public static int material_clock_display_padding = 0x7f060106;
    public static int material_clock_face_margin_top = 0x7f060107;
    public static int material_clock_hand_center_dot_radius = 0x7f060108;
    public static int material_clock_hand_padding = 0x7f060109;
    public static int material_clock_hand_stroke_width = 0x7f06010a;
    public static int material_clock_number_text_size = 0x7f06010b;
    public static int material_clock_period_toggle_height = 0x7f06010c;
    public static int material_clock_period_toggle_margin_left = 0x7f06010d;
    public static int material_clock_period_toggle_width = 0x7f06010e;
    public static int material_clock_size = 0x7f06010f;
    public static int material_cursor_inset_bottom = 0x7f060110;
    public static int material_cursor_inset_top = 0x7f060111;
    public static int material_cursor_width = 0x7f060112;
    public static int material_emphasis_disabled = 0x7f060113;
    public static int material_emphasis_high_type = 0x7f060114;
    public static int material_emphasis_medium = 0x7f060115;
    /**
     * The font_1_3 and font_2_0 entries are distinct ids selected by the caller, not by this
     * class. No code here reads the current font scale. Any switch between them has to be made
     * where the id is passed to Resources.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f060116;
    public static int material_filled_edittext_font_1_3_padding_top = 0x7f060117;
    public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f060118;
    public static int material_filled_edittext_font_2_0_padding_top = 0x7f060119;
    public static int material_font_1_3_box_collapsed_padding_top = 0x7f06011a;
    public static int material_font_2_0_box_collapsed_padding_top = 0x7f06011b;
    public static int material_helper_text_default_padding_top = 0x7f06011c;
    public static int material_helper_text_font_1_3_padding_horizontal = 0x7f06011d;
    public static int material_helper_text_font_1_3_padding_top = 0x7f06011e;
    public static int material_input_text_to_prefix_suffix_padding = 0x7f06011f;
    public static int material_text_view_test_line_height = 0x7f060120;
    public static int material_text_view_test_line_height_override = 0x7f060121;
    public static int material_timepicker_dialog_buttons_margin_top = 0x7f060122;
    /**
     * The mtrl_ group is the largest block, 0x123 to 0x1d9: 0x1d9 minus 0x123 is 0xb6, that is
     * 182, plus one gives 183 ids. Its ripple, emphasis and snackbar alpha names (for example
     * 0x198 to 0x1a0 and 0x1c3) share the dimension type id 0x06 with true sizes. Nothing here
     * distinguishes them from pixel sizes.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 0x7f060123;
    public static int mtrl_alert_dialog_background_inset_end = 0x7f060124;
    public static int mtrl_alert_dialog_background_inset_start = 0x7f060125;
    public static int mtrl_alert_dialog_background_inset_top = 0x7f060126;
    public static int mtrl_alert_dialog_picker_background_inset = 0x7f060127;
    public static int mtrl_badge_horizontal_edge_offset = 0x7f060128;
    public static int mtrl_badge_long_text_horizontal_padding = 0x7f060129;
    public static int mtrl_badge_radius = 0x7f06012a;
    public static int mtrl_badge_text_horizontal_edge_offset = 0x7f06012b;
    public static int mtrl_badge_text_size = 0x7f06012c;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f06012d;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f06012e;
    public static int mtrl_badge_with_text_radius = 0x7f06012f;
    public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f060130;
    public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f060131;
    public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f060132;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f060133;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f060134;
    public static int mtrl_bottomappbar_height = 0x7f060135;
    public static int mtrl_btn_corner_radius = 0x7f060136;
    public static int mtrl_btn_dialog_btn_min_width = 0x7f060137;
    public static int mtrl_btn_disabled_elevation = 0x7f060138;
    public static int mtrl_btn_disabled_z = 0x7f060139;
    public static int mtrl_btn_elevation = 0x7f06013a;
    public static int mtrl_btn_focused_z = 0x7f06013b;
    public static int mtrl_btn_hovered_z = 0x7f06013c;
    public static int mtrl_btn_icon_btn_padding_left = 0x7f06013d;
    public static int mtrl_btn_icon_padding = 0x7f06013e;
    public static int mtrl_btn_inset = 0x7f06013f;
    public static int mtrl_btn_letter_spacing = 0x7f060140;
    public static int mtrl_btn_padding_bottom = 0x7f060141;
    public static int mtrl_btn_padding_left = 0x7f060142;
    public static int mtrl_btn_padding_right = 0x7f060143;
    public static int mtrl_btn_padding_top = 0x7f060144;
    public static int mtrl_btn_pressed_z = 0x7f060145;
    public static int mtrl_btn_snackbar_margin_horizontal = 0x7f060146;
    public static int mtrl_btn_stroke_size = 0x7f060147;
    public static int mtrl_btn_text_btn_icon_padding = 0x7f060148;
    public static int mtrl_btn_text_btn_padding_left = 0x7f060149;
    public static int mtrl_btn_text_btn_padding_right = 0x7f06014a;
    public static int mtrl_btn_text_size = 0x7f06014b;
    public static int mtrl_btn_z = 0x7f06014c;
    public static int mtrl_calendar_action_confirm_button_min_width = 0x7f06014d;
    public static int mtrl_calendar_action_height = 0x7f06014e;
    public static int mtrl_calendar_action_padding = 0x7f06014f;
    public static int mtrl_calendar_bottom_padding = 0x7f060150;
    public static int mtrl_calendar_content_padding = 0x7f060151;
    public static int mtrl_calendar_day_corner = 0x7f060152;
    public static int mtrl_calendar_day_height = 0x7f060153;
    public static int mtrl_calendar_day_horizontal_padding = 0x7f060154;
    public static int mtrl_calendar_day_today_stroke = 0x7f060155;
    public static int mtrl_calendar_day_vertical_padding = 0x7f060156;
    public static int mtrl_calendar_day_width = 0x7f060157;
    public static int mtrl_calendar_days_of_week_height = 0x7f060158;
    public static int mtrl_calendar_dialog_background_inset = 0x7f060159;
    public static int mtrl_calendar_header_content_padding = 0x7f06015a;
    public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f06015b;
    public static int mtrl_calendar_header_divider_thickness = 0x7f06015c;
    public static int mtrl_calendar_header_height = 0x7f06015d;
    public static int mtrl_calendar_header_height_fullscreen = 0x7f06015e;
    public static int mtrl_calendar_header_selection_line_height = 0x7f06015f;
    public static int mtrl_calendar_header_text_padding = 0x7f060160;
    public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f060161;
    public static int mtrl_calendar_header_toggle_margin_top = 0x7f060162;
    public static int mtrl_calendar_landscape_header_width = 0x7f060163;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f060164;
    public static int mtrl_calendar_month_horizontal_padding = 0x7f060165;
    public static int mtrl_calendar_month_vertical_padding = 0x7f060166;
    public static int mtrl_calendar_navigation_bottom_padding = 0x7f060167;
    public static int mtrl_calendar_navigation_height = 0x7f060168;
    public static int mtrl_calendar_navigation_top_padding = 0x7f060169;
    public static int mtrl_calendar_pre_l_text_clip_padding = 0x7f06016a;
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f06016b;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f06016c;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f06016d;
    public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f06016e;
    public static int mtrl_calendar_text_input_padding_top = 0x7f06016f;
    public static int mtrl_calendar_title_baseline_to_top = 0x7f060170;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f060171;
    public static int mtrl_calendar_year_corner = 0x7f060172;
    public static int mtrl_calendar_year_height = 0x7f060173;
    public static int mtrl_calendar_year_horizontal_padding = 0x7f060174;
    public static int mtrl_calendar_year_vertical_padding = 0x7f060175;
    public static int mtrl_calendar_year_width = 0x7f060176;
    public static int mtrl_card_checked_icon_margin = 0x7f060177;
    public static int mtrl_card_checked_icon_size = 0x7f060178;
    public static int mtrl_card_corner_radius = 0x7f060179;
    public static int mtrl_card_dragged_z = 0x7f06017a;
    public static int mtrl_card_elevation = 0x7f06017b;
    public static int mtrl_card_spacing = 0x7f06017c;
    public static int mtrl_chip_pressed_translation_z = 0x7f06017d;
    public static int mtrl_chip_text_size = 0x7f06017e;
    public static int mtrl_edittext_rectangle_top_offset = 0x7f06017f;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f060180;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060181;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f060182;
    public static int mtrl_extended_fab_bottom_padding = 0x7f060183;
    public static int mtrl_extended_fab_corner_radius = 0x7f060184;
    public static int mtrl_extended_fab_disabled_elevation = 0x7f060185;
    public static int mtrl_extended_fab_disabled_translation_z = 0x7f060186;
    public static int mtrl_extended_fab_elevation = 0x7f060187;
    public static int mtrl_extended_fab_end_padding = 0x7f060188;
    public static int mtrl_extended_fab_end_padding_icon = 0x7f060189;
    public static int mtrl_extended_fab_icon_size = 0x7f06018a;
    public static int mtrl_extended_fab_icon_text_spacing = 0x7f06018b;
    public static int mtrl_extended_fab_min_height = 0x7f06018c;
    public static int mtrl_extended_fab_min_width = 0x7f06018d;
    public static int mtrl_extended_fab_start_padding = 0x7f06018e;
    public static int mtrl_extended_fab_start_padding_icon = 0x7f06018f;
    public static int mtrl_extended_fab_top_padding = 0x7f060190;
    public static int mtrl_extended_fab_translation_z_base = 0x7f060191;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060192;
    public static int mtrl_extended_fab_translation_z_pressed = 0x7f060193;
    public static int mtrl_fab_elevation = 0x7f060194;
    /**
     * mtrl_fab_min_touch_target, mtrl_large_touch_target and mtrl_min_touch_target_size are three
     * separate entries. Since "fab" sorts after "btn"... these sit apart in the id sequence
     * (0x195, 0x19c, 0x1a1) even though their names describe related limits.
     */
    public static int mtrl_fab_min_touch_target = 0x7f060195;
    public static int mtrl_fab_translation_z_hovered_focused = 0x7f060196;
    public static int mtrl_fab_translation_z_pressed = 0x7f060197;
    public static int mtrl_high_ripple_default_alpha = 0x7f060198;
    public static int mtrl_high_ripple_focused_alpha = 0x7f060199;
    public static int mtrl_high_ripple_hovered_alpha = 0x7f06019a;
    public static int mtrl_high_ripple_pressed_alpha = 0x7f06019b;
    public static int mtrl_large_touch_target = 0x7f06019c;
    public static int mtrl_low_ripple_default_alpha = 0x7f06019d;
    public static int mtrl_low_ripple_focused_alpha = 0x7f06019e;
    public static int mtrl_low_ripple_hovered_alpha = 0x7f06019f;
    public static int mtrl_low_ripple_pressed_alpha = 0x7f0601a0;
    public static int mtrl_min_touch_target_size = 0x7f0601a1;
    public static int mtrl_navigation_elevation = 0x7f0601a2;
    public static int mtrl_navigation_item_horizontal_padding = 0x7f0601a3;
    public static int mtrl_navigation_item_icon_padding = 0x7f0601a4;
    public static int mtrl_navigation_item_icon_size = 0x7f0601a5;
    public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0601a6;
    public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0601a7;
    public static int mtrl_progress_circular_inset = 0x7f0601a8;
    public static int mtrl_progress_circular_inset_extra_small = 0x7f0601a9;
    public static int mtrl_progress_circular_inset_medium = 0x7f0601aa;
    public static int mtrl_progress_circular_inset_small = 0x7f0601ab;
    public static int mtrl_progress_circular_radius = 0x7f0601ac;
    public static int mtrl_progress_circular_size = 0x7f0601ad;
    public static int mtrl_progress_circular_size_extra_small = 0x7f0601ae;
    public static int mtrl_progress_circular_size_medium = 0x7f0601af;
    public static int mtrl_progress_circular_size_small = 0x7f0601b0;
    public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f0601b1;
    public static int mtrl_progress_circular_track_thickness_medium = 0x7f0601b2;
    public static int mtrl_progress_circular_track_thickness_small = 0x7f0601b3;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0601b4;
    public static int mtrl_progress_track_thickness = 0x7f0601b5;
    public static int mtrl_shape_corner_size_large_component = 0x7f0601b6;
    public static int mtrl_shape_corner_size_medium_component = 0x7f0601b7;
    public static int mtrl_shape_corner_size_small_component = 0x7f0601b8;
    public static int mtrl_slider_halo_radius = 0x7f0601b9;
    public static int mtrl_slider_label_padding = 0x7f0601ba;
    public static int mtrl_slider_label_radius = 0x7f0601bb;
    public static int mtrl_slider_label_square_side = 0x7f0601bc;
    public static int mtrl_slider_thumb_elevation = 0x7f0601bd;
    public static int mtrl_slider_thumb_radius = 0x7f0601be;
    public static int mtrl_slider_track_height = 0x7f0601bf;
    public static int mtrl_slider_track_side_padding = 0x7f0601c0;
    public static int mtrl_slider_track_top = 0x7f0601c1;
    public static int mtrl_slider_widget_height = 0x7f0601c2;
    public static int mtrl_snackbar_action_text_color_alpha = 0x7f0601c3;
    public static int mtrl_snackbar_background_corner_radius = 0x7f0601c4;
    public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f0601c5;
    public static int mtrl_snackbar_margin = 0x7f0601c6;
    public static int mtrl_snackbar_message_margin_horizontal = 0x7f0601c7;
    public static int mtrl_snackbar_padding_horizontal = 0x7f0601c8;
    public static int mtrl_switch_thumb_elevation = 0x7f0601c9;
    public static int mtrl_textinput_box_corner_radius_medium = 0x7f0601ca;
    public static int mtrl_textinput_box_corner_radius_small = 0x7f0601cb;
    public static int mtrl_textinput_box_label_cutout_padding = 0x7f0601cc;
    public static int mtrl_textinput_box_stroke_width_default = 0x7f0601cd;
    public static int mtrl_textinput_box_stroke_width_focused = 0x7f0601ce;
    public static int mtrl_textinput_counter_margin_start = 0x7f0601cf;
    public static int mtrl_textinput_end_icon_margin_start = 0x7f0601d0;
    public static int mtrl_textinput_outline_box_expanded_padding = 0x7f0601d1;
    public static int mtrl_textinput_start_icon_margin_end = 0x7f0601d2;
    public static int mtrl_toolbar_default_height = 0x7f0601d3;
    public static int mtrl_tooltip_arrowSize = 0x7f0601d4;
    public static int mtrl_tooltip_cornerSize = 0x7f0601d5;
    public static int mtrl_tooltip_minHeight = 0x7f0601d6;
    public static int mtrl_tooltip_minWidth = 0x7f0601d7;
    public static int mtrl_tooltip_padding = 0x7f0601d8;
    public static int mtrl_transition_shared_axis_slide_distance = 0x7f0601d9;
    /**
     * The notification_ entries occupy 0x1da to 0x1e8, fifteen ids. Like every field here, they
     * hold only an id; the value a caller gets still depends on the configuration of the Context
     * whose Resources object does the lookup.
     */
    public static int notification_action_icon_size = 0x7f0601da;
    public static int notification_action_text_size = 0x7f0601db;
    public static int notification_big_circle_margin = 0x7f0601dc;
    public static int notification_content_margin_start = 0x7f0601dd;
    public static int notification_large_icon_height = 0x7f0601de;
    public static int notification_large_icon_width = 0x7f0601df;
    public static int notification_main_column_padding_top = 0x7f0601e0;
    public static int notification_media_narrow_margin = 0x7f0601e1;
    public static int notification_right_icon_size = 0x7f0601e2;
    public static int notification_right_side_padding_top = 0x7f0601e3;
    public static int notification_small_icon_background_padding = 0x7f0601e4;
    public static int notification_small_icon_size_as_large = 0x7f0601e5;
    public static int notification_subtext_size = 0x7f0601e6;
    public static int notification_top_pad = 0x7f0601e7;
    public static int notification_top_pad_large_text = 0x7f0601e8;
    /**
     * pickerview_ entries are read like any other id. The pickerview_textsize and title size
     * entries are separate, so changing one in the table leaves the other untouched.
     */
    public static int pickerview_textsize = 0x7f0601e9;
    public static int pickerview_topbar_btn_textsize = 0x7f0601ea;
    public static int pickerview_topbar_height = 0x7f0601eb;
    public static int pickerview_topbar_padding = 0x7f0601ec;
    public static int pickerview_topbar_title_textsize = 0x7f0601ed;
    /**
     * px_1 and sp_14 name units, but the unit the value actually uses is set in the resource
     * table. An entry stored in px is not density-scaled by getDimension. One stored in sp is also
     * scaled by the user's font scale, so the same id can yield different pixel counts on the same
     * screen after a font-size change.
     */
    public static int px_1 = 0x7f0601ee;
    public static int sp_14 = 0x7f0601ef;
    public static int subtitle_corner_radius = 0x7f0601f0;
    public static int subtitle_outline_width = 0x7f0601f1;
    public static int subtitle_shadow_offset = 0x7f0601f2;
    public static int subtitle_shadow_radius = 0x7f0601f3;
    /**
     * An entry with a test_ prefix is still a normal id in the same table and sequence, index
     * 0x1f4, that is 500. Nothing in the class marks it as different from its neighbours.
     */
    public static int test_mtrl_calendar_day_cornerSize = 0x7f0601f4;
    /**
     * The text_size_ numbers sort as characters too: text_size_10 (0x1f5) comes first and
     * text_size_8 (0x203) comes last among the numbered ones, after text_size_50. That is because
     * '8' (0x38) is higher than '5' (0x35) at the first differing character.
     */
    public static int text_size_10 = 0x7f0601f5;
    public static int text_size_12 = 0x7f0601f6;
    public static int text_size_13 = 0x7f0601f7;
    public static int text_size_14 = 0x7f0601f8;
    public static int text_size_15 = 0x7f0601f9;
    public static int text_size_16 = 0x7f0601fa;
    public static int text_size_17 = 0x7f0601fb;
    public static int text_size_18 = 0x7f0601fc;
    public static int text_size_20 = 0x7f0601fd;
    public static int text_size_24 = 0x7f0601fe;
    public static int text_size_28 = 0x7f0601ff;
    public static int text_size_32 = 0x7f060200;
    public static int text_size_40 = 0x7f060201;
    public static int text_size_50 = 0x7f060202;
    public static int text_size_8 = 0x7f060203;
    /**
     * The named text sizes follow the numbered ones because letters sort after digits: 'm' (0x6d)
     * and 's' (0x73) both exceed '9' (0x39). Within them, text_size_small_avatar follows
     * text_size_small as the longer name with the same prefix.
     */
    public static int text_size_medium = 0x7f060204;
    public static int text_size_small = 0x7f060205;
    public static int text_size_small_avatar = 0x7f060206;
    public static int text_size_xmedium = 0x7f060207;
    public static int text_size_xsmall = 0x7f060208;
    /**
     * The tooltip_ entries close the sequence, 0x209 to 0x210. tooltip_precise_anchor_threshold is
     * read like any other size, so a comparison against a touch distance should use the pixel
     * value returned by a getter, not this id.
     */
    public static int tooltip_corner_radius = 0x7f060209;
    public static int tooltip_horizontal_padding = 0x7f06020a;
    public static int tooltip_margin = 0x7f06020b;
    public static int tooltip_precise_anchor_extra_offset = 0x7f06020c;
    public static int tooltip_precise_anchor_threshold = 0x7f06020d;
    public static int tooltip_vertical_padding = 0x7f06020e;
    public static int tooltip_y_offset_non_touch = 0x7f06020f;
    /**
     * The last id, 0x7f060210, has entry index 0x210, that is 528. Counting from index 0 at the
     * first field, that makes 529 dimension ids, each one higher than the field above it with no
     * gaps. The 16-bit entry field leaves room up to index 0xFFFF within the 0x7f06 prefix.
     */
    public static int tooltip_y_offset_touch = 0x7f060210;

    /**
     * Private and empty, so no instance can be created from outside. All access goes through the
     * static fields.
     */
    private R$dimen() {
    }
}
