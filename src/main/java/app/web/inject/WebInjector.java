/*
 * Injection entry point that the web fragment component is cast to.
 */
package app.web.inject;

import com.vellenor.ui.web.WebFragment;

public interface WebInjector {
    void inject(WebFragment fragment);
}
