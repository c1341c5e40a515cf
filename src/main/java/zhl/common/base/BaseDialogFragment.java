/*
 * Supplies empty initListener, initData and onClick defaults, so subclasses override only what
 * they need and can pass themselves as a click listener.
 */
package zhl.common.base;

import android.support.v4.app.DialogFragment;
import android.view.View;

/** Framework dialog; subclasses build the dialog and call initListener and initData themselves. */
public class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
