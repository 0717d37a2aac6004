/*
 * Gives typed access to the widgets of the fragment_settings layout and to the SettingsViewModel
 * they show, so callers use final fields instead of looking views up by id. The inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a tree that already exists.
 * The overloads without a component argument fetch the default from DataBindingUtil and forward to
 * the deprecated ones that take it. The view model sits in a protected field that a subclass fills
 * through setViewModel.
 */
package com.norretix.truckskins.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.norretix.truckskins.R;
import com.norretix.truckskins.ui.base.widget.OutlineTextView;
import com.norretix.truckskins.ui.main.settings.SettingsViewModel;

/**
 * Abstract because pushing view model values into the widgets is left to the subclass behind
 * setViewModel; this level only stores references.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btHelp;

  @NonNull
  public final ImageButton btPolicy;

  @NonNull
  public final ImageButton btTerms;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageArrows;

  @NonNull
  public final ImageView imagePremium;

  @NonNull
  public final ImageView imageTruck;

  @NonNull
  public final Space margin;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final OutlineTextView textPremium;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textTerms;

  /**
   * Stays null until a subclass's setViewModel assigns it, so getViewModel may return null even
   * after inflation.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable sources the subclass
   * can register; each widget argument is stored as given into the field of the same name.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btHelp, ImageButton btPolicy, ImageButton btTerms, Guideline guidelineEnd,
      Guideline guidelineStart, ImageView imageArrows, ImageView imagePremium, ImageView imageTruck,
      Space margin, TextView textHelp, TextView textMessage, OutlineTextView textPremium,
      TextView textPrivacy, TextView textShare, TextView textTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btHelp = btHelp;
    this.btPolicy = btPolicy;
    this.btTerms = btTerms;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageArrows = imageArrows;
    this.imagePremium = imagePremium;
    this.imageTruck = imageTruck;
    this.margin = margin;
    this.textHelp = textHelp;
    this.textMessage = textMessage;
    this.textPremium = textPremium;
    this.textPrivacy = textPrivacy;
    this.textShare = textShare;
    this.textTerms = textTerms;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has installed and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_settings and attaches the result to root only when
    // attachToRoot is true; root itself may be null.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view tree came from fragment_settings; the layout id tells bind
    // which binding type to create.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
