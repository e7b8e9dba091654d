package ru.sytetor.android.presentation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.presentation.map.timetable.WorkingTimeModalBottomSheet;
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData;
import unnamed.MapFragment;
import unnamed.WorkingTimeBus;

/**
 * Job 24: a station's opening hours told to the map (WorkingTimeBus, which the map's presenter
 * follows) open the schedule sheet over the map, one row a day; a second telling while it is open
 * opens no second sheet. The test tells the bus that the app's map presenter holds, as the hours
 * row of the one-machine station card (LocationDialogFragment) does.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursTest extends MapTest {

    @Test
    public void theOpeningHoursOpenTheScheduleSheetOnce() throws Exception {
        start();
        MapFragment map = mapFragment();
        List<WorkingDayData> week = List.of(
                new WorkingDayData("Monday", "09:00", "21:00", true, true, false),
                new WorkingDayData("Sunday", "Closed", "", false, false, false));

        WorkingTimeBus bus = bus(map);
        bus.post(week);
        await(() -> sheets(map).size() == 1 && texts(sheets(map).get(0).requireView()).contains("Monday"));
        bus.post(week);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("one sheet", 1, sheets(map).size());
        List<String> texts = texts(sheets(map).get(0).requireView());
        assertTrue(texts.toString(), texts.contains("09:00 – 21:00"));
        assertTrue(texts.contains("Sunday"));
        assertTrue(texts.contains("Closed"));
    }

    private MapFragment mapFragment() {
        return (MapFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MapFragment).findFirst().get();
    }

    private static WorkingTimeBus bus(MapFragment map) throws ReflectiveOperationException {
        Field field = map.presenter.getClass().getDeclaredField("workingTimeBus");
        field.setAccessible(true);
        return (WorkingTimeBus) field.get(map.presenter);
    }

    private static List<Fragment> sheets(MapFragment map) {
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment fragment : map.getChildFragmentManager().getFragments()) {
            if (fragment instanceof WorkingTimeModalBottomSheet && fragment.getView() != null) {
                sheets.add(fragment);
            }
        }
        return sheets;
    }
}
