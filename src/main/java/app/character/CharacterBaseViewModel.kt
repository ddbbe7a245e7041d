package app.character

import app.usecase.BaseUseCase

/**
 * 캐릭터 선택을 위한 {@link BaseUseCase}
 */
abstract class CharacterBaseViewModel : BaseUseCase<CharacterAction>()
