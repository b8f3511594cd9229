/*
 * Shows one video's detail screen: a header row built from the intent extras, a list of related
 * videos, and buttons to play, download, chat, keep favourites and post to a Facebook timeline.
 * For YouTube sources, the available streams are fetched once through callPyApi. The result comes
 * back through pyOtherDo into parallel lists that a quality dialog indexes. The chosen stream
 * becomes realLink before downloadMovie or downloadProcess runs. Facebook calls go through static
 * client fields in Utility that initFacebook sets up, and SDK callbacks hand UI work to
 * main-thread handlers. Which buttons work, and how, depends on the app code from NAction.getCode
 * and on string settings read with NAction.getExtP.
 */
package com.ixrolor.m;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.LoginButton2;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.UploadPhotoResultDialog;
import com.facebook.android.Util;
import com.facebook.android.Utility;
import com.ixrolor.mnlib.Bean;
import com.ixrolor.mnlib.Youtube;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.taldeza.base.MyApp;
import com.taldeza.db.FavoriteLog;
import com.taldeza.item.VideoItem;
import com.taldeza.util.FileHelper;
import com.taldeza.util.NAction;
import com.taldeza.util.NRequest;
import com.taldeza.util.NUtil;

import greendroid.widget.ItemAdapter;
import greendroid.widget.item.TextItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads its video from intent extras CONTENT_URL1 to CONTENT_URL8, used here as source name,
 * address, title, artist, thumbnail, description, favourite count and category. The category is
 * only forwarded to another app.
 */
public class UDetailViewAct extends _ABaseAct {
	// Dialog
	private static final String TAG = "detail";
	
	/**
	 * MSG_RESIZE, BIGGER and SMALLER are the message codes that InputHandler below acts on.
	 */
	private static final int MSG_RESIZE = 1;
	private static final int BIGGER = 1;
	private static final int SMALLER = 2;
	private static final int HEIGHT_THREADHOLD = 30;
	ProgressDialog dialog;
	// Facebook
	private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	private LoginButton2 mLoginButton;
	private FbAPIsAuthListener mAuthListener;
	private FbAPIsLogoutListener mLogoutListener;
    /**
     * Request code given to the login button; onActivityResult passes results with this code to
     * the Facebook client's authorizeCallback so a login can complete.
     */
    static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
    static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
	/**
	 * Created on the main thread along with the activity, so Runnables posted here from SDK
	 * listener threads run where views and dialogs may be touched.
	 */
	Handler mHandler = new Handler();
	/**
	 * Permissions requested through the login button set up in initFacebook.
	 */
	String[] permissions = new String[] { "offline_access",
            "read_stream", "publish_stream" };
	
	/**
	 * onCreate sets it to the intent's address, and the quality dialogs replace it with the chosen
	 * stream URL.
	 */
	private String realLink = "";
	/**
	 * Adapter of the related-video list; setLayout replaces it on every call and getAdapter
	 * returns it.
	 */
	ItemAdapter adapter2;
	
    /**
     * Shows msg.obj as a toast on the main thread for addToTimelineListener, whose callbacks run
     * elsewhere; the sender sets msg.what but it is not read here.
     */
    private Handler addToTimeLineHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getApplicationContext(), (String)msg.obj, Toast.LENGTH_SHORT).show();
        }
    };
    
    /** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app code picks the layout: codes starting with "mn" or "ysearch" get u_detail_view,
		// all others get u_detail_view2. If the first inflation throws, it is tried once more
		// after System.gc().
		String code = NAction.getCode(getApplicationContext());
		if(!code.startsWith("mn") && !code.startsWith("ysearch")) {
			try {
				setActionBarContentView(R.layout.u_detail_view2);
			} catch( Exception  e) {
				System.gc();
				setActionBarContentView(R.layout.u_detail_view2);
			}
		} else {
			try {
				setActionBarContentView(R.layout.u_detail_view);
			} catch( Exception  e) {
				System.gc();
				setActionBarContentView(R.layout.u_detail_view);
			}
		}
		
		initWidgetTabItem(5);
		
		String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
		String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
		String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3");
		String thumbnail = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5");
		String content = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL6");
		String favs = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL7");
		setTitle(title);
		// fmt must exist before onDownload or onPlay checks fmt.size(); the other quality lists
		// are created only by pyGetYouTubeVideo.
		fmt = new ArrayList<String>();
		// Starting from the intent address means non-YouTube play and download use it unchanged.
		realLink = addr;
		// The description is built only when content is non-null. Example: content "Great clip"
		// with favs "12" gives "Great clip\n" followed by the favs string formatted with 12. A
		// favs value of "" or "0" adds nothing.
		String desc = "";
		if(content != null) {
			if(!content.equals("")) {
				desc = desc + content + "\n";
			}
			if(!favs.equals("") &&!favs.equals("0")) {
				desc = desc + MessageFormat.format(getString(R.string.favs), favs);
			}
		}
		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.cgrey6)));
		listView.setDividerHeight(1);
		listView.setCacheColorHint(Color.TRANSPARENT);
		
		ItemAdapter adapter = new ItemAdapter(this);
		listView.setAdapter(adapter);
		
		VideoItem item = new VideoItem(MessageFormat.format(getString(R.string.m_copy_right), src),desc,thumbnail,"",0,0,3);
		adapter.add(item);
		adapter.notifyDataSetChanged();
		initAD("detail");

		// When this setting equals "1", the trans button is hidden and the download-or-play button
		// is shown. Either may be absent from the chosen layout, hence the null checks.
		if(NAction.getExtP(getApplicationContext(), "extend_play_or_download_enable").equals("1")) {
			ImageButton transBtn = (ImageButton) findViewById(R.id.trans_btn);
			if(transBtn != null) {
				transBtn.setVisibility(View.GONE);
			}
			ImageButton transBtn2 = (ImageButton) findViewById(R.id.download_or_play_btn);
			if(transBtn2 != null) {
				transBtn2.setVisibility(View.VISIBLE);
			}
		}
		// With QR sharing enabled, the share button gets the share icon and Facebook is set up.
		// Otherwise requestUserData(0) only hides the login button and leaves the share button as
		// the layout defines it.
		if(NAction.getExtP(getApplicationContext(), "extend_qr_share_enable").equals("1")) {
			ImageButton transBtn = (ImageButton) findViewById(R.id.share_qr_btn);
			if(transBtn != null) {
				transBtn.setImageResource(R.drawable.ic_social_share_white);
			}
			initFacebook();
		} else {
			requestUserData(0);
		}
		// checkIfLike needs the like button from the layout set above, and setLayout starts the
		// related-video search.
		checkIfLike();
		setLayout();
		
		// For YouTube the log keeps only the v query parameter: an address ending in watch?v=abc
		// logs "YouTube|abc|<title>". Other sources log the full address.
		if(src.equals("YouTube")) {
			NAction.recordDataLog(
	        		getApplicationContext(), 
	        		"detail", 
					src+"|"+
			        NUtil.getParameterFromUrl(addr,"v")+
			        "|"+title);
		} else {
			NAction.recordDataLog(
	        		getApplicationContext(), 
	        		"detail", 
					src+"|"+
					addr+"|"+title);
		}
		
		MNApp mnApp = (MNApp)this.getApplication();
		// The page path embeds the raw, unencoded title and address after "/<code>/detail/".
		mnApp.trackPageView("/"+NAction.getCode(getApplicationContext()) + "/detail/?title="+title+"&addr="+addr);
		MyApp.getInstance().addActivity(this);
    }
    
    @Override
    protected void onDestroy() {
    	// the listeners initFacebook registered would keep this screen alive
    	SessionEvents.removeAuthListener(mAuthListener);
    	SessionEvents.removeLogoutListener(mLogoutListener);
		super.onDestroy();
    }
      
    @Override
    public void onResume() {
    	disNotify("detail");
    	super.onResume();
    }
    
	/**
	 * Creates the Facebook client and async runner in Utility's static fields and restores any
	 * saved session. It keeps the auth and logout listeners in fields so onDestroy can remove the
	 * same instances. The login button is bound to AUTHORIZE_ACTIVITY_RESULT_CODE, and a session
	 * that is already valid shows the share button at once through requestUserData(1).
	 */
	private void initFacebook() {
		if (FACEBOOK_APP_ID == null) {
            Util.showAlert(this, "Warning",
                    "Facebook Applicaton ID must be " +
                    "specified before running this example: see FbAPIs.java");
        } else {
    		// Each call replaces the static client, so every new detail screen starts from a
    		// freshly restored session.
    		Utility.mFacebook = new Facebook(FACEBOOK_APP_ID);
            Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
            SessionStore.restore(Utility.mFacebook, this);
    		SessionEvents.addAuthListener(mAuthListener = new FbAPIsAuthListener());
    		SessionEvents.addLogoutListener(mLogoutListener = new FbAPIsLogoutListener());
            mLoginButton = (LoginButton2) findViewById(R.id.share_qr_login);
            mLoginButton.init(this, AUTHORIZE_ACTIVITY_RESULT_CODE, Utility.mFacebook, permissions,
            		R.drawable.ic_social_share_white, R.drawable.ic_social_share_white);
            if(Utility.mFacebook.isSessionValid()) {
            	requestUserData(1);
            }
        }
	}
	
	/**
	 * Chooses the file name and asks before overwriting. A Q of -1 means no quality was chosen:
	 * the extension then comes from the file name in the address path via FileHelper.getExt, with
	 * "mp4" passed as fallback, and ext is ignored. The final file is <base>/<artist>/<title><ext>
	 * and the temp file is <tmp base>/<artist>_<title><ext>. If either exists, a confirm dialog
	 * runs downloadMovie on OK and sends 0 to myHandler on cancel. Otherwise downloadMovie starts
	 * at once, with realLink as the stream.
	 */
	public void downloadProcess(boolean playFlag, int Q, String ext) {
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
		// Title and artist pass through NUtil.sescape before they become parts of file paths.
		String title = NUtil.sescape(getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3"));
		String artist = NUtil.sescape(getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4"));
		try {
			String dfrom = getDfrom();
			final File targetFile;
			if(Q == -1) {
				String urlExt = "."+FileHelper.getExt(FileHelper.getFileName(NUtil.getPathFromUrl(addr)), "mp4");
				targetFile = new File(FileHelper.getBasePath("MyMovie", dfrom), artist+"/"+title+urlExt);
			} else {
				targetFile = new File(FileHelper.getBasePath("MyMovie", dfrom), artist+"/"+title+ext);
			}
			if(targetFile.exists()) {
				WBase.setTxtDialogParam(R.drawable.alert_dialog_icon,
						R.string.confirm_title, MessageFormat.format(getString(R.string.confirm_download_target_exitst), artist, title),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int i) {
								downloadMovie(addr, realLink, title, artist, playFlag, Q, ext);
							}
						}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								myHandler.sendEmptyMessage(0);
								return;
							}
						});
				// dialogIndex grows after each showDialog, so every confirm dialog gets a new id.
				// Activity.showDialog would otherwise reuse the dialog already built under that
				// id.
				showDialog(dialogIndex + 3000);
				dialogIndex++;
			} else {
				final File file;
				if(Q == -1) {
					String urlExt = "."+FileHelper.getExt(FileHelper.getFileName(NUtil.getPathFromUrl(addr)), "mp4");
					file = new File(FileHelper.getBasePath("MyMovie", "tmp"), artist+"_"+title+urlExt);
				} else {
					file = new File(FileHelper.getBasePath("MyMovie", "tmp"), artist+"_"+title+ext);
				}
				// The final file is checked first, so an existing temp file only prompts when no
				// finished file exists.
				if (file.exists()) {
					WBase.setTxtDialogParam(R.drawable.alert_dialog_icon,
							R.string.confirm_title, MessageFormat.format(getString(R.string.confirm_download), artist, title),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int i) {
									downloadMovie(addr, realLink, title, artist, playFlag, Q, ext);
								}
							}, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									myHandler.sendEmptyMessage(0);
									return;
								}
							});
					showDialog(dialogIndex + 3000);
					dialogIndex++;
				} else {
					downloadMovie(addr, realLink, title, artist, playFlag, Q, ext);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			myHandler.sendEmptyMessage(0);
		}
    }
    
    /**
     * Opens the chat page with "qr=<source>|<key>". For YouTube the key is the id from
     * Youtube.getYid; for other sources it is the URL-encoded address. Example: source "X" with
     * address a/b gives qr=X|a%2Fb. An empty conf_detail_chat_site falls back to the built-in
     * site.
     */
    public void onChat(View v) {
    	String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");

    	String site = NAction.getExtP(getApplicationContext(), "conf_detail_chat_site");
    	if(site.equals("")) {
    		site = "http://tubeapp.example/";
    	}
    			
    	String link;
    	if(src.equals("YouTube")) {
        	String yid = Youtube.getYid(addr);
        	link = site + "fb-tube-downloader-youtube.php" 
        			+ "?from=a&t=qr&qr="
        			+ "YouTube"
        			+"|"+yid;
        	
    	} else {
    		try {
    			link = site + "fb-tube-downloader-youtube.php" 
        				+ "?from=a&t=qr&qr="
        				+ src
        				+"|"+URLEncoder.encode(addr, "UTF8");
			} catch (UnsupportedEncodingException e) {
				link = site + "fb-tube-downloader-youtube.php" 
        				+ "?from=a&t=qr&qr="
        				+ src
        				+"|"+addr;
			}
    		
    	}
    	Intent intent = NAction.openRemoteLink(getApplicationContext(), link);
		startActivity(intent);
    	
    }

    /**
     * Logs u_download in the same source-dependent format as onCreate's log, then routes the
     * download by app code. Which path runs also depends on which apps are installed and whether
     * stream formats are already cached.
     */
    public void onDownload(View v) {
    	String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
    	String artist = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4");
    	
    	if(src.equals("YouTube")) {
			NAction.recordUserLog(
	        		getApplicationContext(), 
	        		"u_download", 
					src+"|"+
			        NUtil.getParameterFromUrl(addr,"v")+
			        "|"+artist);
		} else {
			NAction.recordUserLog(
	        		getApplicationContext(), 
	        		"u_download", 
					src+"|"+
					addr+"|"+artist);
		}
    	
		String code = NAction.getCode(getApplicationContext());
		// For "ysearch" and "mn" codes the download is handed to a separate app: com.ixrolor.yd2
		// unless extend_td_pkg overrides it. Its UDetailViewAct is started explicitly with all
		// eight extras plus the app code under "app".
		if(code.startsWith("ysearch") || code.startsWith("mn")) {
			String tdName = NAction.getExtP(getApplicationContext(), "extend_td_pkg");
			if(tdName.equals("")) {
				tdName = "com.ixrolor.yd2";
			}
			if(NUtil.checkAppInstalledByName(getApplicationContext(), tdName)) {
				Intent intent = new Intent();
				  intent.setClassName(tdName,
						  "com.ixrolor.m.UDetailViewAct");
				  intent.setAction("com.ixrolor.yd2.action.UDetailViewAct");
				  
				  Bundle mBundle = new Bundle();
				  mBundle.putString("app",NAction.getCode(getApplicationContext()));

				  String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3");
				  String thumbnail = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5");
				  String content = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL6");
				  String favs = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL7");
				  String cat = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL8");
				  
				  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL1", src);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL2", addr);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL3", title);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL4", artist);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL5", thumbnail);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL6", content);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL7", favs);
			  	  mBundle.putString("com.ixrolor.yd2.extra.CONTENT_URL8", cat);
				  intent.putExtras(mBundle);
				  // If the installed app cannot start that activity, startActivity throws. The
				  // download page (extend_tube_downloader_url or the default) is opened instead
				  // and a toast asks for an update. If opening the configured page fails, the
				  // default page is tried.
				  try {
					  startActivity(intent);
				  } catch(Exception e1) {
					  String pkgUrl = NAction.getExtP(getApplicationContext(), "extend_tube_downloader_url");
					  if(pkgUrl.equals("")) {
						  pkgUrl = "http://tubeapp.example/tube-downloader-for-youtube.html?app";
					  }
					  Intent intent4; 
					  try {
						  intent4 = NAction.openRemoteLink(getApplicationContext(),
								  pkgUrl);
						  
						  if(intent4 != null) {
				        	  startActivity(intent4);
				          }
					  } catch( Exception e) {
						  pkgUrl = "http://tubeapp.example/tube-downloader-for-youtube.html?app";
						  intent4 = NAction.openRemoteLink(getApplicationContext(),
								  pkgUrl);
						  startActivity(intent4);
					  }
					  
					  Toast.makeText(getApplicationContext(), R.string.pls_update_tube_downloader, Toast.LENGTH_SHORT).show();
				  }
			} else {
				// When the app is missing, OK on this dialog opens the download page; cancel has
				// no listener and just closes it.
				WBase.setTxtDialogParam(0,
						R.string.pls_install_tube_downloader, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String pkgUrl = NAction.getExtP(getApplicationContext(), "extend_tube_downloader_url");
								if(pkgUrl.equals("")) {
									pkgUrl = "http://tubeapp.example/tube-downloader-for-youtube.html?app";
								}
								try {
									Intent intent = NAction.openRemoteLink(getApplicationContext(),
											pkgUrl);
									
									startActivity(intent);
								} catch(Exception e) {
									pkgUrl = "http://tubeapp.example/tube-downloader-for-youtube.html?app";
									Intent intent = NAction.openRemoteLink(getApplicationContext(),
											pkgUrl);
									startActivity(intent);
								}
							}

						}, null);
				showDialog(dialogIndex + 1);
				dialogIndex++;
			}
		} else {
			// Other app codes download on this screen. YouTube streams are looked up once with the
			// py_getYouTubeVideo setting or the bundled yt1.py script. The result returns through
			// pyOtherDo with flag "pyGetYouTubeVideo", and later taps reuse the cached lists.
			// Other sources download realLink directly with Q of -1.
			String act = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
			if(act.equals("YouTube")) {
					String yid = Youtube.getYid(addr);
					String getYouTubeVideoCode = NAction.getExtP(getApplicationContext(), "py_getYouTubeVideo");
					if(getYouTubeVideoCode.equals("")) {
						getYouTubeVideoCode = FileHelper.getFileContentsFromAssets(this, "yt1.py");
					}
					if(fmt.size() == 0) {
						callPyApi("pyGetYouTubeVideo", yid, getYouTubeVideoCode);
					} else {
						downloadItem();
					}
			} else {
				downloadProcess(false, -1, ".mp4");
			}
		}
    	
    }
    
    /**
     * Shows the filled star when FavoriteLog has an entry for the intent address, and the empty
     * star otherwise; onShare calls it again after every change.
     */
    public void checkIfLike() {
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
    	FavoriteLog fDB = new FavoriteLog(this);
    	ImageButton likeBtn = (ImageButton) findViewById(R.id.like_btn);
    	String[] ret = fDB.getLogByPath(addr);
		if(ret != null) {
			likeBtn.setImageResource(R.drawable.ic_star_b);
		} else {
			likeBtn.setImageResource(R.drawable.ic_star_a);
		}
    }
    
    /**
     * Only warns when there is no valid session; with a session it does nothing. It reads
     * Utility.mFacebook, which initFacebook sets.
     */
    public void fbLike() {
    	if (!Utility.mFacebook.isSessionValid()) {
    		Toast.makeText(getApplicationContext(), R.string.fb_login_please, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Toggles the favourite. With no entry for the address it stores one and logs u_like;
     * otherwise it deletes the entry whose id is ret[0]. The star is refreshed at the end.
     */
    public void onShare(View v) {
    	String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
    	String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3");
    	String artist = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4");
    	String thumbnail = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5");
    	String content = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL6");
    	FavoriteLog fDB = new FavoriteLog(this);
    	String[] ret = fDB.getLogByPath(addr);
		if(ret == null) {
			fDB.insertNewLog(title, artist,artist,src,addr,content,thumbnail);
			
			if(src.equals("YouTube")) {
				NAction.recordUserLog(
		        		getApplicationContext(), 
		        		"u_like", 
						src+"|"+
				        NUtil.getParameterFromUrl(addr,"v")+
				        "|"+artist);
			} else {
				NAction.recordUserLog(
		        		getApplicationContext(), 
		        		"u_like", 
						src+"|"+
						addr+"|"+artist);
			}
			
			Toast.makeText(getApplicationContext(), R.string.added_favorite, Toast.LENGTH_SHORT).show();
		} else {
			// ret[0] must be the numeric row id, because Long.parseLong throws on anything else.
			fDB.deleteLog(Long.parseLong(ret[0]));
			Toast.makeText(getApplicationContext(), R.string.remove_favorite_ok, Toast.LENGTH_SHORT).show();
		}
		checkIfLike();
    }
    
    /**
     * Shows a cancelable progress dialog, then posts the graph action "me/com_ixrolor_mn:<act>",
     * which defaults to "like". The movie URL's query carries the name, image, link and address,
     * encoded by Util.encodeUrl. addToTimelineListener dismisses the dialog.
     */
    public void addToTimeline(String mProductName,String productLink,String mProductImageURL) {
    	// Stored in the field so dismissDialog can close it from the request listener. It is
    	// cancelable, so the user may close it before the request ends.
    	dialog = ProgressDialog.show(this, "", 
                getString(R.string.fb_adding_to_timeline), true, true);
    	
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
		/* Movie URL */
		String productURL = "http://tubeapp.example/fb-tube-downloader-youtube.php";
		Bundle productParams = new Bundle();
		productParams.putString("name", mProductName);
		productParams.putString("image", mProductImageURL);
		productParams.putString("link", productLink);
		productParams.putString("addr", addr);
		productURL = productURL+"?"+Util.encodeUrl(productParams);
		
		/* Parameters for Action Request */
		Bundle wishlistParams = new Bundle();
		wishlistParams.putString("movie", productURL);
		wishlistParams.putString("name", mProductName);
		wishlistParams.putString("link", productLink);
		
		// Example: a conf_fb_act of "watch" posts to "me/com_ixrolor_mn:watch".
		String fbAct = NAction.getExtP(getApplicationContext(), "conf_fb_act");
		if(fbAct.equals("")) {
			fbAct = "like";
		}
		
		// The request runs on the runner's background thread, and addToTimelineListener reports
		// back through handlers.
		Utility.mAsyncRunner.request("me/com_ixrolor_mn:"+fbAct, wishlistParams, "POST", new addToTimelineListener(), null);
    }
    
    /**
     * Its callbacks run off the main thread, so the dialog and the toasts both go through
     * handlers.
     */
    public class addToTimelineListener extends BaseRequestListener {
    	@Override
		public void onComplete(final String response, final Object state) {
			dismissDialog();
			try {
				// process the response here: executed in background thread
				Log.d(TAG,"response:"+response);
				// Parsing only checks that the reply is JSON, and any parsable reply counts as
				// success. A JSONException shows no message, although the dialog has already been
				// dismissed.
				JSONObject jsonObject = new JSONObject(response);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = getString(R.string.fb_share_ok);
				addToTimeLineHandler.sendMessage(msg);
			} catch (JSONException e) {
				// nothing here
			}
		}

	    /**
	     * The toast text is the error string plus the SDK message on a new line.
	     */
	    public void onFacebookError(FacebookError error) {
	    	dismissDialog();
	        Message msg = new Message();
	        msg.what = 2;
	        msg.obj = getString(R.string.error)+"\n" + error.getMessage();
	        addToTimeLineHandler.sendMessage(msg);
	    }
	 }
    
    /**
     * Posts to mHandler so listener threads can call it; the OK button only closes the dialog.
     */
    public void showAlertDialog(final String title, final String message) {
    	mHandler.post(new Runnable() {
    		public void run() {
    			new AlertDialog.Builder(UDetailViewAct.this)
    			.setTitle(title)
    			.setMessage(message)
    			.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
    				public void onClick(DialogInterface dialog,
    						int which) {
    					return;
    				}
    			})
    			.show();
    		}
    	});
    }
    
    /**
     * Posted to the main thread. It expects dialog to have been set by addToTimeline first.
     */
    public void dismissDialog() {
    	mHandler.post(new Runnable() {
    		public void run() {
    			dialog.dismiss();
    		}
    	});
    }
    
    /**
     * Logs u_qrshare on every tap. Only when extend_qr_share_enable is "1" and the session is
     * valid does it ask for confirmation, then post the title and thumbnail through addToTimeline,
     * with conf_qr_app or its default as the link. Without a session it only asks the user to log
     * in.
     */
    public void onShareWithQR(View v) {
		String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
		String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
		String artist = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4");

		if(src.equals("YouTube")) {
			NAction.recordUserLog(
	        		getApplicationContext(), 
	        		"u_qrshare", 
					src+"|"+
			        NUtil.getParameterFromUrl(addr,"v")+
			        "|"+artist);
		} else {
			NAction.recordUserLog(
	        		getApplicationContext(), 
	        		"u_qrshare", 
					src+"|"+
					addr+"|"+artist);
		}
		
		if(NAction.getExtP(getApplicationContext(), "extend_qr_share_enable").equals("1")) {
			if (!Utility.mFacebook.isSessionValid()) {
	    		Toast.makeText(getApplicationContext(), R.string.fb_login_please, Toast.LENGTH_SHORT).show();
	        } else {
	        	WBase.setTxtDialogParam(0,
	        			R.string.confirm_share, new DialogInterface.OnClickListener() {
	        				public void onClick(DialogInterface dialog, int which) {
        						getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1").replace("\n", "");
	        					getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2").replace("\n", "");
	        					String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3").replace("\n", "");
	        					getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4").replace("\n", "");
	        					String thumbnail = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5").replace("\n", "");
	        					getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL6").replace("\n", "");
	        					getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL7").replace("\n", "");
	        					getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL8").replace("\n", "");

	        					String qrApp = NAction.getExtP(getApplicationContext(), "conf_qr_app");
	        					if(qrApp.equals("")) {
	        						qrApp = "http://tubeapp.example/";
	        					}
	        					// Share on the Timeline
	        					addToTimeline(title, qrApp, thumbnail);
	        				}
	        			}, null);
	        	showDialog(dialogIndex + 1);
	        	dialogIndex++;
				
	        }
		}
	}
    
    /**
     * Logs u_play, checks that a player app is installed and the network is up, then plays either
     * a chosen YouTube stream or realLink.
     */
    public void onPlay(View v) {
    	String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
    	String artist = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4");
    	
    	if(src.equals("YouTube")) {
			NAction.recordUserLog(
	        		getApplicationContext(), 
	        		"u_play", 
					src+"|"+
			        NUtil.getParameterFromUrl(addr,"v")+
			        "|"+artist);
		} else {
			NAction.recordUserLog(
	        		getApplicationContext(), 
	        		"u_play", 
					src+"|"+
					addr+"|"+artist);
		}
		
    	// Apart from "mn" codes, playing needs one of two player packages (extend_a8_pkg and
    	// extend_mpv_pkg, or their defaults). If neither is installed, an install dialog opens the
    	// store link, or a web page if that link fails, and play stops here.
    	if(!NAction.getCode(getApplicationContext()).startsWith("mn")) {
			String pkgName = NAction.getExtP(getApplicationContext(), "extend_a8_pkg");
			if(pkgName.equals("")) {
				pkgName = "com.ixrolor.mna8";
			}
			
			String pkgName2 = NAction.getExtP(getApplicationContext(), "extend_mpv_pkg");
			if(pkgName2.equals("")) {
				pkgName2 = "com.ixrolor.mn";
			}
			if(!NUtil.checkAppInstalledByName(getApplicationContext(), pkgName) &&
					!NUtil.checkAppInstalledByName(getApplicationContext(), pkgName2)) {
				WBase.setTxtDialogParam(0,
						R.string.pls_install_a8_play, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String pkgUrl = NAction.getExtP(getApplicationContext(), "extend_a8_play_url");
								if(pkgUrl.equals("")) {
									pkgUrl = "market://details?id=com.ixrolor.mna8";
								}
								try {
									Intent intent = NAction.openRemoteLink(getApplicationContext(),
											pkgUrl);
									
									if(intent != null) {
										startActivity(intent);
									}
									
								} catch(Exception e) {
									pkgUrl = "http://tubeapp.example/a8-video-player.html";
									Intent intent = NAction.openRemoteLink(getApplicationContext(),
											pkgUrl);
									startActivity(intent);
								}
							}
						}, null);
				showDialog(dialogIndex + 1);
				dialogIndex++;
				return;
			}
		}
		
    	// YouTube streams are fetched once with flag "pyPlayYouTubeVideo" and picked in playItem.
    	// Other sources play realLink from remote.
    	if((NUtil.netCheckin(getApplicationContext()))) {
    		if(getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1").equals("YouTube")) {
					String yid = Youtube.getYid(addr);
					String getYouTubeVideoCode = NAction.getExtP(getApplicationContext(), "py_getYouTubeVideo");
					if(getYouTubeVideoCode.equals("")) {
						getYouTubeVideoCode = FileHelper.getFileContentsFromAssets(this, "yt1.py");
					}
					if(fmt.size() == 0) {
						callPyApi("pyPlayYouTubeVideo", yid, getYouTubeVideoCode);
					} else {
						playItem();
					}
			} else {
				playFromRemote(realLink);
			}
			
    	} else {
    		Toast.makeText(getApplicationContext(), R.string.net_error,Toast.LENGTH_SHORT).show();
    	}
    	
	}
    
    /**
     * Only non-YouTube sources rebuild the related list on a configuration change; setLayout's
     * header check keeps a second header from being added.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);
       if(!getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1").equals("YouTube")) {
    	   setLayout();
       }
    }
 
    public void keyboradEvent() {
    	KeyguardManager keyguardMgr=(KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    }
    
    /**
     * Builds the related-video list under a suggested-videos header, with a fresh adapter, and
     * starts the search whose results fill it.
     */
    public void setLayout() {
    	String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
    	
		ListView listView = (ListView) findViewById(R.id.list2);
	
		LayoutInflater li = LayoutInflater.from(this);
        View v1 = li.inflate(R.layout.v_videos_suggested, null);
        
        // On older platform versions addHeaderView must come before setAdapter, or it throws. A
        // second call (a configuration change) keeps the header the first one added.
        if (listView.getHeaderViewsCount() == 0) {
        	listView.addHeaderView(v1);
        }
        
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.cgrey6)));
        listView.setDividerHeight(1);
		listView.setCacheColorHint(Color.TRANSPARENT);
		
		// A new adapter on every call drops the previous results; getAdapter then returns this
		// one.
		adapter2 = new ItemAdapter(this);
		listView.setAdapter(adapter2);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			  // parent.getAdapter() is the header-wrapping adapter that ListView creates, so
			  // position already counts the header row.
			  TextItem item = (TextItem) parent.getAdapter().getItem(position);
			  viewMovie(item);
			}
		});
	
		// YouTube sources query the related feed for the video id. Other sources search by title,
		// URL-encoded and appended to api_related_search_url or the default query URL. For
		// example, "live show" becomes "live+show".
		if(src.equals("YouTube")) {
			String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
			String yid = Youtube.getYid(addr);
			doSearchURL("http://gdata.youtube.com/feeds/api/videos/"+yid+"/related", true, 7);
		} else {
			String term = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3");
			String apiUrl = NAction.getExtP(getApplicationContext(), "api_related_search_url");
			String searchUrl;
			if(!apiUrl.equals("")){
				searchUrl = apiUrl;
			} else {
				searchUrl = "http://gdata.youtube.com/feeds/api/videos?q=";
			}
			String url; 
			try {
	    		String eTerm = URLEncoder.encode(term, "UTF8");
	    		url = searchUrl+eTerm;
	    	} catch(UnsupportedEncodingException e) {
	    		url = searchUrl+term;
	    	}
			
			doSearchURL(url, true, 7);
		}
    }
    
    /**
     * Returns the adapter setLayout created. It is null until setLayout has run and becomes a new
     * instance after each later call.
     */
    @Override
	protected ItemAdapter getAdapter() {
    	return adapter2;
	}

    /**
     * Fills the web view, if there is one. Without network it shows need_network.html, and with an
     * empty HTML5 index it shows splash.html. An http index loads a remote detail or login page,
     * and any other index goes through loadContent.
     */
    public void loadWV() {
    	if(wv != null) {
	    	String act = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
	    	String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
	    	String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3");
	    	String artist = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4");
	    	String html5index = NAction.getHtml5Index(getApplicationContext());
		    if(NUtil.netCheckin(getApplicationContext())) {
		    	if(html5index.equals("")) {
		    		loadurl(wv, "file:///android_asset/splash.html");
		    	} else {
		    		if(html5index.startsWith("http")) {
		    			// Single-argument URLEncoder.encode uses the platform default charset.
		    			// uparam joins source, title, artist and address with "<!>" before
		    			// encoding.
		    			String param = URLEncoder.encode(act+"<!>"+title+"<!>"+artist+"<!>"+addr);
		    			// A valid Facebook session opens the detail page. Otherwise the login page
		    			// gets title, address and artist as separate parameters.
		    			if(Utility.mFacebook != null && Utility.mFacebook.isSessionValid()) {
		    				loadurl(wv, html5index+"mn.php?act=detail&uparam="+param
			    	    			+"&host="+NAction.getContentHost(getApplicationContext())
					    			+"&"+NAction.getUserUrl(getApplicationContext()));
		    			} else {
		    				loadurl(wv, html5index+"mn.php?act=login&title="+URLEncoder.encode(title)
			    	    			+"&addr="+URLEncoder.encode(addr)
			    	    			+"&artist="+URLEncoder.encode(artist)
			    	    			+"&host="+NAction.getContentHost(getApplicationContext())
					    			+"&"+NAction.getUserUrl(getApplicationContext()));
		    			}
			    			
	    	    	} else {
	    	    		// For a non-http index, the page is handed to loadContent with the index
	    	    		// plus a relative query marked from=history.
	    	    		loadContent(wv, html5index, "mn.php?from=history&act=detail"
		    	    			+"&title="+URLEncoder.encode(title)
		    	    			+"&addr="+URLEncoder.encode(addr)
		    	    			+"&artist="+URLEncoder.encode(artist)
		    	    			+"&host="+NAction.getContentHost(getApplicationContext())
			    	    		+"&"+NAction.getUserUrl(getApplicationContext()));
	    	    	}
		    	}
		    } else {
		    	loadurl(wv, "file:///android_asset/need_network.html");
		    }
    	}
	}
    
    
	/**
	 * Empty: this screen loads no dashboard.
	 */
	@Override
	protected void loadDashBoard() {
		
	}

	/**
	 * Empty: actions passed to parseAndAct are ignored on this screen.
	 */
	@Override
	protected void parseAndAct(String act, String title) {
		
	}
    
	
	/**
	 * Adds to favourites only; unlike onShare it never removes an entry. Newlines are stripped
	 * from the extras before storing. An existing entry only produces a toast, and the star is not
	 * refreshed here.
	 */
	public void onFavorite(View v) {
		String src = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1").replace("\n", "");
		String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2").replace("\n", "");
		String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3").replace("\n", "");
		String artist = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4").replace("\n", "");
		String thumbnail = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5").replace("\n", "");
		String content = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL6").replace("\n", "");
		getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL7").replace("\n", "");
    	FavoriteLog fDB = new FavoriteLog(this);
		if(!fDB.checkIfLogExists(addr)) {
			fDB.insertNewLog(title, artist,artist,src,addr,content,thumbnail);
			if(src.equals("YouTube")) {
				NAction.recordUserLog(
		        		getApplicationContext(), 
		        		"u_like", 
						src+"|"+
				        NUtil.getParameterFromUrl(addr,"v")+
				        "|"+artist);
			} else {
				NAction.recordUserLog(
		        		getApplicationContext(), 
		        		"u_like", 
						src+"|"+
						addr+"|"+artist);
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.added_favorite_exist, Toast.LENGTH_SHORT).show();	
		}
	}
	
	
	/**
	 * Always hides the login button. Flag 1, used once a session is valid or a login succeeds,
	 * also shows the share button; flag 0 leaves the share button unchanged.
	 */
	public void requestUserData(int flag) {
		findViewById(R.id.share_qr_login).setVisibility(View.GONE);
		if(flag == 1) {
			findViewById(R.id.share_qr_btn).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * fblogin hands the term to loginHandler as msg.obj, and that handler only logs.
	 */
	class MyBean extends Bean {
		
		public MyBean(Context context) {
			super(context);
			
		}
		
		public void fblogin(String term) {
	    	Message msg = new Message();
			msg.obj = term;
			loginHandler.sendMessage(msg);
	    }
	}
	
	
	/**
	 * Shows content_pane on MSG_RESIZE with arg1 BIGGER and hides it for any other arg1; other
	 * message codes are ignored.
	 */
	class InputHandler extends Handler {
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case MSG_RESIZE:
					if(msg.arg1 == BIGGER) {
						findViewById(R.id.content_pane).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.content_pane).setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
			 super.handleMessage(msg);
		}
	}
	
	private InputHandler kHandler = new InputHandler();
	
	private Handler loginHandler = new Handler() {
		public void handleMessage(Message msg) {
			Log.d(TAG, "Login Handler");
		}
	};
	
	
	// select quality
	ArrayList<String> fmt;
	/**
	 * urls, resolution and extension run parallel to fmt. Index i in each list, and in
	 * selectItems, describes the same stream, which lets the quality dialogs use the picked
	 * position in all of them.
	 */
	ArrayList<String> urls;
	ArrayList<String> resolution;
	ArrayList<String> extension;
	ArrayList<String> selectItems;
	
	/**
	 * Rebuilds all five lists from the script result, one stream per line as five pipe-separated
	 * fields: format, label, resolution, extension, URL. Example: "18||360p|mp4|U" adds the choice
	 * "360p (mp4)", and "22|hd|720p|mp4|U" adds "720p (mp4 , hd)". Lines with any other field
	 * count are skipped, and since String.split drops trailing empty fields, a line with an empty
	 * URL is skipped too.
	 */
	void pyGetYouTubeVideo(final boolean playFlag, Bundle data) {
		String result = data.getString("result").trim();
		fmt = new ArrayList<String>();
		urls = new ArrayList<String>();
		resolution = new ArrayList<String>();
		extension = new ArrayList<String>();
		selectItems = new ArrayList<String>();
		// An empty result leaves every list empty. The dialog then has no choices, and the next
		// tap queries again because fmt is still empty.
		if(!result.equals("")){
			String[] lines = result.split("\n");
			for(int i=0;i<lines.length;i++) {
				String []items = lines[i].split("\\|");
				if(items.length == 5) {
					urls.add(items[4]);
					fmt.add(items[0]);
					resolution.add(items[2]);
					extension.add(items[3]);
					if(items[1].equals("")) {
						selectItems.add(items[2]+" ("+ items[3] +")");
					} else {
						selectItems.add(items[2]+" ("+ items[3] +" , "+items[1]+")");
					}
				}
			}
		}
		
		Log.d(TAG, "urls number:"+urls.size());
		
		// playFlag chooses which quality dialog follows.
		if(playFlag) {
			playItem();
		} else {
			downloadItem();
		}
	}
	
	/**
	 * Offers selectItems in a single-choice dialog, where the picked position indexes fmt, urls
	 * and extension, and the fmt entry must parse as an integer. realLink becomes the chosen URL.
	 * downloadMovie runs with playFlag true and a dot before the extension, bypassing
	 * downloadProcess's existing-file checks.
	 */
	void playItem() {
		CharSequence[ ] selectS= new CharSequence[selectItems.size( )];
		for(int i=0;i<selectItems.size();i++) {
			selectS[i] = selectItems.get(i);
		}
		
		WBase.setSingleListDialogParam(0,
				R.string.select_quality,  selectS, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							int Q = Integer.parseInt(fmt.get(which));
							String addr = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL2");
							String title = NUtil.sescape(getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3"));
							String artist = NUtil.sescape(getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL4"));
							realLink = urls.get(which);
							downloadMovie(addr, realLink, title, artist, true, Q, "."+extension.get(which));
						}
					
					});
			showDialog(dialogIndex + 5500);
			dialogIndex++;
	}
	
	
	/**
	 * Same dialog as playItem, but the choice goes through downloadProcess. That method passes
	 * realLink on to downloadMovie, so realLink is set before the call.
	 */
	void downloadItem() {
		CharSequence[ ] selectS= new CharSequence[selectItems.size( )];
		for(int i=0;i<selectItems.size();i++) {
			selectS[i] = selectItems.get(i);
		}
		WBase.setSingleListDialogParam(0,
				R.string.select_quality,  selectS, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							int Q = Integer.parseInt(fmt.get(which));
							Log.d(TAG, "[which:"+which+"][Q:"+Q+"]");
							realLink = urls.get(which);
							downloadProcess(false, Q, "."+extension.get(which));
						}
					
					});
		showDialog(dialogIndex + 5500);
		dialogIndex++;
	}
	
	/**
	 * onComplete shows the raw response in an UploadPhotoResultDialog, posted to the main thread;
	 * errors show a long toast.
	 */
	public class PhotoUploadListener extends BaseRequestListener {
    	@Override
        public void onComplete(final String response, final Object state) {
            mHandler.post(new Runnable() {
                @Override
                    public void run() {
                	String message = response;
                	
                	new UploadPhotoResultDialog(UDetailViewAct.this,
                                "Upload Photo executed", message).show();
                }
            });
        }

        public void onFacebookError(FacebookError error) {
            Toast.makeText(getApplicationContext(), "Facebook Error: " + error.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses picture, name and id from the user reply. Utility.userUID is set as soon as id is
     * read, but the NAction setters run only when all three keys parse. loadWV runs on the main
     * thread in both outcomes, so the web view loads even if the reply is incomplete.
     */
    public class UserRequestListener extends BaseRequestListener {
    	@Override
        public void onComplete(final String response, final Object state) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);

                final String picURL = jsonObject.getString("picture");
                final String name = jsonObject.getString("name");
                Utility.userUID = jsonObject.getString("id");
                
                // Set UName and UHead
                NAction.setUName(getApplicationContext(), name);
                NAction.setUHead(getApplicationContext(), picURL);
                NAction.setUID(getApplicationContext(), Utility.userUID);
                
                mHandler.post(new Runnable() {
                	public void run() {
                		loadWV();
                	}
                });
            } catch (JSONException e) {
            	mHandler.post(new Runnable() {
                	public void run() {
                		loadWV();
                	}
                });
            	
                e.printStackTrace();
            }
        }
    }
    
    /**
     * A successful login shows the share button through requestUserData(1); a failed one appends
     * the SDK error text to the toast.
     */
    public class FbAPIsAuthListener implements SessionEvents.AuthListener {

        public void onAuthSucceed() {
        	Toast.makeText(getApplicationContext(), R.string.fb_login_success, Toast.LENGTH_SHORT).show();
        	requestUserData(1);
        }

        public void onAuthFail(String error) {
        	Toast.makeText(getApplicationContext(), getString(R.string.fb_login_fail) + error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After logout the web view is reloaded, and loadWV picks its page from the current session
     * state.
     */
    public class FbAPIsLogoutListener implements SessionEvents.LogoutListener {
        public void onLogoutBegin() {
        }
        
        public void onLogoutFinish() {
        	loadWV();
        }
    }
    
    /**
     * Routes activity results: login results go to the Facebook client, and script results trigger
     * the image upload and timeline post. Other request codes are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
			case AUTHORIZE_ACTIVITY_RESULT_CODE: {
		        Utility.mFacebook.authorizeCallback(requestCode, resultCode, data);
		        break;
			}
			// The script result is used as a local image file path. It is posted as user_pic with
			// the title to conf_publish_qrimg_url or its default. The title is sescaped and spaces
			// become underscores, so "My Song" becomes "My_Song" when sescape leaves it unchanged.
			case SCRIPT_EXEC_CODE: {
				if(data != null) {
					String result = data.getStringExtra("result");
					String title = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL3");
					
					try {
						String publishQRImageUrl = NAction.getExtP(getApplicationContext(),
								"conf_publish_qrimg_url");
						if(publishQRImageUrl.equals("")) {
							publishQRImageUrl = "http://tubeapp.example/fb_publish.php";
						}
						RequestParams param = new RequestParams();
						param.put("title", NUtil.sescape(title).replace(" ", "_"));
						param.put("user_pic", new File(result));
						// Both callbacks call closeWaitWindow to match this openWaitWindow.
						// RequestParams.put with a File throws FileNotFoundException for a missing
						// file before the window opens, and the outer catch only logs it.
						openWaitWindow();
						NRequest.post2(getApplicationContext(), 
								 publishQRImageUrl,
		             			 param,
		             			 new AsyncHttpResponseHandler() {
		            				@Override
		            	     		public void onSuccess(String result) {
										closeWaitWindow();
										String qrApp = NAction.getExtP(getApplicationContext(), "conf_qr_app");
	        							if(qrApp.equals("")) {
	        								qrApp = "http://tubeapp.example/";
	        							}
	        							try {
											String thumbnail ;
											JSONObject jsResult = new JSONObject(result);

	        								// With conf_qr_share_enable at "1", the uploaded file
	        								// URL from "user_file" becomes the timeline image;
	        								// otherwise the video thumbnail is used.
	        								if(NAction.getExtP(getApplicationContext(),
	        										"conf_qr_share_enable")
	        										.equals("1")) {
	        									thumbnail = jsResult.getString("user_file");
	        								} else {
	        									thumbnail = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL5");
	        								}
	        								addToTimeline(title, qrApp, thumbnail);
										} catch (JSONException e) {
											Toast.makeText(getApplicationContext(), R.string.exception_try_again, Toast.LENGTH_SHORT).show();
											e.printStackTrace();
										}
		            				}

					             	@Override
					         		public void onFailure(Throwable error) {
										closeWaitWindow();
					         			Toast.makeText(getApplicationContext(), R.string.exception_try_again, Toast.LENGTH_SHORT).show();
					         		}
		                    });
						
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			default:
				break;
        }
    }
	
	/**
	 * Passes the screen tag "detail" to the base handler, the same tag onResume gives disNotify.
	 */
	public void onNotify(View v) {
		super.onNotify("detail");
	}
	
	/**
	 * Routes callPyApi results by flag: the two flags set in onDownload and onPlay choose the
	 * download or play dialog, and other flags are ignored.
	 */
	@Override
	protected void pyOtherDo(Bundle data) {
		String flag = data.getString("flag");
		if(flag.equals("pyGetYouTubeVideo")) {
			pyGetYouTubeVideo(false, data);
		} else if(flag.equals("pyPlayYouTubeVideo")) {
			pyGetYouTubeVideo(true, data);
		}
	}
	
}
