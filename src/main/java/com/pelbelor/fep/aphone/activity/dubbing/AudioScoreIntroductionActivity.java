/*
 * Shows an introduction screen for audio scoring, with a back control and a button that opens a
 * payment web page. onCreate inflates the layout, binds the annotated view fields, wires click
 * listeners, then sets the title. The activity itself receives both clicks and dispatches them by
 * view id in onClick.
 */
package com.pelbelor.fep.aphone.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import zhl.common.base.BaseActivity;

public class AudioScoreIntroductionActivity extends BaseActivity {

    @ViewInject(R.id.tv_back)
    TextView backView;

    @ViewInject(R.id.tv_title)
    TextView titleView;

    @ViewInject(R.id.btn_open_vip)
    Button openVipButton;

    /**
     * Launches the screen with no extras, so callers need only a Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AudioScoreIntroductionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_score_introduction);
        // Must run before initComponentEvent, because the listener setup uses these injected
        // fields.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        // Both views report to this activity, so their clicks arrive in onClick.
        backView.setOnClickListener(this);
        openVipButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        titleView.setText(getString(R.string.specialty_scoring_system));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than these two fall through and do nothing here.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_open_vip:
                // Opens the payment page in the shared web view screen without finishing this one,
                // so back returns here.
                CommonWebViewActivity.start(this, "https://pay.example/paycenter/index.html", true);
                break;
        }
    }
}
