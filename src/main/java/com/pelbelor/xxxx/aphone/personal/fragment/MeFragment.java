/*
 * The personal tab: it fills in the name from the stored user and wires three rows to this
 * fragment as their click listener. The book rows open the Chinese chooser or the maths chooser,
 * which is the same screen with another subject id. The logout row posts LogoutEvent on the
 * default EventBus.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseBookChooseActivity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.math.activity.ChooseMathBookActivity;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.LogoutEvent;

/** "我的": the user's name, the Chinese and maths textbook rows, and signing out. */
public class MeFragment extends BaseVpFragment {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        ((TextView) rootView.findViewById(R.id.tv_name)).setText(OwnApplicationLike.getUserInfo().real_name);
        rootView.findViewById(R.id.tv_chinese_book).setOnClickListener(this);
        rootView.findViewById(R.id.tv_math_book).setOnClickListener(this);
        rootView.findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the two book rows counts as logout, so a new clickable row must be
        // tested before the final else.
        if (v.getId() == R.id.tv_chinese_book) {
            startActivity(new Intent(context, ChineseBookChooseActivity.class));
        } else if (v.getId() == R.id.tv_math_book) {
            startActivity(new Intent(context, ChooseMathBookActivity.class));
        } else {
            // This only announces the logout; subscribers to LogoutEvent do the actual handling.
            EventBus.getDefault().post(new LogoutEvent());
        }
    }
}
