/*
 * Tells Hilt how to build the app-wide dependencies: the application Context, SharedPreferences
 * and DataStore access, and the online repositories with the use-case bundles that wrap them. It
 * also provides playback, vibration, notification and text-to-speech helpers. Most bindings are
 * @Singleton, so one instance is shared across the process; TextToSpeech and PlaylistManager are
 * unscoped and built anew for each injection. Providers depend on one another through their
 * parameters: ComunidadUseCases is built from the IRepoComunidad and IRepo singletons, and
 * DataStoreUseCases from DataStoreRepository, which itself wraps DataStorePreferences.
 */
package lorsanix.hiitmusic.application.di

import android.app.Application
import android.content.Context
import android.speech.tts.TextToSpeech
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import lorsanix.hiitmusic.data.firebase.RepoComunidadImpl
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.data.local.SharedPreferenceManagerImpl
import lorsanix.hiitmusic.data.local.datastore.DataStorePreferences
import lorsanix.hiitmusic.data.local.datastore.DataStorePreferencesImpl
import lorsanix.hiitmusic.data.local.datastore.DataStoreRepositoryImpl
import lorsanix.hiitmusic.domain.repository.local.DataStoreRepository
import lorsanix.hiitmusic.domain.repository.local.SharedPreferenceManager
import lorsanix.hiitmusic.domain.repository.online.IRepo
import lorsanix.hiitmusic.domain.repository.online.IRepoComunidad
import lorsanix.hiitmusic.domain.usecase.ComunidadUseCases
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases
import lorsanix.hiitmusic.domain.usecase.GetCronoInfo
import lorsanix.hiitmusic.domain.usecase.GetRutinasCompartidasAmigos
import lorsanix.hiitmusic.domain.usecase.GetRutinasCompartidasComunidad
import lorsanix.hiitmusic.domain.usecase.PutCronoInfo
import lorsanix.hiitmusic.presentation.newcrono.music.CronoMediaPlayer
import lorsanix.hiitmusic.presentation.newcrono.music.PlaylistManager
import lorsanix.hiitmusic.presentation.newcrono.service.NotificationService
import lorsanix.hiitmusic.presentation.newcrono.utils.VibratorHelper
import java.util.Locale
import javax.inject.Singleton

//Modulo de Hilt donde se inyectan las dependencias de la aplicación
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideSharedPreferencesManager(
        @ApplicationContext context: Context
    ): SharedPreferenceManager = SharedPreferenceManagerImpl(context)

    @Provides
    @Singleton
    fun provideRepoComunidad(): IRepoComunidad = RepoComunidadImpl()

    @Provides
    @Singleton
    fun provideRepo(
        @ApplicationContext context: Context
    ): IRepo = RepoImpl(context)

    /**
     * Both use cases receive the very same singleton repository instances.
     */
    @Provides
    @Singleton
    fun provideComunidadUseCase(
        iRepoComunidad: IRepoComunidad,
        iRepo: IRepo) = ComunidadUseCases(
            getRutinasCompartidasComunidad =  GetRutinasCompartidasComunidad(iRepoComunidad),
            getRutinasCompartidasAmigos    =  GetRutinasCompartidasAmigos(iRepoComunidad, iRepo)
        )

    @Provides
    @Singleton
    fun provideDataStoreRepository(
        dataStorePreferences: DataStorePreferences
    ): DataStoreRepository = DataStoreRepositoryImpl(dataStorePreferences)

    @Provides
    @Singleton
    fun provideDataStoreUseCase(
        dataStoreRepository: DataStoreRepository
    ): DataStoreUseCases = DataStoreUseCases(
        putCronoInfo = PutCronoInfo(dataStoreRepository),
        getCronoInfo = GetCronoInfo(dataStoreRepository)
    )

    @Provides
    @Singleton
    fun provideDataStorePreferences(
        @ApplicationContext app: Context
    ): DataStorePreferences = DataStorePreferencesImpl(app)

    /**
     * Unscoped: each injection creates a new TextToSpeech engine, which the receiver owns and
     * should shut down when done, because this module never does.
     */
    @Provides
    fun provideTextToSpeech(
        @ApplicationContext context: Context
    ): TextToSpeech {
        // lateinit lets the init listener refer to the instance being built; the listener runs
        // after the constructor returns, so the engine is not ready yet when this method returns.
        lateinit var textToSpeech: TextToSpeech
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // English is set only when initialisation reports SUCCESS; otherwise the engine
                // keeps its default language.
                textToSpeech.language = Locale.ENGLISH
            }
        }
        return textToSpeech
    }

    @Provides
    @Singleton
    fun provideVibratorHelper(
        @ApplicationContext context: Context
    ): VibratorHelper = VibratorHelper(context)

    /**
     * Each injection gets its own PlaylistManager, but every one of them wraps the same singleton
     * CronoMediaPlayer.
     */
    @Provides
    fun providePlaylistManager(
        cronoMediaPlayer: CronoMediaPlayer
    ): PlaylistManager = PlaylistManager(cronoMediaPlayer)

    @Provides
    @Singleton
    fun provideCronoMediaPlayer(
        @ApplicationContext context: Context
    ): CronoMediaPlayer = CronoMediaPlayer(context)

    @Provides
    @Singleton
    fun provideNotificationService(
        @ApplicationContext context: Context
    ): NotificationService = NotificationService(context)

}
