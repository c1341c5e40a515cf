/*
 * Shows a two-column, paged grid of the catalog entries of one dubbing course, with the course id,
 * type and title taken from the launch intent. Each page is requested with the current page index.
 * The first page controls the loading, empty and error states and replaces the list, while later
 * pages are appended until the list size reaches the server's total. Tapping an entry opens
 * DubActivity for that catalog entry.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.image.util.ImageUrlUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.DubListEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtils;
import com.pelbelor.xxxx.aphone.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ExternalLaunchable;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

/**
 * @desc 二级课程目录列表
 */
public class DubCourseDetailActivity extends ExternalLaunchable implements BaseQuickAdapter.RequestLoadMoreListener, RequestCallback {
    private static final String COURSE_TYPE_KEY = "KEY_COURSE_TYPE";
    private static final String COURSE_ID_KEY = "KEY_COURSE_ID";
    private static final String COURSE_TITLE_KEY = "KEY_COURSE_TITLE";

    @ViewInject(R.id.tv_back)
    private TextView backView;

    @ViewInject(R.id.tv_title)
    private TextView titleView;

    @ViewInject(R.id.rv_catalog)
    private RecyclerView catalogList;

    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    private CatalogAdapter catalogAdapter;

    /**
     * The adapter is built over this same list, so addData appends here and clear() also empties
     * the adapter's data.
     */
    private List<CourseCatalogEntity> catalogs = new ArrayList<>();

    private int courseType = 0;
    private int courseId = 0;
    /**
     * Page 0 is the first page. Retry resets it, and each load-more request increments it before
     * asking for the next page.
     */
    private int pageIndex = 0;

    public static void launch(Context context, int courseId, int courseType, String title) {
        Intent intent = new Intent(context, DubCourseDetailActivity.class);
        intent.putExtra(COURSE_TYPE_KEY, courseType);
        intent.putExtra(COURSE_ID_KEY, courseId);
        intent.putExtra(COURSE_TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_course_detail);
        ViewUtils.inject(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void initComponentValue() {
        Intent intent = getIntent();
        courseType = intent.getIntExtra(COURSE_TYPE_KEY, 0);
        courseId = intent.getIntExtra(COURSE_ID_KEY, 0);
        if (!TextUtils.isEmpty(intent.getStringExtra(COURSE_TITLE_KEY))) {
            titleView.setText(intent.getStringExtra(COURSE_TITLE_KEY));
        }

        // Retry starts again from page 0, so the response clears the old list and drives the
        // loading view again.
        loadingView.setOnRetryListener(new RequestLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 0;
                loadingView.showLoading("");
                execute(RequestFactory.create(647, pageIndex, courseId, courseType), DubCourseDetailActivity.this);
            }
        });
        loadingView.showLoading("");
        execute(RequestFactory.create(647, pageIndex, courseId, courseType), this);

        catalogAdapter = new CatalogAdapter(R.layout.dub_catalog_grid_item, catalogs);
        catalogList.setLayoutManager(new GridLayoutManager(this, 2));
        catalogList.setAdapter(catalogAdapter);
        catalogAdapter.setOnLoadMoreListener(this, catalogList);
        catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseCatalogEntity catalogEntity = catalogs.get(position);
                catalogEntity.fromWhere = "";
                DubActivity.launch(DubCourseDetailActivity.this, catalogEntity);
            }
        });
    }

    /**
     * Only the back view gets this listener, which is why onClick can finish without checking the
     * view id.
     */
    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * For page 0, a null body or an empty catalog list shows the empty state; otherwise the
     * loading view is hidden.
     */
    @Override
    public void onSuccess(ApiRequest request, Response response) {
        switch (request.getType()) {
            // 获取二级列表
            case 647:
                DubListEntity dubListEntity = (DubListEntity) response.getData();
                if (pageIndex == 0) {
                    if (dubListEntity == null || dubListEntity.course_catalogs.size() == 0) {
                        loadingView.showEmpty(dubListEntity == null ? null : dubListEntity.course_catalogs, "");
                    } else {
                        loadingView.hideLoading();
                    }
                }
                // Load-more ends once the list size equals total_num. For example, pages of 10, 10
                // and 5 against a total of 25 reach 25 on the third page and stop. An empty or
                // null page also ends load-more.
                if (dubListEntity != null && dubListEntity.course_catalogs.size() > 0) {
                    if (pageIndex == 0) {
                        catalogs.clear();
                    }
                    catalogAdapter.addData(dubListEntity.course_catalogs);
                    if (catalogs.size() == dubListEntity.total_num) {
                        catalogAdapter.loadMoreEnd();
                    } else {
                        catalogAdapter.loadMoreComplete();
                    }
                } else {
                    catalogAdapter.loadMoreEnd();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ApiRequest request, String errorInfo) {
        switch (request.getType()) {
            // 获取二级列表
            case 647:
                loadingView.showError();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        execute(RequestFactory.create(647, pageIndex, courseId, courseType), this);
    }

    /**
     * Binds one grid cell: image, English and Chinese titles, and the formatted play count.
     */
    private class CatalogAdapter extends BaseQuickAdapter<CourseCatalogEntity, BaseViewHolder> {

        public CatalogAdapter(int layoutResId, @Nullable List<CourseCatalogEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseCatalogEntity entity) {
            if (entity != null) {
                ImageUtils.ImageLoader.load(mContext, helper.getView(R.id.sdv_item_img), ImageUrlUtils.getUri(entity.image_url));
                helper.setText(R.id.tv_item_title, entity.catalog_en_text);
                helper.setText(R.id.tv_item_hint, entity.catalog_zh_text);
                helper.setText(R.id.tv_play_num, NumberFormatUtils.format(entity.play_count));
                // Lock 1 hides the permission badge. Lock 2 shows the VIP badge, and any other
                // value shows the super-VIP badge.
                helper.getView(R.id.iv_permission).setVisibility((entity.lock == 1) ? View.GONE : View.VISIBLE);
                if (entity.lock != 1) {
                    helper.getView(R.id.iv_permission).setBackgroundResource((entity.lock == 2) ? R.drawable.vip : R.drawable.super_vip);
                }
            }
        }
    }
}
