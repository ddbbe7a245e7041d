package app.zenrerex

import app.usecase.BaseUseCase

/**
 * 状态持有者的基类，继承自BaseUseCase，动作类型为TagTalkAction
 */
abstract class BaseStateHolder : BaseUseCase<ZenreRexAction>()
