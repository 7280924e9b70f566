/*
 * Routes a Back press to a visible fragment that can handle it and reports whether any consumed
 * it.
 */
package com.xy51.libcommon.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.xy51.libcommon.callback.BackPressHandler;

public class LoginChecker {

    /**
     * Offers Back to the page the user sees: a shown fragment of the activity that is a
     * BackPressHandler. Returns true when one of them consumed it.
     */
    public static boolean interceptBack(Activity activity) {
        // A plain Activity has no support FragmentManager, so Back is never intercepted for it.
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The && checks run left to right, so onBackPressed is called only on a fragment that
            // is visible with the hint set; the first true ends the loop.
            if (fragment instanceof BackPressHandler && fragment.isVisible() && fragment.getUserVisibleHint()
                    && ((BackPressHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
