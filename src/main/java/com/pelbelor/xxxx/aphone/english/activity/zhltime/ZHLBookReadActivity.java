/*
 * Shows a picture book one page at a time in a ViewPager and plays each page's audio. In follow
 * mode it also records and scores the reader's speech for each page. On creation the intent
 * supplies the book, and loadLesson rebuilds book.book_pages from the JSON in the book's zip. Then
 * the pager, player and speech evaluator are set up. Each page change stops playback and posts a
 * delayed message that clicks the voice button, so audio restarts on the new page, and when
 * autoPlay is on the end of a clip moves to the next page. Settings and play state reach the page
 * fragments through EventBus events and fragment arguments. Finishing the book sends a type 302
 * request whose answer opens a result dialog; a type 27 answer starts building and sharing an
 * image card.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.speech.engine.sdk.core.eval.EvalEngine;
import com.speech.engine.sdk.core.eval.EvalError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.image.util.ImageUrlUtils;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.dialog.BookFollowReadResultDialog;
import com.pelbelor.xxxx.aphone.dialog.BookReadResultDialog;
import com.pelbelor.xxxx.aphone.dialog.DialogHelper;
import com.pelbelor.xxxx.aphone.dialog.WordsPreviewExitDialog;
import com.pelbelor.xxxx.aphone.english.adapter.preview.SentenceResultAdapter;
import com.pelbelor.xxxx.aphone.english.dao.SentenceResultDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ReadSubmitResponseEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLLrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.fragment.zhltime.BookReadFragment;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.event.BookRefreshEvent;
import com.pelbelor.xxxx.aphone.event.PlayStateEvent;
import com.pelbelor.xxxx.aphone.event.ScrollEvent;
import com.pelbelor.xxxx.aphone.event.zhltime.SpeedChangeEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.util.AnalyticsUtil;
import com.pelbelor.xxxx.aphone.util.AssetUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.LogUtil;
import com.pelbelor.xxxx.aphone.util.ViewBitmapUtil;
import com.pelbelor.xxxx.aphone.util.media.MediaPlayerFactory;
import com.pelbelor.xxxx.aphone.util.media.MediaPlayerHelper;
import com.pelbelor.xxxx.aphone.util.reader.BookZipReader;
import com.pelbelor.xxxx.aphone.util.reader.SpeechEvaluator;
import com.pelbelor.xxxx.aphone.util.ShareTextHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zhl.common.base.AppManager;
import zhl.common.base.ExternalLaunchable;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;
import zhl.common.share.SocializeShareEntity;
import zhl.common.utils.JsonHp;

/**
 * Handles four kinds of callbacks: pager page changes, the speed seek bar in the settings popup,
 * speech evaluator events, and request results through onSuccess and onFailure.
 */
public class ZHLBookReadActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        SeekBar.OnSeekBarChangeListener, SpeechEvaluator.EvaluateListener, RequestCallback {
    /**
     * Keys for the intent extras read back in initComponentEvent: a Serializable book, an int book
     * type that defaults to 2, and a follow-mode boolean that defaults to false.
     */
    public static final String EXTRA_BOOK = "BOOK";
    public static final String EXTRA_BOOK_FOLLOW = "BOOK_FOLLOW";
    public static final String EXTRA_BOOK_TYPE = "BOOK_TYPE";

    /**
     * Message code for the handler built in initComponentValue; each delivery performs a click on
     * ivVoice, which starts the current page's audio when nothing is playing.
     */
    private static final int MSG_CLICK_VOICE = 0xb;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_language)
    ImageView ivLanguage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.read_view_pager)
    ViewPager readViewPager;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    @BindView(R.id.follow_star_recyclerView)
    RecyclerView followRecyclerView;
    @BindView(R.id.layout_english)
    LinearLayout layoutEnglish;
    @BindView(R.id.micro_phone_layout)
    LinearLayout microPhoneLayout;
    @BindView(R.id.micro_phone)
    RecorderVisulizerView microPhone;
    /**
     * Created only in follow mode by setupFollowMode; refreshSubmitButton calls
     * notifyDataSetChanged on it after each evaluation.
     */
    private SentenceResultAdapter followAdapter;
    RadioGroup switchGroup;
    RadioButton switchOpen;
    RadioButton switchClose;
    /**
     * Controls whether the language button shows and whether the read result dialog offers follow
     * reading; it is also sent with every type 302 request.
     */
    private int bookType;
    private ZHLTimeBookEntity book;//绘本数据
    /**
     * Zero-based index into book.book_pages, and also into sentenceResults in follow mode;
     * onPageSelected, nextPage and the follow list's item clicks change it.
     */
    private int currentPage;
    private BookPagerAdapter pagerAdapter;
    BookReadFragment currentFragment;
    private PopupWindow settingsPopup;
    /**
     * getItem turns this flag into the language code 1 or 2 that new fragments receive, and the
     * language button flips it.
     */
    private boolean englishOnly = true;// 默认只显示英文
    /**
     * setupFollowMode forces this to false; the settings radio group sets it, and player
     * completion reads it to decide whether to turn the page.
     */
    private boolean autoPlay = true;//默认自动播放;
    /**
     * Holds the rounded speed from applySpeed so that fragments created later start at the same
     * speed.
     */
    private float playbackSpeed = 1.0f;
    /**
     * DRAGGING clears this and SETTLING or IDLE set it, so the IDLE check in
     * onPageScrollStateChanged sees false only on the first idle before any drag or when a drag
     * ends without a settle phase.
     */
    private boolean pageSettled;
    /**
     * Set by loadLesson; findAudioPath and findImagePath search its mp3 and pic lists by file
     * name.
     */
    private ZHLTimeBookZipFileEntity zipFile;
    private MediaPlayerHelper player;
    private SpeechEvaluator speechEvaluator;//语音评测
    /**
     * In follow mode, entry i holds the recording result for page i; the evaluator callbacks write
     * into it at currentPage, and submit sends the whole list.
     */
    private List<SentenceResultEntity> sentenceResults = new ArrayList<>();
    private boolean followMode = false;//是否是跟读模式
    /**
     * Measured in onWindowFocusChanged and passed both by event and to new fragments through
     * getItem.
     */
    private int recyclerHeight = 0;//跟读模式下列表的高度
    /**
     * Passed to speechEvaluator.start as the recording length limit for one page.
     */
    private int maxRecordMs = 30000;//跟读片段最大录音时长(毫秒)

    /**
     * The type 27 answer in onSuccess appends null placeholders; loadShareImages fills index 0
     * with the avatar, 1 with the book cover and 2 with the share image, and buildShareView reads
     * those same indices.
     */
    private ArrayList<Uri> shareImageUris = new ArrayList<>();// 包含图片地址 - [用户头像,课本封面,二维码]
    SocializeShareEntity shareEntity;


    /**
     * Opens reading mode; no follow extra is set, so initComponentEvent reads followMode as false.
     */
    public static void start(Context context, ZHLTimeBookEntity book, int bookType) {
        Intent intent = new Intent(context, ZHLBookReadActivity.class);
        intent.putExtra(EXTRA_BOOK, book);
        intent.putExtra(EXTRA_BOOK_TYPE, bookType);

        context.startActivity(intent);
    }


    /**
     * When the context does not implement ExternalLaunchable, the intent gets
     * FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is started from outside an
     * activity task.
     */
    public static void startFollow(Context context, ZHLTimeBookEntity book, int bookType, boolean followMode) {
        Intent intent = new Intent(context, ZHLBookReadActivity.class);
        intent.putExtra(EXTRA_BOOK, book);
        intent.putExtra(EXTRA_BOOK_FOLLOW, followMode);
        intent.putExtra(EXTRA_BOOK_TYPE, bookType);

        if (!(context instanceof ExternalLaunchable)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Views must be bound and the EventBus registration done before initComponentValue runs, and
     * initComponentEvent must come first because every later step reads book.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and keep-screen-on flags are set before setContentView, so the reading
        // screen neither shows a status bar nor dims during playback or recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_book_read);
        addScreenAdapter();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Reapplies after a configuration change, such as rotation, the same screen adjustment that
     * onCreate makes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        addScreenAdapter();
    }

    //订阅方法
    public void onEventMainThread(BookRefreshEvent event) {
        // EventBus calls this method on the main thread because of its onEventMainThread name. Any
        // non-null event returns the pager to the first page, and onPageSelected then schedules
        // that page's audio.
        if (event != null) {
            //刷新
            readViewPager.setCurrentItem(0);
        }
    }

    /**
     * Reads the book, the type and the mode from the intent; when there is no intent, it falls
     * back to an empty book and type 2.
     */
    @Override
    public void initComponentEvent() {
        if (getIntent() != null) {//阅读绘本启动
            book = (ZHLTimeBookEntity) getIntent().getSerializableExtra(EXTRA_BOOK);
            bookType = getIntent().getIntExtra(EXTRA_BOOK_TYPE, 2);
            followMode = getIntent().getBooleanExtra(EXTRA_BOOK_FOLLOW, false);
        } else {
            book = new ZHLTimeBookEntity();
            bookType = 2;
        }
    }

    /**
     * Order matters here. The handler must exist before initPager posts to it. loadLesson must run
     * before updateHeader, setupFollowMode and initPager, because it replaces book.book_pages,
     * which all three read. The player is created after initPager, but the first voice click is
     * delayed 500 ms, so the player is ready by then.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void initComponentValue() {
        AnalyticsUtil.trackReadStart();
        // Runs on the main looper of the creating thread, so the delayed voice click happens on
        // the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CLICK_VOICE:
                        ivVoice.performClick();
                        break;
                }

            }
        };

        loadLesson();
        updateHeader();
        setupFollowMode();
        initPager();
        initPlayer();
        initSpeechEvaluator();
    }

    /**
     * In follow mode the layout shows the microphone and the star list, hides the language button
     * and turns off auto play. Results saved earlier for this book and user are restored; with
     * none saved, one blank result is built per page.
     */
    private void setupFollowMode() {
        if (followMode) {
            microPhoneLayout.setVisibility(View.VISIBLE);
            followRecyclerView.setVisibility(View.VISIBLE);
            layoutEnglish.setGravity(Gravity.TOP);
            //切换中文
            ivLanguage.setVisibility(View.INVISIBLE);

            autoPlay = false;

            sentenceResults.clear();
            // Saved results come back only when the back dialog stored them through
            // saveOrUpdateAll; a successful submit deletes them again in onSuccess.
            List<SentenceResultEntity> localResults = SentenceResultDao.getInstance().query(book.id, OwnApplicationLike.getUserId());
            if (localResults != null && localResults.size() > 0) {
                sentenceResults.addAll(localResults);
            } else {
                for (int i = 0; i < book.book_pages.size(); i++) {
                    SentenceResultEntity followBean = new SentenceResultEntity();
                    String firstSentence = "";
                    if (book.book_pages.get(i).text != null &&
                            book.book_pages.get(i).text.size() > 0) {
                        firstSentence = book.book_pages.get(i).text.get(0).text_en;
                    }

                    // The id joins the page's first English sentence with the book, user and
                    // edition ids; for example, a page starting with "Hi." in book 7 for user 3
                    // and edition 5 gets the id "Hi.735". Pages with no text contribute an empty
                    // sentence.
                    followBean.id = firstSentence + book.id + OwnApplicationLike.getUserId() + OwnApplicationLike.getEditionId();
                    followBean.book_id = book.id;
                    followBean.user_id = OwnApplicationLike.getUserId();
                    // page_no is one-based, while the list index used everywhere else is
                    // zero-based.
                    followBean.page_no = i + 1;
                    sentenceResults.add(followBean);
                }
            }

            followAdapter = new SentenceResultAdapter(R.layout.follow_star_item, sentenceResults);
            // Eight columns, one star item per page, so a book of 20 pages fills three rows.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 8);
            followRecyclerView.setLayoutManager(layoutManager);
            followRecyclerView.setAdapter(followAdapter);
            followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores clicks past the end of the list; setCurrentItem then triggers
                    // onPageSelected, which restarts audio for the chosen page.
                    if (sentenceResults.size() > position) {
                        currentPage = position;
                        readViewPager.setCurrentItem(currentPage);
                    }
                }
            });
        } else {
            microPhoneLayout.setVisibility(View.INVISIBLE);
            layoutEnglish.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Measures the follow list each time window focus changes and posts its height under the key
     * "hight", so fragments can lay out around the list.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        recyclerHeight = followRecyclerView.getHeight();
        EventBus.getDefault().post(new SpeedChangeEvent("hight", recyclerHeight));
    }

    private void initSpeechEvaluator() {
        speechEvaluator = new SpeechEvaluator(this, microPhone);
        speechEvaluator.setListener(this);
    }

    /**
     * Shows a one-based counter, for example "1/12" on the first of twelve pages; the language
     * button is offered only for book type 2.
     */
    private void updateHeader() {
        tvPageIndicator.setText((currentPage + 1) + "/" + book.book_pages.size());
        if (bookType == 2) {
            ivLanguage.setVisibility(View.VISIBLE);
        } else {
            ivLanguage.setVisibility(View.GONE);
        }
    }

    /**
     * Maps player events to the voice icon and to PlayStateEvent posts. With autoPlay on, the end
     * of a clip turns the page, onPageSelected schedules the next voice click, and playback chains
     * through the book.
     */
    private void initPlayer() {
        player = MediaPlayerFactory.getPlayer();
        player.setPlayListener(new MediaPlayerHelper.PlayListener() {
            @Override
            public void onCompletion() {
                showPaused();
                if (autoPlay) {
                    nextPage();
                }

            }

            @Override
            public void onPause() {
                showPaused();
            }

            @Override
            public void onStart() {
                showPlaying();
            }

            @Override
            public void onStop() {
                showPaused();
            }
        });
    }

    /**
     * Does nothing on the last page; otherwise setCurrentItem fires onPageSelected for the new
     * index.
     */
    private void nextPage() {
        if (currentPage < book.book_pages.size() - 1) {
            currentPage++;
            readViewPager.setCurrentItem(currentPage);
        }
    }

    ///////////////--------播放器控制------///////////////////
    public static final int STATE_IDLE = 0;
    /**
     * These two values serve both as PlayStateEvent codes and as the value of playState.
     */
    public static final int STATE_PLAYING = 1;

    /**
     * onViewClicked handles the voice button only while this equals STATE_IDLE.
     */
    private int playState = STATE_IDLE;//播放状态

    /**
     * The event carries the page's page_number, which buildPages numbers from 1, not the
     * zero-based pager index.
     */
    private void showPlaying() {
        ivVoice.setImageResource(R.drawable.book_info_playing);
        // The bounds check keeps event posting safe for a book with no pages.
        if (currentPage < book.book_pages.size()) {
            EventBus.getDefault().post(new PlayStateEvent(STATE_PLAYING, book.book_pages.get(currentPage).page_number));
        }

    }

    private void showPaused() {
        ivVoice.setImageResource(R.drawable.book_info_play);
        if (currentPage < book.book_pages.size()) {
            EventBus.getDefault().post(new PlayStateEvent(STATE_IDLE, book.book_pages.get(currentPage).page_number));
        }

    }

    private void onPlayerPrepared() {

    }

    private void onPlayerReleased() {

    }

    ////load data
    private void initPager() {
        //adapter
        pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
        readViewPager.setAdapter(pagerAdapter);
        readViewPager.addOnPageChangeListener(this);
        // The offscreen limit equals the page count, so every page's fragment is kept alive
        // instead of being destroyed when it leaves the screen.
        readViewPager.setOffscreenPageLimit(book.book_pages.size());
        // The first page's audio starts 500 ms after setup, in the same way as after every page
        // change.
        handler.sendEmptyMessageDelayed(MSG_CLICK_VOICE, 500);
    }

    /**
     * When the zip cannot be read, or its lyric file is missing or parses to null, book.book_pages
     * keeps whatever the intent's book carried.
     */
    private void loadLesson() {//读取本地课程数据
        BookZipReader zipReader = new BookZipReader(book);
        zipFile = zipReader.readZipFile();
        if (zipFile != null && new File(zipFile.lrc.path).exists()) {
            String json = AssetUtil.readFile(zipFile.lrc.path);
            ZHLLrcEntity lrcEntity = JsonHp.getGson().fromJson(json, ZHLLrcEntity.class);
            if (lrcEntity != null) {
                buildPages(lrcEntity);
            }
        }
    }


    /**
     * Rebuilds book.book_pages from the lyric JSON. A source page with more than one audio entry
     * is split into one pager page per audio entry: that page takes the image and the sections
     * whose page_number matches the entry's. Other source pages map to a single pager page, with
     * image 1 on the left and image 2 on the right, and all sections. Output pages are numbered
     * from 1 in order; for example, source pages with two and one audio entries become pages 1, 2
     * and 3.
     */
    private void buildPages(ZHLLrcEntity lrcEntity) {
        book.book_pages = new ArrayList<>();
        if (lrcEntity.getPages() != null && lrcEntity.getPages().size() > 0) {
            int pageIndex = 1;
            for (ZHLLrcEntity.PagesBean pageEntity : lrcEntity.getPages()) {
                if (pageEntity.getAudio_list() != null && pageEntity.getAudio_list().size() > 1) {
                    //拆分
                    for (ZHLLrcEntity.PagesBean.AudioListBean audioBean : pageEntity.getAudio_list()) {
                        ZHLTimeBookPageEntity pageBookEntity = new ZHLTimeBookPageEntity();
                        pageBookEntity.audio_url = findAudioPath(audioBean.getAudio_url());

                        for (ZHLLrcEntity.PagesBean.ImageResourceBean imageBean : pageEntity.getImage_resource()) {
                            if (audioBean.getPage_number() == imageBean.getPage_number()) {
                                pageBookEntity.img_left = findImagePath(imageBean.getImage_url());
                            }
                        }

                        pageBookEntity.text = new ArrayList<>();
                        for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pageEntity.getSections()) {
                            // In the split branch a section whose words list is null or empty is
                            // dropped, because its page cannot be matched.
                            if (sectionsBean.getWords() != null && sectionsBean.getWords().size() > 0) {
                                if (audioBean.getPage_number() == sectionsBean.getWords().get(0).getPage_number()) {
                                    ZHLTimeBookPageEntity.TextBean textBean = new ZHLTimeBookPageEntity.TextBean();
                                    textBean.text_en = sectionsBean.getText();
                                    textBean.text_cn = sectionsBean.getTranslate();

                                    ZHLLrcEntity.PagesBean.SectionsBean.WordsBean wordBean = sectionsBean.getWords().get(0);
                                    // Cue times come as strings and are parsed only when
                                    // non-empty; a non-numeric value makes Integer.parseInt throw
                                    // NumberFormatException.
                                    if (!TextUtils.isEmpty(wordBean.getCue_start_ms())) {
                                        textBean.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                                    }
                                    if (!TextUtils.isEmpty(wordBean.getCue_end_ms())) {
                                        textBean.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());
                                    }

                                    pageBookEntity.text.add(textBean);
                                }
                            }

                        }

                        pageBookEntity.page_number = pageIndex;
                        book.book_pages.add(pageBookEntity);
                        pageIndex++;
                    }

                } else {
                    // With no audio entries, audio_url stays null, and the voice button then plays
                    // nothing for this page.
                    ZHLTimeBookPageEntity pageBookEntity = new ZHLTimeBookPageEntity();
                    if (pageEntity.getAudio_list() != null && pageEntity.getAudio_list().size() > 0) {
                        pageBookEntity.audio_url = findAudioPath(pageEntity.getAudio_list().get(0).getAudio_url());
                    }

                    for (ZHLLrcEntity.PagesBean.ImageResourceBean imageBean : pageEntity.getImage_resource()) {
                        // Image page numbers other than 1 and 2 are ignored.
                        switch (imageBean.getPage_number()) {
                            case 1:
                                pageBookEntity.img_left = findImagePath(imageBean.getImage_url());
                                break;
                            case 2:
                                pageBookEntity.img_right = findImagePath(imageBean.getImage_url());
                                break;
                        }
                    }

                    pageBookEntity.text = new ArrayList<>();
                    // Unlike the split branch, every section is kept here, even one without words;
                    // its cue times then keep their defaults.
                    for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pageEntity.getSections()) {
                        ZHLTimeBookPageEntity.TextBean textBean = new ZHLTimeBookPageEntity.TextBean();
                        textBean.text_en = sectionsBean.getText();
                        textBean.text_cn = sectionsBean.getTranslate();

                        if (sectionsBean.getWords() != null && sectionsBean.getWords().size() > 0) {
                            ZHLLrcEntity.PagesBean.SectionsBean.WordsBean wordBean = sectionsBean.getWords().get(0);
                            if (!TextUtils.isEmpty(wordBean.getCue_start_ms())) {
                                textBean.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                            }

                            if (!TextUtils.isEmpty(wordBean.getCue_end_ms())) {
                                textBean.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());
                            }
                        }

                        pageBookEntity.text.add(textBean);
                    }

                    pageBookEntity.page_number = pageIndex;
                    book.book_pages.add(pageBookEntity);
                    pageIndex++;
                }

            }
        }
        // Logs the whole rebuilt book as JSON for debugging; a serialization failure is only
        // printed and does not stop loading.
        try {
            LogUtil.log("BOOK PAGE :" + JsonHp.toJson(book));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Exact-name linear search over the zip's mp3 entries; it returns null when no entry matches.
     * It is only called from buildPages, which runs only after zipFile was found non-null.
     */
    private String findAudioPath(String audioName) {
        if (zipFile.mp3 != null && zipFile.mp3.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity fileEntity : zipFile.mp3) {
                if (fileEntity.name.equals(audioName)) {
                    return fileEntity.path;
                }
            }
        }
        return null;
    }

    /**
     * Same search over the zip's pic entries; a miss leaves the page's image field null.
     */
    private String findImagePath(String imageName) {
        if (zipFile.pic != null && zipFile.pic.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity fileEntity : zipFile.pic) {
                if (fileEntity.name.equals(imageName)) {
                    return fileEntity.path;
                }
            }
        }
        return null;
    }

    ////////////////////////////////请求结果处理///////////////////////////////////
    @Override
    public void onSuccess(ApiRequest request, Response response) {
        // Type 302 answers a reading submission, sent from the submit button or from the last-page
        // check in onPageScrollStateChanged. Type 27 answers the share content request sent from
        // the follow result dialog. Any unsuccessful response only shows its message.
        hideLoadingDialog();
        if (response.isSuccess()) {
            switch (request.getType()) {
                case 302:
                    final ReadSubmitResponseEntity readEntity = (ReadSubmitResponseEntity) response.getData();
                    if (readEntity != null) {
                        // Page audio is stopped before the result clip starts at offset 0.
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        String audioPath = "http://media.example/group1/M01/05/AA/dr5jH11ifXCIc68qAAAAPADrdAEAAIwDwIxWtwAAABU017.mp3";
                        player.play(audioPath, null, 0);
                        if (followMode) {

                            // After a successful follow submission, the stored per-page results
                            // are deleted, so the next follow session starts from blank results
                            // built by setupFollowMode.
                            SentenceResultDao.getInstance().deleteAll(sentenceResults);

                            BookFollowReadResultDialog resultDialog = BookFollowReadResultDialog.newInstance(readEntity.gold);
                            // The dialog is shown on the fragment manager of the activity that
                            // AppManager reports as current.
                            resultDialog.show(AppManager.getInstance().getCurrentActivity().getSupportFragmentManager());
                            resultDialog.setListener(new BookFollowReadResultDialog.OnActionListener() {
                                @Override
                                public void onBack() {//返回
                                    AnalyticsUtil.trackResultAction(book.id + "", book.book_name, book.cat_name, "跟读", "返回");
                                    finish();
                                }

                                @Override
                                public void onShare() {//分享
                                    AnalyticsUtil.trackResultAction(book.id + "", book.book_name, book.cat_name, "跟读", "去分享");
                                    // Asks for share content; its answer is handled by the type 27
                                    // case below.
                                    execute(RequestFactory.create(27, 41), ZHLBookReadActivity.this);
                                }
                            });
                        } else {
                            boolean followRead = false;
                            // Follow reading is offered only for type 2 books whose
                            // enable_repeat_after equals 1.
                            if (bookType == 2 && book.enable_repeat_after == 1) {
                                followRead = true;
                            }

                            final BookReadResultDialog resultDialog = BookReadResultDialog.newInstance(readEntity.gold, followRead);
                            resultDialog.show(AppManager.getInstance().getCurrentActivity().getSupportFragmentManager());
                            resultDialog.setListener(new BookReadResultDialog.OnActionListener() {
                                @Override
                                public void onBack() {//返回
                                    AnalyticsUtil.trackResultAction(book.id + "", book.book_name, book.cat_name, "阅读", "返回");
                                    finish();
                                }

                                @Override
                                public void onFollowRead() {//去跟读
                                    AnalyticsUtil.trackResultAction(book.id + "", book.book_name, book.cat_name, "阅读", "去跟读");
                                    // Relaunches this screen in follow mode with type 2 and closes
                                    // the reading instance.
                                    startFollow(ZHLBookReadActivity.this, book, 2, true);
                                    finish();
                                }
                            });
                        }

                    }
                    break;
                case 27:
                    // Only the first share entry is used; a null or empty list shows a failure
                    // toast and nothing is shared.
                    List<SocializeShareEntity> datas = (List<SocializeShareEntity>) response.getData();
                    if (datas == null || datas.isEmpty()) {
                        toast("分享内容获取失败，请重试");
                    } else {
                        shareEntity = datas.get(0);
                        // 下载图片
                        shareImageUris.add(null);
                        shareImageUris.add(null);
                        shareImageUris.add(null);

                        if (shareEntity != null) {
                            prepareShare();
                        }
                    }
                    break;

            }
        } else {
            toast(response.getMessage());
        }
    }


    @Override
    public void onFailure(ApiRequest request, String message) {
        // Hides any loading dialog and shows the failure message; nothing else changes.
        hideLoadingDialog();
        toast(message);
    }

    /**
     * Inflates the share card and fills it with the user's name and avatar, the book name and
     * cover, the best score, and the share title, text and QR image. The images come from
     * shareImageUris indices 0, 1 and 2.
     */
    private View buildShareView() {
        View content = LayoutInflater.from(this).inflate(R.layout.share_view_layout, null, false);
        TextView tvName = content.findViewById(R.id.tv_name);
        ImageView ivHead = content.findViewById(R.id.iv_head);

        TextView tvFinishBook = content.findViewById(R.id.tv_finish_book);
        ImageView ivBook = content.findViewById(R.id.iv_book);
        TextView tvScore = content.findViewById(R.id.tv_score);

        TextView tvAppTitle = content.findViewById(R.id.tv_app_title);
        TextView tvAppContent = content.findViewById(R.id.tv_app_content);
        ImageView ivQrCode = content.findViewById(R.id.iv_qr_code);

        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        if (userEntity != null) {
            ivHead.setImageURI(shareImageUris.get(0));
            tvName.setText(userEntity.real_name);
        }

        if (book != null) {
            tvFinishBook.setText("今天完成了《" + book.book_name + "》的 英文跟读练习！");
            ivBook.setImageURI(shareImageUris.get(1));
            // The score is shown after dividing by 100, the same scaling applyScore uses before
            // showScore.
            tvScore.setText("最优成绩：" + book.practice_score_max / 100 + "分");
        }

        if (shareEntity != null) {
            String appName = OwnApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
            // Rewrites shareEntity.title in place with the app name, so every later build starts
            // from the rewritten title.
            shareEntity.title = ShareTextHelper.ShareTextReplacer.replace(shareEntity.title, appName, 1);    // 标题
            tvAppTitle.setText(shareEntity.title);
            tvAppContent.setText(shareEntity.content);
            ivQrCode.setImageURI(shareImageUris.get(2));
        }

        return content;
    }


    /**
     * 处理分享
     */
    private void prepareShare() {
        // Any null slot means the images are not ready yet, and downloading restarts from index 0.
        // Only when every slot holds a Uri does sharing go ahead directly.
        if (shareImageUris.contains(null)) {
            showLoadingDialog();
            RequestQueue requestQueue = Volley.newRequestQueue(this);

            // When the avatar URL is empty, it is replaced by a marker string that loadShareImages
            // turns into a bundled drawable.
            String userAvatar = OwnApplicationLike.getUserInfo().avatar_url;
            if (TextUtils.isEmpty(userAvatar)) {
                // This marker string is recognised by loadShareImages.
                userAvatar = "default_avatar";
            }

            // The array order must match the slot order that buildShareView reads: avatar, book
            // cover, share image.
            String[] ossImgPath = new String[]{
                    userAvatar,
                    book.pic,
                    shareEntity.image_url
            };
            loadShareImages(ossImgPath, requestQueue, 0);
        } else {
            shareToWeixin();
        }
    }

    /**
     * Renders the share card to a bitmap sized 350 by 760 dp, converted to pixels, and shares it
     * as an image to the WEIXIN_CIRCLE target through UMeng.
     */
    private void shareToWeixin() {
        int width = DensityUtil.dpToPx(this, 350);
        int height = DensityUtil.dpToPx(this, 760);
        ViewBitmapUtil.getViewBitmap(buildShareView(), width, height).recycle();
        Bitmap bitmap = ViewBitmapUtil.getViewBitmap(buildShareView(), width, height);
        UMImage shareImage = new UMImage(this, bitmap);//微信分享图片
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(shareImage);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    /**
     * Only a successful share gives feedback; errors and cancellations pass silently.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Images load one at a time. Each success stores its Uri in the slot matching its index and
     * then requests the next. When index reaches the array length, all three slots are filled and
     * sharing starts. An empty URL ends the chain with a failure toast. Wherever the chain ends, it
     * stops its request queue.
     */
    private void loadShareImages(final String[] url, final RequestQueue requestQueue, final int index) {
        // Reaching the end of the array means every slot is filled, so the queue is stopped and
        // sharing starts.
        if (index == url.length) {
            requestQueue.stop();
            hideLoadingDialog();
            shareToWeixin();
            return;
        }

        final String urlStr = url[index];
        if (TextUtils.isEmpty(urlStr)) {
            requestQueue.stop();
            hideLoadingDialog();
            toast("分享失败");
            return;
        }

        // The marker fills the slot with a resource Uri and moves on without any network request.
        if ("default_avatar".equals(urlStr)) {  // default user head image
            Uri defaultUri = ImageUrlUtils.fromResource(R.drawable.default_head);
            shareImageUris.set(index, defaultUri);
            loadShareImages(url, requestQueue, index + 1);
            return;
        }

        // Each image is requested at no more than 600 by 600, centre-cropped, as ARGB_8888. It
        // passes through DensityUtil.processBitmap with its slot index before becoming a Uri.
        ImageRequest imageRequest = new ImageRequest(urlStr,
                new com.android.volley.Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        Uri shareUri;
                        response = DensityUtil.processBitmap(response, index);
                        shareUri = ImageUrlUtils.fromBitmap(response);

                        shareImageUris.set(index, shareUri);

                        loadShareImages(url, requestQueue, index + 1);
                    }
                }, 600, 600, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a download error the chain stops, and the unfilled slots stay null, so the
                // next prepareShare downloads all three images again.
                requestQueue.stop();
                // 主线程(UI线程)
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        toast("图片下载失败");
                        hideLoadingDialog();
                    }
                });
            }
        });

        requestQueue.add(imageRequest);
    }


    /**
     * ButterKnife routes clicks from the five header views to this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_voice, R.id.iv_set, R.id.tv_submit, R.id.iv_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In follow mode, leaving asks for confirmation; choice 0 saves the per-page
                // results so that setupFollowMode can restore them next time.
                if (followMode) {
                    WordsPreviewExitDialog dialog = WordsPreviewExitDialog.newInstance("您还没有完成跟读是否退出？");
                    dialog.setListener(new WordsPreviewExitDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int choice) {
                            if (choice == 0) {
                                SentenceResultDao.getInstance().saveOrUpdateAll(sentenceResults);
                                finish();
                            }
                        }
                    });
                    dialog.show(fragmentManager);
                } else {
                    finish();
                }

                break;
            case R.id.tv_submit:
                // Builds a type 2 submission from every page's follow result; reading mode instead
                // sends type 1 from onPageScrollStateChanged.
                ABCTimeReadResultEntity submitEntity = new ABCTimeReadResultEntity();
                submitEntity.book_id = book.id;

                submitEntity.type = 2;
                submitEntity.sentence_result = new ArrayList<>();
                int score = 0;
                int duration = 0;
                SentenceResultEntity resultEntity;
                for (int i = 0; i < sentenceResults.size(); i++) {
                    // 结果为空时使用默认值
                    resultEntity = sentenceResults.get(i);
                    if (resultEntity == null) {
                        resultEntity = new SentenceResultEntity();
                        resultEntity.score = 10000;
                        resultEntity.audio_url = "";
                        resultEntity.result_json = "";
                    }

                    // Recording spans are summed in milliseconds; spend_time converts them to whole
                    // seconds by truncation, so 12500 ms becomes 12.
                    duration += resultEntity.last_audio_span_time;
                    score += resultEntity.score;
                    submitEntity.sentence_result.add(resultEntity);
                }

                // Integer average of the page scores; for example, 9000, 8000 and 7500 sum to
                // 24500 and average to 8166.
                submitEntity.score = score / sentenceResults.size();
                // The submitted average is kept on the book so the share card in buildShareView
                // shows it.
                book.practice_score_max = submitEntity.score;
                submitEntity.spend_time = duration / 1000; // 毫秒转为秒

                // The request is sent as type 302, and its answer goes to onSuccess.
                executeLoadingCanStop(RequestFactory.create(302, submitEntity, bookType), this);


                break;
            case R.id.iv_language:
                // Switching language posts a ScrollEvent with code 2 or 1 for the current page's
                // page_number and swaps the icon to the other language.
                if (englishOnly) {
                    EventBus.getDefault().post(new ScrollEvent(2, book.book_pages.get(currentPage).page_number));//显示中文
                    englishOnly = false;
                    ivLanguage.setImageDrawable(context.getResources().getDrawable(R.drawable.english));
                } else {
                    EventBus.getDefault().post(new ScrollEvent(1, book.book_pages.get(currentPage).page_number));//隐藏中文
                    englishOnly = true;
                    ivLanguage.setImageDrawable(context.getResources().getDrawable(R.drawable.chinese));
                }

                break;
            case R.id.iv_voice:
                // The click acts only while playState is STATE_IDLE: a playing clip is stopped,
                // otherwise the current page's audio starts, and an empty audio_url does nothing.
                if (playState == STATE_IDLE) {
                    if (player.isPlaying()) {
                        player.stop();
                    } else {
                        if (currentPage < book.book_pages.size()) {
                            playState = STATE_IDLE;
                            String url = book.book_pages.get(currentPage).audio_url;
                            if (!TextUtils.isEmpty(url)) {
                                player.play(url, null);
                            }
                        }

                    }
                }
                break;
            case R.id.iv_set:
                // The popup is created on first use. Later clicks toggle it, and before showing it
                // again they restore the seek bar to the last committed progress and the radio
                // buttons to autoPlay.
                if (settingsPopup == null) {
                    showSettingsPopup();
                } else {
                    if (settingsPopup.isShowing()) {
                        settingsPopup.dismiss();
                    } else {
                        if (speedSeekBar != null) {
                            speedSeekBar.setProgress(speedProgress);
                        }
                        syncSettingRadio();
                        settingsPopup.showAsDropDown(ivSet);
                    }
                }

                break;


        }
    }

    /**
     * Stays null until showSettingsPopup builds the popup, which is why the reopen path checks it.
     */
    private SeekBar speedSeekBar;

    /**
     * Builds the settings popup with an auto play switch and a speed seek bar. A background
     * drawable together with outside touchable lets a tap outside the popup dismiss it.
     */
    private void showSettingsPopup() {
        View view = getLayoutInflater().inflate(R.layout.read_book_set_dialog, null);
        switchGroup = view.findViewById(R.id.switch_group);
        switchOpen = view.findViewById(R.id.switch_open);
        switchClose = view.findViewById(R.id.switch_close);
        speedSeekBar = view.findViewById(R.id.seekBar);

        settingsPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        settingsPopup.setBackgroundDrawable(new BitmapDrawable());
        settingsPopup.setOutsideTouchable(true);
        settingsPopup.showAsDropDown(ivSet);

        syncSettingRadio();
        speedSeekBar.setOnSeekBarChangeListener(this);
        switchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.switch_open:
                        autoPlay = true;
                        break;
                    case R.id.switch_close:
                        autoPlay = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns early until the popup has been built; otherwise it checks the radio button that
     * matches autoPlay.
     */
    private void syncSettingRadio() {
        if (switchOpen == null || switchClose == null) {
            return;
        }

        if (autoPlay) {
            switchOpen.setChecked(true);
        } else {
            switchClose.setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Any page change stops current audio and any pending voice click, then schedules a new click,
     * so the new page's audio starts 500 ms later.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;

        stopPlaybackAndTimer();

        scheduleVoiceClick();

        tvPageIndicator.setText((currentPage + 1) + "/" + book.book_pages.size());
    }

    private void scheduleVoiceClick() {
        handler.sendEmptyMessageDelayed(MSG_CLICK_VOICE, 500);
    }

    /**
     * In reading mode, an idle state with pageSettled still false on the last page sends a type 1
     * submission with score 10000; follow mode submits only through the button.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (!pageSettled && currentPage >= (book.book_pages.size() - 1) &&
                        !followMode) {
                    ABCTimeReadResultEntity resultEntity = new ABCTimeReadResultEntity();
                    resultEntity.book_id = book.id;
                    resultEntity.type = 1;
                    resultEntity.score = 10000;
                    executeLoadingCanStop(RequestFactory.create(302, resultEntity, bookType), this);
                }
                pageSettled = true;

                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                pageSettled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                pageSettled = true;
                break;
        }
    }

    /**
     * Stops audio if it is playing and drops any queued voice click.
     */
    private void stopPlaybackAndTimer() {
        if (player.isPlaying()) {
            player.stop();
        }
        handler.removeMessages(MSG_CLICK_VOICE);
    }

    /**
     * The default of 50 maps to speed 1.0 under the formula in onStopTrackingTouch.
     */
    private int speedProgress = 50;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Speed changes only when the thumb is released, not while it is dragged. The speed is 0.5
     * plus progress divided by 100, so progress 50 gives 1.0 and 80 gives 1.3.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        speedProgress = seekBar.getProgress();
        if (player != null) {
            float speed = 0.5f + speedProgress / 100f;
            player.setSpeed(speed);
            applySpeed(speed);
        }
    }

    /**
     * Set the speed.
     */
    private void applySpeed(float speed) {
        //保留两位小数
        BigDecimal bd = new BigDecimal(speed);
        // Rounds to two decimals half up, for example progress 30 gives the float 0.8, which is
        // stored as 0.80 rather than the float's longer binary expansion.
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        playbackSpeed = bd.floatValue();


        // Posts the rounded speed with the current page's page_number, so the page fragments can
        // pick up the change.
        int pageNumber = book.book_pages.get(currentPage).page_number;
        SpeedChangeEvent speedChangeEvent = new SpeedChangeEvent("speed", playbackSpeed, pageNumber);
        EventBus.getDefault().post(speedChangeEvent);
    }

    /////-----------------语音测评------------------//////
    @Override
    public void stopPlayback() {
        // SpeechEvaluator calls this through its listener; it stops page audio and cancels the
        // pending voice click, so no delayed click starts audio afterwards.
        if (player.isPlaying()) {
            player.stop();
        }
        handler.removeMessages(MSG_CLICK_VOICE);
    }

    @Override
    public void onEvaluateStart() {
        startEvaluation();
    }

    private void startEvaluation() {
        StringBuffer refText = new StringBuffer();
        List<ZHLTimeBookPageEntity.TextBean> list = book.book_pages.get(currentPage).text;
        for (int i = 0; i < list.size(); i++) {
            refText.append(list.get(i).text_en);
        }

        float difficulty = book.oral_ratio / 100f;
        speechEvaluator.start(currentPage, refText.toString(), difficulty, maxRecordMs);
    }

    @Override
    public void onEvaluateIdle() {

    }

    @Override
    public void onEvaluateVolume(int volume) {

    }

    @Override
    public void onAudioSpanChanged(int time) {
        // Stores the recording span for the current page; the submit button sums these spans in
        // milliseconds.
        sentenceResults.get(currentPage).last_audio_span_time = time;
    }

    @Override
    public void onEvalError(EvalEngine engine, EvalError error,
                              EvalEngine.EvalType type) {
        // These two error codes open the network error dialog; every other error resets the
        // evaluator instead.
        if (error.code == -1001 || error.code == -1002) {
            DialogHelper.showNetworkErrorDialog(this, true);
        } else {
            speechEvaluator.reset();
        }
    }

    @Override
    public void onEvalResult(EvalEngine.Request request, Object data) {
        // This callback is handled as a failed evaluation: the page's result is cleared and a
        // score of 0 is shown.
        onEvalFailure(data);
    }

    @Override
    public void onEvalSuccess(String resultJson, String audioUrl, EvalEngine.Request request, Object data) {
        // Called with the engine's JSON and the recorded audio location; the score is computed and
        // stored for the current page.
        applyScore(resultJson, audioUrl, data);
    }

    @Override
    public void onEvalComplete() {
        // Runs after every evaluation to refresh the stars and the visibility of the submit
        // button.
        refreshSubmitButton();
    }

    /////score dispaly

    private void onEvalFailure(Object data) {
        // An empty result_json marks the page as not done, so allSentencesScored keeps the submit
        // button hidden until the page is recorded again.
        LogUtil.log("===============evalError=================");
        sentenceResults.get(currentPage).result_json = "";
        sentenceResults.get(currentPage).audio_url = "";
        sentenceResults.get(currentPage).score = 0;
        speechEvaluator.showScore(0);
    }

    private void applyScore(String resultJson, String audioPath, Object data) {
        // 解析评测结果
        PCResult evalResult = new PCResult();
        try {
            evalResult = Response.getGson().fromJson(resultJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 计算句子得分(所有成绩节点总分,之后取平均)
        int totalSentenceScore = 0;
        if (evalResult.lines != null) {
            for (int i = 0; i < evalResult.lines.size(); i++) {
                totalSentenceScore = (int) (totalSentenceScore + evalResult.lines.get(i).score * 100.0);
            }

            totalSentenceScore /= evalResult.lines.size();
        }

        //////存储结果数据
        sentenceResults.get(currentPage).result_json = resultJson;
        sentenceResults.get(currentPage).audio_url = audioPath;
        sentenceResults.get(currentPage).score = totalSentenceScore;

        int sentenceScore = sentenceResults.get(currentPage).score / 100;
        speechEvaluator.showScore(sentenceScore);

        // Rebuilds the same joined reference text as startEvaluation for the analytics event.
        StringBuffer refText = new StringBuffer();
        List<ZHLTimeBookPageEntity.TextBean> textlist = book.book_pages.get(currentPage).text;
        for (int i = 0; i < textlist.size(); i++) {
            refText.append(textlist.get(i).text_en);
        }
        AnalyticsUtil.trackSentenceScore(book.id + "", book.book_name, book.cat_name, refText.toString(), sentenceScore + "", "句子");
    }


    /**
     * Shows the submit button only when every page has a non-empty result_json.
     */
    private void refreshSubmitButton() {
        followAdapter.notifyDataSetChanged();

        if (allSentencesScored()) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Counts pages still missing a result; an empty list counts as all done.
     */
    private boolean allSentencesScored() {
        int notDone = 0;
        for (int i = 0; i < sentenceResults.size(); i++) {
            if (TextUtils.isEmpty(sentenceResults.get(i).result_json)) {
                notDone++;
            }
        }

        return notDone <= 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each ACTION_DOWN is passed first to the fragment on screen. The event then goes on
        // through normal dispatch, so nothing is consumed here.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (currentFragment != null) {
                    currentFragment.onUserTouch(ev);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onPause() {
        // Leaving the foreground stops audio and cancels any evaluation in progress.
        super.onPause();
        player.stop();
        speechEvaluator.onCancel();
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered first so no posted event reaches a destroyed screen. The exit
        // analytics runs only when a book was loaded.
        EventBus.getDefault().unregister(this);
        player.release();
        speechEvaluator.release();
        if (book != null) {
            AnalyticsUtil.trackReadExit(book.id + "", book.book_name, book.cat_name, followMode ? "跟读" : "阅读");
        }
        super.onDestroy();
    }

    //////==========adapter=========/////

    public class BookPagerAdapter extends FragmentPagerAdapter {
        public BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Records the fragment on screen so that dispatchTouchEvent can forward touches to it.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            currentFragment = (BookReadFragment) object;
        }

        @Override
        public Fragment getItem(int position) {
            // 1 means English only and 2 means English with Chinese, the same codes sent in
            // ScrollEvent by onViewClicked. New fragments start with the current language, speed
            // and list height.
            int languageState = englishOnly ? 1 : 2;
            return BookReadFragment.newInstance(book.book_pages.get(position), languageState, playbackSpeed, recyclerHeight, followMode);
        }

        @Override
        public int getCount() {
            // A null page list yields an empty pager.
            return book.book_pages == null ? 0 : book.book_pages.size();
        }
    }


}
