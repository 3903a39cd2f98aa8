/*
 * Maps drawable resource names to the int IDs that Android resource lookups expect, with one
 * public static field per name and its ID written as a hex literal. Code elsewhere reads a field
 * such as R$drawable.mtrl_ic_error and passes that int to a resource or view API, which resolves
 * it to the drawable entry with that ID. No methods run, and no state is shared beyond the fields
 * themselves. Every value here carries the same high bits, 0x7f07, and differs only in its low
 * sixteen bits.
 */
package com.solrelin.datepicker;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace for its static fields.
 */
public final class R$drawable {

	/**
	 * The fields are static but not final, so none is a compile-time constant. javac reads each
	 * field at run time instead of copying the number into callers, and none can appear as a case
	 * label in a switch. An Android resource ID packs a package byte, a type byte and a
	 * sixteen-bit entry index, so 0x7f070007 splits into 0x7f, 0x07 and entry 0x0007.
	 */
	public static int abc_ab_share_pack_mtrl_alpha =
			0x7f070007;
	public static int abc_action_bar_item_background_material =
			0x7f070008;
	public static int abc_btn_borderless_material =
			0x7f070009;
	public static int abc_btn_check_material =
			0x7f07000a;
	public static int abc_btn_check_material_anim =
			0x7f07000b;
	public static int abc_btn_check_to_on_mtrl_000 =
			0x7f07000c;
	public static int abc_btn_check_to_on_mtrl_015 =
			0x7f07000d;
	public static int abc_btn_colored_material =
			0x7f07000e;
	public static int abc_btn_default_mtrl_shape =
			0x7f07000f;
	public static int abc_btn_radio_material =
			0x7f070010;
	public static int abc_btn_radio_material_anim =
			0x7f070011;
	public static int abc_btn_radio_to_on_mtrl_000 =
			0x7f070012;
	public static int abc_btn_radio_to_on_mtrl_015 =
			0x7f070013;
	public static int abc_btn_switch_to_on_mtrl_00001 =
			0x7f070014;
	public static int abc_btn_switch_to_on_mtrl_00012 =
			0x7f070015;
	public static int abc_cab_background_internal_bg =
			0x7f070016;
	public static int abc_cab_background_top_material =
			0x7f070017;
	public static int abc_cab_background_top_mtrl_alpha =
			0x7f070018;
	public static int abc_control_background_material =
			0x7f070019;
	public static int abc_dialog_material_background =
			0x7f07001a;
	public static int abc_edit_text_material =
			0x7f07001b;
	/**
	 * Within a run of names sharing one prefix, the entry indexes are mostly consecutive:
	 * abc_edit_text_material at 0x7f07001b is followed by this entry at 0x7f07001c.
	 */
	public static int abc_ic_ab_back_material =
			0x7f07001c;
	public static int abc_ic_arrow_drop_right_black_24dp =
			0x7f07001d;
	public static int abc_ic_clear_material =
			0x7f07001e;
	public static int abc_ic_commit_search_api_mtrl_alpha =
			0x7f07001f;
	public static int abc_ic_go_search_api_material =
			0x7f070020;
	public static int abc_ic_menu_copy_mtrl_am_alpha =
			0x7f070021;
	public static int abc_ic_menu_cut_mtrl_alpha =
			0x7f070022;
	public static int abc_ic_menu_overflow_material =
			0x7f070023;
	public static int abc_ic_menu_paste_mtrl_am_alpha =
			0x7f070024;
	public static int abc_ic_menu_selectall_mtrl_alpha =
			0x7f070025;
	public static int abc_ic_menu_share_mtrl_alpha =
			0x7f070026;
	public static int abc_ic_search_api_material =
			0x7f070027;
	public static int abc_ic_star_black_16dp =
			0x7f070028;
	public static int abc_ic_star_black_36dp =
			0x7f070029;
	public static int abc_ic_star_black_48dp =
			0x7f07002a;
	public static int abc_ic_star_half_black_16dp =
			0x7f07002b;
	public static int abc_ic_star_half_black_36dp =
			0x7f07002c;
	public static int abc_ic_star_half_black_48dp =
			0x7f07002d;
	public static int abc_ic_voice_search_api_material =
			0x7f07002e;
	public static int abc_item_background_holo_dark =
			0x7f07002f;
	public static int abc_item_background_holo_light =
			0x7f070030;
	public static int abc_list_divider_material =
			0x7f070031;
	public static int abc_list_divider_mtrl_alpha =
			0x7f070032;
	public static int abc_list_focused_holo =
			0x7f070033;
	public static int abc_list_longpressed_holo =
			0x7f070034;
	public static int abc_list_pressed_holo_dark =
			0x7f070035;
	public static int abc_list_pressed_holo_light =
			0x7f070036;
	public static int abc_list_selector_background_transition_holo_dark =
			0x7f070037;
	public static int abc_list_selector_background_transition_holo_light =
			0x7f070038;
	public static int abc_list_selector_disabled_holo_dark =
			0x7f070039;
	public static int abc_list_selector_disabled_holo_light =
			0x7f07003a;
	public static int abc_list_selector_holo_dark =
			0x7f07003b;
	public static int abc_list_selector_holo_light =
			0x7f07003c;
	public static int abc_menu_hardkey_panel_mtrl_mult =
			0x7f07003d;
	public static int abc_popup_background_mtrl_mult =
			0x7f07003e;
	public static int abc_ratingbar_indicator_material =
			0x7f07003f;
	public static int abc_ratingbar_material =
			0x7f070040;
	public static int abc_ratingbar_small_material =
			0x7f070041;
	public static int abc_scrubber_control_off_mtrl_alpha =
			0x7f070042;
	public static int abc_scrubber_control_to_pressed_mtrl_000 =
			0x7f070043;
	public static int abc_scrubber_control_to_pressed_mtrl_005 =
			0x7f070044;
	public static int abc_scrubber_primary_mtrl_alpha =
			0x7f070045;
	public static int abc_scrubber_track_mtrl_alpha =
			0x7f070046;
	public static int abc_seekbar_thumb_material =
			0x7f070047;
	public static int abc_seekbar_tick_mark_material =
			0x7f070048;
	public static int abc_seekbar_track_material =
			0x7f070049;
	public static int abc_spinner_mtrl_am_alpha =
			0x7f07004a;
	public static int abc_spinner_textfield_background_material =
			0x7f07004b;
	public static int abc_switch_thumb_material =
			0x7f07004c;
	public static int abc_switch_track_mtrl_alpha =
			0x7f07004d;
	public static int abc_tab_indicator_material =
			0x7f07004e;
	public static int abc_tab_indicator_mtrl_alpha =
			0x7f07004f;
	public static int abc_text_cursor_material =
			0x7f070050;
	public static int abc_text_select_handle_left_mtrl_dark =
			0x7f070051;
	public static int abc_text_select_handle_left_mtrl_light =
			0x7f070052;
	public static int abc_text_select_handle_middle_mtrl_dark =
			0x7f070053;
	public static int abc_text_select_handle_middle_mtrl_light =
			0x7f070054;
	public static int abc_text_select_handle_right_mtrl_dark =
			0x7f070055;
	public static int abc_text_select_handle_right_mtrl_light =
			0x7f070056;
	public static int abc_textfield_activated_mtrl_alpha =
			0x7f070057;
	public static int abc_textfield_default_mtrl_alpha =
			0x7f070058;
	public static int abc_textfield_search_activated_mtrl_alpha =
			0x7f070059;
	public static int abc_textfield_search_default_mtrl_alpha =
			0x7f07005a;
	public static int abc_textfield_search_material =
			0x7f07005b;
	/**
	 * Entry indexes jump from 0x5c here to 0x62 on the next field, so indexes 0x5d through 0x61
	 * have no field in this class. An ID must never be computed by adding an offset to a
	 * neighbour's value.
	 */
	public static int abc_vector_test =
			0x7f07005c;
	/**
	 * Names stay in alphabetical order and their values rise with them through the listing, so a
	 * reader can find a field by name and check by eye that its value sits between its neighbours.
	 */
	public static int avd_hide_password =
			0x7f070062;
	public static int avd_show_password =
			0x7f070063;
	/**
	 * Another gap: after avd_show_password at 0x63, the next entry listed is 0x95, leaving indexes
	 * 0x64 through 0x94 without a field here.
	 */
	public static int btn_checkbox_checked_mtrl =
			0x7f070095;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation =
			0x7f070096;
	public static int btn_checkbox_unchecked_mtrl =
			0x7f070097;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation =
			0x7f070098;
	public static int btn_radio_off_mtrl =
			0x7f07009f;
	public static int btn_radio_off_to_on_mtrl_animation =
			0x7f0700a0;
	public static int btn_radio_on_mtrl =
			0x7f0700a1;
	public static int btn_radio_on_to_off_mtrl_animation =
			0x7f0700a2;
	public static int design_bottom_navigation_item_background =
			0x7f0700bc;
	public static int design_fab_background =
			0x7f0700bd;
	public static int design_ic_visibility =
			0x7f0700be;
	public static int design_ic_visibility_off =
			0x7f0700bf;
	public static int design_password_eye =
			0x7f0700c0;
	public static int design_snackbar_background =
			0x7f0700c1;
	/**
	 * ic_clock_black_24dp at 0xd7 and ic_keyboard_black_24dp at 0x105 are adjacent by name but
	 * 0x2e apart by index. Neighbouring fields need not have neighbouring IDs.
	 */
	public static int ic_clock_black_24dp =
			0x7f0700d7;
	public static int ic_keyboard_black_24dp =
			0x7f070105;
	public static int ic_mtrl_checked_circle =
			0x7f07010f;
	public static int ic_mtrl_chip_checked_black =
			0x7f070110;
	public static int ic_mtrl_chip_checked_circle =
			0x7f070111;
	public static int ic_mtrl_chip_close_circle =
			0x7f070112;
	/**
	 * From here through mtrl_tabs_default_indicator, the indexes run without a break from 0x157 to
	 * 0x169. The navigation, notification and notify entries continue the same run up to 0x176.
	 */
	public static int material_cursor_drawable =
			0x7f070157;
	public static int material_ic_calendar_black_24dp =
			0x7f070158;
	public static int material_ic_clear_black_24dp =
			0x7f070159;
	public static int material_ic_edit_black_24dp =
			0x7f07015a;
	public static int material_ic_keyboard_arrow_left_black_24dp =
			0x7f07015b;
	public static int material_ic_keyboard_arrow_next_black_24dp =
			0x7f07015c;
	public static int material_ic_keyboard_arrow_previous_black_24dp =
			0x7f07015d;
	public static int material_ic_keyboard_arrow_right_black_24dp =
			0x7f07015e;
	public static int material_ic_menu_arrow_down_black_24dp =
			0x7f07015f;
	public static int material_ic_menu_arrow_up_black_24dp =
			0x7f070160;
	public static int mtrl_dialog_background =
			0x7f070161;
	public static int mtrl_dropdown_arrow =
			0x7f070162;
	public static int mtrl_ic_arrow_drop_down =
			0x7f070163;
	public static int mtrl_ic_arrow_drop_up =
			0x7f070164;
	public static int mtrl_ic_cancel =
			0x7f070165;
	public static int mtrl_ic_error =
			0x7f070166;
	public static int mtrl_popupmenu_background =
			0x7f070167;
	public static int mtrl_popupmenu_background_dark =
			0x7f070168;
	public static int mtrl_tabs_default_indicator =
			0x7f070169;
	public static int navigation_empty_icon =
			0x7f07016a;
	public static int notification_action_background =
			0x7f07016b;
	public static int notification_bg =
			0x7f07016c;
	public static int notification_bg_low =
			0x7f07016d;
	public static int notification_bg_low_normal =
			0x7f07016e;
	public static int notification_bg_low_pressed =
			0x7f07016f;
	public static int notification_bg_normal =
			0x7f070170;
	public static int notification_bg_normal_pressed =
			0x7f070171;
	public static int notification_icon_background =
			0x7f070172;
	public static int notification_template_icon_bg =
			0x7f070173;
	public static int notification_template_icon_low_bg =
			0x7f070174;
	public static int notification_tile_bg =
			0x7f070175;
	public static int notify_panel_notification_icon_bg =
			0x7f070176;
	/**
	 * test_custom_background at 0x19a and the two tooltip entries at 0x1a5 and 0x1a6 close the
	 * table. 0x1a6 is the highest entry index held here, well inside the sixteen-bit field that
	 * tops out at 0xffff.
	 */
	public static int test_custom_background =
			0x7f07019a;
	public static int tooltip_frame_dark =
			0x7f0701a5;
	public static int tooltip_frame_light =
			0x7f0701a6;
	/**
	 * No other constructor is declared, and nothing inside the class calls this one, so no
	 * instance of the class is ever created.
	 */
	private R$drawable() {}
}
