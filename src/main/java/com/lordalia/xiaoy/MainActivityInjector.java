/*
 * Sets the dependencies of Main2Activity by assigning its fields directly, one static method per
 * dependency.
 */
package com.lordalia.xiaoy;

import android.arch.lifecycle.ViewModelProvider;

import com.lordalia.xiaoy.ui.presenter.MainPresenter;

public final class MainActivityInjector {
/**
 * Direct assignment works only while the field stays visible to this package.
 */
public static void injectMainPresenter(Main2Activity instance, MainPresenter mainPresenter) {
  instance.mainPresenter = mainPresenter;
}

public static void injectViewModelFactory(Main2Activity instance, ViewModelProvider.Factory viewModelFactory) {
  instance.viewModelFactory = viewModelFactory;
}
}
