/*
 * Finds its own tab config instead of receiving one from the home. It looks for page 40 first
 * among the configs from IconConfigDao, then in the bundled home_icon_config.json asset, and
 * returns null if neither has it.
 */
package com.pelbelor.xxxx.aphone.quality.fragment;

import com.pelbelor.xxxx.aphone.common.fragment.TopTabsFragment;
import com.pelbelor.xxxx.aphone.dao.IconConfigDao;
import com.pelbelor.xxxx.aphone.entity.IconConfig;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.util.AssetUtil;

import zhl.common.utils.JsonHp;

/** The 素质 page; the home hands it no config, so it finds its own: page 40 among the stored configs, else the bundled one. */
public class QualityFragment extends TopTabsFragment {
    private static final int PAGE_ID = 40;

    @Override
    protected String getTitle() {
        return "素质";
    }

    @Override
    protected IconConfigEntity getConfig() {
        // Stored configs are searched first, so a stored page 40 overrides the copy in the asset.
        IconConfigEntity config = find(IconConfigDao.getInstance().findAll());
        if (config == null) {
            config = find(JsonHp.getGson().fromJson(AssetUtil.readText("home_icon_config.json", getContext()), IconConfig.class).data);
        }
        return config;
    }

    /**
     * A linear search that returns the first config with PAGE_ID; any later duplicates are
     * ignored.
     */
    private static IconConfigEntity find(Iterable<IconConfigEntity> configs) {
        for (IconConfigEntity config : configs) {
            if (config.page_id == PAGE_ID) {
                return config;
            }
        }
        return null;
    }
}
