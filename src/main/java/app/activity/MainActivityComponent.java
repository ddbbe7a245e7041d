/*
 * Component type that ActivityContextListener casts to for injecting MainActivity.
 */
package app.activity;

import com.vellenor.ui.activity.MainActivity;

public interface MainActivityComponent {
    void inject(MainActivity activity);
}
