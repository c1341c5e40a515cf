/*
 * A wrapper whose data list holds one IconConfigEntity per bottom tab.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

/** The bundled icon config: the bottom tabs, in order. */
public class IconConfig {
    public List<IconConfigEntity> data;
}
