/*
 * Declares one public static final int constant, _all, set to zero.
 */
package com.lannozo.growtoshare;

public class BR {
  public static final int _all = 0;
}
