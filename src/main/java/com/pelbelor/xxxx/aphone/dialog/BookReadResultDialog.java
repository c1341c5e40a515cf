/*
 * Result dialog after a book read, on the shared book-result layout. The gold count is shown, back
 * and follow-read go to the listener, and read-again is posted as a BookRefreshEvent on the
 * default EventBus, so its subscribers handle the reread without any listener. Every button
 * dismisses the dialog first.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.helper.ViewHelper;
import com.pelbelor.xxxx.aphone.event.BookRefreshEvent;

import de.greenrobot.event.EventBus;

/** A book read: the coins won; back, read it again (BookRefreshEvent), or follow-read it where offered. */
public class BookReadResultDialog extends BaseFragmentDialog {
    private OnActionListener listener;

    public interface OnActionListener {
        void onBack();

        void onFollowRead();
    }

    /**
     * followRead decides whether the follow-read button is shown at all; both values go into the
     * arguments bundle.
     */
    public static BookReadResultDialog newInstance(int gold, boolean followRead) {
        BookReadResultDialog dialog = new BookReadResultDialog();
        Bundle args = new Bundle();
        args.putInt("gold", gold);
        args.putBoolean("follow_read", followRead);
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
        ((TextView) helper.getView(R.id.tv_middle)).setText(R.string.read_again);
        ((TextView) helper.getView(R.id.tv_right)).setText(R.string.go_follow_read);
        // Hidden with GONE, so the row keeps only back and read-again, and a GONE view takes no
        // clicks.
        helper.getView(R.id.tv_right).setVisibility(getArguments().getBoolean("follow_read") ? View.VISIBLE : View.GONE);
        helper.setOnClickListener(R.id.tv_left, v -> {
            dismiss();
            listener.onBack();
        });
        // Needs no listener; the event is posted after dismiss.
        helper.setOnClickListener(R.id.tv_middle, v -> {
            dismiss();
            EventBus.getDefault().post(new BookRefreshEvent());
        });
        helper.setOnClickListener(R.id.tv_right, v -> {
            dismiss();
            listener.onFollowRead();
        });
    }
}
