package app.task;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.appboy.Appboy;
import com.appboy.IAppboyEndpointProvider;
import com.google.android.material.tabs.TabLayout;
import com.vellenor.R;
import com.vellenor.ui.zenrerex.ZenreRexFragment;

import uw.p_2;

/**
 * The single value field serves both interfaces: a String for the endpoint and a ZenreRexFragment
 * for tab titles. Each method casts it to its own type.
 */
public final class ZenreRexTabAdapter
implements IAppboyEndpointProvider,
com.google.android.material.tabs.e_2.b_2,
p_2.b_2 {
    public final Object value;

    public ZenreRexTabAdapter(Object value) {
        this.value = value;
    }

    @Override
    public final Uri getApiEndpoint(Uri uri) {
        return Appboy.v(uri, (String) this.value);
    }

    @Override
    public final void a(TabLayout.f_2 tab, int position) {
        Fragment fragment = (ZenreRexFragment) this.value;
        int defaultPosition = ZenreRexFragment.DEFAULT_POSITION;
        tv.l_2.f(fragment, "this$0");
        // Position 0 gets the recommend title and 1 the recent title. Any other position throws
        // ArrayIndexOutOfBoundsException.
        tab.c((new String[]{fragment.getString(R.string.zenrerex_header_recommend), fragment.getString(R.string.zenrerex_header_recent)})[position]);
    }
}
