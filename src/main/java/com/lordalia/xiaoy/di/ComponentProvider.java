/*
 * Exposes a host's UI graph as a plain Object; callers must cast it.
 */
package com.lordalia.xiaoy.di;

/**
 * Implemented by the activities that hand their UI graph (a UiInjector) to their fragments.
 */
public interface ComponentProvider {

    Object getComponent();
}
