/*
 * Maps this app's layout resource ids to their binding classes and back. getDataBinder first turns
 * a layout id into a local number from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP, then checks that
 * the root view's tag reads "layout/<name>_0" before building the matching BindingImpl.
 * getLayoutId goes the other way, from that tag string to the resource id, and convertBrIdToString
 * turns BR ids into property names. All lookup tables are static and filled once in static
 * initializers; the nested holder classes fill theirs on first use.
 */
package com.norretix.truckskins;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
	 * mean "not a layout of this module".
	 */
	private static final int LAYOUT_DIALOGANIMATED = 1;
	private static final int LAYOUT_FRAGMENTPREVIEW = 2;
	private static final int LAYOUT_FRAGMENTSETTINGS = 3;
	private static final int LAYOUT_FRAGMENTSKINS = 4;
	private static final int LAYOUT_FRAGMENTUSAGE = 5;
	private static final int LAYOUT_FRAGMENTVEHICLES = 6;
	private static final int LAYOUT_ITEMDIVIDER = 7;
	private static final int LAYOUT_ITEMSKINHORIZONTAL = 8;
	private static final int LAYOUT_ITEMSKINVERTICAL = 9;
	private static final int LAYOUT_ITEMUSAGE = 10;
	private static final int LAYOUT_ITEMVEHICLE = 11;
	/**
	 * Keyed by R.layout id, with the local LAYOUT_ constant as the value; the capacity of 11
	 * matches the eleven entries put below.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);
	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_animated, LAYOUT_DIALOGANIMATED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skins, LAYOUT_FRAGMENTSKINS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usage, LAYOUT_FRAGMENTUSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicles, LAYOUT_FRAGMENTVEHICLES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_horizontal, LAYOUT_ITEMSKINHORIZONTAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_vertical, LAYOUT_ITEMSKINVERTICAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage, LAYOUT_ITEMUSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
	}
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// For example, R.layout.fragment_skins gives 4 (LAYOUT_FRAGMENTSKINS), while any id not in
		// the table gives 0 and falls through to return null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A known layout whose root view has no tag throws instead of returning null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// There is no default branch; the table only holds the values 1 to 11, and every one
			// of them has a case.
			switch(localizedLayoutId) {
				case  LAYOUT_DIALOGANIMATED: {
					// Calling equals on the literal means a tag that is not a String fails the
					// match instead of throwing. Any mismatch, such as another layout's tag, ends
					// in the IllegalArgumentException below.
					if("layout/dialog_animated_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.DialogAnimatedBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialog_animated is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTPREVIEW: {
					if("layout/fragment_preview_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.FragmentPreviewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSETTINGS: {
					if("layout/fragment_settings_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.FragmentSettingsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSKINS: {
					if("layout/fragment_skins_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.FragmentSkinsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_skins is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTUSAGE: {
					if("layout/fragment_usage_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.FragmentUsageBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_usage is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTVEHICLES: {
					if("layout/fragment_vehicles_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.FragmentVehiclesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_vehicles is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMDIVIDER: {
					if("layout/item_divider_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.ItemDividerBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMSKINHORIZONTAL: {
					if("layout/item_skin_horizontal_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.ItemSkinHorizontalBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_skin_horizontal is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMSKINVERTICAL: {
					if("layout/item_skin_vertical_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.ItemSkinVerticalBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_skin_vertical is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMUSAGE: {
					if("layout/item_usage_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.ItemUsageBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_usage is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMVEHICLE: {
					if("layout/item_vehicle_0".equals(tag)) {
						return new com.norretix.truckskins.databinding.ItemVehicleBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when layoutId is not one of this module's layouts.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0, the same as an unknown tag.
		if (tag == null) {
			return 0;
		}
		// For example, "layout/item_usage_0" gives R.layout.item_usage; an unknown tag gives null,
		// which becomes 0 without being unboxed.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// Ids missing from the table, such as 7, return null.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The list holds exactly one entry, the library's baseAdapters mapper.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
	/**
	 * Holder class: the table is built only when sKeys is first read. It has seven entries, which
	 * fits the capacity of 8.
	 */
	private static class InnerBrLookup {
		static final SparseArray<String> sKeys = new SparseArray<String>(8);
		static {
			// Each key must equal the matching BR constant, for example BR.viewModel is 3, or
			// lookups return the wrong name.
			sKeys.put(0, "_all");
			sKeys.put(1, "usage");
			sKeys.put(2, "skin");
			sKeys.put(3, "viewModel");
			sKeys.put(4, "step");
			sKeys.put(5, "vehicle");
			sKeys.put(6, "info");
		}
	}

	private static class InnerLayoutIdLookup {
		/**
		 * These tags must match the strings tested in getDataBinder's switch, and the values must
		 * match the keys of INTERNAL_LAYOUT_ID_LOOKUP, so that getLayoutId and getDataBinder stay
		 * consistent.
		 */
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);
		static {
			sKeys.put("layout/dialog_animated_0", com.norretix.truckskins.R.layout.dialog_animated);
			sKeys.put("layout/fragment_preview_0", com.norretix.truckskins.R.layout.fragment_preview);
			sKeys.put("layout/fragment_settings_0", com.norretix.truckskins.R.layout.fragment_settings);
			sKeys.put("layout/fragment_skins_0", com.norretix.truckskins.R.layout.fragment_skins);
			sKeys.put("layout/fragment_usage_0", com.norretix.truckskins.R.layout.fragment_usage);
			sKeys.put("layout/fragment_vehicles_0", com.norretix.truckskins.R.layout.fragment_vehicles);
			sKeys.put("layout/item_divider_0", com.norretix.truckskins.R.layout.item_divider);
			sKeys.put("layout/item_skin_horizontal_0", com.norretix.truckskins.R.layout.item_skin_horizontal);
			sKeys.put("layout/item_skin_vertical_0", com.norretix.truckskins.R.layout.item_skin_vertical);
			sKeys.put("layout/item_usage_0", com.norretix.truckskins.R.layout.item_usage);
			sKeys.put("layout/item_vehicle_0", com.norretix.truckskins.R.layout.item_vehicle);
		}
	}
}
