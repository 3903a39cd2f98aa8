/*
 * Maps five XML resource names to IDs 0x7f130003 through 0x7f130007, read as static, non-final
 * fields.
 */
package com.solrelin.datepicker;

public final class R$xml {
  public static int standalone_badge = 0x7f130003;
  public static int standalone_badge_gravity_bottom_end = 0x7f130004;
  public static int standalone_badge_gravity_bottom_start = 0x7f130005;
  public static int standalone_badge_gravity_top_start = 0x7f130006;
  public static int standalone_badge_offset = 0x7f130007;

  private R$xml() {
  }
}
