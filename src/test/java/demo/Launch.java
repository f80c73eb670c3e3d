/*
 * Sends Robolectric's logs to standard output before anything runs, so the launch and the reply's
 * handling both show on the console. The reply travels through the same channel helper the tests
 * use.
 */
package demo;

import cn.veldalio.hmpub.wxapi.WXPayEntryActivity;
import cn.veldalio.hmpub.wxapi.WeChat;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -q test -Dtest=Launch): runs the app in its host, Robolectric. It launches MainActivity as
 * Android's launcher does, then plays WeChat once, delivering a pay reply the user cancelled, and prints what
 * the app logs. An example, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		System.out.println("Started " + WeChat.launchApp());
		PayResp resp = new PayResp();
		resp.errCode = -2;
		// Only create is called, which is enough for the reply to be handled; the controller is
		// then dropped.
		Robolectric.buildActivity(WXPayEntryActivity.class,
				WeChat.reply("cn.veldalio.hmpub.wxapi.WXPayEntryActivity", resp)).create();
	}
}
