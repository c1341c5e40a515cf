/*
 * Carries a single TabType value, one of the three tab constants declared inside it.
 */
package com.pelbelor.xxxx.aphone.event;

/**
 * 类描述：TAB切换事件
 */

public class TabEvent {
    public enum TabType {
        Tab_Outward,
        Tab_Junior,
        Tab_Teacher,
    }

    public TabType tab;

    public TabEvent(TabType tab){
        this.tab = tab;
    }
}
