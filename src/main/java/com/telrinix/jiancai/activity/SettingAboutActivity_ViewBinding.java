/*
 * Binds and clears the view fields of SettingAboutActivity. The one-argument constructor uses the
 * activity's window decor view as the root for the lookup. Each findRequiredViewAsType call casts
 * the found view to the field's type and throws if the id is missing. unbind nulls the same six
 * fields, then lets the base binding clear its own fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingAboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingAboutActivity target;

  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target, View source) {
    // The base binding runs first, so the fields of the base class are filled before this class's
    // fields.
    super(target, source);

    this.target = target;

    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacyLayout'", RelativeLayout.class);
    target.serverAgreementLayout = Utils.findRequiredViewAsType(source, R.id.server_agreement_layout, "field 'serverAgreementLayout'", RelativeLayout.class);
    target.helpCenterLayout = Utils.findRequiredViewAsType(source, R.id.help_center_layout, "field 'helpCenterLayout'", RelativeLayout.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingAboutActivity target = this.target;
    // A second unbind fails fast because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyLayout = null;
    target.serverAgreementLayout = null;
    target.helpCenterLayout = null;
    target.versionName = null;
    target.logoIv = null;
    target.shareTv = null;

    // The base fields are cleared last, after this class's fields have been cleared.
    super.unbind();
  }
}
