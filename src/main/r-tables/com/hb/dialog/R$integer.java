/*
 * Lists integer-resource IDs under type byte 0x09. Pass one to Resources.getInteger to read the
 * configured number, because each field holds an ID and not the value itself.
 */
package com.hb.dialog;

public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f090000;
  public static int abc_config_activityShortDur = 0x7f090001;
  public static int cancel_button_image_alpha = 0x7f090006;
  public static int config_tooltipAnimTime = 0x7f090007;
  public static int status_bar_notification_info_maxnum = 0x7f090017;

  private R$integer() {
  }
}
