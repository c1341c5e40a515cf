/*
 * Looks up views by id under one root view, as handed to a dialog's initView.
 */
package com.pelbelor.xxxx.aphone.common.helper;

import android.view.View;

/** Finds views in a dialog's layout. */
public class ViewHelper {
    private final View root;

    public ViewHelper(View root) {
        this.root = root;
    }

    public View getView(int id) {
        return root.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        // The id must exist under the root.
        getView(id).setOnClickListener(listener);
    }
}
