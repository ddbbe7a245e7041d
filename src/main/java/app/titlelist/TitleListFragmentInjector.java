/*
 * Lets the dependency component inject fields into a TitleListFragment; attach casts the component
 * to it.
 */
package app.titlelist;

import com.vellenor.ui.titlelist.TitleListFragment;

public interface TitleListFragmentInjector {
    void inject(TitleListFragment titleListFragment);
}
