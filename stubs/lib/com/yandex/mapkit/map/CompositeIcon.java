// Stand-in for Yandex MapKit's com.yandex.mapkit.map.CompositeIcon (not served here). Renderer:
// plain stand-in that remembers the named icon layers and draws nothing.
package com.yandex.mapkit.map;

import com.yandex.runtime.image.ImageProvider;
import java.util.LinkedHashMap;

public class CompositeIcon {
    private final java.util.Map<String, ImageProvider> icons = new LinkedHashMap<>();

    CompositeIcon() {
    }

    public void setIcon(String name, ImageProvider image, IconStyle style) {
        icons.put(name, image);
    }
}
