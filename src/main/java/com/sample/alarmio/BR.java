package com.sample.alarmio;

/**
 * A generated class to help resolve data binding resources.
 */
public class BR {
  /**
   * Id 0 stands for every bindable property in change notifications.
   */
  public static final int _all = 0;
}
