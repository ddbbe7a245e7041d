/*
 * Chooses a comparison by order: 0 delegates to o6_2.a, 1 compares d_2.b_2 values, and any other
 * order compares entry keys in ascending order.
 */
package app.callbacks;

import bo.app.o6_2;
import bo.app.w4_2;

import com.google.android.exoplayer2.ui.d_2;

import entries.EntryTable;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int order;

    public SortComparator(int order) {
        this.order = order;
    }

    // -------------------------- 인터페이스 구현 메서드 --------------------------

    @Override
    public int compare(Object o1, Object o2) {
        switch(this.order) {
            case 0:
                return o6_2.a((w4_2) o1, (w4_2) o2);
            case 1:
                d_2.b_2 first = (d_2.b_2) o1;
                d_2.b_2 second = (d_2.b_2) o2;
                // Field b sorts in descending order because the arguments are swapped, so a b of 5
                // comes before a b of 3; ties fall back to c, then to d, both ascending.
                int result = Integer.compare(second.b, first.b);
                if (result == 0) {
                    int compareTo = first.c.compareTo(second.c);
                    result = compareTo == 0 ? first.d.compareTo(second.d) : compareTo;
                }
                return result;
            default:
                return ((EntryTable.Entry) o1).key().compareTo(((EntryTable.Entry) o2).key());
        }
    }

}
