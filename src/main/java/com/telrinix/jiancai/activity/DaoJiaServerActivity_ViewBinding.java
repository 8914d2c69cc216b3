/*
 * Binds DaoJiaServerActivity's view fields through ButterKnife's runtime helpers. The constructor
 * looks up each id under the source view and assigns the typed view, and unbind() nulls the same
 * fields before delegating to the base binding. A second unbind throws.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ChooseDesignerTypeBar;
import com.telrinix.jiancai.widget.MyNetScollview;
import com.telrinix.jiancai.widget.XCRoundRectImageView;

public class DaoJiaServerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DaoJiaServerActivity target;

  @UiThread
  public DaoJiaServerActivity_ViewBinding(DaoJiaServerActivity target) {
    // The window's decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaoJiaServerActivity_ViewBinding(DaoJiaServerActivity target, View source) {
    // Base-class fields are bound before this class's fields and are released after them in
    // unbind().
    super(target, source);

    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view has another class.
    target.viewpagerParent = Utils.findRequiredViewAsType(source, R.id.viewpager_parent, "field 'viewpagerParent'", FrameLayout.class);
    target.chooseShopType = Utils.findRequiredViewAsType(source, R.id.choose_shop_type, "field 'chooseShopType'", ChooseDesignerTypeBar.class);
    target.positionview = Utils.findRequiredViewAsType(source, R.id.positionview, "field 'positionview'", TextView.class);
    target.belowIv = Utils.findRequiredViewAsType(source, R.id.below_iv, "field 'belowIv'", ImageView.class);
    target.shaiBtn = Utils.findRequiredViewAsType(source, R.id.shai_btn, "field 'shaiBtn'", LinearLayout.class);
    // The layout must use MyNetScollview here, because the activity registers its scroll-to-bottom
    // listener on this field.
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MyNetScollview.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    // The three round image views are the buttons that open FitUpActivity with different type
    // extras.
    target.weixiuIv = Utils.findRequiredViewAsType(source, R.id.weixiu_iv, "field 'weixiuIv'", XCRoundRectImageView.class);
    target.jiazhengIv = Utils.findRequiredViewAsType(source, R.id.jiazheng_iv, "field 'jiazhengIv'", XCRoundRectImageView.class);
    target.bangjiaIv = Utils.findRequiredViewAsType(source, R.id.bangjia_iv, "field 'bangjiaIv'", XCRoundRectImageView.class);
  }

  @Override
  public void unbind() {
    DaoJiaServerActivity target = this.target;
    // Detects a repeated unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerParent = null;
    target.chooseShopType = null;
    target.positionview = null;
    target.belowIv = null;
    target.shaiBtn = null;
    target.myScrollview = null;
    target.myRv = null;
    target.weixiuIv = null;
    target.jiazhengIv = null;
    target.bangjiaIv = null;

    // Base fields are released last, reversing the binding order.
    super.unbind();
  }
}
