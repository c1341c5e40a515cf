/*
 * Binds the rows of a word-detail page, choosing among three layouts by each entry's item type.
 * Type 1 is a section heading whose marker icon color depends on its title. Type 2 is a numbered
 * line with an optional explanation, and type 3 is a numbered line followed by a flow of tags.
 * Both type 2 and type 3 highlight the entry's word inside their text through TextHighlightUtil.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.DetailChineseEntity;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.util.TextHighlightUtil;

import java.util.List;

public class DetailChineseAdapter extends BaseMultiItemQuickAdapter<DetailChineseEntity, BaseViewHolder> {

    /**
     * The type numbers registered here must match the item types the entities report, or the row
     * has no layout to inflate.
     */
    public DetailChineseAdapter(List<DetailChineseEntity> data) {
        super(data);
        addItemType(1, R.layout.chinese_word_detail_title);
        addItemType(2, R.layout.chinese_word_detail_item);
        addItemType(3, R.layout.chinese_word_detail_item_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailChineseEntity item) {

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_type_tips, item.title);
                ImageView iv_type_tips = helper.getView(R.id.iv_type_tips);
                // A switch on a String throws NullPointerException on null, so a heading entry
                // needs a non-null title. Titles not listed, including the ones not matched by
                // exact text, fall to the blue marker.
                switch (item.title) {
                    case "释义":
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_blue));
                        break;
                    case "出处":
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_yello));
                        break;
                    case "组词":
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_blue));
                        break;
                    case "近反义词":
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_green));
                        break;
                    case "易错词":
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_yello));
                        break;
                    case "教材例句":
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_green));
                        break;

                    default:
                        iv_type_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dictionary_tip_blue));
                        break;
                }
                break;
            case 3:

                helper.setText(R.id.tv_content, item.title);
                // A position of 0 hides the number; any other value shows it, so position 2 shows
                // "2. ".
                if (item.position == 0) {
                    helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tip, item.position + ". ");
                }


                FlowLayout words_layout = helper.getView(R.id.words_flow_layout);
                // The tags of an earlier bind are removed first, so binding the view again, to this
                // entry or another, shows this entry's tags once. floatList must not be null here.
                words_layout.removeAllViews();
                // Each tag gets its own inflated TextView, with item.word colored inside the tag
                // text wherever TextHighlightUtil finds it.
                for (String tag : item.floatList) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.chinese_item_tab_item, words_layout, false);
                    tv.setText(TextHighlightUtil.highlight(tag, item.word, mContext.getResources().getColor(R.color.color_5EA900)));
                    words_layout.addView(tv);
                }

                break;
            case 2:
                helper.setText(R.id.tv_content, item.title);

                if (item.position == 0) {
                    helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tip, item.position + ". ");
                }

                // An empty or null content hides the explanation view instead of showing a blank
                // line; otherwise the text is shown with item.word highlighted.
                if (TextUtils.isEmpty(item.content)) {
                    helper.getView(R.id.tv_explain).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_explain).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_explain, TextHighlightUtil.highlight(item.content, item.word, mContext.getResources().getColor(R.color.color_5EA900)));
                }
                break;
        }
    }
}
