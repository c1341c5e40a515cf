/*
 * Tests the Chinese subject screens under Robolectric against a per-test ApiServer. They cover
 * ChineseFragment's tabs built from an IconConfigEntity, its header buttons, the synchronize grid,
 * the teaching-aid list with its grade filter, refresh and errors, and the web page fragment.
 * Fragments are shown in a minimal Host activity, created after signIn stores a user and a book.
 * Answers are awaited by pumping the main looper, and native graphics make loaded icons checkable
 * by their first pixel's color.
 */
package com.pelbelor.xxxx.aphone.chinese;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseFragment;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseSynchronizeFragment;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.common.activity.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.adapter.CoachingBookAdapter;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.common.fragment.TeachingAssistantFragment;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.dialog.BookGradeDialog;
import com.pelbelor.xxxx.aphone.config.EntranceType;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.adapter.TabPagerAdapter;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity.DetailBeanX;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity.DetailBeanX.DetailBean;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.event.SubjectRefreshEvent;
import com.pelbelor.xxxx.aphone.math.fragment.CommomWebFragment;
import com.pelbelor.xxxx.aphone.personal.activity.MeSignInActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.grade.WebUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import de.greenrobot.event.EventBus;
import zhl.common.request.RequestConfig;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChineseTabTest {
    /**
     * A fresh server for each test, so tests may stop, restart or reprogram api.server freely.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();
    private ActivityController<Host> controller;
    private Host host;

    /**
     * A bare BaseActivity whose only content is a FrameLayout with id android.R.id.custom, the
     * container that show adds fragments to.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the theme applies to anything the base class creates.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.custom);
            setContentView(root);
        }
    }

    @Before
    public void signIn() {
        // The pages read the user with id 7 and the type 1 book stored under key 1. Later tests
        // swap in book type 9 or user 8 to change the outcome.
        UserEntity user = new UserEntity();
        user.user_id = 7;
        OwnApplicationLike.setUserInfo(user);
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.book_type = 1;
        OwnApplicationLike.setBook(1, book);
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * commitNow attaches the fragment synchronously, and idle then runs whatever it posted while
     * starting. Within one test, several fragments may pile up in the same container.
     */
    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * Sets only the four fields that the tab code reads; a null leaves that field empty.
     */
    private static DetailBeanX page(int id, String title, String contentUrl, String flagUrl) {
        DetailBeanX page = new DetailBeanX();
        page.page_id = id;
        page.title = title;
        page.content_url = contentUrl;
        page.flag_url = flagUrl;
        return page;
    }

    /**
     * Writes an 8 by 8 single-color PNG into the cache directory and returns its path for use as
     * an image URL. Color.RED is -65536, so that file is named -65536.png.
     */
    private String png(int color) throws Exception {
        File file = new File(host.getCacheDir(), color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file.getPath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, time enough for an answer that changes nothing. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until done holds, and fails if it never does. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        idleUntil(done);
        // idleUntil gives up silently after 10 s, so the condition is checked once more here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the top-left pixel of the loaded bitmap. A result of 0 means no image yet, which is
     * also the value of a transparent pixel.
     */
    private static int pixel(ImageView view) {
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next launch in
     * order. A null url requires the extra to be absent.
     */
    private Intent started(Class<?> screen, String url) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        return intent;
    }

    @Test
    public void tabsFollowTheConfig() throws Exception {
        IconConfigEntity config = new IconConfigEntity();
        // Ids 20, 31, 32 and 33 have no title, and an empty title counts as none, so each takes a
        // built-in title and page. Id 99 keeps its own title and opens the member page. The second
        // id 20 carries a content URL and a flag icon and becomes a web tab.
        config.detail = Arrays.asList(page(20, null, null, null), page(31, null, null, null), page(32, "", null, null),
                page(33, null, null, null), page(99, "会员", null, null), page(20, "网页", "https://h5.example/p", png(Color.RED)));
        ChineseFragment fragment = show(ChineseFragment.newInstance(config));
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        SlidingTabLayout tabs = fragment.getView().findViewById(R.id.tabLayout);
        String[] titles = {"同步辅导", "语文培优", "教辅资源", "老师作业", "会员", "网页"};
        Class<?>[] pages = {ChineseSynchronizeFragment.class, CommomWebFragment.class, TeachingAssistantFragment.class,
                FrameHomeworkFragment.class, CommomWebFragment.class, CommomWebFragment.class};
        String[] urls = {null, WebUrls.CHINESE_IMPROVE_URL + "?subject_id=1", null, null, AppPaths.MEMBER_URL + "?subject_id=1",
                "https://h5.example/p?subject_id=1"};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            Fragment item = ((TabPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], item.getClass());
            // Only web tabs carry an arg_url argument, so the native tabs skip this check.
            if (urls[i] != null) {
                assertEquals(urls[i], item.getArguments().getString("arg_url"));
            }
        }
        // The flag icon loads asynchronously from the red PNG, so the test waits for it. Tab 0 has
        // no flag_url and shows no icon.
        await(() -> pixel(tabs.getIconView(5)) == Color.RED);
        assertNull(tabs.getIconView(0).getDrawable());

        fragment.setCurrentTab(3);
        idle();
        for (int i = 0; i < 6; i++) {
            // The tab views live in the SlidingTabLayout's first child, and only the selected
            // tab's title is bold.
            TextView title = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).findViewById(R.id.tv_tab_title);
            assertEquals(i == 3, title.getTypeface() != null && title.getTypeface().isBold());
        }
        // After tab 3 is selected, the homework page's tv_no_class view is present in the pager.
        assertNotNull(pager.findViewById(R.id.tv_no_class));
        // Index 6 is past the last index, 5. The pager then ends on item 0, not on the 3 selected
        // before.
        fragment.setCurrentTab(6);
        assertEquals(0, pager.getCurrentItem());

        // Without newInstance the fragment has no config, so it shows no tabs.
        ChineseFragment empty = show(new ChineseFragment());
        assertEquals(0, ((SlidingTabLayout) empty.getView().findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void headerSignsInAndOpensPages() {
        ChineseFragment fragment = show(ChineseFragment.newInstance(new IconConfigEntity()));
        ImageView signIn = fragment.getView().findViewById(R.id.iv_sign_in);
        // getCreatedFromResId tells which drawable resource the icon was made from.
        assertEquals(R.drawable.sign_in_no, shadowOf(signIn.getDrawable()).getCreatedFromResId());
        signIn.performClick();
        Intent intent = started(MeSignInActivity.class, null);
        MeSignInActivity signInPage = Robolectric.buildActivity(MeSignInActivity.class, intent).setup().get();
        TextView button = signInPage.findViewById(R.id.btn_sign_in);
        // Signing in on that page switches the icon of the fragment still showing to sign_in_ok
        // and disables the button.
        button.performClick();
        assertEquals(R.drawable.sign_in_ok, shadowOf(signIn.getDrawable()).getCreatedFromResId());
        assertFalse(button.isEnabled());

        UserEntity other = new UserEntity();
        other.user_id = 8;
        OwnApplicationLike.setUserInfo(other);
        // User 8 finds the button enabled again, so the signed-in state belongs to each user.
        assertTrue(Robolectric.buildActivity(MeSignInActivity.class).setup().get().findViewById(R.id.btn_sign_in).isEnabled());

        idle();
        fragment.getView().findViewById(R.id.iv_vip).performClick();
        // The from value is percent-encoded as UTF-8 by Uri.encode.
        started(CommonWebViewActivity.class, AppPaths.MEMBER_URL + "?subject_id=1&from=" + android.net.Uri.encode("语文主页头部"));
        idle();
        fragment.getView().findViewById(R.id.iv_msg).performClick();
        started(WebViewActivity.class, EntranceType.DISCOVER.url);
    }

    @Test
    public void syncGridUsesServerOrBuiltInIcons() throws Exception {
        // Both entries use page_id 24. The first brings its own title, image and flag, while the
        // second has only the id and falls back to the built-in entry for 24.
        DetailBeanX page = page(20, null, null, null);
        DetailBean own = new DetailBean();
        own.page_id = 24;
        own.title = "词典";
        own.image_url = png(Color.RED);
        own.flag_url = png(Color.BLUE);
        DetailBean builtIn = new DetailBean();
        builtIn.page_id = 24;
        page.detail = Arrays.asList(own, builtIn);
        // This fragment's root view is the RecyclerView itself, and its first rows already exist
        // after show.
        RecyclerView grid = (RecyclerView) show(ChineseSynchronizeFragment.newInstance(page)).getView();
        View first = grid.getChildAt(0), second = grid.getChildAt(1);
        // Images load asynchronously; the built-in icon is recognized by its first pixel,
        // 0xFF42A5F5.
        await(() -> pixel(first.findViewById(R.id.iv_icon)) == Color.RED && pixel(second.findViewById(R.id.iv_icon)) == 0xFF42A5F5);
        assertEquals("词典", ((TextView) first.findViewById(R.id.tv_icon)).getText().toString());
        // A flag_url shows the marker. Without one the marker is INVISIBLE, so it keeps its space
        // instead of being GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_icon_marker).getVisibility());
        assertEquals("汉语词典", ((TextView) second.findViewById(R.id.tv_icon)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.iv_icon_marker).getVisibility());
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void teachingAidsLoadFilterAndRefresh() throws Exception {
        TeachingAssistantFragment fragment = show(TeachingAssistantFragment.newInstance(1));
        View root = fragment.getView();
        TextView message = root.findViewById(R.id.tv_loading_msg);
        // The loading message shows before the server has answered.
        assertEquals("正在加载教辅资源，请稍候...", message.getText().toString());
        RecyclerView grid = root.findViewById(R.id.recycle_view), strip = root.findViewById(R.id.header_recycle_view);
        // The answer fills six books in the grid and two in the header strip, and the strip's
        // first book has id 103.
        await(() -> count(grid) == 6 && count(strip) == 2);
        assertEquals(View.GONE, root.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.header_layout).getVisibility());
        assertEquals(103, ((CoachingBookAdapter) strip.getAdapter()).getItem(0).id);

        TextView gradeSelect = root.findViewById(R.id.grade_select);
        gradeSelect.performClick();
        idle();
        // The grade picker is a dialog fragment on the host, found by its tag.
        BookGradeDialog dialog = (BookGradeDialog) host.getSupportFragmentManager().findFragmentByTag("BookGradeDialog");
        ViewGroup grades = dialog.getView().findViewById(R.id.ll_grades);
        // The child at index 1 starts selected. Clicking the child at index 4 copies its text to
        // the selector and cuts the grid from six books to three.
        assertEquals(5, grades.getChildCount());
        assertEquals("全部", ((TextView) grades.getChildAt(1)).getText().toString());
        assertTrue(grades.getChildAt(1).isSelected());
        assertEquals("三年级", ((TextView) grades.getChildAt(4)).getText().toString());
        grades.getChildAt(4).performClick();
        assertEquals("三年级", gradeSelect.getText().toString());
        assertEquals(3, count(grid));

        // A RecyclerView binds no holders until it has been measured and laid out, so the grid is
        // given 1080 by 1920 pixels first.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 of the filtered grid is book 104, and its detail URL is COACHING_BOOK_URL
        // followed by 104, passed through UrlBuilder with 1.
        Intent intent = started(TeachingAssistantDetailActivity.class, UrlBuilder.build(AppPaths.COACHING_BOOK_URL + 104, 1));

        // Marks the server's second book as recommended, so the next load returns three books for
        // the strip.
        api.server.data.getAsJsonArray("coaching_books").get(1).getAsJsonObject().addProperty("recommend", true);
        // An event carrying 2 leaves this page, made with 1, unchanged: half a second later the
        // strip still has two books.
        EventBus.getDefault().post(new SubjectRefreshEvent(2));
        settle();
        assertEquals(2, count(strip));
        // Opening the detail page makes the list reload, and the strip grows to three.
        Robolectric.buildActivity(TeachingAssistantDetailActivity.class, intent).setup();
        await(() -> count(strip) == 3);

        // With the server gone, a refresh for 1 fails. The page hides the loading panel and keeps
        // its three filtered books.
        api.server.stop();
        EventBus.getDefault().post(new SubjectRefreshEvent(1));
        settle();
        assertEquals(View.GONE, root.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(3, count(grid));
    }

    @Test
    public void teachingAidsShowErrorsAndEmptyAnswers() throws Exception {
        // With no server the connection fails, and the page offers a retry button.
        api.server.stop();
        TeachingAssistantFragment fragment = show(TeachingAssistantFragment.newInstance(1));
        View retry = fragment.getView().findViewById(R.id.btn_retry);
        await(() -> retry.getVisibility() == View.VISIBLE);
        // start may return a different URL, so RequestConfig is pointed at it again before the
        // retry.
        RequestConfig.setApiUrl(api.server.start());
        retry.performClick();
        RecyclerView grid = fragment.getView().findViewById(R.id.recycle_view);
        await(() -> count(grid) == 6);

        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        // A type 9 book gets an answer with no books, which the page shows as its empty message.
        book.book_type = 9;
        OwnApplicationLike.setBook(1, book);
        TextView message = show(TeachingAssistantFragment.newInstance(1)).getView().findViewById(R.id.tv_loading_msg);
        await(() -> message.getText().toString().equals("暂无教辅资源"));

        // Every book-list call now answers with code 3 and this message. A server refusal shows as
        // text without a retry button, unlike a failed connection.
        api.server.on("zxf.coachingbook.getbooklist", p -> {
            throw new ApiServer.Fail(3, "请先选择课本");
        });
        // Each show adds another fragment to the same container, so views are looked up inside the
        // newest one.
        TextView refused = show(TeachingAssistantFragment.newInstance(1)).getView().findViewById(R.id.tv_loading_msg);
        await(() -> refused.getText().toString().equals("请先选择课本"));
        assertEquals(View.GONE, ((View) refused.getParent()).findViewById(R.id.btn_retry).getVisibility());
    }

    @Test
    public void anAnswerAfterThePageHasGoneIsDropped() throws Exception {
        // The server thread blocks on the latch until the page has been removed, so the answer
        // always arrives after the page is gone.
        CountDownLatch gone = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        api.server.on("zxf.coachingbook.getbooklist", p -> {
            try {
                gone.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            answered.set(true);
            throw new ApiServer.Fail(3, "请先选择课本");
        });
        TeachingAssistantFragment fragment = show(TeachingAssistantFragment.newInstance(1));
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        gone.countDown();
        // Once the handler has run, 300 ms more lets the reply reach the client and its callback
        // be posted. The final idle then delivers it.
        idleUntil(answered::get);
        Thread.sleep(300);
        // There is no assertion: the test passes if delivering the late answer throws nothing.
        idle();
    }

    @Test
    public void webPageLoadsWithRefreshIndicator() throws Exception {
        String url = "https://h5.example/p";
        // The URL is loaded exactly as given, with nothing appended.
        View root = show(CommomWebFragment.newInstance(url)).getView();
        SwipeRefreshLayout refresh = root.findViewById(R.id.swipeRefreshLayout);
        android.webkit.WebView web = root.findViewById(R.id.webView);
        assertTrue(refresh.isRefreshing());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Finishing the page through the WebView's own client stops the refresh indicator.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(refresh.isRefreshing());

        // Loading another page first shows that refresh reloads the fragment's URL, not the page
        // currently displayed.
        web.loadUrl("about:blank");
        // The refresh listener is private in SwipeRefreshLayout, so reflection fetches mListener
        // to trigger a refresh without a swipe gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
