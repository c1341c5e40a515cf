/*
 * Shows twelve grade and volume cells for the subject. Picking one rewrites grade and volume in
 * the subject's stored book, posts a business change so other screens reload, and closes the
 * screen. Subclasses change the subject through getSubjectId.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChooseBookClassAdapter;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.event.BusinessEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** Chooses the grade and volume of the subject's textbook; a pick stores the book. */
public class ChineseBookChooseActivity extends BaseActivity {
    /**
     * Holds two entries per grade, volume 1 then 2, so position p holds grade p/2+1 and volume
     * p%2+1; position 5 is grade 3, volume 2.
     */
    private final List<BookGradeVolumeEntity.GradeInfo> grades = new ArrayList<>();

    protected int getSubjectId() {
        return SubjectEnum.CHINESE.getSubjectId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_book);
        ((TextView) findViewById(R.id.tv_title)).setText(getSubjectId() == SubjectEnum.CHINESE.getSubjectId() ? "语文课本" : "数学课本");
        for (int grade = 1; grade <= 6; grade++) {
            grades.add(new BookGradeVolumeEntity.GradeInfo(grade, 1));
            grades.add(new BookGradeVolumeEntity.GradeInfo(grade, 2));
        }
        ChooseBookClassAdapter adapter = new ChooseBookClassAdapter(this);
        adapter.setData(grades);
        adapter.setOnClassSelectListener(new ChooseBookClassAdapter.OnClassSelectListener() {
            @Override
            public void onClassSelected(int position) {
                // Negative positions do nothing, and the screen stays open.
                if (position >= 0) {
                    // A book must already be stored for the subject, since its fields are set in
                    // place.
                    NewUserBookInfoEntity book = OwnApplicationLike.getBook(getSubjectId());
                    book.grade_id = grades.get(position).grade_id;
                    book.volume = grades.get(position).volume;
                    // The book is stored before the event is posted, so listeners read the new
                    // grade and volume.
                    OwnApplicationLike.setBook(getSubjectId(), book);
                    EventBus.getDefault().post(new BusinessEvent(BusinessEvent.BusinessType.BUSINESS_CHANGE));
                    finish();
                }
            }
        });
        ((GridView) findViewById(R.id.grid_view)).setAdapter(adapter);
    }
}
