/*
 * Builds a VibratorHelper from a Context through AppModule.INSTANCE.provideVibratorHelper,
 * following the same pattern as the other Context-based providers in this package.
 */
package lorsanix.hiitmusic.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lorsanix.hiitmusic.presentation.newcrono.utils.VibratorHelper;

import javax.inject.Provider;

public final class AppModule_ProvideVibratorHelperFactory implements Factory<VibratorHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideVibratorHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibratorHelper get() {
    // The Context comes from contextProvider at call time, and nothing is stored between calls.
    return provideVibratorHelper(contextProvider.get());
  }

  public static AppModule_ProvideVibratorHelperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideVibratorHelperFactory(contextProvider);
  }

  public static VibratorHelper provideVibratorHelper(Context context) {
    // A null helper from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVibratorHelper(context));
  }
}
