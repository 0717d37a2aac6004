/*
 * Defines the binding for the vehicles screen: the RecyclerView field, the view model slot, and
 * static factories that inflate or bind the layout. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_vehicles. The bind overloads cast the library's result for that same
 * layout id. FragmentVehiclesBindingImpl supplies setViewModel and all the rebinding logic.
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
import com.norretix.truckskins.ui.main.vehicles.VehiclesViewModel;

/**
 * Typed holder for R.layout.fragment_vehicles: a single RecyclerView plus the bound
 * VehiclesViewModel, which may be null.
 */
public abstract class FragmentVehiclesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerVehicles;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it back as it is,
   * with no refresh and no null check.
   */
  @Bindable
  protected VehiclesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 1,
   * for the vehicles list.
   */
  protected FragmentVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerVehicles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerVehicles = recyclerVehicles;
  }

  public abstract void setViewModel(@Nullable VehiclesViewModel viewModel);

  @Nullable
  public VehiclesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component so callers need not pick one; with attachToRoot true, the
   * inflated root is added to root.
   */
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclesBinding>inflateInternal(inflater, R.layout.fragment_vehicles, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclesBinding>inflateInternal(inflater, R.layout.fragment_vehicles, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_vehicles layout; the cast depends on the library
   * returning this layout's binding.
   */
  public static FragmentVehiclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static FragmentVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVehiclesBinding)bind(component, view, R.layout.fragment_vehicles);
  }
}
