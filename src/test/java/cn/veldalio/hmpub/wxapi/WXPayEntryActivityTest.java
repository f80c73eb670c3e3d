/*
 * Drives WXPayEntryActivity with pay replies built as WeChat would send them. The app is launched
 * in @Before, so the launcher activity has always run first, as on a device. Each test reads the
 * outcome from Robolectric's captured logs: the WXPay tag holds the result text, and the
 * GameReportHelper tag holds a reported purchase, which should appear only for a paid reply.
 */
package cn.veldalio.hmpub.wxapi;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private static final String PAY_ENTRY = "cn.veldalio.hmpub.wxapi.WXPayEntryActivity";

	@Before
	public void startApp() throws Exception {
		WeChat.launchApp();
	}

	private static Intent payReply(int errCode) throws Exception {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		return WeChat.reply(PAY_ENTRY, resp);
	}

	/**
	 * Keeps only the message texts under that tag, in logged order, so the assertions can compare
	 * plain string lists.
	 */
	private static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void paidReplyIsReportedAsPurchase() throws Exception {
		WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payReply(0)).create().get();

		assertEquals(List.of("支付成功"), logged("WXPay"));
		assertEquals(List.of("purchase charge diamond 60 x1 via wechat ¥6 success=true"), logged("GameReportHelper"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelledAndFailedRepliesReportNoPurchase() throws Exception {
		int[] codes = {-2, -1};
		String[] lines = {"支付取消", "支付失败"};
		for (int i = 0; i < codes.length; i++) {
			// Clearing on each pass keeps the two replies' logs apart; without it, the second pass
			// would also see the first pass's lines.
			ShadowLog.clear();
			WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payReply(codes[i])).create().get();

			assertEquals(List.of(lines[i]), logged("WXPay"));
			assertEquals(List.of(), logged("GameReportHelper"));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void secondReplyReachesOpenActivity() throws Exception {
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), PAY_ENTRY), 0);
		// With singleTop, Android hands a reply to the open activity through onNewIntent instead
		// of stacking a new one, so the manifest must declare it.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);

		ActivityController<WXPayEntryActivity> controller =
				Robolectric.buildActivity(WXPayEntryActivity.class, payReply(-2)).create();
		// The first reply's logs are cleared here, so anything left afterwards can only come from
		// the second reply.
		ShadowLog.clear();
		Intent second = payReply(-1);
		controller.newIntent(second);

		assertEquals(List.of("支付失败"), logged("WXPay"));
		// The activity must store the new intent, so that later getIntent calls see the second
		// reply and not the first.
		assertSame(second, controller.get().getIntent());
	}
}
