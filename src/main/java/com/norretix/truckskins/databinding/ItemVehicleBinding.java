/*
 * Declares the binding for the item_vehicle layout. It holds the card, image and title text views
 * and one bindable Vehicle. The setter is abstract, so the implementing class decides how a change
 * reaches the views, while getVehicle returns the stored value. The static inflate and bind
 * overloads all end in the variant with an explicit component, and the default component is used
 * when the caller gives none.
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
import com.norretix.truckskins.model.entities.Vehicle;

/**
 * CardView to display a Vehicle entry in a list. The card will display the Image and text of the
 * vehicle
 */
public abstract class ItemVehicleBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardVehicle;
    @NonNull
    public final ImageView imageVehicle;
    @NonNull
    public final TextView textVehicle;
    /**
     * Returned as is by getVehicle and accepts null; the implementing setter writes it before
     * scheduling a rebind.
     */
    @Bindable
    protected Vehicle mVehicle;

    /**
     * Keeps views that were already located in the inflated layout in final fields;
     * _localFieldCount goes to the base class unchanged.
     */
    protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardVehicle, ImageView imageVehicle,
                                 TextView textVehicle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardVehicle = cardVehicle;
        this.imageVehicle = imageVehicle;
        this.textVehicle = textVehicle;
    }

    /**
     * Abstract so the implementation can both store the value and mark the views for refresh.
     */
    public abstract void setVehicle(@Nullable Vehicle Vehicle);

    @Nullable
    public Vehicle getVehicle() {
        return mVehicle;
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // Inflates R.layout.item_vehicle through the base class; the result is typed as this class
        // from the declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view into a
        // hierarchy.
        return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
    }

    public static ItemVehicleBinding bind(@NonNull View view) {
        // For a view already inflated from item_vehicle, such as one reused in a list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates with this layout's id and casts the returned binding to this type.
        return (ItemVehicleBinding) bind(component, view, R.layout.item_vehicle);
    }
}
