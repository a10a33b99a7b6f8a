/*
 * Interface through which a component injects dependencies into MainActivity.
 */
package lorsanix.hiitmusic.application;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
