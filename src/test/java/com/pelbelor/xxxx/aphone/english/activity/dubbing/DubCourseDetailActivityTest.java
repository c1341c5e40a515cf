/*
 * Checks the paged catalog grid of DubCourseDetailActivity against the fake API. Course 1's first
 * page has four catalogs, and scrolling to the end loads a fifth. A failed page is retried from
 * the first page, and an empty or refused course leaves rl_loading visible as the empty state.
 * Helpers start activities from the intents their static launch methods record, and they read the
 * adapter's data.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.ApiServer;
import zhl.common.request.RequestConfig;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screen is short: the load-more row shows only once the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h240dp")
public class DubCourseDetailActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Pops the next started intent, checks its target class and sets up that activity, so it
     * serves both the detail screen and the DubActivity it opens.
     */
    private static <A extends Activity> A start(Class<A> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static DubCourseDetailActivity launch(int courseId) {
        DubCourseDetailActivity.launch(Robolectric.buildActivity(Activity.class).get(), courseId, 1, "Unit 1");
        return start(DubCourseDetailActivity.class);
    }

    /**
     * Counts catalog data only, not extra adapter rows such as a load-more row, so it measures
     * what the server returned.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolls to the last adapter position, so the load-more row comes into view and the next
        // page is requested.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void pagesCatalogsIntoGridAndOpensOne() throws Exception {
        DubCourseDetailActivity a = launch(1);
        RecyclerView list = a.findViewById(R.id.rv_catalog);
        View loading = a.findViewById(R.id.rl_loading);
        assertEquals("Unit 1", text(a.getWindow().getDecorView(), R.id.tv_title));
        idleUntil(() -> rows(list) > 0);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(4, rows(list));

        // The first row shows a play count of 128 and no permission icon; the second shows 2.6万
        // and the icon.
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hello!", text(first, R.id.tv_item_title));
        assertEquals("你好！", text(first, R.id.tv_item_hint));
        assertEquals("128", text(first, R.id.tv_play_num));
        assertEquals(View.GONE, first.findViewById(R.id.iv_permission).getVisibility());
        assertEquals("2.6万", text(second, R.id.tv_play_num));
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_permission).getVisibility());

        scrollToEnd(list);
        idleUntil(() -> rows(list) == 5);
        // Item count equals data size here, so no load-more row remains after the last page.
        assertEquals(5, list.getAdapter().getItemCount());

        // Clicking the fifth catalog opens DubActivity, whose content view shows the English and
        // Chinese titles on two lines.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        DubActivity dub = start(DubActivity.class);
        assertEquals("At the zoo\n在动物园", ((TextView) ((ViewGroup) dub.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void failedPageRetriesFromFirstAndEmptyOrRefusedCourseShowsEmptyView() throws Exception {
        DubCourseDetailActivity a = launch(1);
        RecyclerView list = a.findViewById(R.id.rv_catalog);
        View loading = a.findViewById(R.id.rl_loading), retry = a.findViewById(R.id.btn_retry);
        idleUntil(() -> rows(list) == 4);
        // RequestConfig keeps the API URL statically, so it is saved for restoring before the
        // retry; port 1 on localhost makes the next page request fail.
        String url = RequestConfig.getApiUrl();
        RequestConfig.setApiUrl("http://127.0.0.1:1/api");
        scrollToEnd(list);
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.load_error), text(loading, R.id.tv_loading_msg));

        RequestConfig.setApiUrl(url);
        // Retry restarts from the first page, so afterwards the list holds the same four rows, not
        // four plus a fifth.
        retry.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pb_loading).getVisibility());
        idleUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(4, rows(list));
        assertEquals("Hello!", ((CourseCatalogEntity) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).catalog_en_text);

        // Course 9 has no catalogs: progress hides, and rl_loading stays visible without a retry
        // button.
        a = launch(9);
        View empty = a.findViewById(R.id.rl_loading), progress = a.findViewById(R.id.pb_loading);
        idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_retry).getVisibility());
        assertEquals(0, rows((RecyclerView) a.findViewById(R.id.rv_catalog)));

        // A failure answer for the catalog call also ends in the visible empty state.
        api.server.on("dub.course.getcatalogs", p -> {
            throw new ApiServer.Fail(1, "refused");
        });
        View refused = launch(1).findViewById(R.id.rl_loading);
        idleUntil(() -> refused.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, refused.getVisibility());
    }
}
