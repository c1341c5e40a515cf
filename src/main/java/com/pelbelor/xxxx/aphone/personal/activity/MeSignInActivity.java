/*
 * Shows a sign-in button whose state comes from SignInHelper.checkSignIn: once today's sign-in
 * exists, the button is disabled and labelled as signed in. A click asks SignInHelper to sign in,
 * posts SignInEvent for other screens and then checks again to update the button.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.event.SignInEvent;
import com.pelbelor.xxxx.aphone.util.SignInHelper;

import de.greenrobot.event.EventBus;

/** Today's sign-in: shows whether it is made, and makes it. */
public class MeSignInActivity extends BaseActivity {
    private TextView signInView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeSignInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_sign_in);
        signInView = findViewById(R.id.btn_sign_in);
        // The activity itself is the listener, so onClick below handles the button.
        signInView.setOnClickListener(this);
        refresh();
    }

    private void refresh() {
        SignInHelper.checkSignIn(this, new SignInHelper.SignInCallback() {
            @Override
            public void onResult(boolean isSignIn) {
                // A disabled button takes no clicks, so a second sign-in cannot be started from
                // here.
                signInView.setEnabled(!isSignIn);
                signInView.setText(isSignIn ? R.string.signed_in : R.string.sign_in);
            }
        });
    }

    @Override
    public void onClick(View v) {
        SignInHelper.signIn(this);
        EventBus.getDefault().post(new SignInEvent());
        // The state is read again instead of being assumed, so the button changes only if the
        // check reports the sign-in.
        refresh();
    }
}
