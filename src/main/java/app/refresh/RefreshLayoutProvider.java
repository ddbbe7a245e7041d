/*
 * Exposes a ViewGroup; refresh headers receive it when attached or detached.
 */
package app.refresh;

import android.view.ViewGroup;

public interface RefreshLayoutProvider {
    ViewGroup getLayout();
}
