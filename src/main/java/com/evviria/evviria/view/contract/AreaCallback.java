/*
 * Callback that delivers an area entity or an error message string.
 */
package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.AreaEntity;

public interface AreaCallback {
    public void onArea(AreaEntity areaEntity);
    public void onAreaError(String error);
}
