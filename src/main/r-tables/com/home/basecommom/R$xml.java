/*
 * Maps a few named entries to int identifiers with static fields, seven consecutive values from
 * 2131951617 to 2131951623. The private constructor prevents instances.
 */
package com.home.basecommom;

public final class R$xml {
    public static int standalone_badge = 2131951619;
    public static int standalone_badge_gravity_bottom_end = 2131951620;
    public static int standalone_badge_gravity_bottom_start = 2131951621;
    public static int standalone_badge_gravity_top_start = 2131951622;
    public static int standalone_badge_offset = 2131951623;

    public static int image_selector_file_paths = 2131951617;
    public static int keyboard_number_password = 2131951618;
    private R$xml() {
    }
}
