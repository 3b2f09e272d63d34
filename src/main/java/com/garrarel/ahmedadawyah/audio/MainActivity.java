/*
 * Shows the song list with an ad banner below it, and opens a download dialog for a tapped row.
 * The click listener reads the adapter's English and Arabic name arrays at the tapped position to
 * build the file name. It then passes that name, and the URL built from it, to DownloadDialog.
 */
package com.garrarel.ahmedadawyah.audio;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrarel.ahmedadawyah.audio.AdMob.AdManager;
import com.garrarel.ahmedadawyah.audio.Adapters.SurahListAdapter;
import com.garrarel.ahmedadawyah.audio.CustomDialogs.DownloadDialog;

/**
 * Lists the songs under an ad banner; tapping one opens its Download Dialog
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Declared final so the anonymous click listener can read the adapter's name arrays.
        final SurahListAdapter adapter = new SurahListAdapter(this);
        ListView surahList = findViewById(R.id.surah_list);
        surahList.setAdapter(adapter);
        surahList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The name the adapter looks for and the dialog saves under
                String fileName = adapter.getSurahNameEng()[i] + "(" + adapter.getSurahNamesArb()[i] + ").mp3";
                // Uri.encode escapes the spaces and non-ASCII letters so the name fits into the
                // URL as a single path segment, while the dialog gets the plain name to save the
                // file under.
                new DownloadDialog(MainActivity.this, getString(R.string.download_url) + Uri.encode(fileName), fileName).show();
            }
        });

        new AdManager(this).showAdmobBanner(findViewById(R.id.ad_view));
    }
}
