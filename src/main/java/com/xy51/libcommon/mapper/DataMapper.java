/*
 * An injectable class with no fields or methods; Dagger creates it through the empty constructor.
 */
package com.xy51.libcommon.mapper;

import javax.inject.Inject;

/**
 * Maps server data onto the app's entities; the data layer receives it from JsonModule.
 */
public class DataMapper {

    @Inject
    public DataMapper() {
    }
}
