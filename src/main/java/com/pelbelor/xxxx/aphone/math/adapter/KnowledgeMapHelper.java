/*
 * Keeps a three-level catalog tree and turns it into the flat row list shown by its inner
 * multi-type adapter. A load call stores the catalog and marks, through each node's if_expand
 * flag, the branch that leads to one target catalog id, clearing every other mark. It then
 * flattens the tree so that only the children of marked nodes appear, and hands the list to the
 * adapter. getAdapter must be called before either load method, because both use the adapter field
 * directly. The adapter reads the stored catalog's study status and each row's position in the
 * flat list to choose icons, connector lines and spacing.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.math.entity.knowledgemap.CatalogLevel0;
import com.pelbelor.xxxx.aphone.math.entity.knowledgemap.CatalogLevel1;
import com.pelbelor.xxxx.aphone.math.entity.knowledgemap.CatalogLevel2;
import com.pelbelor.xxxx.aphone.math.entity.knowledgemap.CatalogsEntity;
import com.pelbelor.xxxx.aphone.ui.math.StudyAchievement;

import java.util.ArrayList;
import java.util.List;

import com.pelbelor.xxxx.aphone.util.DensityUtil;

public class KnowledgeMapHelper
{

    /**
     * Value of if_expand that marks a node as lying on the path to the target catalog; 0 means
     * unmarked.
     */
    private static final int EXPAND_FLAG = 1;

    /**
     * Created lazily by getAdapter and then kept; the load methods replace its data instead of
     * building a new adapter.
     */
    private KnowledgeMapAdapter adapter;
    /**
     * Last catalog passed to a load method; the bind methods read its study status, so rows can
     * only be bound after a load has stored it.
     */
    private CatalogsEntity catalog;

    /**
     * Description: 获取适配器
     */
    public KnowledgeMapAdapter getAdapter()
    {
        if (adapter == null)
        {
            adapter = new KnowledgeMapAdapter(new ArrayList<>());
        }
        return adapter;
    }

    /**
     * Description: 跳转到某个分类目录，并定位
     */
    public void loadCatalogAt(CatalogsEntity catalog, long catalogId)
    {
        // Stored before the new data reaches the adapter, because rows bound after setNewData read
        // this field.
        this.catalog = catalog;
        // Marking must run before flattening, since flattenVisibleItems only descends into nodes
        // that are already marked.
        expandToCatalog(catalog, catalogId);
        adapter.setNewData(flattenVisibleItems(catalog));
    }


    /**
     * Description: 由外部传入catalog数据，修改适配器数据
     */
    public void loadCatalog(CatalogsEntity catalog)
    {
        this.catalog = catalog;
        // Id 0 means "locate the first, deepest catalog" rather than a real id.
        expandToCatalog(catalog, 0);
        adapter.setNewData(flattenVisibleItems(catalog));
    }


    /**
     * Description: 展开到指定目录
     */
    private void expandToCatalog(CatalogsEntity catalog, long catalogId)
    {
        // With no catalog or no top-level list, nothing is marked, and flattenVisibleItems later
        // returns an empty list for the same case.
        if (catalog == null || catalog.getCourse_catalog_list() == null)
        {
            return;
        }

        // Walks the first branch as deep as it goes. Example: first level-0 id 10, its first child
        // 11, that child's first child 12 gives catalogId 12.
        if (catalogId == 0)
        {
            List<CatalogLevel0> catalogLevel0s = catalog.getCourse_catalog_list();
            if (catalogLevel0s != null && catalogLevel0s.size() > 0)
            {
                catalogId = catalogLevel0s.get(0).getCatalog_id();
                List<CatalogLevel1> catalogLevel1s = catalogLevel0s.get(0).getSubItems();
                if (catalogLevel1s != null && catalogLevel1s.size() > 0)
                {
                    catalogId = catalogLevel1s.get(0).getCatalog_id();
                    List<CatalogLevel2> catalogLevel2s = catalogLevel1s.get(0).getSubItems();
                    if (catalogLevel2s != null && catalogLevel2s.size() > 0)
                    {
                        catalogId = catalogLevel2s.get(0).getCatalog_id();
                    }
                }
            }
        }

        // 这里直接遍历三届并展开
        for (CatalogLevel0 item0 : catalog.getCourse_catalog_list())
        {
            // Each node first loses any earlier mark and expanded state, so only the path found in
            // this pass stays marked and a reload can move the location without old branches
            // staying open.
            if (item0.getIf_expand() == EXPAND_FLAG || item0.isExpanded())
            {
                item0.setIf_expand(0);
                item0.setExpanded(false);
            }

            // A match at level 0 marks only that node; a deeper match also marks each ancestor, so
            // the whole path opens. Example: target 12 under level-1 node 11 under level-0 node 10
            // marks 12, 11 and 10. Every node whose id equals the target is marked, so repeated
            // ids open more than one branch.
            if (catalogId == item0.getCatalog_id())
            {
                item0.setIf_expand(EXPAND_FLAG);
            }

            if (item0.getSubItems() != null)
            {
                for (CatalogLevel1 item1 : item0.getSubItems())
                {
                    if (item1.getIf_expand() == EXPAND_FLAG || item1.isExpanded())
                    {
                        item1.setIf_expand(0);
                        item1.setExpanded(false);
                    }

                    if (catalogId == item1.getCatalog_id())//跳到lv2
                    {
                        item1.setIf_expand(EXPAND_FLAG);
                        item0.setIf_expand(EXPAND_FLAG);
                    }
                    if (item1.getSubItems() != null)
                    {
                        for (CatalogLevel2 item2 : item1.getSubItems())
                        {
                            if (item2.getIf_expand() == EXPAND_FLAG || item2.isExpanded())
                            {
                                item2.setIf_expand(0);
                                item2.setExpanded(false);
                            }

                            if (catalogId == item2.getCatalog_id())
                            {
                                item2.setIf_expand(EXPAND_FLAG);
                                item1.setIf_expand(EXPAND_FLAG);
                                item0.setIf_expand(EXPAND_FLAG);
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Builds rows in display order. Each level-0 node is added, followed by its level-1 children
     * only when it is marked and has children. Each of those children is followed by its own
     * level-2 children when it is marked too. Marked nodes with children are set expanded so their
     * icons show the open state. Example: marked A with children B (marked, children C and D) and
     * E yields A, B, C, D, E.
     */
    private List<MultiItemEntity> flattenVisibleItems(CatalogsEntity catalog)
    {
        List<MultiItemEntity> flattenList = new ArrayList<>();
        if (catalog == null || catalog.getCourse_catalog_list() == null)
        {
            return flattenList;
        }
        for (MultiItemEntity item : catalog.getCourse_catalog_list())
        {
            // The top-level list is declared as CatalogLevel0 entries, so the cast matches what
            // expandToCatalog already iterates.
            CatalogLevel0 item0 = (CatalogLevel0) item;

            flattenList.add(item0);

            if (item0.getIf_expand() == EXPAND_FLAG && item0.getSubItems() != null)
            {
                item0.setExpanded(true);


                for (CatalogLevel1 item1 : item0.getSubItems())
                {
                    flattenList.add(item1);

                    if (item1.getIf_expand() == EXPAND_FLAG && item1.getSubItems() != null)
                    {
                        item1.setExpanded(true);

                        if (item1.getIf_expand() == EXPAND_FLAG)
                        {
                            for (CatalogLevel2 item2 : item1.getSubItems())
                            {
                                flattenList.add(item2);
                            }
                        }
                    }
                }
            }
        }
        return flattenList;
    }


    /**
     * Renders the flattened rows. The row type chooses the level-specific binding for icons and
     * connector lines, and every row then gets the shared title block.
     */
    public class KnowledgeMapAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    {

        public KnowledgeMapAdapter(List<MultiItemEntity> data)
        {
            super(data);

            // Types 0, 1 and 2 share one layout; the differences between levels come only from the
            // bind methods.
            addItemType(0, R.layout.math_rv_item_knowledge_mind_map);
            addItemType(1, R.layout.math_rv_item_knowledge_mind_map);
            addItemType(2, R.layout.math_rv_item_knowledge_mind_map);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item)
        {
            CatalogLevelBaseEntity baseRecord = (CatalogLevelBaseEntity) item;

            // Reset on every bind because the level binders turn the title green only for the
            // current study location, and a reused row would otherwise keep that colour.
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));

            switch (item.getItemType())
            {
                case 0:
                    bindLevel0Item(helper, baseRecord);
                    break;
                case 1:
                    bindLevel1Item(helper, baseRecord);
                    break;
                case 2:
                    bindLevel2Item(helper, baseRecord);
                    break;
            }

            // Runs after the level binder so that title height, text size and buttons are applied
            // the same way to every row type.
            bindTitleLayout(helper, baseRecord);
        }

        private void bindTitleLayout(BaseViewHolder helper, CatalogLevelBaseEntity baseRecord)
        {
            LinearLayout llLayout = helper.getView(R.id.ll_title_layout);
            ViewGroup.LayoutParams layoutParams = llLayout.getLayoutParams();
            // Rows with study modules get 65dp and the others 50dp. If the container has no layout
            // params yet, new params with the small height are made and then overwritten below.
            int parentSmallHeight = DensityUtil.dpToPx(llLayout.getContext(), 50);
            int parentBigHeight = DensityUtil.dpToPx(llLayout.getContext(), 65);
            if (layoutParams == null)
            {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentSmallHeight);
            }

            TextView textView = helper.getView(R.id.tv_title);
            helper.setText(R.id.tv_title, baseRecord.getCatalog_zh_text());

            // space_bottom starts hidden on every bind and is shown only for rows with modules
            // that end a group.
            helper.setGone(R.id.space_bottom, false);

            // A non-empty module_id_list marks a studiable row. It gets a larger title, the
            // go-study button registered as a child click for the adapter's item-child listener,
            // and the score widget. A lock value above 1 also shows the VIP badge.
            if (baseRecord.module_id_list != null && baseRecord.module_id_list.size() != 0)
            {
                layoutParams.height = parentBigHeight;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                helper.setVisible(R.id.btn_go_study, true);
                helper.addOnClickListener(R.id.btn_go_study);
                helper.getView(R.id.btn_go_study).setEnabled(true);
                helper.setVisible(R.id.ll_achievement, true);

                StudyAchievement studyAchievement = helper.getView(R.id.sa_score);
                studyAchievement.setScore(baseRecord.getScore());

                if (baseRecord.getLock() > 1)
                {
                    helper.getView(R.id.img_item_vip).setVisibility(View.VISIBLE);
                }
                else
                {
                    helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
                }

                // Spacing example: with rows [A level 0, B level 1, C level 0], a studiable B at
                // index 1 is followed by a level-0 row, so its space_bottom is shown; the last row
                // always shows it.
                int index = getData().indexOf(baseRecord);
                if (index != getData().size() - 1)
                {
                    if (getData().get(index + 1).getItemType() == 0)
                    {
                        helper.setGone(R.id.space_bottom, true);
                    }
                }
                else
                {
                    helper.setGone(R.id.space_bottom, true);
                }
            }
            else
            {
                // Rows without modules hide and disable the button, so a row reused from a
                // studiable entry cannot keep a clickable button.
                layoutParams.height = parentSmallHeight;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                helper.setVisible(R.id.btn_go_study, false);
                helper.getView(R.id.btn_go_study).setEnabled(false);
                helper.setVisible(R.id.ll_achievement, false);
            }
            llLayout.setLayoutParams(layoutParams);
        }

        private void bindLevel0Item(BaseViewHolder helper, CatalogLevelBaseEntity baseRecord)
        {

            ImageView icon = helper.getView(R.id.iv_status);
            // The position comes from indexOf on the adapter data. The first row gets the
            // rounded-top background and no top line, later level-0 rows get a white background,
            // and the last row gets no bottom line.
            int index = getData().indexOf(baseRecord);

            if (index == 0)
            {
                helper.setGone(R.id.v_gray_space, false);
                helper.setBackgroundRes(R.id.ll_item_layout, R.drawable.math_bg_top_round_15);
            }
            else
            {
                helper.setGone(R.id.v_gray_space, false);
                helper.setBackgroundColor(R.id.ll_item_layout, Color.WHITE);
            }

            helper.setVisible(R.id.v_top_line, true);
            helper.setVisible(R.id.v_bottom_line, true);
            if (index == 0)
            {
                helper.setVisible(R.id.v_top_line, false);
            }
            if (getData().indexOf(baseRecord) == getData().size() - 1)
            {
                helper.setVisible(R.id.v_bottom_line, false);
            }
            // Nodes with children show an open or closed arrow from isExpanded, which is set
            // during flattening. Leaves show a dot, or the location icon with a green title when
            // they are the marked target and the catalog's study status is above 0.
            if (baseRecord.getSubItems() != null && baseRecord.getSubItems().size() > 0)
            {
                if (baseRecord.isExpanded())
                {
                    icon.setImageResource(R.drawable.math_ico_knowledge_item1_open);
                }
                else
                {
                    icon.setImageResource(R.drawable.math_ico_knowledge_item1_close);
                }
            }
            else
            {
                if (baseRecord.getIf_expand() == EXPAND_FLAG && catalog.getStudy_status() > 0)
                {
                    icon.setImageResource(R.drawable.math_ico_study_location);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#4abe75"));
                }
                else
                {
                    icon.setImageResource(R.drawable.math_ico_knowledge_item1_dot);
                }

            }
        }

        private void bindLevel1Item(BaseViewHolder helper, CatalogLevelBaseEntity baseRecord)
        {
            ImageView icon = helper.getView(R.id.iv_status);
            int index = getData().indexOf(baseRecord);
            helper.setVisible(R.id.v_top_line, true);
            // The bottom connector shows only when a following row exists and is not level 0, so
            // the line of a branch ends before the next top-level row.
            if (index != getData().size() - 1)
            {
                if (getData().get(index + 1).getItemType() != 0)
                {
                    helper.setVisible(R.id.v_bottom_line, true);
                }
                else
                {
                    helper.setVisible(R.id.v_bottom_line, false);
                }
            }
            else
            {
                helper.setVisible(R.id.v_bottom_line, false);
            }

            helper.setGone(R.id.v_gray_space, false);

            if (baseRecord.getSubItems() != null && baseRecord.getSubItems().size() > 0)
            {
                if (baseRecord.isExpanded())
                {
                    icon.setImageResource(R.drawable.math_ico_knowledge_item2_open);
                }
                else
                {
                    icon.setImageResource(R.drawable.math_ico_knowledge_item2_close);
                }
            }
            else
            {
                // Same leaf rule as level 0, drawn with the item2 icon set.
                if (baseRecord.getIf_expand() == EXPAND_FLAG && catalog.getStudy_status() > 0)
                {
                    icon.setImageResource(R.drawable.math_ico_study_location);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#4abe75"));
                }
                else
                {
                    icon.setImageResource(R.drawable.math_ico_knowledge_item2_dot);
                }
            }
        }

        private void bindLevel2Item(BaseViewHolder helper, CatalogLevelBaseEntity baseRecord)
        {
            ImageView icon = helper.getView(R.id.iv_status);
            final int index = getData().indexOf(baseRecord);
            helper.setVisible(R.id.v_top_line, true);
            if (index != getData().size() - 1)
            {
                if (getData().get(index + 1).getItemType() != 0)
                {
                    helper.setVisible(R.id.v_bottom_line, true);
                }
                else
                {
                    helper.setVisible(R.id.v_bottom_line, false);
                }
            }
            else
            {
                helper.setVisible(R.id.v_bottom_line, false);
            }

            helper.setGone(R.id.v_gray_space, false);

            // Level-2 rows skip the children check and show either the location icon with a green
            // title or the item3 dot.
            if (baseRecord.getIf_expand() == EXPAND_FLAG && catalog.getStudy_status() > 0)
            {
                icon.setImageResource(R.drawable.math_ico_study_location);
                helper.setTextColor(R.id.tv_title, Color.parseColor("#4abe75"));
            }
            else
            {
                icon.setImageResource(R.drawable.math_ico_knowledge_item3_dot);
            }
        }
    }

}
