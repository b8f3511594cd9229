/*
 * Drives a list screen that works in one of three modes, chosen by the CONTENT_URL4 intent extra:
 * the app's entry search screen, a browse view that loads a URL, or a list loaded from a URL.
 * onCreate reads the intent extras, sets up the ListView and its ItemAdapter, and then loads
 * content through doSearchURL, doListURL or ysearchReload. Typed or spoken queries all go through
 * doSearch, which builds a request URL and hands it to doSearchURL. The asIndex flag marks the
 * entry screen, and it also changes the update check, how the activity registers with MyApp and
 * what onDestroy does.
 */
package com.ixrolor.m;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolor.mnlib.CatMan;
import com.taldeza.base.MyApp;
import com.taldeza.util.NAction;
import com.taldeza.util.NUtil;
import com.taldeza.util.VeDate;
import com.taldeza.widget.AsyncImageView;

import greendroid.widget.ItemAdapter;
import greendroid.widget.item.TextItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MSearchAct extends _ABaseAct {
	protected static final String TAG = "search";
	/**
	 * Request code that lets onActivityResult pick out the speech recognizer's result.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 3235;
	
	protected String[] CATS;
	/**
	 * Filled from the select_cat_opt string array in onCreate.
	 */
	protected String[] CATSOPT;
	protected ItemAdapter adapter;
	/**
	 * True only when the activity starts without the CONTENT_URL4 extra, which makes it the app's
	 * entry screen.
	 */
	boolean asIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.m_search);

		initWidgetTabItem(5);

		// parse input param
		String actFlag = getIntent().getStringExtra(
				"com.ixrolor.yd2.extra.CONTENT_URL4");
		
		// With no mode flag, the screen becomes the entry search screen, so actFlag is forced to
		// "search" and the search-mode branches below still run.
		if(actFlag==null){
			ImageButton homeBtn = (ImageButton)findViewById(R.id.gd_action_bar_home_item);
			homeBtn.setImageResource(R.drawable.icon_nb);
			setTitle(getString(R.string.app_name));
			actFlag = "search";
			asIndex = true;
		}else {
			asIndex = false;
		}

		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.cgrey6)));
		listView.setDividerHeight(1);
		
		// transparent cache color hint for the list entries
		listView.setCacheColorHint(Color.TRANSPARENT);

		
		// In search mode the top line is hidden and the search panel goes in as a list header.
		// Older Android versions need addHeaderView before setAdapter, so this block runs before
		// the adapter is set.
		if (actFlag.equals("search")) {
			// start with a search pannel
			View tl = findViewById(R.id.topline);
			tl.setVisibility(View.GONE);

			int resId = R.layout.v_search_wrap;
			View rList = LayoutInflater.from(this).inflate(resId, null);
			// result List
			listView.addHeaderView(rList);

			// set focus to editbox
			final EditText termT = (EditText) findViewById(R.id.search_input);
			termT.setSelected(true);
			termT.requestFocus();
			// Enter with a non-empty box runs doSearch and consumes the key. Any other case
			// returns false, so the edit box handles the key normally.
			termT.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
					boolean noHandle = false;
					String barcode = termT.getText().toString();
					if (keyCode == KeyEvent.KEYCODE_ENTER) {
						if(barcode.length()>0){
							noHandle = true;
							doSearch(null);
					   }
					}
					return noHandle;
				}
			});
		}

		adapter = new ItemAdapter(this);
		listView.setAdapter(adapter);

		// The URL to browse or list comes from CONTENT_URL1; the title, description and icon URL
		// come from CONTENT_URL2, 5 and 6.
		String url = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");

		String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
		String desc = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5");
		String icon = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL6");

		
		// Other screens show the list title when a title extra was passed, and the search title
		// when it was not.
		if(!asIndex)
			setTitle((title!=null)?getString(R.string.m_title_list):getString(R.string.m_title_search));

		CATSOPT = getResources().getStringArray(R.array.select_cat_opt);

		// item onclick handler
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextItem textItem = (TextItem) parent.getAdapter()
						.getItem(position);
				viewMovie(textItem);
			}
		});

		RelativeLayout searchHeader = (RelativeLayout)findViewById(R.id.search_header);
		TextView headerDesc = (TextView)findViewById(R.id.header_desc);

		AsyncImageView iconLogo = (AsyncImageView)findViewById(R.id.pImage);
			
		// Browse mode loads the URL only when it is non-empty. Search mode loads only on the entry
		// screen, through ysearchReload(false). Every other flag loads the URL with doListURL.
		if (actFlag.equals("browse")) {
			// browser screen
			if (url != null && !url.equals("")) {
				doSearchURL(url, true, 0);
			}
		}else if(actFlag.equals("search")){
			if(asIndex)
				ysearchReload(false);
		} else {
			
			Log.d(TAG,"doListURL:"+url);
			doListURL(url, true);
		}


		// Screens other than search show the header as "title - desc" with the icon.
		if(!actFlag.equals("search")){
			searchHeader.setVisibility(View.VISIBLE);
			headerDesc.setText(title + " - " + desc);
			if(!icon.equals(""))
				iconLogo.setUrl(icon);
		}
	    
		// Java string concatenation turns a null title or desc into "null", so a plain search
		// screen logs "null|null".
		NAction.recordUseLog(getApplicationContext(), "cat", title
				+ "|" + desc);
		
		MNApp nApp = (MNApp) this.getApplication();
		// The tracked path is "/<code>/msearch/", plus "?id=title|desc" when a title was passed.
		if (title == null || title.equals("")) {
			nApp.trackPageView("/" + NAction.getCode(getApplicationContext())
					+ "/msearch/");
		} else {
			nApp.trackPageView("/" + NAction.getCode(getApplicationContext())
					+ "/msearch/?id=" + title + "|" + desc);
		}
		
		initAD("search");
		if(asIndex){
			// An update check runs only when notifyErr returns false. q comes from NAction, and 0
			// falls back to 6. For example, lastCheck 10 and now 16 give 6 >= 6, so checkUpdate
			// runs; with now 15 it does not.
			int now = VeDate.getStringDateHourAsInt();
			int lastCheck = NAction.getUpdateCheckTime(this);
			if(!notifyErr(getApplicationContext())){
				int q = NAction.getUpdateQ(getApplicationContext());
				if(q==0)
					q = 6;
				if(now - lastCheck >=q){
					checkUpdate(getApplicationContext(),true);
				}
			}
			
			
			// The entry screen registers with MyApp under "MyMovie" plus its dfrom value; other
			// screens register plainly.
			String dfrom = getDfrom();
		    MyApp app = MyApp.getInstance();
			app.addActivity(this,"MyMovie",dfrom);
		}else{
			MyApp.getInstance().addActivity(this);
		}
		
	} // onCreate

	@Override
	public int createLayout() {
		return R.layout.gd_content_normal;
	}

	
	@Override
	public void onResume() {
		// Clears this screen's notification before the base resume logic runs.
		disNotify("search");
		super.onResume();
	}

	protected void onDestroy() {
		// Only the entry screen stops the tracker and calls MyApp.exit when destroyed.
		if (asIndex) {
			MNApp app = (MNApp) this.getApplication();
			app.stopTraker();
			MyApp.getInstance().exit();
		}
		super.onDestroy();
	}


	public ItemAdapter getAdapter() {
		return adapter;
	}

	/*************************************** util func *********************************************/
	public void ysearchReload(boolean isUser){
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Voice results appear in a single-choice dialog. Choosing one fills the box and searches;
		// the cancelAutoChoice button searches with the first result instead. A null data intent
		// does nothing.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
 			final EditText searchInput = (EditText) findViewById(R.id.search_input);
			if (data != null) {
				final ArrayList<String> results = data
				.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				if(results!=null){
					DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							searchInput.setText(results.get(whichButton));
							doSearch(null);
		
							dialog.dismiss();
						}
					};
					DialogInterface.OnClickListener cancelAutoChoice = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							searchInput.setText(results.get(0));
							doSearch(null);
							
							dialog.dismiss();
						}
					};
		
					DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					};
		
					setSingleChoiceDialogParam(R.drawable.alert_dialog_icon, R.string.mp3_opt,
							results, okListener, cancelAutoChoice, cancelListener);
		
					// showDialog caches a dialog per id, so the id moves on each time; otherwise
					// an earlier dialog would reappear with old results.
					showDialog(dialogIndex + 6000);
					dialogIndex++;
				}else{
					Toast.makeText(this, R.string.search_no_data, Toast.LENGTH_LONG)
					.show();
				}
			}
			
		}

		// Every request code, including the voice one, still reaches the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	/**
	 * Hides the soft keyboard and clears focus so the results list is not covered.
	 */
	public void removeFocus(){
		EditText termT = (EditText) findViewById(R.id.search_input);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(termT.getWindowToken(), 0); // 强制隐藏键盘
		termT.clearFocus();
   }
   
	/**
	 * A term that is blank after trimming only shows a toast. Otherwise the term is URL-encoded
	 * and appended to the api_search_url extra parameter, or to a fixed default feed when that is
	 * empty. For example, "star wars" becomes "star+wars".
	 */
	public void doSearch(View v) {
		EditText termT = (EditText) findViewById(R.id.search_input);
		String term = termT.getText().toString();
		
		if (term.trim().equals("")) {
			Toast.makeText(getApplicationContext(),
					R.string.err_not_input, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// remove keyboard first.
		removeFocus();
		NAction
		.recordUserLog(getApplicationContext(),"search",term);

		
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setSelected(true);
		
		String url = "";
		String baseUrl = NAction.getExtP(getApplicationContext(),"api_search_url");

		String murl = "";
		if(!baseUrl.equals("")){
			murl = baseUrl;
		}else{
			murl = "http://gdata.youtube.com/feeds/api/videos?q=";
		}
		try {
			String eTerm = URLEncoder.encode(term, "UTF8");
			url = murl + eTerm;

		} catch (UnsupportedEncodingException e) {
			// If UTF-8 encoding is not available, the raw term is appended unencoded.
			url = murl + term;
		}
	
		doSearchURL(url, true, 0);

	}


	
	/**
	 * Starts free-form speech recognition only when NUtil.checkAppInstalledByName accepts the
	 * intent; otherwise a toast is shown. The result comes back to onActivityResult.
	 */
	public void onEnableVoice(View v)
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		if(NUtil.checkAppInstalledByName(this,intent)){
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent
			.putExtra(RecognizerIntent.EXTRA_PROMPT,
					getString(R.string.search_mp3_voice));
		}else{
			Toast.makeText(getApplicationContext(),R.string.search_failed_for_no_googlevoice,Toast.LENGTH_LONG).show();
			return;
		}
			
		//  start speech recognition activity.
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}

	
	public void doClear(View v) {
		EditText termT = (EditText) findViewById(R.id.search_input);
		termT.setText("");
   }

   /**
    * Clears the hint when the input is tapped so it does not show beside typed text.
    */
   public void onInputClicked(View v){
	   EditText termT = (EditText) findViewById(R.id.search_input);
	   termT.setHint("");
   }

	public void unSubscribe(View v){

		// On confirm, the channel from CONTENT_URL1 is passed to CatMan.setChanel with no channel
		// list (null), 0 and false, which removes it. The screen then closes.
		DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String chanel = getIntent().getStringExtra(
						"com.ixrolor.yd2.extra.CONTENT_URL1");
		
				CatMan.setChanel(getApplicationContext(),
						null, 0, false, chanel);
				finish();
			}
		};

		DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		};

		// Shows the confirmation under a fresh dialog id, as in onActivityResult, so a cached
		// dialog is not reused.
		setTxtDialogParam(0, R.string.confirm_unsubscribe, okListener, cancelListener);
		showDialog(dialogIndex+1);
		dialogIndex++;

	}

	
	public void onNotify(View v) {
		// When the notify_act_search extra parameter is "ysearch:reload", a user-triggered reload
		// replaces the base notification handling.
		if(NAction.getExtP(getApplicationContext(), "notify_act_search").equals("ysearch:reload")){
			ysearchReload(true);
		}else{
			super.onNotify("search");
		}
	}

	@Override
	protected void loadDashBoard() {
	}
	
	@Override
	protected void parseAndAct(String format, String content) {
	}

	@Override
	protected void pyOtherDo(Bundle data) {
	}

	
}
