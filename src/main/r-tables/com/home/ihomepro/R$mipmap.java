/*
 * Holds the IDs of images stored as Android mipmap resources, each of the form 0x7f0d followed by
 * a 16-bit entry index. The indices rise by one in declaration order from 0x00 to 0x60, so the 97
 * fields map onto indices 0 through 96 without gaps. The fields are static and not final, so
 * callers read the current value at run time.
 */
package com.home.ihomepro;

/**
 * A final class with only static ID fields and a private constructor, so it carries no instance
 * state.
 */
public final class R$mipmap {
    /**
     * The two bg_ entries take indices 0 and 1.
     */
    public static int bg_home = 0x7f0d0000;
    public static int bg_register = 0x7f0d0001;
    public static int close = 0x7f0d0002;
    public static int connect_cancel = 0x7f0d0003;
    /**
     * connecting_1 through connecting_6 take the consecutive IDs 0x04 to 0x09. For example,
     * connecting_4 = 0x7f0d0004 + 3 = 0x7f0d0007. That arithmetic holds only while the six entries
     * keep consecutive indices.
     */
    public static int connecting_1 = 0x7f0d0004;
    public static int connecting_2 = 0x7f0d0005;
    public static int connecting_3 = 0x7f0d0006;
    public static int connecting_4 = 0x7f0d0007;
    public static int connecting_5 = 0x7f0d0008;
    public static int connecting_6 = 0x7f0d0009;
    public static int dialog_notice = 0x7f0d000a;
    /**
     * The ic_ names run from index 0x0b = 11 to ic_xnty at 0x4f = 79, which is 69 consecutive IDs.
     */
    public static int ic_add_picture = 0x7f0d000b;
    public static int ic_add_title = 0x7f0d000c;
    public static int ic_address = 0x7f0d000d;
    public static int ic_back_3 = 0x7f0d000e;
    public static int ic_cache = 0x7f0d000f;
    public static int ic_check_update = 0x7f0d0010;
    public static int ic_close_small = 0x7f0d0011;
    public static int ic_code = 0x7f0d0012;
    public static int ic_cold = 0x7f0d0013;
    public static int ic_copy = 0x7f0d0014;
    public static int ic_country = 0x7f0d0015;
    public static int ic_del_red = 0x7f0d0016;
    public static int ic_down_withe = 0x7f0d0017;
    public static int ic_edit_clean = 0x7f0d0018;
    public static int ic_exit_login = 0x7f0d0019;
    public static int ic_family_device = 0x7f0d001a;
    public static int ic_head = 0x7f0d001b;
    public static int ic_hook_cancel = 0x7f0d001c;
    public static int ic_hook_close = 0x7f0d001d;
    public static int ic_horizontal_divider = 0x7f0d001e;
    public static int ic_inivte = 0x7f0d001f;
    /**
     * ic_launcher at 0x20 and ic_launcher_round at 0x21 are separate resources, so each must be
     * referenced by its own field.
     */
    public static int ic_launcher = 0x7f0d0020;
    public static int ic_launcher_round = 0x7f0d0021;
    public static int ic_logo = 0x7f0d0022;
    public static int ic_main_select_bg_active = 0x7f0d0023;
    public static int ic_me_device = 0x7f0d0024;
    public static int ic_me_feedback = 0x7f0d0025;
    public static int ic_me_help = 0x7f0d0026;
    public static int ic_me_home = 0x7f0d0027;
    public static int ic_me_service = 0x7f0d0028;
    public static int ic_me_set = 0x7f0d0029;
    public static int ic_mobile = 0x7f0d002a;
    public static int ic_msg = 0x7f0d002b;
    public static int ic_normal = 0x7f0d002c;
    public static int ic_notify = 0x7f0d002d;
    public static int ic_oven_cancel = 0x7f0d002e;
    /**
     * The two child-lock images are distinct entries, 0x2f and 0x30. The same holds for each
     * numbered pair, such as ic_oven_fast and ic_oven_fast1.
     */
    public static int ic_oven_child_lock1 = 0x7f0d002f;
    public static int ic_oven_child_lock2 = 0x7f0d0030;
    public static int ic_oven_close = 0x7f0d0031;
    public static int ic_oven_collection = 0x7f0d0032;
    public static int ic_oven_fast = 0x7f0d0033;
    public static int ic_oven_fast1 = 0x7f0d0034;
    public static int ic_oven_probe = 0x7f0d0035;
    public static int ic_oven_red_tip = 0x7f0d0036;
    public static int ic_oven_setting = 0x7f0d0037;
    public static int ic_oven_start = 0x7f0d0038;
    public static int ic_oven_start1 = 0x7f0d0039;
    public static int ic_oven_time = 0x7f0d003a;
    public static int ic_pw = 0x7f0d003b;
    public static int ic_qrcode = 0x7f0d003c;
    public static int ic_scan_right = 0x7f0d003d;
    public static int ic_search = 0x7f0d003e;
    public static int ic_seekbar_thumb = 0x7f0d003f;
    public static int ic_steam_oven = 0x7f0d0040;
    public static int ic_sw_close = 0x7f0d0041;
    public static int ic_thumb = 0x7f0d0042;
    public static int ic_title_add_f = 0x7f0d0043;
    public static int ic_user = 0x7f0d0044;
    public static int ic_ventilator_delay_shutdown = 0x7f0d0045;
    public static int ic_ventilator_light = 0x7f0d0046;
    public static int ic_ventilator_special_function = 0x7f0d0047;
    public static int ic_ventilator_ventilator = 0x7f0d0048;
    public static int ic_vertical_divider_2 = 0x7f0d0049;
    public static int ic_vertical_divider_3 = 0x7f0d004a;
    public static int ic_warm = 0x7f0d004b;
    public static int ic_wifi = 0x7f0d004c;
    public static int ic_wifi_sw = 0x7f0d004d;
    public static int ic_wxchat = 0x7f0d004e;
    public static int ic_xnty = 0x7f0d004f;
    /**
     * icon, at index 0x50 = 80, follows the ic_ run and is a different resource from any ic_ name.
     */
    public static int icon = 0x7f0d0050;
    public static int item_bg_2 = 0x7f0d0051;
    public static int item_oven_bg = 0x7f0d0052;
    public static int keyboard_backspace = 0x7f0d0053;
    /**
     * The oven_ entries span 0x54 through 0x5b, eight IDs.
     */
    public static int oven_bg = 0x7f0d0054;
    public static int oven_ic_cancel = 0x7f0d0055;
    public static int oven_item_bg_f = 0x7f0d0056;
    public static int oven_main_clear = 0x7f0d0057;
    public static int oven_main_food = 0x7f0d0058;
    public static int oven_main_function = 0x7f0d0059;
    public static int oven_main_sfunction = 0x7f0d005a;
    public static int oven_pause_img = 0x7f0d005b;
    /**
     * The view_ images close the table at 0x5c through 0x60. The last index, 0x60 = 96, gives the
     * count of 97.
     */
    public static int view_gear_dot = 0x7f0d005c;
    public static int view_gear_scan = 0x7f0d005d;
    public static int view_light_active = 0x7f0d005e;
    public static int view_light_bg = 0x7f0d005f;
    public static int view_light_flash = 0x7f0d0060;

    /**
     * A private constructor keeps the holder from being instantiated.
     */
    private R$mipmap() {
    }
}
