/*
 * Keeps the premium title, purchase message and premium image of the settings layout in step with
 * a SettingsViewModel and its three observables purchaseTitle, purchaseMessage and purchased.
 * Setting the view model, or a change from one of those observables, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the flags, rereads only the
 * sources whose masks match, moves the listeners onto the current observables and updates only the
 * affected views. Every access to mDirtyFlags is under synchronized(this).
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.norretix.truckskins.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-only view its slot in the bindings array, after slot 0 for the root and
        // slots 1 to 3 for the three bound widgets; mapBindings fills slots 4 to 15 from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_truck, 4);
        sViewsWithIds.put(R.id.margin, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.bt_help, 8);
        sViewsWithIds.put(R.id.text_help, 9);
        sViewsWithIds.put(R.id.bt_policy, 10);
        sViewsWithIds.put(R.id.text_privacy, 11);
        sViewsWithIds.put(R.id.bt_terms, 12);
        sViewsWithIds.put(R.id.text_terms, 13);
        sViewsWithIds.put(R.id.text_share, 14);
        sViewsWithIds.put(R.id.image_arrows, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching ids 0 to 2 used with updateRegistration;
        // each cast takes the widget from its fixed slot.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.norretix.truckskins.ui.base.widget.OutlineTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the view tags on the root and the three bound widgets once mapBindings has used
        // them to place the views in slots.
        this.imagePremium.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textMessage.setTag(null);
        this.textPremium.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts a full first pass even when no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 has no source but lies in each of the masks 0x19, 0x1a and 0x1c, so it
                // alone runs all three branches; overwriting older bits loses nothing.
                mDirtyFlags = 0x10L;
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
        // Only variable id 3 is accepted; any other id returns false and changes nothing, while a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.norretix.truckskins.ui.main.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norretix.truckskins.ui.main.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks, so a new view model, or null, rereads every
            // observable and moves each listener off the old ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 purchaseTitle, 1 purchaseMessage, 2
        // purchased. True makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPurchased((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseTitle(android.databinding.ObservableField<java.lang.String> ViewModelPurchaseTitle, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports on set; any other id
        // is ignored and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseMessage(android.databinding.ObservableField<java.lang.String> ViewModelPurchaseMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchased(android.databinding.ObservableBoolean ViewModelPurchased, int fieldId) {
        // ObservableBoolean also reports set with fieldId 0; 0x4 matches only mask 0x1c, so only
        // the premium image is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change arriving during the pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPurchasedVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPurchaseTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelPurchaseMessage = null;
        java.lang.String viewModelPurchaseTitleGet = null;
        java.lang.String viewModelPurchaseMessageGet = null;
        android.databinding.ObservableBoolean viewModelPurchased = null;
        boolean viewModelPurchasedGet = false;
        com.norretix.truckskins.ui.main.settings.SettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title 0x1, view model 0x8 and 0x10. Example: only purchaseMessage changed
            // gives 0x2, and 0x2 & 0x19 is 0, so textPremium is left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.purchaseTitle
                    viewModelPurchaseTitle = (viewModel != null) ? viewModel.getPurchaseTitle() : null;
                    // Registering the current observable, even null, releases the listener slot 0
                    // held on any previous one.
                    updateRegistration(0, viewModelPurchaseTitle);
                    // read viewModel.purchaseTitle.get()
                    viewModelPurchaseTitleGet = (viewModelPurchaseTitle != null) ? viewModelPurchaseTitle.get() : null;
            }
            // 0x1a is message 0x2, view model 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.purchaseMessage
                    viewModelPurchaseMessage = (viewModel != null) ? viewModel.getPurchaseMessage() : null;
                    updateRegistration(1, viewModelPurchaseMessage);
                    // read viewModel.purchaseMessage.get()
                    viewModelPurchaseMessageGet = (viewModelPurchaseMessage != null) ? viewModelPurchaseMessage.get() : null;
            }
            // 0x1c is purchased 0x4, view model 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.purchased
                    viewModelPurchased = (viewModel != null) ? viewModel.getPurchased() : null;
                    updateRegistration(2, viewModelPurchased);


                    // A missing view model or observable reads as false, that is, not purchased.
                    if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.purchased.get()
                        viewModelPurchasedGet = (viewModelPurchased != null) ? viewModelPurchased.get() : false;
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelPurchasedGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    // read viewModel.purchased.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelPurchasedVisibility = ((viewModelPurchasedGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Purchased hides imagePremium with INVISIBLE, which keeps its space in the layout;
            // not purchased, or no view model, makes it VISIBLE.
            this.imagePremium.setVisibility(viewModelPurchasedVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textMessage, viewModelPurchaseMessageGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.textPremium, viewModelPurchaseTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.purchaseTitle
        flag 1 (0x2L): viewModel.purchaseMessage
        flag 2 (0x4L): viewModel.purchased
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.purchased.get() ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): viewModel.purchased.get() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
