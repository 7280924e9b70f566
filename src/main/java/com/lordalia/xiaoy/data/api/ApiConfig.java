/*
 * Pairs the legacy transport with the path prefix its endpoint names are put under.
 */
package com.lordalia.xiaoy.data.api;

/**
 * Where the legacy endpoints live: the transport and the path every endpoint name is put under.
 */
public class ApiConfig {

    private final ApiService service;
    private final String basePath;

    public ApiConfig(ApiService service, String basePath) {
        this.service = service;
        this.basePath = basePath;
    }

    public ApiService getService() {
        return service;
    }

    /**
     * E.g. "UpdateInfoRequest" under "/legacy/" gives "/legacy/UpdateInfoRequest".
     */
    public String pathOf(String endpoint) {
        // Plain concatenation with no separator added, so a prefix without its trailing slash runs
        // into the name: "/legacy" gives "/legacyUpdateInfoRequest".
        return basePath + endpoint;
    }
}
