package com.zaltaza.wisdom.resource.api;

/**
 * class: com.zaltaza.wisdom.resource.api.ResourceCallback
 */

public interface ResourceCallback {
}
