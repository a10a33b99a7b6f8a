/*
 * Binds IMainFragmentUseCase to MainFragmentUseCaseImpl in the activity-retained scope, so any
 * injection of the interface there receives that implementation, which Hilt builds through its
 * injectable constructor.
 */
package lorsanix.hiitmusic.application.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import lorsanix.hiitmusic.presentation.menu.options.usecase.IMainFragmentUseCase
import lorsanix.hiitmusic.presentation.menu.options.usecase.MainFragmentUseCaseImpl

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class ActivityModule {

    @Binds
    abstract fun useCaseImpl(useCaseImpl: MainFragmentUseCaseImpl) : IMainFragmentUseCase

}
