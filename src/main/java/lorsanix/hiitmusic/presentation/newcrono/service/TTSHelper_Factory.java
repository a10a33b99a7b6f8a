/*
 * Makes TTSHelper objects for Dagger. get() takes a TextToSpeech engine from the stored provider
 * on each call and passes it to newInstance, which wraps it in a new TTSHelper. Whether several
 * helpers share one engine depends on what that provider returns.
 */
package lorsanix.hiitmusic.presentation.newcrono.service;

import android.speech.tts.TextToSpeech;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TTSHelper_Factory implements Factory<TTSHelper> {
  private final Provider<TextToSpeech> textToSpeechProvider;

  public TTSHelper_Factory(Provider<TextToSpeech> textToSpeechProvider) {
    this.textToSpeechProvider = textToSpeechProvider;
  }

  @Override
  public TTSHelper get() {
    return newInstance(textToSpeechProvider.get());
  }

  public static TTSHelper_Factory create(Provider<TextToSpeech> textToSpeechProvider) {
    return new TTSHelper_Factory(textToSpeechProvider);
  }

  public static TTSHelper newInstance(TextToSpeech textToSpeech) {
    return new TTSHelper(textToSpeech);
  }
}
