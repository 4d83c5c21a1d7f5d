package com.zaltaza.wisdom.resource.model;

/**
 * Named by the APIs and models only; no caller reads its members.
 */
public class ResourceSubject {
}
