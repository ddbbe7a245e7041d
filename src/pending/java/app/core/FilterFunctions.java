/*
 * Bundles small callbacks behind one stateless class: pairing two values in order, testing whether
 * a route is the MyPage home tab, calling k() on an hr1, mapping any input to the NEWEST comment
 * filter, and reading a measurement flag. Its five shared instances are interchangeable because
 * the class holds no instance state.
 */
package app.core;

import com.google.android.gms.internal.ads.hr1;
import com.google.android.gms.internal.ads.lk1;
import com.google.android.gms.internal.measurement.oc_2;
import com.google.android.gms.internal.measurement.pc_2;
import com.vellenor.data.local.entity.CommentFilter;

import app.nav.Route;
import base.Pair;
import functions.BiFunction;
import functions.Function;
import functions.Predicate;

import java.util.List;

public final class FilterFunctions implements ValueProvider, lk1, Predicate, Function, BiFunction {
    public static final FilterFunctions first = new FilterFunctions();
    public static final FilterFunctions second = new FilterFunctions();
    public static final FilterFunctions third = new FilterFunctions();
    public static final FilterFunctions fourth = new FilterFunctions();
    public static final FilterFunctions fifth = new FilterFunctions();

    @Override
    public Object apply(Object obj, Object obj2) {
        return new Pair<>(obj, obj2);
    }

    @Override
    public boolean test(Object obj) {
        Route route = (Route) obj;
        // Only the MyPage tab passes. Other routes and null fail, while a non-Route argument
        // throws ClassCastException.
        return route instanceof Route.HomeTab.MyPage;
    }

    @Override
    public void zza_3(Object obj) {
        ((hr1) obj).k();
    }

    @Override
    public Object apply(Object obj) {
        // The input is ignored, so every call yields NEWEST.
        return CommentFilter.NEWEST;
    }

    @Override
    public Object getValue() {
        // Loads the flag registry before the flag is read.
        List arrayList = FlagDefinitions.entries;
        return ((pc_2) oc_2.b.a.zza_4()).zza();
    }
}
