/*
 * Declares no endpoints, so a Retrofit proxy made from it offers no calls.
 */
package com.zaltaza.wisdom.resource.api;

public interface ResourceAuxApi {
}
