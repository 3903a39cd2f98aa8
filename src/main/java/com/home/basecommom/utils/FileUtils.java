/*
 * Declares an abstract class with no members, so it holds no behaviour.
 */
package com.home.basecommom.utils;

public abstract class FileUtils {
}
