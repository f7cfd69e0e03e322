/*
 * Fixed integer ids for data-binding variables and properties; each constant names one bindable
 * value used by layouts.
 */
package com.jaltato.customer;

public class BR {
  /**
   * Id 0 is the one data binding treats as every property changing at once.
   */
  public static final int _all = 0;

  public static final int backgroundSrc = 1;

  public static final int hintText = 2;

  public static final int isCopyVisible = 3;

  public static final int itemSrc = 4;

  public static final int leadingDrawableSrc = 5;

  public static final int textColor = 6;

  public static final int titleText = 7;

  public static final int trailingDrawableSrc = 8;
}
