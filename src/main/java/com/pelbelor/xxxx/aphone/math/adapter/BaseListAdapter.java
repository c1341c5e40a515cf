package com.pelbelor.xxxx.aphone.math.adapter;

import android.widget.BaseAdapter;

/** Base of the maths list-view adapters. */
public abstract class BaseListAdapter extends BaseAdapter {
}
