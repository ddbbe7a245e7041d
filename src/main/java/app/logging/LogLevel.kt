/*
 * Five severities ordered by level from 0 up to 4, each with a display symbol.
 */
package app.logging

enum class LogLevel(val level: Int, val symbol: String) {
    V(level = 0, symbol = "[\uD83D\uDCAC]"),
    D(level = 1, symbol = "[ℹ️]"),
    I(level = 2, symbol = "[\uD83D\uDD2C]"),
    W(level = 3, symbol = "[⚠️]"),
    E(level = 4, symbol = "[‼️]"),
}
