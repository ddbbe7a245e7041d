package app.galmerio;

import com.vellenor.ui.galmerio.GalmeRioFragment;

/**
 * The search fragment's component is cast to this type on first attach, so it must implement it.
 */
public interface GalmeRioInjector {

    public abstract void injectGalmeRioFragment(GalmeRioFragment fragment);
}
