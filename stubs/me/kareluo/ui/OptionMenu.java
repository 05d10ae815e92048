/*
 * Stand-in for the popmenu library's OptionMenu (not served here): the entry that was clicked.
 */
package me.kareluo.ui;

public class OptionMenu {
    private final CharSequence title;

    public OptionMenu(CharSequence title) {
        this.title = title;
    }
}
