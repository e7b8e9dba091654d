/*
 * Submenu builder whose N first applies the flag through the superclass, then passes the same flag
 * to N on the object returned by j0, cast to MenuBuilder.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.SubMenuBuilder;

public class CompatSubMenuBuilder extends SubMenuBuilder {
    public CompatSubMenuBuilder(Context context, ParentMenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item) {
        super(context, menu, item);
    }

    @Override
    public void N(boolean z) {
        super.N(z);
        ((androidx.appcompat.view.menu.MenuBuilder)this.j0()).N(z);
    }
}
