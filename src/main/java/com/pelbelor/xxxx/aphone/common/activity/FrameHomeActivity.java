/*
 * Runs the app's home screen: a bottom RadioGroup of tab buttons built from icon configs (read
 * from the local DAO, or from a bundled JSON asset when the DAO is empty) plus a fixed last
 * button, and a content frame that shows one fragment at a time. A tab change comes either from
 * the user checking a button (onCheckedChanged) or from intent extras (initComponentValue at
 * creation, onNewIntent later). Both paths end in switchFragment, which hides the current fragment
 * and adds or shows the target. Fragments are created lazily and kept in fields for reuse. Startup
 * also sends server requests, whose answers arrive in onSuccess, handles a pending push or ad
 * jump, starts services and asks for runtime permissions. EventBus events drive logout and a
 * config reload.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.pelbelor.eyeshield.EyeShieldManager;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.DaoManager;
import com.pelbelor.xxxx.aphone.dao.IconConfigDao;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.config.UserSessionManager;
import com.pelbelor.xxxx.aphone.broadcast.PushManager;
import com.pelbelor.xxxx.aphone.broadcast.PushReceiver;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseBookChooseActivity;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseFragment;
import com.pelbelor.xxxx.aphone.cleanup.CacheCleaner;
import com.pelbelor.xxxx.aphone.cleanup.SessionCleaner;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.event.BusinessEvent;
import com.pelbelor.xxxx.aphone.event.LoginEvent;
import com.pelbelor.xxxx.aphone.dialog.DisclaimerDialog;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.english.fragment.EnglishFragment;
import com.pelbelor.xxxx.aphone.english.fragment.ParentFragment;
import com.pelbelor.xxxx.aphone.entity.IconConfig;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.ChooseMathBookActivity;
import com.pelbelor.xxxx.aphone.math.fragment.MathFragment;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.fragment.MeFragment;
import com.pelbelor.xxxx.aphone.quality.fragment.QualityFragment;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.ui.AlertDialogBuilder;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.ServiceUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsUtil;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;
import com.pelbelor.xxxx.aphone.util.DataInitUtil;
import com.pelbelor.xxxx.aphone.util.sync.UserDataSync;
import com.pelbelor.xxxx.aphone.util.AssetUtil;
import com.pelbelor.xxxx.aphone.util.JumpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zhl.common.base.AppManager;
import zhl.common.base.BaseFragment;
import zhl.common.base.ExternalLaunchable;
import zhl.common.oauth.LogoutEvent;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestConfig;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;
import zhl.common.utils.JsonHp;

/**
 * Function: 框架应用首页
 * <p>
 * 1、管理应用导航栏入口页面
 */

public class FrameHomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, RequestCallback {

    /**
     * Intent extra keys for the bottom tab position and the inner (top) tab position.
     * startWithTabs writes them; initComponentValue and onNewIntent read them.
     */
    private static String BOTTOM_TAB_INDEX_KEY = "KEY_BOTTOM_TAB_INDEX";
    private static String TOP_TAB_INDEX_KEY = "KEY_TOP_TAB_INDEX";

    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Fragment shown in the content frame, null until the first switchFragment. The subject
     * fragment fields below are created on first use and then reused, so a hidden fragment keeps
     * its state when the user switches back.
     */
    private BaseFragment currentFragment;
    private EnglishFragment englishFragment;
    private MeFragment meFragment;
    private ChineseFragment chineseFragment;
    private QualityFragment qualityFragment;
    private ParentFragment parentFragment;
    private MathFragment mathFragment;

    private AlertDialogBuilder permissionDialog;
    /**
     * Time of the last system permission request, compared in onRequestPermissionsResult to detect
     * an answer given without user interaction.
     */
    private long lastPermissionRequestTime;

    DisclaimerDialog disclaimerDialog;
    /**
     * Tab definitions in bottom-bar order, so entry i matches radio button i. The position equal
     * to the list size is the fixed last button added in buildTabButtons.
     */
    private List<IconConfigEntity> iconConfigs = new ArrayList<>();
    /**
     * Per-subject configs picked out of iconConfigs by buildTabButtons and handed to the subject
     * fragments. A subject that is absent from the configs keeps this empty entity.
     */
    private IconConfigEntity englishIconConfig = new IconConfigEntity();
    private IconConfigEntity chineseIconConfig = new IconConfigEntity();
    private IconConfigEntity mathIconConfig = new IconConfigEntity();
    private IconConfigEntity parentIconConfig = new IconConfigEntity();

    /**
     * Plain launch with no extras, so both tab indexes read as 0 in initComponentValue.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FrameHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the home screen on a given bottom tab and inner tab. Unless the context implements
     * ExternalLaunchable, FLAG_ACTIVITY_NEW_TASK is added so the call also works from a context
     * that is not an Activity. When an existing instance receives the intent through onNewIntent,
     * the same extras select the tab there.
     */
    public static void startWithTabs(Context context, int bottomIndex, int topIndex) {
        Intent intent = new Intent(context, FrameHomeActivity.class);
        if (!(context instanceof ExternalLaunchable)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BOTTOM_TAB_INDEX_KEY, bottomIndex);
        intent.putExtra(TOP_TAB_INDEX_KEY, topIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are cleared before super.onCreate, so they already hold false while the base
        // onCreate runs.
        baseSetupEnabled = false;
        baseDecorEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_frame_home);
        // ButterKnife.bind must come before initComponentEvent and initComponentValue, because
        // both use the bound radioGroup.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();

    }

    @Override
    protected void onDestroy() {
        // Releases the eye shield attached at the end of initComponentValue. After the base
        // teardown, it stops the update service and clears caches through releaseServices.
        EyeShieldManager.getInstance().release();
        super.onDestroy();
        releaseServices();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras fall back to 0, meaning the first bottom tab and the first inner tab.
        int bottomIndex = intent.getIntExtra(BOTTOM_TAB_INDEX_KEY, 0);
        int topIndex = intent.getIntExtra(TOP_TAB_INDEX_KEY, 0);
        selectTab(bottomIndex, topIndex);
    }

    /**
     * Ignores bottom indexes outside 0 to 5. Inside that range, showTab resolves the index against
     * iconConfigs and the radio group.
     */
    private void selectTab(int bottomIndex, int topIndex) {
        if (bottomIndex >= 0 && bottomIndex < 6) {
            showTab(bottomIndex, topIndex);
        }
    }

    /**
     * Maps a bottom position to a fragment. Positions inside iconConfigs use that entry's page_id:
     * 19, 34, 40 and 46 pick their own fragments, and any other id picks the English fragment. The
     * position equal to iconConfigs.size() is MeFragment, and any later position falls back to
     * English. Example: with three configs, bottomIndex 3 opens MeFragment and bottomIndex 4 opens
     * EnglishFragment.
     */
    private void showTab(int bottomIndex, int topIndex) {
        BaseFragment fragment;
        if (bottomIndex < iconConfigs.size()) {
            // In each case the fragment is created with its matching config on first use. If that
            // fragment is already current, setCurrentTab moves its inner tab and the method
            // returns at once, skipping the arguments, the switch and the button check.
            switch (iconConfigs.get(bottomIndex).page_id) {
                case 19:
                    if (chineseFragment == null) {
                        chineseFragment = ChineseFragment.newInstance(chineseIconConfig);
                    } else {
                        if (currentFragment == chineseFragment) {
                            chineseFragment.setCurrentTab(topIndex);
                            return;
                        }
                    }
                    fragment = chineseFragment;
                    break;
                case 34:
                    if (mathFragment == null) {
                        mathFragment = MathFragment.newInstance(mathIconConfig);
                    } else {
                        if (currentFragment == mathFragment) {
                            mathFragment.setCurrentTab(topIndex);
                            return;
                        }
                    }
                    fragment = mathFragment;
                    break;
                case 40:
                    if (qualityFragment == null) {
                        qualityFragment = new QualityFragment();
                    } else {
                        if (currentFragment == qualityFragment) {
                            qualityFragment.setCurrentTab(topIndex);
                            return;
                        }
                    }
                    fragment = qualityFragment;
                    break;
                case 46:
                    if (parentFragment == null) {
                        parentFragment = ParentFragment.newInstance(parentIconConfig);
                    } else {
                        if (currentFragment == parentFragment) {
                            parentFragment.setCurrentTab(topIndex);
                            return;
                        }
                    }
                    fragment = parentFragment;
                    break;
                default:
                    if (englishFragment == null) {
                        englishFragment = EnglishFragment.newInstance(englishIconConfig);
                    } else {
                        if (currentFragment == englishFragment) {
                            englishFragment.setCurrentTab(topIndex);
                            return;
                        }
                    }
                    fragment = englishFragment;
                    break;
            }
        } else if (bottomIndex == iconConfigs.size()) {
            // MeFragment is built without a config; a positive topIndex is still written into its
            // arguments below.
            if (meFragment == null) {
                meFragment = MeFragment.newInstance();
            }
            fragment = meFragment;
        } else {
            if (englishFragment == null) {
                englishFragment = EnglishFragment.newInstance(englishIconConfig);
            } else {
                if (currentFragment == englishFragment) {
                    englishFragment.setCurrentTab(topIndex);
                    return;
                }
            }
            fragment = englishFragment;
        }

        // A positive inner index is stored under KEY_SELECTED_INDEX in the fragment's arguments.
        // Any existing bundle is reused so its other arguments survive. An index of 0 writes
        // nothing.
        if (topIndex > 0) {
            Bundle bundle = fragment.getArguments();
            if (null == bundle) {
                bundle = new Bundle();
            }
            bundle.putInt(BaseVpFragment.KEY_SELECTED_INDEX, topIndex);
            fragment.setArguments(bundle);
        }
        // The switch happens before the button is checked. When the check fires onCheckedChanged,
        // the target is already current, so switchFragment there returns without a transaction.
        // That handler still records analytics and, for math or Chinese, may show the book prompt.
        switchFragment(fragment);
        // The bound keeps getChildAt from returning null for a position past the last button.
        if (bottomIndex < radioGroup.getChildCount()) {
            ((RadioButton) radioGroup.getChildAt(bottomIndex)).setChecked(true);
        }
    }

    @Override
    public void initComponentValue() {
        Intent intent = getIntent();
        int bottomIndex = intent.getIntExtra(BOTTOM_TAB_INDEX_KEY, 0);
        int topIndex = intent.getIntExtra(TOP_TAB_INDEX_KEY, 0);
        // An edition id of 0 counts as unset and is filled from the stored English book's edition.
        if (OwnApplicationLike.getEditionId() == 0) {
            int editionId = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).edition_id;
            OwnApplicationLike.setEditionId(editionId);
        }
        handleOpenMessage();
        // The configs must be loaded before buildTabButtons creates the buttons and before
        // selectTab indexes into both the configs and the radio group.
        loadIconConfigs();
        buildTabButtons();
        selectTab(bottomIndex, topIndex);
        initSettings();
        initBusinessData();
        // Passing true shows the explanation dialog first instead of requesting permissions
        // directly.
        requestPermissions(true);
        PrefsUtil.putBoolean(context, "RJ_IS_PAY", true);
        DaoManager.getInstance().init(this, DaoManager.VERSION);
        // Request type 256 returns a config entry whose tag decides what onSuccess does with it.
        execute(RequestFactory.create(256, "disclaimer_window_tip", "disclaimer_window_tip"), this);
        UserSessionManager.refreshUserInfo();
        LogUtil.log("BaiDu isOpenPush:" + PushManager.isPushOpen());
        reportAppStart();
        EyeShieldManager.getInstance().attach(this);
    }

    /**
     * Rebuilds iconConfigs from the DAO, or from the bundled home_icon_config.json when the DAO
     * returns null or an empty list. If parsing throws, the IconConfig constructed before the try
     * is the one whose data is added.
     */
    private void loadIconConfigs() {
        iconConfigs.clear();
        List<IconConfigEntity> entities = IconConfigDao.getInstance().findAll();
        if (entities != null && entities.size() > 0) {
            iconConfigs.addAll(entities);
        } else {
            String json = AssetUtil.readText("home_icon_config.json", this);
            IconConfig iconConfig = new IconConfig();
            try {
                iconConfig = JsonHp.parse(json, IconConfig.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iconConfigs.addAll(iconConfig.data);
        }

        // Request type 477 fetches configs from the server. onSuccess stores them in the DAO, so
        // they take effect on the next loadIconConfigs, not on the buttons already built.
        execute(RequestFactory.create(477), this);

    }

    /**
     * Inflates one RadioButton per config in list order, so button i matches iconConfigs entry i,
     * then appends the fixed last button. Each button's view id is its page_id, which
     * onCheckedChanged switches on. Known page_ids also store their config into the subject fields
     * and set a label and top icon; an unknown page_id still gets a button, but with no text or
     * icon.
     */
    private void buildTabButtons() {
        for (int i = 0; i < iconConfigs.size(); i++) {
            RadioButton tabButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.home_radio_button, null);
            tabButton.setTag(iconConfigs.get(i).page_id);
            switch (iconConfigs.get(i).page_id) {
                case 1:
                    englishIconConfig = iconConfigs.get(i);
                    tabButton.setText("英语");
                    Drawable enDbl = getResources().getDrawable(R.drawable.icon_tab_en);
                    // setCompoundDrawables draws using the drawable's current bounds, so the
                    // bounds are set to the minimum size first.
                    enDbl.setBounds(0, 0, enDbl.getMinimumWidth(), enDbl.getMinimumHeight());
                    tabButton.setCompoundDrawables(null, enDbl, null, null);
                    break;
                case 19:
                    chineseIconConfig = iconConfigs.get(i);
                    tabButton.setText("语文");
                    Drawable chDbl = getResources().getDrawable(R.drawable.icon_tab_chinese);
                    chDbl.setBounds(0, 0, chDbl.getMinimumWidth(), chDbl.getMinimumHeight());
                    tabButton.setCompoundDrawables(null, chDbl, null, null);
                    break;
                case 34:
                    mathIconConfig = iconConfigs.get(i);
                    tabButton.setText("数学");
                    Drawable mathDbl = getResources().getDrawable(R.drawable.icon_tab_math);
                    mathDbl.setBounds(0, 0, mathDbl.getMinimumWidth(), mathDbl.getMinimumHeight());
                    tabButton.setCompoundDrawables(null, mathDbl, null, null);
                    break;
                // The page_id 40 config is not kept in a field; QualityFragment is created without
                // a config.
                case 40:
                    tabButton.setText("素质");
                    Drawable qualityDbl = getResources().getDrawable(R.drawable.icon_tab_quality);
                    qualityDbl.setBounds(0, 0, qualityDbl.getMinimumWidth(), qualityDbl.getMinimumHeight());
                    tabButton.setCompoundDrawables(null, qualityDbl, null, null);
                    break;
                case 46:
                    parentIconConfig = iconConfigs.get(i);
                    tabButton.setText("家长课堂");
                    Drawable parentDbl = getResources().getDrawable(R.drawable.icon_tab_parent);
                    parentDbl.setBounds(0, 0, parentDbl.getMinimumWidth(), parentDbl.getMinimumHeight());
                    tabButton.setCompoundDrawables(null, parentDbl, null, null);
                    break;
                default:
                    break;
            }
            // Weight 1 on every button splits the bar width equally among all of them.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            tabButton.setLayoutParams(params);
            tabButton.setId(iconConfigs.get(i).page_id);
            radioGroup.addView(tabButton);
        }

        RadioButton meButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.home_radio_button, null);
        // Id 100 routes this button to MeFragment in onCheckedChanged.
        meButton.setId(100);
        meButton.setText("我的");
        Drawable meDbl = getResources().getDrawable(R.drawable.icon_tab_me);
        meDbl.setBounds(0, 0, meDbl.getMinimumWidth(), meDbl.getMinimumHeight());
        meButton.setCompoundDrawables(null, meDbl, null, null);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        meButton.setLayoutParams(params);
        radioGroup.addView(meButton);
        // Runs after the loop, once the subject fields hold the configs found in this build.
        saveSubjectFlags();
    }

    /**
     * For English, Chinese and math, stores true when that subject's captured config has a
     * positive page_id and false for zero or less.
     */
    private void saveSubjectFlags() {
        if (englishIconConfig.page_id <= 0) {
            PrefsUtil.putBoolean(this, "KEY_HAS_ENGLISH", false);
        } else {
            PrefsUtil.putBoolean(this, "KEY_HAS_ENGLISH", true);
        }

        if (chineseIconConfig.page_id <= 0) {
            PrefsUtil.putBoolean(this, "KEY_HAS_CHINESE", false);
        } else {
            PrefsUtil.putBoolean(this, "KEY_HAS_CHINESE", true);
        }

        if (mathIconConfig.page_id <= 0) {
            PrefsUtil.putBoolean(this, "KEY_HAS_MATH", false);
        } else {
            PrefsUtil.putBoolean(this, "KEY_HAS_MATH", true);
        }
    }


    /**
     * Sends request type 648, an AppStart event with the analytics source, time and extra values.
     * No callback is given, so the response is not handled. Any exception while building or
     * sending the request is printed, and startup continues.
     */
    private void reportAppStart() {
        try {
            execute(RequestFactory.create(648, AppPaths.BUSINESS_ID,
                    AnalyticsUtil.getBehaviorSource(), "AppStart", AnalyticsUtil.getBehaviorTime(), AnalyticsUtil.getBehaviorExtra()), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理从通知打开的消息链接
     */
    private void handleOpenMessage() {
        // A pending push message takes priority over pending ad info. Stored values are cleared
        // only after a parse succeeds and the jump is made. A push message that fails to parse
        // therefore stays stored, and the ad info is not tried in that run. A successful push jump
        // also clears the ad info.
        String json = PrefsUtil.getString(this, "key_open_msg_push", "");
        String adInfo = PrefsUtil.getString(this, "KEY_OPEN_AD_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            MessageEn message = PushReceiver.parseMessage(json);
            if (message != null) {
                JumpUtil.jump(this, message, false);
                PrefsUtil.putString(this, "key_open_msg_push", "");
                PrefsUtil.putString(this, "KEY_OPEN_AD_INFO", "");
            }
        } else if (!TextUtils.isEmpty(adInfo)) {
            JumpOpEntity op = JsonHp.getGson().fromJson(adInfo, JumpOpEntity.class);
            if (null != op) {
                JumpUtil.jump(this, op, false);
                PrefsUtil.putString(this, "KEY_OPEN_AD_INFO", "");
            }
        }

    }


    private void initBusinessData() {
        UserDataSync.sync();
        DataInitUtil.init();
    }

    /**
     * 初始化设置
     */
    private void initSettings() {
        // Resets the update flags and the last-request time before starting ApkUpdateService, so
        // these stored values are cleared each time the home screen is created.
        PrefsUtil.putBoolean(this, "KEY_HAS_WIFI_NOTIFY", false);
        PrefsUtil.putBoolean(this, "KEY_IS_APK_UPDATE", false);
        PrefsUtil.putInt(this, "KEY_LAST_REQUEST_APK_UPDATE", 0);
        ServiceUtil.startService(this, ApkUpdateService.ACTION_UPDATE, ApkUpdateService.class);
        PushManager.startPush();
        // The user id is concatenated into a string for the push binding.
        PushManager.bindUser("" + OwnApplicationLike.getUserId());
    }

    /**
     * 释放资源
     */
    private void releaseServices() {
        // Counterpart of initSettings, called from onDestroy after the base teardown.
        ServiceUtil.stopService(this, ApkUpdateService.class);
        CacheCleaner.clean();
        SessionCleaner.clean();
    }

    @Override
    public void initComponentEvent() {
        // Only changes made by checking a button reach onCheckedChanged. Intent-driven changes go
        // through showTab, which checks the button itself.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onSuccess(ApiRequest request, Response response) {
        if (response.isSuccess()) {
            switch (request.getType()) {
                case 256:
                    SpokenConfigEntity spokenConfig = (SpokenConfigEntity) response.getData();
                    switch (spokenConfig.tag) {
                        case "home_page_ganjiao_simple_show":
                            PrefsUtil.putBoolean(this.getApplicationContext(), "skip_gj_simple_value", spokenConfig.value.equals("1"));
                            break;
                        case "disclaimer_window_tip":
                            PrefsUtil.putString(this, "disclaimer_window_tips", spokenConfig.value);
                            // The disclaimer counts as not yet shown when the stored user id
                            // differs from the current one, so a different user sees it again.
                            // Example: stored 0 and current user 12345 gives isFirst true; 12345
                            // is then stored, and later launches by that user skip it.
                            boolean isFirst = OwnApplicationLike.getUserId() != PrefsUtil.getLong(this, "KEY_TIP_DIALOG", 0L);
                            //当有内容和未同意过免责请求的时候
                            if (isFirst && !TextUtils.isEmpty(spokenConfig.value)) {
                                //有免责内容时弹窗免责弹窗
                                showDisclaimer();
                                PrefsUtil.putLong(this, "KEY_TIP_DIALOG", OwnApplicationLike.getUserId());
                            }
                            break;
                    }
                    break;
                case 477:
                    // Only a non-empty list replaces the stored configs. Deleting first keeps
                    // entries the server dropped from remaining in the DAO.
                    List<IconConfigEntity> serverConfigs = (List<IconConfigEntity>) response.getData();
                    if (serverConfigs != null && serverConfigs.size() > 0) {
                        IconConfigDao.getInstance().deleteAll();
                        IconConfigDao.getInstance().saveOrUpdateAll(serverConfigs);
                    }
                    break;
            }
        }
    }

    /**
     * Failures are ignored, and the screen keeps whatever configs were loaded locally.
     */
    @Override
    public void onFailure(ApiRequest request, String errCode) {

    }

    /**
     * Reuses one dialog instance and shows it on the foreground activity's fragment manager, which
     * may belong to a different activity than this one. On accept, it scans the English config's
     * inner entries for page_id 16 and selects that inner index on bottom tab 0. If several
     * entries match, each is selected in turn and the last one wins.
     */
    private void showDisclaimer() {
        if (disclaimerDialog == null) {
            disclaimerDialog = DisclaimerDialog.newInstance();
        }
        disclaimerDialog.show(AppManager.getInstance().getCurrentActivity().getSupportFragmentManager());
        disclaimerDialog.setListener(new DisclaimerDialog.OnAcceptListener() {
            @Override
            public void onAccept() {
                if (englishIconConfig != null && englishIconConfig.detail != null && englishIconConfig.detail.size() > 0) {
                    for (int index = 0; index < englishIconConfig.detail.size(); index++) {
                        if (englishIconConfig.detail.get(index).page_id == 16) {
                            selectTab(0, index);
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the target is already current. A fragment not yet added is added to the
     * content frame, hiding the current one if there is one; an added fragment is shown while the
     * current one is hidden. commitAllowingStateLoss lets this run after onSaveInstanceState
     * without throwing. The visible hint then moves from the old fragment to the new one before
     * currentFragment is updated.
     */
    private void switchFragment(final BaseFragment to) {
        if (currentFragment != to) {
            if (!to.isAdded()) {
                if (currentFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.content, to).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.content, to).commitAllowingStateLoss();
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(to).commitAllowingStateLoss();
            }

            if (currentFragment != null) {
                currentFragment.setUserVisibleHint(false);
            }
            to.setUserVisibleHint(true);
            currentFragment = to;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // checkedId is the page_id, or 100, that buildTabButtons gave the button. Math and Chinese
        // also run promptBookChange after switching. An unknown id switches nothing but is still
        // reported to analytics.
        RadioButton checkedButton = findViewById(checkedId);
        switch (checkedButton.getId()) {
            case 1:
                AnalyticsUtil.trackTab("英语");
                if (englishFragment == null) {
                    englishFragment = EnglishFragment.newInstance(englishIconConfig);
                }
                switchFragment(englishFragment);
                break;
            case 34:
                AnalyticsUtil.trackTab("数学");
                if (mathFragment == null) {
                    mathFragment = MathFragment.newInstance(mathIconConfig);
                }
                switchFragment(mathFragment);
                promptBookChange(SubjectEnum.MATH.getSubjectId());
                break;
            case 19:
                AnalyticsUtil.trackTab("语文");
                if (chineseFragment == null) {
                    chineseFragment = ChineseFragment.newInstance(chineseIconConfig);
                }
                switchFragment(chineseFragment);
                promptBookChange(SubjectEnum.CHINESE.getSubjectId());
                break;
            case 40:
                if (qualityFragment == null) {
                    qualityFragment = new QualityFragment();
                }
                switchFragment(qualityFragment);
                break;
            case 46:
                if (parentFragment == null) {
                    parentFragment = ParentFragment.newInstance(parentIconConfig);
                }
                switchFragment(parentFragment);
                break;
            case 100:
                AnalyticsUtil.trackTab("我的");
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance();
                }
                switchFragment(meFragment);
                break;
            default:
                break;

        }
        // Reports the change to the analytics SDK, together with the @SensorsDataInstrumented
        // annotation on this method.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK and then only to the English fragment; other fragments
        // get nothing from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (englishFragment != null) {
            englishFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void promptBookChange(final int subjectId) {
        // The stored count is how many more times the prompt may appear, and each showing lowers
        // it by one. Example: a stored 2 shows the prompt on the next two math or Chinese tab
        // checks and leaves 0, after which nothing is shown.
        int promptsLeft = PrefsUtil.getInt(OwnApplicationLike.getOauthApplicationContext(), "is_default_choose_book", 0);
        if (promptsLeft != 0) {
            PrefsUtil.putInt(OwnApplicationLike.getOauthApplicationContext(), "is_default_choose_book", (promptsLeft - 1));
            NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
            // The message names the current book as its edition name followed by its grade name.
            final String bookName = book.edition_name + book.getGradeName();
            final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
            dialog.setCancelable(true);
            dialog.setTitle("提示");
            if (SubjectEnum.CHINESE.getSubjectId() == subjectId) {
                dialog.setMessage("当前课本是" + bookName + "，如需更换，点击\"更换课本\"立即切换，您也可以稍后在\"我\"->\"语文课本\"中进行设置");
            } else {
                dialog.setMessage("当前课本是" + bookName + "，如需更换，点击\"更换课本\"立即切换，您也可以稍后在\"我\"->\"数学课本\"中进行设置");
            }
            // Opens the book chooser for the subject. A subject that is neither Chinese nor math
            // only closes the dialog.
            dialog.setPositiveButton("更换课本", new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dialog.dismiss();
                    if (SubjectEnum.CHINESE.getSubjectId() == subjectId) {
                        startActivity(new Intent(FrameHomeActivity.this, ChineseBookChooseActivity.class));
                    } else if (SubjectEnum.MATH.getSubjectId() == subjectId) {
                        startActivity(new Intent(FrameHomeActivity.this, ChooseMathBookActivity.class));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            dialog.setNegativeButton("暂不更换", new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            dialog.show();
        }
    }

    /**
     * 退出登录事件
     */
    public void onEventMainThread(LogoutEvent event) {
        // Logs out, closes every activity tracked by AppManager and opens the login screen.
        // Unregistering here stops further events from reaching this finishing instance.
        OauthApplicationLike.loginOut(this);
        AppManager.getInstance().finishAll();
        LoginActivity.start(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 请求应用权限
     */
    private void requestPermissions(boolean isShowDialog) {
        // Below Android 6.0 nothing is done. Otherwise, only the four listed permissions that are
        // not yet granted are collected. With isShowDialog true, the explanation dialog appears,
        // and its button calls back with false; that call makes the system request and records its
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO};
            ArrayList<String> requestPermissionList = new ArrayList<String>();
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionList.add(perm);
                }
            }
            if (requestPermissionList.size() > 0) {
                if (isShowDialog) {
                    showPermissionDialog();
                } else {
                    String[] requestPermissions = new String[requestPermissionList.size()];
                    for (int i = 0; i < requestPermissionList.size(); i++) {
                        requestPermissions[i] = requestPermissionList.get(i);
                    }
                    lastPermissionRequestTime = System.currentTimeMillis();
                    ActivityCompat.requestPermissions(this, requestPermissions, 0);
                }
            }
        }
    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An almost immediate result means the system answered without showing the request
        if (System.currentTimeMillis() - lastPermissionRequestTime < 300L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Toast toast = Toast.makeText(this, R.string.permision_toast, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Returning here skips the explanation dialog. Otherwise an instant refusal would
            // reopen it, and each press would trigger another request and another refusal.
            return;
        }

        // Request code 0 matches the code used in requestPermissions. Any denied permission
        // reopens the explanation dialog.
        if (requestCode == 0) {
            // Checking if all requested permissions are granted
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                    return;
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call, and touching outside it does not close it. Its button
     * requests the permissions still missing, then dismisses the dialog.
     */
    private void showPermissionDialog() {
        permissionDialog = new AlertDialogBuilder(activity);
        permissionDialog.setTouchOutsideCancelable(false);
        permissionDialog.setMessageRes(R.string.permision_tip);
        permissionDialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                requestPermissions(false);
                permissionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        permissionDialog.show();
    }

    /**
     * 退出登录事件
     */
    public void onEventMainThread(LoginEvent event) {
        // Only LOGIN_OUT finishes this activity; other login event types are ignored.
        switch (event.type) {
            case LOGIN_OUT:
                finish();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(BusinessEvent event) {
        switch (event.type) {
            case BUSINESS_CHANGE:
                // 业务数据改变，需要刷新的内容添加在这里
                if (OwnApplicationLike.isHYW()) {
                    // When isHYW returns true, each BUSINESS_CHANGE event starts a new thread that
                    // runs the reload off the main thread.
                    new Thread(new BackgroundRunnable()).start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to the activity while its
     * thread runs.
     */
    class BackgroundRunnable implements Runnable {

        @Override
        public void run() {
            RequestConfig.reload();
        }
    }

}
