/*
 * Gives typed access to the recycler view of the fragment_skins layout and to the SkinsViewModel
 * bound to it. The inflate overloads build a new tree from that layout and the bind overloads wrap
 * an existing one. Each overload without a component argument adds DataBindingUtil's default and
 * forwards. A subclass assigns the view model through setViewModel.
 */
package com.norretix.truckskins.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretix.truckskins.R;
import com.norretix.truckskins.ui.main.skins.SkinsViewModel;

public abstract class FragmentSkinsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSkins;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected SkinsViewModel mViewModel;

  /**
   * _localFieldCount fixes how many observable sources the subclass can register.
   */
  protected FragmentSkinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSkins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSkins = recyclerSkins;
  }

  public abstract void setViewModel(@Nullable SkinsViewModel viewModel);

  @Nullable
  public SkinsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSkinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSkinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSkinsBinding>inflateInternal(inflater, R.layout.fragment_skins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSkinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the tree comes back detached.
    return ViewDataBinding.<FragmentSkinsBinding>inflateInternal(inflater, R.layout.fragment_skins, null, false, component);
  }

  public static FragmentSkinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static FragmentSkinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from fragment_skins.
    return (FragmentSkinsBinding)bind(component, view, R.layout.fragment_skins);
  }
}
