/*
 * Lazily creates one shared instance; the synchronized getter makes threads racing the first call
 * receive the same object.
 */
package com.lordalia.xiaoy.moduler.Utils;

/**
 * The column keys of the TCL device-token provider that DeviceTokenReader queries; one shared instance.
 */
public class DeviceTokenKeys {
	private static DeviceTokenKeys instance;

	private DeviceTokenKeys() {
	}

	public static synchronized DeviceTokenKeys getInstance() {
		if (instance == null) {
			instance = new DeviceTokenKeys();
		}
		return instance;
	}
}
