/*
 * Shows one subject's coaching books in a three-column grid. Above the grid sits a header with a
 * horizontal row of books and a grade picker, and tapping a book in either list opens its detail
 * screen. initData reads the subject id, builds the header and both adapters, then issues two
 * requests: type 472 fills allBooks and the grid, and type 471 fills the header row. Both answers
 * arrive in onSuccess, which switches on the request type; a 472 answer also rebuilds the grade
 * list behind the picker. Choosing a grade refilters the grid from allBooks without a new request,
 * and a matching SubjectRefreshEvent reloads only the header row.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.adapter.CoachingBookAdapter;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.event.SubjectRefreshEvent;
import com.pelbelor.xxxx.aphone.dialog.BookGradeDialog;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsUtil;
import com.pelbelor.xxxx.aphone.util.grade.GradeUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

public class TeachingAssistantFragment extends BaseVpFragment implements View.OnClickListener, RequestCallback {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    /**
     * Found inside headerView in initData rather than bound by ButterKnife, because the header is
     * inflated separately from rootView.
     */
    RecyclerView headerRecyclerView;
    View headerView;
    private int subjectId;
    /**
     * Last full list returned by request 472; it is null until that answer arrives, and it is the
     * source that grade filtering copies from.
     */
    private List<CoachingBooksEntity> allBooks;
    /**
     * Backing list of bookAdapter, so it is cleared and refilled in place rather than replaced;
     * the grid shows whatever it holds after notifyDataSetChanged.
     */
    private List<CoachingBooksEntity> shownBooks = new ArrayList<>();
    /**
     * Backing list of headerAdapter, refilled in place by each 471 answer.
     */
    private List<CoachingBooksEntity> headerBooks = new ArrayList<>();
    private CoachingBookAdapter bookAdapter;
    private CoachingBookAdapter headerAdapter;
    /**
     * Picker entries built by buildGradeList: an entry for grade id 0 first, then one per grade id
     * found among the books.
     */
    private List<GradeEntity> grades = new ArrayList<>();
    /**
     * 0 means no grade filter, and refreshShownBooks then copies every book.
     */
    int selectedGradeId = 0;

    private TextView gradeSelectView;
    /**
     * Book info this subject gets from the application; its book_type goes into every 472 request,
     * so it must be read before any request is issued.
     */
    NewUserBookInfoEntity bookInfo;

    private LinearLayout headerLayout;

    /**
     * Stores the subject id under the key initData reads back; a fragment created without
     * arguments falls back to the English subject id.
     */
    public static TeachingAssistantFragment newInstance(int subjectId) {
        Bundle args = new Bundle();
        TeachingAssistantFragment fragment = new TeachingAssistantFragment();
        args.putInt("subject_id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teach_assistant;
    }

    @Override
    public void initView() {
        // Binds the annotated views that initData uses, and registers for the SubjectRefreshEvent
        // handled by onEventMainThread; onDestroy unregisters.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        } else {
            subjectId = SubjectEnum.ENGLISH.getSubjectId();
        }
        // Inflated with a null parent because bookAdapter.addHeaderView attaches it as the grid's
        // header below.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.teach_assistant_header, null, false);
        headerRecyclerView = headerView.findViewById(R.id.header_recycle_view);
        headerLayout = headerView.findViewById(R.id.header_layout);
        gradeSelectView = headerView.findViewById(R.id.grade_select);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new CoachingBookAdapter(R.layout.teach_book_header, headerBooks);
        headerRecyclerView.setAdapter(headerAdapter);
        // The header row stays hidden until a 471 answer brings at least one book.
        headerLayout.setVisibility(View.GONE);

        // Three books per row in the grid, while the header row scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recycleView.setLayoutManager(gridLayoutManager);
        bookAdapter = new CoachingBookAdapter(R.layout.teach_book_item, shownBooks);
        bookAdapter.addHeaderView(headerView);
        recycleView.setAdapter(bookAdapter);

        initListeners();
        bookInfo = OwnApplicationLike.getBook(subjectId);
        // Retry re-issues only request 472, the grid request; the header row is not reloaded here.
        mRlLoadingView.setOnRetryListener(new RequestLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // 重新加载
                mRlLoadingView.showLoading("正在加载教辅资源，请稍候...");
                execute(RequestFactory.create(472, subjectId, bookInfo.book_type, 1, -1, -1, 0), TeachingAssistantFragment.this);
            }
        });

        // 加载数据
        if (headerBooks.size() == 0) {
            mRlLoadingView.showLoading("正在加载教辅资源，请稍候...");
        }
        // Each request reports back to this fragment's onSuccess or onFailure, which tell them
        // apart by the type number passed first.
        execute(RequestFactory.create(472, subjectId, bookInfo.book_type, 1, -1, -1, 0), TeachingAssistantFragment.this);
        execute(RequestFactory.create(471, subjectId), TeachingAssistantFragment.this);
    }

    private void initListeners() {
        gradeSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog opens only after a 472 answer has built the grade list.
                if (grades.size() > 0) {
                    for (int i = 0; i < grades.size(); i++) {
                        GradeEntity entity = grades.get(i);
                        // Names and selection flags are recomputed on every open, so the dialog
                        // marks the grade currently applied to the grid.
                        entity.grade = GradeUtil.getGradeName(entity.grade_id);
                        if (entity.grade_id == selectedGradeId) {
                            entity.isSelect = true;
                        } else {
                            entity.isSelect = false;
                        }
                    }
                    // The cast holds because grades is the ArrayList created at its declaration
                    // and is only cleared and refilled.
                    BookGradeDialog dialog = BookGradeDialog.newInstance((ArrayList<GradeEntity>) grades);
                    // The dialog is shown through the fragment manager of the activity AppManager
                    // reports as current.
                    dialog.show(zhl.common.base.AppManager.getInstance().getCurrentActivity().getSupportFragmentManager());
                    dialog.setOnGradeSelectListener(new BookGradeDialog.OnGradeSelectListener() {
                        @Override
                        public void onGradeSelect(int gradeId) {
                            selectedGradeId = gradeId;
                            // The label takes the name of the matching entry; if none matches, it
                            // keeps its old text.
                            for (GradeEntity entity : grades) {
                                if (entity.grade_id == gradeId) {
                                    gradeSelectView.setText(entity.grade);
                                }
                            }
                            // Refilters the grid from allBooks locally, with no new request.
                            refreshShownBooks();
                        }
                    });
                }
                // Reports the click to the analytics SDK after the handler's own work.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of shownBooks are ignored rather than read.
                if (shownBooks.size() > position) {
                    CoachingBooksEntity entity = shownBooks.get(position);
                    // Numeric ids, grade and volume are turned into strings by concatenation for
                    // the analytics call.
                    AnalyticsUtil.trackCoachingBookClick(entity.id + "", entity.name, entity.grade_id + "", entity.volume + "");
                    TeachingAssistantDetailActivity.start(getContext(), entity.id, subjectId);
                }
            }
        });

        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (headerBooks.size() > position) {
                    CoachingBooksEntity entity = headerBooks.get(position);
                    AnalyticsUtil.trackCoachingBookClick(entity.id + "", entity.name, entity.grade_id + "", entity.volume + "");
                    TeachingAssistantDetailActivity.start(getContext(), entity.id, subjectId);
                }
            }
        });
    }

    /**
     * Rebuilds shownBooks from allBooks for selectedGradeId: every book for 0, otherwise only
     * books whose grade_id matches, in server order. For example, books with grades 3, 4, 3 and a
     * selected grade of 3 leave the first and third book.
     */
    private void refreshShownBooks() {
        shownBooks.clear();
        if (allBooks != null && allBooks.size() > 0) {
            if (selectedGradeId == 0) {
                shownBooks.addAll(allBooks);
            } else {
                for (int i = 0; i < allBooks.size(); i++) {
                    if (allBooks.get(i).grade_id == selectedGradeId) {
                        shownBooks.add(allBooks.get(i));
                    }
                }
            }
            bookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(ApiRequest request, Response response) {
        // A response that is not a success shows the empty view with the server message, whichever
        // request it answers.
        if (response.isSuccess()) {
            switch (request.getType()) {
                case 471:
                    headerBooks.clear();
                    List<CoachingBooksEntity> data = (List<CoachingBooksEntity>) response.getData();
                    if (data != null && data.size() > 0) {
                        // Reverses the response list itself, so the header shows the books in the
                        // opposite order from the server's.
                        Collections.reverse(data);
                        headerBooks.addAll(data);
                        headerLayout.setVisibility(View.VISIBLE);
                        headerAdapter.notifyDataSetChanged();
                        // Reports how many header books were shown for this subject.
                        AnalyticsUtil.trackHeaderBooksShow(data.size() + "", "" + subjectId);
                    } else {
                        headerLayout.setVisibility(View.GONE);
                        headerAdapter.notifyDataSetChanged();
                    }
                    break;
                case 472:
                    // Each 472 answer shows every book unfiltered and rebuilds the picker from the
                    // same list.
                    shownBooks.clear();
                    allBooks = (List<CoachingBooksEntity>) response.getData();
                    if (allBooks != null && allBooks.size() > 0) {
                        mRlLoadingView.hideLoading();
                        shownBooks.addAll(allBooks);
                        buildGradeList(shownBooks);
                        bookAdapter.notifyDataSetChanged();
                    } else {
                        // With no books, the grid stays empty and the loading view shows the
                        // no-resources message.
                        mRlLoadingView.showEmpty(shownBooks, "暂无教辅资源");
                    }
                    break;
            }
        } else {
            mRlLoadingView.showEmpty(shownBooks, response.getMessage());
        }
    }

    /**
     * Builds the picker list: an entry for grade id 0, marked selected, then one entry per grade
     * id in book order. Repeats are dropped by grades.contains, which depends on GradeEntity's
     * equals; if equals compares grade ids, books with grades 3, 3, 4 give entries 0, 3, 4.
     */
    private void buildGradeList(List<CoachingBooksEntity> books) {
        grades.clear();
        GradeEntity allEntity = new GradeEntity();
        allEntity.grade_id = 0;
        allEntity.grade = GradeUtil.getGradeName(0);
        allEntity.isSelect = true;
        grades.add(allEntity);

        for (int i = 0; i < books.size(); i++) {
            int gradeId = books.get(i).grade_id;
            GradeEntity entity = new GradeEntity();
            entity.grade_id = gradeId;
            entity.grade = GradeUtil.getGradeName(gradeId);
            entity.isSelect = false;
            if (!grades.contains(entity)) {
                grades.add(entity);
            }
        }
    }

    @Override
    public void onFailure(ApiRequest request, String message) {
        // A transport failure of the grid request shows the error view, whose retry re-issues
        // request 472; a failed header request leaves the page as it is.
        if (request.getType() == 472) {
            mRlLoadingView.showError(message);
        }
    }

    /**
     * Called by EventBus on the main thread. Only a refresh for this fragment's subject counts,
     * and it reloads just the header row while the grid stays as it is.
     */
    public void onEventMainThread(SubjectRefreshEvent event) {
        if (event.subjectId == subjectId) {
            execute(RequestFactory.create(471, subjectId), TeachingAssistantFragment.this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, pairing the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
