/*
 * Moxy view state for the bank card progress view. Each call becomes a command, goes through
 * viewCommands.beforeApply, is forwarded to every attached view, and then goes through afterApply.
 * When no view is attached, the method returns after beforeApply, so only the strategy decides
 * whether the call is ever seen. Skip-strategy commands are not kept. The three-argument error
 * uses AddToEndSingleStrategy, so it is kept and replayed to views that attach later.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.payment.bankcard.progress.BankCardProgressView;

public class BankCardProgressViewState extends MvpViewState<BankCardProgressView> implements BankCardProgressView {

  /**
   * Under SkipStrategy, a call made while no view is attached is lost.
   */
  @Override
  public void showErrorApi(String message, Integer code) {
    ShowErrorApiCommand command = new ShowErrorApiCommand(message, code);
    viewCommands.beforeApply(command);

    // The early return comes after beforeApply, so a command the strategy keeps still waits in the
    // queue for the next view.
    if (hasNotView()) {
      return;
    }

    for (BankCardProgressView view : views) {
      view.showErrorApi(message, code);
    }
    viewCommands.afterApply(command);
  }

  /**
   * The fields are public and final, so the command's arguments can be read back after it is
   * created.
   */
  public class ShowErrorApiCommand extends ViewCommand<BankCardProgressView> {
    public final String message;
    public final Integer code;

    ShowErrorApiCommand(String message, Integer code) {
      // The tag "showErrorApi" is shared with the detailed command below, but each command has its
      // own strategy.
      super("showErrorApi", SkipStrategy.class);
      this.message = message;
      this.code = code;
    }

    @Override
    public void apply(BankCardProgressView mvpView) {
      mvpView.showErrorApi(message, code);
    }
  }

  /**
   * Also skip-strategy: a forbidden-registration error raised with no view attached is not shown.
   */
  @Override
  public void handleRegistrationForbiddenError(String message) {
    HandleRegistrationForbiddenErrorCommand command =
        new HandleRegistrationForbiddenErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (BankCardProgressView view : views) {
      view.handleRegistrationForbiddenError(message);
    }
    viewCommands.afterApply(command);
  }

  public class HandleRegistrationForbiddenErrorCommand
      extends ViewCommand<BankCardProgressView> {
    public final String message;

    HandleRegistrationForbiddenErrorCommand(String message) {
      super("handleRegistrationForbiddenError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(BankCardProgressView mvpView) {
      mvpView.handleRegistrationForbiddenError(message);
    }
  }

  /**
   * The only call here whose command is kept. Under AddToEndSingleStrategy, an earlier command of
   * the same kind is replaced, so just the latest detailed error waits to be replayed.
   */
  @Override
  public void showErrorApi(String message, Integer code, String details) {
    ShowErrorApiDetailedCommand command =
        new ShowErrorApiDetailedCommand(message, code, details);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (BankCardProgressView view : views) {
      view.showErrorApi(message, code, details);
    }
    viewCommands.afterApply(command);
  }

  public class ShowErrorApiDetailedCommand extends ViewCommand<BankCardProgressView> {
    public final String message;
    public final Integer code;
    public final String details;

    ShowErrorApiDetailedCommand(String message, Integer code, String details) {
      // Because of this strategy, the error reaches a view that attaches after the call, for
      // example after recreation.
      super("showErrorApi", AddToEndSingleStrategy.class);
      this.message = message;
      this.code = code;
      this.details = details;
    }

    @Override
    public void apply(BankCardProgressView mvpView) {
      mvpView.showErrorApi(message, code, details);
    }
  }
}
