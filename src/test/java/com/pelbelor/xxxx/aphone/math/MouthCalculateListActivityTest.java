/*
 * Drives the oral-maths catalog list screen under Robolectric against the stub API server that api
 * holds. It checks the listed rows, the empty and error states, the grade picker, the purview
 * check on entries and the title bar fade. Each test starts signed in as an empty user with
 * edition 2 set (signIn), then calls open, which starts the screen through its own start helper
 * and waits for the first load. rows, list and tap read the activity that open made last, so they
 * need open to have run first. Tests may swap a server handler or edit the server's data between
 * loads.
 */
package com.pelbelor.xxxx.aphone.math;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.math.activity.*;
import com.pelbelor.xxxx.aphone.math.adapter.MouthCalculateAdapter;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import backend.ApiServer;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static com.pelbelor.xxxx.aphone.R.drawable.*;
import static com.pelbelor.xxxx.aphone.R.id.*;
import static com.pelbelor.xxxx.aphone.math.MathAdaptersTest.frame;
import static com.pelbelor.xxxx.aphone.math.MathAdaptersTest.row;
import static com.pelbelor.xxxx.aphone.math.MathAdaptersTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MouthCalculateListActivityTest {
    /**
     * JUnit builds a new instance, and so a new rule, for each test method; handlers replaced
     * through api.server.on and rows edited in api.server.data are what the screen's next requests
     * see.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();
    private ActivityController<MouthCalculateListActivity> controller;
    private MouthCalculateListActivity activity;

    /**
     * Runs before every test, so each starts with a fresh UserEntity whose purviews are unset and
     * with grade 3, volume 1 of edition 2 as the book; book can overwrite that inside a test
     * before open.
     */
    @Before
    public void signIn() {
        OwnApplicationLike.setUserInfo(new UserEntity());
        book(2);
    }

    /**
     * Only edition_id varies; the server's catalog list filters on volume, grade_id, edition_id
     * and rule_type, so an edition with no catalogs yields an empty list rather than an error.
     */
    private static void book(int editionId) {
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.edition_id = editionId;
        book.grade_id = 3;
        book.volume = 1;
        OwnApplicationLike.setBook(2, book);
    }

    private List<MouthCalculateItemEntity> open(int ruleType) throws InterruptedException {
        MouthCalculateListActivity.start(RuntimeEnvironment.getApplication(), ruleType);
        // start queues its intent on the application instead of showing a screen; building the
        // activity from that same intent keeps the extras start put in, such as the rule type.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MouthCalculateListActivity.class, intent).setup();
        activity = controller.get();
        // The wait ends on the first of three outcomes: rows arrived, the empty view shows, or a
        // toast newer than this count appears (the failure path of the second test).
        int toasts = ShadowToast.shownToastCount();
        idleUntil(() -> !rows().isEmpty() || activity.findViewById(rl_empty).isShown() || ShadowToast.shownToastCount() > toasts);
        frame();
        return rows();
    }

    /**
     * Looked up on each call, so after a reload it returns the adapter's current list.
     */
    private List<MouthCalculateItemEntity> rows() {
        return ((MouthCalculateAdapter) list().getAdapter()).getData();
    }

    private RecyclerView list() {
        return activity.findViewById(recyclerView);
    }

    /**
     * Returns the activity that the click started, or null when it started none, as for a locked
     * entry.
     */
    private Intent tap(int position) {
        row(list(), position, 0).performClick();
        frame();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheCatalogsOfTheBooksGradeWithTheirMarks() throws InterruptedException {
        List<MouthCalculateItemEntity> rows = open(0);
        assertEquals("口算 三年级上册", text(activity, tv_title) + " " + text(activity, tv_grade));
        // The seven rows count catalog header rows as well as entries; row 0 is a header, so entry
        // checks start at row 1.
        assertEquals(7, rows.size());
        assertEquals("万以内的加法和减法", rows.get(0).header);
        assertEquals(mouth_item_bg_one, rows.get(2).t.imgResId);
        assertEquals(mouth_item_bg_two, rows.get(4).t.imgResId);
        assertEquals(0, rows.get(6).t.imgResId);
        assertEquals("+2", text(row(list(), 1, 0), tv_gold_count));
        // With signIn's user holding no purviews, row 1 is open while row 2 is locked.
        assertFalse(row(list(), 1, iv_lock).isShown());
        assertTrue(row(list(), 2, iv_lock).isShown());
        assertTrue(row(list(), 4, iv_gold).isShown());

        // Replaces activity with a rule type 2 screen, so the later reads use the new one.
        open(2);
        assertEquals("单位换算", text(activity, tv_title));
        assertEquals("测量", rows().get(0).header);
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyStateAndARefusedOneToasts() throws InterruptedException {
        book(9);
        assertTrue(open(0).isEmpty());
        // With no grade and volume pairs for this edition, tapping the grade can only toast.
        assertFalse(activity.findViewById(coordinator).isShown());
        activity.findViewById(tv_grade).performClick();
        assertEquals("暂无可选的年级信息", ShadowToast.getTextOfLatestToast());

        // Replaces the catalog handler; the Fail makes the server answer code 5 with this message,
        // which the screen shows as a toast.
        api.server.on("math.mouth.getcataloglist", p -> {
            throw new ApiServer.Fail(5, "教材不存在");
        });
        open(0);
        assertEquals("教材不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedGradeReloadsAndIsUsedAtTheNextStart() throws InterruptedException {
        open(0);
        // Clicks the grade until the picker fragment exists; performClick returns false when the
        // view has no click listener, which ends the wait instead of looping forever.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GradeVolumDialog") != null
                || !activity.findViewById(tv_grade).performClick());
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("GradeVolumDialog");
        frame();
        RecyclerView grades = dialog.getView().findViewById(recyclerView);
        // The server lists each distinct grade and volume once, sorted by grade*10+volume; for
        // example, grade 3 volume 1 scores 31 and sorts ahead of grade 3 volume 2 at 32. The
        // book's current entry starts selected.
        assertEquals(2, grades.getAdapter().getItemCount());
        assertTrue(row(grades, 0, 0).isSelected());
        row(grades, 1, 0).performClick();
        idleUntil(() -> rows().size() == 2);
        assertEquals("三年级下册", text(activity, tv_grade));

        // The first screen is destroyed before reopening, so the grade shown afterwards cannot
        // come from the old activity.
        controller.pause().stop().destroy();
        assertEquals(2, open(0).size());
        assertEquals("三年级下册", text(activity, tv_grade));
    }

    @Test
    public void anEntryOpensItsRulesDetailOnlyWithItsPurview() throws InterruptedException {
        open(0);
        assertNull(tap(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        UserEntity user = new UserEntity();
        user.purviews = Collections.singletonList("MATH");
        // The new user takes effect on the open screen without reopening it.
        OwnApplicationLike.setUserInfo(user);
        Intent detail = tap(2);
        assertEquals(MouthCalculateDetailActivity.class.getName(), detail.getComponent().getClassName());
        open(2);
        assertEquals(UnitConverDetailActivity.class.getName(), tap(1).getComponent().getClassName());
        open(1);
        assertNull(tap(1));

        open(0);
        // MathOps filters this same mouth_catalogs array on every request, so the next load sees
        // the edit. details[1] of catalog 0 is row 2, after the header at row 0 and details[0] at
        // row 1.
        api.server.data.getAsJsonArray("mouth_catalogs").get(0).getAsJsonObject().getAsJsonArray("details")
                .get(1).getAsJsonObject().addProperty("practice_cnt", 1);
        // Reuses the intent from the earlier tap; the list is expected to reload once this screen
        // is gone.
        ActivityController<MouthCalculateDetailActivity> practice = Robolectric.buildActivity(MouthCalculateDetailActivity.class, detail).setup();
        assertEquals("几百几十加减几百几十", text(practice.get(), tv_title));
        practice.pause().stop().destroy();
        idleUntil(() -> rows().get(2).t.practice_cnt == 1);
        assertEquals(1, rows().get(2).t.practice_cnt);
    }

    @Test
    public void scrollingFadesTheTitleBar() throws InterruptedException {
        open(0);
        // Only the two ends are checked: -40 must give the opaque bar colour and 0 a fully clear
        // one.
        activity.onOffsetChanged(activity.findViewById(app_bar_layout), -40);
        frame();
        assertEquals(0xFF007A5B, ((ColorDrawable) activity.findViewById(rl_title).getBackground()).getColor());
        activity.onOffsetChanged(activity.findViewById(app_bar_layout), 0);
        frame();
        assertEquals(0, ((ColorDrawable) activity.findViewById(rl_title).getBackground()).getColor());
    }
}
