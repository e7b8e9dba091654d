package ru.sytetor.android.presentation.country;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.R;

/** A country list sheet (the guest's country, the user's payment zone) as the user handles it. */
public final class CountryList {
    private CountryList() {
    }

    /** The sheet, once it shows under this tag. */
    public static DialogFragment await(FragmentManager manager, String tag) throws InterruptedException {
        waitFor(() -> manager.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) manager.findFragmentByTag(tag)).getView() != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    /** Ticks the country's box once the list shows it, then submits the choice. */
    public static void choose(DialogFragment sheet, String country) throws InterruptedException {
        RecyclerView list = sheet.requireView().findViewById(R.id.dialog_selection_country_recycler_view);
        waitFor(() -> row(list, country) != null);
        row(list, country).findViewById(R.id.checkBox).performClick();
        View submit = sheet.requireView().findViewById(R.id.title_text_view);
        waitFor(submit::isEnabled);
        submit.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View row(RecyclerView list, String country) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.label);
            if (label != null && country.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the app's threads and the main looper run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
