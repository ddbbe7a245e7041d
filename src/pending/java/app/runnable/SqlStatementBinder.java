/*
 * Binds SQL statement parameters either straight onto a SQLiteProgram or, for kind 0, into a List
 * of values by position. Each bind method and close branches on kind. The constructor shown sets
 * kind 1 with a program as target; for kind 0 the same target field is used as the List.
 */
package app.runnable;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

import v4.StatementBinding;

public class SqlStatementBinder implements StatementBinding {
    public final int kind;
    public final Object target;

    public SqlStatementBinder(SQLiteProgram program) {
        this.kind = 1;
        this.target = program;
    }

    // Stores the value at the 1-based index, padding the list with nulls as needed.
    public final void setParameter(int index, Object value) {
        // Example: index 3 on an empty list gives position 2, so the loop adds nulls at 0, 1 and
        // 2, and set then replaces position 2, leaving size 3. An index of 0 gives position -1,
        // which List.set rejects.
        int position = index - 1;
        Object values = this.target;
        if (position >= ((List) values).size()) {
            for (int size = ((List) values).size(); size <= position; size++) {
                ((List) values).add((Object) null);
            }
        }
        ((List) values).set(position, value);
    }

    @Override
    public final void bindString(int index, String value) {
        // SQLiteProgram indexes are also 1-based, so the index passes through unchanged in either
        // branch.
        switch (this.kind) {
            case 0:
                setParameter(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindString(index, value);
                return;
        }
    }

    @Override
    public final void bindLong(int index, long value) {
        switch (this.kind) {
            case 0:
                setParameter(index, Long.valueOf(value));
                return;
            default:
                ((SQLiteProgram) this.target).bindLong(index, value);
                return;
        }
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        switch (this.kind) {
            case 0:
                setParameter(index, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindBlob(index, value);
                return;
        }
    }

    /**
     * The parameters come value first, then index, unlike the other bind methods.
     */
    @Override
    public final void bindDouble(double value, int index) {
        switch (this.kind) {
            case 0:
                setParameter(index, Double.valueOf(value));
                return;
            default:
                ((SQLiteProgram) this.target).bindDouble(index, value);
                return;
        }
    }

    @Override
    public final void close() {
        // A kind 0 binder holds only a list, so close has nothing to release.
        switch (this.kind) {
            case 0:
                return;
            default:
                ((SQLiteProgram) this.target).close();
                return;
        }
    }

    @Override
    public final void bindNull(int index) {
        switch (this.kind) {
            case 0:
                // For the list, null is stored like any other value, with earlier missing slots
                // padded with nulls as well.
                setParameter(index, (Object) null);
                return;
            default:
                ((SQLiteProgram) this.target).bindNull(index);
                return;
        }
    }
}
