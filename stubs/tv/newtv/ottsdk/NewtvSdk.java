// Stand-in for the Newtv OTT SDK's tv.newtv.ottsdk.NewtvSdk (a vendor jar, not on Maven Central): init
// and the pay module.
package tv.newtv.ottsdk;

import android.content.Context;

import tv.newtv.ottsdk.module.Pay;

public final class NewtvSdk {
    private static final NewtvSdk INSTANCE = new NewtvSdk();
    private final Pay pay = new Pay();

    private NewtvSdk() {
    }

    public static NewtvSdk getInstance() {
        return INSTANCE;
    }

    /** listener: the SDK's init callback, may be null. */
    public void init(Context context, String appKey, String channelId, String appSecret, Object listener) {
        pay.setAppKey(appKey);
    }

    public Pay getPayObj() {
        return pay;
    }
}
