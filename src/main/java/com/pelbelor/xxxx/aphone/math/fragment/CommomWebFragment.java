/*
 * Shows one web page in a pull-to-refresh container. newInstance stores the URL in the fragment
 * arguments, and onCreateView wires the web view and the refresh listener. onActivityCreated reads
 * the URL back and posts the first load with the spinner showing. The initial load and each swipe
 * both go through reload and loadUrl. The spinner clears when the page finishes or when there is
 * no URL. The lifecycle callbacks pause, resume, stop and destroy the web view in step with the
 * fragment.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import zhl.common.base.BaseFragment;

/**
 * Description  通用web页
 */
public class CommomWebFragment extends BaseFragment {

    private String url;
    /**
     * Key shared by newInstance and onActivityCreated; both must use it for the URL to arrive.
     */
    private static String urlArgKey = "arg_url";
    private ProgressWebView webView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Passed through arguments rather than a constructor parameter, as Android restores arguments
     * when it re-creates the fragment.
     */
    public static CommomWebFragment newInstance(String url){
        final CommomWebFragment fragment = new CommomWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(urlArgKey,url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.home_web_layout, container,false);
        webView = view.findViewById(R.id.webView);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        initRefresh();
        webView.setNeedOnErrorExit(false);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        webView.setOnErrorExitActivity((BaseActivity) getActivity());
        webView.setProgressWebViewListener(new ProgressWebView.ProgressWebViewListener() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                stopRefresh();
            }

            @Override
            public void onPageStarted(WebView webView, String url) {

            }

            @Override
            public void onReceivedError(WebView webView, String description, String failingUrl) {

            }

            @Override
            public void onErrorExit() {

            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is null unless the fragment came from newInstance or had arguments set, and
        // then this line throws.
        url =  getArguments().getString(urlArgKey);
        startRefresh();
    }

    private void loadUrl(){
        // With a null or empty url nothing loads and onPageFinished never fires, so the indicator
        // is cleared here.
        if (!TextUtils.isEmpty(url)) {
            webView.loadPage(url);
        } else {
            stopRefresh();
        }
    }

    @Override
    public void onPause() {
        // Guards against lifecycle callbacks that arrive before onCreateView has set the field.
        if (webView != null){
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null){
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (webView != null){
            webView.stopLoad();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    private void stopRefresh(){
        refreshLayout.setRefreshing(false);
    }

    private void startRefresh(){
        // Posted so the spinner and the load run once the layout is attached; setting refreshing
        // on a SwipeRefreshLayout that is not yet laid out may not show the indicator.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                reload();
            }
        });
    }

    private void reload(){
        loadUrl();
    }
}
