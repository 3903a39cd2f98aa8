/*
 * Maps each integer resource name to its int ID. The 24 fields take every ID from 0x7f090000 to
 * 0x7f090017 without a gap, listed in ASCII name order.
 */
package com.home.ventilator;

public final class R$integer {
    /**
     * Public static but not final, so these IDs cannot be switch labels. Each field holds the
     * resource's ID, such as 0x7f090000, not the integer value stored under that name; that value
     * needs a resource lookup.
     */
    public static int abc_config_activityDefaultDur = 0x7f090000;
    public static int abc_config_activityShortDur = 0x7f090001;
    public static int animation_default_duration = 0x7f090002;
    public static int app_bar_elevation_anim_duration = 0x7f090003;
    public static int bga_sbl_anim_duration = 0x7f090004;
    public static int bottom_sheet_slide_duration = 0x7f090005;
    public static int cancel_button_image_alpha = 0x7f090006;
    public static int config_tooltipAnimTime = 0x7f090007;
    public static int design_snackbar_text_max_lines = 0x7f090008;
    public static int design_tab_indicator_anim_duration_ms = 0x7f090009;
    public static int google_play_services_version = 0x7f09000a;
    public static int hide_password_duration = 0x7f09000b;
    public static int mtrl_badge_max_character_count = 0x7f09000c;
    public static int mtrl_btn_anim_delay_ms = 0x7f09000d;
    public static int mtrl_btn_anim_duration_ms = 0x7f09000e;
    public static int mtrl_calendar_header_orientation = 0x7f09000f;
    public static int mtrl_calendar_selection_text_lines = 0x7f090010;
    public static int mtrl_calendar_year_selector_span = 0x7f090011;
    public static int mtrl_card_anim_delay_ms = 0x7f090012;
    public static int mtrl_card_anim_duration_ms = 0x7f090013;
    public static int mtrl_chip_anim_duration = 0x7f090014;
    public static int mtrl_tab_indicator_anim_duration_ms = 0x7f090015;
    public static int show_password_duration = 0x7f090016;
    public static int status_bar_notification_info_maxnum = 0x7f090017;

    /**
     * Private so the class is never instantiated; only its static fields are used.
     */
    private R$integer() {
    }
}
