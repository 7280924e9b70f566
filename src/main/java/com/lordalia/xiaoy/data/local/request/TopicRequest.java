/*
 * Holds an optional id: the no-argument constructor leaves it null, and the other stores what it
 * is given.
 */
package com.lordalia.xiaoy.data.local.request;

/**
 * Names the legacy endpoint VideoRemoteSource.create sends the call to; its field goes with the
 * call as a form field.
 */
public class TopicRequest {
    String id;

    public TopicRequest() {
    }

    public TopicRequest(String id) {
        this.id = id;
    }
}
