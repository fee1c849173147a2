/*
 * Fills SayHelloActivity's five @BindView fields from source and sends clicks on the back icon and
 * the greet button to its onViewClicked; tvTopRight is bound without a listener. unbind runs once:
 * it clears target, nulls the activity fields, then removes the two listeners held here.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class SayHelloActivity_ViewBinding implements Unbinder {
  public SayHelloActivity target;

  public View viewIvTopBack;

  public View viewTvSayhello;

  public SayHelloActivity_ViewBinding(final SayHelloActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The listener passes on the clicked view so onViewClicked can tell back from greet by id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_sayhello, "field 'tvSayhello' and method 'onViewClicked'");
    target.tvSayhello = ViewFinder.castView(view, R.id.tv_sayhello, "field 'tvSayhello'", Button.class);
    viewTvSayhello = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SayHelloActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing tvTopTitle here is what the activity's callbacks test for before touching any view.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recyclerView = null;
    target.tvSayhello = null;

    // Listeners capture the activity, so they are removed to let it be collected.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSayhello.setOnClickListener(null);
    viewTvSayhello = null;
  }
}
