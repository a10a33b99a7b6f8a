/*
 * Fills the five dependency fields of a NewCronoService. injectMembers takes one object from each
 * stored provider and writes it through a static setter, one per field. The order is fixed:
 * playlist manager, vibrator, text-to-speech helper, sound manager, then notification service. The
 * setters assign the service's fields directly, so those fields must be visible from this package,
 * and any setter can be called alone to set just that one field.
 */
package lorsanix.hiitmusic.presentation.newcrono.service;

import dagger.MembersInjector;

import lorsanix.hiitmusic.presentation.newcrono.music.PlaylistManager;
import lorsanix.hiitmusic.presentation.newcrono.utils.SoundManager;
import lorsanix.hiitmusic.presentation.newcrono.utils.VibratorHelper;

import javax.inject.Provider;

public final class NewCronoService_MembersInjector implements MembersInjector<NewCronoService> {
  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<VibratorHelper> vibratorProvider;

  private final Provider<TTSHelper> ttsHelperProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * The providers are kept unresolved, so no dependency is created until injectMembers runs.
   */
  public NewCronoService_MembersInjector(Provider<PlaylistManager> playlistManagerProvider,
      Provider<VibratorHelper> vibratorProvider, Provider<TTSHelper> ttsHelperProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.playlistManagerProvider = playlistManagerProvider;
    this.vibratorProvider = vibratorProvider;
    this.ttsHelperProvider = ttsHelperProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<NewCronoService> create(
      Provider<PlaylistManager> playlistManagerProvider, Provider<VibratorHelper> vibratorProvider,
      Provider<TTSHelper> ttsHelperProvider, Provider<SoundManager> soundManagerProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new NewCronoService_MembersInjector(playlistManagerProvider, vibratorProvider, ttsHelperProvider, soundManagerProvider, notificationServiceProvider);
  }

  /**
   * Every call resolves all five providers again, so injecting the same service twice replaces
   * each field with what the providers return at that moment. If a provider throws, the fields
   * later in the order keep their earlier values.
   */
  @Override
  public void injectMembers(NewCronoService instance) {
    injectPlaylistManager(instance, playlistManagerProvider.get());
    injectVibrator(instance, vibratorProvider.get());
    injectTtsHelper(instance, ttsHelperProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  /**
   * This setter and the four below assign the field with no null check, so a null argument leaves
   * that field null.
   */
  public static void injectPlaylistManager(NewCronoService instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }

  public static void injectVibrator(NewCronoService instance, VibratorHelper vibrator) {
    instance.vibrator = vibrator;
  }

  public static void injectTtsHelper(NewCronoService instance, TTSHelper ttsHelper) {
    instance.ttsHelper = ttsHelper;
  }

  public static void injectSoundManager(NewCronoService instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectNotificationService(NewCronoService instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
