/*
 * Action carrying a non-null BiometricSuggestionModel; it compares, hashes and prints itself by
 * that model alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.BiometricSuggestionModel;

public final class ShowBiometricSuggestionAlert extends BaseAction {

    public final BiometricSuggestionModel biometricSuggestionModel;

    public ShowBiometricSuggestionAlert(BiometricSuggestionModel biometricSuggestionModel) {
        // The implicit BaseAction constructor runs before this check; the check ensures hashCode
        // can dereference the model.
        Intrinsics.checkNotNullParameter(biometricSuggestionModel, "biometricSuggestionModel");
        this.biometricSuggestionModel = biometricSuggestionModel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShowBiometricSuggestionAlert)) return false;

        ShowBiometricSuggestionAlert that = (ShowBiometricSuggestionAlert) object;

        // Only the model is compared, so separately created alerts with equal models are equal and
        // hash alike.
        return Intrinsics.areEqual(biometricSuggestionModel, that.biometricSuggestionModel);
    }

    @Override
    public int hashCode() {
        // The hash is the model's own, so equal alerts land in the same bucket, which keeps
        // hashing consistent with equals.
        return biometricSuggestionModel.hashCode();
    }

    @Override
    public String toString() {
        return "ShowBiometricSuggestionAlert(biometricSuggestionModel=" + biometricSuggestionModel + ')';
    }
}
