/*
 * Drives WebViewActivity under Robolectric and checks what it shows and where it goes, by reading
 * its title view, the web view's last loaded URL, the latest toast and the next started activity.
 * The static helpers build the launch Intent from key/URL pairs and read those results back; open,
 * title and loaded are also used by StartPage. Tools.tools is static, so the back test sets it
 * itself rather than rely on earlier tests.
 */
package com.quavinex.bestinvestments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/** Starts the page screen as the app's screens do: an Intent whose extras name the pages. */
	static WebViewActivity open(String... keysAndUrls) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		// Pairs are read two at a time, so an odd trailing element is ignored. A repeated key
		// replaces the earlier extra.
		for (int i = 0; i + 1 < keysAndUrls.length; i += 2) {
			intent.putExtra(keysAndUrls[i], keysAndUrls[i + 1]);
		}
		// setup() runs create, start and resume, so any load, toast or finish has already happened
		// when this returns.
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	static String title(WebViewActivity screen) {
		return ((TextView) screen.findViewById(R.id.titlename)).getText().toString();
	}

	static WebView browser(WebViewActivity screen) {
		return screen.findViewById(R.id.webView);
	}

	static String loaded(WebViewActivity screen) {
		return shadowOf(browser(screen)).getLastLoadedUrl();
	}

	static String started(WebViewActivity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Takes the next Intent off the shadow's queue, so a second call returns a later start or
		// null.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void opensNamedPageWithItsTitle() {
		assertShows("About Us", "https://example.org/about", "aboutus", "https://example.org/about");
	}

	static void assertShows(String title, String url, String... keysAndUrls) {
		WebViewActivity screen = open(keysAndUrls);
		assertEquals(title, title(screen));
		assertEquals(url, loaded(screen));
	}

	@Test
	public void laterAndChainedPagesDecideWhatIsShown() {
		assertShows("About Us", "https://e/about", "emi", "https://e/emi", "aboutus", "https://e/about");
		assertShows("SIP Schemes", "https://e/topsip", "marketupdates", "https://e/market", "topsip", "https://e/topsip");
		assertShows("Twitter", "https://e/tw",
				"googleplus", "https://e/g", "linkedin", "https://e/in", "twitter", "https://e/tw");
	}

	@Test
	public void pagesWithoutTitleLeaveTheTitleAsItWas() {
		// loginScuccess brings a URL but no title, so the expected title is the one emi set before
		// it. With only "url", or no extras, the title stays empty, and with no extras nothing is
		// loaded.
		assertShows("EMI Calculator", "https://e/login", "emi", "https://e/emi", "loginScuccess", "https://e/login");
		assertShows("", "https://e/any", "url", "https://e/any");
		assertShows("", null);
	}

	@Test
	public void withoutNetworkShowsShortToastAndCloses() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen treat the device as offline before loading, so
		// loaded stays null.
		shadowOf(cm).setActiveNetworkInfo(null);
		WebViewActivity screen = open("aboutus", "https://e/about");
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		assertTrue(screen.isFinishing());
		assertNull(loaded(screen));
	}

	@Test
	public void loadErrorShowsLongToastAndCloses() {
		WebViewActivity screen = open("aboutus", "https://e/about");
		WebView view = browser(screen);
		// Calls the installed client's error callback directly after a normal start, passing code
		// -2 with a host lookup description.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "host lookup", "https://e/about");
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void downloadIsHandedToAViewer() {
		WebViewActivity screen = open("factsheet", "https://e/sheet");
		// The screen's listener is expected to hand the download URL to another app through
		// ACTION_VIEW instead of loading it.
		shadowOf(browser(screen)).getDownloadListener()
				.onDownloadStart("https://e/sheet.pdf", "agent", "attachment", "application/pdf", 10);
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://e/sheet.pdf", view.getDataString());
	}

	@Test
	public void homeOpensMainScreenAndKeepsThePage() {
		WebViewActivity screen = open("aboutus", "https://e/about");
		screen.findViewById(R.id.home).performClick();
		assertEquals(MainActivity.class.getName(), started(screen));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backWalksHistoryThenReturnsToToolsOnceThenMain() {
		// Cleared first because every Tools onCreate sets it.
		Tools.tools = false;
		WebViewActivity screen = open("aboutus", "https://e/about");
		shadowOf(browser(screen)).pushEntryToHistory("https://e/about");
		shadowOf(browser(screen)).pushEntryToHistory("https://e/about/team");
		// With two history entries the web view can go back, so Back steps history once and
		// neither starts a screen nor finishes.
		screen.onBackPressed();
		assertEquals(1, shadowOf(browser(screen)).getGoBackInvocations());
		assertNull(started(screen));
		assertFalse(screen.isFinishing());

		screen = open("aboutus", "https://e/about");
		// A fresh screen with no pushed history has nothing to go back to, so Back opens
		// MainActivity and finishes.
		screen.onBackPressed();
		assertEquals(MainActivity.class.getName(), started(screen));
		assertTrue(screen.isFinishing());

		// Creating Tools sets the flag, so the next Back returns to Tools. The screen then clears
		// the flag, so the following fresh screen's Back goes to MainActivity.
		Robolectric.buildActivity(Tools.class).setup();
		screen = open("aboutus", "https://e/about");
		screen.onBackPressed();
		assertEquals(Tools.class.getName(), started(screen));
		screen = open("aboutus", "https://e/about");
		screen.onBackPressed();
		assertEquals(MainActivity.class.getName(), started(screen));
	}
}
