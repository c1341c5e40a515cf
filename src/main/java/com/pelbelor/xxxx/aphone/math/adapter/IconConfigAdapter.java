/*
 * Binds each icon-grid entry to a row with an image, an optional marker image and a title, loading
 * pictures through Glide. A non-empty URL or title from the entry is used first. When one is
 * empty, the entry's page_id picks a bundled drawable and a fixed title instead, so the two
 * switches list the same page_id values. A page_id not in those lists leaves the icon cleared and
 * the title empty, which matters because row views are reused for other entries.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

import java.util.List;

public class IconConfigAdapter extends BaseQuickAdapter<IconConfigEntity.DetailBeanX.DetailBean, BaseViewHolder>
{
    /**
     * layoutResId must contain iv_icon, iv_icon_marker and tv_icon, since convert looks all three
     * up for every row; data is passed straight to the base adapter.
     */
    public IconConfigAdapter(int layoutResId, @Nullable List<IconConfigEntity.DetailBeanX.DetailBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconConfigEntity.DetailBeanX.DetailBean item)
    {
        ImageView img = helper.getView(R.id.iv_icon);
        ImageView imgMark = helper.getView(R.id.iv_icon_marker);

        // The marker is hidden with INVISIBLE rather than GONE, so it keeps its space in the row
        // and the icon does not shift between entries with and without a flag_url.
        if (!TextUtils.isEmpty(item.flag_url))
        {
            imgMark.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(item.flag_url).into(imgMark);
        }
        else
        {
            imgMark.setVisibility(View.INVISIBLE);
        }
        // Example: with image_url empty and page_id 38, the wrong_book drawable is loaded through
        // Glide the same way a URL would be.
        if (!TextUtils.isEmpty(item.image_url))
        {
            Glide.with(mContext).load(item.image_url).into(img);
        }
        else
        {
            // Built-in images by page_id. Any page_id not listed here clears img.
            switch (item.page_id)
            {
                case 37:
                    Glide.with(mContext).load(R.drawable.icon_work_teach).into(img);
                    break;
                case 36:
                    Glide.with(mContext).load(R.drawable.icon_examination_math).into(img);
                    break;
                case 38:
                    Glide.with(mContext).load(R.drawable.wrong_book).into(img);
                    break;
                case 39:
                    Glide.with(mContext).load(R.drawable.icon_collect).into(img);
                    break;
                case 44:
                    Glide.with(mContext).load(R.drawable.math_oral).into(img);
                    break;
                case 45:
                    Glide.with(mContext).load(R.drawable.icon_ai_correction).into(img);
                    break;
                case 48:
                    Glide.with(mContext).load(R.drawable.math_unit_convert).into(img);
                    break;
                default:
                    Glide.with(mContext).clear(img);
                    break;
            }
        }
        // A non-empty title is shown as-is; otherwise the title follows the same page_id as the
        // fallback image, and the default branch writes an empty string so a reused row never
        // keeps the previous entry's text.
        if (!TextUtils.isEmpty(item.title))
        {
            helper.setText(R.id.tv_icon, item.title);
        }
        else
        {
            switch (item.page_id)
            {
                case 37:
                    helper.setText(R.id.tv_icon, "作业辅导");
                    break;
                case 36:
                    helper.setText(R.id.tv_icon, "试卷库");

                    break;
                case 38:
                    helper.setText(R.id.tv_icon, "错题本");

                    break;
                case 39:
                    helper.setText(R.id.tv_icon, "精选收藏");

                    break;
                case 44:
                    helper.setText(R.id.tv_icon, "数学口算");

                    break;
                case 45:
                    helper.setText(R.id.tv_icon, "口算拍照");

                    break;
                case 48:
                    helper.setText(R.id.tv_icon, "单位换算");

                    break;
                default:
                    helper.setText(R.id.tv_icon, "");
                    break;
            }
        }
    }
}
