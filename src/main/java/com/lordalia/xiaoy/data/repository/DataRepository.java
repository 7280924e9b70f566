package com.lordalia.xiaoy.data.repository;

import com.lordalia.xiaoy.data.remote.ApiService;

/**
 * The one ApiService the use cases get (AppComponent.getDataRepository); RemoteDataSource is it.
 */
public interface DataRepository extends ApiService {
}
