/*
 * Empty serializable type that is shrink-protected and declares no members.
 */
package com.xy51.libcommon.entity.res;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class GameR implements Serializable {
}
