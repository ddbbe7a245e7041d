package com.vellenor.domain.usecase.web

import app.usecase.BaseUseCase

/**
 * webfragment usecase 의 부모가 되는 useCase
 */
abstract class BaseWebUseCase : BaseUseCase<WebEvent>()
