/*
 * Injection entry point that the fragment's Hilt component is cast to.
 */
package app.pelvevia.inject;

import com.vellenor.ui.creatorsearchresult.PelveViaResultFragment;

public interface PelveViaResultInjector {
    void inject(PelveViaResultFragment fragment);
}
