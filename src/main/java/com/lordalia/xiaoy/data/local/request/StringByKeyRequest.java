package com.lordalia.xiaoy.data.local.request;

/**
 * Names the legacy endpoint VideoRemoteSource.create sends the call to; carries no fields.
 */
public class StringByKeyRequest {
}
