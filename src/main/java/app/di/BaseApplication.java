/*
 * Application base that lazily builds the app-wide dependency component from seven module
 * instances and injects the application into it once during onCreate, before the platform's own
 * onCreate runs.
 */
package app.di;

import android.app.Application;

import app.core.DimenResources;

import apputil.UtilModule;

import com.vellenor.VellenorApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import datasource.LocalModule;
import datasource.LocalSourceModule;
import datasource.RemoteModule;
import datasource.RemoteSourceModule;

import hiltcore.GeneratedComponent;

import hiltmodules.AppContextModule;

/**
 * Base application that builds the application component and injects the application on create.
 */
public abstract class BaseApplication extends Application implements GeneratedComponent {
  public boolean injected = false;
  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(
      new ComponentSupplier() {

        @Override
        public final AppComponent get() {
          // Every call to get creates fresh module instances; only the context module receives
          // this application.
          AppContextModule appModule = new AppContextModule(BaseApplication.this);
          UtilModule app_utilModule = new UtilModule();
          LocalSourceModule datasource_local_sourceModule = new LocalSourceModule();
          RemoteSourceModule datasource_remote_sourceModule = new RemoteSourceModule();
          RemoteModule datasource_remoteModule = new RemoteModule();
          LocalModule datasource_localModule = new LocalModule();
          DimenResources app_extensionsModule = new DimenResources();
          return new AppComponent(appModule, app_utilModule, datasource_local_sourceModule, datasource_remote_sourceModule, datasource_remoteModule, datasource_localModule, app_extensionsModule);
        }
      }
    );

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which calls the supplier above to produce the component.
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject only once, before the superclass runs.
    if (!injected) {
      // The component must implement ApplicationInjector and this object must be a
      // VellenorApplication, or the casts on the next line throw ClassCastException.
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject((VellenorApplication) this);
    }
    super.onCreate();
  }
}
