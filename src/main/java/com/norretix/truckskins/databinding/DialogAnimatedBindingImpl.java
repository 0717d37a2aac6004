/*
 * Implements the dialog binding: it locates the bound views once, then copies the title, message,
 * button label and gif address of the current PurchaseInfo into them whenever a rebind runs.
 * setInfo and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and updates all four views if either bit
 * is set. No observable fields are tracked, so the views change only through setInfo or
 * invalidateAll.
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.model.entities.PurchaseInfo;
import com.norretix.truckskins.ui.base.DataBinderKt;
import com.norretix.truckskins.ui.base.widget.OutlineTextView;

public class DialogAnimatedBindingImpl extends DialogAnimatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_root, 5);
        sViewsWithIds.put(R.id.image_close, 6);
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogAnimatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 9 views in one pass over the layout and passes them on as an array indexed by the
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAnimatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot number decides which view lands in which field, for example slot 8 becomes
        // guidelineEnd and slot 7 becomes guidelineStart; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (OutlineTextView) bindings[2]
            );
        // Clears the tags on the root and on the four data-bearing views once they are held in
        // fields.
        this.btAction.setTag(null);
        this.imageGif.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMessage.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first rebind fills every view even before setInfo is called; this
        // value replaces the all-ones field initializer, which Java runs before the constructor
        // body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from an info change or a full invalidation, means a rebind is
            // still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the "info" variable
        if (6 == variableId) {
            setInfo((PurchaseInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable PurchaseInfo Info) {
        // Only stores the value, marks flag 0 and schedules a rebind; the views themselves change
        // later, in executeBindings.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setInfo that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info
        PurchaseInfo info = mInfo;
        String infoGif = null;
        String infoTitle = null;
        String infoMessage = null;
        String infoButton = null;

        // Mask 0x3 covers flag 0 (info changed) and flag 1 (invalidateAll); a null info leaves all
        // four strings null, and those nulls are then written into the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.gif
                    infoGif = info.getGif();
                    // read info.button
                    infoButton = info.getButton();
                    // read info.message
                    infoMessage = info.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btAction, infoButton);
            // All four views are written together whenever either flag is set, for example a
            // setInfo alone (0x1) still refreshes the button, gif, message and title.
            DataBinderKt.setGifUrl(this.imageGif, infoGif);
            TextViewBindingAdapter.setText(this.textMessage, infoMessage);
            TextViewBindingAdapter.setText(this.textTitle, infoTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
