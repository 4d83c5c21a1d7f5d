/*
 * Binds ArchivesFirstView to the base presenter without adding requests or state.
 */
package com.zaltaza.wisdom.mine.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.mine.view.ArchivesFirstView;

public class ArchivesFirstPresenter extends BasePresenterIml<ArchivesFirstView> {
}
