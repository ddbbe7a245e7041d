/*
 * Lets the dependency component inject fields into a ProfilePreviewFragment; attach casts the
 * component to it.
 */
package app.profilepreview;

import com.vellenor.ui.profilepreview.ProfilePreviewFragment;

public interface ProfilePreviewFragmentInjector {
    void inject(ProfilePreviewFragment profilePreviewFragment);
}
