package com.evviria.evviria.view.contract;

import java.util.List;

/**
 * Told by ShoppingCarAdapter the positions of the checked cart items.
 */
public interface SelectionListener {
    public void onCheckedItemsChanged(List<Integer> checkedItems);
}
