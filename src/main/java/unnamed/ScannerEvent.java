/*
 * Defines the intent objects of a barcode scanner flow, each carrying at most a small payload: a
 * boolean state, a string, a BarcodeResult, a PermissionStatus, or a mode flag with machine types.
 * Events with one field follow a value-class pattern. Static validate, equalsImpl, hashCodeImpl
 * and toStringImpl work on the raw field, and the instance overrides just pass their own field to
 * them. Events without data are eager singletons that keep Object's equals, so they compare by
 * identity, which holds because only one instance of each exists. ChangeScannerMode has two fields
 * and writes out its own equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import com.journeyapps.barcodescanner.BarcodeResult;

public interface ScannerEvent
extends MviIntent {

    /**
     * Two-field event; machineTypes may be null, and both hashCode and equals tolerate that.
     */
    public static final class ChangeScannerMode
    implements ScannerEvent {
        private final List<MachineType> machineTypes;
        private final boolean modeTake;

        public final List<MachineType> getMachineTypes() {
            return this.machineTypes;
        }

        public final boolean getModeTake() {
            return this.modeTake;
        }

        public ChangeScannerMode(boolean modeTake, List<? extends MachineType> list) {
            this.modeTake = modeTake;
            // Stores the caller's list reference without copying, widening the wildcard type by an
            // unchecked cast; later changes to that list show up in equals, hashCode and toString.
            this.machineTypes = (List<MachineType>)list;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false; e.g. modeTake true with a
            // null list gives 1231 * 31 + 0 = 38161.
            int result = Boolean.hashCode(this.modeTake) * 31;
            List<MachineType> list = this.machineTypes;
            return result + (list == null ? 0 : list.hashCode());
        }

        @Override
        public String toString() {
            return "ChangeScannerMode(modeTake=" + this.modeTake + ", machineTypes=" + this.machineTypes + ")";
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // instanceof also rejects null, so equals(null) is false.
            if (!(object instanceof ChangeScannerMode)) {
                return false;
            }
            ChangeScannerMode other = (ChangeScannerMode)object;
            if (this.modeTake != other.modeTake) {
                return false;
            }
            // Intrinsics.areEqual is null-safe: two null lists count as equal, and one null
            // against one non-null as unequal.
            if (!Intrinsics.areEqual(this.machineTypes, other.machineTypes)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Wraps a single boolean state; equality, hash and text all derive from it.
     */
    public static final class ChangeLoading
    implements ScannerEvent {
        private final boolean state;

        /**
         * A primitive boolean has nothing to check, so validate just returns its input.
         */
        public static boolean validate(boolean state) {
            return state;
        }

        /**
         * The static form runs the comparison on a raw boolean; the other side must be a
         * ChangeLoading, so a bare Boolean is never equal.
         */
        public static boolean equalsImpl(boolean state, Object object) {
            if (!(object instanceof ChangeLoading)) {
                return false;
            }
            return state == ((ChangeLoading)object).getState();
        }

        public static int hashCodeImpl(boolean state) {
            // 1231 for true and 1237 for false, so the two possible events have distinct fixed
            // hashes.
            return Boolean.hashCode(state);
        }

        public static String toStringImpl(boolean state) {
            return "ChangeLoading(state=" + state + ")";
        }

        public ChangeLoading(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return this.state;
        }

        /**
         * Equivalent to the constructor; neither one calls validate.
         */
        public static final ChangeLoading create(boolean state) {
            return new ChangeLoading(state);
        }

        @Override
        public int hashCode() {
            return ChangeLoading.hashCodeImpl(this.state);
        }

        @Override
        public String toString() {
            return ChangeLoading.toStringImpl(this.state);
        }

        @Override
        public boolean equals(Object object) {
            return ChangeLoading.equalsImpl(this.state, object);
        }
    }

    /**
     * Same single-boolean pattern as ChangeLoading, yet an instance of one never equals an
     * instance of the other, because each equalsImpl checks its own class.
     */
    public static final class ChangeFlashLightToggle
    implements ScannerEvent {
        private final boolean state;

        public static boolean validate(boolean state) {
            return state;
        }

        public static boolean equalsImpl(boolean state, Object object) {
            if (!(object instanceof ChangeFlashLightToggle)) {
                return false;
            }
            return state == ((ChangeFlashLightToggle)object).getState();
        }

        public static int hashCodeImpl(boolean state) {
            return Boolean.hashCode(state);
        }

        public static String toStringImpl(boolean state) {
            return "ChangeFlashLightToggle(state=" + state + ")";
        }

        public ChangeFlashLightToggle(boolean state) {
            this.state = state;
        }

        public final boolean getState() {
            return this.state;
        }

        public static final ChangeFlashLightToggle create(boolean state) {
            return new ChangeFlashLightToggle(state);
        }

        @Override
        public int hashCode() {
            return ChangeFlashLightToggle.hashCodeImpl(this.state);
        }

        @Override
        public String toString() {
            return ChangeFlashLightToggle.toStringImpl(this.state);
        }

        @Override
        public boolean equals(Object object) {
            return ChangeFlashLightToggle.equalsImpl(this.state, object);
        }
    }

    /**
     * Carries one string; validate is where a null event is rejected, with "event" named in the
     * error.
     */
    public static final class SendAnalytics
    implements ScannerEvent {
        private final String event;

        public static String validate(String event) {
            Intrinsics.checkNotNullParameter(event, "event");
            return event;
        }

        public static boolean equalsImpl(String event, Object object) {
            if (!(object instanceof SendAnalytics)) {
                return false;
            }
            if (!Intrinsics.areEqual(event, ((SendAnalytics)object).getEvent())) {
                return false;
            }
            return true;
        }

        public static int hashCodeImpl(String event) {
            // Dereferences event, so hashing needs a non-null value, the same condition validate
            // checks.
            return event.hashCode();
        }

        public static String toStringImpl(String event) {
            return "SendAnalytics(event=" + event + ")";
        }

        public SendAnalytics(String event) {
            this.event = event;
        }

        public final String getEvent() {
            return this.event;
        }

        public static final SendAnalytics create(String event) {
            return new SendAnalytics(event);
        }

        @Override
        public int hashCode() {
            return SendAnalytics.hashCodeImpl(this.event);
        }

        @Override
        public String toString() {
            return SendAnalytics.toStringImpl(this.event);
        }

        @Override
        public boolean equals(Object object) {
            return SendAnalytics.equalsImpl(this.event, object);
        }
    }

    /**
     * Same string pattern as SendAnalytics, keyed on id; validate rejects a null id.
     */
    public static final class ShowVending
    implements ScannerEvent {
        private final String id;

        public static String validate(String id) {
            Intrinsics.checkNotNullParameter(id, "");
            return id;
        }

        public static boolean equalsImpl(String id, Object object) {
            if (!(object instanceof ShowVending)) {
                return false;
            }
            if (!Intrinsics.areEqual(id, ((ShowVending)object).getId())) {
                return false;
            }
            return true;
        }

        public static int hashCodeImpl(String id) {
            return id.hashCode();
        }

        public static String toStringImpl(String id) {
            return "ShowVending(id=" + id + ")";
        }

        public ShowVending(String id) {
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        public static final ShowVending create(String id) {
            return new ShowVending(id);
        }

        @Override
        public int hashCode() {
            return ShowVending.hashCodeImpl(this.id);
        }

        @Override
        public String toString() {
            return ShowVending.toStringImpl(this.id);
        }

        @Override
        public boolean equals(Object object) {
            return ShowVending.equalsImpl(this.id, object);
        }
    }

    /**
     * Event without data: one eager instance and a private constructor, with equals and hashCode
     * left to Object, so matching has to be against this instance.
     */
    public static final class PauseScanning
    implements ScannerEvent {
        public static final PauseScanning INSTANCE;

        static {
            PauseScanning pauseScanning;
            INSTANCE = pauseScanning = new PauseScanning();
        }

        private PauseScanning() {
        }
    }

    /**
     * Another single-instance event, compared by identity like PauseScanning.
     */
    public static final class ResetScanner
    implements ScannerEvent {
        public static final ResetScanner INSTANCE;

        static {
            ResetScanner resetScanner;
            INSTANCE = resetScanner = new ResetScanner();
        }

        private ResetScanner() {
        }
    }

    /**
     * Wraps a scanner library BarcodeResult; equality and hash defer to BarcodeResult's own equals
     * and hashCode.
     */
    public static final class BarcodeResultReceived
    implements ScannerEvent {
        private final BarcodeResult barcodeResult;

        public static BarcodeResult validate(BarcodeResult scanResult) {
            Intrinsics.checkNotNullParameter((Object)scanResult, "barcodeResult");
            return scanResult;
        }

        public static boolean equalsImpl(BarcodeResult scanResult, Object object) {
            if (!(object instanceof BarcodeResultReceived)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)scanResult, ((BarcodeResultReceived)object).getBarcodeResult())) {
                return false;
            }
            return true;
        }

        public static int hashCodeImpl(BarcodeResult scanResult) {
            return scanResult.hashCode();
        }

        public static String toStringImpl(BarcodeResult scanResult) {
            // The cast to Object only picks string concatenation, which prints BarcodeResult's
            // toString, or null.
            return "BarcodeResultReceived(barcodeResult=" + (Object)scanResult + ")";
        }

        public BarcodeResultReceived(BarcodeResult scanResult) {
            this.barcodeResult = scanResult;
        }

        public final BarcodeResult getBarcodeResult() {
            return this.barcodeResult;
        }

        public static final BarcodeResultReceived create(BarcodeResult scanResult) {
            return new BarcodeResultReceived(scanResult);
        }

        @Override
        public int hashCode() {
            return BarcodeResultReceived.hashCodeImpl(this.barcodeResult);
        }

        @Override
        public String toString() {
            return BarcodeResultReceived.toStringImpl(this.barcodeResult);
        }

        @Override
        public boolean equals(Object object) {
            return BarcodeResultReceived.equalsImpl(this.barcodeResult, object);
        }
    }

    /**
     * Holds a PermissionStatus; validate rejects null.
     */
    public static final class ChangeCameraPermission
    implements ScannerEvent {
        private final PermissionStatus state;

        public static PermissionStatus validate(PermissionStatus state) {
            Intrinsics.checkNotNullParameter(state, "state");
            return state;
        }

        public static boolean equalsImpl(PermissionStatus state, Object object) {
            if (!(object instanceof ChangeCameraPermission)) {
                return false;
            }
            // Compares states by reference with ==, whereas the string and BarcodeResult events
            // use areEqual.
            return state == ((ChangeCameraPermission)object).getState();
        }

        public static int hashCodeImpl(PermissionStatus state) {
            // Dereferences state, so hashing needs a non-null state, which validate enforces.
            return state.hashCode();
        }

        public static String toStringImpl(PermissionStatus state) {
            return "ChangeCameraPermission(state=" + state + ")";
        }

        public ChangeCameraPermission(PermissionStatus state) {
            this.state = state;
        }

        public final PermissionStatus getState() {
            return this.state;
        }

        public static final ChangeCameraPermission create(PermissionStatus state) {
            return new ChangeCameraPermission(state);
        }

        @Override
        public int hashCode() {
            return ChangeCameraPermission.hashCodeImpl(this.state);
        }

        @Override
        public String toString() {
            return ChangeCameraPermission.toStringImpl(this.state);
        }

        @Override
        public boolean equals(Object object) {
            return ChangeCameraPermission.equalsImpl(this.state, object);
        }
    }

    /**
     * Single-instance start command, compared by identity.
     */
    public static final class StartScanning
    implements ScannerEvent {
        public static final StartScanning INSTANCE;

        static {
            StartScanning startScanning;
            INSTANCE = startScanning = new StartScanning();
        }

        private StartScanning() {
        }
    }

    /**
     * Single-instance stop command, compared by identity.
     */
    public static final class StopScanning
    implements ScannerEvent {
        public static final StopScanning INSTANCE;

        static {
            StopScanning stopScanning;
            INSTANCE = stopScanning = new StopScanning();
        }

        private StopScanning() {
        }
    }
}
