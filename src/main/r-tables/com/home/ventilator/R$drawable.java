/*
 * Maps each drawable resource name to the int ID that Android resource lookups take. Each name
 * gets one static field, and the class has nothing else but a private constructor. The IDs follow
 * the standard Android layout 0xPPTTEEEE, and all 306 values here share the prefix 0x7f07, so only
 * the low 16-bit entry index tells them apart. Fields are listed in ASCII name order and their IDs
 * rise in that same order, but with gaps where indices are skipped.
 */
package com.home.ventilator;

/**
 * Final, with no instance state, so it cannot be subclassed and every use goes through the class
 * name, for example R$drawable.ic_hood_fan.
 */
public final class R$drawable {
    /**
     * Fields are public static but not final, so they are not constant expressions. They cannot
     * serve as switch case labels or annotation values, and each read fetches the field's current
     * value at run time rather than a number fixed into the caller. An assignment to any of them
     * changes the ID that every later reader sees. Worked example: 0x7f070007 splits into package
     * 0x7f, type 0x07 and entry index 0x0007, which is 7. As a decimal int it is 2131165191,
     * positive because the top bit is clear.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f070007;
    public static int abc_action_bar_item_background_material = 0x7f070008;
    public static int abc_btn_borderless_material = 0x7f070009;
    public static int abc_btn_check_material = 0x7f07000a;
    public static int abc_btn_check_material_anim = 0x7f07000b;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
    public static int abc_btn_colored_material = 0x7f07000e;
    public static int abc_btn_default_mtrl_shape = 0x7f07000f;
    public static int abc_btn_radio_material = 0x7f070010;
    public static int abc_btn_radio_material_anim = 0x7f070011;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
    public static int abc_cab_background_internal_bg = 0x7f070016;
    public static int abc_cab_background_top_material = 0x7f070017;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f070018;
    public static int abc_control_background_material = 0x7f070019;
    public static int abc_dialog_material_background = 0x7f07001a;
    public static int abc_edit_text_material = 0x7f07001b;
    public static int abc_ic_ab_back_material = 0x7f07001c;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
    public static int abc_ic_clear_material = 0x7f07001e;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
    public static int abc_ic_go_search_api_material = 0x7f070020;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
    public static int abc_ic_menu_overflow_material = 0x7f070023;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f070026;
    public static int abc_ic_search_api_material = 0x7f070027;
    public static int abc_ic_star_black_16dp = 0x7f070028;
    public static int abc_ic_star_black_36dp = 0x7f070029;
    public static int abc_ic_star_black_48dp = 0x7f07002a;
    public static int abc_ic_star_half_black_16dp = 0x7f07002b;
    public static int abc_ic_star_half_black_36dp = 0x7f07002c;
    public static int abc_ic_star_half_black_48dp = 0x7f07002d;
    public static int abc_ic_voice_search_api_material = 0x7f07002e;
    public static int abc_item_background_holo_dark = 0x7f07002f;
    public static int abc_item_background_holo_light = 0x7f070030;
    public static int abc_list_divider_material = 0x7f070031;
    public static int abc_list_divider_mtrl_alpha = 0x7f070032;
    public static int abc_list_focused_holo = 0x7f070033;
    public static int abc_list_longpressed_holo = 0x7f070034;
    public static int abc_list_pressed_holo_dark = 0x7f070035;
    public static int abc_list_pressed_holo_light = 0x7f070036;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f070037;
    public static int abc_list_selector_background_transition_holo_light = 0x7f070038;
    public static int abc_list_selector_disabled_holo_dark = 0x7f070039;
    public static int abc_list_selector_disabled_holo_light = 0x7f07003a;
    public static int abc_list_selector_holo_dark = 0x7f07003b;
    public static int abc_list_selector_holo_light = 0x7f07003c;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
    public static int abc_popup_background_mtrl_mult = 0x7f07003e;
    public static int abc_ratingbar_indicator_material = 0x7f07003f;
    public static int abc_ratingbar_material = 0x7f070040;
    public static int abc_ratingbar_small_material = 0x7f070041;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f070045;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f070046;
    public static int abc_seekbar_thumb_material = 0x7f070047;
    public static int abc_seekbar_tick_mark_material = 0x7f070048;
    public static int abc_seekbar_track_material = 0x7f070049;
    public static int abc_spinner_mtrl_am_alpha = 0x7f07004a;
    public static int abc_spinner_textfield_background_material = 0x7f07004b;
    public static int abc_switch_thumb_material = 0x7f07004c;
    public static int abc_switch_track_mtrl_alpha = 0x7f07004d;
    public static int abc_tab_indicator_material = 0x7f07004e;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f07004f;
    public static int abc_text_cursor_material = 0x7f070050;
    public static int abc_text_select_handle_left_mtrl_dark = 0x7f070051;
    public static int abc_text_select_handle_left_mtrl_light = 0x7f070052;
    public static int abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
    public static int abc_text_select_handle_middle_mtrl_light = 0x7f070054;
    public static int abc_text_select_handle_right_mtrl_dark = 0x7f070055;
    public static int abc_text_select_handle_right_mtrl_light = 0x7f070056;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f070057;
    public static int abc_textfield_default_mtrl_alpha = 0x7f070058;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
    public static int abc_textfield_search_material = 0x7f07005b;
    public static int abc_vector_test = 0x7f07005c;
    public static int actionsheet_bottom_selector = 0x7f07005d;
    public static int actionsheet_middle_selector = 0x7f07005e;
    public static int actionsheet_single_selector = 0x7f07005f;
    public static int actionsheet_top_selector = 0x7f070060;
    public static int anim_connecting = 0x7f070061;
    public static int avd_hide_password = 0x7f070062;
    public static int avd_show_password = 0x7f070063;
    /**
     * From the first field down to this one, 94 fields take the 94 consecutive indices 0x07 to
     * 0x64. Within this stretch only, the next field's ID is one above the previous one.
     */
    public static int bar_color = 0x7f070064;
    /**
     * Here the run breaks: indices jump from 0x64 to 0x68, then to 0x6e, 0x6f, 0x71 and 0x73.
     * Neighbouring names therefore do not mean neighbouring IDs; for example, bg_family_param_bg +
     * 1 gives 0x7f070069, which matches no field here. Always read the named field rather than
     * adding an offset to another ID.
     */
    public static int bg_family_param_bg = 0x7f070068;
    public static int bg_indicator = 0x7f07006e;
    public static int bg_input_line = 0x7f07006f;
    public static int bg_item_device = 0x7f070071;
    public static int bg_item_pale = 0x7f070073;
    public static int bg_main_yellow = 0x7f070077;
    /**
     * These five numbered entries take consecutive indices 0x78 to 0x7c, so the digit in the name
     * and the index move together. That holds only inside this run: bg_not_data follows at 0x7d,
     * and the entry after it is at 0x7f. Picking one of the five by number is safer through an
     * explicit array of these fields than through base plus n.
     */
    public static int bg_no_data1 = 0x7f070078;
    public static int bg_no_data2 = 0x7f070079;
    public static int bg_no_data3 = 0x7f07007a;
    public static int bg_no_data4 = 0x7f07007b;
    public static int bg_no_data5 = 0x7f07007c;
    public static int bg_not_data = 0x7f07007d;
    public static int bg_rectangle_bg_grey = 0x7f07007f;
    public static int bg_scan_line = 0x7f070081;
    public static int bg_sex_box_sl = 0x7f070084;
    /**
     * Index 0x8e follows 0x84, a jump of ten. From here the indices run 0x8e to 0x93 without a
     * gap.
     */
    public static int bga_sbl_shadow = 0x7f07008e;
    public static int brvah_sample_footer_loading = 0x7f07008f;
    public static int brvah_sample_footer_loading_progress = 0x7f070090;
    public static int btn_back_selector = 0x7f070091;
    public static int btn_blue_sl = 0x7f070092;
    public static int btn_cancel_grey_sl = 0x7f070093;
    /**
     * Index 0x94 is skipped before this field, and 0x99, 0x9e and 0xa4 to 0xa8 are skipped further
     * down, so this block of btn_ entries is not one contiguous range.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f070095;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070096;
    public static int btn_checkbox_unchecked_mtrl = 0x7f070097;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070098;
    public static int btn_foreground_selector = 0x7f07009a;
    public static int btn_green_shape = 0x7f07009b;
    public static int btn_grey_sl = 0x7f07009c;
    public static int btn_logout_bg = 0x7f07009d;
    public static int btn_radio_off_mtrl = 0x7f07009f;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0700a0;
    public static int btn_radio_on_mtrl = 0x7f0700a1;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0700a2;
    public static int btn_red_sl = 0x7f0700a3;
    /**
     * Thirty-four fields from here on take the consecutive indices 0xa9 to 0xca, ending at
     * hook_seekbar_style.
     */
    public static int common_full_open_on_phone = 0x7f0700a9;
    public static int common_google_signin_btn_icon_dark = 0x7f0700aa;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0700ab;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0700ac;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0700ad;
    public static int common_google_signin_btn_icon_disabled = 0x7f0700ae;
    public static int common_google_signin_btn_icon_light = 0x7f0700af;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0700b0;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0700b1;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0700b2;
    public static int common_google_signin_btn_text_dark = 0x7f0700b3;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0700b4;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0700b5;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0700b6;
    public static int common_google_signin_btn_text_disabled = 0x7f0700b7;
    public static int common_google_signin_btn_text_light = 0x7f0700b8;
    public static int common_google_signin_btn_text_light_focused = 0x7f0700b9;
    public static int common_google_signin_btn_text_light_normal = 0x7f0700ba;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0700bb;
    public static int design_bottom_navigation_item_background = 0x7f0700bc;
    public static int design_fab_background = 0x7f0700bd;
    public static int design_ic_visibility = 0x7f0700be;
    public static int design_ic_visibility_off = 0x7f0700bf;
    public static int design_password_eye = 0x7f0700c0;
    public static int design_snackbar_background = 0x7f0700c1;
    public static int dialog_confirm_bg_shape = 0x7f0700c2;
    public static int dialog_shape_btn = 0x7f0700c3;
    public static int dl_function_param_bg = 0x7f0700c4;
    public static int dl_recipe_param_bg = 0x7f0700c5;
    public static int dl_round5_bg = 0x7f0700c6;
    public static int folder_bg = 0x7f0700c7;
    public static int googleg_disabled_color_18 = 0x7f0700c8;
    public static int googleg_standard_color_18 = 0x7f0700c9;
    public static int hook_seekbar_style = 0x7f0700ca;
    /**
     * Indices now skip often (0xcd, 0xcf, 0xd1, 0xd7, 0xdc, 0xe1, 0xea), so the ic_ entries
     * between here and 0xf0 form no range that can be walked by counting.
     */
    public static int ic_arrow_gray = 0x7f0700cd;
    public static int ic_back_111 = 0x7f0700cf;
    public static int ic_back_fff = 0x7f0700d1;
    public static int ic_clock_black_24dp = 0x7f0700d7;
    public static int ic_close_black = 0x7f0700d8;
    public static int ic_close_x = 0x7f0700d9;
    public static int ic_def_head = 0x7f0700dc;
    public static int ic_def_loading = 0x7f0700dd;
    public static int ic_device_off = 0x7f0700e1;
    public static int ic_device_stop_work = 0x7f0700e2;
    public static int ic_flash_off = 0x7f0700ea;
    public static int ic_flash_on = 0x7f0700eb;
    public static int ic_gif = 0x7f0700ec;
    /**
     * Seventeen fields from 0xf0 to 0x100 are consecutive. This is where the entry index first
     * needs a third hex digit, which still fits within the 16 bits below the 0x7f07 prefix.
     */
    public static int ic_hood_add = 0x7f0700f0;
    public static int ic_hood_delay = 0x7f0700f1;
    public static int ic_hood_fan = 0x7f0700f2;
    public static int ic_hood_holiday = 0x7f0700f3;
    public static int ic_hood_light = 0x7f0700f4;
    public static int ic_hood_reduce = 0x7f0700f5;
    public static int ic_hood_ventilate_1 = 0x7f0700f6;
    public static int ic_hood_ventilate_2 = 0x7f0700f7;
    public static int ic_hook_delay = 0x7f0700f8;
    public static int ic_hook_fan = 0x7f0700f9;
    public static int ic_hook_holiday = 0x7f0700fa;
    public static int ic_hook_holiday_blue = 0x7f0700fb;
    public static int ic_hook_light = 0x7f0700fc;
    public static int ic_hook_light_color = 0x7f0700fd;
    public static int ic_hook_sfunction = 0x7f0700fe;
    public static int ic_hook_ventilate = 0x7f0700ff;
    public static int ic_hook_ventilate_blue = 0x7f070100;
    public static int ic_item_choose = 0x7f070104;
    public static int ic_keyboard_black_24dp = 0x7f070105;
    public static int ic_launcher_background = 0x7f070106;
    public static int ic_launcher_foreground = 0x7f070107;
    /**
     * The index leaps from 0x107 to 0x10f. The eight entries from 0x10f to 0x116 then run without
     * a gap.
     */
    public static int ic_mtrl_checked_circle = 0x7f07010f;
    public static int ic_mtrl_chip_checked_black = 0x7f070110;
    public static int ic_mtrl_chip_checked_circle = 0x7f070111;
    public static int ic_mtrl_chip_close_circle = 0x7f070112;
    public static int ic_off_fan = 0x7f070113;
    public static int ic_off_light = 0x7f070114;
    public static int ic_oven_cook_time = 0x7f070115;
    public static int ic_oven_end_time = 0x7f070116;
    /**
     * After 0x116 the indices go to 0x11a, 0x11c, 0x11d, 0x120, 0x123 and 0x126, so these entries
     * are scattered rather than grouped in one range.
     */
    public static int ic_oven_over = 0x7f07011a;
    public static int ic_oven_preheat = 0x7f07011c;
    public static int ic_oven_probe = 0x7f07011d;
    public static int ic_oven_temp = 0x7f070120;
    public static int ic_photo_camera = 0x7f070123;
    public static int ic_probe = 0x7f070126;
    public static int ic_quick_fry_1 = 0x7f07012a;
    public static int ic_quick_fry_2 = 0x7f07012b;
    /**
     * The gaps widen here: 0x12b is followed by 0x132, then 0x13c and 0x140. The three entries
     * 0x140 to 0x142 are consecutive, and then 0x143 is skipped.
     */
    public static int ic_sw_open = 0x7f070132;
    public static int ic_thumb_bg = 0x7f07013c;
    public static int ic_tl_more = 0x7f070140;
    public static int ic_ventilate_1 = 0x7f070141;
    public static int ic_ventilate_2 = 0x7f070142;
    public static int icon_back = 0x7f070144;
    public static int icon_image_select = 0x7f070145;
    public static int icon_image_un_select = 0x7f070146;
    /**
     * Thirteen entries run without a gap from 0x149 to 0x155.
     */
    public static int jpush_btn_blue_bg = 0x7f070149;
    public static int jpush_btn_grey_bg = 0x7f07014a;
    public static int jpush_cancel_btn_bg = 0x7f07014b;
    public static int jpush_close = 0x7f07014c;
    public static int jpush_ic_richpush_actionbar_back = 0x7f07014d;
    public static int jpush_ic_richpush_actionbar_divider = 0x7f07014e;
    public static int jpush_interstitial_bg = 0x7f07014f;
    public static int jpush_richpush_btn_selector = 0x7f070150;
    public static int jpush_richpush_progressbar = 0x7f070151;
    public static int left_btn_confirm_shape = 0x7f070152;
    public static int left_btn_confirm_shape_disabled = 0x7f070153;
    public static int loading_dialog_bg_shape = 0x7f070154;
    public static int loading_progressbar = 0x7f070155;
    /**
     * This is the longest unbroken run: fifty fields from 0x157 to 0x188, each one index above the
     * field before it.
     */
    public static int material_cursor_drawable = 0x7f070157;
    public static int material_ic_calendar_black_24dp = 0x7f070158;
    public static int material_ic_clear_black_24dp = 0x7f070159;
    public static int material_ic_edit_black_24dp = 0x7f07015a;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f07015b;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f07015c;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07015d;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f07015e;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f07015f;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f070160;
    public static int mtrl_dialog_background = 0x7f070161;
    public static int mtrl_dropdown_arrow = 0x7f070162;
    public static int mtrl_ic_arrow_drop_down = 0x7f070163;
    public static int mtrl_ic_arrow_drop_up = 0x7f070164;
    public static int mtrl_ic_cancel = 0x7f070165;
    public static int mtrl_ic_error = 0x7f070166;
    public static int mtrl_popupmenu_background = 0x7f070167;
    public static int mtrl_popupmenu_background_dark = 0x7f070168;
    public static int mtrl_tabs_default_indicator = 0x7f070169;
    public static int navigation_empty_icon = 0x7f07016a;
    public static int notification_action_background = 0x7f07016b;
    public static int notification_bg = 0x7f07016c;
    public static int notification_bg_low = 0x7f07016d;
    public static int notification_bg_low_normal = 0x7f07016e;
    public static int notification_bg_low_pressed = 0x7f07016f;
    public static int notification_bg_normal = 0x7f070170;
    public static int notification_bg_normal_pressed = 0x7f070171;
    public static int notification_icon_background = 0x7f070172;
    public static int notification_template_icon_bg = 0x7f070173;
    public static int notification_template_icon_low_bg = 0x7f070174;
    public static int notification_tile_bg = 0x7f070175;
    public static int notify_panel_notification_icon_bg = 0x7f070176;
    public static int right_btn_confirm_shape = 0x7f070177;
    public static int right_btn_confirm_shape_disabled = 0x7f070178;
    public static int scan_light = 0x7f070179;
    public static int sdl_background_dark = 0x7f07017a;
    public static int sdl_background_light = 0x7f07017b;
    public static int seekbar_thumb_bg = 0x7f07017c;
    public static int selector_btn_white = 0x7f07017d;
    public static int selector_left_btn_confirm = 0x7f07017e;
    public static int selector_pickerview_btn = 0x7f07017f;
    public static int selector_right_btn_confirm = 0x7f070180;
    public static int shape_add_content = 0x7f070181;
    public static int shape_alertdialog = 0x7f070182;
    public static int shape_cancel = 0x7f070183;
    public static int shape_gray_border = 0x7f070184;
    public static int shape_toast_action_sheet_top = 0x7f070185;
    public static int shape_toast_actionsheet_single_normal = 0x7f070186;
    public static int shape_toast_actionsheet_single_pressed = 0x7f070187;
    public static int shape_white_corner = 0x7f070188;
    /**
     * Index 0x189 is skipped before this entry. In the entries that follow, 0x18f to 0x192, 0x194,
     * 0x197 and 0x198 are skipped as well.
     */
    public static int sl_child_lock_iv = 0x7f07018a;
    public static int sl_color_outside_line = 0x7f07018b;
    public static int sl_dl_txt_cl = 0x7f07018c;
    public static int sl_holiday_bg = 0x7f07018d;
    public static int sl_huanqi_bg = 0x7f07018e;
    public static int sl_quick_fry_bg = 0x7f070193;
    public static int sl_special_btn_bg = 0x7f070195;
    public static int sl_special_text_bg = 0x7f070196;
    public static int sl_ventilate_bg = 0x7f070199;
    /**
     * Thirteen consecutive indices, 0x19a to 0x1a6, run from here up to the last field.
     */
    public static int test_custom_background = 0x7f07019a;
    public static int text_indicator = 0x7f07019b;
    public static int title_line_bg = 0x7f07019c;
    public static int toast_actionsheet_bottom_normal = 0x7f07019d;
    public static int toast_actionsheet_bottom_pressed = 0x7f07019e;
    public static int toast_actionsheet_middle_normal = 0x7f07019f;
    public static int toast_actionsheet_middle_pressed = 0x7f0701a0;
    public static int toast_actionsheet_single_normal = 0x7f0701a1;
    public static int toast_actionsheet_single_pressed = 0x7f0701a2;
    public static int toast_actionsheet_top_normal = 0x7f0701a3;
    public static int toast_actionsheet_top_pressed = 0x7f0701a4;
    public static int tooltip_frame_dark = 0x7f0701a5;
    public static int tooltip_frame_light = 0x7f0701a6;
    /**
     * This is the highest ID in the class, with entry index 0x1a9, which is 425, reached after
     * skipping 0x1a7 and 0x1a8. A loop from the lowest ID 0x7f070007 up to this one would visit
     * 419 values, and only 306 of them are fields here.
     */
    public static int txt_sex_sl = 0x7f0701a9;

    /**
     * Private and empty, so no instance can be made. The ID values are assigned by the static
     * field initializers when the class is first initialized, not here.
     */
    private R$drawable() {
    }
}
