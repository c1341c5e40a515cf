/*
 * A character and whether it is checked in the unit's list.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

/** A character of a unit in the stroke-order screen. */
public class StrokeOrderUnitCharEntity {
    public String word;
    public boolean isChecked;
}
