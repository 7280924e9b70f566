package com.xy51.libcommon.entity.ycoin;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class WalletDetail implements Serializable {
}
