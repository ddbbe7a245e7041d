package main

/**
 * The title list tabs a deep link's navSubName can name, matched in lower case.
 */
enum class MainState(val typeName: String) {
    TODAY("today"),
    CLOSED("closed"),
    NEW("new")
}
