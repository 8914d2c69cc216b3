/*
 * Runs a four-tab member screen whose bottom radio group switches fragments inside
 * shop_frameLayout. initView picks the start tab from the intent and checks its button, labels two
 * buttons with a store name from shared preferences, then starts getSuperInfor. onCheckedChanged
 * sets translucency and status bar and calls replaceView, which hides the current fragment and
 * shows the target, building each one once. getSuperInfor fills superBean asynchronously. The
 * index and mall fragments receive superBean when first created. changerTab lets other code switch
 * the tab later.
 */
package com.telrinix.jiancai.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BaseFragment;
import com.telrinix.jiancai.activity.fragement.MemberISuperFragment;
import com.telrinix.jiancai.activity.fragement.MemberIndexFragment;
import com.telrinix.jiancai.activity.fragement.MemberLinJinBiFragment;
import com.telrinix.jiancai.activity.fragement.MemberShangChengFragment;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	public static final int TAB_MEMBER_INDEX = 0;
	public static final int TAB_MEMBER_SUPER = 1;
	public static final int TAB_MEMBER_LING = 2;
	public static final int TAB_MEMBER_SHANCHENG = 3;
	@BindView(R.id.shop_frameLayout)
	WindowInsetsFrameLayout shopFrameLayout;
	@BindView(R.id.member_index_btn)
	RadioButton memberIndexBtn;
	@BindView(R.id.member_super_btn)
	RadioButton memberSuperBtn;
	@BindView(R.id.member_jinbi_btn)
	RadioButton memberJinbiBtn;
	@BindView(R.id.member_shancheng_btn)
	RadioButton memberShanchengBtn;
	@BindView(R.id.radio_gp)
	RadioGroup radioGp;
	@BindView(R.id.bottom_layout)
	RelativeLayout bottomLayout;

	private FragmentTransaction transaction;
	private BaseFragment mFragment = null;
	MemberIndexFragment memberIndexFragment = null;
	MemberISuperFragment memberISuperFragment = null;
	MemberLinJinBiFragment memberLinJinBiFragment = null;
	MemberShangChengFragment memberShangChengFragment = null;
	/**
	 * Last tab requested by initView or changerTab; values 0..3 match the TAB_MEMBER constants.
	 */
	int transTab = 0;
	/**
	 * Set only by getSuperInfor's response; stays null until a response with data arrives, and a
	 * failed or empty response leaves the previous value.
	 */
	GetSuperBean superBean;

	@Override
	protected void initView(View view) {
		// The intent extra sets the start tab (default 0). A non-empty "transTab" query parameter
		// on a link overrides it. A non-numeric value such as "abc" is ignored. A number
		// outside 0..3 checks no button and shows no fragment.
		transTab = getIntent().getIntExtra("transTab", 0);
		Uri uri = getIntent().getData();
		if (uri != null) {
			String transTabParam = uri.getQueryParameter("transTab");
			if (!StringUtils.isEmpty(transTabParam)) {
				try {
					transTab = Integer.parseInt(transTabParam);
				} catch (NumberFormatException e) {
					// keep the start tab from the intent extra
				}
			}
		}
		radioGp.clearCheck();
		radioGp.setOnCheckedChangeListener(this);
		// Because the group was just cleared, checking a button here always reports a change and
		// so runs replaceView for the start tab.
		if (transTab == TAB_MEMBER_INDEX) {
			memberIndexBtn.setChecked(true);
		} else if (transTab == TAB_MEMBER_SUPER) {
			memberSuperBtn.setChecked(true);
		} else if (transTab == TAB_MEMBER_LING) {
			memberJinbiBtn.setChecked(true);
		} else if (transTab == TAB_MEMBER_SHANCHENG) {
			memberShanchengBtn.setChecked(true);
		}
		String superName = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
		memberJinbiBtn.setText("领" + superName);
		memberShanchengBtn.setText(superName + "商城");
		// The request is enqueued only after setChecked above has already built the start tab's
		// fragment. A start tab of 0 or 3 therefore gets superBean as null. Only index or mall
		// fragments first opened after a successful response get the fetched data.
		getSuperInfor();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.member_index_btn:
				// Only the index tab turns translucency on, and it leaves the status bar mode
				// unchanged; the other three restore a non-translucent window with a white status
				// bar.
				setTranslucentMove(true);
				replaceView(TAB_MEMBER_INDEX);
				break;
			case R.id.member_super_btn:
				setTranslucentMove(false);
				StatusBarUtil.setStatusBarMode(MemberMainActivity.this, true, R.color.white);
				replaceView(TAB_MEMBER_SUPER);
				break;
			case R.id.member_jinbi_btn:
				setTranslucentMove(false);
				StatusBarUtil.setStatusBarMode(MemberMainActivity.this, true, R.color.white);
				replaceView(TAB_MEMBER_LING);
				break;
			case R.id.member_shancheng_btn:
				setTranslucentMove(false);
				StatusBarUtil.setStatusBarMode(MemberMainActivity.this, true, R.color.white);
				replaceView(TAB_MEMBER_SHANCHENG);
				break;
		}
	}

	/**
	 * Hides the current fragment, adds the target on first use and shows it, all in one
	 * transaction. Tabs 0 and 3 build their fragment from getInstance(superBean), receiving
	 * whatever superBean holds at that first visit; tabs 1 and 2 are built without arguments.
	 */
	private synchronized void replaceView(int index) {
		transaction = getSupportFragmentManager().beginTransaction();
		if (mFragment != null) {
			transaction.hide(mFragment);
		}
		switch (index) {
			case TAB_MEMBER_INDEX:
				if (memberIndexFragment == null) {
					memberIndexFragment = MemberIndexFragment.getInstance(superBean);
					transaction.add(R.id.shop_frameLayout, memberIndexFragment);
				}
				mFragment = memberIndexFragment;
				// Registered again on every visit; invoking it from the fragment makes the
				// activity's navigationLayout visible.
				memberIndexFragment.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
			case TAB_MEMBER_SUPER:
				if (memberISuperFragment == null) {
					memberISuperFragment = new MemberISuperFragment();
					transaction.add(R.id.shop_frameLayout, memberISuperFragment);
				}
				mFragment = memberISuperFragment;
				memberISuperFragment.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
			case TAB_MEMBER_LING:
				if (memberLinJinBiFragment == null) {
					memberLinJinBiFragment = new MemberLinJinBiFragment();
					transaction.add(R.id.shop_frameLayout, memberLinJinBiFragment);
				}
				mFragment = memberLinJinBiFragment;
				memberLinJinBiFragment.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
			case TAB_MEMBER_SHANCHENG:
				if (memberShangChengFragment == null) {
					memberShangChengFragment = MemberShangChengFragment.getInstance(superBean);
					transaction.add(R.id.shop_frameLayout, memberShangChengFragment);
				}
				mFragment = memberShangChengFragment;
				memberShangChengFragment.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
		}
		transaction.show(mFragment);
		// commitAllowingStateLoss avoids an exception if state was already saved, but this switch
		// may then be lost on restore.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.member_activity_main;
	}

	@Override
	protected boolean isNeedTitle() {
		return false;
	}

	void getSuperInfor() {
		GetRequest_Interface service = NetUtils.getRetrofit().create(GetRequest_Interface.class);
		Call<BaseBean<GetSuperBean>> call = service.getSuperDetail();
		call.enqueue(new Callback<BaseBean<GetSuperBean>>() {
			@Override
			public void onResponse(Call<BaseBean<GetSuperBean>> call, Response<BaseBean<GetSuperBean>> response) {
				// A null result or null data leaves superBean unchanged, as does onFailure below.
				BaseBean<GetSuperBean> baseBean = NetUtils.parseData(response, MemberMainActivity.this, "");
				if (baseBean != null && baseBean.getData() != null) {
					superBean = baseBean.getData();
				}
			}

			@Override
			public void onFailure(Call<BaseBean<GetSuperBean>> call, Throwable throwable) {

			}
		});
	}

	/**
	 * Switches tab from outside. The listener is already attached, so clearCheck reports -1, which
	 * matches no case in onCheckedChanged. The setChecked that follows then always reports a
	 * change, so even the current tab runs replaceView again. A value outside 0..3 leaves no
	 * button checked while the previously shown fragment stays visible.
	 */
	public void changerTab(int transTab) {
		this.transTab = transTab;
		radioGp.clearCheck();
		radioGp.setOnCheckedChangeListener(this);
		if (this.transTab == TAB_MEMBER_INDEX) {
			memberIndexBtn.setChecked(true);
		} else if (this.transTab == TAB_MEMBER_SUPER) {
			memberSuperBtn.setChecked(true);
		} else if (this.transTab == TAB_MEMBER_LING) {
			memberJinbiBtn.setChecked(true);
		} else if (this.transTab == TAB_MEMBER_SHANCHENG) {
			memberShanchengBtn.setChecked(true);
		}
	}
}
