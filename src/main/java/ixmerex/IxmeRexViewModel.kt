package ixmerex

import app.repository2.AutoplayRepository

/**
 * The video autoplay setting use case under the name the view-model factory builds it by.
 */
class IxmeRexViewModel(videoAutoplayStatusRepository: AutoplayRepository) : AutoplayViewModel(videoAutoplayStatusRepository)
