/*
 * Builds one reading page from its fragment arguments. The title is set directly, and when a file
 * name is given, the whole asset file is read into the text view. The saved reading settings are
 * then read once from PrefsManager: the zoom scales both views' text, and night mode turns the
 * background black and the text light grey.
 */
package ro.dorralix.vietilesfintilor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import ro.dorralix.vietilesfintilor.R;
import ro.dorralix.vietilesfintilor.backend.PrefsManager;

/**
 * One page: the title and the text of the asset file named in its arguments, with the reading
 * settings applied.
 */
public class FragmentPrayer extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prayer, container, false);
        TextView title = view.findViewById(R.id.title);
        TextView text = view.findViewById(R.id.text);

        title.setText(getArguments().getString("title"));
        String fileName = getArguments().getString("fileName");
        if (fileName != null) {
            try (InputStream in = requireContext().getAssets().open(fileName)) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole stream as one token.
                text.setText(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException e) {
                // A missing or unreadable asset makes page creation fail rather than leaving the
                // text blank.
                throw new RuntimeException(e);
            }
        }

        PrefsManager prefs = new PrefsManager(requireContext());
        boolean nightMode = prefs.getNightMode();
        int textZoom = prefs.getTextZoom();
        if (nightMode)
            view.setBackgroundColor(Color.BLACK);
        // Both views get the same treatment; for example, zoom 150 turns a 14px layout size into
        // 21px.
        for (TextView tv : new TextView[]{title, text}) {
            // The zoom is a percentage of the layout's own text size.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * textZoom / 100f);
            if (nightMode)
                tv.setTextColor(Color.LTGRAY);
        }
        return view;
    }
}
