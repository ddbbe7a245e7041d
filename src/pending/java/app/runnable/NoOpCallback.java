/*
 * Declares an implementation of the database callback interface that adds no members of its own.
 */
package app.runnable;

import v4.DatabaseCallback;

public final class NoOpCallback implements DatabaseCallback {
}
