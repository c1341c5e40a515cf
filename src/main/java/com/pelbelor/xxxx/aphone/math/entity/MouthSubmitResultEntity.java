/*
 * Holds one gold value as a serializable result object.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;

public class MouthSubmitResultEntity implements Serializable {
    public int gold;
}
