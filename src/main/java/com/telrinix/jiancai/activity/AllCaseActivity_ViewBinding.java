/*
 * Binds AllCaseActivity's view fields: the constructor finds each view by id under source and
 * assigns it to the activity, and unbind sets them back to null.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AllCaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCaseActivity target;

  @UiThread
  public AllCaseActivity_ViewBinding(AllCaseActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCaseActivity_ViewBinding(AllCaseActivity target, View source) {
    // The base binding runs first, then this class stores the target so unbind can reach it.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the text
    // names the field in that error.
    target.peopleSort = Utils.findRequiredViewAsType(source, R.id.people_sort, "field 'peopleSort'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.moneySort = Utils.findRequiredViewAsType(source, R.id.money_sort, "field 'moneySort'", TextView.class);
    target.moneyGv = Utils.findRequiredViewAsType(source, R.id.money_gv, "field 'moneyGv'", GridView.class);
    target.moneySortLayout = Utils.findRequiredViewAsType(source, R.id.money_sort_layout, "field 'moneySortLayout'", LinearLayout.class);
    target.peoChooseType = Utils.findRequiredViewAsType(source, R.id.peo_choose_type, "field 'peoChooseType'", ImageView.class);
    target.peopleSortLayout = Utils.findRequiredViewAsType(source, R.id.people_sort_layout, "field 'peopleSortLayout'", LinearLayout.class);
    target.houseChooseType = Utils.findRequiredViewAsType(source, R.id.house_choose_type, "field 'houseChooseType'", ImageView.class);
    target.houseTypeLayout = Utils.findRequiredViewAsType(source, R.id.house_type_layout, "field 'houseTypeLayout'", LinearLayout.class);
    target.moneySortLayout1 = Utils.findRequiredViewAsType(source, R.id.money_sort_layout1, "field 'moneySortLayout1'", LinearLayout.class);
    target.moneySortType = Utils.findRequiredViewAsType(source, R.id.money_sort_type, "field 'moneySortType'", ImageView.class);
    target.houseTypeGv = Utils.findRequiredViewAsType(source, R.id.house_type_gv, "field 'houseTypeGv'", GridView.class);
    target.houseSortView = Utils.findRequiredViewAsType(source, R.id.house_sort_view, "field 'houseSortView'", LinearLayout.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleSort = null;
    target.houseType = null;
    target.moneySort = null;
    target.moneyGv = null;
    target.moneySortLayout = null;
    target.peoChooseType = null;
    target.peopleSortLayout = null;
    target.houseChooseType = null;
    target.houseTypeLayout = null;
    target.moneySortLayout1 = null;
    target.moneySortType = null;
    target.houseTypeGv = null;
    target.houseSortView = null;
    target.myRv = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
