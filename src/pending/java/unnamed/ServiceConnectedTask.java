/*
 * Runs when a service binder arrives. It turns the binder into the service interface through the
 * manager's stub factory, stores it, notifies the manager and clears the connecting flag. It then
 * drains the tasks that were queued while connecting.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

final class ServiceConnectedTask extends ServiceConnectionTask {
  
  ServiceConnectedTask(ServiceConnectionOwner owner, IBinder binder) {
    super();
    this.owner = owner;
    this.binder = binder;
  }

  @Override
  public final void runOnConnected() {
    ServiceConnectionManager serviceConnectionManager = owner.manager;
    ServiceConnectionManager.setService(serviceConnectionManager, (IInterface) ServiceConnectionManager.getStubFactory(serviceConnectionManager).asInterface(binder));
    ServiceConnectionManager.notifyConnected(owner.manager);
    ServiceConnectionManager.setConnecting(owner.manager, false);

    // Queued tasks run only after the service is set and connecting is false, so each task sees a
    // ready service.
    for (Runnable task : (List<Runnable>) ServiceConnectionManager.getPendingTasks(owner.manager)) {
      task.run();
    }

    // The list is cleared after the loop rather than during it, since removing entries while
    // iterating would break the iteration.
    ServiceConnectionManager.getPendingTasks(owner.manager).clear();
  }

  final ServiceConnectionOwner owner;
  
  final IBinder binder;
}
