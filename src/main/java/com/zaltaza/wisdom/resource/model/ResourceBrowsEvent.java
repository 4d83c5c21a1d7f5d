/*
 * Bundles a list position with a browse count and a collect flag. It can be filled by the
 * three-argument constructor or by the empty one plus setters.
 */
package com.zaltaza.wisdom.resource.model;

/**
 * 资源浏览,收藏数状态
 */
public class ResourceBrowsEvent {
	private int browseCount;
	private int isCollect;//为0没有收藏，1为收藏
	private int position;

	public ResourceBrowsEvent() {
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getBrowseCount() {
		return browseCount;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	/**
	 * Argument order is position, browseCount, isCollect, which differs from the field declaration
	 * order.
	 */
	public ResourceBrowsEvent(int position, int browseCount, int isCollect) {
		this.position = position;
		this.browseCount = browseCount;
		this.isCollect = isCollect;
	}

}
