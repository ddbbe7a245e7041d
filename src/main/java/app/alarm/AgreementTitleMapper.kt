/*
 * Turns an alarm agreement response into its title flag, which feeds the view model's local
 * pushItems stream.
 */
package app.alarm

import com.vellenor.data.remote.model.response.AgreementAlarmResponse
import io.reactivex.rxjava3.functions.Function

object AgreementTitleMapper: Function<AgreementAlarmResponse, Boolean> {
    override fun apply(t: AgreementAlarmResponse): Boolean {
        return t.title
    }
}
