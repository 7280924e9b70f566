/*
 * Writes a debug line under the edu_debug tag with the concrete class name whenever a fragment
 * extending this one resumes or pauses.
 */
package com.kt720.edu.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

public class LoggingFragment extends Fragment {
    /**
     * getClass runs on the actual instance, so this holds the subclass name and not
     * LoggingFragment.
     */
    private String   tag = getClass().getSimpleName();
    @Override
    public void onResume() {
        super.onResume();
        Log.d("edu_debug","TAG 1= "+ tag);
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("edu_debug","TAG 2= "+ tag);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
