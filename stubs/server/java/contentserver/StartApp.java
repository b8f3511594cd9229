/*
 * The start command (see README): runs the launcher activity from the manifest under Robolectric against
 * the content server stand-in, lets the update check it starts run, and prints what the screen shows.
 * Run on demand only: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package contentserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@After
	public void tearDown() {
		AppHost.stop();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		AppHost.begin();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(cls, launch).setup().get();
		int services = AppHost.runStartedServices();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + cls.getName() + " (server on port " + AppHost.server.getPort() + ", "
				+ services + " service(s) run)");
		System.out.println("Title: " + screen.getTitle());
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		ViewPager pager = (ViewPager) screen.findViewById(com.ixrolor.m.R.id.viewpager);
		System.out.println("Pages: " + pager.getAdapter().getCount());
		printTiles(pager);
	}

	@SuppressWarnings("unchecked")
	static void printTiles(View v) {
		if (v instanceof GridView) {
			GridView grid = (GridView) v;
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				Map<String, Object> tile = (Map<String, Object>) grid.getAdapter().getItem(i);
				System.out.println("Tile: " + tile.get("ItemText") + " - " + tile.get("ItemDesc"));
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				printTiles(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
