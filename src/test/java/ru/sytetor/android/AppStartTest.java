package ru.sytetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.presentation.main.DrawerMainActivity;
import unnamed.MapFragment;

/**
 * Starts the app as Android does (SytetorApp, then the launcher activity) and checks the main
 * screen: the map, and the drawer with the guest menu. It is also the README's start command: it
 * saves the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTest {

    @Test
    public void startShowsTheMapAndTheGuestMenu() throws Exception {
        // With a messenger on the phone the guest is offered the sign-in choice over the map.
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);

        DrawerMainActivity activity = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("the map screen is shown, not " + shown, shown instanceof MapFragment);
        save(activity, "target/start-screen.png");

        DrawerLayout drawer = activity.getBinding().drawerLayout;
        drawer.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = activity.getBinding().recyclerView;
        assertEquals(5, menu.getAdapter().getItemCount());
        View firstItem = menu.getLayoutManager().findViewByPosition(0);
        assertEquals(activity.getString(R.string.enter), ((android.widget.TextView) firstItem.findViewById(R.id.menuText1)).getText().toString());
        save(activity, "target/start-drawer.png");
    }

    private static void save(DrawerMainActivity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
