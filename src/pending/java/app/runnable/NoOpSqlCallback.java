/*
 * Declares an implementation of the Database interface that adds no members of its own.
 */
package app.runnable;

import v4.Database;

public final class NoOpSqlCallback implements Database {
}
