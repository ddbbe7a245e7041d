package app.converter

import com.vellenor.data.local.entity.ProfileCharacterGroup
import mk.a_2

/**
 * Element type is the nested ProfileCharacterGroup.ProfileCharacter, not the group itself.
 */
class ProfileCharacterListType : a_2<List<ProfileCharacterGroup.ProfileCharacter>>()
