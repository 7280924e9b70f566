/*
 * Keeps the id given at construction in a package-private field, null included.
 */
package com.lordalia.xiaoy.data.local.request;

/**
 * Names the legacy endpoint VideoRemoteSource.create sends the call to; its field goes with the
 * call as a form field.
 */
public class GameDetailRequest {
    String id;

    public GameDetailRequest(String id) {
        this.id = id;
    }
}
