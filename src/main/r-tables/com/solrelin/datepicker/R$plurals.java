/*
 * Holds one plural-resource ID, 0x7f0e0000, as a static field.
 */
package com.solrelin.datepicker;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {
  }
}
