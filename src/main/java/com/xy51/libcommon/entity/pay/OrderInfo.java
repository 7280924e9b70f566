package com.xy51.libcommon.entity.pay;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class OrderInfo implements Serializable {
}
