/*
 * Compose image composable built on an ImageLoader. AsyncImage fills in omitted arguments from the
 * defaults mask, builds a request from the model, and has updateRequest add a size resolver if the
 * request has none. It then gets a painter from PainterFactory.rememberPainter and passes the
 * painter and display options to Content, which emits one layout node measured by
 * ConstraintLayoutPolicy. Both composables register a lambda that calls them again with the same
 * arguments when their scope restarts.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AsyncImageKt {
    /**
     * Besides the visible parameters, changed and changed1 carry the Compose per-parameter change
     * flags: three bits per parameter after a leading bit, ten parameters per int. defaults has
     * one bit for each parameter the caller left out.
     */
    public static final void AsyncImage(Object model, String contentDescription, ImageLoader imageLoader,
            Modifier modifier,
            Function1<? super AsyncImagePainter.State, ? extends AsyncImagePainter.State> transform,
            Function1<? super AsyncImagePainter.State, Unit> onState, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, int filterQuality, Composer composer, int changed, int changed1,
            int defaults) {
        // Every path from here reaches endRestartGroup at the end, and the start and end must stay
        // paired.
        Composer restartComposer = composer.startRestartGroup(-2030202961);
        Modifier modifier1;
        // Bit n of defaults stands for parameter n: 8 is modifier, 0x10 transform, 0x20 onState,
        // 0x40 alignment, 0x80 contentScale, 0x100 alpha, 0x200 colorFilter and 0x400
        // filterQuality. For example, defaults = 0x108 replaces only modifier with
        // Modifier.Companion and alpha with 1.0.
        if ((defaults & 8) != 0) {
            modifier1 = Modifier.Companion;
        } else {
            modifier1 = modifier;
        }
        Function1 transform1;
        if ((defaults & 0x10) != 0) {
            transform1 = AsyncImagePainter.Companion.a();
        } else {
            transform1 = transform;
        }
        Function1 onState1;
        if ((defaults & 0x20) != 0) {
            onState1 = null;
        } else {
            onState1 = onState;
        }
        Alignment alignment1;
        if ((defaults & 0x40) != 0) {
            alignment1 = Alignment.Companion.a();
        } else {
            alignment1 = alignment;
        }
        ContentScale contentScale1;
        if ((defaults & 0x80) != 0) {
            contentScale1 = ContentScale.Companion.a();
        } else {
            contentScale1 = contentScale;
        }
        if ((defaults & 0x100) != 0) {
            alpha = 1.0F;
        }
        ColorFilter colorFilter1;
        if ((defaults & 0x200) != 0) {
            colorFilter1 = null;
        } else {
            colorFilter1 = colorFilter;
        }
        int changedDefaults1;
        if ((defaults & 0x400) != 0) {
            filterQuality = DrawScope.Companion.b();
            // filterQuality is parameter 10, which is the first slot of changed1 (bits 0xe). Those
            // flags are cleared because they described the caller's value, not the default now in
            // use.
            changedDefaults1 = changed1 & ~0xe;
        } else {
            changedDefaults1 = changed1;
        }
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(-2030202961, changed, changedDefaults1,
                    "coil.compose.AsyncImage (AsyncImage.kt:118)");
        }
        // The size resolver is added to the request before the painter is created, so the painter
        // and the modifier below both work from the same request.
        MarkerSpec request = updateRequest(RequestUtils.requestOf(model, restartComposer, 8), contentScale1,
                restartComposer, 8 | changed >> 18 & 0x70);
        // These shifts and masks move each parameter's three-bit flags from its slot in AsyncImage
        // to its slot in the callee. For example, changedShr6 & 0x380 takes bits 13–15 of changed
        // (transform, slot 4) and puts them in bits 7–9 (slot 2), where transform sits in
        // rememberPainter. scaleFlags moves contentScale from slot 7 to slot 4, which is its
        // position in both rememberPainter and Content.
        int changedShr6 = changed >> 6;
        int changedShr9 = changed >> 9;
        int scaleFlags = changedShr9 & 0xe000;
        // The flags for filterQuality move from bits 1–3 of changedDefaults1 to bits 16–18, slot
        // 5, through << 15 & 0x70000.
        AsyncImagePainter painter = PainterFactory.rememberPainter(request, imageLoader, transform1, onState1,
                contentScale1, filterQuality, restartComposer,
                changedDefaults1 << 15 & 0x70000 | (changedShr6 & 0x1c00 | (changedShr6 & 0x380 | 0x48) | scaleFlags),
                0);
        // Only a ConstraintsSizeResolver is also chained onto the modifier, so the same object
        // sits in both the request and the layout. Any other resolver leaves the modifier as it
        // was passed.
        SizeResolver sizeResolver = request.getSizeResolver();
        Content(sizeResolver instanceof ConstraintsSizeResolver ? modifier1.then((Modifier) sizeResolver) : modifier1,
                painter, contentDescription, alignment1, contentScale1, alpha, colorFilter1, restartComposer,
                changedShr9 & 0x1c00 | changed << 3 & 0x380 | scaleFlags | changedShr9 & 0x70000
                        | 0x380000 & changedShr9);
        if (ComposerKt.I()) {
            ComposerKt.T();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The resolved values are captured, but defaults is passed on unchanged. On restart
            // the defaulted parameters are therefore computed again from the mask instead of being
            // taken from these captures.
            Modifier restartModifier = modifier1;
            Function1 restartTransform = transform1;
            Function1 restartOnState = onState1;
            Alignment restartAlignment = alignment1;
            ContentScale restartContentScale = contentScale1;
            float restartAlpha = alpha;
            ColorFilter restartColorFilter = colorFilter1;
            int restartFilterQuality = filterQuality;
            // Re-runs this composable when its scope is recomposed.
            final class RestartAsyncImage extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nextComposer, int force) {
                    AsyncImage(model, contentDescription, imageLoader, restartModifier, restartTransform,
                            restartOnState, restartAlignment, restartContentScale, restartAlpha, restartColorFilter,
                            restartFilterQuality, nextComposer, ChangedFlags.update(changed | 1),
                            ChangedFlags.update(changed1), defaults);
                }

                RestartAsyncImage() {
                    super(2);
                }
            }
            updateScope.updateScope(new RestartAsyncImage());
        }
    }

    /**
     * Emits a single layout node with no children. Its modifier chain adds image semantics when a
     * description is given, clips to the node's bounds, and then draws the painter with the given
     * alignment, scale, alpha and color filter.
     */
    public static final void Content(Modifier modifier, Painter painter, String contentDescription,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer,
            int changed) {
        Composer restartComposer = composer.startRestartGroup(10290533);
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(10290533, changed, -1, "coil.compose.Content (AsyncImage.kt:156)");
        }
        Modifier contentModifier = Clip.clipToBounds(applyContentDescription(modifier, contentDescription))
                .then(new ContentPainterModifier(painter, alignment, contentScale, alpha, colorFilter));
        ConstraintLayoutPolicy measurePolicy = ConstraintLayoutPolicy.INSTANCE;
        restartComposer.startReplaceableGroup(544976794);
        Density density = restartComposer.consume(NodeKind.getLocalDensity());
        LayoutDirection layoutDirection = restartComposer.consume(NodeKind.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = restartComposer.consume(NodeKind.getLocalViewConfiguration());
        Modifier materializedModifier = androidx.compose.ui.c.b(restartComposer, contentModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.a();
        restartComposer.startReplaceableGroup(1405779621);
        // The applier type is checked before the node starts, and a mismatch is reported through
        // ApplierErrors.invalidApplier.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ApplierErrors.invalidApplier();
        }
        restartComposer.startNode();
        // While this part of the composition is being inserted, a new node is created from the
        // factory. On later passes the existing node is reused through useNode.
        if (restartComposer.isInserting()) {
            final class NodeFactory extends Lambda implements Function0 {
                public NodeFactory() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return constructor.invoke();
                }
            }
            restartComposer.createNode(new NodeFactory());
        } else {
            restartComposer.useNode();
        }
        Composer updater = NodeUpdater.of(restartComposer);
        NodeUpdater.set(updater, measurePolicy, nodeCompanion.e());
        NodeUpdater.set(updater, density, nodeCompanion.c());
        NodeUpdater.set(updater, layoutDirection, nodeCompanion.d());
        NodeUpdater.set(updater, viewConfiguration, nodeCompanion.h());
        NodeUpdater.set(updater, materializedModifier, nodeCompanion.f());
        // Closes the node and the two replaceable groups opened above, in reverse order.
        restartComposer.endNode();
        restartComposer.endReplaceGroup();
        restartComposer.endReplaceGroup();
        if (ComposerKt.I()) {
            ComposerKt.T();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Re-runs this composable when its scope is recomposed.
            final class RestartContent extends Lambda implements TwoArgFunction {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nextComposer, int force) {
                    Content(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter,
                            nextComposer, ChangedFlags.update(changed | 1));
                }

                RestartContent() {
                    super(2);
                }
            }
            updateScope.updateScope(new RestartContent());
        }
    }

    public static final Size2 sizeOverride(long constraints) {
        return toSizeOverride(constraints);
    }

    /**
     * Returns modifier itself when contentDescription is null. Otherwise it adds semantics that
     * set the description and the Image role.
     */
    private static final Modifier applyContentDescription(Modifier modifier, String contentDescription) {
        final class ContentDescriptionSemantics extends Lambda implements Function1 {
            ContentDescriptionSemantics() {
                super(1);
            }

            public final void describe(KeyedValueWriter keyedValueWriter) {
                Semantics.setContentDescription(keyedValueWriter, contentDescription);
                Semantics.setRole(keyedValueWriter, WidgetType.Companion.getImage());
            }

            @Override
            public Object invoke(Object o) {
                describe((KeyedValueWriter) o);
                return Unit.a;
            }
        }
        return contentDescription != null
                ? SemanticsModifiers.semanticsDefault(modifier, false, new ContentDescriptionSemantics(), 1, null)
                : modifier;
    }

    /**
     * Gives null, or a Size2 whose width and height are each either a pixel dimension read from
     * the constraints or Dimension.Undefined. Each of the two is chosen by its own check on the
     * constraints.
     */
    private static final Size2 toSizeOverride(long constraints) {
        return Constraints.r(constraints) ? null
                : new Size2(
                        Constraints.j(constraints) ? Dimensions.pixels(Constraints.n(constraints))
                                : Dimension.Undefined.a,
                        Constraints.i(constraints) ? Dimensions.pixels(Constraints.m(constraints))
                                : Dimension.Undefined.a);
    }

    public static final MarkerSpec updateRequest(MarkerSpec markerSpec, ContentScale contentScale, Composer composer,
            int changed) {
        composer.startReplaceableGroup(402368983);
        if (ComposerKt.I()) {
            ComposerKt.traceEventStart(402368983, changed, -1, "coil.compose.updateRequest (AsyncImage.kt:183)");
        }
        // A request that already has a size resolver is returned unchanged, so a size set by the
        // caller always takes precedence.
        if (markerSpec.getDefined().getSizeResolver() == null) {
            SizeResolver sizeResolver;
            // When contentScale equals ContentScale.Companion.c(), a fixed Size2.DEFAULT resolver
            // is used. For any other scale, one ConstraintsSizeResolver is kept in a remembered
            // slot and reused across recompositions.
            if (Intrinsics.areEqual(contentScale, ContentScale.Companion.c())) {
                sizeResolver = SizeResolvers.create(Size2.DEFAULT);
            } else {
                composer.startReplaceableGroup(-492369756);
                Object remembered = composer.rememberedValue();
                // The Empty sentinel means the slot has never been written, so the resolver is
                // constructed only the first time this group runs.
                if (remembered == Composer.INSTANCE.getEmpty()) {
                    remembered = new ConstraintsSizeResolver();
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceGroup();
                sizeResolver = (SizeResolver) remembered;
            }
            markerSpec = MarkerSpec.newBuilderDefault(markerSpec, null, 1, null).size(sizeResolver).build();
        }
        if (ComposerKt.I()) {
            ComposerKt.T();
        }
        composer.endReplaceGroup();
        return markerSpec;
    }
}
