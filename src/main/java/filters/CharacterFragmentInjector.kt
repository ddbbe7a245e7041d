package filters

import com.vellenor.ui.signupcharacter.CharacterFragment

/**
 * Entry point the fragment component exposes for CharacterFragment (app.di.FragmentInjector implements it).
 */
interface CharacterFragmentInjector {
    fun injectCharacterFragment(fragment: CharacterFragment)
}
