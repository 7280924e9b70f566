// Stand-in for LeTV's com.letv.tvos.intermodal.pay.listener.LePayListener (not on Maven Central).
package com.letv.tvos.intermodal.pay.listener;

public interface LePayListener {
    void onLePaySuccess();

    void onLePayFailure(int code, String message);
}
