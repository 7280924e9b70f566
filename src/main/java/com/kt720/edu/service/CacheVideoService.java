/*
 * An IntentService whose handler is empty, so each intent it receives is dropped.
 */
package com.kt720.edu.service;

import android.app.IntentService;
import android.content.Intent;

public class CacheVideoService extends IntentService {

    public CacheVideoService() {
        super(null);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
