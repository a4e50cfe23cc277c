/*
 * Holds a custom Android permission name as a constant that code can reference.
 */
package com.game.vivo;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.hncs.tzzyl.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
