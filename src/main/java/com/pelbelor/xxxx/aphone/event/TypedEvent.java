/*
 * Event carrying a type, read only through getType, plus an optional int code and label. The named
 * constants TYPE_0 to TYPE_5 stand for the values 0 to 5, but any int is accepted. With the
 * shorter constructors, code keeps its default of -1 and label stays null.
 */
package com.pelbelor.xxxx.aphone.event;

public class TypedEvent {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    private int type;

    public int code = -1;
    public String label;

    public TypedEvent(int type) {
        this.type = type;
    }

    public TypedEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public TypedEvent(int type, int code, String label){
        this.type = type;
        this.code = code;
        this.label = label;
    }

    public int getType() {
        return type;
    }
}
