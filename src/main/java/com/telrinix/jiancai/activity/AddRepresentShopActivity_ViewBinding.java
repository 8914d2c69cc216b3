/*
 * Binds the six view fields of the add-shop activity by id and clears them on unbind. Each lookup
 * is required, so if the layout lacks one of these ids or holds the wrong view type, construction
 * fails, and the quoted field names appear in that error. unbind clears this class's fields before
 * the base binding clears its own.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AddRepresentShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddRepresentShopActivity target;

  @UiThread
  public AddRepresentShopActivity_ViewBinding(AddRepresentShopActivity target) {
    // Searches the whole window decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRepresentShopActivity_ViewBinding(AddRepresentShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.productShopLayout = Utils.findRequiredViewAsType(source, R.id.product_shop_layout, "field 'productShopLayout'", LinearLayout.class);
    target.myRepresentRv = Utils.findRequiredViewAsType(source, R.id.my_represent_rv, "field 'myRepresentRv'", RecyclerView.class);
    target.zongheTv = Utils.findRequiredViewAsType(source, R.id.zonghe_tv, "field 'zongheTv'", TextView.class);
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.pinjiaTv = Utils.findRequiredViewAsType(source, R.id.pinjia_tv, "field 'pinjiaTv'", TextView.class);
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'searchKeyword'", EditText.class);
  }

  @Override
  public void unbind() {
    AddRepresentShopActivity target = this.target;
    // A repeated unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productShopLayout = null;
    target.myRepresentRv = null;
    target.zongheTv = null;
    target.xiaoliangTv = null;
    target.pinjiaTv = null;
    target.searchKeyword = null;

    super.unbind();
  }
}
