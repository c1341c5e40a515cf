/*
 * Runs DubCompletedActivity under Robolectric against the fake API server in ApiServerRule. Each
 * test calls launch(), which builds a course resource, a result scored 86 whose video and audio
 * are real files in a temporary folder, and one dub line. launch() then starts the activity from
 * the intent that the static launch method records. The test object listens on the default
 * EventBus, so every posted event lands in events, where got() searches. Server data lasts for the
 * whole test, so a second launch sees earlier hand-ins.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.MembersDubCompletedFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.UnMembersCompletedFragment;
import com.pelbelor.xxxx.aphone.event.ClickEvent;
import com.pelbelor.xxxx.aphone.event.CourseResourceEvent;
import com.pelbelor.xxxx.aphone.event.DubRefreshEvent;
import com.pelbelor.xxxx.aphone.event.FlagEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import zhl.common.oauth.OauthToken;

import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DubCompletedActivityTest {
    /**
     * Fake backend; stored() reads the JSON arrays it records under keys such as uploads,
     * dub_results and dub_homework.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();
    /**
     * Holds the recording files; JUnit deletes it after each test, so every launch() gets fresh
     * files.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Events in posting order; one test casts the last element to CourseResourceEvent, so that
     * event must be the final one posted.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Shared logged-in user; tests change purviews and call setUserInfo again so the next launch
     * reads the new value, and the real name shows up in the share text.
     */
    private final UserEntity user = new UserEntity();
    private File video;

    /**
     * The greenrobot EventBus finds subscriber methods named onEvent by reflection; the Object
     * parameter makes this one receive every event type.
     */
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        user.user_id = 42;
        user.real_name = "Lily";
        OwnApplicationLike.setUserInfo(user);
        OauthToken token = new OauthToken();
        token.access_token = "tk";
        OwnApplicationLike.setToken(token);
        // The default bus is a process-wide singleton, so tearDown must unregister or this
        // instance would keep collecting events from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * DubCompletedActivity.launch only records a start intent on a throwaway host, so next() pops
     * that intent and Robolectric sets up the real activity from it; homeworkId and courseDub are
     * the inputs the tests vary.
     */
    private ActivityController<DubCompletedActivity> launch(int homeworkId, boolean courseDub) throws Exception {
        CourseResourceEntity course = new CourseResourceEntity();
        course.homework_id = homeworkId;
        course.is_course_dub = courseDub;
        course.catalog_id = 7;
        CourseResourceEntity.ContentBean content = new CourseResourceEntity.ContentBean();
        content.material_title = "Hello!";
        content.image_url = "http://localhost/img/d1.png";
        course.content = Collections.singletonList(content);
        UserDubResultEntity result = new UserDubResultEntity();
        // Empty file whose path becomes the player URL; the redo test checks that it is deleted
        // once the activity is destroyed.
        video = dir.newFile();
        // Named dub.mp3 in its own folder because the upload must carry that file name.
        File audio = new File(dir.newFolder(), "dub.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write("voice".getBytes("UTF-8"));
        }
        result.user_video_path = video.getPath();
        result.user_audio_path = audio.getPath();
        result.score = 86;
        result.star = 3;
        SparseArray<DubEntity> dubs = new SparseArray<>();
        DubEntity dub = new DubEntity();
        dub.text = "Hello!";
        dub.score = 90;
        dubs.put(0, dub);
        DubCompletedActivity.launch(Robolectric.buildActivity(Activity.class).get(), course, result, dubs, "list", "1");
        return Robolectric.buildActivity(DubCompletedActivity.class, next(DubCompletedActivity.class)).setup();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started intent can be read
     * only once; the class check fails fast when the wrong screen was opened.
     */
    private static Intent next(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Object shown(DubCompletedActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private JsonArray stored(String key) {
        return api.server.data.getAsJsonArray(key);
    }

    private boolean got(Class<?> type) {
        for (Object e : events) {
            if (type.isInstance(e)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the latest dialog only when it is showing and has the positive button, and null
     * otherwise, so idleUntil can poll for the hand-in confirmation.
     */
    private static Dialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.btn_dialog_positive) != null ? d : null;
    }

    /**
     * With no purview and homework id 0 the non-member fragment is shown; the ZHL_DUB_EVALUATION
     * purview switches to the member fragment, and so does homework id 3 with no purview at all.
     */
    @Test
    public void playsTheDubAndShowsResultByPurview() throws Exception {
        DubCompletedActivity a = launch(0, false).get();
        assertEquals("Hello!", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        JCVideoPlayerStandard player = a.findViewById(R.id.jc_video_player);
        assertEquals(video.getPath(), player.url);
        // The shadow player prepares only sources that have media info; a 5000 ms duration keeps
        // it playing through the one-second idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.mediaPlayer.isPlaying());
        assertTrue(shown(a) instanceof UnMembersCompletedFragment);

        user.purviews = Collections.singletonList("ZHL_DUB_EVALUATION");
        OwnApplicationLike.setUserInfo(user);
        a = launch(0, false).get();
        assertTrue(shown(a) instanceof MembersDubCompletedFragment);

        user.purviews = null;
        OwnApplicationLike.setUserInfo(user);
        a = launch(3, false).get();
        assertTrue(shown(a) instanceof MembersDubCompletedFragment);
    }

    /**
     * The server calls are linked through their records: the upload URL must reappear as the
     * score's audio_url, and the score id as the homework's result_id. Score 86 must be stored as
     * 8600 in both. A second launch for homework 3 adds no hand-in and shows a toast instead.
     */
    @Test
    public void courseDubHomeworkIsHandedInOnceAfterUploadAndScore() throws Exception {
        DubCompletedActivity a = launch(3, true).get();
        a.findViewById(R.id.fl_send_share).performClick();
        idleUntil(() -> alert() != null && stored("oral_results").size() == 1);
        JsonObject upload = stored("uploads").get(0).getAsJsonObject();
        assertEquals("dub.mp3", upload.get("file_name").getAsString());
        JsonObject score = stored("dub_results").get(0).getAsJsonObject();
        assertEquals(upload.get("url"), score.get("audio_url"));
        assertEquals(8600, score.get("score").getAsInt());
        JsonObject homework = stored("dub_homework").get(0).getAsJsonObject();
        assertEquals("coursedub", homework.get("kind").getAsString());
        assertEquals(score.get("id"), homework.get("result_id"));
        assertEquals(8600, homework.get("score").getAsInt());
        assertTrue(got(FlagEvent.class));

        alert().findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(got(DubRefreshEvent.class));
        CourseResourceEvent refreshed = (CourseResourceEvent) events.get(events.size() - 1);
        assertEquals(score.get("id").getAsInt(), refreshed.courseResource.dub_id);
        assertTrue(a.isFinishing());

        a = launch(3, false).get();
        a.findViewById(R.id.fl_send_share).performClick();
        // ClickEvent marks that the second click was handled, since no dialog or record appears
        // this time.
        idleUntil(() -> got(ClickEvent.class));
        assertEquals(1, stored("dub_homework").size());
        assertEquals("homework already handed in", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Homework 0 without course dub shares: the log must hold the name, the title, the star count
     * and a link with result id 1, a 32-hex-digit client_sign and subject_id 3, and nothing is
     * handed in. With course dub set, the same button opens the study guide instead.
     */
    @Test
    public void plainDubIsSharedAndCourseDubOpensGuideWithItsCoins() throws Exception {
        DubCompletedActivity a = launch(0, false).get();
        a.findViewById(R.id.fl_send_share).performClick();
        idleUntil(() -> !ShadowLog.getLogsForTag("UMShare").isEmpty());
        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.contains("Lily配音了《Hello!》\n得到3颗星，快来小学同步听听吧\n"));
        assertTrue(shared, shared.matches("(?s).*share/dub\\?result_id=1&client_sign=[0-9a-f]{32}&subject_id=3 .*"));
        assertEquals(0, stored("dub_homework").size());

        a = launch(0, true).get();
        assertTrue(shown(a) instanceof MembersDubCompletedFragment);
        a.findViewById(R.id.fl_send_share).performClick();
        idleUntil(a::isFinishing);
        CourseResourceEntity guided = (CourseResourceEntity) next(StudyGuideActivity.class)
                .getSerializableExtra("KEY_COURSE_RESOURCE");
        // Integer division: 3 + 8600 / 2000 = 3 + 4 = 7.
        assertEquals(3 + 8600 / 2000, guided.get_gold);
        assertEquals(1, ShadowLog.getLogsForTag("UMShare").size());
    }

    /**
     * Redo posts FlagEvent, reopens DubbingActivity with the same course and finishes; the video
     * survives finishing and is removed only on destroy.
     */
    @Test
    public void redoOpensDubbingAndLeavingDeletesTheRecording() throws Exception {
        ActivityController<DubCompletedActivity> c = launch(0, false);
        c.get().findViewById(R.id.fl_refresh).performClick();
        assertTrue(got(FlagEvent.class));
        assertEquals("Hello!", ((CourseResourceEntity) next(DubbingActivity.class).getSerializableExtra("KEY_COURSE_RESOURCE"))
                .content.get(0).material_title);
        assertTrue(c.get().isFinishing());
        assertTrue(video.exists());
        c.pause().stop().destroy();
        assertFalse(video.exists());

        c = launch(0, false);
        c.get().findViewById(R.id.tv_back).performClick();
        assertTrue(c.get().isFinishing());
    }
}
