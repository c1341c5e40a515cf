package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;

/** A dialog of one layout; initView runs once the dialog exists, before it is shown. */
public abstract class BaseFragmentDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initView(ViewHelper helper, BaseFragmentDialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(new ViewHelper(view), this);
        return view;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
