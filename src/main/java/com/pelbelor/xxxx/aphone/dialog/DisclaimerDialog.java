/*
 * Shows a centered disclaimer dialog containing a tip text read from preferences, the user's
 * current English grade, and a three-column grid of coaching books. initView wires the buttons,
 * builds the grid with an empty adapter and sends request 472 for the user's stored English book.
 * onSuccess then fills coachingBooks and hands the list to the adapter. Tapping a book logs
 * analytics and opens its detail screen. The accept button notifies an optional OnAcceptListener
 * before dismissing, while the other two buttons only dismiss.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.common.adapter.CoachingBookAdapter;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;
import com.pelbelor.xxxx.aphone.util.grade.GradeUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

/**
 * Description : 免责声明Dialog
 */

public class DisclaimerDialog extends BaseFragmentDialog implements View.OnClickListener, RequestCallback {
    private TextView gradeTextView;
    private RecyclerView recyclerView;
    private CoachingBookAdapter adapter;
    /**
     * Shared by the item click handler, which reads it by position, and the adapter, which
     * receives this same list through setNewData.
     */
    private List<CoachingBooksEntity> coachingBooks = new ArrayList<>();

    /**
     * The arguments bundle is empty; all displayed data comes from preferences, the application's
     * stored book and the network reply.
     */
    public static DisclaimerDialog newInstance() {

        Bundle args = new Bundle();

        DisclaimerDialog fragment = new DisclaimerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_got_it:
            case R.id.iv_exit:
                this.dismiss();
                break;
            case R.id.access_channel:
                // The listener is optional; without one, the accept button behaves like a plain
                // close.
                if (listener != null) {
                    listener.onAccept();
                }
                this.dismiss();
                break;
        }
        // Tracking happens after the switch, so every click is reported, including unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.disclaimerdialog_layout;
    }

    @Override
    public void initView(ViewHelper viewHelper, BaseFragmentDialog dialog) {
        // Lets a tap outside the dialog dismiss it, which notifies no listener.
        dialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = dialog.getDialog().getWindow();
        // All view wiring and the book request happen only when the window exists, so with no
        // window the dialog shows with nothing attached.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHelper.setOnClickListener(R.id.iv_exit, this);
            viewHelper.setOnClickListener(R.id.i_got_it, this);
            viewHelper.setOnClickListener(R.id.access_channel, this);

            ((TextView) viewHelper.getView(R.id.tips_content)).setText(PrefsUtil.getString(getContext(), "disclaimer_window_tips"));
            gradeTextView = (TextView) viewHelper.getView(R.id.tips_grade);

            recyclerView = (RecyclerView) viewHelper.getView(R.id.disclaimer_recycleView);
            // Three columns, so six books fill exactly two rows; adjustRecyclerHeight uses that
            // count as its threshold.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(manager);
            // Starts with no data; the grid stays empty until the request reply arrives.
            adapter = new CoachingBookAdapter(R.layout.book_dialog_item, null);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Only positions that exist in coachingBooks are acted on.
                    if (coachingBooks.size() > position) {
                        CoachingBooksEntity entity = coachingBooks.get(position);
                        // Numeric ids are turned into strings by concatenation with an empty
                        // string before tracking.
                        AnalyticsUtil.trackBookClick("" + entity.id, entity.name, "" + entity.grade_id, "" + entity.volume);
                        TeachingAssistantDetailActivity.start(getContext(), entity.id, entity.subject_id);
                    }
                }
            });

            int subjectId = SubjectEnum.ENGLISH.getSubjectId();
            // The stored English book supplies grade_id and volume for both the grade label and
            // the request parameters.
            NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
            gradeTextView.setText("你当前选择的年级为：" + GradeUtil.getGradeName(book.grade_id, book.volume));
            // The reply arrives in onSuccess under the same api id, 472.
            RequestExecutor.execute(RequestFactory.create(472, subjectId, book.book_type, 0, book.grade_id, book.volume, 1), this);
        }
    }

    @Override
    public void onSuccess(ApiRequest apiRequest, Response response) {
        // Unsuccessful replies and onFailure both leave the list and the grid unchanged.
        if (response.isSuccess()) {
            switch (apiRequest.getType()) {
                case 472:
                    // The list is cleared before refilling, so a second reply replaces the books
                    // rather than appending to them.
                    coachingBooks.clear();
                    List<CoachingBooksEntity> entities = (List<CoachingBooksEntity>) response.getData();
                    if (entities != null && entities.size() > 0) {
                        coachingBooks.addAll(entities);
                        // Seven or more books (more than two full rows of three) fix the grid at
                        // 288 dp so it scrolls; with six or fewer the layout's height is kept.
                        if (coachingBooks.size() > 6) {
                            adjustRecyclerHeight();
                        }
                        adapter.setNewData(coachingBooks);
                    }
                    break;
            }
        }
    }

    private void adjustRecyclerHeight() {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(288.0f);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onFailure(ApiRequest apiRequest, String message) {

    }

    public interface OnAcceptListener {
        void onAccept();
    }

    /**
     * Package-private field set through setListener and read only by the accept button branch.
     */
    OnAcceptListener listener;

    public void setListener(OnAcceptListener listener) {
        this.listener = listener;
    }
}
