/*
 * Receives WeChat SDK payment callbacks. The shared API object set up in MainActivity parses each
 * launching intent and passes responses to onResp. onResp logs the outcome, reports a purchase
 * event only on success, then closes the activity. Both entry points rely on MainActivity.mWxAPI
 * being set first.
 */
package cn.veldalio.hmpub.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.GameReportHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import demo.MainActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "WXPay";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        MainActivity.mWxAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent rather than the one that first created the
		// activity.
		setIntent(intent);
        MainActivity.mWxAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Every code besides success and cancellation counts as failure.
		if(resp.errCode == BaseResp.ErrCode.ERR_OK){
			Log.i(TAG, "支付成功");
			GameReportHelper.onEventPurchase("charge", "diamond", "60", 1, "wechat", "¥", true, 6);

		}else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
			Log.i(TAG, "支付取消");
		}else{
			Log.i(TAG, "支付失败");
		}
		// Runs after every outcome, so the activity never lingers once a response arrives.
		finish();
	}
}
