package ru.sytetor.android.network;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;


import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.sytetor.android.BackendTest;
import ru.sytetor.android.presentation.profile.AppDriver;
import ru.sytetor.backend.CableSocket;

/**
 * The orders socket of a signed-in user's map (ActionCable, ActiveOrdersChannel) connects
 * with the user's token; when the server drops it, the app connects again 5 s later and subscribes
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSocketTest extends BackendTest {

    @Test
    public void aDroppedSocketConnectsAgain() throws Exception {
        String token = backend.addUser("+79990007801");
        AppDriver.start(token);
        waitFor(() -> backend.cable.subscriptions(token, "ActiveOrdersChannel").size() == 1);
        CableSocket.Subscription first = backend.cable.subscriptions(token, "ActiveOrdersChannel").get(0);

        backend.cable.drop(token);
        waitFor(() -> backend.cable.subscriptions(token, "ActiveOrdersChannel").isEmpty());
        waitFor(() -> backend.cable.subscriptions(token, "ActiveOrdersChannel").size() == 1);

        assertNotSame(first, backend.cable.subscriptions(token, "ActiveOrdersChannel").get(0));
    }

    /** The reconnection waits 5 s on the app's own timer: up to 15 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
