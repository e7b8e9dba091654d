/*
 * Models build flavors as singleton variants and picks the active one at runtime. Each variant
 * pairs a messenger name from its own Messenger singleton with the shared LabelSource.Default
 * label, and FlavorFormatter joins the two into the variant's flavor name, so flavor names differ
 * only by messenger name. FlavorResolver holds all eight variants in a fixed read-only list. Its
 * resolve scans that list in order and returns the first variant whose lowercased flavor name
 * equals "production", or throws FlavorNotResolvedException. Store.GOOGLE is the ProductionVariant
 * object itself, fixed without going through resolve.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.sytetor.android.utils.FlavorNotResolvedException;

public interface Flavor extends Messenger, LabelSource {
    /**
     * Same object as FlavorResolver.INSTANCE, so Flavor.INSTANCE.resolve() reaches the resolver;
     * first use loads FlavorResolver, whose static block builds the variant list.
     */
    public static final FlavorResolver INSTANCE = FlavorResolver.INSTANCE;

    /**
     * For every variant here this is the label followed by the messenger name, as built by
     * FlavorFormatter.
     */
    public String getFlavorName();

    /**
     * Groups the singleton variants; each nested class below implements it, and FlavorResolver
     * searches only these.
     */
    public static interface FlavorVariant extends Flavor {

    public static final class VariantHelper {
        /**
         * One naming rule for all variants: hands the variant to FlavorFormatter.format, which
         * calls back into that variant's getLabel and getMessengerName.
         */
        public static String getVariantName(FlavorVariant flavorVariant) {
            return FlavorFormatter.format(flavorVariant);
        }

    }

    /**
     * Singleton with a private constructor and an eager INSTANCE; its messenger name comes from
     * Messenger.Production, and every other variant below repeats this shape with its own
     * Messenger singleton.
     */
    public static final class ProductionVariant implements FlavorVariant {
        public static final ProductionVariant INSTANCE = new ProductionVariant();
        private final Messenger.Production messengerSource = Messenger.Production.INSTANCE;
        /**
         * Every variant holds this same label source, so the label part of every flavor name is
         * identical.
         */
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private ProductionVariant() {
        }

        @Override
        public String getFlavorName() {
            // Passing this makes format read this variant's own label and messenger name, so a
            // change to either source changes the name resolve compares.
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    public static final class StagingVariant implements FlavorVariant {
        public static final StagingVariant INSTANCE = new StagingVariant();
        private final Messenger.Staging messengerSource = Messenger.Staging.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private StagingVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    public static final class BetaVariant implements FlavorVariant {
        public static final BetaVariant INSTANCE = new BetaVariant();
        private final Messenger.Beta messengerSource = Messenger.Beta.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private BetaVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    public static final class DemoVariant implements FlavorVariant {
        public static final DemoVariant INSTANCE = new DemoVariant();
        private final Messenger.Demo messengerSource = Messenger.Demo.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private DemoVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    public static final class InternalVariant implements FlavorVariant {
        public static final InternalVariant INSTANCE = new InternalVariant();
        private final Messenger.Internal messengerSource = Messenger.Internal.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private InternalVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    public static final class CanaryVariant implements FlavorVariant {
        public static final CanaryVariant INSTANCE = new CanaryVariant();
        private final Messenger.Canary messengerSource = Messenger.Canary.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private CanaryVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    public static final class QaVariant implements FlavorVariant {
        public static final QaVariant INSTANCE = new QaVariant();
        private final Messenger.Qa messengerSource = Messenger.Qa.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private QaVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    /**
     * Declared last, yet inserted before Canary and Qa in the resolver list, so resolve checks it
     * earlier than those two.
     */
    public static final class SandboxVariant implements FlavorVariant {
        public static final SandboxVariant INSTANCE = new SandboxVariant();
        private final Messenger.Sandbox messengerSource = Messenger.Sandbox.INSTANCE;
        private final LabelSource.Default labelSource = LabelSource.Default.INSTANCE;

        private SandboxVariant() {
        }

        @Override
        public String getFlavorName() {
            return VariantHelper.getVariantName(this);
        }

        @Override
        public String getMessengerName() {
            return messengerSource.getMessengerName();
        }

        @Override
        public String getLabel() {
            return labelSource.getLabel();
        }
    }

    }

    public static final class FlavorResolver {
        static final FlavorResolver INSTANCE = new FlavorResolver();
        /**
         * Fixed search order for resolve; filled once in the static block and not changed
         * afterwards.
         */
        private static final List<FlavorVariant> variants;

        private FlavorResolver() {
        }

        static {
            // build turns the builder into a read-only list, so the insertion order below is
            // exactly the order resolve walks.
            List list = kotlin.collections.CollectionsKt.createListBuilder();
            list.add(FlavorVariant.ProductionVariant.INSTANCE);
            list.add(FlavorVariant.StagingVariant.INSTANCE);
            list.add(FlavorVariant.BetaVariant.INSTANCE);
            list.add(FlavorVariant.DemoVariant.INSTANCE);
            list.add(FlavorVariant.InternalVariant.INSTANCE);
            list.add(FlavorVariant.SandboxVariant.INSTANCE);
            list.add(FlavorVariant.CanaryVariant.INSTANCE);
            list.add(FlavorVariant.QaVariant.INSTANCE);
            variants = kotlin.collections.CollectionsKt.build(list);
        }

        // Picks the variant whose name matches "production", ignoring case.
        public final Flavor resolve() {
            // Linear scan: break on the first match, otherwise run until the iterator is
            // exhausted, leaving flavorVariant null.
            Iterator iterator = ((Iterable)variants).iterator();
            FlavorVariant flavorVariant = null;
            do {
                if (!iterator.hasNext()) break;
                FlavorVariant candidate = (FlavorVariant)iterator.next();
                String candidateName = candidate.getFlavorName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(candidateName, "toLowerCase(...)");
                // Recomputed on every pass although it never changes; with both sides lowercased,
                // "PRODUCTION" or "Production" matches, while "production " with a trailing space
                // does not.
                String expectedName = "production".toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue((Object)expectedName, "toLowerCase(...)");
                if (!Intrinsics.areEqual(candidateName, expectedName)) continue;
                flavorVariant = candidate;
                break;
            } while (true);
            FlavorVariant resolvedVariant = flavorVariant;
            // Null here means no variant matched, so resolve never returns null: it either returns
            // a match or throws.
            if (resolvedVariant != null) {
                return resolvedVariant;
            }
            throw new FlavorNotResolvedException("production");
        }
    }

    /** The build's store: GOOGLE is the Google Play build, the production flavor. */
    final class Store {
        /**
         * Holds the very ProductionVariant object, so == against it is true only for that same
         * instance.
         */
        public static final FlavorVariant GOOGLE = FlavorVariant.ProductionVariant.INSTANCE;
    }

    public static final class FlavorFormatter {
        /**
         * Plain concatenation with no separator: label "A" and messenger name "B" give "AB"; a
         * null from either part appears as the text "null".
         */
        public static String format(Flavor variant) {
            return variant.getLabel() + variant.getMessengerName();
        }
    }

}
