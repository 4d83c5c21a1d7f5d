/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.zaltaza.wisdom.resource.model;

import java.io.Serializable;

public class CommentResult implements Serializable {
}
