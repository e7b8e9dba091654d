/*
 * Integer style resource identifiers for compat notification text appearances, notification action
 * container and text widgets, and the support CoordinatorLayout widget.
 */
package unnamed;

public final class NotificationStyleIds {
  /**
   * These are compile-time constants, so Java inlines them into any code that reads them.
   */
  public static final int TextAppearance_Compat_Notification = 2132017776;

  public static final int TextAppearance_Compat_Notification_Info = 2132017777;

  public static final int TextAppearance_Compat_Notification_Line2 = 2132017779;

  public static final int TextAppearance_Compat_Notification_Time = 2132017782;

  public static final int TextAppearance_Compat_Notification_Title = 2132017784;

  public static final int Widget_Compat_NotificationActionContainer = 2132018156;

  public static final int Widget_Compat_NotificationActionText = 2132018157;

  public static final int Widget_Support_CoordinatorLayout = 2132018466;
}
