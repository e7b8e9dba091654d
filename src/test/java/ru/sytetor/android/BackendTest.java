package ru.sytetor.android;

import ru.sytetor.backend.Backend;

/**
 * Base of the tests that run the app: the backend stand-in, on the address that the build's
 * setting gives the app (sytetor.baseUrl).
 */
public abstract class BackendTest {
    protected static final Backend backend = Backend.shared();
}
