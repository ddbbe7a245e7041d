/*
 * Abstract base that ties the privacy screen's view models to BaseUseCase with SignUpPrivacyAction
 * inputs.
 */
package app.signup.privacy

import app.usecase.BaseUseCase

abstract class SignUpPrivacyBaseViewModel : BaseUseCase<SignUpPrivacyAction>() {

}
