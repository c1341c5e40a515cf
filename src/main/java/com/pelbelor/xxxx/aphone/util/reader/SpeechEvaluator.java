/*
 * A recording runs on its own thread: start opens the microphone, sets recording and loops,
 * reading samples into a PCM file while posting volume and elapsed time to the main thread. The
 * loop ends when recording is cleared by a tap or reset, or when the limit is reached. The thread
 * then frees the recorder and, unless session has moved on, hands the file to the engine. Engine
 * outcomes come back through finish, which posts the outcome and the idle calls onto the main
 * looper.
 */
package com.pelbelor.xxxx.aphone.util.reader;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.speech.engine.sdk.core.eval.EvalEngine;
import com.speech.engine.sdk.core.eval.EvalError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Follow-reading. A tap on the mic asks the listener to begin (onEvaluateStart, which calls start); a second tap or
 * the time limit ends the recording (16 kHz 16-bit mono PCM in the cache), which the speech engine then scores.
 * Listener calls come on the main thread.
 */
public class SpeechEvaluator implements View.OnClickListener, EvalEngine.Listener {
    private static final int RATE = 16000;
    private final Activity host;
    private final RecorderVisulizerView mic;
    private final EvalEngine engine = new EvalEngine();
    private final Handler main = new Handler(Looper.getMainLooper());
    private EvaluateListener listener;
    /**
     * Shared with the recorder thread: clearing it ends the read loop once the current read
     * returns.
     */
    private volatile boolean recording;
    /** Grows with each start and reset, so that a reset recording is not scored. */
    private volatile int session;
    /**
     * The page of the latest start, passed to the listener as the data of every outcome.
     */
    private int index;

    public interface EvaluateListener {
        void stopPlayback();

        void onEvaluateStart();

        void onEvaluateIdle();

        void onEvaluateVolume(int volume);

        void onAudioSpanChanged(int timeMs);

        void onEvalError(EvalEngine engine, EvalError error, EvalEngine.EvalType type);

        /** The engine found nothing to score. */
        void onEvalResult(EvalEngine.Request request, Object data);

        void onEvalSuccess(String resultJson, String audioUrl, EvalEngine.Request request, Object data);

        void onEvalComplete();
    }

    public SpeechEvaluator(Activity host, RecorderVisulizerView mic) {
        this.host = host;
        this.mic = mic;
        mic.setText(R.string.follow_record);
        mic.setOnClickListener(this);
    }

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap while recording only clears the flag; the recorder thread then finishes and
        // submits the file. Otherwise the listener must stop playback and call start, so
        // setListener has to come first.
        if (recording) {
            recording = false;
        } else {
            listener.stopPlayback();
            listener.onEvaluateStart();
        }
    }

    /** Records for page index until a tap or maxRecordMs, then scores it against refText. */
    public void start(final int index, final String refText, final float difficulty, final int maxRecordMs) {
        this.index = index;
        // id remembers this recording's session; a reset, an IO failure or a newer start raises
        // session, so this file is then never evaluated.
        final int id = ++session;
        // One file per page index, so recording the same page again overwrites the previous take.
        final File file = new File(host.getCacheDir(), "follow_" + index + ".pcm");
        // The size is in bytes; with 16-bit samples, the short buffer below holds half as many
        // values.
        final int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        recording = true;
        mic.setText(R.string.follow_stop);
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] samples = new short[size / 2];
                byte[] bytes = new byte[size];
                long total = 0;
                try (OutputStream out = new FileOutputStream(file)) {
                    // total counts samples, so total * 1000 / RATE is the milliseconds recorded:
                    // with maxRecordMs 5000 the loop stops once 80000 samples are written. A read
                    // that ends past the limit is still kept whole.
                    while (recording && total * 1000 / RATE < maxRecordMs) {
                        int n = record.read(samples, 0, samples.length);
                        int peak = 0;
                        for (int i = 0; i < n; i++) {
                            // Each sample is written low byte first: 0x1234 becomes 0x34 then
                            // 0x12, the little-endian PCM the file holds.
                            bytes[2 * i] = (byte) samples[i];
                            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                            // The int promotion makes abs(-32768) 32768, so peak stays within
                            // 0..32768.
                            peak = Math.max(peak, Math.abs(samples[i]));
                        }
                        // A zero or negative read writes nothing and reports nothing; the loop
                        // simply reads again.
                        if (n > 0) {
                            out.write(bytes, 0, 2 * n);
                            total += n;
                            // Volume is scaled to 0..100, so a peak of 16384 reports 50; the span
                            // is the total recorded time in milliseconds.
                            report(peak * 100 / 32768, (int) (total * 1000 / RATE));
                        }
                    }
                } catch (IOException e) {
                    // Raising session before reporting makes the id check below fail, so a broken
                    // file is reported as an error and not evaluated.
                    session++;
                    onError(engine, new EvalError(2, e.toString()), EvalEngine.EvalType.SENTENCE);
                }
                recording = false;
                record.stop();
                record.release();
                // The recorder is freed whatever ended the loop; only the session that is still
                // current reaches the engine.
                if (id == session) {
                    engine.evaluate(new EvalEngine.Request(refText, file.getPath(), difficulty), SpeechEvaluator.this);
                }
            }
        }).start();
    }

    private void report(final int volume, final int spanMs) {
        // Runs on the recorder thread, so the views and the listener are touched only through the
        // main looper.
        main.post(new Runnable() {
            @Override
            public void run() {
                mic.setVolume(volume);
                listener.onEvaluateVolume(volume);
                listener.onAudioSpanChanged(spanMs);
            }
        });
    }

    @Override
    public void onSuccess(final EvalEngine.Request request, final String resultJson) {
        finish(new Runnable() {
            @Override
            public void run() {
                // The recorded file path is passed as the audio url, and the page index as data.
                listener.onEvalSuccess(resultJson, request.audioPath, request, index);
            }
        });
    }

    @Override
    public void onNoSpeech(final EvalEngine.Request request) {
        finish(new Runnable() {
            @Override
            public void run() {
                listener.onEvalResult(request, index);
            }
        });
    }

    @Override
    public void onError(final EvalEngine engine, final EvalError error, final EvalEngine.EvalType type) {
        finish(new Runnable() {
            @Override
            public void run() {
                listener.onEvalError(engine, error, type);
            }
        });
    }

    /** Delivers the outcome, then the evaluation is complete and the mic idle. */
    private void finish(final Runnable outcome) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Order: the outcome first, then onEvalComplete, then the mic volume is zeroed and
                // the listener is told it is idle. The mic text is not reset here; showScore or
                // reset sets it next.
                outcome.run();
                listener.onEvalComplete();
                mic.setVolume(0);
                listener.onEvaluateIdle();
            }
        });
    }

    public void showScore(int score) {
        mic.setText(score + "分");
    }

    /** Drops a recording under way; nothing is scored. */
    public void reset() {
        // Raising session stops a running recorder thread from evaluating, and clearing recording
        // ends its loop.
        session++;
        recording = false;
        mic.setVolume(0);
        mic.setText(R.string.follow_record);
    }

    public void onCancel() {
        reset();
    }

    /**
     * Same as reset: a recording under way is dropped and the mic is shown idle.
     */
    public void release() {
        reset();
    }
}
