package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/** A grade and volume offered by the book picker. */
public class HywGradeVolumeEntity implements Serializable {
}
