/*
 * Defines the binding base for the fragment_preview layout. Sixteen views of that layout are
 * exposed as final fields, and one bindable PreviewViewModel supplies the data. All static inflate
 * and bind helpers target that layout id, and those without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). Writing model values into the views is left to
 * FragmentPreviewBindingImpl, which implements setViewModel and supplies the view references
 * through the constructor.
 */
package com.norretix.truckskins.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.ui.preview.PreviewViewModel;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btInstall;
    @NonNull
    public final ImageButton btShare;
    @NonNull
    public final CardView cardSkin;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView imageSkin;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerSkins;
    @NonNull
    public final TextView textInstall;
    @NonNull
    public final TextView textShare;
    @NonNull
    public final TextView textSkin;
    @NonNull
    public final TextView textSuggested;
    @NonNull
    public final TextView textView;
    /**
     * Holds the current model, set through setViewModel; writing it directly skips the change
     * marking that makes the views refresh.
     */
    @Bindable
    protected PreviewViewModel mViewModel;

    /**
     * Only the subclass calls this, passing every view it found in the layout; _localFieldCount is
     * the number of observables the subclass tracks in numbered slots.
     */
    protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageButton btInstall, ImageButton btShare, CardView cardSkin, Guideline guidelineEnd,
                                     Guideline guidelineStart, ImageView imageSkin, View lineBottom, View lineTop,
                                     LinearLayout linearLayout, ProgressBar progress, RecyclerView recyclerSkins,
                                     TextView textInstall, TextView textShare, TextView textSkin,
                                     TextView textSuggested, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btInstall = btInstall;
        this.btShare = btShare;
        this.cardSkin = cardSkin;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageSkin = imageSkin;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.linearLayout = linearLayout;
        this.progress = progress;
        this.recyclerSkins = recyclerSkins;
        this.textInstall = textInstall;
        this.textShare = textShare;
        this.textSkin = textSkin;
        this.textSuggested = textSuggested;
        this.textView = textView;
    }

    /**
     * The subclass accepts null here, and on the next rebind the progress bar is hidden, the
     * trailer image and text are shown, and the skin title and preview are null.
     */
    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

    @Nullable
    public PreviewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_preview under root with the default component; the returned root view is
     * added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root view is not
     * attached to any parent.
     */
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
    }
    /**
     * Binds a view that is already the root of fragment_preview, using the default component.
     */
    public static FragmentPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
    }
}
