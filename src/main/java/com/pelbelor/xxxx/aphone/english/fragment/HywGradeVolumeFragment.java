/*
 * A book-picker page whose grade/volume list is handed in through newInstance and shown in
 * onCreate. The entry matching the last book's grade_id and volume comes preselected. A
 * preselection posts SelectEvent with its index, and a tap posts CountEvent with the tapped index;
 * only the index is sent, so listeners look up the entry themselves.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.os.Bundle;

import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.event.CountEvent;
import com.pelbelor.xxxx.aphone.event.SelectEvent;

import java.util.ArrayList;
import java.util.List;

/** The grades and volumes; the one of the last book comes selected. */
public class HywGradeVolumeFragment extends HywPageFragment {
    private List<HywGradeVolumeEntity> gradeVolumes;
    private NewUserBookInfoEntity lastBook;

    public static HywGradeVolumeFragment newInstance(List<HywGradeVolumeEntity> gradeVolumes, NewUserBookInfoEntity lastBook) {
        HywGradeVolumeFragment fragment = new HywGradeVolumeFragment();
        fragment.gradeVolumes = gradeVolumes;
        fragment.lastBook = lastBook;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        // Example: with entries grade 1 volume 1 and grade 1 volume 2, and a last book of grade 1
        // volume 2, selected ends at 1.
        int selected = -1;
        for (HywGradeVolumeEntity gradeVolume : gradeVolumes) {
            if (lastBook != null && gradeVolume.grade_id == lastBook.grade_id && gradeVolume.volume == lastBook.volume) {
                selected = names.size();
            }
            names.add(gradeVolume.name);
        }
        show(names, selected);
        if (selected >= 0) {
            post(new SelectEvent(selected));
        }
    }

    @Override
    void onPick(int position) {
        post(new CountEvent(position));
    }
}
