/*
 * Serializable, shrink-protected type that declares no fields or methods.
 */
package com.xy51.libcommon.entity.gamedetail;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class PackageMark implements Serializable {
}
