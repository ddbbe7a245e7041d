package app.zenrerex

import app.usecase.BaseUseCase

/**
 * ViewModel的基类，继承自BaseUseCase，动作类型为TagTalkAction
 */
abstract class BaseViewModel : BaseUseCase<ZenreRexAction>()
