/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.zalravo.shipping;

public final class Manifest {

  public static final class permission {
    public static final String shipping = "getui.permission.GetuiService.com.zczy.shipping";
  }
}
