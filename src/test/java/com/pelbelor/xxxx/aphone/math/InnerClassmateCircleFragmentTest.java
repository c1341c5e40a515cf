/*
 * Hosts InnerClassmateCircleFragment in Robolectric activities against the test API server,
 * checking the class ranking, praise toggling, reloads and the empty views. show() adds a new
 * fragment to a fresh host and waits for its first load; open() first stores a user with a class
 * id. rows() reads the fragment's private items list so a test can tell when a reload replaces it.
 * praisers() reads praises from the server's data to see which clicks were actually sent, and
 * every host is torn down after the test.
 */
package com.pelbelor.xxxx.aphone.math;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.config.UserSessionManager;
import com.pelbelor.xxxx.aphone.math.fragment.InnerClassmateCircleFragment;
import com.pelbelor.xxxx.aphone.personal.entity.ClassmateRankEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;
import zhl.common.request.RequestConfig;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static com.pelbelor.xxxx.aphone.R.id.*;
import static com.pelbelor.xxxx.aphone.math.MathAdaptersTest.frame;
import static com.pelbelor.xxxx.aphone.math.MathAdaptersTest.row;
import static com.pelbelor.xxxx.aphone.math.MathAdaptersTest.text;
import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class InnerClassmateCircleFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();
    /**
     * Set by each show() call together with list and refresh, so after a second show() they all
     * refer to the newest fragment.
     */
    private InnerClassmateCircleFragment fragment;
    private RecyclerView list;
    private SwipeRefreshLayout refresh;
    /**
     * Collects every host built by show(), including earlier ones when a test opens the fragment
     * twice, so closeHosts can end them all.
     */
    private final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();

    @After
    public void closeHosts() {
        for (ActivityController<FragmentActivity> host : hosts) {
            // Runs the full teardown lifecycle so no fragment from one test keeps loading or
            // sending into the next.
            host.pause().stop().destroy();
        }
    }

    /**
     * Stores user 1001 with the given class id before showing, so the fragment loads that class's
     * ranking rather than its no-class view.
     */
    private List<ClassmateRankEntity> open(int classId, int type) throws InterruptedException {
        UserEntity user = new UserEntity();
        user.user_id = 1001;
        user.class_info = new UserEntity.ClassInfoBean();
        user.class_info.class_id = classId;
        OwnApplicationLike.setUserInfo(user);
        return show(type);
    }

    private List<ClassmateRankEntity> show(int type) throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(controller);
        FragmentActivity host = controller.get();
        fragment = InnerClassmateCircleFragment.newInstance(type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowListLayout layout = fragment.getView().findViewById(sl_circle_list);
        list = layout.getRecyclerView();
        refresh = layout.getSwipeRefreshLayout();
        // Waits for any of the three ends of the first load: rows arrived, the refresh control
        // disabled as in the no-class case, or a toast after a failure.
        idleUntil(() -> !rows().isEmpty() || !refresh.isEnabled() || ShadowToast.shownToastCount() > 0);
        // Lets the RecyclerView lay out its rows so row() can find their view holders.
        frame();
        return rows();
    }

    private List<ClassmateRankEntity> rows() {
        // Reflection returns the field's current list itself, so comparing by identity shows when
        // a reload has swapped in a new list.
        return getField(fragment, "items");
    }

    private int praisers(int uid) {
        // Counts the praises_1 entries of the classmate with that uid in the server's data, i.e.
        // the praises the server has received.
        return ApiServer.find(api.server.data.getAsJsonArray("classmates"), "uid", new JsonPrimitive(uid)).getAsJsonArray("praises_1").size();
    }

    @Test
    public void ranksTheClassByStudyTimeWithMedalsAndTheUsersSummary() throws InterruptedException {
        // List position 0 is the user's own summary header, so the 4 ranked rows sit at positions
        // 1 to 4 and rows.get(0) is drawn at position 1.
        List<ClassmateRankEntity> rows = open(7, 0);
        assertEquals(4, rows.size());
        assertEquals(1, rows.get(0).praise_count);
        assertEquals("本周学习时长50分钟，排名第2，再接再厉呦～", text(row(list, 0, 0), tv_empty_summary));
        assertEquals("小红 累计学习90分钟", text(row(list, 1, 0), tv_nickname) + " " + text(row(list, 1, 0), tv_empty_summary));
        // Position 3, the third rank, shows the medal image instead of the number text, while
        // position 4 prints its rank as text.
        assertTrue(row(list, 3, iv_number).isShown());
        assertFalse(row(list, 3, tv_number).isShown());
        assertEquals("NO.4", text(row(list, 4, 0), tv_number));
        assertTrue(refresh.isEnabled());

        // Type 1 ranks by a count shown with 个 instead of by minutes.
        open(7, 1);
        assertEquals("小丽 20个", text(row(list, 1, 0), tv_nickname) + " " + text(row(list, 1, 0), tv_empty_summary));
    }

    @Test
    public void praisesToggleAtOnceAndGoOutBeforeARefreshOrWhenHidden() throws InterruptedException {
        open(7, 0);
        // The count on screen changes as soon as the row is clicked, before anything reaches the
        // server.
        row(list, 2, tv_thumbs_up).performClick();
        frame();
        assertEquals("1", text(row(list, 2, 0), tv_thumbs_up));
        // Two clicks on position 1 turn the praise on and off again, so nothing is left to send
        // for that row.
        row(list, 1, tv_thumbs_up).performClick();
        frame();
        row(list, 1, tv_thumbs_up).performClick();
        List<ClassmateRankEntity> before = rows();
        ((SwipeRefreshLayout.OnRefreshListener) getField(refresh, "mListener")).onRefresh();
        // The refresh sends the pending praises before reloading, so the new list shows position
        // 2's praise as stored, while uid 1002 keeps its single praiser.
        idleUntil(() -> rows() != before);
        assertEquals(1, rows().get(1).praise_count);
        assertEquals(1, rows().get(1).if_has_praise);
        assertEquals(1, praisers(1002));

        frame();
        // One more click on position 1 is sent when the fragment becomes hidden, without any
        // refresh, raising uid 1002 to two praisers.
        row(list, 1, tv_thumbs_up).performClick();
        fragment.setUserVisibleHint(false);
        idleUntil(() -> praisers(1002) == 2);
        assertEquals(2, praisers(1002));
    }

    @Test
    public void anEmptyReloadKeepsTheRowsAndAFailedFlushEndsTheRefresh() throws InterruptedException {
        open(7, 0);
        SwipeRefreshLayout.OnRefreshListener reload = getField(refresh, "mListener");
        // The reload now gets an empty array; the old rows must stay and still accept praises.
        api.server.on("math.classcircle.getranklist", p -> new JsonArray());
        refresh.setRefreshing(true);
        reload.onRefresh();
        idleUntil(() -> !refresh.isRefreshing());
        frame();
        row(list, 2, tv_thumbs_up).performClick();
        frame();
        assertEquals("1", text(row(list, 2, 0), tv_thumbs_up));

        // With the server stopped the pending praise cannot be sent; the refresh must still end,
        // one toast appears and the local count stays 1.
        api.server.stop();
        refresh.setRefreshing(true);
        reload.onRefresh();
        idleUntil(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("1", text(row(list, 2, 0), tv_thumbs_up));
    }

    @Test
    public void noClassOrAFailureShowsTheirEmptyViews() throws InterruptedException {
        // A signed-in user without class info gets no rows, a disabled refresh control and the
        // no-class view.
        UserSessionManager.signIn("lily");
        assertTrue(show(0).isEmpty());
        assertFalse(refresh.isEnabled());
        assertEquals("加入班级后就能看到同学们啦", text(row(list, 0, 0), tv_no_class));

        // With nothing answering at the API address the load fails, and the ordinary empty view is
        // shown instead.
        RequestConfig.setApiUrl("http://127.0.0.1:1/api");
        open(7, 0);
        assertEquals("列表空荡荡的~", text(row(list, 0, 0), tv_empty));
    }
}
