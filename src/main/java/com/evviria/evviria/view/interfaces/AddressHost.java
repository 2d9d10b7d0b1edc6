package com.evviria.evviria.view.interfaces;

import android.os.Bundle;

/**
 * Host activity of HomeStudyFragment: gets the chosen home address.
 */
public interface AddressHost {
    public void onHomeStudyData(Bundle bundle);
}
