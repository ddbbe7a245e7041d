/*
 * Forwards a dialog dismiss to the host's dismissHandler through notifyHandler, reading the
 * handler at dismiss time and ignoring the dialog argument.
 */
package dialog

import android.content.DialogInterface
import app.core.notifyHandler
import app.popup.DialogHost

/**
 * 다이얼로그의 종료 이벤트를 핸들링하는 리스너.
 */
class DialogDismissListener(val dialogHost: DialogHost) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        notifyHandler(dialogHost.dismissHandler, dialogHost)
    }
}
