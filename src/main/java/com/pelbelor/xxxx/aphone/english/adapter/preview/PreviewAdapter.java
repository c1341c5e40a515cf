/*
 * Binds preview entries to two row layouts chosen by item type: type 1 gets the large layout with
 * English and Chinese text, type 2 the small one with English text only. Both load an image from a
 * local file path through Glide, or clear the image when the path is empty, and turn the progress
 * score into zero to three stars. For type-1 rows the listener, when one is set, is told of each
 * bind before the views are filled.
 */
package com.pelbelor.xxxx.aphone.english.adapter.preview;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.PreviewEntity;
import com.pelbelor.xxxx.aphone.ui.RatingBar;

import java.io.File;
import java.util.List;

/**
 * 逐条预习
 */
public class PreviewAdapter extends BaseMultiItemQuickAdapter<PreviewEntity, BaseViewHolder> {

    /**
     * Optional, and convert calls it only when it is non-null, so rows bound before setListener
     * skip the callback.
     */
    private PreviewListener listener;

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    public interface PreviewListener {
        void onItemClick(BaseViewHolder helper, PreviewEntity item);
        void onClick();
    }

    public PreviewAdapter(List<PreviewEntity> data) {
        super(data);
        // Only types 1 and 2 get a layout, and the switch in convert handles just these two.
        addItemType(2, R.layout.word_preview_item);
        addItemType(1, R.layout.word_preview_item_big);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                if (listener != null) {
                    // Runs on every bind of a large row, recycled rows included, and before the
                    // image, text and stars are set, so anything it writes to those views is
                    // overwritten below.
                    listener.onItemClick(helper, item);
                }
                if (!TextUtils.isEmpty(item.image_url)) {
                    ImageView headImageView = helper.getView(R.id.iv_head_big);
                    File file = new File(item.image_url);
                    Glide.with(mContext).asBitmap().load(file).into(headImageView);
                } else {
                    // Clearing drops the old bitmap and any pending load, so a recycled row does
                    // not show the previous entry's image.
                    Glide.with(mContext).clear(helper.<ImageView>getView(R.id.iv_head_big));
                }
                // Empty text empties the view, so a reused row shows no earlier word.
                helper.setText(R.id.tv_word_name_big, item.english_text);
                helper.setText(R.id.tv_word_name_cn_big, item.chinese_text);

                RatingBar ratingBar_big = helper.getView(R.id.rating_bar_big);
                // -1 marks an entry without a score, which shows no stars.
                if (item.progress_score != -1) {
                    // Integer division scales the score down by 100 before banding, e.g. 7500
                    // gives 75 and two stars.
                    ratingBar_big.setStar(toStarLevel(item.progress_score / 100));
                } else {
                    ratingBar_big.setStar(0);
                }

                break;
            case 2:
                if (!TextUtils.isEmpty(item.image_url)) {
                    ImageView headImageView = helper.getView(R.id.iv_head);
                    File file = new File(item.image_url);
                    Glide.with(mContext).asBitmap().load(file).into(headImageView);
                } else {
                    Glide.with(mContext).clear(helper.<ImageView>getView(R.id.iv_head));
                }
                helper.setText(R.id.tv_word_name, item.english_text);
                RatingBar ratingBar = helper.getView(R.id.rating_bar);
                if (item.progress_score != -1) {
                    ratingBar.setStar(toStarLevel(item.progress_score / 100));
                } else {
                    ratingBar.setStar(0);
                }
                break;
        }
    }
    /**
     * Maps 0–59 to one star, 60–79 to two and 80–100 to three. Anything else yields zero, e.g. 101
     * from a score of 10100.
     */
    private int toStarLevel(int level) {
        int starLevel = 0;
        if (level >= 0 && level < 60) {
            starLevel = 1;
        } else if (level >= 60 && level < 80) {
            starLevel = 2;
        } else if (level >= 80 && level <= 100) {
            starLevel = 3;
        }
        return starLevel;
    }
}
