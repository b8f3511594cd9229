/*
 * Manages the pinned dashboard channel list and a screen-based grid size. Channels are stored in
 * CacheLog as six "@"-joined strings under the dashboard.nav keys, with entries aligned by
 * position across the keys. getSelectedChanels splits the title string into a list, and
 * ifChannelSelected searches such a list by title. setChanel rebuilds all six strings: it drops
 * the entry whose URL matches, then appends a remote channel when checked is true.
 */
package com.ixrolor.mnlib;

import android.content.Context;
import android.util.Log;

import com.taldeza.db.CacheLog;
import com.taldeza.util.NUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatMan{
	private static final String TAG = "CatMan";	

	/**
	 * Picks a count from the screen's pixel area. For example, 1080x1920 gives 2,073,600 and
	 * returns 24. 800x480 gives 384,000, which is not above 384000, so it returns 6. Anything
	 * under 153,600 returns 4.
	 */
	public static int getItemsCount(Context context){
		int itemsPerRow = 4;
		int[] sWH = NUtil.getScreenWH(context);
		int total = sWH[0]*sWH[1];
		if(total>=1470000)
    		itemsPerRow = 24;
    	else if(total>384000)
    		itemsPerRow = 12;						
    	else if(total>=153600)
    		itemsPerRow = 6;
		return itemsPerRow;
	}
	public static ArrayList<String> getSelectedChanels(Context context){
		
		CacheLog configDB = new CacheLog(context);	
    	// Takes the first stored value of dashboard.nav, which holds the pinned titles joined by
    	// "@".
    	String pinMap = configDB.get("dashboard.nav", 0)[0];
    	ArrayList<String> pinMapArr = new ArrayList<String>();
    	// The empty check matters because "".split("@") yields one empty element, which would add
    	// a blank channel.
    	if(!pinMap.equals("")){
    		// For example, "News@Music" becomes ["News","Music"].
    		for(int i=0;i<pinMap.split("@").length;i++){
    			pinMapArr.add(pinMap.split("@")[i]);
    		}
    	}    	  	
    	
    	return pinMapArr;
	}
	/**
	 * Matching uses exact, case-sensitive title equality and returns on the first hit.
	 */
	public static boolean ifChannelSelected(ArrayList<String> pinMapArr,String cname){
		for(int i=0;i<pinMapArr.size();i++){
    		if(cname.equals(pinMapArr.get(i))){
    			return true;
    		}
    	}
		return false;
	}
	/**
	 * There are two modes. With remoteChanelJa null, the entry whose URL equals remoteLink is
	 * removed. Otherwise, the object at position supplies the URL to remove and, when checked is
	 * true, the fields to append.
	 */
	public static void setChanel(Context context,JSONArray remoteChanelJa,int position,boolean checked,String remoteLink){
		try{
	    	JSONObject jo = null;
	    	// An out-of-range position throws JSONException, which the outer catch only logs, so
	    	// nothing is written.
	    	if(remoteChanelJa!=null) jo = remoteChanelJa.getJSONObject(position);
	    	ArrayList target = new ArrayList();
	    	ArrayList theme = new ArrayList();
	    	ArrayList icon = new ArrayList();
	    	ArrayList act = new ArrayList();
	    	ArrayList link = new ArrayList();
	    	ArrayList desc = new ArrayList();
	    	//get present channel;
	    	CacheLog configDB = new CacheLog(context);	    		
	    	
	    	String ctitle = configDB.get("dashboard.nav", 0)[0];
	    	String cicon = configDB.get("dashboard.nav_icon", 0)[0];
	    	String ctheme = configDB.get("dashboard.nav_theme", 0)[0];
	    	String cact = configDB.get("dashboard.nav_code", 0)[0];
	    	String clink = configDB.get("dashboard.nav_url", 0)[0];
	    	String cdesc = configDB.get("dashboard.nav_desc", 0)[0];
	    	// With no stored titles, the copy loop is skipped and the lists start empty.
	    	if(!ctitle.equals("")){
	    		String[] navTitlesArea = ctitle.split("@");
	    		String[] navIconArea = cicon.split("@");
	    		String[] navThemeArea = ctheme.split("@");
	    		String[] navCodeArea = cact.split("@");
	    		String[] navUrlArea = clink.split("@");
	    		String[] navDescArea = cdesc.split("@");
	    		// keep every present channel except the one being toggled
	    		for(int i=0;i<navTitlesArea.length;i++){
	    			// Channels are matched by URL, not title, so every stored entry with that URL
	    			// is dropped. Checking an existing channel therefore moves it to the end
	    			// instead of duplicating it.
	    			if(remoteChanelJa==null){
	    				if(!navUrlArea[i].equals(remoteLink)){
	    					target.add(navTitlesArea[i]);
		    				icon.add(navIconArea[i]);
		    				theme.add(navThemeArea[i]);	    				
		    				act.add(navCodeArea[i]);
		    				link.add(navUrlArea[i]);
		    				// The description string may split into fewer parts than the titles,
		    				// for example when trailing descriptions are empty and split discards
		    				// them. A missing description becomes "".
		    				try{
		    					desc.add(navDescArea[i]);
		    				}catch(Exception ex){
		    					desc.add("");
		    				}	    				
		    			}
	    			}else{
	    				// The same filter as above, with the removal URL taken from the remote
	    				// object's "link" field.
	    				if(!navUrlArea[i].equals(jo.getString("link"))){
		    				target.add(navTitlesArea[i]);
		    				icon.add(navIconArea[i]);
		    				theme.add(navThemeArea[i]);	    				
		    				act.add(navCodeArea[i]);
		    				link.add(navUrlArea[i]);
		    				try{
		    					desc.add(navDescArea[i]);
		    				}catch(Exception ex){
		    					desc.add("");
		    				}	    				
		    				
		    			}
	    			}
	    			
				}
	    	}
	    	// A checked channel goes last, after all kept entries, with its six fields read from
	    	// the JSON object.
	    	if(checked){ //add
	    		target.add(jo.getString("title"));
		    	icon.add(jo.getString("icon"));
		    	theme.add(jo.getString("theme"));
		    	act.add(jo.getString("act"));
		    	link.add(jo.getString("link"));
		    	desc.add(jo.getString("desc"));
	    	}
	    	// All six keys are written only after every list is built. A missing JSON field throws
	    	// before any write, so the stored lists never end up partly updated.
	    	configDB.set("dashboard.nav", NUtil.implode(target, "@"), 0,0L);
	    	configDB.set("dashboard.nav_icon", NUtil.implode(icon, "@"), 0,0L);
	    	configDB.set("dashboard.nav_theme", NUtil.implode(theme, "@"), 0,0L);	    	
	    	configDB.set("dashboard.nav_code", NUtil.implode(act, "@"), 0,0L);
	    	configDB.set("dashboard.nav_url", NUtil.implode(link, "@"), 0,0L);
	    	configDB.set("dashboard.nav_desc", NUtil.implode(desc, "@"), 0,0L);
	    	
		}catch(JSONException jex){Log.d(TAG,"err:"+jex.getMessage());jex.printStackTrace();}
	}
}
