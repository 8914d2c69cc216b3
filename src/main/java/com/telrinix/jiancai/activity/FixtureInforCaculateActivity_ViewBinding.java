/*
 * Connects each @BindView field of FixtureInforCaculateActivity to its view and later releases
 * those references. ButterKnife.bind(this) in the activity's onCreate creates this class through
 * the one-argument constructor. That constructor searches the window's decor view and delegates to
 * the two-argument one. The two-argument constructor first passes target and source to
 * BaseActivity_ViewBinding, then looks up every view of this screen by id. unbind works in the
 * opposite order: it nulls this screen's fields, then lets the base binding run its own unbind,
 * and it may succeed only once per instance.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FixtureInforCaculateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set during construction and cleared by unbind; a null here is how unbind detects a repeated
   * call.
   */
  private FixtureInforCaculateActivity target;

  @UiThread
  public FixtureInforCaculateActivity_ViewBinding(FixtureInforCaculateActivity target) {
    // The search root is the whole window, so each bound id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixtureInforCaculateActivity_ViewBinding(FixtureInforCaculateActivity target,
      View source) {
    // The base binding runs before any field of this screen is assigned.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message. Each result is cast to the declared
    // field type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ImageView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
    target.roomChangEditext = Utils.findRequiredViewAsType(source, R.id.room_chang_editext, "field 'roomChangEditext'", EditText.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
    target.roomChang = Utils.findRequiredViewAsType(source, R.id.room_chang, "field 'roomChang'", RelativeLayout.class);
    target.roomKuanEditext = Utils.findRequiredViewAsType(source, R.id.room_kuan_editext, "field 'roomKuanEditext'", EditText.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", TextView.class);
    target.roomKuan = Utils.findRequiredViewAsType(source, R.id.room_kuan, "field 'roomKuan'", RelativeLayout.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", TextView.class);
    target.roomGao = Utils.findRequiredViewAsType(source, R.id.room_gao, "field 'roomGao'", RelativeLayout.class);
    target.doorChangEditext = Utils.findRequiredViewAsType(source, R.id.door_chang_editext, "field 'doorChangEditext'", EditText.class);
    target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", TextView.class);
    target.doorChang = Utils.findRequiredViewAsType(source, R.id.door_chang, "field 'doorChang'", RelativeLayout.class);
    target.doorKuanEditext = Utils.findRequiredViewAsType(source, R.id.door_kuan_editext, "field 'doorKuanEditext'", EditText.class);
    target.right5 = Utils.findRequiredViewAsType(source, R.id.right5, "field 'right5'", TextView.class);
    target.doorKuan = Utils.findRequiredViewAsType(source, R.id.door_kuan, "field 'doorKuan'", RelativeLayout.class);
    target.doorNumEditext = Utils.findRequiredViewAsType(source, R.id.door_num_editext, "field 'doorNumEditext'", EditText.class);
    target.right6 = Utils.findRequiredViewAsType(source, R.id.right6, "field 'right6'", TextView.class);
    target.doorNum = Utils.findRequiredViewAsType(source, R.id.door_num, "field 'doorNum'", RelativeLayout.class);
    target.windownChangEditext = Utils.findRequiredViewAsType(source, R.id.windown_chang_editext, "field 'windownChangEditext'", EditText.class);
    target.right7 = Utils.findRequiredViewAsType(source, R.id.right7, "field 'right7'", TextView.class);
    target.windownChang = Utils.findRequiredViewAsType(source, R.id.windown_chang, "field 'windownChang'", RelativeLayout.class);
    target.windownKuanEditext = Utils.findRequiredViewAsType(source, R.id.windown_kuan_editext, "field 'windownKuanEditext'", EditText.class);
    target.right8 = Utils.findRequiredViewAsType(source, R.id.right8, "field 'right8'", TextView.class);
    target.windownKuan = Utils.findRequiredViewAsType(source, R.id.windown_kuan, "field 'windownKuan'", RelativeLayout.class);
    target.windownNumEditext = Utils.findRequiredViewAsType(source, R.id.windown_num_editext, "field 'windownNumEditext'", EditText.class);
    target.right9 = Utils.findRequiredViewAsType(source, R.id.right9, "field 'right9'", TextView.class);
    target.windownNum = Utils.findRequiredViewAsType(source, R.id.windown_num, "field 'windownNum'", RelativeLayout.class);
    target.qianzhuanChangEditext = Utils.findRequiredViewAsType(source, R.id.qianzhuan_chang_editext, "field 'qianzhuanChangEditext'", EditText.class);
    target.right10 = Utils.findRequiredViewAsType(source, R.id.right10, "field 'right10'", TextView.class);
    target.qianzhuanChang = Utils.findRequiredViewAsType(source, R.id.qianzhuan_chang, "field 'qianzhuanChang'", RelativeLayout.class);
    target.qianzhuanKuanEditext = Utils.findRequiredViewAsType(source, R.id.qianzhuan_kuan_editext, "field 'qianzhuanKuanEditext'", EditText.class);
    target.right11 = Utils.findRequiredViewAsType(source, R.id.right11, "field 'right11'", TextView.class);
    target.qianzhuanKuan = Utils.findRequiredViewAsType(source, R.id.qianzhuan_kuan, "field 'qianzhuanKuan'", RelativeLayout.class);
    target.fixtureBack = Utils.findRequiredViewAsType(source, R.id.fixture_back, "field 'fixtureBack'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
    target.caculate = Utils.findRequiredViewAsType(source, R.id.caculate, "field 'caculate'", TextView.class);
    target.roomInfor = Utils.findRequiredViewAsType(source, R.id.room_infor, "field 'roomInfor'", TextView.class);
    target.productInfor = Utils.findRequiredViewAsType(source, R.id.product_infor, "field 'productInfor'", TextView.class);
    target.dizhuanChangText = Utils.findRequiredViewAsType(source, R.id.dizhuan_chang_text, "field 'dizhuanChangText'", TextView.class);
    target.dizhuanKuanText = Utils.findRequiredViewAsType(source, R.id.dizhuan_kuan_text, "field 'dizhuanKuanText'", TextView.class);
    // Bound as TextView to match the field's declared type, even though its id names an edit box.
    target.roomGaoEditext = Utils.findRequiredViewAsType(source, R.id.room_gao_editext, "field 'roomGaoEditext'", TextView.class);
  }

  /**
   * Must be called at most once; it leaves every view field of the activity null, so activity code
   * touching them afterwards sees null.
   */
  @Override
  public void unbind() {
    FixtureInforCaculateActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy keeps the activity reachable for the
    // assignments below.
    this.target = null;

    // Dropping every view reference means the activity object no longer holds these views, even if
    // it stays alive.
    target.tab = null;
    target.result = null;
    target.danwei = null;
    target.roomChangEditext = null;
    target.right1 = null;
    target.roomChang = null;
    target.roomKuanEditext = null;
    target.right2 = null;
    target.roomKuan = null;
    target.right3 = null;
    target.roomGao = null;
    target.doorChangEditext = null;
    target.right4 = null;
    target.doorChang = null;
    target.doorKuanEditext = null;
    target.right5 = null;
    target.doorKuan = null;
    target.doorNumEditext = null;
    target.right6 = null;
    target.doorNum = null;
    target.windownChangEditext = null;
    target.right7 = null;
    target.windownChang = null;
    target.windownKuanEditext = null;
    target.right8 = null;
    target.windownKuan = null;
    target.windownNumEditext = null;
    target.right9 = null;
    target.windownNum = null;
    target.qianzhuanChangEditext = null;
    target.right10 = null;
    target.qianzhuanChang = null;
    target.qianzhuanKuanEditext = null;
    target.right11 = null;
    target.qianzhuanKuan = null;
    target.fixtureBack = null;
    target.clear = null;
    target.caculate = null;
    target.roomInfor = null;
    target.productInfor = null;
    target.dizhuanChangText = null;
    target.dizhuanKuanText = null;
    target.roomGaoEditext = null;

    // Base fields are released last, the reverse of the constructor, where the base binding ran
    // first.
    super.unbind();
  }
}
