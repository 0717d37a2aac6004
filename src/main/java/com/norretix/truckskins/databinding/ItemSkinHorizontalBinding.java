/*
 * Defines the binding for the horizontal skin card: four view fields, the Skin slot, and static
 * factories for R.layout.item_skin_horizontal. Subclasses receive the views already cast by their
 * constructor and must implement setSkin, which is where dirty tracking and rebinding happen.
 * getSkin only returns the stored field. The non-deprecated factories pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or the library's bind
 * with this layout id.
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
import com.norretix.truckskins.model.entities.Skin;

/**
 * Small card of a Skin in a horizontal list: its picture, title and a strip shown while it is
 * selected.
 */
public abstract class ItemSkinHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardSkin;
    @NonNull
    public final ImageView imageSkin;
    @NonNull
    public final TextView textSkin;
    /**
     * Its visibility is the only property the concrete binding sets on it.
     */
    @NonNull
    public final View viewSelected;
    /**
     * Stays null until setSkin runs; a null Skin is allowed, and the concrete binding then binds
     * null text and a hidden strip.
     */
    @Bindable
    protected Skin mSkin;

    /**
     * The subclass passes the card from slot 4, and the image, text and strip from slots 1 to 3.
     */
    protected ItemSkinHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CardView cardSkin, ImageView imageSkin,
                                        TextView textSkin, View viewSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSkin = cardSkin;
        this.imageSkin = imageSkin;
        this.textSkin = textSkin;
        this.viewSelected = viewSelected;
    }

    public abstract void setSkin(@Nullable Skin Skin);

    @Nullable
    public Skin getSkin() {
        return mSkin;
    }

    @NonNull
    public static ItemSkinHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSkinHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ItemSkinHorizontalBinding>inflateInternal(inflater, R.layout.item_skin_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSkinHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSkinHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSkinHorizontalBinding>inflateInternal(inflater, R.layout.item_skin_horizontal, null, false, component);
    }

    /**
     * Expects the root view of an inflated item_skin_horizontal layout.
     */
    public static ItemSkinHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSkinHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSkinHorizontalBinding) bind(component, view, R.layout.item_skin_horizontal);
    }
}
