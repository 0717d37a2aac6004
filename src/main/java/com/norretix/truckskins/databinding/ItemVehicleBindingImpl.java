/*
 * Implements the item_vehicle binding, which has a single input. setVehicle stores the Vehicle,
 * sets bit 0x1 of mDirtyFlags under the lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the flags and pushes the vehicle's image and title into
 * the views. Bit 0x2 marks a full invalidation, which the constructor triggers so the first pass
 * always fills both views.
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.model.entities.Vehicle;
import com.norretix.truckskins.ui.base.DataBinderKt;

public class ItemVehicleBindingImpl extends ItemVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the card's id at slot 3, the slot the private constructor casts to CardView.
        sViewsWithIds.put(R.id.card_vehicle, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four views of the layout into slots 0 to 3 and forwards them to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.imageVehicle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVehicle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone suffices because the only mask in executeBindings is 0x3, and 0x2 & 0x3 =
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one id is accepted; any other returns false, and a value of the wrong type
        // makes the cast throw.
        if (5 == variableId) {
            setVehicle((Vehicle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVehicle(@Nullable Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step lets a later setVehicle set a fresh
            // bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Vehicle vehicle = mVehicle;
        java.lang.String vehicleImage = null;
        java.lang.String vehicleTitle = null;

        // Either bit refreshes both views: 0x1 after setVehicle, 0x2 after invalidation. A null
        // Vehicle leaves both strings null and passes null to the image and the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vehicle != null) {
                    // read vehicle.image
                    vehicleImage = vehicle.getImage();
                    // read vehicle.title
                    vehicleTitle = vehicle.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBinderKt.setImageUrl(this.imageVehicle, vehicleImage);
            TextViewBindingAdapter.setText(this.textVehicle, vehicleTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
