/*
 * Test helpers that play the Android launcher and WeChat through Robolectric's application.
 * launchApp resolves the package's launch intent and fully starts that activity. reply sends a
 * response the way WeChat does and returns the intent Robolectric recorded. The caller must pass
 * that intent to buildActivity itself, because Robolectric only records the start and doesn't run
 * it.
 */
package cn.veldalio.hmpub.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays Android's launcher and WeChat for the tests and the Launch example. */
public final class WeChat {

	/** Starts the app's launcher activity as Android's launcher does. */
	public static Activity launchApp() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Loads the class named by the manifest's launcher entry; asSubclass throws
		// ClassCastException if that class isn't an Activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, postCreate, resume and visible, as a
		// real launch would.
		return Robolectric.buildActivity(main, launch).setup().get();
	}

	/**
	 * Sends resp to the activity of that name through the WeChat SDK's message channel, with the token WeChat adds,
	 * and returns the intent started, checked to reach a declared, exported activity.
	 */
	public static Intent reply(String activity, BaseResp resp) throws PackageManager.NameNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = activity;
		args.bundle = bundle;
		MMessageActV2.send(app, args);
		// This takes the intent that send just started. If send started nothing it is null, and
		// the next line fails with a NullPointerException.
		Intent intent = shadowOf(app).getNextStartedActivity();
		// WeChat runs as a separate app, so the target must be exported for it to start; otherwise
		// the test fails here.
		assertTrue(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
		return intent;
	}
}
