/*
 * Runs a callback after five minutes spent in one battery state and restarts that wait on every
 * battery-change broadcast. start registers a receiver for ACTION_BATTERY_CHANGED and arms the
 * timer. Each broadcast stores the new flag on the handler's thread and, while the receiver is
 * registered, cancels and re-posts the delayed callback. stop clears everything pending on the
 * handler and unregisters.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;

public final class BatteryChargeMonitor
{
private final class ChargeReceiver extends BroadcastReceiver
{
   private void dispatchPlugged(boolean plugged)
   {
      setPlugged(plugged);
   }
   @Override public void onReceive(Context context, Intent intent)
   {
      if(Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
      {
         int plugged=intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
         // True when EXTRA_PLUGGED is 0 or absent (default -1), so the stored flag, and with it
         // the timer, is set when the broadcast reports no power source.
         boolean pluggedOld=plugged<=0;
         // Posting moves the update onto the handler's thread, so the flag and the timer change
         // there rather than in the receiver.
         handler.post(()->dispatchPlugged(pluggedOld));
      }
   }
}

private final Context context;
private Runnable callback;
private final BroadcastReceiver receiver;
private Handler handler;
private boolean plugged;
private boolean registered=false;

public BatteryChargeMonitor(Context context, Runnable callback)
{
   this.context=context;
   this.callback=callback;
   this.receiver=new ChargeReceiver();
   // A no-argument Handler binds to the Looper of the constructing thread, so the monitor must be
   // created on a thread that has one.
   this.handler=new Handler();
}

private void cancelPending()
{
   // A null token removes every pending runnable on this handler, including dispatches posted by
   // the receiver, not just the callback.
   handler.removeCallbacksAndMessages(null);
}
private void setPlugged(boolean value)
{
   plugged=value;
   if(registered) scheduleCallback();
}
private void register()
{
   // The flag keeps a second start from registering twice; since the battery broadcast is sticky,
   // registering delivers the current state at once.
   if(!registered) {context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)); registered=true;}
}
private void unregister()
{
   if(registered) {context.unregisterReceiver(receiver); registered=false;}
}

public void scheduleCallback()
{
   cancelPending();
   // 5*60*1000 = 300000 ms; when the flag is false nothing is posted, so the cancel above just
   // ends any running wait.
   if(plugged) handler.postDelayed(callback,5*60*1000);
}

public void stop()
{
   cancelPending();
   unregister();
}

public void start()
{
   register();
   scheduleCallback();
}

}
