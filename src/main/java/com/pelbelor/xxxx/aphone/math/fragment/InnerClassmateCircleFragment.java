/*
 * Shows a class ranking, by study time or by gold depending on the type argument, for a user who
 * belongs to a class. When the user has a class, the list loads through request 444 or 445 on
 * start, on swipe refresh and on any EventBus event. onSuccess replaces the rows and fills a
 * header summary with the user's own rank. A praise tap changes its row at once and records the
 * net change in praiseMap. praiseMap is sent as request 446 before a swipe reload and when the
 * fragment becomes invisible. Without a class, no load request is made, a no-class view is shown
 * and refresh is disabled.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.image.util.ImageUrlUtils;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.personal.entity.ClassmateRankEntity;
import com.pelbelor.xxxx.aphone.personal.entity.SumbitPraiseEntity;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;
import com.pelbelor.xxxx.aphone.util.EmptyViewUtils;
import com.pelbelor.xxxx.aphone.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

/**
 * Description  同班同学小圈 分页块
 */
public class InnerClassmateCircleFragment extends BaseFragment  implements RequestCallback {

    @BindView(R.id.sl_circle_list)
    ShadowListLayout slCircleList;

    private BaseQuickAdapter<ClassmateRankEntity, BaseViewHolder> adapter;

    private static final String typeKey = "type";
    /**
     * 0 selects request 444, the duration text and rank_id 1; any other value selects request 445,
     * the gold text and rank_id 2.
     */
    private int type;
    public static InnerClassmateCircleFragment newInstance(int type){
        final InnerClassmateCircleFragment fragment = new InnerClassmateCircleFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(typeKey,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The click handler indexes this list by the position it receives. A response with rows
     * replaces it, so it always holds the rows that the adapter shows.
     */
    private List<ClassmateRankEntity> items = new ArrayList<>();

    /**
     * Pending praise changes keyed by target uid, holding at most one request per classmate; it is
     * emptied only after request 446 succeeds.
     */
    private HashMap<Integer, SumbitPraiseEntity> praiseMap = new HashMap<>();

    Unbinder unbinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0.
        if (getArguments() != null){
            type = getArguments().getInt(typeKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inner_classmate_circle, container, false);
       unbinder = ButterKnife.bind(this, view);
        // Registered with each view, as onDestroyView unregisters with it.
        de.greenrobot.event.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes getUserInfo and its class_info are non-null; a class_id of 0 or less means no
        // class, so no request is made.
        if (OwnApplicationLike.getUserInfo().class_info.class_id > 0) {
            if (type == 0) {
                execute(RequestFactory.create(444),this);
            } else {
                execute(RequestFactory.create(445),this);
            }

        }
        setupList();
    }




    private TextView emptySummary;
    private void setupList(){
        View headerView=View.inflate(getContext(), R.layout.header_inner_classmate_circle, null);
        emptySummary = headerView.findViewById(R.id.tv_empty_summary);
        // A zero change duration lets notifyItemChanged after a praise tap redraw the row without
        // the default cross-fade.
        slCircleList.getRecyclerView().getItemAnimator().setChangeDuration(0);
        // The adapter starts on the same list object as items; onSuccess later swaps both
        // together.
        adapter = new ClassmateRankAdapter(R.layout.item_inner_classmate_circle_fragment, items);
        slCircleList.getRecyclerView().setAdapter(adapter);
        slCircleList.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_thumbs_up://点赞

                        // Flips the local state at once: e.g. an unpraised row with 5 praises
                        // becomes praised with 6, and a second tap returns it to 5.
                        if (items.get(position).if_has_praise == 0) {//为没点赞状态
                            items.get(position).if_has_praise = 1;
                            items.get(position).praise_count = items.get(position).praise_count + 1;
                        } else {//为已点赞状态
                            items.get(position).if_has_praise = 0;
                            items.get(position).praise_count = items.get(position).praise_count - 1;
                        }
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);

                        SumbitPraiseEntity praiseEntity = new SumbitPraiseEntity();
                        praiseEntity.target_uid = items.get(position).uid;
                        // Type 1 asks for a praise and type 2 removes one, chosen from the state
                        // after the flip.
                        praiseEntity.type = items.get(position).if_has_praise == 0 ? 2 : 1;
                        //修正当前点赞请求
                        if (praiseMap.containsKey(items.get(position).uid)) {
                            // A second tap on the same classmate undoes the first, so the entry is
                            // dropped rather than replaced; a praise followed by an unpraise sends
                            // nothing.
                            praiseMap.remove(items.get(position).uid);
                        } else {
                            praiseMap.put(items.get(position).uid, praiseEntity);
                        }
                        break;
                }
            }
        });

        slCircleList.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pending praises are sent before reloading, so the reloaded counts include them.
                // If sending fails, no reload happens, the failure ends the refresh as a failed
                // reload would, and the map keeps its entries for the next flush.
                if (praiseMap.size() > 0) {
                    // Snapshot of the pending entries; the map itself is cleared only on success.
                    SumbitPraiseEntity[] pendingPraises = praiseMap.values().toArray(new SumbitPraiseEntity[praiseMap.size()]);
                    int rank_id = type == 0 ? 1 : 2;
                    execute(RequestFactory.create(446, rank_id, pendingPraises), new RequestCallback() {
                        @Override
                        public void onSuccess(ApiRequest request, Response response) {
                            // Cleared before the reload, so a later flush does not resend these
                            // praises.
                            praiseMap.clear();
                            if (type == 0) {
                                execute(RequestFactory.create(444), InnerClassmateCircleFragment.this);
                            } else {
                                execute(RequestFactory.create(445), InnerClassmateCircleFragment.this);
                            }
                        }

                        @Override
                        public void onFailure(ApiRequest request, String error) {
                            // Routed to the fragment's own failure handler, which stops the
                            // spinner and shows the error as a toast.
                            InnerClassmateCircleFragment.this.onFailure(request, error);
                        }
                    });
                } else {
                    if (type == 0) {
                        execute(RequestFactory.create(444),InnerClassmateCircleFragment.this);
                    } else {
                        execute(RequestFactory.create(445),InnerClassmateCircleFragment.this);
                    }
                }
            }
        });

        // Same class check as onActivityCreated: without a class, the list gets the no-class view
        // and pull-to-refresh is off, so no swipe can start a request.
        if (OwnApplicationLike.getUserInfo().class_info.class_id > 0){
            slCircleList.getSwipeRefreshLayout().setEnabled(true);
        }else{
            adapter.setEmptyView(FrameHomeworkFragment.createNoClassView(1, getActivity()));
            slCircleList.getSwipeRefreshLayout().setEnabled(false);
        }
        // The header holding emptySummary is added last; updateSummary writes into it.
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       // Unbinds after super; the EventBus registration made in onCreateView is dropped here too.
       unbinder.unbind();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for any posted event, since the parameter is Object;
     * it re-reads class membership and then either reloads or disables refresh.
     */
    public void onEventMainThread(Object object) {
        if (OwnApplicationLike.getUserInfo().class_info.class_id > 0){
            slCircleList.getSwipeRefreshLayout().setEnabled(true);
            if (type == 0) {
                execute(RequestFactory.create(444), this);
            } else {
                execute(RequestFactory.create(445), this);
            }
        }else{
            slCircleList.getSwipeRefreshLayout().setEnabled(false);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (praiseMap.size() > 0) {
            SumbitPraiseEntity[] pendingPraises = praiseMap.values().toArray(new SumbitPraiseEntity[praiseMap.size()]);
            int rank_id = type == 0 ? 1 : 2;
            execute(RequestFactory.create(446, rank_id, pendingPraises), new RequestCallback() {
                @Override
                public void onSuccess(ApiRequest request, Response response) {
                    praiseMap.clear();
                }

                @Override
                public void onFailure(ApiRequest request, String error) {

                }
            });
        }
    }

    @Override
    public void onSuccess(ApiRequest request, Response response) {
        hideLoadingDialog();
        // Ends a swipe refresh for both successful and error responses.
        if (slCircleList.getSwipeRefreshLayout().isRefreshing()) {
            slCircleList.getSwipeRefreshLayout().setRefreshing(false);
        }
        if (response.isSuccess()) {
            switch (request.getType()) {
                case 444:
                    // Unchecked cast: the response data must be a list of ClassmateRankEntity for
                    // requests 444 and 445.
                    List<ClassmateRankEntity> data = (List<ClassmateRankEntity>) response.getData();
                    // Null or empty data leaves the adapter's previous rows, items and the summary
                    // unchanged.
                    if (data != null && data.size() > 0) {
                        items = data;
                        adapter.setNewData(items);
                        adapter.notifyDataSetChanged();
                        updateSummary();
                    }
                    break;
                case 445:
                    data = (List<ClassmateRankEntity>) response.getData();
                    if (data != null && data.size() > 0) {
                        items = data;
                        adapter.setNewData(items);
                        adapter.notifyDataSetChanged();
                        updateSummary();
                    }
                    break;
            }

        } else {
            // Error replies keep the current rows and only show the server message.
            toast(response.getMessage());
        }
    }

    /**
     * Scans for the row whose uid matches the current user; the rank is the index plus one, and
     * values are integer-divided, e.g. duration 150 shows 2 minutes and gold_value 250 shows 2. If
     * the user is absent, the header keeps its previous text and visibility.
     */
    private void updateSummary(){
        for (int i = 0; i < items.size(); i++) {//自己的
            if (OwnApplicationLike.getUserInfo().user_id == items.get(i).uid) {
                emptySummary.setVisibility(View.VISIBLE);
                if (type == 0) {
                    emptySummary.setText(Html.fromHtml("本周学习时长<font color='#2f97ff'><big>" + items.get(i).duration / 60 + "</big></font>分钟，排名第<font color='#2f97ff'><big>" + (i + 1) + "</big></font>，再接再厉呦～"));
                } else {
                    emptySummary.setText(Html.fromHtml("获得智慧币<font color='#2f97ff'><big>" + items.get(i).gold_value / 100 + "</big></font>个，排名第<font color='#2f97ff'><big>" + (i + 1) + "</big></font>，再接再厉呦～"));
                }
            }
        }
    }
    @Override
    public void onFailure(ApiRequest request, String error) {
        // Also reached from a failed praise flush on refresh. The generic empty view set here
        // replaces any earlier one.
        if (slCircleList.getSwipeRefreshLayout().isRefreshing()) {
            slCircleList.getSwipeRefreshLayout().setRefreshing(false);
        }
        hideLoadingDialog();
        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getActivity(),"列表空荡荡的~", true));
        toast(error);
    }

    /**
     * An inner class rather than a static one, so convert can read the fragment's type.
     */
    public class ClassmateRankAdapter extends BaseQuickAdapter<ClassmateRankEntity, BaseViewHolder> {
        public ClassmateRankAdapter(@LayoutRes int layoutResId, @Nullable List<ClassmateRankEntity> data) {
            super(layoutResId, data);

        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassmateRankEntity item) {
            if (type == 0) {
                // Reuses the id tv_empty_summary inside each row for its minutes or gold count,
                // with the same integer division as the header.
                helper.setText(R.id.tv_empty_summary, "累计学习" + item.duration / 60 + "分钟");
            } else {
                helper.setText(R.id.tv_empty_summary, item.gold_value / 100 + "个");
            }

            helper.setText(R.id.tv_nickname, item.user_name + "");

            // The layout position includes the single header, so the first data row is at position
            // 1.
            int position = helper.getLayoutPosition();

            // Only the first row after the header gets the background with rounded top corners.
            helper.setBackgroundRes(R.id.ll_list_bg, position == getHeaderLayoutCount() ? R.drawable.bg_white_top_radius15 : R.drawable.bg_white);

            SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_head);
            // The URL is kept as a tag, so rebinding a row whose image URL has not changed skips
            // reloading it.
            if (simpleDraweeView.getTag(R.id.iv_head) == null || !simpleDraweeView.getTag(R.id.iv_head).toString().equals(item.image_url)) {
                simpleDraweeView.setImageURI(ImageUrlUtils.toImageUrl(item.image_url));
                simpleDraweeView.setTag(R.id.iv_head, item.image_url);
            }

            TextView tvNumber = helper.getView(R.id.tv_number);
            ImageView ivNumber = helper.getView(R.id.iv_number);
            // Positions getHeaderLayoutCount() to getHeaderLayoutCount()+2 get the three rank icons; later rows show "NO." plus the
            // layout position.
            if (position < getHeaderLayoutCount() + 3) {
                tvNumber.setVisibility(View.INVISIBLE);
                ivNumber.setVisibility(View.VISIBLE);
                if (position == getHeaderLayoutCount() + 0) {
                    ivNumber.setImageResource(R.drawable.ic_cycle_1);
                } else if (position == getHeaderLayoutCount() + 1) {
                    ivNumber.setImageResource(R.drawable.ic_cycle_2);
                } else if (position == getHeaderLayoutCount() + 2) {
                    ivNumber.setImageResource(R.drawable.ic_cycle_3);
                }
            } else {
                tvNumber.setVisibility(View.VISIBLE);
                ivNumber.setVisibility( View.INVISIBLE);
                // With one header, the layout position equals the rank, e.g. the fourth data row
                // sits at position 4 and shows NO.4.
                tvNumber.setText("NO." + position);
            }

            TextView tvThumbs = helper.getView(R.id.tv_thumbs_up);
            // Light thumb for praised rows, plain otherwise; the count shown is the locally
            // adjusted one.
            if (item.if_has_praise == 1) {
                tvThumbs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_light, 0, 0, 0);
            } else {
                tvThumbs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs, 0, 0, 0);
            }
            tvThumbs.setText(item.praise_count + "");
            // Registers the thumb as a child view, so taps reach the OnItemChildClickListener set
            // in setupList.
            helper.addOnClickListener(R.id.tv_thumbs_up);
        }
    }


}
