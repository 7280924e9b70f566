/*
 * A single-method callback; the implementer reads the code and message from the BaseResult itself.
 */
package com.lordalia.xiaoy.ui.view;

import com.xy51.libcommon.entity.BaseResult;

/**
 * Receives the server's answer to an SMS code check.
 */
public interface CheckResultView {
    void renderCheckResult(BaseResult baseResult);
}
