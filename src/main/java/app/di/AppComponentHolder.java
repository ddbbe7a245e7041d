/*
 * Serves as the Hilt service component builder: service() ignores its argument and returns this
 * holder, and each build() wraps the held AppComponent in a new FirebaseMessagingServiceInjector.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class AppComponentHolder implements ServiceComponentBuilder {
  public final AppComponent appComponent;

  public AppComponentHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AppComponentHolder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new FirebaseMessagingServiceInjector(appComponent);
  }
}
