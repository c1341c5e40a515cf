package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.adapter.IconConfigAdapter;

import zhl.common.base.BaseFragment;

/** The maths page of icons in a grid; 数学口算 (44) and 单位换算 (48) open the catalogs of rule 0 and 2. */
public class MathSynchronizeFragment extends BaseFragment {
    private static final String KEY_DETAIL = "detail";

    public static MathSynchronizeFragment newInstance(IconConfigEntity.DetailBeanX detailBean) {
        MathSynchronizeFragment fragment = new MathSynchronizeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DETAIL, detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IconConfigEntity.DetailBeanX detailBean = (IconConfigEntity.DetailBeanX) getArguments().getSerializable(KEY_DETAIL);
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        IconConfigAdapter adapter = new IconConfigAdapter(R.layout.math_icon_item, detailBean.detail);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int pageId = ((IconConfigEntity.DetailBeanX.DetailBean) adapter.getItem(position)).page_id;
                if (pageId == 44 || pageId == 48) {
                    MouthCalculateListActivity.start(getActivity(), pageId == 44 ? 0 : 2);
                }
            }
        });
        grid.setAdapter(adapter);
        return grid;
    }
}
