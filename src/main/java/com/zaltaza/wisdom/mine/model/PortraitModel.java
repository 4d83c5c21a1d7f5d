package com.zaltaza.wisdom.mine.model;

/**
 * Answer of the portrait update (PortraitApi); no caller reads a member of it.
 */
public class PortraitModel {
}
