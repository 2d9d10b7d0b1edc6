package com.evviria.evviria.view.contract;

import java.util.List;

/**
 * Told by FamilyGridAdapter the positions of the chosen family members.
 */
public interface CustomerView {
    public void onSelectedListLoaded(List<Integer> selectedList);
}
