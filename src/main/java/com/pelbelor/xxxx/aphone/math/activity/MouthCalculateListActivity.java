/*
 * Lists math catalog sections for one grade and volume, and opens a detail screen for a tapped
 * entry. onCreate binds the views and registers for EventBus events. initComponentEvent then reads
 * the rule type from the launch bundle, builds the title-bar color animators, restores the saved
 * grade and volume (falling back to the user's math book) and sends two requests. Their answers
 * come back to onSuccess, told apart by request type. A 655 answer is flattened into header and
 * detail rows for the adapter, or switches the screen to its empty layout; a 658 answer supplies
 * the choices for the grade dialog. Picking a grade or receiving a DismissEvent reloads the
 * catalogs, and onDestroy saves the current grade and volume for the next launch.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.config.PurviewManager;
import com.pelbelor.xxxx.aphone.dialog.DialogHelper;
import com.pelbelor.xxxx.aphone.dialog.GradeVolumDialog;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.event.DismissEvent;
import com.pelbelor.xxxx.aphone.helper.MouthRuleUtil;
import com.pelbelor.xxxx.aphone.math.adapter.MouthCalculateAdapter;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsUtil;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;
import com.pelbelor.xxxx.aphone.util.grade.GradeUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ExternalLaunchable;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

public class MouthCalculateListActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, RequestCallback {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    private MouthCalculateAdapter adapter;
    /**
     * Flattened rows, each catalog header followed by its details, rebuilt in full on each catalog
     * response and handed to the adapter.
     */
    private List<MouthCalculateItemEntity> items;

    /**
     * Preferences key: onDestroy stores gradeVolume under it and initComponentEvent reads it back.
     */
    public static final String GRADE_VOLUME_KEY = "MOUTH_LIST_GRADLE_VOLUME_KEY_NEW";

    /**
     * start puts the rule type under this key inside a nested bundle stored as the extra "bundle",
     * and initComponentEvent reads it from there.
     */
    public static final String RULE_TYPE_KEY = "MOUTH_LIST_RULE_TYPE_KEY";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Only 0 and 2 set a title and open a detail screen; any other value keeps the layout's title,
     * and tapping an entry then opens nothing.
     */
    private int ruleType = 0;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Fade rlTitle's background between transparent and green; started from onOffsetChanged and
     * cancelled in onDestroy.
     */
    private ObjectAnimator toTransparentAnimator, toGreenAnimator;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Grade and volume being shown; replaced by the dialog's choice and saved to preferences on
     * destroy.
     */
    private GradeVolumeEntity gradeVolume;
    /**
     * The user's math book; it supplies edition_id to both requests and the default grade and
     * volume.
     */
    private NewUserBookInfoEntity book;
    @BindView(R.id.ll_empty_new_icon)
    LinearLayout llEmptyNewIcon;

    /**
     * Choices for the grade dialog, filled only by a successful 658 response; while it is null or
     * empty, a grade click shows a toast instead.
     */
    private List<GradeVolumeEntity> gradeVolumes;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK for any context that is not an ExternalLaunchable, the flag
     * Android requires when an activity is started from outside an activity.
     */
    public static void start(Context context, int ruleType) {
        Intent intent = new Intent(context, MouthCalculateListActivity.class);
        if (!(context instanceof ExternalLaunchable)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(RULE_TYPE_KEY, ruleType);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarEnabled = false;
        titleBarEnabled = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouth_calculate_list);
        // Drops the window background, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);

        unbinder = ButterKnife.bind(this);
        // Lets onEventMainThread receive DismissEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The requests sent in initComponentEvent come before initComponentValue creates items and
        // adapter, so onSuccess relies on the answers arriving after onCreate returns.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause both mark the green fade for replay on the next scroll report away from
        // the top.
        animationPending = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        animationPending = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

        // Saved after unbind, so a grade chosen in the dialog is what initComponentEvent restores
        // on the next launch.
        PrefsUtil.putObject(GRADE_VOLUME_KEY, gradeVolume);
        // Cancelled so a fade still running stops animating rlTitle once the activity is
        // destroyed.
        if (toTransparentAnimator != null) {
            toTransparentAnimator.cancel();
        }
        if (toGreenAnimator != null) {
            toGreenAnimator.cancel();
        }
    }


    @Override
    public void initComponentValue() {
        items = new ArrayList<>();
        // Starts empty; rows arrive only through setNewData when the 655 response is handled. The
        // two layouts are for detail rows and header rows.
        adapter = new MouthCalculateAdapter(R.layout.mouth_normal_item, R.layout.mouth_head_item, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Inflated with no parent and added as the adapter's footer, so it stays below the last
        // row.
        View footerView = LayoutInflater.from(context).inflate(R.layout.mouth_calculate_list_footer, null, false);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MouthCalculateItemEntity itemEntity = (MouthCalculateItemEntity) adapter.getItem(position);
                // Taps that yield no item, or land on a catalog header, do nothing.
                if (null == itemEntity || itemEntity.isHeader) return;
                MouthCalculateItemEntity.DetailsBean detail = itemEntity.t;
                if (detail != null) {
                    // An analytics failure is caught and printed, so it never stops the entry from
                    // opening.
                    try {
                        AnalyticsUtil.trackCatalogClick(String.valueOf(detail.catalog_id), detail.catalog_name, MouthRuleUtil.getRuleName(ruleType));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An entry with purview 1 opens directly; any other value opens only when
                    // PurviewManager.hasPurview() is true, and otherwise the purview dialog is
                    // shown.
                    if (detail.purview == 1) {
                        openDetail(detail);
                    } else {
                        if (PurviewManager.hasPurview()) {
                            openDetail(detail);
                        } else {
                            DialogHelper.showPurviewDialog(MouthCalculateListActivity.this, false, null, "数学课程");
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the screen by ruleType: 0 opens MouthCalculateDetailActivity, 2 opens
     * UnitConverDetailActivity, and any other value opens nothing.
     */
    private void openDetail(MouthCalculateItemEntity.DetailsBean detail) {
        if (ruleType == 0) {
            MouthCalculateDetailActivity.start(MouthCalculateListActivity.this, detail);
        } else if (ruleType == 2) {
            UnitConverDetailActivity.start(MouthCalculateListActivity.this, detail);
        }
    }


    @Override
    public void initComponentEvent() {
        // Without the bundle extra, ruleType stays 0 and the title keeps its layout text.
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            ruleType = bundle.getInt(RULE_TYPE_KEY, 0);
            if (ruleType == 0) {
                tvTitle.setText("口算");
            } else if (ruleType == 2) {
                tvTitle.setText("单位换算");
            }
        }

        // Both animators drive rlTitle's background color for 300 ms. ArgbEvaluator blends each
        // color channel on its own, so the fade passes through partly transparent greens instead
        // of arbitrary integers between the two packed values.
        toGreenAnimator = ObjectAnimator.ofInt(rlTitle, "BackgroundColor", Color.parseColor("#00000000"), Color.parseColor("#007A5B"));
        toGreenAnimator.setDuration(300);
        toGreenAnimator.setEvaluator(new ArgbEvaluator());
        toTransparentAnimator = ObjectAnimator.ofInt(rlTitle, "BackgroundColor", Color.parseColor("#007A5B"), Color.parseColor("#00000000"));
        toTransparentAnimator.setDuration(300);
        toTransparentAnimator.setEvaluator(new ArgbEvaluator());

        // A saved grade and volume take precedence; only when none is stored is it built from the
        // book's grade_id and volume. book is still read for edition_id in every request.
        gradeVolume = PrefsUtil.getObject(GRADE_VOLUME_KEY, null);
        book = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        if (null == gradeVolume) {
            gradeVolume = new GradeVolumeEntity(book.grade_id, book.volume);
        }

        // From here on, onOffsetChanged recolors the title as the list scrolls.
        appBarLayout.addOnOffsetChangedListener(this);

        // Both requests report to this activity's onSuccess and onFailure.
        loadCatalogs();
        loadGradeVolumes();
    }


    private void loadCatalogs() {
        // The label is updated before the request, so it already shows a newly chosen grade while
        // loading.
        tvGrade.setText(GradeUtil.getGradeVolumeName(gradeVolume.grade_id, gradeVolume.volume));
        showLoadingDialog();
        // Arguments after the type are volume, grade, edition and rule type; the answer is handled
        // under case 655.
        execute(RequestFactory.create(655, gradeVolume.volume, gradeVolume.grade_id, book.edition_id, ruleType), this);
    }

    private void loadGradeVolumes() {
        // No loading dialog is shown for this request, yet case 658 still hides it.
        execute(RequestFactory.create(658, ruleType, SubjectEnum.MATH.getSubjectId(), book.edition_id), this);
    }


    /**
     * titleTransparent is true while the bar is transparent or fading back to it; together with
     * animationPending it decides when onOffsetChanged starts a fade.
     */
    private boolean titleOpaque = true, titleTransparent = true;
    private boolean animationPending = false;

    @Override
    public void onSuccess(ApiRequest request, Response response) {
        // A response that is not a success hides the loader and toasts its message, whatever the
        // request type.
        if (response.isSuccess()) {
            switch (request.getType()) {
                case 655:
                    hideLoadingDialog();
                    List<MouthCalculateItemEntity> catalogList = (List<MouthCalculateItemEntity>) response.getData();
                    // An empty or missing list hides the list and switches the whole screen to the
                    // light empty layout: dark arrow and text on white, with a light status bar.
                    if (catalogList == null || catalogList.isEmpty()) {
                        setLightStatusBar(true);
                        coordinator.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                        ivBack.setImageResource(R.drawable.black_left_arrow_new);
                        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black_text_color3));
                        tvGrade.setTextColor(ContextCompat.getColor(this, R.color.black_text_color3));
                        rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    } else {

                        try {
                            AnalyticsUtil.trackCatalogList(String.valueOf(catalogList.size()), String.valueOf(gradeVolume.grade_id), String.valueOf(gradeVolume.volume), MouthRuleUtil.getRuleName(ruleType));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The non-empty path restores every color and visibility the empty path
                        // changed, so moving from an empty grade back to a filled one looks right.
                        setLightStatusBar(false);
                        coordinator.setVisibility(View.VISIBLE);
                        rlEmpty.setVisibility(View.GONE);
                        ivBack.setImageResource(R.drawable.white_left_arrow);
                        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                        tvGrade.setTextColor(ContextCompat.getColor(this, R.color.white));

                        rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_007A5B));
                        rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                        items.clear();

                        // Each catalog becomes one header row (the true argument) followed by one
                        // row per detail. Two catalogs with 3 and 2 details give H, d, d, d, H, d,
                        // d: seven rows.
                        for (int i = 0; i < catalogList.size(); i++) {
                            MouthCalculateItemEntity catalog = catalogList.get(i);
                            MouthCalculateItemEntity catalogItem = new MouthCalculateItemEntity(true, catalog.catalog_name);
                            catalogItem.catalog_id = catalog.catalog_id;
                            catalogItem.catalog_name = catalog.catalog_name;

                            items.add(catalogItem);

                            List<MouthCalculateItemEntity.DetailsBean> details = catalog.details;
                            if (details != null && !details.isEmpty()) {
                                for (int j = 0; j < details.size(); j++) {
                                    MouthCalculateItemEntity.DetailsBean detail = details.get(j);
                                    // Only a catalog's last detail gets a background: bg_one for
                                    // an even catalog index, bg_two for an odd one, and 0 for the
                                    // final catalog. With three catalogs, indexes 0, 1 and 2 get
                                    // one, two and 0.
                                    if (j == details.size() - 1) {
                                        if (i % 2 == 0) {
                                            detail.imgResId = R.drawable.mouth_item_bg_one;
                                        } else {
                                            detail.imgResId = R.drawable.mouth_item_bg_two;
                                        }
                                        if (i == catalogList.size() - 1) {
                                            detail.imgResId = 0;
                                        }
                                    }
                                    items.add(new MouthCalculateItemEntity(detail));
                                }
                            }
                        }

                        // The same items list is passed each time; it was cleared above, so rows
                        // from a previous grade never remain.
                        adapter.setNewData(items);
                    }
                    break;
                case 658:
                    hideLoadingDialog();
                    // Kept for the grade dialog; an empty or null result makes the grade click
                    // show a toast.
                    gradeVolumes = (List<GradeVolumeEntity>) response.getData();
                    break;
                default:
                    break;
            }
        } else {
            hideLoadingDialog();
            toast(response.getMessage());
        }
    }

    @Override
    public void onFailure(ApiRequest request, String errorMsg) {
        // Failures toast the message and always dismiss the loader, including the one loadCatalogs
        // showed.
        toast(errorMsg);
        hideLoadingDialog();
    }


    @OnClick({R.id.tv_grade, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_grade:
                // The dialog opens only after a 658 response has delivered at least one choice.
                if (null == gradeVolumes || gradeVolumes.isEmpty()) {
                    toast("暂无可选的年级信息");
                    return;
                }
                GradeVolumDialog dialog = GradeVolumDialog.newInstance(gradeVolume, gradeVolumes);
                dialog.setListener(new GradeVolumDialog.OnGradeSelectListener() {
                    @Override
                    public void onGradeSelected(GradeVolumeEntity entity) {
                        // The choice replaces gradeVolume before the reload, so loadCatalogs both
                        // labels and requests the new grade.
                        gradeVolume = entity;
                        loadCatalogs();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each DismissEvent posted while registered; it
     * reloads catalogs for the current grade.
     */
    public void onEventMainThread(DismissEvent event) {
        if (null != event) {
            loadCatalogs();
        }
    }


    // Fades the title bar to green once the app bar scrolls, and back to transparent at the top
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A nonzero verticalOffset means the app bar has scrolled away from the top. The green
        // fade runs once per departure from the top, or again when animationPending was set by
        // resume or pause.
        if (verticalOffset != 0) {
            if (titleTransparent || animationPending) {
                animationPending = false;
                titleTransparent = false;
                // The animator has fixed start and end colors, so each start runs from fully
                // transparent to green, whatever the bar shows at that moment.
                toGreenAnimator.start();
            }
        } else {
            // Both flags start true, so reports at offset 0 before any scroll start no fade. The
            // fade back to transparent leaves both true again, so later reports at offset 0 start
            // no fade until the bar has scrolled away once more.
            if (titleOpaque && titleTransparent) return;
            titleOpaque = true;
            titleTransparent = true;
            // Likewise runs from green to fully transparent each time it starts.
            toTransparentAnimator.start();
        }
    }
}
