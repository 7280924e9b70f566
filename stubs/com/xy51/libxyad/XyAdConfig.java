// Stand-in for the xy51 ad SDK's com.xy51.libxyad.XyAdConfig (not in the tree, not on Maven Central):
// which ad to show, the request headers and the callback type.
package com.xy51.libxyad;

public class XyAdConfig {
    private String adId;
    private String heads;
    private CallbackType callbackType = CallbackType.IMMEDIATELY;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getHeads() {
        return heads;
    }

    public void setHeads(String heads) {
        this.heads = heads;
    }

    public CallbackType getCallbackType() {
        return callbackType;
    }

    public void setCallbackType(CallbackType callbackType) {
        this.callbackType = callbackType;
    }
}
