package com.zaltaza.wisdom.resource.api;

/**
 * class: com.zaltaza.wisdom.resource.api.ResourceSearchApi
 */

public interface ResourceSearchApi {
}
