/*
 * Shows the result of a finished dubbing session: it autoplays the user's recorded video, shows a
 * member or non-member result fragment, and runs a submission chain when the share/submit button
 * is tapped. The chain uploads the audio, then submits the score, then submits homework or fetches
 * share info. Each step's success callback in onSuccess fires the next request, and boolean flags
 * remember finished steps so a later tap resumes at the first step that has not succeeded. Leaving
 * the screen releases the player and deletes the local video file.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.image.util.ImageUrlUtils;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.config.PurviewManager;
import com.pelbelor.xxxx.aphone.common.activity.AppBaseActivity;
import com.pelbelor.xxxx.aphone.event.DubRefreshEvent;
import com.pelbelor.xxxx.aphone.event.ClickEvent;
import com.pelbelor.xxxx.aphone.event.CourseResourceEvent;
import com.pelbelor.xxxx.aphone.event.FlagEvent;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.MembersDubCompletedFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.UnMembersCompletedFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.AlertDialogBuilder;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsUtil;
import com.pelbelor.xxxx.aphone.util.ShareUtils;
import com.pelbelor.xxxx.aphone.util.TimeStatUtils;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.ShareTextHelper;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zhl.common.base.BaseFragment;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;
import zhl.common.share.ShareManager;
import zhl.common.share.SocializeShareEntity;
import zhl.common.utils.SignUtils;

public class DubCompletedActivity extends AppBaseActivity implements RequestCallback {

    private static final String DUB_RESULT_KEY = "DUB_RESULT";
    private static final String COURSE_RESOURCE_KEY = "KEY_COURSE_RESOURCE";
    private static final String DUB_ENTITY_KEY = "KEY_DUB_ENTITY";
    private static final String FROM_WHERE_KEY = "KEY_FROME_WHERE";
    private static final String FROM_WHERE_ID_KEY = "KEY_FROME_WHERE_ID";

    @ViewInject(R.id.tv_back)
    private TextView backView;

    @ViewInject(R.id.tv_title)
    private TextView titleView;

    @ViewInject(R.id.jc_video_player)
    private JCVideoPlayerStandard videoPlayer;

    @ViewInject(R.id.fl_refresh)
    FrameLayout refreshLayout;

    @ViewInject(R.id.fl_send_share)
    FrameLayout shareLayout;

    @ViewInject(R.id.tv_share)
    private TextView shareView;

    private UserDubResultEntity dubResult;
    private CourseResourceEntity courseResource;

    private BaseFragment currentFragment;
    private List<BaseFragment> fragments;

    /**
     * Progress flags for the submit chain. They are set only in onSuccess and never reset, so
     * after a failure the next tap repeats just the step that failed.
     */
    private boolean audioUploaded = false;
    private boolean scoreSubmitted = false;
    private boolean workSubmitted = false;

    /**
     * Stays 0 until the score-submit response supplies an id; homework submission, the course-dub
     * event and the share URL all use it afterwards.
     */
    private int resultId = 0;
    /**
     * Lets only the first redub tap launch DubbingActivity, so a double tap cannot open two copies
     * before finish takes effect.
     */
    private boolean canRestart = true;
    private String fromWhere;
    private String fromWhereId;

    /**
     * Flattens the SparseArray into an ArrayList in index order so it can travel as a Serializable
     * extra; the keys are dropped, so receivers see only the ordered values.
     */
    public static void launch(Context context, CourseResourceEntity courseResourceEntity,
                              UserDubResultEntity dubResultEntity, SparseArray<DubEntity> dubEntities,
                              String fromWhere, String fromWhereId) {
        Intent intent = new Intent(context, DubCompletedActivity.class);
        intent.putExtra(COURSE_RESOURCE_KEY, courseResourceEntity);
        intent.putExtra(DUB_RESULT_KEY, dubResultEntity);
        List<DubEntity> list = new ArrayList<>();
        for (int i = 0; i < dubEntities.size(); i++) {
            list.add(dubEntities.valueAt(i));
        }
        intent.putExtra(DUB_ENTITY_KEY, (Serializable) list);
        intent.putExtra(FROM_WHERE_KEY, fromWhere);
        intent.putExtra(FROM_WHERE_ID_KEY, fromWhereId);
        context.startActivity(intent);
    }

    /**
     * initComponentValue must run before the homework check, because courseResource is read from
     * the intent there; time tracking starts only for non-homework sessions (homework_id of 0 or
     * less).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_completed);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
        if (courseResource.homework_id <= 0) {
            timeStat = TimeStatUtils.startTimeStat(courseResource.catalog_id, 10, SubjectEnum.ENGLISH, "乐配音-听录音配音时长");
        }
        AnalyticsUtil.trackDubCompletedView();
    }

    /**
     * Assumes courseResource.content has at least one item, since the title and the thumbnail both
     * read index 0.
     */
    @Override
    public void initComponentValue() {
        Intent intent = getIntent();
        courseResource = (CourseResourceEntity) intent.getSerializableExtra(COURSE_RESOURCE_KEY);
        dubResult = (UserDubResultEntity) intent.getSerializableExtra(DUB_RESULT_KEY);
        Serializable dubEntities = intent.getSerializableExtra(DUB_ENTITY_KEY);
        fromWhere = getIntent().getStringExtra(FROM_WHERE_KEY);
        fromWhereId = getIntent().getStringExtra(FROM_WHERE_ID_KEY);

        titleView.setText(courseResource.content.get(0).material_title);

        if (courseResource.homework_id != 0) {
            shareView.setText("");
        } else if (courseResource.is_course_dub) {
            shareView.setText("");
        } else {
            shareView.setText("");
        }

        videoPlayer.setUp(dubResult.user_video_path, 0, "");
        videoPlayer.thumbImageView.setImageURI(ImageUrlUtils.getUri(courseResource.content.get(0).image_url));
        // Presses the player's start button one second after setup so the recording starts playing
        // on its own.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.startButton.performClick();
            }
        }, 1000L);
        // 初始化Fragments
        initFragments(dubEntities);
    }

    /**
     * Runs on every resume, so the purview check is repeated; a user who gains the permission
     * elsewhere and comes back is switched to the members fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 对于未购买的用户直接切换到不是会员的页面
        if (courseResource.homework_id != 0 || courseResource.is_course_dub || PurviewManager.hasPurviewOrMember3Or7Or8("ZHL_DUB_EVALUATION")) {
            // 作业直接展示是否是会员的情况
            switchFragment(fragments.get(0));
        } else {
            // 非作业直接展示不是会员的情况
            switchFragment(fragments.get(1));
        }
    }

    /**
     * The order matters: onResume picks index 0 for the members view and index 1 for the
     * non-members view.
     */
    private void initFragments(Serializable dubEntities) {
        fragments = new ArrayList<>();
        fragments.add(MembersDubCompletedFragment.newInstance(dubResult, dubEntities));
        fragments.add(UnMembersCompletedFragment.newInstance(dubResult));
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The analytics call runs after finish() as well, because finish only schedules the
            // close.
            case R.id.fl_refresh:
                if (canRestart) {
                    canRestart = false;
                    EventBus.getDefault().post(new FlagEvent(true));
                    DubbingActivity.launch(this, courseResource);
                    finish();
                }
                if (dubResult != null && courseResource != null && courseResource.content != null && courseResource.content.size() > 0) {
                    AnalyticsUtil.trackRedub(dubResult.score, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title);
                }
                break;
            case R.id.fl_send_share:
                // 声音已成功上传则不用再上传了
                if (!audioUploaded) {
                    executeLoadingCanStop(RequestFactory.create(214, dubResult.user_audio_path, ""), this);
                    // 如果成绩没有上传过，则上传一次
                } else if (!scoreSubmitted) {
                    execute(RequestFactory.create(209, dubResult), this);
                } else if (courseResource.homework_id != 0 && !workSubmitted) {
                    if (courseResource.is_course_dub) {
                        executeLoadingCanStop(RequestFactory.create(253, courseResource, resultId), this);
                    } else {
                        executeLoadingCanStop(RequestFactory.create(234, courseResource, resultId), this);
                    }
                } else {
                    executeLoadingCanStop(RequestFactory.create(27, 41), this);
                }
                if (dubResult != null && courseResource != null && courseResource.content != null && courseResource.content.size() > 0) {
                    AnalyticsUtil.trackSubmitClick(dubResult.score, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理视频播放的相关事宜
     */
    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * The first time a fragment is shown it is added; after that it is hidden or shown, so both
     * fragments keep their state. Asking for the fragment already shown does nothing.
     */
    private void switchFragment(BaseFragment fr) {
        if (currentFragment == fr) {
            return;
        }
        if (!fr.isAdded()) {
            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.frameLayout, fr).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fr).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fr).commit();
        }
        currentFragment = fr;
    }

    /**
     * 显示作业提交成功后的弹框
     */
    private void showSuccessDialog() {
        // Not cancelable, so the only way out is the button, which posts the refresh events and
        // then closes the screen.
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setMessage("恭喜你，乐配音作业已提交成功！");
        dialog.setCancelable(false);
        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (courseResource.is_course_dub) {
                    postCourseDubEvent();
                } else {
                    postDubRefreshEvent();
                }
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    private void postCourseDubEvent() {
        EventBus.getDefault().post(new DubRefreshEvent());
        // Stores the submission id on the resource before posting it, so receivers of
        // CourseResourceEvent get the new dub id.
        courseResource.dub_id = resultId;
        EventBus.getDefault().post(new CourseResourceEvent(courseResource));
    }

    private void postDubRefreshEvent() {
        EventBus.getDefault().post(new DubRefreshEvent());
    }

    /**
     * Only a successful response moves the chain forward. An unsuccessful one hides the loading
     * dialog and shows the server message, and the homework-submit types post ClickEvent when the
     * code is 2.
     */
    @Override
    public void onSuccess(ApiRequest request, Response response) {
        if (response.isSuccess()) {
            switch (request.getType()) {
                // 得到分享的信息
                case 27:
                    hideLoadingDialog();
                    List<SocializeShareEntity> shareEntityList = (List<SocializeShareEntity>) response.getData();
                    if (shareEntityList != null && !shareEntityList.isEmpty()) {
                        share(shareEntityList.get(0));
                    }
                    break;
                // 成绩提交后，获取金币规则
                case 198:
                    hideLoadingDialog();
                    CourseGoldEntity courseGoldEntity = (CourseGoldEntity) response.getData();
                    if (courseGoldEntity != null) {
                        // Once the gold rule arrives, the dub details are sent with the score
                        // scaled by 100. A non-homework course dub then opens StudyGuideActivity
                        // with the gold amount and closes this screen.
                        execute(RequestFactory.create(216, dubResult.module_id, 0, dubResult.user_yun_url, dubResult.result_time,
                                courseResource.oral_coefficient, dubResult.result_jsons, dubResult.score * 100, dubResult.star), this);

                        if (courseResource.is_course_dub && courseResource.homework_id == 0) {
                            courseResource.get_gold = courseGoldEntity.gold;
                            StudyGuideActivity.launch(this, courseResource, false);
                            finish();
                        }
                    }
                    break;
                // 成绩上传成功后
                case 209:
                    hideLoadingDialog();
                    // 成绩上传后刷新数据
                    EventBus.getDefault().post(new FlagEvent(true));
                    // 上传完成后再获取一次规则
                    execute(RequestFactory.create(198, dubResult.module_id, dubResult.score * 100, dubResult.star, courseResource.index), this);
                    Map<String, Double> map;
                    try {
                        scoreSubmitted = true;
                        map = (Map<String, Double>) response.getData();
                        resultId = map.get("").intValue();
                        courseResource.score = dubResult.score * 100;
                        // Homework goes straight on to submission without waiting for the gold
                        // rule. A plain non-homework dub fetches share info instead, and a
                        // non-homework course dub stops here and is led on by the gold-rule
                        // response.
                        if (courseResource.homework_id != 0) {
                            showLoadingDialog();
                            if (courseResource.is_course_dub) {
                                execute(RequestFactory.create(253, courseResource, resultId), this);
                            } else {
                                execute(RequestFactory.create(234, courseResource, resultId), this);
                            }
                        } else if (!courseResource.is_course_dub) {
                            executeLoadingCanStop(RequestFactory.create(27, 33), this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // 音频文件上传成功
                case 214:
                    UploadRespEntity uploadRespEntity = (UploadRespEntity) response.getData();
                    // An empty URL counts as a failed upload, so audioUploaded stays false and the
                    // next tap uploads again.
                    if (uploadRespEntity != null && !TextUtils.isEmpty(uploadRespEntity.url)) {
                        audioUploaded = true;
                        dubResult.user_audio_url = uploadRespEntity.url;
                        execute(RequestFactory.create(209, dubResult), this);
                    } else {
                        hideLoadingDialog();
                        toast("");
                    }
                    break;
                // 提交作业成功
                case 234:
                case 253:
                    hideLoadingDialog();
                    workSubmitted = true;
                    showSuccessDialog();
                    break;
                default:
                    break;
            }
        } else {
            if ((request.getType() == 234 || request.getType() == 253) && response.getCode() == 2) {
                EventBus.getDefault().post(new ClickEvent());
            }
            hideLoadingDialog();
            toast(response.getMessage());
        }
    }

    private void share(SocializeShareEntity socializeShareEntity) {

        try {
            // Builds the share link in this order: append resultId, then a client_sign computed
            // over resultId with a fixed suffix, then the English subject id.
            socializeShareEntity.share_url = socializeShareEntity.share_url + "" + resultId;
            socializeShareEntity.share_url += "&client_sign=" + SignUtils.sign(resultId + "&YOUR_CLIENT_SIGN_SALT");
            socializeShareEntity.share_url = UrlBuilder.appendSubjectId(socializeShareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
            // The title's first slot gets the user's real name, or the numeric user id when the
            // name is empty, and its second slot gets the material title. The content's slots get
            // the star count and the app name.
            String realName;
            if (TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
                realName = String.valueOf(OwnApplicationLike.getUserId());
            } else {
                realName = OwnApplicationLike.getUserInfo().real_name;
            }
            socializeShareEntity.title = ShareTextHelper.ShareTextReplacer.replace(socializeShareEntity.title, realName,
                    1);
            socializeShareEntity.title = ShareTextHelper.ShareTextReplacer.replace(socializeShareEntity.title, courseResource.content.get(0).material_title,
                    2);
            socializeShareEntity.content = ShareTextHelper.ShareTextReplacer.replace(socializeShareEntity.content, dubResult.star + "",
                    1);
            socializeShareEntity.content = ShareTextHelper.ShareTextReplacer.replace(socializeShareEntity.content, getResources().getString(R.string.zhl_app_name),
                    2);
            socializeShareEntity.image_url = courseResource.content.get(0).image_url;
            ShareUtils.prepareShare(socializeShareEntity);
            ShareManager.share(socializeShareEntity, this, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    String source = "";
                    if (share_media != null) {
                        if (share_media.equals(SHARE_MEDIA.QQ)) {
                            source = "";
                        }
                        if (share_media.equals(SHARE_MEDIA.QZONE)) {
                            source = "";
                        }
                        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                            source = "";
                        }
                        if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            source = "";
                        }
                    }
                    if (dubResult != null && courseResource != null && courseResource.content != null && courseResource.content.size() > 0) {
                        AnalyticsUtil.trackShare(dubResult.score, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title, source);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    LogUtil.log(share_media + "");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    LogUtil.log(share_media + "");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    LogUtil.log(share_media + "");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish authorising or sharing
        // through the target app.
        UMShareAPI.get(DubCompletedActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFailure(ApiRequest request, String errorInfo) {
        hideLoadingDialog();
        toast(errorInfo);
    }

    @Override
    protected void onDestroy() {

        if (courseResource != null && courseResource.content != null && courseResource.content.size() > 0 && dubResult != null) {
            AnalyticsUtil.trackDubCompletedExit(fromWhere, fromWhereId, String.valueOf(courseResource.content.get(0).video_id), courseResource.content.get(0).material_title, dubResult.score);
        }
        JCUtils.clearSavedProgress(videoPlayer.getContext(), dubResult.user_video_path);
        if (dubResult != null && !TextUtils.isEmpty(dubResult.user_video_path)) {
            File file = new File(dubResult.user_video_path);
            if (file.exists()) {
                file.delete();
            }
        }
        super.onDestroy();
    }

}
