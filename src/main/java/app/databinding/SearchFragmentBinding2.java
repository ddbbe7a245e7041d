/*
 * Binds the search screen's text field, icons, back button, divider and result list to a
 * SearchViewModel. User input leaves through five listener objects that call back into this class
 * by numeric id. Each handler turns the event into a SearchAction dispatched on viewModel.actions.
 * State comes in from two LiveData values, resultsState and historyState. Their changes set bits
 * in dirtyFlags, and executeBindings later reads and clears those bits to decide which views to
 * update. Listeners and insets are attached only on a pass that follows invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.ViewInsetter;
import com.vellenor.R;
import com.vellenor.ui.search.SearchViewModel;
import callback.ClickListener;
import listeners.PostClickBlock;
import callback.TextChangeListener;
import search.SearchAction;
import search.SearchState;
import ui.binding.EditorActionCallback;
import ui.binding.ViewBindingAdapters;

public final class SearchFragmentBinding2 extends SearchFieldBinding implements TextChangeListener.Listener, ClickListener.ClickHandler, PostClickBlock.Handler {

    public final AppCompatImageButton backButton;
    public final ConstraintLayout rootLayout;
    public final ClickListener backClickListener;
    public final ClickListener closeClickListener;
    public final TextChangeListener textWatcher;
    public final PostClickBlock editorActionListener;
    public final ClickListener trailingClickListener;
    /**
     * Bit 1 means resultsState changed, bit 2 historyState changed, bit 4 a new view model, and
     * bit 8 a full invalidation. Bits 16 and 32 are set inside executeBindings from the history
     * state. The starting value of -1 lasts only until the constructor's invalidateAll replaces it
     * with 8.
     */
    public long dirtyFlags = -1L;

    public SearchFragmentBinding2(DataBindingComponent databindingComponent, View root) {
        this(databindingComponent, root, ViewDataBinding.mapBindings(databindingComponent, root, 8, null, null));
    }

    private SearchFragmentBinding2(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 4 the back button. The other six slots go
        // to the superclass in the order shown.
        super(databindingComponent, root, (AppCompatEditText) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (View) bindings[7], (RecyclerView) bindings[6]);
        searchEdit.setTag(null);
        searchIcon.setTag(null);
        clearIcon.setTag(null);
        backIcon.setTag(null);
        divider.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        backButton = (AppCompatImageButton) bindings[4];
        backButton.setTag(null);
        resultList.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1, 4 and 5 are the values onClick switches on, so they must stay in step with its
        // branches.
        closeClickListener = new ClickListener(this, 4);
        textWatcher = new TextChangeListener(this, 2);
        trailingClickListener = new ClickListener(this, 5);
        editorActionListener = new PostClickBlock(this, 3);
        backClickListener = new ClickListener(this, 1);
        // This call comes last, after every listener field is assigned, so the binding pass it
        // requests finds the listeners set.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 56, the view model, is accepted. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (56 != variableId) {
            return false;
        }
        this.viewModel = (SearchViewModel) variable;
        synchronized (this) {
            // Bit 4 lies in both masks 13 and 14, so the next pass re-reads resultsState and
            // historyState from the new view model.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is resultsState
        // and 1 is historyState.
        if (localFieldId == 0) {
            return onChangeViewModelShowSearchResults((LiveData) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeViewModelSearchResults((LiveData) object, fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowSearchResults(LiveData viewQueue, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the binding dirty. Any
        // other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchResults(LiveData viewQueue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onTextChanged(CharSequence text) {
        SearchViewModel viewModel = this.viewModel;
        // A null view model or null text is ignored, so typing before setVariable dispatches
        // nothing.
        if (viewModel != null && text != null) {
            String keyword = text.toString();
            viewModel.actions.dispatch(new SearchAction.SearchKeywordAction(keyword));
            SearchState.QueryState settingsState = viewModel.setTextEvents.getValue();
            // Intrinsics.areEqual compares nulls safely. With no QueryState the query is null, any
            // keyword differs, and Search.Typed(true) is sent. With query "ab" and text "ab", only
            // the keyword action goes out; with text "abc", both actions do.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(settingsState != null ? settingsState.getQuery() : null, keyword)) {
                viewModel.actions.dispatch(new SearchAction.Search.Typed(true));
            }
        }
    }

    @Override
    public final void onClick(int id) {
        if (id == 1) {
            SearchViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.actions.dispatch(SearchAction.BackClick.INSTANCE);
            }
        } else if (id == 4) {
            SearchViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.actions.dispatch(SearchAction.CloseClick.INSTANCE);
            }
        } else if (id == 5) {
            SearchViewModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                viewModel3.actions.dispatch(new SearchAction.Search.Typed(false));
            }
        }
    }

    @Override
    public final void onClearClick() {
        SearchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.actions.dispatch(new SearchAction.Search.Typed(false));
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags3;
        synchronized (this) {
            // Reading and clearing the flags under the lock means changes that arrive during the
            // pass set bits for the next pass instead of being lost.
            dirtyFlags3 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.viewModel;
        boolean closeButton;
        boolean searchIcon;
        int bgInputText;
        boolean showKeyboard;
        // Mask 15 covers bits 1, 2, 4 and 8. Every later mask is inside it, so when none of these
        // bits is set no view is touched.
        if ((15L & dirtyFlags3) != 0L) {
            SearchState.InitSearchState searchState2 = null;
            // Mask 13 is bits 1, 4 and 8: resultsState is re-read when its value changed, the view
            // model changed, or everything was invalidated.
            if ((13L & dirtyFlags3) != 0L) {
                LiveData<SearchState.KeywordState> viewQueue;
                if (viewModel != null) {
                    viewQueue = viewModel.resultsState;
                } else {
                    viewQueue = null;
                }
                // Registering at index 0 observes the current view model's LiveData. Later value
                // changes then arrive in onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewQueue);
                SearchState.KeywordState searchState = viewQueue != null ? viewQueue.getValue() : null;
                if (searchState != null) {
                    // closeButton takes the keyword state's hasKeyword flag and later drives
                    // backButton visibility. A null view model or null value gives false.
                    closeButton = searchState.getHasKeyword();
                } else {
                    closeButton = false;
                }
            } else {
                closeButton = false;
            }
            // Mask 14 is bits 2, 4 and 8, the historyState counterpart of mask 13.
            long initDirty = dirtyFlags3 & 14L;
            if (initDirty != 0L) {
                LiveData<SearchState.InitSearchState> viewQueue2;
                if (viewModel != null) {
                    viewQueue2 = viewModel.historyState;
                } else {
                    viewQueue2 = null;
                }
                updateLiveDataRegistration(1, viewQueue2);
                if (viewQueue2 != null) {
                    searchState2 = viewQueue2.getValue();
                }
                if (searchState2 != null) {
                    // The local searchIcon holds the init flag and shadows the view field of the
                    // same name, so the view itself is reached below through this.searchIcon.
                    searchIcon = searchState2.isInit();
                } else {
                    searchIcon = false;
                }
                if (initDirty != 0L) {
                    dirtyFlags3 |= searchIcon ? 32L : 16L;
                }
                // Example: isInit true gives the bordered background, shows clearIcon, and hides
                // searchIcon, backIcon and divider. False gives a transparent background and the
                // opposite visibility.
                bgInputText = searchIcon ? R.drawable.bg_button_border_white_stroke_line_grey_1dot5_r_4
                        : R.drawable.transparent;
                showKeyboard = !searchIcon;
            } else {
                searchIcon = false;
                bgInputText = 0;
                showKeyboard = false;
            }
        } else {
            searchIcon = false;
            closeButton = false;
            bgInputText = 0;
            showKeyboard = false;
        }
        if ((14L & dirtyFlags3) != 0L) {
            ViewBindingAdapters.setBackgroundRes(searchEdit, bgInputText);
            ViewBindingAdapters.setVisible(this.searchIcon, showKeyboard);
            ViewBindingAdapters.setVisible(clearIcon, searchIcon);
            ViewBindingAdapters.setVisible(backIcon, showKeyboard);
            ViewBindingAdapters.setVisible(divider, showKeyboard);
        }
        // Bit 8 comes only from invalidateAll, so the editor, text and click listeners and the
        // insets are attached only on the pass that follows it, not on state changes.
        if ((dirtyFlags3 & 8L) != 0L) {
            TextView editText = searchEdit;
            PostClickBlock action = editorActionListener;
            editText.setOnEditorActionListener(new EditorActionCallback(action));
            searchEdit.addTextChangedListener(textWatcher);
            this.searchIcon.setOnClickListener(backClickListener);
            backIcon.setOnClickListener(trailingClickListener);
            ViewInsetter.applyInsets(rootLayout, true, false, false);
            backButton.setOnClickListener(closeClickListener);
            ViewInsetter.applyInsets(resultList, false, true, false);
        }
        if ((dirtyFlags3 & 13L) != 0L) {
            ViewBindingAdapters.setVisible(backButton, closeButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 8 still refreshes all state, because masks 13 and 14 both include
            // it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
