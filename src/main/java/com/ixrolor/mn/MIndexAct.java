/*
 * Adds entries to the inherited navigation pane and handles taps on the search entry.
 * indexPaneExtend appends one value to each of six parallel lists per entry, and some entries
 * depend on ext parameters read through NAction.getExtP. When the search entry is chosen,
 * indexPaneExtendCallback checks whether the plugin package is installed. If it is missing and not
 * ignored, a dialog offers a link to install it; otherwise it calls onSearch(null) directly.
 */
package com.ixrolor.mn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;

import java.util.HashMap;

public class MIndexAct extends com.ixrolor.m.MIndexAct {
	private static final String TAG = "index";
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate, so the toast only appears once the inherited setup is
        // done.
        if(NUtil.check3GNetworkInfo(getApplicationContext()) ){
        	Toast.makeText(getApplicationContext(), R.string.using_3g, Toast.LENGTH_SHORT).show();
        }
	}
	@Override
	protected void pyOtherDo(Bundle localBundle){
	}
	@Override
	public void indexPaneExtend(){
		// Each entry adds exactly one value to icons, navTitles, navTheme, navCode, navUrl and
		// navDesc, so all entries share one index across the lists. Skipping one add would
		// misalign every later entry.
		icons.add("");
		navTitles.add(getString(R.string.nav_home));
		navTheme.add("grey2");
		navCode.add("milib:onLocal");
		navUrl.add("n");
		navDesc.add(getString(R.string.nav_local_desc));	
		// The search entry is shown for any value of plugin_tube_search other than "0".
		if(!NAction.getExtP(getApplicationContext(),"plugin_tube_search").equals("0")){
			icons.add("");
			navTitles.add(getString(R.string.nav_youtube_search));
			navTheme.add("cmain7");
			navCode.add("extend:onTubeSearch");
			navUrl.add("n");
			navDesc.add(getString(R.string.nav_youtube_search_desc));		
			
		}	
		icons.add("");
		navTitles.add(getString(R.string.nav_youtube));
		navTheme.add("cmain9");
		navCode.add("milib:onNavNew");
		navUrl.add("n");
		navDesc.add(getString(R.string.nav_more_desc));	
		// Unlike the search entry, the QR entry needs the value to be exactly "1".
		if(NAction.getExtP(getApplicationContext(),"extend_qr_get_enable").equals("1")){
			icons.add("");
			navTitles.add(getString(R.string.qr_read));
			navTheme.add("grey2");
			navCode.add("milib:onQRReader");
			navUrl.add("n");
			navDesc.add(getString(R.string.nav_qr_read_desc));	
		}
	}
	@Override
	public void indexPaneExtendCallback(String act,HashMap data){
		// Only the code registered for the search entry is handled here, and any other action code
		// is ignored.
		if(act.equals("extend:onTubeSearch")){			 	
			String pkgName = NAction.getExtP(getApplicationContext(),"extend_ysearch_pkg");
			// An empty ext parameter falls back to the package constant in CONF.
			if(pkgName.equals("")) pkgName = CONF.YSEARCH_PKG;
			// The install prompt appears only when the package is absent and plugin_ingnore is not
			// "1". With the plugin installed, or the check ignored, the search opens at once.
			if(!NUtil.checkAppInstalledByName(getApplicationContext(),pkgName) && !NAction.getExtP(getApplicationContext(),"plugin_ingnore").equals(	"1")){				
				WBase.setTxtDialogParam(0, R.string.pls_install_ysearch_plugin, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The install link follows the same rule: an empty parameter falls back to
						// CONF.YSEARCH_URL.
						String pkgUrl = NAction.getExtP(getApplicationContext(),"extend_ysearch_url");
						if(pkgUrl.equals("")) pkgUrl = CONF.YSEARCH_URL;
						Intent intent=NAction.openRemoteLink(getApplicationContext(),pkgUrl);
						startActivity(intent);
					}
				}, null);
				// Shows the dialog under the next id and then advances dialogIndex, so the counter
				// matches the id just used.
				showDialog(dialogIndex+1);dialogIndex++;
			}else onSearch(null);
		
		}
	}
}
