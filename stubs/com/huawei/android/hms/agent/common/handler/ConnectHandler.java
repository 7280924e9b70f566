// Stand-in for the HMS Agent's com.huawei.android.hms.agent.common.handler.ConnectHandler (not on Maven Central).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
