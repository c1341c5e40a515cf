/*
 * Adds nothing to LinearLayoutManager: its one constructor passes the context through, giving the
 * default vertical, non-reversed layout.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A vertical list layout for lists sized by their content. */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
