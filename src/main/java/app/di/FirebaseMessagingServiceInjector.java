/*
 * Injects the messaging service by setting its appLifecycleObserver field from a new get() on
 * appComponent's createGsonConverterFactory provider at every call; nothing else on the service is
 * set.
 */
package app.di;

import com.vellenor.service.VellenorFirebaseMessagingService;

public final class FirebaseMessagingServiceInjector extends BaseEntryHolder {
  public final AppComponent appComponent;

  public FirebaseMessagingServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void injectFirebaseMessagingService(VellenorFirebaseMessagingService service) {
    service.appLifecycleObserver = appComponent.createGsonConverterFactory.get();
  }
}
