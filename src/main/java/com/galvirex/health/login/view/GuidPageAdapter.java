/*
 * Pager adapter over a fixed list of prebuilt views, where each page's key object is the view
 * itself: it is added on instantiation and removed on destruction.
 */
package com.galvirex.health.login.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidPageAdapter extends PagerAdapter {
	private final List<View> list;

	public GuidPageAdapter(List<View> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
		// Identity comparison works because instantiateItem returns the list view as the key.
		return view == o;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// A view can have only one parent, so each list entry must not already be attached
		// elsewhere.
		container.addView(list.get(position));
		return list.get(position);
	}
}
