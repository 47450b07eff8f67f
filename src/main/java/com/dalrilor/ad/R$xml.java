/*
 * Declares one compile-time int identifier, 0x7f100001, for an XML resource.
 */
package com.dalrilor.ad;

public final class R$xml {

  public static final int dalrilor_file_path = 2131755009;

  private R$xml() {
  }
}
