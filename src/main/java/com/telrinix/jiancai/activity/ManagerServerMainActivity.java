/*
 * Runs a screen whose four-button bottom radio group switches fragments inside server_frameLayout.
 * initView checks the first button, which fires onCheckedChanged. That handler sets window
 * translucency and status bar for the chosen tab, then calls replaceView with a tab index.
 * replaceView hides the current fragment, adds the chosen one on first use and shows it, so each
 * tab's fragment is built once and kept across switches. Pressing back posts an UpdateManTabEven
 * on the EventBus and finishes the activity.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BaseFragment;
import com.telrinix.jiancai.activity.fragement.FixtureHelpFragement;
import com.telrinix.jiancai.activity.fragement.ManageMeFragement;
import com.telrinix.jiancai.activity.fragement.ServiceCatoFragement;
import com.telrinix.jiancai.activity.fragement.ManagerServiceFragement;
import com.telrinix.jiancai.events.UpdateManTabEven;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

import org.greenrobot.eventbus.EventBus;

public class ManagerServerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Tab indices used by replaceView's switch; onCheckedChanged maps each radio button id to one
	 * of them, and TAB_SEVER_FIXTURE is also carried in the back-key event.
	 */
	public static final int TAB_SEVER_FAVORABLE = 0;
	public static final int TAB_SEVER_CATOGERY = 1;
	public static final int TAB_SEVER_FIXTURE = 2;
	public static final int TAB_SEVER_ME = 3;
	@BindView(R.id.server_frameLayout)
	WindowInsetsFrameLayout frameLayout;
	@BindView(R.id.sever_favorable_rb)
	RadioButton server_favorableRb;
	@BindView(R.id.sever_service_catogery_rb)
	RadioButton serviceCatogeryRb;
	@BindView(R.id.sever_fix_helper_rb)
	RadioButton fixHelperRb;
	@BindView(R.id.sever_me_rb)
	RadioButton meRb;
	@BindView(R.id.sever_radio_gp)
	RadioGroup radioGp;
	@BindView(R.id.bottom_layout)
	RelativeLayout bottomLayout;

	private FragmentTransaction transaction;
	/**
	 * Fragment currently shown; null until the first replaceView call, which is why replaceView
	 * hides only when it is set.
	 */
	private BaseFragment mFragment = null;
	/**
	 * One cached fragment per tab, null until its tab is first shown; replaceView adds each to the
	 * container once and reuses it afterwards.
	 */
	ManagerServiceFragement managerServiceFragement = null;
	ServiceCatoFragement serviceCatoFragement = null;
	FixtureHelpFragement fixtureHelpFragement = null;
	ManageMeFragement manageMeFragement = null;

	@Override
	protected void initView(View view) {
		// Clearing first matters because RadioGroup reports only a change of the checked id: if
		// the first button were already checked, setChecked(true) would not reach onCheckedChanged
		// and no fragment would be shown. Attaching the listener after the clear keeps the clear
		// itself silent.
		radioGp.clearCheck();
		radioGp.setOnCheckedChangeListener(this);
		server_favorableRb.setChecked(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		setTranslucentMove(false);
		StatusBarUtil.setStatusBarMode(ManagerServerMainActivity.this, true, R.color.white);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case but the category one sets translucency before switching; the category case
		// touches neither translucency nor status bar, so it keeps what the previous tab set. Any
		// other id does nothing.
		switch (checkedId) {
			case R.id.sever_favorable_rb:
				Logger.d("Test", "管家首页");
				setTranslucentMove(false);
				StatusBarUtil.setStatusBarMode(ManagerServerMainActivity.this, true, R.color.white);
				replaceView(TAB_SEVER_FAVORABLE);
				break;
			case R.id.sever_service_catogery_rb:
				replaceView(TAB_SEVER_CATOGERY);
				break;
			case R.id.sever_fix_helper_rb:
				Logger.d("Test", "管家装修首页");
				setTranslucentMove(false);
				StatusBarUtil.setStatusBarMode(ManagerServerMainActivity.this, true, R.color.white);
				replaceView(TAB_SEVER_FIXTURE);
				break;
			case R.id.sever_me_rb:
				Logger.d("Test", "管家我的首页");
				setTranslucentMove(true);
				replaceView(TAB_SEVER_ME);
				break;
		}
	}

	/**
	 * Swaps the visible fragment in one transaction. Example: selecting tab 0 first adds and shows
	 * the service fragment; tab 3 then hides it and adds the me fragment; going back to tab 0 only
	 * hides the me fragment and shows the existing service fragment, keeping its state.
	 */
	private synchronized void replaceView(int index) {
		transaction = getSupportFragmentManager().beginTransaction();
		Logger.d("Test", "管家首页 replaceView");
		if (mFragment != null) {
			transaction.hide(mFragment);
		}
		switch (index) {
			case TAB_SEVER_FAVORABLE:
				if (managerServiceFragement == null) {
					managerServiceFragement = new ManagerServiceFragement();
					transaction.add(R.id.server_frameLayout, managerServiceFragement);
				}
				mFragment = managerServiceFragement;
				// Registered again on every visit; when the fragment invokes it, the activity's
				// navigationLayout becomes visible. The me tab registers no such callback.
				managerServiceFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
			case TAB_SEVER_CATOGERY:
				if (serviceCatoFragement == null) {
					serviceCatoFragement = new ServiceCatoFragement();
					transaction.add(R.id.server_frameLayout, serviceCatoFragement);
				}
				mFragment = serviceCatoFragement;
				serviceCatoFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
			case TAB_SEVER_FIXTURE:
				if (fixtureHelpFragement == null) {
					fixtureHelpFragement = new FixtureHelpFragement();
					transaction.add(R.id.server_frameLayout, fixtureHelpFragement);
				}
				mFragment = fixtureHelpFragement;
				fixtureHelpFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
					@Override
					public void onNavigate() {
						navigationLayout.setVisibility(View.VISIBLE);
					}
				});
				break;
			case TAB_SEVER_ME:
				if (manageMeFragement == null) {
					manageMeFragement = new ManageMeFragement();
					transaction.add(R.id.server_frameLayout, manageMeFragement);
				}
				mFragment = manageMeFragement;
				break;
		}
		transaction.show(mFragment);
		// commitAllowingStateLoss does not throw if the activity state was already saved, but this
		// switch may then be lost when the activity is restored.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and other keys go to the default handling. Back notifies listeners
		// with the fixture tab before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EventBus.getDefault().post(new UpdateManTabEven(0, TAB_SEVER_FIXTURE, false));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.manager_server_activity_main;
	}

	@Override
	protected boolean isNeedTitle() {
		return false;
	}
}
