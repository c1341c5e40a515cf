/*
 * The middle level of the knowledge map: item type 1, with CatalogLevel2 children.
 */
package com.pelbelor.xxxx.aphone.math.entity.knowledgemap;

import com.pelbelor.xxxx.aphone.math.entity.CatalogLevelBaseEntity;

public class CatalogLevel1 extends CatalogLevelBaseEntity<CatalogLevel2> {

    @Override
    public int getItemType() {
        return 1;
    }
}
