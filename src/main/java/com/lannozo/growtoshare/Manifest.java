/*
 * Exposes one permission name string through the nested permission class.
 */
package com.lannozo.growtoshare;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lannozo.growtoshare.permission.C2D_MESSAGE";
  }
}
