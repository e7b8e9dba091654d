/*
 * The map presenter's commands to its view, sent through Moxy's view state. The annotation on each
 * method sets its strategy: AddToEndSingle commands are kept and replayed to a view that attaches
 * later, and Skip commands reach only the view attached at the call. The interface also takes in
 * the commands of the five interfaces it extends.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

import ru.sytetor.android.network.socket.model.multi_banks.OrderSocket;
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode;
import ru.sytetor.android.presentation.map.viewpager.shedule.WorkingDayData;
import ru.sytetor.android.presentation.timer.entity.TimerUiEntity;

/**
 * Map screen view for the Moxy view state.
 */
public interface MapScreenView extends BaseView, ApiErrorView, CommonView, MapCallbacks, NotificationView {
  
  /**
   * Skip commands reach only views attached at call time and are not replayed.
   */
  @Skip
  void showProgress(int progress);
  
  /**
   * AddToEndSingle keeps the last call and applies it again to a view that attaches later.
   */
  @AddToEndSingle
  void setButtonsEnabled(boolean firstEnabled, boolean secondEnabled, boolean thirdEnabled);
  
  /**
   * Only the last call is kept, so after setLoading(true) then setLoading(false) a recreated view
   * gets just false.
   */
  @AddToEndSingle
  void setLoading(boolean loading);
  
  /**
   * The last message is replayed to a recreated view until another showError call replaces it.
   */
  @AddToEndSingle
  void showError(String message);
  
  @Skip
  void showMessage(String message);
  
  /**
   * A view attached after this call does not move its camera to the location.
   */
  @Skip
  void showLocation(Location location, boolean animate);
  
  @Skip
  void hideMap();
  
  @AddToEndSingle
  void showDialog();
  
  @Skip
  void hideSheet();
  
  @Skip
  void hideContent();
  
  @Skip
  void showPaymentWays(PaymentWaysMode mode);
  
  /**
   * As a Skip command, map visibility is not restored for a view that attaches later.
   */
  @Skip
  void setMapVisible(boolean visible);
  
  @Skip
  void showFilters(List<RentUiModel> filters);
  
  /**
   * Unlike setRefreshing, this takes no argument, so a reattached view gets the refresh again.
   */
  @AddToEndSingle
  void showRefresh();
  
  /**
   * Being AddToEndSingle, a reattached view receives this request again.
   */
  @AddToEndSingle
  void getLocation();
  
  @Skip
  void showPaymentCards(List<ClusterUiEntity> cards);
  
  @Skip
  void hideProgress();
  
  @Skip
  void hideBanners();
  
  @AddToEndSingle
  void setRefreshing(boolean refreshing);
  
  @Skip
  void showCounter(int count);
  
  @Skip
  void showOrders(List<OrderSocket> orders);
  
  @Skip
  void showOrderStatus(FilterConfig config);
  
  @Skip
  void showTimer();
  
  /**
   * Kept, so a recreated view restores the last visibility given.
   */
  @AddToEndSingle
  void setFabVisible(boolean visible);
  
  @Skip
  void showSchedule(List<WorkingDayData> schedule);
  
  @Skip
  void hideTimer();
  
  @Skip
  void showTimers(List<TimerUiEntity> timers);
  
  @Skip
  void showItem(LatLng position, int index);
  
  @AddToEndSingle
  void setSwipeEnabled(boolean enabled);
  
  /**
   * A class declared inside an interface is implicitly public and static.
   */
  public final class ViewStateHelper {
    @Skip
    public static void skipAll(MapScreenView view) { }
  }
}
