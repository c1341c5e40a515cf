/*
 * Web page activity for one teaching-aid book. start builds the book's URL, and each creation
 * posts a refresh event for the subject.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.event.SubjectRefreshEvent;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import de.greenrobot.event.EventBus;

/** A teaching-aid book's page; opening it tells the subject's book list to refresh its header. */
public class TeachingAssistantDetailActivity extends CommonWebViewActivity {
    private static final String KEY_SUBJECT_ID = "subject_id";

    public static void start(Context context, int bookId, int subjectId) {
        // The book id is appended to the URL's book_id parameter, so book 12 ends in book_id=12,
        // before UrlBuilder.build also takes the subject.
        context.startActivity(new Intent(context, TeachingAssistantDetailActivity.class)
                .putExtra(KEY_URL, UrlBuilder.build(AppPaths.COACHING_BOOK_URL + bookId, subjectId))
                .putExtra(KEY_SUBJECT_ID, subjectId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses subject 0 when the extra is missing; recreation posts the event again.
        EventBus.getDefault().post(new SubjectRefreshEvent(getIntent().getIntExtra(KEY_SUBJECT_ID, 0)));
    }
}
