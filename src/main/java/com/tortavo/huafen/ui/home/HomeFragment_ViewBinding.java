/*
 * Connects HomeFragment's fields and click handling to the views of an inflated layout. The
 * constructor looks up each required id under source and casts it where the field has a concrete
 * type. It also attaches a debouncing click listener to five views, each forwarding to
 * target.onClick. unbind reverses this by clearing the fields and detaching those listeners, so it
 * must come after construction and may run only once per instance.
 */
package com.tortavo.huafen.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

/** @noinspection ALL*/
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * One field is kept for each clickable view, including the two that have no field on the target,
   * so unbind can remove the listener set on it.
   */
  private View locTvView;

  private View agentInfoLayoutView;

  private View testTvView;

  private View topSearchLayoutView;

  private View agentInviteIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    View view;
    // One lookup both fills locTv and receives a click listener, so the view is found once and
    // cast afterwards; the description string names both uses for ButterKnife's error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.loc_tv, "field 'locTv' and method 'onClick'");
    target.locTv = Utils.castView(view, R.id.loc_tv, "field 'locTv'", TextView.class);
    locTvView = view;
    // Every listener in this constructor calls the same target.onClick, so that method has to tell
    // the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.permissionLayout = Utils.findRequiredView(source, R.id.permission_layout, "field 'permissionLayout'");
    target.permissionTv = Utils.findRequiredViewAsType(source, R.id.permission_tv, "field 'permissionTv'", TextView.class);
    target.contentRdl = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRdl'", RefreshDataLayout.class);
    target.agentLayout = Utils.findRequiredView(source, R.id.agent_layout, "field 'agentLayout'");
    view = Utils.findRequiredView(source, R.id.agent_info_layout, "field 'agentInfoLayout' and method 'onClick'");
    target.agentInfoLayout = view;
    agentInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agentInfoTv = Utils.findRequiredViewAsType(source, R.id.agent_info_tv, "field 'agentInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_tv, "field 'testTv' and method 'onClick'");
    target.testTv = Utils.castView(view, R.id.test_tv, "field 'testTv'", TextView.class);
    testTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for this id; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.top_search_layout, "method 'onClick'");
    topSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_invite_iv, "method 'onClick'");
    agentInviteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call, which would otherwise reach the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.locTv = null;
    target.permissionLayout = null;
    target.permissionTv = null;
    target.contentRdl = null;
    target.agentLayout = null;
    target.agentInfoLayout = null;
    target.agentInfoTv = null;
    target.testTv = null;

    // Detaching the listeners drops the reference to the old target that each anonymous listener
    // captured, so a view that outlives the binding does not keep the fragment reachable.
    locTvView.setOnClickListener(null);
    locTvView = null;
    agentInfoLayoutView.setOnClickListener(null);
    agentInfoLayoutView = null;
    testTvView.setOnClickListener(null);
    testTvView = null;
    topSearchLayoutView.setOnClickListener(null);
    topSearchLayoutView = null;
    agentInviteIvView.setOnClickListener(null);
    agentInviteIvView = null;
  }
}
