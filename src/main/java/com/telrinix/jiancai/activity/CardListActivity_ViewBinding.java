/*
 * Binds CardListActivity's cardRv to the card_rv view in a source view, or in the window's decor
 * view when no source is given. unbind sets the field back to null and then lets the superclass
 * clear its own bindings.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class CardListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardListActivity target;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cardRv = Utils.findRequiredViewAsType(source, R.id.card_rv, "field 'cardRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardRv = null;

    super.unbind();
  }
}
