/*
 * Serializable type with no members, kept from shrinking, carrying no data.
 */
package com.xy51.libcommon.entity.manage;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class GameHandle implements Serializable {
}
