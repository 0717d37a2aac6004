/*
 * Implements the item_usage binding. The constructor collects the layout's views into an array,
 * hands them to the parent and invalidates everything, so the first pass fills every view. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock, notifies listeners
 * and requests a rebind. executeBindings later takes and clears the flags in one locked step and
 * writes only the views whose inputs changed. Bit 0x1 tracks the step, 0x2 the Usage and 0x4 a
 * full invalidation.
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
import com.norretix.truckskins.model.entities.Usage;
import com.norretix.truckskins.ui.base.DataBinderKt;

public class ItemUsageBindingImpl extends ItemUsageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the card's id at slot 4 of the bindings array, which is the slot the private
        // constructor casts to CardView.
        sViewsWithIds.put(R.id.card_usage, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemUsageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five views of the layout into slots 0 to 4 in one pass and forwards them to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.imageUsage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textStep.setTag(null);
        this.textUsage.setTag(null);
        setRootTag(root);
        // Without this call nothing would be drawn until a setter ran; here 0x4 makes the first
        // pass write all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x4 alone is enough because it falls inside both masks in
            // executeBindings: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4.
            mDirtyFlags = 0x4L;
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
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type makes the cast throw.
        if (4 == variableId) {
            setStep((String) variable);
        } else if (1 == variableId) {
            setUsage((Usage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable String Step) {
        // Stored before the bit is set so that the pass triggered by the bit reads the new value.
        this.mStep = Step;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setUsage(@Nullable Usage Usage) {
        this.mUsage = Usage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter running after this
            // point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String step = mStep;
        Usage usage = mUsage;
        java.lang.String usageImage = null;
        java.lang.String usageText = null;

        // Mask 0x6 matches a new Usage (0x2) or a full invalidation (0x4). With a null Usage both
        // strings stay null and null is passed on to the image and text views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (usage != null) {
                    // read usage.image
                    usageImage = usage.getImage();
                    // read usage.text
                    usageText = usage.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBinderKt.setImageUrl(this.imageUsage, usageImage);
            TextViewBindingAdapter.setText(this.textUsage, usageText);
        }
        // Mask 0x5 matches a new step (0x1) or a full invalidation. Setting only the Usage (flags
        // 0x2) gives 0x2 & 0x5 = 0, so the step text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textStep, step);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so there is never a change to report.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
