/*
 * Gives XML resources ids from 0x7f130001 to 0x7f130007, one higher per field in declared order;
 * the private constructor blocks instances.
 */
package com.home.ventilator;

public final class R$xml {
    public static int image_selector_file_paths = 0x7f130001;
    public static int keyboard_number_password = 0x7f130002;
    public static int standalone_badge = 0x7f130003;
    public static int standalone_badge_gravity_bottom_end = 0x7f130004;
    public static int standalone_badge_gravity_bottom_start = 0x7f130005;
    public static int standalone_badge_gravity_top_start = 0x7f130006;
    public static int standalone_badge_offset = 0x7f130007;

    private R$xml() {
    }
}
