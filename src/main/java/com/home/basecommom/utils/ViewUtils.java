/*
 * Declares an abstract class that has no fields or methods at all.
 */
package com.home.basecommom.utils;

public abstract class ViewUtils {
}
