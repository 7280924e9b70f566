/*
 * Returns true only when Build.MANUFACTURER matches the literal below in any letter case.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.os.Build;

public class ManufacturerUtils  {

	public static boolean isTcl() {
		if (Build.MANUFACTURER.equalsIgnoreCase("tcl"))
			return true;
		return false;
	}
}
