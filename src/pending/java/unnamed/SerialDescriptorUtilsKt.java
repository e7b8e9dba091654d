/*
 * Resolves descriptors through module lookups and inline unwrapping, then maps a descriptor to the
 * uv7 structure kind.
 */
package unnamed;

public final class SerialDescriptorUtilsKt {
    public static final ee6 resolveSerialDescriptor(ee6 $this$resolveIfPolymorphic, ef6 module) {
        qx2.f($this$resolveIfPolymorphic, "<this>");
        qx2.f(module, "module");
        // For kind me6.a.a, tr0.b looks up a replacement, which is resolved again. Without a
        // replacement, the descriptor itself is returned.
        if (qx2.a($this$resolveIfPolymorphic.e(), me6.a.a)) {
            ee6 resolvedContextual = tr0.b(module, $this$resolveIfPolymorphic);
            if (resolvedContextual != null) {
                ee6 resolvedFurther = resolveSerialDescriptor(resolvedContextual, module);
                if (resolvedFurther != null) {
                    return resolvedFurther;
                }
            }
        } else if ($this$resolveIfPolymorphic.isInline()) {
            // Inline descriptors are unwrapped to element 0 and resolved recursively.
            return resolveSerialDescriptor($this$resolveIfPolymorphic.i(0), module);
        }
        return $this$resolveIfPolymorphic;
    }

    public static final uv7 getJsonKind(t03 $this$computeKind, ee6 desc) {
        qx2.f($this$computeKind, "<this>");
        qx2.f(desc, "desc");
        me6 kind = desc.e();
        if (kind instanceof j55) {
            return uv7.POLY_OBJ;
        }
        if (qx2.a(kind, gt6.b.a)) {
            return uv7.LIST;
        }
        if (!qx2.a(kind, gt6.c.a)) {
            return uv7.OBJ;
        }
        // For kind gt6.c.a, the resolved element 0 decides the result: zb5 or me6.b.a gives MAP.
        // Any other kind gives LIST when d().b() is true and throws otherwise.
        ee6 keyDescriptor = resolveSerialDescriptor(desc.i(0), $this$computeKind.a());
        me6 keyKind = keyDescriptor.e();
        if ((keyKind instanceof zb5) || qx2.a(keyKind, me6.b.a)) {
            return uv7.MAP;
        }
        if (!$this$computeKind.d().b()) {
            throw r13.c(keyDescriptor);
        }
        return uv7.LIST;
    }
}
