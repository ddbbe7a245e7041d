/*
 * Forwards a dialog cancel to the host's cancelHandler through notifyHandler, reading the handler
 * at cancel time and ignoring the DialogInterface argument.
 */
package dialog

import android.content.DialogInterface
import app.core.notifyHandler
import app.popup.DialogHost

/**
 * 다이얼로그의 취소 이벤트를 핸들링하는 리스너.
 */
class DialogCancelListener(val dialogHost: DialogHost) :
    DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        notifyHandler(dialogHost.cancelHandler, dialogHost)
    }
}
