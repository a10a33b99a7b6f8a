/*
 * Interface through which a component injects dependencies into MyApp.
 */
package lorsanix.hiitmusic.application;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
