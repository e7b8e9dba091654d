/*
 * Moxy view state for ReviewView: it forwards each call to the attached views and records it as a
 * command, so views that attach later can be brought up to date. Each public method wraps its
 * arguments in a ViewCommand and passes it to viewCommands.beforeApply, where the command's
 * strategy decides whether to keep it. Then, only if at least one view is attached, it calls the
 * same method on every view and runs afterApply. SkipStrategy commands are never kept for replay,
 * while AddToEndSingleStrategy commands stay queued with only the latest of their kind.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sytetor.android.presentation.review.ReviewView;

public class ReviewViewState extends MvpViewState<ReviewView> implements ReviewView {

  @Override
  public void showLoading(final boolean loading) {
    final ReviewViewState.ShowLoadingCommand showLoadingCommand = new ReviewViewState.ShowLoadingCommand(loading);
    // beforeApply runs before the view check, so the strategy records the command even when no
    // view is attached. afterApply runs only after views have received the call.
    this.viewCommands.beforeApply(showLoadingCommand);
    if (this.hasNotView()) {
      return;
    } else {
      
      for (ReviewView view : this.views) {
        view.showLoading(loading);
      }

      this.viewCommands.afterApply(showLoadingCommand);
    }
  }

  @Override
  public void showErrorApi(final String message, final Integer code) {
    // Uses SkipStrategy, so an error reported while no view is attached is dropped, not shown
    // later.
    final ReviewViewState.ShowErrorApiCommand showErrorApiCommand = new ReviewViewState.ShowErrorApiCommand(message, code);
    this.viewCommands.beforeApply(showErrorApiCommand);
    if (this.hasNotView()) {
      return;
    } else {
      for (ReviewView view : this.views) {
        view.showErrorApi(message, code);
      }

      this.viewCommands.afterApply(showErrorApiCommand);
    }
  }

  @Override
  public void showSuccessDialog() {
    // The command is tagged showDialog but replays as showSuccessDialog on a view.
    final ReviewViewState.ShowDialogCommand showDialogCommand = new ReviewViewState.ShowDialogCommand();
    this.viewCommands.beforeApply(showDialogCommand);
    if (this.hasNotView()) {
      return;
    } else {
      for (ReviewView view : this.views) {
        view.showSuccessDialog();
      }

      this.viewCommands.afterApply(showDialogCommand);
    }
  }

  @Override
  public void handleRegistrationForbiddenError(final String message) {
    final ReviewViewState.HandleRegistrationForbiddenErrorCommand handleRegistrationForbiddenErrorCommand = new ReviewViewState.HandleRegistrationForbiddenErrorCommand(message);
    this.viewCommands.beforeApply(handleRegistrationForbiddenErrorCommand);
    if (this.hasNotView()) {
      return;
    } else {
      for (ReviewView view : this.views) {
        view.handleRegistrationForbiddenError(message);
      }

      this.viewCommands.afterApply(handleRegistrationForbiddenErrorCommand);
    }
  }

  @Override
  public void showErrorApi(final String message, final Integer code, final String details) {
    // Unlike the two-argument overload, this command uses AddToEndSingleStrategy, so the latest
    // detailed error stays queued and is shown again to views that attach later.
    final ReviewViewState.ShowErrorApiWithMessageCommand showErrorApiWithMessageCommand = new ReviewViewState.ShowErrorApiWithMessageCommand(message, code, details);
    this.viewCommands.beforeApply(showErrorApiWithMessageCommand);
    if (this.hasNotView()) {
      return;
    } else {
      for (ReviewView view : this.views) {
        view.showErrorApi(message, code, details);
      }

      this.viewCommands.afterApply(showErrorApiWithMessageCommand);
    }
  }

  @Override
  public void setSendEnabled(final boolean enabled) {
    // Queued with AddToEndSingleStrategy, so a newly attached view ends with the latest value. For
    // example, after setSendEnabled(false) and then setSendEnabled(true), the view is left
    // enabled.
    final ReviewViewState.SetSendEnabledCommand command = new ReviewViewState.SetSendEnabledCommand(enabled);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (ReviewView view : this.views) {
      view.setSendEnabled(enabled);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void showErrorDialog(final String message, final Integer code) {
    final ReviewViewState.ShowErrorDialogCommand command = new ReviewViewState.ShowErrorDialogCommand(message, code);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (ReviewView view : this.views) {
      view.showErrorDialog(message, code);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Each nested command keeps one call's arguments as public final fields, and apply calls the
   * matching ReviewView method with them when the state replays to a view.
   */
  public class SetSendEnabledCommand extends ViewCommand<ReviewView> {
    public final boolean enabled;

    SetSendEnabledCommand(boolean enabled) {
      super("setSendEnabled", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(ReviewView viewState) {
      viewState.setSendEnabled(this.enabled);
    }
  }

  public class ShowErrorDialogCommand extends ViewCommand<ReviewView> {
    public final String message;
    public final Integer code;

    ShowErrorDialogCommand(String message, Integer code) {
      // SkipStrategy keeps error dialogs out of the replay queue, so reattaching a view does not
      // show the same dialog again.
      super("showErrorDialog", SkipStrategy.class);
      this.message = message;
      this.code = code;
    }

    @Override
    public void apply(ReviewView viewState) {
      viewState.showErrorDialog(this.message, this.code);
    }
  }

  /**
   * AddToEndSingleStrategy means a view attached during a load replays the latest loading flag.
   */
  public class ShowLoadingCommand extends ViewCommand<ReviewView> {
    
    public final boolean loading;

    @Override
    public void apply( ReviewView viewState) {
      viewState.showLoading(this.loading);
    }

    ShowLoadingCommand( boolean loading) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }
  }

  public class ShowErrorApiCommand extends ViewCommand<ReviewView> {
    
    public final String message;
    
    public final Integer code;

    @Override
    public void apply( ReviewView viewState) {
      viewState.showErrorApi(this.message, this.code);
    }

    ShowErrorApiCommand( String message,  Integer code) {
      super("showErrorApi", SkipStrategy.class);
      this.message = message;
      this.code = code;
    }
  }

  public class ShowErrorApiWithMessageCommand extends ViewCommand<ReviewView> {
    
    public final String message;

    public final Integer code;

    public final String details;

    @Override
    public void apply( ReviewView viewState) {
      viewState.showErrorApi(this.message, this.code, this.details);
    }

    ShowErrorApiWithMessageCommand( String message,  Integer code,  String details) {
      super("showErrorApi", AddToEndSingleStrategy.class);
      this.message = message;
      this.code = code;
      this.details = details;
    }
  }

  /**
   * SkipStrategy: the forbidden-registration message reaches only the views that are attached at
   * the time of the call.
   */
  public class HandleRegistrationForbiddenErrorCommand extends ViewCommand<ReviewView> {
    
    public final String message;

    @Override
    public void apply( ReviewView viewState) {
      viewState.handleRegistrationForbiddenError(this.message);
    }

    HandleRegistrationForbiddenErrorCommand( String message) {
      super("handleRegistrationForbiddenError", SkipStrategy.class);
      this.message = message;
    }
  }

  public class ShowDialogCommand extends ViewCommand<ReviewView> {
    ShowDialogCommand() {
      super("showDialog", SkipStrategy.class);
    }

    @Override
    public void apply( ReviewView viewState) {
      viewState.showSuccessDialog();
    }
  }
}
