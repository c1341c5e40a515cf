/*
 * Every screen registers with AppManager on create and unregisters on destroy; context, activity
 * and fragmentManager are set in onCreate for subclasses. Requests started through execute are
 * remembered so that onDestroy can cancel them. A single loading dialog is built on first use and
 * reused, and it can be cancelled only when a request may be stopped. The init hooks and onClick
 * are empty defaults to override.
 */
package zhl.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;

/**
 * Framework activity: requests (cancelled when it is destroyed), a loading dialog and toasts. Subclasses call the init hooks themselves,
 * after setContentView.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context context;
    protected FragmentActivity activity;
    /**
     * Created with the constructing thread's looper; everything posted to it is dropped in
     * onDestroy.
     */
    protected Handler handler = new Handler();
    protected FragmentManager fragmentManager;
    private Dialog loadingDialog;
    /**
     * Every request this screen started, kept until it is destroyed; cancelling one that has
     * already finished only sets its flag.
     */
    private final List<ApiRequest> requests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        fragmentManager = getSupportFragmentManager();
        // Registered last, so getCurrentActivity returns this screen until a newer one is created
        // or this one is destroyed.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Nothing that this screen posted or asked for may reach it once it is gone.
        handler.removeCallbacksAndMessages(null);
        // Cancelled requests do not call their callbacks, so no answer touches the destroyed
        // views.
        for (ApiRequest request : requests) {
            request.cancel();
        }
        hideLoadingDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void initComponentEvent() {
    }

    public void initComponentValue() {
    }

    @Override
    public void onClick(View v) {
    }

    /** A null callback is allowed. */
    public void execute(ApiRequest request, RequestCallback callback) {
        // Recorded before execution, so even a request still in flight at destroy is cancelled.
        requests.add(request);
        RequestExecutor.execute(request, callback);
    }

    /** Shows a loading dialog that the user may cancel, which cancels the request. The callback hides it. */
    public void executeLoadingCanStop(final ApiRequest request, RequestCallback callback) {
        // The dialog is up before the request starts; cancelling the dialog cancels the request
        // through this listener.
        showLoading(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                request.cancel();
            }
        });
        execute(request, callback);
    }

    public void showLoadingDialog() {
        showLoading(null);
    }

    private void showLoading(DialogInterface.OnCancelListener onCancel) {
        // One dialog per activity, built on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        // Both settings are refreshed on each show, so a plain showLoadingDialog cannot be
        // cancelled and drops an earlier cancel listener.
        loadingDialog.setCancelable(onCancel != null);
        loadingDialog.setOnCancelListener(onCancel);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Dismissing a dialog that is not showing does nothing, so this may be called at any time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
