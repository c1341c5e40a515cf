/*
 * Mutable holder for a single on/off flag, which starts false.
 */
package com.pelbelor.xxxx.aphone.english.model;

/**
 * 这个类用来记录开关状态
 */

public class ToggleState {
  public boolean enabled;
}
