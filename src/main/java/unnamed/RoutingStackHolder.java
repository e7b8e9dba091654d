/*
 * Mirrors a navigator's back stack, oldest screen first, by replaying each navigation command
 * through applyCommand. Every screen a command removes is passed to onScreensRemoved, which fires
 * the callback registered by navigateTo when a removed screen has the same class as the registered
 * target. containsScreen and isCurrentScreen compare screen keys, while the close check compares
 * classes. After each command the stack size and every key are logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Screen;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class RoutingStackHolder {
    /**
     * Set together with targetScreen and cleared together with it after firing, so one
     * registration runs at most once.
     */
    private Function0<Unit> pendingCloseCallback;
    private Screen targetScreen;
    private final List<Screen> screenStack = new ArrayList();

    /**
     * Stops at the first null screen, which Back passes on an empty stack. It also stops once no
     * target is registered, so after a match clears the target the remaining screens are not
     * checked.
     */
    private final void onScreensRemoved(Screen... screens) {
        int length = screens.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Screen screen = screens[i];
                if (screen == null) {
                    break;
                }
                Screen screen2 = this.targetScreen;
                if (screen2 == null) {
                    break;
                }
                Intrinsics.checkNotNull(screen2);
                if (screen2.getClass() == screen.getClass()) {
                    Function0<Unit> function0 = this.pendingCloseCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    this.targetScreen = null;
                    this.pendingCloseCallback = null;
                }
                i++;
            } else {
                break;
            }
        }
    }

    public final void clearStack() {
        this.screenStack.clear();
    }

    /**
     * True if any stacked screen has the same key as the given one; an empty stack gives false.
     */
    public final boolean containsScreen(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        List<Screen> list = this.screenStack;
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        for (Screen screen2 : list) {
            if (Intrinsics.areEqual(screen2.getScreenKey(), screen.getScreenKey())) {
                return true;
            }
        }
        return false;
    }

    public final Screen currentScreen() {
        return (Screen) CollectionsKt.lastOrNull((List) this.screenStack);
    }

    public final List<Screen> getScreenStack() {
        return this.screenStack;
    }

    public final boolean isCurrentScreen(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Screen screenCurrentScreen = currentScreen();
        // With an empty stack the current key is null, so the result is true only if the given key
        // is null too.
        return Intrinsics.areEqual(screenCurrentScreen != null ? screenCurrentScreen.getScreenKey() : null, screen.getScreenKey());
    }

    public final void applyCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command instanceof Forward) {
            this.screenStack.add(((Forward) command).getScreen());
        } else if (command instanceof Replace) {
            // On an empty stack Replace just pushes; otherwise the top is popped and reported
            // before the new screen is pushed.
            if (!this.screenStack.isEmpty()) {
                List<Screen> list = this.screenStack;
                onScreensRemoved(list.remove(CollectionsKt.getLastIndex(list)));
            }
            this.screenStack.add(((Replace) command).getScreen());
        } else if (command instanceof Back) {
            onScreensRemoved(CollectionsKt.removeLastOrNull(this.screenStack));
        } else if (command instanceof BackTo) {
            BackTo pushScreenCommand = (BackTo) command;
            if (pushScreenCommand.getScreen() != null) {
                Iterator<Screen> it = this.screenStack.iterator();
                // Finds the lowest index whose key matches the BackTo screen, or -1. For stack [A,
                // B, C] and BackTo(B) the index is 1, so subList(2, 3) holds C, which is reported
                // and cleared, leaving [A, B].
                int existingIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        existingIndex = -1;
                        break;
                    } else if (Intrinsics.areEqual(it.next().getScreenKey(), pushScreenCommand.getScreen() != null ? pushScreenCommand.getScreen().getScreenKey() : null)) {
                        break;
                    } else {
                        existingIndex++;
                    }
                }
                // When the BackTo screen is absent, every screen is reported as removed and the
                // stack becomes just that screen.
                if (existingIndex == -1) {
                    onScreensRemoved(this.screenStack.toArray(new Screen[0]));
                    this.screenStack.clear();
                    this.screenStack.add(pushScreenCommand.getScreen());
                } else {
                    List<Screen> list2 = this.screenStack;
                    List<Screen> listSubList = list2.subList(existingIndex + 1, list2.size());
                    onScreensRemoved(listSubList.toArray(new Screen[0]));
                    listSubList.clear();
                }
            } else {
                // BackTo with no screen keeps only the root: all screens after the first are
                // reported, and the first is put back if there was one.
                Screen screen = CollectionsKt.firstOrNull(this.screenStack);
                onScreensRemoved(CollectionsKt.drop(this.screenStack, 1).toArray(new Screen[0]));
                this.screenStack.clear();
                if (screen != null) {
                    this.screenStack.add(screen);
                }
            }
        }
        Timber.d("AppNavigator: Screen stack size: " + this.screenStack.size());
        Iterator<Screen> it3 = this.screenStack.iterator();
        while (it3.hasNext()) {
            Timber.d("AppNavigator: " + it3.next().getScreenKey());
        }
    }

    /**
     * Overwrites any earlier target and callback without running the old callback; the new one
     * runs later, when a removed screen of the target's class is reported.
     */
    public final void navigateTo(Screen targetScreen, Function0<Unit> onScreenClosed) {
        Intrinsics.checkNotNullParameter(targetScreen, "targetScreen");
        Intrinsics.checkNotNullParameter(onScreenClosed, "onScreenClosed");
        this.pendingCloseCallback = onScreenClosed;
        this.targetScreen = targetScreen;
    }
}
