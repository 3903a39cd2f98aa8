/*
 * Holds one XML-resource ID under type byte 0x13, which code passes to Resources.getXml to read
 * that file.
 */
package com.hb.dialog;

public final class R$xml {
  public static int keyboard_number_password = 0x7f130002;

  private R$xml() {
  }
}
