/*
 * A book-picker page that lists the editions of one grade/volume. setGradeVolume fills the list
 * and remembers the grade/volume, and onPick reads it, so setGradeVolume must run before any tap.
 * If the last book's edition is in the list, it comes preselected and a ChosenEditionAltEvent is
 * posted. A user tap posts ChosenEditionEvent instead, so listeners can tell a restored choice
 * from a real pick.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.event.ChosenEditionAltEvent;
import com.pelbelor.xxxx.aphone.event.ChosenEditionEvent;

import java.util.ArrayList;
import java.util.List;

/** The editions of the chosen grade; with a last book its edition comes selected. */
public class HywEditionFragment extends HywPageFragment {
    private HywGradeVolumeEntity gradeVolume;

    public static HywEditionFragment newInstance() {
        return new HywEditionFragment();
    }

    public void setGradeVolume(HywGradeVolumeEntity gradeVolume, NewUserBookInfoEntity lastBook) {
        this.gradeVolume = gradeVolume;
        List<String> names = new ArrayList<>();
        // selected stays -1 when lastBook is null or no edition matches, so nothing is shown
        // selected and no event is posted.
        int selected = -1;
        for (HywBookExerciseEntity edition : gradeVolume.edition_list) {
            if (lastBook != null && edition.edition_id == lastBook.edition_id) {
                // names.size() taken before the add is this edition's index; if edition ids
                // repeat, the last match wins.
                selected = names.size();
            }
            names.add(edition.edition_name);
        }
        show(names, selected);
        if (selected >= 0) {
            post(new ChosenEditionAltEvent(gradeVolume, gradeVolume.edition_list.get(selected)));
        }
    }

    @Override
    void onPick(int position) {
        post(new ChosenEditionEvent(gradeVolume, gradeVolume.edition_list.get(position)));
    }
}
