/*
 * Robolectric tests for dialogs, adapters and one intro screen, each shown from a bare
 * AppCompatActivity whose fragment manager hosts the dialog fragments. The test registers itself
 * on the default EventBus so that onEvent records the ids of sections the stroke order dialog
 * opens; it unregisters after each test. Helpers build fixed data (a grade, edition and exercise
 * tree, a unit and section list, dictionary detail rows) and bind adapters outside any screen.
 * Drawables are compared by the resource id Robolectric records when it loads them.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.fep.aphone.activity.dubbing.AudioScoreIntroductionActivity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.DetailChineseAdapter;
import com.pelbelor.xxxx.aphone.chinese.adapter.StrokeOrderCharAdapter;
import com.pelbelor.xxxx.aphone.chinese.dialog.StrokeOrderUnitDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.DetailChineseEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.event.ReadingItemEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Section ids from ReadingItemEvent in the order they were posted.
     */
    private final List<Integer> opened = new ArrayList<>();
    private AppCompatActivity activity;
    private FragmentManager fm;

    /**
     * The de.greenrobot EventBus finds subscriber methods by the name onEvent, so this must stay
     * public and keep that name.
     */
    public void onEvent(ReadingItemEvent event) {
        opened.add(event.item.se_id);
    }

    @Before
    public void setUp() {
        // setup runs the activity to the resumed state so the fragment manager can commit dialog
        // shows.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        // Registered for each test and unregistered in tearDown, so registrations don't pile up on
        // the shared default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records the resource id a drawable was loaded from, which lets tests compare
     * drawables with R.drawable ids.
     */
    private static int resOf(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void commonDialogShowsOnlyWhatIsSet() {
        CommonDialog plain = CommonDialog.createInstance().setContentText("c");
        plain.show(fm, "plain");
        idle();
        View v = plain.getView();
        // An unset title and pop marker are INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_pop).getVisibility());
        assertEquals("c", text(v, R.id.tv_content));
        // The close icon dismisses the dialog, removing its fragment.
        v.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(plain.isAdded());

        // Each setter returns the dialog, so one chain sets title, visibility, the center image
        // and both button backgrounds.
        CommonDialog full = CommonDialog.createInstance().setTitleText("t").setTitleVisible(true).setPopVisible(true)
                .setCenterImageRes(R.drawable.so_unit_up).setButton1BgRes(R.drawable.so_unit_down).setButton2BgRes(R.drawable.so_unit_zhankai);
        full.show(fm, "full");
        idle();
        v = full.getView();
        assertEquals("t", text(v, R.id.tv_title));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_pop).getVisibility());
        assertEquals(R.drawable.so_unit_up, resOf(((ImageView) v.findViewById(R.id.iv_center)).getDrawable()));
        assertEquals(R.drawable.so_unit_down, resOf(v.findViewById(R.id.btn1).getBackground()));
        assertEquals(R.drawable.so_unit_zhankai, resOf(v.findViewById(R.id.btn2).getBackground()));
    }

    @Test
    public void getVipDialogOpensMemberPageOrCloses() {
        // A fresh dialog for each button; both dismiss it, but only tv_jump_detail starts an
        // activity.
        for (int id : new int[]{R.id.iv_close, R.id.tv_jump_detail}) {
            GetVIPDialog dialog = GetVIPDialog.newInstance();
            dialog.show(fm, "vip");
            idle();
            dialog.getDialog().findViewById(id).performClick();
            idle();
            assertFalse(dialog.isAdded());
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The member page URL carries subject_id=3 as its query.
        assertTrue(started.getStringExtra(CommonWebViewActivity.KEY_URL).startsWith(AppPaths.MEMBER_URL + "?subject_id=3"));
        // Only one intent was queued, so the close button started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Grade 3 volumes 1 and 2, each with editions 10 and 11, each with exercises of types 1 and 2. */
    private static List<HywGradeVolumeEntity> gradeVolumes() {
        // Names encode the path: g + volume, e + volume + edition id, x + volume + edition id +
        // type; for example x2102 is volume 2, edition 10, exercise type 2.
        List<HywGradeVolumeEntity> list = new ArrayList<>();
        for (int volume = 1; volume <= 2; volume++) {
            HywGradeVolumeEntity gv = new HywGradeVolumeEntity();
            gv.grade_id = 3;
            gv.volume = volume;
            gv.name = "g" + volume;
            gv.edition_list = new ArrayList<>();
            for (int id = 10; id <= 11; id++) {
                HywBookExerciseEntity edition = new HywBookExerciseEntity();
                edition.edition_id = id;
                edition.edition_name = "e" + volume + id;
                edition.exercise_list = new ArrayList<>();
                for (int type = 1; type <= 2; type++) {
                    HywBookExerciseEntity.Exercise exercise = new HywBookExerciseEntity.Exercise();
                    // Every exercise has book type 5, which then shows up in the saved book.
                    exercise.book_type = 5;
                    exercise.exercise_type = type;
                    exercise.name = "x" + volume + id + type;
                    edition.exercise_list.add(exercise);
                }
                gv.edition_list.add(edition);
            }
            list.add(gv);
        }
        return list;
    }

    /**
     * Each pager page is a fragment whose root view is the RecyclerView; page 0 lists grade terms,
     * 1 editions, 2 exercises.
     */
    private static RecyclerView page(HywSelBookDialog dialog, int index) {
        ViewPager vp = dialog.getView().findViewById(R.id.vp);
        return (RecyclerView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    /** The names a page lists, the selected one in brackets. */
    private static List<String> rows(HywSelBookDialog dialog, int index) {
        RecyclerView list = page(dialog, index);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(row.isSelected() ? "[" + row.getText() + "]" : row.getText().toString());
        }
        return rows;
    }

    /**
     * Returns the pager page shown after the click, or -1 once the dialog has dismissed itself.
     */
    private static int pick(HywSelBookDialog dialog, int page, int row) {
        page(dialog, page).findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        return dialog.isAdded() ? ((ViewPager) dialog.getView().findViewById(R.id.vp)).getCurrentItem() : -1;
    }

    @Test
    public void bookPickerWalksGradeEditionExercise() {
        HywSelBookDialog dialog = HywSelBookDialog.newInstance(gradeVolumes(), null);
        dialog.show(fm, "book");
        idle();
        TabLayout tab = dialog.getView().findViewById(R.id.tab);
        assertEquals(Arrays.asList("年级学期", "教材版本", "所用教辅"),
                Arrays.asList(tab.getTabAt(0).getText(), tab.getTabAt(1).getText(), tab.getTabAt(2).getText()));
        assertEquals(Arrays.asList("g1", "g2"), rows(dialog, 0));
        // Picking g2 moves to page 1, which lists only the editions of volume 2.
        assertEquals(1, pick(dialog, 0, 1));
        assertEquals(Arrays.asList("e210", "e211"), rows(dialog, 1));
        assertEquals(2, pick(dialog, 1, 0));
        assertEquals(Arrays.asList("x2101", "x2102"), rows(dialog, 2));
        // Picking the last row of the exercise page closes the dialog and saves the book.
        assertEquals(-1, pick(dialog, 2, 1));
        // Reads the book stored under key 3: grade 3, volume 2, edition 10, book type 5, exercise
        // type 2, along with the edition name.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(3);
        assertEquals(Arrays.asList(3, 2, 10, 5, 2), Arrays.asList(book.grade_id, book.volume, book.edition_id, book.book_type, book.exercise_type));
        assertEquals("e210", book.edition_name);
    }

    @Test
    public void bookPickerComesPreselectedFromLastBook() {
        NewUserBookInfoEntity last = new NewUserBookInfoEntity();
        last.grade_id = 3;
        last.volume = 2;
        last.edition_id = 11;
        last.book_type = 5;
        last.exercise_type = 2;
        HywSelBookDialog dialog = HywSelBookDialog.newInstance(gradeVolumes(), last);
        dialog.show(fm, "book");
        idle();
        // A dialog opened from a last book still starts on page 0, but every page already lists
        // that book's path with its row selected.
        assertEquals(0, ((ViewPager) dialog.getView().findViewById(R.id.vp)).getCurrentItem());
        assertEquals(Arrays.asList("g1", "[g2]"), rows(dialog, 0));
        assertEquals(Arrays.asList("e210", "[e211]"), rows(dialog, 1));
        assertEquals(Arrays.asList("x2111", "[x2112]"), rows(dialog, 2));
        dialog.getView().findViewById(R.id.iv_cancel).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    private static FamousReadingLevle2Item section(int id) {
        FamousReadingLevle2Item s = new FamousReadingLevle2Item();
        s.se_id = id;
        s.se_name = "s" + id;
        // Only section 12 is locked.
        s.lock = id == 12 ? 1 : 0;
        return s;
    }

    /** Unit u1 (sections 11, and 12 locked) and unit u2 (section 21); section 11 selected. */
    private StrokeOrderUnitDialog show() {
        RspFamousReading reading = new RspFamousReading();
        reading.unit_list = new ArrayList<>();
        for (List<FamousReadingLevle2Item> sections : Arrays.asList(Arrays.asList(section(11), section(12)),
                Collections.singletonList(section(21)))) {
            FamousReadingLevle1Item unit = new FamousReadingLevle1Item();
            // The unit name comes from the first section id divided by 10, so 11 gives u1 and 21
            // gives u2.
            unit.unit_name = "u" + sections.get(0).se_id / 10;
            unit.section_list = sections;
            reading.unit_list.add(unit);
        }
        // Section 11 is passed as the current one, so its unit opens expanded.
        StrokeOrderUnitDialog dialog = StrokeOrderUnitDialog.newInstance(reading, section(11));
        dialog.show(fm);
        idle();
        return dialog;
    }

    private static RecyclerView list(StrokeOrderUnitDialog dialog) {
        return dialog.getView().findViewById(R.id.recyclerView);
    }

    private static View row(StrokeOrderUnitDialog dialog, int position) {
        return list(dialog).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(StrokeOrderUnitDialog dialog, int position) {
        row(dialog, position).performClick();
        idle();
    }

    @Test
    public void unitsOpenOnTheSelectedSectionAndToggle() {
        StrokeOrderUnitDialog dialog = show();
        // Four rows: header u1, s11, s12, header u2; u1 is expanded because it holds the selected
        // section, and u2 is collapsed.
        assertEquals(4, list(dialog).getAdapter().getItemCount());
        assertEquals(R.drawable.so_unit_zhankai, resOf(((ImageView) row(dialog, 0).findViewById(R.id.img_item_expended)).getDrawable()));
        assertEquals(R.drawable.so_unit_shouqi, resOf(((ImageView) row(dialog, 3).findViewById(R.id.img_item_expended)).getDrawable()));
        int[] colors = {R.color.color_5EA900, R.color.chinese_class_text_default};
        for (int i = 0; i < 2; i++) {
            // Row 1 (s11, selected) uses the highlight color and row 2 (s12) the default color;
            // only the locked s12 shows the vip badge.
            assertEquals(activity.getResources().getColor(colors[i]), ((TextView) row(dialog, i + 1).findViewById(R.id.tv_text_name)).getCurrentTextColor());
            assertEquals(i == 1, row(dialog, i + 1).findViewById(R.id.img_item_vip).getVisibility() == View.VISIBLE);
        }
        // Tapping header u2 expands it, so s21 appears at position 4.
        tap(dialog, 3);
        assertEquals("s21", text(row(dialog, 4), R.id.tv_text_name));
        // Collapsing u1 leaves u1, u2 and s21, so u2 moves to position 1.
        tap(dialog, 0);
        assertEquals(3, list(dialog).getAdapter().getItemCount());
        assertEquals("u2", text(row(dialog, 1), R.id.tv_title));
    }

    @Test
    public void sectionTapOpensItUnlessLocked() {
        StrokeOrderUnitDialog dialog = show();
        // An unlocked section posts its id and closes the dialog.
        tap(dialog, 1);
        assertFalse(dialog.isAdded());
        dialog = show();
        // A locked section keeps the dialog open, posts nothing more and shows another dialog on
        // top.
        tap(dialog, 2);
        assertTrue(dialog.isAdded());
        assertEquals(Collections.singletonList(11), opened);
        assertNotSame(dialog.getDialog(), ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        UserEntity user = new UserEntity();
        // Once the user has this purview, the same locked section opens: 12 is posted and the
        // dialog closes.
        user.purviews = Collections.singletonList("ZHL_SYNC_IN_CHINESE_CLASS");
        OwnApplicationLike.setUserInfo(user);
        tap(dialog, 2);
        assertFalse(dialog.isAdded());
        assertEquals(Arrays.asList(11, 12), opened);
    }

    /** A down at fromY and a move and up at toY, or a tap when toY is 0. */
    private boolean closes(float fromY, float toY) {
        StrokeOrderUnitDialog dialog = show();
        View strip = dialog.getView().findViewById(R.id.fl_top);
        long t = SystemClock.uptimeMillis();
        if (toY == 0) {
            strip.performClick();
        } else {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // All three events share the down and event time t and x = 10; only the down uses
                // fromY.
                strip.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
            }
        }
        idle();
        return !dialog.isAdded();
    }

    @Test
    public void topStripClosesOnTapOrLongSwipeDown() {
        // A tap closes; 300 to 450 is 150 px downward and closes, 300 to 380 is only 80 px and
        // does not, and an upward swipe never does.
        assertTrue(closes(0, 0));
        assertTrue(closes(300, 450));
        assertFalse(closes(300, 380));
        assertFalse(closes(450, 300));
    }

    /**
     * Builds a holder against a throwaway RecyclerView with a linear layout manager and binds one
     * position, so adapters are checked without a screen.
     */
    private static <T> BaseViewHolder bind(BaseQuickAdapter<T, BaseViewHolder> adapter, int position) {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void charAdapterMarksTheCheckedChar() {
        StrokeOrderUnitCharEntity checked = new StrokeOrderUnitCharEntity(), plain = new StrokeOrderUnitCharEntity();
        checked.word = "人";
        checked.isChecked = true;
        plain.word = "口";
        StrokeOrderCharAdapter adapter = new StrokeOrderCharAdapter(activity, R.layout.stroke_order_unit_char_item, Arrays.asList(checked, plain));
        // The checked char gets the selected background with white text; the other gets the normal
        // background with the title color.
        int[][] expected = {{R.drawable.stroke_order_tian_select, R.color.white}, {R.drawable.stroke_order_tian_normal, R.color.text_title}};
        for (int i = 0; i < 2; i++) {
            TextView tv = bind(adapter, i).getView(R.id.tv_char);
            assertEquals(adapter.getItem(i).word, tv.getText().toString());
            assertEquals(expected[i][0], resOf(tv.getBackground()));
            assertEquals(activity.getResources().getColor(expected[i][1]), tv.getCurrentTextColor());
        }
    }

    /**
     * The word is always 人, so highlights mark where that character occurs; the varargs become the
     * tag list.
     */
    private static DetailChineseEntity row(int type, String title, int position, String content, String... tags) {
        DetailChineseEntity e = new DetailChineseEntity();
        e.itemType = type;
        e.title = title;
        e.position = position;
        e.content = content;
        e.word = "人";
        e.floatList = Arrays.asList(tags);
        return e;
    }

    /** The start-end of each highlighted run. */
    private static List<String> highlights(TextView view) {
        // Spans are reported as start-end strings and sorted so the order is stable.
        List<String> out = new ArrayList<>();
        Spanned s = (Spanned) view.getText();
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            out.add(s.getSpanStart(span) + "-" + s.getSpanEnd(span));
        }
        Collections.sort(out);
        return out;
    }

    @Test
    public void detailAdapterBindsTitlesEntriesAndTags() {
        DetailChineseAdapter adapter = new DetailChineseAdapter(Arrays.asList(row(1, "出处", 0, null), row(1, "近反义词", 0, null),
                row(1, "拼音", 0, null), row(2, "人们", 2, "人们与人"), row(2, "人", 0, ""), row(3, "词", 1, null, "好人", "人人"),
                row(3, "词", 2, null, "大人")));
        int[] tips = {R.drawable.dictionary_tip_yello, R.drawable.dictionary_tip_green, R.drawable.dictionary_tip_blue};
        // Rows 0 to 2 are type 1 title rows, and their three titles get the yellow, green and blue
        // tip icons in that order.
        for (int i = 0; i < 3; i++) {
            assertEquals(tips[i], resOf(bind(adapter, i).<ImageView>getView(R.id.iv_type_tips).getDrawable()));
        }
        BaseViewHolder numbered = bind(adapter, 3);
        // A type 2 row at position 2 gets a numbered prefix, and its content has 人 at 0-1 and 3-4.
        assertEquals("2. ", numbered.<TextView>getView(R.id.tv_tip).getText().toString());
        assertEquals(Arrays.asList("0-1", "3-4"), highlights(numbered.<TextView>getView(R.id.tv_explain)));
        BaseViewHolder plain = bind(adapter, 4);
        // Position 0 with empty content hides both the tip and the explanation.
        assertEquals(View.GONE, plain.getView(R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, plain.getView(R.id.tv_explain).getVisibility());

        BaseViewHolder tagged = bind(adapter, 5);
        // Binding the same holder twice still leaves two tags, so the flow layout is cleared
        // before tags are added.
        adapter.bindViewHolder(tagged, 5);
        ViewGroup flow = tagged.getView(R.id.words_flow_layout);
        assertEquals(2, flow.getChildCount());
        assertEquals(Collections.singletonList("1-2"), highlights((TextView) flow.getChildAt(0)));
        // In 好人 only index 1 is 人; in 人人 both characters are highlighted.
        assertEquals(Arrays.asList("0-1", "1-2"), highlights((TextView) flow.getChildAt(1)));
        // Rebinding to a row with one tag leaves exactly one child.
        adapter.bindViewHolder(tagged, 6);
        assertEquals(1, flow.getChildCount());
        assertEquals("大人", ((TextView) flow.getChildAt(0)).getText().toString());
    }

    @Test
    public void audioScoreIntroductionShowsTitleOpensPayPageAndGoesBack() {
        // start only queues an intent; the intro activity is built from it.
        AudioScoreIntroductionActivity.start(activity);
        AudioScoreIntroductionActivity intro = Robolectric.buildActivity(AudioScoreIntroductionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(intro.getString(R.string.specialty_scoring_system), text(intro.getWindow().getDecorView(), R.id.tv_title));
        // Opening the vip page starts the web view with the pay center URL and keeps the intro
        // open.
        intro.findViewById(R.id.btn_open_vip).performClick();
        Intent pay = shadowOf(intro).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pay.example/paycenter/index.html", pay.getStringExtra(CommonWebViewActivity.KEY_URL));
        assertFalse(intro.isFinishing());
        // The back text finishes the intro screen.
        intro.findViewById(R.id.tv_back).performClick();
        assertTrue(intro.isFinishing());
    }
}
