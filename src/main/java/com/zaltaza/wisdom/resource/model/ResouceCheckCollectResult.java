package com.zaltaza.wisdom.resource.model;

/**
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
public class ResouceCheckCollectResult {
}
