/*
 * List adapter that shows each teaching-aid book's name and loads its cover with Glide; the layout
 * passed in must contain both views.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;

import java.util.List;

/** Teaching-aid books: cover and name, in the layout given. */
public class CoachingBookAdapter extends BaseQuickAdapter<CoachingBooksEntity, BaseViewHolder> {

    public CoachingBookAdapter(int layoutResId, List<CoachingBooksEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachingBooksEntity item) {
        helper.setText(R.id.tv_book_name, item.name);
        // Glide is tied to mContext, and loading into the view replaces any earlier request for
        // that recycled view.
        Glide.with(mContext).load(item.cover_url).into((ImageView) helper.getView(R.id.iv_book_cover));
    }
}
