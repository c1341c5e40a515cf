/*
 * The entry screen: when OwnApplicationLike already holds a token, it forwards to the home at
 * once; otherwise it shows the account field and a button. A click passes the trimmed account to
 * UserSessionManager.signIn and goes home only when that returns true. Whenever it goes home it
 * finishes itself, so Back does not return to it.
 */
package com.pelbelor.xxxx.aphone.personal.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.config.UserSessionManager;

/** The launcher: with a stored session it opens the home at once, else it signs an account in, then opens the home. */
public class LoginActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a signed-in launch never inflates the login
        // layout.
        if (OwnApplicationLike.getToken() != null) {
            FrameHomeActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (UserSessionManager.signIn(((EditText) findViewById(R.id.et_account)).getText().toString().trim())) {
            FrameHomeActivity.start(this);
            finish();
        } else {
            // Every false result shows this same prompt, whatever the reason for it.
            toast("请输入账号");
        }
    }
}
