/*
 * Passes the skins list of a SkinsViewModel to the recycler view through DataBinderKt.setSkins.
 * Setting the view model ORs in 0x2 and any change to the list ORs in 0x1, each followed by a
 * rebind. executeBindings takes and clears the flags under the lock, reads the list again, moves
 * the listener onto it and hands it to setSkins. All three flags fall in the one mask 0x7, so any
 * dirty bit leads to the same full update.
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FragmentSkinsBindingImpl extends FragmentSkinsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so mapBindings fills just slot 0 with the root and slot 1 with the
        // recycler view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentSkinsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSkinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the skins list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerSkins.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no source but lies in mask 0x7, so it forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted; other ids return false and leave the binding untouched.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.norretix.truckskins.ui.main.skins.SkinsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norretix.truckskins.ui.main.skins.SkinsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSkins((android.databinding.ObservableArrayList<com.norretix.truckskins.model.entities.Skin>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSkins(android.databinding.ObservableArrayList<com.norretix.truckskins.model.entities.Skin> ViewModelSkins, int fieldId) {
        // List changes of every kind arrive with fieldId 0, so any insertion, removal or
        // replacement marks the list dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a change that lands during
            // the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.norretix.truckskins.model.entities.Skin> viewModelSkins = null;
        com.norretix.truckskins.ui.main.skins.SkinsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // Without a view model the list stays null; registering null then drops the
                // listener on the old list.
                if (viewModel != null) {
                    // read viewModel.skins
                    viewModelSkins = viewModel.getSkins();
                }
                updateRegistration(0, viewModelSkins);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also runs on the first pass with a null list when no view model has been set.
            com.norretix.truckskins.ui.base.DataBinderKt.setSkins(this.recyclerSkins, viewModelSkins);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.skins
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
