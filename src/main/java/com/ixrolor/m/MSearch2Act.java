/*
 * Abstract search screen that builds a three-page swipeable dashboard: a result list with a
 * search-box header, a grid that subclasses fill, and a list of saved channels read from the local
 * cache. Typed or spoken terms are URL-encoded into a search URL and passed to doSearchURL.
 * onSearchURL fetches a feed, caches the raw response, parses it and fills adapter0 with video
 * items. onCreate calls the abstract loadSubDashBoard and ysearchReload, so subclasses must be
 * able to run them before the pager exists.
 */
package com.ixrolor.m;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ixrolor.mnlib.YDMovie;
import com.ixrolor.mnlib.YDParser;
import com.viewpagerindicator.TitlePageIndicator;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.taldeza.base.MyApp;
import com.taldeza.db.CacheLog;
import com.taldeza.item.HeadedTextItem2;
import com.taldeza.item.VideoItem;
import com.taldeza.util.Base64;
import com.taldeza.util.NAction;
import com.taldeza.util.NRequest;
import com.taldeza.util.NUtil;
import com.taldeza.util.VeDate;
import com.taldeza.view.MPageAdapter;

import greendroid.widget.ItemAdapter;
import greendroid.widget.PageIndicator;
import greendroid.widget.item.TextItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

public abstract class MSearch2Act extends _ABaseAct {

	protected static final String TAG = "search2";
	/**
	 * Matched in onActivityResult to tell speech-recognizer results apart from other activity
	 * results.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 3235;

	protected static final int FLING_MIN_DISTANCE = 50;
	protected static final int FLING_MIN_VELOCITY = 0;
	/**
	 * Set true in onCreate; when true, onCreate runs the reload and update checks and registers
	 * with MyApp under a name.
	 */
	protected boolean asIndex;
	protected String[] CATS;
	/**
	 * Indexed by catId in onSearchURL, so it must hold an entry at every catId passed there,
	 * including 0 for the launch extra.
	 */
	protected String[] CATSOPT;
	/**
	 * adapter0 backs the first page's result list and is what both getAdapter overloads return;
	 * adapter2 backs the saved-channel list on the third page.
	 */
	protected ItemAdapter adapter0, adapter2;

	TextItem curTextItem = null;
	Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarContentView(R.layout.m_search2);
		initWidgetTabItem(5);
		
		ImageButton homeBtn = (ImageButton) findViewById(R.id.gd_action_bar_home_item);
		homeBtn.setImageResource(R.drawable.icon_nb);

		setTitle(getString(R.string.app_name));

		asIndex = true;

		initAD("search2");

		adapter0 = new ItemAdapter(this);
		adapter2 = new ItemAdapter(this);

		// The three views go into mListViews in this order and are paired by index with the
		// select_dashboard_val titles in loadDashBoard.
		final ListView mainView0 = (ListView) getLayoutInflater()
				.inflate(R.layout.md_paged_task, null);
		final GridView mainView1 = (GridView) getLayoutInflater().inflate(
				R.layout.v_gridview, null);
		final ListView mainView2 = (ListView) getLayoutInflater().inflate(
				R.layout.md_paged_task, null);

		mainView0.setDivider(new ColorDrawable(getResources().getColor(
				R.color.cgrey6)));
		mainView0.setDividerHeight(1);
		mainView0.setCacheColorHint(Color.TRANSPARENT);

		View header = LayoutInflater.from(this).inflate(
				R.layout.v_search_wrap, null);
		// The header is added before setAdapter because older ListView versions reject headers
		// added after an adapter is set.
		mainView0.addHeaderView(header);

		mainView0.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextItem textItem = (TextItem) parent.getAdapter().getItem(
						position);
				viewMovie(textItem);
			}
		});

		mainView0.setAdapter(adapter0);

		// mainView2
		mainView2.addHeaderView(LayoutInflater.from(this).inflate(
				R.layout.v_channels_favorited, null));
		mainView2.setDivider(new ColorDrawable(getResources().getColor(
				R.color.cgrey6)));
		mainView2.setDividerHeight(1);
		mainView2.setCacheColorHint(Color.TRANSPARENT);

		mainView2.setAdapter(adapter2);
		mainView2.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextItem textItem = (TextItem) parent.getAdapter().getItem(
						position);
				// Positions count the header row, for which the wrapping adapter returns null;
				// requiring tag 5 also skips items built without a description.
				if (textItem != null && textItem.getTag(5) != null) {
					String url = (String) textItem.getTag(4);
					String nav = (String) textItem.getTag(1);
					String desc = (String) textItem.getTag(5);
					String icon = (String) textItem.getTag(0);
					doSearch(url, nav, desc, icon);
				}
			}
		});

		loadSubDashBoard(mainView1);
		loadMyChannel();

		// When the launching intent carries this extra, results for category 0 load at once.
		String url = getIntent().getStringExtra(
				"com.ixrolor.yd2.extra.CONTENT_URL1");
		if (url != null) {
			onSearchURL(url, 0);
		}

		ArrayList<View> mListViews = new ArrayList<View>();
		mListViews.add(mainView0);
		mListViews.add(mainView1);
		mListViews.add(mainView2);

		String[] mdTitles = getResources().getStringArray(
				R.array.select_dashboard_val);
		loadDashBoard(mdTitles, mListViews);

		MNApp mnApp = (MNApp) getApplication();
		mnApp.trackPageView("/" + NAction.getCode(getApplicationContext())
				+ "/msearch2/");

		// asIndex was set true above, so this branch runs unless a subclass call made in between
		// cleared it.
		if (asIndex) {
			String confTitles = NAction.getExtP(getApplicationContext(),
					"conf_TUBEBOOK_DEFAULT_TITLE");
			// The feed reload runs only with a network connection and when no default title is
			// configured.
			if (NUtil.netCheckin(getApplicationContext())
					&& confTitles.equals("")) {
				ysearchReload(false);
			}

			// Check latest version
			int now = VeDate.getStringDateHourAsInt();
			int lastCheck = NAction.getUpdateCheckTime(this);

			// The update check is skipped entirely when notifyErr returns true.
			if (!notifyErr(getApplicationContext())) {
				int q = NAction.getUpdateQ(getApplicationContext());
				// A stored interval of 0 falls back to 6; for example lastCheck 10 and now 16 give
				// 16 - 10 = 6 >= 6, so checkUpdate runs.
				if (q == 0)
					q = 6;
				if (now - lastCheck >= q)
					checkUpdate(getApplicationContext(), true);
			}

			String dfrom = getDfrom();
			MyApp.getInstance().addActivity(this, "MyMovie", dfrom);
		} else {
			MyApp.getInstance().addActivity(this);
		}

	}

	@Override
	public void onResume() {
		// The dashboard is refreshed on every resume, before the base class resumes.
		disNotify("search2");
		loadDashBoard();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		MNApp mnApp = (MNApp) getApplication();
		mnApp.stopTraker();

		// Destroying this screen stops tracking and ends the whole app through MyApp.
		MyApp.getInstance().exit();
	}

	/**
	 * Rebuilds the channel list from six '@'-separated strings held in CacheLog; item i takes the
	 * i-th token of each, so "a@b" in every key yields two items numbered 1 and 2. An empty icon
	 * string means nothing is saved and the list stays empty.
	 */
	public void loadMyChannel() {
		adapter2.clear();

		String navIcon, nav, navTheme, navCode, navUrl, navDesc;
		CacheLog configDB = new CacheLog(this);
		// get returns an array; only its first value is used.
		navIcon = configDB.get("dashboard.nav_icon", 0)[0];
		nav = configDB.get("dashboard.nav", 0)[0];
		navTheme = configDB.get("dashboard.nav_theme", 0)[0];
		navCode = configDB.get("dashboard.nav_code", 0)[0];
		navUrl = configDB.get("dashboard.nav_url", 0)[0];
		navDesc = configDB.get("dashboard.nav_desc", 0)[0];
				
		if (!navIcon.equals("")) {
			String[] icons = navIcon.split("@");
			String[] navs = nav.split("@");
			String[] themes = navTheme.split("@");
			String[] codes = navCode.split("@");
			String[] urls = navUrl.split("@");
			String[] descs = navDesc.split("@");
			// The loop runs over the URL count; if another list has fewer tokens, the index
			// exception is caught and that entry is left out. split drops trailing empty tokens,
			// so "x@" counts as one.
			for (int i = 0; i < urls.length; i++) {
				try {
					HeadedTextItem2 tItem = new HeadedTextItem2(navs[i], // 1.title
							descs[i], // 2.description 
							"", // - tag
							" ", // - tag
							R.drawable.icon_youtube, i + 1);
					tItem.setTag(0, icons[i]);
					tItem.setTag(1, navs[i]);
					tItem.setTag(2, themes[i]);
					tItem.setTag(3, codes[i]);
					// Tags 0, 1, 4 and 5 are read back by index in the mainView2 click handler and
					// passed to doSearch.
					tItem.setTag(4, urls[i]);		// search url
					tItem.setTag(5, descs[i]);	// description
					adapter2.add(tItem);
				} catch (Exception e) {
					// incomplete entries are skipped
				}
			}
		}

		adapter2.notifyDataSetChanged();
	}

	public abstract void loadSubDashBoard(GridView mainView1);

	public abstract void ysearchReload(boolean isReset);

	/**
	 * catId is ignored, so every category shares adapter0.
	 */
	public ItemAdapter getAdapter(int catId) {
		return adapter0;
	}

	// according to the time interval to refresh
	public void onSearchURL(final String url, final int catId) {
		final String urlR = url + "?time=" + CATSOPT[catId];
		// Clearing first means stale results vanish while the request is pending; the wait window
		// opened here is closed in both callbacks.
		getAdapter(catId).clear();
		openWaitWindow();
		NRequest.get2(getApplicationContext(), urlR, null,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						CacheLog cDL = new CacheLog(
								getApplicationContext());
						// The raw response is cached under the Base64 of the full request URL,
						// with the expiry argument 3600 * 1000 = 3,600,000.
						cDL.set(Base64.encode(urlR), response, 0, 3600 * 1000);

						YDParser ydparser = new YDParser(false);
						ydparser.parse(response);
						// Parsed movies are read from YDParser's static hash, so they are whatever
						// the latest parse stored under "ydmovies".
						@SuppressWarnings("unchecked")
						Vector<YDMovie> ydmovies = (Vector<YDMovie>) YDParser.hash
								.get("ydmovies");

						for (int i = 0; i < ydmovies.size(); i++) {
							YDMovie ydmovie = ydmovies.elementAt(i);
							VideoItem tItem = new VideoItem(

									ydmovie.title,
									MessageFormat.format(
											getString(R.string.views),
											ydmovie.statistics),
									ydmovie.thumbnailUrl,
									"", // - tag
									0);
							// Consumers read these tags by index, so the order 0 to 7 must stay
							// fixed.
							tItem.setTag(0, "youtube"); // 0.site
							tItem.setTag(1, ydmovie.detailUrl); // 1.url
							tItem.setTag(2, ydmovie.title);// 2.title
							tItem.setTag(3, ydmovie.category);
							tItem.setTag(4, ydmovie.thumbnailUrl2);
							tItem.setTag(5, ydmovie.content);
							tItem.setTag(6, ydmovie.statistics);
							tItem.setTag(7, ydmovie.thumbnailUrl);
							getAdapter(catId).add(tItem);
						}
						getAdapter(catId).notifyDataSetChanged();
						closeWaitWindow();
					}

					@Override
					public void onFailure(Throwable error) {
						// On failure the adapter stays cleared, so the list shows nothing beside
						// the toast.
						closeWaitWindow();
						Toast.makeText(getApplicationContext(),
								R.string.get_data_failure, Toast.LENGTH_LONG)
								.show();
					}

				});
	}

	/**
	 * Builds the pager from the given views and titles; the dot indicator gets one dot per title
	 * and follows the selected page.
	 */
	public void loadDashBoard(String[] mdTitles, ArrayList<View> mListViews) {

		PageIndicator mPageIndicatorOther = (PageIndicator) findViewById(R.id.page_indicator_other);
		mPageIndicatorOther.setDotCount(mdTitles.length);

		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		TitlePageIndicator indicator = (TitlePageIndicator) findViewById(R.id.indicator);
		MPageAdapter pageAdapter = new MPageAdapter(this, mListViews, mdTitles);
		pager.setAdapter(pageAdapter);
		indicator.setViewPager(pager);
		pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The dot indicator is looked up again on each page change rather than captured
				// from the enclosing method.
				PageIndicator mPageIndicatorOther = (PageIndicator) findViewById(R.id.page_indicator_other);
				mPageIndicatorOther.setActiveDot(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The base class's getAdapter also resolves to the result list adapter.
	 */
	@Override
	protected ItemAdapter getAdapter() {
		return adapter0;
	}

	public void onInputClicked(View v) {
		EditText inputTV = (EditText) findViewById(R.id.search_input);
		// Tapping the field removes its hint so the user starts from an empty box.
		inputTV.setHint("");
	}

	/**
	 * A configured action of "ysearch:reload" triggers a full reload with reset; any other value
	 * is handled by the base class.
	 */
	public void onNotify(View v) {
		String toAction = NAction.getExtP(getApplicationContext(),
				"notify_act_search2");
		if (toAction.equals("ysearch:reload")) {
			ysearchReload(true);
		} else {
			super.onNotify("search2");
		}
	}

	public int createLayout() {
		return R.layout.gd_content_normal;
	}

	// voice search
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The recognizer's candidate phrases are offered in a single-choice dialog; picking one
		// uses that phrase, the second button uses the first candidate, and both then run
		// doSearch. The third listener does nothing.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
			// Let the user pick one of the strings the recognizer thought it
			// could have heard
			final EditText searchInput = (EditText) findViewById(R.id.search_input);
			if (data != null) {
				final ArrayList<String> results = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				if (results != null) {
					WBase.setSingleChoiceDialogParam(R.drawable.alert_dialog_icon, // icon
							// title
							R.string.mp3_opt,
							// data
							results,
							// event
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									searchInput.setText(results.get(which));
									doSearch(null);
									dialog.dismiss();
								}
							}, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									searchInput.setText(results.get(0));
									doSearch(null);
									dialog.dismiss();
								}
							}, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});
					// Each call uses a new dialog id because showDialog reuses a dialog already
					// created for an id, which would keep the old candidate list.
					showDialog(dialogIndex + 6000);
					dialogIndex++;

				} else {
					Toast.makeText(this, R.string.search_no_data,
							Toast.LENGTH_LONG).show();
				}
			}
		}
		// The base class sees every result, including voice results handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Hides the soft keyboard using the field's window token, then clears focus so it does not pop
	 * up again.
	 */
	public void removeFocus() {
		EditText termT = (EditText) findViewById(R.id.search_input);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(termT.getWindowToken(), 0);
		termT.clearFocus();
	}

	/**
	 * A blank or whitespace-only term only shows a toast; otherwise the term is logged, made into
	 * a URL and passed to doSearchURL with category 0.
	 */
	public void doSearch(View view) {

		EditText termT = (EditText) findViewById(R.id.search_input);
		String term = termT.getText().toString();

		if (term.trim().equals(""))
			Toast.makeText(getApplicationContext(), R.string.err_not_input,
					Toast.LENGTH_SHORT).show();
		else {
			removeFocus();

			// 记录搜索数据
			NAction.recordUserLog(getApplicationContext(), "search", term);

			ListView listView = (ListView) getLayoutInflater().inflate(
					R.layout.md_paged_task, null);
			listView.setSelected(true);

			String apiUrl = NAction.getExtP(getApplicationContext(),
					"api_search_url");
			String searchUrl;
			
			// A configured api_search_url replaces the built-in feed URL; the term is appended
			// directly, so the base must end ready for it.
			if(!apiUrl.equals("")){
				searchUrl = apiUrl;
			}else{
				searchUrl = "http://gdata.youtube.com/feeds/api/videos?q=";
			}
				
			
			String url;
			try {
				// URL-encoding turns "cat video" into "cat+video"; if the encoding name is
				// rejected, the raw term is appended instead.
				String eTerm = URLEncoder.encode(term, "UTF8");
				url = searchUrl + eTerm;
			} catch (UnsupportedEncodingException e) {
				url = searchUrl + term;
			}
			final LinearLayout header = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.v_search_wrap, null);
			LinearLayout searchTitleBox = (LinearLayout) header
					.findViewById(R.id.search_title_box);

			searchTitleBox.setVisibility(View.GONE);

			doSearchURL(url, true, 0);
		}

	}

	public void onEnableVoice(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// The intent starts only when some installed app can handle speech recognition; otherwise
		// a toast explains why voice search is unavailable.
		if (NUtil.checkAppInstalledByName(MSearch2Act.this, intent)) {
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

			intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
					getString(R.string.search_mp3_voice));
			startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.search_failed_for_no_googlevoice,
					Toast.LENGTH_LONG).show();
		}
	}

	public void doClear(View view) {
		EditText search = (EditText) findViewById(R.id.search_input);
		// Only the text is cleared; results already shown stay in the list.
		search.setText("");
	}

}
