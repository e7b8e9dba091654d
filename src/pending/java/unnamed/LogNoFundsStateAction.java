/*
 * A shared, stateless no-argument Kotlin function that, each time it is invoked, logs one fixed
 * info message under the HELPER SCENARIO STATE scenario of CCPLogger and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogNoFundsStateAction extends Lambda implements Function0 {
    public static final LogNoFundsStateAction INSTANCE = new LogNoFundsStateAction();

    public LogNoFundsStateAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        CCPLogger logger = CCPLogger.INSTANCE;

        Scenario scenario = logger.scenario("HELPER SCENARIO STATE");

        scenario.info("У клиента есть карты, но ни на одной не хватает денег на оплату и помогашки включены");

        return Unit.INSTANCE;
    }
}
