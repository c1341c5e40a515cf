/*
 * Renders one row per sentence score and always shows the page number. When the entry has result
 * JSON, the star frame is shown with the score in points, and the text colour and star background
 * are picked from the score's band. Entries without result JSON get grey page text and a hidden
 * star frame.
 */
package com.pelbelor.xxxx.aphone.english.adapter.preview;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;

import java.util.List;

/**
 * 逐句评分结果Adapter
 */
public class SentenceResultAdapter extends BaseQuickAdapter<SentenceResultEntity, BaseViewHolder> {

    public SentenceResultAdapter(int layoutResId, @Nullable List<SentenceResultEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SentenceResultEntity item) {
        ImageView bgIv = helper.getView(R.id.iv_color_bg);
        TextView pageNumberTv = helper.getView(R.id.page_number);
        TextView starScoreTv = helper.getView(R.id.star_score);
        FrameLayout starFrameLayout = helper.getView(R.id.star_followed_layout);
        // Integer division by 100 turns the stored score into points, e.g. 8550 becomes 85, which
        // falls in the blue band.
        int score = (item.score)/100;
        // Concatenating with an empty string passes text rather than an int, because
        // TextView.setText(int) would read the number as a resource id.
        pageNumberTv.setText(""+item.page_no);
        if(TextUtils.isEmpty(item.result_json)){
            pageNumberTv.setTextColor(mContext.getResources().getColor(R.color.text_content99));
            // INVISIBLE keeps the frame's space, so rows without a score keep the same layout as
            // scored ones.
            starFrameLayout.setVisibility(View.INVISIBLE);
        }else {
            starFrameLayout.setVisibility(View.VISIBLE);
            starScoreTv.setText(score + "分");
            // The bands are 0–59 red, 60–79 yellow and 80–100 blue. A score below 0 or above 100
            // changes neither the colour nor the background.
            if (score >= 0 && score < 60) {
                pageNumberTv.setTextColor(mContext.getResources().getColor(R.color.white));
                bgIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_red));
            } else if (score >= 60 && score < 80) {
                pageNumberTv.setTextColor(mContext.getResources().getColor(R.color.color_fca20d));
                bgIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_yello));
            } else if (score >= 80 && score <= 100) {
                pageNumberTv.setTextColor(mContext.getResources().getColor(R.color.white));
                bgIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.star_blue));
            }
        }
    }
}
