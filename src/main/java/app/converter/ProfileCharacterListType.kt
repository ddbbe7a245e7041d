/*
 * TypeToken subclass capturing List<ProfileCharacterGroup.ProfileCharacter>;
 * ProfileCharacterTypeHolder reads its type.
 */
package app.converter

import com.vellenor.data.local.entity.ProfileCharacterGroup
import com.google.gson.reflect.TypeToken

class ProfileCharacterListType : TypeToken<List<ProfileCharacterGroup.ProfileCharacter>>()
