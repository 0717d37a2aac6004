/*
 * Defines the binding base for the dialog_animated layout. It exposes eight views of that layout
 * as final fields and holds one bindable PurchaseInfo. Every static inflate and bind helper
 * resolves to that layout id and returns an instance whose setInfo is implemented by
 * DialogAnimatedBindingImpl, which writes the info into the views. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.norretix.truckskins.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.model.entities.PurchaseInfo;
import com.norretix.truckskins.ui.base.widget.OutlineTextView;

public abstract class DialogAnimatedBinding extends ViewDataBinding {
    @NonNull
    public final Button btAction;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final ImageView imageGif;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final OutlineTextView textTitle;
    /**
     * Holds the last value passed to setInfo, which the subclass reads when it refreshes the
     * views; assigning it directly skips the change marking, so no refresh follows.
     */
    @Bindable
    protected PurchaseInfo mInfo;

    /**
     * Only the subclass calls this, passing each view it found in the layout, so the fields stay
     * fixed for the life of the binding; _localFieldCount is the number of observable slots the
     * subclass tracks.
     */
    protected DialogAnimatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button btAction, ConstraintLayout constraintRoot, Guideline guidelineEnd, Guideline guidelineStart,
                                    ImageView imageClose, ImageView imageGif, TextView textMessage, OutlineTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAction = btAction;
        this.constraintRoot = constraintRoot;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageClose = imageClose;
        this.imageGif = imageGif;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    /**
     * The subclass stores the value, marks it changed and schedules a refresh; null is accepted
     * and leaves all four bound strings null on the next rebind.
     */
    public abstract void setInfo(@Nullable PurchaseInfo info);

    @Nullable
    public PurchaseInfo getInfo() {
        return mInfo;
    }

    /**
     * Inflates dialog_animated under root with the default component; the returned root view is
     * added to root only when attachToRoot is true.
     */
    @NonNull
    public static DialogAnimatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAnimatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAnimatedBinding>inflateInternal(inflater, R.layout.dialog_animated, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root view is not
     * attached to any parent.
     */
    @NonNull
    public static DialogAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAnimatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAnimatedBinding>inflateInternal(inflater, R.layout.dialog_animated, null, false, component);
    }
    /**
     * The view must already be the root of dialog_animated; the deprecated overload passes that
     * layout id along and casts the result to this type.
     */
    public static DialogAnimatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAnimatedBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAnimatedBinding)bind(component, view, R.layout.dialog_animated);
    }
}
