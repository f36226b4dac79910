package com.quavinex.bestinvestments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: the host's part only. Starts the page screen under Robolectric with the
 * page keys and addresses given in -Dpages, as the app's own screens do, and prints what it shows.
 * Its name keeps it out of the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPage {
	@Test
	public void start() {
		WebViewActivity screen = WebViewActivityTest.open(System.getProperty("pages", "").trim().split("\\s+"));
		System.out.println("title: " + WebViewActivityTest.title(screen));
		System.out.println("loaded: " + WebViewActivityTest.loaded(screen));
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next != null) {
			System.out.println("started: " + next);
		}
		if (screen.isFinishing()) {
			System.out.println("finished");
		}
	}
}
