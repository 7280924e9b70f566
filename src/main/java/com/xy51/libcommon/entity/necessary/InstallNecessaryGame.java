/*
 * Empty serializable type, protected from shrinking, with no fields or methods.
 */
package com.xy51.libcommon.entity.necessary;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class InstallNecessaryGame implements Serializable {
}
