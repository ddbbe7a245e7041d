/*
 * A listener that ignores clicks; setting it makes a view clickable without effect.
 */
package app.widget;

import android.view.View;

public final class SecondNoopClickListener implements View.OnClickListener {
    public SecondNoopClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // No action on click.
    }
}
