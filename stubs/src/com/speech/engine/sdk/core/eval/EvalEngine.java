// Stands in for the speech-evaluation SDK (com.speech.engine.sdk.core.eval.EvalEngine): scores, offline, a recording
// of 16 kHz 16-bit little-endian mono PCM against its reference text. The recording is cut into 20 ms frames, voiced
// when loud enough; each sentence of the text gets a share of the recording by its word count and scores the voiced
// part of its share, times how well the length of all speech fits the length of the text (stricter with difficulty).
package com.speech.engine.sdk.core.eval;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class EvalEngine {
    private static final int FRAME_SAMPLES = 320, FRAME_MS = 20, VOICED_LEVEL = 500, MS_PER_WORD = 400;

    public enum EvalType {
        SENTENCE
    }

    public static class Request {
        public final EvalType type = EvalType.SENTENCE;
        public final String refText;
        public final String audioPath;
        public final float difficulty;

        public Request(String refText, String audioPath, float difficulty) {
            this.refText = refText;
            this.audioPath = audioPath;
            this.difficulty = difficulty;
        }
    }

    public interface Listener {
        /** resultJson: {"lines":[{"score":0-100}]}, a line a sentence. */
        void onSuccess(Request request, String resultJson);

        /** The recording holds no speech. */
        void onNoSpeech(Request request);

        void onError(EvalEngine engine, EvalError error, EvalType type);
    }

    /** Scores on the calling thread. */
    public void evaluate(Request request, Listener listener) {
        byte[] pcm;
        try (InputStream in = new FileInputStream(request.audioPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            pcm = out.toByteArray();
        } catch (IOException e) {
            listener.onError(this, new EvalError(1, e.toString()), request.type);
            return;
        }
        boolean[] voiced = new boolean[pcm.length / 2 / FRAME_SAMPLES];
        int voicedFrames = 0;
        for (int f = 0; f < voiced.length; f++) {
            long sum = 0;
            for (int i = f * FRAME_SAMPLES; i < (f + 1) * FRAME_SAMPLES; i++) {
                sum += Math.abs((short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8)));
            }
            voiced[f] = sum / FRAME_SAMPLES > VOICED_LEVEL;
            voicedFrames += voiced[f] ? 1 : 0;
        }
        if (voicedFrames == 0) {
            listener.onNoSpeech(request);
            return;
        }
        String[] lines = request.refText.trim().split("(?<=[.!?])\\s*");
        int[] words = new int[lines.length];
        int totalWords = 0;
        for (int i = 0; i < lines.length; i++) {
            words[i] = lines[i].trim().split("\\s+").length;
            totalWords += words[i];
        }
        double expectedMs = totalWords * MS_PER_WORD, spokenMs = voicedFrames * FRAME_MS;
        double fit = Math.pow(Math.min(expectedMs, spokenMs) / Math.max(expectedMs, spokenMs), request.difficulty);
        StringBuilder json = new StringBuilder("{\"lines\":[");
        for (int i = 0, before = 0; i < lines.length; before += words[i], i++) {
            int from = before * voiced.length / totalWords, to = (before + words[i]) * voiced.length / totalWords, voicedInShare = 0;
            for (int f = from; f < to; f++) {
                voicedInShare += voiced[f] ? 1 : 0;
            }
            double score = to > from ? 100.0 * voicedInShare / (to - from) * fit : 0;
            json.append(i > 0 ? "," : "").append(String.format(Locale.US, "{\"score\":%.1f}", score));
        }
        listener.onSuccess(request, json.append("]}").toString());
    }
}
