// Stand-in for youth Banner 1.4's com.youth.banner.BannerConfig (com.youth.banner:banner 1.4.x is not on
// Maven Central; the 2.x there has another API).
package com.youth.banner;

public final class BannerConfig {
    /** Banner style without an indicator. */
    public static final int NOT_INDICATOR = 0;

    private BannerConfig() {
    }
}
