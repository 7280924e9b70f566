package com.lordalia.xiaoy.data.repository.source;

/**
 * The name the app graph (AppComponentImpl) gives the legacy source; one type with
 * data.remote.source.VideoRemoteSource, which RemoteDataSource takes.
 */
public interface VideoRemoteSource extends com.lordalia.xiaoy.data.remote.source.VideoRemoteSource {
}
