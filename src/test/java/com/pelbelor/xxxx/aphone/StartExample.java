/*
 * Grants permissions and opens LoginActivity, then types an account and clicks sign-in. The test
 * builds FrameHomeActivity from the intent that the click queued and waits until the latest
 * dialog's list has rows. Every shown dialog is then layered over the home screen on one canvas.
 * The @Config qualifiers give a 360 by 640 dp screen at xhdpi's density of 2, so a full-screen
 * decor view makes a 720 by 1280 pixel picture.
 */
package com.pelbelor.xxxx.aphone;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): a user opens the app from the launcher, signs in on its sign-in screen and reaches the home,
 * with the API stand-in as its server and the permissions granted; prints the texts on the screen and writes it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so no runtime permission prompt stands between the screens.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.RECORD_AUDIO);
        // Built from the package's launch intent, the same intent a tap on the launcher sends.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("小明");
        login.findViewById(R.id.btn_login).performClick();
        // Robolectric records started activities instead of launching them, so the intent queued
        // by the login click is taken and built here.
        FrameHomeActivity home = Robolectric.buildActivity(FrameHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A dialog may show before its list has rows, so the wait also requires
        // disclaimer_recycleView to have at least one child.
        ApiServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.disclaimer_recycleView)).getChildCount() > 0);

        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("== " + home.getClass().getSimpleName());
        print(screen);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            print(window);
            // drawColor with alpha 0x99 darkens everything painted so far before each dialog is
            // drawn on top.
            canvas.drawColor(0x99000000);
            // Centers the dialog: a 600-pixel-wide window on the 720-pixel bitmap shifts right by
            // 60.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value is ignored. The target directory must exist,
            // or the stream throws FileNotFoundException.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Walks the tree depth first in child order. EditTexts and Buttons are TextViews too, so
        // their texts print, while hidden or empty views are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
