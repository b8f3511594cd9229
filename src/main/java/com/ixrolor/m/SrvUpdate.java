/*
 * Supplies the shared update service with this app's service class, OAboutAct as its about screen,
 * and "MyMovie" as its destination name.
 */
package com.ixrolor.m;

public class SrvUpdate extends com.taldeza.common.SrvUpdate {
	public Class<?> getSelf() {
		return SrvUpdate.class;
	}
	public Class<?> getAbout() {
		return OAboutAct.class;
	}
	public String getDst() {
		return "MyMovie";
	}
}
