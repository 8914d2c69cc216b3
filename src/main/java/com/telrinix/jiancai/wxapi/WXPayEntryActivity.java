/*
 * Receives WeChat payment results and reacts according to the pay type held in the application
 * singleton. onCreate and onNewIntent both pass the incoming intent to the WeChat API, which calls
 * back onResp. Pay types 1, 5, 6 and 7 open the result screen with a boolean outcome, while types
 * 2, 3 and 4 show a toast and may post an EventBus event so listening screens refresh.
 */
package com.telrinix.jiancai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrinix.jiancai.activity.PayOrderSuccessActivity;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.events.UpdateSuperPayEven;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	
	private IWXAPI api;
	private String app_id="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see this redelivered result
		// rather than the one from creation.
		setIntent(intent);
        api.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// The pay type must have been set on the application before payment was launched, because
		// the response itself does not carry it.
		int payType= MyApplication.getInstance().getCurrentPayType();
		// Responses of any other type are ignored and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Error codes other than 0, -1 and -2 match no case, so they only reach the finish
			// call below.
			switch (resp.errCode) {
				case 0:
					// 类型 1、5、6、7 跳转支付结果页；类型 2、3、4 提示并通知刷新
					if(payType==1||payType==5
							||payType==6
							||payType==7){
						Intent intent=new Intent(WXPayEntryActivity.this,PayOrderSuccessActivity.class);
						// The result screen receives the outcome under the key "sucess", spelled
						// exactly as written here.
						intent.putExtra("sucess",true);
						startActivity(intent);
					}else if(payType==2||payType==3
							||payType==4){
						Toast.makeText(WXPayEntryActivity.this, "支付成功！", Toast.LENGTH_LONG).show();
						if(payType==2){
							EventBus.getDefault().post(new UpdateSuperPayEven(true));
						}else if(payType==3||payType==4){
							// Types 3 and 4 share one refresh event that carries no success flag.
							EventBus.getDefault().post(new UpdateServerOrderEven());
						}
					}
					break;
				case -1:
					if(payType==1||payType==5
							||payType==6
							||payType==7){
						Intent intent=new Intent(WXPayEntryActivity.this,PayOrderSuccessActivity.class);
						intent.putExtra("sucess",false);
						startActivity(intent);
					}else if(payType==2||payType==3
							||payType==4){
						Toast.makeText(WXPayEntryActivity.this, "支付失败！", Toast.LENGTH_LONG).show();
						// On failure, types 3 and 4 get only the toast and no event.
						if(payType==2){
							EventBus.getDefault().post(new UpdateSuperPayEven(false));
						}
					}

					break;
				// Code -2 is handled exactly like -1.
				case -2:
					if(payType==1||payType==5
							||payType==6
							||payType==7){
						Intent intent=new Intent(WXPayEntryActivity.this,PayOrderSuccessActivity.class);
						intent.putExtra("sucess",false);
						startActivity(intent);
					}else if(payType==2||payType==3
							||payType==4){
						Toast.makeText(WXPayEntryActivity.this, "支付失败！", Toast.LENGTH_LONG).show();
						if(payType==2){
							EventBus.getDefault().post(new UpdateSuperPayEven(false));
						}
					}
					break;
			}
			// Finishing here returns the user to the screen that started the payment, or shows the
			// result screen just launched.
			WXPayEntryActivity.this.finish();
		}
	}
}
