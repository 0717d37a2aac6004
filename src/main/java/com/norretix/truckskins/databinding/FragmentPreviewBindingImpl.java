/*
 * Implements the preview binding: it locates the views once, then keeps them in step with four
 * observables on PreviewViewModel (loading, suggested, hasMotor and skin). Each observable is
 * registered in a local slot from 0 to 3. When one of them reports a change, onFieldChange sets
 * its bit in mDirtyFlags; setViewModel and invalidateAll set bits that every group mask includes.
 * executeBindings reads and clears the bits under the lock, rereads only the groups whose mask
 * matches, re-registers the observables it read and then writes the affected views.
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.model.entities.Skin;
import com.norretix.truckskins.ui.base.DataBinderKt;
import com.norretix.truckskins.ui.preview.PreviewViewModel;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but receive no data go into slots 7 to 16; slots 0 to 6 hold the
        // root and the six views that receive data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.card_skin, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.line_top, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.bt_share, 13);
        sViewsWithIds.put(R.id.text_install, 14);
        sViewsWithIds.put(R.id.text_share, 15);
        sViewsWithIds.put(R.id.line_bottom, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 17 views in one pass over the layout and passes them on as an array indexed by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration below; the casts
        // follow slot numbers, for example slot 3 becomes btInstall and slot 13 becomes btShare.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[13]
            , (CardView) bindings[9]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (View) bindings[16]
            , (View) bindings[11]
            , (LinearLayout) bindings[10]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            );
        // Clears the tags on the root and on the six data-bearing views once they are held in
        // fields.
        this.btInstall.setTag(null);
        this.imageSkin.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerSkins.setTag(null);
        this.textSkin.setTag(null);
        this.textSuggested.setTag(null);
        setRootTag(root);
        // Sets flag 5 so the first rebind fills every view; this value replaces the all-ones field
        // initializer, which Java runs before the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 is part of every group mask (0x31, 0x32, 0x34, 0x38), so invalidation
                // recomputes loading, suggested, hasMotor and skin.
                mDirtyFlags = 0x20L;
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
        // Returns false for any other id, so the caller can tell the value was not taken; a value
        // of another type for id 3 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the binding id of the "viewModel" variable
        if (3 == variableId) {
            setViewModel((PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreviewViewModel ViewModel) {
        // Flag 4 is also in every group mask, so a new model, even null, makes the next rebind
        // read all four observables again and move the registrations over to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so this order (0 loading, 1
        // suggested, 2 hasMotor, 3 skin) has to match those calls in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSuggested((ObservableArrayList<Skin>) object, fieldId);
            case 2 :
                return onChangeViewModelHasMotor((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSkin((ObservableField<Skin>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks flag 0 (0x1); returning true
        // reports that this binding is affected.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern for the suggested list, marking flag 1 (0x2), which on the next rebind
     * refreshes only the RecyclerView.
     */
    private boolean onChangeViewModelSuggested(ObservableArrayList<Skin> ViewModelSuggested, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasMotor marks flag 2 (0x4), which refreshes the install button image and the suggested
     * text.
     */
    private boolean onChangeViewModelHasMotor(ObservableBoolean ViewModelHasMotor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * skin marks flag 3 (0x8), which refreshes the preview image and the skin title.
     */
    private boolean onChangeViewModelSkin(ObservableField<Skin> ViewModelSkin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting the flags under the lock means a change arriving mid-pass
            // sets new bits and leads to another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PreviewViewModel viewModel = mViewModel;
        // viewModel.suggested
        ObservableArrayList<Skin> viewModelSuggested = null;
        // viewModel.hasMotor
        ObservableBoolean viewModelHasMotor = null;
        // viewModel.hasMotor.get()
        boolean viewModelHasMotorGet = false;
        // viewModel.skin
        ObservableField<Skin> viewModelSkin = null;
        // viewModel.skin.get()
        Skin viewModelSkinGet = null;
        // viewModel.loading
        ObservableBoolean viewModelLoading = null;
        // viewModel.skin.get().title
        String viewModelSkinGetTitle = null;
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        // viewModel.skin.get().preview
        String viewModelSkinGetPreview = null;
        // viewModel.loading.get() ? View.VISIBLE : View.GONE
        int viewModelLoadingGetViewVISIBLEViewGONE = 0;
        // viewModel.hasMotor.get() ? @string/suggested_truck : @string/suggested_trailer
        String viewModelHasMotorGetBooleanStringSuggestedTruckStringSuggestedTrailer = null;
        // viewModel.hasMotor.get() ? @drawable/img_truck : @drawable/img_trailer
        Drawable viewModelHasMotorGetBooleanDrawableImgTruckDrawableImgTrailer = null;

        // 0x3f is flags 0 to 5, so any change reaches the reads below; flags above 5 are only ever
        // set inside this method, on the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flags 0, 4 and 5: loading changed, a new model, or a full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0's listener at the observable just read, so later loading
                    // changes arrive in onFieldChange as slot 0.
                    updateRegistration(0, viewModelLoading);


                    // A missing model or observable leaves loading false, which gives View.GONE;
                    // loading true gives View.VISIBLE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    // Records the chosen branch in the local copy as flag 11 (visible) or flag 10
                    // (gone), following the flag mapping.
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x32 is flags 1, 4 and 5; only the list reference is read here, and it goes to
            // setSkins as it is.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggested
                        viewModelSuggested = viewModel.getSuggested();
                    }
                    updateRegistration(1, viewModelSuggested);
            }
            // 0x34 is flags 2, 4 and 5; for example a hasMotor change alone (0x4) passes this test
            // but not 0x31 or 0x38, so only the install image and the suggested text are redone.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMotor
                        viewModelHasMotor = viewModel.getHasMotor();
                    }
                    updateRegistration(2, viewModelHasMotor);


                    // A null model or observable leaves hasMotor false, which selects img_trailer
                    // and suggested_trailer.
                    if (viewModelHasMotor != null) {
                        // read viewModel.hasMotor.get()
                        viewModelHasMotorGet = viewModelHasMotor.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    // Sets flags 7 and 9 for the truck case, or flags 6 and 8 for the trailer
                    // case, in the local copy only.
                    if(viewModelHasMotorGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.hasMotor.get() ? @drawable/img_truck : @drawable/img_trailer
                    viewModelHasMotorGetBooleanDrawableImgTruckDrawableImgTrailer = ((viewModelHasMotorGet) ? (getDrawableFromResource(btInstall, R.drawable.img_truck)) : (getDrawableFromResource(btInstall, R.drawable.img_trailer)));
                    // read viewModel.hasMotor.get() ? @string/suggested_truck : @string/suggested_trailer
                    viewModelHasMotorGetBooleanStringSuggestedTruckStringSuggestedTrailer = ((viewModelHasMotorGet) ? (textSuggested.getResources().getString(R.string.suggested_truck)) : (textSuggested.getResources().getString(R.string.suggested_trailer)));
            }
            // 0x38 is flags 3, 4 and 5; a null model, observable or Skin leaves both title and
            // preview null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skin
                        viewModelSkin = viewModel.getSkin();
                    }
                    updateRegistration(3, viewModelSkin);


                    if (viewModelSkin != null) {
                        // read viewModel.skin.get()
                        viewModelSkinGet = viewModelSkin.get();
                    }


                    // Title and preview are read from the same Skin snapshot, so the image and
                    // caption match each other.
                    if (viewModelSkinGet != null) {
                        // read viewModel.skin.get().title
                        viewModelSkinGetTitle = viewModelSkinGet.getTitle();
                        // read viewModel.skin.get().preview
                        viewModelSkinGetPreview = viewModelSkinGet.getPreview();
                    }
            }
        }
        // Each write uses the same mask that guarded its read, so a value is applied only in a
        // pass that computed it.
        if ((dirtyFlags & 0x34L) != 0) {

            // The drawable was resolved through btInstall's resources and the string through
            // textSuggested's resources.
            ImageViewBindingAdapter.setImageDrawable(this.btInstall, viewModelHasMotorGetBooleanDrawableImgTruckDrawableImgTrailer);
            TextViewBindingAdapter.setText(this.textSuggested, viewModelHasMotorGetBooleanStringSuggestedTruckStringSuggestedTrailer);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null preview address is passed unchanged to setImageUrl, and a null title is
            // written into textSkin.
            DataBinderKt.setImageUrl(this.imageSkin, viewModelSkinGetPreview);
            TextViewBindingAdapter.setText(this.textSkin, viewModelSkinGetTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Visibility is only VISIBLE or GONE, so a hidden progress bar takes no layout space.
            this.progress.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the current list, which may be null, to setSkins for the RecyclerView.
            DataBinderKt.setSkins(this.recyclerSkins, viewModelSuggested);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.suggested
        flag 2 (0x4L): viewModel.hasMotor
        flag 3 (0x8L): viewModel.skin
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasMotor.get() ? @drawable/img_truck : @drawable/img_trailer
        flag 7 (0x80L): viewModel.hasMotor.get() ? @drawable/img_truck : @drawable/img_trailer
        flag 8 (0x100L): viewModel.hasMotor.get() ? @string/suggested_truck : @string/suggested_trailer
        flag 9 (0x200L): viewModel.hasMotor.get() ? @string/suggested_truck : @string/suggested_trailer
        flag 10 (0x400L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
