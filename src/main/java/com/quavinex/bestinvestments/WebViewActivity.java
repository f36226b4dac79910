/*
 * Shows a web page picked by the launching intent inside an embedded WebView, with a text label
 * naming the page. onCreate wires up the home button, the download and error handlers, and then
 * checks for an active network. It then reads every known string extra and loads each URL it
 * finds, so the order of those checks decides which page and title win. Back presses step through
 * the WebView's history first. Once the history is empty, they return to either the Tools or the
 * MainActivity screen, depending on the static Tools.tools flag.
 */
package com.quavinex.bestinvestments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class WebViewActivity extends Activity {
	private WebView browser;
	TextView titlename;
	String facebookUrl, twitterUrl;

	private static final int TIME_INTERVAL = 2000;

	private long mBackPressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_web_view);

		// The home button starts MainActivity without calling finish, so this activity stays on
		// the back stack under it.
		Button home = findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), MainActivity.class);
				startActivity(in);

			}
		});
		// WebViews
		browser = findViewById(R.id.webView);
		browser.getSettings().setJavaScriptEnabled(true);
		// Downloads are not handled in the WebView; each download URL is handed to whatever app
		// accepts an ACTION_VIEW intent for it.
		browser.setDownloadListener(new DownloadListener() {

			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {

				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);

			}
		});
		browser.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView wv, String url) {

				if (url.endsWith(".pdf")) {

					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
					return true;

				}

				return false;
			}
		});

		titlename = findViewById(R.id.titlename);
		titlename.setText("");

		final Activity activity = this;
		browser.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				activity.setProgress(progress * 100);
			}
		});

		// Any page load error is treated as a lost connection: a toast is shown and the activity
		// closes, dropping any history.
		browser.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection", Toast.LENGTH_LONG).show();
				finish();
			}
		});

		browser.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				super.onProgressChanged(view, newProgress);

			}

		});

		// With no active network, the helper has already called finish, so the activity shows only
		// the toast below and then closes.
		if (isConnectingToInternet(getApplicationContext())) {
			Bundle extras = getIntent().getExtras();
			// A launch with no extras at all loads nothing and leaves the title empty.
			if (extras != null) {

				extras.getString("gallery");
				String NfoURL = extras.getString("nfo");
				String usefulUrl = extras.getString("useful");
				String facebookUrl = extras.getString("fb");
				String twitterUrl = extras.getString("twitter");
				String LinkedinUrl = extras.getString("linkedin");
				String GoogleUrl = extras.getString("googleplus");
				String FundUrl = extras.getString("fundpicks");
				String usefularticlesUrl = extras.getString("usefularticles");
				String loginUrl = extras.getString("loginScuccess");
				String aboutUrl = extras.getString("aboutus");
				String testimonialUrl = extras.getString("testimonial");
				String servicesUrl = extras.getString("service");
				String galleryUrl = extras.getString("gallery");
				String topschemeUrl = extras.getString("topscheme");
				String NAVUrl = extras.getString("NAV");
				String IciciUrl = extras.getString("icici");
				String KotakUrl = extras.getString("kotak");
				String RelianceUrl = extras.getString("reliance");
				String Motilal = extras.getString("motilal");
				String knowledgeareaUrl = extras.getString("Knowledge");
				String marketUpdateUrl = extras.getString("marketupdates");
				String planaheadBlogUrl = extras.getString("planaheadBlog");
				String retirementUrl = extras.getString("retirement");
				String educationUrl = extras.getString("education");
				String SheetUrl = extras.getString("factsheet");
				String InvestorUrl = extras.getString("investorvideo");
				String SIPplannerUrl = extras.getString("sipplanner");
				String SIPschemeUrl = extras.getString("sipscheme");
				String siptenureUrl = extras.getString("siptenure");
				String emiUrl = extras.getString("emi");
				String MarriageUrl = extras.getString("marriage");
				String LumpsumUrl = extras.getString("lumpsum");
				String SWPplannerUrl = extras.getString("swpplanner");
				String GoalplannerUrl = extras.getString("goalplanner");
				String costOfDelayUrl = extras.getString("costofdelay");
				String urlUrl = extras.getString("url");
				String topsip = extras.getString("topsip");
				
				extras.getString("healthinsurance");
				extras.getString("terminsurance");
				extras.getString("libility");
				String Register = extras.getString("register");
			
				// The ifs below are independent, so every non-null extra issues its own loadUrl
				// and setText. A later block overwrites the title and issues a later load. For
				// example, if both "url" and "emi" are set, the title ends as "EMI Calculator" and
				// the EMI URL is the last one loaded.
				if (urlUrl != null) {
					titlename.setText("");
					this.browser.loadUrl(urlUrl);
				}
				
				if (Register != null) {
					titlename.setText("");
					this.browser.loadUrl(Register);
				}
				if (retirementUrl != null) {
					titlename.setText("Retirement Planner");
					this.browser.loadUrl(retirementUrl);
				}

				if (MarriageUrl != null) {
					titlename.setText("Marriage Calculator");
					this.browser.loadUrl(MarriageUrl);
				}
				if (educationUrl != null) {
					titlename.setText("Education Planner");
					this.browser.loadUrl(educationUrl);
				}
				if (LumpsumUrl != null) {
					titlename.setText("Lumpsum Calculator");
					this.browser.loadUrl(LumpsumUrl);
				}
				if (SIPplannerUrl != null) {
					titlename.setText("SIP Planner");
					this.browser.loadUrl(SIPplannerUrl);
				}
				if (InvestorUrl != null) {
					titlename.setText("Investor Videos");
					this.browser.loadUrl(InvestorUrl);
				}
				if (siptenureUrl != null) {
					titlename.setText("SIP Tenure Calculator");
					this.browser.loadUrl(siptenureUrl);
				}
				if (emiUrl != null) {
					titlename.setText("EMI Calculator");
					this.browser.loadUrl(emiUrl);
				}
				if (FundUrl != null) {
					titlename.setText("Fund Picks");
					this.browser.loadUrl(FundUrl);
				}
				
				if (SWPplannerUrl != null) {
					titlename.setText("SWP Planner");
					this.browser.loadUrl(SWPplannerUrl);
				}
				
				if (SheetUrl != null) {
					titlename.setText("Scheme Factsheet");
					this.browser.loadUrl(SheetUrl);

				}
				if (GoalplannerUrl != null) {
					titlename.setText("Goal Planner");
					this.browser.loadUrl(GoalplannerUrl);
				}

				if (costOfDelayUrl != null) {
					titlename.setText("Cost of Delay");
					this.browser.loadUrl(costOfDelayUrl);

				}
				if (planaheadBlogUrl != null) {
					titlename.setText("Plan Ahead Blog");
					this.browser.loadUrl(planaheadBlogUrl);

				}
				if (testimonialUrl != null) {
					titlename.setText("Testimonials");
					this.browser.loadUrl(testimonialUrl);

				}
				if (servicesUrl != null) {
					titlename.setText("Services");
					this.browser.loadUrl(servicesUrl);

				}

				if (galleryUrl != null) {
					titlename.setText("Gallery");
					this.browser.loadUrl(galleryUrl);

				}
				if (topschemeUrl != null) {
					titlename.setText("Top Schemes");
					this.browser.loadUrl(topschemeUrl);

				}
				if (knowledgeareaUrl != null) {
					titlename.setText("Knowledge Area");
					this.browser.loadUrl(knowledgeareaUrl);

				}
				if (NAVUrl != null) {
					titlename.setText("Latest NAV");
					this.browser.loadUrl(NAVUrl);

				}
				// Only one of this pair can run: when "topsip" is present, "marketupdates" is
				// ignored even if it is set.
				if (topsip != null) {
					titlename.setText("SIP Schemes");
					this.browser.loadUrl(topsip);

				} else if (marketUpdateUrl != null) {
					titlename.setText("Market Updates");
					this.browser.loadUrl(marketUpdateUrl);

				}
				// The login URL loads without touching the title, so the label keeps whatever an
				// earlier block set, or stays empty.
				if (loginUrl != null) {

					this.browser.loadUrl(loginUrl);

				}
				if (galleryUrl != null) {
					titlename.setText("Gallery");
					this.browser.loadUrl(galleryUrl);

				}
				if (NfoURL != null) {
					titlename.setText("NFO");
					this.browser.loadUrl(NfoURL);

				}

				if (aboutUrl != null) {
					titlename.setText("About Us");
					this.browser.loadUrl(aboutUrl);

				}
				if (usefulUrl != null) {
					titlename.setText("Expert Speak");
					this.browser.loadUrl(usefulUrl);

				}

				// This reads the local facebookUrl from the extras, not the field of the same
				// name, which is never assigned.
				if (facebookUrl != null) {
					this.browser.loadUrl(facebookUrl);
					titlename.setText("Facebook");

				}

				if (SIPschemeUrl != null) {

					this.browser.loadUrl(SIPschemeUrl);
					titlename.setText("SIP Schemes");

				}
				// This chain ends the sequence and runs at most one branch: useful articles,
				// Twitter, LinkedIn, the four PMS pages, then Google Plus, taking the first
				// non-null. For example, with both "twitter" and "kotak" set, only Twitter loads.
				if (usefularticlesUrl != null) {
					this.browser.loadUrl(usefularticlesUrl);
					titlename.setText("Useful Articles");

				} else if (twitterUrl != null) {
					titlename.setText("Twitter");
					this.browser.loadUrl(twitterUrl);

				} else if (LinkedinUrl != null) {
					titlename.setText("LinkedIn");
					this.browser.loadUrl(LinkedinUrl);

				}

				else if(Motilal!=null){
					titlename.setText("Motilal Oswal PMS ");
					this.browser.loadUrl(Motilal);
				}
				
				else if(RelianceUrl!=null){
					titlename.setText("Relaince Nippon AMC PMS ");
					this.browser.loadUrl(RelianceUrl);
				}
				else if(KotakUrl!=null){
					titlename.setText("Kotak AMC PMS");
					this.browser.loadUrl(KotakUrl);
					
				}
				else if(IciciUrl!=null){
					titlename.setText("ICICI Prudential AMC PMS");
					this.browser.loadUrl(IciciUrl);
					
				}

				else if (GoogleUrl != null) {
					titlename.setText("Google Plus");
					this.browser.loadUrl(GoogleUrl);

				}

			}

		} else {

			Toast.makeText(getApplicationContext(), "No Internet Connection",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * The argument is ignored; the connectivity service comes from this activity. A null active
	 * network counts as offline, and the activity finishes as a side effect before returning
	 * false, so callers need no finish of their own.
	 */
	private boolean isConnectingToInternet(Context applicationContext) {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			finish();
			return false;

		} else {

			return true;
		}

	}

	@Override
	public void onBackPressed() {

		// Check for the webview history
		if (browser.canGoBack() == true) {
			browser.goBack();
		} else {

			// Tools.tools is a static flag shared across the app. When it is true, back returns to
			// the Tools screen and clears the flag, so a later exit goes to MainActivity instead.
			if (Tools.tools == true) {
				
				Intent i = new Intent(getBaseContext(), Tools.class);
				startActivity(i);
				Tools.tools = false;
			} else {
				Intent i = new Intent(getBaseContext(), MainActivity.class);
				startActivity(i);
			}
			// This runs in both branches, so the target screen starts fresh and this activity does
			// not stay beneath it.
			finish();
		}
	}

}
