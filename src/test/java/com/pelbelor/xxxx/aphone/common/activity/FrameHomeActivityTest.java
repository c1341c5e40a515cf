/*
 * Robolectric tests that drive the home activity end to end: they launch it through activity
 * controllers, tap the bottom radio buttons, deliver new intents, and then check which fragment is
 * visible in the content container and which top tab its pager shows. A session is signed in
 * before every test, and every controller made by launch is destroyed afterwards, so no activity
 * outlives its test. Several tests launch more than once in a row because one launch writes shared
 * preferences (the book prompt flag, the disclaimer flag, a stored push message) that the next
 * launch reads. The api rule wraps every test, and its idleUntil helper is used to wait for
 * results that arrive asynchronously.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseFragment;
import com.pelbelor.xxxx.aphone.config.UserSessionManager;
import com.pelbelor.xxxx.aphone.dao.IconConfigDao;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.fragment.EnglishFragment;
import com.pelbelor.xxxx.aphone.english.fragment.ParentFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.event.BusinessEvent;
import com.pelbelor.xxxx.aphone.event.LoginEvent;
import com.pelbelor.xxxx.aphone.math.activity.ChooseMathBookActivity;
import com.pelbelor.xxxx.aphone.math.fragment.CommomWebFragment;
import com.pelbelor.xxxx.aphone.math.fragment.MathFragment;
import com.pelbelor.xxxx.aphone.math.fragment.MathSynchronizeFragment;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.fragment.MeFragment;
import com.pelbelor.xxxx.aphone.quality.fragment.QualityFragment;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestConfig;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameHomeActivityTest {
    /**
     * Applied around every test; the static idleUntil imported from the same class polls until a
     * background condition holds.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();
    /**
     * One application instance serves preferences, package manager lookups and started-intent
     * checks for the whole test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each launch appends its controller here, so index 0 is always the first activity a test
     * launched; tests that deliver new intents fetch the controller by that index.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void signIn() {
        // Runs before each test so launches find a signed-in user; the launcher test signs out
        // itself to reach the login path.
        UserSessionManager.signIn("tom");
    }

    @After
    public void destroyAll() {
        // Destroying in launch order ends each activity's lifecycle so none carries over into the
        // next test.
        for (ActivityController<?> c : controllers) {
            c.destroy();
        }
    }

    /**
     * Builds the activity from the given intent, records it for teardown, runs it to the resumed
     * state, and drains the main looper so posted work such as fragment commits and dialogs has
     * run before the caller inspects the activity.
     */
    private <T extends android.app.Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private FrameHomeActivity launch() {
        // A launcher MAIN intent with no tab extras, so the home falls back to its default tab
        // selection.
        return launch(FrameHomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Reads the bottom radio button labels in child order; tests compare this list to see which
     * tabs the config produced.
     */
    private static List<String> tabs(FrameHomeActivity home) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < home.radioGroup.getChildCount(); i++) {
            texts.add(((RadioButton) home.radioGroup.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Tabs are told apart only by hidden state: returns the first fragment in the content
     * container that is not hidden, or null when none is.
     */
    private static Fragment shown(FrameHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Reads the current item of the page's view_pager, which is what the top-tab index extras
     * select.
     */
    private static int topTab(Fragment page) {
        return ((ViewPager) page.getView().findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * FragmentPagerAdapter.getItem is the factory for a position, so this yields the fragment for
     * top tab 0 without having to show it.
     */
    private static Fragment firstTopPage(Fragment page) {
        return ((FragmentPagerAdapter) ((ViewPager) page.getView().findViewById(R.id.view_pager)).getAdapter()).getItem(0);
    }

    /**
     * Clicks the bottom button at the index and idles so the fragment switch has been committed.
     */
    private void tap(FrameHomeActivity home, int index) {
        home.radioGroup.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A first launch with no stored config builds six bottom tabs from the bundled config, checks
     * the first one and shows the English page.
     */
    @Test
    public void launchBuildsBundledTabsAndShowsTheFirst() {
        FrameHomeActivity home = launch();
        assertEquals(Arrays.asList("英语", "语文", "数学", "素质", "家长课堂", "我的"), tabs(home));
        assertTrue(((RadioButton) home.radioGroup.getChildAt(0)).isChecked());
        assertTrue(shown(home) instanceof EnglishFragment);
        // After launch the app-wide edition id must equal the edition of the stored English book.
        assertEquals(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).edition_id, OwnApplicationLike.getEditionId());
    }

    @Test
    public void qualityPageShowsTheBundledConfigsTopTabMarkedCurrent() {
        FrameHomeActivity home = launch();
        // Index 3 is the fourth tab, the quality page in the six-tab layout checked above.
        tap(home, 3);
        // Child 0 of the tab layout is cast to the LinearLayout that holds the tab views; its
        // child 0 is the first top tab.
        View tab = ((LinearLayout) ((ViewGroup) shown(home).getView().findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(0);
        TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
        assertEquals("素质课堂", title.getText().toString());
        // Typeface.defaultFromStyle returns a shared cached instance, so assertSame checks the
        // current tab title was set to the default bold face.
        assertSame(Typeface.defaultFromStyle(Typeface.BOLD), title.getTypeface());
        assertTrue(firstTopPage(shown(home)) instanceof CommomWebFragment);
    }

    @Test
    public void launcherAsksForAnAccountWithoutASessionElseOpensTheHome() {
        // Clearing the session first makes the login screen the path under test.
        OauthApplicationLike.loginOut(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launcher entry resolves to the login activity, not to the home.
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        LoginActivity login = launch(LoginActivity.class, launcher);
        // Tapping login with an empty account field only raises a toast and starts nothing.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("amy");
        // Any non-empty account name signs in here, and the login screen then starts the home.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(FrameHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With a session present, a second launcher start finishes the login activity at once and
        // forwards to the home.
        LoginActivity again = launch(LoginActivity.class, launcher);
        assertTrue(again.isFinishing());
        assertEquals(FrameHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomButtonsAndIntentsSelectTabs() {
        FrameHomeActivity home = launch();
        Class<?>[] pages = {EnglishFragment.class, ChineseFragment.class, MathFragment.class, QualityFragment.class,
                ParentFragment.class, MeFragment.class};
        // Tapping from the last index down to 0 makes every tap a change of tab, including the
        // final tap on index 0, which was already checked at launch.
        for (int i = pages.length - 1; i >= 0; i--) {
            tap(home, i);
            assertSame(pages[i], shown(home).getClass());
        }
        // newIntent delivers the extras to the live home instead of building a new activity.
        ActivityController<?> controller = controllers.get(0);
        // Bottom index 1 with top index 3 must show the Chinese page with pager item 3.
        controller.newIntent(new Intent().putExtra("KEY_BOTTOM_TAB_INDEX", 1).putExtra("KEY_TOP_TAB_INDEX", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, topTab(shown(home)));
        controller.newIntent(new Intent().putExtra("KEY_BOTTOM_TAB_INDEX", 0).putExtra("KEY_TOP_TAB_INDEX", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, topTab(shown(home)));
        // Index 6 is past the six tabs, so the home falls back to the English page; with no top
        // extra the pager keeps item 2 from the previous intent.
        controller.newIntent(new Intent().putExtra("KEY_BOTTOM_TAB_INDEX", 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof EnglishFragment);
        assertEquals(2, topTab(shown(home)));

        // startWithTabs only starts an intent; the test builds a second home from it and checks
        // bottom tab 2 and top tab 1 were applied.
        FrameHomeActivity.startWithTabs(app, 2, 1);
        FrameHomeActivity other = launch(FrameHomeActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(((RadioButton) other.radioGroup.getChildAt(2)).isChecked());
        assertEquals(1, topTab(shown(other)));
    }

    @Test
    public void bookPromptWhileCounterLastsOpensChooser() {
        // A stored value of 1 for this flag makes opening the math tab show the current-book
        // prompt.
        PrefsUtil.putInt(app, "is_default_choose_book", 1);
        // The tip key is set to the current user id before launch, as the permission test also
        // does before reading the latest dialog.
        PrefsUtil.putLong(app, "KEY_TIP_DIALOG", OwnApplicationLike.getUserId());
        FrameHomeActivity home = launch();
        tap(home, 2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tv_dialog_message)).getText().toString()
                .startsWith("当前课本是人教版一年级上册，如需更换"));
        // Showing the prompt rewrites the flag to 0, so it is shown only once.
        assertEquals(0, PrefsUtil.getInt(app, "is_default_choose_book", -1));
        // Confirming the prompt starts the math book chooser, which is built from that intent
        // below.
        click(prompt, R.id.btn_dialog_positive);
        ChooseMathBookActivity chooser = launch(ChooseMathBookActivity.class, shadowOf(app).getNextStartedActivity());
        GridView grid = (GridView) chooser.findViewById(R.id.grid_view);
        // The grid cell view is built through the adapter and clicked; the asserts below require
        // cell 3 to be grade 2, volume 2, and choosing it saves the math book and finishes the
        // chooser.
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.view_parent).performClick();
        assertEquals(2, OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId()).grade_id);
        assertEquals(2, OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId()).volume);
        assertTrue(chooser.isFinishing());

        // Switching to another tab opens no further dialog, so the latest dialog is still the
        // prompt.
        tap(home, 1);
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void configAnswerIsStoredForTheNextLaunchUnlessEmpty() throws Exception {
        FrameHomeActivity home = launch();
        // Waits until the config fetched at launch has been stored with four entries.
        idleUntil(() -> IconConfigDao.getInstance().findAll().size() == 4);
        // An empty list as the answer to request 477 must not replace the stored config; the next
        // launch builds its tabs from the stored entries, which have no quality tab.
        home.onSuccess(RequestFactory.create(477), new Response(0, "ok", new ArrayList<>()));
        FrameHomeActivity next = launch();
        assertEquals(Arrays.asList("英语", "语文", "数学", "家长课堂", "我的"), tabs(next));
        tap(next, 2);
        // Under the stored config the math page's first top page is the synchronize fragment, not
        // a web page.
        assertTrue(firstTopPage(shown(next)) instanceof MathSynchronizeFragment);
        tap(next, 3);
        // With five tabs, index 5 is out of range and falls back to the English page, as index 6
        // does with six tabs.
        controllers.get(controllers.size() - 1).newIntent(new Intent().putExtra("KEY_BOTTOM_TAB_INDEX", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(next) instanceof EnglishFragment);
    }

    @Test
    public void disclaimerOncePerUserWithBooksAndChannel() throws Exception {
        FrameHomeActivity home = launch();
        // The disclaimer is created asynchronously after launch, so the test waits for both the
        // fragment and its Dialog to exist.
        idleUntil(() -> home.disclaimerDialog != null && home.disclaimerDialog.getDialog() != null);
        Dialog dialog = home.disclaimerDialog.getDialog();
        assertEquals("本频道的教辅资源由出版社提供，仅供同步学习参考。", ((TextView) dialog.findViewById(R.id.tips_content)).getText().toString());
        // The grade line is built from the stored book of grade 3, first volume.
        assertEquals("你当前选择的年级为：三年级上册", ((TextView) dialog.findViewById(R.id.tips_grade)).getText().toString());
        RecyclerView books = (RecyclerView) dialog.findViewById(R.id.disclaimer_recycleView);
        // Book rows bind asynchronously; tapping the first one opens the teaching assistant detail
        // screen.
        idleUntil(() -> books.getChildCount() == 2);
        books.getChildAt(0).performClick();
        assertEquals(TeachingAssistantDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Entering the channel dismisses the dialog and moves the visible page to top tab 1.
        click(dialog, R.id.access_channel);
        assertFalse(dialog.isShowing());
        assertEquals(1, topTab(shown(home)));

        // With the stored flag cleared the same user still gets no dialog: launch rewrites the
        // flag, and the dialog field stays null.
        PrefsUtil.putString(app, "disclaimer_window_tips", null);
        FrameHomeActivity again = launch();
        idleUntil(() -> PrefsUtil.getString(app, "disclaimer_window_tips") != null);
        assertNull(again.disclaimerDialog);

        // A different user is shown the disclaimer again, and the exit icon closes it.
        UserSessionManager.signIn("ann");
        FrameHomeActivity third = launch();
        idleUntil(() -> third.disclaimerDialog != null && third.disclaimerDialog.getDialog() != null);
        dialog = third.disclaimerDialog.getDialog();
        click(dialog, R.id.iv_exit);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storedPushMessageOrAdEntryOpensAtLaunch() {
        // With both a push message and an ad stored, the message wins: its URL is opened and both
        // keys are emptied, so the ad is never opened.
        PrefsUtil.putString(app, "key_open_msg_push", "{\"title\":\"t\",\"url\":\"https://h5.example/msg\"}");
        PrefsUtil.putString(app, "KEY_OPEN_AD_INFO", "{\"url\":\"https://h5.example/ad\"}");
        launch();
        assertEquals("https://h5.example/msg", shadowOf(app).getNextStartedActivity().getStringExtra(CommonWebViewActivity.KEY_URL));
        assertEquals("", PrefsUtil.getString(app, "key_open_msg_push"));
        assertEquals("", PrefsUtil.getString(app, "KEY_OPEN_AD_INFO"));

        // An ad entry on its own opens its URL and is then emptied.
        PrefsUtil.putString(app, "KEY_OPEN_AD_INFO", "{\"url\":\"https://h5.example/ad\"}");
        launch();
        assertEquals("https://h5.example/ad", shadowOf(app).getNextStartedActivity().getStringExtra(CommonWebViewActivity.KEY_URL));
        assertEquals("", PrefsUtil.getString(app, "KEY_OPEN_AD_INFO"));

        // A message that is not valid JSON starts nothing and leaves both keys as they were, so
        // the stored ad stays pending too.
        PrefsUtil.putString(app, "key_open_msg_push", "not a message");
        PrefsUtil.putString(app, "KEY_OPEN_AD_INFO", "{\"url\":\"https://h5.example/ad\"}");
        launch();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("not a message", PrefsUtil.getString(app, "key_open_msg_push"));
        assertEquals("{\"url\":\"https://h5.example/ad\"}", PrefsUtil.getString(app, "KEY_OPEN_AD_INFO"));
    }

    @Test
    public void missingPermissionsAreExplainedAndAskedAgain() throws Exception {
        PrefsUtil.putLong(app, "KEY_TIP_DIALOG", OwnApplicationLike.getUserId());
        FrameHomeActivity home = launch();
        // Launch shows the explanation dialog for missing permissions first.
        Dialog explain = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permision_tip), ((TextView) explain.findViewById(R.id.tv_dialog_message)).getText().toString());
        click(explain, R.id.btn_dialog_positive);
        // Confirming requests all four permissions in one call.
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        // The first denial only shows a toast, and no new dialog appears.
        home.onRequestPermissionsResult(0, perms, denied);
        assertEquals(app.getString(R.string.permision_toast), ShadowToast.getTextOfLatestToast());
        assertSame(explain, ShadowDialog.getLatestDialog());
        // After a short wait, a second denial opens a new dialog instead of only a toast.
        Thread.sleep(300);
        home.onRequestPermissionsResult(0, perms, denied);
        assertTrue(ShadowDialog.getLatestDialog() != explain && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signOutFromMeThenSignInReturnsHome() throws Exception {
        FrameHomeActivity home = launch();
        tap(home, 5);
        // Logging out from the me page clears the token, finishes the home and starts the login
        // screen.
        shown(home).getView().findViewById(R.id.tv_logout).performClick();
        assertNull(OwnApplicationLike.getToken());
        assertTrue(home.isFinishing());
        LoginActivity login = launch(LoginActivity.class, shadowOf(app).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_account)).setText("tom");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(FrameHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Signing in again as the same account restores its user info.
        assertEquals("tom", OwnApplicationLike.getUserInfo().real_name);

        FrameHomeActivity next = launch();
        String url = "http://127.0.0.1:1/api";
        // Writes an API URL straight into the request preferences, so the tests below can see when
        // RequestConfig picks it up.
        app.getSharedPreferences(RequestConfig.PREFS, 0).edit().putString(RequestConfig.KEY_API_URL, url).commit();
        // A business change event on its own does not adopt the stored URL.
        EventBus.getDefault().post(new BusinessEvent(BusinessEvent.BusinessType.BUSINESS_CHANGE));
        Thread.sleep(100);
        assertFalse(url.equals(RequestConfig.getApiUrl()));
        // With the HYW flag set, the same event makes RequestConfig read the stored URL.
        OwnApplicationLike.setHYW(true);
        EventBus.getDefault().post(new BusinessEvent(BusinessEvent.BusinessType.BUSINESS_CHANGE));
        idleUntil(() -> url.equals(RequestConfig.getApiUrl()));
        assertEquals(url, RequestConfig.getApiUrl());
        // A LOGIN_OUT event finishes the live home.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LoginType.LOGIN_OUT, null));
        assertTrue(next.isFinishing());
    }
}
