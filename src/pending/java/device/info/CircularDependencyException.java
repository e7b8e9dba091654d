package device.info;

public class CircularDependencyException extends RuntimeException {

    private final DependencyCycle cycle;

    CircularDependencyException(DependencyCycle cycle) {
        this.cycle = cycle;
    }

    @Override
    public String getMessage() {
        // Built from the cycle on every call rather than stored.
        return "\n\n\tCircular dependency detected:\n" + cycle;
    }
}
