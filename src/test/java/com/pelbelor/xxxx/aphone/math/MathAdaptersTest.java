/*
 * Tests the maths adapters directly in a Robolectric activity: the knowledge-map tree adapter, the
 * icon grid of MathSynchronizeFragment and the rows of MouthResultFinalAdapter. Small helpers
 * build catalog trees and questions, show() mounts an adapter in a RecyclerView, and row(),
 * text(), icon() and dp() read the laid-out views. frame(), row() and text() are static and
 * package-visible so InnerClassmateCircleFragmentTest reuses them.
 */
package com.pelbelor.xxxx.aphone.math;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity.DetailBeanX.DetailBean;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.adapter.*;
import com.pelbelor.xxxx.aphone.math.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.math.fragment.MathSynchronizeFragment;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity.QuestionsBean;
import com.pelbelor.xxxx.aphone.math.entity.knowledgemap.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.*;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static com.pelbelor.xxxx.aphone.R.drawable.*;
import static com.pelbelor.xxxx.aphone.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MathAdaptersTest {
    /**
     * Built and set up once per test instance; show() and the grid test replace its content.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    static void frame() {
        // Advancing the main looper by 400 ms runs posted work and short delays such as layout
        // passes, so assertions see settled views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The view of that id in the row, the row for 0. */
    static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers run frame() first and ask only for visible rows.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static String text(View parent, int id) {
        // The found view must be a TextView, otherwise the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        frame();
        return list;
    }

    private static int icon(RecyclerView list, int position) {
        // Robolectric records which drawable resource an image was created from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) row(list, position, iv_status)).getDrawable()).getCreatedFromResId();
    }

    private int dp(View view) {
        // Converts the layout height in pixels back to dp, rounded; for example 130 px at density
        // 2.0 gives 65.
        return Math.round(view.getLayoutParams().height / activity.getResources().getDisplayMetrics().density);
    }

    @SafeVarargs
    private static <T, C extends CatalogLevelBaseEntity<T>> C node(C c, long id, T... children) {
        c.catalog_id = id;
        // A node without children gets null sub-items rather than an empty list.
        c.setSubItems(children.length == 0 ? null : Arrays.asList(children));
        return c;
    }

    private static List<Long> ids(List<MultiItemEntity> rows) {
        List<Long> ids = new ArrayList<>();
        for (MultiItemEntity row : rows) {
            // Every row in the adapter data is a catalog node, so this yields the catalog ids in
            // display order.
            ids.add(((CatalogLevelBaseEntity<?>) row).catalog_id);
        }
        return ids;
    }

    @Test
    public void knowledgeMapExpandsThePathToTheLocatedCatalog() {
        CatalogLevel2 leaf = node(new CatalogLevel2(), 12);
        leaf.module_id_list = Collections.singletonList(5);
        leaf.lock = 2;
        CatalogsEntity map = new CatalogsEntity();
        map.study_status = 1;
        map.course_catalog_list = Arrays.asList(
                node(new CatalogLevel0(), 10, node(new CatalogLevel1(), 11, leaf, node(new CatalogLevel2(), 13)), node(new CatalogLevel1(), 14)),
                node(new CatalogLevel0(), 20, node(new CatalogLevel1(), 21)));
        KnowledgeMapHelper helper = new KnowledgeMapHelper();
        KnowledgeMapHelper.KnowledgeMapAdapter adapter = helper.getAdapter();
        // Loading opens the path to leaf 12: 10 and 11 expand so 12, 13 and 14 appear, while 20
        // stays closed and hides 21.
        helper.loadCatalog(map);
        assertEquals(Arrays.asList(10L, 11L, 12L, 13L, 14L, 20L), ids(adapter.getData()));

        RecyclerView list = show(adapter);
        // The located row 2 gets the green title, the location icon, a 65 dp title bar and the VIP
        // tag; sibling 13 at row 3 gets the dot icon and 50 dp.
        assertEquals(Color.parseColor("#4abe75"), ((TextView) row(list, 2, tv_title)).getCurrentTextColor());
        assertEquals(math_ico_study_location, icon(list, 2));
        assertEquals(65, dp(row(list, 2, ll_title_layout)));
        assertTrue(row(list, 2, img_item_vip).isShown());
        assertEquals(math_ico_knowledge_item1_open, icon(list, 0));
        assertEquals(math_ico_knowledge_item3_dot, icon(list, 3));
        assertEquals(50, dp(row(list, 3, ll_title_layout)));
        // Row 0 hides its line above and row 4 (catalog 14) hides its line below.
        assertFalse(row(list, 0, v_top_line).isShown());
        assertFalse(row(list, 4, v_bottom_line).isShown());

        // Locating 21 instead closes the first tree, resetting the leaf's if_expand to 0, and
        // opens 20.
        helper.loadCatalogAt(map, 21);
        assertEquals(Arrays.asList(10L, 20L, 21L), ids(adapter.getData()));
        assertEquals(0, leaf.getIf_expand());
    }

    @Test
    public void mathsIconGridTakesTheServersTitleElseTheBuiltInOneAndOpensTheOralMathsLists() throws InterruptedException {
        // Page 44 has no title so the grid falls back to a built-in one; page 48 brings its own
        // title and a flag URL, and only it shows the marker.
        DetailBean oral = new DetailBean();
        oral.page_id = 44;
        DetailBean named = new DetailBean();
        named.page_id = 48;
        named.title = "换算练习";
        named.flag_url = "http://127.0.0.1:1/flag.png";
        IconConfigEntity.DetailBeanX page = new IconConfigEntity.DetailBeanX();
        page.detail = Arrays.asList(oral, named);
        MathSynchronizeFragment fragment = MathSynchronizeFragment.newInstance(page);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        frame();
        RecyclerView list = (RecyclerView) fragment.getView();
        assertEquals("数学口算", text(row(list, 0, 0), tv_icon));
        assertEquals("换算练习", text(row(list, 1, 0), tv_icon));
        assertFalse(row(list, 0, iv_icon_marker).isShown());
        assertTrue(row(list, 1, iv_icon_marker).isShown());
        // The icon image arrives asynchronously, so wait until it is set.
        idleUntil(() -> ((ImageView) row(list, 0, iv_icon)).getDrawable() != null);
        assertNotNull(((ImageView) row(list, 0, iv_icon)).getDrawable());
        // Each click opens the oral maths list, with rule type 0 for page 44 and 2 for page 48,
        // which here equals position * 2.
        for (int position = 0; position < 2; position++) {
            row(list, position, 0).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MouthCalculateListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(position * 2, intent.getBundleExtra("bundle").getInt(MouthCalculateListActivity.RULE_TYPE_KEY));
        }
    }

    /**
     * A fraction in params.x selects the fraction answer layout; status 1 gives the right mark and
     * 0 the wrong one; splitContentsArray holds the text on both sides of the unit answer.
     */
    private static QuestionsBean question(String x, int status) {
        QuestionsBean q = new QuestionsBean();
        q.params = new QuestionsBean.ParamsBean();
        q.params.x = x;
        q.status = status;
        q.content = "3+4=";
        q.splitContentsArray = new String[]{"3米=", "厘米"};
        return q;
    }

    @Test
    public void resultRowsShowTheWholeOrSplitQuestionWithItsMark() {
        List<QuestionsBean> questions = Arrays.asList(question("1/2", 1), question("300", 0));
        // With the fourth argument 0 rows show the whole question, with 2 the split form; 30f
        // appears as the question's right margin.
        MouthResultFinalAdapter whole = new MouthResultFinalAdapter(questions, activity, 0, 0, 30f);
        whole.setAspectRatio(3, 2);
        View row = whole.getView(0, null, new FrameLayout(activity));
        assertEquals(View.GONE, row.findViewById(ll_current_question_unit).getVisibility());
        assertEquals(30, ((ViewGroup.MarginLayoutParams) row.findViewById(ll_current_question).getLayoutParams()).rightMargin);
        assertEquals(View.VISIBLE, row.findViewById(ll_current_answer_fenshu).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(tv_current_answer).getVisibility());
        ViewGroup.LayoutParams answer = row.findViewById(tv_current_answer).getLayoutParams();
        // setAspectRatio(3, 2) makes the answer box width equal to its height * 3 / 2.
        assertEquals(answer.height * 3 / 2, answer.width);
        assertEquals(View.VISIBLE, row.findViewById(iv_judge_right).getVisibility());
        // The whole question text is wrapped in ${ and }$ delimiters.
        assertEquals("${3+4=}$", text(row, ltv_current));
        // Reusing the fraction row for the answer "300" must make the plain answer visible again.
        row = whole.getView(1, row, null);
        assertEquals(View.VISIBLE, row.findViewById(tv_current_answer).getVisibility());

        MouthResultFinalAdapter split = new MouthResultFinalAdapter(questions, activity, 0, 2, 30f);
        split.setAspectRatio(1, 1);
        // Passing row 0's view into row 1 checks that a reused split row drops its fraction state.
        row = split.getView(1, split.getView(0, row, null), null);
        assertEquals(View.VISIBLE, row.findViewById(tv_current_answer_unit).getVisibility());
        assertEquals(View.GONE, row.findViewById(ll_current_question).getVisibility());
        assertEquals(View.GONE, row.findViewById(ll_current_answer_fenshu_unit).getVisibility());
        assertEquals("3米= 厘米", text(row, ltv_current_unit) + " " + text(row, ltv_current_after_unit));
        assertEquals(View.VISIBLE, row.findViewById(iv_judge_wrong_unit).getVisibility());
        // The unused mark is INVISIBLE, not GONE, so it still takes its space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(iv_judge_right_unit).getVisibility());
    }
}
