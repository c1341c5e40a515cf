/*
 * Tracks the requests it starts so that onDestroy cancels them, borrows the host BaseActivity's
 * loading dialog, and turns setUserVisibleHint into the onVisible and onInvisible hooks.
 */
package zhl.common.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;

/** Framework fragment; the loading dialog is the host BaseActivity's. */
public class BaseFragment extends Fragment implements View.OnClickListener {

    private final List<ApiRequest> requests = new ArrayList<>();

    public void execute(ApiRequest request, RequestCallback callback) {
        requests.add(request);
        RequestExecutor.execute(request, callback);
    }

    public void executeLoadingCanStop(ApiRequest request, RequestCallback callback) {
        // Listed here too, so the request is cancelled when either this fragment or its host is
        // destroyed; the host must be a BaseActivity, or the cast throws.
        requests.add(request);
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

    /** No answer reaches a destroyed fragment. */
    @Override
    public void onDestroy() {
        for (ApiRequest request : requests) {
            request.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every call fires a hook, even one that repeats the previous value.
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
