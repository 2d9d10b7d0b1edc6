package com.evviria.evviria.view.contract;

/**
 * Told by FamilyGridAdapter whether the chosen family member may buy the course ("1" when the member's grade is not below the limit).
 */
public interface BaseDataView {
    public void onBuyStatusLoaded(String buyStatus);
}
