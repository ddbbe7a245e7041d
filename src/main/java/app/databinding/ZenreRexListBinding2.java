/*
 * Binds a tag list screen. It shows or hides backButton from the view model's state events and
 * passes the view model's toolbar item to an included layout_toolbar binding. A click on
 * backButton becomes a first page event. Two LiveData sources are observed as local fields 1 and
 * 3, and each change sets one dirty bit so executeBindings recomputes only the views whose mask
 * holds a set bit. The included binding is invalidated, executed and given the lifecycle owner
 * together with this one, so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.feed.model.ZenreRexIntent.ZenreRexEvent;
import app.feed.model.PostTagUiState;
import app.toolbar.ToolbarItem;

import com.airbnb.lottie.LottieAnimationView;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ui.binding.ViewBindingAdapters;

public final class ZenreRexListBinding2 extends ZenreRexTagListBinding implements ClickListener.ClickHandler {

   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final AppCompatImageView backButton;
   public final ClickListener likeClickListener;
   /**
    * Bits 1 to 8 stand for local fields 0 to 3, 16 for the view model and 32 for full
    * invalidation; 64 and 128 are raised inside executeBindings for a hidden or shown state. All
    * bits start set until invalidateAll sets 32.
    */
   public long mDirtyFlags = -1L;


   static {
      // The root at index 0 holds one include, layout_toolbar, bound at index 2; views that only
      // have an id take indices 3 to 6.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{com.vellenor.R.layout.layout_toolbar});
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(com.vellenor.R.id.refreshLayout, 3);
      viewsWithIds.put(com.vellenor.R.id.header, 4);
      viewsWithIds.put(com.vellenor.R.id.rv_zenrerex, 5);
      viewsWithIds.put(com.vellenor.R.id.iv_like, 6);
   }

   public ZenreRexListBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ZenreRexListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LottieAnimationView)bindings[6], (ToolbarBinding)bindings[2], (SmartRefreshLayout)bindings[3], (RecyclerView)bindings[5]);
      // Marks the included binding as contained by this one, so its rebind requests go through
      // this parent.
      if (emptyBinding != null) {
         setContainedBinding(emptyBinding);
      }

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      AppCompatImageView button = (AppCompatImageView)bindings[1];
      this.backButton = button;
      button.setTag((Object)null);
      root.setTag(com.vellenor.R.id.dataBinding, this);
      this.likeClickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Only variable 56, the view model, is accepted; any other id returns false.
      if(56 == variableId) {
         this.viewModel = (ZenreRexTagListViewModel)value;
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 16L;
         }

         this.notifyPropertyChanged(56);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(int sourceId) {
      ZenreRexListRecentViewModel viewModel = this.viewModel;
      boolean hasViewModel;
      if(viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if(hasViewModel) {
         // The click is ignored while no view model is set; otherwise the singleton first page
         // event is dispatched.
         viewModel.getDispatcher().dispatch(ZenreRexEvent.PostListEvent.OnFirstPage.INSTANCE);
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ZenreRexTagListViewModel viewModel = this.viewModel;
      boolean visible = false;
      boolean isShown;
      ToolbarItem toolbarItem;
      // Mask 59 is every input bit except the included binding's 4. Mask 51 drives the button
      // state and mask 56 the toolbar item, and bit 32 sits in both, so a full invalidation
      // recomputes each of them.
      if((dirtyFlags & 59L) != 0L) {
         long buttonFlags = dirtyFlags & 51L;
         if(buttonFlags != 0L) {
            LiveData<PostTagUiState.ZenreRexScreen> buttonStateData;
            if(viewModel != null) {
               buttonStateData = viewModel.getStateEvents();
            } else {
               buttonStateData = null;
            }

            // Registering under local field 1 makes later changes of the state LiveData call
            // onFieldChange with id 1, which sets bit 2. Passing null when there is no view model
            // drops any earlier observer.
            this.updateLiveDataRegistration(1, buttonStateData);
            PostTagUiState.ZenreRexScreen buttonState;
            if(buttonStateData != null) {
               buttonState = buttonStateData.getValue();
            } else {
               buttonState = null;
            }

            if(buttonState != null) {
               isShown = buttonState.isShown;
            } else {
               isShown = false;
            }

            if(buttonFlags != 0L) {
               // The shown state is folded back into the flags as bit 128, or bit 64 when hidden,
               // so later steps test it like any other bit.
               if(isShown) {
                  dirtyFlags |= 128L;
               } else {
                  dirtyFlags |= 64L;
               }
            }
         } else {
            isShown = false;
         }

         if((dirtyFlags & 56L) != 0L) {
            LiveData<ToolbarItem> toolbarItemData;
            if(viewModel != null) {
               toolbarItemData = viewModel.getUiState();
            } else {
               toolbarItemData = null;
            }

            // Local field 3 covers the toolbar item LiveData, so its changes set bit 8.
            this.updateLiveDataRegistration(3, toolbarItemData);
            if(toolbarItemData != null) {
               toolbarItem = toolbarItemData.getValue();
            } else {
               toolbarItem = null;
            }
         } else {
            toolbarItem = null;
         }
      } else {
         isShown = false;
         toolbarItem = null;
      }

      // The list state is only read while the floating button is shown.
      boolean notHidden;
      if((dirtyFlags & 128L) != 0L) {
         // The list view models hold no state that hides the write button: it is never hidden.
         notHidden = true;
      } else {
         notHidden = false;
      }

      long visibilityFlags = dirtyFlags & 51L;
      // When the state reports isShown true, bit 128 is set, notHidden becomes true and the button
      // is made visible; with isShown false, visible keeps its default false.
      if(visibilityFlags != 0L && isShown) {
         visible = notHidden;
      }

      if((dirtyFlags & 56L) != 0L) {
         // The toolbar item is null when there is no view model or before the LiveData holds a
         // value.
         this.emptyBinding.setHandler(toolbarItem);
      }

      if(visibilityFlags != 0L) {
         ViewBindingAdapters.setVisible(this.backButton, visible);
      }

      if((dirtyFlags & 32L) != 0L) {
         // The listener never changes, so it is attached only on a full invalidation.
         this.backButton.setOnClickListener(this.likeClickListener);
      }

      // Runs the included binding's pending work after its handler was set above, so it draws the
      // new toolbar item in the same pass.
      executeBindingsOn(this.emptyBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Also reports pending work when only the included binding has some left.
      return this.emptyBinding.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }

      // Invalidates the included binding too, so a full rebind redraws the toolbar as well.
      this.emptyBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each observed local field maps to one dirty bit: 0 to 1, 1 to 2, 2 to 4 and 3 to 8. Only
      // fieldId 0, a change of the whole object, counts; any other id or field returns false and
      // nothing is rebound.
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  return false;
               } else {
                  LiveData toolbarItemData = (LiveData)object;
                  if(fieldId == 0) {
                     synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags | 8L;
                     }

                     return true;
                  } else {
                     return false;
                  }
               }
            } else {
               ToolbarBinding toolbar = (ToolbarBinding)object;
               if(fieldId == 0) {
                  synchronized(this) {
                     this.mDirtyFlags = this.mDirtyFlags | 4L;
                  }

                  return true;
               } else {
                  return false;
               }
            }
         } else {
            LiveData buttonStateData = (LiveData)object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags | 2L;
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         LiveData listStateData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags = this.mDirtyFlags | 1L;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The included binding gets the same owner so its own LiveData observers follow the same
      // lifecycle.
      this.emptyBinding.setLifecycleOwner(owner);
   }
}
