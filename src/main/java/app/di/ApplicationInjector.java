/*
 * Injection contract that fills a VellenorApplication's dependencies.
 */
package app.di;

import com.vellenor.VellenorApplication;

public interface ApplicationInjector {
  void inject(VellenorApplication input);
}
