/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.zaltaza.wisdom.resource.model;

public class SubjectVideoTest {
}
