/*
 * Keeps the Chinese icon-grid page and replaces only its adapter. The new adapter uses the maths
 * item layout and a click listener that sends two icon page ids to the oral-maths catalog list.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseSynchronizeFragment;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.adapter.IconConfigAdapter;

import java.util.List;

/** The maths page of icons, in the grid of the Chinese one; 数学口算 (44) and 单位换算 (48) open the catalogs of rule 0 and 2. */
public class MathSynchronizeFragment extends ChineseSynchronizeFragment {

    public static MathSynchronizeFragment newInstance(IconConfigEntity.DetailBeanX detailBean) {
        return withDetail(new MathSynchronizeFragment(), detailBean);
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<IconConfigEntity.DetailBeanX.DetailBean> icons) {
        IconConfigAdapter adapter = new IconConfigAdapter(R.layout.math_icon_item, icons);
        // Clicks on any icon other than the two handled below do nothing here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns Object, so the item is cast to the icon bean; position indexes
                // the icons list that was handed to the adapter.
                int pageId = ((IconConfigEntity.DetailBeanX.DetailBean) adapter.getItem(position)).page_id;
                if (pageId == 44 || pageId == 48) {
                    // The ternary only has to tell 44 from 48, because the guard above lets no
                    // other id through.
                    MouthCalculateListActivity.start(getActivity(), pageId == 44 ? 0 : 2);
                }
            }
        });
        return adapter;
    }
}
