/*
 * Builds a paged home dashboard of menu tiles from '@'-separated strings cached under
 * "dashboard.*" keys, and sends each tile tap to a subclass hook, a built-in action or the search
 * screen. onCreate sets up the layout and keeps the screen on. It may run an update check and
 * warns when there is no external storage, then calls loadDashBoard, which onResume calls again.
 * loadDashBoard refills six parallel lists, which a tile reads together by one index, and cuts
 * them into pages of CatMan's item count, each page a GridView in a ViewPager with a dot
 * indicator. Subclasses supply indexPaneExtend, run after the lists are reset but before cached
 * entries are added, and indexPaneExtendCallback for "extend:" codes.
 */
package com.ixrolor.m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.ixrolor.mnlib.CatMan;
import com.viewpagerindicator.TitlePageIndicator;
import com.taldeza.base.MyApp;
import com.taldeza.db.CacheLog;
import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;
import com.taldeza.util.VeDate;
import com.taldeza.view.MPageAdapter;
import com.taldeza.widget.AsyncImageView;

import greendroid.widget.ItemAdapter;
import greendroid.widget.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MIndexAct extends _ABaseAct {
	
    private static final String TAG = "index";
	/**
	 * Parallel tile lists: index i in each list describes the same tile, so every list must stay
	 * the same length. loadDashBoard replaces all of them on each call.
	 */
	protected ArrayList<String> icons;
    protected ArrayList<String> navTitles;
    protected ArrayList<String> navTheme;
    protected ArrayList<String> navCode;
	protected ArrayList<String> navUrl;
	protected ArrayList<String> navDesc;
    
	boolean needVibe=false;
    boolean first=true;
	boolean doingShake = false;

	private final Handler mHandler = new Handler();
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
        super.onCreate(savedInstanceState);
                setActionBarContentView(R.layout.m_index);
        initWidgetTabItem(1);
        setTitle(getString(R.string.app_name));
        initAD("index");
        ImageButton homeBtn = (ImageButton) findViewById(R.id.gd_action_bar_home_item);
        homeBtn.setImageResource(R.drawable.icon_nb);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Both times are hour values. For example, last=10, now=16 and check=6 give 16-10=6>=6, so
        // the check runs.
        int now = VeDate.getStringDateHourAsInt();
        int last = NAction.getUpdateCheckTime(this);
        
        // The update interval is only looked at when notifyErr returns false.
        if(!notifyErr(getApplicationContext())) {
        	
            int check = NAction.getUpdateQ(getApplicationContext());
            // A stored interval of 0 is taken as 6 hours.
            if (check == 0) check = 6;
            
            if ((now - last) >= check) {
            	
            	checkUpdate(getApplicationContext(), true);
            	
            } //if
            
        }
        
        /* not sd card */
        if (!NUtil.isExternalStorageExists()) {
        	
			// The dialog parameters are set before showDialog(1001) so that dialog uses them; the
			// button listener does nothing.
			WBase.setTxtDialogParam(R.drawable.alert_dialog_icon,R.string.not_sd,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int whichButton) {
				}
			});
			showDialog(1001);
			
        }
        
        loadDashBoard();
        
        MNApp app = ((MNApp)getApplication());
        // Page path is "/<code>/index".
        app.trackPageView("/" + NAction.getCode(getApplicationContext()) + "/" + TAG);
    	NAction.recordUseLog(getApplicationContext(), TAG,"");
     	String dfrom=getDfrom();

     	MyApp myAPP = MyApp.getInstance();
        myAPP.addActivity(this,"MyMovie",dfrom);
        
	}

    @Override
    public void loadDashBoard() {
        
        // Tiles per page. It must be positive, since the page count below divides by it and takes
        // the remainder.
        int COUNT = CatMan.getItemsCount(this);
    	
    	CacheLog configDB = new CacheLog(this);
    	
        icons= new ArrayList<String>();
        navTitles= new ArrayList<String>();
        navTheme= new ArrayList<String>();
        navCode= new ArrayList<String>();
        navUrl= new ArrayList<String>();
        navDesc= new ArrayList<String>();
        
    	String nav_icon, nav, theme, code, url, desc;
    	String[] texts;
        
        // Only the first element returned for each key is used, so get must return at least one
        // element.
        nav_icon = configDB.get("dashboard.nav_icon", 0)[0];
        
        nav = configDB.get("dashboard.nav", 0)[0];

        theme = configDB.get("dashboard.nav_theme", 0)[0];

        code = configDB.get("dashboard.nav_code", 0)[0];

        url = configDB.get("dashboard.nav_url", 0)[0];

        desc = configDB.get("dashboard.nav_desc", 0)[0];

        indexPaneExtend();
        
        // An empty icon string adds no cached tiles at all.
        if (!nav_icon.equals("")) {
	        // The URL field sets the tile count: "a@b@c" gives three tiles. String.split drops
	        // trailing empty parts, so "a@b@" gives two.
	        texts=url.split("@");
	        for(int i=0;i<texts.length;i++){
	    		navUrl.add(texts[i]);
	 	        // Each field is split again on every pass. A field with fewer parts than the URL
	 	        // field throws at index i.
	 	        try{
	 	 		   icons.add(nav_icon.split("@")[i]);
	 	 		   navTheme.add(theme.split("@")[i]);
	 	 		   navCode.add(code.split("@")[i]);
	 	        }catch(ArrayIndexOutOfBoundsException e){
	 	 		   // Fields read before the missing one keep their values; the rest get defaults.
	  			   if(icons.size()<navUrl.size()) icons.add("");
	  			   if(navTheme.size()<navUrl.size()) navTheme.add("grey");
	  			   // The code field is read last, so it is always the one missing when this runs.
	  			   // Example: url "a@b", icon "x" at i=1 gives icon "", theme "grey", code "".
	  			   navCode.add("");
		        }
	 	 		// Titles and descriptions are checked by length rather than by exception; a
	 	 		// missing one becomes "".
	 	 		if(nav.split("@").length>i){
	 	 		   navTitles.add(nav.split("@")[i]);
	 	 		}else{
	 	 		   navTitles.add("");
	 	 		}
	 	 		if(desc.split("@").length>i){
	  	 		   navDesc.add(desc.split("@")[i]);
	  	 		}else{
	  	 		   navDesc.add("");
	  	 		}
	        }
        }
        
        /*menu driven*/
  		ArrayList<View> mListViews = new ArrayList<View>();
  		// Ceiling division: 10 icons with COUNT 8 give 2 pages, 16 give 2, and 0 give 0 pages.
  		int mCategorySize=icons.size()%COUNT==0?icons.size()/COUNT:icons.size()/COUNT+1;
  		// The page titles are left null; only the array length is used, as the dot count.
  		String[] mdTitles=new String[mCategorySize];
        for (int j =0; j < mCategorySize; j++){

			GridView gridview = (GridView) getLayoutInflater().inflate(R.layout.v_gridview, null);
			
        	ArrayList<HashMap<String, Object>> menuList = new ArrayList<HashMap<String, Object>>();

        	// i is the overall tile index and n the slot on the page, so page j covers tiles
        	// j*COUNT to j*COUNT+COUNT-1.
        	for (int i = (j * COUNT), n = 0; n < COUNT; i++, n++) {
        		
        		// Ends the last, partly filled page early.
        		if (i >= navTitles.size())
        			break;
        		
	    		HashMap<String, Object> map = new HashMap<String, Object>();
	    		map.put("ItemImage", icons.get(i));
	    		map.put("ItemText", navTitles.get(i));
	    		map.put("ItemCode", navCode.get(i));
	    		map.put("ItemTheme", navTheme.get(i));
	    		map.put("ItemUrl", navUrl.get(i));
	    		
	    		// Maps a theme name to a background drawable. An unknown theme leaves ItemBg
	    		// unset, so the image view is bound with "" instead of a resource id.
	    		if(navTheme.get(i).equals("cmain1")){
	    			map.put("ItemBg", R.drawable.background_button_cmain1);
	    		}else if(navTheme.get(i).equals("cmain2")){
	    			map.put("ItemBg", R.drawable.background_button_cmain2);
	    		}else if(navTheme.get(i).equals("cmain3")){
	    			map.put("ItemBg", R.drawable.background_button_cmain3);
	    		}else if(navTheme.get(i).equals("cmain4")){
	    			map.put("ItemBg", R.drawable.background_button_cmain4);
	    		}else if(navTheme.get(i).equals("cmain5")){
	    			map.put("ItemBg", R.drawable.background_button_cmain5);
	    		}else if(navTheme.get(i).equals("cmain6")){
	    			map.put("ItemBg", R.drawable.background_button_cmain6);
	    		}else if(navTheme.get(i).equals("cmain7")){
	    			map.put("ItemBg", R.drawable.background_button_cmain7);
	    		}else if(navTheme.get(i).equals("cmain8")){
	    			map.put("ItemBg", R.drawable.background_button_cmain8);
	    		}else if(navTheme.get(i).equals("cmain9")){
	    			map.put("ItemBg", R.drawable.background_button_cmain9);
	    		}else if(navTheme.get(i).equals("cmain10")){
	    			map.put("ItemBg", R.drawable.background_button_cmain10);
	    		}else if(navTheme.get(i).equals("grey")){
	    			map.put("ItemBg", R.drawable.background_button_grey);
	    		}else if(navTheme.get(i).equals("grey2")){
	    			map.put("ItemBg", R.drawable.background_button_grey2);
	    		}else if(navTheme.get(i).equals("transparent")){
	    			map.put("ItemBg", R.drawable.background_button_transparent);
				}
	    		
	    		map.put("ItemDesc", navDesc.get(i));		    		
	    		menuList.add(map);
        		
        	}

        	// Shallow copy held in a final reference, so the click listener can look up the tapped
        	// tile by its position.
        	final ArrayList<HashMap<String, Object>> fMenuList = (ArrayList<HashMap<String, Object>>) menuList.clone();
            
        	// ItemText and ItemDesc fill the two text views; ItemBg goes to the item_image view.
        	GridAdapter saMenuItem = new GridAdapter(this, fMenuList,
    			 R.layout.v_menu_item_d,
    			 new String[] { "ItemText", "ItemDesc", "ItemBg" }, 
    			 new int[] { R.id.ItemText, R.id.ItemDesc, R.id.item_image});
        	
        	gridview.setCacheColorHint(Color.TRANSPARENT);
	        gridview.setAdapter(saMenuItem);
	        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        	public void onItemClick(AdapterView<?> parent, View v, int position, final long id) {
	        		
	        		final HashMap<String, Object> map = fMenuList.get(position);

	        		// The "extend:" prefix is tested first. Any code that matches none of the
	        		// named ones, "" included, falls to the last branch.
	        		final String act=(String) map.get("ItemCode");
	        		
	        		if (act.startsWith("extend:")) {
	                	indexPaneExtendCallback(act, map);
	        		} else if (act.equals("milib:onLocal")) {
	                	onLocal(null);
	        		} else if (act.equals("milib:onNavNew")) {
	                	onNavNew(null);
	        		} else if (act.equals("milib:onQRReader")) {
	        			onQRCodeRead();
	                } else if(act.equals("youtube")) {
	                    // The "youtube" code passes "browse" as the fourth extra; the final branch
	                    // passes the tile code itself.
	                    Intent intent = new Intent(MIndexAct.this, MSearchAct.class);
           			 	String nav = (String) map.get("ItemText");
		    			String desc = (String) map.get("ItemDesc");
           			 	String url = (String) map.get("ItemUrl");
		    			String icon=(String) map.get("ItemImage");
		    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", url);
		    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", nav);
		    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", "0");
		    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", "browse");
		    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", desc);
		    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", icon);
		    		 	startActivity(intent);
	        		} else {
	        			/* check if allow access*/
	        			boolean master_pass = true;
	        			
	        			// Codes starting with "td" pass only with the named in-app purchase or the
	        			// ext flag "1"; all other codes pass.
	        			if (NAction.getCode(getApplicationContext()).startsWith("td")) {
	        				master_pass = false;
	        				
	        				if (NAction.checkIfPayIAP(getApplicationContext(), "youporn")
	        						|| NAction.getExtP(getApplicationContext(), "access_youporn_nolimit").equals("1")) {
	        					master_pass = true;
	        				}
	        			}

	        			if (master_pass) {
			    			Intent intent = new Intent(MIndexAct.this, MSearchAct.class);
			    			String nav = (String) map.get("ItemText");
			    			String url = (String) map.get("ItemUrl");
			    			String desc = (String) map.get("ItemDesc");
			    			String icon=(String) map.get("ItemImage");
			    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", url);
			    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL2", nav);
			    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL3", "0");
			    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL4", act);
			    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL5", desc);
			    			intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL6", icon);
			    		 	startActivity(intent);
	        			} else {
		    				// Access denied: opens PNoADAct with the product key instead of the
		    				// search screen.
		    				Intent intent = new Intent(MIndexAct.this, PNoADAct.class);
		    				intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", "youporn");
		    				startActivity(intent);
	        			}
	        			
	        		} //if
	        		
	        	}}
	        	);
	        
	        mListViews.add( gridview );
        }

        PageIndicator mPageIndicatorOther = (PageIndicator) findViewById(R.id.page_indicator_other);
        // One dot per grid page.
        mPageIndicatorOther.setDotCount(mdTitles.length);
        
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        
        TitlePageIndicator indicator = (TitlePageIndicator ) findViewById(R.id.indicator); 
		
        MPageAdapter pageAdapter = new MPageAdapter(this, mListViews, mdTitles);
        pager.setAdapter(pageAdapter);
        indicator.setViewPager(pager);
        
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        	// Moves the active dot to follow the page the user swipes to.
        	public void onPageSelected(int position) {
        		PageIndicator mPageIndicatorOther = (PageIndicator) findViewById(R.id.page_indicator_other);
        		mPageIndicatorOther.setActiveDot(position);
        	}

        	public void onPageScrollStateChanged(int state) {}
        	});
    }
    
    public abstract void indexPaneExtend();
    
    /**
     * Gets the full code, "extend:" prefix included, and the tapped tile's map.
     */
    public abstract void indexPaneExtendCallback(String act, 	HashMap map);
    
    /**
     * Binds tile maps to grid cells and loads image values as URLs.
     */
    class GridAdapter extends SimpleAdapter {

        public GridAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public void setViewImage(ImageView v, String value) {
            // If the view is not an AsyncImageView, the cast fails, the exception is caught, and
            // the view is left unchanged.
            try {
                AsyncImageView iv = (AsyncImageView) v;
                iv.setUrl(value);
            } catch (Exception e) {
            	
            }
        }
    }

    /**
     * Request code sent with the scan intent so its result can be told apart in onActivityResult.
     */
    private static final int QUREADER_CODE = 1236;
    
    public void onQRReader(View v) {

    	Log.d(TAG, "onQRReader");
    	
		// Setting the package limits the intent to that one scanner app. If it is not installed,
		// startActivityForResult throws ActivityNotFoundException.
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.setPackage("com.google.zxing.client.android");
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		
		startActivityForResult(intent, QUREADER_CODE);
    }

    public void onNotify(View v) { //click notify bar
    	
    	// "subscribe" opens the new-navigation screen; any other value is handed to the base
    	// handler with this screen's tag.
    	String  notify_act = NAction.getExtP(getApplicationContext(), "notify_act");
    	
    	if (notify_act.equals("subscribe")) { //subscribe
    		onNavNew(null); 
    	} else {
    		super.onNotify(TAG);
    	}
    }
      
    @Override
	public int createLayout() {
		return R.layout.gd_content_normal;
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onResume() {
    	// Rebuilds the dashboard each time the screen resumes, so a first launch builds it twice:
    	// once in onCreate and once here.
    	disNotify(TAG); // disable notify
    	loadDashBoard();
    	super.onResume();
    }
    
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    }
    };
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        MNApp app = ((MNApp)getApplication());
    	// Stops tracking, then calls exit on the registry this screen joined with addActivity in
    	// onCreate.
    	app.stopTraker();

        MyApp myAPP = MyApp.getInstance();
        myAPP.exit();
        
    }
    
    @Override
	protected ItemAdapter getAdapter() {
		// No list adapter; the dashboard is built from its own grid pages.
		return null;
	}

    public void locate(boolean force) {
    	// Clears the location tag when it is set or when force is true.
    	if (NAction.ifLocationUTag(getApplicationContext()) || force) {
    		NAction.setLocationUTag(getApplicationContext(), "");
    	} //if
    }
    
    /**
     * Empties the search box.
     */
    public void doClear(View v) {
    	EditText searchEdit = (EditText) findViewById(R.id.search_input);
    	searchEdit.setText("");
    }
    
    /**
     * Clears only the hint; any typed text stays.
     */
    public void onInputClicked(View v) {
    	EditText searchEdit = (EditText) findViewById(R.id.search_input);
    	searchEdit.setHint("");
    }
    
}
