/*
 * Stand-in for the popmenu library's PopupMenuView (not served here), over
 * android.widget.PopupMenu: the menu resource is inflated into the given Menu, show pops its
 * entries up at a view, and a click reports the entry's position.
 */
package me.kareluo.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class PopupMenuView {
    private final Context context;
    private final Menu menu;
    private OptionMenuView.OnOptionMenuClickListener listener;

    public PopupMenuView(Context context, int menuRes, Menu menu) {
        this.context = context;
        this.menu = menu;
        new MenuInflater(context).inflate(menuRes, menu);
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            popupMenu.getMenu().add(Menu.NONE, item.getItemId(), i, item.getTitle());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return listener != null
                        && listener.onOptionMenuClick(item.getOrder(), new OptionMenu(item.getTitle()));
            }
        });
        popupMenu.show();
    }
}
