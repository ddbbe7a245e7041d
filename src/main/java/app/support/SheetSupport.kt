package app.support

/**
 * Support object that a bottom sheet holds; BaseBottomSheetFragment only declares it.
 */
class SheetSupport
