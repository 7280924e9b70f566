/*
 * ApiClient implements it: post returns the body text, or throws IOException on a failure or a
 * non-2xx code.
 */
package com.lordalia.xiaoy.data.api;

import java.io.IOException;
import java.util.Map;

/**
 * The transport of the legacy endpoints: a form post to a path of the app's server.
 */
public interface ApiService {

    String post(String path, Map<String, String> fields) throws IOException;
}
