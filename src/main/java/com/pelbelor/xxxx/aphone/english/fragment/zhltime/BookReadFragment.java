/*
 * Shows one page of a read-along book in a view pager: the page's left and right pictures with a
 * folding view over them, and its sentences as English-only or English-and-Chinese text. initView
 * reads the arguments set by newInstance, binds views and registers for EventBus, and initData
 * then fills the views. PlayStateEvent, SpeedChangeEvent and ScrollEvent events drive playHandler.
 * playHandler highlights each sentence at its cue start divided by playSpeed, while timerRunnable
 * counts elapsed time for speed changes. Tapping a word sends request 478 and shows a popup, whose
 * full-entry link sends request 624 and opens the dictionary result screen.
 */
package com.pelbelor.xxxx.aphone.english.fragment.zhltime;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.event.zhltime.SpeedChangeEvent;
import com.pelbelor.xxxx.aphone.event.PlayStateEvent;
import com.pelbelor.xxxx.aphone.event.ScrollEvent;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.ui.zhltime.FoldTextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.GetWordTextView;
import com.pelbelor.xxxx.aphone.util.AudioPlayer;
import com.pelbelor.xxxx.aphone.util.media.MediaPlayerHelper;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Response;

/**
 * 听读页面fragment
 */
public class BookReadFragment extends BaseVpFragment implements RequestCallback
{
    /**
     * Bound by ButterKnife in initView. tvMove gets rlMove as its parent and is folded by
     * foldRunnable; tvContext shows the sentences, reports tapped words and draws highlights.
     */
    @BindView(R.id.tv_move) FoldTextView tvMove;
    @BindView(R.id.scroll_view_parent) NestedScrollView scrollView;
    @BindView(R.id.iv_move) ImageView ivMove;
    @BindView(R.id.rl_move) RelativeLayout rlMove;
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.tv_context) GetWordTextView tvContext;
    @BindView(R.id.empty_picture_layout) LinearLayout emptyPicture;

    /**
     * Sentences in its text list carry cue_start_ms and cue_end_ms, which every timing and
     * highlight method indexes by sentence position.
     */
    private ZHLTimeBookPageEntity pageEntity;

    private static final String ARG_PAGE = "PAGE";
    private static final String ARG_LANGUAGE = "language";
    private static final String ARG_PLAY_SPEED = "play_speed";
    /**
     * Key for the top padding of tvContext; a SpeedChangeEvent of type "hight" can change the
     * padding later.
     */
    private static final String ARG_HEIGHT = "hight";

    /**
     * Compared with PlayStateEvent.state: idle ends highlighting, playing restarts it from the
     * first sentence.
     */
    private static final int STATE_IDLE = 0x0;
    private static final int STATE_PLAYING = 0x1;

    /**
     * 1 shows English only, 2 shows each English line followed by its Chinese line; highlightText
     * computes offsets from it, so it must match the text on screen.
     */
    private int language = 1;
    private String englishText = "";
    private String bilingualText = "";
    /**
     * Position of the last word tap, reported by GetWordTextView and used later to place the
     * popup.
     */
    private int touchX = 0, touchY = 0;

    private AudioPlayer audioPlayer = AudioPlayer.getInstance();
    /**
     * Index of the next sentence to highlight. It is incremented right after each highlight, so
     * currentIndex - 1 is the highlighted sentence and 0 means none.
     */
    private int currentIndex = 0;
    /**
     * Divides every cue delay: at 2.0, a 3000 ms gap waits 1500 ms.
     */
    public float playSpeed = 1.0f;
    private int paddingTop=0;

    private Handler uiHandler = new Handler();  // 处理图片折叠任务的Handler
    private Handler timerHandler = new Handler();   // 处理计时的Handler
    PopupWindow popupWindow;

    public static BookReadFragment newInstance(ZHLTimeBookPageEntity pageEntity, int language, float playSpeed, int height, boolean isLast)
    {
        // The page, language, speed and top padding go into arguments so they survive re-creation;
        // initView reads them back.
        Bundle args = new Bundle();
        BookReadFragment fragment = new BookReadFragment();
        args.putSerializable(ARG_PAGE, pageEntity);
        args.putInt(ARG_LANGUAGE, language);
        args.putFloat(ARG_PLAY_SPEED, playSpeed);
        args.putInt(ARG_HEIGHT, height);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.book_read_fragment;
    }

    @Override
    public void initView()
    {
        // Without arguments an empty page in English at normal speed is used, so pageEntity is not
        // null afterwards.
        if (getArguments() != null)
        {
            pageEntity = (ZHLTimeBookPageEntity) getArguments().getSerializable(ARG_PAGE);
            language = getArguments().getInt(ARG_LANGUAGE);
            playSpeed = getArguments().getFloat(ARG_PLAY_SPEED);
            paddingTop = getArguments().getInt(ARG_HEIGHT);
        }
        else
        {
            pageEntity = new ZHLTimeBookPageEntity();
            language = 1;
            playSpeed = 1.0f;
        }
        // Views must be bound here, before initData touches them.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData()
    {
        // A padding of zero or less leaves the layout's own padding.
        if (paddingTop>0)
        {
            tvContext.setPadding(0,paddingTop,0,0);
        }
        // The placeholder shows only when neither image path is set.
        if (TextUtils.isEmpty(pageEntity.img_left) && TextUtils.isEmpty(pageEntity.img_right))
        {
            emptyPicture.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyPicture.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(pageEntity.img_left))
        {
            File file = new File(pageEntity.img_left);
            Glide.with(this).load(file).into(ivLeft);
        }
        if (!TextUtils.isEmpty(pageEntity.img_right))
        {
            File file = new File(pageEntity.img_right);
            Glide.with(this).load(file).into(ivRight);
            ivMove.setVisibility(View.VISIBLE);
            tvMove.setParentView(rlMove);
            // Folding is prepared only when both images exist, and only page 1 schedules its fold
            // here; setUserVisibleHint schedules it whenever a page becomes visible.
            if (!TextUtils.isEmpty(pageEntity.img_left))
            {
                tvMove.prepare();
                if (pageEntity.page_number == 1)
                {
                    uiHandler.postDelayed(foldRunnable, 2000);
                }
            }
        }
        else
        {
            ivMove.setVisibility(View.GONE);
        }
        // Both texts are built up front so a language switch only swaps strings; a language other
        // than 1 or 2 leaves the view empty.
        if (pageEntity.text.size() > 0)
        {
            buildEnglishText(pageEntity);
            buildBilingualText(pageEntity);
            switch (language)
            {
                case 1:
                    tvContext.setText(englishText);
                    break;
                case 2:
                    tvContext.setText(bilingualText);
                    break;
            }
            tvContext.setOnWordClickListener(new GetWordTextView.OnWordClickListener()
            {
                @Override
                public void onClick(String word, int x, int y)
                {
                    // The tap point is kept for showWordPopup, which runs only after request 478
                    // succeeds in onSuccess.
                    touchX = x;
                    touchY = y;
                    execute(RequestFactory.create(478, word), BookReadFragment.this);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            // Folding is posted only when both images exist, the same condition under which
            // initData calls tvMove.prepare(). pageEntity is null-checked because this can run
            // before initView.
            if (pageEntity != null && !TextUtils.isEmpty(pageEntity.img_left) && !TextUtils.isEmpty(pageEntity.img_right))
            {
                uiHandler.postDelayed(foldRunnable, 2000);
            }
        }
        else
        {
            if (pageEntity != null && !TextUtils.isEmpty(pageEntity.img_left) && !TextUtils.isEmpty(pageEntity.img_right))
            {
                uiHandler.removeCallbacks(foldRunnable);
            }
            if (popupWindow != null && popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }
            // Sends what 0 after 200 ms, which clears the highlight and cancels pending sentence
            // steps once the page is no longer visible.
            if (playHandler != null)
            {
                playHandler.sendEmptyMessageDelayed(0, 200);
            }
        }
    }

    public void onEventMainThread(ScrollEvent scrollEvent)
    {
        if (scrollEvent != null)
        {
            // direction becomes the language, and a missing text is rebuilt before display. When
            // offset equals this page's number, the highlight is reapplied to currentIndex - 1,
            // the last sentence highlighted.
            language = scrollEvent.direction;
            switch (scrollEvent.direction)
            {
                case 1:// 英文
                    if (!TextUtils.isEmpty(englishText))
                    {
                        tvContext.setText(englishText);
                    }
                    else
                    {
                        buildEnglishText(pageEntity);
                        tvContext.setText(englishText);
                    }
                    break;
                case 2:// 双语
                    if (!TextUtils.isEmpty(bilingualText))
                    {
                        tvContext.setText(bilingualText);
                    }
                    else
                    {
                        buildBilingualText(pageEntity);
                        tvContext.setText(bilingualText);
                    }
                    break;
            }
            // 恢复高亮文字
            if (scrollEvent.offset == pageEntity.page_number && currentIndex > 0)
            {
                highlightText(currentIndex - 1);
            }
        }
    }

    public void onEventMainThread(SpeedChangeEvent event)
    {
        if (event != null)
        {
            // A "speed" change for this page during playback reschedules the pending step through
            // changeSpeed, which also stores the new speed. Otherwise the speed is only stored and
            // used when the next step is scheduled.
            switch (event.type)
            {
                case "speed":// 速度变化
                    if (currentIndex > 0 && event.pageNumber == pageEntity.page_number)
                    {
                        changeSpeed(currentIndex, event.speed);
                    }
                    else
                    {
                        playSpeed = event.speed;
                    }
                    break;
                case "hight":
                    paddingTop=event.height;
                    if (paddingTop>0)
                    {
                        tvContext.setPadding(0,paddingTop,0,0);
                    }
                    break;
            }
        }
    }

    /**
     * 生成英文文本
     */
    private void buildEnglishText(ZHLTimeBookPageEntity pageEntity)
    {
        // Each sentence's English text plus one newline; highlightText's "+ 1" per sentence
        // depends on this layout.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < pageEntity.text.size(); i++)
        {
            buffer.append(pageEntity.text.get(i).text_en + "\n");
        }
        englishText = buffer.toString();
    }

    /**
     * 生成中英文本
     */
    private void buildBilingualText(ZHLTimeBookPageEntity pageEntity)
    {
        // Each sentence adds its English line, its Chinese line and two newlines, which matches
        // the en + cn + 2 count in highlightText.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < pageEntity.text.size(); i++)
        {
            buffer.append(pageEntity.text.get(i).text_en + "\n");
            buffer.append(pageEntity.text.get(i).text_cn + "\n");
        }
        bilingualText = buffer.toString();
    }

    private void playAudio(String voiceUrl)
    {
        // Stopping first makes a new tap replace the current sound rather than overlap it; an
        // empty URL only stops.
        audioPlayer.stop();
        if (!TextUtils.isEmpty(voiceUrl))
        {
            audioPlayer.play(voiceUrl, new MediaPlayerHelper.PlaybackListener()
            {
                @Override
                public void onComplete()
                {
                }
            }, 0);
        }
    }

    public void onEventMainThread(PlayStateEvent event)
    {
        // Events for other pages are ignored. Idle posts the reset message after 200 ms; playing
        // restarts from sentence 0.
        if (event != null && event.pageNumber == pageEntity.page_number)
        {
            if (event.state == STATE_IDLE)// 中断
            {
                playHandler.sendEmptyMessageDelayed(0, 200);
            }
            else if (event.state == STATE_PLAYING) // 播放
            {
                currentIndex = 0;
                // 开始计时
                scheduleWord(currentIndex);
            }
        }
    }

    /**
     * 给指定的句子安排一个定时器
     */
    private void scheduleWord(int currentIndex)
    {
        // Posts what 1 for the given sentence; an index past the end posts nothing. The first
        // sentence waits its own cue start, and each later one waits the gap from the previous cue
        // start, both divided by playSpeed. Cues at 500 and 2500 ms give 500 then 2000 ms at 1.0,
        // and 1000 then 4000 ms at 0.5.
        if (pageEntity.text.size() > currentIndex)
        {
            ZHLTimeBookPageEntity.TextBean textBean = pageEntity.text.get(currentIndex);
            Message message = new Message();
            message.what = 1;
            if (currentIndex == 0)
            {
                long delay = (long) (textBean.cue_start_ms * (1 / playSpeed));
                playHandler.sendMessageDelayed(message, delay);
            }
            else
            {
                long delay = (long) ((textBean.cue_start_ms - pageEntity.text.get(currentIndex - 1).cue_start_ms) * (1 / playSpeed));
                playHandler.sendMessageDelayed(message, delay);
            }
        }
    }

    /**
     * 计时更新
     */
    private void changeSpeed(int currentIndex, float playSpeed)
    {
        // Cancels the pending step and keeps the share of the current gap still to wait, measured
        // by elapsedMs against the gap at the old speed. Cues at 1000 and 3000 ms at 1.0 make a
        // 2000 ms gap; 600 ms elapsed leaves 0.7, and at 2.0 the 1000 ms gap yields a 700 ms wait.
        // Callers pass currentIndex > 0, so currentIndex - 1 exists.
        playHandler.removeCallbacksAndMessages(null);
        if (pageEntity.text.size() > currentIndex)
        {
            ZHLTimeBookPageEntity.TextBean textBean = pageEntity.text.get(currentIndex);
            Message message = new Message();
            message.what = 1;

            long oldPlayTime = (long) ((textBean.cue_start_ms - pageEntity.text.get(currentIndex - 1).cue_start_ms) * (1 / this.playSpeed));
            float elapsedPercent = (float) elapsedMs / oldPlayTime;
            float left = 1;
            if(elapsedPercent<1)
            {
                left = 1 - elapsedPercent;
            }
            else
            {
                // When the gap has already run out at the old speed, a tenth of the new gap is
                // still waited.
                left = 0.1f;
            }

            this.playSpeed = playSpeed;
            long newPlayTime = (long) ((textBean.cue_start_ms - pageEntity.text.get(currentIndex - 1).cue_start_ms) * (1 / this.playSpeed));
            playHandler.sendMessageDelayed(message, (long) (left * newPlayTime));
        }
        else
        {
            // The last sentence is highlighted: its end, dropped above, comes after that cue's
            // length at the new speed.
            this.playSpeed = playSpeed;
            ZHLTimeBookPageEntity.TextBean textBean = pageEntity.text.get(pageEntity.text.size() - 1);
            playHandler.sendEmptyMessageDelayed(0, (long) ((textBean.cue_end_ms - textBean.cue_start_ms) * (1 / playSpeed)));
        }
    }

    private void resetTimer()
    {
        // Starts the elapsed count over for a new sentence gap; only changeSpeed reads the count.
        elapsedMs = 0;
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * 高亮指定的句子
     */
    private void highlightText(int currentIndex)
    {
        // Offsets follow the built text: in English each earlier sentence adds its length plus one
        // newline, and in bilingual mode English plus Chinese plus two newlines. With English "Hi"
        // then "Go", index 1 gives start 3 and end 5.
        int start = 0;
        for (int i = 0; i < currentIndex; i++)
        {
            switch (language)
            {
                case 1:
                    start += pageEntity.text.get(i).text_en.length() + 1;
                    break;
                case 2:
                    start += pageEntity.text.get(i).text_en.length();
                    start += pageEntity.text.get(i).text_cn.length() + 2;
                    break;
            }
        }
        // Only the English part is highlighted, in bilingual mode too. An index past the list
        // borrows the last sentence's length.
        int end = start + pageEntity.text.get((pageEntity.text.size() > currentIndex ? currentIndex : pageEntity.text.size() - 1)).text_en.length();
        tvContext.highlight(start, end);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The player follows the fragment's lifecycle, pausing with it and resuming with it.
        audioPlayer.resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        audioPlayer.pause();
    }

    @Override
    public void onDestroyView()
    {
        // Unregistering and clearing all three handlers stops delayed events and highlights from
        // touching views after they are gone; a word popup goes with them.
        EventBus.getDefault().unregister(this);
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
        timerHandler.removeCallbacksAndMessages(null);
        playHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        audioPlayer.release();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(ApiRequest apiRequest, Response res)
    {
        if (!res.isSuccess())
        {
            // A refused 624 still ends its loading dialog.
            if (apiRequest.getType() == 624)
            {
                hideLoadingDialog();
            }
            return;
        }

        // 478 answers a word tap from initData, and 624 answers the popup's full-entry link. An
        // empty word or a missing word_info shows a toast instead.
        switch (apiRequest.getType())
        {
            case 478:// 获取需要点读的单词的信息
                GetWordEntity getWordEntity = (GetWordEntity) res.getData();
                if (getWordEntity == null || TextUtils.isEmpty(getWordEntity.word))
                {
                    toast("暂无单词信息");
                }
                else
                {
                    showWordPopup(getWordEntity);
                }
                break;
            case 624:
                hideLoadingDialog();
                WordInfoEnglishEntity wordInfoEnglishEntity = (WordInfoEnglishEntity) res.getData();
                if (null == wordInfoEnglishEntity || null == wordInfoEnglishEntity.word_info)
                {
                    toast("没有结果");
                }
                else
                {
                    DictionarySearchEnglishResultActivity.start(context, wordInfoEnglishEntity);
                }
                break;
        }
    }

    @Override
    public void onFailure(ApiRequest apiRequest, String errMsg)
    {
        // Failures follow onSuccess: 478 only shows a toast, while 624 also closes its loading
        // dialog and shows the server's message.
        switch (apiRequest.getType())
        {
            case 478:
                toast("暂无单词信息");
                break;
            case 624:
                hideLoadingDialog();
                toast(errMsg);
                break;
        }
    }

    /**
     * 用户触摸事件，用户操作后，停止后续的自动折叠
     */
    public void onUserTouch(MotionEvent ev)
    {
        // Cancels only a fold that is still pending; a fold that has already run stays.
        if (uiHandler != null && foldRunnable != null)
        {
            uiHandler.removeCallbacks(foldRunnable);
        }
    }

    /**
     * 图片折叠Runnable
     */
    private Runnable foldRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The null check covers a run after the views are unbound.
            if (tvMove != null)
            {
                tvMove.fold();
            }
        }
    };

    /**
     * 音频定时器
     */
    long elapsedMs = 0;
    /**
     * Adds 200 ms every 200 ms while a sentence gap runs. Because it is started with no delay, it
     * already reads 200 at its first run, so elapsedMs has 200 ms resolution and can run ahead by
     * up to one tick.
     */
    private Runnable timerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            elapsedMs += 200L;
            timerHandler.postDelayed(this, 200);
        }
    };

    /**
     * what 1 highlights sentence currentIndex, advances the index, then restarts the timer and
     * schedules the next sentence. Any other what resets the index, highlight and timer and drops
     * every pending message.
     */
    @SuppressLint("HandlerLeak")
    private Handler playHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    highlightText(currentIndex);
                    currentIndex++;
                    if (currentIndex < pageEntity.text.size())
                    {
                        resetTimer();
                        timerHandler.postDelayed(timerRunnable, 0);
                        scheduleWord(currentIndex);
                    }
                    else
                    {
                        // After the last sentence, the highlight stays for that cue's length at
                        // the current speed: a cue from 4000 to 5200 ms at 1.0 holds 1200 ms
                        // before the reset message.
                        ZHLTimeBookPageEntity.TextBean textBean = pageEntity.text.get(pageEntity.text.size() - 1);
                        long delay = (long) ((textBean.cue_end_ms - textBean.cue_start_ms) * (1 / playSpeed));
                        playHandler.sendEmptyMessageDelayed(0, delay);
                    }
                    break;
                default:
                    currentIndex = 0;
                    tvContext.clearHighlight();
                    resetTimer();
                    playHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    /**
     * 展示单词浮窗
     */
    private void showWordPopup(GetWordEntity entity)
    {
        // A new popup is built for each successful lookup and replaces the popupWindow reference.
        View contentView = getLayoutInflater().inflate(R.layout.get_words_layout, null);
        TextView wordText = contentView.findViewById(R.id.word_text);
        TextView phoneticText = contentView.findViewById(R.id.word_voice);
        LinearLayout explainLayout = contentView.findViewById(R.id.word_explain_layout);
        TextView seeFullText = contentView.findViewById(R.id.tv_see_full);

        wordText.setText(entity.word);
        // Only the first phonetic is shown and played; a word with none shows none.
        phoneticText.setText(entity.phonetics.isEmpty() ? "" : "[" + entity.phonetics.get(0).phone + "]");
        phoneticText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!entity.phonetics.isEmpty() && !TextUtils.isEmpty(entity.phonetics.get(0).voice))
                {
                    playAudio(entity.phonetics.get(0).voice);
                }
            }
        });
        seeFullText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This request shows a loading dialog, which onSuccess or onFailure hides for type
                // 624.
                executeLoadingCanStop(RequestFactory.create(624, entity.word), BookReadFragment.this);
            }
        });
        // Each meaning group becomes one row: its part of speech followed by its meanings, joined
        // with no separator.
        if (entity.meanings.size() > 0)
        {
            for (int i = 0; i < entity.meanings.size(); i++)
            {
                GetWordEntity.MeaningsBean meaningsBean = entity.meanings.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.get_word_explain_item, null);
                TextView explainText = view.findViewById(R.id.word_explain);
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < meaningsBean.meaning.size(); j++)
                {
                    stringBuffer.append(meaningsBean.meaning.get(j));
                }
                explainText.setText(meaningsBean.pos + stringBuffer.toString());
                explainLayout.addView(view);
            }
        }
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with outside touch so that a tap outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Drawn at the tap point, moved down 10 dp, measured from the top-start corner of
        // scrollView's window.
        popupWindow.showAtLocation(scrollView, Gravity.TOP | Gravity.START, touchX, touchY + DensityUtil.dpToPx(context, 10.0f));
        // Dismissing the popup clears the word selection; the null check covers a dismissal after
        // the views are unbound.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                if (tvContext != null)
                {
                    tvContext.clearSelection();
                }
            }
        });
    }
}
