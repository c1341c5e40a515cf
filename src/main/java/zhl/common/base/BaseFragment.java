package zhl.common.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;

/** Framework fragment; the loading dialog is the host BaseActivity's. */
public class BaseFragment extends Fragment implements View.OnClickListener {

    public void execute(ApiRequest request, RequestCallback callback) {
        RequestExecutor.execute(request, callback);
    }

    public void executeLoadingCanStop(ApiRequest request, RequestCallback callback) {
        ((BaseActivity) getActivity()).executeLoadingCanStop(request, callback);
    }

    /** Does nothing once the fragment has left its activity. */
    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onClick(View v) {
    }
}
