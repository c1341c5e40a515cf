/*
 * Exercises ZHLBookReadActivity under Robolectric with native graphics. book() zips lesson.json,
 * built from lrc, with media entries into the cache directory, and start() opens a reader for that
 * book through the static start method. Play state is seen through PlayStateEvent and recorded in
 * played as state:page strings. Timing is driven by advancing the main looper by fixed
 * milliseconds against the duration that the shadow media player reports. Follow reading is fed
 * synthetic microphone samples, word lookups come from the fake API server, and tearDown destroys
 * every activity that open() built.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.adapter.preview.PreviewAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.preview.SentenceResultAdapter;
import com.pelbelor.xxxx.aphone.english.dao.SentenceResultDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.PreviewEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.fragment.zhltime.BookReadFragment;
import com.pelbelor.xxxx.aphone.event.PlayStateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.ApiServer;
import de.greenrobot.event.EventBus;
import zhl.common.share.SocializeShareEntity;


import static com.pelbelor.xxxx.aphone.ApiServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookReaderTest {
    /** Two source pages: the first with two audio entries, the second with a left and a right picture. */
    private static final String LRC = ("{'pages':[{'audio_list':[{'audio_url':'a1.mp3','page_number':1},{'audio_url':'a2.mp3','page_number':2}],"
            + "'image_resource':[{'image_url':'p1.png','page_number':1},{'image_url':'p2.png','page_number':2}],"
            + "'sections':[{'text':'Hello, Tom.','translate':'你好，汤姆。','words':[{'page_number':1,'cue_start_ms':'0','cue_end_ms':'900'}]},"
            + "{'text':'Good morning.','translate':'早上好。','words':[{'page_number':2,'cue_start_ms':'','cue_end_ms':''}]}]},"
            + "{'audio_list':[{'audio_url':'b.mp3','page_number':3}],'image_resource':[{'image_url':'p1.png','page_number':1},"
            + "{'image_url':'p3.png','page_number':2}],'sections':[{'text':'I like cats.','translate':'我喜欢猫。',"
            + "'words':[{'page_number':3,'cue_start_ms':'0','cue_end_ms':'800'}]},{'text':'Bye.','translate':'再见。','words':[]}]}]}")
            .replace('\'', '"');
    /**
     * The same bytes are written for every mp3 and png entry in the zip.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGPQ3p8NRAwQCgAkWgVVgA0qvQAAAABJRU5ErkJggg==", 0);

    @Rule
    public ApiServerRule api = new ApiServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers built by open(); tearDown destroys them so players and delayed tasks of one test
     * cannot run into the next.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Each PlayStateEvent as state:page in arrival order, for example 1:1 when page 1 starts.
     */
    private final List<String> played = new ArrayList<>();
    /**
     * Lesson JSON for the next book(); a test may change it before start(), because the zip is
     * written at that point.
     */
    private String lrc = LRC;

    @Before
    public void setUp() {
        UserEntity user = new UserEntity();
        user.user_id = 5;
        user.avatar_url = "";
        OwnApplicationLike.setUserInfo(user);
        // Every data source gets a 1000 ms duration, so any path in the zip can play; the idle
        // steps in the tests are timed against it, and one test swaps in 5000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(PlayStateEvent event) {
        played.add(event.state + ":" + event.pageNumber);
    }

    /**
     * Rewrites the same zip path on each call. Book id 7 is the key later passed to
     * SentenceResultDao.query.
     */
    private ZHLTimeBookEntity book() throws Exception {
        File zip = new File(app.getCacheDir(), "lesson.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"lesson.json", "a1.mp3", "a2.mp3", "b.mp3", "p1.png", "p2.png", "p3.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.endsWith(".json") ? lrc.getBytes("UTF-8") : PNG);
            }
        }
        ZHLTimeBookEntity book = new ZHLTimeBookEntity();
        book.id = 7;
        book.zip_path = zip.getPath();
        book.enable_repeat_after = 1;
        book.oral_ratio = 100;
        return book;
    }

    /**
     * setup() runs create through resume, and idle(0) then runs tasks posted for the current time
     * before the caller looks at views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle(0);
        return c.get();
    }

    private ZHLBookReadActivity start(int bookType) throws Exception {
        // A bare host activity is opened only to call start, which records the reader's intent;
        // that intent is then opened as the real reader.
        ZHLBookReadActivity.start(open(Activity.class, null), book(), bookType);
        return open(ZHLBookReadActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then; the sums of
     * these calls form the play timelines asserted below.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(View view) {
        view.performClick();
        idle(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Matches fragments by the page_number in their PAGE argument rather than by pager position,
     * and throws an AssertionError naming the page when none matches.
     */
    private static BookReadFragment page(ZHLBookReadActivity a, int number) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookReadFragment && ((ZHLTimeBookPageEntity) f.getArguments().getSerializable("PAGE")).page_number == number) {
                return (BookReadFragment) f;
            }
        }
        throw new AssertionError("no page " + number);
    }

    private static String words(ZHLBookReadActivity a, int page) {
        return text(page(a, page).getView().findViewById(R.id.tv_context));
    }

    /**
     * Waits until the tagged dialog fragment is added, then idles once more so that its view
     * exists before it is returned.
     */
    private static View dialog(ZHLBookReadActivity a, String tag) throws InterruptedException {
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        idle(0);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** A drag on the last page without turning it submits the reading. */
    private static View submitReading(ZHLBookReadActivity a) throws InterruptedException {
        ((ViewPager) a.findViewById(R.id.read_view_pager)).setCurrentItem(2);
        // Both scroll states go straight to the listener, in the order a real drag reports them.
        a.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        a.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        return dialog(a, "BookReadResultDialog");
    }

    private static int res(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Book type 2 has three pages, and page 3 carries both sentences of the second source page.
     * The timeline with 1000 ms audio runs as follows. Page 1 starts at 500 ms (1:1). The first
     * voice click adds 0:1 and the second adds 1:1 again. The audio ends 1000 ms later (0:1), and
     * 500 ms after that page 2 starts (1:2).
     */
    @Test
    public void readingPlaysTurnsPagesSwitchesLanguageAndSubmits() throws Exception {
        ZHLBookReadActivity a = start(2);
        assertEquals("1/3", text(a.findViewById(R.id.tv_page_indicator)));
        assertEquals("Hello, Tom.\n", words(a, 1));
        assertEquals("Good morning.\n", words(a, 2));
        assertEquals("I like cats.\nBye.\n", words(a, 3));
        View spread = page(a, 3).getView();
        assertEquals(View.VISIBLE, spread.findViewById(R.id.iv_move).getVisibility());
        assertEquals(View.INVISIBLE, spread.findViewById(R.id.empty_picture_layout).getVisibility());

        idle(500);
        assertEquals(Arrays.asList("1:1"), played);
        click(a.findViewById(R.id.iv_voice));
        assertEquals(Arrays.asList("1:1", "0:1"), played);
        assertEquals(R.drawable.book_info_play, res(a.findViewById(R.id.iv_voice)));
        click(a.findViewById(R.id.iv_voice));
        idle(1000);
        idle(500);
        assertEquals("2/3", text(a.findViewById(R.id.tv_page_indicator)));
        assertEquals(Arrays.asList("1:1", "0:1", "1:1", "0:1", "1:2"), played);

        click(a.findViewById(R.id.iv_set));
        View settings = shadowOf(app).getLatestPopupWindow().getContentView();
        click(settings.findViewById(R.id.switch_close));
        SeekBar speed = settings.findViewById(R.id.seekBar);
        // Progress 100 must give every page a play speed of 1.5 once onStopTrackingTouch runs; the
        // test calls that method itself. After switch_close, 1500 ms of idling leaves the reader
        // on page 2.
        speed.setProgress(100);
        a.onStopTrackingTouch(speed);
        idle(1500);
        for (int i = 1; i <= 3; i++) {
            assertEquals(1.5f, page(a, i).playSpeed, 0);
        }
        assertEquals("2/3", text(a.findViewById(R.id.tv_page_indicator)));

        // The language toggle adds each sentence's translation on its own line; a second toggle
        // returns to English only.
        click(a.findViewById(R.id.iv_language));
        assertEquals("Hello, Tom.\n你好，汤姆。\n", words(a, 1));
        assertEquals("I like cats.\n我喜欢猫。\nBye.\n再见。\n", words(a, 3));
        click(a.findViewById(R.id.iv_language));
        assertEquals("Good morning.\n", words(a, 2));

        View result = submitReading(a);
        // tv_middle returns the pager to index 0; tv_right starts a reader with EXTRA_BOOK_FOLLOW
        // set and finishes this one.
        assertEquals("获得 10 金币", text(result.findViewById(R.id.tv_message)));
        click(result.findViewById(R.id.tv_middle));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.read_view_pager)).getCurrentItem());
        click(submitReading(a).findViewById(R.id.tv_right));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra(ZHLBookReadActivity.EXTRA_BOOK_FOLLOW, false));
        assertTrue(a.isFinishing());
    }

    /**
     * Destroys the reader 200 ms in, before its first play at 500 ms, and checks that nothing
     * plays. A fresh reader then follows the normal timeline: 1:1 at 500 ms, 0:1 at 1500 ms and
     * 1:2 at 2000 ms.
     */
    @Test
    public void leavingAtOnceDropsTheDelayedVoiceClickAndTheNextReaderWorks() throws Exception {
        start(2);
        idle(200);
        // Removed from opened so tearDown does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        idle(1000);
        assertTrue(played.isEmpty());
        ZHLBookReadActivity b = start(2);
        idle(500);
        idle(1000);
        idle(500);
        assertEquals(Arrays.asList("1:1", "0:1", "1:2"), played);
        click(b.findViewById(R.id.iv_back));
        assertTrue(b.isFinishing());
    }

    private static boolean highlighted(ZHLBookReadActivity a, int page) {
        Spanned words = (Spanned) ((TextView) page(a, page).getView().findViewById(R.id.tv_context)).getText();
        return words.getSpans(0, words.length(), ForegroundColorSpan.class).length > 0;
    }

    /**
     * Page 1 has one sentence cued from 0 to 900 ms, while its audio now lasts 5000 ms. After a
     * speed change during that sentence, 1000 ms more must clear the highlight while the audio
     * keeps playing, as the lone 1:1 shows.
     */
    @Test
    public void aSpeedChangeOnTheLastSentenceStillEndsItsHighlight() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ZHLBookReadActivity a = start(2);
        idle(500);
        assertTrue(highlighted(a, 1));
        click(a.findViewById(R.id.iv_set));
        SeekBar speed = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.seekBar);
        speed.setProgress(100);
        a.onStopTrackingTouch(speed);
        idle(1000);
        assertFalse(highlighted(a, 1));
        assertEquals(Arrays.asList("1:1"), played);
    }

    @Test
    public void otherBookTypesHaveNoLanguageNorFollowReading() throws Exception {
        // Drops page 3's audio list; the substring must match LRC exactly after its quotes were
        // swapped, or the replace changes nothing.
        lrc = LRC.replace("\"audio_list\":[{\"audio_url\":\"b.mp3\",\"page_number\":3}],", "");
        // Book type 1 still shows both sentences on page 3. It hides the language button and the
        // follow-reading choice in the result dialog, and tv_left finishes.
        ZHLBookReadActivity a = start(1);
        assertEquals("I like cats.\nBye.\n", words(a, 3));
        assertEquals(View.GONE, a.findViewById(R.id.iv_language).getVisibility());
        View result = submitReading(a);
        assertEquals(View.GONE, result.findViewById(R.id.tv_right).getVisibility());
        click(result.findViewById(R.id.tv_left));
        assertTrue(a.isFinishing());
    }

    /** Taps the mic, feeds it loudMs of voice and quietMs of silence, and taps it again. */
    private static void record(ZHLBookReadActivity a, int loudMs, int quietMs) throws InterruptedException {
        // 16 samples per millisecond, with loud samples of amplitude 3000 first and silence after,
        // so record(a, 800, 0) yields 12800 loud samples.
        short[] pcm = new short[(loudMs + quietMs) * 16];
        Arrays.fill(pcm, 0, loudMs * 16, (short) 3000);
        AtomicInteger read = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Serves the buffer in order and returns 0 once it is used up, so the wait below
                // ends when every sample has been read.
                int from = read.get(), n = Math.min(size, pcm.length - from);
                System.arraycopy(pcm, from, data, offset, n);
                read.set(from + n);
                return n;
            }
        });
        click(a.findViewById(R.id.micro_phone));
        idleUntil(() -> read.get() == pcm.length);
        click(a.findViewById(R.id.micro_phone));
    }

    private static View star(ZHLBookReadActivity a, int index) {
        return ((RecyclerView) a.findViewById(R.id.follow_star_recyclerView)).getLayoutManager().findViewByPosition(index);
    }

    private static void assertStar(ZHLBookReadActivity a, int index, String score, int band) throws InterruptedException {
        // Waits for the score text before comparing it and the band, since the score appears some
        // time after the second mic tap.
        idleUntil(() -> score.equals(text(star(a, index).findViewById(R.id.star_score))));
        assertEquals(score, text(star(a, index).findViewById(R.id.star_score)));
        assertEquals(band, res(star(a, index).findViewById(R.id.iv_color_bg)));
    }

    /**
     * The scores are as follows: silence alone gives 0分 and leaves star 0 unmarked, 800 ms loud
     * gives 100分 blue, 1200 ms loud gives 75分 yellow, and 400 ms loud plus 400 ms quiet gives 25分
     * red. Submit stays hidden while a page is unscored. Leaving through the exit dialog keeps the
     * scores for the next follow reader.
     */
    @Test
    public void followReadingScoresStoresRestoresSubmitsAndShares() throws Exception {
        ZHLTimeBookEntity book = book();
        book.pic = api.server.address("/images/share_qr.png");
        ZHLBookReadActivity.startFollow(app, book, 2, true);
        // startFollow from an application context must add FLAG_ACTIVITY_NEW_TASK; peek leaves the
        // intent for the next line to consume.
        assertTrue((shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ZHLBookReadActivity a = open(ZHLBookReadActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.follow_star_recyclerView)).getChildCount());
        // After window focus, the page text's top padding must equal the height of the star row.
        a.onWindowFocusChanged(true);
        idle(0);
        int stars = a.findViewById(R.id.follow_star_recyclerView).getHeight();
        assertTrue(stars > 0);
        assertEquals(stars, page(a, 1).getView().findViewById(R.id.tv_context).getPaddingTop());

        record(a, 0, 800);
        idleUntil(() -> "0分".equals(text(a.findViewById(R.id.micro_phone))));
        assertEquals(View.INVISIBLE, star(a, 0).findViewById(R.id.star_followed_layout).getVisibility());
        record(a, 800, 0);
        assertStar(a, 0, "100分", R.drawable.star_blue);
        click(star(a, 2));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.read_view_pager)).getCurrentItem());
        record(a, 1200, 0);
        assertStar(a, 2, "75分", R.drawable.star_yello);
        assertEquals(View.GONE, a.findViewById(R.id.tv_submit).getVisibility());
        click(a.findViewById(R.id.iv_back));
        click(dialog(a, "WordsPreviewExitDialog").findViewById(R.id.tv_left));
        assertTrue(a.isFinishing());
        assertTrue(SentenceResultDao.getInstance().query(7, 6).isEmpty());

        ZHLBookReadActivity.startFollow(app, book, 2, true);
        ZHLBookReadActivity b = open(ZHLBookReadActivity.class, shadowOf(app).getNextStartedActivity());
        assertStar(b, 0, "100分", R.drawable.star_blue);
        assertStar(b, 2, "75分", R.drawable.star_yello);
        click(star(b, 1));
        record(b, 400, 400);
        assertStar(b, 1, "25分", R.drawable.star_red);
        click(b.findViewById(R.id.tv_submit));
        View result = dialog(b, "BookFollowReadResultDialog");
        // The share button then posts a WEIXIN_CIRCLE share with a bitmap, and the private
        // shareEntity must hold the fixed title and content with no '{' character.
        assertEquals("获得 6 金币", text(result.findViewById(R.id.tv_message)));
        assertTrue(SentenceResultDao.getInstance().query(7, 5).isEmpty());
        click(result.findViewById(R.id.tv_right));
        idleUntil(() -> !ShadowLog.getLogsForTag("UMShare").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("UMShare").get(0).msg.matches("share to WEIXIN_CIRCLE: .* image android.graphics.Bitmap.*"));
        SocializeShareEntity card = getField(b, "shareEntity");
        assertEquals("我在小学同步读完了一本英文绘本", card.title);
        assertFalse(card.content.contains("{"));
    }

    /** Taps the page's text on the character at offset. */
    private static void tap(ZHLBookReadActivity a, int page, int offset) {
        TextView view = page(a, page).getView().findViewById(R.id.tv_context);
        Layout layout = view.getLayout();
        // One pixel past the character's leading edge and one below its line top puts the touch
        // inside that character.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        float y = view.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(offset)) + 1;
        // Only an ACTION_UP is sent, so the page must look up the word from the release alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Offset 0 on page 2 hits a word with no dictionary data, which shows a toast. Offset 8 on
     * page 1 falls in Tom, which is looked up in lower case and shown with its phonetic and
     * meaning. A failing getwordinfo only closes the loading dialog. Emptying the second stored
     * word's phonetics leaves the phonetic field blank in a new popup.
     */
    @Test
    public void tappingAWordAsksItsMeaningAndTheFullEntry() throws Exception {
        ZHLBookReadActivity a = start(2);
        tap(a, 2, 0);
        idleUntil(() -> "暂无单词信息".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, 1, 8);
        idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        View word = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("tom", text(word.findViewById(R.id.word_text)));
        assertEquals("[tɒm]", text(word.findViewById(R.id.word_voice)));
        assertEquals("n.汤姆", text(((ViewGroup) word.findViewById(R.id.word_explain_layout)).getChildAt(0)));
        click(word.findViewById(R.id.tv_see_full));
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity dictionary = open(DictionarySearchEnglishResultActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("tom\n[tɒm] \nn. 汤姆", text(((ViewGroup) dictionary.findViewById(android.R.id.content)).getChildAt(0)));

        api.server.on("english.dictionary.getwordinfo", p -> {
            throw new ApiServer.Fail(3, "查询失败");
        });
        click(word.findViewById(R.id.tv_see_full));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        api.server.data.getAsJsonArray("dictionary_words").get(1).getAsJsonObject().add("phonetics", new JsonArray());
        tap(a, 1, 8);
        idleUntil(() -> shadowOf(app).getLatestPopupWindow().getContentView() != word);
        assertEquals("", text(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.word_voice)));
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView.Adapter adapter, int position) {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void adaptersBindRowsByScoreBandAndType() {
        List<SentenceResultEntity> results = new ArrayList<>();
        // Score 0 is an unread page and 5999 a read one; page_no follows list order starting at 1.
        for (int score : new int[]{0, 5999}) {
            SentenceResultEntity result = new SentenceResultEntity();
            result.page_no = results.size() + 1;
            result.score = score;
            result.result_json = score > 0 ? "{}" : "";
            results.add(result);
        }
        SentenceResultAdapter stars = new SentenceResultAdapter(R.layout.follow_star_item, results);
        View unread = row(stars, 0);
        assertEquals("1", text(unread.findViewById(R.id.page_number)));
        assertEquals(0xFF999999, ((TextView) unread.findViewById(R.id.page_number)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, unread.findViewById(R.id.star_followed_layout).getVisibility());
        View read = row(stars, 1);
        // 5999 is shown as 59分 with the remainder dropped, and it falls in the red band.
        assertEquals("59分", text(read.findViewById(R.id.star_score)));
        assertEquals(0xFFFFFFFF, ((TextView) read.findViewById(R.id.page_number)).getCurrentTextColor());
        assertEquals(R.drawable.star_red, res(read.findViewById(R.id.iv_color_bg)));

        List<PreviewEntity> words = new ArrayList<>(), told = new ArrayList<>();
        // The first word is type 1, the big row, and the rest are type 2; scores 7000, -1 and 8000
        // give two, zero and three filled stars.
        for (int score : new int[]{7000, -1, 8000}) {
            PreviewEntity word = new PreviewEntity();
            word.type = words.isEmpty() ? 1 : 2;
            word.english_text = "apple";
            word.chinese_text = "苹果";
            word.progress_score = score;
            words.add(word);
        }
        PreviewAdapter preview = new PreviewAdapter(words);
        preview.setListener(new PreviewAdapter.PreviewListener() {
            @Override
            public void onItemClick(BaseViewHolder helper, PreviewEntity item) {
                told.add(item);
            }

            @Override
            public void onClick() {
            }
        });
        View big = row(preview, 0);
        // Binding the type-1 row calls onItemClick once and binding type-2 rows never does, so
        // told ends with one entry.
        assertEquals(Arrays.asList(words.get(0)), told);
        assertEquals("apple", text(big.findViewById(R.id.tv_word_name_big)));
        assertEquals("苹果", text(big.findViewById(R.id.tv_word_name_cn_big)));
        assertEquals("★★☆", text(big.findViewById(R.id.rating_bar_big)));
        assertEquals("☆☆☆", text(row(preview, 1).findViewById(R.id.rating_bar)));
        View normal = row(preview, 2);
        assertEquals("apple", text(normal.findViewById(R.id.tv_word_name)));
        assertEquals("★★★", text(normal.findViewById(R.id.rating_bar)));
        assertEquals(1, told.size());
    }
}
