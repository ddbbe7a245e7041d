package app.di;

/**
 * Holds one AppComponent reference and nothing else; it adds no behaviour of its own.
 */
public final class AppComponentHolder {
  public final AppComponent appComponent;

  public AppComponentHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
