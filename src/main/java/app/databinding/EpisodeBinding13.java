/*
 * Abstract binding base that holds only an EpisodeViewModel variable, with no views of its own and
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;

public abstract class EpisodeBinding13 extends ViewDataBinding {

    public EpisodeBinding13(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public EpisodeViewModel viewModel;

}
