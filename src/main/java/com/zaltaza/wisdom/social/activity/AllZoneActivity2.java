/*
 * Turns the inherited circle list into hot mode by overriding hot(). That changes the title and
 * makes every load fetch hot circles.
 */
package com.zaltaza.wisdom.social.activity;

/**
 * All hot circles the user has not joined, each with a join button.
 */
public class AllZoneActivity2 extends AllZoneActivity {

    @Override
    protected boolean hot() {
        return true;
    }
}
