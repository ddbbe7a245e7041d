/*
 * Callback reporting either completion or an error, neither carrying a value.
 */
package app.util3;

public interface ResultCallback<S> {

    void onComplete();
    void onError();

}
