package ru.sytetor.android;

import androidx.work.impl.WorkManagerImpl;

import org.junit.After;

import ru.sytetor.backend.Backend;

/**
 * Base of the tests that run the app: the backend stand-in, on the address that the build's
 * setting gives the app (sytetor.baseUrl).
 */
public abstract class BackendTest {
    protected static final Backend backend = Backend.shared();

    /** The next test starts the app again in this process, and the app sets up WorkManager. */
    @After
    public void releaseWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }
}
