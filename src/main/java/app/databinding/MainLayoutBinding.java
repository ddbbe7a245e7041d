/*
 * Binds a main layout that includes layout_main_footer and holds that child binding as
 * toolbarBinding. Nine ClickListener instances with ids 1 to 9 are handed to the child on a full
 * rebind. Clicks come back to onClick, which forwards them to the ScreenEventCallbacks view model
 * as a dismiss or a LegalLink event. The handler item's expanded flag drives the child's enabled
 * state. Dirty bits are 1 for the child binding, 2 for the handler, 4 for the view model and 8 for
 * a full rebind. Lifecycle owner, pending checks and invalidation are forwarded to the child.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.event.HomeItem;
import app.base.ScreenEventCallbacks;
import app.nav.LegalLink;
import com.vellenor.R;
import callback.ClickListener;

public final class MainLayoutBinding extends ToolbarBinding2 implements ClickListener.ClickHandler {

    /**
     * One include: the root at index 0 contains layout_main_footer, whose binding goes in slot 1
     * of the two-slot array that mapBindings builds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        String[] includeLayouts = new String[]{"layout_main_footer"};
        sIncludes.setIncludes(0, includeLayouts, new int[]{1},
                new int[]{R.layout.layout_main_footer});
    }

    public final ClickListener menuListener;
    public final ClickListener instagramListener;
    public final ClickListener twitterListener;
    public final ClickListener youtubeListener;
    public final ClickListener companyInfoListener;
    public final ClickListener privacyPolicyListener;
    public final ClickListener servicePolicyListener;
    public final ClickListener serviceTermListener;
    public final ClickListener youthProtectionListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 8 before the first
     * rebind; every other access is under synchronized (this).
     */
    public long dirtyFlags = -1L;

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the footer's binding, cast to ActionSheetBinding, which the superclass
        // stores as toolbarBinding.
        super(bindingComponent, root, (ActionSheetBinding) bindings[1]);
        ViewDataBinding nav_layoutBinding = this.toolbarBinding;
        // Registering the child as contained makes a rebind requested by the footer go through
        // this binding.
        if (nav_layoutBinding != null) {
            setContainedBinding(nav_layoutBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids match the switch in onClick. 1 is the menu and 2 to 4 are instagram, twitter and
        // youtube. 5 to 9 are company info, privacy policy, service policy, service term and youth
        // protection. Creation order does not matter.
        this.serviceTermListener = new ClickListener(this, 8);
        this.youthProtectionListener = new ClickListener(this, 9);
        this.privacyPolicyListener = new ClickListener(this, 6);
        this.servicePolicyListener = new ClickListener(this, 7);
        this.youtubeListener = new ClickListener(this, 4);
        this.companyInfoListener = new ClickListener(this, 5);
        this.instagramListener = new ClickListener(this, 2);
        this.twitterListener = new ClickListener(this, 3);
        this.menuListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only local field 0 is tracked, and fieldId 0 means the whole object changed, which sets
        // bit 1. Bit 1 is in neither mask in executeBindings, so that pass only reruns the child's
        // bindings.
        if (localFieldId != 0) {
            return false;
        }
        // The included footer binding changed as a whole.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the footer binding shares this binding's lifecycle owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 25 is the footer item stored as handler and 56 the view model; any other id returns
        // false.
        if (25 == variableId) {
            this.handler = (HomeItem.FooterItem) variable;
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 == variableId) {
            this.viewModel = (ScreenEventCallbacks) variable;
            synchronized (this) {
                // Bit 4 is read by no mask in executeBindings; onClick reads viewModel at click
                // time, so setting it changes no views.
                dirtyFlags = dirtyFlags | 4L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        // Id 1 dismisses, ids 2 to 4 (the social links) go to onItemChanged and ids 5 to 9 to
        // onItemSelected. Every case does nothing while viewModel is null.
        switch (sourceId) {
            case 1: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemChanged(LegalLink.INSTAGRAM);
                }
                break;
            }
            case 3: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemChanged(LegalLink.TWITTER);
                }
                break;
            }
            case 4: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemChanged(LegalLink.YOUTUBE);
                }
                break;
            }
            case 5: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    // Ids 5 to 9 each call onItemClicked with their matching LegalLink.
                    viewModel.onItemClicked(LegalLink.COMPANY_INFORMATION_CONFIRM);
                }
                break;
            }
            case 6: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked(LegalLink.PRIVATE_POLICY);
                }
                break;
            }
            case 7: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked(LegalLink.SERVICE_POLICY);
                }
                break;
            }
            case 8: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked(LegalLink.SERVICE_TERM);
                }
                break;
            }
            case 9: {
                ScreenEventCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked(LegalLink.YOUTH_PROTECTION);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        HomeItem.FooterItem handler;
        boolean expanded = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        handler = this.handler;
        // Mask 10 is bit 2 (handler) or bit 8 (full rebind). With a null handler, expanded stays
        // false, so the child is bound as not enabled.
        if ((dirtyFlags & 10) != 0
                && handler != null) {
            expanded = handler.getExpanded();
        }
        // On a full rebind the child gets isSelected true and all nine listeners, each in a fixed
        // slot. For example, menuListener goes in the first slot, companyInfoListener in the
        // second and youtubeListener in the ninth.
        if ((8 & dirtyFlags) != 0) {
            this.toolbarBinding.setFirstClickListener(menuListener);
            this.toolbarBinding.setIsSelected(true);
            this.toolbarBinding.setThirdClickListener(instagramListener);
            this.toolbarBinding.setSeventhClickListener(twitterListener);
            this.toolbarBinding.setNinthClickListener(youtubeListener);
            this.toolbarBinding.setSecondClickListener(companyInfoListener);
            this.toolbarBinding.setFourthClickListener(privacyPolicyListener);
            this.toolbarBinding.setFifthClickListener(servicePolicyListener);
            this.toolbarBinding.setSixthClickListener(serviceTermListener);
            this.toolbarBinding.setEighthClickListener(youthProtectionListener);
        }
        if ((dirtyFlags & 10) != 0) {
            this.toolbarBinding.setIsEnabled(expanded);
        }
        // Runs the child's pending bindings on every pass, so values set on it above reach its
        // views in this same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the footer child has changes not yet applied.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Invalidating the child too makes the next pass rebind both layouts; 8 replaces any
            // pending handler bit but still passes mask 10.
            dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
}
