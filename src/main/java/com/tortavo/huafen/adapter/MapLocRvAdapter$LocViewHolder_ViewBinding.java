/*
 * Binds the title, address and status views of a MapLocRvAdapter location row by id and clears
 * them again on unbind. Each lookup requires the view to exist and to have the given type. unbind
 * nulls the holder's fields and releases the holder.
 */
package com.tortavo.huafen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;

public class MapLocRvAdapter$LocViewHolder_ViewBinding implements Unbinder {
  private MapLocRvAdapter.LocViewHolder target;

  @UiThread
  public MapLocRvAdapter$LocViewHolder_ViewBinding(MapLocRvAdapter.LocViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocRvAdapter.LocViewHolder target = this.target;
    // A second unbind call throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addressTv = null;
    target.statusIv = null;
  }
}
