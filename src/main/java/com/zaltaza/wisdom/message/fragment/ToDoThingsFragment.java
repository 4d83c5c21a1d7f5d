/*
 * Reuses NoticeFragment's list as it stands and overrides only the type code that the list asks
 * for.
 */
package com.zaltaza.wisdom.message.fragment;

/**
 * The 待办 tab of MessageFragment: the user's to-dos, listed like the notices.
 */
public class ToDoThingsFragment extends NoticeFragment {

    @Override
    protected String getType() {
        return "2";
    }
}
