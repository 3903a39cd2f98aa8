/*
 * Maps each view name to the integer resource ID the Android build assigned to it, so code can
 * find widgets with findViewById or compare a clicked view's ID against these values. The class
 * has no behavior and its fields do not depend on call order. Each value uses the platform's
 * packed layout. The top byte is the package (0x7f for the app), the next byte is the resource
 * type, and the low sixteen bits are the entry index within that type.
 */
package com.hb.dialog;

/**
 * The fields are not final, so they are not compile-time constants. They cannot be used as switch
 * case labels, so compare them with if/else. Their current value is read from this class at each
 * use rather than copied into the calling code.
 */
public final class R$id {
  /**
   * Worked example of the packing: 0x7f080049 splits into package 0x7f, type 0x08 and entry
   * 0x0049, which is 73 in decimal. Every field here shares the 0x7f08 prefix, so only the low
   * sixteen bits tell two IDs apart.
   */
  public static int action0 = 0x7f080049;
  public static int action_bar = 0x7f08004a;
  public static int action_bar_activity_content = 0x7f08004b;
  public static int action_bar_container = 0x7f08004c;
  public static int action_bar_root = 0x7f08004d;
  public static int action_bar_spinner = 0x7f08004e;
  public static int action_bar_subtitle = 0x7f08004f;
  public static int action_bar_title = 0x7f080050;
  public static int action_container = 0x7f080051;
  public static int action_context_bar = 0x7f080052;
  public static int action_divider = 0x7f080053;
  public static int action_image = 0x7f080054;
  public static int action_menu_divider = 0x7f080055;
  public static int action_menu_presenter = 0x7f080056;
  public static int action_mode_bar = 0x7f080057;
  public static int action_mode_bar_stub = 0x7f080058;
  public static int action_mode_close_button = 0x7f080059;
  public static int action_text = 0x7f08005a;
  /**
   * The index jumps from 0x005a to 0x005c here, so IDs are not contiguous. Never compute one ID
   * from another by adding an offset.
   */
  public static int actions = 0x7f08005c;
  public static int activity_chooser_view_content = 0x7f08005d;
  public static int add = 0x7f08005e;
  public static int alertTitle = 0x7f080065;
  public static int async = 0x7f080072;
  public static int blocking = 0x7f080089;
  /**
   * The four button IDs btn_cancel, btn_neg, btn_ok and btn_pos all have different values. A view
   * that matches one of them will not match the others.
   */
  public static int btn_cancel = 0x7f080092;
  public static int btn_neg = 0x7f080099;
  public static int btn_ok = 0x7f08009a;
  public static int btn_pos = 0x7f08009d;
  public static int buttonPanel = 0x7f0800a1;
  public static int cancel_action = 0x7f0800a3;
  public static int checkbox = 0x7f0800aa;
  public static int chronometer = 0x7f0800b2;
  public static int contentPanel = 0x7f0800c5;
  public static int custom = 0x7f0800db;
  public static int customPanel = 0x7f0800dc;
  public static int decor_content_parent = 0x7f0800ea;
  public static int default_activity_button = 0x7f0800eb;
  public static int dialog_Group = 0x7f0800f8;
  public static int dialog_button_panel = 0x7f0800fa;
  public static int dialog_button_separator = 0x7f0800fb;
  public static int dialog_horizontal_separator = 0x7f0800fc;
  public static int dialog_marBottom = 0x7f0800fd;
  public static int edit_query = 0x7f080135;
  public static int edittxt_result = 0x7f080136;
  public static int end_padder = 0x7f08013c;
  public static int expand_activities_button = 0x7f080144;
  public static int expanded_menu = 0x7f080145;
  public static int forever = 0x7f080161;
  public static int home = 0x7f080181;
  public static int icon = 0x7f0801a7;
  public static int icon_group = 0x7f0801a8;
  public static int image = 0x7f0801ad;
  public static int image_logo = 0x7f0801af;
  public static int img_cancel = 0x7f0801b5;
  public static int img_close = 0x7f0801b6;
  public static int img_line = 0x7f0801b7;
  public static int img_logo = 0x7f0801b8;
  public static int info = 0x7f0801bb;
  public static int input_manager_password = 0x7f0801bd;
  public static int input_password = 0x7f0801be;
  public static int italic = 0x7f0801c4;
  public static int iv_anim = 0x7f080215;
  public static int lLayout_bg = 0x7f08021f;
  public static int lLayout_content = 0x7f080220;
  /**
   * line1 and line3 take adjacent indices 0x022a and 0x022b, and no line2 entry exists in this
   * table. Code must not assume that a numbered series of names is complete.
   */
  public static int line1 = 0x7f08022a;
  public static int line3 = 0x7f08022b;
  public static int listMode = 0x7f08022d;
  public static int list_item = 0x7f08022e;
  public static int ll_left = 0x7f080230;
  public static int ll_manager_password = 0x7f080231;
  public static int ll_right = 0x7f080232;
  public static int ll_time_setting = 0x7f080234;
  public static int media_actions = 0x7f08027c;
  public static int message = 0x7f080282;
  public static int multiply = 0x7f0802b4;
  public static int none = 0x7f0802b8;
  public static int normal = 0x7f0802b9;
  public static int notification_background = 0x7f0802ba;
  public static int notification_main_column = 0x7f0802bb;
  public static int notification_main_column_container = 0x7f0802bc;
  public static int parentPanel = 0x7f080325;
  public static int password_key_board = 0x7f080329;
  public static int progress_circular = 0x7f080346;
  public static int progress_horizontal = 0x7f080347;
  public static int radio = 0x7f08034a;
  public static int right_icon = 0x7f08035c;
  public static int right_side = 0x7f08035e;
  public static int sLayout_content = 0x7f08036a;
  public static int screen = 0x7f080371;
  public static int scrollIndicatorDown = 0x7f080373;
  public static int scrollIndicatorUp = 0x7f080374;
  public static int scrollView = 0x7f080375;
  /**
   * The sdl__ entries form one unbroken run of fifteen IDs, from 0x7f080378 to 0x7f080386. Code
   * should still reference each one by name rather than by position.
   */
  public static int sdl__button_panel = 0x7f080378;
  public static int sdl__content = 0x7f080379;
  public static int sdl__contentPanel = 0x7f08037a;
  public static int sdl__custom = 0x7f08037b;
  public static int sdl__customPanel = 0x7f08037c;
  public static int sdl__datepicker = 0x7f08037d;
  public static int sdl__listview = 0x7f08037e;
  public static int sdl__message = 0x7f08037f;
  public static int sdl__negative_button = 0x7f080380;
  public static int sdl__neutral_button = 0x7f080381;
  public static int sdl__positive_button = 0x7f080382;
  public static int sdl__progress = 0x7f080383;
  public static int sdl__progressPanel = 0x7f080384;
  public static int sdl__title = 0x7f080385;
  public static int sdl__titleDivider = 0x7f080386;
  public static int search_badge = 0x7f080387;
  public static int search_bar = 0x7f080388;
  public static int search_button = 0x7f08038b;
  public static int search_close_btn = 0x7f08038c;
  public static int search_edit_frame = 0x7f08038d;
  public static int search_go_btn = 0x7f08038e;
  public static int search_mag_icon = 0x7f080390;
  public static int search_plate = 0x7f080391;
  public static int search_src_text = 0x7f080392;
  public static int search_voice_btn = 0x7f080393;
  public static int select_dialog_listview = 0x7f080395;
  public static int shortcut = 0x7f0803a8;
  public static int spacer = 0x7f0803be;
  public static int split_action_bar = 0x7f0803c0;
  public static int src_atop = 0x7f0803c4;
  public static int src_in = 0x7f0803c5;
  public static int src_over = 0x7f0803c6;
  public static int status_bar_latest_event_content = 0x7f0803d2;
  public static int submenuarrow = 0x7f0803d5;
  public static int submit_area = 0x7f0803d6;
  public static int tabMode = 0x7f0803dc;
  public static int text = 0x7f0803f2;
  public static int text2 = 0x7f0803f3;
  public static int textSpacerNoButtons = 0x7f0803f5;
  public static int textSpacerNoTitle = 0x7f0803f6;
  public static int time = 0x7f080405;
  public static int title = 0x7f080408;
  public static int titleDividerNoCustom = 0x7f080409;
  public static int title_template = 0x7f08040d;
  public static int topPanel = 0x7f080410;
  public static int tv_msg = 0x7f080423;
  public static int tv_name = 0x7f080424;
  public static int tv_notice = 0x7f080426;
  public static int tv_title = 0x7f08042e;
  public static int txt_cancel = 0x7f08042f;
  public static int txt_msg = 0x7f080430;
  public static int txt_title = 0x7f080431;
  public static int uniform = 0x7f080433;
  public static int up = 0x7f080435;
  /**
   * This is the highest ID listed here, with entry index 0x0450. A number above it names no view
   * in this table.
   */
  public static int wrap_content = 0x7f080450;

  /**
   * The private constructor prevents instantiation, so the class is used only through its static
   * fields.
   */
  private R$id() {
  }
}
