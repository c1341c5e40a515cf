/*
 * Adapts catalog entries to a sectioned list. Each instance is either a header row carrying only a
 * title, or a content row wrapping one DetailsBean, depending on which SectionEntity constructor
 * built it.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class MouthCalculateItemEntity extends SectionEntity<MouthCalculateItemEntity.DetailsBean> {
    public static final int LIMIT_ALL_1 = 1;
    public static final int LIMIT_ALL_MEMBER_2 = 2;
    public static final int LIMIT_GOLD_MEMBER_3 = 3;


    public List<DetailsBean> details;

    public int catalog_id;
    public String catalog_name;


    public MouthCalculateItemEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MouthCalculateItemEntity(DetailsBean detailsBean) {
        super(detailsBean);
    }

    /**
     * One catalog entry shown as a content row, with its purview, gold, practice count and image
     * resource id.
     */
    public static class DetailsBean implements Serializable {
        public  int catalog_id;
        public  String catalog_name;
        public int purview;
        public int gold;
        public int practice_cnt; // 练习次数
        public int imgResId;

    }
}
