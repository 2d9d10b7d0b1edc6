package com.evviria.evviria.view.contract;

import android.os.Bundle;

/**
 * Told by the store fragments which store was chosen.
 */
public interface SmallDoorView {
    public void loadStoreData(Bundle bundle);
}
