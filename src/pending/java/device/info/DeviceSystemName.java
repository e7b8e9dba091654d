package device.info;

import unnamed.MetricName;

class DeviceSystemName extends CollectedValue<String> {
    DeviceSystemName() {
        super(MetricName.DeviceSystemName);
    }

    @Override
    protected String collect() {
        // Constant value; nothing is read from the device.
        return "Android";
    }
}
