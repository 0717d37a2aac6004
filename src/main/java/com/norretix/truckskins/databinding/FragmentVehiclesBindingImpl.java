/*
 * Keeps the vehicles RecyclerView in step with the view model's observable list. setViewModel and
 * the list-change callback only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later copies and clears those bits under the object lock, reads getVehicles, registers the list
 * as local field 0, and hands it to DataBinderKt.setVehicles. The lock guards only the flag word,
 * so a change can set bits while a pass is running and start another pass.
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dirty bits: 0x1 vehicles list content, 0x2 viewModel, 0x4 a full refresh. Any of them leads to
 * the same single setVehicles call.
 */
public class FragmentVehiclesBindingImpl extends FragmentVehiclesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the FrameLayout root and slot 1 the RecyclerView.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVehiclesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 2 must cover the highest index that the private constructor reads from
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVehiclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, which matches the single registration slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerVehicles.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer and replaces its all-ones value with 0x4, so
        // the first pass sees a nonzero flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so a generic caller can tell that the layout has no such
        // variable.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.norretix.truckskins.ui.main.vehicles.VehiclesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norretix.truckskins.ui.main.vehicles.VehiclesViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that requestRebind starts reads
        // the new view model.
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
                return onChangeViewModelVehicles((android.databinding.ObservableArrayList<com.norretix.truckskins.model.entities.Vehicle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVehicles(android.databinding.ObservableArrayList<com.norretix.truckskins.model.entities.Vehicle> ViewModelVehicles, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and leaves the bits
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change to the list reruns setVehicles with the whole list.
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
            // Copying and then zeroing under the lock means a change that arrives during a pass
            // sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.norretix.truckskins.model.entities.Vehicle> viewModelVehicles = null;
        com.norretix.truckskins.ui.main.vehicles.VehiclesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null view model the list stays null, so both updateRegistration and
                // setVehicles receive null.
                if (viewModel != null) {
                    // read viewModel.vehicles
                    viewModelVehicles = viewModel.getVehicles();
                }
                // Registering on every pass keeps local field 0 pointed at the list just read, so
                // changes to a replaced list still reach onFieldChange.
                updateRegistration(0, viewModelVehicles);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.norretix.truckskins.ui.base.DataBinderKt.setVehicles(this.recyclerVehicles, viewModelVehicles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vehicles
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
