// Stand-in for the HMS Agent's com.huawei.android.hms.agent.common.handler.CheckUpdateHandler (not on Maven Central).
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
