/*
 * Pushes one Skin's image URL and title onto the vertical card. setSkin and invalidateAll record
 * bits 0x1 and 0x2 in mDirtyFlags and request a rebind. executeBindings copies and clears the bits
 * under the lock, then on either bit reads getImage and getTitle and writes both views. Changes
 * inside a Skin are not observed, so edited values show only after setSkin or invalidateAll runs
 * again.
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
import com.norretix.truckskins.model.entities.Skin;
import com.norretix.truckskins.ui.base.DataBinderKt;

public class ItemSkinVerticalBindingImpl extends ItemSkinVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card_skin takes slot 3 by id, after the root at 0 and the image and text at 1 and 2,
        // which gives the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.card_skin, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSkinVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSkinVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Bound views lose their tags once they are held in fields; the card's tag is left
        // untouched.
        this.imageSkin.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSkin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts from the refresh bit alone, since either bit satisfies the 0x3 mask.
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
        if (2 == variableId) {
            setSkin((Skin) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkin(@Nullable Skin Skin) {
        // The field is set before the bit, so the pass that requestRebind starts reads this Skin.
        this.mSkin = Skin;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock lets a setSkin that arrives during a pass
            // set a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Skin skin = mSkin;
        java.lang.String skinImage = null;
        java.lang.String skinTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Skin leaves both values null, and both nulls are still passed to the
                // adapters below.
                if (skin != null) {
                    // read skin.image
                    skinImage = skin.getImage();
                    // read skin.title
                    skinTitle = skin.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBinderKt.setImageUrl(this.imageSkin, skinImage);
            TextViewBindingAdapter.setText(this.textSkin, skinTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skin
        flag 1 (0x2L): null
    flag mapping end*/
}
