package com.lordalia.xiaoy.ui.view;

import com.xy51.libcommon.entity.BaseResult;

/**
 * Receives the server's answer to an account registration.
 */
public interface RegisterView {
    void renderRegisterResult(BaseResult baseResult);
}
