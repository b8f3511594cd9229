// Stand-in for GreenDroid's greendroid.app.GDApplication: the application that names the home screen.
package greendroid.app;

import android.app.Application;

/**
 * The action bar's home button opens getHomeActivityClass().
 */
public class GDApplication extends Application {

	public Class<?> getHomeActivityClass() {
		return null;
	}
}
