/*
 * Wires the widgets of ProductDetailActivity's layout into the activity's view fields, and later
 * releases them. The one-argument constructor passes the window's decor view as the search root to
 * the two-argument constructor. That constructor lets the base binding run first, remembers the
 * activity, then finds each widget by resource id and writes it into the matching field. A single
 * later call to unbind clears the remembered activity, nulls each field the constructor set, and
 * then hands off to the base class, so construction and unbind form one bind/release pair.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyGridView;
import com.telrinix.jiancai.widget.ProductDetailScrollView;
import com.telrinix.jiancai.widget.taobao.library.VerticalBannerView;

/**
 * Extends BaseActivity_ViewBinding so the fields the base class binds are handled by the parent,
 * while this class covers only the fields declared for the product detail screen.
 */
public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields were filled in; it is non-null from construction until unbind, and
   * unbind uses a null value here to detect that release already happened.
   */
  private ProductDetailActivity target;

  /**
   * Uses the window's decor view as the root, so any id in the activity's whole view tree can be
   * found; the content layout must already be set, because every lookup below throws when its id
   * is absent.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets callers pick the root view to search, which is useful when the widgets live under a view
   * other than the decor view.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // The base binding runs first against the same root, so its fields are already set before any
    // of the lookups below begin.
    super(target, source);

    // Kept so unbind can reach the activity later without being passed it again.
    this.target = target;

    // Each findRequiredViewAsType call searches the source tree for the id and casts the result to
    // the given class; if the id is missing or the widget has another type, ButterKnife throws an
    // IllegalStateException whose message includes the quoted field text. Because the lookups run
    // in order, one failure stops construction partway: fields assigned before it stay set and the
    // rest stay untouched.
    target.productSview = Utils.findRequiredViewAsType(source, R.id.product_sview, "field 'productSview'", ProductDetailScrollView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'chooseLayout'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.tiLayout = Utils.findRequiredViewAsType(source, R.id.ti_layout, "field 'tiLayout'", LinearLayout.class);
    target.toplayou = Utils.findRequiredViewAsType(source, R.id.toplayou, "field 'toplayou'", FrameLayout.class);
    target.serviceTab = Utils.findRequiredViewAsType(source, R.id.service_tab, "field 'serviceTab'", LinearLayout.class);
    target.shopTab = Utils.findRequiredViewAsType(source, R.id.shop_tab, "field 'shopTab'", LinearLayout.class);
    target.lineOffTab = Utils.findRequiredViewAsType(source, R.id.line_off_tab, "field 'lineOffTab'", LinearLayout.class);
    target.addcart = Utils.findRequiredViewAsType(source, R.id.addcart, "field 'addcart'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // The itemview fields are separate containers bound one by one; each needs its own id in the
    // layout, and dropping any of them from the layout makes this constructor throw.
    target.itemview1 = Utils.findRequiredViewAsType(source, R.id.itemview1, "field 'itemview1'", FrameLayout.class);
    target.viewpagerParent = Utils.findRequiredViewAsType(source, R.id.viewpager_parent, "field 'viewpagerParent'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.huiyuan = Utils.findRequiredViewAsType(source, R.id.huiyuan, "field 'huiyuan'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.itemview2 = Utils.findRequiredViewAsType(source, R.id.itemview2, "field 'itemview2'", LinearLayout.class);
    target.coupusText = Utils.findRequiredViewAsType(source, R.id.coupus_text, "field 'coupusText'", TextView.class);
    target.cuicon = Utils.findRequiredViewAsType(source, R.id.cuicon, "field 'cuicon'", TextView.class);
    target.cucdes = Utils.findRequiredViewAsType(source, R.id.cucdes, "field 'cucdes'", TextView.class);
    target.acitText = Utils.findRequiredViewAsType(source, R.id.acit_text, "field 'acitText'", TextView.class);
    target.mianxicon = Utils.findRequiredViewAsType(source, R.id.mianxicon, "field 'mianxicon'", TextView.class);
    target.mianxides = Utils.findRequiredViewAsType(source, R.id.mianxides, "field 'mianxides'", TextView.class);
    target.huishou = Utils.findRequiredViewAsType(source, R.id.huishou, "field 'huishou'", TextView.class);
    target.itemview3 = Utils.findRequiredViewAsType(source, R.id.itemview3, "field 'itemview3'", LinearLayout.class);
    target.song = Utils.findRequiredViewAsType(source, R.id.song, "field 'song'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.expressFee = Utils.findRequiredViewAsType(source, R.id.express_fee, "field 'expressFee'", TextView.class);
    target.itemview4 = Utils.findRequiredViewAsType(source, R.id.itemview4, "field 'itemview4'", LinearLayout.class);
    target.itemview5 = Utils.findRequiredViewAsType(source, R.id.itemview5, "field 'itemview5'", LinearLayout.class);
    // This widget is bound as a RecyclerView, so the activity's field must be a RecyclerView or a
    // supertype for the assignment to compile, and the layout must declare a RecyclerView or
    // subclass at this id.
    target.compicGv = Utils.findRequiredViewAsType(source, R.id.compic_gv, "field 'compicGv'", RecyclerView.class);
    target.itemview6 = Utils.findRequiredViewAsType(source, R.id.itemview6, "field 'itemview6'", LinearLayout.class);
    target.shopProductRv = Utils.findRequiredViewAsType(source, R.id.shop_product_rv, "field 'shopProductRv'", RecyclerView.class);
    target.itemview7 = Utils.findRequiredViewAsType(source, R.id.itemview7, "field 'itemview7'", LinearLayout.class);
    target.itemview8 = Utils.findRequiredViewAsType(source, R.id.itemview8, "field 'itemview8'", LinearLayout.class);
    // Binding view9 as a WebView means the layout element at this id must be a WebView or a
    // subclass of it, or the cast check fails.
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view9, "field 'view9'", WebView.class);
    // findRequiredView does no cast and returns a plain View, so any widget class works at this
    // id; it still throws if the id is missing. The four tab indicator views below follow the same
    // pattern, each paired with its LinearLayout tab container.
    target.productTabview = Utils.findRequiredView(source, R.id.product_tabview, "field 'productTabview'");
    target.productTab = Utils.findRequiredViewAsType(source, R.id.product_tab, "field 'productTab'", LinearLayout.class);
    target.commentTabview = Utils.findRequiredView(source, R.id.comment_tabview, "field 'commentTabview'");
    target.commentTab = Utils.findRequiredViewAsType(source, R.id.comment_tab, "field 'commentTab'", LinearLayout.class);
    target.detailTabview = Utils.findRequiredView(source, R.id.detail_tabview, "field 'detailTabview'");
    target.detailTab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detailTab'", LinearLayout.class);
    target.tuijianTabview = Utils.findRequiredView(source, R.id.tuijian_tabview, "field 'tuijianTabview'");
    target.tuijianTab = Utils.findRequiredViewAsType(source, R.id.tuijian_tab, "field 'tuijianTab'", LinearLayout.class);
    // back2, share2 and more2 are bound separately from back, share and more, so both sets of ids
    // must be present in the same layout.
    target.back2 = Utils.findRequiredViewAsType(source, R.id.back2, "field 'back2'", ImageView.class);
    target.share2 = Utils.findRequiredViewAsType(source, R.id.share2, "field 'share2'", ImageView.class);
    target.more2 = Utils.findRequiredViewAsType(source, R.id.more2, "field 'more2'", ImageView.class);
    target.picnum = Utils.findRequiredViewAsType(source, R.id.picnum, "field 'picnum'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.pview = Utils.findRequiredViewAsType(source, R.id.pview, "field 'pview'", TextView.class);
    target.recommentsView = Utils.findRequiredViewAsType(source, R.id.recomments_view, "field 'recommentsView'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.productDetFrameLayout = Utils.findRequiredViewAsType(source, R.id.productDetFrameLayout, "field 'productDetFrameLayout'", FrameLayout.class);
    target.priceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'priceIcon'", TextView.class);
    target.ishot = Utils.findRequiredViewAsType(source, R.id.ishot, "field 'ishot'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.shoptype = Utils.findRequiredViewAsType(source, R.id.shoptype, "field 'shoptype'", TextView.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.leftTopText = Utils.findRequiredViewAsType(source, R.id.left_top_text, "field 'leftTopText'", LinearLayout.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    // viewRl, leftVi and leftVi2 are bound as plain View, so the activity can only use View
    // methods on them unless it casts them itself.
    target.viewRl = Utils.findRequiredView(source, R.id.view_rl, "field 'viewRl'");
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTv'", TextView.class);
    target.chooseNext = Utils.findRequiredViewAsType(source, R.id.choose_next, "field 'chooseNext'", ImageView.class);
    target.poIv = Utils.findRequiredViewAsType(source, R.id.po_iv, "field 'poIv'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.poNext = Utils.findRequiredViewAsType(source, R.id.po_next, "field 'poNext'", ImageView.class);
    target.pjNext = Utils.findRequiredViewAsType(source, R.id.pj_next, "field 'pjNext'", ImageView.class);
    target.leftVi = Utils.findRequiredView(source, R.id.left_vi, "field 'leftVi'");
    target.wdNext = Utils.findRequiredViewAsType(source, R.id.wd_next, "field 'wdNext'", ImageView.class);
    target.ask1 = Utils.findRequiredViewAsType(source, R.id.ask1, "field 'ask1'", TextView.class);
    target.ask2 = Utils.findRequiredViewAsType(source, R.id.ask2, "field 'ask2'", TextView.class);
    target.leftVi2 = Utils.findRequiredView(source, R.id.left_vi2, "field 'leftVi2'");
    target.rightIv2 = Utils.findRequiredViewAsType(source, R.id.right_iv2, "field 'rightIv2'", ImageView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.storeiv = Utils.findRequiredViewAsType(source, R.id.storeiv, "field 'storeiv'", ImageView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'storeTv'", TextView.class);
    // lincoupus and chooseSpec are RelativeLayout bindings; if the layout type at either id
    // changes, the class argument here and the field type in the activity must change together.
    target.lincoupus = Utils.findRequiredViewAsType(source, R.id.lincoupus, "field 'lincoupus'", RelativeLayout.class);
    target.chooseSpec = Utils.findRequiredViewAsType(source, R.id.choose_spec, "field 'chooseSpec'", RelativeLayout.class);
    target.evaNum = Utils.findRequiredViewAsType(source, R.id.eva_num, "field 'evaNum'", TextView.class);
    target.evaLayout = Utils.findRequiredViewAsType(source, R.id.eva_layout, "field 'evaLayout'", RelativeLayout.class);
    target.evaText = Utils.findRequiredViewAsType(source, R.id.eva_text, "field 'evaText'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", ImageView.class);
    target.evaName = Utils.findRequiredViewAsType(source, R.id.eva_name, "field 'evaName'", TextView.class);
    target.evaContent = Utils.findRequiredViewAsType(source, R.id.eva_content, "field 'evaContent'", TextView.class);
    target.evaSpec = Utils.findRequiredViewAsType(source, R.id.eva_spec, "field 'evaSpec'", TextView.class);
    target.commonPrice = Utils.findRequiredViewAsType(source, R.id.common_price, "field 'commonPrice'", TextView.class);
    target.comPriceLayout = Utils.findRequiredViewAsType(source, R.id.com_price_layout, "field 'comPriceLayout'", RelativeLayout.class);
    // MyGridView is a custom widget, so the cast succeeds only if the layout declares that exact
    // class or a subclass at this id.
    target.severTabGv = Utils.findRequiredViewAsType(source, R.id.sever_tab_gv, "field 'severTabGv'", MyGridView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.focusShopNum = Utils.findRequiredViewAsType(source, R.id.focus_shop_num, "field 'focusShopNum'", TextView.class);
    // The five star image views are bound one at a time rather than as a list, so code that
    // updates a rating must set each of start1 to start5 itself.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.productComScore = Utils.findRequiredViewAsType(source, R.id.product_com_score, "field 'productComScore'", TextView.class);
    target.productComLevel = Utils.findRequiredViewAsType(source, R.id.product_com_level, "field 'productComLevel'", TextView.class);
    target.shopkeeperSeverScore = Utils.findRequiredViewAsType(source, R.id.shopkeeper_sever_score, "field 'shopkeeperSeverScore'", TextView.class);
    target.shopkeeperSeverLevel = Utils.findRequiredViewAsType(source, R.id.shopkeeper_sever_level, "field 'shopkeeperSeverLevel'", TextView.class);
    target.afterSeverScore = Utils.findRequiredViewAsType(source, R.id.after_sever_score, "field 'afterSeverScore'", TextView.class);
    target.afterSeverLevel = Utils.findRequiredViewAsType(source, R.id.after_sever_level, "field 'afterSeverLevel'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.openSuper = Utils.findRequiredViewAsType(source, R.id.open_super, "field 'openSuper'", RelativeLayout.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activityLayout'", RelativeLayout.class);
    target.gotoMap = Utils.findRequiredViewAsType(source, R.id.goto_map, "field 'gotoMap'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.comPriceLayout1 = Utils.findRequiredViewAsType(source, R.id.com_price_layout1, "field 'comPriceLayout1'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", LinearLayout.class);
    target.miaoshaPriceLayout = Utils.findRequiredViewAsType(source, R.id.miaosha_price_layout, "field 'miaoshaPriceLayout'", RelativeLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.miaoshaStore = Utils.findRequiredViewAsType(source, R.id.miaosha_store, "field 'miaoshaStore'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.activityViewName = Utils.findRequiredViewAsType(source, R.id.activity_view_name, "field 'activityViewName'", TextView.class);
    target.pinAllInfor = Utils.findRequiredViewAsType(source, R.id.pin_all_infor, "field 'pinAllInfor'", LinearLayout.class);
    // The pin user view is the custom VerticalBannerView; pinLayout, pinAllInfor and pinNoData
    // around it are separate bindings the activity can show or hide on their own.
    target.pinUserView = Utils.findRequiredViewAsType(source, R.id.pin_user_view, "field 'pinUserView'", VerticalBannerView.class);
    target.pinLayout = Utils.findRequiredViewAsType(source, R.id.pin_layout, "field 'pinLayout'", LinearLayout.class);
    target.pinNoData = Utils.findRequiredViewAsType(source, R.id.pin_no_data, "field 'pinNoData'", TextView.class);
    target.fenqiTip = Utils.findRequiredViewAsType(source, R.id.fenqi_tip, "field 'fenqiTip'", TextView.class);
    target.tap = Utils.findRequiredViewAsType(source, R.id.tap, "field 'tap'", TextView.class);
    target.timeName = Utils.findRequiredViewAsType(source, R.id.time_name, "field 'timeName'", TextView.class);
    target.dingjinPenzhangBeishu = Utils.findRequiredViewAsType(source, R.id.dingjin_penzhang_beishu, "field 'dingjinPenzhangBeishu'", TextView.class);
    // This is the last lookup; only after it succeeds is every field declared here guaranteed to
    // be non-null.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", ImageView.class);
  }

  /**
   * Releases the bound fields; it must follow one successful construction and may be called only
   * once.
   */
  @Override
  public void unbind() {
    // The local copy lets the method keep using the activity after the field is cleared on the
    // next lines.
    ProductDetailActivity target = this.target;
    // A second call finds target null and throws here instead of nulling fields again or calling
    // the base unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even if the base unbind fails later,
    // any repeat call still hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so code that reads
    // these fields after unbind gets null. The list mirrors the constructor's assignments; a field
    // added to one must be added to the other, or it keeps a stale view reference.
    target.productSview = null;
    target.back = null;
    target.chooseLayout = null;
    target.share = null;
    target.more = null;
    target.tiLayout = null;
    target.toplayou = null;
    target.serviceTab = null;
    target.shopTab = null;
    target.lineOffTab = null;
    target.addcart = null;
    target.buy = null;
    target.bottomLayout = null;
    target.itemview1 = null;
    target.viewpagerParent = null;
    target.price = null;
    target.huiyuan = null;
    target.text = null;
    target.itemview2 = null;
    target.coupusText = null;
    target.cuicon = null;
    target.cucdes = null;
    target.acitText = null;
    target.mianxicon = null;
    target.mianxides = null;
    target.huishou = null;
    target.itemview3 = null;
    target.song = null;
    target.address = null;
    target.expressFee = null;
    target.itemview4 = null;
    target.itemview5 = null;
    target.compicGv = null;
    target.itemview6 = null;
    target.shopProductRv = null;
    target.itemview7 = null;
    target.itemview8 = null;
    target.view9 = null;
    // The plain View tab indicator fields are released the same way as the typed ones; the missing
    // cast in the constructor makes no difference here.
    target.productTabview = null;
    target.productTab = null;
    target.commentTabview = null;
    target.commentTab = null;
    target.detailTabview = null;
    target.detailTab = null;
    target.tuijianTabview = null;
    target.tuijianTab = null;
    target.back2 = null;
    target.share2 = null;
    target.more2 = null;
    target.picnum = null;
    target.leftLayout = null;
    target.pview = null;
    target.recommentsView = null;
    target.rightLayout = null;
    target.productDetFrameLayout = null;
    target.priceIcon = null;
    target.ishot = null;
    target.vipIcon = null;
    target.shoptype = null;
    target.textview1 = null;
    target.leftTopText = null;
    target.textview2 = null;
    target.viewRl = null;
    target.rightLl = null;
    target.remark = null;
    target.chooseTv = null;
    target.chooseNext = null;
    target.poIv = null;
    target.time = null;
    target.poNext = null;
    target.pjNext = null;
    target.leftVi = null;
    target.wdNext = null;
    target.ask1 = null;
    target.ask2 = null;
    target.leftVi2 = null;
    target.rightIv2 = null;
    target.bottomLl = null;
    target.storeiv = null;
    target.storeTv = null;
    target.lincoupus = null;
    target.chooseSpec = null;
    target.evaNum = null;
    target.evaLayout = null;
    target.evaText = null;
    target.userLogo = null;
    target.evaName = null;
    target.evaContent = null;
    target.evaSpec = null;
    target.commonPrice = null;
    target.comPriceLayout = null;
    target.severTabGv = null;
    target.shopIcon = null;
    target.shopName = null;
    target.focusShopNum = null;
    // All five star image fields are cleared in turn, matching their separate bindings in the
    // constructor.
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.productComScore = null;
    target.productComLevel = null;
    target.shopkeeperSeverScore = null;
    target.shopkeeperSeverLevel = null;
    target.afterSeverScore = null;
    target.afterSeverLevel = null;
    target.shopDistance = null;
    target.openSuper = null;
    target.activityLayout = null;
    target.gotoMap = null;
    target.price1 = null;
    target.oldPrice = null;
    target.comPriceLayout1 = null;
    target.text1 = null;
    target.miaoshaPriceLayout = null;
    target.priceLayout = null;
    target.miaoshaStore = null;
    target.endTime = null;
    target.activityViewName = null;
    target.pinAllInfor = null;
    target.pinUserView = null;
    target.pinLayout = null;
    target.pinNoData = null;
    target.fenqiTip = null;
    target.tap = null;
    target.timeName = null;
    target.dingjinPenzhangBeishu = null;
    // The last field released, matching the constructor's final lookup, which keeps the two lists
    // in the same order.
    target.topview = null;

    // The base class releases its own fields last, the reverse of the constructor, where the base
    // binding ran first.
    super.unbind();
  }
}
