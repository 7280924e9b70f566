// Stand-in for the xy51 ad SDK's com.xy51.libxyad.CallbackType (the libxyad module is not in the tree
// and not on Maven Central): when an ad view reports focus.
package com.xy51.libxyad;

public enum CallbackType {
    /** Every focus change is reported at once. */
    IMMEDIATELY
}
