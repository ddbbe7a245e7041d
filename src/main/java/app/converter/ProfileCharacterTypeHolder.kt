/*
 * Holds the List<ProfileCharacter> Type, computed once per instance from ProfileCharacterListType.
 */
package app.converter

import java.lang.reflect.Type

class ProfileCharacterTypeHolder {
    val type: Type = ProfileCharacterListType().type
}
