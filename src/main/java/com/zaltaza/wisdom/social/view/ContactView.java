/*
 * Adds to BaseView one callback that passes a single Contact to the implementing view.
 */
package com.zaltaza.wisdom.social.view;

import com.zaltaza.wisdom.base.BaseView;
import com.zaltaza.wisdom.social.model.Contact;

public interface ContactView extends BaseView {
    void showContact(Contact contact);
}
