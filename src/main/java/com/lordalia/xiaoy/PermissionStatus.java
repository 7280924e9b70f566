/*
 * Process-wide holder that passes the splash screen's phone-state answer on to ApiHeaders.
 */
package com.lordalia.xiaoy;

/**
 * What the user answered to the permission requests of the splash screen. Once the phone state
 * may be read, the API headers carry the device id (imei).
 */
public class PermissionStatus {

    private static final PermissionStatus instance = new PermissionStatus();

    public static PermissionStatus getInstance() {
        return instance;
    }

    public void setPhoneStateGranted(boolean granted) {
        // A refusal does nothing, so this code never turns a grant back off.
        if (granted) {
            ApiHeaders.getInstance().setImeiEnabled(true);
        }
    }
}
