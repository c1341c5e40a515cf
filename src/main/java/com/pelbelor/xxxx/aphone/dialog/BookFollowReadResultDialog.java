/*
 * Result dialog after a follow-read, on the shared book-result layout: it shows the gold count
 * passed to newInstance, hides the middle button, and reports the two remaining buttons to the
 * listener. setListener has to be called before either button is pressed, since the clicks call
 * the listener directly.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;

/** A book follow-read: the coins won; back or share. */
public class BookFollowReadResultDialog extends BaseFragmentDialog {
    private OnActionListener listener;

    public interface OnActionListener {
        void onBack();

        void onShare();
    }

    /**
     * The gold count travels in the arguments bundle and is read back in initView.
     */
    public static BookFollowReadResultDialog newInstance(int gold) {
        BookFollowReadResultDialog dialog = new BookFollowReadResultDialog();
        Bundle args = new Bundle();
        args.putInt("gold", gold);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_result;
    }

    @Override
    public void initView(ViewHelper helper, BaseFragmentDialog dialog) {
        ((TextView) helper.getView(R.id.tv_message)).setText(getString(R.string.read_gold, getArguments().getInt("gold")));
        ((TextView) helper.getView(R.id.tv_left)).setText(R.string.back);
        ((TextView) helper.getView(R.id.tv_right)).setText(R.string.go_share);
        helper.getView(R.id.tv_middle).setVisibility(View.GONE);
        // Back dismisses before notifying; share leaves the dialog open.
        helper.setOnClickListener(R.id.tv_left, v -> {
            dismiss();
            listener.onBack();
        });
        helper.setOnClickListener(R.id.tv_right, v -> listener.onShare());
    }
}
