/*
 * BaseUseCase fixed to MyPageEvent; MyPageViewModel2 builds on it.
 */
package mypage

import app.usecase.BaseUseCase

abstract class MyPageBaseViewModel : BaseUseCase<MyPageEvent>()
