package dialog

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The plain message dialog the title screen shows (a message and one button): the material-dialogs
 * MaterialDialog.
 */
typealias SimpleDialog = MaterialDialog
