/*
 * Connects ManagerServerMainActivity's @BindView fields to views. The constructor looks up each of
 * the seven ids in the source view, the window's decor view when none is given, and assigns it to
 * its field; unbind clears those fields. findRequiredViewAsType throws if an id is absent or its
 * view has another type.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

public class ManagerServerMainActivity_ViewBinding extends BaseActivity_ViewBinding {

	/**
	 * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
	 */
	private ManagerServerMainActivity target;

	@UiThread
	public ManagerServerMainActivity_ViewBinding(ManagerServerMainActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ManagerServerMainActivity_ViewBinding(ManagerServerMainActivity target, View source) {
		// The base binding runs first here, and in unbind super.unbind() runs last, after this
		// class clears its own fields.
		super(target, source);
		this.target = target;

		target.frameLayout = Utils.findRequiredViewAsType(source, R.id.server_frameLayout, "field 'frameLayout'", WindowInsetsFrameLayout.class);
		target.server_favorableRb = Utils.findRequiredViewAsType(source, R.id.sever_favorable_rb, "field 'server_favorableRb'", RadioButton.class);
		target.serviceCatogeryRb = Utils.findRequiredViewAsType(source, R.id.sever_service_catogery_rb, "field 'serviceCatogeryRb'", RadioButton.class);
		target.fixHelperRb = Utils.findRequiredViewAsType(source, R.id.sever_fix_helper_rb, "field 'fixHelperRb'", RadioButton.class);
		target.meRb = Utils.findRequiredViewAsType(source, R.id.sever_me_rb, "field 'meRb'", RadioButton.class);
		target.radioGp = Utils.findRequiredViewAsType(source, R.id.sever_radio_gp, "field 'radioGp'", RadioGroup.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		ManagerServerMainActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.frameLayout = null;
		target.server_favorableRb = null;
		target.serviceCatogeryRb = null;
		target.fixHelperRb = null;
		target.meRb = null;
		target.radioGp = null;
		target.bottomLayout = null;

		super.unbind();
	}
}
