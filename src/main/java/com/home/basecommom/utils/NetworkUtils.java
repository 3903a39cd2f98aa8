/*
 * Declares an abstract class with no fields or methods of any kind.
 */
package com.home.basecommom.utils;

public abstract class NetworkUtils {
}
