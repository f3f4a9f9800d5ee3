/*
 * Maps this module's four layout resource ids to their androidx data-binding classes.
 * getDataBinder turns a resource id into a local number from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before it builds the matching binding. getLayoutId maps a tag string
 * back to its resource id, and convertBrIdToString maps property ids to names. collectDependencies
 * supplies two further mappers, the base adapters one and com.galvirex.health.base's.
 */
package com.galvirex.health.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.login.databinding.ActivityGuideBindingImpl;
import com.galvirex.health.login.databinding.ActivityPhoneLoginBindingImpl;
import com.galvirex.health.login.databinding.ActivityVerPhoneBindingImpl;
import com.galvirex.health.login.databinding.ActivityWxExtryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	private static final int LAYOUT_ACTIVITYGUIDE = 1;

	private static final int LAYOUT_ACTIVITYPHONELOGIN = 2;

	private static final int LAYOUT_ACTIVITYVERPHONE = 3;

	private static final int LAYOUT_ACTIVITYWXEXTRY = 4;

	/**
	 * Keys are layout resource ids and values are the local numbers 1 to 4; SparseIntArray.get
	 * returns 0 for a missing key, which is why callers test for a value above zero.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ver_phone, LAYOUT_ACTIVITYVERPHONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_extry, LAYOUT_ACTIVITYWXEXTRY);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Capacity 2 matches the two mappers added below; a new list is built on each call.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.galvirex.health.base.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// A layout id that is not in the lookup reads as 0 here, skips the switch and reaches the
		// final return of null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// The tag carries the layout name, so a view without one cannot be matched, and the
			// call fails instead of returning null.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
			case LAYOUT_ACTIVITYGUIDE: {
				// Only the exact _0 tag is accepted; a known layout with any other tag, such as
				// "layout/activity_guide_1", throws IllegalArgumentException.
				if ("layout/activity_guide_0".equals(tag)) {
					return new ActivityGuideBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
			}
			case LAYOUT_ACTIVITYPHONELOGIN: {
				if ("layout/activity_phone_login_0".equals(tag)) {
					return new ActivityPhoneLoginBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
			}
			case LAYOUT_ACTIVITYVERPHONE: {
				if ("layout/activity_ver_phone_0".equals(tag)) {
					return new ActivityVerPhoneBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_ver_phone is invalid. Received: " + tag);
			}
			case LAYOUT_ACTIVITYWXEXTRY: {
				if ("layout/activity_wx_extry_0".equals(tag)) {
					return new ActivityWxExtryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_wx_extry is invalid. Received: " + tag);
			}
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0, the same value as a tag with no entry in layoutTagToId.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup, so index 0 below always exists.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
			}
		}
		return null;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get yields null for ids with no entry, for example 3, BR.selectedEms.
		String tmpVal = InnerBrLookup.brIdToName.get(localId);
		return tmpVal;
	}

	/**
	 * The names live in a nested holder class, so brIdToName is filled only when
	 * convertBrIdToString first touches it.
	 */
	private static class InnerBrLookup {
		static final SparseArray<String> brIdToName = new SparseArray<String>(3);

		static {
			brIdToName.put(0, "_all");
			brIdToName.put(1, "item");
			brIdToName.put(2, "layoutViewModel");
		}
	}

	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(4);

		static {
			// Keys are the same tag strings that getDataBinder compares against, each mapped back
			// to its layout resource id.
			layoutTagToId.put("layout/activity_guide_0", R.layout.activity_guide);
			layoutTagToId.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
			layoutTagToId.put("layout/activity_ver_phone_0", R.layout.activity_ver_phone);
			layoutTagToId.put("layout/activity_wx_extry_0", R.layout.activity_wx_extry);
		}
	}
}
