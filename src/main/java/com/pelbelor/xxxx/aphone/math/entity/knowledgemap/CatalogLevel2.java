/*
 * The deepest level: item type 2, with children typed only as Object.
 */
package com.pelbelor.xxxx.aphone.math.entity.knowledgemap;

import com.pelbelor.xxxx.aphone.math.entity.CatalogLevelBaseEntity;

public class CatalogLevel2 extends CatalogLevelBaseEntity<Object> {

    @Override
    public int getItemType() {
        return 2;
    }
}
