package dialogs

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The app's message dialog (title, message, buttons): the material-dialogs MaterialDialog, which the
 * dialog factory builds for a context. Its click and cancel callbacks take the dialog itself.
 */
typealias MessageDialog = MaterialDialog
