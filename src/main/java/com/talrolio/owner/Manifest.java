/*
 * Holds the name of the custom permission declared for this app's package.
 */
package com.talrolio.owner;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.talrolio.owner.permission.JPUSH_MESSAGE";
  }
}
