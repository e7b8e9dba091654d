/*
 * Reports the device brand: the sanitized model when it already begins with the manufacturer name,
 * otherwise the sanitized manufacturer.
 */
package device.info;

import android.os.Build;

import java.util.Locale;

import unnamed.MetricName;
import unnamed.StringSanitizer;

class BrandCollector extends CollectedValue<String> {

    BrandCollector() {
        super(MetricName.AgentBrand);
    }

    @Override
    protected String collect() {
        final String brand = Build.MANUFACTURER;

        final String model = Build.MODEL;
        // The case-insensitive Locale.ROOT check means manufacturer "Foo" with model "foo Z1"
        // returns "foo Z1".
        if (model.toLowerCase(Locale.ROOT).startsWith(brand.toLowerCase(Locale.ROOT))) {
            return StringSanitizer.sanitize(model);
        }

        return StringSanitizer.sanitize(brand);
    }
}
