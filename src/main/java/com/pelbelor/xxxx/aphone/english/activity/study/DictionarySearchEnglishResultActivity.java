/*
 * Renders a word entry as text. The word is on the first line, then every phonetic in brackets on
 * one line, then one line per meaning with its part of speech and its senses joined by a
 * full-width semicolon. The entry arrives as a serializable WordInfoEnglishEntity through start,
 * and only its word_info is read.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.GetWordEntity;

/** The dictionary entry it is handed: the word, its phonetics and its meanings. */
public class DictionarySearchEnglishResultActivity extends BaseActivity {
    private static final String EXTRA_WORD = "WORD";

    public static void start(Context context, WordInfoEnglishEntity entity) {
        context.startActivity(new Intent(context, DictionarySearchEnglishResultActivity.class).putExtra(EXTRA_WORD, entity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetWordEntity word = ((WordInfoEnglishEntity) getIntent().getSerializableExtra(EXTRA_WORD)).word_info;
        StringBuilder text = new StringBuilder(word.word).append('\n');
        // For example, phones a and b give "[a] [b] ", trailing space included.
        for (GetWordEntity.PhoneticsBean phonetic : word.phonetics) {
            text.append('[').append(phonetic.phone).append("] ");
        }
        for (GetWordEntity.MeaningsBean meaning : word.meanings) {
            // For example, pos "n." with meanings x and y gives "n. x；y".
            text.append('\n').append(meaning.pos).append(' ').append(TextUtils.join("；", meaning.meaning));
        }
        TextView view = new TextView(this);
        // Padding is in pixels, not dp.
        view.setPadding(48, 48, 48, 48);
        view.setText(text);
        setContentView(view);
    }
}
