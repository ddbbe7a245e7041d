package o6

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Obfuscated name of the material-dialogs dialog that button callbacks receive.
 */
typealias f_2 = MaterialDialog
