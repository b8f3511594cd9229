/*
 * Runs the app under Robolectric against the content server stand-in, as the start command and the tests
 * do: storage mounted, the server started on a free port of this machine, and the app's proxy setting
 * pointed at it, so the URLs in the code and in the server's replies reach it. Started services run for
 * real: Robolectric only records startService.
 */
package contentserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.taldeza.util.NAction;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

public class AppHost {
	public static ContentServer server;

	/** Starts the server and points the proxy setting at it; stop() ends it. */
	public static ContentServer begin() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = ContentServer.start(0);
		NAction.setProxy(RuntimeEnvironment.getApplication(), "127.0.0.1", String.valueOf(server.getPort()));
		return server;
	}

	public static void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** An absolute URL of the server, as the app is given it in settings. */
	public static String url(String path) {
		return "http://127.0.0.1:" + server.getPort() + path;
	}

	/** Idles the main looper until the condition holds (network replies arrive there), at most 15 s. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** Runs each service the app started, until it stops itself; returns how many ran. */
	@SuppressWarnings("unchecked")
	public static int runStartedServices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		int n = 0;
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			final ServiceController<? extends Service> sc = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
			idleUntil(new Callable<Boolean>() {
				public Boolean call() {
					return shadowOf(sc.get()).isStoppedBySelf();
				}
			});
			// what the service posted just before it stopped
			shadowOf(Looper.getMainLooper()).idle();
			n++;
		}
		return n;
	}
}
