/*
 * Unit-level row of the stroke-order list, holding a unit's fields and its sections; as an
 * expandable item, its sub items are the sections shown beneath it when expanded.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FamousReadingLevle1Item extends AbstractExpandableItem<FamousReadingLevle2Item> implements MultiItemEntity {

    public String title;
    public int unit_id;
    public int unit_mid;
    public String unit_name;
    public int unit_num;
    public List<FamousReadingLevle2Item> section_list;
    public boolean isStuding;

    @Override
    public int getItemType() {
        // Constant 1 marks this as a unit row for the multi-type adapter.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"title\":")
                .append('\"').append(title).append('\"');
        sb.append(",\"unit_id\":")
                .append(unit_id);
        sb.append(",\"unit_mid\":")
                .append(unit_mid);
        sb.append(",\"unit_name\":")
                .append('\"').append(unit_name).append('\"');
        sb.append(",\"unit_num\":")
                .append(unit_num);
        // Appends the list's own toString, which prints each section through its toString, so the
        // output nests the sections inside the unit.
        sb.append(",\"section_list\":")
                .append(section_list);
        sb.append(",\"isStuding\":")
                .append(isStuding);
        sb.append('}');
        return sb.toString();
    }
}
