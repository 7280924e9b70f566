/*
 * XyViewPager returns no focus target on a rightward search when the view it would pick implements
 * this; setFocusBlocked passes in a blocking flag.
 */
package com.lordalia.xiaoy.xyinterface;

public interface FocusAware {

    void setFocusBlocked(boolean blocked);

}
