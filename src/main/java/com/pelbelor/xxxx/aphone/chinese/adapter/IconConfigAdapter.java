/*
 * Binds one icon tile per entry from a server icon configuration, each tile having an image, an
 * optional marker badge and a label. Values sent by the server win: flag_url drives the badge,
 * image_url the image and title the label. When image_url or title is empty, a built-in drawable
 * or label chosen by page_id is used instead, and page ids not listed in the switches get no
 * fallback.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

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

public class IconConfigAdapter extends BaseQuickAdapter<IconConfigEntity.DetailBeanX.DetailBean, BaseViewHolder> {
    public IconConfigAdapter(int layoutResId, @Nullable List<IconConfigEntity.DetailBeanX.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconConfigEntity.DetailBeanX.DetailBean item) {
        ImageView iconView = helper.getView(R.id.iv_icon);
        ImageView markerView = helper.getView(R.id.iv_icon_marker);

        // INVISIBLE rather than GONE keeps the badge's space in the layout, so tiles with and
        // without a badge line up the same.
        if (!TextUtils.isEmpty(item.flag_url)) {
            markerView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.flag_url).into(markerView);
        } else {
            markerView.setVisibility(View.INVISIBLE);
        }

        // Glide loads the URL or, in the fallback switch, a drawable resource into the same view,
        // so both paths go through one loader.
        if (!TextUtils.isEmpty(item.image_url)) {
            Glide.with(mContext).load(item.image_url).into(iconView);
        } else {
            // A page_id not listed here starts no image load for this bind.
            switch (item.page_id){
                case 24:
                    //汉语词典
                    Glide.with(mContext).load(R.drawable.icon_dictionary_chinese).into(iconView);
                    break;
                case 21:
                    //字词闯关
                    Glide.with(mContext).load(R.drawable.img_cn_home_word).into(iconView);
                    break;
                case 25:
                    //试卷库
                    Glide.with(mContext).load(R.drawable.icon_examination).into(iconView);
                    break;
                case 27:
                    //课文跟读
                    Glide.with(mContext).load(R.drawable.img_cn_home_flow).into(iconView);
                    break;
                case 28:
                    //名家朗读
                    Glide.with(mContext).load(R.drawable.img_cn_home_famous).into(iconView);
                    break;
                case 43:
                    //笔画笔顺
                    Glide.with(mContext).load(R.drawable.cn_strokes).into(iconView);
                    break;
                case 26:
                    //作业辅导
                    Glide.with(mContext).load(R.drawable.img_cn_home_composition).into(iconView);
                    break;
                case 22:
                    //作业辅导
                    Glide.with(mContext).load(R.drawable.icon_work_teach).into(iconView);
                    break;
                case 29:
                    //错题本
                    Glide.with(mContext).load(R.drawable.wrong_book).into(iconView);
                    break;
                case 23:
                    //小豆包分级阅读
                    Glide.with(mContext).load(R.drawable.read_bean).into(iconView);
                    break;
                case 30:
                    //精选收藏
                    Glide.with(mContext).load(R.drawable.icon_collect).into(iconView);
                    break;
            }
        }

        // As with the image, a non-empty server title always wins over the page_id fallback.
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_icon, item.title);
        } else {
            // Ids 22 and 26 both fall back to the same homework-help label; an id not listed
            // leaves the label unset in this bind.
            switch (item.page_id){
                case 24:
                    helper.setText(R.id.tv_icon, "汉语词典");
                    break;
                case 21:
                    helper.setText(R.id.tv_icon, "字词闯关");
                    break;
                case 25:
                    helper.setText(R.id.tv_icon, "试卷库");
                    break;
                case 27:
                    helper.setText(R.id.tv_icon, "课文跟读");
                    break;
                case 28:
                    helper.setText(R.id.tv_icon, "名家朗读");
                    break;
                case 43:
                    helper.setText(R.id.tv_icon, "笔画笔顺");
                    break;
                case 26:
                    helper.setText(R.id.tv_icon, "作业辅导");
                    break;
                case 22:
                    helper.setText(R.id.tv_icon, "作业辅导");
                    break;
                case 29:
                    helper.setText(R.id.tv_icon, "错题本");
                    break;
                case 23:
                    helper.setText(R.id.tv_icon, "小豆包分级阅读");
                    break;
                case 30:
                    helper.setText(R.id.tv_icon, "精选收藏");
                    break;
            }

        }
    }
}
