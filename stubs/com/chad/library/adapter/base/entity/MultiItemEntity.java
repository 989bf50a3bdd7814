/* Stand-in for BRVAH (com.chad.library), which no registry serves: written from the app's calls. */
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
