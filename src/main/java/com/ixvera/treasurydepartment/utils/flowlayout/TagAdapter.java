/*
 * Holds a tag list and builds one view per item; the TagFlowLayout it is attached to is kept in
 * mLayout by setAdapter, so notifyDataChanged can ask that layout to rebuild.
 */
package com.ixvera.treasurydepartment.utils.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies the tag views of a TagFlowLayout. */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * A new list shows only after notifyDataChanged.
     */
    public void setmTagDatas(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * A null list counts as zero items, so rebuilding then adds no tags.
     */
    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the attached TagFlowLayout. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }
}
