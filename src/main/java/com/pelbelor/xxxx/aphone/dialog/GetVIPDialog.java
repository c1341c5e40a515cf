/*
 * Shows a centered popup with a close icon and a link to the member details page. onCreateDialog
 * builds the dialog once, injects the annotated views from its decor view, then runs initListener
 * and initData. Any click dismisses the popup; a click on the link first opens the member URL in a
 * web view for the English subject.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import zhl.common.base.BaseDialogFragment;

public class GetVIPDialog extends BaseDialogFragment {
    public static GetVIPDialog newInstance() {
        return new GetVIPDialog();
    }

    private Dialog dialog;
    @ViewInject(R.id.tv_jump_detail)
    TextView jumpDetailView;
    @ViewInject(R.id.iv_close)
    ImageView closeView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The built dialog is cached, so later calls return the same instance without inflating or
        // injecting again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.get_vip_dialog);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // The height is 65% of the screen height, e.g. a 1920 px tall screen gives (int)
            // 1248.0 = 1248 px.
            dialog.getWindow().getAttributes().height = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.65);
            // Fills the @ViewInject fields from the decor view; this must come before
            // initListener, which dereferences closeView and jumpDetailView.
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initListener();
            initData();
        }
        return dialog;
    }

    @Override
    public void initListener() {
        super.initListener();
        closeView.setOnClickListener(this);
        jumpDetailView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_jump_detail:
                CommonWebViewActivity.start(getContext(), UrlBuilder.build(AppPaths.MEMBER_URL, SubjectEnum.ENGLISH.getSubjectId(), "个人信息完善"), true);
                break;
        }
        // Dismisses after every click, so both the close icon and the link close the popup.
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
