/*
 * Declares the binding for the item_usage layout. It holds the card, image and two text views
 * found in that layout, plus two bindable values: a step string and a Usage. The setters are
 * abstract, so the implementing class decides how a new value reaches the views, while the getters
 * just return the stored fields. Every static inflate and bind overload ends in the variant that
 * takes an explicit component, and the default component is used when the caller gives none.
 */
package com.norretix.truckskins.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.model.entities.Usage;

/**
 * CardView to display a Step entry of one Usage. The card will display the Image and text of the
 * step
 */
public abstract class ItemUsageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardUsage;
    @NonNull
    public final ImageView imageUsage;
    @NonNull
    public final TextView textStep;
    @NonNull
    public final TextView textUsage;
    /**
     * Returned as is by getStep and accepts null; subclass setters write it before scheduling a
     * rebind.
     */
    @Bindable
    protected String mStep;
    @Bindable
    protected Usage mUsage;

    /**
     * Receives views that were already located in the inflated layout and keeps them in final
     * fields, so each field refers to the same view for the life of the binding; _localFieldCount
     * goes to the base class unchanged.
     */
    protected ItemUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardUsage, ImageView imageUsage,
                               TextView textStep, TextView textUsage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardUsage = cardUsage;
        this.imageUsage = imageUsage;
        this.textStep = textStep;
        this.textUsage = textUsage;
    }

    /**
     * Abstract because storing the value is not enough: the implementation must also mark the
     * change and schedule the views to refresh.
     */
    public abstract void setStep(@Nullable String Step);

    public abstract void setUsage(@Nullable Usage Usage);

    @Nullable
    public Usage getUsage() {
        return mUsage;
    }

    @Nullable
    public String getStep() {
        return mStep;
    }

    /**
     * Same as the four-argument form but with the default component supplied.
     */
    @NonNull
    public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // Inflates R.layout.item_usage through the base class; the result is typed as this class
        // from the declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_usage, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ItemUsageBinding>inflateInternal(inflater, R.layout.item_usage, null, false, component);
    }

    /**
     * For a view already inflated from item_usage; binds it with the default component.
     */
    public static ItemUsageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUsageBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout's id and casts the returned binding to this
        // type.
        return (ItemUsageBinding) bind(component, view, R.layout.item_usage);
    }
}
