/*
 * Makes the app's home activity the MIndexAct subclass in this package.
 */
package com.ixrolor.mn;

public class MNApp extends com.ixrolor.m.MNApp{

	@Override
	public Class<?> getHomeActivityClass(){
		return MIndexAct.class;
	}
}
