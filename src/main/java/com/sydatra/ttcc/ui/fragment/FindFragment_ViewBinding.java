/*
 * Connects FindFragment to its layout by looking up the pager, the tab strip and the publish
 * button as required views and storing them in the fragment's fields. No listeners are attached
 * here, so unbind only clears those fields, and it throws if called a second time.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.tablayout.SlidingScaleTabLayout;

import unnamed.ViewFinder;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Required lookups fail during binding if an id is missing or the view is of another type.
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.iv_publish_article = ViewFinder.findRequiredViewAsType(source, R.id.iv_publish_article, "field 'iv_publish_article'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // The target is cleared first, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.iv_publish_article = null;
  }
}
