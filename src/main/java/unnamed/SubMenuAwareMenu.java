package unnamed;

import android.content.Context;
import android.view.SubMenu;

/**
 * 子菜单感知菜单
 */
public class SubMenuAwareMenu extends MenuBase {

    public SubMenuAwareMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int new_order, CharSequence text) {

        // Assumes addInternal returns a MenuItemData.
        final MenuItemData newItemData = (MenuItemData) addInternal(group, id, new_order, text);

        final SubMenuWrapper submenuwrapper = new SubMenuWrapper(getContext(), this, newItemData);

        // The item keeps the wrapper so its submenu can be reached from the item.
        newItemData.setSubMenu(submenuwrapper);

        return submenuwrapper;
    }

}
