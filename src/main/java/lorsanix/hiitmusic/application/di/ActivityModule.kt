package lorsanix.hiitmusic.application.di

import dagger.Binds
import dagger.Module
import lorsanix.hiitmusic.presentation.menu.options.usecase.IMainFragmentUseCase
import lorsanix.hiitmusic.presentation.menu.options.usecase.MainFragmentUseCaseImpl

@Module
abstract class ActivityModule {

    @Binds
    abstract fun useCaseImpl(useCaseImpl: MainFragmentUseCaseImpl) : IMainFragmentUseCase

}
