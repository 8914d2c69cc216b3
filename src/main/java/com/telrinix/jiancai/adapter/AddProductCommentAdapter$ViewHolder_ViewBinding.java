/*
 * Binds the views of one comment row onto an AddProductCommentAdapter.ViewHolder and later clears
 * them again. The constructor finds each field's view in source by id and assigns it to the
 * holder, and unbind releases those same fields. The constructor must run before the holder's
 * fields are read. unbind may run only once for each binding.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AddProductCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private AddProductCommentAdapter.ViewHolder target;

  @UiThread
  public AddProductCommentAdapter$ViewHolder_ViewBinding(AddProductCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name is used only in that exception's message. A layout missing any one of
    // these ids therefore fails the whole bind instead of leaving a null field.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSkuCode = Utils.findRequiredViewAsType(source, R.id.product_sku_code, "field 'productSkuCode'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.commentPicRv = Utils.findRequiredViewAsType(source, R.id.comment_pic_rv, "field 'commentPicRv'", RecyclerView.class);
    // start1 to start5 become positions 1 to 5 in the adapter's display and click logic. The other
    // three rows of five images follow the same order, so these ids must stay matched to their
    // numbered fields.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.serverStart1 = Utils.findRequiredViewAsType(source, R.id.server_start1, "field 'serverStart1'", ImageView.class);
    target.serverStart2 = Utils.findRequiredViewAsType(source, R.id.server_start2, "field 'serverStart2'", ImageView.class);
    target.serverStart3 = Utils.findRequiredViewAsType(source, R.id.server_start3, "field 'serverStart3'", ImageView.class);
    target.serverStart4 = Utils.findRequiredViewAsType(source, R.id.server_start4, "field 'serverStart4'", ImageView.class);
    target.serverStart5 = Utils.findRequiredViewAsType(source, R.id.server_start5, "field 'serverStart5'", ImageView.class);
    target.wuliuStart1 = Utils.findRequiredViewAsType(source, R.id.wuliu_start1, "field 'wuliuStart1'", ImageView.class);
    target.wuliuStart2 = Utils.findRequiredViewAsType(source, R.id.wuliu_start2, "field 'wuliuStart2'", ImageView.class);
    target.wuliuStart3 = Utils.findRequiredViewAsType(source, R.id.wuliu_start3, "field 'wuliuStart3'", ImageView.class);
    target.wuliuStart4 = Utils.findRequiredViewAsType(source, R.id.wuliu_start4, "field 'wuliuStart4'", ImageView.class);
    target.wuliuStart5 = Utils.findRequiredViewAsType(source, R.id.wuliu_start5, "field 'wuliuStart5'", ImageView.class);
    target.afterSaleStart1 = Utils.findRequiredViewAsType(source, R.id.after_sale_start1, "field 'afterSaleStart1'", ImageView.class);
    target.afterSaleStart2 = Utils.findRequiredViewAsType(source, R.id.after_sale_start2, "field 'afterSaleStart2'", ImageView.class);
    target.afterSaleStart3 = Utils.findRequiredViewAsType(source, R.id.after_sale_start3, "field 'afterSaleStart3'", ImageView.class);
    target.afterSaleStart4 = Utils.findRequiredViewAsType(source, R.id.after_sale_start4, "field 'afterSaleStart4'", ImageView.class);
    target.afterSaleStart5 = Utils.findRequiredViewAsType(source, R.id.after_sale_start5, "field 'afterSaleStart5'", ImageView.class);
    // The view with this id must be an EditText, because the adapter attaches a TextWatcher to it
    // through this field.
    target.commentDes = Utils.findRequiredViewAsType(source, R.id.comment_des, "field 'commentDes'", EditText.class);
    // The field is named checkBox while its layout id is check.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
    target.serverScore = Utils.findRequiredViewAsType(source, R.id.server_score, "field 'serverScore'", TextView.class);
    target.wuliuScore = Utils.findRequiredViewAsType(source, R.id.wuliu_score, "field 'wuliuScore'", TextView.class);
    target.afterSaleScore = Utils.findRequiredViewAsType(source, R.id.after_sale_score, "field 'afterSaleScore'", TextView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'productScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be nulled before the views are released.
    AddProductCommentAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views, so a holder kept after unbinding no longer
    // keeps them reachable. Reading these fields afterwards yields null.
    target.productName = null;
    target.productSkuCode = null;
    target.productIv = null;
    target.commentPicRv = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.serverStart1 = null;
    target.serverStart2 = null;
    target.serverStart3 = null;
    target.serverStart4 = null;
    target.serverStart5 = null;
    target.wuliuStart1 = null;
    target.wuliuStart2 = null;
    target.wuliuStart3 = null;
    target.wuliuStart4 = null;
    target.wuliuStart5 = null;
    target.afterSaleStart1 = null;
    target.afterSaleStart2 = null;
    target.afterSaleStart3 = null;
    target.afterSaleStart4 = null;
    target.afterSaleStart5 = null;
    target.commentDes = null;
    target.checkBox = null;
    target.serverScore = null;
    target.wuliuScore = null;
    target.afterSaleScore = null;
    target.productScore = null;
  }
}
