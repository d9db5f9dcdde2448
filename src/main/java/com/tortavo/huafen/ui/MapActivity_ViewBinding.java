/*
 * Binding produced for MapActivity. The constructor finds each bound view by id under the given
 * root, throwing if one is missing or of the wrong type, and stores it in the activity's fields.
 * Five clickable views get listeners that forward to the activity's onClick, including the locate
 * text, which has no field. The binding keeps its own references to those five views so that
 * unbind can detach the listeners after clearing the activity's fields. A second unbind throws.
 */
package com.tortavo.huafen.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortavo.huafen.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View clearIvView;

  private View cancelTvView;

  private View cityTvView;

  private View submitTvView;

  private View locTvView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Using the decor view as the root means any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: it is found once, cast
    // into the field, kept for unbind, then given its listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.showIv = Utils.findRequiredViewAsType(source, R.id.show_iv, "field 'showIv'", ImageView.class);
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    // ButterKnife's debouncing wrapper ignores clicks that arrive before its reset has run on the
    // main thread, so quick repeat taps across the bound views collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locRv = Utils.findRequiredViewAsType(source, R.id.loc_rv, "field 'locRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, because the activity declares no field for the locate text.
    view = Utils.findRequiredView(source, R.id.loc_tv, "method 'onClick'");
    locTvView = view;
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
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.mMapView = null;
    target.bottomSheet = null;
    target.showIv = null;
    target.keywordEt = null;
    target.clearIv = null;
    target.locRv = null;
    target.cancelTv = null;
    target.cityTv = null;
    target.submitTv = null;

    // Listeners are removed through the kept references, because the activity's fields were just
    // nulled and the locate view never had a field.
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    locTvView.setOnClickListener(null);
    locTvView = null;
  }
}
