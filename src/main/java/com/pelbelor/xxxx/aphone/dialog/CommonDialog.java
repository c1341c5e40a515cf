/*
 * Builds a general-purpose dialog whose title, content, bubble text, center image, button labels
 * and button backgrounds are stored by chainable setters and then copied onto the views in one
 * pass inside initView. The setters only write fields, so they take effect only if called before
 * the view is built, since nothing applies them again afterwards. initView attaches a click
 * handler only to the close icon; onClick dismisses on that icon and reports every click to the
 * Sensors Data tracker.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;

public class CommonDialog extends BaseNoTitileDialogFragment {

    //标题
    private String titleText = "";
    private TextView titleView;
    /**
     * Defaults to hidden, so the title stays invisible unless setTitleVisible(true) is called.
     */
    private boolean titleVisible = false;
    //内容
    private String contentText = "";
    private TextView contentView;
    //气泡
    private String popText = "";
    private TextView popView;
    /**
     * Defaults to hidden, so the bubble stays invisible unless setPopVisible(true) is called.
     */
    private boolean popVisible = false;
    //图片
    private ImageView centerImageView;
    /**
     * Zero means "not set": initView then leaves whatever image the layout already defines.
     */
    private int centerImageRes = 0;
    //按钮1
    private Button button1;
    /**
     * Zero means "not set" for both button backgrounds, so the layout's own background is kept.
     */
    private int button1BgRes = 0;
    private String button1Text = "";
    //按钮2
    private String button2Text = "";
    private int button2BgRes = 0;
    private Button button2;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initView(ViewHelper helper, BaseNoTitileDialogFragment dialog) {
        titleView = (TextView) helper.getView(R.id.tv_title);
        contentView = (TextView) helper.getView(R.id.tv_content);
        popView = (TextView) helper.getView(R.id.tv_pop);
        centerImageView = (ImageView) helper.getView(R.id.iv_center);
        button1 = (Button) helper.getView(R.id.btn1);
        button2 = (Button) helper.getView(R.id.btn2);

        helper.getView(R.id.iv_close).setOnClickListener(this);

        titleView.setText(titleText);
        // INVISIBLE rather than GONE keeps the title's space in the layout, so the content below
        // does not shift when the title is hidden.
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.INVISIBLE);

        contentView.setText(contentText);

        popView.setText(popText);
        popView.setVisibility(popVisible ? View.VISIBLE : View.INVISIBLE);

        button1.setText(button1Text);
        button2.setText(button2Text);

        // Android resource ids are never zero, so zero serves as the unset marker here and in the
        // two background checks below.
        if (centerImageRes != 0) {
            centerImageView.setImageResource(centerImageRes);
        }

        if (button1BgRes != 0) {
            button1.setBackgroundResource(button1BgRes);
        }

        if (button2BgRes != 0) {
            button2.setBackgroundResource(button2BgRes);
        }

    }

    /**
     * Entry point for callers, who chain setters onto the result, for example
     * createInstance().setTitleText(t).setTitleVisible(true), before showing it.
     */
    public static CommonDialog createInstance() {
        CommonDialog dialog = new CommonDialog();
        dialog.setDialogParam(53);
        return dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
        // Runs after the switch, so clicks on views other than the close icon are also tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each setter returns this so the calls can be chained off createInstance().
     */
    public CommonDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    public CommonDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public CommonDialog setCenterImageRes(int res) {
        centerImageRes = res;
        return this;
    }

    public CommonDialog setButton1BgRes(int bgRes) {
        this.button1BgRes = bgRes;
        return this;
    }

    public CommonDialog setButton2BgRes(int bgRes) {
        button2BgRes = bgRes;
        return this;
    }

    public CommonDialog setPopText(String popText) {
        this.popText = popText;
        return this;
    }

    public CommonDialog setPopVisible(boolean popVisible) {
        this.popVisible = popVisible;
        return this;
    }
}
