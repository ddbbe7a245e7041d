package app.signup2

/**
 * What the sign-up email screen sends: each edit of the field, and the Next button.
 */
sealed class EmailIntent {
    data class EmailTextChanged(val text: String) : EmailIntent()

    object Submit : EmailIntent()
}
