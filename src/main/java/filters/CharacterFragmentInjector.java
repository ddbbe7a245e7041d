package filters;

import com.vellenor.ui.signupcharacter.CharacterFragment;

/**
 * Injects dependencies into {@link CharacterFragment}.
 */
public interface CharacterFragmentInjector {
    /**
     * Called at most once per fragment instance, from BaseBindingFragment.onAttach.
     */
    void injectCharacterFragment(CharacterFragment fragment);
}
