/*
 * State pushed to the code screen: field value, next-button enablement and a navigation effect.
 */
package app.signup

import com.vellenor.widget.VellenorEditText

sealed class CodeState{
    data class Code(val value:VellenorEditText.Value):CodeState()
    data class NextButton(val enabled:Boolean):CodeState()

    sealed class NavigationEffect:CodeState(){
        object NavigateNext:NavigationEffect()
    }
}
