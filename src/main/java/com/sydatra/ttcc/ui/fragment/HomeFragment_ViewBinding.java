/*
 * Binds HomeFragment's views from the inflated layout. Each required view is looked up by id and
 * stored into the fragment's fields. The address and sign-in views get debounced listeners that
 * both forward to onViewClicked, and those two views are also held in this binding's fields.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class HomeFragment_ViewBinding implements Unbinder {
  public View adressFriendView;

  public View signInView;

  /**
   * All seven ids are fetched with the required variants of ViewFinder, so the layout must contain
   * every one of them.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.tvRecommentTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_recomment_tag, "field 'tvRecommentTag'", TextView.class);
    target.rcyclerHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.rcycler_horizontal, "field 'rcyclerHorizontal'", RecyclerView.class);
    target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.appbar = ViewFinder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // the click listener.
    View view = ViewFinder.findRequiredView(source, R.id.tv_adress_friend, "field 'tvAdressFriend' and method 'onViewClicked'");
    target.tvAdressFriend = ViewFinder.castView(view, R.id.tv_adress_friend, "field 'tvAdressFriend'", TextView.class);
    adressFriendView = view;
    // Clicks reach onSingleClick through the debounced listener, which passes the clicked view on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound here; the search box's click listener is set in the fragment's
    // initView instead.
    target.ll_search = ViewFinder.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // Reuses the view variable for the sign-in icon, which is wired the same way as the address
    // view.
    view = ViewFinder.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = ViewFinder.castView(view, R.id.iv_sign_in, "field 'ivSignIn'", ImageFilterView.class);
    signInView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
