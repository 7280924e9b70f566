/*
 * Produces EditInfoViewModel objects. Unlike the SimpleCase-based factories beside it, it draws a
 * Case from its provider and hands it to EditInfoViewModelInjector.setCase after building the view
 * model.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import com.lordalia.xiaoy.domain.interactor.Case;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditInfoViewModelFactory implements Factory<EditInfoViewModel> {
  private final Provider<Case> caseProvider;

  public EditInfoViewModelFactory(Provider<Case> provider) {
    this.caseProvider = provider;
  }

  @Override
  public EditInfoViewModel get() {
    return provide();
  }

  public EditInfoViewModel provide(){
    return createInstance(caseProvider);
    }

  public static EditInfoViewModel createInstance(Provider<Case> provider) {
    EditInfoViewModel instance = new EditInfoViewModel();
    // Injection happens after the constructor returns, so code in the constructor cannot rely on
    // the Case.
    EditInfoViewModelInjector.setCase(instance, provider.get());
    return instance;
  }

  public static EditInfoViewModelFactory create(Provider<Case> provider) {
    return new EditInfoViewModelFactory(provider);
  }
}
