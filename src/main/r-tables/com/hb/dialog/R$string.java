/*
 * Lists string-resource IDs under type byte 0x10. Pass each one to getString or to
 * TextView.setText(int) to get the text for the device's current locale, because the field is an
 * ID and not the text. The fields are non-final static ints and carry no behavior.
 */
package com.hb.dialog;

public final class R$string {
  public static int abc_action_bar_home_description = 0x7f100000;
  public static int abc_action_bar_up_description = 0x7f100001;
  public static int abc_action_menu_overflow_description = 0x7f100002;
  public static int abc_action_mode_done = 0x7f100003;
  public static int abc_activity_chooser_view_see_all = 0x7f100004;
  public static int abc_activitychooserview_choose_application = 0x7f100005;
  public static int abc_capital_off = 0x7f100006;
  public static int abc_capital_on = 0x7f100007;
  /**
   * The index jumps from 0x0007 to 0x001a, so string IDs are not dense. Code must not derive one
   * from another.
   */
  public static int abc_search_hint = 0x7f10001a;
  public static int abc_searchview_description_clear = 0x7f10001b;
  public static int abc_searchview_description_query = 0x7f10001c;
  public static int abc_searchview_description_search = 0x7f10001d;
  public static int abc_searchview_description_submit = 0x7f10001e;
  public static int abc_searchview_description_voice = 0x7f10001f;
  public static int abc_shareactionprovider_share_with = 0x7f100020;
  public static int abc_shareactionprovider_share_with_application = 0x7f100021;
  public static int abc_toolbar_collapse_description = 0x7f100022;
  public static int app_name = 0x7f100023;
  public static int blue = 0x7f100025;
  public static int cancel = 0x7f10002c;
  public static int confirm = 0x7f100044;
  public static int contents = 0x7f100045;
  public static int cyan = 0x7f100046;
  public static int default_color = 0x7f100047;
  public static int device_connecting = 0x7f100048;
  public static int dialog_close = 0x7f100049;
  public static int green = 0x7f100055;
  public static int orange = 0x7f100092;
  public static int pink = 0x7f1000a0;
  public static int please_input_manager_password = 0x7f1000a1;
  public static int prompt = 0x7f1000a3;
  public static int purple = 0x7f1000a4;
  public static int red = 0x7f1000a5;
  public static int save = 0x7f1000a6;
  public static int search_menu_title = 0x7f1000a7;
  public static int status_bar_notification_info_overflow = 0x7f1000be;
  public static int sure = 0x7f1000bf;
  public static int title = 0x7f1000c2;
  /**
   * yellow sits at index 0x0267, far above the previous entry 0x00c2. This is the largest gap in
   * the table and shows that the listed names are only a subset of the indices.
   */
  public static int yellow = 0x7f100267;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$string() {
  }
}
