/*
 * Appends an emoji-blocking filter to an EditText's existing input filters.
 */
package com.ixvera.treasurydepartment.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

public class EditUtils {

    /** Adds an input filter that rejects emoji (surrogate pairs and other symbols). */
    public static void setProhibitEmoji(EditText editText) {
        // Returning "" drops the whole inserted chunk if any char in it is a surrogate or
        // OTHER_SYMBOL, so pasting "ab" plus an emoji inserts nothing; null keeps the input as
        // typed.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
        InputFilter[] old = editText.getFilters();
        // Copies the old filters into an array one longer, so filters such as a length limit stay
        // in force; calling this twice adds the filter twice.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }
}
