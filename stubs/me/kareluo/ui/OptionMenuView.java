/*
 * Stand-in for the popmenu library's OptionMenuView (not served here): only its click listener.
 */
package me.kareluo.ui;

public class OptionMenuView {

    public interface OnOptionMenuClickListener {
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
