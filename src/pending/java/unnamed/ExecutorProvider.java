/*
 * Each call creates a new single-thread executor and wraps it in DelegatingExecutor.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorProvider {

	@SuppressLint("ThreadPoolCreation")
	static Executor createExecutor() {
		return new DelegatingExecutor(Executors.newSingleThreadExecutor());
	}
}
