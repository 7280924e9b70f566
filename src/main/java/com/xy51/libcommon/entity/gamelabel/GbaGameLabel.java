/*
 * Empty serializable type, kept from shrinking, with no stored values.
 */
package com.xy51.libcommon.entity.gamelabel;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class GbaGameLabel implements Serializable {
}
