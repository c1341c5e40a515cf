/*
 * Event carrying one FamousReadingLevle2Item, set at construction.
 */
package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;

public class ReadingItemEvent {
    public FamousReadingLevle2Item item;

    public ReadingItemEvent(FamousReadingLevle2Item item) {
        this.item = item;
    }
}
