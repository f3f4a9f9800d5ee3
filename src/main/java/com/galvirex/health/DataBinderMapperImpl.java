package com.galvirex.health;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.databinding.ActivitySplashBindingImpl;
import com.galvirex.health.databinding.ActivityUserAgreementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's two data-bound layouts, splash and user agreement, and brings in the
 * mappers of every module the app is built from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	private static final int LAYOUT_ACTIVITYSPLASH = 1;

	private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 2;

	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.evtarix.health.wifisdk.DataBinderMapperImpl());
		result.add(new com.galvirex.health.base.DataBinderMapperImpl());
		result.add(new com.galvirex.health.blesdk.DataBinderMapperImpl());
		result.add(new com.galvirex.health.bugly.DataBinderMapperImpl());
		result.add(new com.galvirex.health.dataservice.DataBinderMapperImpl());
		result.add(new com.galvirex.health.login.DataBinderMapperImpl());
		result.add(new com.galvirex.health.main.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
			case LAYOUT_ACTIVITYSPLASH: {
				if ("layout/activity_splash_0".equals(tag)) {
					return new ActivitySplashBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
			}
			case LAYOUT_ACTIVITYUSERAGREEMENT: {
				if ("layout/activity_user_agreement_0".equals(tag)) {
					return new ActivityUserAgreementBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
			}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		String tmpVal = InnerBrLookup.brIdToName.get(localId);
		return tmpVal;
	}

	private static class InnerBrLookup {
		static final SparseArray<String> brIdToName = new SparseArray<String>(1);

		static {
			brIdToName.put(0, "_all");
		}
	}

	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(2);

		static {
			layoutTagToId.put("layout/activity_splash_0", R.layout.activity_splash);
			layoutTagToId.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
		}
	}
}
