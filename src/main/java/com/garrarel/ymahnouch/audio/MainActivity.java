/*
 * Shows the song list over an ad banner; no click listener is set on the list, so the rows are for
 * display only.
 */
package com.garrarel.ymahnouch.audio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.garrarel.ymahnouch.audio.AdMob.AdManager;
import com.garrarel.ymahnouch.audio.Adapters.SurahListAdapter;

/**
 * Lists the songs under an ad banner.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ((ListView) findViewById(R.id.surah_list)).setAdapter(new SurahListAdapter(this));

        // Runs after setContentView, since findViewById needs the inflated layout to find the
        // banner.
        new AdManager(this).showAdmobBanner(findViewById(R.id.ad_view));
    }
}
