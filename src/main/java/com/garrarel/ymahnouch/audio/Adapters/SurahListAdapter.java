/*
 * Supplies the rows of a list widget from three parallel arrays built in the constructor, one row
 * per entry of surahNamesArb. getView inflates a row or reuses a recycled one, then fills its text
 * fields from the arrays at the same index. It applies a font loaded once from the app's assets.
 * It marks each row Downloaded or Online depending on whether a matching mp3 file exists in the
 * folder taken from FileManager at construction. The getters hand out the same arrays, so callers
 * can map a row position back to its names and count.
 */
package com.garrarel.ymahnouch.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.ymahnouch.audio.FileManager.FileManager;
import com.garrarel.ymahnouch.audio.R;

import java.io.File;

public class SurahListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The three string arrays are parallel: index i in each describes the same row, so entries
     * must stay aligned and none may be shorter than surahNamesArb.
     */
    private String[] surahNamesEng;
    private String[] surahNamesArb;
    private String[] surahTotalVersus;
    /**
     * Created once and shared by every row, so getView never reads the font asset itself.
     */
    private Typeface arabicFont;
    /**
     * Fetched once in the constructor, so a different folder chosen later is not seen by this
     * adapter.
     */
    private File downloadDirectory;

    public SurahListAdapter(Context context) {
        this.context = context;
        surahNamesEng = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", ""
        };
        surahNamesArb = new String[]{
                "I Will Always Love You - يسرا محنوش - MP3",
                "la vie en rose - يسرا محنوش - MP3",
                "my heart will go on - يسرا محنوش - MP3",
                "when i need you - يسرا محنوش - MP3",
                "اشكيك لمين - كاظم الساهر - يسرا محنوش - MP3",
                "اعطني حريتي + la vie en roseysra - يسرا محنوش - MP3",
                "اكرهها - يسرا محنوش - MP3",
                "الاطلال - يسرا محنوش - MP3",
                "الاماكن - يسرا محنوش - MP3",
                "العيون السود - يسرا محنوش - MP3",
                " الف ليلة و ليلة - يسرا محنوش - MP3",
                "الفرق ما بينك وبيني - يسرا محنوش - MP3",
                "الفين صلاة على النبي - يسرا محنوش - MP3",
                " القلب يعشق كل جميل - يسرا محنوش - MP3",
                "ام العيون السود - كاظم الساهر - يسرا محنوش - MP3",
                "انا طال صبري - توزيع جديد - يسرا محنوش - MP3",
                "انا طال صبري - يسرا محنوش - MP3",
                "انا لو مشيت - يسرا محنوش - MP3",
                "اوعدك - يسرا محنوش - MP3",
                "ايوة فاكراك - يسرا محنوش - MP3",
                "بعيد عنك - يسرا محنوش - MP3",
                "بفكر فيك - يسرا محنوش - MP3",
                "بنهار - يسرا محنوش - MP3",
                "تحكي جد - كاظم الساهر - يسرا محنوش - MP3",
                "حاسس في - يسرا محنوش - MP3",
                "حبيب امالي - يسرا محنوش - MP3",
                "حبيب امالي - يسرا محنوش - MP3",
                "ساعة - كاظم الساهر - يسرا محنوش - MP3",
                " شفت نفسك - مع مأمون النطاح - يسرا محنوش - MP3",
                "شمامي - يسرا محنوش - MP3",
                "صب الرشراش - يسرا محنوش - MP3",
                "عاشت ثورتنا - طارق جهاد - يسرا محنوش - MP3",
                "كل ماقول التوبة - يسرا محنوش - MP3",
                "كوكتيل ام كلثوم - يسرا محنوش - MP3",
                "كوكتيل تونسي - يسرا محنوش - MP3",
                "كوكتيل تونسي - يسرا محنوش - MP3_2",
                "للصبر حدود - يسرا محنوش - MP3",
                "ما فينا - يسرا محنوش - MP3",
                "ما يهمش - يسرا محنوش - MP3",
                " مش كل حب - يسرا محنوش - MP3",
                "من عز النوم - يسرا محنوش - MP3",
                "ميحانه - يسرا محنوش - MP3",
                " نامت على خدي - يسرا محنوش - MP3",
                "نسم علينا الهوا - يسرا محنوش - MP3",
                " هل راى الحب سكاري - يسرا محنوش - MP3",
                " هو يما - يسرا محنوش - MP3",
                "واسكت بس - يسرا محنوش - MP3",
                "وحياتك يا حبيبي - يسرا محنوش - MP3",
                "وحياتي عندك - محمد خلف - يسرا محنوش - MP3",
                " ناس حبو الناس - يسرا محنوش - MP3",
                " يلي بقلبك اسراري - يسرا محنوش - MP3",
                "يوم وليلة - يسرا محنوش - MP3"
        };

        // Each entry is shown behind the "Verses: " label in getView for the row at the same
        // index.
        surahTotalVersus = new String[]{"351", "856", "351", "351", "856", "351", "856", "351", "351", "856", "351",
                "856", "351", "351", "856", "351", "856", "351", "351", "856", "351", "856", "351", "351", "856", "351",
                "856", "351", "351", "856", "351", "856", "351", "351", "856", "351", "856", "351", "351", "856", "351",
                "856", "351", "351", "856", "351", "856", "351", "351", "856", "351", "856"
        };

        arabicFont = Typeface.createFromAsset(context.getAssets(), "aayat_quraan_1.ttf");

        downloadDirectory = FileManager.getDownloadFolder();
    }

    @Override
    public int getCount() {
        // Only surahNamesArb sets the row count, yet getView indexes all three arrays with the
        // same position, which is why they must be equally long.
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, not a title; callers use it to index the arrays
        // returned by the getters.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A new row is inflated only when the list offers none to recycle; attachToRoot is
            // false because the list attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.surah_list_item, parent, false);
        }
        TextView surahNameEng = convertView.findViewById(R.id.surah_name_eng);
        TextView surahNameArb = convertView.findViewById(R.id.surah_name_arb);
        TextView surahVersus = convertView.findViewById(R.id.surah_versus);
        // These lookups run on every call, for new and recycled rows alike.
        TextView surahDownloadStatus = convertView.findViewById(R.id.surah_download_status);

        // Set on each bind so a recycled row always ends up with the Arabic font.
        surahNameArb.setTypeface(arabicFont);

        surahNameEng.setText(surahNamesEng[position]);
        surahNameArb.setText(surahNamesArb[position]);
        surahVersus.setText("Verses: " + surahTotalVersus[position]);

        // A locally saved file marks the item as downloaded
        if (new File(downloadDirectory, surahNamesEng[position] + "(" + surahNamesArb[position] + ").mp3").exists()) {
            // Only a file named exactly as built above counts, so titles that begin with a space
            // need a file whose name keeps that space; the check touches the file system each time
            // a row is bound.
            surahDownloadStatus.setText("Downloaded");
        } else {
            surahDownloadStatus.setText("Online");
        }


        // This is either the recycled view or the newly inflated one, now filled for this
        // position.
        return convertView;
    }

    /**
     * The array itself is returned, so a caller that changes an entry changes what getView shows
     * the next time that row is bound.
     */
    public String[] getSurahNameEng() {
        return surahNamesEng;
    }

    public String[] getSurahNamesArb() {
        return surahNamesArb;
    }

    public String[] getSurahTotalVersus() {
        return surahTotalVersus;

    }
}
