/*
 * Base for filter chips built on BaseQuickAdapter. Subclasses supply each item's label and checked
 * state through name and checked, and convert applies them to tv_name in item_filter_chip via
 * showChip. showChip is static, so it can style a chip without an adapter instance.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.R;

import java.util.List;

/**
 * Choice chips of the filter pops: one item_filter_chip per item, shown blue while checked.
 */
public abstract class ChipAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ChipAdapter() {
        super(R.layout.item_filter_chip);
    }

    protected abstract String name(T item);

    protected abstract boolean checked(T item);

    /**
     * Replaces the whole list through setList; call it again after changing checked flags so the
     * chips redraw.
     */
    public void addNewData(List<T> list) {
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        showChip(holder.getView(R.id.tv_name), name(item), checked(item));
    }

    public static void showChip(TextView chip, String name, boolean checked) {
        chip.setText(name);
        // Colors are ARGB ints with full alpha: a checked chip has blue text on a light blue fill,
        // an unchecked one dark gray text on light gray.
        chip.setTextColor(checked ? 0xFF2D7CF6 : 0xFF333333);
        chip.setBackgroundColor(checked ? 0xFFE3EDFD : 0xFFF5F5F5);
    }
}
