/*
 * Checks that a WeChat login reply, sent through the SDK channel to WXEntryActivity, is handled
 * once and then closes the activity.
 */
package cn.veldalio.hmpub.wxapi;

import static org.junit.Assert.*;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void loginReplyIsHandledAndCloses() throws Exception {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = -4;
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
				WeChat.reply("cn.veldalio.hmpub.wxapi.WXEntryActivity", resp)).create().get();

		// WXCallback is the tag WXCallbackActivity's onResp logs under, so exactly one entry means
		// the reply reached onResp once.
		assertEquals(1, ShadowLog.getLogsForTag("WXCallback").size());
		assertTrue(activity.isFinishing());
	}
}
