/*
 * Response body with one list of unit items.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import java.util.List;

/** The units of a book, each with its sections. */
public class RspFamousReading {
    public List<FamousReadingLevle1Item> unit_list;
}
