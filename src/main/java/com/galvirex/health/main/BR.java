/*
 * Integer ids that data binding uses for this module's bindable variables. Generated setVariable
 * methods compare against them, so each value must stay distinct.
 */
package com.galvirex.health.main;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int layoutViewModel = 2;

  public static final int selectedEms = 3;

  public static final int selectedHeat = 4;

  public static final int selectedLight = 5;

  public static final int selectedPump = 6;

  public static final int selectedScene = 7;

  public static final int selectedVibration = 8;

  public static final int working = 9;
}
