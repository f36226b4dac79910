package com.quavinex.bestinvestments;

import android.app.Activity;

/** The main screen that Home and Back open. Its content is not part of this project yet. */
public class MainActivity extends Activity {
}
