/*
 * Generic bottom sheet behind the single-choice popups. It inflates one row per list item, labels
 * the row with the Namer, and on a tap calls OnPick with that item and then dismisses. The cancel
 * row only dismisses.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * A bottom sheet listing items by name; a tap reports the tapped item and closes the sheet.
 */
class ChoicePop<T> extends BasePopupWindow {

    interface Namer<T> {
        String name(T item);
    }

    interface OnPick<T> {
        void pick(T item);
    }

    ChoicePop(Context context, List<T> list, Namer<T> namer, OnPick<T> onPick) {
        super(context);
        setContentView(R.layout.pop_choice);
        LinearLayout items = findViewById(R.id.ll_items);
        // Rows keep list order. An empty list leaves only the cancel row, and duplicate names
        // still give separate rows, each tied to its own item.
        for (T t : list) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_choice, items, false);
            item.setText(namer.name(t));
            item.setOnClickListener(v -> {
                onPick.pick(t);
                dismiss();
            });
            items.addView(item);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
