/*
 * Binds a sectioned list in which header rows show a section name and item rows show one catalog
 * entry from the details bean wrapped in the entity. Each item row shows an optional image and its
 * name. It then shows a lock icon, a gold icon, or a done marker with earned gold, chosen from
 * purview and practice count.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

public class MouthCalculateAdapter extends BaseSectionQuickAdapter<MouthCalculateItemEntity, BaseViewHolder>
{

    public MouthCalculateAdapter(int layoutResId, int sectionHeadResId, List<MouthCalculateItemEntity> data)
    {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MouthCalculateItemEntity item)
    {
        // Header rows read catalog_name from the entity itself, while item rows read the nested
        // bean held in t.
        helper.setText(R.id.tv_head_title, item.catalog_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, MouthCalculateItemEntity item)
    {
        MouthCalculateItemEntity.DetailsBean detailsBean = item.t;

        ImageView ivBottom = helper.getView(R.id.iv_bottom);
        TextView tvDirName = helper.getView(R.id.tv_dir_name);
        TextView tvGoldCount = helper.getView(R.id.tv_gold_count);
        ImageView ivLock = helper.getView(R.id.iv_lock);

        ImageView ivGold = helper.getView(R.id.iv_gold);

        // An imgResId of 0 or below means no image, and the view is removed from the layout.
        if (detailsBean.imgResId <= 0)
        {
            ivBottom.setVisibility(View.GONE);
        }
        else
        {
            ivBottom.setVisibility(View.VISIBLE);
            ivBottom.setImageResource(detailsBean.imgResId);
        }

        // An empty name is written as an empty string so a reused row drops the previous entry's
        // text.
        if (TextUtils.isEmpty(detailsBean.catalog_name))
        {
            tvDirName.setText("");
        }
        else
        {
            tvDirName.setText(detailsBean.catalog_name);
        }
        // A purview of 1 shows the gold icon and any other value shows the lock. The practice_cnt
        // branch below repeats this for unpractised rows and hides both icons for practised ones.
        if (detailsBean.purview == 1)
        {
            ivLock.setVisibility(View.GONE);
            ivGold.setVisibility(View.VISIBLE);
        }
        else
        {
            ivLock.setVisibility(View.VISIBLE);
            ivGold.setVisibility(View.GONE);
        }
        // Unpractised rows also clear the done marker that a reused row may still carry.
        if (detailsBean.practice_cnt <= 0)
        {
            tvDirName.setCompoundDrawables(null, null, null, null);
            tvGoldCount.setVisibility(View.GONE);
            if (detailsBean.purview == 1)
            {
                ivLock.setVisibility(View.GONE);
                ivGold.setVisibility(View.VISIBLE);
            }
            else
            {
                ivLock.setVisibility(View.VISIBLE);
                ivGold.setVisibility(View.GONE);
            }
        }
        else
        {
            ivLock.setVisibility(View.GONE);
            ivGold.setVisibility(View.GONE);
            // Practised rows show the done icon to the right of the name, bounded to its minimum
            // size, plus the gold earned divided by 100 with integer division. Example: gold 250
            // shows "+2" and gold 99 shows "+0".
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.mouth_already_done_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDirName.setCompoundDrawables(null, null, drawable, null);
            tvGoldCount.setVisibility(View.VISIBLE);
            tvGoldCount.setText("+" + String.valueOf(detailsBean.gold / 100));
        }

    }
}
