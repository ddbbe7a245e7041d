/*
 * The obfuscated names under which the first commit's pieces use RxJava 3's functional
 * interfaces (shared/maps/obfuscated.md): declared here the way those pieces use them.
 */
package iu

typealias i_2<T, R> = io.reactivex.rxjava3.functions.Function<T, R>

typealias d_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
