/*
 * A menu builder whose addSubMenu creates the item through addInternal and wraps it in a
 * SubMenuBuilder tied to this menu. It links the item to that submenu and returns the submenu, so
 * callers can add children directly.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * 子菜单感知菜单
 */
public class SubMenuAwareMenu extends MenuBuilder {

    public SubMenuAwareMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int new_order, CharSequence text) {

        // Assumes addInternal returns a MenuItemImpl.
        final MenuItemImpl newItemData = (MenuItemImpl) addInternal(group, id, new_order, text);

        // The wrapper takes this menu as its parent and the new item as its anchor, so its entries
        // belong under that item.
        final SubMenuBuilder submenuwrapper = new SubMenuBuilder(getContext(), this, newItemData);

        // This links the item to the wrapper, so the item's getSubMenu returns the same object
        // handed back to the caller.
        newItemData.setSubMenu(submenuwrapper);

        return submenuwrapper;
    }

}
