/*
 * The top level of the knowledge map: item type 0, with CatalogLevel1 children.
 */
package com.pelbelor.xxxx.aphone.math.entity.knowledgemap;

import com.pelbelor.xxxx.aphone.math.entity.CatalogLevelBaseEntity;

public class CatalogLevel0 extends CatalogLevelBaseEntity<CatalogLevel1> {

    @Override
    public int getItemType() {
        return 0;
    }
}
