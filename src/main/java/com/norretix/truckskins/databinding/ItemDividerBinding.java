/*
 * Gives the divider layout the same inflate and bind entry points as the other bindings, all
 * resolving R.layout.item_divider. The overloads without a component pass DataBindingUtil's
 * default one and forward to the deprecated overloads. Those deprecated overloads do the work
 * through ViewDataBinding.
 */
package com.norretix.truckskins.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretix.truckskins.R;

/**
 * Thin line between rows of a list. It has no views to expose and no variables.
 */
public abstract class ItemDividerBinding extends ViewDataBinding {

    /**
     * Subclasses pass 0 as the local field count, because nothing in this layout is observed.
     */
    protected ItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        return ViewDataBinding.<ItemDividerBinding>inflateInternal(inflater, R.layout.item_divider, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * itself.
     */
    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDividerBinding>inflateInternal(inflater, R.layout.item_divider, null, false, component);
    }

    public static ItemDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the library returns for item_divider, so the view must be the root of
     * that layout.
     */
    @Deprecated
    public static ItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDividerBinding) bind(component, view, R.layout.item_divider);
    }
}
