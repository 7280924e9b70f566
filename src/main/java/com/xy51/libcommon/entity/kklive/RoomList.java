/*
 * Serializable, shrink-protected type whose instances carry no values at all.
 */
package com.xy51.libcommon.entity.kklive;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class RoomList implements Serializable {
}
