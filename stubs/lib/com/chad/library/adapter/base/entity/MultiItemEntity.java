// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry here): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** A row that tells a multi-type adapter which layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
