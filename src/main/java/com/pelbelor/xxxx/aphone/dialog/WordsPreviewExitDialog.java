/*
 * Leave-or-stay dialog on the book-result layout with the middle button hidden. The message comes
 * from the arguments, and both buttons go through select, which closes the dialog and then passes
 * 0 for exit or 1 for stay. A listener has to be set before either button is tapped.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;

/** Asks whether to leave: onSelect(0) leaves, onSelect(1) stays. */
public class WordsPreviewExitDialog extends BaseFragmentDialog {
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int choice);
    }

    public static WordsPreviewExitDialog newInstance(String message) {
        WordsPreviewExitDialog dialog = new WordsPreviewExitDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_result;
    }

    @Override
    public void initView(ViewHelper helper, BaseFragmentDialog dialog) {
        ((TextView) helper.getView(R.id.tv_message)).setText(getArguments().getString("message"));
        ((TextView) helper.getView(R.id.tv_left)).setText(R.string.exit);
        ((TextView) helper.getView(R.id.tv_right)).setText(R.string.stay);
        helper.getView(R.id.tv_middle).setVisibility(View.GONE);
        helper.setOnClickListener(R.id.tv_left, v -> select(0));
        helper.setOnClickListener(R.id.tv_right, v -> select(1));
    }

    /**
     * Dismiss comes first, so the dialog is already closing whatever the listener does with the
     * choice.
     */
    private void select(int choice) {
        dismiss();
        listener.onSelect(choice);
    }
}
