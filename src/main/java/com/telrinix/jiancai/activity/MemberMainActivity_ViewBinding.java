/*
 * Connects MemberMainActivity's @BindView fields to views. The constructor finds each of the seven
 * ids in the source view, which defaults to the window's decor view, and assigns it to its field;
 * unbind nulls them. findRequiredViewAsType throws when an id is absent or its view has another
 * type.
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

public class MemberMainActivity_ViewBinding extends BaseActivity_ViewBinding {

	/**
	 * Activity being bound; unbind sets it to null, so a second unbind throws
	 * IllegalStateException.
	 */
	private MemberMainActivity target;

	@UiThread
	public MemberMainActivity_ViewBinding(MemberMainActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MemberMainActivity_ViewBinding(MemberMainActivity target, View source) {
		// Base fields are bound first; in unbind the order reverses, with super.unbind() running
		// after this class clears its own fields.
		super(target, source);
		this.target = target;

		target.shopFrameLayout = Utils.findRequiredViewAsType(source, R.id.shop_frameLayout, "field 'shopFrameLayout'", WindowInsetsFrameLayout.class);
		target.memberIndexBtn = Utils.findRequiredViewAsType(source, R.id.member_index_btn, "field 'memberIndexBtn'", RadioButton.class);
		target.memberSuperBtn = Utils.findRequiredViewAsType(source, R.id.member_super_btn, "field 'memberSuperBtn'", RadioButton.class);
		target.memberJinbiBtn = Utils.findRequiredViewAsType(source, R.id.member_jinbi_btn, "field 'memberJinbiBtn'", RadioButton.class);
		target.memberShanchengBtn = Utils.findRequiredViewAsType(source, R.id.member_shancheng_btn, "field 'memberShanchengBtn'", RadioButton.class);
		target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		MemberMainActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.shopFrameLayout = null;
		target.memberIndexBtn = null;
		target.memberSuperBtn = null;
		target.memberJinbiBtn = null;
		target.memberShanchengBtn = null;
		target.radioGp = null;
		target.bottomLayout = null;

		super.unbind();
	}
}
