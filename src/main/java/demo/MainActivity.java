/*
 * Sets up the WeChat SDK when this activity is created: it builds an API object for the app id,
 * registers that id, and keeps the object in a static field, which stays null until then.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MainActivity extends Activity {

	// The app id WeChat issued for this app: set it before release.
	public static final String WX_APP_ID = "wx0000000000000000";

	// Read by WXPayEntryActivity to handle WeChat's pay replies.
	public static IWXAPI mWxAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWxAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID);
		mWxAPI.registerApp(WX_APP_ID);
	}
}
