package app.profile;

import com.vellenor.ui.profile.ProfileFragment;

/**
 * Cast target for the component returned by generatedComponent() in ProfileBaseFragment.onAttach.
 */
public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
