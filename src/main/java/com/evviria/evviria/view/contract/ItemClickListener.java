package com.evviria.evviria.view.contract;

import android.view.View;

/**
 * Told by a list adapter which row was clicked.
 */
public interface ItemClickListener {
    public void onItemClick(View view, int position);
}
