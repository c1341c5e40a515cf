/*
 * A fragment that shows the icons of one config page in a four-column grid. The page travels in
 * the arguments as a Serializable, and subclasses change the cells by overriding createAdapter.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.IconConfigAdapter;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

import java.util.List;

import zhl.common.base.BaseFragment;

/** Page 20 of the Chinese tab: the page's icons in a grid. */
public class ChineseSynchronizeFragment extends BaseFragment {
    private static final String KEY_DETAIL = "detail";

    public static ChineseSynchronizeFragment newInstance(IconConfigEntity.DetailBeanX detailBean) {
        return withDetail(new ChineseSynchronizeFragment(), detailBean);
    }

    /**
     * Generic, so subclasses get their own type back from the same argument setup.
     */
    protected static <T extends ChineseSynchronizeFragment> T withDetail(T fragment, IconConfigEntity.DetailBeanX detailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DETAIL, detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must come from newInstance or withDetail; otherwise this cast or the
        // dereference below fails.
        IconConfigEntity.DetailBeanX detailBean = (IconConfigEntity.DetailBeanX) getArguments().getSerializable(KEY_DETAIL);
        RecyclerView grid = new RecyclerView(inflater.getContext());
        // Four icons per row, so ten icons fill rows of 4, 4 and 2.
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        grid.setAdapter(createAdapter(detailBean.detail));
        return grid;
    }

    /**
     * Receives the page's detail list unchanged; the default uses the Chinese icon cell layout.
     */
    protected BaseQuickAdapter createAdapter(List<IconConfigEntity.DetailBeanX.DetailBean> icons) {
        return new IconConfigAdapter(R.layout.chinese_icon_item, icons);
    }
}
