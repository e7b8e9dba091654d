/*
 * Binds the activity_drawer_main layout, whose DrawerLayout root contains two included layouts, a
 * content LinearLayoutCompat, a NestedScrollView, a NavigationView and a RecyclerView. bind finds
 * each child by id in a fixed order and hands the two included views to their own binding classes.
 * It returns a binding only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing id.
 */
package ru.sytetor.android.databinding;

import ru.sytetor.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDrawerMainBinding implements ViewBinding {
	public final AppBarDrawerMainBinding appBarDrawerMain;
	/**
	 * Same object as the root, because bind passes the cast DrawerLayout for both constructor
	 * arguments.
	 */
	public final DrawerLayout drawerLayout;
	public final LinearLayoutCompat contentLayout;
	public final ItemSocialIconsBinding itemSocialIcons;
	public final NavigationView navigationView;
	public final RecyclerView recyclerView;
	private final DrawerLayout rootView;
	public final NestedScrollView scrollView;

	private ActivityDrawerMainBinding(DrawerLayout drawerLayout, AppBarDrawerMainBinding appBarDrawerMainBinding, DrawerLayout drawerLayout2, ItemSocialIconsBinding itemSocialIconsBinding, LinearLayoutCompat linearLayoutCompat, NestedScrollView nestedScrollView, NavigationView navigationView, RecyclerView recyclerView) {
		this.rootView = drawerLayout;
		this.appBarDrawerMain = appBarDrawerMainBinding;
		this.drawerLayout = drawerLayout2;
		this.itemSocialIcons = itemSocialIconsBinding;
		this.contentLayout = linearLayoutCompat;
		this.scrollView = nestedScrollView;
		this.navigationView = navigationView;
		this.recyclerView = recyclerView;
	}

	@Override // unnamed.ViewBinding
	public final DrawerLayout getRoot() {
		return this.rootView;
	}

	public static ActivityDrawerMainBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	public static ActivityDrawerMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.activity_drawer_main, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static ActivityDrawerMainBinding bind(View view) {
		// i holds the id reported on failure; it starts as the app bar id and is replaced only in
		// the branch that failed.
		int i = R.id.app_bar_drawer_main;
		View appBarView = ViewBindings.findChildViewById(view, R.id.app_bar_drawer_main);
		if (appBarView != null) {
			// The found view becomes the root of the included layout's own binding.
			AppBarDrawerMainBinding appBar = AppBarDrawerMainBinding.bind(appBarView);
			// The root is cast here, before the remaining lookups, so a root of another type fails
			// with ClassCastException even when later children are missing.
			DrawerLayout drawerLayout = (DrawerLayout) view;
			int socialIconsId = R.id.item_social_icons;
			View socialIconsView = ViewBindings.findChildViewById(view, R.id.item_social_icons);
			if (socialIconsView != null) {
				ItemSocialIconsBinding socialIcons = ItemSocialIconsBinding.bind(socialIconsView);
				// failedId covers the four lookups after the social icons; the branch that fails
				// overwrites it and it is copied into i below. If the scroll view and navigation
				// view exist but the recycler view does not, failedId ends as the recycler view
				// id; if the content layout is missing, it keeps its starting value.
				int failedId = R.id.activity_drawer_main_content_layout;
				LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.activity_drawer_main_content_layout);
				if (linearLayoutCompat != null) {
					int scrollViewId = R.id.scroll_view;
					NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
					if (nestedScrollView != null) {
						int navigationViewId = R.id.navigation_view;
						NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigation_view);
						if (navigationView != null) {
							int recyclerViewId = R.id.activity_drawer_main_recycler_view;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.activity_drawer_main_recycler_view);
							if (recyclerView != null) {
								return new ActivityDrawerMainBinding(drawerLayout, appBar, drawerLayout, socialIcons, linearLayoutCompat, nestedScrollView, navigationView, recyclerView);
							}
							failedId = recyclerViewId;
						} else {
							failedId = navigationViewId;
						}
					} else {
						failedId = scrollViewId;
					}
				}
				i = failedId;
			} else {
				i = socialIconsId;
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
