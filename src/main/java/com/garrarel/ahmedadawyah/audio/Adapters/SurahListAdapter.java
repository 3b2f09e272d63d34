package com.garrarel.ahmedadawyah.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.ahmedadawyah.audio.FileManager.FileManager;
import com.garrarel.ahmedadawyah.audio.R;

import java.io.File;

/**
 * Custom Adapter for the Surah List
 */
public class SurahListAdapter extends BaseAdapter{

    private Context context;
    private String[] surahNamesEng;
    private String[] surahNamesArb;
    private String[] surahTotalVersus;
    /**
     * Loaded once in the constructor and shared by every row instead of being read from assets per
     * row.
     */
    private Typeface arabicFont;
    private File downloadDirectory;

    /**
     * Initialize the Adapter with the context and with all information
     * @param context the context used to inflate views and load the font
     */
    public SurahListAdapter(Context context) {
        this.context = context;

        surahNamesEng = new String[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",

                "",
                "",
        };

        // Each index is one row; entries line up with the other two arrays by position.
        surahNamesArb = new String[]{
                "الاستاذ",
                "ارجع انسان",
                "غنى يا عم",
                "انا عايش والسلام",
                "موال",
                "الحلو وصل",
                "كلمني",
                ".اللي اختشوا ماتوا",
                "المتسلطن",
                "بوسة ونص",
                "احمد عدويه - اغنية كلو على كلو",
                "احنا المعلمين",
                "اديك تقول ما خدتش",
                "اللي اختشوا ماتوا",
                "المتسلطن",
                " بنت السلطان",
                " صحصح يا معلمه",
                "كركشنجى - مع فريق وسط البلد",
                "كركشنجي",
                "كلمني",
                " مسافر - مع أبو تتر برنامج الفرنجة",
                " يا دنيا دمتي لمين",
                "يا ليل يا باشا",
        };

        surahTotalVersus = new String[]{
                "351",
                "856",
                "351",
                "351",
                "856",
                "856",
                "351",
                "351",
                "351",
                "351",
                "856",
                "351",
                "351",
                "856",
                "856",
                "351",
                "351",
                "351",
                "856",
                "351",
                "856",
                "351",
                "856"
        };

        //Get the font
        arabicFont = Typeface.createFromAsset(context.getAssets(), "aayat_quraan_1.ttf");

        //Get the download directory
        downloadDirectory = FileManager.getDownloadFolder();
    }

    @Override
    public int getCount() {
        // The Arabic array sets the row count, so the English and verse arrays must hold at least
        // as many entries, in the same order, or getView reads past their end.
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the row's data; the data at that index comes from the
        // getters below.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row, so every field below is rewritten for position i.
        if (view == null) {
            //If we do not have view inflate one
            view = LayoutInflater.from(context).inflate(R.layout.surah_list_item, viewGroup, false);
        }

        //Get variables
        TextView surahNameEng = view.findViewById(R.id.surah_name_eng);
        TextView surahNameArb = view.findViewById(R.id.surah_name_arb);
        TextView surahVerses = view.findViewById(R.id.surah_versus);

        TextView downloadStatus = view.findViewById(R.id.surah_download_status);


        //Load font and text
        surahNameArb.setTypeface(arabicFont);
        surahNameEng.setText(surahNamesEng[i]);
        surahNameArb.setText(surahNamesArb[i]);
        // Counts are kept as text and shown after a fixed label, e.g. "Verses: 351".
        surahVerses.setText("Verses: " + surahTotalVersus[i]);


        // The status reads "Downloaded" only if a file named "<english>(<arabic>).mp3" exists in
        // the download folder, so this pattern must match the name the file is saved under.
        File file = new File(downloadDirectory, surahNamesEng[i] +"(" + surahNamesArb[i] + ").mp3");

        // Both branches set the text because rows are recycled; dropping one would leave the
        // previous row's status showing.
        if (file.exists()) {
            downloadStatus.setText("Downloaded");
        }
        else {
            downloadStatus.setText("Online");
        }

        return view;
    }

    /**
     * Get the names of the Surah's in english
     * @return return a array containing all the Surah's names
     */
    public String[] getSurahNameEng() {
        // Returns the adapter's own array, so a caller's changes alter what rows display later.
        return surahNamesEng;
    }

    /**
     * Get the names of the Surah's in arabic
     * @return return a array containing all the Surah's names
     */
    public String[] getSurahNamesArb() {
        return surahNamesArb;
    }

    /**
     * Return a string array which contains the total verses count of the Surah at matching points
     * @return the verses counts, in the same order as the names
     */
    public String[] getSurahTotalVersus() {
        return surahTotalVersus;
    }
}
